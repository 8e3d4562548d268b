/*
 * Holds one operator eligibility reply for a phone number, with fields that Gson fills from JSON
 * keys.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key isEligible fills isIsEligible, and any field's key that arrives as null leaves that
 * field null.
 */
data class OperatorResult(

        @field:SerializedName("msisdn")
        @field:Expose
        var msisdn: String? = null,

        @field:SerializedName("details")
        @field:Expose
        var details: SubscriberDetails? = null,

        @field:SerializedName("isEligible")
        @field:Expose
        var isIsEligible: Boolean? = false,

        @field:SerializedName("responseMessage")
        @field:Expose
        var responseMessage: String? = null
)
