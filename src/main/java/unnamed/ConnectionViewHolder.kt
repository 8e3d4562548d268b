package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.teldevio.oneui.customview.AddConnectionItemViewV2

/**
 * A row of PlanAddOnAdapter: one add-on connection of a family-journey row, or its trailing add
 * slot. The position it was last bound to is kept for the click handlers, which read it at click
 * time; -1 until the first bind.
 */
class ConnectionViewHolder(val connectionView: AddConnectionItemViewV2) :
    RecyclerView.ViewHolder(connectionView) {

    var boundPosition: Int = -1
        private set

    fun bindPosition(position: Int) {
        boundPosition = position
    }
}
