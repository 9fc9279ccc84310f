/*
 * Implements the onboarding page binding by copying values from one OnBoardingPageViewState onto
 * eight views of fragment_onboarding_page. setViewState and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, reads the state and its nested ContentDefaultPageViewState, and passes the values to
 * BindingAdaptersKt helpers. The binding observes no fields, so a change made inside the state
 * object is not shown until setViewState or invalidateAll triggers another pass.
 */
package fm.mumo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOnboardingPageBindingImpl extends FragmentOnboardingPageBinding {

    /**
     * Both are null, which tells mapBindings there are no included layouts and no extra id-only
     * views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentOnboardingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 8 views whose positions 0 to 7 match the
        // mboundView fields assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the tag mapBindings used to find the view, leaving the tag free for
        // other code; the same holds for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so it can later be recovered from the view.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings, so the views are filled even
        // before any state is set. If the state stays null, they are filled with zeros and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the 0x2 bit alone already makes
                // executeBindings refresh every view, so older bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work pending: 0x1 comes from setViewState and
            // 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewState variable
        if (6 == variableId) {
            // The cast throws ClassCastException if the caller passes another type under id 6.
            setViewState((fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 marks the state as changed. Using OR keeps a pending 0x2 from being lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that viewState changed, before the views are rebound.
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of binding inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setViewState racing with
            // this pass sets a fresh bit. That bit triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view in this pass sees the same state even if
        // setViewState runs meanwhile.
        fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState viewState = mViewState;
        // These defaults apply when viewState or its nested state is null. Resource ids of 0 and
        // false visibility flags then reach the adapters as they are.
        int viewStateBackgroundColorRes = 0;
        boolean viewStateShowContentAsStartPage = false;
        int viewStateContentDefaultPageViewStateIconPageRes = 0;
        fm.mumo.music.android.screens.onboarding.viewState.ContentDefaultPageViewState viewStateContentDefaultPageViewState = null;
        boolean viewStateShowContentAsDefaultPages = false;
        int viewStateContentDefaultPageViewStateMessageRes = 0;
        int viewStateContentDefaultPageViewStateSubTitleRes = 0;
        int viewStateContentDefaultPageViewStateImageRes = 0;
        int viewStateContentDefaultPageViewStateTitleRes = 0;

        // The mask 0x3 covers both flags. For example, after setViewState alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 = 0x1, so every view is updated, not only those whose values changed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.contentDefaultPageViewState
                    viewStateContentDefaultPageViewState = viewState.getContentDefaultPageViewState();
                    // read viewState.showContentAsStartPage
                    viewStateShowContentAsStartPage = viewState.getShowContentAsStartPage();
                    // read viewState.backgroundColorRes
                    viewStateBackgroundColorRes = viewState.getBackgroundColorRes();
                    // read viewState.showContentAsDefaultPages
                    viewStateShowContentAsDefaultPages = viewState.getShowContentAsDefaultPages();
                }


                // Checked separately because a non-null viewState can still return a null content
                // state, which leaves the five content ids at 0.
                if (viewStateContentDefaultPageViewState != null) {
                    // read viewState.contentDefaultPageViewState.iconPageRes
                    viewStateContentDefaultPageViewStateIconPageRes = viewStateContentDefaultPageViewState.getIconPageRes();
                    // read viewState.contentDefaultPageViewState.titleRes
                    viewStateContentDefaultPageViewStateTitleRes = viewStateContentDefaultPageViewState.getTitleRes();
                    // read viewState.contentDefaultPageViewState.subTitleRes
                    viewStateContentDefaultPageViewStateSubTitleRes = viewStateContentDefaultPageViewState.getSubTitleRes();
                    // read viewState.contentDefaultPageViewState.imageRes
                    viewStateContentDefaultPageViewStateImageRes = viewStateContentDefaultPageViewState.getImageRes();
                    // read viewState.contentDefaultPageViewState.messageRes
                    viewStateContentDefaultPageViewStateMessageRes = viewStateContentDefaultPageViewState.getMessageRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setBackgroundColor(this.mboundView0, viewStateBackgroundColorRes);
            // The two booleans are read independently, so the two content containers can be shown
            // or hidden together as well as one at a time.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.mboundView1, viewStateShowContentAsStartPage);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.mboundView2, viewStateShowContentAsDefaultPages);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.mboundView3, viewStateContentDefaultPageViewStateIconPageRes);
            // The title, subtitle and message TextViews get their resource ids through
            // setImageTintBinding, with null as the last argument.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.mboundView4, viewStateContentDefaultPageViewStateTitleRes, (java.lang.String) null);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.mboundView5, viewStateContentDefaultPageViewStateSubTitleRes, (java.lang.String) null);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.mboundView6, viewStateContentDefaultPageViewStateImageRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.mboundView7, viewStateContentDefaultPageViewStateMessageRes, (java.lang.String) null);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
