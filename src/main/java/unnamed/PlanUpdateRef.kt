/*
 * Wraps PlanFragment.onPlanUpdated for one fragment as a no-argument callback.
 */
package unnamed

internal class PlanUpdateRef(private val recv: PlanFragment) : () -> Unit {
    override fun invoke() = recv.onPlanUpdated()

}
