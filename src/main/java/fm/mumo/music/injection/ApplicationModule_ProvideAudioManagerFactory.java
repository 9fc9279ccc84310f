/*
 * Exposes the AudioManager returned by ApplicationModule as a Dagger Factory; each get() goes back
 * to the module, so any reuse depends on that module method.
 */
package fm.mumo.music.injection;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAudioManagerFactory
    implements Factory<AudioManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAudioManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(module);
  }

  public static ApplicationModule_ProvideAudioManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAudioManagerFactory(module);
  }

  public static AudioManager provideAudioManager(ApplicationModule instance) {
    // checkNotNullFromProvides turns a null AudioManager from the module into an immediate
    // NullPointerException during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager());
  }
}
