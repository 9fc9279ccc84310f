/*
 * Groups a list of drops under a topic; Fields names the schema and its keys.
 */
package fm.mumo.music.entities

class NewsDrops(var topic: String? = null, var drops: List<Drop>? = null) {
    companion object Fields {
        const val SCHEMA_NAME = "NewsDrops"
        const val TOPIC = "topic"
        const val DROPS = "drops"
    }
}
