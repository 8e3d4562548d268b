/*
 * Holds extra customer and device details; billType is the only constructor argument without a
 * default, so every other field may be omitted.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList
import java.util.HashMap

/**
 * The var fields, from isQRcodeScanned on, can be set after construction; the val fields stay
 * fixed once built.
 */
data class AdditionalDetails(
    val customerType: String = "",
    val existingConnectionCount: String = "",
    val profession: String = "",
    val billType: String,
    val operatorConnectionsList: ArrayList<HashMap<String, String>>? = null,
    val homeAlternateNumber: String? = "",
    val businessAlternateNumber: String? = "",
    val mobileAlternateNumber: String? = "",
    var isQRcodeScanned: Boolean = false,
    var posDeclaration: String? = null,
    var customerDeclaration: String? = null,
    var isCorporateLetterUploadEnabled: Boolean = false,
    var customerEkycdeclaration: String? = null,
    var posInteractionId: String? = null,
    var faceMatchScore: String? = null,
    var deviceName: String? = null,
    var deviceModel: String? = null,
    var deviceSerialNo: String? = null
)
