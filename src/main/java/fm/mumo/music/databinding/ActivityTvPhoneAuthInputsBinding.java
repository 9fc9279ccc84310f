/*
 * Inflates the activity_tv_phone_auth_inputs layout, or wraps a view tree that is already
 * inflated, and exposes its root plus eighteen child views as final typed fields. Both inflate
 * overloads lead into bind. bind looks up each view by id in a fixed order and passes them all to
 * the private constructor, so an instance exists only when every view was found. The one-argument
 * inflate uses no parent and does not attach the view. The three-argument form inflates against
 * the given parent and adds the result to it only when asked.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvPhoneAuthInputsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the bound view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView btnReSendCode;

  @NonNull
  public final ImageView carrierImage;

  @NonNull
  public final AppCompatTextView infoMessage;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final LinearLayout inputCodeLayout;

  @NonNull
  public final EditText inputCountryCode;

  @NonNull
  public final LinearLayout inputCountryCodeLayout;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout inputPhoneLayout;

  @NonNull
  public final LinearLayout insertCode;

  @NonNull
  public final LinearLayout insertPhone;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatTextView txtLabelNotReceivedCode;

  @NonNull
  public final AppCompatTextView txtRemainingTimeReSendCode;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityTvPhoneAuthInputsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView btnReSendCode,
      @NonNull ImageView carrierImage, @NonNull AppCompatTextView infoMessage,
      @NonNull LinearLayout input, @NonNull EditText inputCode,
      @NonNull LinearLayout inputCodeLayout, @NonNull EditText inputCountryCode,
      @NonNull LinearLayout inputCountryCodeLayout, @NonNull EditText inputPhone,
      @NonNull LinearLayout inputPhoneLayout, @NonNull LinearLayout insertCode,
      @NonNull LinearLayout insertPhone, @NonNull AppCompatTextView mumoSiteText,
      @NonNull AppCompatButton send, @NonNull AppCompatTextView termsText,
      @NonNull AppCompatTextView txtLabelNotReceivedCode,
      @NonNull AppCompatTextView txtRemainingTimeReSendCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnReSendCode = btnReSendCode;
    this.carrierImage = carrierImage;
    this.infoMessage = infoMessage;
    this.input = input;
    this.inputCode = inputCode;
    this.inputCodeLayout = inputCodeLayout;
    this.inputCountryCode = inputCountryCode;
    this.inputCountryCodeLayout = inputCountryCodeLayout;
    this.inputPhone = inputPhone;
    this.inputPhoneLayout = inputPhoneLayout;
    this.insertCode = insertCode;
    this.insertPhone = insertPhone;
    this.mumoSiteText = mumoSiteText;
    this.send = send;
    this.termsText = termsText;
    this.txtLabelNotReceivedCode = txtLabelNotReceivedCode;
    this.txtRemainingTimeReSendCode = txtRemainingTimeReSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPhoneAuthInputsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and attaches nothing,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPhoneAuthInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match its type.
    // Attaching is always false here and done below, so bind receives the same root view either
    // way.
    View root = inflater.inflate(R.layout.activity_tv_phone_auth_inputs, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPhoneAuthInputsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // A successful pass returns from inside this labelled block, so control reaches the code after
    // it only through a break, with id still holding the id that could not be resolved.
    missingId: {
      id = R.id.back_button;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view of another class under this id fails with ClassCastException instead of
      // taking the missing-view path.
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_re_send_code;
      AppCompatTextView btnReSendCode = rootView.findViewById(id);
      if (btnReSendCode == null) {
        break missingId;
      }

      id = R.id.carrier_image;
      ImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.info_message;
      AppCompatTextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // Example: if input_code is absent, the five lookups above succeed, id becomes
      // R.id.input_code, and the break skips all later checks, so a second missing view further
      // down is never reported.
      id = R.id.input_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_code_layout;
      LinearLayout inputCodeLayout = rootView.findViewById(id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.input_country_code;
      EditText inputCountryCode = rootView.findViewById(id);
      if (inputCountryCode == null) {
        break missingId;
      }

      id = R.id.input_country_code_layout;
      LinearLayout inputCountryCodeLayout = rootView.findViewById(id);
      if (inputCountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_layout;
      LinearLayout inputPhoneLayout = rootView.findViewById(id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = R.id.insert_code;
      LinearLayout insertCode = rootView.findViewById(id);
      if (insertCode == null) {
        break missingId;
      }

      id = R.id.insert_phone;
      LinearLayout insertPhone = rootView.findViewById(id);
      if (insertPhone == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.txt_label_not_received_code;
      AppCompatTextView txtLabelNotReceivedCode = rootView.findViewById(id);
      if (txtLabelNotReceivedCode == null) {
        break missingId;
      }

      id = R.id.txt_remaining_time_re_send_code;
      AppCompatTextView txtRemainingTimeReSendCode = rootView.findViewById(id);
      if (txtRemainingTimeReSendCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; bind called on any other
      // view type throws ClassCastException here after all lookups pass.
      return new ActivityTvPhoneAuthInputsBinding((ConstraintLayout) rootView, backButton,
          btnReSendCode, carrierImage, infoMessage, input, inputCode, inputCodeLayout,
          inputCountryCode, inputCountryCodeLayout, inputPhone, inputPhoneLayout, insertCode,
          insertPhone, mumoSiteText, send, termsText, txtLabelNotReceivedCode,
          txtRemainingTimeReSendCode);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view; in the input_code example it ends in id/input_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing the unchecked exception instead of returning null means callers of bind and of both
    // inflate overloads never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
