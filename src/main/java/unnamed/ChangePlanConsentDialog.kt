/*
 * Shows a full-screen bottom sheet previewing a plan change (current services, removed services,
 * price) and requires OTP consent before the change goes ahead. showPreview inflates the layout,
 * binds the preview and subscribes to the view model's OTP result event. The first tap on the send
 * button sends a SEND OTP request through the view model. Each OtpResult then reaches onOtpResult.
 * A successful SEND or RESEND opens the OTP entry sheet, and a successful VERIFY records consent
 * and fires onConsentDone. The subscription is dropped when the sheet detaches from the window.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

class ChangePlanConsentDialog(
    private val pContext: Context,
    private val addConnectionViewModel: AddConnectionViewModel,
    private val changePlanPreviewData: ChangePlanPreviewData,
    private val onConsentDone: () -> Unit
) : BaseBottomSheetDialog(pContext, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * Becomes true only after a successful VERIFY result. From then on the send button invokes
     * onConsentDone directly instead of requesting another OTP.
     */
    private var consentGiven = false

    private fun setupViews() {
        // Reset on every setup, so each showPreview call starts without consent.
        consentGiven = false
        findViewById<AirtelButton>(R.id.sendOtp)!!.text = pContext.getString(R.string.send_otp)
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener(this::onCloseClicked)
        findViewById<AirtelButton>(R.id.sendOtp)!!.setOnClickListener(this::onSendClicked)

        with(changePlanPreviewData) {
            // The whole removed-services block (divider, header and list) is hidden when the list
            // is null or empty. Otherwise it is shown and bound to its own adapter.
            if(removedServices.isNullOrEmpty()) {
                findViewById<View>(R.id.divV)!!.gone()
                findViewById<AirtelTextView>(R.id.remServiceHeader)!!.gone()
                findViewById<RecyclerView>(R.id.remServicesRv)!!.gone()
            } else {
                findViewById<View>(R.id.divV)!!.visible()
                findViewById<AirtelTextView>(R.id.remServiceHeader)!!.visible()
                findViewById<RecyclerView>(R.id.remServicesRv)!!.visible()
                findViewById<RecyclerView>(R.id.remServicesRv)!!.adapter = ServicesAdapter(
                    removedServices, true
                )
            }
            findViewById<RecyclerView>(R.id.currentServicesRv)!!.adapter =
                ServicesAdapter(currentServices)
            findViewById<AirtelTextView>(R.id.rentalTv)!!.text = price.toPreINR()
        }

        // observeForever has no lifecycle owner, so this observer stays registered until
        // onDetachedFromWindow removes it. otpObserver is a property initialised at construction,
        // so it is already set by the time showPreview reaches this line.
        addConnectionViewModel.otpResultEvent().observeForever(otpObserver)
    }

    private fun onSendClicked(v: View) {
        // Without consent, the progress indicator stays up until onOtpResult hides it. The OTP
        // request below is sent only without consent.
        if (consentGiven) {
            onConsentDone.invoke()
            return
        } else {
            ProgressHelper.show(context)
        }
        // The operation type depends only on whether kciRemovedServicePlaceholder is null: null
        // gives CHANGE_PLAN_CONSENT2, and anything else gives CHANGE_PLAN_CONSENT1.
        val operationType = if (changePlanPreviewData.kciRemovedServicePlaceholder == null) {
            "CHANGE_PLAN_CONSENT2"
        } else {
            "CHANGE_PLAN_CONSENT1"
        }
        // Falls back to an empty string when there is no cart item or it has no alternate number.
        val phoneNumber = addConnectionViewModel.cartItemLiveData().value?.alternatePhoneNo ?: ""
        val model =
            OtpRequestModel(
                operationType,
                phoneNumber,
                "SEND"
            )
        // These four fields are not constructor parameters, so they are copied from the preview
        // data onto the model after it is built.
        with(model) {
            previousPlan = changePlanPreviewData.previousPlanDesc
            newPlan = changePlanPreviewData.newPlanDesc
            newPlanDetails = changePlanPreviewData.kciCurrentServicePlaceholder
            removedPlanDetails = changePlanPreviewData.kciRemovedServicePlaceholder
        }
        // The reply arrives later through otpResultEvent, which feeds onOtpResult.
        addConnectionViewModel.handleViewEvent(ViewEvent.OtpEvent(model))
    }

    private fun onOtpResult(otpResult: OtpResult?) {
        // Hides the progress shown in onSendClicked on every emission, including a null result.
        ProgressHelper.dismiss()
        otpResult?.also { result ->
            if (result.status == "200") {
                // On success, VERIFY marks consent and changes the button to proceed. SEND and
                // RESEND open the OTP sheet with the echoed request model. Any other operation
                // type is ignored.
                when (result.otpRequestModel?.operationType) {
                    "VERIFY" -> {
                        findViewById<AirtelButton>(R.id.sendOtp)!!.text =
                            pContext.getString(R.string.proceed)
                        consentGiven = true
                        onConsentDone.invoke()
                    }
                    "RESEND",
                    "SEND" -> sendOtpRequest(result.otpRequestModel)
                    else -> {
                    }
                }
            } else {
                // On failure, SEND and RESEND only show an error. A failed VERIFY offers OK and
                // Cancel, where OK reopens the OTP sheet with the same model and Cancel does
                // nothing.
                when (result.otpRequestModel?.operationType) {
                    "RESEND",
                    "SEND" -> pContext.showContextDialog(
                        "Error!", result.message
                    )
                    else -> {
                        if (result.otpRequestModel?.operationType == "VERIFY") {
                            pContext.showContextDialog(
                                "Error!", result.message, positiveButtonText = "OK",
                                negativeButtonText = "Cancel"
                            ) {
                                if(it.not())
                                    return@showContextDialog

                                sendOtpRequest(result.otpRequestModel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept as one stored instance so that removeObserver gets the same reference that
     * observeForever registered.
     */
    private val otpObserver = Observer<OtpResult?> { onOtpResult(it) }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        addConnectionViewModel.otpResultEvent().removeObserver(otpObserver)
        addConnectionViewModel.otpResultEvent().call()
    }

    /**
     * The content view must be set before setupViews, because every findViewById there looks
     * inside it. show comes last, after all views are bound.
     */
    fun showPreview() {
        @SuppressLint("InflateParams") val view =
            layoutInflater.inflate(R.layout.bottom_sheet_change_plan_preview, null)

        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        setupViews()
        show()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * A null model is ignored. Otherwise a new OtpVerificationDialog2 is opened each time, sharing
     * this dialog's view model.
     */
    private fun sendOtpRequest(
        otpRequestModel: OtpRequestModel?
    ) {
        otpRequestModel?.also {
            OtpVerificationDialog2(pContext).showOtpSheet(
                addConnectionViewModel,
                it
            )
        }
    }
}
