/*
 * Declares the data-binding entry point for fragment_onboarding_page, holding one bindable
 * OnBoardingPageViewState. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, which creates the
 * concrete subclass. The non-deprecated overloads pass DataBindingUtil's default component. The
 * subclass implements setViewState, stores the state in mViewState and schedules the views to
 * refresh from it.
 */
package fm.mumo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.mumo.music.R;
import fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState;

public abstract class FragmentOnboardingPageBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewState, and read by getViewState and by the binding pass.
   */
  @Bindable
  protected OnBoardingPageViewState mViewState;

  protected FragmentOnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable OnBoardingPageViewState viewState);

  @Nullable
  public OnBoardingPageViewState getViewState() {
    // Returns null until setViewState has been called with a state.
    return mViewState;
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. When attachToParent is true, the
    // root is added to parent.
    return ViewDataBinding.<FragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_page, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_page, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a FragmentOnboardingPageBinding subclass, since
    // bind returns the general ViewDataBinding type.
    return (FragmentOnboardingPageBinding)bind(component, view, R.layout.fragment_onboarding_page);
  }
}
