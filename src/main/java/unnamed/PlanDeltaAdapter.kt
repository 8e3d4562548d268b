/*
 * Shows a map of benefit changes as two-column rows: the map is flattened once into an entry list
 * in its iteration order, and updateDeltas swaps the whole list and redraws.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.eactivation.R

/**
 * The change-in-benefit rows (name -> value) that a home plan row shows once its delta is loaded.
 */
class PlanDeltaAdapter(deltas: Map<String, String>) :
    RecyclerView.Adapter<PlanDeltaAdapter.DeltaViewHolder>() {

    /**
     * A copy of the map's pairs, so later changes to the caller's map show only after
     * updateDeltas; {"Data" -> "2 GB"} becomes one row.
     */
    private val entries = ArrayList<Pair<String, String>>(deltas.toList())

    class DeltaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.tvDeltaName)
        val valueTv: TextView = view.findViewById(R.id.tvDeltaValue)
    }

    fun updateDeltas(deltas: Map<String, String>) {
        entries.clear()
        entries.addAll(deltas.toList())
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeltaViewHolder =
        DeltaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_plan_delta, parent, false)
        )

    override fun onBindViewHolder(holder: DeltaViewHolder, position: Int) {
        val (name, value) = entries[position]
        holder.nameTv.text = name
        holder.valueTv.text = value
    }

    override fun getItemCount() = entries.size
}
