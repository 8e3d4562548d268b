/*
 * Holds a response as a status, a hash code string, a signature, an HTTP status code, an error
 * body and a nested FetchResponse payload. The error body and the payload are both nullable, so
 * callers must null-check whichever one they read. FetchResponse groups the fetched application
 * data: company, address, signatory, number, point-of-sale and image details, plus string-keyed
 * count maps.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest

/**
 * As a data class, its equality, hashing and copy cover all six constructor properties, and
 * httpStatusCode is the only non-nullable one.
 */
data class COCPRepushResponseBean(val status: BaseResponseVO.Status?,
                                  val hashCode: String?,
                                  val signature: String?,
                                  val errorResponse: BaseESLErrorResponse?,
                                  val httpStatusCode: Int,
                                  val successResponse: FetchResponse?,
) {
    /**
     * Properties declared without a question mark, such as addressDetails, billPlanCount and
     * cafNumber, must be supplied non-null whenever a FetchResponse is built, while nullable ones
     * like companyDetails may be absent.
     */
    data class FetchResponse(
        val companyDetails: CompanyDetails?,
        val poiPoaDetails: HashMap<String, PoiPoaDetailsRequest>?,
        val simDeliveryContactName: String?,
        val simDeliveryContactMobileNumber: String?,
        val addressDetails: ArrayList<AddressBean>,
        val signatoryDetails: HashMap<String, SignatoryDetails>,
        val msisdnDetails: ArrayList<MsisdnDetails>,
        val posDetails: PosDetails,
        val newServicesOpted: List<String>,
        val cafNumber: String,
        val validatedCount: String,
        val typeOfCustomer: String,
        val circleCode: String,
        val agentLoadedBulk: String,
        val bulkRequestId: String,
        val billPlanCount: HashMap<String, HashMap<String, Int>>,
        val connectionTypeCount: Map<String, Int>,
        val isFetchBulkUpload: Boolean?,
        val isSamePOA:Boolean,
        val isSameSignPOA:Boolean,
        val imagesDetails: HashMap<String, List<ImageDetails>>?,
        val operatorDetails: HashMap<String, String>?,
        val airtelConnectionCount: String?,
        val segment: String?,
        val productType: String?,
        val isSegmentPopUpDisable: Boolean,
        val segmentMsisdnCount: String?,
        val isOutStation: Boolean,
        val isGstWaiverCheck: Boolean?,
        val mcaRequestId: String?,
        val mcaTimeStamp: String?,
        val isMcaVerified: Boolean?,
        val isPinCodeApiEnable: Boolean?
    )
}
