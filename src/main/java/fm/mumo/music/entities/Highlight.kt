/*
 * Mutable holder for one highlight's text, artwork, link, order and color; every field may be
 * null.
 */
package fm.mumo.music.entities

class Highlight(
    var key: String? = null,
    var name: String? = null,
    var description: String? = null,
    var artWork: String? = null,
    var link: String? = null,
    var order: Int? = null,
    var color: Color? = null
)
