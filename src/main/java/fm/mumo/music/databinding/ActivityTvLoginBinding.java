/*
 * Binds the activity_tv_login layout, giving typed access to its ConstraintLayout root and
 * fourteen children: two EditText inputs, several LinearLayout containers, images, texts and a
 * button. Both inflate methods create the tree without attaching it first, optionally add it to a
 * parent, and hand it to bind. bind checks each id in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find. As a result, no
 * field of a returned binding is ever null.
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

public final class ActivityTvLoginBinding implements ViewBinding {
  /**
   * The same view passed to bind. A layout whose top element is not a ConstraintLayout fails at
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView carrierImage;

  @NonNull
  public final LinearLayout carrierImageCard;

  @NonNull
  public final AppCompatTextView infoMessage;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final LinearLayout inputPasswordLayout;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final LinearLayout inputUsernameLayout;

  @NonNull
  public final LinearLayout insertUsername;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Parameter order must match the call in bind. Five parameters are LinearLayout and two are
   * EditText, so a swap would still compile but leave fields pointing at the wrong views.
   */
  private ActivityTvLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ImageView carrierImage,
      @NonNull LinearLayout carrierImageCard, @NonNull AppCompatTextView infoMessage,
      @NonNull LinearLayout input, @NonNull EditText inputPassword,
      @NonNull LinearLayout inputPasswordLayout, @NonNull EditText inputUsername,
      @NonNull LinearLayout inputUsernameLayout, @NonNull LinearLayout insertUsername,
      @NonNull AppCompatTextView mumoSiteText, @NonNull AppCompatButton send,
      @NonNull ImageView showPassword, @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carrierImage = carrierImage;
    this.carrierImageCard = carrierImageCard;
    this.infoMessage = infoMessage;
    this.input = input;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.inputUsername = inputUsername;
    this.inputUsernameLayout = inputUsernameLayout;
    this.insertUsername = insertUsername;
    this.mumoSiteText = mumoSiteText;
    this.send = send;
    this.showPassword = showPassword;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). Without a parent, LayoutInflater discards the
   * layout_* attributes on the layout's root element.
   */
  @NonNull
  public static ActivityTvLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent, which is
    // the view bind must receive. The optional attach follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if input_username_layout is missing, the eight lookups before it succeed and
    // control breaks out here with id set to R.id.input_username_layout. That name is what the
    // exception reports.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.carrier_image;
      ImageView carrierImage = rootView.findViewById(id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.carrier_image_card;
      LinearLayout carrierImageCard = rootView.findViewById(id);
      if (carrierImageCard == null) {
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

      id = R.id.input_password;
      // The assignment fixes findViewById's generic type to EditText, so a view with this id of an
      // unrelated class throws ClassCastException here rather than being reported as missing.
      EditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_layout;
      LinearLayout inputPasswordLayout = rootView.findViewById(id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = rootView.findViewById(id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.input_username_layout;
      LinearLayout inputUsernameLayout = rootView.findViewById(id);
      if (inputUsernameLayout == null) {
        break missingId;
      }

      id = R.id.insert_username;
      LinearLayout insertUsername = rootView.findViewById(id);
      if (insertUsername == null) {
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

      id = R.id.show_password;
      ImageView showPassword = rootView.findViewById(id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The cast assumes rootView itself is a
      // ConstraintLayout, independent of the child lookups.
      return new ActivityTvLoginBinding((ConstraintLayout) rootView, backButton, carrierImage,
          carrierImageCard, infoMessage, input, inputPassword, inputPasswordLayout, inputUsername,
          inputUsernameLayout, insertUsername, mumoSiteText, send, showPassword, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
