package com.zalmevex.cocp.data.model

// A sealed class to represent the result of an operation

sealed class ResponseResult<out R> {
    // The operation was successful and returned a result of type R
    data class Success<out R>(val data: R) : ResponseResult<R>()

    // The operation failed and returned an error
    data class Error(
        val code: Int? = null,
        val message: String?,
        val error: ErrorResponse? = null,
    ) : ResponseResult<Nothing>()

final override fun toString(): String {
    /**
     * For Error, only error?.message is printed; code and message never appear. A null error or
     * message gives the generic retry text.
     */
    return when (this) {
        is Success -> "Success[data=$data]"
        is Error -> error?.message ?: "Something went wrong. Please try again."
    }
}
}
