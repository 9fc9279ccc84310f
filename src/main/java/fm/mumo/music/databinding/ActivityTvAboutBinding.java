/*
 * Wraps the activity_tv_about layout in an object holding typed references to its root and six
 * child views. Both inflate methods build the view tree and end in bind, which can also be called
 * on a tree inflated elsewhere. bind looks each child up by id in a fixed order and constructs the
 * object only when every lookup succeeds. The first id not found is reported through a
 * NullPointerException. All fields are final and set once, so a binding always describes the tree
 * it was built from.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, so a layout with a different top element fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView headerAbout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatButton signinButton;

  @NonNull
  public final AppCompatTextView termsText;

  private ActivityTvAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView headerAbout,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView mumoSiteText,
      @NonNull AppCompatButton signinButton, @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerAbout = headerAbout;
    this.logo = logo;
    this.mumoSiteText = mumoSiteText;
    this.signinButton = signinButton;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while
    // still returning the layout's own root instead of parent, which is what bind needs. Attaching
    // is then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_about;
      AppCompatTextView headerAbout = rootView.findViewById(id);
      if (headerAbout == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.signin_button;
      AppCompatButton signinButton = rootView.findViewById(id);
      if (signinButton == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      return new ActivityTvAboutBinding((ConstraintLayout) rootView, backButton, headerAbout, logo,
          mumoSiteText, signinButton, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
