/*
 * Immutable longitude and latitude pair as floats; equality compares both values.
 */
package fm.mumo.music.infra.api

data class CoordinatesInput(val longitude: Float, val latitude: Float)
