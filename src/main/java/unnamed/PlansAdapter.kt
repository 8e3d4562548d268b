/*
 * Rows of postpaid plans bound from a nullable list: each bind sets name, formatted price and
 * benefits, and installs a click handler that reports the row's current adapter position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.R
import com.cyvobex.cart.data.models.CatalogPlanResponse.PostpaidResponse.PostpaidData
import com.cyvobex.utility.toPreINR

/**
 * The postpaid (add-on or COIP) plans offered for a parent number: one row per plan with its
 * name, price and benefits; a tap reports the row's position to onItemClick.
 */
class PlansAdapter(
    private val context: Context,
    private val plans: ArrayList<PostpaidData>?,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        // Uses the context given to the adapter rather than the parent's, with attachToRoot false
        // because RecyclerView adds the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_item_postpaid_plan_list, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // A null element leaves the row as last bound; with a null list the count is 0 anyway.
        val plan = plans?.get(position) ?: return
        holder.planNameTv.text = plan.planName ?: ""
        holder.planPriceTv.text = plan.price?.toPreINR() ?: ""
        holder.planBenefitsTv.text = plan.benefits
        // The listener is replaced on each bind and reads the position at tap time, so it follows
        // moved rows; -1 (NO_POSITION) is passed on as is.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = plans?.size ?: 0

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planNameTv: TextView = itemView.findViewById(R.id.postpaidPlanNameTv)
        val planPriceTv: TextView = itemView.findViewById(R.id.postpaidPlanPriceTv)
        val planBenefitsTv: TextView = itemView.findViewById(R.id.postpaidPlanBenefitsTv)
    }
}
