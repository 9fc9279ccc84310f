/*
 * Pushes a ParcelDrop and a click listener into one drop row: an image, a title, a date, a time
 * and a minutes label. The card and three row containers are exposed without any bound value. The
 * constructor maps ten views, clears their tags and schedules a full bind. The setters record
 * dirty bits and request rebinds. executeBindings snapshots those bits and walks item to its
 * nested art and audio parcels, reading each level only when it is non-null. It then writes the
 * listener to the root and the five values to their views.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

/**
 * Dirty bits are 0x1 for clickListener, 0x2 for item and 0x4 for a full bind.
 */
public class VhDropBindingImpl extends VhDropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card and the three rows have no expressions and are found by id, into slots 6 to 9.
        // The root, the image and the four text views take slots 0 to 5 by tag.
        sViewsWithIds.put(R.id.card_station_drop, 6);
        sViewsWithIds.put(R.id.ll_content_date_drop, 7);
        sViewsWithIds.put(R.id.ll_content_hour_drop, 8);
        sViewsWithIds.put(R.id.ll_content_duration_drop, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public VhDropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot by slot: 0 root, 1 image, 2 title, 3 date, 4 time, 5 minutes, 6 card, 7 date row, 8
        // hour row, 9 duration row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VhDropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are matched to VhDropBinding's constructor parameters by position only. Slot 9
        // comes before slot 8, and all three rows are LinearLayouts, so a swapped order would
        // still compile and run.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the binding tags of the six tagged views. setRootTag links the root to this
        // binding, and invalidateAll queues the first pass.
        this.imgStationFavorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4. This passes both the 0x6 and 0x5 masks, so the next pass writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, from a setter or construction until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 1 or 2, so a caller can tell the variable is not used by
     * this layout. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is clickListener and 2 is item.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setItem((fm.mumo.music.android.parcelables.ParcelDrop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before the bit is set, so a pass that sees 0x1 also sees the new listener.
     * It then notifies property id 1 and requests a rebind.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only the reference is stored. The art URL and the audio minutes are read from the nested
     * parcels at bind time, not here.
     */
    public void setItem(@Nullable fm.mumo.music.android.parcelables.ParcelDrop Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0), so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed in one locked step, so a setter that runs during the pass
        // stays pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        fm.mumo.music.android.parcelables.ParcelDrop item = mItem;
        fm.mumo.music.android.parcelables.ParcelDropArt itemArtParcel = null;
        fm.mumo.music.android.parcelables.ParcelDropAudio itemAudioParcel = null;
        java.lang.String itemArtParcelUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDate = null;
        java.lang.String itemTime = null;
        java.lang.String itemAudioParcelMinutes = null;

        // Example: setItem alone leaves 0x2, and 0x2 & 0x6 = 2, so the drop is read. A null item
        // leaves all five values null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.artParcel
                    itemArtParcel = item.getArtParcel();
                    // read item.audioParcel
                    itemAudioParcel = item.getAudioParcel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.time
                    itemTime = item.getTime();
                }
                // Art and audio are checked separately because either can be null on its own. A
                // drop with no audio parcel still shows its title, date and time, with null
                // minutes.
                if (itemArtParcel != null) {
                    // read item.artParcel.url
                    itemArtParcelUrl = itemArtParcel.getUrl();
                }
                if (itemAudioParcel != null) {
                    // read item.audioParcel.minutes
                    itemAudioParcelMinutes = itemAudioParcel.getMinutes();
                }
        }
        // A listener change or a full bind passes this mask. After setItem alone, 0x2 & 0x5 = 0
        // and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL goes to the app's loadImageUrl adapter with null as its last argument.
            // Title, date, time and minutes go to text views 2 to 5 in that order.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.loadImageUrl(this.imgStationFavorite, itemArtParcelUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAudioParcelMinutes);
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
