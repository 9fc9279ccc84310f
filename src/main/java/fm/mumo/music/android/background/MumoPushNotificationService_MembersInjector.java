/*
 * Fills the pushManager field of a MumoPushNotificationService that already exists, using a Dagger
 * MembersInjector. create wraps one provider. Each injectMembers call pulls one PushManager from
 * that provider and hands it to the static setter.
 */
package fm.mumo.music.android.background;

import dagger.MembersInjector;

import fm.mumo.music.domain.workers.PushManager;

import javax.inject.Provider;

public final class MumoPushNotificationService_MembersInjector implements MembersInjector<MumoPushNotificationService> {
  private final Provider<PushManager> pushManagerProvider;

  public MumoPushNotificationService_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<MumoPushNotificationService> create(
      Provider<PushManager> pushManagerProvider) {
    return new MumoPushNotificationService_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(MumoPushNotificationService instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectPushManager(MumoPushNotificationService instance,
      PushManager pushManager) {
    // Writes the field directly, so it must be visible to this package. No null check is made.
    instance.pushManager = pushManager;
  }
}
