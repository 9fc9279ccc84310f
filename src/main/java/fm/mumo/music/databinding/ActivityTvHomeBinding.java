/*
 * Binds the activity_tv_home layout, whose ConstraintLayout root holds seven named children,
 * including a LeanbackTabLayout, a LeanbackViewPager and a MiniPlayerView from the
 * screens.tv.miniplayer package. inflate builds the tree and delegates to bind. bind resolves the
 * children in declaration order and builds the binding only if each one is present with the
 * expected type. A missing child ends the search with a NullPointerException naming its resource
 * id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.tab.LeanbackTabLayout;
import androidx.leanback.tab.LeanbackViewPager;
import androidx.viewbinding.ViewBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.tv.miniplayer.MiniPlayerView;

public final class ActivityTvHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carrierImage;

  @NonNull
  public final LinearLayout carrierImageCard;

  @NonNull
  public final FrameLayout containerView;

  /**
   * Looked up exactly like the platform widgets. The layout element with id mini_player must be a
   * MiniPlayerView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final LeanbackTabLayout tabLayoutMain;

  @NonNull
  public final LeanbackViewPager viewPager;

  private ActivityTvHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carrierImage, @NonNull LinearLayout carrierImageCard,
      @NonNull FrameLayout containerView, @NonNull MiniPlayerView miniPlayer,
      @NonNull AppCompatImageView optionsButton, @NonNull LeanbackTabLayout tabLayoutMain,
      @NonNull LeanbackViewPager viewPager) {
    this.rootView = rootView;
    this.carrierImage = carrierImage;
    this.carrierImageCard = carrierImageCard;
    this.containerView = containerView;
    this.miniPlayer = miniPlayer;
    this.optionsButton = optionsButton;
    this.tabLayoutMain = tabLayoutMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller is then responsible for
    // placing getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. id keeps the value of the lookup that failed.
    missingId: {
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

      id = R.id.container_view;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.mini_player;
      MiniPlayerView miniPlayer = rootView.findViewById(id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.options_button;
      AppCompatImageView optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      LeanbackTabLayout tabLayoutMain = rootView.findViewById(id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LeanbackViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTvHomeBinding((ConstraintLayout) rootView, carrierImage, carrierImageCard,
          containerView, miniPlayer, optionsButton, tabLayoutMain, viewPager);
    }
    // Example: if view_pager is absent, the six earlier lookups succeed and id is left at
    // R.id.view_pager. The message then ends with the name getResourceName returns, of the form
    // package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
