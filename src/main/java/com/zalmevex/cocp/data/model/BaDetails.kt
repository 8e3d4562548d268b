package com.zalmevex.cocp.data.model

import java.io.Serializable

/**
 * The business account part of a BA submit request: its documents and its signatory.
 */
data class BaDetails(
    var docDetails: BASubmitCommonDocDetails? = null,
    var signatoryDetails: BASubmitSignatoryDetails? = null
) : Serializable
