/*
 * Draws a row of pager dots over a RecyclerView, one per adapter item, and paints the dot of the
 * first visible item in the primary colour over the gray ones. Sizes come from dimension resources
 * that are read once in the constructor. getItemOffsets adds a bottom offset to every item to
 * leave room for the row. onDrawOver computes a centered start x and a y, draws all the inactive
 * dots, and then draws the active dot using the same spacing.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fm.mumo.music.R
import fm.mumo.music.utils.extensions.getColorFromAttr

class DotsIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val inactivePaint: Paint = Paint()
    private val activePaint: Paint = Paint()

    private val radius: Int
    private val indicatorItemPadding: Int
    private val indicatorHeight: Int

    init {
        // Stroke width is set to one dp in pixels.
        val density = Resources.getSystem().displayMetrics.density

        radius = context.resources.getDimensionPixelSize(R.dimen.pager_dot_radius)

        inactivePaint.strokeCap = Paint.Cap.ROUND
        inactivePaint.strokeWidth = density
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = ContextCompat.getColor(context, R.color.medium_gray)

        activePaint.strokeCap = Paint.Cap.ROUND
        activePaint.strokeWidth = density
        activePaint.style = Paint.Style.FILL
        activePaint.isAntiAlias = true
        activePaint.color = context.getColorFromAttr(R.attr.colorPrimary)

        indicatorItemPadding = context.resources.getDimensionPixelSize(R.dimen.pager_dot_distance)
        indicatorHeight = context.resources.getDimensionPixelSize(R.dimen.pager_dot_height)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter ?: return

        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = this.radius * 2 * itemCount
        val paddingBetweenItems = Math.max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // With radius 4, padding 8 and 3 items, the row is 3*8 + 2*8 = 40 px wide; in a 200 px
        // parent it starts at x 80, giving dot centers at 84, 100 and 116.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - parent.paddingBottom / 1.5f

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        val layoutManager = parent.layoutManager
        val activePosition: Int
        // The active dot follows the first visible item; with any other layout manager, only the
        // inactive dots are drawn.
        if (layoutManager is GridLayoutManager) {
            activePosition = layoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            activePosition = layoutManager.findFirstVisibleItemPosition()
        } else {
            return
        }

        // NO_POSITION is returned when no item is laid out, for example with an empty adapter.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition)
    }

    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth = this.radius * 2 + indicatorItemPadding

        // Each dot's center is its left edge plus the radius, and the left edge moves on by one
        // diameter plus the padding.
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw a dot for every item
            c.drawCircle(start + radius, indicatorPosY, radius.toFloat(), inactivePaint)
            start += itemWidth
        }
    }

    private fun drawActiveDot(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        // width of item indicator including padding
        val itemWidth = this.radius * 2 + indicatorItemPadding

        var highlightStart = indicatorStartX
        // With the example sizes, position 2 moves the start by 2*16 = 32 to 112, so the highlight
        // is centered on 116, over the third gray dot.
        highlightStart += itemWidth * highlightPosition

        // draw the dot for the highlighted item
        c.drawCircle(highlightStart + radius, indicatorPosY, radius.toFloat(), activePaint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same bottom offset, which reserves the space the dots are drawn
        // into.
        outRect.bottom = indicatorHeight
    }
}
