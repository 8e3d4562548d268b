/*
 * Holds either an operator info result or an Error; both default to null.
 */
package com.zalmevex.reverification.enduserverification.model

import com.library.applicationcontroller.network.bean.ResponseData

data class AadhaarOperatorResponseBean(
    var result: ResultOperatorInfo? = null,
    var error: Error? = null
) : ResponseData() {
}
