/*
 * Named, ordered category that lists its stations as strings; the Fields companion holds the
 * schema name and the field keys for stored data.
 */
package fm.mumo.music.entities

class Category(
    var name: String? = null,
    var key: String? = null,
    var order: Int? = null,
    var stationList: List<String>? = null
) {
    companion object Fields {
        const val SCHEMA_NAME = "categories"
        const val NAME = "name"
        const val KEY = "key"
        const val ORDER = "order"
        const val STATION_LIST = "stationList"
    }
}
