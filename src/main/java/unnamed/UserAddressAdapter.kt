/*
 * Binds each address to a radio button row and keeps a single choice. A tap records the row's
 * position, marks the matching UserAddress selected and every other one unselected, then redraws
 * the old and new rows so only one stays checked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress

/**
 * The user's addresses as a single-choice list; [selectedPosition] is -1 until one is tapped.
 */
class UserAddressAdapter(private val addresses: List<UserAddress>) :
    RecyclerView.Adapter<UserAddressAdapter.ViewHolder>() {

    var selectedPosition: Int = -1
        private set

    class ViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_user_address, parent, false) as RadioButton
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]
        /**
         * Shows fullAddress, falling back to address when that is null.
         */
        holder.radioButton.text = address.fullAddress ?: address.address
        holder.radioButton.isChecked = position == selectedPosition
        holder.radioButton.setOnClickListener {
            val previous = selectedPosition
            // Reads the holder's current adapter position at click time rather than the bound
            // position, so the choice stays right if rows moved without a rebind.
            selectedPosition = holder.bindingAdapterPosition
            // Writes the flag onto the shared UserAddress objects, so whoever owns the list sees
            // the choice too.
            addresses.forEachIndexed { index, item -> item.selected = index == selectedPosition }
            // Skipped on the first tap, because no row was checked before.
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int = addresses.size
}
