/*
 * Binds a nullable list of CatalogPlanDetails, one name/value row each, with a null list treated
 * as empty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails

/**
 * The name/value rows of a catalog plan (speed, data, box type ...) in the cart's add-service
 * sheets.
 */
class PlanDetailsAdapter(private val details: List<CatalogPlanDetails>?) :
    RecyclerView.Adapter<PlanDetailsAdapter.DetailViewHolder>() {

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.label1Tv)
        val valueTv: TextView = view.findViewById(R.id.label2Tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_item_plan_details, parent, false)
    )

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        // Only reached when details is non-null, since the count is 0 otherwise; a null name or
        // value leaves that field blank.
        val detail = details?.get(position)
        holder.nameTv.text = detail?.name
        holder.valueTv.text = detail?.value
    }

    /**
     * A null list gives no rows, so onBindViewHolder never runs for it.
     */
    override fun getItemCount() = details?.size ?: 0
}
