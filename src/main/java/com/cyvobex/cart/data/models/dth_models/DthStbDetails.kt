/*
 * Holds a list of StbDetails entries under the stbDetails property.
 */
package com.cyvobex.cart.data.models.dth_models

data class DthStbDetails(
    val stbDetails: List<StbDetails>
)
