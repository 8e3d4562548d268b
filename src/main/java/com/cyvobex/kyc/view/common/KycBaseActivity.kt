/*
 * Base activity for KYC screens that gets a shared KycViewModel from the injected factory in
 * onCreate and reacts to its global state stream. For each GlobalState it receives, it first hides
 * the loader. A session-expired state then raises a titled alert, and any other state shows an
 * alert with the state's own message.
 */
package com.cyvobex.kyc.view.common

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import unnamed.KycViewModel
import unnamed.hideLoader
import unnamed.showActivityAlertDialog

abstract class KycBaseActivity : DaggerAppCompatActivity() {
    lateinit var kycViewModel: KycViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * A null state only hides the loader and shows no dialog.
     */
    private fun handleGlobalState(globalState: GlobalState?) {
        hideLoader()
        if (globalState == null) return

        when(globalState.state) {
            State.SESSION_EXPIRED -> {
                showActivityAlertDialog(
                    title = State.SESSION_EXPIRED.message,
                    message = "Your session is expired. Please login again.",
                    positiveBtnText = "OK",
                    positive = { _ ->
                        
                    }
                )
            }

            else -> {
                showActivityAlertDialog(
                    message = globalState.message
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity performs injection inside its onCreate, so viewModelFactory is
        // only usable after this super call.
        super.onCreate(savedInstanceState)
        
        kycViewModel = ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so state changes only reach
        // handleGlobalState while the activity is active.
        kycViewModel.globalStateData.observe(this) { state ->
            handleGlobalState(state)
        }
    }
}
