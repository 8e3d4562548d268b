/*
 * Describes a mobile number's operator, including its name, id, circle and circle code, port-in
 * date, UPC code prefix and existing products.
 */
package com.zalmevex.reverification.enduserverification.model

import java.util.ArrayList

data class ResultOperatorInfo(

    var operatorName: String? = null,

    var circle: String? = null,

    var mobileNumber: String? = null,

    var operatorId: String? = null,

    var circleCode: String? = null,

    var portInDate: String? = null,

    var upcCodePrefix: String? = null,

    var existingProduct: ArrayList<String>? = null

)
