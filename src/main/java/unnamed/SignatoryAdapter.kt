/*
 * A null list shows no rows, because getItemCount falls back to zero. setData swaps the list
 * reference and redraws every row. Each holder builds one two-line text from an address and binds
 * the tap on that text to onSelect.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.request.AddressDetailsBADetails

/**
 * The saved business-account addresses that AddressDetailsDialog lists: one row per address (its
 * type, then the address text), reporting taps through onSelect; setData replaces the list.
 * Rows use the same layout as CoordinatorAdapter's.
 */
class SignatoryAdapter(
    private var items: List<AddressDetailsBADetails>?,
    private val onSelect: (AddressDetailsBADetails) -> Unit
) : RecyclerView.Adapter<SignatoryAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_detail_number, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // The safe calls cover a list set to null; with a count of zero this is not reached then.
        items?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * notifyDataSetChanged rebinds all rows with no diffing, even when only one address changed.
     */
    fun setData(addressDetails: List<AddressDetailsBADetails>?) {
        items = addressDetails
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val text: TextView = view.findViewById(ViewIds.txt_type_business)

        fun bind(address: AddressDetailsBADetails) {
            // Null parts are dropped by listOfNotNull and empty ones by filter. For example,
            // building "12", street "", city "Delhi" and the rest null join to "12, Delhi".
            val lines = listOfNotNull(
                address.buildingNumber, address.streetAddress, address.locality, address.landmark,
                address.city, address.district, address.state, address.pincode
            ).filter { it.isNotEmpty() }.joinToString(", ")
            // A non-empty address string wins over the joined parts. A missing type still leaves
            // the line break, so the type null with address null gives "\n12, Delhi".
            text.text = "${address.addressType.orEmpty()}\n${address.address?.takeIf { it.isNotEmpty() } ?: lines}"
            // Only the text view is clickable, and it is set again on each bind, so a recycled row
            // reports the address it now shows.
            text.setOnClickListener { onSelect(address) }
        }
    }
}
