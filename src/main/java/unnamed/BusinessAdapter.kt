/*
 * Holds a list that can be replaced: setData swaps it, turning null into an empty list, and
 * redraws every row. Each bind reads its row's item, which may itself be null; a null item shows
 * no label, leaves the box unchecked and ignores taps.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.BusinessDetailItem

/**
 * The business-account sections: each row shows the section's label and whether it is done; a tap
 * hands the label to onItemClick.
 */
class BusinessAdapter(
    private val context: Context?,
    items: List<BusinessDetailItem?>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<BusinessAdapter.Holder>() {

    private var items: List<BusinessDetailItem?> = items

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val type: TextView = view.findViewById(R.id.tv_business_detail_type)
        val status: CheckBox = view.findViewById(R.id.cb_business_detail_status)
    }

    fun setData(items: List<BusinessDetailItem?>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * Inflates with the given context when there is one, otherwise with the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_business_detail, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.type.text = item?.type
        // Compared with true, so a null status shows the section as not done.
        holder.status.isChecked = item?.status == true
        holder.itemView.setOnClickListener {
            // A null label sends nothing, so onItemClick never receives null.
            item?.type?.let { onItemClick(it) }
        }
    }
}
