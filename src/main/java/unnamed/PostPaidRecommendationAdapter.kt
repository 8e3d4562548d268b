package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.RecommendedPlan
import com.cyvobex.cart_common.domain.SelectedPlanDetails
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.toPreINR

/**
 * The recommended postpaid plans of RecommendationUpgradeToBlackActivity, one row each: the
 * plan's description and rental, and whether it is picked. A tap on a row hands its position to
 * [onPlanClicked]; the screen flips the plans' isSelected and redraws the list. (Written from its
 * caller: the first commit names this adapter but has no file of it.)
 */
class PostPaidRecommendationAdapter(
    private val plans: ArrayList<RecommendedPlan>?,
    private val selectedPlanDetails: SelectedPlanDetails?,
    private val onPlanClicked: (Int) -> Unit
) : RecyclerView.Adapter<PostPaidRecommendationAdapter.PlanHolder>() {

    class PlanHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        val holder = PlanHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_postpaid_recommendation, parent, false)
        )
        val click = View.OnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onPlanClicked(holder.adapterPosition)
        }
        holder.itemView.setOnClickListener(click)
        holder.itemView.findViewById<RadioButton>(R.id.recommendedButton).setOnClickListener(click)
        return holder
    }

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val plan = plans!![position]
        val rental = plan.planDetails.priceInDouble?.toInt()?.toPreINR() ?: plan.planDetails.price.orEmpty()
        // The customer's current plan (the one the screen was opened for) is marked as such.
        val current = if (plan.planCode == selectedPlanDetails?.planCode) " (current plan)" else ""
        holder.itemView.findViewById<AirtelTextView>(R.id.recommendationTv).text =
            "${plan.description}$current\n$rental"
        holder.itemView.findViewById<RadioButton>(R.id.recommendedButton).isChecked = plan.isSelected
    }

    override fun getItemCount(): Int = plans?.size ?: 0
}
