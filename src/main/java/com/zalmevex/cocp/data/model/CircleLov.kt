/*
 * Holds one circle entry with id, name and UPC circle code, all required.
 */
package com.zalmevex.cocp.data.model

data class CircleLov(
    val id: String,
    val name: String,
    val upcCircleCode: String
)
