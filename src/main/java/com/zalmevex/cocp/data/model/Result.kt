/*
 * Pairs an Attributes value with an ExtraAttributes value in one immutable record.
 */
package com.zalmevex.cocp.data.model

data class Result(
    val attributes: Attributes,
    val extraAttributes: ExtraAttributes
)
