/*
 * Collects a customer name, mobile number and pin code in a full-screen bottom sheet and asks the
 * view model to create a lead from them. onCreate binds the views and wires the toolbar back event
 * and the submit button. A submit validates the fields, builds a request carrying the given
 * leadId, raises a flag and calls createLeadData. The result comes back through the view model's
 * create-lead LiveData, which is observed only between onStart and onStop. The flag lets through
 * just the first value after a submit, which dismisses the sheet and reports the outcome to the
 * optional listener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.isMobileNumber
import androidx.lifecycle.Observer

class CreateLeadBottomSheet(
    context: Context,
    private val viewModel: AddConnectionViewModel,
    private val leadId: String?,
    private val listener: CreateLeadListener?
) : BaseBottomSheet(context, R.style.XBottomSheetTheme_FullScreen) {

    private var toolbar: CyvoBexToolbar? = null
    private var submitButton: AirtelButton? = null
    private val cancelable = true
    private var customerNameLayout: AirtelTextInputLayout? = null
    private var mobileNumberLayout: AirtelTextInputLayout? = null
    private var pinCodeLayout: AirtelTextInputLayout? = null
    private var customerNameEdit: AirtelTextEditText? = null
    private var mobileNumberEdit: AirtelTextEditText? = null
    private var pinCodeEdit: AirtelTextEditText? = null
    /**
     * Raised just before a request is sent and lowered on the first value seen afterwards, so a
     * value the LiveData already holds (LiveData delivers it as soon as the observer is attached)
     * is ignored.
     */
    private var awaitingLeadResult = false
    /**
     * Kept in a field so that onStop can remove the same instance that onStart added.
     */
    private val leadResultObserver = Observer<CreateLeadResponse?> {
        if (awaitingLeadResult) {
            awaitingLeadResult = false
            handleLeadResponse(it)
        }
    }

    private fun bindViews() {
        toolbar = getRootView().findViewById(R.id.toolbar)
        submitButton = getRootView().findViewById(R.id.submitBt)
        customerNameLayout = getRootView().findViewById(R.id.customerNameTil)
        mobileNumberLayout = getRootView().findViewById(R.id.mobileNumberTil)
        pinCodeLayout = getRootView().findViewById(R.id.pinCodeTil)

        customerNameEdit = getRootView().findViewById(R.id.customerNameEt)
        mobileNumberEdit = getRootView().findViewById(R.id.mobileNumberEt)
        pinCodeEdit = getRootView().findViewById(R.id.pinCodeEt)

        customerNameEdit?.addTextChangedCallback {
            customerNameLayout?.error = null
            customerNameLayout?.isErrorEnabled = false
        }

        mobileNumberEdit?.addTextChangedCallback {
            mobileNumberLayout?.error = null
            mobileNumberLayout?.isErrorEnabled = false
        }

        // The pin code error is cleared only once a full 6-digit code is entered
        pinCodeEdit?.addTextChangedCallback {
            if (it.length == 6) {
                pinCodeLayout?.error = null
                pinCodeLayout?.isErrorEnabled = false
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        if (validateInputs()) {
            val createLeadRequest = buildCreateLeadRequest()
            // The flag is set before the call so that a result delivered synchronously inside
            // createLeadData is still handled.
            awaitingLeadResult = true
            viewModel.createLeadData(createLeadRequest)
        }
    }

    private fun observeLeadResult() {
        // This observer is registered while the sheet is started and only handles values
        // after a submit from this sheet.
        viewModel.getCreateLead().observeForever(leadResultObserver)
    }

    /**
     * Any non-null response counts as success. The toast falls back to a default text when
     * messageV2 is null, but the listener receives messageV2 as it is, null included. A null
     * response reports failure instead.
     */
    private fun handleLeadResponse(response: CreateLeadResponse?) {
        dismiss()
        response?.let {
            Toast.makeText(
                context,
                it.messageV2 ?: "Lead created was successful",
                Toast.LENGTH_SHORT
            ).show()

            listener?.onLeadCreated(response.messageV2, response.mobileNo)
        }?: listener?.onLeadCreationFailed()
    }

    override fun onStart() {
        super.onStart()
        observeLeadResult()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the observeForever in onStart, so the observer does not outlive the visible
        // sheet. A later restart adds it again.
        viewModel.getCreateLead().removeObserver(leadResultObserver)
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        toolbar?.hideLogo()

        toolbar?.setTitle("New lead creation")
        toolbar?.setOnNavigationClickListener {
            when (it) {
                CyvoBexToolbar.backEvent -> {
                    dismiss()
                }
            }
        }

        submitButton?.setOnClickListener(::onSubmitClicked)
    }

    /**
     * Fields are checked in order and the check stops at the first failure, so at most one field
     * shows an error per submit.
     */
    private fun validateInputs(): Boolean {

        if (customerNameEdit?.text.toString().isBlank()) {
            customerNameLayout?.error = "Customer name should not be empty."
            return false
        }

        val mobileNumber = mobileNumberEdit?.text.toString()
        // Blank input or a length other than exactly 10 (for example 9 characters) fails before
        // isMobileNumber is consulted.
        if (mobileNumber.trim().isBlank() || mobileNumber.length != 10 || !mobileNumber.isMobileNumber()) {
            // show error
            mobileNumberLayout?.error = "Invalid mobile number."
            return false
        }

        val pinCode = pinCodeEdit?.text.toString()
        // Only the length is checked here. For example "56001" fails, while any 6-character text
        // passes.
        if (pinCode.isBlank() || pinCode.length != 6) {
            pinCodeLayout?.error = "Invalid pin code"
            return false
        }

        return true
    }

    override fun getLayoutId() = R.layout.fragment_create_lead

    private fun buildCreateLeadRequest(): CreateLeadRequest {
        val customerName = customerNameEdit?.text.toString()
        val mobileNo = mobileNumberEdit?.text.toString()
        val pinCode = pinCodeEdit?.text.toString()
        // Arguments are positional, with the pin code before the mobile number. leadId is passed
        // through as given and may be null.
        return CreateLeadRequest(leadId, customerName, pinCode, mobileNo)
    }
}
