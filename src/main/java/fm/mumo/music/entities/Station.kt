/*
 * Station record whose type string selects its origin, original or third party; Fields names its
 * stored keys.
 */
package fm.mumo.music.entities

class Station(
    var key: String? = null,
    var name: String? = null,
    var description: String? = null,
    var artWork: String? = null,
    var link: String? = null,
    var type: String? = null,
    var currentPlayingMusic: String? = null,
    var hearted: Boolean = false,
    var category: Category? = null,
    var location: Location? = null
) {

    /**
     * Recomputed on each read, so changing type changes the result.
     */
    val stationOriginType: StationOriginType
        get() = StationOriginType.getByType(type)

    inner class Location(
        var city: String,
        var uf: String
    )

    /**
     * Sealed, so a when over ORIGINAL and THIRD_PARTY is exhaustive.
     */
    sealed class StationOriginType(val type: String) {
        object ORIGINAL : StationOriginType("original")
        object THIRD_PARTY : StationOriginType("thirdParty")

        companion object {
            /**
             * Null or unknown strings fall back to ORIGINAL; for example "thirdParty" gives
             * THIRD_PARTY, but "third_party" gives ORIGINAL because matching is exact and
             * case-sensitive.
             */
            fun getByType(type: String?): StationOriginType {
                return when (type) {
                    ORIGINAL.type -> ORIGINAL
                    THIRD_PARTY.type -> THIRD_PARTY
                    else -> ORIGINAL
                }
            }
        }
    }

    companion object Fields {
        const val SCHEMA_NAME = "stations"
        const val KEY = "key"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        /**
         * Two spellings of the artwork key, one lowercase and one camel case.
         */
        const val ART_WORK = "artwork"
        const val ART_WORK_ALIAS = "artWork"
        const val LINK = "link"
        const val TYPE = "type"
        const val HEARTED = "hearted"
    }
}
