/*
 * Like CommonDataListFactory, returns a new, empty SingleLiveEvent2 of List<CommonData> per
 * invoke.
 */
package unnamed

import com.zalmevex.cocp.data.model.CommonData

object CommonDataListFactoryB : ResultProvider<SingleLiveEvent2<List<CommonData>>> {
    override operator fun invoke(): SingleLiveEvent2<List<CommonData>> {
        return SingleLiveEvent2()
    }
}
