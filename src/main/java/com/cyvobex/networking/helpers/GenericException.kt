/*
 * Exception whose message fetchData reports unchanged under error code 1111.
 */
package com.cyvobex.networking.helpers

data class GenericException(val msg: String?) : Exception(msg)
