/*
 * Binds a fixed list of plan rows whose expanded state is stored on each HomePlanUIModel, so it
 * survives rebinding. A tap reaches the private requestDelta through the holder's lambda: it
 * collapses an expanded row, expands one whose delta map is already loaded, and otherwise calls
 * the requestDelta constructor callback with the position. A later change notification with any
 * non-empty payload lands in the payload overload, which marks the row expanded, binds its delta
 * and expands it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart.domain.model.HomePlanUIModel

class HomePlanAdapter(
    private val homePlanList: List<HomePlanUIModel>,
    private val buttonClickHandler: (Int) -> Unit,
    private val requestDelta: (Int) -> Unit,
) : RecyclerView.Adapter<PlanViewHolder2>() {

    // Collapses an expanded plan; otherwise expands it, asking for the delta first when none is loaded yet
    private fun requestDelta(position: Int, holder: PlanViewHolder2) {
        val model = homePlanList[position]
        if (model.isExpanded) {
            holder.collapse()
            model.isExpanded = false
        } else {
            // A null map and an empty map both count as not loaded, and the row stays collapsed
            // until the payload bind.
            if (model.planDeltaMap.isNullOrEmpty()) {
                requestDelta.invoke(position)
            } else {
                model.isExpanded = true
                holder.expand()
            }
        }
    }

    override fun onBindViewHolder(holder: PlanViewHolder2, i: Int) {
        holder.setPosition(i)
        holder.bind(homePlanList[i])
    }

    override fun onBindViewHolder(
        holder: PlanViewHolder2,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The payload contents are never inspected; any non-empty list expands the row.
        if (payloads.isNotEmpty()) {
            val model = homePlanList[position]
            model.isExpanded = true
            holder.bindDelta(model)
            holder.expand()
        } else {
            // With no payloads, RecyclerView's base implementation calls the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder2 {
        val m = RowItemHomeChangePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda takes two arguments, so it resolves to the private requestDelta rather than
        // the one-argument constructor callback.
        return PlanViewHolder2(m) { pos, holder2 -> requestDelta(pos, holder2) }.apply {
            setClickHandler(buttonClickHandler)
        }
    }

    override fun getItemCount() = homePlanList.size
}
