/*
 * Generic source producing a T from a JsonObject through a suspending, Continuation-based call.
 */
package com.cyvobex.networking.helpers;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public interface DataStore<T> {
    Object getDataFromSource(JsonObject jsonObject, Continuation<? super T> continuation);
}
