/*
 * Qualifier marking the PendingIntent that opens HomeActivity, keeping it apart from the cancel
 * intent.
 */
package fm.mumo.music.injection

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CreateContentIntent
