/*
 * Declares a bulk-number upload in Kotlin suspend form as seen from Java. The call takes a
 * Continuation and returns an Object that is either the result or the coroutine suspension marker.
 */
package unnamed;

import com.zalmevex.cocp.data.model.ResponseResult;
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest;
import com.zalmevex.cocp.data.model.request.BulkUploadResponse;
import kotlin.coroutines.Continuation;

public interface BulkUploadService {
    String getEndpoint();

    Object uploadBulkNumbers(BulkNumberCocpRequest bulkNumberCocpRequest, Continuation<? super ResponseResult<BulkUploadResponse>> continuation);
}
