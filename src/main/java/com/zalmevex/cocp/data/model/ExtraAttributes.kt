/*
 * Carries eight attribute flags about editability, verification and address parsing, each typed as
 * a String rather than a Boolean.
 */
package com.zalmevex.cocp.data.model

data class ExtraAttributes(
    val DOBIsEditableWRTDO: String,
    val NameIsEditableWRTDO: String,
    val DocumentIsEditableWRTDO: String,
    val NeedsVerification: String,
    val isAddressParsedCorrect: String,
    val AddressIsEditableWRTDO: String,
    val FrontFatherNameIsEditableWRTDO: String,
    val GenderIsEditableWRTDO: String
)
