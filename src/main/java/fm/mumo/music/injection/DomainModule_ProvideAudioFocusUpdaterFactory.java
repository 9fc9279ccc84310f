/*
 * Builds the AudioFocusUpdater binding: get() pulls an AudioFocusRequester from its provider,
 * hands it to DomainModule.provideAudioFocusUpdater and returns the result after a null check.
 * Nothing is cached in this factory, so each get() repeats both the provider lookup and the module
 * call; whether calls share an instance depends on the provider and the module method.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.AudioFocusUpdater;
import fm.mumo.music.infra.player.audio.AudioFocusRequester;

import javax.inject.Provider;

public final class DomainModule_ProvideAudioFocusUpdaterFactory
    implements Factory<AudioFocusUpdater> {
  private final DomainModule module;

  private final Provider<AudioFocusRequester> audioFocusRequesterProvider;

  public DomainModule_ProvideAudioFocusUpdaterFactory(
      DomainModule module, Provider<AudioFocusRequester> audioFocusRequesterProvider) {
    this.module = module;
    this.audioFocusRequesterProvider = audioFocusRequesterProvider;
  }

  @Override
  public AudioFocusUpdater get() {
    // The requester is resolved at get() time, not when the factory is constructed.
    return provideAudioFocusUpdater(module, audioFocusRequesterProvider.get());
  }

  public static DomainModule_ProvideAudioFocusUpdaterFactory create(
      DomainModule module, Provider<AudioFocusRequester> audioFocusRequesterProvider) {
    return new DomainModule_ProvideAudioFocusUpdaterFactory(module, audioFocusRequesterProvider);
  }

  public static AudioFocusUpdater provideAudioFocusUpdater(
      DomainModule instance, AudioFocusRequester audioFocusRequester) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAudioFocusUpdater(audioFocusRequester));
  }
}
