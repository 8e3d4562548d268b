/*
 * Reports whether text parses as a JSON object by attempting org.json parsing; any exception,
 * including for arrays or plain text, gives false.
 */
package com.cyvobex.networking.helpers;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ExtsUtilKt {
    public static final boolean isJson(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
