/*
 * Renders a summary list of cart items, one row per item, and picks a postpaid, DTH or broadband
 * layout from each item's service name. getItemViewType chooses the type, onCreateViewHolder
 * inflates one of two layouts, with DTH and broadband sharing one, and onBindViewHolder sends each
 * row to a bind method for its type. Plan details arrive as loose maps and are turned into typed
 * models by writing them to JSON and parsing them back with the shared Gson instance. Rows are
 * recycled, so each bind method sets both sides of most visibility toggles. Offer text for all
 * three row types comes from getOffers through showOffers.
 */
package com.cyvobex.cart.view.order.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.Offer
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import unnamed.BoosterListAdapter
import unnamed.LayoutIds
import unnamed.PostpaidChildAdapter
import unnamed.SummaryViewHolder
import unnamed.ViewIds
import unnamed.hide
import unnamed.show

/**
 * The adapter reads cartItems by position on every call, so a change to the list must be followed
 * by a notify call before the next layout pass.
 */
class SoftBundleSummaryAdapter(private val gson: Gson, private val cartItems: MutableList<CartSubItem>) : RecyclerView.Adapter<SummaryViewHolder>() {

    /**
     * The three view type codes only need to differ from each other; getItemViewType returns one
     * of them and onBindViewHolder matches on the same values.
     */
    private val postpaidViewType: Int = 1
    private val broadbandViewType: Int = 2
    private val dthViewType: Int = 3

    /**
     * Any type other than postpaid or DTH goes to bindBroadband, which matches getItemViewType
     * returning broadbandViewType for every remaining service name.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        when (holder.itemViewType) {
            postpaidViewType -> bindPostpaid(holder, cartItems[position])
            dthViewType -> {
                bindDth(holder, cartItems[position])
            }
            else -> {
                bindBroadband(holder, cartItems[position])
            }
        }

    }

    /**
     * Only postpaid gets its own layout; DTH and broadband both use the shared layout, so both
     * bind methods must use view ids that exist in it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view: View
        return if (viewType == postpaidViewType) {
            view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.row_item_summary_homes_postpaid, parent, false
            )
            SummaryViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.row_item_summary_homes_dth_bb, parent, false
            )
            SummaryViewHolder(view)
        }
    }

    /**
     * Service names are compared without regard to case, so "dth" and "DTH" both give dthViewType;
     * a null or unknown name falls through to broadband.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            cartItems[position].serviceName.equals(
                ServiceType.POSTPAID.serviceType, true
            ) -> postpaidViewType
            cartItems[position].serviceName.equals(
                ServiceType.DTH.serviceType, true
            ) -> dthViewType
            else -> broadbandViewType
        }
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    @SuppressLint("SetTextI18n")
    private fun bindBroadband(holder: SummaryViewHolder, item: CartSubItem) {
        // The plan map is written to JSON and read back as PlanItem so that typed fields such as
        // planName and activationCost can be used below.
        val planDetails = item.planDetails
        val planItem = gson.fromJson(
            gson.toJson(planDetails), PlanItem::class.java
        )
        // Mesh schemes are grouped by their Category attribute, and a repeated category raises
        // selectedCount on the first scheme stored instead of adding a new entry. For example,
        // mesh children with categories A, A and B give two entries with counts 2 and 1.
        val bbMeshList: HashMap<String?, SchemeData?> = HashMap()
        var meshRentalTotal = 0.0
        var meshOfferingTotal = 0.0
        // UPS children are counted and their totalPrice values summed; the count goes into the
        // "UPS(n)" label and the sum into the amount shown beside it.
        var upsCount = 0
        var upsTotalAmount = 0.0

        if (!item.childCartSubItems.isNullOrEmpty()) {
            for (child in item.childCartSubItems!!) {
                if (child.subServiceName.equals(
                        ServiceSubType.UPS.serviceSubType, true
                    )
                ) {
                    upsCount++
                    upsTotalAmount += child.totalPrice
                }
                if (child.subServiceName.equals(
                        ServiceSubType.MESH.serviceSubType, true
                    )
                ) {
                    val planDetails = child.planDetails
                    val scheme: SchemeData? =
                        gson.fromJson(
                            gson.toJson(planDetails?.get("scheme")),
                            SchemeData::class.java
                        )

                    if (scheme != null) {
                        val category = scheme.attributes?.get("Category") as String
                        if (bbMeshList.containsKey(category)) {
                            val existingMesh = bbMeshList[category]
                            existingMesh!!.selectedCount = existingMesh.selectedCount + 1
                            bbMeshList[category] = existingMesh
                        } else {
                            scheme.selectedCount = 1
                            bbMeshList[category] = scheme
                        }

                        // Rental and offering price are cut to whole numbers before they are
                        // added, so a rental of 99.9 adds 99. Every mesh child adds to the totals,
                        // even when its category is already in the map.
                        meshRentalTotal += scheme.rental.toInt()
                        meshOfferingTotal += scheme.offeringPrice.toInt()
                    }
                }
            }
            // Both UPS views are shown or hidden together, so a recycled row never keeps the UPS
            // line from an earlier item.
            if (upsCount > 0) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).visible()
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).visible()
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).text =
                    "UPS($upsCount)"
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).text =
                    upsTotalAmount.toInt().toPreINR()
            } else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).gone()
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).gone()
            }
            if (bbMeshList.isNotEmpty()) {
                // The schemes are copied out of a HashMap, whose iteration order is not defined,
                // so the order of mesh categories in the list is not tied to the order of the
                // children.
                val schemes: ArrayList<SchemeData?> = ArrayList(bbMeshList.values)
                holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).visible()
                holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).visible()
                // Nested scrolling is turned off so that the inner list does not take scroll
                // gestures meant for the outer summary list.
                disableNestedScrolling(holder.itemView.findViewById(ViewIds.bbMeshesRv))
                // Only the third constructor argument is filled here, while the postpaid row
                // passes boosters as the first argument instead.
                holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).adapter =
                    BoosterListAdapter(null, null, schemes)
            } else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).gone()
                holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).gone()
            }
        } else {
            // With no child items there can be no UPS or mesh entries, so all four of those views
            // are hidden.
            holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).gone()
            holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).gone()
        }

        // The UPS total is cut to whole units, for example 1499.5 becomes 1499.0, and it is zero
        // when there is no UPS child.
        val totalUpsCost: Double =
            if (upsCount > 0) upsTotalAmount.toInt().toDouble() else 0.0

        // A null service name is looked up as "TELEMEDIA", and if the lookup still gives null the
        // header reads "BROADBAND".
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hHeaderTv).text =
            ServiceType.displayNameByType(item.serviceName ?: "TELEMEDIA") ?: "BROADBAND"
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanPrice).text =
            item.itemPrice.toPreINR()

        // The discount is rounded to the nearest whole number, with halves going up, so 49.5
        // becomes 50. The label and amount are shown only when the result is above zero.
        var discount = 0
        if (item.discount != null) {
            discount = (item.discount!!).toDouble().roundToInt()
        }

        if (discount > 0) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscountLabel).show()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscount).apply {
                text = "- ${discount.toPreINR()}"
            }.show()
        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscountLabel).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscount).gone()
        }
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hOffers).showOffers(item)

        // An existing connection, matched without regard to case, shows the existing number with
        // the plan name and hides the installation address. A new connection shows the address and
        // the activation cost.
        if ((item.connectionType.equals(
                "EXISTING", true
            ))
        ) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                "Existing Broadband : " + item.existingNumber + " | " + planItem.planName
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).hide()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).hide()
        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).show()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).show()

            // For a new connection the plan name is preferred, and the item's planDescription is
            // used only when planItem has no name.
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                planItem.planName ?: item.planDescription

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).text =
                formatFeasibilityAddress(item, gson)

            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostLabel).visible()
            // A missing activation cost is shown as "0" rather than leaving the text empty.
            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostTv).text =
                (planItem.activationCost ?: "0").toPreINR()
        }

        // Total rental is the mesh rentals plus the item price, for example 200 + 799 = 999.
        // Upfront cost is mesh offering prices plus UPS plus the item's upfront costs, for example
        // 1000 + 1499 + 500 = 2999.
        val totalBbMeshCost: Double = (meshRentalTotal + item.itemPrice)
        val upfrontCost = (meshOfferingTotal + totalUpsCost) + item.upfrontCosts!!
        // Activation cost is passed as false here, because the new-connection branch above already
        // fills the activation views itself.
        holder.itemView.bindPostpaidPricing(
            gson,
            item,
            shouldShowActivationCost = false,
            label = "Total Broadband Rental",
            totalRental = totalBbMeshCost,
            upfrontCost.toDouble()
        )

        // The security deposit label and price views are looked up here and passed in for the
        // helper to fill from the item.
        holder.itemView.bindSecurityDeposit(
            item,
            gson,
            holder.itemView.findViewById(ViewIds.labelSecurityDeposit),
            holder.itemView.findViewById(ViewIds.tvSecurityDepositPrice)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindDth(
        holder: SummaryViewHolder,
        item: CartSubItem
    ) {
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hHeaderTv).text =
            ServiceType.DTH.displayName
        // bbpTotal gathers the prices of the add-ons grouped under "BBP", with a null price
        // counted as zero, and is added to the DTH rental below.
        var bbpTotal = 0.00

        var hsiStbUpgrade: Boolean? = null

        val hsiSubId = item.cartSubItemAttributes?.get("homesSiId") as String?

        val planDetails = gson.fromJson(gson.toJson(item.planDetails), HomePlans::class.java)
        // The plan name is taken from the cartSubItemAttributes entry when it is non-empty, then
        // from planDetails, and falls back to an empty string.
        val matchPlanName = if (!(item.cartSubItemAttributes?.get("planName") as String?).isNullOrEmpty()) {
            (item.cartSubItemAttributes?.get("planName") as String?).toString()
        } else {
            item.planDetails?.get("planName") as String? ?: ""
        }

        // The price below comes from the plan cost in HomePlans when that value is present, and
        // from itemPrice otherwise.
        val productType = item.cartSubItemAttributes?.get("prodType") as String?

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanPrice).text =
            planDetails.plan?.cost?.value?.toPreINR() ?: item.itemPrice.toPreINR()

        // The discount uses the same rounding and positive-only display as the broadband row.
        var discount = 0
        if (item.discount != null) {
            discount = (item.discount)!!.toDouble().roundToInt()
        }

        if (discount > 0) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscountLabel).show()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscount).apply {
                text = "- ${discount.toPreINR()}"
            }.show()
        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscountLabel).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hDiscount).gone()
        }

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hOffers).showOffers(item)
        // For an existing box only an isStbUpgrade value of true gives the "Upgrade" text; null or
        // false shows "Existing". The installation address is hidden either way.
        if ((item.connectionType.equals(
                "EXISTING", true
            ))
        ) {
            //STB Upgrade
            hsiStbUpgrade = item.cartSubItemAttributes?.get("isStbUpgrade") as Boolean?
            if (hsiStbUpgrade == true) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                    ("Upgrade DTH Box: " + hsiSubId + " | " + productType + " | " + matchPlanName)
            } else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                    ("Existing DTH Box: " + hsiSubId + " | " + productType + " | " + matchPlanName)
            }
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).gone()
        } else {
            // A new DTH connection shows the planId with the plan name, and its installation
            // address is built from the item's tasks.
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).visible()

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                "New | " + item.planId + " | " + matchPlanName

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).text =
                getDthInstallationAddress(item.tasks)
        }

        // Add-ons are grouped by type; when grouping gives null, the BBP sum stays at zero and the
        // add-on sections are not bound.
        val addOnsGrouped = groupAddOnsByType(item, gson)
        if (addOnsGrouped != null) {
            val vasList = addOnsGrouped["BBP"]
            vasList?.forEach { addOn -> bbpTotal += addOn.price ?: 0.0 }
            holder.itemView.bindVasAndAddOnSections(
                addOnsGrouped
            )
        }

        // The rental total exists only when the plan cost parses as a number, for example 350 plus
        // 100 of BBP gives 450. Otherwise null is passed on.
        val totalDthRental: Double? =
            planDetails.plan?.cost?.value?.toDoubleOrNull()?.let {
                planDetails.plan?.cost?.value!!.toDouble() + bbpTotal
            }

        // The DTH row lets the pricing helper show activation cost and passes no upfront amount,
        // unlike the broadband row.
        holder.itemView.bindPostpaidPricing(
            gson,
            item,
            shouldShowActivationCost = true,
            label = "Total DTH Rental",
            totalRental = totalDthRental
        )

    }

    @SuppressLint("SetTextI18n")
    private fun bindPostpaid(holder: SummaryViewHolder, item: CartSubItem) {

        // A null service name is looked up as "POSTPAID"; there is no further fallback if the
        // lookup itself gives null.
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hppHeaderTv).text =
            ServiceType.displayNameByType(item.serviceName ?: "POSTPAID")
        val planDetails = item.planDetails

        val planItem = gson.fromJson(
            gson.toJson(planDetails), PlanItem::class.java
        )

        // The postpaid row shows itemPrice directly, and its discount follows the same rounding
        // and positive-only rule, on its own hpp-prefixed views.
        holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanPrice).text =
            item.itemPrice.toPreINR()


        var discount = 0
        if (item.discount != null) {
            discount = (item.discount)!!.toDouble().roundToInt()
        }

        if (discount > 0) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppDiscountLabel).show()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppDiscount).apply {
                text = "- ${discount.toPreINR()}"
            }.show()
        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppDiscountLabel).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppDiscount).gone()
        }

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hppOffers).showOffers(item)
        // An existing postpaid line has no selected number or boosters to show, so those five
        // views are hidden.
        if (item.connectionType.equals(
                "EXISTING", true
            )
        ) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanDescTv).text =
                "Existing | Parent | " + item.existingNumber + " | " + planItem.planName
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumLabelTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).gone()
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).gone()
        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumLabelTv)
                .visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).visible()

            // The selected number and its price are read by the keys "number" and "price" from the
            // map built from the item's tasks.
            val numPriceMap = extractNewConnectionInfo(item.tasks)
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).text =
                numPriceMap["number"]
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).text =
                numPriceMap["price"]
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanDescTv).text =
                "New | Parent | " + (planItem.planName ?: "")
            //Boosters
            if (planItem.boosters?.isEmpty() == true) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).gone()
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).gone()
            } else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).visible()
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).visible()
                // On API 21 and later the RecyclerView property is set directly; older versions go
                // through ViewCompat. The effect matches disableNestedScrolling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv)
                        .isNestedScrollingEnabled = false
                } else {
                    ViewCompat.setNestedScrollingEnabled(
                        holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv), false
                    )
                }

                // Boosters are given as the first constructor argument, unlike the mesh list in
                // the broadband row.
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).adapter =
                    BoosterListAdapter(planItem.boosters, null, null)
            }

        }
        // Child cart items, when present, are listed in a nested list and handed to
        // PostpaidChildAdapter together with the shared Gson.
        if (item.childCartSubItems.isNullOrEmpty()) {
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).gone()
        } else {
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).visible()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).isNestedScrollingEnabled =
                    false
            } else {
                ViewCompat.setNestedScrollingEnabled(
                    holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv), false
                )
            }
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).adapter =
                PostpaidChildAdapter(item.childCartSubItems!!, gson)
        }

        // Postpaid pricing is bound through bindPostpaidRental, not through the
        // bindPostpaidPricing call used by the DTH and broadband rows.
        holder.itemView.bindPostpaidRental(gson, item)
    }

    /**
     * Builds the offer line from the descriptions of offers whose status is "AVAILED", matched
     * without regard to case, joined by " | " in list order. For example, offers A availed, B
     * pending and C availed give "A | C".
     */
    private fun getOffers(item: CartSubItem): String {
        val planDetails = item.planDetails
        val offersList = mutableListOf<Offer>()
        var offers = ""
        // Missing planDetails, a missing "offers" key or a null value under that key all leave the
        // list empty, so the result is an empty string.
        if (planDetails != null && planDetails.containsKey("offers")) {
            (planDetails["offers"] ?: return offers).let {
                val typeToken = object : TypeToken<List<Offer>>() {}.type
                // The raw offers value is written to JSON and parsed back as List<Offer> through a
                // TypeToken, so the list keeps its generic element type.
                offersList.addAll(gson.fromJson(gson.toJson(it), typeToken))
            }
        }
        val availedOffersSequence = StringBuilder()
        offersList.forEachIndexed { _, offer ->
            if (offer.status.equals("AVAILED",true)) {
                if (availedOffersSequence.isEmpty())
                    availedOffersSequence.append(offer.description)
                else availedOffersSequence.append(" | " + offer.description)
            }
        }
        offers = availedOffersSequence.toString()
        return offers
    }

    /**
     * The view is shown only when the offer text is non-empty. With no availed offers, the view is
     * hidden.
     */
    private fun TextView.showOffers(item: CartSubItem) {
        getOffers(item).let { offers ->
            if (offers.isNotEmpty()) {
                text = offers
                this.show()
            } else {
                this.gone()
            }
        }
    }
    /**
     * Helper used by the broadband row; it switches on the API level in the same way as the inline
     * code in bindPostpaid.
     */
    protected fun disableNestedScrolling(recyclerView: RecyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.isNestedScrollingEnabled = false
        } else {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        }
    }

}
