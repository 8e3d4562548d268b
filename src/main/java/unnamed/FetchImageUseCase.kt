/*
 * Fetches the image list for an id and turns a successful but empty result into an error, passing
 * every other result through unchanged.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class FetchImageUseCase(private val fetchImageRepository: ResponseResultSource) :
    BaseCartUseCase() {
    suspend fun getImageList(id: String?): ResponseResult<List<ImageData>> =
             when (val responseResult = fetchImageRepository.request(id)) {
                is ResponseResult.Success -> {
                    // An empty list counts as failure, so callers never receive a Success holding
                    // no images.
                    if(responseResult.data.isEmpty()){
                            ResponseResult.Error(message = "User and POI Images not found")
                    }else{
                        responseResult
                    }
                }
                is ResponseResult.Error -> {
                    responseResult
                }
            }
}
