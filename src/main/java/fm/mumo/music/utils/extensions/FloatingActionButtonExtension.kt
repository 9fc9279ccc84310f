/*
 * Gives image views two effects: a fly-away animation that moves and fades a snapshot copy of the
 * view by a random offset, and a background tint that changes color when pressed or focused. The
 * animation adds the copy to the view's parent and removes it again after the animation ends, so
 * the view must sit in a ViewGroup.
 */
package fm.mumo.music.utils.extensions

import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import fm.mumo.music.R
import java.util.Random
import kotlin.ranges.IntRange

fun ImageView.animate(fromTop: Boolean) {
    val minY = context.resources.getDimensionPixelSize(R.dimen.min_animation_y)
    val maxY = context.resources.getDimensionPixelSize(R.dimen.max_animation_y)

    val minX = context.resources.getDimensionPixelSize(R.dimen.min_animation_x)
    val maxX = context.resources.getDimensionPixelSize(R.dimen.max_animation_x)

    val random = Random()

    // Each distance is drawn independently from the range set by its pair of dimension resources.
    val yDistance = random.nextIntBetweenRange(IntRange(minY, maxY))
    val xDistance = random.nextIntBetweenRange(IntRange(minX, maxX))

    // With fromTop the copy moves right and up (negative y), otherwise left and down.
    val xDirection = if (fromTop) 1 else -1
    val yDirection = if (fromTop) -1 else 1

    val translateAnimation = TranslateAnimation(0f, (xDirection * xDistance).toFloat(),
            0f, (yDirection * yDistance).toFloat())
    val alphaAnimation = AlphaAnimation(1f, 0f)

    // Passing true makes the set's AccelerateInterpolator apply to both the move and the fade over
    // the shared one-second duration.
    val animation = AnimationSet(true).apply {
        addAnimation(translateAnimation)
        addAnimation(alphaAnimation)
        duration = 1000L
        fillAfter = false
        interpolator = AccelerateInterpolator()
    }

    // A snapshot copy of the view is animated and removed once the animation ends.
    val copy = copyImageView()
    // The cast throws if the view's parent is not a ViewGroup.
    val parent = parent as ViewGroup
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) { }

        override fun onAnimationEnd(animation: Animation?) {
            // Removal is posted to run after the end callback returns, not done inside it while
            // the animation is still finishing.
            val handler = Handler()
            handler.post {
                parent.removeView(copy)
            }
        }

        override fun onAnimationStart(animation: Animation?) { }
    })

    parent.addView(copy)
    copy.startAnimation(animation)
}

fun ImageView.setClickStates(@ColorRes normalColorRes: Int, pressedColorRes: Int) {
    // Below Lollipop nothing is set, so the view keeps its tint.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
        )
        // Colors pair with states by index; the pressed color is resolved as a theme attribute
        // through getColorFromAttr, while the normal one is a color resource.
        val colors = intArrayOf(
                this.context.getColorFromAttr(pressedColorRes),
                ContextCompat.getColor(this.context, normalColorRes),
                this.context.getColorFromAttr(pressedColorRes),
                ContextCompat.getColor(this.context, normalColorRes)
        )

        backgroundTintList = ColorStateList(states, colors)
    }
}
