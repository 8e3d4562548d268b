/*
 * Holds seven nullable, mutable string fields; being a data class, equality compares all seven.
 */
package com.zalmevex.cocp.data.model.request

data class MNPAPIDetails (
    var mobileNumber: String?,
    var designation: String?,
    var operatorName: String?,
    var firstName: String?,
    var lastName: String?,
    var upcCode: String?,
    var simNumber: String?
)
