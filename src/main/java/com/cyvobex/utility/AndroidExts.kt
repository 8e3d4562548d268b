/*
 * Extension helpers for Android views, fragments, activities and intents. The fragment helpers run
 * the caller's configure callback on the fragment, then commit an add or replace transaction
 * tagged with the fragment's class name. The launch helpers build an intent from a reified class
 * or a class name, let the caller fill it through an init block, then start it. The remaining
 * functions set view visibility only when it differs, show short toasts when a context exists,
 * copy text, hide the keyboard and check connectivity.
 */
package com.cyvobex.utility

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN

fun Fragment.addChildFragment(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    frag: (Fragment) -> Unit = {},
) {
    // The callback runs before commit, so arguments set here are in place when the fragment
    // attaches; the class name is both back-stack entry name and tag, so two fragments of one
    // class share a tag.
    frag(fragment)
    if (addToBackStack) {
        childFragmentManager.beginTransaction().addToBackStack(fragment.javaClass.name)
            .add(containerId, fragment, fragment.javaClass.name).commit()
    } else {
        childFragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.name)
            .commit()
    }
}

fun FragmentActivity.addFragment(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    frag: (Fragment) -> Unit = {},
) {
    frag(fragment)
    if (addToBackStack) {
        // Transitions are set only on this back-stack path; the other branch adds with no
        // transition.
        supportFragmentManager.beginTransaction().setTransition(TRANSIT_FRAGMENT_OPEN)
            .setTransition(TRANSIT_FRAGMENT_CLOSE).addToBackStack(fragment.javaClass.name)
            .add(containerId, fragment, fragment.javaClass.name).commit()
    } else {
        supportFragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.name)
            .commit()
    }
}

/**
 * Null or empty text appends nothing; otherwise the whole string gets one span, color being a
 * color resource id resolved through the view's context, e.g. "ok" is spanned from 0 to 2.
 */
fun TextView.append(s: String?, color: Int) {
    s?.let {
        if (s.isNotEmpty()) {
            val spannableString = SpannableString(s)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later inserted at
            // either edge of this string.
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this.context, color)),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.append(spannableString)
        }
    }
}

/**
 * A null context shows nothing, so callers holding a possibly detached context need no check.
 */
fun showToast(context: Context?, message: String) {
    context?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.copyToClipboard(text: CharSequence) {
    // If the clipboard service is unavailable the copy does nothing instead of throwing.
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clip = ClipData.newPlainText("label", text)
    clipboard?.setPrimaryClip(clip)
}

fun View.gone(): View {
    // Writing only on change skips redundant sets; returning the view lets calls chain.
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
    return this
}

fun View.hideKeyBoard() {
    try {
        // Any failure in the lookup, cast or hide call is swallowed, so this never throws to the
        // caller.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } catch (e: Exception) {
        // no-op
    }
}

fun View.invisible(): View {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
    return this
}

/**
 * Without ACCESS_NETWORK_STATE the result is false and no query is made; otherwise it is true only
 * when an active network exists and reports connected, so a null active network gives false.
 */
fun Activity.isNetworkAvailable(): Boolean {
    val internetCheckPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_NETWORK_STATE
    ) == PackageManager.PERMISSION_GRANTED

    var isInternetConnected = false
    if (internetCheckPermission) {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        isInternetConnected = activeNetwork?.isConnected == true
    }
    return isInternetConnected
}

/**
 * Reified T lets the target be named at the call site, e.g. newIntent<MainActivity>(ctx) targets
 * MainActivity.
 */
inline fun <reified T> newIntent(context: Context): Intent {
    return Intent(context, T::class.java)
}

inline fun <reified T> Fragment.launchActivity(
    bundle: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    // A fragment not attached to an activity launches nothing.
    activity?.apply {
        val intent = newIntent<T>(this)
        intent.init()
        startActivity(intent, bundle)
    }
}

inline fun <reified T> Activity.launchActivity(
    bundle: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, bundle)
}

inline fun <reified T> Fragment.launchActivityForResult(
    requestCode: Int,
    bundle: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    // Unlike the plain fragment launch, this throws when the fragment has no activity; the result
    // comes back to the fragment under requestCode.
    val intent = newIntent<T>(activity!!)
    intent.init()
    startActivityForResult(intent, requestCode, bundle)
}

inline fun <reified T> Activity.launchActivityForResult(
    requestCode: Int,
    bundle: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivityForResult(intent, requestCode, bundle)
}

/**
 * Launch an activity for a result using its qualified name, if it resolves
 */
fun Activity.launchActivityForResult(
    requestCode: Int,
    actvityQualifiedName: String,
    bundle: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    // The intent is resolved first and init runs only if an activity matches, so an unknown name
    // launches nothing; the bundle travels as an extra named "bundle", not as start options.
    val intent = Intent()
    intent.setClassName(applicationContext, actvityQualifiedName)
    val activityExists: ComponentName? = intent.resolveActivity(packageManager)
    if (activityExists != null) {
        intent.init()
        intent.putExtra("bundle", bundle)
        startActivityForResult(intent, requestCode)
    }
}

// Launches an activity by class name; a request code of -111 starts it without a result
fun Activity.launchActivityWithClassName(
    activityClassName: String,
    requestCode: Int = -111,
    init: Intent.() -> Unit = {}
) {
    val intent = Intent()
    intent.setClassName(this, activityClassName)
    intent.init()
    // Any other code, including 0, goes through startActivityForResult.
    if (requestCode != -111) startActivityForResult(
        intent,
        requestCode
    ) else startActivity(intent)
}

/**
 * Forces a single-line field with a Done action; returning false leaves the event unconsumed, so
 * the framework's default Done handling still runs after the callback.
 */
fun EditText.onDone(callback: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    maxLines = 1
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
        }
        false
    }
}

fun Intent.putAppNameIntent(launchIntent: Intent) {
    // When only launchIntent has the extra, its value is kept.
    if (this.hasExtra("appName"))
        launchIntent.putExtra("appName", this.getStringExtra("appName"))
}

/**
 * Copies the "inbox" string extra the same way; when the source lacks it, launchIntent is left
 * unchanged.
 */
fun Intent.putFeatureNameIntent(launchIntent: Intent) {
    if (this.hasExtra("inbox"))
        launchIntent.putExtra("inbox", this.getStringExtra("inbox"))
}

/**
 * Unlike the add helpers, replace defaults to pushing onto the back stack, so back restores the
 * replaced fragment.
 */
fun Fragment.replaceChildFragment(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    frag: (Fragment) -> Unit = {},
) {
    frag(fragment)
    if (addToBackStack) {
        childFragmentManager.beginTransaction().addToBackStack(fragment.javaClass.name)
            .replace(containerId, fragment, fragment.javaClass.name).commit()
    } else {
        childFragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.name)
            .commit()
    }
}

/**
 * Same flow as replaceChildFragment but on the activity's fragment manager, with no transition
 * set.
 */
fun FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    frag: (Fragment) -> Unit = {},
) {
    frag(fragment)
    if (addToBackStack) {
        supportFragmentManager.beginTransaction().addToBackStack(fragment.javaClass.name)
            .replace(containerId, fragment, fragment.javaClass.name).commit()
    } else {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.name)
            .commit()
    }
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.visible(): View {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    return this
}

fun Fragment.showToast(message: String) {
    activity?.apply {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The toast uses the view's context; a null view shows nothing.
 */
fun showToast(view: View?, message: String) {
    view?.let {
        Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Returns mainObject unless it is null, e.g. default(null, 5) gives 5 and default(null, null)
 * gives null.
 */
fun <T> default(mainObject: T?, defaultObject: T?): T? {
    return mainObject ?: defaultObject
}
