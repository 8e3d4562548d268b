/*
 * Extension functions that check DTH service responses and turn them into the shapes the cart
 * uses. Each check throws GenericException with the response's message when the status or required
 * data is wrong. Otherwise it returns the same object, so calls can be chained. The mappers build
 * grouped channel lists, a per-subscriber summary for removing a plan, and one replica pack per
 * tariff. They share no state and can be called in any order.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse
import com.cyvobex.cart.data.models.dth_models.ChannelsResponse
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryResponse
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetailsResponse
import com.cyvobex.cart.data.models.dth_models.PinCodeDetailsResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData
import com.cyvobex.cart.data.models.dth_models_new.TariffPack
import com.cyvobex.cart.domain.model.dth.Channels
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiDetails
import com.cyvobex.cart_common.domain.sharedmodels.MasterDataResponse
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.utility.roundTo2Decimal
import com.cyvobex.utility.toPreINR

fun CatalogPlanResponse.DthResponse.validateCatalogResponse(): CatalogPlanResponse.DthResponse {
    if (status != 200 || data == null) throw GenericException(message)
    return this
}

fun CatalogPlanResponse.DthResponse.applyPinCode(pPinCode:String): CatalogPlanResponse.DthResponse {
    if (status != 200 || data == null) throw GenericException(message)
    // Changes the response's data in place; the check above guarantees that data is non-null here.
    data.pinCode = pPinCode
    return this
}

fun DthPlanSummaryResponse.validatePlanSummary(): DthPlanSummaryResponse {
    if (status != 200 || data == null) throw GenericException(message)
    return this
}

fun AccountDetailsResponse.validateAccountDetails(): AccountDetailsResponse {
    if (status == 200) return this
    // Status 5066 does not throw. Instead a new response with null data and status set to 200 is
    // returned, so callers see success with no account details.
    if (status == 5066) {
        return AccountDetailsResponse(null).apply { status = 200 }
    }
    throw GenericException(message)
}

fun DthUpgradePricingDetailsResponse.validateUpgradePricing(): DthUpgradePricingDetailsResponse {
    if (status != 200 || data == null) throw GenericException(message)
    return this
}

fun ChannelsResponse.toChannelsList(): ArrayList<Channels> {
    if (status != 200 || data == null) throw GenericException(message)
    val list = ArrayList<Channels>()
    data.tariffChannelsList?.let { tariffList ->
        if (tariffList.isNotEmpty()) {
            // Only the first entry of the tariff list is read; a missing or empty list gives an
            // empty result.
            val data = tariffList[0]
            for ((_, value) in data.tariffChannels) {
                if (!value.isNullOrEmpty()) {
                    // Each non-empty channel group becomes one Channels named after the genre of
                    // its first channel; null or empty groups are skipped.
                    list.add(Channels(value[0].genreDesc, value))
                }
            }
        }
    }
    return list
}

fun PinCodeDetailsResponse.validatePinCodeDetails(): PinCodeDetailsResponse {
    // Unlike the other checks, this one also requires the nested pincodedetail, so callers can
    // read it without a null check.
    if (status != 200 || data == null || data.pincodedetail == null) {
        throw GenericException(message)
    }
    return this
}

fun MasterDataResponse.toRemovePlanData(): DTHRemovePlanData {
    val dthSiDetailsList = ArrayList<DTHRemovePlanSiData>()

    val addressLine = listOf(
        addressline1,
        addressline2,
        addressline3,
        addressline4,
        city,
        state,
        pincode
    ).joinToString(" | ")

    // Builds one DTHRemovePlanSiData per subscriber, in list order, each holding rows for box
    // type, language, pack name, rental and add-ons.
    subscribers.forEach { siData ->
        val subscriberDetails = ArrayList<DTHRemovePlanSiDetails>()

        subscriberDetails.add(
            DTHRemovePlanSiDetails(
                "Box type",
                siData.boxType.orEmpty()
            )
        )

        subscriberDetails.add(
            DTHRemovePlanSiDetails(
                "Pack language",
                siData.primaryLanguage.orEmpty()
            )
        )

        // The first ABP offer supplies the pack name and tariff id; if there is none, the name is
        // empty and tarrifId is null.
        val tariffDetails = siData.addonOfferSubscriptionType.find { it.offerType == "ABP" }
        subscriberDetails.add(
            DTHRemovePlanSiDetails(
                "Pack name",
                tariffDetails?.tariffName.orEmpty()
            )
        )

        // The rental is divided by 100 before rounding, so 25050 becomes 250.5; a null rental
        // reaches roundTo2Decimal as null.
        val rentalPrice = (siData.monthlyRental?.div(100.0)).roundTo2Decimal().toPreINR()
        subscriberDetails.add(
            DTHRemovePlanSiDetails(
                "Monthly rental",
                rentalPrice.toString(),
                2
            )
        )


        val vasList = siData.addonOfferSubscriptionType.filter { it.offerType == "VAS" }
        // The add-on label starts with a header line, then one line per VAS offer with name,
        // validity and price joined by " | ", each line ending in a newline.
        val addOn = StringBuilder().apply {
            append("OTT\u2019s selected")
            append("\n")
            vasList.forEach { offer ->
                append(listOf(
                    offer.tariffName,
                    offer.packValidity,
                    offer.monthlyPrice.toPreINR())
                    .joinToString(" | ")
                )
                append("\n")
            }
        }

        // Joins the subscriber's id and box type with the account-wide address parts into one
        // delimited string.
        val subs = listOf(
            siData.subscriberId,
            siData.boxType,
            addressline1,
            addressline2,
            addressline3,
            addressline4,
            city,
            state,
            pincode
        ).joinToString(" | ")

        // VAS monthly prices are summed as they are and then formatted, so offers at 99 and 149
        // give 248.
        val vasPrice = vasList.sumOf { it.monthlyPrice }.toPreINR()

        // Add data
        subscriberDetails.add(
            DTHRemovePlanSiDetails(
                addOn.toString(),
                vasPrice.toString(),
                1
            )
        )
        // The match ignores case, so "primary" and "Primary" both mark the primary subscriber.
        var isPrimarySi = siData.subscriberType.equals("PRIMARY", ignoreCase = true)
        dthSiDetailsList.add(
            DTHRemovePlanSiData(
                isPrimarySi,
                siData.subscriberId,
                subscriberDetails,
                1,
                tarrifId = tariffDetails?.tariffId,
                combinedSiData = subs
            )
        )
    }

    // accountId must be set; the !! throws NullPointerException when it is null, and only after
    // all subscribers have been mapped.
    return DTHRemovePlanData(dthSiDetailsList, accountId!!, addressLine, null)
}

fun DTHRemovePlanSiData.toPacksData(): ArrayList<DTHPacksData> {
    val packsList: ArrayList<DTHPacksData> = ArrayList()
    // A null tariffDetailsList gives an empty list; otherwise each tariff becomes its own
    // DTHPacksData holding a single TariffPack.
    tariffDetailsList?.let { tariffList ->
        for (tariffData in tariffList) {
            val tariffPackList: ArrayList<TariffPack> = ArrayList()
            // Tax adds the tariff and NCF taxes and counts either null as 0.0, so 45.0 and null
            // give 45.0.
            val tariffPack = TariffPack(
                tariffData.tariffId,  // tariffPackId
                tariffData.validity,    // validity
                tariffData.priceWithTax,    // finalPrice
                tariffData.ncfPriceWithoutTax,  // priceWithoutTax
                tariffData.priceWithoutTax,    // price
                tariffData.hdChannelsCount,  // hdChannelsCount
                tariffData.sdChannelsCount,  // sdChannelsCount
                ncfUpfrontNRC = tariffData.ncfUpfrontNRC,
                ncfPriceWithTax = tariffData.ncfPriceWithTax,  // ncfPrice
                ncfDBR = tariffData.ncfDBR,  // ncfMRP
                tax = (tariffData.totalTax ?: 0.0) + (tariffData.ncfTotalTax ?: 0.0))
            tariffPackList.add(tariffPack)
            val dthPacksData = DTHPacksData("", "Replica Plan", tariffPackList)
            dthPacksData.isReplicaPlan = true
            packsList.add(dthPacksData)
        }
    }
    return packsList
}
