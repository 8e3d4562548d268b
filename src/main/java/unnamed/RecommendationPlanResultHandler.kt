/*
 * Applies a recommendation-plan result: success posts the mapped catalog services and the
 * recommendation to their LiveData, and error goes to showError.
 */
package unnamed

import com.cyvobex.cart.data.models.RecommendationPlanResponse
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

class RecommendationPlanResultHandler(
    private val cartViewModel: CartViewModel
) : Function1<ResponseResult<RecommendationPlanResponse>, Unit> {
    override fun invoke(it: ResponseResult<RecommendationPlanResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                // postValue lets this run off the main thread; this services list shares
                // catalogServicesLiveData with the home-plan handler.
                cartViewModel.catalogServicesLiveData.postValue(it.data.toCatalogServices())
                cartViewModel.recommendationLiveData.postValue(it.data?.recommendation)
            }
            is ResponseResult.Error ->
                cartViewModel.showError(Exception(it.message ?: it.error?.message))
        }
    }
}
