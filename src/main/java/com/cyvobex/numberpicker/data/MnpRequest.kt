/*
 * Request body holding one nullable mobile number, sent by getMnpDetails.
 */
package com.cyvobex.numberpicker.data

data class MnpRequest(val mobileNumber: String?)
