/*
 * Fills the default summary card of a CartSubItem on each bind, finding each view by id in
 * itemView: header, plan, promo offer and price block.
 */
package unnamed

import android.view.View
import com.cyvobex.cart.view.order.adapter.bindPromoOffer
import com.cyvobex.cart.view.order.adapter.bindRentalAndUpfront
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson

/**
 * Any other connection of the order summary: its service, plan, promo offer and prices.
 */
class DefaultViewHolder(itemView: View) : BaseCartViewHolder(itemView) {

    override fun bind(gson: Gson, item: CartSubItem) {
        // A service name that ServiceType.displayNameByType knows shows its display name; an
        // unknown one shows as is; a missing one shows blank.
        itemView.findViewById<AirtelTextView>(R.id.defaultSummaryHeaderTv).text =
            item.serviceName?.let { ServiceType.displayNameByType(it) ?: it } ?: ""
        // Falls back from plan name to plan description to blank.
        itemView.findViewById<AirtelTextView>(R.id.defaultSummaryPlanTv).text =
            item.planName ?: item.planDescription ?: ""
        itemView.findViewById<AirtelTextView>(R.id.defaultSummaryOfferTv).bindPromoOffer(item)
        itemView.findViewById<View>(R.id.defaultSummaryPrice)
            .bindRentalAndUpfront(item.totalPrice, item.upfrontCosts, true, false)
    }
}
