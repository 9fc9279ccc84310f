/*
 * Abstract binding for a radio search result card. It exposes the favorite card and station image
 * views along with two bindable variables, the row's view state and a click listener. Instances
 * come from the static inflate or bind methods for vh_card_item_radio_search.
 * VhCardItemRadioSearchBindingImpl implements the setters and writes the values into the views.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState;

public abstract class VhCardItemRadioSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardStationFavorite;

  @NonNull
  public final AppCompatImageView imgStationFavorite;

  /**
   * Row view state last passed to setItem, null until then.
   */
  @Bindable
  protected ViewHolderRadioSearchViewState mItem;

  /**
   * Listener last passed to setClickListener; getClickListener returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The base class only stores the views the subclass passes in and performs no lookup of its own.
   */
  protected VhCardItemRadioSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardStationFavorite, AppCompatImageView imgStationFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStationFavorite = cardStationFavorite;
    this.imgStationFavorite = imgStationFavorite;
  }

  public abstract void setItem(@Nullable ViewHolderRadioSearchViewState item);

  @Nullable
  public ViewHolderRadioSearchViewState getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates into root with the default component; the layout is attached only when attachToRoot
   * is true.
   */
  @NonNull
  public static VhCardItemRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that forwards an explicit component to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static VhCardItemRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhCardItemRadioSearchBinding>inflateInternal(inflater, R.layout.vh_card_item_radio_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static VhCardItemRadioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhCardItemRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhCardItemRadioSearchBinding>inflateInternal(inflater, R.layout.vh_card_item_radio_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from vh_card_item_radio_search.
   */
  @NonNull
  public static VhCardItemRadioSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding.bind result for this layout id to this binding type.
   */
  @NonNull
  @Deprecated
  public static VhCardItemRadioSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (VhCardItemRadioSearchBinding)bind(component, view, R.layout.vh_card_item_radio_search);
  }
}
