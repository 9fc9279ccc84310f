/*
 * Implements the radio search binding: it maps the inflated layout into numbered view slots, then
 * on each rebind reads a RadioSearchViewState and pushes its values into the views through static
 * adapters in BindingAdaptersKt. setViewState and invalidateAll record changes as bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes those bits under the same lock,
 * clears them, and updates the views if the view-state or full-rebind bit was set. setVariable
 * routes generic variable ids to the two typed setters.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

public class ActivityRadioSearchBindingImpl extends ActivityRadioSearchBinding  {

    /**
     * No included layouts are described, so mapBindings stores the nested placeholder layout as a
     * plain view in slot 10, and it is bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here are located by id and stored at the given slot; mapBindings fills the
     * other slots of the 15 from binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_root, 11);
        sViewsWithIds.put(2131428380, 12);
        sViewsWithIds.put(R.id.input_search_radio_search, 13);
        sViewsWithIds.put(R.id.mini_player_radio_search, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Nullable because slot 10 may be empty in the inflated tree, in which case no binding is
     * created for it.
     */
    @Nullable
    private final fm.mumo.music.databinding.LoadingPlaceholderRadioSearchBinding mboundView7;

    public ActivityRadioSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 15 slots, indices 0 to 14, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRadioSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; the arguments follow the superclass parameter order, not
        // slot order, e.g. the clear-filter button comes from slot 4 and the card from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (fm.mumo.music.android.screens.widgets.InputSearchView) bindings[13]
            , (fm.mumo.music.android.screens.miniplayer.MiniPlayerView) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers mapBindings read, leaving view tags free
        // for other use.
        this.btnClearCityFilterRadioSearch.setTag(null);
        this.cardCityFilterRadioSearch.setTag(null);
        this.imgPinCityFilter.setTag(null);
        this.imgPlaceholderRadioSearch.setTag(null);
        // Slots 0 and 3 have no public field in the base class, so they are kept here; slot 3 is
        // the TextView that receives the filter's content color and label values.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The view in slot 10 is wrapped in its own binding only when present.
        this.mboundView7 = bindings[10] != null ? fm.mumo.music.databinding.LoadingPlaceholderRadioSearchBinding.bind((android.view.View) bindings[10]) : null;
        this.progressBarPaginationLoading.setTag(null);
        this.rcRadioSearched.setTag(null);
        this.shimerLoadingSection.setTag(null);
        this.txtLabelPlaceholder.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, which runs every
        // adapter once even while the view state is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: e.g. a pending 0x1 becomes 0x4, which still
                // passes the 0x5 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of mDirtyFlags
            // before the constructor's invalidateAll narrows it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // Id 6 selects the view state and id 4 the presenter; any other id leaves both untouched.
        if (6 == variableId) {
            setViewState((fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState) variable);
        }
        else if (4 == variableId) {
            setPresenter((fm.mumo.music.android.screens.radioSearch.PresenterRadioSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Sets the view-state bit before notifying and requesting a rebind, so the pending
            // pass sees it; several calls before that pass collapse into one update using the
            // latest state.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable fm.mumo.music.android.screens.radioSearch.PresenterRadioSearch Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor), so a field change never
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; a setter that runs during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters receive when the state or a nested state is null:
        // false, 0 or null.
        int viewStateCityFilterViewStateStrokeWidth = 0;
        // Read once into a local so every read in this pass uses the same state object.
        fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState viewState = mViewState;
        boolean viewStateCityFilterViewStateShowClearFilterButton = false;
        boolean viewStatePlaceholderViewStateIsVisibleJavaLangBooleanFalse = false;
        int viewStateCityFilterViewStateBackgroundColorRes = 0;
        boolean viewStatePaginationLoadingVisible = false;
        boolean viewStateLoadingRadioSearchListVisibility = false;
        java.lang.Integer viewStateCityFilterViewStateLabelFilterRes = null;
        boolean viewStateIsStationListVisibleJavaLangBooleanTrue = false;
        fm.mumo.music.android.screens.radioSearch.viewState.CityFilterRadioSearchViewState viewStateCityFilterViewState = null;
        java.lang.String viewStateCityFilterViewStateLabelFilterValue = null;
        int viewStateCityFilterViewStateContentColorRes = 0;
        fm.mumo.music.android.screens.radioSearch.viewState.PlaceholderRadioSearchViewState viewStatePlaceholderViewState = null;
        java.lang.Integer viewStatePlaceholderViewStateImgResource = null;
        boolean viewStatePlaceholderViewStateIsVisibleViewVISIBLEViewGONE = false;

        // 0x5 covers both the view-state bit 0x1 and the full-rebind bit 0x4; with flags 0x4 after
        // invalidateAll, 0x4 & 0x5 = 0x4, so the reads run.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewState != null) {
                    // read viewState.isPaginationLoadingVisible
                    viewStatePaginationLoadingVisible = viewState.isPaginationLoadingVisible();
                    // read viewState.loadingRadioSearchListVisibility
                    viewStateLoadingRadioSearchListVisibility = viewState.getLoadingRadioSearchListVisibility();
                    // read viewState.isStationListVisible
                    viewStateIsStationListVisibleJavaLangBooleanTrue = viewState.isStationListVisible();
                    // read viewState.placeholderViewState
                    viewStatePlaceholderViewState = viewState.getPlaceholderViewState();
                    // read viewState.cityFilterViewState
                    viewStateCityFilterViewState = viewState.getCityFilterViewState();
                }


                // Each nested state is checked on its own, so a null placeholder state leaves its
                // values at the defaults while the city filter values still apply.
                if (viewStatePlaceholderViewState != null) {
                    // read viewState.placeholderViewState.labelIsVisible
                    viewStatePlaceholderViewStateIsVisibleJavaLangBooleanFalse = viewStatePlaceholderViewState.getLabelIsVisible();
                    // read viewState.placeholderViewState.isVisible
                    viewStatePlaceholderViewStateIsVisibleViewVISIBLEViewGONE = viewStatePlaceholderViewState.isVisible();
                    // read viewState.placeholderViewState.imgResource
                    viewStatePlaceholderViewStateImgResource = viewStatePlaceholderViewState.getImgResource();
                }
                if (viewStateCityFilterViewState != null) {
                    // read viewState.cityFilterViewState.showClearFilterButton
                    viewStateCityFilterViewStateShowClearFilterButton = viewStateCityFilterViewState.getShowClearFilterButton();
                    // read viewState.cityFilterViewState.backgroundColorRes
                    viewStateCityFilterViewStateBackgroundColorRes = viewStateCityFilterViewState.getBackgroundColorRes();
                    // read viewState.cityFilterViewState.borderSize
                    viewStateCityFilterViewStateStrokeWidth = viewStateCityFilterViewState.getBorderSize();
                    // read viewState.cityFilterViewState.labelFilterRes
                    viewStateCityFilterViewStateLabelFilterRes = viewStateCityFilterViewState.getLabelFilterRes();
                    // read viewState.cityFilterViewState.labelFilterValue
                    viewStateCityFilterViewStateLabelFilterValue = viewStateCityFilterViewState.getLabelFilterValue();
                    // read viewState.cityFilterViewState.contentColorRes
                    viewStateCityFilterViewStateContentColorRes = viewStateCityFilterViewState.getContentColorRes();
                }
        }
        // Same mask as the reads above, so the adapters run exactly when the values were just
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.btnClearCityFilterRadioSearch, viewStateCityFilterViewStateShowClearFilterButton);
            // One content color value tints the clear button, the card stroke, the pin icon and
            // the label view's background below.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.btnClearCityFilterRadioSearch, viewStateCityFilterViewStateContentColorRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setStrokeWidthCardView(this.cardCityFilterRadioSearch, viewStateCityFilterViewStateStrokeWidth);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setStrokeColorButton(this.cardCityFilterRadioSearch, viewStateCityFilterViewStateContentColorRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setCardBackgroundBinding(this.cardCityFilterRadioSearch, viewStateCityFilterViewStateBackgroundColorRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.imgPinCityFilter, viewStateCityFilterViewStateContentColorRes);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.imgPlaceholderRadioSearch, viewStatePlaceholderViewStateIsVisibleViewVISIBLEViewGONE);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.imgPlaceholderRadioSearch, viewStatePlaceholderViewStateImgResource);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setCardBackgroundBinding(this.mboundView3, viewStateCityFilterViewStateContentColorRes);
            // The three-argument overload gets both the label resource and the filter value for
            // the label view.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageTintBinding(this.mboundView3, viewStateCityFilterViewStateLabelFilterRes, viewStateCityFilterViewStateLabelFilterValue);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.progressBarPaginationLoading, viewStatePaginationLoadingVisible);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.rcRadioSearched, viewStateIsStationListVisibleJavaLangBooleanTrue);
            // The shimmer uses its own adapter, setVisibilityLoadingShimmer, rather than
            // setVisibilityBinding.
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityLoadingShimmer(this.shimerLoadingSection, viewStateLoadingRadioSearchListVisibility);
            fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtLabelPlaceholder, viewStatePlaceholderViewStateIsVisibleJavaLangBooleanFalse);
        }
    }
    // 0x1L: viewState changed, 0x4L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
