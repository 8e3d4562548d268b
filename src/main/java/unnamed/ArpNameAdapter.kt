package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.feasibility.domain.domainmodels.ArpValidityModel

/**
 * The ARP validity tabs of BroadbandPlansBottomSheet: one row per validity name. A tap makes that
 * validity the only selected one (the sheet's plan selection reads the selected validity) and
 * hands its name to onArpSelected.
 */
class ArpNameAdapter(
    private val context: Context,
    private val arpValidities: List<ArpValidityModel>,
    private val onArpSelected: (String) -> Unit
) : RecyclerView.Adapter<ArpNameAdapter.ArpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArpViewHolder =
        ArpViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item_arp_vaildity, parent, false))

    override fun onBindViewHolder(holder: ArpViewHolder, position: Int) {
        val arp = arpValidities[position]
        holder.name.text = arp.name
        holder.name.isSelected = arp.isSelected
        holder.itemView.setOnClickListener {
            arpValidities.forEach { it.isSelected = it === arp }
            notifyDataSetChanged()
            onArpSelected(arp.name)
        }
    }

    override fun getItemCount(): Int = arpValidities.size

    class ArpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.arpValidityTv)
    }
}
