/*
 * Wraps an optional list of feedback strings, which is null unless supplied.
 */
package com.zalmevex.cocp.data.model

data class FeedbackIssuesResponse(
    val feedback: List<String>? = null,
)
