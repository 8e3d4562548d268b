package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldevio.oneui.customview.AddConnectionCategoryView
import com.teldevio.oneui.customview.AddConnectionCategoryViewV2

/**
 * A row of the add-connection lists: one connection category, shown by an
 * [AddConnectionCategoryView] (AddConnectionAdapter, CartSubItemAdapter5) or by the family
 * journey's [AddConnectionCategoryViewV2] (CartSubItemAdapter3). The position it was last bound to
 * is kept for the click handlers, which read it at click time; -1 until the first bind.
 */
class AddConnectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var boundPosition: Int = -1

    /** The row's category view, in a list of [AddConnectionCategoryView] rows. */
    val categoryView: AddConnectionCategoryView
        get() = itemView as AddConnectionCategoryView

    /** The row's category view, in a list of [AddConnectionCategoryViewV2] rows. */
    val connectionView: AddConnectionCategoryViewV2
        get() = itemView as AddConnectionCategoryViewV2

    /** The same view as [categoryView], for the adapters that ask for it as a call. */
    fun categoryView(): AddConnectionCategoryView = categoryView

    fun setPosition(position: Int) {
        boundPosition = position
    }

    fun position(): Int = boundPosition
}
