/*
 * Pairs a nullable stateCode with a nullable stateName.
 */
package com.cyvobex.kyc.data.models

data class GstStateCodeData(val stateCode: String?, val stateName: String?)
