/*
 * Holds one optional name and value pair; either may be null.
 */
package com.cyvobex.kyc.domain.models

data class Resource(
    val name: String?,
    val value: String?
)
