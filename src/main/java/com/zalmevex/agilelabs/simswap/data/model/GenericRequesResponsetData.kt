/*
 * Carries request tracking fields between Android components as a Parcelable value.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only responseTime defaults to null, so callers may leave it out.
 */
@Parcelize
data class GenericRequesResponsetData(
    var requestTime: String?,
    var channel: String?,
    var clientVersion: String?,
    var interactionId: String?,
    var requestId: String?,
    var app: String?,
    var journey: String?,
    var responseTime: String? = null
) : Parcelable
