/*
 * A plain Kotlin data class holding one address record: the entered and original address text,
 * coordinates with an error margin, address parts such as pin code, city and tower, a distance
 * value, network element lists, company, source and an error flag.
 */
package com.cyvobex.feasibility.domain.datamodel.response.common

/**
 * Every property is a nullable var. Coordinates default to 0.0 and address parts to empty strings,
 * so callers may omit them, but the remaining properties have no default and must be passed, even
 * if only as null. Equality, hashing and copy cover every constructor property.
 */
data class RSUAddress(
    var addressString: String?,
    var errorMargin: Int?,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var originalAddressString: String?,
    var id: String?,
    var pinCode: String? = "",
    var country: String? = "",
    var state: String? = "",
    var city: String? = "",
    var sector: String? = "",
    var plot: String? = "",
    var floor: String? = "",
    var landmark: String? = "",
    var flathouse: String? = "",
    var building: String? = "",
    var pocket: String? = "",
    var block: String? = "",
    var tower: String? = "",
    var road: String? = "",
    var apartment: String? = "",
    var locality: String? = "",
    var phase: String? = "",
    var sublocality: String? = "",
    var distanceFromRefP: Double?,
    var isFormattedAddressPresent: Boolean?,
    var networkElement: String?,
    var cuNeList: List<String>?,
    var fibreNeList: List<String>?,
    var custNeList: List<String>?,
    var company: String?,
    var source: String?,
    var isError : Boolean?
)
