/*
 * Binds the four required views of the activity_sign_in layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up each id in turn and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnSignIn;

  @NonNull
  public final AppCompatTextView btnTermsOfUseSingIn;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView txtBtnConfirmAuthPhoneNumber;

  /**
   * Private, so a binding is only obtained through bind or inflate, which guarantee non-null
   * arguments.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnSignIn,
      @NonNull AppCompatTextView btnTermsOfUseSingIn, @NonNull AppCompatImageView logo,
      @NonNull TextView txtBtnConfirmAuthPhoneNumber) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnTermsOfUseSingIn = btnTermsOfUseSingIn;
    this.logo = logo;
    this.txtBtnConfirmAuthPhoneNumber = txtBtnConfirmAuthPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; attaching is done below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the id of the missing view for the error
    // message after this block.
    missingId: {
      id = R.id.btn_sign_in;
      CardView btnSignIn = (CardView) rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_use_sing_in;
      AppCompatTextView btnTermsOfUseSingIn = (AppCompatTextView) rootView.findViewById(id);
      if (btnTermsOfUseSingIn == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This id also appears in the re-auth layout; each binding searches only its own tree, so
      // the two never mix.
      id = R.id.txt_btn_confirm_auth_phone_number;
      TextView txtBtnConfirmAuthPhoneNumber = (TextView) rootView.findViewById(id);
      if (txtBtnConfirmAuthPhoneNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnSignIn, btnTermsOfUseSingIn,
          logo, txtBtnConfirmAuthPhoneNumber);
    }
    // Example: a missing logo leaves id as R.id.logo, and the message ends with its name, of the
    // form package:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
