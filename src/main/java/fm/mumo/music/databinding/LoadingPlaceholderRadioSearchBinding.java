/*
 * Wraps the root of loading_placeholder_radio_search: both inflate overloads end in bind, which
 * checks and casts the view, and getRoot returns that same instance.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * View binding for the loading_placeholder_radio_search layout. It holds only the root, since no child
 * views are looked up.
 */
public final class LoadingPlaceholderRadioSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingPlaceholderRadioSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPlaceholderRadioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPlaceholderRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies the root's layout params here, while attaching waits for
    // addView below.
    View root = inflater.inflate(R.layout.loading_placeholder_radio_search, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPlaceholderRadioSearchBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LoadingPlaceholderRadioSearchBinding((LinearLayout) rootView);
  }
}
