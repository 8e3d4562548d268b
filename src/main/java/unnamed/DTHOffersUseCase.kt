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
 * Maps the single getDthPacks response into three list shapes: add-on bundles, OTT entries and
 * pack lists. Each fetch makes its own request.
 */
class DTHOffersUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun fetchDTHAddOnPacksList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHAddOnPacksData>> {
        // An error result from checkForCartError is passed through unchanged, so only a success is
        // mapped.
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                // The success payload must be a DTHPacksDataResponse; the cast throws for any
                // other type.
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHAddOnPacksData>()
                val resultParams: HashMap<String, Any> = hashMapOf()

                for (item in responseData.offers) {
                    val timePackList = ArrayList<DTHAddOnPacksBundle>()

                    for (item1 in item.tariffs) {
                        val item2: Tariffs = item1
                        val mTariffPackData = TariffPack(
                            item2.tariffId,
                            item2.validity,
                            item2.priceWithTax,
                            item2.ncfPriceWithoutTax,
                            item2.priceWithoutTax,
                            item2.hdChannelsCount,
                            item2.sdChannelsCount,
                            ncfUpfrontNRC = item2.ncfUpfrontNRC,
                            ncfPriceWithTax = item2.ncfPriceWithTax,
                            ncfDBR = item2.ncfDBR,
                            languages = item2.languages,
                            displayPrice = item2.displayPrice,
                            displayTotalPrice = item2.displayTotalPrice,
                            displayNcfPrice = item2.displayNcfPrice,
                            displayTax = item2.displayTax,
                            displayValidity = item2.displayValidity,
                            displayNcfTax = item2.displayNcfTax,
                            displayTotalTax = item2.displayTotalTax
                        )
                        // Every bundle carries its parent offer's offerId but takes offerDesc from
                        // its own tariff.
                        timePackList.add(DTHAddOnPacksBundle(item.offerId, item2.offerDesc, mTariffPackData))
                    }
                    // An offer with no tariffs is still added, with a null subtitle and tariffId
                    // and an empty offerList.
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
                // The list always ends with the isEmpty entry, so it is never empty, even when
                // there are zero offers.
                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }

    suspend fun fetchDTHOTTList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHOttData>> {
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHOttData>()

                for (item in responseData.offers) {
                    // Only the first tariff of each offer is read; any later tariffs are ignored.
                    val item1: Tariffs = item.tariffs.firstOrNull() ?: continue
                    // A null displayValidity becomes 0, so every entry has a validity value.
                    val mTariffPackData = DTHOttData(
                        item.offerId, item1.tariffId, item1.offerDesc,
                        item1.priceWithTax, item1.validity, item1.displayPrice, item1.displayValidity ?: 0
                    )

                    offerListNew.add(mTariffPackData)
                }

                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }

    suspend fun fetchDTHPacksList(params: HashMap<String, Any>): ResponseResult<ArrayList<DTHPacksData>> {
        return when (val result = checkForCartError(cartRepo.getDthPacks(params))) {
            is ResponseResult.Success -> {
                val responseData = result.data as DTHPacksDataResponse
                val offerListNew = ArrayList<DTHPacksData>()
                for (item in responseData.offers) {
                    val timePackList = ArrayList<TariffPack>()
                    for (item1 in item.tariffs) {
                        val item2: Tariffs = item1
                        val mTariffPackData = TariffPack(
                            item2.tariffId,
                            item2.validity,
                            item2.priceWithTax,
                            item2.ncfPriceWithoutTax,
                            item2.priceWithoutTax,
                            item2.hdChannelsCount,
                            item2.sdChannelsCount,
                            ncfUpfrontNRC = item2.ncfUpfrontNRC,
                            ncfPriceWithTax = item2.ncfPriceWithTax,
                            ncfDBR = item2.ncfDBR,
                            tax = item2.displayTotalTax ?: 0.0,
                            displayPrice = item2.displayPrice,
                            displayTotalPrice = item2.displayTotalPrice,
                            displayNcfPrice = item2.displayNcfPrice,
                            displayTax = item2.displayTax,
                            displayValidity = item2.displayValidity,
                            displayNcfTax = item2.displayNcfTax,
                            displayTotalTax = item2.displayTotalTax
                        )
                        timePackList.add(mTariffPackData)
                    }
                    // Offers with no tariffs are dropped, which is why reading tariffs[0] below
                    // always finds an element.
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
                ResponseResult.Success(offerListNew)
            }
            is ResponseResult.Error -> result
        }
    }
}
