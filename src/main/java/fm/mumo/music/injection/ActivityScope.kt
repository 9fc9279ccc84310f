/*
 * Dagger scope that yields one instance for each subcomponent instance carrying it.
 */
package fm.mumo.music.injection

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
