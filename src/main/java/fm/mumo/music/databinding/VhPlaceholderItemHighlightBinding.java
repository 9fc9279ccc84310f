/*
 * Wraps the vh_placeholder_item_highlight layout, whose root must be a CardView, so callers get a
 * typed root. Both inflate overloads end in bind, which only checks for null and casts. No child
 * views are looked up, so getRoot is all the binding exposes.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class VhPlaceholderItemHighlightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private VhPlaceholderItemHighlightBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPlaceholderItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPlaceholderItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params, while
    // attaching is left to the addView below. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.vh_placeholder_item_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPlaceholderItemHighlightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CardView.
    return new VhPlaceholderItemHighlightBinding((CardView) rootView);
  }
}
