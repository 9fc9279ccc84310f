/*
 * Abstract binding for the now-playing content card. It holds two card views, an image view and
 * two text views, plus two bindable variables: the card's view state and a click listener. Callers
 * get an instance from inflate or bind and then supply data through setItem and setClickListener.
 * VhCardItemNowPlayingBindingImpl implements those setters and writes the values into the views.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState;

public abstract class VhCardItemNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContentNowPlaying;

  @NonNull
  public final CardView cardDateContentNowPlaying;

  @NonNull
  public final AppCompatImageView imgCardContentNowPlaying;

  @NonNull
  public final TextView txtDateContentNowPlaying;

  @NonNull
  public final TextView txtImageCreditsContentNowPlaying;

  /**
   * View state last passed to setItem. It stays null until then, and getItem returns it exactly as
   * stored.
   */
  @Bindable
  protected ContentCardNowPlayingViewState mItem;

  /**
   * The listener is held here, but whether it reaches any view depends on the subclass's setter.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The base class only stores the views the subclass has already located. Each argument must be
   * the view from vh_card_item_now_playing that fills the matching role.
   */
  protected VhCardItemNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContentNowPlaying, CardView cardDateContentNowPlaying,
      AppCompatImageView imgCardContentNowPlaying, TextView txtDateContentNowPlaying,
      TextView txtImageCreditsContentNowPlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContentNowPlaying = cardContentNowPlaying;
    this.cardDateContentNowPlaying = cardDateContentNowPlaying;
    this.imgCardContentNowPlaying = imgCardContentNowPlaying;
    this.txtDateContentNowPlaying = txtDateContentNowPlaying;
    this.txtImageCreditsContentNowPlaying = txtImageCreditsContentNowPlaying;
  }

  /**
   * The subclass stores the state and schedules a rebind of the card views.
   */
  public abstract void setItem(@Nullable ContentCardNowPlayingViewState item);

  @Nullable
  public ContentCardNowPlayingViewState getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates R.layout.vh_card_item_now_playing into root with the default binding component. The
   * inflated layout is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static VhCardItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that passes an explicit component straight to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static VhCardItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhCardItemNowPlayingBinding>inflateInternal(inflater, R.layout.vh_card_item_now_playing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout params for the root.
   */
  @NonNull
  public static VhCardItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhCardItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhCardItemNowPlayingBinding>inflateInternal(inflater, R.layout.vh_card_item_now_playing, null, false, component);
  }

  /**
   * Wraps a view already inflated from vh_card_item_now_playing, using the default component.
   */
  @NonNull
  public static VhCardItemNowPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this binding type.
   */
  @NonNull
  @Deprecated
  public static VhCardItemNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VhCardItemNowPlayingBinding)bind(component, view, R.layout.vh_card_item_now_playing);
  }
}
