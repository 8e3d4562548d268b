/*
 * Response with two PostpaidConfigData properties and a settable extra response.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PostpaidConfigurationResponse(
    val successResponse: PostpaidConfigData,
    val result: PostpaidConfigData
) : EcafBaseResponse() {
    /**
     * Body property, so equals, hashCode, toString and copy ignore it; starts null.
     */
    var commonPoaPoiResponse: CommonPoaPoiResponse? = null
}
