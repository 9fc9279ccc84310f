package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.AuthApi;

import javax.inject.Provider;

public final class SelectCarrierPresenter_Factory implements Factory<SelectCarrierPresenter> {
  private final Provider<AuthApi> authApiProvider;

  public SelectCarrierPresenter_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public SelectCarrierPresenter get() {
    return newInstance(authApiProvider.get());
  }

  public static SelectCarrierPresenter_Factory create(Provider<AuthApi> authApiProvider) {
    return new SelectCarrierPresenter_Factory(authApiProvider);
  }

  public static SelectCarrierPresenter newInstance(AuthApi authApi) {
    return new SelectCarrierPresenter(authApi);
  }
}
