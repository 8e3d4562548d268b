/*
 * Binds a list of CatalogPlanDetailList that may be null to plan rows; a null list gives zero
 * rows. Each bind sets the price and detail texts and replaces the row's click listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The plans of one bundle slot in ChoosePlanDialog: one row per plan with its price line and its
 * detail lines ("name: value"); a tap reports the row's position to onPlanSelected.
 */
class ChoosePlanAdapter(
    private val context: Context,
    private val plans: ArrayList<CatalogPlanDetailList>?,
    private val onPlanSelected: (Int) -> Unit
) : RecyclerView.Adapter<ChoosePlanAdapter.PlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_item_choose_plan, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans?.get(position) ?: return
        // Null parts are dropped before joining. A price with name "Rs" and a null value shows
        // "Rs", and a null priceDetail leaves the text empty.
        holder.priceTv.text = plan.priceDetail?.let { listOfNotNull(it.name, it.value).joinToString(" ") } ?: ""
        holder.detailsTv.text = plan.details.joinToString("\n") { detail ->
            listOfNotNull(detail.name, detail.value).joinToString(": ")
        }
        // bindingAdapterPosition is read at tap time, not at bind time. If the row is being
        // removed it can be NO_POSITION (-1), and the callback receives that value unchanged.
        holder.itemView.setOnClickListener { onPlanSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = plans?.size ?: 0

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceTv: TextView = itemView.findViewById(R.id.choosePlanPriceTv)
        val detailsTv: TextView = itemView.findViewById(R.id.choosePlanDetailsTv)
    }
}
