/*
 * Plays frame animations from an image view's background, hides them again, and builds a
 * non-interactive copy of an image view that shows a bitmap of its current drawing.
 */
package fm.mumo.music.utils.extensions

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import org.jetbrains.anko.imageBitmap

fun ImageView.startAnimation(animId: Int) {
    setImageDrawable(null)
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    setBackgroundResource(animId)
    // The cast assumes animId names an animation-list drawable, and it throws ClassCastException
    // for any other type.
    val animationDrawable = this.background as AnimationDrawable
    animationDrawable.start()
}

fun ImageView.stopAnimation() {
    background = null
    visibility = View.INVISIBLE
}

fun ImageView.copyImageView(): ImageView {
    val imageView = AppCompatImageView(context).apply {
        layoutParams = this@copyImageView.layoutParams
        isClickable = false
        isFocusable = false
    }

    buildDrawingCache(true)
    imageView.imageBitmap = this.getDrawingCache(true)

    return imageView
}
