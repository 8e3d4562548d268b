package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

/**
 * The cart payment screen's view model (PaymentActivity): the payment modes offered, the cart's
 * payment status, the payment link sent and the QR code to pay, each through PaymentUseCase. A
 * failed status check or mode list is offered for retry (retry flags 980 and 982, which the screen's
 * retryCallback takes); a failed QR code is reported under request id "983", on which the screen
 * falls back to checking the status.
 */
class PaymentViewModel(private val paymentUseCase: PaymentUseCase) : BaseViewModel() {

    /** The number that the payment link goes to. */
    var number: String? = null

    private var cartId: String = ""

    val options = MutableLiveData<List<PaymentMode>>()
    val cartStatus = MutableLiveData<CartStatus>()
    val sendLink = MutableLiveData<SendLink>()
    val paymentInfo = MutableLiveData<QrPaymentDetails>()

    fun handle(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.Load -> {
                cartId = event.cartId
                fetchModes(event.isQrEnabled)
                checkStatus()
            }
            is PaymentEvent.PaymentStatusCheck -> checkStatus()
            is PaymentEvent.QrEnabled -> fetchModes(event.isQrEnabled)
            is PaymentEvent.RequestRefresh -> fetchQrCode()
            is PaymentEvent.SendPaymentLink -> sendPaymentLink(event.number)
        }
    }

    private fun fetchModes(isQrEnabled: Boolean) {
        call("default", { paymentUseCase.getPaymentModes(cartId, isQrEnabled) }, { options.value = it }) {
            handleErrorRetry(Exception(it.message ?: it.error?.message), retryFlag = 982)
        }
    }

    private fun checkStatus() {
        call("default", { paymentUseCase.getCartStatus(cartId, number ?: "") }, { cartStatus.value = it }) {
            handleErrorRetry(Exception(it.message ?: it.error?.message), retryFlag = 980)
        }
    }

    private fun fetchQrCode() {
        call("983", { paymentUseCase.fetchQRCode(cartId) }, { paymentInfo.value = it.data }) {
            handleError(Exception(it.message ?: it.error?.message), requestId = "983")
        }
    }

    private fun sendPaymentLink(msisdn: String) {
        call("default", { paymentUseCase.sendLink(cartId, msisdn) }, { sendLink.value = it }) {
            handleError(Exception(it.message ?: it.error?.message))
        }
    }

    /** Shows the progress while the call runs; a success ends it, an error goes to onError. */
    private fun <T> call(
        requestId: String,
        apiCall: suspend () -> ResponseResult<T>,
        onSuccess: (T) -> Unit,
        onError: (ResponseResult.Error) -> Unit
    ) = executeJob {
        globalStateData.value = GlobalState(State.LOADING, "", requestId = requestId)
        updateGlobalState(apiCall()) { result ->
            when (result) {
                is ResponseResult.Success -> {
                    globalStateData.value = GlobalState(State.SUCCESS, requestId = requestId)
                    onSuccess(result.data)
                }
                is ResponseResult.Error -> onError(result)
            }
        }
    }
}
