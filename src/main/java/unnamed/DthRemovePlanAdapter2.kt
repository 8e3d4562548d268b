package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData

/**
 * The DTH plans a connection row removes: the subscriptions of every removed account, one row
 * each (as DthRemovePlanAdapter shows them); a tap opens that subscription's replica plans.
 */
class DthRemovePlanAdapter2(
    removePlanDataList: List<DTHRemovePlanData>,
    navigateToReplicaPlans: (DTHRemovePlanSiData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val siAdapter = DthRemovePlanAdapter(
        ArrayList(removePlanDataList.flatMap { it.siList }),
        navigateToReplicaPlans
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        siAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        siAdapter.onBindViewHolder(holder as DthSiDetailsViewHolder, position)

    override fun getItemCount(): Int = siAdapter.itemCount
}
