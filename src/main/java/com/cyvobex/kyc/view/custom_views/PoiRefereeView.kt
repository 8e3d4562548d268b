/*
 * A card view that collects a referee's proof of identity for the KYC form. The user either
 * answers that it is the same as the proof of address, or picks a document type from the view
 * model's configuration list, types its number and uploads front and back pictures. The host must
 * call setViewModel before picking or saving can work. setFlagPOANumberEnable decides whether the
 * POI fields are shown and checked at all. A chosen document sets the length limits and is
 * published to selectedProof, which unlocks the picture taps. A tap sends code "293" or "294" to
 * the host, the host returns the image through setImage with the same number, and
 * validateAndSetData writes the result into kycFormData.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import unnamed.DialogUtils4
import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.PoaPoiRefereeDetails
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.showToast
import unnamed.AadhaarDataMapper
import unnamed.KycViewModel
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import androidx.lifecycle.MutableLiveData
import unnamed.hideView
import unnamed.makeVisible
import unnamed.showStringPopupMenu
import unnamed.showView

/**
 * Takes an AttributeSet and inflates its own layout, so it is meant to be declared in an XML
 * layout.
 */
class PoiRefereeView(
    context: Context, attrS: AttributeSet,
) : CardView(context, attrS) {

    /**
     * Receives "293" for the front picture and "294" for the back one; it stays null until
     * setOnViewClickListener is called.
     */
    private var onViewClickListener: ((String) -> Unit)? = null
    /**
     * Called with the view that failed a check, so the host can move focus or scroll to it.
     */
    private var focusNeedListener: ((View) -> Unit)? = null

    /**
     * Stays null until setViewModel; while it is null the document menu does not open and nothing
     * is written to the form data.
     */
    private var kycViewModel: KycViewModel? = null
    /**
     * Set true only by setImage with a non-null uri, and cleared by resetFields.
     */
    private var frontImageSet = false
    private var backImageSet = false
    /**
     * Both are copied from the chosen document and are 0 before one is chosen. A max of -1 means
     * there is no upper limit.
     */
    private var minPoiLength = 0
    private var maxPoiLength = 0
    /**
     * A null value means no document has been chosen yet; this LiveData is exposed as
     * onDocChangeObserver.
     */
    private val selectedProof: MutableLiveData<ProofDocData> by lazy {
        MutableLiveData<ProofDocData>()
    }
    /**
     * While false, validateInputs and checkProofSelectedThen skip all checks on the document.
     */
    private var flagPoaNumberEnabled: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_poi_view, this, true)
        initViews()
    }

    private fun initViews() {

        // Choosing yes also clears the number and both pictures, so switching back to no starts
        // from empty fields.
        findViewById<RadioGroup>(R.id.sameAsPoaRg).setOnCheckedChangeListener { _, i ->
            if (i == R.id.yesRb) {
                findViewById<ConstraintLayout>(R.id.detailsCl).gone()
                resetFields()
            } else findViewById<ConstraintLayout>(R.id.detailsCl).makeVisible()
        }

        // The fields stay hidden until setFlagPOANumberEnable(true) shows them.
        findViewById<AirtelTextInputLayout>(R.id.issueDateTil).gone()
        findViewById<AirtelTextInputLayout>(R.id.issuePlaceTil).gone()
        findViewById<AirtelTextInputLayout>(R.id.issueAuthorityTil).gone()
        findViewById<AirtelTextEditText>(R.id.poiEt).hideView()
        findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).hideView()
        findViewById<RadioGroup>(R.id.sameAsPoaRg).hideView()
        findViewById<AirtelTextEditText>(R.id.poiEt).setOnClickListener {
            onPoiClicked(it)
        }

        // Only clears the error; errors are set again only by validateInputs.
        findViewById<AirtelTextEditText>(R.id.poiNumberEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).error = null
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).isErrorEnabled = false
            }
        }
        findViewById<PicUploadView>(R.id.frontPic).setOnClickListener {
            onFrontPicClicked(it)
        }
        findViewById<PicUploadView>(R.id.backPic).setOnClickListener {
            onBackPicClicked(it)
        }

        findViewById<AirtelTextView>(R.id.labelPoi).text = "REFEREE PROOF OF IDENTITY(POI)"
    }

    private fun onPoiClicked(v: View) {
        // Returns without a menu if the view model or its document list is missing.
        val list = kycViewModel?.kycConfigurationData?.poiDocList ?: return

        // Names are added in list order, so the menu index i maps straight back to list[i].
        findViewById<AirtelTextInputLayout>(R.id.poiTil).showStringPopupMenu(context,
            arrayListOf<String>().apply {
                list.forEach {
                    add(it.name)
                }
            }) { i, s ->
            applyPoiSelection(s, list[i])
        }
    }

    /**
     * Taking focus from touch first moves it off any text field before the host is told.
     */
    private fun onFrontPicClicked(v: View) {
        v.requestFocusFromTouch()
        checkProofSelectedThen {
            onViewClickListener?.invoke("293")
        }
    }

    private fun onBackPicClicked(v: View) {
        v.requestFocusFromTouch()
        checkProofSelectedThen {
            onViewClickListener?.invoke("294")
        }
    }

    /**
     * Runs the field checks first. A yes answer then skips the picture checks, and front is
     * checked before back, so only the first failing dialog is shown.
     */
    fun validateAndSetData(): Boolean {
        if (!validateInputs()) return false
        if (isSameAsPoa()) return true
        if (!frontImageSet) {
            // When the dialog is dismissed, the host is asked to focus the missing picture.
            DialogUtils4.showAlertDialog(
                context, message = "Please upload Referee POI front image."
            ) { _ ->
                this.focusNeedListener?.invoke(findViewById<PicUploadView>(R.id.frontPic))
            }
            return false
        }
        if (!backImageSet) {
            DialogUtils4.showAlertDialog(
                context, message = "Please upload Referee POI back image."
            ) { _ ->
                this.focusNeedListener?.invoke(findViewById<PicUploadView>(R.id.backPic))
            }
            return false
        }

        return true
    }

    private fun validateInputs(): Boolean {
        // With the flag off this returns true and writes no form data at all.
        if (!flagPoaNumberEnabled) return true
        if (isSameAsPoa()) {
            // A yes answer stores the flag and drops any earlier referee details.
            kycViewModel?.kycFormData?.isRefreePoiSameAsPoa = true
            kycViewModel?.kycFormData?.poiRefereeDetails = null
            return true
        } else kycViewModel?.kycFormData?.isRefreePoiSameAsPoa = false

        // Checks run in order: document type, then a non-empty number, then the format.
        if (findViewById<AirtelTextEditText>(R.id.poiEt).text.isEmptyText()) {
            focusNeedListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiTil))
            findViewById<AirtelTextInputLayout>(R.id.poiTil).error = "POI document should not be empty."
            return false
        }
        if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.isEmptyText()) {
            focusNeedListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
            findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).setError("POI number should not be empty.")
            return false
        }
        // The service type is compared without regard to case.
        if (kycViewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {
            val txt =
                    findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString().trim()

            // A null selected proof or id makes this false, so the length branch is used instead.
            if ("Uid Card (Adhaar Card)".equals(selectedProof.value?.id, true)) {
                if (!AadhaarDataMapper.isValidAadhaar(txt)) {
                    focusNeedListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                    findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).setError("Please enter a valid number.")
                    return false
                }
            } else {
                // A max length of -1 means there is no upper limit
                if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString().trim().length < minPoiLength
                || (maxPoiLength != -1 && findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.toString().trim().length > maxPoiLength)
            ) {
                    // For example, with min 8 and max 12, trimmed lengths from 8 to 12 pass and 5
                    // or 13 fail.
                    focusNeedListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                    findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).setError(
                    "POI number should not be less than $minPoiLength.",
                )
                return false
            }
            }

        } else {
            // Outside prepaid only the minimum is checked, on the space-normalised text.
            if (findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.normaliseSpace().length < minPoiLength
            ) {
                focusNeedListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.poiNumberTil))
                findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).setError(
                    "POI number should not be less than $minPoiLength.",
                )
                return false
            }
        }
        // Saved only after every check passes, with the type "POI", the shown document name and
        // the normalised number.
        kycViewModel?.kycFormData?.poiRefereeDetails = PoaPoiRefereeDetails(
            "POI", findViewById<AirtelTextEditText>(R.id.poiEt).text.toString(),
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).text.normaliseSpace(),
        )

        return true
    }

    private fun isSameAsPoa() = (findViewById<RadioButton>(R.id.yesRb).isChecked)

    private fun removeBackImage() {
        findViewById<PicUploadView>(R.id.backPic).resetImage()
        backImageSet = false
    }

    private fun removeFrontImage() {
        findViewById<PicUploadView>(R.id.frontPic).resetImage()
        frontImageSet = false
    }

    /**
     * Keeps the chosen document type and clears only the number and the pictures.
     */
    private fun resetFields() {
        findViewById<AirtelTextEditText>(R.id.poiNumberEt).clearEditText()
        removeFrontImage()
        removeBackImage()
    }

    /**
     * fetchFromCache is true when data is restored through selectProofByName. It skips both
     * clears, so a number restored by setRepushData stays in place.
     */
    private fun applyPoiSelection(poiName: String, data: ProofDocData, fetchFromCache: Boolean = false) {
        if (!fetchFromCache)
            resetFields()

        findViewById<AirtelTextInputLayout>(R.id.poiTil).error = null
        findViewById<AirtelTextInputLayout>(R.id.poiTil).isErrorEnabled = false
        findViewById<AirtelTextEditText>(R.id.poiEt).setText(poiName)
        findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).setText(data.issueingAuthority)
        minPoiLength = data.minLength
        maxPoiLength = data.maxLength

        // An empty filter array removes any earlier limit; otherwise LengthFilter stops input past
        // the max, e.g. a 13th character when max is 12.
        if (maxPoiLength == -1) {
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).filters = arrayOf()
        } else {
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxPoiLength),
            )
        }
        // Setting the value notifies observers of onDocChangeObserver and lets
        // checkProofSelectedThen pass.
        selectedProof.value = data

        if (fetchFromCache) {
            findViewById<AirtelTextEditText>(R.id.poiEt).setText(poiName)
            findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).setText(data.issueingAuthority)
        } else {
            findViewById<AirtelTextEditText>(R.id.poiEt).setText(poiName)
            findViewById<AirtelTextEditText>(R.id.issueAuthorityEt).setText(data.issueingAuthority)
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).clearEditText()
        }
    }

    fun setFlagPOANumberEnable(flag: Boolean) {
        flagPoaNumberEnabled = flag
        // Checking yes fires the group listener, which hides the details and clears the fields.
        // Off forces no, and validateInputs ignores the answer anyway.
        if (flag) {
            findViewById<AirtelTextEditText>(R.id.poiEt).showView()
            findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).showView()
            findViewById<RadioGroup>(R.id.sameAsPoaRg).showView()
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.yesRb)
        } else {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.noRb)
            findViewById<RadioGroup>(R.id.sameAsPoaRg).hideView()
            findViewById<AirtelTextView>(R.id.queSameAsPOATv).hideView()
            findViewById<AirtelTextInputLayout>(R.id.poiTil).hideView()
            findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).hideView()
        }

    }

    //RePUSH DATA
    fun setRepushData() {
        // The yes or no answer is read from refereeDetails, while the document fields come from
        // poiRefereeDetails.
        val kycFormData = kycViewModel?.kycFormData
        if (kycFormData?.refereeDetails?.isPoiSameAsPoa == true)
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.yesRb)
        else findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.noRb)

        kycFormData?.poiRefereeDetails?.apply {
            makeVisible()
            findViewById<AirtelTextEditText>(R.id.poiEt).setText(this.docName)
            // The number is set before selectProofByName, whose cached path does not clear it.
            findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(this.docNumber)
            selectProofByName(this.docName, kycViewModel?.kycConfigurationData?.poiDocList)
        }

    }

    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
    }

    /**
     * Runs onSuccess at once when the flag is off; otherwise it needs a chosen document or shows a
     * toast.
     */
    fun checkProofSelectedThen(onSuccess: () -> Unit) {
        if (!flagPoaNumberEnabled) onSuccess()
        else if (selectedProof.value != null) onSuccess()
        else showPoiTypeError()
    }

    private fun showPoiTypeError() {
        showToast("Please select POI type first")
    }

    /**
     * Returns the same LiveData as selectedProof, so the host can observe document changes.
     */
    val onDocChangeObserver: MutableLiveData<ProofDocData>
        get() = selectedProof

    private fun selectProofByName(name: String, list: ArrayList<ProofDocData>?) {
        // The first name match, ignoring case, is applied and the return leaves the function. With
        // no match or a null list nothing changes.
        list?.forEach { if (it.name.equals(name, true)) return applyPoiSelection(name, it, true) }
    }

    fun setOnFocusNeedToChangeListener(onClicked: ((View) -> Unit)?) {
        focusNeedListener = onClicked
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        onViewClickListener = onClicked
    }

    // 293 is the front picture, 294 the back picture
    fun setImage(picId: Int, uri: Uri?) {

        // A null uri is ignored and leaves the set flag unchanged. A picId other than 293 or 294
        // is also ignored.
        if (uri == null) return

        when (picId) {
            293 -> {
                findViewById<PicUploadView>(R.id.frontPic).setImage(uri, 100, 100)
                frontImageSet = true
            }
            294 -> {
                findViewById<PicUploadView>(R.id.backPic).setImage(uri, 100, 100)
                backImageSet = true
            }
        }
    }

    /**
     * Fills only the number from the scanned uid and leaves the chosen document unchanged.
     */
    fun setQRData(qrResultBean: QRResultBean) {
        findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(qrResultBean.scannedAadhaarData.uid)
    }

    fun setSameAsPoaState(isYes: Boolean, lock: Boolean = false) {
        // lock disables both buttons. Otherwise both are enabled for yes and disabled for no, e.g.
        // isYes false, lock false leaves no checked and locked.
        findViewById<RadioGroup>(R.id.sameAsPoaRg).check(if (isYes) R.id.yesRb else R.id.noRb)
        findViewById<RadioButton>(R.id.noRb).isEnabled = if (lock) false else isYes
        findViewById<RadioButton>(R.id.yesRb).isEnabled = if (lock) false else isYes
    }
}
