/*
 * Concrete binding for the location search layout that maps the inflated views into the parent
 * class's fields and copies values from the bound view state onto six views when that state
 * changes. Dirty bits in a long record what changed. Setters set bits and ask for a rebind, and
 * executeBindings takes and clears the bits under the lock, reads the view state and calls the
 * screen's binding adapters. The presenter is stored but feeds no view update here.
 */
package fm.mumo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;

@SuppressWarnings("unused")
public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array that mapBindings fills; only slots 7 to 14 are
   * listed, though the constructor also reads slots 0 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content_root_location_search, 7);
    sViewsWithIds.put(R.id.tb_location_search, 8);
    sViewsWithIds.put(R.id.ll_filter_by_city, 9);
    sViewsWithIds.put(R.id.input_search_location_search, 10);
    sViewsWithIds.put(R.id.btn_use_current_location, 11);
    sViewsWithIds.put(R.id.img_btn_use_current_location, 12);
    sViewsWithIds.put(R.id.txt_btn_use_current_location, 13);
    sViewsWithIds.put(R.id.line_cities_separator, 14);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Binding for the included loading placeholder layout, or null when slot 6 of the bindings array
   * is empty.
   */
  @Nullable
  private final LoadingPlaceholderSingleItemBinding mboundView4;

  /**
   * Dirty bits: 0x1 means the view state changed and 0x4 means everything must be rebound; any
   * nonzero value means a binding pass is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes 15 as the slot count, one for each array index from 0 to 14 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which never reports a change; each slot is
    // cast to its view type, so a slot holding another type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (fm.mumo.music.android.screens.widgets.InputSearchView) bindings[10]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        );
    // Views taken from tagged slots have their tags cleared once mapped, and setRootTag then tags
    // the root with this binding.
    this.imgPlaceholderRadioSearch.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = bindings[6] != null ? LoadingPlaceholderSingleItemBinding.bind((android.view.View) bindings[6]) : null;
    this.rcLocationSearched.setTag(null);
    this.shimerLoadingLocationSearch.setTag(null);
    this.txtBtnStateUseCurrentLocation.setTag(null);
    this.txtLabelPlaceholderLocationSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 is enough to force a full pass, because 0x4 & 0x5 is 0x4, which is not
        // zero; the constructor's call therefore makes the first pass copy the view state even if
        // no setter has run.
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
    // Returns true only for the two variable ids this layout declares: 6 for the view state and 4
    // for the presenter; any other id is ignored and reported as false.
    if (6 == variableId) {
      setViewState((fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState) variable);
    }
    else if (4 == variableId) {
      setPresenter((fm.mumo.music.android.screens.locationSearch.LocationSearchPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // OR-ing keeps a pending full-rebind bit; 0x1 also passes the 0x5 mask, so the next pass
      // rereads the state.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setPresenter(@Nullable fm.mumo.music.android.screens.locationSearch.LocationSearchPresenter Presenter) {
    // Only stores the presenter: no dirty bit is set and no rebind is requested, since no view
    // update in executeBindings reads it.
    this.mPresenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a setter that runs during the pass sets
    // fresh bits for a later pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewStatePlaceholderLocationSearchViewModelImgResource = null;
    boolean viewStatePlaceholderLocationSearchViewModelVisible = false;
    fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState viewState = mViewState;
    boolean viewStateCityListVisible = false;
    boolean viewStateLoadingLocationSearchListVisibility = false;
    boolean viewStateCurrentLocationLoading = false;
    fm.mumo.music.android.screens.locationSearch.viewState.PlaceholderLocationSearchViewState viewStatePlaceholderViewState = null;
    boolean viewStatePlaceholderLocationSearchViewModelLabelIsVisible = false;

    if ((dirtyFlags & 0x5L) != 0) {



        // With a null view state, every value below keeps its default of false or null, and those
        // defaults are still passed to the adapters.
        if (viewState != null) {
          // read viewState.placeholderViewState
          viewStatePlaceholderViewState = viewState.getPlaceholderViewState();
          // read viewState.cityListVisible
          viewStateCityListVisible = viewState.isCityListVisible();
          // read viewState.loadingLocationSearchListVisibility
          viewStateLoadingLocationSearchListVisibility = viewState.getLoadingLocationSearchListVisibility();
          // read viewState.currentLocationLoading
          viewStateCurrentLocationLoading = viewState.isCurrentLocationLoading();
        }


        // A null placeholder state leaves its label flag, visibility flag and image resource at
        // false, false and null.
        if (viewStatePlaceholderViewState != null) {
          // read viewState.placeholderViewState.labelIsVisible
          viewStatePlaceholderLocationSearchViewModelLabelIsVisible = viewStatePlaceholderViewState.getLabelIsVisible();
          // read viewState.placeholderViewState.visible
          viewStatePlaceholderLocationSearchViewModelVisible = viewStatePlaceholderViewState.isVisible();
          // read viewState.placeholderViewState.imgResource
          viewStatePlaceholderLocationSearchViewModelImgResource = viewStatePlaceholderViewState.getImgResource();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Each adapter gets one view and one value; for example, a view state whose city list flag
        // is true passes true for the recycler view.
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.imgPlaceholderRadioSearch, viewStatePlaceholderLocationSearchViewModelVisible);
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setImageResourceBinding(this.imgPlaceholderRadioSearch, viewStatePlaceholderLocationSearchViewModelImgResource);
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.rcLocationSearched, viewStateCityListVisible);
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityLoadingShimmer(this.shimerLoadingLocationSearch, viewStateLoadingLocationSearchListVisibility);
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtBtnStateUseCurrentLocation, viewStateCurrentLocationLoading);
        fm.mumo.music.android.screens.dataBinding.BindingAdaptersKt.setVisibilityBinding(this.txtLabelPlaceholderLocationSearch, viewStatePlaceholderLocationSearchViewModelLabelIsVisible);
    }
  }
}
