/*
 * Qualifier that separates the player cancel PendingIntent from other PendingIntent bindings.
 */
package fm.mumo.music.injection

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CancelIntent
