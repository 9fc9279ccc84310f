package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Card Phone Number Auth
 */
public final class LayoutCardPhoneNumberAuthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtPhoneNumber;

  private LayoutCardPhoneNumberAuthBinding(@NonNull CardView rootView,
      @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding without a parent and attachToRoot = false
   *
   * @param inflater LayoutInflater needed to inflate the layout
   * @return A binding without a parent
   */
  @NonNull
  public static LayoutCardPhoneNumberAuthBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutCardPhoneNumberAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, so the returned root is always the inflated view. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_card_phone_number_auth, parent, false);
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
  public static LayoutCardPhoneNumberAuthBinding bind(@NonNull View rootView) {

    int missingId;
    missing: {
      // The cast throws ClassCastException if this ID belongs to a view that is not a TextView.
      TextView txtPhoneNumber = (TextView) rootView.findViewById(R.id.txt_phone_number);
      if (txtPhoneNumber == null) {
        missingId = R.id.txt_phone_number;
        break missing;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new LayoutCardPhoneNumberAuthBinding((CardView) rootView, txtPhoneNumber);
    }
    // The error names the resource, for example "fm.mumo.music:id/txt_phone_number", instead of a
    // bare integer ID.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
