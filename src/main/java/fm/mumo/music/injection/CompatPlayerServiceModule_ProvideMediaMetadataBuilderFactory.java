/*
 * Supplies a MediaMetadataCompat.Builder from
 * CompatPlayerServiceModule.provideMediaMetadataBuilder(). Each get() calls the module again, so
 * whether callers share one builder or get separate ones depends on that module method.
 */
package fm.mumo.music.injection;

import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompatPlayerServiceModule_ProvideMediaMetadataBuilderFactory
    implements Factory<MediaMetadataCompat.Builder> {
  private final CompatPlayerServiceModule module;

  public CompatPlayerServiceModule_ProvideMediaMetadataBuilderFactory(
      CompatPlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public MediaMetadataCompat.Builder get() {
    return provideMediaMetadataBuilder(module);
  }

  public static CompatPlayerServiceModule_ProvideMediaMetadataBuilderFactory create(
      CompatPlayerServiceModule module) {
    return new CompatPlayerServiceModule_ProvideMediaMetadataBuilderFactory(module);
  }

  public static MediaMetadataCompat.Builder provideMediaMetadataBuilder(
      CompatPlayerServiceModule instance) {
    // A null builder from the module raises NullPointerException, so metadata code never gets a
    // null builder from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaMetadataBuilder());
  }
}
