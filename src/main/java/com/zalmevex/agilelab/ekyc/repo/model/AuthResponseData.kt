/*
 * Models an authentication reply as a status with a code and messages, plus a result holding
 * identifiers, a timestamp and a list of Attributes.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class AuthResponseData(val status : Status, val result : Result) {

    /**
     * Only code is a var, so callers can reassign it after construction.
     */
    data class Status constructor(
        var code: String?,
        val message: String?,
        val messageLocal: String?,
        val errorBody: String?,
        val toastMessage: String?
    )

    data class Result constructor(
        val interactionId : String?,
        val kycResponse : String?,
        val authPerformedAt : Long?,
        val uidToken : String?,
        val attributes: ArrayList<Attributes>
    )

}
