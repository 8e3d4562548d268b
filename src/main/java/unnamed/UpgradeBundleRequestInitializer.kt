/*
 * Builds a new UpgradeBundleReq from its no-argument constructor on each invocation.
 */
package unnamed

import com.cyvobex.cart.data.models.UpgradeBundleReq

internal object UpgradeBundleRequestInitializer : Function0<UpgradeBundleReq> {
    override fun invoke(): UpgradeBundleReq {
        return UpgradeBundleReq()
    }
}
