/*
 * Holds two reuse terms texts and two consent flags, all nullable.
 */
package com.zalmevex.cocp.data.model.request

data class ReuseCustomerConsentRequest(
    var reuseWatermarkTnc: String?,
    var reuseDeclarationTnc: String?,
    var isConstent: Boolean?,
    var isWaterMarkConstent: Boolean?

)
