/*
 * Scope annotation kept at runtime; bindings marked with it are shared within one ServiceComponent
 * instance.
 */
package fm.mumo.music.injection

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
