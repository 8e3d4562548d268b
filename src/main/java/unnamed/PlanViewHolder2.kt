/*
 * Binds one plan row to a RecyclerView: a label with an arrow icon, a nested list of plan deltas,
 * a nested list of services, and a select button. The adapter must call setPosition on each bind,
 * because both the label toggle and the select button report the stored position. Clicking the
 * label does not expand the row; it passes the position and this holder to requestDelta, leaving
 * the owner to call bindDelta, expand or collapse.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.HomePlanUIModel
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

class PlanViewHolder2(
    private val binding: RowItemHomeChangePlanBinding,
    private val requestDelta: (Int, PlanViewHolder2) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as NO_POSITION; setPosition is the only thing that updates it, so the adapter must
     * call it on every bind.
     */
    private var position = RecyclerView.NO_POSITION

    /**
     * Both nested adapters are created once with empty data; bind and bindDelta cast them back and
     * update them in place.
     */
    init {
        with(binding) {
            planDeltaRecycler.layoutManager = LinearLayoutManager(root.context)
            planDeltaRecycler.adapter = PlanDeltaAdapter(emptyMap())

            planDetailsRecycler.layoutManager = LinearLayoutManager(root.context)
            planDetailsRecycler.adapter = ServiceListAdapter2(arrayListOf())

            planLabel.setOnClickListener {
                onToggleClick()
            }
        }
    }

    fun bind(item: HomePlanUIModel) {
        bindDelta(item)
        binding.planLabel.text = "Update to %s Plan".format(item.bundlePrice.toPreINR())
        with(binding.planDetailsRecycler.adapter as ServiceListAdapter2) {
            updateServices(item.services)
        }
        binding.discountAmount.text = item.discount
        binding.rentalAmount.text = item.bundlePrice

        // Expanded only when the item is flagged expanded and has a non-empty delta map, so an
        // expanded item whose deltas are null or empty renders collapsed.
        if (item.isExpanded && !item.planDeltaMap.isNullOrEmpty()) expand() else collapse()
    }

    /**
     * A textColor of -1 means keep the current colour; because opaque white as an int is also -1,
     * white cannot be applied through this parameter.
     */
    fun collapse(textColor: Int = -1) {
        binding.planLabel.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            DrawableRes2.ic_arrow_down_dark, 0
        )
        if (textColor != -1) binding.planLabel.setTextColor(textColor)
        binding.contentGroup.gone()
    }

    fun expand(textColor: Int = -1) {
        binding.planLabel.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            DrawableRes2.ic_arrow_up_dark, 0
        )
        if (textColor != -1) binding.planLabel.setTextColor(textColor)
        binding.contentGroup.visible()
    }

    fun bindDelta(item: HomePlanUIModel) {
        val planDeltaMap = item.planDeltaMap
        // A null map hides the delta group; an empty but non-null map still shows it, with an
        // empty list.
        if (planDeltaMap != null) {
            (binding.planDeltaRecycler.adapter as PlanDeltaAdapter)
                .updateDeltas(planDeltaMap)
            binding.deltaGroup.showView()
        } else {
            binding.deltaGroup.hideView()
        }
    }

    /**
     * Each call replaces the button's previous listener; the handler receives the position stored
     * at click time.
     */
    fun setClickHandler(clickHandler: (Int) -> Unit) {
        binding.selectPlanButton.setOnClickListener {
            onItemClick(clickHandler)
        }
    }

    private fun onItemClick(clickHandler: (Int) -> Unit) {
        clickHandler.invoke(position)
    }

    private fun onToggleClick() {
        requestDelta.invoke(position, this@PlanViewHolder2)
    }

    fun setPosition(newPosition: Int) {
        position = newPosition
    }
}
