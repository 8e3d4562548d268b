/*
 * Shows the terms-and-conditions HTML from the "profileTncData" extra as styled text and closes
 * when the toolbar navigation is tapped.
 */
package com.zalmevex.agilelab.profile

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.eactivation.R
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import unnamed.ViewIds

class ProfileTermsAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_tnc_activity)

        // A missing intent or extra shows empty text.
        val profileTncData = intent?.getStringExtra("profileTncData") ?: ""
        // The flag-taking fromHtml overload exists only from API 24. Older versions use the
        // one-argument form.
        findViewById<AirtelTextView>(ViewIds.tncData).text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(profileTncData, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(profileTncData)
        }

        findViewById<CyvoBexToolbar>(ViewIds.toolbar).setOnNavigationClickListener {
            finish()
        }
    }
}
