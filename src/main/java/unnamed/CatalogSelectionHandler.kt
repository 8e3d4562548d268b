/*
 * Dispatches a tap on one catalog entry, addressed by service index si and datum index di, to the
 * PlanFragment action that matches its sub-type.
 */
package unnamed

import com.cyvobex.utility.ServiceSubType

internal class CatalogSelectionHandler(
    private val recv: PlanFragment,
    private val si: Int,
    private val di: Int,
) : () -> Unit {
    override fun invoke() {
        // The three checks are separate ifs rather than else branches, so each one re-reads the
        // same entry; services must be non-null or the !! throws.
        val reverificationItem = recv.services!![si].catalogDatum[di]
        if (reverificationItem.serviceSubType == ServiceSubType.REVERIFICATION.displayName) {
            recv.launchReverification()
        }

        val simSwapItem = recv.services!![si].catalogDatum[di]
        if (simSwapItem.serviceSubType == ServiceSubType.SIMSWAP.displayName) {
            recv.launchSimSwap()
        }

        val tocItem = recv.services!![si].catalogDatum[di]
        if (tocItem.serviceSubType == ServiceSubType.TOC.serviceSubType) {
            // Nothing selected yet: select it, otherwise reset the count to zero
            val tocSelectionItem = recv.services!![si].catalogDatum[di]
            if (tocSelectionItem.selectedCount == 0) {
                recv.selectTocService(si, di)
            } else {
                recv.cartViewModel.updateSelectedCount(si, di, 0)
            }
        }
    }
}
