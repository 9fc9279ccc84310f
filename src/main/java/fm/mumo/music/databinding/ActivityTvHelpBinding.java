/*
 * Binds the activity_tv_help layout: a ConstraintLayout root holding two images and four texts,
 * exposed as public final fields. Callers inflate through either inflate method or pass an
 * existing tree to bind. Both routes end in the same six id lookups, and only a tree containing
 * all six yields a binding.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments must follow the order bind passes them. The four AppCompatTextView parameters share
   * a type, so swapping two would still compile but store the wrong views.
   */
  private ActivityTvHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView msgText,
      @NonNull AppCompatTextView mumoSiteText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailText = emailText;
    this.logo = logo;
    this.msgText = msgText;
    this.mumoSiteText = mumoSiteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_help, parent, false);
    if (attachToParent) {
      // addView(View) keeps the layout params inflate already built from parent and places the
      // root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first failure, so when several views are absent
    // only the earliest is named. With both logo and title_text missing, the exception reports
    // logo.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msg_text;
      AppCompatTextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what the constructor's
      // @NonNull parameters rely on.
      return new ActivityTvHelpBinding((ConstraintLayout) rootView, backButton, emailText, logo,
          msgText, mumoSiteText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
