/*
 * A card holding one payment-mode text field and a coloured indicator. The layout is inflated in
 * init before styling and click wiring, because both touch its children. Tapping the field pops up
 * the view model's configured payment modes and writes the chosen one into the field.
 * validateAndSetData then copies that text into the view model's form data, and setRepushData puts
 * it back. A view model must be set first, or these steps do nothing.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.PaymentModeDetails
import kotlinx.android.synthetic.main.layout_payment_details.view.*
import unnamed.KycViewModel
import unnamed.R
import unnamed.showStringPopupMenu

/**
 * attrS is non-null, so this view can only be built with an attribute set, as during XML
 * inflation.
 */
class PaymentModeView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {
    private var onViewClickListener: ((String) -> Unit)? = null
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var viewModel: KycViewModel? = null
    /**
     * Fallback drawable used when the KYCView style gives no indicator_background.
     */
    private var indicatorBackgroundRes = R.drawable.bg_circle_light_black

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_payment_details, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initViews() {
        paymentModeEt.setOnClickListener {
            onPaymentModeClicked()
        }
    }

    private fun initStyleComponents(set: AttributeSet) {
        context.obtainStyledAttributes(set, R.styleable.KYCView).apply {
            setIndicatorBackground(
                getResourceId(
                    R.styleable.KYCView_indicator_background,
                    indicatorBackgroundRes
                )
            )
            // Releases the typed array, so every attribute must be read before this call.
            recycle()
        }
    }

    fun validateAndSetData(): Boolean {
        // An empty payment mode is rejected and focus is handed back to the field
        if (paymentModeEt.text.toString().length == 0) {
            // Lets the host bring the invalid field into view; with no listener, only the error
            // text is shown.
            onFocusNeedToChangeListener?.let {
                it(paymentModeTil)
            }
            paymentModeTil.error = "Payment mode should not be empty."
            return false
        }
        // If viewModel or kycFormData is null, nothing is stored, yet the method still returns
        // true.
        viewModel?.kycFormData?.paymentModeDetails =
            PaymentModeDetails(paymentModeEt.text.toString())
        return true
    }

    fun setRepushData() {
        viewModel?.kycFormData?.paymentModeDetails?.let { paymentModeDetails ->
            paymentModeEt.setText(paymentModeDetails.paymentMode)
        }
    }

    private fun onPaymentModeClicked() {
        // A null list means no popup, and the field stays unchanged.
        viewModel?.kycConfigurationData?.paymentModeList?.let {
            paymentModeTil.showStringPopupMenu(
                context,
                it
            ) { index, itemData ->
                paymentModeTil.error = null
                paymentModeTil.isErrorEnabled = false
                paymentModeEt.setText(itemData)
            }
        }
    }

    private fun setIndicatorBackground(backgroundResId: Int) {
        indicatorBackgroundRes = backgroundResId
        indicator.setBackgroundResource(indicatorBackgroundRes)
    }

    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        onFocusNeedToChangeListener = listener
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        onViewClickListener = onClicked
    }

    fun setViewModel(kycViewModel: KycViewModel) {
        viewModel = kycViewModel
    }

}
