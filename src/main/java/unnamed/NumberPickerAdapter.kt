/*
 * Lists phone numbers with their prices as a single-choice list, where each priced number gets a
 * more button that opens a vanity-discount dialog. When the dialog applies a discount,
 * onVanityAdded asks for a rebind of that row with a payload. onBindViewHolder then either checks
 * the number or reports it through selectListener if the number carries vanity info.
 */
package unnamed

import android.content.Context
import android.view.View
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.utility.toPreINR

class NumberPickerAdapter(
    private val context: Context,
    private val canAddVanity: Boolean,
    listNumbers: List<NumberInfo>,
    selectListener: (NumberInfo, Boolean) -> Unit,
    private val numberPickerViewModel: NumberPickerViewModel
) :
    SingleChoiceAdapter<NumberInfo, PriceViewHolder>(
        listNumbers,
        selectListener
    ) {

    override fun getLayoutId(): Int = R.layout.layout_number_item

    private fun showVanityDialog(info: NumberInfo, position: Int) {
        VanityDiscountDialog(
            context = context,
            discountType = position,
            reasonOptional = canAddVanity,
            numberInfo = info,
            vanityReasons = numberPickerViewModel.stringData.value as ArrayList<String>,
            onDiscountApplied = ::onVanityAdded
        ).show()

    }

    override fun bindItem(viewHolder: PriceViewHolder, item: NumberInfo) {
        viewHolder.radioButton.text = item.number
        viewHolder.priceView.text = item.priceInRupees.toPreINR()
        if (item.selected) {
            viewHolder.radioButton.checkButton()
        } else {
            viewHolder.radioButton.uncheckButton()
        }
        // Free numbers keep the button's layout space but hide it, so no dialog can be opened for
        // them.
        if (item.priceInRupees > 0.0F)
            viewHolder.moreButton.showView()
        else
            viewHolder.moreButton.makeInvisible()
    }

    override fun createViewHolder(itemView: View): PriceViewHolder {
        val viewHolder = PriceViewHolder(itemView)
        viewHolder.moreButton.setOnClickListener {
            // The holder's selectedPosition is used both to pick the item and as the dialog's
            // discountType.
            showVanityDialog(
                items[viewHolder.selectedPosition],
                viewHolder.selectedPosition
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val item = items[position]
        if (item.vanityInfo != null) {
            // A vanity number that is neither checked on screen nor selected gets checked.
            // Otherwise the select listener is invoked with true.
            if (!holder.radioButton.isChecked && !item.selected) {
                holder.radioButton.checkButton()
            } else {
                selectListener.invoke(item, true)
            }
        }
    }

    private fun onVanityAdded(position: Int) {
        // The true payload makes this row rebind through onBindViewHolder, where the vanity check
        // runs.
        notifyItemChanged(position, true)
    }
}
