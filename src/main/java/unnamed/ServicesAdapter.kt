package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.ChangePlanPreviewItemData
import com.cyvobex.ui_components.AirtelTextView

/**
 * The services of a plan change preview, one row each: the line of business with its count and
 * the description of what the change brings. Services that the change removes ([isRemoved]) are
 * struck through.
 */
class ServicesAdapter(
    private val services: ArrayList<ChangePlanPreviewItemData>,
    private val isRemoved: Boolean = false
) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lobTv: AirtelTextView = itemView.findViewById(R.id.serviceLobTv)
        val descriptionTv: AirtelTextView = itemView.findViewById(R.id.serviceDescriptionTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_change_plan_service, parent, false)
        )

    override fun getItemCount(): Int = services.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        // A count above one shows as "2 x Mobile"; one or none as the line of business alone.
        holder.lobTv.text = if (service.count > 1) "${service.count} x ${service.lob}" else service.lob
        holder.descriptionTv.text = service.description
        holder.descriptionTv.visibility = if (service.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.lobTv.paintFlags = if (isRemoved) {
            holder.lobTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.lobTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
