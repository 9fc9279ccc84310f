/*
 * Binds imagecardview_carriers: a FrameLayout root, also exposed as cardview, containing a frame
 * layout and a main image. Inflation yields the root. bind casts it, finds the two children by id
 * in order and throws, naming the first missing one. The binding keeps only these references.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ImagecardviewCarriersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root and never looks it up.
   */
  @NonNull
  public final FrameLayout cardview;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView mainImage;

  private ImagecardviewCarriersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardview, @NonNull FrameLayout frameLayout,
      @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.frameLayout = frameLayout;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagecardviewCarriersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagecardviewCarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.imagecardview_carriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagecardviewCarriersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is checked.
      FrameLayout cardview = (FrameLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = (ImageView) rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      return new ImagecardviewCarriersBinding((FrameLayout) rootView, cardview, frameLayout,
          mainImage);
    }
    // id holds the lookup that failed; for example, main_image when frame_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
