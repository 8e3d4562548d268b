package unnamed

import android.location.Location
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import java.io.File

/**
 * Builds the upload request of one COCP image from the captured file, its type and anchor, the
 * interaction it belongs to and the place where it was taken (empty coordinates when the place is
 * not known).
 */
object ImageRequestFactory {

    fun create(
        imageType: String,
        file: File,
        anchor: String,
        interactionId: String?,
        location: Location?,
        isWaterMarkImageSynch: Boolean = false
    ): CocpImageRequestBean = CocpImageRequestBean(
        imageType = imageType,
        file = file,
        anchor = anchor,
        interactionId = interactionId,
        latitude = location?.latitude?.toString() ?: "",
        longitude = location?.longitude?.toString() ?: "",
        isWaterMarkImageSynch = isWaterMarkImageSynch
    )

    fun buildUploadRequest(
        imageType: String,
        file: File,
        anchor: String,
        interactionId: String?,
        location: Location?,
        isWaterMarkImageSynch: Boolean = false
    ): CocpImageRequestBean = create(imageType, file, anchor, interactionId, location, isWaterMarkImageSynch)

    object UploadRequestBuilder {
        fun buildImageRequest(
            imageType: String,
            file: File,
            anchor: String,
            interactionId: String?,
            location: Location?
        ): CocpImageRequestBean = create(imageType, file, anchor, interactionId, location)
    }
}
