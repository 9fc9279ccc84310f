/*
 * News drop with a title, description and date, plus optional art and audio; Fields names the
 * stored keys.
 */
package fm.mumo.music.entities

class Drop(
    var title: String? = null,
    var description: String? = null,
    var date: String? = null,
    var art: DropArt? = null,
    var audio: DropAudio? = null
) {

    /**
     * These are inner classes, so each art or audio object needs an enclosing Drop instance.
     */
    inner class DropArt(var url: String, var credits: String)
    inner class DropAudio(var url: String, var duration: Int)

    companion object Fields {
        const val SCHEMA_NAME = "drop"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val DATE = "date"
        const val ART = "art"
        const val AUDIO = "audio"
        const val CREDITS = "credits"
        /**
         * Both URL constants resolve to the same key "url".
         */
        const val URL_DROP_ART = "url"
        const val URL_DROP_AUDIO = "url"
        const val DURATION = "duration"
    }
}
