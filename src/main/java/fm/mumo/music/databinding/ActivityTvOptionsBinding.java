/*
 * Binds the activity_tv_options layout: a ConstraintLayout root with twelve children, among them
 * three AppCompatButton views, a FrameLayout container and several text views. Construction goes
 * through bind, which both inflate methods call after creating the tree. bind resolves each child
 * by id in a fixed order and passes them to the private constructor only when all are found. The
 * first id with no matching view stops the search and becomes the text of a NullPointerException.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityTvOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView carrierImage;

  @NonNull
  public final LinearLayout carrierImageCard;

  @NonNull
  public final AppCompatButton closeAppButton;

  /**
   * A plain FrameLayout found by id like the others. bind checks only that it exists and has this
   * type, not what it contains.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton helpButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userPhoneText;

  /**
   * Takes views already checked non-null by bind. The three AppCompatButton and four
   * AppCompatTextView parameters share types, so their order must follow the call in bind exactly.
   */
  private ActivityTvOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ImageView carrierImage,
      @NonNull LinearLayout carrierImageCard, @NonNull AppCompatButton closeAppButton,
      @NonNull FrameLayout container, @NonNull AppCompatButton helpButton,
      @NonNull AppCompatImageView logo, @NonNull AppCompatButton logoutButton,
      @NonNull AppCompatTextView mumoSiteText, @NonNull AppCompatTextView termsText,
      @NonNull AppCompatTextView userNameText, @NonNull AppCompatTextView userPhoneText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carrierImage = carrierImage;
    this.carrierImageCard = carrierImageCard;
    this.closeAppButton = closeAppButton;
    this.container = container;
    this.helpButton = helpButton;
    this.logo = logo;
    this.logoutButton = logoutButton;
    this.mumoSiteText = mumoSiteText;
    this.termsText = termsText;
    this.userNameText = userNameText;
    this.userPhoneText = userPhoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTvOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attachToRoot false lets parent generate layout params and
    // still returns the layout's root, not parent. addView then attaches it, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_tv_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ordering decides which id is reported. With both help_button and user_phone_text missing,
    // the break happens at help_button, the sixth lookup, and user_phone_text is never checked.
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

      id = R.id.close_app_button;
      AppCompatButton closeAppButton = rootView.findViewById(id);
      if (closeAppButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.help_button;
      AppCompatButton helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AppCompatButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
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

      id = R.id.user_name_text;
      AppCompatTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_phone_text;
      AppCompatTextView userPhoneText = rootView.findViewById(id);
      if (userPhoneText == null) {
        break missingId;
      }

      return new ActivityTvOptionsBinding((ConstraintLayout) rootView, backButton, carrierImage,
          carrierImageCard, closeAppButton, container, helpButton, logo, logoutButton,
          mumoSiteText, termsText, userNameText, userPhoneText);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the message
    // names the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
