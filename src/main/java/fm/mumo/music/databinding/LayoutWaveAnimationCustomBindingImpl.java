/*
 * Binds the wave animation layout, which has no variables or expressions. The static block maps
 * the four bar ids to slots 1 to 4. mapBindings fills a five-slot array with the root in slot 0,
 * and the constructor hands the cast views to the parent. Dirty flags start fully set.
 * invalidateAll sets bit 0 and requests a rebind, and executeBindings only clears the flags, so
 * hasPendingBindings stays true until the first rebind runs.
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
 * No variables and no expressions: the root (slot 0, found by its layout tag) and the four bars
 * (slots 1 to 4, found by id) are only cached.
 */
public class LayoutWaveAnimationCustomBindingImpl extends LayoutWaveAnimationCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wave_first, 1);
        sViewsWithIds.put(R.id.wave_second, 2);
        sViewsWithIds.put(R.id.wave_third, 3);
        sViewsWithIds.put(R.id.wave_fourth, 4);
    }

    public LayoutWaveAnimationCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four bars with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWaveAnimationCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: slot 4 (wave_fourth) is passed
        // right after slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Clears the layout tag mapBindings used to find the root, then tags the root with this
        // binding.
        this.llRootWaveAnimationCustom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so a pending rebind still has nothing to evaluate.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
