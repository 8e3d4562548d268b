/*
 * Creates a fresh SingleLiveEvent2 of B2BCommonSuccessResponse each time it is invoked, sharing no
 * instance.
 */
package unnamed

import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse

object B2BCommonSuccessFactory : ResultProvider<SingleLiveEvent2<B2BCommonSuccessResponse>> {
    override operator fun invoke(): SingleLiveEvent2<B2BCommonSuccessResponse> {
        return SingleLiveEvent2()
    }
}
