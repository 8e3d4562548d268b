package unnamed

import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.helper.COCPApplicationException

/**
 * Checks the answer of the COCP SIM delivery call before the order screen uses it.
 */
class OrderInfoCocpUseCase {

    private val invalidResponseMessage = "Invalid response from server"
    private val serverErrorCode = "190001"
    private val invalidResponseCode = "190002"

    /**
     * The answer itself when the server accepted the delivery (HTTP 200 with a body); otherwise the
     * server's error message, or a generic one, as a COCPApplicationException.
     */
    @Throws(COCPApplicationException::class)
    fun map(data: SimDeliveryResponseBean): SimDeliveryResponseBean {
        if (data.httpStatusCode == 200 && data.successResponse != null) {
            return data
        }
        val error = data.errorResponse
        if (error != null) {
            throw COCPApplicationException(serverErrorCode, error.exceptionMessage)
        }
        throw COCPApplicationException(invalidResponseCode, invalidResponseMessage)
    }
}
