/*
 * Holds references to the views of the login layout listed as fields, plus bindings for its two
 * included layouts, using view binding with no data expressions. inflate inflates the layout and
 * passes the root to bind. bind looks up each view by id and either builds the binding or throws,
 * naming the first view it could not find. The fields are final and set once, so an instance is a
 * fixed snapshot of one inflated layout.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fm.mumo.music.R;

@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  public final CardView btnConfirmLoginUser;

  @NonNull
  public final AppCompatImageView carrierImage;

  @NonNull
  public final ConstraintLayout clContentLogin;

  @NonNull
  public final TextInputEditText edtInputUserName;

  @NonNull
  public final TextInputEditText edtInputUserPassword;

  /**
   * Included layouts are exposed as their own bindings rather than as raw views, so their inner
   * views are reached through these.
   */
  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberLogin;

  @NonNull
  public final LayoutPhoneNumberLinkedSuccessBinding includeLayoutSuccessPhoneNumberLinked;

  @NonNull
  public final LinearLayout inputContent;

  @NonNull
  public final ProgressBar progressBarLoadingLoginUser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBtnConfirmAuthPhoneNumber;

  @NonNull
  public final TextInputLayout txtInputUserName;

  @NonNull
  public final TextInputLayout txtInputUserPassword;

  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so a root of another
   * type fails there.
   */
  private final LinearLayout rootView;

  private ActivityLoginBinding(LinearLayout rootView, CardView btnConfirmLoginUser,
      AppCompatImageView carrierImage, ConstraintLayout clContentLogin,
      TextInputEditText edtInputUserName, TextInputEditText edtInputUserPassword,
      LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberLogin,
      LayoutPhoneNumberLinkedSuccessBinding includeLayoutSuccessPhoneNumberLinked,
      LinearLayout inputContent, ProgressBar progressBarLoadingLoginUser, Toolbar toolbar,
      TextView txtBtnConfirmAuthPhoneNumber, TextInputLayout txtInputUserName,
      TextInputLayout txtInputUserPassword) {
    this.rootView = rootView;
    this.btnConfirmLoginUser = btnConfirmLoginUser;
    this.carrierImage = carrierImage;
    this.clContentLogin = clContentLogin;
    this.edtInputUserName = edtInputUserName;
    this.edtInputUserPassword = edtInputUserPassword;
    this.includeCardPhoneNumberLogin = includeCardPhoneNumberLogin;
    this.includeLayoutSuccessPhoneNumberLinked = includeLayoutSuccessPhoneNumberLinked;
    this.inputContent = inputContent;
    this.progressBarLoadingLoginUser = progressBarLoadingLoginUser;
    this.toolbar = toolbar;
    this.txtBtnConfirmAuthPhoneNumber = txtBtnConfirmAuthPhoneNumber;
    this.txtInputUserName = txtInputUserName;
    this.txtInputUserPassword = txtInputUserPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout root itself,
    // which bind needs; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next, and the labeled block is left early only
    // on a miss, so reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.btn_confirm_login_user;
      CardView btnConfirmLoginUser = rootView.findViewById(id);
      if (btnConfirmLoginUser == null) {
        break missingId;
      }

      id = R.id.carrier_image;
      AppCompatImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.cl_content_login;
      ConstraintLayout clContentLogin = rootView.findViewById(id);
      if (clContentLogin == null) {
        break missingId;
      }

      id = R.id.edt_input_user_name;
      TextInputEditText edtInputUserName = rootView.findViewById(id);
      if (edtInputUserName == null) {
        break missingId;
      }

      id = R.id.edt_input_user_password;
      TextInputEditText edtInputUserPassword = rootView.findViewById(id);
      if (edtInputUserPassword == null) {
        break missingId;
      }

      // Only the include's root is checked here; its inner views are left to
      // LayoutCardPhoneNumberAuthBinding.bind.
      id = R.id.include_card_phone_number_login;
      View includeCardPhoneNumberLogin = rootView.findViewById(id);
      if (includeCardPhoneNumberLogin == null) {
        break missingId;
      }
      LayoutCardPhoneNumberAuthBinding binding_includeCardPhoneNumberLogin = LayoutCardPhoneNumberAuthBinding.bind(includeCardPhoneNumberLogin);

      id = R.id.include_layout_success_phone_number_linked;
      View includeLayoutSuccessPhoneNumberLinked = rootView.findViewById(id);
      if (includeLayoutSuccessPhoneNumberLinked == null) {
        break missingId;
      }
      LayoutPhoneNumberLinkedSuccessBinding binding_includeLayoutSuccessPhoneNumberLinked = LayoutPhoneNumberLinkedSuccessBinding.bind(includeLayoutSuccessPhoneNumberLinked);

      id = R.id.input_content;
      LinearLayout inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading_login_user;
      ProgressBar progressBarLoadingLoginUser = rootView.findViewById(id);
      if (progressBarLoadingLoginUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_btn_confirm_auth_phone_number;
      TextView txtBtnConfirmAuthPhoneNumber = rootView.findViewById(id);
      if (txtBtnConfirmAuthPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_input_user_name;
      TextInputLayout txtInputUserName = rootView.findViewById(id);
      if (txtInputUserName == null) {
        break missingId;
      }

      id = R.id.txt_input_user_password;
      TextInputLayout txtInputUserPassword = rootView.findViewById(id);
      if (txtInputUserPassword == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the type getRoot promises.
      return new ActivityLoginBinding((LinearLayout) rootView, btnConfirmLoginUser, carrierImage,
          clContentLogin, edtInputUserName, edtInputUserPassword, binding_includeCardPhoneNumberLogin,
          binding_includeLayoutSuccessPhoneNumberLinked, inputContent, progressBarLoadingLoginUser,
          toolbar, txtBtnConfirmAuthPhoneNumber, txtInputUserName, txtInputUserPassword);
    }
    // id still holds the id of the failed lookup, for example R.id.carrier_image when the second
    // lookup misses; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here at bind time with its name, rather than surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
