package unnamed

import android.view.View
import com.cyvobex.cart.view.order.adapter.bindRentalAndUpfront
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson

/**
 * An Xsafe add-to-bill item of the order summary: its plan and price. The row's edit text
 * (editServiceTV) is wired by CartSummaryAdapter3.
 */
class XsafeViewHolder(itemView: View) : BaseCartViewHolder(itemView) {

    override fun bind(gson: Gson, item: CartSubItem) {
        itemView.findViewById<AirtelTextView>(R.id.xsafeSummaryHeaderTv).text =
            ServiceType.XSAFE.displayName
        itemView.findViewById<AirtelTextView>(R.id.xsafeSummaryPlanTv).text =
            item.planName ?: item.planDescription ?: ""
        itemView.findViewById<View>(R.id.xsafeSummaryPrice)
            .bindRentalAndUpfront(item.totalPrice, item.upfrontCosts, true, false)
    }
}
