/*
 * Exception whose message fetchData reports as an Error with code 1111.
 */
package com.zalmevex.agilelabs.simswap.remote.repo

data class GenericException(val msg: String?): Exception(msg)
