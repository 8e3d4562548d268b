package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterTypeData

/**
 * The filter types of the DTH add-on filter (DthFilterFragment): one row per type, its title with
 * the number of values chosen; the selected type is marked. A tap hands the row's position on.
 */
class DthFilterTypeAdapter(
    private val filterTypes: ArrayList<DTHFilterTypeData>,
    private val onTypeSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds4.row_dth_filter_type, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.findViewById<TextView>(ViewIds3.tv_filter_type).setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onTypeSelected(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = filterTypes[position]
        holder.itemView.findViewById<TextView>(ViewIds3.tv_filter_type).apply {
            text = if (type.selectedValueCount > 0) "${type.title} (${type.selectedValueCount})" else type.title
            isSelected = type.isSelected
        }
    }

    override fun getItemCount() = filterTypes.size
}
