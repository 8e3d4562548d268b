@file:JvmName("AppNameIntents")

package com.cyvobex.utility

import android.content.Intent

/**
 * The form of [Intent.putAppNameIntent] that names the intent the app name comes from first:
 * launchIntent gets sourceIntent's "appName" extra (see there when it is copied).
 */
fun putAppNameIntent(sourceIntent: Intent, launchIntent: Intent) = sourceIntent.putAppNameIntent(launchIntent)
