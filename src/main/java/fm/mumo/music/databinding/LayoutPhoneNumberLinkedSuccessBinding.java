package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Phone Number Linked Success
 */
public final class LayoutPhoneNumberLinkedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinueWelcomeMumo;

  private LayoutPhoneNumberLinkedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnContinueWelcomeMumo) {
    this.rootView = rootView;
    this.btnContinueWelcomeMumo = btnContinueWelcomeMumo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding without a parent and attachToRoot = false
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @return A binding without a parent
   */
  @NonNull
  public static LayoutPhoneNumberLinkedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding with a parent and attachToRoot
   * <br><strong>Note:</strong> If attachToRoot == true then parent is mutated
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @param parent ViewGroup to be the parent.
   * @param attachToParent Wrap the inflated view in 'parent'?
   * @return A binding with a parent and attachToRoot
   */
  @NonNull
  public static LayoutPhoneNumberLinkedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is manual, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_phone_number_linked_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate a Binding from an already inflated View
   *
   * @param rootView required root view to bind from
   * @return A bind of the current View
   */
  @NonNull
  public static LayoutPhoneNumberLinkedSuccessBinding bind(@NonNull View rootView) {

    int missingId;
    missing: {
      // The continue button is a CardView, not a Button, so the cast fails if the layout changes
      // its type.
      CardView btnContinueWelcomeMumo = (CardView) rootView.findViewById(R.id.btn_continue_welcome_mumo);
      if (btnContinueWelcomeMumo == null) {
        missingId = R.id.btn_continue_welcome_mumo;
        break missing;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutPhoneNumberLinkedSuccessBinding((ConstraintLayout) rootView,
          btnContinueWelcomeMumo);
    }
    // Reports the missing ID by resource name, for example
    // "fm.mumo.music:id/btn_continue_welcome_mumo".
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
