package com.cyvobex.tasklist.presentation.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.tasklist.R

/**
 * The soft-bundle consent screen's list of eligible services: one check box per cart sub-item;
 * checking one reports true to [onCountChanged], unchecking reports false.
 */
class EligibleItemsAdapter(
    private val items: MutableList<CartSubItem>,
    private val onCountChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<EligibleItemsAdapter.ViewHolder>() {

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /** The cart sub-item ids that are checked, so a recycled row shows its own state. */
    private val checkedIds = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_eligible_service, parent, false) as CheckBox
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.cartSubItemId in checkedIds
        holder.checkBox.text = listOfNotNull(item.serviceName, item.existingNumber?.takeIf { it.isNotBlank() })
            .joinToString(" - ")
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkedIds.add(item.cartSubItemId) else checkedIds.remove(item.cartSubItemId)
            onCountChanged(isChecked)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(list: List<CartSubItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
