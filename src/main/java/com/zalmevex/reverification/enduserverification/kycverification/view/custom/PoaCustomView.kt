/*
 * A card that collects an address-proof document: a type picked from a list, a number, the issue
 * place, authority and dates, and front and back images. Calling setPoaItems loads the list and
 * wires selection, which fills the type text, publishes the item through the LiveData, stores the
 * number length limits and prefills the authority. Callers set the click listener to handle image
 * taps, call validate before submitting and then read poaData. Each text watcher clears its
 * field's error as the user types, so an error shown by validate goes away once the field is
 * edited.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.model.ProofDocumentData
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import unnamed.AlertDialogHelper3
import unnamed.ReverificationSession
import unnamed.PoaCustomViewBinding
import unnamed.StringIds
import unnamed.clearError
import unnamed.clearText
import unnamed.hideView
import unnamed.openDatePickerDialog
import unnamed.showView
import java.io.File

class PoaCustomView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {
    /**
     * Gets "102" for the front image and "103" for the back image, and only after a type has been
     * chosen.
     */
    private var viewClickListener: ((viewName: String, view: View) -> Unit)? = null


    /**
     * Both limits stay 0 until an item is selected, so before then any non-empty number fails
     * isProofNumberLengthValid.
     */
    private var minLength = 0
    private var maxLength = 0
    /**
     * Called with the type field from the dialog shown when an image is tapped before a type is
     * chosen.
     */
    private var proofTypeCallback: ((view: View) -> Unit)? = null
    /**
     * Exposed through getOnDocChangeObserver so observers can react each time the selected type
     * changes.
     */
    private val selectedPoaProof by lazy {
        MutableLiveData<PoaPoiList>()
    }
    private lateinit var viewBinding: PoaCustomViewBinding

    init {
        // Inflating with attachToRoot true makes the layout children of this card; initViews
        // depends on viewBinding, so it must run after this line.
        viewBinding = PoaCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()

    }

    private fun initViews() {
        // This card only uses the details form, so the radio group and the "same as" label stay
        // hidden.
        viewBinding.radioGroup.hideView()
        viewBinding.sameAsPoaTv.hideView()
        viewBinding.detailsLayout.showView()

        viewBinding.proofLabelTv.text = context.getString(StringIds.poa_label)
        viewBinding.uploadLabelTv.text = context.getString(StringIds.upload_poa)
        viewBinding.proofTypeTil.hint = "POA Document Type*"
        viewBinding.proofNumberTil.hint = "POA number*"

        viewBinding.proofNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(viewBinding.proofNumberTil)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        viewBinding.issuePlaceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(viewBinding.issuePlaceTil)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        viewBinding.issueAuthorityEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(viewBinding.issueAuthorityTil)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        viewBinding.issueDateEt.setOnClickListener { onIssueDateClicked(it) }
        viewBinding.expiryDateEt.setOnClickListener { onExpiryDateClicked(it) }
        viewBinding.frontImageView.setOnClickListener { onFrontImageClicked(it) }
        viewBinding.backImageView.setOnClickListener { onBackImageClicked(it) }

    }

    /**
     * If no type is chosen, a dialog asks for one instead of passing the tap on, so an image is
     * never captured without a type.
     */
    private fun onFrontImageClicked(view: View) {
        if (isProofTypeSelected()) {
            viewClickListener?.invoke("102", view)
        } else {
            AlertDialogHelper3.showDialog(context, message = "Please select POA type.") {
                proofTypeCallback?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    private fun onBackImageClicked(view: View) {
        if (isProofTypeSelected()) {
            viewClickListener?.invoke("103", view)
        } else {
            AlertDialogHelper3.showDialog(context, message = "Please select POA type.") {
                proofTypeCallback?.invoke(viewBinding.proofTypeEt)
            }
        }
    }

    /**
     * The cast throws if the list holds anything other than PoaPoiList; position and selected are
     * not used. The LiveData is set before the limits are read from it, and null limits become 0.
     */
    private fun onPoaSelected(item: Any?, position: Int, selected: Boolean) {
        val poaItem = (item as PoaPoiList)
        viewBinding.proofTypeEt.setText(poaItem.label)
        selectedPoaProof.value = poaItem
        minLength = selectedPoaProof.value?.minLength ?: 0
        maxLength = selectedPoaProof.value?.maxLength ?: 0
        viewBinding.issueAuthorityEt.setText(poaItem.issueAuthority)
    }

    /**
     * Builds a new object on each read from the trimmed field text, so an untouched field gives an
     * empty string.
     */
    val poaData: ProofDocumentData
        get() {
            return ProofDocumentData().apply {
                proofNumber = viewBinding.proofNumberEt.text.toString().trim()
                proofType = viewBinding.proofTypeEt.text.toString().trim()
                proofExpiryDate = viewBinding.expiryDateEt.text.toString().trim()
                proofIssuedDate = viewBinding.issueDateEt.text.toString().trim()
                issuingAuthority = viewBinding.issueAuthorityEt.text.toString().trim()
                proofIssuedLocation = viewBinding.issuePlaceEt.text.toString().trim()
            }
        }


    fun clearErrors() {
        clearError(viewBinding.issueDateTil)
        clearError(viewBinding.issuePlaceTil)
        clearError(viewBinding.proofNumberTil)
        clearError(viewBinding.proofTypeTil)
        clearError(viewBinding.issueAuthorityTil)
        clearError(viewBinding.expiryDateTil)
    }

    /**
     * Clears the text fields and both images, but leaves the chosen type, the length limits and
     * any error labels as they are.
     */
    fun resetFields() {
        clearText(viewBinding.issueDateEt)
        clearText(viewBinding.expiryDateEt)
        clearText(viewBinding.proofNumberEt)
        clearText(viewBinding.issuePlaceEt)
        clearText(viewBinding.issueAuthorityEt)
        removeFrontImage()
        removeBackImage()
    }

    /**
     * Selection only takes effect after this call, because the listener that sets the limits is
     * registered here.
     */
    fun setPoaItems(list: List<PoaPoiList>?) {
        viewBinding.proofTypeEt.setItems(list)
        viewBinding.proofTypeEt.setOnItemSelectedListener { item, position, selected ->
            onPoaSelected(item, position, selected)
        }
    }

    /**
     * Uses only the first entry and matches its poaType against each item's name in the session
     * list. For example, with items named A and B and poaType "B", index is 1 and B is selected;
     * no match gives -1 and no selection.
     */
    fun setRepushData(proofs: List<DocumentDetailsBean?>?) {
        if (proofs.isNullOrEmpty()) return
        val proofDetails = proofs.firstOrNull()
        val spinnerItems =
            ReverificationSession.poaList
        // Stays at the first item when no list is available
        var index = 0
        if (spinnerItems != null) {
            index = spinnerItems.indexOfFirst { it.name == proofDetails?.poaType }
        }
        viewBinding.proofNumberEt.setText(proofDetails?.poaNumber)
        if (index > -1)
            viewBinding.proofTypeEt.selectItemAtIndex(index)
        viewBinding.issueDateEt.setText(proofDetails?.poaIssueDate)
        viewBinding.issueAuthorityEt.setText(proofDetails?.poaIssueAuthority)
        viewBinding.issuePlaceEt.setText(proofDetails?.poaPlace)
    }

    /**
     * Checks run in order and stop at the first failure, which gets its own error. The place,
     * authority and both date fields are required only when passportType is "PASSPORT".
     */
    fun validate(passportType: String): Boolean {
        if (viewBinding.proofTypeEt.text.toString().trim().isEmpty()) {
            viewBinding.proofTypeTil.error = context.getString(StringIds.select_poa_type)
            return false
        }
        // A number fails when it is empty or its length is outside the limits of the selected
        // type.
        if (viewBinding.proofNumberEt.text.toString().trim().isEmpty() || !isProofNumberLengthValid()) {
            viewBinding.proofNumberTil.error = context.getString(StringIds.enter_poa_document_number)
            return false
        }
        if (passportType == "PASSPORT") {
            if (viewBinding.issuePlaceEt.text.toString().trim().isEmpty()) {
                viewBinding.issuePlaceTil.error = "Please enter issue place"
                return false
            }
            if (viewBinding.issueAuthorityEt.text.toString().trim().isEmpty()) {
                viewBinding.issueAuthorityTil.error = "Please enter issue authority"
                return false
            }
            if (viewBinding.issueDateEt.text.toString().trim().isEmpty()) {
                viewBinding.issueDateTil.error = context.getString(StringIds.select_poa_document_issue_date)
                return false
            }
            if (viewBinding.expiryDateEt.text.toString().trim().isEmpty()) {
                viewBinding.expiryDateTil.error = context.getString(StringIds.select_poa_document_expiry_date)
                return false
            }
        }

        // An image counts as uploaded if its file exists in the app files directory, whatever the
        // image view currently shows.
        if (!File(context.filesDir, "poa_front_image.jpg").exists()) {
            AlertDialogHelper3.showDialog(context, message = "Please upload POA front image.")
            return false
        }

        if (!File(context.filesDir, "poa_back_image.jpg").exists()) {
            AlertDialogHelper3.showDialog(context, message = "Please upload POA back image.")
            return false
        }
        return true
    }

    private fun onIssueDateClicked(view: View) {
        viewBinding.issueDateEt.openDatePickerDialog()
    }

    /**
     * Unlike the issue date, the expiry date clears its error before the picker opens.
     */
    private fun onExpiryDateClicked(view: View) {
        clearError(viewBinding.expiryDateTil)
        viewBinding.expiryDateEt.openDatePickerDialog()
    }

    private fun removeBackImage() {
        viewBinding.backImageView.reset()
    }

    private fun removeFrontImage() {
        viewBinding.frontImageView.reset()
    }

    /**
     * Both bounds are inclusive. With minLength 8 and maxLength 12, a 10-character number passes
     * and a 13-character one fails; with no type selected, maxLength is 0 and only an empty number
     * would pass.
     */
    private fun isProofNumberLengthValid(): Boolean {
        val length = viewBinding.proofNumberEt.text.toString().trim().length
        return minLength <= length && length <= maxLength
    }

    private fun isProofTypeSelected(): Boolean {
        return viewBinding.proofTypeEt.text.toString().trim().isNotEmpty()
    }

    fun getOnDocChangeObserver(): MutableLiveData<PoaPoiList> {
        return selectedPoaProof
    }

    /**
     * Returns the label shown in the field, not the item's name that setRepushData matches
     * against.
     */
    fun getSelectedPOAType(): String {
        return viewBinding.proofTypeEt.text.toString().trim()
    }

    /**
     * Passes the status string unchanged to the back image view; setFrontPicIndicator does the
     * same for the front image.
     */
    fun setBackPicIndicator(status: String) {
        viewBinding.backImageView.setIndicator(status)
    }

    fun setFrontPicIndicator(status: String) {
        viewBinding.frontImageView.setIndicator(status)
    }

    /**
     * Replaces any earlier listener, so only the most recent caller gets image taps.
     */
    fun setOnViewClickListener(onClicked: (viewName: String, view: View) -> Unit) {
        viewClickListener = onClicked
    }
}
