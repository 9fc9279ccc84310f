/*
 * Binds the fragment_loading layout: a LinearLayout root holding a ProgressBar, exposed as
 * errorImage, and a message text. The inflate overloads produce the root view and delegate to
 * bind. bind finds both children by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ProgressBar found under R.id.error_image; bind casts that view to ProgressBar, so
   * the layout must use one there.
   */
  @NonNull
  public final ProgressBar errorImage;

  @NonNull
  public final AppCompatTextView messageText;

  private FragmentLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar errorImage,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.error_image;
      ProgressBar errorImage = (ProgressBar) rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = (AppCompatTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Runs only after both lookups succeeded. Casting the root to LinearLayout fails with
      // ClassCastException if the layout's top view is another type.
      return new FragmentLoadingBinding((LinearLayout) rootView, errorImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
