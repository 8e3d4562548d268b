/*
 * Data class for a final soft-block request, combining a map of SoftBlockAPIDetails keyed by
 * string, optional CompanyDetails and a list of COCPMyplanBean results.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.COCPMyplanBean
import com.zalmevex.cocp.data.model.CompanyDetails

/**
 * Only plansuccessResponse, isRepush and isFetchBulk are var, so only they can change after
 * construction.
 */
data class SoftBlockFinalRequest(
    val cafNumber: String?,
    val interactionId: String?,
    val leadId: String,
    val channel: String,
    val noOfConnection: String,
    val newServicesOpted: String,
    val multiSimScannerRequest: HashMap<String, SoftBlockAPIDetails>?,
    val companyDetails: CompanyDetails?,
    val operation: List<String>,
    val konnectId: String?,
    val appName:String?,
    var plansuccessResponse: ArrayList<COCPMyplanBean>?,
    var isRepush: Boolean,
    var isFetchBulk: Boolean

)
