/*
 * View binding for the vh_carriers_search layout: a CardView root holding two image views,
 * carrier_image and right. inflate inflates the layout unattached, adds the root to parent when
 * asked, and passes it to bind. bind looks up each child in turn and stops at the first one
 * missing.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class VhCarriersSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView carrierImage;

  @NonNull
  public final AppCompatImageView right;

  private VhCarriersSearchBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView carrierImage, @NonNull AppCompatImageView right) {
    this.rootView = rootView;
    this.carrierImage = carrierImage;
    this.right = right;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCarriersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCarriersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself, which bind then casts to CardView.
    View root = inflater.inflate(R.layout.vh_carriers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCarriersSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path names exactly the view that was not
      // found. For example, if carrier_image exists but right does not, the message names right.
      id = R.id.carrier_image;
      AppCompatImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a CardView throws
      // ClassCastException.
      return new VhCarriersSearchBinding((CardView) rootView, carrierImage, right);
    }
    // The message is built from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
