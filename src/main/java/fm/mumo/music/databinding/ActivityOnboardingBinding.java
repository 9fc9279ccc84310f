/*
 * Declares the onboarding screen's binding: three non-null view references (help card, tab strip
 * and pager) and two bindable slots, a presenter and a screen state. The setters for both slots
 * are left abstract for a subclass. Every static inflate and bind method resolves to the
 * activity_onboarding layout, either inflating it or attaching to an existing view. Variants
 * without a component argument pass DataBindingUtil's default component.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.onboarding.OnboardingPresenter;
import fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CardView helpButton;

  @NonNull
  public final TabLayout tabViewPagerOnBoarding;

  @NonNull
  public final ViewPager viewPagerOnBoarding;

  /**
   * The fields are protected so the subclass setters can write them. The getters return the last
   * value set, which may be null.
   */
  @Bindable
  protected OnboardingPresenter mPresenter;

  @Bindable
  protected OnboardingViewState mViewState;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView helpButton, TabLayout tabViewPagerOnBoarding, ViewPager viewPagerOnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.tabViewPagerOnBoarding = tabViewPagerOnBoarding;
    this.viewPagerOnBoarding = viewPagerOnBoarding;
  }

  /**
   * The implementation stores the value in mPresenter and flags a rebind.
   */
  public abstract void setPresenter(@Nullable OnboardingPresenter presenter);

  @Nullable
  public OnboardingPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewState(@Nullable OnboardingViewState viewState);

  @Nullable
  public OnboardingViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
