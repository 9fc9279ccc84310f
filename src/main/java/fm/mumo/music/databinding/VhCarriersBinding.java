/*
 * View binding for the vh_carriers layout, whose FrameLayout root is also exposed as carrierFrame
 * and which contains one carrier_image ImageView. Both inflate overloads inflate without attaching
 * and then add the root to parent themselves when asked. They hand the view to bind, which finds
 * the image or throws a NullPointerException naming the missing resource.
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

public final class VhCarriersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carrierFrame;

  @NonNull
  public final ImageView carrierImage;

  private VhCarriersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout carrierFrame,
      @NonNull ImageView carrierImage) {
    this.rootView = rootView;
    this.carrierFrame = carrierFrame;
    this.carrierImage = carrierImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCarriersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCarriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent.
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vh_carriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCarriersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as carrierFrame, so getRoot and carrierFrame return the same object. A
      // root that is not a FrameLayout fails this cast.
      FrameLayout carrierFrame = (FrameLayout) rootView;

      id = R.id.carrier_image;
      ImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      return new VhCarriersBinding((FrameLayout) rootView, carrierFrame, carrierImage);
    }
    // This is reached only through the break above, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
