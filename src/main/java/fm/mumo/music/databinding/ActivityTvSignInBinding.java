/*
 * Inflates activity_tv_sign_in, or binds an existing view tree, and exposes the root
 * ConstraintLayout and six child views as final fields. Two of those fields are
 * SignInOptionsCardView instances. inflate always goes through bind, which looks up each child by
 * id in a fixed order and builds the binding only when all six are found. The first missing id is
 * turned into a NullPointerException that carries its resource name.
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
import fm.mumo.music.android.screens.tv.auth.SignInOptionsCardView;

public final class ActivityTvSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final SignInOptionsCardView cardLoginWithCarrier;

  @NonNull
  public final SignInOptionsCardView cardLoginWithMumo;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Private, so every instance comes from bind with all six children already resolved.
   */
  private ActivityTvSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull SignInOptionsCardView cardLoginWithCarrier,
      @NonNull SignInOptionsCardView cardLoginWithMumo, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView mumoSiteText, @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardLoginWithCarrier = cardLoginWithCarrier;
    this.cardLoginWithMumo = cardLoginWithMumo;
    this.logo = logo;
    this.mumoSiteText = mumoSiteText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; the addView below does
    // that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Reaching the statements after this block is possible only through a break, so they run just
    // when some lookup returned null.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_login_with_carrier;
      // The layout must use SignInOptionsCardView, or a subclass of it, for this id. Any other
      // view class under this id throws ClassCastException on assignment, not the missing-view
      // exception.
      SignInOptionsCardView cardLoginWithCarrier = rootView.findViewById(id);
      if (cardLoginWithCarrier == null) {
        break missingId;
      }

      id = R.id.card_login_with_mumo;
      // Example: if card_login_with_mumo is absent, back_button and card_login_with_carrier were
      // found, id is left at R.id.card_login_with_mumo, and logo and the later views are never
      // looked up.
      SignInOptionsCardView cardLoginWithMumo = rootView.findViewById(id);
      if (cardLoginWithMumo == null) {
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

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityTvSignInBinding((ConstraintLayout) rootView, backButton,
          cardLoginWithCarrier, cardLoginWithMumo, logo, mumoSiteText, termsText);
    }
    // The missing id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
