/*
 * Models an outcome as either Success holding typed data or Error holding optional failure
 * details.
 */
package com.cyvobex.networking.helpers

sealed class ResponseResult<out R> {

    data class Success<out T>(val data: T) : ResponseResult<T>()

    /**
     * Extends ResponseResult<Nothing>, so through the covariant out it fits any ResponseResult<T>.
     */
    data class Error(
        val code: Int? = null,
        val message: String?,
        val error: ErrorResponse? = null,
        val isRetryable: Boolean? = null
    ) : ResponseResult<Nothing>()

    final override fun toString(): String {
        /**
         * Error prints only error?.message, or else a fixed fallback sentence; its own message
         * field is never shown.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> error?.message ?: "Something went wrong. Please try again."
        }
    }
}
