package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest
import java.io.Serializable

/**
 * Submits the company account (CA) details of a COCP order, as BASumbitRequest does for the
 * business account.
 */
data class CASubmitRequest(
    var caDetails: CompanyCADetailsRequest? = null,
    var interactionId: String? = null,
    var lob: String? = null,
    var requestNo: String? = null,
    var cafNumber: String? = null
) : Serializable
