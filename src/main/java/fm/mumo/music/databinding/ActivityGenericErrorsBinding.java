/*
 * Binds the views of the generic error screen from activity_generic_errors, with the same inflate
 * and bind entry points as the other view bindings. bind treats the root LinearLayout itself as
 * the error container. It then looks up the header, image, message and OK button by id, throwing
 * with the name of the first id that is missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityGenericErrorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorFragment;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatButton okButton;

  private ActivityGenericErrorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorFragment, @NonNull TextView errorHeader,
      @NonNull ImageView errorImage, @NonNull TextView errorMessage,
      @NonNull AppCompatButton okButton) {
    this.rootView = rootView;
    this.errorFragment = errorFragment;
    this.errorHeader = errorHeader;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so that inflate
    // returns the layout root rather than the parent and one bind path serves both cases.
    View root = inflater.inflate(R.layout.activity_generic_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericErrorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // No lookup is needed here, so this step can never trigger the missing-view exit; the cast
      // throws if the root is not a LinearLayout.
      LinearLayout errorFragment = (LinearLayout) rootView;

      id = R.id.error_header;
      TextView errorHeader = rootView.findViewById(id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new ActivityGenericErrorsBinding((LinearLayout) rootView, errorFragment, errorHeader,
          errorImage, errorMessage, okButton);
    }
    // id holds the lookup that failed, for example R.id.ok_button when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
