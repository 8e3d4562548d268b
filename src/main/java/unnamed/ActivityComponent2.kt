package unnamed

import android.app.Application
import android.content.Context
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity
import com.cyvobex.numberpicker.presentation.view.DTHSelectActivity
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2

/**
 * The number-picker object graph (the Dagger component that DaggerNumberPickerComponent builds):
 * it injects the number-picker screens and their MNP and prepaid-to-postpaid fragments.
 * [injectBase] injects only what the slot-booking base takes (the view model factory).
 */
interface ActivityComponent2 {
    fun inject(activity: NumberPickerActivity)

    fun inject(activity: NumberPickerActivityV2)

    fun inject(activity: DTHSelectActivity)

    fun injectBase(activity: SlotBookingAddressActivity)

    fun inject(fragment: P2pTransferFragment)

    fun inject(fragment: MnpFragment)

    fun inject(fragment: P2pTransferFragment2)

    fun inject(fragment: MnpFragment2)

    interface Builder {
        fun context(context: Context): Builder

        fun application(application: Application): Builder

        /** The cart session id that the component hands to the repositories. */
        fun baseUrl(baseUrl: String): Builder

        fun build(): ActivityComponent2
    }
}
