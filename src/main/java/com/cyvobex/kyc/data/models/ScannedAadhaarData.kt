/*
 * Holds the fields read from a scanned Aadhaar card, each defaulting to empty or zero, plus a
 * status code telling a successful parse from a failed one.
 */
package com.cyvobex.kyc.data.models

data class ScannedAadhaarData(
    var statusCode: Int = 0,
    var uid: String = "",
    var name: String = "",
    var gender: String = "",
    var yob: String = "",
    var careOf: String = "",
    var house: String = "",
    var street: String = "",
    var landMark: String = "",
    var locality: String = "",
    var village: String = "",
    var postOffice: String = "",
    var dist: String = "",
    var subdist: String = "",
    var state: String = "",
    var pinCode: String = "",
    var dob: String = "",
    var gname: String = "",
) {
    /**
     * statusCode defaults to 0, which equals STATUS_SUCCESS, so a new record reads as successful
     * until STATUS_PARSE_ERROR is set.
     */
    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_PARSE_ERROR = 1
    }
}
