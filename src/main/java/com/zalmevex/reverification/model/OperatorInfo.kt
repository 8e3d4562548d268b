package com.zalmevex.reverification.model

/**
 * This class used to hold Operator information
 */
data class OperatorInfo(

    var mobileNumber: String? = "",

    var operatorName: String? = "",

    var operatorId: String? = "",

    var circle: String? = "",

    var circleCode: String? = "",

    var portInDate: String? = "",

    var upcCodePrefix: String? = "",

    var existingProduct: List<String>? = ArrayList()
)
