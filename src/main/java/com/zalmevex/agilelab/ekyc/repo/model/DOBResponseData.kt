/*
 * Wraps one nullable EkycResponseData.Status, which may be absent.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class DOBResponseData(
    val status: EkycResponseData.Status?
)
