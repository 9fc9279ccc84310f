/*
 * Player commands; each constant is a singleton, so its mutable progress and station are shared by
 * every use.
 */
package fm.mumo.music.entities

enum class ActionToDo {
    PLAY,
    STOP,
    PAUSE,
    SEEK_TO,
    SKIP_TO_NEXT,
    SKIP_TO_PREVIOUS;

    var newProgress: Long = 0L
    var station: Station? = null
}
