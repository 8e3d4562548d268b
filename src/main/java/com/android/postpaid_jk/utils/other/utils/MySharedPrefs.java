package com.android.postpaid_jk.utils.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import unnamed.AppPreferences;
import unnamed.AppUtils3;

/**
 * Read and write primitive values into shared preferences
 */
public class MySharedPrefs {
    /**
     * Holds no state of its own. All storage goes through AppPreferences.
     */
    private static Gson gson = new Gson();
    private static MySharedPrefs instance;
    Type objectType = new TypeToken<Object>() {
    }.getType();
    private Context context;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;
    /**
     * The constructor is private so that this class stays a singleton.
     *
     * @param context
     * @param name
     * @param mode
     */
    private MySharedPrefs(Context context, String name, int mode) {
        this.context = context;
        AppUtils3.isBlank(name);
        // The backing store is the AppPreferences instance, so name and mode do not select a file.
        preferences = AppPreferences.getInstance();
        AppPreferences.getInstance().init(context);
        // A single editor is shared by every write made through this instance.
        editor = preferences.edit();
    }

    /**
     * Get existing shared preference instance else create new instance.
     *
     * @param context
     * @param name
     * @param mode
     * @return Shared preference instance
     */
    public static MySharedPrefs getInstance(Context context, String name, int mode) {
        // Only the first call's arguments are used. Later context, name and mode values are
        // ignored.
        if (instance == null) {
            instance = new MySharedPrefs(context, name, mode);
        }
        return instance;
    }

    /**
     * Retrieve String from shared preference.
     *
     * @param key
     * @return String value from shared preference.
     */
    public String getString(String key) {
        String value = preferences.getString(key, null);
        // Blank stored values come back as null, so callers cannot tell blank from absent.
        if (AppUtils3.isBlank(value)) {
            value = null;
        }
        return value;
    }

    /**
     * New/Override shared preference value.
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        // Blank keys are rejected, but the value is passed through unchecked.
        if (AppUtils3.isBlank(key)) {
            throw new IllegalArgumentException("Key is empty or null");
        }
        editor.putString(key, value);
        // commit writes synchronously on the calling thread. Its success result is discarded.
        editor.commit();
    }

    /**
     * Retrieve boolean from shared preference using the key
     *
     * @param key
     */
    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

}
