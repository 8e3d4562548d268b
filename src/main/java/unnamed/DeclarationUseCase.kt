package unnamed

import android.location.Location
import com.zalmevex.cocp.data.model.OrderDetailsUpdateResponseData
import com.zalmevex.cocp.data.model.OrderDistanceResponse
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.helper.COCPApplicationException

/**
 * Turns the answers of the COCP declaration calls into what the declaration screen shows, and
 * rejects answers that carry no usable result with a COCPApplicationException.
 */
class DeclarationUseCase {

    private val invalidResponseMessage = "Invalid response from server"
    private val invalidResponseCode = "190002"

    /**
     * The order details shown when the distance check stops the OTP: the server's status and
     * message together with the OTP request that was about to be sent.
     */
    fun mapOrderDetails(
        response: OrderDistanceResponse,
        msisdn: String?,
        operationType: String,
        otpType: String,
        otp: String,
        selectedMsisdn: String,
        interactionId: String?,
        registeredMsisdn: String,
        location: Location?,
        noOfConnections: String?,
        number: String,
        lob: String?
    ): OrderDetailsUpdateResponseData {
        val data = OrderDetailsUpdateResponseData()
        data.status = response.successResponse.status
        data.message = response.successResponse.message
        data.interactionId = interactionId ?: response.successResponse.interactionId
        data.mobileNo = msisdn ?: ""
        data.operationType = operationType
        data.otpType = otpType
        data.otp = otp
        data.selectedMsisdn = selectedMsisdn
        data.registeredMsisdn = registeredMsisdn
        data.numberofConnection = noOfConnections ?: ""
        data.number = number
        data.lob = lob ?: ""
        return data
    }

    /** The photo check result; an answer without a status is rejected. */
    @Throws(COCPApplicationException::class)
    fun mapFaceValidationData(data: UploadPhotoCocpModel?): UploadPhotoCocpModel {
        if (data?.status == null) {
            throw COCPApplicationException(invalidResponseCode, invalidResponseMessage)
        }
        return data
    }

    /** The OTP that was sent; only a "200" status counts as sent. */
    @Throws(COCPApplicationException::class)
    fun mapSendOtpData(data: SendOtpCocpModel?): SendOtpCocpModel {
        if (data?.status?.code != "200") {
            throw COCPApplicationException(invalidResponseCode, invalidResponseMessage)
        }
        return data
    }
}
