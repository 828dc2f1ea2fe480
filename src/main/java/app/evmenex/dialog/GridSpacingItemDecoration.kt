/*
 * Gives grid items horizontal spacing divided by column, plus top spacing on every row after the
 * first.
 */
package app.evmenex.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @description: 网格间距绘制
 */
class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {
    val tag = "GridSpaceItemDecoration"

    //总列数
    var spanCount: Int = 0

    // 顶部间距
    private var topSpacing = 0

    //间距
    private var spacing: Int = 0


    constructor(spanCount: Int, topSpacing: Int, spacing: Int) : this() {

        this.spanCount = spanCount

        this.topSpacing = topSpacing

        this.spacing = spacing

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // With no span count set, no offsets are applied, and this also avoids dividing by zero
        // below.
        if (spanCount == 0) {

            return

        }

        //当前item的位置

        val ti = parent.getChildAdapterPosition(view)

        //当前item所在列

        val column = ti % spanCount

        //左间距按照列分配

        outRect.left = column * spacing / spanCount

        //右间距

        outRect.right = spacing - (column + 1) * spacing / spanCount

        // Positions below spanCount are in the first row, so that row gets no top spacing.
        if (ti >= spanCount) {

            //top edge
            outRect.top = topSpacing

        }

    }

}
