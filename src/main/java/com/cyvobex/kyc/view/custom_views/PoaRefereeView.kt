/*
 * A card widget that collects a referee's proof of address: a document type chosen from a popup,
 * its number, and front and back images. Choosing a type goes through applyProof, which sets the
 * number field's length limits, publishes the selection and an eligibility value as LiveData, and
 * may prefill a GSTIN. Image clicks emit "291" or "292" to the host, which later passes the picked
 * Uri back through setImage with the matching request code. setViewModel and setConfigData must
 * run before the popup has entries, and validateImages checks the fields first and then the two
 * images.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.PoaPoiRefereeDetails
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.layout_poa_view.view.*
import unnamed.KycViewModel
import unnamed.ObservableLiveData
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.disableView
import unnamed.hideView
import unnamed.lazyFast
import unnamed.showPopupMenu
import unnamed.showView
import java.util.ArrayList

class PoaRefereeView(context: Context, attrS: AttributeSet) :
    CardView(context, attrS, androidx.cardview.R.attr.cardViewStyle) {

    private var viewClickListener: ((resourceId: String) -> Unit)? = null
    private lateinit var customerType: CustomerType


    /**
     * Set only by setImage with a non-null Uri, and cleared by resetFields when a different
     * document type is picked.
     */
    private var frontImageUploaded: Boolean = false
    private var backImageUploaded: Boolean = false
    /**
     * Both are copied from the selected ProofDocData; a maxLength of -1 means the number field has
     * no length cap.
     */
    private var minLength: Int = 0
    private var maxLength: Int = 0
    /**
     * When false, the POA fields are hidden, validatePoaFields passes at once and image clicks
     * need no selected proof.
     */
    private var flagPOANumberEnable: Boolean = false

    private var focusNeedToChangeListener: ((View) -> Unit)? = null
    private var kycViewModel: KycViewModel? = null
    private var poaDocList: ArrayList<ProofDocData>? = null
    /**
     * While true, the next applyProof skips posting eligibility and clears the flag itself.
     */
    private var settingRepushData = false
    private val proofIsEligibleForBoth = lazyFast { ObservableLiveData<Int>() }
    private val selectedProof = lazyFast { ObservableLiveData<ProofDocData>() }

    private fun initViews() {
        issueDateTil.gone()
        issuePlaceTil.gone()
        issueAuthorityTil.gone()
        poaTil.hideView()
        poaNumberTil.hideView()
        // Falls back to an empty list if setConfigData has not run, so the popup then has no
        // entries.
        poaEt.setOnClickListener {
            showPoaDocDialog(poaDocList ?: ArrayList())
        }
        frontPic.setOnClickListener {
            it.requestFocusFromTouch()
            // The emitted codes match the request codes that setImage checks, 291 for front and
            // 292 for back.
            runIfProofSelected {
                viewClickListener?.invoke("291")
            }
        }
        backPic.setOnClickListener {
            it.requestFocusFromTouch()
            runIfProofSelected {
                viewClickListener?.invoke("292")
            }
        }
        // Only clears an existing error; emptying the field again does not bring the error back.
        poaNumberEt.addTextChangedCallback { text: String ->
            if (text.isNotEmpty()) {
                if (poaNumberTil.isErrorEnabled) {
                    poaNumberTil.error = null
                    poaNumberTil.isErrorEnabled = false
                }
            }
        }
        labelPoa.text = "REFEREE PROOF OF ADDRESS(POA)"

    }

    init {
        // Inflation must come before initViews, because the synthetic view references resolve
        // children of this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_poa_view, this, true)
        initViews()
    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and an error. For
     * example, with minLength 10, the entry " AB123 " trims to 5 characters and fails. There is no
     * upper check because the LengthFilter already caps input. Form data is written only when
     * every check passes.
     */
    private fun validatePoaFields(): Boolean {
        if (!flagPOANumberEnable)
            return true
        else if (poaEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(poaTil)
            poaTil.error = "POA document should not be empty."
            return false
        } else if (poaNumberEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(poaNumberTil)
            poaNumberTil.error = "POA number should not be empty."
            return false
        } else if (poaNumberEt.text.toString().trim().length < minLength) {
            focusNeedToChangeListener?.invoke(poaNumberTil)
            poaNumberTil.error = "POA number should not be less than $minLength."
            return false
        }
        kycViewModel?.kycFormData?.poaRefereeDetails = PoaPoiRefereeDetails(
            "POA",
            poaEt.text.toString(),
            poaNumberEt.text.normaliseSpace()
        )
        return true
    }

    private fun applyProof(title: String?, data: ProofDocData, isFromRepush: Boolean) {
        // Fields and images are cleared only when the user picks a different type; re-picking the
        // same title keeps them, and a repush never clears them.
        if (poaEt.text.toString() != title && !isFromRepush)
            resetFields()
        poaTil.error = null
        poaTil.isErrorEnabled = false
        minLength = data.minLength
        maxLength = data.maxLength
        // Assigning an empty array drops every input filter on the field, not only the length cap.
        if (maxLength == -1) {
            poaNumberEt.filters = emptyArray()
        } else {
            poaNumberEt.filters =
                arrayOf(InputFilter.LengthFilter(maxLength))
        }
        poaEt.setText(title)
        selectedProof.value.value = data
        // On repush the restored document number is kept.
        if (!isFromRepush)
            poaNumberEt.clearEditText()
        // token is true when the proof is not eligible for both, and is posted as 1; otherwise 0
        // is posted.
        val token = !data.eligibleForBoth
        // This re-enables the field in case a previous GSTIN selection disabled it; the GSTIN
        // branch below may disable it again.
        poaNumberEt.isEnabled = true


        if (title == "GSTIN") {
            kycViewModel?.kycFormData?.let {
                it.prerequisitePlanDataForKyc?.gstDetails?.gstDetails?.let { gstin ->
                    fillGstin(
                        gstin
                    )
                }
            }
        }

        if (!settingRepushData)
            proofIsEligibleForBoth.value.postValue(if (token) 1 else 0)
        else
            settingRepushData = false
    }

    private fun removeBackImage() {
        backPic.resetImage()
        backImageUploaded = false
    }

    private fun removeFrontImage() {
        frontPic.resetImage()
        frontImageUploaded = false
    }

    private fun resetFields() {
        poaNumberEt.clearEditText()
        removeFrontImage()
        removeBackImage()
    }

    private fun selectProofByName(
        name: String?,
        poaList: ArrayList<ProofDocData>?,
    ) {
        // Matching ignores case and stops at the first hit, passing the saved name rather than the
        // list entry's name as the title. When nothing matches, nothing is applied.
        poaList?.forEach {
            if (it.name.equals(name, true)) {
                applyProof(name, it, true)
                return
            }
        }
    }

    fun setConfigData() {
        // The list is rebuilt on each call and leaves out COMMERCIAL entries. setRepushData
        // searches the unfiltered config list instead.
        poaDocList = ArrayList()
        kycViewModel?.kycConfigurationData?.poaDocList?.forEach {
            if (it.customerType != "COMMERCIAL")
                poaDocList!!.add(it)
        }
    }

    fun setFlagPOANumberEnable(flag: Boolean) {
        this.flagPOANumberEnable = flag
        if (flag) {
            poaTil.showView()
            poaNumberTil.showView()
        } else {
            poaTil.hideView()
            poaNumberTil.hideView()
        }
    }

    /** Runs the given block if POA number entry is disabled or a POA proof is selected, otherwise shows a toast **/
    fun runIfProofSelected(onSuccess: () -> Unit) {
        if (!flagPOANumberEnable)
            onSuccess()
        else if (selectedProof.value.value != null) {
            onSuccess()
        } else
            showSelectPoaTypeToast()
    }

    fun setImage(requestCode: Int, data: Uri?) {
        // A null Uri or any other request code leaves both images and flags unchanged.
        data ?: return
        if (requestCode == 291) {
            frontPic.setImage(data, 100, 100)
            frontImageUploaded = true
        } else if (requestCode == 292) {
            backPic.setImage(data, 100, 100)
            backImageUploaded = true
        }
    }

    fun setRepushData() {
        val data = kycViewModel?.kycFormData
        // Set before selectProofByName so the resulting applyProof does not post eligibility. If
        // no document name matches, the flag is cleared below.
        settingRepushData = true
        // Without saved referee details the view's visibility and fields are left as they are.
        data?.poaRefereeDetails?.let {
            visible()
            poaEt.setText(it.docName)
            poaNumberEt.setText(it.docNumber)
            selectProofByName(
                it.docName,
                kycViewModel?.kycConfigurationData?.poaDocList
            )
        }
        settingRepushData = false
    }

    fun fillGstin(gstDetailsResponse: GSTDetailsResponse) {
        poaNumberEt.setText(gstDetailsResponse.gstin)
        // The field stays disabled until the next applyProof re-enables it.
        poaNumberEt.disableView()
    }

    fun validateImages(): Boolean {
        // Field checks run first, and a field failure returns before any image dialog is shown.
        // The front image is then checked before the back, so only one dialog appears per call.
        if (!validatePoaFields())
            return false
        if (!frontImageUploaded) {
            showContextDialog(
                context,
                message = "Please upload Referee POA front image."
            ) {
                // Focus moves to the missing image from the dialog's callback, not right away.
                focusNeedToChangeListener?.invoke(frontPic)
            }
            return false
        } else if (!backImageUploaded) {
            showContextDialog(
                context,
                message = "Please upload Referee POA back image."
            ) {
                focusNeedToChangeListener?.invoke(backPic)
            }
            return false
        }
        return true
    }

    /**
     * Observers receive each ProofDocData that applyProof sets.
     */
    fun getOnDocChangeObserver(): ObservableLiveData<ProofDocData> {
        return selectedProof.value
    }

    fun getSettingRepushData(): Boolean {
        return settingRepushData
    }

    fun getProofIsEligibleForBothData(): LiveData<Int> {
        return proofIsEligibleForBoth.value
    }

    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType
    }

    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        focusNeedToChangeListener = listener
    }

    fun setOnViewClickListener(onClicked: (resourceId: String) -> Unit) {
        viewClickListener = onClicked
    }

    /**
     * Lets the host suppress the eligibility post for the next applyProof call.
     */
    fun setSettingRepushData(settingRepushData: Boolean) {
        this.settingRepushData = settingRepushData
    }

    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
    }

    private fun showSelectPoaTypeToast() {
        showToast("Please select POA type first")
    }

    private fun showPoaDocDialog(
        dataList: ArrayList<ProofDocData>,
    ) = poaTil.showPopupMenu(context, dataList) { i, title ->
        applyProof(title, dataList[i], false)
    }

}
