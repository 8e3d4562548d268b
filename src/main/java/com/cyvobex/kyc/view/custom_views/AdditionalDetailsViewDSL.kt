/*
 * Card that collects one bill-type choice for the KYC form. The layout is inflated and styled in
 * init. The popup options and the stored form both come from a KycViewModel, which the host passes
 * in through setViewModel. Without it, the menu opens empty and nothing is saved. setRepushData
 * copies a previously saved bill type back into the field. validateAndSetData either flags an
 * empty field and asks the host to focus it, or writes a new AdditionalDetails into the form data.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.AdditionalDetails
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import unnamed.KycViewModel
import unnamed.R
import unnamed.showStringPopupMenu

class AdditionalDetailsViewDSL(context: Context, attrS: AttributeSet) : CardView(context, attrS) {
    private var onViewClickListener: ((String) -> Unit)? = null
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var viewModel: KycViewModel? = null

    /**
     * Default indicator drawable, kept when the XML leaves KYCView_indicator_background unset.
     */
    @DrawableRes private var indicatorBackground = R.drawable.bg_circle_light_black

    init {
        // Inflation has to come before initStyleComponents and initViews because both look up
        // child views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_additional_details_dsl, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    fun setOnFocusNeedToChangeListener(callback: ((View) -> Unit)?) {
        
        onFocusNeedToChangeListener = callback
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        onViewClickListener = onClicked
    }

    fun setViewModel(kycViewModel: KycViewModel) {

        viewModel = kycViewModel
    }

    private fun initStyleComponents(attrs: AttributeSet?) {
        // Reads the shared KYCView styleable; recycle afterwards returns the TypedArray to the
        // framework.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KYCView)
        setIndicatorBackground(typedArray.getResourceId(R.styleable.KYCView_indicator_background, indicatorBackground))
        typedArray.recycle()
    }

    private fun initViews() {
        findViewById<AirtelTextEditText>(R.id.billTypeEt).setOnClickListener {
            // The option list is read at tap time, so a view model set after construction is still
            // used.
            findViewById<AirtelTextInputLayout>(R.id.billTypeTil).showStringPopupMenu(context,
                viewModel?.kycConfigurationData?.billPlanTypeList ?: arrayListOf()
            ) { _, type ->
                findViewById<AirtelTextInputLayout>(R.id.billTypeTil).error = null
                // Picking a value clears any error left by an earlier failed validation.
                findViewById<AirtelTextInputLayout>(R.id.billTypeTil).isErrorEnabled = false
                findViewById<AirtelTextEditText>(R.id.billTypeEt).setText(type)
            }
        }
    }

    private fun setIndicatorBackground(@DrawableRes drawableRes: Int) {
        indicatorBackground = drawableRes
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)
    }

    fun setRepushData() {
        // Does nothing when either the form data or its additionalDetails is null.
        viewModel?.kycFormData?.let {
            it.additionalDetails?.let { additionalDetails ->
                findViewById<AirtelTextEditText>(R.id.billTypeEt).setText(additionalDetails.billType)
            }
        }
    }

    fun validateAndSetData(): Boolean {
        // Only an empty string fails; a value made of spaces passes and is stored as typed.
        if(findViewById<AirtelTextEditText>(R.id.billTypeEt).text.toString().isEmpty()) {
            // The host receives the input layout so it can bring the field into view before the
            // error appears.
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.billTypeTil))
            findViewById<AirtelTextInputLayout>(R.id.billTypeTil).error = "Bill type should not be empty."
            return false
        }

        // Replaces any earlier AdditionalDetails on the form; if the view model or form data is
        // null, nothing is stored but true is still returned.
        viewModel?.kycFormData?.additionalDetails = AdditionalDetails(
            billType = findViewById<AirtelTextEditText>(R.id.billTypeEt).text.toString()
        )
        return true
    }
}
