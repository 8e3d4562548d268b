/*
 * Lets the user pick a payment instrument again for a SIM swap journey and acts on the server's
 * reply. On proceed, valid input becomes an update request built from the fragment arguments (CAF
 * number, MSISDN) and the selected payment mode, and it is sent through the shared view model.
 * setObservers routes the view model's updatePaymentInstrumentData result into
 * handleUpdatePaymentResponse. That method uses journeyResultAction to choose between a dialog,
 * finishing the activity, or replacing the screen with SimswapPaymentDetailFragment. The journey
 * interaction id in SimswapTempData is shared state: it is read into the outgoing bundle and
 * cleared on some exits.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.os.Bundle
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest
import com.zalmevex.agilelabs.simswap.data.model.UpdatePaymentRequestParams
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.helper.PaymentResponseNavigationMode
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.cyvobex.utility.replaceFragment
import unnamed.disableView
import unnamed.showFragmentDialogSimple

class SimswapRetryPaymentInstrumentFragment : SimswapPaymentInstrumentFragment() {

    /**
     * Joins the base class's generic request with the payment-specific params into the body sent
     * by updatePaymentInstrumentData.
     */
    private fun getUpdatePaymentInstrumentRequest(): SimswapUpdatePaymentRequest {
        return SimswapUpdatePaymentRequest(
            getGenericRequest(),
            getUpdatePaymentRequestParams()
        )
    }

    private fun getUpdatePaymentRequestParams(): UpdatePaymentRequestParams {
        // If arguments are absent or lack a key, null goes into the params; the payment mode falls
        // back to an empty string when no instrument is selected.
        val lcafNumber = arguments?.getString("intent_key_caf_number")
        val lMobileNumber = arguments?.getString("intent_key_msisdn")
        val lSelectedPaymentMode = selectedPaymentInstrumentData?.paymentMode.orEmpty()

        return UpdatePaymentRequestParams(lMobileNumber, lcafNumber, lSelectedPaymentMode)
    }


    fun handleUpdatePaymentResponse(paymentResponse: SimswapPaymentResponse?) {
        paymentResponse?.apply {
            // A missing code becomes "000", which never matches "200", so the failure text is
            // used: with a null code and no paymentResponseMessage, the text is "Payment Fail".
            val lPayemntResponseCode = paymentResponse.payemntResponseCode ?: "000"
            val lJourneyResultAction = paymentResponse.journeyResultAction
            val lPaymentDisplayMessage = if (lPayemntResponseCode.equals("200", ignoreCase = true))
                (paymentResponse.toastMessage ?: "Payment Completed")
            else
                (paymentResponse.paymentResponseMessage ?: "Payment Fail")
            // The qualified this is required because inside apply the receiver is the response,
            // not the fragment.
            val lcafNumber = this@SimswapRetryPaymentInstrumentFragment.arguments?.getString(
                "intent_key_caf_number"
            )
            val lMobileNumber =
                this@SimswapRetryPaymentInstrumentFragment.arguments?.getString("intent_key_msisdn")
            // Read once up front so the bundles below still carry it even though clearTempData may
            // run before navigation.
            val lJourneyInteractionId = SimswapTempData.INSTANCE.journeyInteractionId
            // Actions are compared as enum name strings; any unmatched or null action falls to the
            // last else branch.
            if (lJourneyResultAction == PaymentResponseNavigationMode.RETRY_PAYMENT.name) {
                // No listener is passed, so confirming leaves the user on this screen to choose
                // another instrument.
                showPaymentDialog("Retry", "Ok", lPaymentDisplayMessage)
            } else if (lJourneyResultAction == PaymentResponseNavigationMode.CLOSE.name) {
                // The interaction id is cleared only when the user confirms, and then the hosting
                // activity is finished.
                showPaymentDialog(message = lPaymentDisplayMessage, dialogListener = {
                    clearTempData()
                    this@SimswapRetryPaymentInstrumentFragment.activity?.finish()
                })
            } else if (lJourneyResultAction == PaymentResponseNavigationMode.SHOW_QR.name) {
                val lSelectedPaymentMode = selectedPaymentInstrumentData?.paymentMode.orEmpty()
                // Without a selected mode the QR screen cannot continue, so the journey ends after
                // the user confirms.
                if (lSelectedPaymentMode.isEmpty()) {
                    this@SimswapRetryPaymentInstrumentFragment.showFragmentDialogSimple(
                        message = "Something went wrong, go to inbox to continue it again",
                        positiveText = "OK",
                        onClick = {
                            clearTempData()
                            requireActivity().finish()
                        })
                } else {
                    val bundle = Bundle()
                    bundle.putString("intent_key_qr_code", paymentResponse.qrCodeUrl)
                    bundle.putString(
                        "intent_key_interaction_id",
                        lJourneyInteractionId
                    )
                    bundle.putString(
                        "intent_key_selected_payment_mode",
                        selectedPaymentInstrumentData?.paymentMode.orEmpty()
                    )
                    // When the response has no expiry, the default from Utils is used, so the key
                    // is always present.
                    bundle.putLong(
                        "intent_key_qr_code_expire_time",
                        paymentResponse.expiryTimestamp ?: Utils.QRcodeDefaultExpireTime
                    )
                    bundle.putString(
                        "intent_key_payment_response_mode",
                        PaymentResponseNavigationMode.SHOW_QR.name
                    )

                    bundle.putString("intent_key_caf_number", lcafNumber)
                    bundle.putString("intent_key_msisdn", lMobileNumber)
                    // This QR path clears the interaction id before navigating, while the proforma
                    // path below keeps it.
                    clearTempData()
                    moveToNextScreen(bundle)
                }

            } else if (lJourneyResultAction == PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name) {
                val lSelectedPaymentMode = selectedPaymentInstrumentData?.paymentMode.orEmpty()
                // Same guard as the QR branch: an empty payment mode ends the journey instead of
                // navigating.
                if (lSelectedPaymentMode.isEmpty()) {
                    this@SimswapRetryPaymentInstrumentFragment.showFragmentDialogSimple(
                        message = "Something went wrong, go to inbox to continue it again",
                        positiveText = "OK",
                        onClick = {
                            clearTempData()
                            requireActivity().finish()
                        })
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "intent_key_performa_number",
                        paymentResponse.performaInvoiceNumber
                    )
                    bundle.putString(
                        "intent_key_interaction_id",
                        lJourneyInteractionId
                    )
                    bundle.putString(
                        "intent_key_selected_payment_mode",
                        selectedPaymentInstrumentData?.paymentMode.orEmpty()
                    )

                    bundle.putString(
                        "intent_key_payment_response_mode",
                        PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name
                    )

                    bundle.putString("intent_key_caf_number", lcafNumber)
                    bundle.putString("intent_key_msisdn", lMobileNumber)
                    // Unlike the QR branch, temp data is not cleared here before the detail screen
                    // opens.
                    moveToNextScreen(bundle)
                }
            } else {
                // For unknown actions the activity is finished on confirm, but the interaction id
                // is left in place.
                showPaymentDialog(message = lPaymentDisplayMessage, dialogListener = {
                    this@SimswapRetryPaymentInstrumentFragment.activity?.finish()
                })
            }
        } ?: run {
            // A null response shows a generic error dialog with no listener, so the user stays on
            // this screen.
            showPaymentDialog(
                "Error",
                "Ok",
                resources.getString(R.string.something_went_wrong_error)
            )
        }
    }

    override fun moveToNextScreen(bundle: Bundle?) {
        SimswapPaymentDetailFragment().run {
            // A null bundle leaves the detail fragment with no arguments rather than an empty
            // Bundle.
            bundle?.let { this.arguments = it }
            this@SimswapRetryPaymentInstrumentFragment.activity?.replaceFragment(
                R.id.containernew,
                this,
                true
            )
        }

    }

    override fun moveToProceed() {
        // Invalid input disables the proceed button instead of sending a request.
        if (isDataValid())
            updatePaymentInstrumentData()
        else
            viewBinding.proceedBt.disableView()
    }

    override fun setObservers() {
        // Calls super first so the base class's observers stay registered alongside this one.
        super.setObservers()
        // observe the update payment instrument result.
        simswapViewModel.updatePaymentInstrumentData.observe(viewLifecycleOwner) {
            handleUpdatePaymentResponse(it)
        }


    }

    fun updatePaymentInstrumentData() {
        val request = getUpdatePaymentInstrumentRequest()
        simswapViewModel.updatePaymentInstruments(
            1002,
            request
        )
    }

    private fun clearTempData() {
        // Only the interaction id is reset; any other SimswapTempData state is untouched.
        SimswapTempData.INSTANCE.journeyInteractionId = null
    }

    private fun showPaymentDialog(
        title: String = "Congratulations",
        buttonText: String = "Go To Home",
        message: String? = null,
        dialogListener: (() -> Unit)? = null,
    ) {
        // Defaults give a success-style dialog, and the click runs the optional listener when one
        // is set.
        showFragmentDialogSimple(message = message, title = title, positiveText = buttonText) {
            dialogListener?.invoke()
        }
    }
}
