/*
 * Shows a parent cart item's child items as a list of connection rows, followed by one trailing
 * row for adding another connection. The row count comes from a locally kept childCount, not from
 * the live child list, so callers must change parentItem's child list and then call removeChild or
 * onItemAdded to keep the two in step. Each holder records the position it is bound to, and the
 * click handlers created in onCreateViewHolder read that position to tell the parent callbacks
 * which child was tapped. Removals rebind the following rows with a "REMOVED" payload, which
 * shifts the stored positions instead of redrawing the rows.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.toPreINR
import com.teldevio.oneui.customview.AddConnectionItemViewV2

class CartSubItemAdapter4(
    private val context: Context,
    private val parentIndex: Int,
    private val parentItem: CartSubItem,
    private val onAddClick: (parentIndex:Int, index: Int)-> Unit,
    private val showSummary: (parentIndex: Int, index: Int)-> Unit,
    private val itemModified: () -> Unit
): RecyclerView.Adapter<CartSubItemAdapter4.AddConnectionViewHolder>() {


    class AddConnectionViewHolder(val connectionView: AddConnectionItemViewV2) : RecyclerView.ViewHolder(connectionView) {
        /**
         * Click handlers are created once per holder, so they read this field rather than a
         * position captured when the handler was made.
         */
        var boundPosition: Int = -1 // Store the current position of the item
    }

    /**
     * Read once from the parent when the adapter is built; after that only onItemRemoved and
     * onItemAdded change it.
     */
    private var childCount = parentItem.getChildCartSubItems()?.size ?: 0

    /**
     * The extra row is the trailing add row, so an empty or null child list still shows one row.
     */
    override fun getItemCount(): Int = childCount + 1

    private fun onItemRemoved(removeIndex: Int){
        childCount--
        notifyItemRemoved(removeIndex)
        // Counts from removeIndex through the add row. Example: with 3 children, removing index 1
        // makes childCount 2, so the count is 2 - 1 + 1 = 2 and rows 1 and 2 get the payload.
        notifyItemRangeChanged(removeIndex, childCount - removeIndex + 1, "REMOVED")
        itemModified.invoke()
    }

    private fun removeChildCartSubItem(item: CartSubItem, removeIndex: Int): Boolean {
        val childCartSubItems = item.getChildCartSubItems()
        // Returns false and changes nothing when the list is null or the index is past its end.
        if (childCartSubItems != null && removeIndex < childCartSubItems.size) {
            childCartSubItems.removeAt(removeIndex)
            return true
        }
        return false
    }

    fun removeChild(removeIndex: Int){
        removeChildCartSubItem(parentItem, removeIndex)
        onItemRemoved(removeIndex)
    }

    /**
     * Expects the new child to be in parentItem already. The old add row at the previous
     * childCount is rebound as that child, and a new add row is inserted after it.
     */
    fun onItemAdded(){
        // Example: with 2 children, childCount becomes 3, row 2 is rebound as the new child and
        // row 3 is inserted as the add row.
        childCount += 1
        notifyItemChanged(childCount - 1)
        notifyItemInserted(childCount)
        itemModified.invoke()
    }

    override fun onBindViewHolder(holder: AddConnectionViewHolder, position: Int, payloads: List<Any?>) {
        // An empty payload list means a full bind, which super routes to the two-argument
        // overload.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else{
            val payloadString = payloads[0] as String
            // Only the first payload is checked. A shifted row keeps its drawn content and just
            // moves its stored position down by one to match its new adapter position.
            if (payloadString == "REMOVED") holder.boundPosition = holder.boundPosition - 1
        }
    }

    override fun onBindViewHolder(holder: AddConnectionViewHolder, position: Int) {
        var cartSubItem: CartSubItem? = null

        // The row at index childCount has no child, so the setters below fall back to an empty
        // name, "₹ 0" and an empty number.
        if (position < childCount) {
            cartSubItem = parentItem.getChildCartSubItems()?.get(position)
        }
        holder.boundPosition = position
        holder.connectionView.setServiceName((cartSubItem?.getServiceName() ?: "").getLobMapping())
        holder.connectionView.setConnectionPrice((cartSubItem?.getItemPrice()?.toPreINR() ?: "₹ 0").toString())
        holder.connectionView.setConnectionNumber(cartSubItem?.getExistingNumber() ?: "")
        if (position != childCount){
            holder.connectionView.setViewType(99)
        } else {
            // The parent's service name must be non-null here, or the !! throws.
            holder.connectionView.setTitle("Add ${ServiceType.displayNameByType(parentItem.getServiceName()!!)} connection")
            holder.connectionView.setViewType(95)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddConnectionViewHolder {
        val holder= AddConnectionViewHolder(AddConnectionItemViewV2(context, null))
        holder.connectionView.setClickHandler {
            // The add row has no child at its position, so getOrNull gives null and the add
            // callback runs. A child row opens its summary only when the child is selected.
            val index = parentItem.getChildCartSubItems()?.getOrNull(holder.boundPosition)
            index?.let {
                if (it.isSelected()){
                    showSummary(parentIndex, holder.boundPosition)
                }else{
                    onAddClick(parentIndex, holder.boundPosition)
                }
            } ?: run{
                onAddClick(parentIndex, holder.boundPosition)
            }
        }

        holder.connectionView.setAddClickHandler {
            onAddClick(parentIndex, holder.boundPosition)
        }
        holder.connectionView.setEditClickHandler {
            // Here get is used instead of getOrNull, so an edit tap needs the bound position to be
            // a valid child index.
            val item = parentItem.getChildCartSubItems()?.get(holder.boundPosition)
            item?.let { showSummary(parentIndex, holder.boundPosition) }
        }
        return holder
    }
}
