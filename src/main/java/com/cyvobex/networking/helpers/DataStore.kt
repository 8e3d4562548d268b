package com.cyvobex.networking.helpers

import com.google.gson.JsonObject

/**
 * A source (cloud or local) that answers one request, given as a JSON object, with its result.
 * The suspending form of DataStore.java, which Kotlin stores cannot implement or call: a Java
 * method taking a Continuation is no suspend function to Kotlin. Java stores implement the same
 * method with the Continuation as their last parameter.
 */
interface DataStore<T> {
    suspend fun getDataFromSource(obj: JsonObject?): T
}
