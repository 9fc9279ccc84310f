/*
 * Text and background colour strings, with their field key names.
 */
package fm.mumo.music.entities

class Color(var text: String?, var background: String?) {

    companion object Fields {
        const val TEXT = "text"
        const val BACKGROUND = "background"
    }
}
