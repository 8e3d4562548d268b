/*
 * Shows each eligible item as a labelled checkbox and reports user toggles to onItemDataClicked by
 * adapter position. Binding sets each box's checked and enabled state from its item's isSelected
 * flag. The shared suppressCheckedChange flag keeps those programmatic changes from reaching the
 * callback, and the listener will not let the last checked box be unchecked.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.utility.toPreINR

import kotlinx.android.synthetic.main.row_elegible_item.view.*

class EligibleItemAdapter(
        private val context: Context,
        private val items: ArrayList<EligibleItem>?,
        private val onItemDataClicked: (Int) -> Unit
    ) : RecyclerView.Adapter<EligibleItemAdapter.PlanViewHolder>() {

        // True only while the adapter sets isChecked itself, so the listener returns early and
        // rebinding a recycled row does not invoke the callback.
        private var suppressCheckedChange = false

        override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
            val item = items!![position]
            // The price is truncated to Int before formatting, so 199.9 is shown as 199.
            val text = "${item.serviceName} | ${item.itemPrice.toInt().toPreINR()}"
            val checkBox = holder.itemView.rbCheckBox.apply { this.text = text }
            suppressCheckedChange = true
            // With several items, an item whose isSelected is false is drawn checked and editable,
            // and one whose isSelected is true is drawn unchecked and locked; a lone item is
            // checked and locked.
            if (items.size > 1) {
                if (!item.isSelected) {
                    checkBox.isChecked = true
                    checkBox.isEnabled = true
                }else{
                    checkBox.isChecked = false
                    checkBox.isEnabled = false
                }
            } else {
                checkBox.isChecked = true
                checkBox.isEnabled = false
            }
            suppressCheckedChange = false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
            return PlanViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_elegible_item, parent, false)
            ).apply {
                itemView.rbCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (suppressCheckedChange) return@setOnCheckedChangeListener
                    // Counts the items drawn as checked, the ones with isSelected false; if that
                    // count is 1 and this box is being unchecked, the box is set back to checked
                    // and no click is reported.
                    val checkedItemsList = (items as ArrayList<EligibleItem>).filter { !it.isSelected }
                    val checkedItemsCount : Int = if (checkedItemsList.isNullOrEmpty()) 0 else checkedItemsList.size
                    Log.e("selectedCount", checkedItemsCount.toString())
                    if (checkedItemsCount == 1 && !isChecked) {
                        suppressCheckedChange = true
                        itemView.rbCheckBox.isChecked = true
                        suppressCheckedChange = false
                    }
                    else onItemDataClicked.invoke(adapterPosition)
                }
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
