/*
 * Converts data in both directions across the React Native bridge, recursing through nested maps
 * and arrays. readableMapToJson turns JS maps into JSONObject request bodies, turning whole
 * numbers into longs. jsonToWritableMap turns JSON replies into WritableMap for JS, sending
 * Integer as int and every other number as double. readableMapToBundleWithDoubleSupport turns JS
 * maps into Bundles, keeping every number as a double and arrays as ArrayLists.
 */
package com.zalmevex.apblib.reactnative;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Converts between the maps that React Native passes over the bridge and the JSON objects and
 * bundles of the native side.
 */
public final class RnUtils {

    /**
     * Only static helpers, so no instances are made.
     */
    private RnUtils() {
    }

    /**
     * A null map (JS passed null) gives null, so a request built from it has no body.
     */
    public static JSONObject readableMapToJson(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        // A JSONException ends the loop early, and the keys converted so far are still returned;
        // for example, a NaN number stays a double, and put rejects it.
        try {
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                switch (readableMap.getType(key)) {
                    case Null:
                        // JSONObject.NULL keeps the key with an explicit null, whereas putting a
                        // Java null would remove the key.
                        json.put(key, JSONObject.NULL);
                        break;
                    case Boolean:
                        json.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        json.put(key, number(readableMap.getDouble(key)));
                        break;
                    case String:
                        json.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        json.put(key, readableMapToJson(readableMap.getMap(key)));
                        break;
                    case Array:
                        json.put(key, readableArrayToJson(readableMap.getArray(key)));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Exceptions propagate to readableMapToJson's catch, which ends the conversion of the whole
     * outer map.
     */
    private static JSONArray readableArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    array.put(JSONObject.NULL);
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(number(readableArray.getDouble(i)));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(readableMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(readableArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    /**
     * JS has one number type: whole values go out as longs (12, not 12.0), the rest as doubles.
     */
    private static Object number(double value) {
        // 12.0 gives 12L and 12.5 stays 12.5; 1e20 fails the range test and stays a double;
        // infinity equals its own rint, so the isInfinite test is what keeps it out; NaN fails the
        // equality.
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < Long.MAX_VALUE) {
            return (long) value;
        }
        return value;
    }

    /**
     * A null object gives an empty map rather than null.
     */
    public static WritableMap jsonToWritableMap(JSONObject jsonObject) throws JSONException {
        WritableMap map = Arguments.createMap();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, jsonToWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, jsonToWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == null || JSONObject.NULL.equals(value)) {
                map.putNull(key);
            } else {
                // Strings and any other remaining type are sent as their toString text.
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    private static WritableArray jsonToWritableArray(JSONArray jsonArray) throws JSONException {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                array.pushMap(jsonToWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(jsonToWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == null || JSONObject.NULL.equals(value)) {
                array.pushNull();
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }

    /**
     * Numbers are kept as doubles (a JS number may carry a fraction), nested maps as bundles and
     * arrays as lists.
     */
    public static Bundle readableMapToBundleWithDoubleSupport(ReadableMap readableMap) {
        // A null map gives an empty Bundle, never null.
        Bundle bundle = new Bundle();
        if (readableMap == null) {
            return bundle;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    // The key is kept with a null String, so containsKey is true and getString
                    // returns null.
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // A JS 5 is stored as 5.0, so it must be read with getDouble; getInt would not
                    // find an int under that key.
                    bundle.putDouble(key, readableMap.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, readableMapToBundleWithDoubleSupport(readableMap.getMap(key)));
                    break;
                case Array:
                    // ArrayList is Serializable, which is what lets a list of mixed values go into
                    // the Bundle.
                    bundle.putSerializable(key, readableArrayToList(readableMap.getArray(key)));
                    break;
            }
        }
        return bundle;
    }

    private static ArrayList<Object> readableArrayToList(ReadableArray readableArray) {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    list.add(null);
                    break;
                case Boolean:
                    list.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    list.add(readableArray.getDouble(i));
                    break;
                case String:
                    list.add(readableArray.getString(i));
                    break;
                case Map:
                    // Maps inside arrays become Bundles, matching how nested maps are stored
                    // above.
                    list.add(readableMapToBundleWithDoubleSupport(readableArray.getMap(i)));
                    break;
                case Array:
                    list.add(readableArrayToList(readableArray.getArray(i)));
                    break;
            }
        }
        return list;
    }
}
