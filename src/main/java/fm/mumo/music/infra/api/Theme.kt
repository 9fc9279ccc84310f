/*
 * Immutable value holding a theme's primary string; being a data class gives it equality.
 */
package fm.mumo.music.infra.api

data class Theme(val primary: String)
