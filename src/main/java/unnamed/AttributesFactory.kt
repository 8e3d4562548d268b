/*
 * Supplies a new, empty SingleLiveEvent2 of Attributes on each invoke call.
 */
package unnamed

import com.zalmevex.cocp.data.model.Attributes

object AttributesFactory : ResultProvider<SingleLiveEvent2<Attributes>> {
    override operator fun invoke(): SingleLiveEvent2<Attributes> {
        return SingleLiveEvent2()
    }
}
