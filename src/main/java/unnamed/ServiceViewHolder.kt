package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.HomeService

/**
 * One service of a home plan in ServiceListAdapter2: its line of business and description.
 */
class ServiceViewHolder(private val binding: ItemServiceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(service: HomeService) {
        binding.tvServiceLob.text = service.lob
        binding.tvServiceDescription.text = service.description
    }
}
