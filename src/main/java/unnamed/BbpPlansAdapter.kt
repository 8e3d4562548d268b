/*
 * Shows plan groups as expandable rows, each with a nested bundle list built by BbpBundleAdapter.
 * Tapping a row's label opens it and closes the row opened before it. Bundle taps come back
 * through updateBundleSelection, which edits the shared plansList objects in place, recounts that
 * row's selected bundles and rebinds the row. Expansion and selection live in those data objects,
 * not in the views, so a rebind always redraws from them.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.dth.BbpPlansData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

class BbpPlansAdapter(
    private val plansList: ArrayList<BbpPlansData>,
    private val onPlanSelected: (planPosition: Int, bundlePosition: Int) -> Unit,
    private val onFetchChannelRequested: (planPosition: Int, bundlePosition: Int) -> Unit
) : RecyclerView.Adapter<BbpPlansAdapter.PlanViewHolder>() {

    /**
     * Index of the row last opened by togglePlanExpanded, starting at 0. It is not reset when that
     * row is closed again, so the next open just clears a flag that is already false.
     */
    private var selectedPlanPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_dth_bbp, parent, false)
        return PlanViewHolder(view).apply {
            itemView.findViewById<AirtelTextView>(R.id.planLabelTv).setOnClickListener {
                // adapterPosition is read when the click happens, not when the holder is created,
                // so the listener follows whatever row the holder is showing now.
                togglePlanExpanded(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = plansList.size


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plansList[position]
        if (plan.isExpanded) {
            holder.expand()
        } else {
            holder.collapse()
        }
        // selectedPlans is the count kept by updateBundleSelection. A count of 2 shows "2 selected
        // plans", and 0 hides the label.
        if (plan.selectedPlans > 0) {
            holder.itemView.findViewById<AirtelTextView>(R.id.selectedPlanCountTv).visible()
            holder.itemView.findViewById<AirtelTextView>(R.id.selectedPlanCountTv)
                .text = plan.selectedPlans.toString() + " selected plans"
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.selectedPlanCountTv).gone()
        }
        holder.itemView.findViewById<AirtelTextView>(R.id.planLabelTv).text =
            plan.bundleName
        holder.itemView.findViewById<RecyclerView>(R.id.bbRv).isNestedScrollingEnabled = false
        holder.itemView.findViewById<AirtelTextView>(R.id.noOfChannelsTv).text =
            plan.bundles.size.toString()
        // A new nested adapter is built on every bind, so after notifyItemChanged the bundles show
        // their latest isSelected flags. The lambda captures this row's position for
        // updateBundleSelection.
        holder.itemView.findViewById<RecyclerView>(R.id.bbRv).adapter = BbpBundleAdapter(
            position, plan.bundles, onFetchChannelRequested
        ) { bundlePosition ->
            updateBundleSelection(position, bundlePosition)
        }
    }

    /** Toggles a bundle's selection, or selects it when forced, and recounts the selected plans */
    @SuppressLint("NotifyDataSetChanged")
    fun updateBundleSelection(planPosition: Int, bundlePosition: Int, isFromLongTap: Boolean = false) {
        // A long tap only ever selects and a plain tap flips the flag. Example: bundles [true,
        // false, true] with a tap on index 1 become all true, and the recount gives 3.
        if (isFromLongTap) {
            plansList[planPosition].bundles[bundlePosition].isSelected = isFromLongTap
        } else {
        plansList[planPosition].bundles[bundlePosition].isSelected =
            !plansList[planPosition].bundles[bundlePosition].isSelected
        }
        // The count is rebuilt from zero instead of being adjusted. This way a repeated long tap
        // on a bundle that is already selected cannot raise the count.
        plansList[planPosition].selectedPlans = 0
        plansList[planPosition].bundles.forEach {
            if (it.isSelected) {
                plansList[planPosition].selectedPlans++
            }
        }
        notifyItemChanged(planPosition)
    }

    private fun togglePlanExpanded(position: Int) {
        val plan = plansList[position]

        if (plan.isExpanded) {
            plan.isExpanded = false
            notifyItemChanged(position)
        } else {
            // The old row is cleared before the new one is set. When both are the same index, the
            // set then wins. Example: with row 2 open, tapping row 5 closes 2, opens 5, rebinds
            // both and stores 5.
            plansList[selectedPlanPosition].isExpanded = false
            plansList[position].isExpanded = true

            notifyItemChanged(position)
            notifyItemChanged(selectedPlanPosition)

            selectedPlanPosition = position
        }
    }

    /**
     * collapse and expand swap the label's end arrow icon and hide or show the details block.
     */
    inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun collapse() {
            itemView.findViewById<AirtelTextView>(R.id.planLabelTv)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down_dark, 0
                )
            itemView.findViewById<ConstraintLayout>(R.id.planDetailsCl).gone()
        }

        fun expand() {
            itemView.findViewById<AirtelTextView>(R.id.planLabelTv)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_dark, 0
                )
            itemView.findViewById<ConstraintLayout>(R.id.planDetailsCl).visible()
        }
    }
}
