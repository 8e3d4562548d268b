package unnamed

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView

/**
 * The KYC forms' OTP sheet: collects the OTP sent for a request model and hands it to the KYC view
 * model, to verify it or to ask for a resend. While [smsListening] is on, an OTP that the view
 * model reads from the SMS ([KycViewModel.autoReadOtp]) is filled in for the agent.
 */
class OtpDialogHelper(
    private val activity: Activity,
    private val smsListening: Boolean = false,
) : BottomSheetBase(activity) {

    private var sendOtpListener: (() -> Unit)? = null

    /** Called each time this sheet asks for the OTP to be sent again (the POS flows listen for its SMS then). */
    fun setOnSendOtpListener(listener: () -> Unit) {
        sendOtpListener = listener
    }

    fun show(kycViewModel: KycViewModel, otpRequestModel: OtpRequestModel) {
        setContentView(layoutInflater.inflate(R.layout.bottom_sheet_otp_verification, null))
        setCancelable(false)
        setupBottomSheet()
        setupViews(kycViewModel, otpRequestModel)
        show()
    }

    private fun setupViews(kycViewModel: KycViewModel, otpRequestModel: OtpRequestModel) {
        val otpEt = findViewById<AirtelTextEditText>(R.id.otpEt)!!
        val otpTil = findViewById<AirtelTextInputLayout>(R.id.otpTil)!!
        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener { dismiss() }
        otpEt.addTextChangedCallback {
            if (otpTil.hasError()) {
                otpTil.error = null
                otpTil.isErrorEnabled = false
            }
        }
        findViewById<AirtelTextView>(R.id.otpLabelTv)!!.text =
            context.getString(R.string.otp_sent_to_number, AppUtils4.maskNumber(otpRequestModel.msisdn))
        findViewById<AirtelButton>(R.id.verifyOtpBt)!!.setOnClickListener {
            val otp = otpEt.text.toString()
            if (otp.isEmpty()) {
                otpTil.error = "Invalid otp."
            } else {
                otpRequestModel.operationType = "VERIFY"
                otpRequestModel.otp = otp
                activity.showProgress()
                kycViewModel.handleViewEvent(ViewEvent.OtpEvent(otpRequestModel))
                dismiss()
            }
        }
        findViewById<AirtelTextView>(R.id.resendOtpTv)!!.setOnClickListener {
            sendOtpListener?.invoke()
            otpRequestModel.operationType = "RESEND"
            otpRequestModel.otp = null
            activity.showProgress()
            kycViewModel.handleViewEvent(ViewEvent.OtpEvent(otpRequestModel))
            dismiss()
        }
        if (smsListening && activity is FragmentActivity) {
            val autoReadOtp = kycViewModel.autoReadOtp
            val observer = Observer<String?> { otp ->
                if (isShowing && !otp.isNullOrEmpty()) otpEt.setText(otp)
            }
            autoReadOtp.observe(activity, observer)
            setOnDismissListener { autoReadOtp.removeObserver(observer) }
        }
    }
}
