/*
 * Abstract binding for the vh_drop layout. It holds a MaterialCardView, a station image and three
 * LinearLayout sections for date, duration and hour, along with two bindable variables: a
 * ParcelDrop item and a click listener. Callers get an instance from inflate or bind. The setters
 * are abstract, so how and when the values reach the views depends on the implementing subclass.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import fm.mumo.music.R;
import fm.mumo.music.android.parcelables.ParcelDrop;

public abstract class VhDropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardStationDrop;

  @NonNull
  public final AppCompatImageView imgStationFavorite;

  @NonNull
  public final LinearLayout llContentDateDrop;

  @NonNull
  public final LinearLayout llContentDurationDrop;

  @NonNull
  public final LinearLayout llContentHourDrop;

  /**
   * ParcelDrop last passed to setItem. getItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected ParcelDrop mItem;

  /**
   * Listener last passed to setClickListener, returned as stored by getClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass supplies views it has already located and a count of observed local fields; this
   * constructor only stores them.
   */
  protected VhDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardStationDrop, AppCompatImageView imgStationFavorite,
      LinearLayout llContentDateDrop, LinearLayout llContentDurationDrop,
      LinearLayout llContentHourDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStationDrop = cardStationDrop;
    this.imgStationFavorite = imgStationFavorite;
    this.llContentDateDrop = llContentDateDrop;
    this.llContentDurationDrop = llContentDurationDrop;
    this.llContentHourDrop = llContentHourDrop;
  }

  public abstract void setItem(@Nullable ParcelDrop item);

  @Nullable
  public ParcelDrop getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component; the inflated layout is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static VhDropBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that forwards an explicit component to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static VhDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhDropBinding>inflateInternal(inflater, R.layout.vh_drop, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached and no parent supplies its layout
   * params.
   */
  @NonNull
  public static VhDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VhDropBinding>inflateInternal(inflater, R.layout.vh_drop, null, false, component);
  }

  /**
   * Wraps an already inflated vh_drop view using the default component.
   */
  @NonNull
  public static VhDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding.bind result for the vh_drop layout id to this binding type.
   */
  @NonNull
  @Deprecated
  public static VhDropBinding bind(@NonNull View view, @Nullable Object component) {
    return (VhDropBinding)bind(component, view, R.layout.vh_drop);
  }
}
