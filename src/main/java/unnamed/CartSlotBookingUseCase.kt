/*
 * Exposes three cart slot-booking operations: booking slots, fetching the product list for slot
 * booking, and fetching slots. Each one forwards its argument to the matching CartApiService call
 * and returns that result after passing it through checkForCartError from BaseCartUseCase.
 */
package unnamed

import com.cyvobex.cart.domain.model.slot_booking.BookSlotsRequest
import com.cyvobex.cart.domain.model.slot_booking.FetchSlotData
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.domain.model.slot_booking.SlotFetchingRequest
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class CartSlotBookingUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun bookSlots(request: BookSlotsRequest): ResponseResult<Any> {
        return checkForCartError(cartRepo.bookSlots(request))
    }

    suspend fun fetchSlotBookingProductsList(param: String): ResponseResult<SlotBookingProductListData> {
        return checkForCartError(cartRepo.getSlotBookingProducts(param))
    }

    suspend fun fetchSlots(param: SlotFetchingRequest): ResponseResult<FetchSlotData> {
        return checkForCartError(cartRepo.fetchSlots(param))
    }

}
