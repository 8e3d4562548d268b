/*
 * Shows a bottom sheet where the user enters an OTP and can verify it, request a resend or close
 * the sheet. showOtpSheet inflates the layout, sets it as content, wires the listeners and then
 * shows the sheet. Verify and resend both change the shared OtpRequestModel, show a progress
 * indicator, send an OtpEvent to the view model and dismiss the sheet. The result of the request
 * is handled through the view model and not in this class.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView

class OtpVerificationDialog2(
    context: Context,
    private val cancelable: Boolean = false
) : BottomSheetBase(context) {

    private var viewModel: AddConnectionViewModel? = null
    private var resendCallback: (() -> Unit)? = null

    fun showOtpSheet(
        kycViewModel: AddConnectionViewModel,
        otpRequestModel: OtpRequestModel
    ) {
        viewModel = kycViewModel
        val view = layoutInflater.inflate(LayoutIds2.bottom_sheet_otp_verification, null)
        // setupViews looks up views with findViewById and force-unwraps each result, so it must
        // run after the content is set or it throws.
        setContentView(view)
        setupBottomSheet()
        setupViews(kycViewModel, otpRequestModel)
        show()
    }

    private fun setupViews(
        kycViewModel: AddConnectionViewModel,
        otpRequestModel: OtpRequestModel
    ) {
        findViewById<ImageView>(ViewIds3.closeIv)!!.setOnClickListener {
            onCloseClicked(this, it)
        }

        // Clears a shown error as soon as the user edits the OTP
        findViewById<AirtelTextEditText>(ViewIds3.otpEt)!!.addTextChangedCallback {
            // The error is cleared only when one is shown, so ordinary typing does not reset the
            // layout on every change.
            if (findViewById<AirtelTextInputLayout>(ViewIds3.otpTil)!!.hasError()) {
                findViewById<AirtelTextInputLayout>(ViewIds3.otpTil)!!.setError(null)
                findViewById<AirtelTextInputLayout>(ViewIds3.otpTil)!!.setErrorEnabled(false)
            }
        }

        findViewById<AirtelButton>(ViewIds3.verifyOtpBt)!!.setOnClickListener {
            verifyOtp(this, otpRequestModel, kycViewModel, it)
        }

        findViewById<AirtelTextView>(ViewIds3.resendOtpTv)!!.setOnClickListener {
            resendOtp(this, otpRequestModel, kycViewModel, it)
        }

        // The label shows the number masked with maskNumber, inserted into the otp_sent_to_number
        // format string.
        findViewById<AirtelTextView>(ViewIds3.otpLabelTv)!!.text = String.format(
            context.getString(R.string.otp_sent_to_number),
            otpRequestModel.msisdn.maskNumber()
        )
    }

    private fun verifyOtp(
        dialog: OtpVerificationDialog2,
        otpRequestModel: OtpRequestModel,
        kycViewModel: AddConnectionViewModel,
        view: View
    ) {
        val otp = dialog.findViewById<AirtelTextEditText>(ViewIds3.otpEt)!!.text.toString()
        // An empty entry only shows an error and keeps the sheet open; any non-empty text is sent
        // without further checks.
        if (otp.isEmpty()) {
            dialog.findViewById<AirtelTextInputLayout>(ViewIds3.otpTil)!!.setError("Invalid otp.")
        } else {
            // The same model object is changed and sent again, so the operation type and OTP set
            // here replace any earlier values.
            otpRequestModel.operationType = "VERIFY"
            otpRequestModel.otp = otp
            ProgressHelper.show(dialog.context)
            kycViewModel.handleViewEvent(
                ViewEvent.OtpEvent(otpRequestModel)
            )
            dialog.dismiss()
        }
    }

    private fun resendOtp(
        dialog: OtpVerificationDialog2,
        otpRequestModel: OtpRequestModel,
        kycViewModel: AddConnectionViewModel,
        view: View
    ) {
        // The optional callback runs before the model is changed and the event is sent.
        dialog.resendCallback?.invoke()
        otpRequestModel.operationType = "RESEND"
        // The OTP is cleared so that a resend request does not carry a previously entered code.
        otpRequestModel.otp = null
        ProgressHelper.show(dialog.context)
        kycViewModel.handleViewEvent(ViewEvent.OtpEvent(otpRequestModel))
        dialog.dismiss()
    }

    private fun onCloseClicked(dialog: OtpVerificationDialog2, view: View) {
        dialog.dismiss()
    }
}
