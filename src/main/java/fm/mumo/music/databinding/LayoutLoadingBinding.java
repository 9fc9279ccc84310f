package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Loading
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView errorImage, @NonNull AppCompatTextView messageText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding without a parent and attachToRoot = false
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @return A binding without a parent
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding with a parent and attachToRoot
   * <br><strong>Note:</strong> If attachToRoot == true then parent is mutated
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @param attachToParent Wrap the inflated view in 'parent'?
   * @return A binding with a parent and attachToRoot
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is manual, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate a Binding from an already inflated View
   *
   * @param rootView required root view to bind from
   * @return A bind of the current View
   */
  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {

    int missingId;
    missing: {
      // The lookup order is error_image, message_text, progress_bar. The first absent one is the
      // only ID named in the exception.
      AppCompatImageView errorImage = (AppCompatImageView) rootView.findViewById(R.id.error_image);
      if (errorImage == null) {
        missingId = R.id.error_image;
        break missing;
      }

      // Must be an AppCompatTextView, not just any TextView, or the cast throws.
      AppCompatTextView messageText = (AppCompatTextView) rootView.findViewById(R.id.message_text);
      if (messageText == null) {
        missingId = R.id.message_text;
        break missing;
      }

      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        missingId = R.id.progress_bar;
        break missing;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutLoadingBinding((LinearLayout) rootView, errorImage, messageText,
          progressBar);
    }
    // The exception carries the resource name of the missing ID, for example
    // "fm.mumo.music:id/progress_bar".
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
