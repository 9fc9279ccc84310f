/*
 * Inflates activity_tv_webview, or binds an existing view tree, and exposes the root
 * ConstraintLayout and five child views, one of them a WebView, as final fields. inflate always
 * goes through bind, which looks up each child by id in a fixed order. bind builds the binding
 * only when all five are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityTvWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView mumoSiteText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind with every view already checked for null.
   */
  private ActivityTvWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView mumoSiteText, @NonNull AppCompatTextView titleText,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logo = logo;
    this.mumoSiteText = mumoSiteText;
    this.titleText = titleText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // A failed lookup breaks out of this block with id still set, so the code after it can name
    // the missing view.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mumo_site_text;
      AppCompatTextView mumoSiteText = rootView.findViewById(id);
      if (mumoSiteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      // Example: if webview is the only missing view, the four lookups above succeed and id ends
      // at R.id.webview, which the exception then reports.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even after
      // all five lookups succeed.
      return new ActivityTvWebviewBinding((ConstraintLayout) rootView, backButton, logo,
          mumoSiteText, titleText, webview);
    }
    // getResourceName gives the package:type/entry name for the failing id, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
