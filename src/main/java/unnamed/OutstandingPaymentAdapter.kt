package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.OutPayItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.toPreINR

/**
 * The homes outstanding payment, one row a service: its description with the billed and unbilled
 * amounts. A header row (isHeader) shows its description in bold and no amounts.
 */
class OutstandingPaymentAdapter(
    private val items: List<OutPayItem>
) : RecyclerView.Adapter<OutstandingPaymentAdapter.OutPayViewHolder>() {

    class OutPayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionTv: AirtelTextView = itemView.findViewById(R.id.outPayDescriptionTv)
        val billedTv: AirtelTextView = itemView.findViewById(R.id.outPayBilledTv)
        val unbilledTv: AirtelTextView = itemView.findViewById(R.id.outPayUnbilledTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutPayViewHolder =
        OutPayViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_outstanding_payment, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OutPayViewHolder, position: Int) {
        val item = items[position]
        holder.descriptionTv.text = item.description
        holder.descriptionTv.setTypeface(null, if (item.isHeader) Typeface.BOLD else Typeface.NORMAL)
        // A missing amount leaves its column empty.
        holder.billedTv.text = if (item.isHeader) "" else item.billedAmount?.toPreINR() ?: ""
        holder.unbilledTv.text = if (item.isHeader) "" else item.unbilledAmount?.toPreINR() ?: ""
    }
}
