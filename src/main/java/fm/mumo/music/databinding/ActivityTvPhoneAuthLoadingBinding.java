/*
 * Inflates activity_tv_phone_auth_loading, or binds a view tree that already exists, and exposes
 * the root ConstraintLayout and eight child views as final fields. inflate always goes through
 * bind, which resolves the views in a fixed order and builds the binding only once all eight are
 * present. The first absent view ends the lookup with a NullPointerException that names its id.
 * The three-argument inflate needs a non-null parent whenever attachToParent is true.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvPhoneAuthLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carrierImageLoading;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView headMessage;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private ActivityTvPhoneAuthLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carrierImageLoading, @NonNull AppCompatImageView errorImage,
      @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView headMessage, @NonNull AppCompatTextView mumoSiteText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.carrierImageLoading = carrierImageLoading;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.headMessage = headMessage;
    this.mumoSiteText = mumoSiteText;
    this.progressBar = progressBar;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPhoneAuthLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent-derived layout params and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPhoneAuthLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater and done by addView below, so the returned binding
    // wraps the same root in both cases.
    View root = inflater.inflate(R.layout.activity_tv_phone_auth_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPhoneAuthLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Control leaves this block through a break only when a lookup returns null; a full pass
    // returns the new binding from inside it.
    missingId: {
      // Example: if carrier_image_loading is missing, id already holds its value and the break
      // comes before any other lookup runs, so only that id is reported.
      id = R.id.carrier_image_loading;
      ImageView carrierImageLoading = rootView.findViewById(id);
      if (carrierImageLoading == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.head_message;
      AppCompatTextView headMessage = rootView.findViewById(id);
      if (headMessage == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the view passed to bind is not a ConstraintLayout, even
      // when all eight children were found.
      return new ActivityTvPhoneAuthLoadingBinding((ConstraintLayout) rootView, carrierImageLoading,
          errorImage, errorLayout, errorMessage, headMessage, mumoSiteText, progressBar, termsText);
    }
    // The numeric id is converted to its package:type/entry resource name so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
