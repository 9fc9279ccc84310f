/*
 * Binds the vh_tv_station layout: a CardView root holding title and description texts, a main
 * image, a playing indicator, an info LinearLayout and an inner CardView with id frame_layout.
 * inflate builds the tree and passes it to bind. bind fills cardview from the root, then finds six
 * children in order, throwing a NullPointerException with the resource name of the first one
 * missing. cardview and getRoot return the same object.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class VhTvStationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root view itself, set in bind by a cast rather than by a lookup.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from the child with id frame_layout, which must be a CardView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final LinearLayout infoField;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView playingIndicator;

  @NonNull
  public final TextView titleText;

  private VhTvStationBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull TextView descriptionText, @NonNull CardView frameLayout,
      @NonNull LinearLayout infoField, @NonNull ImageView mainImage,
      @NonNull ImageView playingIndicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.descriptionText = descriptionText;
    this.frameLayout = frameLayout;
    this.infoField = infoField;
    this.mainImage = mainImage;
    this.playingIndicator = playingIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTvStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTvStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives only layout params here; the addView below does any attaching, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.vh_tv_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTvStationBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any child is looked up.
      CardView cardview = (CardView) rootView;

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      CardView frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.info_field;
      LinearLayout infoField = rootView.findViewById(id);
      if (infoField == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.playing_indicator;
      ImageView playingIndicator = rootView.findViewById(id);
      if (playingIndicator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new VhTvStationBinding((CardView) rootView, cardview, descriptionText, frameLayout,
          infoField, mainImage, playingIndicator, titleText);
    }
    // Reached only through a break. id then holds the lookup that returned null: for example
    // playing_indicator, when the four views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
