/*
 * Returns a new MutableLiveData for nullable SlotBookingProductListData, with no value until one
 * is posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData

internal object SlotBookingProductInitializer : Function0<MutableLiveData<SlotBookingProductListData?>> {
    override fun invoke(): MutableLiveData<SlotBookingProductListData?> {
        return MutableLiveData()
    }
}
