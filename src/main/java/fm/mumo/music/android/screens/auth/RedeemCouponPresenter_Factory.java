/*
 * Builds RedeemCouponPresenter objects whose only dependency is LoginEventTracking. get reads the
 * stored provider on each call and passes the result to newInstance, which runs the presenter
 * constructor. Nothing is kept between calls, so each get gives a distinct presenter.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.LoginEventTracking;

import javax.inject.Provider;

public final class RedeemCouponPresenter_Factory implements Factory<RedeemCouponPresenter> {
  private final Provider<LoginEventTracking> loginEventTrackingProvider;

  public RedeemCouponPresenter_Factory(Provider<LoginEventTracking> loginEventTrackingProvider) {
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  @Override
  public RedeemCouponPresenter get() {
    return newInstance(loginEventTrackingProvider.get());
  }

  public static RedeemCouponPresenter_Factory create(
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    return new RedeemCouponPresenter_Factory(loginEventTrackingProvider);
  }

  public static RedeemCouponPresenter newInstance(LoginEventTracking loginEventTracking) {
    return new RedeemCouponPresenter(loginEventTracking);
  }
}
