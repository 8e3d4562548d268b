/*
 * Holds the cart context for cross-sell recommendations, loads recommendations for it, and saves
 * chosen products back into that cart. `setCartDetails` must run before `fetchRecommendationData`,
 * because the fetch refuses to start without a non-empty key and a cart id. Results are posted to
 * two lazily created live data holders. Failures, whether thrown or returned as an error response,
 * are posted to the inherited `globalStateData`.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.getFormattedCartRequestBody
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.google.gson.Gson

class RecommendationViewModel(
    private val recommendationUseCase: RecommendationUseCase,
    private val gson: Gson
) : BaseViewModel() {

    private var recommendationKey: String? = null
    private var cartId: String? = null
    private var selectedPrice: Double = 0.0

    /**
     * These are `Lazy` wrappers, and the delegated properties below create each holder on first
     * access.
     */
    private val recommendationsLiveData =
        lazy { ObservableLiveData<ArrayList<Any>>() }
    private val cartSaveLiveData =
        lazy { ObservableLiveData<CartSaveData>() }

    private val recommendations by recommendationsLiveData
    private val cartSaveData by cartSaveLiveData

    fun fetchRecommendationData() {
        // An empty key is rejected like a null one, but only a null `cartId` is checked.
        if (recommendationKey.isNullOrEmpty() || cartId == null) {
            globalStateData.postValue(
                GlobalState(
                    State.ERROR, message = "Cart id or cart products are not available."
                )
            )
            return
        }
        launchOrError(func = {
            recommendations.postValue(
                recommendationUseCase.fetchRecommendations(
                    recommendationKey!!, selectedPrice
                )
            )
        }, error = { throwable, _ ->
            globalStateData.postValue(
                GlobalState(State.ERROR, throwable.message)
            )
        })
    }

    fun setCartDetails(cartId: String?, recommendationKey: String?, selectedPrice: Double?) {
        this.cartId = cartId
        this.recommendationKey = recommendationKey
        // A null price is stored as 0.0, and that value is passed on to the fetch.
        this.selectedPrice = selectedPrice ?: 0.0
    }

    fun updateCart(products: ArrayList<Any>?) {
        // The request is built outside `launchOrError`, so a failure in `formatCartRequests`
        // reaches the caller of `updateCart` instead of the error callback.
        val cartRequestModel = CartCreationRequestModel().apply {
            newPlans = formatCartRequests(products)
            fromCrossSell = true
            cartId = this@RecommendationViewModel.cartId
        }
        launchOrError(func = {
            recommendationUseCase.saveCart(cartRequestModel).let { response ->
                if (response is ResponseResult.Success) {
                    cartSaveData.postValue(response.data)
                } else if (response is ResponseResult.Error) {
                    globalStateData.postValue(
                        GlobalState(State.ERROR, response.message)
                    )
                }
            }
        }, error = { throwable, _ ->
            globalStateData.postValue(
                GlobalState(State.ERROR, throwable.message)
            )
        })
    }

    /**
     * Null input gives null and an empty list gives an empty list. Every element is cast to
     * `CatalogData`, so any other type throws ClassCastException.
     */
    private fun formatCartRequests(products: ArrayList<Any>?): ArrayList<Any>? {
        val drafts: ArrayList<Any>? = if (products == null) null else arrayListOf()
        products?.iterator()?.forEach { product ->
            drafts?.add(getFormattedCartRequestBody(product as CatalogData, gson))
        }
        return drafts
    }

    /**
     * Exposes the save result as read-only `LiveData`, while recommendations are exposed as the
     * `ObservableLiveData` type.
     */
    fun getCartSaveLiveData(): LiveData<CartSaveData> = cartSaveData

    fun getRecommendationsLiveData(): ObservableLiveData<ArrayList<Any>> = recommendations
}
