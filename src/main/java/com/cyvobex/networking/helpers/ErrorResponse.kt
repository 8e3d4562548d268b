/*
 * Carries an error's numeric status, message text and optional attached data.
 */
package com.cyvobex.networking.helpers

data class ErrorResponse(val status: Int?, val message: String?, val data: Any? = null)
