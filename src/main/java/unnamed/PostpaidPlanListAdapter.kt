package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart.R
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.utility.toPreINR

/**
 * The postpaid plans of PostpaidPlansBottomSheet: one row per plan with its name, price and
 * benefits; a tap hands the plan to planSelectListener. With isCall the adapter also closes the
 * sheet through cancelListener; without it the caller closes the sheet itself.
 */
class PostpaidPlanListAdapter(
    private val context: Context,
    private var plans: ArrayList<PostpaidPlans>,
    private val planSelectListener: (PostpaidPlans) -> Unit,
    private val cancelListener: () -> Unit,
    private val isCall: Boolean
) : RecyclerView.Adapter<PostpaidPlanListAdapter.PlanViewHolder>() {

    fun setData(plans: ArrayList<PostpaidPlans>) {
        this.plans = ArrayList(plans)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_item_postpaid_plan_list, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.planNameTv.text = plan.planName ?: ""
        holder.planPriceTv.text = plan.price?.toPreINR() ?: ""
        holder.planBenefitsTv.text = plan.benefits ?: ""
        holder.itemView.setOnClickListener {
            planSelectListener(plan)
            if (isCall) cancelListener()
        }
    }

    override fun getItemCount(): Int = plans.size

    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planNameTv: TextView = itemView.findViewById(R.id.postpaidPlanNameTv)
        val planPriceTv: TextView = itemView.findViewById(R.id.postpaidPlanPriceTv)
        val planBenefitsTv: TextView = itemView.findViewById(R.id.postpaidPlanBenefitsTv)
    }
}
