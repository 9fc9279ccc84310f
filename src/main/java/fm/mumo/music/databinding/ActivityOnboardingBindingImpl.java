/*
 * Binds the onboarding screen's views to a nullable screen state and a presenter, and sends clicks
 * on the help card to the presenter. Setters store the value, set a dirty bit and request a
 * rebind. executeBindings clears the bits under a lock and reapplies the state-driven values when
 * bit 0 or the full-invalidation bit 2 is set. The click listener is attached only on a full pass.
 * It reads mPresenter at click time, so a presenter set later is still used without reattaching
 * the listener.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements fm.mumo.music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager has an id but no bound expression, so it is placed in slot 5 of the six-slot
        // array.
        sViewsWithIds.put(R.id.view_pager_on_boarding, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: slot 0 is the root, 1 to 4 are the tagged bound views, and
        // 5 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.helpButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tabViewPagerOnBoarding.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fm.mumo.music.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit tested by the listener mask 0x4, so just full invalidations
            // attach the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setViewState((fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState) variable);
        } else if (4 == variableId) {
            setPresenter((fm.mumo.music.android.screens.onboarding.OnboardingPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable fm.mumo.music.android.screens.onboarding.OnboardingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 1, so setting the presenter changes no view.
            // The click handler picks up the new presenter from mPresenter instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState viewState = mViewState;
        fm.mumo.music.android.screens.onboarding.OnboardingPresenter presenter = mPresenter;
        int viewStateButtonConstraintStartID = 0;
        int viewStateButtonIconRes = 0;
        boolean viewStateShowButtonText = false;
        boolean viewStateShowButtonIcon = false;
        boolean viewStateShowTabsIndicators = false;

        // 0x5 is bit 0 (view state) or bit 2. With a null state, the constraint start id and icon
        // resource are 0 and all three visibilities are false.
        if ((dirtyFlags & 0x5L) != 0) {


                if (viewState != null) {
                    // read viewState.buttonConstraintStartID
                    viewStateButtonConstraintStartID = viewState.getButtonConstraintStartID();
                    // read viewState.buttonIconRes
                    viewStateButtonIconRes = viewState.getButtonIconRes();
                    // read viewState.showButtonText
                    viewStateShowButtonText = viewState.getShowButtonText();
                    // read viewState.showButtonIcon
                    viewStateShowButtonIcon = viewState.getShowButtonIcon();
                    // read viewState.showTabsIndicators
                    viewStateShowTabsIndicators = viewState.getShowTabsIndicators();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setConstraintsBinding(this.helpButton, viewStateButtonConstraintStartID);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.mboundView3, viewStateShowButtonText);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.mboundView4, viewStateButtonIconRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.mboundView4, viewStateShowButtonIcon);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.tabViewPagerOnBoarding, viewStateShowTabsIndicators);
        }
        // Runs only on full passes, so the listener is set once rather than on every state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.helpButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        fm.mumo.music.android.screens.onboarding.OnboardingPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click that arrives while no presenter is set is ignored. The source id goes unused
        // because only one callback exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.handleButtonNextOnPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): presenter
    flag mapping end*/
}
