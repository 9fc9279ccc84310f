/*
 * Concrete binding for the now-playing card: it records changed inputs as bits in a mask and
 * applies them to the views in executeBindings. The constructor maps six layout views into an
 * array, hands five to the base class, clears their tags and calls invalidateAll, so the first
 * pass writes everything. setItem sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the mask under the object's lock, reads the image URL, credits text and nested date state
 * from the item, and pushes them through binding adapters. The vertical rotation of the credits
 * text runs only for the full-invalidate bit 0x4.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class VhCardItemNowPlayingBindingImpl extends VhCardItemNowPlayingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only card_content_now_playing is registered by id here, at slot 5 of the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_content_now_playing, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VhCardItemNowPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root ConstraintLayout, 1 the image, 2 the credits text, 3 the
        // date card, 4 the date text and 5 the content card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhCardItemNowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping; setRootTag then ties the root view to this binding.
        this.cardDateContentNowPlaying.setTag(null);
        this.imgCardContentNowPlaying.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDateContentNowPlaying.setTag(null);
        this.txtImageCreditsContentNowPlaying.setTag(null);
        setRootTag(root);
        // Invalidating everything makes the first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x4 alone replaces the initial all-ones value. It still covers the
                // item views, because 0x4 & 0x5 = 0x4 is nonzero in the item check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the item and clickListener variables, and any other id returns false. A
        // value of the wrong type fails its cast with ClassCastException.
        if (2 == variableId) {
            setItem((fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState) variable);
        }
        else if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // mask. The following notifyPropertyChanged(2) tells observers of variable id 2 that
            // it changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A setter that runs while the views are
        // being updated leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrlImageCard = null;
        java.lang.String itemCreditsTextCard = null;
        fm.mumo.music.android.screens.playing.viewState.DateCardNowPlayingViewState itemDateCardNowPlayingViewState = null;
        fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState item = mItem;
        java.lang.String itemDateCardNowPlayingViewStateDateText = null;
        // These defaults apply when item or its date state is null: the texts and URL stay null
        // and the visibility flag stays false.
        boolean itemDateCardNowPlayingViewStateVisible = false;

        // 0x5 combines item (0x1) with full invalidation (0x4). After setItem alone the mask is
        // 0x1, and 0x1 & 0x5 = 0x1, so these values are read but the rotation block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.urlImageCard
                    itemUrlImageCard = item.getUrlImageCard();
                    // read item.creditsTextCard
                    itemCreditsTextCard = item.getCreditsTextCard();
                    // read item.dateCardNowPlayingViewState
                    itemDateCardNowPlayingViewState = item.getDateCardNowPlayingViewState();
                }


                // Date fields are read only when the nested state is non-null. A missing date
                // state therefore passes null text and false visibility to the views.
                if (itemDateCardNowPlayingViewState != null) {
                    // read item.dateCardNowPlayingViewState.dateText
                    itemDateCardNowPlayingViewStateDateText = itemDateCardNowPlayingViewState.getDateText();
                    // read item.dateCardNowPlayingViewState.visible
                    itemDateCardNowPlayingViewStateVisible = itemDateCardNowPlayingViewState.isVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.cardDateContentNowPlaying, itemDateCardNowPlayingViewStateVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.loadImageUrl(this.imgCardContentNowPlaying, itemUrlImageCard, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateContentNowPlaying, itemDateCardNowPlayingViewStateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtImageCreditsContentNowPlaying, itemCreditsTextCard);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on full invalidation, such as the constructor's, because the argument
            // is a constant that does not depend on item.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setRotationVerticallyTextView(this.txtImageCreditsContentNowPlaying, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
