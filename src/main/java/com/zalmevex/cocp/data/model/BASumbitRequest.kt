/*
 * Serializable request whose nullable var fields all default to null, so it can be built empty and
 * then filled in field by field.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class BASumbitRequest(
    var baDetails: BaDetails? = null,
    var interactionId: String? = null,
    var lob: String? = null,
    var requestNo: String? = null,
    var cafNumber: String? = null
) : Serializable
