/*
 * Shows a parent cart item's children as RecyclerView rows, plus one trailing row for adding a
 * connection. The adapter keeps its own child counter: removeChildAt edits the parent's list
 * itself, while addChild only updates the counter. Clicks go back through callbacks with the
 * parent index and the row's bound position, and each add or remove also calls itemModified.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.toPreINR
import com.teldevio.oneui.customview.AddConnectionItemView

class AddOnAdapter(
    private val context: Context,
    private val parentIndex: Int,
    private val parentItem: CartSubItem,
    private val onAddClick: (parentIndex: Int, childIndex: Int) -> Unit,
    private val showSummary: (parentIndex: Int, childIndex: Int) -> Unit,
    private val itemModified: () -> Unit
) : RecyclerView.Adapter<AddOnViewHolder>() {


    /**
     * Getting the row count and choosing each row's view depend on this counter, so it must change
     * in step with the child list.
     */
    private var childCount = parentItem.childCartSubItems?.size ?: 0

    private fun notifyRemoved(index:Int) {
        childCount--
        notifyItemRemoved(index)
        // Rebinds every row after the removed one, including the add row, with a payload so that
        // only their stored positions shift. With 3 children and index 1, childCount becomes 2 and
        // the range is 2 rows starting at 1: the old third child and the add row.
        notifyItemRangeChanged(index, childCount - index +1,"REMOVED")
        itemModified()
    }

    /**
     * A null list or an out-of-range index returns false and leaves the list as it is.
     */
    private fun removeChild(item:CartSubItem,index: Int):Boolean = item.childCartSubItems?.let { cl ->
        if (index <cl.size) {
            cl.removeAt(index)
            true
        } else
            false

    } ?: false

    /**
     * The new child must already be last in the parent's list, or binding the new last row reads
     * past the list.
     */
    fun addChild(){
        childCount ++
        notifyItemRangeChanged(childCount - 1, childCount)
        itemModified()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        // The trailing add row gets no item, so its name and number bind empty and its price falls
        // back to zero rupees.
        val cartSubItem =  if (position < childCount)parentItem.childCartSubItems?.get(position) else null
        holder.setPosition(position)
        val cv = holder.connectionView()
        cv.serviceName = cartSubItem?.serviceName.orEmpty().getLobMapping()
        cv.connectionPrice = (cartSubItem?.let { it.itemPrice.toPreINR()}?:"\u20b9 0").toString()
        cv.connectionNumber = cartSubItem?.existingNumber.orEmpty()
        // the row after the last child is the "add connection" row
        if (position != childCount) cv.setViewType(99) else {
            // Reached only for the add row, and the !! throws if the parent has no service name.
            cv.setTitle("Add ${ServiceType.displayNameByType(parentItem.serviceName!!)} connection")
            cv.setViewType(95)
        }
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else {
            // Only the first payload is read, cast to String. "REMOVED" moves the stored position
            // back by one without rebinding content, because the row slid up one place.
            when(payloads[0] as String) {
                "REMOVED"-> {
                    holder.setPosition(holder.boundPosition -1)

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        val holder = AddOnViewHolder(AddConnectionItemView(context,null))
        // Handlers read boundPosition at click time, so they follow rows that have moved. A
        // selected child opens its summary, while an unselected child or the add row goes to
        // onAddClick.
        holder.connectionView().setClickHandler {
            parentItem.childCartSubItems?.getOrNull(holder.boundPosition)?.let {
                if (it.isSelected) {
                    showSummary(parentIndex, holder.boundPosition)
                }else
                    onAddClick(parentIndex, holder.boundPosition)

            }?: onAddClick(parentIndex,holder.boundPosition)
        }
        holder.connectionView().setAddClickHandler { onAddClick(parentIndex,holder.boundPosition) }
        holder.connectionView().setEditClickHandler { parentItem.childCartSubItems?.get(holder.boundPosition)?.let { showSummary(parentIndex,holder.boundPosition) } ?: return@setEditClickHandler  }
        return holder
    }

    fun removeChildAt(position: Int) {
        removeChild(parentItem,position)
        notifyRemoved(position)
    }

    override fun getItemCount() = childCount + 1
}
