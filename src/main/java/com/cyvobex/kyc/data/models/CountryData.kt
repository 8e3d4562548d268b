/*
 * Pairs visa and nationality values fixed at construction with country fields copied in later
 * through setCountry.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList

data class CountryData(
    val isVisaRequired: Boolean,
    val nationalities: ArrayList<String>
) {
    /**
     * These properties sit outside the constructor, so the generated equals, hashCode, copy and
     * toString ignore them.
     */
    var countryCode: String?=null
    var countryName: String? = null
    var customerType: List<String>? = null
    var id: Long = 0
    var isIsFN: Boolean = false
    var isIsFNT: Boolean = false
    var isIsLocal: Boolean = false
    var isIsOutstation: Boolean = false
    var isRtvOtpRequired : Boolean = false

    /**
     * Overwrites every body property from country; isVisaRequired and nationalities keep their
     * constructor values.
     */
    fun setCountry(country: StaticDataResponseBean.Country) {
        id = country.id
        countryName = country.countryName
        countryName = country.countryName
        countryCode = country.countryCode
        customerType = country.customerType
        isIsFN = country.isIsFN
        isIsFNT = country.isIsFNT
        isIsOutstation = country.isIsOutstation
        isIsLocal = country.isIsLocal
        isRtvOtpRequired = country.isRtvOtpRequired
    }
}
