/*
 * City record with coordinates and state code, whose description falls back to a current-location
 * label; Fields names its schema keys.
 */
package fm.mumo.music.entities

data class City(
    var key: Int? = null,
    var name: String? = null,
    var latitude: Float? = null,
    var longitude: Float? = null,
    var uf: String? = null
) {

    /**
     * A null key marks the current-location entry; otherwise, for example, name Recife and uf PE
     * give "Recife - PE".
     */
    val cityDescription: String get() =  if (key == null) LABEL_CURRENT_LOCATION else "$name - $uf"

    companion object Fields {
        const val SCHEMA_NAME = "searchCity"
        const val KEY = "key"
        const val NAME = "name"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val UF = "uf"
        const val TYPE = "City"
        const val LABEL_CURRENT_LOCATION = "Próximas a mim"
    }
}
