/*
 * Shows a cancellable bottom sheet with the given addresses in a list. display() inflates and
 * binds the layout, sets up the list and buttons, then shows the dialog. Select reports the
 * address at the adapter's selected position through onSelectAddress, and add-new calls
 * onAddNewAddress. Each of these then dismisses the sheet.
 */
package unnamed

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress

class AddressSelectionSheet(
    private val activity: Activity,
    private val addressList: List<UserAddress>,
    private val onSelectAddress: (UserAddress) -> Unit,
    private val onAddNewAddress: () -> Unit
) : BaseBottomSheetDialog(activity, R.style.XBottomSheetTheme) {

    private lateinit var binding: AddressSelectionBinding

    /**
     * binding is assigned here before bindListeners reads it, so the order inside this method
     * matters.
     */
    fun display() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_mapping_address_consent, null)
        binding = AddressSelectionBinding.bind(view)
        setContentView(view)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        behavior.isFitToContents = false
        expandSheet(true)

        bindListeners()

        show()
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }
        binding.selectButton.setOnClickListener {
            val currentSelected = (binding.addressRecycler.adapter as UserAddressAdapter).selectedPosition
            // A position of -1 means no row is chosen, so the click does nothing and the sheet
            // stays open.
            if (currentSelected != -1){
                onSelectAddress.invoke(addressList[(binding.addressRecycler.adapter as UserAddressAdapter).selectedPosition])
                dismiss()
            }
        }

        binding.addressRecycler.layoutManager = LinearLayoutManager(binding.addressRecycler.context)
        binding.addressRecycler.adapter = UserAddressAdapter(addressList)
        binding.addNewButton.setOnClickListener {
            onAddNewAddress.invoke()
            dismiss()
        }
    }
}
