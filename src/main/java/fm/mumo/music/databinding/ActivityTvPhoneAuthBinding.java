/*
 * Binds the activity_tv_phone_auth layout, whose root is itself the ViewAnimator. Unlike the other
 * bindings, bind here does no child lookups, and the root and viewAnimator fields refer to the
 * same object.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvPhoneAuthBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ViewAnimator viewAnimator;

  private ActivityTvPhoneAuthBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPhoneAuthBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a null argument an
    // exception naming the parameter instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root of any other type fails here with ClassCastException.
    ViewAnimator viewAnimator = (ViewAnimator) rootView;

    return new ActivityTvPhoneAuthBinding((ViewAnimator) rootView, viewAnimator);
  }
}
