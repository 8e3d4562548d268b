package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import java.util.Locale

/**
 * The sub-items of a cart summary row other than postpaid, broadband and DTH (home, prepaid ...):
 * one row per sub-item with its service, its plan and its price. The plan name comes from the
 * item, or else from its plan details (read through Gson); a sub-item with a plan id offers its
 * tariff, reported through onItemClicked.
 */
class CartSubItemsAdapter(
    private val cartSubItems: List<CartSubItem>,
    private val context: Context,
    private val gson: Gson,
    private val onItemClicked: (String?) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {

    private fun displayName(subItem: CartSubItem): String? {
        val type = subItem.serviceName?.uppercase(Locale.getDefault()) ?: ""
        return ServiceType.displayNameByType(type) ?: subItem.serviceName
    }

    private fun planName(subItem: CartSubItem): String {
        subItem.planName?.takeIf { it.isNotEmpty() }?.let { return it }
        val details = subItem.planDetails ?: return subItem.planDescription ?: ""
        val json = gson.toJsonTree(details).asJsonObject
        val name = json.get("planName") ?: json.get("servicePlanName")
        return name?.takeIf { !it.isJsonNull }?.asString ?: subItem.planDescription ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds4.row_item_summary_individual_lob,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val subItem = cartSubItems[position]
        holder.itemView.findViewById<AirtelTextView>(ViewIds3.subLobTv).text = displayName(subItem) ?: ""
        holder.itemView.findViewById<AirtelTextView>(ViewIds3.connectionTypeTv).text = planName(subItem)
        holder.itemView.findViewById<AirtelTextView>(ViewIds3.subRentalTv).text =
            subItem.itemPrice.toInt().toPreINR()
        holder.itemView.findViewById<AirtelTextView>(ViewIds3.viewTariffDetailsTv).apply {
            if (subItem.planId.isNullOrEmpty()) {
                gone()
            } else {
                visible()
                setOnClickListener { onItemClicked.invoke(subItem.planId) }
            }
        }
    }

    override fun getItemCount() = cartSubItems.size
}
