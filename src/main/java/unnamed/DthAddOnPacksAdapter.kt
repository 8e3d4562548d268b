/*
 * Shows a list of DTH add-on packs plus a "customer not interested" row, choosing the row layout
 * for each item from its isCustomerNotInterested flag. Tapping a pack name expands that row and
 * collapses any other, so at most one row is open through the taps handled here. Toggling a bundle
 * flips its isSelected flag directly on the list item and reports the new value to the caller. The
 * adapter keeps the caller's ArrayList reference, so these flag changes are visible to whoever
 * owns that list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.ui_components.AirtelTextView

class DthAddOnPacksAdapter(
    addOnPacksList: ArrayList<DTHAddOnPacksData>,
    private val onCustomerNotInterestedSelected: (() -> Unit),
    private val onViewChannelsClicked: (list: Int, index: Int) -> Unit,
    private val onPackSelected: (isSelected: Boolean) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //region Constants

    companion object {
        private const val ADD_ON = 0
        private const val NOT_INTERESTED = 1

    }

    //endregion
    //region VAriables
    private var addOnPacks: ArrayList<DTHAddOnPacksData> = addOnPacksList
    /**
     * Index of the row opened last, or -1 when none is open; it lets opening a new row close the
     * previous one without scanning the list.
     */
    private var expandedPosition = -1

    /**
     * Example: row 2 is open and row 5 is tapped, so row 5 opens, row 2 closes, both are redrawn
     * and expandedPosition becomes 5. Tapping row 5 again closes it and resets the index to -1.
     * The size check skips a stored index that no longer fits the list.
     */
    private fun toggleExpanded(position: Int) {
        if (addOnPacks[position].isExpanded) {
            addOnPacks[position].isExpanded = false
            notifyItemChanged(position)
            expandedPosition = -1
        } else {
            addOnPacks[position].isExpanded = true
            notifyItemChanged(position)
            if (expandedPosition != -1 && expandedPosition < addOnPacks.size && expandedPosition != position) {
                addOnPacks[expandedPosition].isExpanded = false
                notifyItemChanged(expandedPosition)
            }
            expandedPosition = position
        }
    }

    /**
     * Note the argument order: the bundle index comes first and the pack row second. Only the
     * pack's row is redrawn, and the callback receives the state after the flip.
     */
    private fun onPackSelected(bundleIndex: Int, packIndex: Int) {

        addOnPacks[packIndex].bundles[bundleIndex].isSelected = !addOnPacks[packIndex].bundles[bundleIndex].isSelected
        notifyItemChanged(packIndex)
        onPackSelected.invoke(addOnPacks[packIndex].bundles[bundleIndex].isSelected)
    }

    //endregion
    //region Overridden Functions
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddOnPacksViewHolder -> {
                holder.bind(addOnPacks[position])
            }
            is DthAddOnViewHolder -> {
                holder.bind(addOnPacks[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ADD_ON) {
            val view = LayoutInflater.from(parent.context).inflate(
                CartLayoutIds.row_dth_add_on_packs,
                parent,
                false
            )
            val holder = AddOnPacksViewHolder(view, onViewChannelsClicked) { bundleIndex, packIndex ->
                onPackSelected(bundleIndex, packIndex)
            }
            // The listener is attached once per holder, so it reads adapterPosition at click time
            // to act on whatever item the holder is bound to now; NO_POSITION clicks are ignored.
            holder.itemView.findViewById<AirtelTextView>(CartViewIds.tv_pack_name).setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) toggleExpanded(position)
            }
            return holder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                CartLayoutIds.row_customer_is_not_interested,
                parent,
                false
            )

            return DthAddOnViewHolder(view).apply {
                itemView.setOnClickListener {
                    onCustomerNotInterestedSelected()
                }
            }
        }
    }

    override fun getItemCount(): Int = addOnPacks.size

    /**
     * Any item whose isCustomerNotInterested is true gets the not-interested layout; all others
     * get the pack layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (addOnPacks[position].isCustomerNotInterested) NOT_INTERESTED else ADD_ON
    }
    //endregion

}
