/*
 * Creates one new, empty SingleLiveEvent2 of DocListsSuccessResponse for every invoke call made.
 */
package unnamed

import com.zalmevex.cocp.data.model.DocListsSuccessResponse

object DocListsFactory : ResultProvider<SingleLiveEvent2<DocListsSuccessResponse>> {
    override operator fun invoke(): SingleLiveEvent2<DocListsSuccessResponse> {
        return SingleLiveEvent2()
    }
}
