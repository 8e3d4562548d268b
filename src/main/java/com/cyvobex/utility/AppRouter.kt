/*
 * Contract for navigating from an activity with optional data and for obtaining a fragment's
 * result launcher bound to a callback.
 */
package com.cyvobex.utility

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface AppRouter {

    fun navigate(activity: Activity, data: Any? = null)

    fun <T> startActivityForResult(fragment: Fragment, callback: (Intent, T) -> Unit): ActivityResultLauncher<T>

}
