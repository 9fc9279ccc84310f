/*
 * Declares the data-binding base for the radio search screen: public references to its views plus
 * two bindable variables, a RadioSearchViewState and a PresenterRadioSearch. The static inflate
 * and bind overloads all resolve R.layout.activity_radio_search through ViewDataBinding, and the
 * non-deprecated ones supply DataBindingUtil's default component. The two setters are abstract;
 * ActivityRadioSearchBindingImpl implements them and applies the view state to the views.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.google.android.material.card.MaterialCardView;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.miniplayer.MiniPlayerView;
import fm.mumo.music.android.screens.radioSearch.PresenterRadioSearch;
import fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState;
import fm.mumo.music.android.screens.widgets.InputSearchView;

public abstract class ActivityRadioSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearCityFilterRadioSearch;

  @NonNull
  public final MaterialCardView cardCityFilterRadioSearch;

  @NonNull
  public final ConstraintLayout clContentRoot;

  @NonNull
  public final AppCompatImageView imgPinCityFilter;

  @NonNull
  public final AppCompatImageView imgPlaceholderRadioSearch;

  @NonNull
  public final InputSearchView inputSearchRadioSearch;

  @NonNull
  public final MiniPlayerView miniPlayerRadioSearch;

  @NonNull
  public final ProgressBar progressBarPaginationLoading;

  @NonNull
  public final RecyclerView rcRadioSearched;

  @NonNull
  public final ShimmerFrameLayout shimerLoadingSection;

  @NonNull
  public final Toolbar tbRadioSearch;

  @NonNull
  public final TextView txtLabelPlaceholder;

  /**
   * Returned by getViewState and read by the implementation's binding pass; written through
   * setViewState.
   */
  @Bindable
  protected RadioSearchViewState mViewState;

  /**
   * Stored by setPresenter; getPresenter returns whatever was last set, or null before any call.
   */
  @Bindable
  protected PresenterRadioSearch mPresenter;

  /**
   * Called by the implementation with views it already pulled from the layout; _localFieldCount is
   * the number of observable fields that implementation tracks.
   */
  protected ActivityRadioSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClearCityFilterRadioSearch, MaterialCardView cardCityFilterRadioSearch,
      ConstraintLayout clContentRoot, AppCompatImageView imgPinCityFilter,
      AppCompatImageView imgPlaceholderRadioSearch, InputSearchView inputSearchRadioSearch,
      MiniPlayerView miniPlayerRadioSearch, ProgressBar progressBarPaginationLoading,
      RecyclerView rcRadioSearched, ShimmerFrameLayout shimerLoadingSection, Toolbar tbRadioSearch,
      TextView txtLabelPlaceholder) {
    // The superclass records the component, the root view and the observable field count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearCityFilterRadioSearch = btnClearCityFilterRadioSearch;
    this.cardCityFilterRadioSearch = cardCityFilterRadioSearch;
    this.clContentRoot = clContentRoot;
    this.imgPinCityFilter = imgPinCityFilter;
    this.imgPlaceholderRadioSearch = imgPlaceholderRadioSearch;
    this.inputSearchRadioSearch = inputSearchRadioSearch;
    this.miniPlayerRadioSearch = miniPlayerRadioSearch;
    this.progressBarPaginationLoading = progressBarPaginationLoading;
    this.rcRadioSearched = rcRadioSearched;
    this.shimerLoadingSection = shimerLoadingSection;
    this.tbRadioSearch = tbRadioSearch;
    this.txtLabelPlaceholder = txtLabelPlaceholder;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and schedule a rebind when the state
   * changes.
   */
  public abstract void setViewState(@Nullable RadioSearchViewState viewState);

  @Nullable
  public RadioSearchViewState getViewState() {
    return mViewState;
  }

  public abstract void setPresenter(@Nullable PresenterRadioSearch presenter);

  @Nullable
  public PresenterRadioSearch getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for its layout
    // id, so the returned object is the implementation subclass.
    return ViewDataBinding.<ActivityRadioSearchBinding>inflateInternal(inflater, R.layout.activity_radio_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, the same as inflating with root null and attachToRoot false.
    return ViewDataBinding.<ActivityRadioSearchBinding>inflateInternal(inflater, R.layout.activity_radio_search, null, false, component);
  }

  public static ActivityRadioSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadioSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the layout id; the cast relies on view
    // being the root of an activity_radio_search layout.
    return (ActivityRadioSearchBinding)bind(component, view, R.layout.activity_radio_search);
  }
}
