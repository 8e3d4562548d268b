/*
 * Wraps a DthPlansData payload in data and extends TimedMetadataResponse.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class DthPlansResponse(
    val data : DthPlansData) : TimedMetadataResponse()
