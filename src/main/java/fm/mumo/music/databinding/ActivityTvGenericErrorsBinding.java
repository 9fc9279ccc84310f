/*
 * Gives typed access to the activity_tv_generic_errors layout: its ConstraintLayout root, an
 * image, a message text and a LinearLayout. inflate creates the tree and passes it to bind, the
 * only caller of the private constructor, which resolves each child by id and stops at the first
 * one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvGenericErrorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final LinearLayout okLayout;

  private ActivityTvGenericErrorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView errorImage, @NonNull AppCompatTextView errorMessage,
      @NonNull LinearLayout okLayout) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.okLayout = okLayout;
  }

  /**
   * Returns the same object bind received, declared as ConstraintLayout rather than the plain View
   * the ViewBinding interface promises.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvGenericErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root element,
    // since there is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvGenericErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_generic_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvGenericErrorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_image;
      // findViewById takes its return type from this assignment, so a view with this id that is
      // not an AppCompatImageView throws ClassCastException here instead of reaching the null
      // check.
      AppCompatImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ok_layout;
      LinearLayout okLayout = rootView.findViewById(id);
      if (okLayout == null) {
        break missingId;
      }

      return new ActivityTvGenericErrorsBinding((ConstraintLayout) rootView, errorImage,
          errorMessage, okLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
