/*
 * Builds PlayersProvider, which is handed one CastStationPlayer and one ExoStationPlayer. get()
 * asks each provider for its player and passes both to newInstance, which calls the constructor.
 */
package fm.mumo.music.infra.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayersProvider_Factory implements Factory<PlayersProvider> {
  private final Provider<CastStationPlayer> castStationPlayerProvider;

  private final Provider<ExoStationPlayer> exoStationPlayerProvider;

  public PlayersProvider_Factory(Provider<CastStationPlayer> castStationPlayerProvider,
      Provider<ExoStationPlayer> exoStationPlayerProvider) {
    this.castStationPlayerProvider = castStationPlayerProvider;
    this.exoStationPlayerProvider = exoStationPlayerProvider;
  }

  @Override
  public PlayersProvider get() {
    // Java evaluates arguments left to right, so the cast player is obtained before the Exo
    // player. Both providers are queried on every call.
    return newInstance(castStationPlayerProvider.get(), exoStationPlayerProvider.get());
  }

  public static PlayersProvider_Factory create(
      Provider<CastStationPlayer> castStationPlayerProvider,
      Provider<ExoStationPlayer> exoStationPlayerProvider) {
    return new PlayersProvider_Factory(castStationPlayerProvider, exoStationPlayerProvider);
  }

  public static PlayersProvider newInstance(CastStationPlayer castStationPlayer,
      ExoStationPlayer exoStationPlayer) {
    return new PlayersProvider(castStationPlayer, exoStationPlayer);
  }
}
