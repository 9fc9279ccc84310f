/*
 * Holds typed references to the views of the activity_re_auth layout, so callers read fields
 * instead of looking views up by id. Either inflate method builds the view tree and passes its
 * root to bind. bind finds each required id under that root, wraps the included phone-number card
 * in its own LayoutCardPhoneNumberAuthBinding, and calls the private constructor only after all
 * thirteen lookups succeed. The first id that is not found stops binding with a
 * NullPointerException naming that id, so a caller gets either a complete binding or none.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fm.mumo.music.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the tree it
 * was bound to; a freshly inflated layout needs a new binding from bind or inflate.
 */
public final class ActivityReAuthBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type from View to
   * ConstraintLayout for callers of this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnConfirmReAuth;

  @NonNull
  public final AppCompatTextView btnLogoutReAuth;

  @NonNull
  public final TextInputEditText edtInputUserNameReAuth;

  @NonNull
  public final TextInputEditText edtInputUserPasswordReAuth;

  @NonNull
  public final FrameLayout frameCardPhoneNumberReauthorize;

  @NonNull
  public final AppCompatImageView imgBrandReAuth;

  /**
   * Not a view itself but the nested binding for the included card; the card's own views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberAuthorization;

  @NonNull
  public final ProgressBar progressBarLoadingReAuth;

  @NonNull
  public final TextView txtBtnConfirmAuthPhoneNumber;

  @NonNull
  public final TextInputLayout txtInputUserNameReAuth;

  @NonNull
  public final TextInputLayout txtInputUserPasswordReAuth;

  @NonNull
  public final TextView txtLabelBodyReauthorizeYourCount;

  @NonNull
  public final TextView txtLabelWeNeedReauthorizeYourCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores them without further checks.
   */
  private ActivityReAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnConfirmReAuth, @NonNull AppCompatTextView btnLogoutReAuth,
      @NonNull TextInputEditText edtInputUserNameReAuth,
      @NonNull TextInputEditText edtInputUserPasswordReAuth,
      @NonNull FrameLayout frameCardPhoneNumberReauthorize,
      @NonNull AppCompatImageView imgBrandReAuth,
      @NonNull LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberAuthorization,
      @NonNull ProgressBar progressBarLoadingReAuth, @NonNull TextView txtBtnConfirmAuthPhoneNumber,
      @NonNull TextInputLayout txtInputUserNameReAuth,
      @NonNull TextInputLayout txtInputUserPasswordReAuth,
      @NonNull TextView txtLabelBodyReauthorizeYourCount,
      @NonNull TextView txtLabelWeNeedReauthorizeYourCount) {
    this.rootView = rootView;
    this.btnConfirmReAuth = btnConfirmReAuth;
    this.btnLogoutReAuth = btnLogoutReAuth;
    this.edtInputUserNameReAuth = edtInputUserNameReAuth;
    this.edtInputUserPasswordReAuth = edtInputUserPasswordReAuth;
    this.frameCardPhoneNumberReauthorize = frameCardPhoneNumberReauthorize;
    this.imgBrandReAuth = imgBrandReAuth;
    this.includeCardPhoneNumberAuthorization = includeCardPhoneNumberAuthorization;
    this.progressBarLoadingReAuth = progressBarLoadingReAuth;
    this.txtBtnConfirmAuthPhoneNumber = txtBtnConfirmAuthPhoneNumber;
    this.txtInputUserNameReAuth = txtInputUserNameReAuth;
    this.txtInputUserPasswordReAuth = txtInputUserPasswordReAuth;
    this.txtLabelBodyReauthorizeYourCount = txtLabelBodyReauthorizeYourCount;
    this.txtLabelWeNeedReauthorizeYourCount = txtLabelWeNeedReauthorizeYourCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater creates no LayoutParams for the root and its
   * layout_width and layout_height stay unused until some container assigns params.
   */
  @NonNull
  public static ActivityReAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the layout root and bind would search the wrong view; a non-null parent is still
    // passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_re_auth, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReAuthBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, id still holds the resource id that was
    // not found.
    int id;
    // A break jumps to the error path after this block; reaching the return inside it means every
    // view was found. The label and the String declared below share a name without clashing
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.btn_confirm_re_auth;
      // findViewById searches rootView and all its descendants; if the id belongs to a view of
      // another type, the cast throws ClassCastException rather than the missing-view error.
      CardView btnConfirmReAuth = (CardView) rootView.findViewById(id);
      if (btnConfirmReAuth == null) {
        break missingId;
      }

      id = R.id.btn_logout_re_auth;
      AppCompatTextView btnLogoutReAuth = (AppCompatTextView) rootView.findViewById(id);
      if (btnLogoutReAuth == null) {
        break missingId;
      }

      id = R.id.edt_input_user_name_re_auth;
      TextInputEditText edtInputUserNameReAuth = (TextInputEditText) rootView.findViewById(id);
      if (edtInputUserNameReAuth == null) {
        break missingId;
      }

      id = R.id.edt_input_user_password_re_auth;
      TextInputEditText edtInputUserPasswordReAuth = (TextInputEditText) rootView.findViewById(id);
      if (edtInputUserPasswordReAuth == null) {
        break missingId;
      }

      id = R.id.frame_card_phone_number_reauthorize;
      FrameLayout frameCardPhoneNumberReauthorize = (FrameLayout) rootView.findViewById(id);
      if (frameCardPhoneNumberReauthorize == null) {
        break missingId;
      }

      id = R.id.img_brand_re_auth;
      AppCompatImageView imgBrandReAuth = (AppCompatImageView) rootView.findViewById(id);
      if (imgBrandReAuth == null) {
        break missingId;
      }

      id = R.id.include_card_phone_number_authorization;
      // Kept as a plain View because only its subtree matters: it goes straight to the nested
      // binding's bind.
      View includeCardPhoneNumberAuthorization = rootView.findViewById(id);
      if (includeCardPhoneNumberAuthorization == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence; if a later id is missing, this nested binding
      // is dropped together with the other partial results.
      LayoutCardPhoneNumberAuthBinding binding_includeCardPhoneNumberAuthorization = LayoutCardPhoneNumberAuthBinding.bind(includeCardPhoneNumberAuthorization);

      id = R.id.progress_bar_loading_re_auth;
      ProgressBar progressBarLoadingReAuth = (ProgressBar) rootView.findViewById(id);
      if (progressBarLoadingReAuth == null) {
        break missingId;
      }

      id = R.id.txt_btn_confirm_auth_phone_number;
      TextView txtBtnConfirmAuthPhoneNumber = (TextView) rootView.findViewById(id);
      if (txtBtnConfirmAuthPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_input_user_name_re_auth;
      TextInputLayout txtInputUserNameReAuth = (TextInputLayout) rootView.findViewById(id);
      if (txtInputUserNameReAuth == null) {
        break missingId;
      }

      id = R.id.txt_input_user_password_re_auth;
      TextInputLayout txtInputUserPasswordReAuth = (TextInputLayout) rootView.findViewById(id);
      if (txtInputUserPasswordReAuth == null) {
        break missingId;
      }

      id = R.id.txt_label_body_reauthorize_your_count;
      TextView txtLabelBodyReauthorizeYourCount = (TextView) rootView.findViewById(id);
      if (txtLabelBodyReauthorizeYourCount == null) {
        break missingId;
      }

      id = R.id.txt_label_we_need_reauthorize_your_count;
      TextView txtLabelWeNeedReauthorizeYourCount = (TextView) rootView.findViewById(id);
      if (txtLabelWeNeedReauthorizeYourCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityReAuthBinding((ConstraintLayout) rootView, btnConfirmReAuth,
          btnLogoutReAuth, edtInputUserNameReAuth, edtInputUserPasswordReAuth,
          frameCardPhoneNumberReauthorize, imgBrandReAuth,
          binding_includeCardPhoneNumberAuthorization, progressBarLoadingReAuth,
          txtBtnConfirmAuthPhoneNumber, txtInputUserNameReAuth, txtInputUserPasswordReAuth,
          txtLabelBodyReauthorizeYourCount, txtLabelWeNeedReauthorizeYourCount);
    }
    // Example: if btn_logout_re_auth is absent, id equals R.id.btn_logout_re_auth after the break,
    // getResourceName returns a name of the form package:type/entry ending in
    // id/btn_logout_re_auth, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
