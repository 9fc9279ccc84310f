/*
 * Exposes a CompatControllerFacade under the MediaControllerFacade interface by passing it through
 * CompatPlayerServiceModule.provideMediaControllerFacade(). The concrete facade is built by its
 * own provider, and the module method chooses the interface value returned. Each get() repeats
 * both steps without caching.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.infra.player.controller.CompatControllerFacade;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideMediaControllerFacadeFactory
    implements Factory<MediaControllerFacade> {
  private final CompatPlayerServiceModule module;

  /**
   * Builds the concrete controller facade that the module receives on each get().
   */
  private final Provider<CompatControllerFacade> controllerFacadeProvider;

  public CompatPlayerServiceModule_ProvideMediaControllerFacadeFactory(
      CompatPlayerServiceModule module,
      Provider<CompatControllerFacade> controllerFacadeProvider) {
    this.module = module;
    this.controllerFacadeProvider = controllerFacadeProvider;
  }

  @Override
  public MediaControllerFacade get() {
    // The concrete facade is created before the module method is called.
    return provideMediaControllerFacade(module, controllerFacadeProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideMediaControllerFacadeFactory create(
      CompatPlayerServiceModule module,
      Provider<CompatControllerFacade> controllerFacadeProvider) {
    return new CompatPlayerServiceModule_ProvideMediaControllerFacadeFactory(module, controllerFacadeProvider);
  }

  public static MediaControllerFacade provideMediaControllerFacade(
      CompatPlayerServiceModule instance, CompatControllerFacade controllerFacade) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaControllerFacade(controllerFacade));
  }
}
