/*
 * A Gson type token that keeps the HashMap<String, String> type for deserialization.
 */
package com.zalmevex.reverification.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
