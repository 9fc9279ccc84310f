/*
 * Supplies AudioFocusRequester objects built around an AudioManager. get() takes the AudioManager
 * from the provider, while newInstance accepts one directly; both end in the same constructor
 * call.
 */
package fm.mumo.music.infra.player.audio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusRequester_Factory implements Factory<AudioFocusRequester> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioFocusRequester_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusRequester get() {
    return newInstance(audioManagerProvider.get());
  }

  public static AudioFocusRequester_Factory create(
      Provider<AudioManager> audioManagerProvider) {
    return new AudioFocusRequester_Factory(audioManagerProvider);
  }

  public static AudioFocusRequester newInstance(AudioManager audioManager) {
    return new AudioFocusRequester(audioManager);
  }
}
