/*
 * Each invoke builds a separate, empty SingleLiveEvent2 for a list of CommonData.
 */
package unnamed

import com.zalmevex.cocp.data.model.CommonData

object CommonDataListFactory : ResultProvider<SingleLiveEvent2<List<CommonData>>> {
    override operator fun invoke(): SingleLiveEvent2<List<CommonData>> {
        return SingleLiveEvent2()
    }
}
