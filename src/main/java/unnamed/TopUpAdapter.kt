package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.toPreINR

/**
 * Lists the top-ups of a plan as checkable rows (amount on the box, name beside it). The choice is
 * kept on the TopUpDetails objects themselves, so a tap changes them directly.
 */
class TopUpAdapter(
    private val context: Context,
    private val topUps: List<TopUpDetails>,
) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * A new list on each call, holding the top-ups that are ticked now.
     */
    fun getSelectedTopUps(): ArrayList<TopUpDetails> =
        topUps.filterTo(ArrayList()) { it.isSelected }

    override fun getItemCount(): Int = topUps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds4.checkable_item, parent, false)
        val holder = OptionViewHolder(view)
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only a tap changes the choice, not the check set while binding.
            if (buttonView.isPressed) {
                topUps[holder.selectedPosition].isSelected = isChecked
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.selectedPosition = position
        val topUp = topUps[position]
        holder.checkBox.text = (topUp.amount ?: 0.0).toPreINR()
        holder.tvDescription.text = topUp.name
        holder.checkBox.isChecked = topUp.isSelected
    }
}
