/*
 * Mutable holder for a number's operator details, where every field is a nullable String that
 * defaults to null, so any of them may be absent.
 */
package com.cyvobex.numberpicker.data

data class OperatorBean(
        var mobileNumber: String? = null,
        var operatorName:String? = null,
        var circle: String? = null,
        var portInDate: String? = null,
        var operatorId: String? = null,
        var upcCode: String? = null,
        var upcGenerationDate: String? = null,
        var productType: String? = null,
        var upcCodePrefix: String? = null

)
