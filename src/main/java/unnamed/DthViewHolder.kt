/*
 * Fills one DTH row of the order summary from a CartSubItem each time bind is called. Every view
 * is looked up and set on each bind, with empty-text fallbacks, so a recycled row keeps nothing of
 * its previous item.
 */
package unnamed

import android.view.View
import com.cyvobex.cart.view.order.adapter.bindOfferText
import com.cyvobex.cart.view.order.adapter.bindRentalAndUpfront
import com.cyvobex.cart.view.order.adapter.getDthInstallationAddress
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson

/**
 * A DTH connection of the order summary: its plan, the set-top box installation address from the
 * cart's tasks, and its monthly rental and amount payable.
 */
class DthViewHolder(itemView: View) : BaseCartViewHolder(itemView) {

    override fun bind(gson: Gson, item: CartSubItem) {
        // A null serviceName is looked up as DTH. If the lookup finds no name, the DTH display
        // name is shown.
        itemView.findViewById<AirtelTextView>(R.id.dthSummaryHeaderTv).text =
            ServiceType.displayNameByType(item.serviceName ?: ServiceType.DTH.serviceType)
                ?: ServiceType.DTH.displayName
        // Uses the plan name first, then the description, and otherwise leaves the text blank.
        itemView.findViewById<AirtelTextView>(R.id.dthSummaryPlanTv).text =
            item.planName ?: item.planDescription ?: ""
        itemView.findViewById<AirtelTextView>(R.id.dthSummaryAddressTv).text =
            getDthInstallationAddress(item.tasks) ?: ""
        bindOfferText(itemView.findViewById(R.id.dthSummaryOfferTv), item, gson)
        itemView.findViewById<View>(R.id.dthSummaryPrice)
            .bindRentalAndUpfront(item.totalPrice, item.upfrontCosts, true, false)
    }
}
