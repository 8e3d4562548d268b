/*
 * Models the reply to an end-user KYC submission as nested data classes whose fields are all
 * nullable and default to null.
 */
package com.zalmevex.reverification.enduserverification.model

/**
 * Response model for end-user KYC submission
 */
data class EndUserKYCSubmitResponse(
    val genericReqResData: GenericReqResData? = null,
    
    val result: Result? = null,
    
    val status: Status? = null
) {
    data class Result(
        val genericSubmitResponseData: GenericCocpRequest? = null,
        
        val metaResponse: MetaResponse? = null,
        
        val result: CafNumberResult? = null
    ) {
        data class MetaResponse(
            val code: String? = null,
            
            val message: String? = null
        )
        
        data class CafNumberResult(
            val cafNumber: String? = null
        ) {
            /**
             * Replaces the generated toString so it prints the label Result rather than
             * CafNumberResult, e.g. Result(cafNumber=null) when no number is set.
             */
            override fun toString(): String = "Result(cafNumber=$cafNumber)"
        }
    }
}
