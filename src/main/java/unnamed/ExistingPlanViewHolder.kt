package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One group of the existing plan's details in PlanDetailsAdapter3: the group's name and its lines
 * (the adapter sets the list's layout manager once).
 */
class ExistingPlanViewHolder(val binding: ConnDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: Pair<String, List<String>>) {
        binding.label1Text.text = entry.first
        binding.connDetailsList.adapter = LinesAdapter(entry.second)
    }

    private class LinesAdapter(private val lines: List<String?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position].orEmpty()
        }

        override fun getItemCount() = lines.size
    }
}
