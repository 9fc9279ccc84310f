/*
 * Pushes a station and a click listener into one inflated favourites row. The constructor maps
 * four views, clears their binding tags and schedules a full bind. Each setter stores its value,
 * sets its dirty bit under the lock and asks for a rebind. executeBindings takes and clears the
 * bits, then writes the listener to the root and the item's art URI and name to the image and text
 * view. A null item leaves both values null, and they are still written.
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
public class VhFavoritesBindingImpl extends VhFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id, into slot 3; the root, image and name text are found by
        // tag into slots 0 to 2.
        sViewsWithIds.put(R.id.card_station_favorite, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public VhFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: 0 root, 1 image, 2 name text, 3 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags leaves these views untagged. The root is then tied to this binding,
        // and invalidateAll queues the first full pass.
        this.imgStationFavorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 passes both masks used in executeBindings, so a full pass rewrites the listener, the
     * image and the name.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Pending from construction or any setter until executeBindings zeroes the flags.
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
     * Id 1 or 2 is routed to its setter and true is returned; any other id returns false and
     * nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is clickListener and 2 is item.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setItem((fm.mumo.music.android.parcelables.ParcelStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a pass that reads 0x1 always sees the new
     * listener. Property id 1 observers are notified before the rebind request.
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
     * Same order as setClickListener, with bit 0x2 and property id 2.
     */
    public void setItem(@Nullable fm.mumo.music.android.parcelables.ParcelStation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under one lock, so a concurrent setter's bit survives into
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        fm.mumo.music.android.parcelables.ParcelStation item = mItem;
        java.lang.String itemArtUri = null;
        java.lang.String itemName = null;

        // Example: setItem alone gives 0x2 & 0x6 = 2, so artUri and name are read. A listener
        // change alone gives 0x1 & 0x6 = 0, so the item is not read at all.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.artUri
                    itemArtUri = item.getArtUri();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // After setItem alone, 0x2 & 0x5 = 0, so the root's listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The art URI goes through the app's loadImageUrl adapter with null as its last
            // argument, and the name goes to text view 2.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.loadImageUrl(this.imgStationFavorite, itemArtUri, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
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
