/*
 * Declares an empty class with no members, state or behavior.
 */
package fm.mumo.music.infra.player.controller

class NotificationSubscriber
