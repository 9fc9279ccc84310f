package fm.mumo.music.utils.extensions

/**
 * Specifies position of the toast on the screen.
 */
enum class ToastPosition {
    LEFT, RIGHT, TOP, BOTTOM, LEFT_BOTTOM, LEFT_TOP, RIGHT_BOTTOM, RIGHT_TOP
}
