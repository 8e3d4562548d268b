/*
 * Also yields a fresh, empty SingleLiveEvent2 of List<CommonData> whenever it is invoked.
 */
package unnamed

import com.zalmevex.cocp.data.model.CommonData

object CommonDataListFactoryC : ResultProvider<SingleLiveEvent2<List<CommonData>>> {
    override operator fun invoke(): SingleLiveEvent2<List<CommonData>> {
        return SingleLiveEvent2()
    }
}
