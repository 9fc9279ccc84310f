/*
 * Gives typed access to the views of the activity_redeem_coupon layout. Both inflate methods build
 * the tree and hand its root to bind, which looks up eleven required ids in declared order, binds
 * the included phone-number card through LayoutCardPhoneNumberAuthBinding, and only then
 * constructs this object. A missing id ends binding with a NullPointerException naming the first
 * absent id, so a partly filled binding is never returned.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityRedeemCouponBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose ConstraintLayout return type is narrower than the View the
   * ViewBinding interface promises.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCouponAlreadyValidated;

  @NonNull
  public final TextView btnHelpMumoEmail;

  @NonNull
  public final CardView btnValidateCoupon;

  @NonNull
  public final FrameLayout flIncludeCardConfirmPhoneNumberRedeemCoupon;

  @NonNull
  public final AppCompatImageView imgBrandRedeemCoupon;

  @NonNull
  public final AppCompatImageView imgCouponRedeemCoupon;

  /**
   * The nested binding of the included card; views inside the card are read through it, not
   * through this class.
   */
  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardConfirmPhoneNumberRedeemCoupon;

  @NonNull
  public final LinearLayout llContentSendEmailToHelpMumo;

  @NonNull
  public final Toolbar tbRedeemCoupon;

  @NonNull
  public final TextView txtLabelAlreadyRedeemYourCoupon;

  @NonNull
  public final TextView txtLabelYouNeedRedeemYourCoupon;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the arguments need
   * no checks here.
   */
  private ActivityRedeemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCouponAlreadyValidated, @NonNull TextView btnHelpMumoEmail,
      @NonNull CardView btnValidateCoupon,
      @NonNull FrameLayout flIncludeCardConfirmPhoneNumberRedeemCoupon,
      @NonNull AppCompatImageView imgBrandRedeemCoupon,
      @NonNull AppCompatImageView imgCouponRedeemCoupon,
      @NonNull LayoutCardPhoneNumberAuthBinding includeCardConfirmPhoneNumberRedeemCoupon,
      @NonNull LinearLayout llContentSendEmailToHelpMumo, @NonNull Toolbar tbRedeemCoupon,
      @NonNull TextView txtLabelAlreadyRedeemYourCoupon,
      @NonNull TextView txtLabelYouNeedRedeemYourCoupon) {
    this.rootView = rootView;
    this.btnCouponAlreadyValidated = btnCouponAlreadyValidated;
    this.btnHelpMumoEmail = btnHelpMumoEmail;
    this.btnValidateCoupon = btnValidateCoupon;
    this.flIncludeCardConfirmPhoneNumberRedeemCoupon = flIncludeCardConfirmPhoneNumberRedeemCoupon;
    this.imgBrandRedeemCoupon = imgBrandRedeemCoupon;
    this.imgCouponRedeemCoupon = imgCouponRedeemCoupon;
    this.includeCardConfirmPhoneNumberRedeemCoupon = includeCardConfirmPhoneNumberRedeemCoupon;
    this.llContentSendEmailToHelpMumo = llContentSendEmailToHelpMumo;
    this.tbRedeemCoupon = tbRedeemCoupon;
    this.txtLabelAlreadyRedeemYourCoupon = txtLabelAlreadyRedeemYourCoupon;
    this.txtLabelYouNeedRedeemYourCoupon = txtLabelYouNeedRedeemYourCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the root without
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself; with true it
    // would return the parent, and bind would look for ids in the wrong tree.
    View root = inflater.inflate(R.layout.activity_redeem_coupon, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemCouponBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the block can report the first
    // one that failed.
    int id;
    // Any break leaves this block early and falls to the exception below; only the return inside
    // proves all eleven views exist.
    missingId: {
      id = R.id.btn_coupon_already_validated;
      TextView btnCouponAlreadyValidated = (TextView) rootView.findViewById(id);
      if (btnCouponAlreadyValidated == null) {
        break missingId;
      }

      id = R.id.btn_help_mumo_email;
      TextView btnHelpMumoEmail = (TextView) rootView.findViewById(id);
      if (btnHelpMumoEmail == null) {
        break missingId;
      }

      id = R.id.btn_validate_coupon;
      CardView btnValidateCoupon = (CardView) rootView.findViewById(id);
      if (btnValidateCoupon == null) {
        break missingId;
      }

      id = R.id.fl_include_card_confirm_phone_number_redeem_coupon;
      // The cast fails with ClassCastException if this id names a view that is not a FrameLayout,
      // a different error from a missing id.
      FrameLayout flIncludeCardConfirmPhoneNumberRedeemCoupon = (FrameLayout) rootView.findViewById(id);
      if (flIncludeCardConfirmPhoneNumberRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.img_brand_redeem_coupon;
      AppCompatImageView imgBrandRedeemCoupon = (AppCompatImageView) rootView.findViewById(id);
      if (imgBrandRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.img_coupon_redeem_coupon;
      AppCompatImageView imgCouponRedeemCoupon = (AppCompatImageView) rootView.findViewById(id);
      if (imgCouponRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.include_card_confirm_phone_number_redeem_coupon;
      // Looked up as a plain View because it is passed whole to the nested binding rather than
      // stored.
      View includeCardConfirmPhoneNumberRedeemCoupon = rootView.findViewById(id);
      if (includeCardConfirmPhoneNumberRedeemCoupon == null) {
        break missingId;
      }
      // The included card is bound here, before the last four lookups; if one of those fails, this
      // binding is discarded with the rest.
      LayoutCardPhoneNumberAuthBinding binding_includeCardConfirmPhoneNumberRedeemCoupon = LayoutCardPhoneNumberAuthBinding.bind(includeCardConfirmPhoneNumberRedeemCoupon);

      id = R.id.ll_content_send_email_to_help_mumo;
      LinearLayout llContentSendEmailToHelpMumo = (LinearLayout) rootView.findViewById(id);
      if (llContentSendEmailToHelpMumo == null) {
        break missingId;
      }

      id = R.id.tb_redeem_coupon;
      // The layout must use the androidx.appcompat Toolbar class here; a framework
      // android.widget.Toolbar with this id would fail the cast.
      Toolbar tbRedeemCoupon = (Toolbar) rootView.findViewById(id);
      if (tbRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.txt_label_already_redeem_your_coupon;
      TextView txtLabelAlreadyRedeemYourCoupon = (TextView) rootView.findViewById(id);
      if (txtLabelAlreadyRedeemYourCoupon == null) {
        break missingId;
      }

      id = R.id.txt_label_you_need_redeem_your_coupon;
      TextView txtLabelYouNeedRedeemYourCoupon = (TextView) rootView.findViewById(id);
      if (txtLabelYouNeedRedeemYourCoupon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityRedeemCouponBinding((ConstraintLayout) rootView, btnCouponAlreadyValidated,
          btnHelpMumoEmail, btnValidateCoupon, flIncludeCardConfirmPhoneNumberRedeemCoupon,
          imgBrandRedeemCoupon, imgCouponRedeemCoupon, binding_includeCardConfirmPhoneNumberRedeemCoupon,
          llContentSendEmailToHelpMumo, tbRedeemCoupon, txtLabelAlreadyRedeemYourCoupon,
          txtLabelYouNeedRedeemYourCoupon);
    }
    // Example: with img_coupon_redeem_coupon absent, id still holds R.id.img_coupon_redeem_coupon,
    // getResourceName turns it into a name ending in id/img_coupon_redeem_coupon, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
