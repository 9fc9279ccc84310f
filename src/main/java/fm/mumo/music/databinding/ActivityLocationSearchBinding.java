/*
 * Holds typed references to the views of the location search layout and the two variables that
 * layout binds, a presenter and a view state, on top of the data binding library's
 * ViewDataBinding. Callers get an instance from one of the static inflate or bind methods, which
 * pass the layout resource to the library. The library builds the concrete subclass, and that
 * subclass's constructor fills the final view fields. After that, setViewState and setPresenter
 * supply the data, and the subclass turns view state changes into view updates on its next binding
 * pass.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.locationSearch.LocationSearchPresenter;
import fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState;
import fm.mumo.music.android.screens.widgets.InputSearchView;

@SuppressWarnings("unused")
public abstract class ActivityLocationSearchBinding extends ViewDataBinding {

  /**
   * Every view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout btnUseCurrentLocation;

  @NonNull
  public final ConstraintLayout clContentRootLocationSearch;

  @NonNull
  public final AppCompatImageView imgBtnUseCurrentLocation;

  @NonNull
  public final AppCompatImageView imgPlaceholderRadioSearch;

  @NonNull
  public final InputSearchView inputSearchLocationSearch;

  @NonNull
  public final View lineCitiesSeparator;

  @NonNull
  public final LinearLayout llFilterByCity;

  @NonNull
  public final RecyclerView rcLocationSearched;

  @NonNull
  public final ShimmerFrameLayout shimerLoadingLocationSearch;

  @NonNull
  public final Toolbar tbLocationSearch;

  @NonNull
  public final TextView txtBtnStateUseCurrentLocation;

  @NonNull
  public final TextView txtBtnUseCurrentLocation;

  @NonNull
  public final TextView txtLabelPlaceholderLocationSearch;

  /**
   * Last presenter passed to setPresenter, null until then; the field is declared here so the
   * getter can read it, while the subclass implements the setter.
   */
  @Bindable
  protected LocationSearchPresenter mPresenter;

  /**
   * Last view state passed to setViewState, null until then; the subclass reads it when it
   * refreshes the views.
   */
  @Bindable
  protected LocationSearchViewState mViewState;

  protected ActivityLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnUseCurrentLocation, ConstraintLayout clContentRootLocationSearch,
      AppCompatImageView imgBtnUseCurrentLocation, AppCompatImageView imgPlaceholderRadioSearch,
      InputSearchView inputSearchLocationSearch, View lineCitiesSeparator,
      LinearLayout llFilterByCity, RecyclerView rcLocationSearched,
      ShimmerFrameLayout shimerLoadingLocationSearch, Toolbar tbLocationSearch,
      TextView txtBtnStateUseCurrentLocation, TextView txtBtnUseCurrentLocation, TextView txtLabelPlaceholderLocationSearch) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseCurrentLocation = btnUseCurrentLocation;
    this.clContentRootLocationSearch = clContentRootLocationSearch;
    this.imgBtnUseCurrentLocation = imgBtnUseCurrentLocation;
    this.imgPlaceholderRadioSearch = imgPlaceholderRadioSearch;
    this.inputSearchLocationSearch = inputSearchLocationSearch;
    this.lineCitiesSeparator = lineCitiesSeparator;
    this.llFilterByCity = llFilterByCity;
    this.rcLocationSearched = rcLocationSearched;
    this.shimerLoadingLocationSearch = shimerLoadingLocationSearch;
    this.tbLocationSearch = tbLocationSearch;
    this.txtBtnStateUseCurrentLocation = txtBtnStateUseCurrentLocation;
    this.txtBtnUseCurrentLocation = txtBtnUseCurrentLocation;
    this.txtLabelPlaceholderLocationSearch = txtLabelPlaceholderLocationSearch;
  }

  public LocationSearchPresenter getPresenter() {
    return this.mPresenter;
  }

  public LocationSearchViewState getViewState() {
    return this.mViewState;
  }

  /**
   * Implemented by the concrete subclass, which decides whether a new value triggers a rebind.
   */
  public abstract void setPresenter(@Nullable LocationSearchPresenter presenter);

  public abstract void setViewState(@Nullable LocationSearchViewState viewState);

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library's default binding component, so this gives the same result as the
    // four-argument form called with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource id tells the library which layout to inflate and which binding to
    // create; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityLocationSearchBinding>inflateInternal(inflater, R.layout.activity_location_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and the caller must add it to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityLocationSearchBinding>inflateInternal(inflater, R.layout.activity_location_search, null, false, component);
  }

  public static ActivityLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the library returns this
    // binding type for this layout id.
    return (ActivityLocationSearchBinding)bind(component, view, R.layout.activity_location_search);
  }
}
