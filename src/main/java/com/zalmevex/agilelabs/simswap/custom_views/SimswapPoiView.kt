/*
 * A card form where the user picks a proof-of-identity document from the shared temporary list and
 * enters its number, issue date and issue place, plus a front and a back image. Picking a proof
 * runs onSelect, which clears earlier input, sets the number length limits and publishes the
 * choice through an observable. The host registers focus and click callbacks, passes picked images
 * back through setImage, and calls validateAndSetData before it reads the values with
 * getSimswapPoiData. Only setImage sets the two image flags, and the remove methods clear them, so
 * validation passes only after both images have been set since the last reset.
 */
package com.zalmevex.agilelabs.simswap.custom_views

import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.data.model.PoaPoiList
import com.zalmevex.agilelabs.simswap.data.model.ProofDocumentData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.LayoutSimswapPoiViewBinding
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.visible
import com.cyvobex.utility.withZeroPrefixIfNeeded
import unnamed.AadhaarDataMapper
import unnamed.DialogUtils4
import unnamed.KycViewModel
import unnamed.ObservableLiveData
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.disableView
import unnamed.enableView
import unnamed.showContextDialog
import unnamed.showStringPopupMenu

class SimswapPoiView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    var viewBinding: LayoutSimswapPoiViewBinding

    /**
     * These become true only when setImage gets a non-null URI for the matching id. Validation
     * refuses to pass while either one is false.
     */
    private var isPoiFrontImageSynced: Boolean = false
    private var isPoiBackImageSynced: Boolean = false

    /**
     * These are copied from the selected proof in onSelect. A max of -1 turns off the upper bound,
     * both in the input filter and in validation.
     */
    private var minDigitPoiNumber = 0
    private var maxDigitPoiNumber = 0

    private var indicatorBg = R.drawable.bg_circle_light_black
    private var onFocusChange: ((view: View) -> Unit)? = null
    private var onClicked: ((code: String) -> Unit)? = null

    /**
     * Holds the last proof passed to onSelect. Validation reads it to choose the Aadhaar check or
     * the length check, and getOnDocChangeObserver hands out this same instance.
     */
    private val selectedProof by lazy {
        ObservableLiveData<PoaPoiList>()
    }

    init {
        // The binding must be inflated first, because setIndicatorBackground writes to
        // viewBinding.indicator.
        viewBinding =
            LayoutSimswapPoiViewBinding.inflate(LayoutInflater.from(context), this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attrS: AttributeSet) {
        // Falls back to the current indicatorBg when the attribute is absent. The typed array is
        // recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrS, R.styleable.KYCView)
        setIndicatorBackground(typedArray.getResourceId(R.styleable.KYCView_indicator_background, indicatorBg))
        typedArray.recycle()
    }

    private fun initViews() {
        viewBinding.poiEt.setOnClickListener {
            // When the shared list is null the click does nothing. The popup labels are built from
            // the same list in the same order, so the returned index maps straight back to its
            // item.
            SimswapTempData.INSTANCE.poiList?.let { list ->
                val listTemp = list.map { it.name.orEmpty() }
                viewBinding.poiTil.showStringPopupMenu(
                    context = context,
                    menus = ArrayList(listTemp)
                ) { index, proofName ->
                    onSelect(proofName, list[index])
                }
            }
        }
        viewBinding.issueDateEt.setOnClickListener {
            // The picker is capped at the current time, so no future issue date can be chosen.
            DialogUtils4.showDatePicker(
                context,
                maxDate = System.currentTimeMillis()
            ) { year, month, dayOfMonth ->
                viewBinding.issueDateTil.error = null
                viewBinding.issueDateTil.isErrorEnabled = false
                // The picker's month gets one added before formatting, so the text reads
                // day/month/year.
                viewBinding.issueDateEt.setText(
                    "${dayOfMonth.withZeroPrefixIfNeeded()}/" +
                            month.plus(1).withZeroPrefixIfNeeded() +
                            "/$year"
                )
            }
        }
        // The error is cleared only once text is present. Emptying the field does not show the
        // error again; only validation sets it.
        viewBinding.poiNumberEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                viewBinding.poiNumberTil.error = null
                viewBinding.poiNumberTil.isErrorEnabled = false
            }
        }
        viewBinding.issuePlaceEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                viewBinding.issuePlaceTil.error = null
                viewBinding.issuePlaceTil.isErrorEnabled = false
            }
        }

        // "304" requests the front image, "305" the back image
        viewBinding.frontPic.setOnClickListener {
            it.requestFocusFromTouch()
            onClicked?.invoke("304")
        }
        viewBinding.backPic.setOnClickListener {
            it.requestFocusFromTouch()
            onClicked?.invoke("305")
        }
    }

    internal fun onSelect(
        proofName: String,
        poaPoiList: PoaPoiList
    ) {
        // Clearing here also removes both images, so switching proof forces both images to be
        // uploaded again.
        resetFields()
        viewBinding.poiTil.error = null
        viewBinding.poiTil.isErrorEnabled = false
        viewBinding.poiEt.setText(proofName)
        viewBinding.issueAuthorityEt.setText(poaPoiList.issueAuthority)

        minDigitPoiNumber =
            poaPoiList.minLength
        maxDigitPoiNumber =
            poaPoiList.maxLength

        // -1 means no upper length limit
        if (maxDigitPoiNumber == -1) {
            // An empty array also removes a LengthFilter left over from an earlier proof.
            viewBinding.poiNumberEt.filters = arrayOf()
        } else {
            viewBinding.poiNumberEt.filters = arrayOf(InputFilter.LengthFilter(maxDigitPoiNumber))
        }
        // This is published after the limits are set, so observers see the new proof with its
        // limits already applied.
        selectedProof.setValue(poaPoiList)

        viewBinding.poiEt.setText(proofName)
        viewBinding.issueAuthorityEt.setText(poaPoiList.issueAuthority)
        // The scan button shows when the proof is either QR-scannable or OCR-scannable.
        if (poaPoiList.scannable || poaPoiList.ocrScannable) {
            viewBinding.scanQRViewPoi.visible()
        } else {
            viewBinding.scanQRViewPoi.gone()
        }

        // This compares the proof's id, not the label shown to the user. For this proof, issue
        // date and place are locked and place is filled with a fixed text.
        if ("Uid Card (Adhaar Card)".equals(other = poaPoiList.id, ignoreCase = true)) {
            viewBinding.issueDateTil.disableView()
            viewBinding.issuePlaceEt.setText("Not Available")
            viewBinding.issuePlaceTil.disableView()
        } else {
            viewBinding.issueDateTil.enableView()
            viewBinding.issuePlaceTil.enableView()
            viewBinding.issuePlaceEt.clearEditText()
        }
        // These run in both branches, so the date and number always start empty after a selection.
        viewBinding.issueDateEt.clearEditText()
        viewBinding.poiNumberEt.clearEditText()
    }

    private fun resetFields() {
        viewBinding.issueDateEt.clearEditText()
        viewBinding.poiNumberEt.clearEditText()
        viewBinding.issuePlaceEt.clearEditText()
        viewBinding.issueAuthorityEt.clearEditText()

        removeFrontImage()
        removeBackImage()
    }

    private fun setIndicatorBackground(bg: Int) {
        indicatorBg = bg
        viewBinding.indicator.setBackgroundResource(bg)
    }

    /**
     * This does not validate anything. It trims each field, and the expiry date is always empty.
     */
    fun getSimswapPoiData(): ProofDocumentData =
        ProofDocumentData().apply {
            proofNumber = viewBinding.poiNumberEt.text.toString().trim()
            proofType = viewBinding.poiEt.text.toString().trim()
            proofExpiryDate =
                ""
            proofIssuedDate = viewBinding.issueDateEt.text.toString().trim()
            issuingAuthority = viewBinding.issueAuthorityEt.text.toString().trim()
            proofIssuedLocation = viewBinding.issuePlaceEt.text.toString().trim()
        }

    fun removeBackImage() {
        viewBinding.backPic.resetImage()
        isPoiBackImageSynced = false
    }

    fun removeFrontImage() {
        viewBinding.frontPic.resetImage()
        isPoiFrontImageSynced = false
    }

    // photoId 304 is the front image, 305 the back image
    fun setImage(photoId: Int, imagePath: Uri?) {
        // A null URI or an unknown id leaves the images and both flags unchanged.
        if (imagePath == null)
            return
        return when {
            photoId == 304 -> {
                viewBinding.frontPic.setImage(imagePath, 100, 100)
                isPoiFrontImageSynced = true
            }
            photoId == 305 -> {
                viewBinding.backPic.setImage(imagePath, 100, 100)
                isPoiBackImageSynced = true
            }
            else -> return
        }
    }

    fun setPOIViewForCommerical() {
        // This only relabels the card. Selection and validation behave exactly the same.
        val poi = context.getString(R.string.authorized_signatory_poi)
        viewBinding.labelPoi.text = poi
        viewBinding.uploadPoiTv.text = "Upload $poi"
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error or shows a dialog and
     * passes the failing layout to onFocusChange. The result is true only when every check passes.
     */
    fun validateAndSetData(): Boolean {
        if (viewBinding.poiEt.text.isEmptyText()) {
            onFocusChange?.invoke(viewBinding.poiTil)
            viewBinding.poiTil.error = "POI document should not be empty."
            return false
        }

        if (viewBinding.poiNumberEt.text.isEmptyText()) {
            onFocusChange?.invoke(viewBinding.poiNumberTil)
            viewBinding.poiNumberTil.error = "POI number should not be empty."
            return false
        }
        val poiNumber = viewBinding.poiNumberEt.text.toString()
            .trim()
        val poa = selectedProof.getValue()
        if ("Uid Card (Adhaar Card)".equals(
                poa?.id,
                ignoreCase = true
            )
        ) {

            // For this proof the number is checked by AadhaarDataMapper instead of by length.
            if (!AadhaarDataMapper.isValidAadhaar(poiNumber)) {
                onFocusChange?.invoke(viewBinding.poiNumberTil)
                viewBinding.poiNumberTil.error = "Please enter a valid number."
                return false
            }
        } else {
            // Example with min 8 and max 10: a 7- or 11-character number fails and 9 passes. With
            // max -1, only the minimum applies.
            if (viewBinding.poiNumberEt.text.toString().trim().length < minDigitPoiNumber ||
                (maxDigitPoiNumber != -1 && viewBinding.poiNumberEt.text.toString().trim().length > maxDigitPoiNumber)
            ) {
                onFocusChange?.invoke(viewBinding.poiNumberTil)
                viewBinding.poiNumberTil.error =
                    "POI number should not be less than $minDigitPoiNumber."
                return false
            }
        }

        if (isPoiFrontImageSynced.not()) {
            showContextDialog(
                context,
                message = "Please upload POI front image."
            ) {
                // After the image dialog, focus goes to the issue place layout, not to the image
                // view.
                onFocusChange?.invoke(viewBinding.issuePlaceTil)
            }
            return false
        }

        if (isPoiBackImageSynced.not()) {
            showContextDialog(
                context,
                message = "Please upload POI back image."
            ) {
                onFocusChange?.invoke(viewBinding.issuePlaceTil)
            }
            return false
        }

        return true
    }

    fun setUpQRScanner(function: () -> Unit) {
        // performQR depends on this listener, because it clicks the same view.
        viewBinding.scanQRViewPoi.setOnClickListener {
            function.invoke()
        }
    }

    fun getOnDocChangeObserver(): ObservableLiveData<PoaPoiList> {
        // The same instance is returned on every call, so an observer added once sees every later
        // selection.
        return selectedProof
    }

    fun performQR() {
        viewBinding.scanQRViewPoi.performClick()
    }

    fun setOnFocusNeedToChangeListener(listener: ((view: View) -> Unit)?) {
        onFocusChange = listener
    }

    fun setOnViewClickListener(onClicked: (code: String) -> Unit) {
        // The host receives "304" or "305", the same numbers setImage expects as photoId, so it
        // can pass the code back with the picked URI.
        this.onClicked = onClicked
    }

    fun setQRData(qrResultBean: QRResultBean) {
        // This fills only the number field from the scanned uid. The selected proof, its fields
        // and its images stay as they are.
        viewBinding.poiNumberEt.setText(qrResultBean.scannedAadhaarData.uid)
    }

    fun setViewModel(kycViewModel: KycViewModel) {

    }

    fun updateCommonKycUi() {

    }

}
