/*
 * Maps each string key to a list of TariffPacksDetailDto entries.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList
import java.util.HashMap

data class DthPlansData(
    val tariffPacksDetailDto: HashMap<String, ArrayList<TariffPacksDetailDto>>
)
