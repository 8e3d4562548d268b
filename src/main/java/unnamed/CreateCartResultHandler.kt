/*
 * Publishes a cart-creation result, posting the CreateCartData to createCartDataLiveData on
 * success.
 */
package unnamed

import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.jvm.functions.Function1

class CreateCartResultHandler(
    private val cartViewModel: CartViewModel
) : Function1<ResponseResult<CreateCartData>, Unit> {
    override fun invoke(it: ResponseResult<CreateCartData>) {
        // Errors go to globalStateData as State.ERROR with only the result's own message, not
        // through showError, so the wrapped error's message is not used here.
        when (it) {
            is ResponseResult.Success ->
                cartViewModel.createCartDataLiveData
                    .postValue(it.data)
            is ResponseResult.Error ->
                cartViewModel.globalStateData
                    .postValue(
                        GlobalState(
                            State.ERROR,
                            it.message
                        )
                    )
        }
    }
}
