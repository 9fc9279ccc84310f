/*
 * Exposes a CompatSessionFacade under the MediaSessionFacade interface by handing it to
 * CompatPlayerServiceModule.provideMediaSessionFacade(). The concrete facade comes from
 * sessionFacadeProvider, which may be either construction path for CompatSessionFacade, depending
 * on the graph. Each get() resolves it again and asks the module again.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.MediaSessionFacade;
import fm.mumo.music.infra.player.session.CompatSessionFacade;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideMediaSessionFacadeFactory
    implements Factory<MediaSessionFacade> {
  private final CompatPlayerServiceModule module;

  /**
   * Yields the concrete session facade passed to the module on every get().
   */
  private final Provider<CompatSessionFacade> sessionFacadeProvider;

  public CompatPlayerServiceModule_ProvideMediaSessionFacadeFactory(
      CompatPlayerServiceModule module,
      Provider<CompatSessionFacade> sessionFacadeProvider) {
    this.module = module;
    this.sessionFacadeProvider = sessionFacadeProvider;
  }

  @Override
  public MediaSessionFacade get() {
    // The concrete facade, and with it the media session it needs, is built before the module
    // runs.
    return provideMediaSessionFacade(module, sessionFacadeProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideMediaSessionFacadeFactory create(
      CompatPlayerServiceModule module,
      Provider<CompatSessionFacade> sessionFacadeProvider) {
    return new CompatPlayerServiceModule_ProvideMediaSessionFacadeFactory(module, sessionFacadeProvider);
  }

  public static MediaSessionFacade provideMediaSessionFacade(CompatPlayerServiceModule instance,
      CompatSessionFacade sessionFacade) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionFacade(sessionFacade));
  }
}
