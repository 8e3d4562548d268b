/*
 * Routes to logout and finishes the host activity only when act is non-null; the Boolean argument
 * is ignored.
 */
package unnamed

import android.app.Activity

internal class LogoutNavigator(
    private val act: Activity?,
    private val recv: PlanFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (act != null) {
            recv.appRouter.navigate(act, "logout")
            recv.requireActivity().finish()
        }
    }
}
