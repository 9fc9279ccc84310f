/*
 * Pushes a location search view state and a click listener into one result row. The row has only
 * two views: the root and the label. The constructor maps them, clears their tags and schedules a
 * full bind. Each setter stores its value, sets its dirty bit under the lock and requests a
 * rebind. executeBindings takes and clears those bits, then sets the root's click listener and the
 * label text from the item.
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
public class VhItemLocationSearchBindingImpl extends VhItemLocationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both the root and the label are found by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VhItemLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VhItemLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the two tags leaves these views untagged. setRootTag ties the root to this
        // binding, and invalidateAll queues the first pass.
        this.txtLabelItemLocationSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 passes both the 0x6 and 0x5 masks, so the first pass sets the listener and the label.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction or any setter until executeBindings clears the flags.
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
     * Returns false, and changes nothing, for any id other than 1 or 2.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is clickListener and 2 is item.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setItem((fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set, so a pass that sees the bit reads the new
     * listener. Property id 1 is notified, then a rebind is requested.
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
    public void setItem(@Nullable fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under one lock, so a setter that runs mid-pass keeps its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState item = mItem;
        java.lang.String itemLabel = null;

        // Example: setItem alone leaves 0x2, and 0x2 & 0x6 = 2, so the label is read. A null item
        // leaves itemLabel null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        // A listener change or a full bind passes this mask; setItem alone (0x2 & 0x5 = 0) keeps
        // the current listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Written even when itemLabel is null, so the row does not keep the previous label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelItemLocationSearch, itemLabel);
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
