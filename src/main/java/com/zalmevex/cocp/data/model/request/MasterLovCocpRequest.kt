/*
 * Wraps one non-null msisdn string, which stays reassignable after construction.
 */
package com.zalmevex.cocp.data.model.request

data class MasterLovCocpRequest (
    var msisdn: String
)
