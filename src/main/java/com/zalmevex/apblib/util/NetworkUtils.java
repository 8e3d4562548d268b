/*
 * Builds encrypted, form-encoded request bodies and Volley retry policies, and reports the
 * device's connection state through the Android ConnectivityManager. getEncryptedWalletPayload
 * encrypts the request under a fresh random key, wraps that key with CryptoUtils.rsaEncrypt, and
 * passes the four resulting fields to encodeUTF8NonPrefixed, which URL-encodes each value through
 * encode. The connectivity checks take a Context on each call, except isConnected and isOnline,
 * which read the static context that init must store first. getNetworkDescription combines
 * isConnectedToWiFi, isConnectedFast and getNetworkType into one label.
 */
package com.zalmevex.apblib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.EncryptionException;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class NetworkUtils {

    private static RetryPolicy mDefaultRetryPolicy;
    /**
     * Created by getLongRetryPolicy on its first call and then shared by every later caller.
     */
    private static RetryPolicy mLongRetryPolicy;
    /**
     * Set by init and read only by isConnected, so isConnected needs init to have run first.
     */
    private static Context sContext;

    public static final String PARAM_DATA = "data";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_DATA_CONTENT_TYPE = "dataContentType";
    public static final String PARAM_TIMESTAMP = "timestamp";
    public static final String JSON_PROXY_MONEY = "application/json";

    /**
     * Null or empty input is returned as it is; otherwise the input is URL-encoded with the named
     * charset, so "a b&c" with UTF-8 becomes "a+b%26c". If the charset is unsupported, the input
     * is returned unencoded.
     */
    public static String encode(String input, String enc) {

        if (input != null && !input.isEmpty()) {

            try {
                input = URLEncoder.encode(input, enc);
            } catch (UnsupportedEncodingException e) {

            }
        }

        return input;
    }

    /**
     * Joins the entries as key=value pairs separated by "&", with no leading "?" and no trailing
     * separator. Only values are URL-encoded as UTF-8; keys are written unchanged. Pair order
     * follows the map's key-set iteration, so a HashMap gives no fixed order. A null or empty map
     * yields an empty string. For example, {a="1 2", b="x"} can give "a=1+2&b=x".
     */
    public static String encodeUTF8NonPrefixed(Map<String, String> params) {

        StringBuilder encodedParams = new StringBuilder();

        int x = 0;

        if (params != null) {

            Set<String> keys = params.keySet();

            for (String key : keys) {

                encodedParams.append(key + "=" + encode(params.get(key), "UTF-8"));

                // x counts the pairs written so far, so "&" goes after every pair except the last.
                if (x < (keys.size() - 1)) {

                    encodedParams.append("&");
                }

                x++;
            }

        }

        return encodedParams.toString();
    }

    /**
     * Any failure during encryption or encoding is rethrown as EncryptionException, carrying the
     * caught exception's message and its cause.
     */
    public static String getEncryptedWalletPayload(String v2Params) throws EncryptionException {

        try {

            // A whole random UUID string, 122 random bits.
            String key = UUID.randomUUID().toString();

            // One CryptoUtils instance, keyed by this per-call UUID, encrypts both the payload and
            // the timestamp, so both fields depend on the one key that is sent wrapped under
            // PARAM_KEY.
            CryptoUtils cryptoUtils = new CryptoUtils(key);

            String data = cryptoUtils.encrypt(v2Params);

            long time = System.currentTimeMillis();

            // The timestamp is the current epoch time in milliseconds, written as decimal text and
            // encrypted the same way as the payload.
            String timestamp = cryptoUtils.encrypt(String.valueOf(System.currentTimeMillis()));

            // Only this wrapped form of the key, produced with the retailer context, is placed in
            // the parameters.
            String encryptedKey = CryptoUtils.rsaEncrypt(APBLibApp.getRetailerContext(),key);

            Map<String, String> params = new HashMap<>(4);
            params.put(PARAM_DATA, data);
            params.put(PARAM_KEY, encryptedKey);
            params.put(PARAM_DATA_CONTENT_TYPE, JSON_PROXY_MONEY);
            params.put(PARAM_TIMESTAMP, timestamp);

            return NetworkUtils.encodeUTF8NonPrefixed(params);

        } catch (Exception e) {
            throw new EncryptionException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Shared retry policy with a 90 second timeout and no retries.
     *
     * @return RetryPolicy
     * @see com.android.volley.DefaultRetryPolicy
     */
    public static RetryPolicy getLongRetryPolicy() {

        // Built once: 90 seconds becomes 90000 ms, with a backoff multiplier of 0, so a request
        // gets a single attempt with that timeout.
        if (mLongRetryPolicy == null) {

            mLongRetryPolicy = new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(90), 0, 0);
        }

        return mLongRetryPolicy;
    }

    /**
     * A Wi-Fi connection is checked first. Otherwise the label pairs the speed check with the
     * number from getNetworkType: an LTE connection gives "Fast-13", and no active connection
     * fails the speed check and gives "Slow--1".
     */
    public static String getNetworkDescription(Context context) {

        if (isConnectedToWiFi(context))
            return "WiFi";


        if (isConnectedFast(context))
            return "Fast-" + getNetworkType(context);


        return "Slow-" + getNetworkType(context);
    }

    /**
     * Check if there is any connectivity to a Wifi network
     */
    public static boolean isConnectedToWiFi(Context context) {
        // Reads only the Wi-Fi network's own state, so this can be true even when another network
        // is the active default.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi != null && mWifi.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Check if there is any connectivity to a MI network
     */
    public static boolean isConnectedToMI(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo mMI = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMI != null && mMI.getState() == NetworkInfo.State.CONNECTED)
                return true;
        } else {
            return false;
        }
        return false;
    }

    /**
     * Check if there is any connectivity to a fast MI.
     */
    public static boolean isConnectedFast(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // The active network must be fully connected, not merely connecting, and its type and
        // subtype must pass isConnectionFast.
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    /**
     * Check if the connection is fast
     */
    public static boolean isConnectionFast(int type, int subType) {
        // Wi-Fi counts as fast whatever its subtype. Any type other than Wi-Fi or mobile, such as
        // Ethernet, counts as slow.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // The subtypes listed as false (1xRTT, CDMA, EDGE, GPRS) count as slow, and so does
            // any subtype not listed, through default. The remaining listed subtypes count as
            // fast.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Gets the type of MI existing on the device: 0 for WiFi, the subtype otherwise,
     * -1 when not connected
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a fully connected active network is reported; a network that is still connecting
        // gives -1.
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return 0;
            } else {
                // For mobile and any other non-Wi-Fi type, the TelephonyManager subtype code is
                // returned, for example 13 for LTE.
                return networkInfo.getSubtype();
            }
        }
        return -1;
    }

    /**
     * Needs the Context stored by init. A network that is still connecting counts here, whereas
     * the other checks require a finished connection.
     */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean isOnline() {

        return isConnected();
    }

    /**
     * Creates a new policy on each call. Seconds are converted to milliseconds, so 30 gives 30000,
     * with no retries.
     */
    public static RetryPolicy getCustomRetryPolicy(int timeoutInSeconds) {

        return new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(timeoutInSeconds), 0, 0);
    }

    /**
     * Must run before isConnected or isOnline. The Context is held in a static field until another
     * call to init replaces it.
     */
    public static void init(Context context) {

        sContext = context;
    }

}
