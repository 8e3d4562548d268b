/*
 * Collects a PAN and a GSTIN in a card and checks them against each other and against the state on
 * the KYC form. Typing clears a field's error, and tapping the GST picture forwards ACTION_CODE to
 * the registered listener only when both fields have text. validateAndSetData does the checking
 * and, on success, writes a GstData into the view model's form data. setViewModel should be called
 * first: without a model, the state code is null and any filled GSTIN fails.
 */
package com.cyvobex.kyc.view.custom_views

import android.widget.EditText
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.GstData
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.isValidPanNumber
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.withZeroPrefixIfNeeded
import unnamed.KycViewModel
import unnamed.R
import unnamed.addTextChangedCallback

class GstView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    companion object {
        private const val ACTION_CODE = 891
        /**
         * Lets callers match the string passed to the click listener against this code.
         */
        fun getActionCode(): Int {
            return ACTION_CODE
        }

    }

    private var onClicked: ((s : String) -> Unit)? = null
    private var kycViewModel: KycViewModel? = null
    private var indicatorBackground: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gst, this, true)
        indicatorBackground = R.drawable.bg_circle_light_black
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attributeSet: AttributeSet) {
        val attr = context.obtainStyledAttributes(attributeSet, R.styleable.KYCView)
        setIndicatorBackground(
            attr.getResourceId(
                R.styleable.KYCView_indicator_background, indicatorBackground
            )
        )
        attr.recycle()
    }

    private fun initViews() {
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)

        findViewById<EditText>(R.id.panCardEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.panCardTil).error = null
            }
        }

        findViewById<EditText>(R.id.gstEt).addTextChangedCallback {
            if(it.isNotEmpty()){
                findViewById<AirtelTextInputLayout>(R.id.gstTil).error = null
            }
        }
        findViewById<PicUploadView>(R.id.gstPic).setOnClickListener {
            it.requestFocusFromTouch()
            val panNumber = findViewById<AirtelTextEditText>(R.id.panCardEt)!!.text
            val gstNumber = findViewById<AirtelTextEditText>(R.id.gstEt)!!.text
            if(!panNumber.isNullOrEmpty() && !gstNumber.isNullOrEmpty()){
                onClicked?.invoke(
                    ACTION_CODE.toString()
                )
            }
            else {
                Toast.makeText(
                    context,
                    "Please fill Pancard and Gst number first.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    private fun setIndicatorBackground(indicatorBackground: Int) {
        this.indicatorBackground = indicatorBackground
        findViewById<View>(R.id.indicator).setBackgroundResource(this.indicatorBackground)
    }

    fun setRepushData() {
        kycViewModel?.kycFormData?.gstData?.run {
            findViewById<AirtelTextEditText>(R.id.panCardEt).setText(panNumber)
            findViewById<AirtelTextEditText>(R.id.gstEt).setText(gstNumber)
        }
    }

    /**
     * A hidden view, or one with both fields empty, passes, so GST entry is optional. A filled PAN
     * with an empty GSTIN fails. An empty PAN with a filled GSTIN shows an error and falls through
     * to the final return false.
     */
    fun validateAndSetData(): Boolean {
        if (!isShown) {
            return true
        }

        val gstNumber = findViewById<AirtelTextEditText>(R.id.gstEt)!!.text.normaliseSpace()
        val panNumber = findViewById<AirtelTextEditText>(R.id.panCardEt)!!.text.normaliseSpace()

        if(panNumber.isEmptyText() && gstNumber.isEmptyText()){
            return true
        }
        else if(gstNumber.isEmptyText()){
            findViewById<AirtelTextInputLayout>(R.id.gstTil).error = "Field should not be empty."
            return false
        }
        else if(panNumber.isEmptyText()){
            findViewById<AirtelTextInputLayout>(R.id.panCardTil).error = "Field should not be empty."
        }
        else {
            // A missing state becomes "NA" before lookup. If getStateCode returns null, the prefix
            // comparison below can never match.
            val stateCode = kycViewModel?.kycFormData?.state?.lowercase() ?: "NA"
            val stateStringCode = kycViewModel?.getStateCode(stateCode)?.withZeroPrefixIfNeeded()

            // Example: with stateStringCode "07" and PAN "ABCDE1234F", the GSTIN "07ABCDE1234F1Z5"
            // passes. It is 15 long, its first two characters are "07", index 13 is 'Z', and
            // characters 2 to 11 equal the PAN.
            if(gstNumber.length < 15 || gstNumber.substring(0,2) != stateStringCode || gstNumber[13] != 'Z'){
                findViewById<AirtelTextInputLayout>(R.id.gstTil).error = "Invalid GST number"
                return false
            }

            if(panNumber.length < 10 || !panNumber.isValidPanNumber()){
                findViewById<AirtelTextInputLayout>(R.id.panCardTil).error = "Invalid Pan number"
                return false
            }
            else{
                // Characters 2 to 11 of the GSTIN must equal the whole PAN; a mismatch is reported
                // on the GST field, not the PAN field.
                if(gstNumber.substring(2,12) != panNumber){
                    findViewById<AirtelTextInputLayout>(R.id.gstTil).error = "Invalid GST number"
                    return false
                }
                else{
                    // Form data is only written here, after every check has passed.
                    kycViewModel?.kycFormData?.gstData = GstData(
                        panNumber,
                        gstNumber,
                        stateStringCode
                    )
                    return true
                }
            }
        }
        return false

    }

    fun setImage(imageUri: Uri) {
        // Shows the chosen image in the single GST picture slot.
        findViewById<PicUploadView>(R.id.gstPic).setImage(imageUri, 100, 100)
    }

    fun setOnViewClickListener(onClicked: (s : String) -> Unit) {
        this.onClicked=onClicked
    }

    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel=kycViewModel
    }
}
