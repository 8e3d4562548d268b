/*
 * Collects one proof-of-address document for a KYC form: the document type is picked from a popup
 * list, its number and dates are typed or filled from GST, OCR or QR data, and up to three
 * pictures are attached. Picking a type goes through applyProofDoc, which sets the number length
 * limits, stores the proof in selectedProof and posts an eligibility code that hosts observe
 * through proofIsEligibleForBoth. Picture flags set by setImage are read by triggerOcrIfReady and
 * by both validators. On success the validators write a PoaPoiDetails into the view model's form
 * data. setViewModel and setCustomerType (or setConfigData) must run before the list is opened,
 * since the list, the rules and the labels all read kycViewModel and customerType.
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
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.OCRResultBean
import com.cyvobex.kyc.data.models.PoaPoiDetails
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.visible
import com.cyvobex.utility.withZeroPrefixIfNeeded
import kotlinx.android.synthetic.main.layout_poa_view.view.*
import unnamed.KycViewModel
import com.cyvobex.utility.SingleLiveEvent
import unnamed.AadhaarDataMapper
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.disableView
import unnamed.enableView
import unnamed.showPopupMenu

/**
 * Needs a non-null AttributeSet, so it is built from a layout; the styled attributes read in init
 * set the indicator drawable and the simplified mode.
 */
class PoaView(
    context: Context,
    attrS: AttributeSet
) : CardView(context, attrS, R.style.CyvoBexTheme) {
    /**
     * Gate read by triggerOcrIfReady; while false, adding pictures never starts OCR.
     */
    var ocrEnable = false
    /**
     * One-shot flag: while true, the next applyProofDoc skips posting eligibility and clears the
     * flag. If no saved proof matches by name, setRepushData clears the flag itself.
     */
    var settingRepushData = false
    /**
     * Default indicator drawable, kept when the layout gives no indicator_background attribute.
     */
    private var indicatorBackground = R.drawable.bg_circle_light_black
    /**
     * Gets a tag and a picture slot: 0 front, 1 back, 2 extra. setImage's picIndex counts 1 to 3
     * instead.
     */
    private var onViewClickListener: ((String, Int) -> Unit)? = null
    /**
     * Gets the input layout that failed validation, or issuePlaceTil after an image dialog closes,
     * before any error text is set.
     */
    private var focusChangeListener: ((View) -> Unit)? = null
    private var kycViewModel: KycViewModel? = null
    /**
     * Holds the code from applyProofDoc: 1 not eligible for both, 2 allowed for an FN or FNT
     * customer, 0 otherwise.
     */
    private val _proofIsEligibleForBoth by lazy { SingleLiveEvent<Int>() }
    /**
     * Last applied proof. triggerOcrIfReady and the prepaid id check in validateAndSetData read
     * it, and it is also exposed as onDocChangeObserver.
     */
    private val selectedProof by lazy { SingleLiveEvent<ProofDocData>() }
    /**
     * Stays null until setCustomerType; null takes the non-FN branches everywhere.
     */
    private var customerType: CustomerType? = null

    /**
     * Set by setImage and cleared by removeFrontImage; the validators require it in every case.
     */
    private var frontImageAdded = false
    /**
     * Set by setImage and cleared by removeBackImage; required only when the plan's isCommercial
     * is exactly false.
     */
    private var backImageAdded = false
    private var extraImageAdded = false
    /**
     * Copied from the selected proof. At 0, before any selection, every length check passes.
     */
    private var minLength = 0
    /**
     * A value of -1 means no upper limit: applyProofDoc clears the input filters and
     * validateAndSetData skips the max check.
     */
    private var maxLength = 0
    /**
     * Read from the isSimplified attribute; hides the issue fields and stops fillGstDetails from
     * writing the issue date.
     */
    private var simplified = false
    /**
     * Null until setConfigData builds it; clicking the document field with no list opens an empty
     * menu.
     */
    private var poaDocList: ArrayList<ProofDocData>? = null


    /**
     * Order matters: the layout must be inflated before initStyleComponents touches the indicator
     * view, and initViews reads simplified, which initStyleComponents sets.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_poa_view, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.KYCView
        ).apply {
            // Falls back to the current drawable when the attribute is absent, then applies it to
            // the indicator at once.
            this.getResourceId(
                R.styleable.KYCView_indicator_background,
                indicatorBackground
            ).run {
                this@PoaView.setIndicatorBackground(this)
            }

            simplified = this.getBoolean(R.styleable.KYCView_isSimplified, false)
        }.recycle()
    }

    /**
     * Wires every click and text listener. None of them runs until the user acts, so kycViewModel
     * may still be null here.
     */
    private fun initViews() {
        if (simplified) {
            issueDateTil.gone()
            issuePlaceTil.gone()
            issueAuthorityTil.gone()
        }
        this.indicator.setBackgroundResource(indicatorBackground)
        this.poaEt.setOnClickListener {
            showPoaDialog(poaDocList ?: arrayListOf())
        }

        issueDateEt.setOnClickListener {
            // The max date is now, so no future issue date can be picked. The month is zero-based,
            // so day 5 with month index 2 becomes "05/03/" followed by the year.
            DialogUtils4.showDatePicker(context, maxDate = System.currentTimeMillis(), onDateChanged = { year, month, day ->
                issueDateTil.error = null
                issueDateTil.run {
                    isErrorEnabled = false
                }
                issueDateEt.setText(day.withZeroPrefixIfNeeded() + "/" + (month + 1).withZeroPrefixIfNeeded() + "/" + year)
            })
        }
        // Three days is 1000 × 60 × 60 × 24 × 3 = 259,200,000 ms.
        expiryDateEt.setOnClickListener {
            // Expiry must be at least three days ahead
            DialogUtils4.showDatePicker(context, minDate = System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 3), onDateChanged = { year, month, day ->
                expiryDateTil.error = null
                expiryDateTil.run {
                    isErrorEnabled = false
                }
                expiryDateEt.setText(day.withZeroPrefixIfNeeded() + "/" + (month + 1).withZeroPrefixIfNeeded() + "/" + year)
            })
        }
        // Focus is requested first so an open text field loses focus. On a commercial plan the tag
        // is "GSTIN_IMAGE"; otherwise it is FRONT_POA.
        frontPic.setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke(
                "GSTIN_IMAGE".takeIf { kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true }
                    ?: FRONT_POA,
                0
            )
        }
        backPic.setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke(
                "GSTIN_IMAGE".takeIf { kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true }
                    ?: BACK_POA,
                1
            )
        }
        // Reached only after addPic has revealed this picture, and it always uses the commercial
        // tag.
        poePicExtra.setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke(
                "GSTIN_IMAGE",
                2
            )
        }
        // Clears the error only once text exists and an error is showing, then notifies the view
        // model so it can react to the edit.
        poaNumberEt.addTextChangedCallback {
            if (it.isNotEmpty() && poaNumberTil.hasError()) {
                poaNumberTil.error = null
                poaNumberTil.run {
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
        // Error display is switched off on every change, but the message is cleared only when the
        // field has text.
        issuePlaceEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                issuePlaceTil.error = null
            }
            issuePlaceTil.run {
                isErrorEnabled = false
            }
        }
        // Shows the pictures one at a time. The first tap shows the back picture; the next shows
        // the extra one and hides the button, so at most three pictures appear.
        addPic.setOnClickListener {
            if (backPic.visibility == View.VISIBLE) {
                poePicExtra.visible()
                addPic.gone()
            } else {
                backPic.visible()
            }
        }
    }

    /**
     * Runs when a different document is picked, outside repush. The extra picture and its flag are
     * left as they are.
     */
    private fun resetFields() {
        issueDateEt.clearEditText()
        poaNumberEt.clearEditText()
        expiryDateEt.clearEditText()
        issuePlaceEt.clearEditText()
        issueAuthorityEt.clearEditText()
        removeFrontImage()
        removeBackImage()
    }

    private fun setIndicatorBackground(indicatorBackground: Int) {
        this.indicatorBackground = indicatorBackground
        this.indicator.setBackgroundResource(this.indicatorBackground)
    }

    /**
     * Locks the number and issue date after filling them. In simplified mode the hidden issue date
     * is locked but left unfilled.
     */
    fun fillGstDetails(gstDetailsResponse: GSTDetailsResponse) {
        poaNumberEt.run {
            setText(gstDetailsResponse.gstin)
            disableView()
        }
        if (!simplified) {
            issueDateEt.run {
                setText(gstDetailsResponse.registrationDate)
            }
        }
        issueDateEt.run {
            disableView()
        }
    }

    /**
     * Checks run in order and stop at the first failure: document, number (empty, then minLength
     * only, with no upper bound), then pictures. Unlike validateAndSetData, it ignores line of
     * business, dates and place.
     */
    fun validatePoa(): Boolean {
        poaEt.apply {
            if (text.isEmptyText()) {
                this@PoaView.poaTil.run {
                    focusChangeListener?.invoke(this)
                    error = "POA document should not be empty."

                }
                return false
            }
        }

        poaNumberEt.apply {
            when {
                text.isEmptyText() -> {
                    this@PoaView.poaNumberTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "POA number should not be empty."
                    }

                    return false
                }
                text.toString().trim().length < minLength -> {
                    this@PoaView.poaNumberTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "POA number should not be less than $minLength."
                    }

                    return false
                }
            }
        }

        // The front picture is always required. The back picture is also required when
        // isCommercial is exactly false; when it is true or null (no view model or plan data),
        // only the front is checked.
        if (!frontImageAdded) {
            if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {
                showContextDialog(
                    context,
                    message = "Please upload all images of POE Document.",
                    onDismiss = {
                        issuePlaceTil.run {
                            focusChangeListener?.invoke(this)
                        }
                    }
                )
            } else {
                showContextDialog(
                    context,
                    message = "Please upload POA front image.",
                    onDismiss = {
                        issuePlaceTil.run {
                            focusChangeListener?.invoke(this)
                        }
                    })
            }
            return false
        } else if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == false) {

            if (!backImageAdded) {
                if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {
                    showContextDialog(
                        context,
                        message = "Please upload all images of POE Document.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                } else {
                    showContextDialog(
                        context,
                        message = "Please upload POA back image.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                }
                return false
            } else if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {

                if (!extraImageAdded) {
                    showContextDialog(
                        context,
                        message = "Please upload all images of POE Document.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                    return false
                }
            }
        }

        // The authority is stored as raw text, while validateAndSetData normalises it. With no
        // view model nothing is stored, yet the method still returns true.
        kycViewModel?.kycFormData?.poaDetails =
            PoaPoiDetails(
                docType = "POA",
                docName = poaEt.text.toString(),
                docNumber = poaNumberEt.text.normaliseSpace(),
                issueDate = issueDateEt.text.normaliseSpace(),
                issuePlace = issuePlaceEt.text.normaliseSpace(),
                issuingAuthority = issueAuthorityEt.text.toString(),
                expiryDate = expiryDateEt.text.normaliseSpace()
            )
        return true
    }

    private fun isOcrEnabled(): Boolean {
        return ocrEnable
    }

    /**
     * Runs after every setImage. Once both pictures are present, replacing either one starts OCR
     * again for the same proof id.
     */
    private fun triggerOcrIfReady() {
        if (!isOcrEnabled()) return
        if (!frontImageAdded || !backImageAdded) return
        val proof = selectedProof.value ?: return
        if (!proof.ocrScannable) return
        kycViewModel?.performOCR(proof.id)
    }

    /**
     * The menu returns a position and a name. The proof is looked up by position in the same list,
     * so the list must not change while the menu is open.
     */
    private fun showPoaDialog(documents: ArrayList<ProofDocData>) {
        poaTil.showPopupMenu(
            context,
            documents
        ) { pos, name ->
            applyProofDoc(name, documents[pos])
        }
    }

    val proofIsEligibleForBoth: LiveData<Int> get() = _proofIsEligibleForBoth

    /**
     * Shared by menu picks, selectFirstFnDoc and repush (fromRepush = true). Repush sets poaEt to
     * the saved name first, so the name matches and no event fires or reset happens.
     */
    private fun applyProofDoc(name: String, proof: ProofDocData, fromRepush: Boolean = false) {
        if (poaEt.text.toString() != name) {
            kycViewModel?.triggerEvent()
            if (!fromRepush) resetFields()
        }
        poaTil.run {
            error = null
            run { isErrorEnabled = false }
        }

        minLength = proof.minLength
        maxLength = proof.maxLength
        // A value of -1 removes every filter from the number field, including any set in the
        // layout.
        if (maxLength == -1)
            poaNumberEt.filters = arrayOf()
        else
            poaNumberEt.filters =
                arrayOf(InputFilter.LengthFilter(maxLength))
        poaEt.setText(name)
        issueAuthorityEt.setText(proof.issueingAuthority)
        selectedProof.value = proof
        // The scan button is shown when the proof supports either QR or OCR scanning.
        if (proof.scannable || proof.ocrScannable) scanQRView.visible() else scanQRView.gone()
        // Prepaid only. The Uid Card id locks the issue date and place and fills the place with a
        // fixed text. Any other proof unlocks both fields and, outside repush, clears the place.
        // The date and number are also cleared outside repush.
        if (kycViewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
        ) {
            if ("Uid Card (Adhaar Card)".equals(proof.id, true)) {
                issueDateTil.disableView()
                issuePlaceEt.setText("Not Available")
                issuePlaceTil.disableView()
            } else {
                issueDateTil.enableView()
                issuePlaceTil.enableView()
                if (!fromRepush)
                    issuePlaceEt.clearEditText()
            }
            if (!fromRepush) {
                issueDateEt.clearEditText()
                poaNumberEt.clearEditText()
            }
        }
        // Example: eligibleForBoth true, isAllowedForFnCustomer false, customer FN: prepaid gives
        // 2, any other line of business gives 0. A proof not eligible for both always gives 1.
        val proofEligibility = if (!proof.eligibleForBoth) {
            1
        } else {
            if (proof.isAllowedForFnCustomer && (customerType == CustomerType.FNT || customerType == CustomerType.FN))
                2
            else {
                if (kycViewModel?.lob
                        .equals(ServiceType.PREPAID.serviceType, true)
                ) {
                    if (customerType == CustomerType.FNT || customerType == CustomerType.FN) {
                        2
                    } else
                        0
                } else {
                    0
                }
            }
        }
        // Matches the exact name "GSTIN" and fills from the plan's GST details only when they
        // exist.
        if (name == "GSTIN")
            kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.gstDetails?.gstDetails?.let {
                fillGstDetails(it)
            }
        // During setRepushData the code is not posted and the flag is cleared, so only the first
        // apply is silenced.
        if (!settingRepushData)
            _proofIsEligibleForBoth.postValue(proofEligibility)
        else settingRepushData = false
    }

    /**
     * Matches by case-insensitive name and applies only the first match. It passes the requested
     * name, not the proof's own spelling.
     */
    private fun selectProofByName(
        name: String,
        documentList: ArrayList<ProofDocData>?
    ) {
        documentList?.forEach {
            if (it.name.equals(name, true)) {
                applyProofDoc(name, it, true)
                return
            }
        }
    }

    // Public API
    val onDocChangeObserver: SingleLiveEvent<ProofDocData> get() = selectedProof


    /**
     * Applies the first FN document as if picked, so its fields are reset whenever it differs from
     * the current text.
     */
    fun selectFirstFnDoc() {
        kycViewModel?.kycConfigurationData?.fnDocList?.get(0)?.let { proof ->
            applyProofDoc(proof.name, proof)
        }
    }

    // Image handling

    fun removeBackImage() {
        backPic.resetImage()
        backImageAdded = false
    }

    fun removeFrontImage() {
        frontPic.resetImage()
        frontImageAdded = false
    }

    // Configuration & customer type

    fun setConfigData() {
        // Rebuilds the list from scratch on each call. FN and FNT take fnDocList whole. Others
        // filter poaDocList: a commercial plan keeps "COMMERCIAL" and "BOTH"; otherwise every
        // document except "COMMERCIAL" is kept, including any other value.
        poaDocList = arrayListOf()
        when (customerType) {
            CustomerType.FN, CustomerType.FNT -> {
                kycViewModel?.kycConfigurationData?.fnDocList?.let {
                    poaDocList!!.addAll(it)
                }
            }
            else -> {
                kycViewModel?.kycConfigurationData?.poaDocList?.let {
                    val allowCommercial =
                        kycViewModel?.kycFormData
                            ?.prerequisitePlanDataForKyc?.isCommercial == true
                    if (allowCommercial) {
                        for (doc in it) {
                            if (doc.customerType == "COMMERCIAL" || doc.customerType == "BOTH") {
                                poaDocList!!.add(doc)
                            }
                        }
                    } else {
                        for (doc in it) {
                            if (doc.customerType != "COMMERCIAL") {
                                poaDocList!!.add(doc)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only FN and FNT change the labels, clear the document and rebuild the list. Other types are
     * just stored, so setConfigData must be called separately for them.
     */
    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType
        if (customerType == CustomerType.FN || customerType == CustomerType.FNT) {
            expiryDateTil.visible()
            poaEt.setText(null)
            issueDateTil.hint = "Issue date*"
            expiryDateTil.hint = "Expiry date*"
            setConfigData()
        }
    }

    // Image setters

    fun setImage(viewId: Int, uri: Uri?, picIndex: Int) {
        // The event fires before the null check, so even a cancelled pick notifies the view model.
        kycViewModel?.triggerEvent()
        if (uri == null) return
        // 302 and 303 target the front and back picture directly; otherwise picIndex selects the picture
        when (viewId) {
            302 -> {
                frontPic.setImage(uri, 100, 100)
                frontImageAdded = true
            }
            303 -> {
                backPic.setImage(uri, 100, 100)
                backImageAdded = true
            }
            else -> when (picIndex) {
                1 -> {
                    frontPic.setImage(uri, 100, 100)
                    frontImageAdded = true
                }
                2 -> {
                    backPic.setImage(uri, 100, 100)
                    backImageAdded = true
                }
                3 -> {
                    poePicExtra.setImage(uri, 100, 100)
                    extraImageAdded = true
                }
            }
        }
        // Checked after the flag is set, so the second of the front and back pictures is what
        // starts OCR.
        triggerOcrIfReady()
    }

    fun setOCRData(bean: OCRResultBean) {
        // A missing "Document" attribute becomes an empty Attribute, so the number is cleared
        // rather than left stale.
        val attribute =
            bean.result.attributes["Document"]
                ?: Result.Attribute()

        // INVISIBLE, not GONE, so the layout keeps its space when the button is hidden.
        scanQRView.visibility = if (bean.populateFlag) View.INVISIBLE else View.VISIBLE
        poaNumberEt.run {
            // All spaces are removed, e.g. "1234 5678 9012" becomes "123456789012". Blank values
            // give an empty field.
            setText(
                if (AadhaarDataMapper.isNotBlank(attribute.attributeValue)) attribute.attributeValue.trim()
                    .replace(
                        Regex(" "),
                        ""
                    ) else ""
            )
            isEnabled = attribute.isEditable
        }
        if (bean.autoFillEnable) {
            AadhaarDataMapper.applyTrimmedValue(poaNumberTil, attribute)
        }
        // Re-enables an empty field even when the attribute marked it not editable, so the user
        // can still type the number.
        if (poaNumberEt.text.isNullOrEmpty())
            poaNumberEt.isEnabled = true
    }

    /**
     * Starts with the front picture alone; addPic reveals the back and then the extra picture.
     */
    fun setPOAViewforCommercial() {
        labelPoa.text = context.getString(R.string.label_poe)
        poaTil.hint = context.getString(R.string.hint_poe_doc)
        uploadPoaTv.text = context.getString(R.string.hint_upload_poe)
        poaNumberTil.hint = context.getString(R.string.hint_poe_num)
        frontPic.setTitle("")
        backPic.setTitle("")
        frontPic.visible()
        backPic.gone()
        addPic.visible()
    }

    /**
     * Text is set before selectProofByName so applyProofDoc sees a matching name and keeps the
     * saved values. The flag is cleared at the end in every case, including when no details are
     * saved.
     */
    fun setRepushData() {
        kycViewModel?.kycFormData.also {
            settingRepushData = true
            it?.poaDetails?.let { poa ->
                poaEt.setText(poa.docName)
                poaNumberEt.setText(poa.docNumber)
                issueDateEt.setText(poa.issueDate ?: "")
                expiryDateEt.setText(poa.expiryDate)
                issuePlaceEt.setText(poa.issuePlace ?: "")
                issueAuthorityEt.setText(poa.issuingAuthority)
                if (customerType == CustomerType.FN || customerType == CustomerType.FNT)
                    selectProofByName(poa.docName, kycViewModel?.kycConfigurationData?.fnDocList)
                else
                    selectProofByName(poa.docName, kycViewModel?.kycConfigurationData?.poaDocList)
            }
            settingRepushData = false
        }
    }

    /**
     * Same restore, but without setting the flag, so applyProofDoc posts the eligibility code.
     */
    fun setRepushDataFromPrepaid() {
        kycViewModel?.kycFormData.also {
            it?.poaDetails?.let { poa ->
                poaEt.setText(poa.docName)
                poaNumberEt.setText(poa.docNumber)
                issueDateEt.setText(poa.issueDate ?: "")
                expiryDateEt.setText(poa.expiryDate)
                issuePlaceEt.setText(poa.issuePlace ?: "")
                issueAuthorityEt.setText(poa.issuingAuthority)
                if (customerType == CustomerType.FN || customerType == CustomerType.FNT)
                    selectProofByName(poa.docName, kycViewModel?.kycConfigurationData?.fnDocList)
                else
                    selectProofByName(poa.docName, kycViewModel?.kycConfigurationData?.poaDocList)
            }
        }
    }

    /**
     * Broadband marks issue date and place as required, matching the broadband checks in
     * validateAndSetData.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
        if (kycViewModel.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) {
            issueDateTil.hint = "Issue date*"
            issuePlaceTil.hint = "Place of issue*"
        }
    }

    /**
     * Stops at the first failure, in this order: document, number, issue date, expiry date, issue
     * place, pictures. The picture rules are the same as in validatePoa.
     */
    fun validateAndSetData(): Boolean {
        poaEt.apply {
            if (text.isEmptyText()) {
                this@PoaView.poaTil.run {
                    focusChangeListener?.invoke(this)
                    error = "POA document should not be empty."

                }
                return false
            }
        }

        poaNumberEt.apply {
            when {
                text.isEmptyText() -> {
                    this@PoaView.poaNumberTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "POA number should not be empty."
                    }

                    return false
                }
                // For prepaid this branch is taken whatever the outcome, so the plain minLength
                // branch below never runs. The Uid Card id uses the Aadhaar validator instead of
                // length limits.
                kycViewModel?.lob
                    .equals(ServiceType.PREPAID.serviceType, true) -> {
                    if ("Uid Card (Adhaar Card)".equals(
                            selectedProof.value?.id,
                            true
                        )
                    ) {
                        if (!(AadhaarDataMapper.isValidAadhaar(text.toString().trim()))) {
                            this@PoaView.poaNumberTil.run {
                                focusChangeListener?.invoke(this)
                                error =
                                    "Please enter a valid number."
                            }
                            return false
                        }
                    } else if (text.toString().trim().length < minLength || (maxLength != -1 && text.toString()
                            .trim().length > maxLength)
                    ) {
                        this@PoaView.poaNumberTil.run {
                            focusChangeListener?.invoke(this)
                            error =
                                if (this@apply.text.toString().trim().length < minLength) "POA number should not be less than $minLength."
                                else "POA number should not be more than $maxLength."
                        }
                        return false
                    }
                }
                // Other lines of business check only the minimum length.
                text.toString().trim().length < minLength -> {
                    this@PoaView.poaNumberTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "POA number should not be less than $minLength."
                    }

                    return false
                }

            }
        }

        // The issue date is required for broadband, or for FN and FNT customers on any line of
        // business.
        if (kycViewModel?.lob
                .equals(ServiceType.BROADBAND.serviceType, true) || customerType == CustomerType.FN || customerType == CustomerType.FNT
        ) {
            issueDateEt.apply {
                if (text.isEmptyText()) {
                    this@PoaView.issueDateTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "Issue date should not be empty."
                    }

                    return false
                }
            }
        }

        // The expiry date is required only for FN and FNT, whose setCustomerType shows the field.
        if (customerType == CustomerType.FN || customerType == CustomerType.FNT) {
            expiryDateEt.apply {
                if (text.isEmptyText()) {
                    this@PoaView.expiryDateTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "Expiry date should not be empty."
                    }

                    return false
                }
            }
        }
        // The issue place is required only for broadband, so the prepaid "Not Available" value is
        // never validated here.
        if (kycViewModel?.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) {
            issuePlaceEt.apply {
                if (text.isEmptyText()) {
                    this@PoaView.issuePlaceTil.run {
                        focusChangeListener?.invoke(this)
                        error =
                            "Issue place should not be empty."
                    }

                    return false
                }
            }
        }

        if (!frontImageAdded) {
            if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {
                showContextDialog(
                    context,
                    message = "Please upload all images of POE Document.",
                    onDismiss = {
                        issuePlaceTil.run {
                            focusChangeListener?.invoke(this)
                        }
                    })
            } else {
                showContextDialog(
                    context,
                    message = "Please upload POA front image.",
                    onDismiss = {
                        issuePlaceTil.run {
                            focusChangeListener?.invoke(this)
                        }
                    })
            }
            return false
        } else if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == false) {
            if (!backImageAdded) {
                if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {
                    showContextDialog(
                        context,
                        message = "Please upload all images of POE Document.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                } else {
                    showContextDialog(
                        context,
                        message = "Please upload POA back image.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                }
                return false
            } else if (kycViewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial == true) {
                if (!extraImageAdded) {
                    showContextDialog(
                        context,
                        message = "Please upload all images of POE Document.",
                        onDismiss = {
                            issuePlaceTil.run {
                                focusChangeListener?.invoke(this)
                            }
                        })
                    return false
                }
            }

        }

        // Unlike validatePoa, the issuing authority is normalised before storing.
        kycViewModel?.kycFormData?.poaDetails =
            PoaPoiDetails(
                docType = "POA",
                docName = poaEt.text.toString(),
                docNumber = poaNumberEt.text.normaliseSpace(),
                issueDate = issueDateEt.text.normaliseSpace(),
                issuePlace = issuePlaceEt.text.normaliseSpace(),
                issuingAuthority = issueAuthorityEt.text.normaliseSpace(),
                expiryDate = expiryDateEt.text.normaliseSpace()
            )

        return true
    }


    /**
     * Fills only the number field; its enabled state and error display are left unchanged.
     */
    fun setQRData(qrResultBean: QRResultBean) {
        poaNumberEt.setText(qrResultBean.scannedAadhaarData.uid)
    }

    /**
     * Replaces any earlier handler; performQR runs whichever handler was set last.
     */
    fun setUpQRScanner(function: () -> Unit) {
        scanQRView.setOnClickListener {
            function.invoke()
        }
    }

    fun performQR() {
        scanQRView.performClick()
    }

    /**
     * Passing null turns off the focus callbacks from validation and dialogs.
     */
    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        focusChangeListener = listener
    }

    fun setOnViewClickListener(onClicked: (String, Int) -> Unit) {
        this.onViewClickListener = onClicked
    }

    /**
     * Tags sent to onViewClickListener for the front and back pictures when the plan is not
     * commercial.
     */
    companion object {
        val FRONT_POA = "frontPoa"
        val BACK_POA = "backPoa"
    }
}
