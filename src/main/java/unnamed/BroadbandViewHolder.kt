/*
 * Binds one broadband cart item to its card: header, plan text and price, promo text, optional
 * top-ups, UPS and mesh add-on rows, activation cost and install address. It then passes monthly
 * and one-time totals to the shared price view. Plan data arrive as an untyped map, so typed
 * models come from a Gson round trip. Child cart items are scanned once to total UPS prices and to
 * group mesh schemes by category. Each branch sets visibility both ways, because a held view may
 * have shown other rows for an earlier item.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.order.adapter.bindPromoOffer
import com.cyvobex.cart.view.order.adapter.bindRentalAndUpfront
import com.cyvobex.cart.view.order.adapter.filterSelectedTopUps
import com.cyvobex.cart.view.order.adapter.formatFeasibilityAddress
import com.cyvobex.cart.view.order.adapter.formatSpeedAndQuotaLabel
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson

class BroadbandViewHolder(itemView: View) : BaseCartViewHolder(itemView) {

    override fun bind(gson: Gson, item: CartSubItem) {
        val bbHeaderTv = itemView.findViewById<AirtelTextView>(ViewIds3.bbHeaderTv)
        // With no service name the lookup uses TELEMEDIA; if the lookup itself gives null, the
        // literal BROADBAND label is shown.
        bbHeaderTv.text = ServiceType.displayNameByType(item.serviceName ?: "TELEMEDIA") ?: "BROADBAND"

        // Each plan value is read by key and cast to a nullable String; missing keys reach the
        // formatter as empty strings.
        val rentalType = item.planDetails?.get("rentalType") as String?
        val billingFrequency = item.planDetails?.get("arpRentalMonth") as String?
        val displaySpeed = item.planDetails?.get("billPlanSpeed") as String?
        val displayQuota = item.planDetails?.get("billPlanQuota") as String?

        itemView.findViewById<AirtelTextView>(ViewIds3.bbPlanDescTv).text =
            formatSpeedAndQuotaLabel(
                rentalType = rentalType ?: "",
                arpRentalMonth = billingFrequency ?: "",
                billPlanSpeed = displaySpeed ?: "",
                billPlanQuota = displayQuota ?: ""
            )
        // toInt truncates, so a price of 499.9 is shown as 499.
        itemView.findViewById<AirtelTextView>(ViewIds3.bbPlanPrice).text = item.itemPrice.toInt().toPreINR()

        val tvReferralBbText = itemView.findViewById<AirtelTextView>(ViewIds3.referralBbText)
        tvReferralBbText.bindPromoOffer(item)

        var meshPrice = 0.0
        var totalPrice: Double = item.itemPrice

        if (item.planDetails?.get("topUpDetails") != null) {
            // The whole planDetails map is serialized to JSON and parsed back as a PlanItem, so
            // topUpDetails can be read as typed objects.
            val bbPlanItem = gson.fromJson(
                gson.toJson(item.planDetails),
                PlanItem::class.java
            )

            val bbTopupLabelTv = itemView.findViewById<AirtelTextView>(ViewIds3.bbTopupLabelTv)
            bbTopupLabelTv.visible()

            val bbTopUpsRv = itemView.findViewById<RecyclerView>(ViewIds3.bbTopUpsRv)
            bbTopUpsRv.visible()

            itemView.findViewById<RecyclerView>(ViewIds3.bbTopUpsRv).run {
                setupRecycler(this)
                val topups = filterSelectedTopUps(bbPlanItem.topUpDetails)
                // Top-up amounts are read but not added to any total.
                topups?.forEach { topUpDetails ->
                    val price = topUpDetails.amount
                    price?.toDouble()
                }
                adapter = BoosterListAdapter(null, topups, null)
            }

        } else {
            // Hidden explicitly so a card that earlier showed top-ups does not keep them.
            itemView.findViewById<AirtelTextView>(ViewIds3.bbTopupLabelTv).gone()
            itemView.findViewById<RecyclerView>(ViewIds3.bbTopUpsRv).gone()
        }
        totalPrice += meshPrice
        var upsAmount = 0.0
        var rental = 0.0
        var meshTotal = 0.0

        var isAddonSelected = false
        var upsCount = 0
        var upsPrices = 0.0
        // If the children are null or empty, the else branch hides both the UPS row and the mesh
        // list.
        if (item.childCartSubItems?.isNotEmpty() == true) {
            var schemeData: SchemeData? = null
            val myMap = HashMap<String, SchemeData>()

            for (items in item.childCartSubItems!!) {
                if (items.subServiceName.equals(
                        ServiceSubType.UPS.serviceSubType,
                        ignoreCase = true
                    )
                ) {
                    // Each UPS child adds its full totalPrice; two children at 1000.0 and 1500.0
                    // give upsCount 2 and upsPrices 2500.0.
                    upsPrices += items.totalPrice
                    upsCount += 1
                    isAddonSelected = true
                }
                if (items.subServiceName.equals(
                        ServiceSubType.MESH.serviceSubType,
                        ignoreCase = true
                    )
                ) {
                    // If the mesh child has no scheme entry, Gson parses the serialized null back
                    // to null and the let block is skipped, but the add-on flag is still set.
                    schemeData = gson.fromJson(
                        gson.toJson(items.planDetails?.get("scheme")),
                        SchemeData::class.java
                    )
                    // Rental is summed over every mesh child, while the one-time mesh cost counts
                    // the offering price only for the first scheme seen in each Category.
                    schemeData?.let { meshData ->
                        rental += meshData.rental
                        val key = meshData.attributes?.get("Category") as String
                        // Repeats of a Category only raise selectedCount on the stored object;
                        // three mesh children of one category give one entry with selectedCount 3,
                        // three rentals, and a single offering price in meshTotal.
                        if (myMap.containsKey(key)) {
                            val existingMeshData = myMap[key]
                            val currentTotalPrice = existingMeshData?.selectedCount ?: 0
                            existingMeshData?.selectedCount = currentTotalPrice + 1

                            myMap[key] = existingMeshData!!
                        } else {
                            meshData.selectedCount = 1
                            myMap[key] = meshData
                            meshData.offeringPrice.toInt().let { existingItemPrice ->
                                meshTotal += existingItemPrice
                            }
                        }
                    }
                    isAddonSelected = true

                }

            }
            if (upsCount > 0) {
                itemView.findViewById<AirtelTextView>(ViewIds3.upsTv).visible()
                itemView.findViewById<AirtelTextView>(ViewIds3.upsAmountTv).visible()
                itemView.findViewById<AirtelTextView>(ViewIds3.upsTv).text = "UPS($upsCount)"
                itemView.findViewById<AirtelTextView>(ViewIds3.upsAmountTv).text =
                    upsPrices.toInt().toPreINR()

                // upsAmount keeps the truncated whole value, so 2500.75 adds 2500.0 to the
                // one-time total, matching the displayed amount.
                upsAmount = upsPrices.toInt().toDouble()


            } else {
                itemView.findViewById<AirtelTextView>(ViewIds3.upsTv).gone()
                itemView.findViewById<AirtelTextView>(ViewIds3.upsAmountTv).gone()

            }

            if (myMap.isNotEmpty()) {
                // The map's values become the shown list, one entry per category; HashMap gives no
                // fixed order.
                val filteredList = arrayListOf<SchemeData>()
                for (entry in myMap.entries) {
                    filteredList.add(entry.value)
                }
                itemView.findViewById<AirtelTextView>(ViewIds3.bbMeshLabelTv).visible()
                itemView.findViewById<RecyclerView>(ViewIds3.bbMeshesRv).visible()
                itemView.findViewById<RecyclerView>(ViewIds3.bbMeshesRv).run {
                    setupRecycler(this)
                    adapter = BoosterListAdapter(null, null, filteredList)
                }

            } else {
                itemView.findViewById<AirtelTextView>(ViewIds3.bbMeshLabelTv).gone()
                itemView.findViewById<RecyclerView>(ViewIds3.bbMeshesRv).gone()
            }

        } else {
            itemView.findViewById<AirtelTextView>(ViewIds3.bbMeshLabelTv).gone()
            itemView.findViewById<RecyclerView>(ViewIds3.bbMeshesRv).gone()
            itemView.findViewById<AirtelTextView>(ViewIds3.upsTv).gone()
            itemView.findViewById<AirtelTextView>(ViewIds3.upsAmountTv).gone()
        }

        val calculatedActivationCost = item.planDetails?.get("calculatedActivationCost") as String?
        val activationCost = (calculatedActivationCost ?: "0.0").toDouble()
        itemView.findViewById<AirtelTextView>(ViewIds3.bbActivationPriceTv).text =
            activationCost.toInt().toPreINR()
        itemView.findViewById<AirtelTextView>(ViewIds3.bbInstAddTv).text = formatFeasibilityAddress(item, gson)
        // The one-time total includes the plan price; for example, meshTotal 2000, upsAmount 2500,
        // activation 500 and item price 799 sum to 5799.0.
        val onetimeToCalculate = meshTotal + upsAmount + activationCost + item.itemPrice
        var mnthlyToCalculate = item.totalPrice
        // With no add-on, the monthly figure is the item's own totalPrice; with any UPS or mesh
        // child, it is the summed mesh rental plus totalPrice, which began as the plan price.
        if (isAddonSelected){
            mnthlyToCalculate = rental + totalPrice
        }
        // The last two arguments are always opposites, both taken from whether any add-on child
        // was found.
        itemView.findViewById<View>(ViewIds3.priceBB).bindRentalAndUpfront(mnthlyToCalculate, onetimeToCalculate, isAddonSelected, !isAddonSelected)
    }

    /** The nested lists scroll with the summary, not on their own. */
    private fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
    }
}
