/*
 * Gives callers direct field references to the onboarding layout's views, so no view is looked up
 * more than once. Both inflate overloads end in bind, which searches the root for each required id
 * in a fixed order and hands the results to the private constructor. If an id is absent, bind
 * stops at the first missing one and throws a NullPointerException naming that id's resource, so
 * every field of a successful binding is set.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import fm.mumo.music.R;

/**
 * Layout Binding Generated for Onboarding
 */
public final class LayoutOnboardingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after all lookups succeed, so a root
   * of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationOnboardingFirst;

  @NonNull
  public final LottieAnimationView animationOnboardingSecond;

  /**
   * Both barriers are ConstraintLayout helper views; bind requires them to be present like any
   * visible child.
   */
  @NonNull
  public final Barrier barrierBottomAnimation;

  @NonNull
  public final Barrier barrierTopAnimation;

  @NonNull
  public final CardView btnConfirmOnboarding;

  @NonNull
  public final TextView txtBtnConfirmOnboarding;

  @NonNull
  public final TextView txtMessageOnboarding;

  @NonNull
  public final TextView txtSubTitleOnboarding;

  @NonNull
  public final TextView txtTitleOnboarding;

  private LayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationOnboardingFirst,
      @NonNull LottieAnimationView animationOnboardingSecond,
      @NonNull Barrier barrierBottomAnimation, @NonNull Barrier barrierTopAnimation,
      @NonNull CardView btnConfirmOnboarding, @NonNull TextView txtBtnConfirmOnboarding,
      @NonNull TextView txtMessageOnboarding, @NonNull TextView txtSubTitleOnboarding,
      @NonNull TextView txtTitleOnboarding) {
    this.rootView = rootView;
    this.animationOnboardingFirst = animationOnboardingFirst;
    this.animationOnboardingSecond = animationOnboardingSecond;
    this.barrierBottomAnimation = barrierBottomAnimation;
    this.barrierTopAnimation = barrierTopAnimation;
    this.btnConfirmOnboarding = btnConfirmOnboarding;
    this.txtBtnConfirmOnboarding = txtBtnConfirmOnboarding;
    this.txtMessageOnboarding = txtMessageOnboarding;
    this.txtSubTitleOnboarding = txtSubTitleOnboarding;
    this.txtTitleOnboarding = txtTitleOnboarding;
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
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is never reached, and the inflated root
    // gets no layout params from any parent.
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
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // adding the view by hand below keeps root as the layout's own view rather than the parent
    // LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      // Callers that set attachToParent must pass a non-null parent, since it is dereferenced
      // here.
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
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {

    int missingId;
    // A failed lookup sets missingId and breaks to the throw after this block; when every view is
    // found the block returns and the throw is never reached.
    missing: {
      // Lookups follow the constructor's parameter order and search rootView's whole subtree,
      // including rootView itself; a view with this id but another class makes the cast throw
      // ClassCastException.
      LottieAnimationView animationOnboardingFirst = (LottieAnimationView) rootView.findViewById(R.id.animation_onboarding_first);
      if (animationOnboardingFirst == null) {
        missingId = R.id.animation_onboarding_first;
        break missing;
      }

      LottieAnimationView animationOnboardingSecond = (LottieAnimationView) rootView.findViewById(R.id.animation_onboarding_second);
      if (animationOnboardingSecond == null) {
        missingId = R.id.animation_onboarding_second;
        break missing;
      }

      Barrier barrierBottomAnimation = (Barrier) rootView.findViewById(R.id.barrier_bottom_animation);
      if (barrierBottomAnimation == null) {
        missingId = R.id.barrier_bottom_animation;
        break missing;
      }

      Barrier barrierTopAnimation = (Barrier) rootView.findViewById(R.id.barrier_top_animation);
      if (barrierTopAnimation == null) {
        missingId = R.id.barrier_top_animation;
        break missing;
      }

      CardView btnConfirmOnboarding = (CardView) rootView.findViewById(R.id.btn_confirm_onboarding);
      if (btnConfirmOnboarding == null) {
        missingId = R.id.btn_confirm_onboarding;
        break missing;
      }

      TextView txtBtnConfirmOnboarding = (TextView) rootView.findViewById(R.id.txt_btn_confirm_onboarding);
      if (txtBtnConfirmOnboarding == null) {
        missingId = R.id.txt_btn_confirm_onboarding;
        break missing;
      }

      TextView txtMessageOnboarding = (TextView) rootView.findViewById(R.id.txt_message_onboarding);
      if (txtMessageOnboarding == null) {
        missingId = R.id.txt_message_onboarding;
        break missing;
      }

      TextView txtSubTitleOnboarding = (TextView) rootView.findViewById(R.id.txt_sub_title_onboarding);
      if (txtSubTitleOnboarding == null) {
        missingId = R.id.txt_sub_title_onboarding;
        break missing;
      }

      TextView txtTitleOnboarding = (TextView) rootView.findViewById(R.id.txt_title_onboarding);
      if (txtTitleOnboarding == null) {
        missingId = R.id.txt_title_onboarding;
        break missing;
      }

      // Reached only when all nine lookups succeeded.
      return new LayoutOnboardingBinding((ConstraintLayout) rootView, animationOnboardingFirst,
          animationOnboardingSecond, barrierBottomAnimation, barrierTopAnimation,
          btnConfirmOnboarding, txtBtnConfirmOnboarding, txtMessageOnboarding, txtSubTitleOnboarding,
          txtTitleOnboarding);
    }
    // Converts the numeric id to its package:type/entry name, for example one ending in
    // id/txt_title_onboarding, so the message names the layout entry that lacks its view.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
