/*
 * Runs the customer reverification screen by using the "type" intent extra to choose a starting
 * event for the shared ReverificationViewModel, then showing the fragment that matches each value
 * observed on its eventLiveData. For LIMITED_KYC, the customer details from the intent are copied
 * into the view model's form data before the event is set. The toolbar offers a back button and a
 * home shortcut guarded by a confirmation dialog. Results for request code 5551 are passed to the
 * fragment in the container, and pressing back on the last back-stack entry finishes the activity.
 */
package com.cyvobex.kyc.view.customer_reverification

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.kyc.R
import com.cyvobex.kyc.viewmodels.ReverificationViewModel
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.replaceFragment
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import unnamed.CustomerReverificationFragment
import unnamed.PosDetails
import unnamed.ReverificationFragment
import unnamed.VerifyNumberFragment
import unnamed.showActivityAlertDialog

class CustomerReverificationActivity : DaggerAppCompatActivity() {
    private lateinit var reverificationModel: ReverificationViewModel

    lateinit var injector: PosDetails

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_reverification)
        setupToolbar()
        // viewModelFactory is filled in by the Dagger base class during super.onCreate, so the
        // provider can only be built after that call.
        reverificationModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ReverificationViewModel::class.java)
        // A missing or unrecognised "type" extra is null or another string, so it falls through to
        // the REVERIFICATION event.
        if ("VIEW_LOGS" == intent.getStringExtra("type")) {
            reverificationModel.setEvent(ReverificationViewModel.EVENTS.VIEW_LOGS)
        } else if ("LIMITED_KYC" == intent.getStringExtra("type")) {
            // Missing extras become empty strings, so the form data fields are never null here.
            reverificationModel.formData.msisdn =
                intent.getStringExtra("CUSTOMER_NUMBER") ?: ""
            reverificationModel.formData.name = intent.getStringExtra("CUSTOMER_NAME") ?: ""
            reverificationModel.formData.cafNumber =
                intent.getStringExtra("CAF_NUMBER") ?: ""
            reverificationModel.formData.interactionId =
                intent.getStringExtra("INTERACTION_ID") ?: ""
            reverificationModel.setEvent(ReverificationViewModel.EVENTS.VERIFY_NUMBER)
        } else {
            reverificationModel.setEvent(ReverificationViewModel.EVENTS.REVERIFICATION)
        }
        // The observer is registered after the first event is set, and LiveData still delivers the
        // current value once the activity starts, so the initial fragment appears.
        observeEvents()
    }

    private fun observeEvents() {
        reverificationModel.eventLiveData.observe(this, Observer { showEventFragment(this, it) })
    }

    private fun showEventFragment(
        activity: CustomerReverificationActivity,
        events: ReverificationViewModel.EVENTS?
    ) {
        // VERIFY_NUMBER shows CustomerReverificationFragment and VIEW_LOGS shows
        // ReverificationFragment; REVERIFICATION, null and any other value show
        // VerifyNumberFragment.
        val fragment = when (events) {
            ReverificationViewModel.EVENTS.VERIFY_NUMBER -> CustomerReverificationFragment()
            ReverificationViewModel.EVENTS.VIEW_LOGS -> ReverificationFragment()
            else -> VerifyNumberFragment()
        }
        activity.replaceFragment(R.id.container, fragment, true)
    }

    private fun setupToolbar() {
        findViewById<CyvoBexToolbar>(R.id.toolbar).apply {
            setTitle("Customer's Information")
            setOnNavigationClickListener {
                if (it == CyvoBexToolbar.backEvent) {
                    onBackPressed()
                } else if (it == CyvoBexToolbar.logoEvent) {
                    // Only the logo event asks for confirmation, and the callback's Boolean must
                    // be true before navigation happens.
                    this@CustomerReverificationActivity.showActivityAlertDialog(
                        message = "Your current data will be lost. Do you want to go back?",
                        positiveBtnText = "YES",
                        negativeBtnText = "CANCEL",
                        positive = {
                            if (it) {
                                appRouter.navigate(this@CustomerReverificationActivity, "goHome")
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // this request's result is handed to the fragment shown in the container
        if (requestCode == 5551) {
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Popping the only remaining entry would leave the container empty, so the activity closes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
