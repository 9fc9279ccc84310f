/*
 * Holds typed references to the views of the phone-number sign-in screen and the static entry
 * points that create them from the activity_auth_phone_number layout. The class is abstract: the
 * data binding runtime's inflateInternal and bind choose the concrete subclass for this layout,
 * and that subclass calls the protected constructor, which only stores each view. Every short
 * inflate or bind overload fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes a component. As a result, each entry kind has a single path into the
 * runtime.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fm.mumo.music.R;

/**
 * Every field is final and assigned once in the constructor by the concrete subclass, so the set
 * of view references is fixed for the life of the binding.
 */
public abstract class ActivityAuthPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnChangeCarrier;

  @NonNull
  public final CardView btnConfirmAuthPhoneNumber;

  @NonNull
  public final AppCompatTextView btnReSendCode;

  @NonNull
  public final EditText edtInputCodeReceived;

  @NonNull
  public final TextInputEditText edtInputPhoneNumber;

  @NonNull
  public final FrameLayout flIncludeCardPhoneAuthPhone;

  @NonNull
  public final AppCompatImageView imgBrandAuthPhoneNumber;

  /**
   * Holds the binding of an included layout rather than a raw view, so the included card's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberAuthPhone;

  @NonNull
  public final LinearLayout llBranAuthPhoneNumber;

  @NonNull
  public final LinearLayout llContentReSentSmsCode;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final Toolbar tbAuthPhoneNumber;

  @NonNull
  public final TextView txtBtnConfirmAuthPhoneNumber;

  @NonNull
  public final TextInputLayout txtInputPhoneNumber;

  @NonNull
  public final MaterialTextView txtLabelBodyAuthPhoneNumber;

  @NonNull
  public final TextView txtLabelHeaderAuthPhoneNumber;

  @NonNull
  public final AppCompatTextView txtLabelNotReceivedCode;

  @NonNull
  public final MaterialTextView txtLabelSmsCodeSentAuthPhoneNumber;

  @NonNull
  public final AppCompatTextView txtRemainingTimeReSendCode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the view
   * arguments arrive in the same order as the fields and are stored unchanged.
   */
  protected ActivityAuthPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnChangeCarrier, CardView btnConfirmAuthPhoneNumber,
      AppCompatTextView btnReSendCode, EditText edtInputCodeReceived,
      TextInputEditText edtInputPhoneNumber, FrameLayout flIncludeCardPhoneAuthPhone,
      AppCompatImageView imgBrandAuthPhoneNumber,
      LayoutCardPhoneNumberAuthBinding includeCardPhoneNumberAuthPhone,
      LinearLayout llBranAuthPhoneNumber, LinearLayout llContentReSentSmsCode,
      ProgressBar progressBarLoading, Toolbar tbAuthPhoneNumber, TextView txtBtnConfirmAuthPhoneNumber,
      TextInputLayout txtInputPhoneNumber, MaterialTextView txtLabelBodyAuthPhoneNumber,
      TextView txtLabelHeaderAuthPhoneNumber, AppCompatTextView txtLabelNotReceivedCode,
      MaterialTextView txtLabelSmsCodeSentAuthPhoneNumber,
      AppCompatTextView txtRemainingTimeReSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeCarrier = btnChangeCarrier;
    this.btnConfirmAuthPhoneNumber = btnConfirmAuthPhoneNumber;
    this.btnReSendCode = btnReSendCode;
    this.edtInputCodeReceived = edtInputCodeReceived;
    this.edtInputPhoneNumber = edtInputPhoneNumber;
    this.flIncludeCardPhoneAuthPhone = flIncludeCardPhoneAuthPhone;
    this.imgBrandAuthPhoneNumber = imgBrandAuthPhoneNumber;
    this.includeCardPhoneNumberAuthPhone = includeCardPhoneNumberAuthPhone;
    this.llBranAuthPhoneNumber = llBranAuthPhoneNumber;
    this.llContentReSentSmsCode = llContentReSentSmsCode;
    this.progressBarLoading = progressBarLoading;
    this.tbAuthPhoneNumber = tbAuthPhoneNumber;
    this.txtBtnConfirmAuthPhoneNumber = txtBtnConfirmAuthPhoneNumber;
    this.txtInputPhoneNumber = txtInputPhoneNumber;
    this.txtLabelBodyAuthPhoneNumber = txtLabelBodyAuthPhoneNumber;
    this.txtLabelHeaderAuthPhoneNumber = txtLabelHeaderAuthPhoneNumber;
    this.txtLabelNotReceivedCode = txtLabelNotReceivedCode;
    this.txtLabelSmsCodeSentAuthPhoneNumber = txtLabelSmsCodeSentAuthPhoneNumber;
    this.txtRemainingTimeReSendCode = txtRemainingTimeReSendCode;
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the inflated tree stays detached; the
    // explicit type argument gives a typed result without a cast.
    return ViewDataBinding.<ActivityAuthPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_auth_phone_number, null, false, component);
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the one-argument form, but the caller supplies a parent; with attachToRoot true the
    // root is added to that parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which generated binding to build for the inflated tree.
    return ViewDataBinding.<ActivityAuthPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_auth_phone_number, root, attachToRoot, component);
  }

  public static ActivityAuthPhoneNumberBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of inflating one; the view must come from
    // activity_auth_phone_number.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type; the
    // layout id selects which generated binding the runtime builds for the view.
    return (ActivityAuthPhoneNumberBinding)bind(component, view, R.layout.activity_auth_phone_number);
  }
}
