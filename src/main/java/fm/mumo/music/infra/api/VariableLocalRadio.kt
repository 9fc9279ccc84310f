/*
 * Holds a Float pair; the constructor takes longitude first, then latitude.
 */
package fm.mumo.music.infra.api

class VariableLocalRadio(
        var longitude: Float,
        var latitude: Float
)
