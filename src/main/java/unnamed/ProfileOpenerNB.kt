/*
 * Launches the profile activity by class name, with ProfileIntentSetterNB filling its intent, then
 * finishes ctx; the Boolean argument is never read.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.cyvobex.utility.launchActivityWithClassName

internal class ProfileOpenerNB(
    private val recv: PlanFragment,
    private val ctx: FragmentActivity,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        recv.requireActivity().launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") {
            ProfileIntentSetterNB(this)
        }
        ctx.finish()
    }
}
