package com.cyvobex.numberpicker.presentation.models

import com.cyvobex.numberpicker.data.PostpaidConfigData

/**
 * What the port-in form shows for a number: the previous operator and circle found for it (with
 * their positions in the drop-downs, -1 when not found), the product types offered and the UPC
 * code prefix.
 */
data class MNPDataView(
    val operatorData: PostpaidConfigData.OperatorData?,
    val operatorPosition: Int,
    val circleData: PostpaidConfigData.CircleData?,
    val circlePosition: Int,
    val productType: List<String>,
    val upcCodePrefix: String
)
