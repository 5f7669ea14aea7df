/*
 * Adds gaps between the cells of a staggered grid. Each item gets half the spacing on one side,
 * depending on its span index, and the full spacing below it.
 */
package app.camera.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration(dp: Int) : RecyclerView.ItemDecoration() {

    var spacing = dp

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams
        // The cast throws ClassCastException unless the RecyclerView uses a
        // StaggeredGridLayoutManager.
        val spanIndex = (params as StaggeredGridLayoutManager.LayoutParams).spanIndex

        // Converts dp to pixels using the system display metrics and truncates the result. For
        // example, 5 dp at density 1.5 gives 7 px.
        val spaceInPixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacing.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()

        // Even spans pad their right side and odd spans pad their left. Two neighbouring columns
        // therefore share one gap, e.g. 15 px becomes 7 + 7 = 14 px after integer division.
        if (spanIndex % 2 == 0) {
            outRect.left = 0
            outRect.right = spaceInPixel / 2
        } else {
            outRect.left = spaceInPixel / 2
            outRect.right = 0
        }
        // 每一个item的底部间距为 spaceInPixel 高度
        outRect.bottom = spaceInPixel

    }
}
