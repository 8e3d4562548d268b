/*
 * Starts the KYC flow for a catalog entry only when end-user KYC is enabled in the cart's common
 * data and the entry's sub-type is END_USER_KYC.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.cyvobex.utility.ServiceSubType

internal class EndUserKycHandler(
    private val recv: PlanFragment,
    private val si: Int,
    private val di: Int,
    private val ctx: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        val commonData = recv.cartCommonData
        if (commonData.isEndUserKYCEnabled) {
            val catalogItem = recv.services!![si].catalogDatum[di]
            if (catalogItem.serviceSubType == ServiceSubType.END_USER_KYC.displayName) {
                recv.launchKycFlow()
            }
        } else {
            recv.showToast(ctx.getString(R.string.this_feature_is_not_enabled))
        }
    }
}
