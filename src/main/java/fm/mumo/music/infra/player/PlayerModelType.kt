/*
 * Two player model kinds, each keyed by the string stored when parcelling.
 */
package fm.mumo.music.infra.player

sealed class PlayerModelType(val type: String) {
    object Station : PlayerModelType("Station")
    object Drop : PlayerModelType("Drop")

    companion object {
        /**
         * Any value other than Drop's string, null included, yields Station.
         */
        fun fromValue(value: String?): PlayerModelType = when(value) {
            Drop.type -> Drop
            else -> Station
        }
    }
}
