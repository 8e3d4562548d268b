/*
 * Implements ImageUploadApi by forwarding KYC image uploads to kycImageApiService inside
 * BaseRepository.fetchData. Each service response is converted to a result model before fetchData
 * wraps it in a ResponseResult. There are three uploads: a white-background upload, a face-match
 * upload with metadata, and a regular upload that switches endpoints on uploadMode.
 */
package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody

class KycImageRepoImpl(gson: Gson, private val kycImageApiService: KycImageApiService) : BaseRepository(gson),
    ImageUploadApi {
    override suspend fun uploadWhiteBgImage(image: MultipartBody.Part)
            : ResponseResult<WhiteBGImageUploadResult> {
        // Only the multipart image is sent; the converted WhiteBGImageUploadResult becomes the
        // success payload.
        return fetchData({
            val response = kycImageApiService.uploadWhiteBgImage(image)
            response.toWhiteBgImageUploadResult()
        })
    }

    override suspend fun uploadImageWithMetadata(
        accountID: RequestBody,
        accountType: RequestBody,
        angle: RequestBody,
        applicationId: RequestBody,
        applicationType: RequestBody,
        application: RequestBody,
        clientId: RequestBody,
        compressed: RequestBody,
        feServiceStatus: RequestBody,
        file: RequestBody,
        image: MultipartBody.Part,
        uploadMode: String
    ): ResponseResult<ImageUploadResult> {
        return fetchData({
            // The service method takes its parameters in its own order, which differs from this
            // method's, so the arguments are passed by position in the service's order.
            val response = kycImageApiService.uploadImageFaceMatch(
                accountID,
                accountType,
                angle,
                compressed,
                applicationId,
                applicationType,
                application,
                feServiceStatus,
                feServiceStatus,
                file,
                image
            )
            response.toImageUploadResult()
        })
    }

    /**
     * Both branches return an ImageUploadResult built the same way and differ only in which
     * service endpoint is called.
     */
    override suspend fun uploadImage(
        accountID: RequestBody,
        accountType: RequestBody,
        angle: RequestBody,
        applicationId: RequestBody,
        applicationType: RequestBody,
        application: RequestBody,
        clientId: RequestBody,
        compressed: RequestBody,
        feServiceStatus: RequestBody,
        image: MultipartBody.Part,
        uploadMode: String?
    ): ResponseResult<ImageUploadResult> {
        // Without an upload mode the regular endpoint is used, otherwise the alternative one.
        return if (uploadMode.isNullOrEmpty()) {
            fetchData({
                // The image part goes first here, while the alternative endpoint below takes it
                // last.
                val response = kycImageApiService.uploadImage(
                    image,
                    accountID,
                    accountType,
                    clientId,
                    angle,
                    applicationId,
                    applicationType,
                    application,
                    compressed,
                    compressed,
                    feServiceStatus,
                )
                response.toImageUploadResult()
            })
        } else {
            // Reached for any non-empty uploadMode, whatever its value.
            fetchData({
                val response = kycImageApiService.uploadImageFallback(
                    accountID,
                    accountType,
                    clientId,
                    angle,
                    applicationId,
                    applicationType,
                    compressed,
                    compressed,
                    feServiceStatus,
                    image,
                )
                response.toImageUploadResult()
            })
        }
    }
}
