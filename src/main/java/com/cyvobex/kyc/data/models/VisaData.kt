/*
 * Pairs one visa type string with a mutable list of customer type strings.
 */
package com.cyvobex.kyc.data.models

data class VisaData(val visaType:String, val customertype:ArrayList<String>)
