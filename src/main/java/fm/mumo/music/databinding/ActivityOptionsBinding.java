/*
 * Holds typed references to the views of the options screen layout, built either by inflating
 * R.layout.activity_options or by looking the views up in an existing view tree. Both inflate
 * overloads end in bind, which resolves each required child by id and wraps the toolbar include in
 * its own IncludeToolbarBinding. The private constructor only stores what bind found, and getRoot
 * hands back the CoordinatorLayout root that the whole tree hangs from.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;

public final class ActivityOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it was given to this type,
   * so the layout's root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final AppCompatTextView appVersionText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton helpButton;

  /**
   * A binding for the included toolbar layout rather than a View; the views inside the include are
   * reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding include;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatImageView mumoImage;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final LinearLayout textActions;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userPhoneText;

  private ActivityOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull AppCompatTextView appVersionText,
      @NonNull FrameLayout container, @NonNull AppCompatButton helpButton,
      @NonNull IncludeToolbarBinding include, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatButton logoutButton, @NonNull AppCompatImageView mumoImage,
      @NonNull AppCompatTextView termsText, @NonNull LinearLayout textActions,
      @NonNull LinearLayout userInfo, @NonNull AppCompatTextView userNameText,
      @NonNull AppCompatTextView userPhoneText) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.appVersionText = appVersionText;
    this.container = container;
    this.helpButton = helpButton;
    this.include = include;
    this.logoImage = logoImage;
    this.logoutButton = logoutButton;
    this.mumoImage = mumoImage;
    this.termsText = termsText;
    this.textActions = textActions;
    this.userInfo = userInfo;
    this.userNameText = userNameText;
    this.userPhoneText = userPhoneText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a parent are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the layout's own root, and bind needs that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps past the return to the error path after it, so only a tree
    // with every view present reaches the constructor.
    missingId: {
      id = R.id.action_buttons;
      LinearLayout actionButtons = rootView.findViewById(id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      AppCompatTextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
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

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root is wrapped by IncludeToolbarBinding.bind, so its inner views
      // are reached through the include field and not looked up here.
      IncludeToolbarBinding binding_include = IncludeToolbarBinding.bind(include);

      id = R.id.logo_image;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AppCompatButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mumo_image;
      AppCompatImageView mumoImage = rootView.findViewById(id);
      if (mumoImage == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.text_actions;
      LinearLayout textActions = rootView.findViewById(id);
      if (textActions == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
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

      // rootView is cast without a check; a root of another type fails here with
      // ClassCastException even after every lookup succeeded.
      return new ActivityOptionsBinding((CoordinatorLayout) rootView, actionButtons,
          appVersionText, container, helpButton, binding_include, logoImage, logoutButton,
          mumoImage, termsText, textActions, userInfo, userNameText, userPhoneText);
    }
    // id still holds the value assigned just before the break, which is the first view not found,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException with that name, never by
    // returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
