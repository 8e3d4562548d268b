package unnamed

import com.cyvobex.utility.Status

/**
 * Common base of the plain (DSL) response bodies: the service reports its outcome in "status", a
 * code and a message ("success" or "200" when the call went well). Each response declares the
 * other fields its JSON carries.
 */
open class BaseResponse {
    var status: Status? = null
}
