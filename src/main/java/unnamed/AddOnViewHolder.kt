package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.teldevio.oneui.customview.AddConnectionItemView

/**
 * A row of AddOnAdapter: one child connection, or the trailing "add connection" row. The position
 * it was last bound to is kept for the click handlers, which read it at click time; -1 until the
 * first bind.
 */
class AddOnViewHolder(private val itemConnectionView: AddConnectionItemView) :
    RecyclerView.ViewHolder(itemConnectionView) {

    var boundPosition: Int = -1
        private set

    fun setPosition(position: Int) {
        boundPosition = position
    }

    fun connectionView(): AddConnectionItemView = itemConnectionView

    /** The row's view, for AddOnAdapter2. */
    val view: AddConnectionItemView
        get() = itemConnectionView

    /** AddOnAdapter2's name for [setPosition]. */
    fun bindPosition(position: Int) = setPosition(position)
}
