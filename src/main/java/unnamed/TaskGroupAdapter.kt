/*
 * Adapter for the nested list of task groups inside one task-list row. The row's position is fixed
 * at construction. Each click pairs it with the tapped group's current position, so the receiver
 * can find the group in that row. Disabled groups are dimmed and ignore taps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.TaskGroups
import com.cyvobex.ui_components.AirtelTextView

/**
 * The task groups of one task-list row: each shows its name and status; tapping an enabled group
 * reports (the row's position, the group's position) to [onItemClicked].
 */
class TaskGroupAdapter(
    private val taskGroups: ArrayList<TaskGroups>,
    private val taskGroupPosition: Int,
    private val onItemClicked: (taskGroupPosition: Int, groupTaskPosition: Int) -> Unit,
) : RecyclerView.Adapter<TaskGroupAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: AirtelTextView = itemView.findViewById(R.id.tvTaskGroupName)
        val status: AirtelTextView = itemView.findViewById(R.id.tvTaskGroupStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_task_group, parent, false)
        )
        // The listener is set once per holder, not on every bind. It reads the position at click
        // time, so a recycled holder reports the group it currently shows.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs while the holder is being removed or the data is changing. The
            // enabled flag is read from the list, e.g. a tap on the group at index 2 with enabled
            // false reports nothing.
            if (position != RecyclerView.NO_POSITION && taskGroups[position].enabled)
                onItemClicked(taskGroupPosition, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = taskGroups[position]
        holder.name.text = group.displayName
        holder.status.text = group.status
        holder.itemView.isEnabled = group.enabled
        // Disabled groups are drawn at half opacity, enabled ones fully opaque.
        holder.itemView.alpha = if (group.enabled) 1f else 0.5f
    }

    override fun getItemCount(): Int = taskGroups.size
}
