/*
 * Binds the view_mini_player layout by inflating it straight into a required parent, which then
 * serves as the binding's root. inflate attaches the layout and binds on the parent. bind looks up
 * nine children in a fixed order and throws a NullPointerException naming the first id not found.
 * The root is kept as a plain View without a cast, so bind works on any view that contains these
 * ids, and getRoot returns that same view.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.widgets.CheckableButton;
import fm.mumo.music.android.screens.widgets.WaveAnimationView;

public final class ViewMiniPlayerBinding implements ViewBinding {
  /**
   * The view bind was called on; after inflate this is the parent passed in, not a view from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView musicName;

  @NonNull
  public final CheckableButton playStopButton;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final FrameLayout stationArtContent;

  @NonNull
  public final AppCompatImageView stationArtImage;

  @NonNull
  public final AppCompatTextView stationName;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final WaveAnimationView waveAnimation;

  private ViewMiniPlayerBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView musicName, @NonNull CheckableButton playStopButton,
      @NonNull AppCompatImageView reloadButton, @NonNull FrameLayout stationArtContent,
      @NonNull AppCompatImageView stationArtImage, @NonNull AppCompatTextView stationName,
      @NonNull LinearLayout textContent, @NonNull WaveAnimationView waveAnimation) {
    this.rootView = rootView;
    this.container = container;
    this.musicName = musicName;
    this.playStopButton = playStopButton;
    this.reloadButton = reloadButton;
    this.stationArtContent = stationArtContent;
    this.stationArtImage = stationArtImage;
    this.stationName = stationName;
    this.textContent = textContent;
    this.waveAnimation = waveAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", before the
    // inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is ignored
    // because bind searches from parent, which now holds them.
    inflater.inflate(R.layout.view_mini_player, parent);
    // bind searches all of parent's descendants, so each required id only needs to be present
    // somewhere under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewMiniPlayerBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // reload_button and wave_animation absent, the message names reload_button.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.music_name;
      AppCompatTextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.play_stop_button;
      CheckableButton playStopButton = rootView.findViewById(id);
      if (playStopButton == null) {
        break missingId;
      }

      id = R.id.reload_button;
      AppCompatImageView reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.station_art_content;
      // findViewById is generic, so a view under station_art_content that is not a FrameLayout
      // throws ClassCastException here instead of taking the null path.
      FrameLayout stationArtContent = rootView.findViewById(id);
      if (stationArtContent == null) {
        break missingId;
      }

      id = R.id.station_art_image;
      AppCompatImageView stationArtImage = rootView.findViewById(id);
      if (stationArtImage == null) {
        break missingId;
      }

      id = R.id.station_name;
      AppCompatTextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.text_content;
      LinearLayout textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.wave_animation;
      WaveAnimationView waveAnimation = rootView.findViewById(id);
      if (waveAnimation == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, unlike the CardView, FrameLayout and
      // LinearLayout roots of the other bindings.
      return new ViewMiniPlayerBinding(rootView, container, musicName, playStopButton, reloadButton,
          stationArtContent, stationArtImage, stationName, textContent, waveAnimation);
    }
    // Only reached via a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
