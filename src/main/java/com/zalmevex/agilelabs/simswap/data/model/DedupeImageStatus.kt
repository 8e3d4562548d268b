package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.JsonElement

/**
 * Answer of the face dedupe status call. Only the status and error of the base are checked; the
 * result is passed on as the server sent it.
 */
data class DedupeImageStatus(
    val result: JsonElement? = null
) : SimSwapCommonsBaseOrionExtensionResponse()
