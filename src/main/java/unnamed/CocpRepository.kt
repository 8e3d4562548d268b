package unnamed

import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import java.io.File

/**
 * The COCP proof (POI/POA) calls: uploading a proof image, in a coroutine or with a callback,
 * and fetching the KYC draft of an order.
 */
interface CocpRepository {
    suspend fun uploadImage(
        url: String?,
        file: File?,
        interactionID: String?,
        imageType: String?,
        latitude: String?,
        longitude: String?,
        mobileNumber: String,
        anchor: String
    ): ResponseResult<UploadPhotoCocpModel?>

    fun uploadPhoto(
        file: File?,
        imageRequestBean: CocpImageRequestBean,
        onwebServiceListener: PhotoUploader.UploadCallback,
        useMultipart: Boolean
    )

    suspend fun fetchKycDraftData(model: DraftCocpRequestModel?): ResponseResult<SimDeliveryResponseBean?>
}
