/*
 * Holds one record of scanned document data as a mutable Kotlin data class with no methods of its
 * own beyond the generated ones. Besides a few identifying strings and the isPOI flag, each
 * personal or address field comes as a group of four values: the text itself, a flag named for QR
 * scanning, a score and a threshold. Two further groups of flags track whether each field counts
 * as edited and whether it may be edited. Every parameter has a default, so callers can build an
 * empty record and fill the fields in any order.
 */
package com.cyvobex.kyc.data.models

import java.util.HashMap

/**
 * Every parameter is a var, so the generated equals, hashCode and copy use the current values, and
 * an instance's hashCode changes after any field is set, which matters if it is kept in a
 * hash-based collection. By default each score is 0.0 and each threshold 1.0, so a fresh record
 * has every score below its threshold, e.g. genderScore 0.0 against genderThreshold 1.0. The
 * edited and editable flags all start true. Edited flags cover careOf, city and district, but no
 * editable flag exists for those three. additionalAttributes is a java.util.HashMap that is null
 * until assigned.
 */
data class OcrQrDataDto(
    var interactionId : String? = null,
    var cafNumber : String? = null,
    var sourceApp : String? = null,
    var scanType : String? = null,
    var scanDocument : String? = null,
    var isPOI : Boolean = false,

    var proofNumber: String? = null,
    var isProofNumberQrScan: Boolean = false,
    var proofNumberScore: Double = 00.0,
    var proofNumberThreshold: Double = 1.0,

    var gender: String? = null,
    var isGenderQrScan: Boolean = false,
    var genderScore: Double = 00.0,
    var genderThreshold: Double = 1.0,


    var firstName: String? = null,
    var isFirstNameQrScan: Boolean = false,
    var firstNameScore: Double = 00.0,
    var firstNameThreshold: Double = 1.0,


    var middleName: String? = null,
    var isMiddleNameQrScan: Boolean = false,
    var middleNameScore: Double = 00.0,
    var middleNameThreshold: Double = 1.0,



    var lastName: String? = null,
    var isLastNameQrScan: Boolean = false,
    var lastNameThreshold: Double = 1.0,
    var lastNameScore: Double = 00.0,

    var fatherFirstName: String? = null,
    var isFatherFirstNameQrScan: Boolean = false,
    var fatherFirstNameThreshold: Double = 1.0,
    var fatherFirstNameScore: Double = 00.0,


    var fatherMiddleName: String? = null,
    var isFatherMiddleNameQrScan: Boolean = false,
    var fatherMiddleNameThreshold: Double = 1.0,
    var fatherMiddleNameScore: Double = 00.0,

    var fatherLastName: String? = null,
    var isFatherLastNameQrScan: Boolean = false,
    var fatherLastNameThreshold: Double = 1.0,
    var fatherLastNameScore: Double = 00.0,

    var dob: String? = null,
    var isDobQrScan: Boolean = false,
    var dobThreshold: Double = 1.0,
    var dobScore: Double = 00.0,

    var houseNo: String? = null,
    var isHouseNoQrScan: Boolean = false,
    var houseNoThreshold: Double = 1.0,
    var houseNoScore: Double = 00.0,

    var streetName: String? = null,
    var isStreetNameQrScan: Boolean = false,
    var streetNameThreshold: Double = 1.0,
    var streetNameScore: Double = 00.0,

    var landmark: String? = null,
    var isLandmarkQrScan: Boolean = false,
    var landmarkThreshold: Double = 1.0,
    var landmarkScore: Double = 00.0,

    var locality: String? = null,
    var isLocalityQrScan: Boolean = false,
    var localityThreshold: Double = 1.0,
    var localityScore: Double = 00.0,

    var pincode: String? = null,
    var isPincodeQrScan: Boolean = false,
    var pincodeThreshold: Double = 1.0,
    var pincodeScore: Double = 00.0,

    var city: String? = null,
    var isCityQrScan: Boolean = false,
    var cityThreshold: Double = 1.0,
    var cityScore: Double = 00.0,

    var district: String? = null,
    var isDistrictQrScan: Boolean = false,
    var districtThreshold: Double = 1.0,
    var districtScore: Double = 00.0,

    var careOf: String? = null,
    var isCareOfQrScan: Boolean = false,
    var careOfThreshold: Double = 1.0,
    var careOfScore: Double = 00.0,


    var isProofNumberEdited: Boolean = true,
    var isGenderEdited: Boolean = true,
    var isFirstNameEdited: Boolean = true,
    var isMiddleNameEdited: Boolean = true,
    var isLastNameEdited: Boolean = true,
    var isFatherFirstNameEdited: Boolean = true,
    var isFatherMiddleNameEdited: Boolean = true,
    var isFatherLastNameEdited: Boolean = true,
    var isCareOfEdited: Boolean = true,
    var isDobEdited: Boolean = true,
    var isHouseNoEdited: Boolean = true,
    var isStreetNameEdited: Boolean = true,
    var isLandmarkEdited: Boolean = true,
    var isLocalityEdited: Boolean = true,
    var isPincodeEdited: Boolean = true,
    var isCityEdited: Boolean = true,
    var isDistrictEdited: Boolean = true,
    var additionalAttributes: HashMap<String, Any>? = null,

    var proofNumberEditable: Boolean = true,
    var genderEditable: Boolean = true,
    var firstNameEditable: Boolean = true,
    var middleNameEditable: Boolean = true,
    var lastNameEditable: Boolean = true,
    var fatherFirstNameEditable: Boolean = true,
    var fatherMiddleNameEditable: Boolean = true,
    var fatherLastNameEditable: Boolean = true,
    var dobEditable: Boolean = true,
    var houseNoEditable: Boolean = true,
    var streetNameEditable: Boolean = true,
    var landmarkEditable: Boolean = true,
    var localityEditable: Boolean = true,
    var pincodeEditable: Boolean = true

)
