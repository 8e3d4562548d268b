package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson

/**
 * The DTH connections of a cart that DthDiscoveryFragment offers for discovery, one row each: the
 * plan with its price and the installation pin code from the item's attributes. A tap on a row
 * reports its position to [onItemClicked].
 */
class DthSubItemAdapter(
    private val gson: Gson,
    private val subItems: List<CartSubItem>,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<DthSubItemAdapter.DthSubItemViewHolder>() {

    class DthSubItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: AirtelTextView = itemView.findViewById(R.id.dthSubItemTitleTv)
        val detailTv: AirtelTextView = itemView.findViewById(R.id.dthSubItemDetailTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DthSubItemViewHolder {
        val holder = DthSubItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_dth_sub_item, parent, false)
        )
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClicked(position)
        }
        return holder
    }

    override fun getItemCount(): Int = subItems.size

    override fun onBindViewHolder(holder: DthSubItemViewHolder, position: Int) {
        val subItem = subItems[position]
        val planName = subItem.plan?.planName ?: subItem.serviceName ?: ""
        holder.titleTv.text = "$planName - ${subItem.itemPrice.toPreINR()}"
        // The attributes are an untyped map; a JSON round trip reads them as DthAttributes.
        val attributes = subItem.cartSubItemAttributes?.let {
            gson.fromJson(gson.toJson(it), DthAttributes::class.java)
        }
        val pincode = attributes?.dthPincode
        holder.detailTv.text = if (pincode.isNullOrEmpty()) "" else "Pincode: $pincode"
        holder.detailTv.visibility = if (pincode.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
