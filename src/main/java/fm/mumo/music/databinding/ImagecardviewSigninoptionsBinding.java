/*
 * Binds imagecardview_signinoptions by inflating its views straight into a given parent, which
 * then acts as the binding's root. bind searches that root by id for a frame layout, a main image
 * and a title text. It throws, naming the first one it cannot find. Unlike the other bindings
 * here, rootView is a plain View.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ImagecardviewSigninoptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView titleText;

  private ImagecardviewSigninoptionsBinding(@NonNull View rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView mainImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mainImage = mainImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagecardviewSigninoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added directly into it, and no overload works
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent. So parent, not the inflated
    // view, is what bind searches and stores as root.
    inflater.inflate(R.layout.imagecardview_signinoptions, parent);
    return bind(parent);
  }

  @NonNull
  public static ImagecardviewSigninoptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new ImagecardviewSigninoptionsBinding(rootView, frameLayout, mainImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
