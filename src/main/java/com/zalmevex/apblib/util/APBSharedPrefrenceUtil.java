/*
 * Static wrapper over one private SharedPreferences file. init must run first, and every accessor
 * goes through prefs(), which throws until then. Generic get and put methods sit beside typed
 * helpers for the session token, micro-ATM values, login location, biometric keys, distributor
 * number and a cached DBT bank list. Writes use apply(), so they reach disk asynchronously while a
 * read right after already sees the new in-memory value. Encrypted reads turn any decryption
 * failure into "" or the default instead of throwing.
 */
package com.zalmevex.apblib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnerex.retailer.core.utils.SharedPrefEncDec;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The payments-bank preferences. The session token is kept encrypted with the AES key and IV that
 * APBLibApp makes at each process start (so it never outlives the process); the micro-ATM values
 * are encrypted with SharedPrefEncDec's MATM key.
 */
public class APBSharedPrefrenceUtil {

    private static final String PREFS_NAME = "apb_preferences";
    /**
     * The same transformation is passed to SharedPrefEncDec for both the token and the micro-ATM
     * values, so both use CBC mode with PKCS5 padding; only the keys differ.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LATITUDE = "loginLatitude";
    private static final String KEY_LONGITUDE = "loginLongitude";
    private static final String KEY_LOCATION_TIME = "locationCapTime";
    private static final String KEY_TODAY_DATE_TIME = "todayDateTime";
    private static final String KEY_DIST_NUMBER = "distNumber";
    private static final String KEY_CP_DENIAL = "cpDenialStatus";
    private static final String KEY_DBT_BANK_LIST = "dbtBankList";
    private static final String KEY_DBT_BANK_LIST_DAY = "dbtBankListDay";
    /**
     * removeBiometricData clears exactly these keys, so a new biometric key must be listed here to
     * be cleared with the rest.
     */
    private static final String[] BIOMETRIC_KEYS = {"f_type", "fCount", "b_type", "aeps_fType", "aeps_fCount", "aeps_bType"};

    /**
     * Static state shared by every caller. It is set only by init, and a second init call replaces
     * all three values.
     */
    private static SharedPreferences sPreferences;
    private static SecretKey sSecretKey;
    private static IvParameterSpec sIv;

    /**
     * Using the application context means no Activity passed in is held. MODE_PRIVATE limits the
     * file to this app.
     */
    public static void init(Context context, SecretKey secretKey, IvParameterSpec iv) {
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sSecretKey = secretKey;
        sIv = iv;
    }

    /**
     * Every accessor calls this, so any use before init fails at once with IllegalStateException
     * instead of a NullPointerException later.
     */
    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            throw new IllegalStateException("APBSharedPrefrenceUtil.init was not called");
        }
        return sPreferences;
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInteger(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInteger(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clearAllPrefrences(Context context) {
        // clear() removes every key in this file, including the token, the micro-ATM values and
        // the cached bank list.
        prefs().edit().clear().apply();
    }

    /** The session token, or "" when none is stored or it was written by an earlier process. */
    public static String getToken() {
        String stored = prefs().getString(KEY_TOKEN, null);
        // A missing or empty stored value, or no key to decrypt with, returns "" without trying to
        // decrypt.
        if (stored == null || stored.isEmpty() || sSecretKey == null) {
            return "";
        }
        try {
            return SharedPrefEncDec.decryptSharePref(TRANSFORMATION, stored, sSecretKey, sIv);
        } catch (Exception e) {
            // Any exception from decryption is swallowed and reads as no token, so callers only
            // need to test for "".
            return "";
        }
    }

    public static void putToken(String token) {
        // A null token, or no key to encrypt with, removes the entry instead of writing it, so
        // getToken then returns "".
        if (token == null || sSecretKey == null) {
            removeKey(KEY_TOKEN);
            return;
        }
        try {
            putString(KEY_TOKEN, SharedPrefEncDec.encryptSharePref(TRANSFORMATION, token, sSecretKey, sIv));
        } catch (Exception e) {
            // If encryption throws, the old entry is removed too, so a failed write leaves no
            // earlier token behind.
            removeKey(KEY_TOKEN);
        }
    }

    /** A micro-ATM value, decrypted; defaultValue when absent or unreadable. */
    public static String getMatmString(String key, String defaultValue) {
        String stored = prefs().getString(key, null);
        // A missing key gives defaultValue, but a stored "" comes back as "". putMatmString writes
        // empty values unencrypted, so they must not be decrypted.
        if (stored == null) {
            return defaultValue;
        }
        if (stored.isEmpty()) {
            return stored;
        }
        try {
            return SharedPrefEncDec.decryptSharePrefMATM(TRANSFORMATION, stored);
        } catch (Exception e) {
            // A value that fails to decrypt reads as defaultValue, the same as a missing one.
            return defaultValue;
        }
    }

    /** Stores a micro-ATM value encrypted; null removes it. */
    public static void putMatmString(String key, String value) {
        // null and failed encryption both remove the key, while "" is stored as is, matching how
        // getMatmString reads it back.
        if (value == null) {
            removeKey(key);
            return;
        }
        if (value.isEmpty()) {
            putString(key, value);
            return;
        }
        try {
            putString(key, SharedPrefEncDec.encryptSharePrefMATM(TRANSFORMATION, value));
        } catch (Exception e) {
            removeKey(key);
        }
    }

    /** Saves the last known location and the time it was taken. */
    public static void setLoginLocation(String latitude, String longitude) {
        // Locale.US keeps the digits ASCII whatever the device language. The time is in the
        // device's default time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // All three values go through one editor, so they are applied together and the time
        // matches the coordinates stored with it.
        prefs().edit()
                .putString(KEY_LATITUDE, latitude)
                .putString(KEY_LONGITUDE, longitude)
                .putString(KEY_LOCATION_TIME, time)
                .apply();
    }

    public static String getLoginLocationLatitude() {
        return prefs().getString(KEY_LATITUDE, null);
    }

    public static String getLoginLocationLongitude() {
        return prefs().getString(KEY_LONGITUDE, null);
    }

    /** "latitude,longitude", or "" when no location is stored. */
    public static String getLoginLocation() {
        String latitude = getLoginLocationLatitude();
        String longitude = getLoginLocationLongitude();
        // Either half missing gives "", so a partial location is never returned. Otherwise "1.5"
        // and "2.5" give "1.5,2.5".
        if (latitude == null || longitude == null) {
            return "";
        }
        return latitude + "," + longitude;
    }

    public static String getLocationTime() {
        return prefs().getString(KEY_LOCATION_TIME, "");
    }

    public static void removeBiometricData() {
        SharedPreferences.Editor editor = prefs().edit();
        // remove ignores keys that are absent, so this can run any number of times.
        for (String key : BIOMETRIC_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static long getTodayDateTime() {
        // 0 means the value was never set.
        return prefs().getLong(KEY_TODAY_DATE_TIME, 0L);
    }

    public static void setTodayDateTime(long time) {
        putLong(KEY_TODAY_DATE_TIME, time);
    }

    public static String getDistNumber() {
        return prefs().getString(KEY_DIST_NUMBER, "");
    }

    public static void setDistNumber(String distNumber) {
        putString(KEY_DIST_NUMBER, distNumber);
    }

    public static boolean getCpDenialStatus() {
        return prefs().getBoolean(KEY_CP_DENIAL, false);
    }

    public static void setCpDenialStatus(boolean denied) {
        putBoolean(KEY_CP_DENIAL, denied);
    }

    /** Keeps the DBT bank list (as JSON) so the bank picker can show it without a fetch that day. */
    public static void saveDbtBankList(ArrayList<GetBankListDBTResponseDTO.BankItem> banks) {
        // Gson writes the whole list as one JSON array string. A null list becomes the text
        // "null", which getSavedDbtBankList reads back as null.
        putString(KEY_DBT_BANK_LIST, new Gson().toJson(banks));
    }

    /** The DBT bank list kept by saveDbtBankList, or null when none is kept. */
    public static ArrayList<GetBankListDBTResponseDTO.BankItem> getSavedDbtBankList() {
        String json = prefs().getString(KEY_DBT_BANK_LIST, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken keeps the generic element type, so items come back as BankItem
        // objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
        }.getType());
    }

    /** The day of the year on which the DBT bank list was kept. */
    public static void setDbtBankListCacheDate(int dayOfYear) {
        // Only the day number is stored, not the year.
        putInteger(KEY_DBT_BANK_LIST_DAY, dayOfYear);
    }

    /** The day of the year on which the DBT bank list was kept, -1 when never. */
    public static int getDbtBankListSavedDate() {
        // -1 can never be a day of the year, so a list that was never kept never matches today.
        return prefs().getInt(KEY_DBT_BANK_LIST_DAY, -1);
    }
}
