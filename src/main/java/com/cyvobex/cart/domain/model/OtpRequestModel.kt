/*
 * Carries the fields of an OTP request, where only otpType, msisdn and operationType are required,
 * and operationType and otp can be changed after construction.
 */
package com.cyvobex.cart.domain.model

data class OtpRequestModel(val otpType: String,
                           val msisdn: String,
                           var operationType: String,
                           var otp: String? = null,
                           val storeId: String? = null,
                           val customerName: String? = null,
                           val childName: String? = null,
                           val childMsisdn: String? = null,
                           val selectedMsisdn: String? = null,
                           val planName: String? = null,
                           val planCharge: String? = null){
    /**
     * These four plan fields are declared in the body, so the generated equals, hashCode, toString
     * and copy leave them out.
     */
    var newPlanDetails: String? = null
    var removedPlanDetails: String? = null
    var newPlan: String? = null
    var previousPlan: String? = null
}
