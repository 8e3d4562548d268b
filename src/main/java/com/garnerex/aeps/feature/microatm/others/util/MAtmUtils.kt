/*
 * Stateless helpers for the micro-ATM feature, plus two pieces of process-wide state: the last
 * toast shown and an SDK-initialized flag. The credential and id getters read string resources
 * through APBLibApp.context, picking the production or SIT entry on each call, so APBLibApp must
 * be set up first. The hash helpers join fields with '#' and digest them with SHA-512, and
 * isValidHash compares the result with a hash received elsewhere.
 */
package com.garnerex.aeps.feature.microatm.others.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MAtmUtils {


    /**
     * On API 24 and above the legacy mode is passed explicitly; older releases only offer the
     * single-argument form.
     */
    fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(html)
    }

    /**
     * Like the other environment getters below, this checks APBLibApp.isProduction() on every call
     * instead of caching, so the next call sees a change of environment.
     */
    fun getAuthServiceId(): String {
        return if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_prod_auth_service_id)
        else
             APBLibApp.context.getString(R.string.matm_sit_auth_service_id)
    }

    fun getClientId(): String {
        return if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_prod_client_id)
        else
            APBLibApp.context.getString(R.string.matm_sit_client_id)

    }

    fun getClientSecret(): String {
        return if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_prod_client_secret)
        else
            APBLibApp.context.getString(R.string.matm_sit_client_secret)

    }

    /**
     * A new SimpleDateFormat is built on every read because the class is not thread-safe. It uses
     * the default locale and time zone, puts a literal T between date and time, and adds no zone
     * or milliseconds.
     */
    val dateAndTime: String
        @SuppressLint("SimpleDateFormat")
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return sdf.format(Date())
        }

    @SuppressLint("SimpleDateFormat")
    fun getDateAndTimeFromDateObj(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return sdf.format(date)
    }

    fun getSalt(): String {
        return if (APBLibApp.isProduction())
                APBLibApp.context.getString(R.string.matm_production_salt)
            else
                APBLibApp.context.getString(R.string.matm_sit_salt)
    }

    /**
     * Has the same fields as dateAndTime but uses a space where that one has the T, so the two
     * strings are not interchangeable.
     */
    @SuppressLint("SimpleDateFormat")
    fun getServerDateAndTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(Date())
    }

    fun getServiceId(): String {
        return if (APBLibApp.isProduction())
            APBLibApp.context.getString(R.string.matm_prod_service_id)
        else
            APBLibApp.context.getString(R.string.matm_sit_service_id)
    }

    /**
     * Does nothing for a null activity or one with no window; otherwise hides the keyboard using
     * the decor view's window token, with no flags.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity != null && activity.window != null) {
            val focus = activity.window.decorView
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }

    /**
     * Both toast helpers share this, so a new message cancels the toast still on screen instead of
     * queuing behind it.
     */
    private var toast: Toast? = null

    /**
     * Uses the retailer context from APBLibApp, not a caller-supplied one, and places the toast
     * bottom-centred with a 50 px offset on each axis.
     */
    fun showToastL(message: String) {
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(APBLibApp.getRetailerContext(), message, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.BOTTOM or Gravity.CENTER, 50, 50)
        toast?.show()
    }

    fun showToastS(context: Context, message: String) {
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast?.setText(message)
        toast?.setGravity(Gravity.BOTTOM or Gravity.CENTER, 50, 50)
        toast?.show()
    }

    /**
     * Encodes the input as UTF-8, digests it to 64 bytes with SHA-512, converts the digest with
     * BytesUtil.bytes2HexString and lowercases it. It returns null, after logging, only when
     * SHA-512 is unavailable.
     */
    fun stringToHash(input: String): String? {
        return try {
            val md = MessageDigest.getInstance("SHA-512")
            md.update(input.toByteArray(StandardCharsets.UTF_8))
            val digest = md.digest()
            BytesUtil.bytes2HexString(digest).lowercase(Locale.getDefault())
        } catch (nsae: NoSuchAlgorithmException) {
            MAtmLogger.e("Exception", "while validating response", null)
            null
        }
    }

    /**
     * The output order differs from the parameter order because number comes before code:
     * createHashString("u", "r", "c", 5, "s") gives "u#r#5#c#s".
     */
    fun createHashString(userId: String, requestId: String, code: String, number: Int, salt: String): String {
        return StringBuilder()
            .append(userId)
            .append("#")
            .append(requestId)
            .append("#")
            .append(number)
            .append("#")
            .append(code)
            .append("#")
            .append(salt)
            .toString()
    }

    fun createHashStringFromChecksum(firmwareVersion: String, checksum: String, salt: String): String {
        return StringBuilder()
            .append(firmwareVersion)
            .append("#")
            .append(checksum)
            .append("#")
            .append(salt)
            .toString()
    }

    /**
     * The comparison is exact and case-sensitive, so a received hash in uppercase never matches
     * the lowercase output of stringToHash.
     */
    fun isValidHash(receivedHash: String, inputHashString: String): Boolean {
        return inputHashString == receivedHash
    }

    /**
     * Held only in memory, so it is false again after every process restart; the explicit getter
     * and setter work on this same field.
     */
    var isSdkInitialize: Boolean = false

    fun getIsSdkInitialize(): Boolean {
        return isSdkInitialize
    }

    fun setIsSdkInitialize(isSdkInitialize: Boolean) {
        this.isSdkInitialize = isSdkInitialize
    }
}
