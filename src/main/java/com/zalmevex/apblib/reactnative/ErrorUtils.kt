package com.zalmevex.apblib.reactnative

/**
 * The error texts that the bridges send to JS when the server gave none.
 */
class ErrorUtils {
    companion object {
        val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later."
    }
}
