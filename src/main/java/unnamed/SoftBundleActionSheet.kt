package unnamed

import android.content.Context
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.ServiceType

/**
 * The add-connection sheet of a soft bundle's child row. It adds connections like
 * AddExistingConnectionSheet, except that an existing DTH connection is not added here: its SI
 * goes to onSiChange, which opens the DTH journey for that subscription.
 */
class SoftBundleActionSheet(
    context: Context,
    serviceName: String,
    positionParent: Int,
    private val positionChild: Int,
    softBundleViewModel: SoftBundleViewModel,
    onPlanAdded: (Int, Int?, Boolean) -> Unit,
    private val onSiChange: (Int, Int, Profile.SiData) -> Unit,
) : AddExistingConnectionSheet(
    context,
    serviceName,
    positionParent,
    positionChild,
    softBundleViewModel,
    onPlanAdded
) {

    override fun handleHomeItemAdded(isUpgradeRequired: Boolean, selectedStbType: String?) {
        val siData = selectedSi
        if (siData != null && rbPrimary.isChecked &&
            serviceName.equals(ServiceType.DTH.serviceType, ignoreCase = true)
        ) {
            dismiss()
            onSiChange(itemIndex, positionChild, siData)
        } else {
            super.handleHomeItemAdded(isUpgradeRequired, selectedStbType)
        }
    }
}
