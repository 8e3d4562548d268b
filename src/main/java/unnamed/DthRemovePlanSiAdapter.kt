package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData

/**
 * The subscriptions of a removed DTH account (DthRemovePlanViewHolder2): one row each
 * (DthRemovePlanSiViewHolder: the subscription, what unbundling does to its plan, and the link to
 * its replica plan); rows are dimmed unless replica plans are enabled.
 */
class DthRemovePlanSiAdapter(
    private val siList: List<DTHRemovePlanSiData>,
    private val viewReplicaPlanClick: (DTHRemovePlanSiData) -> Unit,
    private val isReplicaEnabled: Boolean
) : RecyclerView.Adapter<DthRemovePlanSiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DthRemovePlanSiViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds4.row_remove_dth_plan_si, parent, false),
        viewReplicaPlanClick,
        !isReplicaEnabled
    )

    override fun onBindViewHolder(holder: DthRemovePlanSiViewHolder, position: Int) = holder.bind(siList[position])

    override fun getItemCount() = siList.size
}
