package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.kyc.data.models.PosImageValidationResult
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.util.ArrayList

/**
 * Server checks of the KYC images of an interaction: the customer's images against those already
 * submitted (dedupe), and the POS agent's photo against the agent's onboarding photo.
 */
class KycImageRelatedUseCases(
    private val kycRepository: KycRemoteSource
) : BaseCartUseCase() {

    /**
     * The image types that were already submitted with another order (dedupe status "2"); an
     * empty list when none was.
     */
    suspend fun validateKycImages(
        lob: String?,
        interactionId: String,
        imageSameAsPoa: Boolean
    ): ResponseResult<ArrayList<String>> {
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("lob", lob)
            addProperty("imageSameAsPOA", imageSameAsPoa)
        }
        return when (val result = kycRepository.fetchDedupeResults(request)) {
            is ResponseResult.Success -> {
                val alreadySubmitted = ArrayList<String>()
                result.data.forEach { dedupeResult ->
                    if (dedupeResult.status == "2") alreadySubmitted.add(dedupeResult.imageType ?: "")
                }
                ResponseResult.Success(alreadySubmitted)
            }
            is ResponseResult.Error -> result
        }
    }

    /**
     * Status "0" means the POS photo did not match the agent: an error with the server's face
     * message.
     */
    suspend fun validatePosImage(
        lob: String?,
        interactionId: String,
        posOnboardingInteractionId: String?
    ): ResponseResult<PosImageValidationResult> {
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("posOnboardingInteractionId", posOnboardingInteractionId)
            addProperty("lob", lob)
        }
        val result = kycRepository.validateImage(request)
        if (result is ResponseResult.Success && result.data.status == "0") {
            return ResponseResult.Error(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                result.data.faceAuthMessage ?: "Error in validating POS image."
            )
        }
        return result
    }
}
