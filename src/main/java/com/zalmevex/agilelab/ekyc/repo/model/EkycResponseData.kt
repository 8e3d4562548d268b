/*
 * Pairs a required status with a required result. Each is a nested data class.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import java.util.ArrayList

data class EkycResponseData(
        val status: Status,
        val result: Result
) {
    /**
     * Every field is nullable. Only code is var, so it can be changed after construction.
     */
    data class Status(
            var code: String?,
            val message: String?,
            val messageLocal: String?,
            val errorBody: String?,
            val toastMessage: String?
    )

    /**
     * Every field is nullable, so a null attributes list is distinct from an empty one.
     */
    data class Result(
            val interactionId: String?,
            val kycResponse: String?,
            val kycPerformedAt: Long?,
            val attributes: ArrayList<Attributes>?,
            val outstation: Boolean?,
            val updateDobViaEkyc: Boolean?
    )
}
