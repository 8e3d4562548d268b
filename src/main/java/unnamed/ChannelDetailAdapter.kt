package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData

/**
 * The channel groups of a DTH pack row (DthPlanViewHolder): one chip per group, its name and
 * channel count (DthChannelViewHolder); a tap hands the group on (the channels sheet).
 */
class ChannelDetailAdapter(
    private val groups: ArrayList<DTHChannelsData>,
    private val onGroupSelected: (DTHChannelsData) -> Unit
) : RecyclerView.Adapter<DthChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DthChannelViewHolder {
        val holder = DthChannelViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds4.row_items_channels_name, parent, false)
        )
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onGroupSelected(groups[holder.adapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: DthChannelViewHolder, position: Int) = holder.bind(groups[position])

    override fun getItemCount() = groups.size
}
