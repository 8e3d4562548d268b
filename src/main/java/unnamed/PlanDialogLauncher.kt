/*
 * Opens a PlanSelectionDialog for the entry at si and di, passing the sel flag and the fragment's
 * onPlanUpdated as the dialog's callback.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

internal class PlanDialogLauncher(
    private val ctx: FragmentActivity,
    private val recv: PlanFragment,
    private val si: Int,
    private val di: Int,
    private val sel: Boolean,
) : () -> Unit {
    override fun invoke() {
        PlanSelectionDialog(
            ctx, recv.cartViewModel, si, di, sel, recv::onPlanUpdated
        ).show()
    }

}
