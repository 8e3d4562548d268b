package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.kyc.data.models.ParseAadhaarRequest
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.networking.helpers.ResponseResult

/**
 * Reads the POA front and back images already uploaded for the interaction (OCR on the server),
 * with the scanned QR text, when there is one, sent along.
 */
class OcrUseCase(
    private val kycRepository: KycRemoteSource
) : BaseCartUseCase() {

    suspend fun performOcr(
        interactionId: String?,
        frontImageType: String,
        backImageType: String,
        documentType: String?,
        qrScanXml: String?,
        lob: String?,
        validateQr: Boolean
    ): ResponseResult<Result> {
        val request = ParseAadhaarRequest(
            frontImageType = frontImageType,
            backImageType = backImageType,
            interactionId = interactionId,
            documentType = documentType,
            lob = lob,
            qrScanXMLString = qrScanXml?.takeIf { it.isNotEmpty() }
        )
        return kycRepository.parseAadhaar(request, validateQr)
    }
}
