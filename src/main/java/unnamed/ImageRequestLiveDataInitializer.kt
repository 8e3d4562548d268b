/*
 * Supplies a new, empty SingleLiveEvent2 of CocpImageRequestBean each time it is invoked as a
 * factory.
 */
package unnamed

import com.zalmevex.cocp.data.model.CocpImageRequestBean
import kotlin.jvm.functions.Function0

object ImageRequestLiveDataInitializer : Function0<SingleLiveEvent2<CocpImageRequestBean>> {
    override fun invoke(): SingleLiveEvent2<CocpImageRequestBean> {
        return SingleLiveEvent2()
    }
}
