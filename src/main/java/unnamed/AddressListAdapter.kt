package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.feasibility.domain.domainmodels.AddressDomain

/**
 * The address suggestions of the address search sheet: one row per address. A tap on the row picks
 * the address; the map mark (shown when the address has coordinates) opens it on the map.
 */
class AddressListAdapter(
    private val addresses: List<AddressDomain>,
    private val onItemClicked: (AddressDomain) -> Unit,
    private val onGotoLocation: (Double, Double) -> Unit
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addressText: TextView = view.findViewById(R.id.tvSuggestedAddress)
        val mapText: TextView = view.findViewById(R.id.tvSuggestedAddressMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_address_suggestion, parent, false)
    )

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.addressText.text = address.addressString ?: ""
        holder.itemView.setOnClickListener { onItemClicked(address) }
        val latitude = address.latitude
        val longitude = address.longitude
        if (latitude != null && longitude != null) {
            holder.mapText.visibility = View.VISIBLE
            holder.mapText.setOnClickListener { onGotoLocation(latitude, longitude) }
        } else {
            holder.mapText.visibility = View.GONE
            holder.mapText.setOnClickListener(null)
        }
    }

    override fun getItemCount() = addresses.size
}
