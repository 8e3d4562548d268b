/*
 * Holds an optional activation id that defaults to null and can be reassigned after construction.
 */
package com.garnerex.aeps.feature.microatm.modal.request.activation

data class ActivationRequest(
    var id: String? = null
)
