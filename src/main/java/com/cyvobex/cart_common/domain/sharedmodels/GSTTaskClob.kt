/*
 * Holds a customer type plus GST details that may be set later.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class GSTTaskClob(
    val customerType: String,
    var gstDetails: GSTDetailsResponse? = null
) {

}
