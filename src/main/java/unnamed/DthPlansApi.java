/*
 * Declares four network calls for DTH plans as Kotlin suspend functions in continuation-passing
 * form. Each result arrives wrapped as a ResponseResult around a BaseResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.networking.helpers.ResponseResult;

import java.util.List;

public interface DthPlansApi {
    Object getDthCatalog(String str, String str2, Continuation<? super ResponseResult<BaseResponse<DthCatalog>>> continuation);

    Object getPinCodeDetails(String str, String str2, Continuation<? super ResponseResult<BaseResponse<PinCode>>> continuation);

    Object getPlans(String str, boolean z, Continuation<? super ResponseResult<BaseResponse<List<PlanCategory>>>> continuation);

    Object postSfSubmitReq(String str, Continuation<? super ResponseResult<BaseResponse<SfResponseInfo>>> continuation);
}
