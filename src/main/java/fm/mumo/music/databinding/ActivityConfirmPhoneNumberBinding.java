/*
 * Holds direct references to the views of the phone-number confirmation screen, built by plain
 * view binding rather than data binding. inflate creates the tree from
 * activity_confirm_phone_number and then calls bind. bind looks up each required view by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The included
 * card is wrapped in its own binding, and the root is kept separately behind getRoot.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityConfirmPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangePhoneNumber;

  @NonNull
  public final CardView btnConfirmPhoneNumber;

  @NonNull
  public final AppCompatImageView imgBrandAuthPhoneNumber;

  /**
   * An included layout, exposed as its own binding object so the card's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardConfirmPhoneNumber;

  @NonNull
  public final LinearLayoutCompat llContentConfirmPhoneNumber;

  @NonNull
  public final ProgressBar progressBarLoadingConfirmPhoneNumber;

  @NonNull
  public final Toolbar tbConfirmPhoneNumber;

  @NonNull
  public final TextView txtBtnConfirmAuthPhoneNumber;

  @NonNull
  public final TextView txtLabelHeaderAuthPhoneNumber;

  private ActivityConfirmPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangePhoneNumber, @NonNull CardView btnConfirmPhoneNumber,
      @NonNull AppCompatImageView imgBrandAuthPhoneNumber,
      @NonNull LayoutCardPhoneNumberAuthBinding includeCardConfirmPhoneNumber,
      @NonNull LinearLayoutCompat llContentConfirmPhoneNumber,
      @NonNull ProgressBar progressBarLoadingConfirmPhoneNumber, @NonNull Toolbar tbConfirmPhoneNumber,
      @NonNull TextView txtBtnConfirmAuthPhoneNumber, @NonNull TextView txtLabelHeaderAuthPhoneNumber) {
    this.rootView = rootView;
    this.btnChangePhoneNumber = btnChangePhoneNumber;
    this.btnConfirmPhoneNumber = btnConfirmPhoneNumber;
    this.imgBrandAuthPhoneNumber = imgBrandAuthPhoneNumber;
    this.includeCardConfirmPhoneNumber = includeCardConfirmPhoneNumber;
    this.llContentConfirmPhoneNumber = llContentConfirmPhoneNumber;
    this.progressBarLoadingConfirmPhoneNumber = progressBarLoadingConfirmPhoneNumber;
    this.tbConfirmPhoneNumber = tbConfirmPhoneNumber;
    this.txtBtnConfirmAuthPhoneNumber = txtBtnConfirmAuthPhoneNumber;
    this.txtLabelHeaderAuthPhoneNumber = txtLabelHeaderAuthPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout root, and bind needs the root. Passing the parent still gives the root layout
    // params from it. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_confirm_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id always holds the last id tried, so the first lookup that fails decides which id the error
    // names; views after it are not checked.
    missingId: {
      id = R.id.btn_change_phone_number;
      TextView btnChangePhoneNumber = rootView.findViewById(id);
      if (btnChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_confirm_phone_number;
      CardView btnConfirmPhoneNumber = rootView.findViewById(id);
      if (btnConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_brand_auth_phone_number;
      AppCompatImageView imgBrandAuthPhoneNumber = rootView.findViewById(id);
      if (imgBrandAuthPhoneNumber == null) {
        break missingId;
      }

      id = R.id.include_card_confirm_phone_number;
      // Looked up as a plain View because only its binding is exposed, and that binding is built
      // from it next.
      View includeCardConfirmPhoneNumber = rootView.findViewById(id);
      if (includeCardConfirmPhoneNumber == null) {
        break missingId;
      }
      // The card's binding is created at this point, before the remaining lookups run.
      LayoutCardPhoneNumberAuthBinding binding_includeCardConfirmPhoneNumber = LayoutCardPhoneNumberAuthBinding.bind(includeCardConfirmPhoneNumber);

      id = R.id.ll_content_confirm_phone_number;
      LinearLayoutCompat llContentConfirmPhoneNumber = rootView.findViewById(id);
      if (llContentConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading_confirm_phone_number;
      ProgressBar progressBarLoadingConfirmPhoneNumber = rootView.findViewById(id);
      if (progressBarLoadingConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tb_confirm_phone_number;
      Toolbar tbConfirmPhoneNumber = rootView.findViewById(id);
      if (tbConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_btn_confirm_auth_phone_number;
      TextView txtBtnConfirmAuthPhoneNumber = rootView.findViewById(id);
      if (txtBtnConfirmAuthPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_label_header_auth_phone_number;
      TextView txtLabelHeaderAuthPhoneNumber = rootView.findViewById(id);
      if (txtLabelHeaderAuthPhoneNumber == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityConfirmPhoneNumberBinding((ConstraintLayout) rootView, btnChangePhoneNumber,
          btnConfirmPhoneNumber, imgBrandAuthPhoneNumber, binding_includeCardConfirmPhoneNumber,
          llContentConfirmPhoneNumber, progressBarLoadingConfirmPhoneNumber, tbConfirmPhoneNumber,
          txtBtnConfirmAuthPhoneNumber, txtLabelHeaderAuthPhoneNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
