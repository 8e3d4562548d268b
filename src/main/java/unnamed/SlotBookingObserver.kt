/*
 * Handles a slot-booking product result: success tags the data with the cart id and publishes it.
 * An error with code 201 goes to the conflict handler. Other errors are retried while
 * selectedCount2 is below 2 and are then reported as an ERROR state tagged SLOT_BOOKING.
 */
package unnamed

import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class SlotBookingObserver(private val viewModel: CartViewModel, private val cartId: String?) : Function1<ResponseResult<SlotBookingProductListData?>, Unit> {
    override fun invoke(it: ResponseResult<SlotBookingProductListData?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.slotBookingProductLiveData.postValue(it.data?.apply {
                    // Sets cartId on the received object itself before posting; a null payload is
                    // posted as null.
                    this.cartId = this@SlotBookingObserver.cartId
                })
            }
            is ResponseResult.Error -> {
                if (it.code != 201) {
                    if (viewModel.selectedCount2 < 2) {
                        viewModel.retrySlotBooking(cartId)
                    } else {
                        viewModel.globalStateData.postValue(GlobalState(State.ERROR, it.message, tag = "SLOT_BOOKING"))
                    }
                } else {
                    viewModel.handleSlotBookingConflict(cartId)
                }
            }
            else -> {}
        }
    }
}
