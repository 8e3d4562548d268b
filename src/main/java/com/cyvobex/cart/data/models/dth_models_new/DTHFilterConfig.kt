/*
 * Lists filter types in order and maps each type to its values.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList
import java.util.HashMap

data class DTHFilterConfig(
    val filterTypeList: ArrayList<DTHFilterTypeData>,
    val filterMap: HashMap<DTHFilterTypeData, ArrayList<DTHFilterValueData>>
)
