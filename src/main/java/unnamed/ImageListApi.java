/*
 * Retrofit suspend call that GETs the image list for one interactionId, sent as a query parameter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageListApi {

    @GET("api/v2/image/list-images")
    Object listImages(@Query("interactionId") String interactionId,
                      Continuation<? super FetchImageResponse> continuation);
}
