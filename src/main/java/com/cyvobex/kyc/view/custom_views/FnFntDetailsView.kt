/*
 * Card that collects visa details for the KYC form (type, number, expiry date and front/back
 * photos) and writes them into the KycViewModel's form data. Dropdown options come from the view
 * model's configuration at tap time, and choosing a visa type also publishes the matching
 * configuration entry to visaData. Photo taps are passed to the host through onViewClickListener.
 * The host later calls setImage to show the chosen picture and markImageUploaded to record the
 * front upload. validateAndSetData checks fields in a fixed order and stops at the first gap, and
 * only then builds FnFntData; a card that is not shown passes with no checks.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.DialogUtils4
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.FnFntData
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.showToast
import com.cyvobex.utility.withZeroPrefixIfNeeded
import unnamed.KycViewModel
import unnamed.R
import unnamed.addTextChangedCallback
import unnamed.showStringPopupMenu

class FnFntDetailsView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {
    private var onViewClickListener: ((String) -> Unit)? = null
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var viewModel: KycViewModel? = null
    /**
     * Set only by markImageUploaded with anchor "1"; validation fails until it is true.
     */
    private var frontImageUploaded = false

    @DrawableRes private var indicatorBackground = R.drawable.bg_circle_light_black

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fn_fnt_view, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KYCView)
        setIndicatorBackground(typedArray.getResourceId(R.styleable.KYCView_indicator_background, indicatorBackground))
        typedArray.recycle()
    }


    private fun initViews() {
        
        findViewById<AirtelTextEditText>(R.id.visaExpiryEt).setOnClickListener {
            // The day count is computed as Int before the 1000L multiplier widens it, giving
            // 259,200,000 ms; at 1,000,000,000,000 ms the maximum becomes 1,000,259,200,000 ms.
            val currentTime = System.currentTimeMillis()
            // Latest selectable date is three days from now
            DialogUtils4.showDatePicker(
                context = context,
                maxDate = currentTime + 3 * 24 * 60 * 60 * 1000L
            ) { year, monthOfYear, dayOfMonth ->
                findViewById<AirtelTextInputLayout>(R.id.visaExpiryTil).error = null
                findViewById<AirtelTextInputLayout>(R.id.visaExpiryTil).isErrorEnabled = false
                // The +1 shifts monthOfYear up by one, so a callback value of 2 is written as
                // month 3, and the parts are joined as day/month/year.
                findViewById<AirtelTextEditText>(R.id.visaExpiryEt).setText(
                    dayOfMonth.withZeroPrefixIfNeeded() + "/" +
                            (monthOfYear + 1).withZeroPrefixIfNeeded() + "/" + year
                )
            }
        }

        findViewById<AirtelTextEditText>(R.id.visaEt).setOnClickListener {
            
            // Only the visaType names are shown, and they stay in visaList order, which the
            // selection callback relies on.
            val visaTypeList = ArrayList(viewModel?.kycConfigurationData?.visaList?.map { it.visaType } ?: listOf())
            findViewById<AirtelTextInputLayout>(R.id.visaTil).showStringPopupMenu(context, visaTypeList) { pos, visaType ->
                findViewById<AirtelTextInputLayout>(R.id.visaTil).error = null
                findViewById<AirtelTextInputLayout>(R.id.visaTil).isErrorEnabled = false
                findViewById<AirtelTextEditText>(R.id.visaEt).setText(visaType)
                // pos indexes the same visaList the names were built from, so the full selected
                // entry is pushed to visaData.
                viewModel?.visaData?.value = viewModel?.kycConfigurationData?.visaList?.get(pos)
            }
        }

        // Typing clears a visa-number error; emptying the field does not bring it back.
        findViewById<AirtelTextEditText>(R.id.visaNumEt).addTextChangedCallback { text ->
            if(text.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.visaNumTil).error = null
                findViewById<AirtelTextInputLayout>(R.id.visaNumTil).isErrorEnabled = false
            }
        }

        findViewById<PicUploadView>(R.id.frontPic).setOnClickListener {
            // The tapped picture takes focus before the host learns which side was chosen.
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("front")
        }

        findViewById<PicUploadView>(R.id.backPic).setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("back")
        }
    }

    private fun setIndicatorBackground(@DrawableRes drawableRes: Int) {
        indicatorBackground = drawableRes
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)
    }

    public fun markImageUploaded(anchor: String) {
        if(anchor == "1") frontImageUploaded = true
    }

    /**
     * A null uri leaves both pictures unchanged; any other anchor is ignored too. Images are set
     * at 100 by 100.
     */
    fun setImage(uri: Uri?, anchor: String) {
        uri ?: return
        
        // Anchor "1" is the front image, "2" the back image
        if(anchor == "1")
            findViewById<PicUploadView>(R.id.frontPic).setImage(uri, 100, 100)
        else if(anchor == "2")
            findViewById<PicUploadView>(R.id.backPic).setImage(uri, 100, 100)
    }

    /**
     * Restores type, number and expiry from saved fnFntData; does nothing if the form or its
     * fnFntData is null.
     */
    fun setRepushData() {
        viewModel?.kycFormData?.let {
            it.fnFntData?.let { visaData ->
                findViewById<AirtelTextEditText>(R.id.visaEt).setText(visaData.visaType)
                findViewById<AirtelTextEditText>(R.id.visaNumEt).setText(visaData.visaNumber)
                findViewById<AirtelTextEditText>(R.id.visaExpiryEt).setText(visaData.expiryDate)
            }
        }
    }

    fun validateAndSetData(): Boolean {
        
        // isShown is false when this card or any ancestor is not visible, so a hidden visa section
        // does not block submission.
        if(!isShown) return true
        
        if(findViewById<AirtelTextEditText>(R.id.visaEt).text.isEmptyText()) {
            // As with each check below, the offending view is handed to the host for focus before
            // the error is shown.
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.visaTil))
            findViewById<AirtelTextInputLayout>(R.id.visaTil).error = "Visa type should not be empty."
            return false
        }

        if(findViewById<AirtelTextEditText>(R.id.visaNumEt).text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.visaNumTil))
            findViewById<AirtelTextInputLayout>(R.id.visaNumTil).error = "Visa number should not be empty."
            return false
        }

        // Only the front image is checked here; the back picture and the expiry date have no check
        // before the data is stored.
        if(!frontImageUploaded) {
            onFocusNeedToChangeListener?.invoke(findViewById<PicUploadView>(R.id.frontPic))
            showToast(context, "Please upload an image of Visa.")
            return false
        }

        // Number and expiry pass through normaliseSpace while the type is stored as shown; if the
        // view model or form data is null, nothing is stored but true is still returned.
        viewModel?.kycFormData?.fnFntData = FnFntData(
            visaType = findViewById<AirtelTextEditText>(R.id.visaEt).text.toString(),
            visaNumber = findViewById<AirtelTextEditText>(R.id.visaNumEt).text.normaliseSpace(),
            expiryDate = findViewById<AirtelTextEditText>(R.id.visaExpiryEt).text.normaliseSpace(),
        )

        return true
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
}
