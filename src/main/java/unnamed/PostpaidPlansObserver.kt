/*
 * Publishes postpaid plans from a successful result, keeping only plans of the given brand when
 * one is set, then sets the global state to SUCCESS; errors go to handleError.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse.PostpaidResponse.PostpaidData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class PostpaidPlansObserver(private val viewModel: CartViewModel,private val brand:String?) :
    Function1<ResponseResult<ArrayList<PostpaidData>>, Unit> {
    override fun invoke(result: ResponseResult<ArrayList<PostpaidData>>) {
        when (result) {
            is ResponseResult.Success -> {
                viewModel.postpaidPlansLiveData.postValue(
                    brand?.let { brandx ->
                        result.data.filter {
                            // Matching ignores case, so brand "abc" keeps plans whose brand is
                            // "ABC" or "Abc".
                            it.brand.equals(brandx, true)
                        }.toCollection(ArrayList())
                    } ?: run {
                        // With no brand, the received list is posted as is, unfiltered.
                        result.data
                    }
                )
                viewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(result.message ?: result.error?.message))
            }

            else -> {

            }
        }
    }
}
