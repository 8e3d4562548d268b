/*
 * A card form that collects a proof-of-identity document: the document type, number, issue date,
 * place, issuing authority, and front and back images. The user can instead answer that the
 * identity proof is the same as the address proof. Picking a document type runs fillPoiFields,
 * which sets the length limits, publishes the choice through selectedProof and, for the prepaid
 * lob, adjusts the date and place fields. setViewModel must be called first, because the document
 * list, the lob checks and the form data all come from the view model. validateAndSetData checks
 * the fields in a fixed order and writes poiDetails only when every check passes.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.DialogUtils4
import unnamed.showContextDialog
import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.PoaPoiDetails
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.visible
import com.cyvobex.utility.withZeroPrefixIfNeeded
import unnamed.AadhaarDataMapper
import unnamed.KycViewModel
import unnamed.addTextChangedCallback
import unnamed.checkButton
import unnamed.clearEditText
import unnamed.disableView
import unnamed.enableView
import unnamed.showStringPopupMenu

class PoiView(
    context: Context,
    attrS: AttributeSet,
) : CardView(context, attrS) {
    /**
     * Receives the request code string for the picture the user tapped. The host is expected to
     * answer later through setImage with the same code as an Int.
     */
    private var onViewClickListener: ((cin: String) -> Unit)? = null
    /**
     * Called with the input layout that failed validation, so the host can scroll to it or focus
     * it.
     */
    private var onViewFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var viewModel: KycViewModel? = null
    /**
     * The two upload flags are set only by setImage and cleared only by removeFrontImage and
     * removeBackImage. validateAndSetData refuses to pass while either flag is false.
     */
    private var frontImageUploaded = false
    private var backImageUploaded = false
    /**
     * Copied from the selected ProofDocData in fillPoiFields. A minLength of 0 allows any length,
     * and a maxLength of -1 means there is no upper limit.
     */
    private var minLength = 0
    private var maxLength = 0

    /**
     * Default indicator drawable, used when the layout gives no indicator_background attribute.
     */
    @DrawableRes
    private var indicatorBackground = R.drawable.bg_circle_light_black
    /**
     * Holds the document chosen most recently, whether from the popup or from restored data.
     * getOnDocChangeObserver exposes it so observers are told each time fillPoiFields runs.
     */
    private val selectedProof: MutableLiveData<ProofDocData?> by lazy { MutableLiveData() }

    /**
     * The layout is inflated first because the steps that follow look up child views with
     * findViewById.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_poi_view, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    /**
     * The attribute lookup falls back to the current indicatorBackground. The TypedArray is
     * recycled once the value has been read.
     */
    private fun initStyleComponents(set: AttributeSet) =
        context.obtainStyledAttributes(set, R.styleable.KYCView)
            .apply {
                setIndicatorBackground(
                    getResourceId(
                        R.styleable.KYCView_indicator_background,
                        indicatorBackground
                    )
                )
        }.recycle()

    private fun initViews() {
        // This listener is attached before the check call below, so the initial "yes" selection
        // already hides the detail fields.
        findViewById<RadioGroup>(R.id.sameAsPoaRg).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.yesRb)
                findViewById<ConstraintLayout>(R.id.detailsCl).gone()
            else findViewById<ConstraintLayout>(R.id.detailsCl).visible()
        }

        findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.yesRb)

        findViewById<AirtelTextEditText>(R.id.poiEt).setOnClickListener {

            // Nothing happens until a view model with a document list has been set. The popup's
            // index refers to the same position in the doc list, because poiList is built from it
            // in order.
            viewModel?.kycConfigurationData?.poiDocList?.let {
                val poiList = arrayListOf<String>().apply {
                    it.forEach {
                        add(it.name)
                    }
                }
                findViewById<AirtelTextInputLayout>(R.id.poiTil).showStringPopupMenu(context,
                    poiList
                ) { index, item ->
                    fillPoiFields(item, it[index])
                }
            }
        }

        findViewById<AirtelTextEditText>(R.id.issueDateEt).setOnClickListener {
            // maxDate set to the current time blocks future issue dates. The month is offset by
            // one before it is formatted into the day/month/year text.
            DialogUtils4.showDatePicker(
                context,
                maxDate = System.currentTimeMillis()
            ) { year: Int, month: Int, day: Int ->
                findViewById<AirtelTextInputLayout>(R.id.issueDateTil).setError(null)
                findViewById<AirtelTextInputLayout>(R.id.issueDateTil).isErrorEnabled = false
                findViewById<AirtelTextEditText>(R.id.issueDateEt).setText(
                    "${day.withZeroPrefixIfNeeded()}/${(month + 1).withZeroPrefixIfNeeded()}/$year"
                )
            }
        }

        findViewById<AirtelTextEditText>(R.id.poiNumberEt).addTextChangedCallback {
            // The error is cleared only once text is present, so emptying the field again does not
            // bring the error back until the next validation.
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).setError(null)
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).isErrorEnabled = false
            }
        }

        findViewById<AirtelTextEditText>(R.id.issuePlaceEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).setError(null)
                findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).isErrorEnabled = false
            }
        }

        // "304" requests the front picture, "305" the back picture
        findViewById<PicUploadView>(R.id.frontPic).setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("304")
        }

        findViewById<PicUploadView>(R.id.backPic).setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("305")
        }
    }

    /**
     * Clears the images as well, so choosing a different document type means both pictures must be
     * uploaded again.
     */
    private fun resetFields() {
        findViewById<AirtelTextEditText>(R.id.issueDateEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.poiNumberEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.issuePlaceEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).clearEditText()
        removeFrontImage()
        removeBackImage()
    }

    private fun setIndicatorBackground(@DrawableRes res: Int) {
        indicatorBackground = res
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)
    }

    /**
     * When shouldClear is false (a fresh popup pick), the entered values are wiped first. When it
     * is true (a restore through selectProofByName), the restored values stay and only the limits,
     * selection and field states are updated.
     */
    private fun fillPoiFields(poiItem: String?, docBean: ProofDocData, shouldClear: Boolean = false) {
        if (!shouldClear)
            resetFields()

        findViewById<AirtelTextInputLayout>(R.id.poiTil).setError(null)
        findViewById<AirtelTextInputLayout>(R.id.poiTil).isErrorEnabled = false

        findViewById<AirtelTextEditText>(R.id.poiEt).setText(poiItem)
        findViewById<AirtelTextEditText>(R.id.issueAuthorityEt)
            .setText(docBean.issueingAuthority)
        minLength = docBean.minLength
        maxLength = docBean.maxLength

        // -1 means the document number has no length limit
        if (maxLength == -1) {
            // Assigning an empty filter array removes any LengthFilter left over from a document
            // chosen earlier.
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).filters = arrayOf()
        } else {
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).filters =
                arrayOf(InputFilter.LengthFilter(maxLength))
        }

        selectedProof.value = docBean
        findViewById<AirtelTextEditText>(R.id.poiEt).setText(poiItem)
        findViewById<AirtelTextEditText>(R.id.issueAuthorityEt)
            .setText(docBean.issueingAuthority)



        // The QR scan icon appears only when the document is scannable and the lob is prepaid.
        // Every other case hides it.
        if (docBean.scannable) {
            if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {
                findViewById<ImageView>(R.id.scanQRViewPoi).visible()
            } else {
                findViewById<ImageView>(R.id.scanQRViewPoi).gone()
            }
        } else {
            findViewById<ImageView>(R.id.scanQRViewPoi).gone()
        }

        // The prepaid lob only. For the Uid card document, the date field is disabled and the
        // place is fixed to "Not Available", even during a restore. For any other document both
        // fields are enabled again.
        if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {
            if ("Uid Card (Adhaar Card)".equals(docBean.id, true)) {
                findViewById<AirtelTextInputLayout>(R.id.issueDateTil).disableView()
                findViewById<AirtelTextEditText>(R.id.issuePlaceEt).setText("Not Available")
                findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).disableView()
            } else {
                findViewById<AirtelTextInputLayout>(R.id.issueDateTil).enableView()
                findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).enableView()
                if (!shouldClear)
                    findViewById<AirtelTextEditText>(R.id.issuePlaceEt).clearEditText()
            }
            if (!shouldClear) {
                findViewById<AirtelTextEditText>(R.id.issueDateEt).clearEditText()
                findViewById<AirtelTextEditText>(R.id.poiNumberEt).clearEditText()
            }
        }
    }

    /**
     * The name is matched case-insensitively. If the list is null or nothing matches, the text
     * fields keep their values, but selectedProof and the length limits are not updated.
     */
    private fun selectProofByName(proofDocName: String?, proofList: List<ProofDocData>?) {
        proofList?.firstOrNull { it.name.equals(proofDocName, true) }
            ?.let { fillPoiFields(proofDocName, it, true) }
    }

    fun removeBackImage() {
        findViewById<PicUploadView>(R.id.backPic).resetImage()
        backImageUploaded = false
    }

    fun removeFrontImage() {
        findViewById<PicUploadView>(R.id.frontPic).resetImage()
        frontImageUploaded = false
    }

    /**
     * A null uri returns without touching the flags. A picType other than 304 or 305 is ignored.
     */
    fun setImage(picType: Int, uri: Uri?) {
        uri ?: return
        if (picType == 304) {
            findViewById<PicUploadView>(R.id.frontPic).setImage(uri, 100, 100)
            frontImageUploaded = true
        } else if (picType == 305) {
            findViewById<PicUploadView>(R.id.backPic).setImage(uri, 100, 100)
            backImageUploaded = true
        }
    }

    /**
     * The question is answered "no" and then hidden, so the detail fields stay visible and
     * validation always runs its full path.
     */
    fun setPOIViewForCommerical() {
        val text = context.getString(R.string.authorized_signatory_poi)
        findViewById<AirtelTextView>(R.id.labelPoi).text = text
        findViewById<RadioButton>(R.id.noRb).checkButton()
        findViewById<RadioGroup>(R.id.sameAsPoaRg).gone()
        findViewById<AirtelTextView>(R.id.queSameAsPOATv).gone()

        findViewById<AirtelTextView>(R.id.uploadPoiTv).let {
            it.text = "Upload $text"
        }
    }

    /**
     * The radio state is restored first and then the text fields. selectProofByName then runs
     * fillPoiFields with shouldClear set to true, so the restored values survive while the limits
     * and the selected proof are set again.
     */
    fun setRepushData() {
        val kycFormData = viewModel?.kycFormData

        if (kycFormData?.isPoiSameAsPoa == true) {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.yesRb)
        } else {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.noRb)
        }

        kycFormData?.poiDetails?.let {
            findViewById<AirtelTextEditText>(R.id.poiEt).setText(it.docName)
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(it.docNumber)
            findViewById<AirtelTextEditText>(R.id.issueDateEt).setText(it.issueDate.orEmpty())
            findViewById<AirtelTextEditText>(R.id.issuePlaceEt).setText(it.issuePlace.orEmpty())
            findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).setText(it.issuingAuthority)
            selectProofByName(it.docName, viewModel?.kycConfigurationData?.poiDocList)
        }
    }

    /**
     * Follows the same steps as setRepushData: restore the radio state, fill the fields, then
     * match the document by name.
     */
    fun setRepushDataFromPrepaid() {
        val kycFormData = viewModel?.kycFormData

        if (kycFormData?.isPoiSameAsPoa == true) {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.yesRb)
        } else {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.noRb)
        }

        kycFormData?.poiDetails?.let {
            findViewById<AirtelTextEditText>(R.id.poiEt).setText(it.docName)
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(it.docNumber)
            findViewById<AirtelTextEditText>(R.id.issueDateEt).setText(it.issueDate.orEmpty())
            findViewById<AirtelTextEditText>(R.id.issuePlaceEt).setText(it.issuePlace.orEmpty())
            findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).setText(it.issuingAuthority)
            selectProofByName(it.docName, viewModel?.kycConfigurationData?.poiDocList)
        }
    }

    /**
     * For the broadband lob or common KYC, the date and place hints gain an asterisk. This matches
     * the required checks in validateAndSetData. The hints are never changed back.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        viewModel = kycViewModel
        if (kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)
            || viewModel?.isCommonKyc() == true) {
            findViewById<AirtelTextInputLayout>(R.id.issueDateTil).hint = "Issue date*"
            findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).hint = "Place of issue*"
        }
    }

    /**
     * Applies the same hint rule as setViewModel, for when the lob or common KYC state changes
     * after the view model was set.
     */
    fun updateCommonKycUi() {
        if (viewModel?.lob.equals(ServiceType.BROADBAND.serviceType, true)
            || viewModel?.isCommonKyc() == true) {
            findViewById<AirtelTextInputLayout>(R.id.issueDateTil).hint = "Issue date*"
            findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).hint = "Place of issue*"
        }
    }

    /**
     * Returns false at the first failure, after it marks the field and calls the focus listener.
     * The order of checks is: type, number, number length, date and place (broadband or common KYC
     * only), front image, back image. If no view model is set, it can still return true without
     * storing anything.
     */
    fun validateAndSetData(): Boolean {
        var kycFormData: KycFormData? = null
        // Answering "same as address proof" ends validation right away. It records the flag but
        // leaves poiDetails untouched.
        if (isSameAsPoaChecked()) {
            kycFormData = viewModel?.kycFormData
            if (kycFormData != null) {
                kycFormData.isPoiSameAsPoa = true
            }
            return true
        } else {
            viewModel?.kycFormData?.isPoiSameAsPoa = false
        }

        if (findViewById<AirtelTextEditText>(R.id.poiEt).text.isEmptyText()) {
            onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiTil))
            findViewById<AirtelTextInputLayout>(R.id.poiTil).error =
                "POI document should not be empty."
            return false
        }

        if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.isEmptyText()) {
            onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
            findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).error =
                "POI number should not be empty."
            return false
        }

        // Prepaid checks the trimmed number. For example, with minLength 8 and maxLength 10, "
        // ABC1234 " trims to 7 characters and fails with "should not be less than 8." The Uid card
        // document uses AadhaarDataMapper instead of the length limits.
        if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {
            val aadhaar = findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString().trim()
            val value = selectedProof.value
            if ("Uid Card (Adhaar Card)".equals(value?.id, true)) {
                if (!AadhaarDataMapper.isValidAadhaar(aadhaar)) {
                    onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                    findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).error =
                        "Please enter a valid number."
                    return false
                }
            } else {
                if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString()
                        .trim().length < minLength ||
                    (maxLength != -1 && findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString()
                        .trim().length > maxLength)
                ) {
                    onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                    findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).error =
                        if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString().trim().length < minLength) "POI number should not be less than $minLength."
                        else "POI number should not be more than $maxLength."
                    return false
                }
            }
        } else {
            // Lobs other than prepaid check only the lower bound, on the space-normalised text.
            if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.normaliseSpace().length < minLength) {
                onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).error =
                    "POI number should not be less than $minLength."
                return false
            }
        }

        if ((viewModel?.lob.equals(ServiceType.BROADBAND.serviceType, true) || viewModel?.isCommonKyc() == true) &&
            findViewById<AirtelTextEditText>(R.id.issueDateEt).text.isEmptyText()
        ) {
            onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.issueDateTil))
            findViewById<AirtelTextInputLayout>(R.id.issueDateTil).error =
                "Issue date should not be empty."
            return false
        }

        if ((viewModel?.lob.equals(ServiceType.BROADBAND.serviceType, true) || viewModel?.isCommonKyc() == true) &&
            findViewById<AirtelTextEditText>(R.id.issuePlaceEt).text.isEmptyText()
        ) {
            onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil))
            findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).error =
                "Issue place should not be empty."
            return false
        }

        // In both image checks the dialog callback moves focus to the issue place layout.
        if (!frontImageUploaded) {
            showContextDialog(
                context,
                message = "Please upload POI front image."
            ) {
                onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil))
            }
            return false
        }

        if (!backImageUploaded) {
            showContextDialog(
                context,
                message = "Please upload POI back image."
            ) {
                onViewFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil))
            }
            return false
        }

        if (viewModel != null) {
            kycFormData = viewModel?.kycFormData
        }

        if (kycFormData != null) {
            // Number, date and place are stored space-normalised. The document name and the
            // authority are stored as typed.
            kycFormData.poiDetails = PoaPoiDetails(
                "POI", findViewById<AirtelTextEditText>(R.id.poiEt).text.toString(),
                findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(R.id.issueDateEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(R.id.issuePlaceEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).text.toString()
            )
        }
        return true
    }

    /**
     * Worked cases: (true, false) checks yes and enables both buttons. (false, false) checks no
     * and disables both, locking the answer. (any value, true) checks the matching button but
     * always disables both.
     */
    fun setSameAsPoaState(isEnable: Boolean, isEnableForCorpBBOnly: Boolean = false) {
        findViewById<RadioGroup>(R.id.sameAsPoaRg).check(if (isEnable) R.id.yesRb else R.id.noRb)

        findViewById<RadioButton>(R.id.noRb).isEnabled =
            if (isEnableForCorpBBOnly) {
                false
            } else {
                isEnable
            }

        findViewById<RadioButton>(R.id.yesRb).isEnabled =
            if (isEnableForCorpBBOnly) {
                false
            } else {
                isEnable
            }
    }

    fun getOnDocChangeObserver(): MutableLiveData<ProofDocData?> {
        return selectedProof
    }

    /**
     * Reads only the yes button. This decides the early return in validateAndSetData.
     */
    private fun isSameAsPoaChecked(): Boolean {
        return findViewById<RadioButton>(R.id.yesRb).isChecked
    }

    /**
     * Triggers whatever click action setUpQRScanner registered on the scan icon.
     */
    fun performQR() {
        findViewById<ImageView>(R.id.scanQRViewPoi).performClick()
    }

    fun setOnFocusNeedToChangeListener(onViewFocusNeedToChangeListener: ((View) -> Unit)?) {
        this.onViewFocusNeedToChangeListener = onViewFocusNeedToChangeListener
    }

    fun setOnViewClickListener(onClicked: (cin: String) -> Unit) {
        onViewClickListener = onClicked
    }

    fun setQRData(qrResultBean: QRResultBean) {
        // Only the document number is filled in from the scan. The other fields are left
        // unchanged.
        findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(qrResultBean.scannedAadhaarData.uid)
    }

    /**
     * Replaces any earlier click action on the scan icon. Without this call, tapping the icon or
     * calling performQR does nothing.
     */
    fun setUpQRScanner(function: () -> Unit) {
        findViewById<ImageView>(R.id.scanQRViewPoi)
            .setOnClickListener {
                function()
            }
    }
}
