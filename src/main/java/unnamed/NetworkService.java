/*
 * Suspend-style lookup by API name and request id that resumes the Continuation with a
 * ResponseResult wrapping an ApiResponse.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.networking.helpers.ResponseResult;

public interface NetworkService {
    Object fetchResult(
        String apiName, 
        String requestId, 
        Continuation<? super ResponseResult<ApiResponse<Object>>> continuation
    );
}
