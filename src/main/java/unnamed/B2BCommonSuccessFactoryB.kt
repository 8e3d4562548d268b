/*
 * Like B2BCommonSuccessFactory, every invoke returns a new, empty SingleLiveEvent2 of
 * B2BCommonSuccessResponse.
 */
package unnamed

import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse

object B2BCommonSuccessFactoryB : ResultProvider<SingleLiveEvent2<B2BCommonSuccessResponse>> {
    override operator fun invoke(): SingleLiveEvent2<B2BCommonSuccessResponse> {
        return SingleLiveEvent2()
    }
}
