/*
 * Models the Generate CAF reply: the generic request data, a status, and a result holding the
 * generated CAF number, all nullable.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.model.Status

/**
 * Response model for Generate CAF API
 */
data class GenerateCafResponse(
    
    val genericReqResData: GenericCocpRequest? = null,
    
    val result: Result? = null,
    
    val status: Status? = null
) {
    data class Result(
        val cafNumber: String? = null
    )
}
