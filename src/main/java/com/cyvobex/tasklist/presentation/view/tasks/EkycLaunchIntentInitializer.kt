/*
 * Prepares an intent by adding the EKYC_ON_BOARDING action type and a true profile_redirection
 * extra, then passing the intent to putAppNameIntent.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.content.Intent
import com.cyvobex.utility.putAppNameIntent

object EkycLaunchIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent): Unit = intent.run {
        putExtra("action_type", "EKYC_ON_BOARDING")
        putExtra("profile_redirection", true)
        putAppNameIntent(intent)
    }
}
