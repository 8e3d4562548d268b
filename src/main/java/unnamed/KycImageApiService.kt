/*
 * Declares Retrofit multipart POST calls for KYC image uploads. Each suspend function sends one
 * image part, three of them with plain form parts as well, and returns the parsed response body.
 * Each @POST carries an absolute URL, so Retrofit uses that URL in place of the base URL of the
 * instance that builds this interface. Form parts are named by their @Part value. The image part
 * takes its own name and filename from the MultipartBody.Part the caller builds.
 */
package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResponse
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The KYC image uploads of ecaf-commons (KycImageRepoImpl): a capture with its form parts, the
 * same with a face match, the multipart fallback, and the white-background change of a photo.
 * The part names are those of the commons image endpoints.
 */
interface KycImageApiService {

    /**
     * Parts go into the body in parameter order, so here the image comes first and imageSameAsPoa
     * last. A non-2xx reply throws from the suspend call instead of returning a response.
     */
    @Multipart
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/upload-image")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("interactionId") interactionId: RequestBody,
        @Part("imageType") imageType: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("lob") lob: RequestBody,
        @Part("operation") operation: RequestBody,
        @Part("docType") docType: RequestBody,
        @Part("documentType") documentType: RequestBody,
        @Part("captureTime") captureTime: RequestBody,
        @Part("imageSameAsPoa") imageSameAsPoa: RequestBody
    ): ImageUploadResponse

    /**
     * Sends the same parts as uploadImage, but the image is the last part.
     */
    @Multipart
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/upload/facematch")
    suspend fun uploadImageFaceMatch(
        @Part("interactionId") interactionId: RequestBody,
        @Part("imageType") imageType: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("lob") lob: RequestBody,
        @Part("operation") operation: RequestBody,
        @Part("docType") docType: RequestBody,
        @Part("documentType") documentType: RequestBody,
        @Part("captureTime") captureTime: RequestBody,
        @Part("imageSameAsPoa") imageSameAsPoa: RequestBody,
        @Part image: MultipartBody.Part
    ): ImageUploadResponse

    /**
     * Unlike the two calls above, this one sends no imageSameAsPoa part.
     */
    @Multipart
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/multipart-image")
    suspend fun uploadImageFallback(
        @Part("interactionId") interactionId: RequestBody,
        @Part("imageType") imageType: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("lob") lob: RequestBody,
        @Part("operation") operation: RequestBody,
        @Part("docType") docType: RequestBody,
        @Part("documentType") documentType: RequestBody,
        @Part("captureTime") captureTime: RequestBody,
        @Part image: MultipartBody.Part
    ): ImageUploadResponse

    /**
     * Sends only the image, with no interaction, location or document parts, and maps the reply to
     * WhiteBGImageUploadResponse.
     */
    @Multipart
    @POST("https://kyc-api.example:9443/ecaf-commons/api/v2/image/change-background")
    suspend fun uploadWhiteBgImage(@Part image: MultipartBody.Part): WhiteBGImageUploadResponse
}
