/*
 * Wires a RedeemCouponActivity by passing it a RedeemCouponPresenter through setPresenter. The
 * provider is kept from construction, and every injectMembers call draws a presenter from it. The
 * static injectSetPresenter lets a hand-made presenter be set the same way.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCouponActivity_MembersInjector implements MembersInjector<RedeemCouponActivity> {
  private final Provider<RedeemCouponPresenter> presenterProvider;

  public RedeemCouponActivity_MembersInjector(
      Provider<RedeemCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemCouponActivity> create(
      Provider<RedeemCouponPresenter> presenterProvider) {
    return new RedeemCouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemCouponActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(RedeemCouponActivity instance,
      RedeemCouponPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
