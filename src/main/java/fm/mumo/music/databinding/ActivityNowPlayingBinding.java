/*
 * Declares the typed view fields and three bindable variables of the now playing layout as an
 * abstract data binding class. The three variables are a screen view state, a seek bar view state
 * and an onboarding view state tied to onboardingSkipStations. Static inflate and bind methods
 * pass the layout resource to the data binding library, which creates the concrete subclass. That
 * subclass implements the three setters and decides how each value reaches the views.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState;
import fm.mumo.music.android.screens.playing.viewState.SeekBarViewState;
import fm.mumo.music.android.screens.widgets.OnboardingView;
import fm.mumo.music.android.screens.widgets.OnboardingViewState;
import fm.mumo.music.android.screens.widgets.WaveAnimationView;

@SuppressWarnings("unused")
public abstract class ActivityNowPlayingBinding extends ViewDataBinding {

  /**
   * The seventeen view fields are final and are filled once by the constructor from views the
   * concrete subclass supplies.
   */
  @NonNull
  public final AppCompatImageButton btnHeart;

  @NonNull
  public final AppCompatImageButton btnPlayerActionNowPlayer;

  @NonNull
  public final AppCompatImageView btnSkipBackward;

  @NonNull
  public final AppCompatImageView btnSkipForward;

  @NonNull
  public final OnboardingView onboardingSkipStations;

  @NonNull
  public final RecyclerView rcStationsSkip;

  @NonNull
  public final AppCompatSeekBar seekBarNowPlaying;

  @NonNull
  public final Toolbar tbNowPlaying;

  @NonNull
  public final TextView txtCurrentTimeNowPlaying;

  @NonNull
  public final AppCompatTextView txtDescriptionMediaNowPlaying;

  @NonNull
  public final TextView txtRemainingTimeNowPlaying;

  @NonNull
  public final AppCompatTextView txtRetryCountStatePlayerNowPlaying;

  @NonNull
  public final AppCompatTextView txtStatePlayerNowPlaying;

  @NonNull
  public final AppCompatTextView txtSubTitleNowPlaying;

  @NonNull
  public final AppCompatTextView txtTitleNowPlaying;

  @NonNull
  public final View viewCardPositionFake;

  @NonNull
  public final WaveAnimationView waveAnimationNowPlaying;

  @Bindable
  protected NowPlayingViewState mViewState;

  @Bindable
  protected SeekBarViewState mSeekBarViewState;

  /**
   * Stored here under the onboardingSkipStations name; how it is applied to that view is left to
   * the subclass.
   */
  @Bindable
  protected OnboardingViewState mOnboardingSkipStationsViewState;

  protected ActivityNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnHeart, AppCompatImageButton btnPlayerActionNowPlayer,
      AppCompatImageView btnSkipBackward, AppCompatImageView btnSkipForward,
      OnboardingView onboardingSkipStations, RecyclerView rcStationsSkip,
      AppCompatSeekBar seekBarNowPlaying, Toolbar tbNowPlaying, TextView txtCurrentTimeNowPlaying,
      AppCompatTextView txtDescriptionMediaNowPlaying, TextView txtRemainingTimeNowPlaying,
      AppCompatTextView txtRetryCountStatePlayerNowPlaying,
      AppCompatTextView txtStatePlayerNowPlaying, AppCompatTextView txtSubTitleNowPlaying,
      AppCompatTextView txtTitleNowPlaying, View viewCardPositionFake,
      WaveAnimationView waveAnimationNowPlaying) {
    // _localFieldCount sets how many observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeart = btnHeart;
    this.btnPlayerActionNowPlayer = btnPlayerActionNowPlayer;
    this.btnSkipBackward = btnSkipBackward;
    this.btnSkipForward = btnSkipForward;
    this.onboardingSkipStations = onboardingSkipStations;
    this.rcStationsSkip = rcStationsSkip;
    this.seekBarNowPlaying = seekBarNowPlaying;
    this.tbNowPlaying = tbNowPlaying;
    this.txtCurrentTimeNowPlaying = txtCurrentTimeNowPlaying;
    this.txtDescriptionMediaNowPlaying = txtDescriptionMediaNowPlaying;
    this.txtRemainingTimeNowPlaying = txtRemainingTimeNowPlaying;
    this.txtRetryCountStatePlayerNowPlaying = txtRetryCountStatePlayerNowPlaying;
    this.txtStatePlayerNowPlaying = txtStatePlayerNowPlaying;
    this.txtSubTitleNowPlaying = txtSubTitleNowPlaying;
    this.txtTitleNowPlaying = txtTitleNowPlaying;
    this.viewCardPositionFake = viewCardPositionFake;
    this.waveAnimationNowPlaying = waveAnimationNowPlaying;
  }

  public NowPlayingViewState getViewState() {
    return this.mViewState;
  }

  public SeekBarViewState getSeekBarViewState() {
    return this.mSeekBarViewState;
  }

  public OnboardingViewState getOnboardingSkipStationsViewState() {
    return this.mOnboardingSkipStationsViewState;
  }

  /**
   * Setters are abstract and implemented by the concrete subclass; each one accepts null.
   */
  public abstract void setViewState(@Nullable NowPlayingViewState viewState);

  public abstract void setSeekBarViewState(@Nullable SeekBarViewState seekBarViewState);

  public abstract void setOnboardingSkipStationsViewState(
      @Nullable OnboardingViewState onboardingSkipStationsViewState);

  @NonNull
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_now_playing into parent, attaching the root when
    // attachToParent is true, and returns the binding the library created for that layout.
    return ViewDataBinding.<ActivityNowPlayingBinding>inflateInternal(inflater, R.layout.activity_now_playing, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed on, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNowPlayingBinding>inflateInternal(inflater, R.layout.activity_now_playing, null, false, component);
  }

  public static ActivityNowPlayingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_now_playing; this overload uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this class for
    // R.layout.activity_now_playing.
    return (ActivityNowPlayingBinding)bind(component, view, R.layout.activity_now_playing);
  }
}
