/*
 * Inflates activity_tv_splash, or binds an existing view tree, and exposes the root
 * ConstraintLayout, two buttons and an image as final fields. inflate always goes through bind,
 * which resolves the three children in a fixed order. It throws a NullPointerException that names
 * the first one missing, and otherwise calls the private constructor.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aboutButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logo;

  private ActivityTvSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton aboutButton, @NonNull AppCompatButton loginButton,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.loginButton = loginButton;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not in the inflater, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Only a break from a failed lookup reaches the error path after this block; a full pass
    // returns inside it.
    missingId: {
      id = R.id.about_button;
      AppCompatButton aboutButton = rootView.findViewById(id);
      if (aboutButton == null) {
        break missingId;
      }

      // Example: if login_button is missing, about_button was found, id is left at
      // R.id.login_button, and the logo lookup is skipped.
      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityTvSplashBinding((ConstraintLayout) rootView, aboutButton, loginButton,
          logo);
    }
    // The failing numeric id is converted to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
