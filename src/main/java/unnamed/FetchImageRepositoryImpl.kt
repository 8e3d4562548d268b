/*
 * Fetches the image list for a path through the injected API and maps each entry to an ImageData
 * of image type and secured URL, with the call run inside the inherited fetchData helper.
 */
package unnamed

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

internal class FetchImageRepositoryImpl(
    gson: Gson,
    private val commonsApi: ImageListApi
) : BaseRepository(gson), ResponseResultSource {

    private fun toImageList(response: FetchImageResponse): List<ImageData> {
        val code = response.status.code
        // A list is built only when the code is null or "200" and result is not empty; code "500"
        // or an empty result both give an empty list.
        return if ((code == null || code == "200") && response.result?.isEmpty() != true) {
            arrayListOf<ImageData>().apply {
                response.result?.forEach { image ->
                    add(
                        ImageData(
                            image.id.imageType,
                            image.securedImageUrl
                        )
                    )
                }
            }
        } else {
            arrayListOf()
        }
    }

    override suspend fun request(path: String): ResponseResult<List<ImageData>> {
        return fetchData {
            toImageList(commonsApi.listImages(path))
        }
    }
}
