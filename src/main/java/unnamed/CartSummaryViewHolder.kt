/*
 * Binds one cart summary card from a CartSubItem: the header, the promo text, the item list, the
 * price block and the security deposit rows. Subclasses supply the header text and the list
 * adapter. The shared part is bindPriceDetails. It walks the child sub-items, adds up plan, rental
 * and discount amounts by service type, and shows a gross price and a net price. The discount rows
 * and the struck-through gross price are shown only when some discount is present.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.order.adapter.bindPromoOffer
import com.cyvobex.cart.view.order.adapter.groupAddOnsByType
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.roundTo2Decimal
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import java.math.RoundingMode

abstract class CartSummaryViewHolder(itemView: View) : BaseCartViewHolder(itemView) {
    /**
     * Adds the divider first and then sets the adapter on the same list view. The header and the
     * adapter come from the subclass overrides, so subclasses control what the list shows.
     */
    override fun bind(gson: Gson, serviceCartItem: CartSubItem) {
        itemView.findViewById<RecyclerView>(R.id.homesItemRv).addDivider()
        bindPriceDetails(gson, serviceCartItem)
        itemView.findViewById<AirtelTextView>(R.id.homesHeaderTv)
            .setText(getHeaderText(serviceCartItem))
        itemView.findViewById<TextView>(R.id.referralText).bindPromoOffer(serviceCartItem)

        itemView.findViewById<RecyclerView>(R.id.homesItemRv).apply {
            adapter = createItemAdapter(gson, serviceCartItem)
        }
        bindSecurityDeposit(itemView, serviceCartItem)
    }

    abstract fun getHeaderText(serviceCartItem: CartSubItem?): String

    abstract fun createItemAdapter(
        gson: Gson, serviceCartItem: CartSubItem?
    ): RecyclerView.Adapter<SummaryViewHolder>

    @SuppressLint("SetTextI18n")
    private fun bindPriceDetails(gson: Gson, cartItem: CartSubItem) {
        var upfrontCosts = 0.0
        var totalDiscount = 0.0
        var priceToDisplay = 0.0
        var totalPlanCost = 0.0
        var totalAddrentCost = 0.0
        // Reset for each DTH item and replaced when the item has an add-on map
        var addOnCost = 0.0
        cartItem.childCartSubItems?.forEach { subCartItem ->
            upfrontCosts += subCartItem.upfrontCosts?.toDouble() ?: 0.0
            // The discount is a string, so a missing or unparsable value such as "abc" adds 0.
            totalDiscount += subCartItem.discount?.toDoubleOrNull() ?: 0.0
            when (subCartItem.serviceName) {
                ServiceType.DTH.serviceType -> {
                    // Round-trips planDetails through JSON to read it as HomePlans. A missing or
                    // non-numeric plan cost counts as 0.
                    val plan = gson.fromJson(gson.toJson(subCartItem.planDetails), HomePlans::class.java)
                    addOnCost = 0.0
                    val mapAddOn = groupAddOnsByType(subCartItem, gson)
                    if (mapAddOn != null) {
                        // Only add-ons grouped under "BBP" are priced, and an add-on with a null
                        // price counts as 0.
                        addOnCost = mapAddOn["BBP"]?.sumOf { it.price ?: 0.0 } ?: 0.0
                    }
                    totalPlanCost += (plan.plan?.cost?.value?.toDoubleOrNull() ?: 0.0) + addOnCost
                }

                ServiceType.BROADBAND.serviceType -> {

                    // Broadband contributes its item price. Its mesh children also add a monthly
                    // rental to the total payable.
                    totalPlanCost += subCartItem.itemPrice
                    subCartItem.childCartSubItems?.forEach { childCartItem ->
                        when (childCartItem.subServiceName) {
                            ServiceSubType.MESH.serviceSubType -> {
                                // When there is no "scheme" entry, toJson gives "null" and
                                // fromJson returns null, so the run block is skipped.
                                gson.fromJson(
                                    gson.toJson(childCartItem.planDetails?.get("scheme")),
                                    SchemeData::class.java
                                )?.run {
                                    totalAddrentCost += rental
                                    // The mesh offering price goes only to upfrontCosts. Only the
                                    // rental reaches the displayed totals.
                                    upfrontCosts += offeringPrice
                                }
                            }

                            ServiceSubType.UPS.serviceSubType -> {
                                gson.fromJson(
                                    gson.toJson(childCartItem.planDetails?.get("scheme")),
                                    SchemeData::class.java
                                )?.run {
                                    // A UPS child adds its offering price to upfrontCosts and adds
                                    // nothing to the rental.
                                    upfrontCosts += offeringPrice
                                }
                            }
                        }
                    }
                }
                else -> {
                    // The attribute is read through toString and toBoolean, so only a
                    // case-insensitive "true" enables the family journey. A missing attribute
                    // means false.
                    val isAirtelFamilyJourney = subCartItem.cartSubItemAttributes?.get("isAirtelFamilyJourney")?.toString()?.toBoolean()?:false
                    if(isAirtelFamilyJourney){
                        // Family journey: item price plus boosters, top-ups and paid child items
                        totalPlanCost += subCartItem.itemPrice
                        subCartItem.plan?.run {
                            boosters?.forEach { totalPlanCost += it.pricePoint.toDouble() }
                            topUpDetails?.forEach { totalPlanCost += it.amount ?: 0.0 }
                        }
                        subCartItem.childCartSubItems?.forEach { childCartItem ->
                            var serviceCost = 0.0
                            // A child's item price is counted only when isFreeAddOn is explicitly
                            // false. When it is null or true the item price is skipped, but the
                            // child's boosters and top-ups are still added.
                            if(childCartItem.isFreeAddOn == false)
                                serviceCost += childCartItem.itemPrice
                            childCartItem.plan?.run {
                                boosters?.forEach { serviceCost += it.pricePoint.toDouble() }
                                topUpDetails?.forEach { serviceCost += it.amount ?: 0.0 }
                            }
                            totalPlanCost += serviceCost
                        }
                    }else{
                        // Every other service type contributes only its item price.
                        totalPlanCost += subCartItem.itemPrice
                    }
                }
            }
        }
        val priceView: View = itemView.findViewById(R.id.price)
        // The upfront and rental rows are hidden on every bind, whatever the totals are.
        priceView.findViewById<AirtelTextView>(R.id.tvUpFrontCost).gone()
        priceView.findViewById<AirtelTextView>(R.id.tvRentalPerMonth).gone()
        priceView.findViewById<AirtelTextView>(R.id.labelRentalPerMonth).gone()
        priceView.findViewById<AirtelTextView>(R.id.labelUpFrontCost).gone()

        val totalPayablePrice = priceToDisplay + totalPlanCost + totalAddrentCost

        // Shows the discount amount, the divider and the struck-through gross price together. The
        // else branch hides all of them, so a recycled view never keeps a stale discount.
        if (totalDiscount > 0.0) {
            priceView.findViewById<AirtelTextView>(R.id.tvOnlineDiscount).apply {
                priceView.findViewById<AirtelTextView>(R.id.labelOnlineDiscount).visible()
                priceView.findViewById<AirtelTextView>(R.id.tvOnlineDiscount).visible()
                text = totalDiscount.toPreINR()
                setFont("nunito_semi_bold.ttf")
            }

            priceView.findViewById<View>(R.id.divider).visible()

            priceView.findViewById<AirtelTextView>(R.id.tvGrossUpFrontCost).apply {
                strikeThrough()
                // The gross price uses the default rounding of roundTo2Decimal. The net price
                // below passes RoundingMode.CEILING instead.
                text = (totalPayablePrice).roundTo2Decimal().toPreINR()
            }
        } else {
            priceView.findViewById<AirtelTextView>(R.id.tvGrossUpFrontCost).gone()
            priceView.findViewById<AirtelTextView>(R.id.tvOnlineDiscount).gone()
            priceView.findViewById<AirtelTextView>(R.id.labelOnlineDiscount).gone()
            priceView.findViewById<View>(R.id.divider).gone()
        }
        priceView.findViewById<AirtelTextView>(R.id.labelNetUpFrontCost).visible()
        priceView.findViewById<AirtelTextView>(R.id.tvNetUpFrontCost).visible()
        if (totalDiscount > 0.0) priceView.findViewById<AirtelTextView>(R.id.tvGrossUpFrontCost).visible()

        priceView.findViewById<AirtelTextView>(R.id.tvNetUpFrontCost).text =
            (totalPayablePrice - totalDiscount).roundTo2Decimal(RoundingMode.CEILING).toPreINR()

    }

    /**
     * The deposit rows are shown only when the charges contain "securityDeposit". Otherwise the rows
     * are hidden.
     */
    private fun bindSecurityDeposit(view: View, curItem: CartSubItem) {
        // A missing charges map or a missing key hides both deposit rows. Any present value is
        // formatted with toPreINR.
        val securityFee = curItem.charges?.get("securityDeposit")
        if (securityFee != null) {
            view.findViewById<AirtelTextView>(R.id.labelSecurityDeposit).visible()
            view.findViewById<AirtelTextView>(R.id.tvSecurityDepositPrice).visible()
            view.findViewById<AirtelTextView>(R.id.labelSecurityDeposit).text =
                "Total security deposit"
            view.findViewById<AirtelTextView>(R.id.tvSecurityDepositPrice).text =
                securityFee.toPreINR()

        } else {
            view.findViewById<AirtelTextView>(R.id.labelSecurityDeposit).gone()
            view.findViewById<AirtelTextView>(R.id.tvSecurityDepositPrice).gone()
        }
    }


}
