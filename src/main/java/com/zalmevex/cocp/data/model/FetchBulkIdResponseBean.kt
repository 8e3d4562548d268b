/*
 * Models the result of fetching a bulk request by its id. The outer bean pairs status, hash,
 * signature and HTTP code with an optional error or success payload. The nested payload gathers
 * the request's details, counts and flags.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest

import java.util.ArrayList
import java.util.HashMap

/**
 * httpStatusCode is the only non-null field here, so callers test errorResponse and
 * successResponse separately rather than assuming one is present.
 */
data class FetchBulkIdResponseBean(
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: FetchResponse?
)  {
    /**
     * Most fields may be null, but isSamePOA, isSameSignPOA, isSegmentPopUpDisable and
     * isOutStation are plain Booleans that must always be supplied. cafNumber is the only var, so
     * it alone can change after construction. billPlanCount nests two string keys down to an Int
     * count.
     */
    data class FetchResponse(
        val poiPoaDetails: HashMap<String, PoiPoaDetailsRequest>?,
        val simDeliveryContactName: String?,
        val simDeliveryContactMobileNumber: String?,
        val companyDetails: CompanyDetails?,
        val addressDetails: ArrayList<AddressBean>?,
        val signatoryDetails: HashMap<String, ArrayList<SignatoryDetails>>?,
        val msisdnDetails: ArrayList<MsisdnDetails>?,
        val posDetails: PosDetails?,
        val newServicesOpted: List<String>?,
        var cafNumber: String?,
        val validatedCount: String?,
        val typeOfCustomer: String?,
        val circleCode: String?,
        val agentLoadedBulk: String?,
        val bulkRequestId: String?,
        val billPlanCount: HashMap<String, HashMap<String, Int>>?,
        val connectionTypeCount: Map<String, Int>?,
        val evRejectedRepushCase: Boolean?,
        val orderFailureReason: String?,
        val isFetchBulkUpload: Boolean?,
        val isSamePOA: Boolean,
        val isSameSignPOA: Boolean,
        val imagesDetails: HashMap<String, List<ImageDetails>>?,
        val operatorDetails: HashMap<String, String>?,
        val interactionId: String?,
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
