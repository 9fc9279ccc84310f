/*
 * Binds one favourites row, holding the card and image views from the layout plus two bindable
 * variables: a ParcelStation item and a click listener. The subclass implements the setters and
 * writes the values into the views. Each inflate and bind overload ends in a ViewDataBinding call
 * for the vh_favorites layout, and the overloads that take no component use DataBindingUtil's
 * default component.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.parcelables.ParcelStation;

/**
 * Binding for the vh_favorites layout. The card and image are exposed by id; item and clickListener are
 * bindable, and the subclass implements their setters.
 */
public abstract class VhFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardStationFavorite;

  @NonNull
  public final AppCompatImageView imgStationFavorite;

  /**
   * Protected so the subclass setter can assign it before it requests a rebind. It stays null
   * until setItem or setVariable runs, and getItem returns it unchanged.
   */
  @Bindable
  protected ParcelStation mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass picks both views out of its mapped bindings array and hands them here with the
   * local field count.
   */
  protected VhFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardStationFavorite, AppCompatImageView imgStationFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStationFavorite = cardStationFavorite;
    this.imgStationFavorite = imgStationFavorite;
  }

  /**
   * Must store the item, mark it dirty and request a rebind; getItem only reads the stored field.
   */
  public abstract void setItem(@Nullable ParcelStation item);

  @Nullable
  public ParcelStation getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root supplies the layout parameters. With attachToRoot false, the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.vh_favorites and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<VhFavoritesBinding>inflateInternal(inflater, R.layout.vh_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters declared on the root element of the layout
    // are not applied.
    return ViewDataBinding.<VhFavoritesBinding>inflateInternal(inflater, R.layout.vh_favorites, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static VhFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vh_favorites layout for the cast to hold.
    return (VhFavoritesBinding)bind(component, view, R.layout.vh_favorites);
  }
}
