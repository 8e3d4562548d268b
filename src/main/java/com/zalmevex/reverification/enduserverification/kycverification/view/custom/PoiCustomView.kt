/*
 * Renders a card for entering a proof-of-identity document: a type dropdown, number, issue and
 * expiry dates, issue place and authority, and front and back image pickers. Picking a type from
 * the list given to setPoiItems stores it in a LiveData and sets the length bounds that validate
 * later applies to the number. Image taps go out through the listener set with
 * setOnViewClickListener, but only once a type has been chosen. Callers prefill the fields with
 * setRepushData or setSelected, read them back with getPoaPoiData, and call validate, which also
 * requires two image files in the app's files directory.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.model.ProofDocumentData
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import unnamed.AlertDialogHelper3
import unnamed.ReverificationSession
import unnamed.R
import unnamed.ViewPoiCustomBinding
import unnamed.clearError
import unnamed.clearText
import androidx.lifecycle.MutableLiveData
import unnamed.hideView
import unnamed.openDatePickerDialog
import unnamed.showView
import java.io.File

class PoiCustomView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    /**
     * Set by the yes/no radio choice; isDetailsSet reads it together with the same-as-POA
     * checkbox.
     */
    private var detailsShown = false

    /**
     * Inclusive bounds on the trimmed proof number length, taken from the selected type; both stay
     * 0 until a type is picked, so only an empty number fits them then.
     */
    private var minLength = 0
    private var maxLength = 0
    /**
     * Filled field by field by setSameAsPoa and returned by getCopyData, which gives null until
     * setSameAsPoa has run.
     */
    private var poaCopy: ProofDocumentData? = null

    /**
     * Receives the image code and the tapped view; while it is null, image taps that pass the type
     * check do nothing.
     */
    private var viewClickListener: ((String, View) -> Unit)? = null


    /**
     * Hands out the same lazily created LiveData that onPoiSelected and setSelected write, so
     * observers see each type change.
     */
    val onDocChangeObserver: MutableLiveData<PoaPoiList> get() = selectedPoiProof

    private val selectedPoiProof by lazy {
        MutableLiveData<PoaPoiList>()
    }

    var viewBinding: ViewPoiCustomBinding

    private var selectionCallback: ((View) -> Unit)? = null

    init {
        // Inflated with attachToParent true, so the layout becomes this card's child; initViews
        // reads the binding, so it must run after this line.
        viewBinding = ViewPoiCustomBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
        viewBinding.radioGroup.showView()
        viewBinding.sameAsPoaTv.showView()
        (viewBinding.proofNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.proofNumberTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }))

        (viewBinding.issuePlaceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.issuePlaceTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }))

        (viewBinding.issueAuthorityEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.issueAuthorityTil.clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }))


        // Method references keep each listener in its own method; the image handlers check the
        // type before reporting a tap.
        viewBinding.issueDateEt.setOnClickListener(::onIssueDateClick)
        viewBinding.expiryDateEt.setOnClickListener(::onExpiryDateClick)
        viewBinding.frontPicView.setOnClickListener(::onFrontImageClick)
        viewBinding.backPicView.setOnClickListener(::onBackImageClick)
        viewBinding.radioGroup.setOnCheckedChangeListener(::onRadioChecked)
    }

    private fun onExpiryDateClick(view: View?) {
        viewBinding.expiryDateEt.openDatePickerDialog()
    }

    private fun onIssueDateClick(view: View?) {
        viewBinding.issueDateEt.openDatePickerDialog()
    }


    private fun removeFrontImage() {
        viewBinding.frontPicView.reset()
    }


    private fun removeBackImage() {
        viewBinding.backPicView.reset()
    }

    // "100" is reported for the front image view, "101" for the back image view
    private fun onFrontImageClick(view: View) {
        if (isPoiTypeSelected()) {
            viewClickListener?.invoke("100", view)
        } else {
            AlertDialogHelper3.showDialog(context, message = "Please select POI type and POI number.") {
                selectionCallback?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    fun setOnViewClickListener(onClicked: (cd: String, view: View) -> Unit) {
        viewClickListener = onClicked
    }

    private fun onBackImageClick(view: View) {
        if (isPoiTypeSelected()) {
            viewClickListener?.invoke("101", view)
        } else {
            AlertDialogHelper3.showDialog(context, message = "Please select POI type and POI number.") {
                selectionCallback?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    /**
     * Checks only the dropdown's shown text, so the number is not looked at despite the dialog
     * message.
     */
    private fun isPoiTypeSelected() = viewBinding.proofTypeEt.text.toString().trim().isNotEmpty()

    /**
     * Ids other than the two buttons, such as -1 when the group is cleared, leave detailsShown
     * unchanged.
     */
    private fun onRadioChecked(radioGroup: RadioGroup, id: Int) {
        if (id == R.id.no_radioBtn) {
            setDetailsVisible(false)
        } else if (id == R.id.yes_radioBtn) {
            setDetailsVisible(true)
        }
    }

    private fun isPoiNumberValid(): Boolean {
        // Example: with minLength 8 and maxLength 12, "AB123" has length 5 and fails, while
        // "AB12345678" has length 10 and passes.
        return viewBinding.proofNumberEt.text.toString().trim().length in minLength..maxLength
    }

    // true hides the details layout, false shows it
    private fun setDetailsVisible(isVisible: Boolean) {
        detailsShown = isVisible
        if (isVisible) {
            viewBinding.detailsLayout.hideView()
        } else {
            viewBinding.detailsLayout.showView()
        }
    }

    /**
     * Items reach here from the list given to setPoiItems, so the cast holds for them; null
     * lengths fall back to 0, and the issue authority text is overwritten with the item's value.
     */
    private fun onPoiSelected(poi: Any?, index: Int, myData: Boolean) {
        val selectedPoi = poi as PoaPoiList
        viewBinding.proofTypeEt.setText(selectedPoi.label)
        selectedPoiProof.value = selectedPoi
        minLength = selectedPoiProof.value?.minLength ?: 0
        maxLength = selectedPoiProof.value?.maxLength ?: 0
        viewBinding.issueAuthorityEt.setText(selectedPoi.issueAuthority)
    }

    /**
     * Builds a new object from the trimmed text of each field; the type is the shown label rather
     * than the item name, and an empty field gives an empty string.
     */
    fun getPoaPoiData(): ProofDocumentData {
        val data = ProofDocumentData()
        data.proofNumber = viewBinding.proofNumberEt.text.toString().trim()
        data.proofType = viewBinding.proofTypeEt.text.toString().trim()
        data.proofExpiryDate = viewBinding.expiryDateEt.text.toString().trim()
        data.proofIssuedDate = viewBinding.issueDateEt.text.toString().trim()
        data.issuingAuthority = viewBinding.issueAuthorityEt.text.toString().trim()
        data.proofIssuedLocation = viewBinding.issuePlaceEt.text.toString().trim()
        return data
    }

    fun clearAllErrors() {
        viewBinding.issueDateTil.clearError()
        viewBinding.issuePlaceTil.clearError()
        viewBinding.proofNumberTil.clearError()
        viewBinding.proofTypeTil.clearError()
        viewBinding.issueAuthorityTil.clearError()
        viewBinding.expiryDateTil.clearError()
    }

    /**
     * Leaves the proof type, expiry date and errors as they are; clearAllErrors handles the
     * errors.
     */
    fun resetFields() {
        viewBinding.issueDateEt.clearText()
        viewBinding.proofNumberEt.clearText()
        viewBinding.issuePlaceEt.clearText()
        viewBinding.issueAuthorityEt.clearText()
        removeFrontImage()
        removeBackImage()
    }

    /**
     * Each call sets the items and the listener again; choosing an item then runs onPoiSelected
     * with it.
     */
    fun setPoiItems(list: List<PoaPoiList>) {
        viewBinding.proofTypeEt.setItems(list)
        viewBinding.proofTypeEt.setOnItemSelectedListener(::onPoiSelected)
    }


    fun setFrontPicIndicator(status: String) {
        viewBinding.frontPicView.setIndicator(status)
    }

    fun setBackPicIndicator(status: String) {
        viewBinding.backPicView.setIndicator(status)
    }


    /**
     * Only the first bean is read; null or empty data leaves every field unchanged, and
     * isClientPartner is not used.
     */
    fun setRepushData(data: List<DocumentDetailsBean?>?, isClientPartner: Boolean?) {
        if (data?.isNotEmpty() == true) {
            val poi: DocumentDetailsBean? = data.firstOrNull()
            // The index is found in ReverificationSession.poiList but applied to the dropdown items,
            // so both lists must be in the same order. The name match here is case-sensitive.
            val poiIndex = ReverificationSession.poiList?.indexOfFirst {
                it.name.equals(poi?.poiType)
            } ?: 0
            // A null poiList makes the elvis give 0, so the first item is selected; a name not
            // found gives -1 and keeps the current selection.
            if (poiIndex > -1) {
                viewBinding.proofTypeEt.selectItemAtIndex(poiIndex)
            }
            viewBinding.proofNumberEt.setText(poi?.poiNumber)
            viewBinding.issueDateEt.setText(poi?.poiIssueDate)
            viewBinding.issueAuthorityEt.setText(poi?.poiIssueAuthority)
            viewBinding.issuePlaceEt.setText(poi?.poiPlace)
        }
    }

    /**
     * A fresh object receives each field, so reassigning poaData's fields afterwards does not
     * change the stored copy.
     */
    fun setSameAsPoa(poaData: ProofDocumentData) {
        poaCopy = ProofDocumentData()
        poaCopy?.proofNumber = poaData.proofNumber
        poaCopy?.proofType = poaData.proofType
        poaCopy?.proofExpiryDate = poaData.proofExpiryDate
        poaCopy?.proofIssuedDate = poaData.proofIssuedDate
        poaCopy?.issuingAuthority = poaData.issuingAuthority
        poaCopy?.proofIssuedLocation = poaData.proofIssuedLocation
    }

    fun getCopyData() = poaCopy

    /**
     * Matches names ignoring case, unlike setRepushData; the LiveData takes poa even when nothing
     * matches, and a null poiList selects index 0.
     */
    fun setSelected(poa: PoaPoiList?) {
        val poiIndex =
            ReverificationSession.poiList?.indexOfFirst { s -> poa?.name.equals(s.name, true) } ?: 0
        selectedPoiProof.value = poa
        if (poiIndex > -1) {
            viewBinding.proofTypeEt.selectItemAtIndex(poiIndex)
        }
    }

    fun getSelectedPoiProofType() = viewBinding.proofTypeEt.text.toString()

    /**
     * Checks run in order and stop at the first failure, which gets an error or dialog; type and
     * number come first, the four extra fields only when type is exactly "PASSPORT", then the
     * front and back images.
     */
    fun validate(type: String): Boolean {
        if (viewBinding.proofTypeEt.text.toString().trim().isEmpty()) {
            viewBinding.proofTypeTil.error = "Please select POI type"
            return false
        } else if (viewBinding.proofNumberEt.text.toString().trim().isEmpty() || !isPoiNumberValid()) {
            viewBinding.proofNumberTil.error = "Please enter POI number"
            return false
        }

        if (type == "PASSPORT") {
            if (viewBinding.issuePlaceEt.text.toString().trim().isEmpty()) {
                viewBinding.issuePlaceTil.error = "Please enter issue place"
                return false
            } else if (viewBinding.issueAuthorityEt.text.toString().trim().isEmpty()) {
                viewBinding.issueAuthorityTil.error = "Please enter issue authority"
                return false
            } else if (viewBinding.issueDateEt.text.toString().trim().isEmpty()) {
                viewBinding.issueDateTil.error = "Please enter issue date"
                return false
            } else if (viewBinding.expiryDateEt.text.toString().trim().isEmpty()) {
                viewBinding.expiryDateTil.error = "Please enter expiry date"
                return false
            }
        }

        // Images are checked as files under filesDir, not through the image views, so an image
        // counts only after a file with this exact name exists.
        val poiFront = File(context.filesDir, "poi_front_image.jpg")
        if (!poiFront.exists()) {
            AlertDialogHelper3.showDialog(context, message = "Please upload POI front image.") {
                selectionCallback?.invoke(viewBinding.uploadPoiTv)
            }
            return false
        }

        val poiBack = File(context.filesDir, "poi_back_image.jpg")
        if (!poiBack.exists()) {
            AlertDialogHelper3.showDialog(context, message = "Please upload POI back image.") {
                selectionCallback?.invoke(viewBinding.uploadPoiTv)
            }
            return false
        }

        return true
    }

    /**
     * True when "yes" was picked on the radio group or the same-as-POA box is checked.
     */
    fun isDetailsSet() = detailsShown || viewBinding.sameAsPoaCheck.isChecked
}
