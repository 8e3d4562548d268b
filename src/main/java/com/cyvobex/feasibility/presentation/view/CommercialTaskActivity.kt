/*
 * An activity where the agent marks a feasibility task's customer as individual or commercial, and
 * for commercial enters a GSTIN whose looked-up details fill the organisation fields. Radio-button
 * changes show or hide the GST field group and toggle the Next button, while a complete GSTIN
 * sends a lookup event to CommercialViewModel, whose gstDetailsData then fills the fields and
 * enables Next. Next sends a validation event, and the view model answers through live events that
 * open dialogs, save the serialized clob, or restore a saved clob into the form. onCreate must
 * create the view model before initViews and observeViewModel, because both read it.
 */
package com.cyvobex.feasibility.presentation.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.gone
import com.google.gson.Gson
import javax.inject.Inject
import unnamed.AgentCartData2
import unnamed.BaseViewModel
import unnamed.CommercialViewModel
import unnamed.DaggerFeasibilityComponent
import unnamed.ActivityComponent
import unnamed.FeasibilityEvent
import unnamed.LayoutIds7
import unnamed.R.string as StringRes
import unnamed.ViewIds6
import unnamed.checkButton
import unnamed.clearEditText
import unnamed.disableView
import unnamed.enableView
import unnamed.showActivityAlertDialog
import unnamed.showView
import unnamed.uncheckButton

class CommercialTaskActivity : BaseActivity() {

    @Inject
    lateinit var agentCartData: AgentCartData2
    /**
     * Assigned in onCreate, so reading it (directly or through viewModel) before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var commercialViewModel: CommercialViewModel
    private lateinit var activityComponent: ActivityComponent

    override val layoutId get() = LayoutIds7.activity_commercial_task
    override val toolbarTitle = "Customer type"

    /**
     * Exposes the screen's own view model to BaseActivity, so it is only valid after onCreate has
     * assigned commercialViewModel.
     */
    override val viewModel: BaseViewModel get() = commercialViewModel

    /**
     * The two radio buttons are kept exclusive here by hand: checking one unchecks the other.
     */
    private fun handleTaskTypeChanged(button: CompoundButton?, value: Boolean) {
        // The uncheck done below calls back into this method with value false, and returning here
        // stops that second call from undoing the first.
        if (!value) return

        findViewById<AirtelButton>(ViewIds6.btnNext).showView()

        when (button?.id) {
            ViewIds6.rbIndividual -> {
                findViewById<AirtelRadioButton>(ViewIds6.rbCommercial).uncheckButton()
                findViewById<Group>(ViewIds6.grpTextFields).gone()
                // Leaving individual mode wipes any GST data, so switching back to commercial
                // starts from empty fields.
                clearCommercialFields()
                findViewById<AirtelButton>(ViewIds6.btnNext).enableView()
            }

            ViewIds6.rbCommercial -> {
                findViewById<AirtelRadioButton>(ViewIds6.rbIndividual).uncheckButton()
                findViewById<Group>(ViewIds6.grpTextFields).showView()
                // Next stays disabled in commercial mode until GST details arrive through
                // gstDetailsData, which enables it again.
                findViewById<AirtelButton>(ViewIds6.btnNext).disableView()
            }
        }
    }

    private fun clearCommercialFields() {
        findViewById<AirtelTextEditText>(ViewIds6.edBusinessType).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds6.edOrganisationAddress).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds6.edOrganisation).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds6.edGstin).clearEditText()
    }

    // Off while the GST fields are filled from a saved clob, so no lookup is triggered.
    private var gstListenerEnabled = true

    /**
     * One listener serves both radio buttons; handleTaskTypeChanged tells them apart by view id.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, value ->
        handleTaskTypeChanged(button, value)
    }

    private fun initViews() {
        findViewById<AirtelTextEditText>(ViewIds6.edGstin).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Look up the GST details once a full 15-character GSTIN is entered.
                if (s?.length == 15 && gstListenerEnabled) {
                    commercialViewModel.handleViewEvent(FeasibilityEvent.GSTNumberInputEvent(s.toString()))
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Both buttons share checkedChangeListener, so a change made in code through checkButton
        // runs the same show, hide and clear logic as a user tap.
        findViewById<AirtelRadioButton>(ViewIds6.rbIndividual).setOnCheckedChangeListener(checkedChangeListener)
        findViewById<AirtelRadioButton>(ViewIds6.rbCommercial).setOnCheckedChangeListener(checkedChangeListener)
        findViewById<AirtelButton>(ViewIds6.btnNext).setOnClickListener {
            onSubmitClicked(it)
        }
    }

    override fun injectDependencies() {
        // The component must be built before inject(this) fills viewModelFactory and agentCartData.
        activityComponent = DaggerFeasibilityComponent.builder()
            .context(this.applicationContext)
            .application(application)
            .build()
        activityComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(commercialViewModel) {
            gstDetailsData.observe(this@CommercialTaskActivity) { gstDetails ->
                applyTradeName(gstDetails)
                // Business type comes from the ctb field of the response; the address field shows
                // the toString form of gstAddressDetails.
                findViewById<AirtelTextEditText>(ViewIds6.edBusinessType).setText(gstDetails.ctb)
                findViewById<AirtelTextEditText>(ViewIds6.edOrganisationAddress)
                    .setText(gstDetails.gstAddressDetails.toString())
                // This is the point where the commercial path becomes submittable after its
                // disable in handleTaskTypeChanged.
                findViewById<AirtelButton>(ViewIds6.btnNext).enableView()
            }

            tradeNameLiveEvent.observe(this@CommercialTaskActivity) { message ->
                showInstallationMismatchDialog(message)
            }

            statusLiveEvent.observe(this@CommercialTaskActivity) { isCanceledOrCompleted ->
                showTaskReopenedDialog(isCanceledOrCompleted)
            }


            gstClobLiveEvent.observe(this@CommercialTaskActivity) { gstTaskClob ->
                val clobString = Gson().toJson(gstTaskClob)

                commercialViewModel.saveTaskClob(clobString)
            }

            clobLiveEvent.observe(this@CommercialTaskActivity) { data ->
                applyGstClobState(data)
            }
        }
    }

    private fun applyGstClobState(clob: GSTTaskClob) {
        if (clob.customerType == "COMMERCIAL") {
            // Checking commercial first runs handleTaskTypeChanged, which shows the fields and
            // disables Next; the block below re-enables it only when the clob holds gstDetails.
            findViewById<AirtelRadioButton>(ViewIds6.rbCommercial).checkButton()
            // The restored GSTIN is usually 15 characters, so without this flag setText would
            // trigger a fresh lookup; the flag is turned back on once the fields are filled.
            gstListenerEnabled = false
            clob.gstDetails?.let { gstDetails ->
                findViewById<AirtelTextEditText>(ViewIds6.edGstin).setText(gstDetails.gstin)
                applyTradeName(gstDetails)
                findViewById<AirtelTextEditText>(ViewIds6.edOrganisationAddress)
                    .setText(gstDetails.gstAddressDetails.toString())
                findViewById<AirtelTextEditText>(ViewIds6.edBusinessType)
                    .setText(gstDetails.ctb)
                findViewById<AirtelButton>(ViewIds6.btnNext).enableView()
            }
            gstListenerEnabled = true
        } else {
            findViewById<AirtelRadioButton>(ViewIds6.rbIndividual).checkButton()
        }
    }

    private fun applyTradeName(gstDetails: GSTDetailsResponse) {
        val tradeName = gstDetails.tradeName

        // With no usable trade name, the organisation field is opened for manual entry and flagged
        // with an error until it holds non-blank text.
        if (tradeName.isNullOrBlank()) {
            findViewById<AirtelTextEditText>(ViewIds6.edOrganisation).enableView()

            findViewById<AirtelTextInputLayout>(ViewIds6.tilOrganisation)
                .setError(getString(StringRes.enter_trade_name))

            findViewById<AirtelTextEditText>(ViewIds6.edOrganisation)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Blank input restores the error message; any other text turns the error
                    // display off.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrBlank()) {
                            findViewById<AirtelTextInputLayout>(ViewIds6.tilOrganisation)
                                .setError(getString(StringRes.enter_trade_name))
                        } else {
                            findViewById<AirtelTextInputLayout>(ViewIds6.tilOrganisation)
                                .setErrorEnabled(false)
                        }
                    }
                })
        } else {
            findViewById<AirtelTextEditText>(ViewIds6.edOrganisation).setText(gstDetails.tradeName)
        }
    }

    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        // Only the UPDATETASK request closes the screen with RESULT_OK; other request ids are left
        // to BaseActivity.
        if (requestId == "UPDATETASK") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commercialViewModel = ViewModelProvider(this, viewModelFactory)[CommercialViewModel::class.java]
        // Without the bundleExtra bundle no cart refresh is requested; a missing cartId becomes an
        // empty string, while cartSubItemId is passed through as read.
        val bundle = intent?.extras?.getBundle("bundleExtra")
        bundle?.let {
            commercialViewModel.refreshCart(
                it.getString("cartId").orEmpty(), it.getString("cartSubItemId")
            )
        }
        initViews()
        observeViewModel()
    }

    private fun onSubmitClicked(view: View) {
        // Sends whether commercial is checked plus the organisation text, with a null text sent as
        // an empty string.
        commercialViewModel.handleViewEvent(FeasibilityEvent.ValidateGSTClob(
            findViewById<AirtelRadioButton>(ViewIds6.rbCommercial).isChecked,
            findViewById<AirtelTextEditText>(ViewIds6.edOrganisation).text?.toString() ?: ""
        ))
    }

    private fun showInstallationMismatchDialog(message: String) {
        showActivityAlertDialog(
            message = "Installation address & GST Number should be of same State/UT",
            positiveBtnText = "Continue with Individual",
            negativeBtnText = "Redo Feasbility"
        ) {
            // The positive choice checks individual, which through the shared listener hides and
            // clears the GST fields and enables Next; the other choice sends EmptyEvent to the
            // view model.
            if (it) {
                findViewById<AirtelRadioButton>(ViewIds6.rbIndividual).checkButton()
            } else {
                commercialViewModel.handleViewEvent(FeasibilityEvent.EmptyEvent.INSTANCE)
            }
        }
    }

    private fun showTaskReopenedDialog(isCanceledOrCompleted: Boolean) {
        showActivityAlertDialog(
            message = "Feasibility Task Reopened",
            positiveBtnText = "OK"
        ) {
            // Whatever the dialog callback reports, the screen closes with result code 404 for the
            // caller to read.
            setResult(404)
            finish()
        }
    }
}
