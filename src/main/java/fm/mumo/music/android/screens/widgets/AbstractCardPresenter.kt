/*
 * Leanback Presenter base for rows of BaseCardView cards. Subclasses supply onCreateView and the
 * two-argument onBindViewHolder, and this class routes Presenter calls to them, casting the holder
 * view to T. Each holder creation also sets item spacing and start and end margins on the parent
 * row's HorizontalGridView. The companion's scale animations are meant for focus effects.
 */
package fm.mumo.music.android.screens.widgets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import fm.mumo.music.R

abstract class AbstractCardPresenter<T : BaseCardView>(val context: Context) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(onCreateView()).apply {
            setupMargins(parent)
        }
    }

    protected abstract fun onCreateView(): T

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // The cast holds because every holder this presenter creates wraps a view from
        // onCreateView.
        onBindViewHolder(item, viewHolder.view as T)
    }

    protected fun setupMargins(parent: ViewGroup) {
        // The parent must contain a HorizontalGridView with this id, or the cast throws.
        val rowContent = parent.findViewById<View>(R.id.row_content) as HorizontalGridView

        rowContent.setItemSpacing(parent.context.resources.getDimensionPixelSize(R.dimen.margin_inter_card))

        // Only works when the row sits in a LinearLayout, since the cast assumes LinearLayout
        // parameters.
        val params = rowContent.layoutParams as LinearLayout.LayoutParams

        val margin1 = parent.context.resources.getDimensionPixelSize(R.dimen.margin_start_tv_home)

        val margin3 = parent.context.resources.getDimensionPixelSize(R.dimen.margin_xxx_big)
        params.marginStart = margin1
        params.marginEnd = margin3

        // Reassigning the params applies the margins. This runs for every holder created, setting
        // the same values each time.
        rowContent.layoutParams = params
    }

    abstract fun onBindViewHolder(item: Any, cardView: T)

    /**
     * Cards hold nothing that needs releasing on unbind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}


    companion object {
        private const val TAG = "AbstractCardPresenter"

        @Synchronized
        fun animateScaleUp(view: View, targetScale: Float = 1.02f) {
            // Starting from the current scale lets an interrupted animation continue smoothly; a
            // view at 1.01 animates from 1.01 to 1.02.
            val scaleX = view.scaleX
            val scaleY = view.scaleY
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX, targetScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY, targetScale)
            )
            objectAnimator.start()
        }

        @Synchronized
        fun animateScaleDown(view: View) {
            // Reuses the scale-up animation with target 1f, shrinking back from whatever the
            // current scale is.
            animateScaleUp(view, 1f)
        }
    }
}
