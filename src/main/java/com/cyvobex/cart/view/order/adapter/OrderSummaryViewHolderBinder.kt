/*
 * Turns cart sub-item data (plan-detail maps, task JSON and child add-on items) into display
 * strings and totals, and binds them onto order-summary views looked up by id. The plain helpers
 * round-trip loosely typed maps through Gson into typed models such as add-ons, offers, Plan and
 * PlanItem, build addresses from the latest matching task, and add up add-on and booster prices.
 * The View extensions then show or hide price rows. bindPostpaidRental computes totals and passes
 * them to bindPostpaidPricing, which picks between a single total-rental row and the
 * monthly-rental/upfront pair. No state is shared beyond the views, so each binder overwrites the
 * visibility and text of the rows it touches.
 */
package com.cyvobex.cart.view.order.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedPlanNew
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Offer
import com.cyvobex.cart_common.domain.sharedmodels.Plan
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.TaskItem
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.append
import com.cyvobex.utility.gone
import com.cyvobex.utility.roundTo2Decimal
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.cyvobex.utility.withKeyPart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.ColorIds
import unnamed.StringResources2
import unnamed.ViewIds3
import unnamed.showView

// ─── Helper functions (no Android context needed) ───────────────────────────────────────────

fun groupAddOnsByType(
    item: CartSubItem,
    gson: Gson
): Map<String, List<DTHSelectedPlanNew>>? {
    // The value withKeyPart returns for "AddOnComponents" is serialized and reparsed as
    // DTHSelectedPlanNew entries; any exception in the block makes the whole function return null
    // rather than an empty map.
    return try {
        val addOnsList =
            item.cartSubItemAttributes?.withKeyPart("AddOnComponents")
        val addOnsType = object : TypeToken<ArrayList<DTHSelectedPlanNew>>() {}.type
        val addOns: ArrayList<DTHSelectedPlanNew> = gson.fromJson(gson.toJson(addOnsList), addOnsType)

        for (addOn in addOns) {
            // Each description is read from the sibling attribute "DESC:" plus the add-on code, so
            // code "X1" reads "DESC:X1"; a missing key gives "", while a non-String value throws
            // and ends in null.
            addOn.desc = item.cartSubItemAttributes?.get("DESC:" + addOn.code) as String? ?: ""
        }

        // Add-ons with a null type are grouped under "", so lookups of "VAS" or "BBP" never see
        // them.
        addOns.groupBy { item -> item.type ?: "" }
    } catch (e: Exception) {
        null
    }
}

/**
 * Only the last FEASIBILITY task counts. Street and locality are always appended, while landmark,
 * city, district, state and pin are skipped when already contained case-insensitively: city "Pune"
 * is dropped if locality is "Pune East". No task or no clob gives "".
 */
fun formatFeasibilityAddress(item: CartSubItem, gson: Gson) =
    item.tasks?.findLast { task -> task.type == "FEASIBILITY" }?.let { task ->
        task.clob?.run {
            val houseNo = get("flatNo")?.asString ?: ""
            val streetName = get("streetName")?.asString ?: ""
            val locality = get("locality")?.asString ?: ""
            val landmark = get("landmark")?.asString ?: ""
            val pin = get("pinCode")?.asString ?: ""
            val city = get("city")?.asString ?: ""
            val district = get("district")?.asString ?: ""
            val state = get("state")?.asString ?: ""

            var addressStr = ""
            if (houseNo.isNotEmpty()) addressStr = houseNo
            addressStr += ", $streetName, $locality"
            if (landmark.isNotEmpty() && !addressStr.contains(
                    landmark,
                    ignoreCase = true
                )
            ) addressStr += ", $landmark"
            if (city.isNotEmpty() && !addressStr.contains(city, ignoreCase = true)) addressStr +=
                ", $city"
            if (district.isNotEmpty() && !addressStr.contains(
                    district,
                    ignoreCase = true
                )
            ) addressStr += ", $district"
            if (state.isNotEmpty() && !addressStr.contains(state, ignoreCase = true)) addressStr +=
                ", $state"
            if (pin.isNotEmpty() && !addressStr.contains(pin, ignoreCase = true)) addressStr +=
                ", $pin"

            addressStr
        }
    } ?: ""

/**
 * Per child item, itemPrice counts only when isFreeAddOn is exactly false, so null is treated as
 * free; the boosters from its planDetails always count. Non-free 199 with boosters 50 and 25 adds
 * 274.
 */
fun totalPriceWithBoosters(list: List<CartSubItem>?, gson: Gson): Double {
    var sum = 0.0
    list?.forEach { addon ->
        if (addon.isFreeAddOn == false) sum += addon.itemPrice
        val planInfo = parsePlanItem(gson, addon.planDetails)
        val boosterSum = planInfo?.boosters?.sumOf { booster -> booster.pricePoint } ?: 0
        sum += boosterSum.toDouble()
    }
    return sum
}

/**
 * Sums totalPrice only of items whose isFreeAddOn is exactly false, whatever the name says; a null
 * flag is skipped and a null list gives 0.0.
 */
fun sumFreeAddOnTotalPrice(list: List<CartSubItem>?): Double {
    var result = 0.0
    for (cartSubItem: CartSubItem in list.orEmpty()) {
        if (cartSubItem.isFreeAddOn == false) result += cartSubItem.totalPrice
    }
    return result
}

/**
 * Reads the last DTH installation-address task, preferring its nested "stbAddress" object over the
 * flat clob keys.
 */
fun getDthInstallationAddress(tasks: List<TaskItem>?): String? {
    val newTask =
        tasks?.lastOrNull { task -> task.type == TASK.DTH_INSTALLATION_ADDRESS.code }

    var address = ""

    val stbClob = newTask?.clob
    if (stbClob != null) {
        val addressObject =
            stbClob.getAsJsonObject("stbAddress")

        // Once stbAddress exists, this branch always returns, even with an empty address. An
        // exception while reading prints the trace and returns whatever text was built so far.
        if (addressObject != null) {
            try {
                val addressText = addressObject.get("address")?.asString
                if (addressText != null) address = addressText

                val pin = addressObject.get("pincode")?.asString
                val city = addressObject.get("city")?.asString
                val state = addressObject.get("state")?.asString

                // City, state and pin are each appended only if non-empty and not already in the
                // text, compared case-insensitively.
                if (!city.isNullOrEmpty() && !address.contains(city, ignoreCase = true)) {
                    address += ", $city"
                }
                if (!state.isNullOrEmpty() && !address.contains(state, ignoreCase = true)) {
                    address += ", $state"
                }
                if (!pin.isNullOrEmpty() && !address.contains(pin, ignoreCase = true)) {
                    address += ", $pin"
                }

                return address
            } catch (e: Exception) {
                e.printStackTrace()
                return address
            }
        }
    }

    // Fallback when there is no stbAddress object: address1, address2 and landmark are joined,
    // then city, state and pin are added by the same containment rule.
    val clob = newTask?.clob
    if (clob != null) {
        address =
            "${clob.get("address1")?.asString}, ${clob.get("address2")?.asString}, ${
                clob.get("landmark")?.asString
            }"
        val pin = clob.get("pin")?.asString
        val city = clob.get("city")?.asString
        val state = clob.get("state")?.asString

        if (!city.isNullOrEmpty() && !address.contains(city, ignoreCase = true)) {
            address += ", $city"
        }
        if (!state.isNullOrEmpty() && !address.contains(state, ignoreCase = true)) {
            address += ", $state"
        }
        if (!pin.isNullOrEmpty() && !address.contains(pin, ignoreCase = true)) {
            address += ", $pin"
        }
    }

    // Without a matching task or clob the result is "", never null.
    return address
}

/**
 * Builds the DTH plan description string (e.g. "New STB | <planId> | Primary | 120
 * channels").
 *
 * @param dthAttributes DTH attributes of the cart item.
 * @param planId Plan id shown after the STB type.
 */
fun buildDthPlanLabel(dthAttributes: DthAttributes, planId: String): String {
    val baseId = if (dthAttributes.isStbUpgrade) {
        "Upgrade STB | $planId"
    } else {
        "New STB | $planId"
    }

    val withAccount = if (!dthAttributes.customerAccountId.isNullOrEmpty()) {
        "$baseId | Account: ${dthAttributes.customerAccountId}"
    } else {
        baseId
    }

    // Upgrades end with the subscriber id and omit the primary and channel parts. New boxes end
    // with Primary (isPrimaryDth "Y" in any case) or Secondary plus the HD+SD sum, so 20 HD and
    // 100 SD give "120 channels".
    return if (dthAttributes.isStbUpgrade) {
        "$withAccount | SI: ${dthAttributes.subscriberId}"
    } else {
        val primaryLabel = if (dthAttributes.isPrimaryDth.equals("Y", ignoreCase = true)) {
            "$withAccount | Primary"
        } else {
            "$withAccount | Secondary"
        }
        "$primaryLabel | ${dthAttributes.hdChannelCount + dthAttributes.sdChannelCount} channels"
    }
}

/**
 * Concatenates descriptions of all offers already availed on this plan.
 * Returns an empty string when no availed offers are found.
 */
private fun buildAvailedOffersText(gson: Gson, item: CartSubItem): String {
    val planDetails = item.planDetails
    if (planDetails != null && planDetails.containsKey("offers")) {
        val offersJson = planDetails["offers"] ?: return ""
        val offerType = object : TypeToken<List<Offer>>() {}.type
        // Offers are reparsed into Offer objects, and only those with status AVAILED (any case)
        // are joined with " | ": two availed offers "A" and "B" give "A | B".
        val offers: List<Offer> = gson.fromJson(gson.toJson(offersJson), offerType)
        val sb = StringBuilder()
        offers.forEach { offer ->
            if (offer.status.equals("AVAILED", ignoreCase = true)) {
                if (sb.isEmpty()) {
                    sb.append(offer.description)
                } else {
                    sb.append(" | ${offer.description}")
                }
            }
        }
        return sb.toString()
    }
    return ""
}

fun formatSpeedAndQuotaLabel(
    rentalType: String,
    arpRentalMonth: String,
    billPlanSpeed: String,
    billPlanQuota: String
): String {
    // Rental type "arp" in any case adds the month count: speed "5120", quota "100" and months
    // "12" give "Upto 5 Mbps | 100 GB | 12 months ARP".
    return if (rentalType.equals("ARP", ignoreCase = true)) {
        "${formatSpeed(billPlanSpeed)} | $billPlanQuota GB | $arpRentalMonth months ARP"
    } else {
        "${formatSpeed(billPlanSpeed)} | $billPlanQuota GB"
    }
}

fun extractNewConnectionInfo(tasks: List<TaskItem>?): HashMap<String, String> {

    // Uses the last NEW_CONNECTION or NEW_CONNECTION_V2 task. The number comes from numberInfo,
    // then mnpInfo, then p2pInfo's msisdn, taking the first present.
    val newTask = tasks?.findLast { it.type == "NEW_CONNECTION" || it.type == "NEW_CONNECTION_V2" }

    var number = ""
    var price = 0.0

    val clob = newTask?.clob
    if (clob != null) {

        val numberInfo = clob.get("numberInfo")?.asJsonObject
        val mnpInfo = clob.get("mnpInfo")?.asJsonObject
        val p2pInfo = clob.get("p2pInfo")?.asJsonObject

        number = numberInfo?.get("number")?.asString
            ?: mnpInfo?.get("number")?.asString
                    ?: p2pInfo?.get("msisdn")?.asString
                    ?: ""

        price = numberInfo?.get("price")?.asDouble
            ?: mnpInfo?.get("price")?.asDouble
            ?: p2pInfo?.get("price")?.asDouble
            ?: 0.0
        // The price found is divided by 100, so 49900 becomes 499.0.
        price /= 100

        val vanityInfo = numberInfo?.get("vanityInfo")?.asJsonObject
        var vanityTotal = vanityInfo?.get("totalAmount")?.asDouble ?: 0.0
        // A positive vanity totalAmount replaces the price outright and is not divided: 1500 shows
        // as 1500, not 15.
        if (vanityTotal > 0.0)
            price = vanityTotal
    }

    return HashMap<String, String>().apply {
        put("number", number)
        // The price is truncated to Int before formatting, so 499.75 shows as 499.
        put("price", price.toInt().toPreINR().toString())
    }
}

/**
 * Formats a speed given in Kbps as "Upto N Kbps", "Upto N Mbps" or "Upto N Gbps".
 * Eg. 5120 becomes "Upto 5 Mbps", 1048576 becomes "Upto 1 Gbps"
 */
private fun formatSpeed(value: String?): String {
    if (value.isNullOrEmpty()) return ""

    val speed = value.toDouble()
    return when {
        speed < 1_024 -> "Upto $value Kbps"
        (speed / 1_024).toInt() < 1_024 -> "Upto ${(speed / 1_024).toInt()} Mbps"
        else -> "Upto ${((speed / 1_024).toInt() / 1_024.0).toInt()} Gbps"
    }
}

fun filterSelectedTopUps(purchasedTopUps: List<TopUpDetails>?): List<TopUpDetails>? =
    purchasedTopUps?.filter { it.isSelected }

// ─── View binding functions ────────────────────────────────────────

fun View.bindVasAndAddOnSections(filtered: Map<String, List<DTHSelectedPlanNew>>) {
    // The "VAS" group fills the OTT block. The text is cleared first so repeated binds of one view
    // do not stack lines. Entries with action ADD get one color and any other action gets red.
    filtered["VAS"]?.let { vasList ->
        val ottDetails = findViewById<RelativeLayout>(ViewIds3.ottDetails)
        ottDetails.visible()

        findViewById<AirtelTextView>(ViewIds3.ottDescTv).text = ""

        vasList.forEach { item ->
            findViewById<AirtelTextView>(ViewIds3.ottDescTv).run {
                append(
                    item.desc ?: "",
                    if (item.action == "ADD") ColorIds.color_79819b
                    else ColorIds.redColor
                )
                append("\n")
            }
        }

        // Only ADD entries count toward the price, and a null price counts as 0; the BBP total
        // below is also rounded to two decimals before formatting.
        val totalVasPrice = vasList.filter { addOn -> addOn.action == "ADD" }
            .sumOf { item -> item.price ?: 0.0 }

        findViewById<AirtelTextView>(ViewIds3.ottPrice).text =
            totalVasPrice.toPreINR()
    } ?: run {
        // A missing group hides its whole block.
        findViewById<RelativeLayout>(ViewIds3.ottDetails).gone()
    }

    filtered["BBP"]?.let { bbpList ->
        val bbpDetails = findViewById<RelativeLayout>(ViewIds3.addOnDetails)
        bbpDetails.visible()

        findViewById<AirtelTextView>(ViewIds3.addOnDescTv).text = ""

        bbpList.forEach { item ->
            findViewById<AirtelTextView>(ViewIds3.addOnDescTv).run {
                append(
                    item.desc ?: "",
                    if (item.action == "ADD") ColorIds.color_79819b
                    else ColorIds.redColor
                )
                append("\n")
            }
        }

        val totalAddOnPrice = bbpList.filter { addOn -> addOn.action == "ADD" }
            .sumOf { item -> item.price ?: 0.0 }

        findViewById<AirtelTextView>(ViewIds3.addOnPrice).text =
            totalAddOnPrice.roundTo2Decimal().toPreINR()
    } ?: run {
        findViewById<RelativeLayout>(ViewIds3.addOnDetails).gone()
    }
}

fun View.bindActivationCost(activationCost: Double?) {

    // A null cost leaves both activation views as they were, neither shown nor hidden.
    activationCost?.let {
        findViewById<AirtelTextView>(ViewIds3.activationCostLabel).text = "Setup box charges"

        findViewById<AirtelTextView>(ViewIds3.activationCostLabel).visible()
        findViewById<AirtelTextView>(ViewIds3.activationCostTv).visible()

        findViewById<AirtelTextView>(ViewIds3.activationCostTv).text =
            activationCost.toPreINR()
    }
}

/**
 * Shows the single total row and hides the monthly and upfront rows; bindRentalAndUpfront does the
 * reverse, so whichever runs last decides the layout.
 */
fun View.bindTotalRental(totalRental: Double, label: String) {

    findViewById<AirtelTextView>(ViewIds3.labelTotalRental).visible()
    findViewById<AirtelTextView>(ViewIds3.tvTotalRental).visible()

    findViewById<AirtelTextView>(ViewIds3.labelTotalRental).text =
        label
    findViewById<AirtelTextView>(ViewIds3.tvTotalRental).text =
        totalRental.toPreINR()

    findViewById<AirtelTextView>(ViewIds3.labelUpFrontCost).gone()
    findViewById<AirtelTextView>(ViewIds3.tvUpFrontCost).gone()

    findViewById<AirtelTextView>(ViewIds3.labelRentalPerMonth).gone()
    findViewById<AirtelTextView>(ViewIds3.tvRentalPerMonth).gone()
}

/**
 * An empty offers text leaves the view untouched rather than hiding it.
 */
fun bindOfferText(offerTextView: TextView, cartSubItem: CartSubItem, gson: Gson) {
    val offersText = buildAvailedOffersText(gson, cartSubItem)
    if (offersText.isNotEmpty()) {
        offerTextView.text = offersText
        offerTextView.showView()
    }
}

fun View.bindPostpaidRental(gson: Gson, item: CartSubItem) {
    try {
        // Total is the item's price, its own boosters and the children's total, so 599 + 100 + 274
        // gives 973. Any exception here is caught and dropped, so the block may stay partly bound.
        val boosters = parsePlanItem(gson, item.planDetails)?.boosters
            ?.sumOf { it.pricePoint } ?: 0
        val addOnsBoosterSum = totalPriceWithBoosters(item.childCartSubItems, gson)
        val totalRental = item.itemPrice + boosters + addOnsBoosterSum
        val freeAddOnTotal = sumFreeAddOnTotalPrice(item.childCartSubItems)
        // Adds the non-free children's totalPrice to upfrontCosts; a null upfrontCosts stays null,
        // falls back to itself in bindPostpaidPricing and shows as 0.
        val upfront = item.upfrontCosts?.plus(freeAddOnTotal)
        bindPostpaidPricing(gson, item, false, "Total Postpaid Rental", totalRental, upfront)
    } catch (_: Exception) {
    }
}

fun View.bindRentalAndUpfront(
    rentalPerMonth: Double,
    upfrontCost: Double?,
    showUpFront: Boolean = true,
    isAmountPayable: Boolean = false
) {

    // Not every price block has the total-rental row.
    findViewById<AirtelTextView>(ViewIds3.labelTotalRental)?.gone()
    findViewById<AirtelTextView>(ViewIds3.tvTotalRental)?.gone()

    findViewById<AirtelTextView>(ViewIds3.labelRentalPerMonth).visible()
    findViewById<AirtelTextView>(ViewIds3.tvRentalPerMonth).visible()

    // The label reads "Amount Payable" when isAmountPayable is set, and the monthly-rental string
    // otherwise.
    findViewById<AirtelTextView>(ViewIds3.labelRentalPerMonth).setText(
        if (isAmountPayable) "Amount Payable" else this.context.getString(StringResources2.monthly_rental_new)

    )
    findViewById<AirtelTextView>(ViewIds3.tvRentalPerMonth).text =
        rentalPerMonth.toPreINR()

    // When shown, a null upfront cost is displayed as 0.
    if (showUpFront) {
        findViewById<AirtelTextView>(ViewIds3.labelUpFrontCost).visible()
        findViewById<AirtelTextView>(ViewIds3.tvUpFrontCost).visible()
        findViewById<AirtelTextView>(ViewIds3.labelUpFrontCost)
            .setText("Amount Payable")
        findViewById<AirtelTextView>(ViewIds3.tvUpFrontCost).text =
            (upfrontCost ?: 0.0).toPreINR()
    } else {
        findViewById<AirtelTextView>(ViewIds3.labelUpFrontCost).gone()
        findViewById<AirtelTextView>(ViewIds3.tvUpFrontCost).gone()
    }
}

fun TextView.bindPromoOffer(item: CartSubItem) {
    // Only the first promo offer is used; an empty list or a null description hides the view.
    val promoOffer =
        item.promoOffers?.firstOrNull()
            ?.description

    if (promoOffer != null) {
        visible()
        text = promoOffer
    } else {
        gone()
    }
}

fun View.bindPostpaidPricing(
    gson: Gson,
    item: CartSubItem,
    shouldShowActivationCost: Boolean,
    label: String,
    totalRental: Double? = null,
    totalUpfrontCost: Double? = null
) {
    // The "plan" entry is round-tripped into Plan; a missing entry serializes to JSON null and
    // parses to null, which is why later reads use safe calls.
    val plan = gson.fromJson(
        gson.toJson(item.planDetails?.get("plan")),
        Plan::class.java
    )

    // A charge of type advancedPaymentCharge with a positive parsed amount selects the
    // total-rental layout; a missing or unparseable amount counts as 0.0 and selects monthly
    // rental plus upfront.
    val advancedPayment = plan?.charges?.find {
        it?.chargeType.equals(
            "advancedPaymentCharge",
            ignoreCase = true
        )
    }?.amountAfterTax?.toDoubleOrNull() ?: 0.0

    if (advancedPayment > 0.0) {
        bindTotalRental(totalRental ?: item.itemPrice, label)
    } else {
        bindRentalAndUpfront(
            totalRental ?: item.itemPrice,
            totalUpfrontCost ?: item.upfrontCosts
        )
    }

    // Setup box
    if (shouldShowActivationCost) {
        // A missing or unparseable totalBoxCharges amount becomes null, which leaves the
        // activation rows untouched.
        val activationCost = plan?.charges?.find {
            it?.chargeType.equals("totalBoxCharges", ignoreCase = true)
        }?.amountAfterTax?.toDoubleOrNull()
        bindActivationCost(activationCost)
    }
}

fun View.bindSecurityDeposit(
    item: CartSubItem,
    gson: Gson,
    labelSecurityDeposit: AirtelTextView,
    tvSecurityDepositPrice: AirtelTextView
) {
    val plan = gson.fromJson(
        gson.toJson(item.planDetails?.get("plan")),
        Plan::class.java
    )
    // Every securityDeposit charge rewrites the same views, so the last match wins, and the views
    // are never hidden here.
    plan?.charges?.forEach { charge ->
        if (charge?.chargeType.equals("securityDeposit", ignoreCase = true)) {
            labelSecurityDeposit.visible()
            tvSecurityDepositPrice.visible()
            tvSecurityDepositPrice.text = charge?.amountAfterTax?.let { it.toPreINR() }
        }
    }
}

fun parsePlanItem(gson: Gson, planDetails: HashMap<String, Any>?): PlanItem? {
    // A null map serializes to JSON null and parses back to null.
    return gson.fromJson<PlanItem?>(gson.toJson(planDetails), PlanItem::class.java)
}
