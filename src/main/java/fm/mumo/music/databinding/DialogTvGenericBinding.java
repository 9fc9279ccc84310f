/*
 * Wraps the inflated dialog_tv_generic layout so callers reach its two buttons, icon and message
 * as typed fields instead of looking them up by id. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each child once and throws if any is absent. The binding
 * only holds these references and keeps no other state. The root must be a LinearLayout, and it
 * also serves as errorLayout.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class DialogTvGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * exists.
   */
  private DialogTvGenericBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout errorLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView message,
      @NonNull AppCompatButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorLayout = errorLayout;
    this.icon = icon;
    this.message = message;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTvGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTvGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent build the root's layout params.
    // Attaching happens separately below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_tv_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTvGenericBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = (AppCompatButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // errorLayout is the root itself, cast rather than looked up. If the root is not a
      // LinearLayout, binding fails with ClassCastException, not with the missing-id exception.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = (AppCompatButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogTvGenericBinding((LinearLayout) rootView, cancelButton, errorLayout, icon,
          message, okButton);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    // For example, it names the icon id when cancel_button resolved but icon did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
