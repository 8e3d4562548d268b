/*
 * Unwraps KYC server response beans into their success payloads and records uploaded image details
 * on a PoiPoaDetailKYC under its category. Error or malformed responses become
 * COCPApplicationException with one of two codes, and addImageDetails changes the passed object in
 * place.
 */
package unnamed

import com.zalmevex.cocp.data.model.ImageKYCDetails
import com.zalmevex.cocp.data.model.KYCDocumentCOCPResponseBean
import com.zalmevex.cocp.data.model.KYCDocumentListResponse
import com.zalmevex.cocp.data.model.KYCDocumentListResponseBean
import com.zalmevex.cocp.data.model.PoiPoaDetailKYC
import com.zalmevex.cocp.data.model.SuccessResponseKYC
import com.zalmevex.cocp.helper.COCPApplicationException

class KycDocumentHelper {

    private val invalidResponseMessage = "Invalid response from server"
    private val serverErrorCode = "190001"
    private val invalidResponseCode = "190002"

    /**
     * The payload is returned only when the status is 200 and the payload is non-null. Otherwise
     * an error body gives the server-error code with its message, even at status 200, and anything
     * else gives the invalid-response code.
     */
    fun extractSuccessResponse(data: KYCDocumentCOCPResponseBean): SuccessResponseKYC {
        return when {
            data.httpStatusCode == 200 && data.successResponse != null -> data.successResponse

            data.errorResponse != null ->
                throw COCPApplicationException(serverErrorCode, data.errorResponse.exceptionMessage)

            else -> throw COCPApplicationException(invalidResponseCode, invalidResponseMessage)
        }
    }

    fun addImageDetails(
        kycDetails: PoiPoaDetailKYC,
        imagePath: String?,
        imageName: String?,
        anchor: String
    ) {
        // A fresh map holds only the current category, so lists stored under other categories are
        // dropped when it replaces imagesList.
        val imagesMap = hashMapOf<String, List<ImageKYCDetails>>()

        // Reuses the existing list for the category (appending to it in place) or starts a new one
        val imageList: ArrayList<ImageKYCDetails> =
            (kycDetails.imagesList?.get(kycDetails.category) as ArrayList<ImageKYCDetails>?)
                ?: ArrayList()

        // A non-"0" anchor becomes a suffix, so name "pan" with anchor "2" gives "pan_2".
        val imageDetails = if (anchor != "0") {
            ImageKYCDetails("${imageName}_$anchor", imagePath.toString())
        } else {
            ImageKYCDetails(imageName, imagePath.toString())
        }

        imageList.add(imageDetails)
        // category must be non-null here or !! throws, after the image was already added to any
        // existing list.
        imagesMap[kycDetails.category!!] = imageList
        kycDetails.imagesList = imagesMap
    }

    @Throws(COCPApplicationException::class)
    fun extractDocumentListResponse(data: KYCDocumentListResponseBean): KYCDocumentListResponse {
        return when {
            // Uses the same three-way decision as extractSuccessResponse.
            data.httpStatusCode == 200 && data.successResponse != null -> data.successResponse!!

            data.errorResponse != null ->
                throw COCPApplicationException(serverErrorCode, data.errorResponse.exceptionMessage)

            else -> throw COCPApplicationException(invalidResponseCode, invalidResponseMessage)
        }
    }
}
