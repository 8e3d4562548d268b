package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.R
import com.cyvobex.cart.data.models.CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails
import com.cyvobex.utility.toPreINR

/**
 * The set-top boxes offered at a pincode in DthPlanBottomSheet and BoxPlanBottomSheet: one row per
 * box with its description and price; a tap reports the row's position to onPlanSelected.
 * isUpgrade is set by DthBoxPickerSheet, the box upgrade of an existing connection: there the
 * price is the extra charge of the upgrade and is shown with a plus sign.
 */
class DthPlanAdapter(
    private val context: Context,
    private val stbDetails: ArrayList<StbDetails>?,
    private val isUpgrade: Boolean = false,
    private val onPlanSelected: (Int) -> Unit
) : RecyclerView.Adapter<DthPlanAdapter.BoxViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_item_dth_box_plan, parent, false)
        return BoxViewHolder(view)
    }

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        val box = stbDetails?.get(position) ?: return
        holder.descTv.text = box.stbDesc ?: ""
        // An absent price is shown as no price rather than as zero.
        val price = box.stbPrice?.toPreINR()
        holder.priceTv.text = if (price == null) "" else if (isUpgrade) "+$price" else price
        holder.itemView.setOnClickListener { onPlanSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = stbDetails?.size ?: 0

    class BoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descTv: TextView = itemView.findViewById(R.id.stbDescTv)
        val priceTv: TextView = itemView.findViewById(R.id.stbPriceTv)
    }
}
