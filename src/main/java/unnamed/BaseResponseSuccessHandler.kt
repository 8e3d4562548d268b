/*
 * Ignores the BaseResponse it receives and posts true to the view model's flagLiveData.
 */
package unnamed

import com.cyvobex.utility.BaseResponse

class BaseResponseSuccessHandler(private val cartViewModel: CartViewModel): (BaseResponse) -> Unit {
    override operator fun invoke(it: BaseResponse) {
        cartViewModel.flagLiveData.postValue(true)
    }
}
