/*
 * Binds the view_tv_mini_player layout by inflating it directly into a required parent, which then
 * acts as the binding's root. inflate attaches the layout and binds on the parent. bind finds ten
 * child views in a fixed order and throws a NullPointerException with the resource name of the
 * first id it cannot find. getRoot returns the view bind was given, with no cast. Several ids are
 * shared with view_mini_player but are read as other types here: station_art_content, for one,
 * must be a CardView.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.widgets.CheckableButton;
import fm.mumo.music.android.screens.widgets.WaveAnimationView;

public final class ViewTvMiniPlayerBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, since the layout's views are added into it rather
   * than forming a separate root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView musicTitleText;

  @NonNull
  public final CheckableButton playStopButton;

  @NonNull
  public final CardView stationArtContent;

  @NonNull
  public final ImageView stationArtImage;

  @NonNull
  public final AppCompatTextView stationNameText;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final WaveAnimationView waveAnimation;

  @NonNull
  public final AppCompatTextView youAreListeningLabel;

  private ViewTvMiniPlayerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView musicTitleText, @NonNull CheckableButton playStopButton,
      @NonNull CardView stationArtContent, @NonNull ImageView stationArtImage,
      @NonNull AppCompatTextView stationNameText, @NonNull LinearLayout textContent,
      @NonNull WaveAnimationView waveAnimation, @NonNull AppCompatTextView youAreListeningLabel) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.logoImage = logoImage;
    this.musicTitleText = musicTitleText;
    this.playStopButton = playStopButton;
    this.stationArtContent = stationArtContent;
    this.stationArtImage = stationArtImage;
    this.stationNameText = stationNameText;
    this.textContent = textContent;
    this.waveAnimation = waveAnimation;
    this.youAreListeningLabel = youAreListeningLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the views to parent. Its return value
    // is not needed, because bind searches parent.
    inflater.inflate(R.layout.view_tv_mini_player, parent);
    // Binding on parent means every id below is searched across the whole parent subtree.
    return bind(parent);
  }

  @NonNull
  public static ViewTvMiniPlayerBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each step records its id before the lookup, so the first null result breaks out with id
    // naming that view. If logo_image and text_content are both missing, the message reports
    // logo_image.
    missingId: {
      id = R.id.info_container;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.music_title_text;
      AppCompatTextView musicTitleText = rootView.findViewById(id);
      if (musicTitleText == null) {
        break missingId;
      }

      id = R.id.play_stop_button;
      CheckableButton playStopButton = rootView.findViewById(id);
      if (playStopButton == null) {
        break missingId;
      }

      id = R.id.station_art_content;
      // Unlike in view_mini_player, station_art_content must be a CardView here. Any other type
      // throws ClassCastException on assignment rather than reaching the null check.
      CardView stationArtContent = rootView.findViewById(id);
      if (stationArtContent == null) {
        break missingId;
      }

      id = R.id.station_art_image;
      ImageView stationArtImage = rootView.findViewById(id);
      if (stationArtImage == null) {
        break missingId;
      }

      id = R.id.station_name_text;
      AppCompatTextView stationNameText = rootView.findViewById(id);
      if (stationNameText == null) {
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

      id = R.id.you_are_listening_label;
      AppCompatTextView youAreListeningLabel = rootView.findViewById(id);
      if (youAreListeningLabel == null) {
        break missingId;
      }

      // rootView goes in uncast, so getRoot returns exactly the view given to bind.
      return new ViewTvMiniPlayerBinding(rootView, infoContainer, logoImage, musicTitleText,
          playStopButton, stationArtContent, stationArtImage, stationNameText, textContent,
          waveAnimation, youAreListeningLabel);
    }
    // getResourceName yields a name such as fm.mumo.music:id/wave_animation for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
