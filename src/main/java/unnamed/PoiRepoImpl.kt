/*
 * Sends COCP images and draft KYC requests to the backend. uploadImage turns its arguments into
 * multipart parts and runs the coroutine service call inside executeApiCall. uploadPhoto hands a
 * URL, the request bean fields and the header map to a PhotoUploader, which reports through the
 * given callback. fetchKycDraftData posts the draft model to the second service. Every path that
 * reads cocpData needs it to be assigned first.
 */
package unnamed

import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PoiRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2
) : BaseRepository2(), CocpRepository {

    /**
     * A lateinit property: reading it before assignment throws, and commonHeaderMap, uploadPhoto
     * and fetchKycDraftData all read it.
     */
    lateinit var cocpData: AppConfig

    /**
     * Builds a new map on each read. The JWT header entries are added after the defaults, so a key
     * of the same name replaces a default.
     */
    val commonHeaderMap: HashMap<String, String>
        get() {
            val headerMap = HashMap<String, String>()
            headerMap["User-Agent"] = "android"
            headerMap["Content-Type"] = "application/json;charset=UTF-8"
            headerMap.putAll(cocpData.jwtTokenHeader)
            headerMap.putAll(cocpData.jwtTokenHeader)
            return headerMap
        }

    override suspend fun uploadImage(
        url: String?,
        file: File?,
        interactionID: String?,
        imageType: String?,
        latitude: String?,
        longitude: String?,
        mobileNumber: String,
        anchor: String
    ): ResponseResult<UploadPhotoCocpModel?> {
        // file, interactionID, imageType, latitude and longitude must not be null; the !! checks
        // throw before any request is made.
        val requestFile: RequestBody =
            file!!.asRequestBody("image/*".toMediaTypeOrNull())

        // The image goes in the "imageValue" form field, with the file's path as its filename.
        val imageValue =
            MultipartBody.Part.createFormData("imageValue", file.path, requestFile)
        val interactionIDString =
            interactionID!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageTypeString =
            imageType!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val latitudeString =
            latitude!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val longitudeString =
            longitude!!.toRequestBody("text/plain".toMediaTypeOrNull())
        // The service field is always the literal "COCP", as it is in uploadPhoto.
        val service =
            "COCP".toRequestBody("text/plain".toMediaTypeOrNull())
        val anchorString =
            anchor.toRequestBody("text/plain".toMediaTypeOrNull())
        // The network call runs inside executeApiCall from BaseRepository2, which returns the
        // ResponseResult.
        return executeApiCall {
            cocpApiService.uploadPhotoRetry(
                url.toString(),
                imageValue,
                interactionIDString,
                imageTypeString,
                latitudeString,
                longitudeString,
                service,
                anchorString
            )
        }
    }

    override fun uploadPhoto(
        file: File?,
        imageRequestBean: CocpImageRequestBean,
        onwebServiceListener: PhotoUploader.UploadCallback,
        useMultipart: Boolean
    ) {
        val photoUploader = PhotoUploader()
        // Sends to the upload-image endpoint by default and to the multipart-image endpoint when
        // useMultipart is set; both sit under cocpData.commonUrl().
        var uploadPhotoUrl =
            cocpData.commonUrl() + "/api/v2/image/upload-image"
        if (useMultipart) {
            uploadPhotoUrl =
                cocpData.commonUrl() + "/api/v2/image/multipart-image"
        }
        photoUploader.uploadPhoto(
            uploadPhotoUrl,
            imageRequestBean.file,
            imageRequestBean.interactionId,
            imageRequestBean.imageType,
            imageRequestBean.latitude,
            imageRequestBean.longitude,
            "COCP",
            imageRequestBean.anchor,
            onwebServiceListener,
            commonHeaderMap
        )
    }

    override suspend fun fetchKycDraftData(model: DraftCocpRequestModel?): ResponseResult<SimDeliveryResponseBean?> {
        return executeApiCall {
            // The URL is built inside the executeApiCall block, and the model, even a null one, is
            // passed to draftCocp as it is.
            val url =
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/fetch/draft/kyc/v1"
            cocpencryptionApiService.draftCocp(url, model)
        }
    }

}
