/*
 * Concrete binding for a radio search row: it records changed inputs as bits and applies them in
 * executeBindings. Bit 0x1 is the click listener, 0x2 the item and 0x4 a full invalidation. Each
 * setter sets its bit, notifies observers and requests a rebind. executeBindings copies and clears
 * the mask under the lock. It sets the click listener on the root LinearLayout when 0x1 or 0x4 is
 * set, and loads the station image, name and city when 0x2 or 0x4 is set.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class VhCardItemRadioSearchBindingImpl extends VhCardItemRadioSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only card_station_favorite is registered by id, at slot 4 of the five-slot bindings
        // array.
        sViewsWithIds.put(R.id.card_station_favorite, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public VhCardItemRadioSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the root LinearLayout, 1 the station image, 2 the name text, 3 the
        // city text and 4 the favorite card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VhCardItemRadioSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imgStationFavorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Invalidating makes the first rebind write the listener and all item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because it overlaps both the 0x5 listener mask and the 0x6
                // item mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 map to clickListener and item; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setItem((fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 makes the next pass reapply only the listener. The image and texts are
            // untouched, since 0x1 & 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 refreshes the image, name and city but not the listener, since 0x2 & 0x5 = 0
            // skips setOnClickListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared together, so setters that run during the view updates
        // leave their bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemUrlImage = null;
        fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemCity = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the URL, name and city null, and those nulls are then written
                // to the views.
                if (item != null) {
                    // read item.urlImage
                    itemUrlImage = item.getUrlImage();
                    // read item.name
                    itemName = item.getName();
                    // read item.city
                    itemCity = item.getCity();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed through and removes the root's click callback.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.loadImageUrl(this.imgStationFavorite, itemUrlImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
