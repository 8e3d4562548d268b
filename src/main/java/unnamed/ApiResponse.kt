package unnamed

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Body of the cart and eCAF services: the payload in "data", next to the status (200 when the
 * call went well), message and retryable flag of [BaseResponse].
 */
open class ApiResponse<T>(@SerializedName("data") val data: T) : BaseResponse()
