/*
 * Collects the installation-address KYC details for one DTH cart sub-item and saves them back as a
 * task update. onCreate injects dependencies, builds the view model, wires the views and requests
 * the sub-item by cartId and cartSubItemId; onBaseSetup then subscribes to the sub-item, pincode
 * and account streams. A loaded sub-item pre-fills the customer details view in one of three ways:
 * from a closed installation-address task, from an account lookup, or from a pincode lookup. Each
 * lookup result dismisses the progress indicator and fills the view. Proceed sends an update-task
 * event, and a success with id "UPDATETASK" returns RESULT_OK and finishes the activity.
 */
package com.cyvobex.cart.view.dth_plans

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse
import com.cyvobex.cart.data.models.dth_models.KycData
import com.cyvobex.cart.data.models.dth_models.Pincodedetail
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity
import com.google.gson.Gson
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_kyc_dth.*
import unnamed.BaseViewModel
import unnamed.DthPlansViewModel
import unnamed.LayoutIds4
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class DthKycActivity : SlotBookingAddressActivity(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Assigned in onCreate before initViews and onBaseSetup run, because every listener and
     * observer below reads it.
     */
    private lateinit var dthPlansViewModel: DthPlansViewModel

    @Inject
    lateinit var gson: Gson
    /**
     * Both fields are derived from the loaded sub-item; dthAttributes also supplies the account id
     * used to pick an entry from the account-details response.
     */
    private var dthAttributes: DthAttributes? = null
    private var kycData: KycData? = null

    private fun initViews() {
        toolbar.setOnNavigationClickListener { onBackPressed() }
        customerDetailsView.setViewModel(dthPlansViewModel)
        customerDetailsView.setOnPinCodeChanged { pincode ->
            showProgress()
            // Passes true here, while the automatic fetch started from the sub-item passes false;
            // the result comes back through onPincodeDetailsLoaded.
            dthPlansViewModel.handleViewEvent(ViewEvent.FetchPinCodeDetails(pincode, true))
        }
        proceedBt.setOnClickListener { onProceedClicked(it) }
    }

    private fun onProceedClicked(view: View) {
        // proceedWithKyc collects the details again, so this null check only decides whether that
        // call happens.
        if (customerDetailsView.collectCustomerDetails() != null) {
            proceedWithKyc()
        }
    }

    private fun onCartSubItemLoaded(cartSubItem: CartSubItem) {
        // Each matching closed task overwrites kycData, so when several match, the clob of the
        // last one in the list is used.
        cartSubItem.tasks?.forEach { dthKycTask ->
            if (dthKycTask.type == TASK.DTH_INSTALLATION_ADDRESS.code && dthKycTask.status == "Closed") {
                kycData = gson.fromJson(dthKycTask.clob, KycData::class.java)
            }
        }
        val attributeHashMap = cartSubItem.cartSubItemAttributes
        if (attributeHashMap != null) {
            // Serialising the attribute map to JSON and parsing it back maps its keys onto
            // DthAttributes fields by name.
            dthAttributes =
                gson.fromJson(gson.toJson(attributeHashMap), DthAttributes::class.java)
        }
        // If the sub-item has no attributes, dthAttributes stays as it was, and if it is still
        // null nothing is pre-filled and no lookup starts.
        dthAttributes?.let { nonNullAttributes ->
            customerDetailsView.setCustomerMobileNumber(nonNullAttributes.customerMobileNumber)
            customerDetailsView.setupCustomerNumberFocus()
            val dthKycData = kycData
            if (dthKycData != null) {
                // The second argument is true only when the sub-item carries a non-empty
                // customerAccountId.
                customerDetailsView.fillKycDetails(dthKycData,!nonNullAttributes.customerAccountId.isNullOrEmpty())
            } else {
                // fetch account details from customer account Id
                if (!nonNullAttributes.customerAccountId.isNullOrEmpty()) {
                    showProgress()
                    dthPlansViewModel.handleViewEvent(
                        ViewEvent.FetchDthAccountEvent(
                            null, nonNullAttributes.customerAccountId
                        )
                    )
                } else {
                    showProgress()
                    dthPlansViewModel.handleViewEvent(
                        ViewEvent.FetchPinCodeDetails(
                            dthAttributes?.dthPincode ?: "", false
                        )
                    )
                }
            }
        }
    }

    private fun onPincodeDetailsLoaded(pincodedetail: Pincodedetail) {
        dismissProgress()
        customerDetailsView.fillPinCodeDetails(pincodedetail)
    }

    private fun onAccountDetailsLoaded(response: AccountDetailsResponse) {
        dismissProgress()
        // A response without data shows the server's message, or a generic retry text when there
        // is no message, and leaves the view unfilled.
        if (response.data == null) {
            showActivityAlertDialog(
                message = response.message ?: "Something went wrong. Please try again."
            )
        } else {
            val customerAccountId = dthAttributes?.customerAccountId
            // The account shown is the entry keyed by the sub-item's customerAccountId, not
            // necessarily the first account returned.
            customerDetailsView.fillAccountDetails(response.data?.customerAccounts?.get(customerAccountId))
        }
    }

    override fun onSlotBookingDone() {

    }

    override fun onBaseSetup() {
        super.onBaseSetup()
        dthPlansViewModel.cartSubItem2.observe(this) { onCartSubItemLoaded(it) }
        dthPlansViewModel.pincodeDetails.observe(this) { onPincodeDetailsLoaded(it) }
        dthPlansViewModel.accountDetailsEvent.observe(this) { onAccountDetailsLoaded(it) }
    }

    fun proceedWithKyc() {
        val dthKycData = customerDetailsView.collectCustomerDetails()
        if (dthKycData != null) {
            showProgress()
            dthPlansViewModel.handleViewEvent(ViewEvent.UpdateDthKycInstallationTask(dthKycData))
        }
    }

    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        // Only the task-update request closes the screen; other request ids reach just the
        // superclass handler.
        if (requestId == "UPDATETASK") {
            dismissProgress()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so injected members are already set when the
        // view-model lookup below uses viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        dthPlansViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DthPlansViewModel::class.java)
        initViews()
        intent?.let {
            val bundle = it.extras
            // The presence of cartSubItemId decides whether a fetch happens; a missing cartId or
            // cartSubItemId string then throws at the !! assertion.
            if (bundle != null && bundle.containsKey("cartSubItemId")) {
                dthPlansViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(
                        bundle.getString("cartId")!!,
                        bundle.getString("cartSubItemId")!!
                    )
                )
            }
        }
        // The observers are attached after the fetch is requested; LiveData still delivers the
        // latest value to an observer when it starts observing.
        onBaseSetup()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val viewModel: BaseViewModel get() = dthPlansViewModel

    override val layoutId: Int get() = LayoutIds4.activity_kyc_dth

    override val toolbarTitle: String get() = "DTH Installation Address"

}
