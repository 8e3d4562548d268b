/*
 * Turns one cart pack-lookup response into three list shapes for DTH add-on packs, OTT offers and
 * base packs. Each public method calls getDthPacks with the caller's params and runs the result
 * through checkForCartError. On success it casts the payload to DTHPacksDataResponse and walks its
 * offers in order. An error result is returned unchanged. The methods share no state, so they can
 * be called in any order or concurrently.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHOttData
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksDataResponse
import com.cyvobex.cart.data.models.dth_models_new.TariffPack
import com.cyvobex.cart.data.models.dth_models_new.Tariffs
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

/**
 * Holds no fields besides the injected service, so every call issues a fresh request.
 */
class DTHOffersUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    /**
     * Yields one DTHAddOnPacksData per offer in response order, followed by one extra entry
     * flagged as customer-not-interested.
     */
    suspend fun fetchDTHAddOnPacksList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHAddOnPacksData>> {
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                // The cast assumes getDthPacks' success payload is always a DTHPacksDataResponse.
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHAddOnPacksData>()
                val resultParams: HashMap<String, Any> = hashMapOf()

                for (item in responseData.offers) {
                    val timePackList = ArrayList<DTHAddOnPacksBundle>()

                    // Each tariff becomes one bundle. An offer with three tariffs yields three
                    // bundles in one entry.
                    for (tariff in item.tariffs) {
                        val mTariffPackData = TariffPack(
                            tariff.tariffId,
                            tariff.validity,
                            tariff.priceWithTax,
                            tariff.ncfPriceWithoutTax,
                            tariff.priceWithoutTax,
                            tariff.hdChannelsCount,
                            tariff.sdChannelsCount,
                            ncfUpfrontNRC = tariff.ncfUpfrontNRC,
                            ncfPriceWithTax = tariff.ncfPriceWithTax,
                            ncfDBR = tariff.ncfDBR,
                            languages = tariff.languages,
                            displayPrice = tariff.displayPrice,
                            displayTotalPrice = tariff.displayTotalPrice,
                            displayNcfPrice = tariff.displayNcfPrice,
                            displayTax = tariff.displayTax,
                            displayValidity = tariff.displayValidity,
                            displayNcfTax = tariff.displayNcfTax,
                            displayTotalTax = tariff.displayTotalTax
                        )
                        // The offerId comes from the offer, but the description comes from each
                        // tariff, so bundles in one offer can carry different descriptions.
                        timePackList.add(DTHAddOnPacksBundle(item.offerId, tariff.offerDesc, mTariffPackData))
                    }
                    // Offers with no tariffs are still added, with null bundleName and bundleId
                    // and an empty bundle list.
                    offerListNew.add(
                        DTHAddOnPacksData(
                            bundleName = item.tariffs.firstOrNull()?.tariffDesc,
                            bundleId = item.tariffs.firstOrNull()?.tariffId,
                            bundles = timePackList
                        )
                    )
                }

                // Trailing placeholder entry marked as empty
                offerListNew.add(
                    DTHAddOnPacksData(
                        bundleName = "",
                        bundleId = "",
                        bundles = arrayListOf<DTHAddOnPacksBundle>(),
                        isCustomerNotInterested = true
                    )
                )
                // The list is never empty. Zero offers still give a single placeholder entry.
                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }

    /**
     * Yields at most one DTHOttData per offer, always built from that offer's first tariff.
     */
    suspend fun fetchDTHOTTList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHOttData>> {
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHOttData>()

                for (item in responseData.offers) {
                    // Offers with no tariffs are skipped rather than added, so the result can be
                    // shorter than offers.
                    val tariff: Tariffs = item.tariffs.firstOrNull() ?: continue
                    // A missing displayValidity becomes 0. The remaining tariffs of the offer are
                    // ignored.
                    val mTariffPackData = DTHOttData(
                        item.offerId, tariff.tariffId, tariff.offerDesc,
                        tariff.priceWithTax, tariff.validity, tariff.displayPrice, tariff.displayValidity ?: 0
                    )

                    offerListNew.add(mTariffPackData)
                }

                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }

    /**
     * Yields one DTHPacksData per offer that has at least one tariff, each holding all of that
     * offer's tariffs in order.
     */
    suspend fun fetchDTHPacksList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHPacksData>> {
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHPacksData>()
                for (item in responseData.offers) {
                    val timePackList = ArrayList<TariffPack>()
                    for (tariff in item.tariffs) {
                        // Unlike the add-on mapping, this one sets tax from displayTotalTax, with
                        // 0.0 when it is null, and does not pass languages.
                        val mTariffPackData = TariffPack(
                            tariff.tariffId,
                            tariff.validity,
                            tariff.priceWithTax,
                            tariff.ncfPriceWithoutTax,
                            tariff.priceWithoutTax,
                            tariff.hdChannelsCount,
                            tariff.sdChannelsCount,
                            ncfUpfrontNRC = tariff.ncfUpfrontNRC,
                            ncfPriceWithTax = tariff.ncfPriceWithTax,
                            ncfDBR = tariff.ncfDBR,
                            tax = tariff.displayTotalTax ?: 0.0,
                            displayPrice = tariff.displayPrice,
                            displayTotalPrice = tariff.displayTotalPrice,
                            displayNcfPrice = tariff.displayNcfPrice,
                            displayTax = tariff.displayTax,
                            displayValidity = tariff.displayValidity,
                            displayNcfTax = tariff.displayNcfTax,
                            displayTotalTax = tariff.displayTotalTax
                        )
                        timePackList.add(mTariffPackData)
                    }
                    // Dropping tariff-less offers keeps the tariffs[0] read below in bounds, since
                    // timePackList has one entry per tariff. For two offers where one has no
                    // tariffs, this method returns one entry, the add-on method returns three
                    // counting the placeholder, and the OTT method returns one.
                    if (timePackList.isNotEmpty()) {
                        offerListNew.add(
                            DTHPacksData(
                                offerID = item.offerId,
                                offerDesc = item.tariffs[0].offerDesc,
                                tariffs = timePackList
                            )
                        )
                    }
                }
                // Success is returned even when every offer was dropped, so callers can receive an
                // empty list.
                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }
}
