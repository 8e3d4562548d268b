/*
 * Holds one mdu entry's id, name, three address lines, landmark and city; mduState is typed Any.
 */
package com.cyvobex.cart.data.models.dth_models

data class MduDetail(
    val mduAddress1: String,
    val mduAddress2: String,
    val mduAddress3: String,
    val mduCity: String,
    val mduId: String,
    val mduLandmark: String,
    val mduName: String,
    val mduState: Any
)
