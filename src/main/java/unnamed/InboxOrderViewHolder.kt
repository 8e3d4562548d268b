/*
 * Looks up every view of one inbox order row once, when the holder is made, so binding code reads
 * these fields instead of searching the view tree on each bind. It also records the position last
 * passed to bind. That position reads NO_POSITION until the first bind.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One inbox order row (layout_inbox_order_item): the views that InboxOrderAdapter fills and listens to. */
class InboxOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup runs in a property initializer. A missing id makes construction fail, because a
     * null from findViewById cannot be stored in a non-null property type.
     */
    val cartIdView: TextView = itemView.findViewById(R.id.tvCartId)
    val statusView: TextView = itemView.findViewById(R.id.tvStatus)
    val paymentStatusView: TextView = itemView.findViewById(R.id.tvPaymentStatus)
    val nameView: TextView = itemView.findViewById(R.id.tvName)
    val altContactView: TextView = itemView.findViewById(R.id.tvAltContact)
    val addressView: TextView = itemView.findViewById(R.id.tvAddress)
    val payableView: TextView = itemView.findViewById(R.id.tvPayable)
    val navigateAddressButton: Button = itemView.findViewById(R.id.btnNavigate)
    val proceedButton: Button = itemView.findViewById(R.id.btnProceed)
    val paymentPendingButton: Button = itemView.findViewById(R.id.btnPaymentPending)
    val syncOrderButton: Button = itemView.findViewById(R.id.buttonSyncOrder)
    val expandToggle: ImageView = itemView.findViewById(R.id.btnArrow)
    val lobRecyclerView: RecyclerView = itemView.findViewById(R.id.rvLobList)

    /** The adapter position this row was last bound to. */
    var boundPosition: Int = RecyclerView.NO_POSITION
        private set

    /**
     * Only the position is stored; no data is read and no view is set here, so the row's views are
     * filled elsewhere.
     */
    fun bind(position: Int) {
        boundPosition = position
    }
}
