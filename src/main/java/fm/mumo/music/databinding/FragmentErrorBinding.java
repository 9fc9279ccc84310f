/*
 * Gives typed access to the fragment_error screen: an image, a message text and a try-again view,
 * all resolved from one LinearLayout root. Callers inflate through either inflate overload or bind
 * an existing view, and both paths end in bind. bind looks up the three children in order and
 * throws, naming the first missing id. The binding stores only these references.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView tryAgainButton;

  private FragmentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView errorImage, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView tryAgainButton) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.messageText = messageText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: there is no parent to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that it is returned rather than the parent.
    // addView below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.error_image;
      AppCompatImageView errorImage = (AppCompatImageView) rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = (AppCompatTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      // tryAgainButton is typed as AppCompatTextView, so the layout's view with this id must be an
      // AppCompatTextView or a subclass, or the cast fails.
      AppCompatTextView tryAgainButton = (AppCompatTextView) rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new FragmentErrorBinding((LinearLayout) rootView, errorImage, messageText,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
