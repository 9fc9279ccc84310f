/*
 * Binds the vh_station layout: a FrameLayout root with heart and play icons, a station image
 * inside its own FrameLayout, and name and description texts. inflate builds the tree and always
 * passes it to bind. bind looks up six children in a fixed order and stops at the first one not
 * found, throwing a NullPointerException with that id's resource name. stationFrame is the root
 * itself, so it and getRoot return the same view.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class VhStationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final AppCompatTextView stationDescriptionText;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a findViewById lookup.
   */
  @NonNull
  public final FrameLayout stationFrame;

  @NonNull
  public final ImageView stationImage;

  @NonNull
  public final FrameLayout stationImageFrame;

  @NonNull
  public final AppCompatTextView stationNameText;

  private VhStationBinding(@NonNull FrameLayout rootView, @NonNull ImageView heartImage,
      @NonNull ImageView playImage, @NonNull AppCompatTextView stationDescriptionText,
      @NonNull FrameLayout stationFrame, @NonNull ImageView stationImage,
      @NonNull FrameLayout stationImageFrame, @NonNull AppCompatTextView stationNameText) {
    this.rootView = rootView;
    this.heartImage = heartImage;
    this.playImage = playImage;
    this.stationDescriptionText = stationDescriptionText;
    this.stationFrame = stationFrame;
    this.stationImage = stationImage;
    this.stationImageFrame = stationImageFrame;
    this.stationNameText = stationNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses parent only for layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vh_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStationBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming that
    // exact view. If two views are missing, only the first in this order is reported: with
    // heart_image and play_image both absent, the message names heart_image.
    missingId: {
      id = R.id.heart_image;
      ImageView heartImage = rootView.findViewById(id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.station_description_text;
      AppCompatTextView stationDescriptionText = rootView.findViewById(id);
      if (stationDescriptionText == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. The cast throws ClassCastException if the
      // root is not a FrameLayout, and it does so before the later lookups run.
      FrameLayout stationFrame = (FrameLayout) rootView;

      id = R.id.station_image;
      ImageView stationImage = rootView.findViewById(id);
      if (stationImage == null) {
        break missingId;
      }

      id = R.id.station_image_frame;
      FrameLayout stationImageFrame = rootView.findViewById(id);
      if (stationImageFrame == null) {
        break missingId;
      }

      id = R.id.station_name_text;
      AppCompatTextView stationNameText = rootView.findViewById(id);
      if (stationNameText == null) {
        break missingId;
      }

      return new VhStationBinding((FrameLayout) rootView, heartImage, playImage,
          stationDescriptionText, stationFrame, stationImage, stationImageFrame, stationNameText);
    }
    // Reached only through a break; the message gets a name such as
    // fm.mumo.music:id/station_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
