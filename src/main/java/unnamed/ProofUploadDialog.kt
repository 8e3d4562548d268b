/*
 * Shows a full-screen, non-cancellable dialog where one KYC document is entered: a type picked
 * from a list, a number, dates, place and authority of issue, images, and for the signatory POA
 * also an address. In setupViews, the constructor's kycType picks the labels, the visible fields,
 * the list of types, and the proofCode, imageKey and documentType strings that every later step
 * uses as keys. Data already held in simDeliveryResponse fills the form unless that entry is
 * expired, and the same-as checkboxes copy another proof's stored entry into locked fields. On
 * Next, validateInputs gates building a COCPCreateOrderRequest, which leaves through
 * ProofUploadListener either directly or, when watermarking is on, through previewImage and
 * uploadImage. Picking media, choosing dates and pincode lookup are handed to the listener;
 * onDateSelected, setImages, setImageCount and setAddressFields are where such results are put
 * back into the form.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CommonCOCPLov
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest
import com.zalmevex.cocp.view.utils.Validation
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Full-screen dialog for uploading proof of identity/address documents.
 */
class ProofUploadDialog(
    context: Context,
    private val kycType: String,
    private val customerBaseviewModel: CustomerInfoCocpViewModel,
    private val cocpData: AppConfig,
    private val documentDate: String?,
    private val consentFlag: Boolean,
    private val latitude: String,
    private val longitute: String,
    private val referenceId: String?,
    private val apkDetailsRequest: APKDetailsRequest,
    private val addressBeanList: ArrayList<AddressBean?>,
    private val channel: String,
    private val simDeliveryResponse: SimDeliverySuccessResponse?,
    private val isOnboarding: Boolean,
    private var reuseConsentRequest: ReuseCustomerConsentRequest?
) : Dialog(context, StyleIds2.DialogTheme) {

    /**
     * Set to true when the upload image is tapped, just before pickMedia is requested from the
     * listener.
     */
    private var imagePickRequested: Boolean = false
    /**
     * Only setOnClickListener assigns this. Every call on it is null-safe, so while it is unset,
     * taps on clear, dates, image, Next and close change local state at most and send nothing out.
     */
    var listener: ProofUploadListener? = null
        private set

    /**
     * Created in setupViews, so it is null until onCreate has run; setImages and
     * populateProofDetails reach it with ?. for that reason.
     */
    private var imageAdapter: ImageAdapter? = null
    /**
     * Assigned in setupViews from the poiType_dkyc layout. Any method that reads it before the
     * dialog's first show throws UninitializedPropertyAccessException.
     */
    private lateinit var autoCompleteTextView: AutoCompleteTextView

    private var rootView: View? = null
    /**
     * Holds the value stored for the request, which can differ from the text shown: onDateSelected
     * keeps date_d1 here but displays finalDate, and bindPoiDetails keeps the full server string
     * but shows only the part before "T".
     */
    private var expiryDate: String = ""
    /**
     * Key for the poiPoaDetails map of the response and for the single-entry detailsMap sent on
     * Next. It is set per kycType in setupViews and stays "" if kycType matches none of the
     * labels.
     */
    private var proofCode: String = ""
    /**
     * Nullable because it may be copied from simDeliveryResponse.isSameSignPOA. validateInputs
     * unwraps it with !! on the POI path, so a null value there throws.
     */
    private var isSameSignPoa: Boolean? = false
    /**
     * Minimum length of the number field, taken from the chosen list item's minLength. It stays 1
     * until a type is picked from the dropdown.
     */
    private var minInputLength: Short = 1
    /**
     * Copied from the stored entry's docExpired in populateProofDetails.
     */
    private var isDocExpired: Boolean = true

    /**
     * Copied from the checkbox in the POE branch or from simDeliveryResponse.isSamePOA. Both
     * request builders unwrap it with !!, so it must be non-null whenever Next succeeds.
     */
    private var isSamePoa: Boolean? = false
    private lateinit var addressBean: AddressBean
    /**
     * documentType and imageKey are passed to pickMedia, uploadImage and onProofCleared so the
     * listener can tell which document the images belong to.
     */
    private var documentType: String = ""
    private var imageKey: String = ""
    private var issueDate: String = ""
    /**
     * The list behind the type dropdown, chosen per kycType. The item click handler indexes it by
     * the adapter position, so the adapter must be built from this same list.
     */
    private var lovList: List<CommonCOCPLov>? = ArrayList()
    /**
     * Decides the end of Next: when true the request goes out through previewImage(0), otherwise
     * through onOrderSubmitted. It is unwrapped with !!, so it must not become null.
     */
    private var waterMarkEnabled: Boolean? = false
    /**
     * What the RecyclerView shows and what is sent as the proof's image list. setImages replaces
     * it, and validateInputs counts it for the one- or two-image rules.
     */
    private var imageList: List<ImageDetails>? = ArrayList()
    /**
     * Saved images that previewImage indexes into. It only grows in populateProofDetails (from the
     * stored entry) and only shrinks through setImageCount.
     */
    private val imageDetailsList: ArrayList<ImageDetails> = ArrayList()
    /**
     * Assigned only when Next builds a request. previewImage reads it; if it is not yet assigned,
     * the access throws, and that catch reports onPreviewFailed.
     */
    lateinit var cocpCreateOrderRequestSavedImages: COCPCreateOrderRequest

    /**
     * The only way to set listener, because its setter is private.
     */
    fun setOnClickListener(onClickListener: ProofUploadListener) {
        listener = onClickListener
    }

    /**
     * Looks the button up in the content view, so it needs onCreate to have set the layout; called
     * earlier, the lookup yields null and the visibility write throws.
     */
    fun setNextButtonVisibility(visibility: Int) {
        findViewById<AppCompatButton>(ViewIds.btn_next).visibility = visibility
    }

    /**
     * Stores date_d1 for the request and shows finalDate. Only the exact label "Expiry Date"
     * selects the expiry field; any other dateType, null included, writes the issue date. The
     * labels match what the date field click handlers pass to setDate.
     */
    fun onDateSelected(finalDate: String, date_d1: String, dateType: String?) {
        if (dateType == "Expiry Date") {
            expiryDate = date_d1
            findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc)
                .editText?.setText(finalDate)
        } else {
            issueDate = date_d1
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc)
                .editText?.setText(finalDate)
        }
    }

    /**
     * Runs once from onCreate. It binds the image list, configures the form for kycType, attaches
     * the type list, prefills stored data, and then installs the listeners. populateProofDetails
     * needs autoCompleteTextView, lovList and proofCode already set, so it must come after the
     * when block.
     */
    private fun setupViews() {
        // Horizontal strip of image thumbnails. Selecting an item is forwarded as-is to
        // listener.onItemSelected.
        findViewById<RecyclerView>(ViewIds.recyler_view_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            imageAdapter = ImageAdapter(context, imageList) {
                listener?.onItemSelected(it)
            }
            adapter = imageAdapter
        }

        // The layout must hold an AutoCompleteTextView inside poiType_dkyc; any other edit text
        // type makes this cast throw ClassCastException.
        autoCompleteTextView = findViewById<TextInputLayout>(ViewIds.poiType_dkyc)
            .editText as AutoCompleteTextView

        // Configure fields based on document type
        when (kycType) {
            // Only this branch shows the address fields; validateInputs checks them only when
            // proofCode is SIGNATORY_POA.
            PlaceholderLabels.getAuthorizedSignatoryPoaLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Authorised Signatory POA"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload POA * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "POA Number * "
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).hint = "POA Type * "
                lovList = CocpDataHolder.tertiaryLovs
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_buildingNumber).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_locality).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_streetAddress).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.et_add_end_user_pincode_mnp).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_towncity_mnp).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_state_mnp).visibility = View.VISIBLE
                findViewById<TextInputLayout>(ViewIds.til_district).visibility = View.VISIBLE
                imageKey = "SIGN_POA_IMAGE"
                documentType = "SIGNATORY_POA"
                proofCode = "SIGNATORY_POA"
            }

            // The same-as checkbox is shown only when isEndUserKYCEnabled, but its listener is
            // attached either way.
            PlaceholderLabels.getProofOfIdentityLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Authorised Signatory POI"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload POI * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "POI Number * "
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).hint = "POI Type * "
                lovList = CocpDataHolder.quinaryLovs
                if (cocpData.isEndUserKYCEnabled) {
                    findViewById<CheckBox>(ViewIds.same_check).visibility = View.VISIBLE
                    findViewById<CheckBox>(ViewIds.same_check).text = "Same As Authorized Signatory POA"
                }
                imageKey = "poi_image"
                documentType = "POI"
                proofCode = "POI"
                // Checked: copies the stored SIGNATORY_POA entry into locked fields and hides the
                // image strip. When that entry is missing, it unchecks itself, which re-enters
                // this listener with false and binds the stored POI entry (or blanks); after the
                // re-entry returns, the next line binds null, leaving blank, editable fields.
                findViewById<CheckBox>(ViewIds.same_check).setOnCheckedChangeListener { _, isChecked ->
                    isSameSignPoa = isChecked
                    if (isChecked) {
                        // With the box checked the dropdown arrow is removed, matching the
                        // disabled type field.
                        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).endIconMode = TextInputLayout.END_ICON_NONE
                    } else {
                        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    }
                    if (isChecked) {
                        val details = simDeliveryResponse?.poiPoaDetails
                        if (details != null && details["SIGNATORY_POA"] != null) {
                            bindPoiDetails(false, View.GONE, details["SIGNATORY_POA"])
                        } else {
                            findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                            bindPoiDetails(true, View.VISIBLE, null)
                        }
                    } else {
                        val details = simDeliveryResponse?.poiPoaDetails
                        if (details != null && details["POI"] != null) {
                            bindPoiDetails(true, View.VISIBLE, details["POI"])
                        } else {
                            bindPoiDetails(true, View.VISIBLE, null)
                        }
                    }
                }
            }

            // Company POA takes its watermark flag from the stored POA entry; without that entry
            // waterMarkEnabled stays false.
            PlaceholderLabels.getProofOfAddressLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Company POA"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload POA * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "POA Number * "
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).hint = "POA Type * "
                lovList = CocpDataHolder.secondaryLovs
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                imageKey = "poa_image"
                documentType = "POA"
                proofCode = "POA"
                val details = simDeliveryResponse?.poiPoaDetails
                if (details != null && details["POA"] != null) {
                    waterMarkEnabled = details["POA"]?.waterMark
                }
            }

            // proofCode is set before the listener and imageKey and documentType after it. That
            // order is harmless because the listener reads these fields only when the box is
            // toggled.
            PlaceholderLabels.getOrgProofOfEntityLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Organisation Proof of entity  (POE)"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload POE * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "POE Number * "
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).hint = "POE Type * "
                lovList = CocpDataHolder.senaryLovs
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.VISIBLE
                proofCode = "POE"
                // Checked: copies the stored POA entry into locked fields for this POE proof and
                // hides the image strip. With no POA entry it unchecks itself, which re-enters
                // with false, and then binds null, leaving blank editable fields. Unchecked: binds
                // the stored POE entry or blanks.
                findViewById<CheckBox>(ViewIds.same_check).setOnCheckedChangeListener { _, isChecked ->
                    isSamePoa = isChecked
                    if (isChecked) {
                        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).endIconMode = TextInputLayout.END_ICON_NONE
                    } else {
                        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    }
                    if (isChecked) {
                        val details = simDeliveryResponse?.poiPoaDetails
                        if (details != null && details["POA"] != null) {
                            bindPoaDetails(false, View.GONE, details["POA"])
                        } else {
                            findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                            bindPoaDetails(true, View.VISIBLE, null)
                        }
                    } else {
                        val details = simDeliveryResponse?.poiPoaDetails
                        if (details != null && details["POE"] != null) {
                            bindPoaDetails(true, View.VISIBLE, details["POE"])
                        } else {
                            bindPoaDetails(true, View.VISIBLE, null)
                        }
                    }
                }
                // These two are set after the checkbox listener, so toggling the box before this
                // line ran would be impossible anyway; they are in place before any user action.
                imageKey = "poe_image"
                documentType = "POE"
                val details = simDeliveryResponse?.poiPoaDetails
                if (details != null && details["POE"] != null) {
                    waterMarkEnabled = details["POE"]?.waterMark
                }
            }

            // The LOA number hint has no asterisk, and validateInputs checks only the type and
            // images for LOA, so the number may be left empty.
            PlaceholderLabels.getLetterOfAuthorisationLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text =
                    "Letter of Authorisation for Authorised Signatory.\nPlease include Linkage proof if Authority is delegated"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload LOA * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "LOA Number "
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).hint = "LOA Type * "
                lovList = CocpDataHolder.primaryLovs
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                imageKey = "loa_image"
                documentType = "LOA"
                proofCode = "LOA"
                val details = simDeliveryResponse?.poiPoaDetails
                if (details != null && details["LOA"] != null) {
                    waterMarkEnabled = details["LOA"]?.waterMark
                }
            }

            // MOA keeps only the image upload visible; validateInputs skips the type, number and
            // authority checks for MOA and PO.
            PlaceholderLabels.getMoaLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Company’s Memorandum of Association (MOA)"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload Company’s Memorandum of Association (MOA)*"
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).visibility = View.GONE
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                imageKey = "moa_image"
                documentType = "MOA"
                proofCode = "MOA"
                val details = simDeliveryResponse?.poiPoaDetails
                if (details != null && details["MOA"] != null) {
                    waterMarkEnabled = details["MOA"]?.waterMark
                }
            }

            // Like MOA, with only the image upload visible and no watermark lookup, so
            // waterMarkEnabled stays false.
            PlaceholderLabels.getPurchaseOrderLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "Purchase Order (PO)"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload Purchase Order (PO)*"
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).visibility = View.GONE
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                imageKey = "po_image"
                documentType = "PO"
                proofCode = "PO"
            }

            // The type dropdown and issuing authority are hidden; validateInputs checks place of
            // issue, both dates and images instead.
            PlaceholderLabels.getGstWaiverLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "GST Waiver"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload DOC * "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).hint = "DOC Number "
                findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).hint = "Place of issue *"
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).hint = "Issue date *"
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).hint = "Expiry date *"
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).visibility = View.GONE
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).visibility = View.GONE
                imageKey = "GST_WAIVER_IMAGE"
                documentType = "GST_WAIVER"
                proofCode = "GST_WAIVER"
                val details = simDeliveryResponse?.poiPoaDetails
                if (details != null && details["GST_WAIVER"] != null) {
                    waterMarkEnabled = details["GST_WAIVER"]?.waterMark
                }
            }

            // Every field except the image upload is hidden. The Next handler builds and sends a
            // request for GST_DOC in a separate block after the validation branch.
            PlaceholderLabels.getGstDocumentLabel() -> {
                findViewById<TextView>(ViewIds.txt_header).text = "GST Document (Optional)"
                findViewById<TextView>(ViewIds.txt_title).text = "Upload GST Document"
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).visibility = View.GONE
                findViewById<TextInputLayout>(ViewIds.poiType_dkyc).visibility = View.GONE
                findViewById<CheckBox>(ViewIds.same_check).visibility = View.GONE
                imageKey = "GST_OP_IMAGE"
                documentType = "GST_DOC"
                proofCode = "GST_DOC"
            }
        }

        // Set dropdown adapter and populate proof details
        autoCompleteTextView.setAdapter(LovArrayAdapter(context, LayoutIds.custom_item_view, lovList))
        // Placeholder text; populateProofDetails may replace it right after with the stored proof
        // type.
        autoCompleteTextView.setText("Select")

        // Prefill happens only when a stored entry exists for this proofCode and is not expired.
        // Expired entries are handled by showWithExpiryCheck instead.
        val details = simDeliveryResponse?.poiPoaDetails
        if (details != null) {
            val poaDetail = details[proofCode]
            if (poaDetail != null && !poaDetail.docExpired) {
                populateProofDetails()
            }
        }

        // Picking a type clears the number, authority and dates, resets the image to the upload
        // drawable, and then fills and locks the issuing authority from the chosen item. The
        // item's minLength is unwrapped with !!, so an item without minLength makes this throw.
        autoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText("")
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText!!.setText("")
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.setText("")
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.setText("")
                findViewById<ImageView>(ViewIds.image_cocp_dkyc).setImageDrawable(
                    context.resources.getDrawable(Drawables.upload)
                )
                autoCompleteTextView.setText(lovList?.get(position)?.name)
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc)
                    .editText!!.setText(lovList?.get(position)?.issuingAuthority)
                CommonUtils2.disableInput(findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc))
                // The counter maximum is the item's minLength, and the same value becomes
                // minInputLength for validateLength; an item with minLength 10 shows a counter out
                // of 10 and requires at least 10.
                findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc)
                    .setCounterMaxLength(lovList?.get(position)?.minLength?.toInt()!!)
                minInputLength = lovList?.get(position)?.minLength!!
            }

        // The listeners read proofCode, imageKey and waterMarkEnabled at click time, so they see
        // the values the when block set.
        setupListeners()
    }

    /**
     * Used by the POE checkbox and populateProofDetails. enabled locks or unlocks the six fields,
     * and visibility shows or hides the image strip. Given an entry, it fills the fields with the
     * stored dates exactly as stored, and a missing date leaves the earlier text in place. Given
     * null, it clears every field and resets the type to "Select".
     */
    private fun bindPoaDetails(enabled: Boolean, visibility: Int, poaDetail: PoiPoaDetailsRequest?) {
        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText!!.isEnabled = enabled
        findViewById<NestedScrollView>(ViewIds.horizontalScrollView).visibility = visibility

        // Entry fields are written as they are, so a null proofNumber or placeOfIssue shows an
        // empty field.
        if (poaDetail != null) {
            autoCompleteTextView.setText(poaDetail.proofType)
            findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText(poaDetail.proofNumber)
            findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.setText(poaDetail.placeOfIssue)
            if (poaDetail.issuingDate != null && poaDetail.issuingDate != "") {
                issueDate = poaDetail.issuingDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc)
                    .editText!!.setText(poaDetail.issuingDate)
            }
            if (poaDetail.expiryDate != null && poaDetail.expiryDate != "") {
                expiryDate = poaDetail.expiryDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc)
                    .editText!!.setText(poaDetail.expiryDate)
            }
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc)
                .editText!!.setText(poaDetail.issueAuthority)
        } else {
            autoCompleteTextView.setText("Select")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText!!.setText("")
        }
    }

    /**
     * Same as bindPoaDetails except for the dates: only the part before the first "T" is shown (a
     * yyyy-MM-ddTHH:mm:ss value shows yyyy-MM-dd), a missing date clears its field, and issueDate
     * or expiryDate keep the full string for the request.
     */
    private fun bindPoiDetails(enabled: Boolean, visibility: Int, poaDetail: PoiPoaDetailsRequest?) {
        findViewById<TextInputLayout>(ViewIds.poiType_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.isEnabled = enabled
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText!!.isEnabled = enabled
        findViewById<NestedScrollView>(ViewIds.horizontalScrollView).visibility = visibility

        if (poaDetail != null) {
            autoCompleteTextView.setText(poaDetail.proofType)
            findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText(poaDetail.proofNumber)
            findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.setText(poaDetail.placeOfIssue)
            if (poaDetail.issuingDate != null && poaDetail.issuingDate != "") {
                issueDate = poaDetail.issuingDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc)
                    .editText!!.setText(poaDetail.issuingDate?.split("T")!![0])
            } else {
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.setText("")
            }
            if (poaDetail.expiryDate != null && poaDetail.expiryDate != "") {
                expiryDate = poaDetail.expiryDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc)
                    .editText!!.setText(poaDetail.expiryDate?.split("T")!![0])
            } else {
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.setText("")
            }
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc)
                .editText!!.setText(poaDetail.issueAuthority)
        } else {
            autoCompleteTextView.setText("Select")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc).editText!!.setText("")
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText!!.setText("")
        }
    }

    /**
     * Called only from setupViews after checking that poiPoaDetails is non-null and the entry is
     * not expired; details!! depends on that check. It copies both same-as flags from the response
     * before the checkbox logic below reads them.
     */
    private fun populateProofDetails() {
        val details = simDeliveryResponse?.poiPoaDetails
        isSamePoa = simDeliveryResponse?.isSamePOA
        isSameSignPoa = simDeliveryResponse?.isSameSignPOA
        val poaDetail = details!![proofCode]
        if (poaDetail != null) {
            isDocExpired = poaDetail.docExpired
            // A stored type of "LOA" is shown as empty, which also skips the authority lookup
            // below.
            autoCompleteTextView.setText(if (poaDetail.proofType == "LOA") "" else poaDetail.proofType)
            if (autoCompleteTextView.text.toString() != "") {
                // Looks the shown type up by name in lovList and writes that item's issuing
                // authority into the stored entry itself; if several items share the name, the
                // last one wins. Without a match, the stored authority is kept.
                for (i in lovList!!.indices) {
                    if (autoCompleteTextView.text.toString().trim() == lovList!![i].name) {
                        poaDetail.issueAuthority = lovList!![i].issuingAuthority
                    }
                }
            }
            findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText!!.setText(poaDetail.proofNumber)
            findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText!!.setText(poaDetail.placeOfIssue)
            if (!poaDetail.issuingDate.isNullOrEmpty()) {
                issueDate = poaDetail.issuingDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc)
                    .editText!!.setText(poaDetail.issuingDate?.split("T")!![0])
            }
            if (!poaDetail.expiryDate.isNullOrEmpty()) {
                expiryDate = poaDetail.expiryDate.toString()
                findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc)
                    .editText!!.setText(poaDetail.expiryDate?.split("T")!![0])
            }
            // A watermarked entry hides the upload image, so no new image can be picked until
            // clear, resetProof or the expired dialog shows it again.
            if (poaDetail.waterMark) {
                findViewById<ImageView>(ViewIds.image_cocp_dkyc).visibility = View.GONE
            }
            findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc)
                .editText!!.setText(poaDetail.issueAuthority)

            // Stored images are shown and also appended to imageDetailsList, which previewImage
            // later indexes. An empty list still replaces imageList and shows the strip.
            if (poaDetail.imageList != null) {
                imageList = poaDetail.imageList
                if (poaDetail.imageList!!.size > 0) {
                    imageDetailsList.addAll(poaDetail.imageList!!)
                }
                findViewById<RecyclerView>(ViewIds.recyler_view_images).visibility = View.VISIBLE
                imageAdapter?.setData(imageList)
            }

            // isSamePOA is unwrapped with !!, so a null flag throws here. Setting isChecked to
            // true fires the POE checkbox listener only when the state changes; it binds the POA
            // entry, and the explicit call below then overwrites the fields with the stored POE
            // entry, locked.
            if (proofCode == "POE") {
                if (simDeliveryResponse?.isSamePOA!! && simDeliveryResponse?.poiPoaDetails!!["POE"] != null) {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = true
                    bindPoaDetails(false, View.GONE, simDeliveryResponse?.poiPoaDetails!!["POE"])
                } else if (!simDeliveryResponse?.isSamePOA!! && simDeliveryResponse?.poiPoaDetails!!["POE"] != null) {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                    bindPoaDetails(true, View.VISIBLE, simDeliveryResponse?.poiPoaDetails!!["POE"])
                } else {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                    bindPoaDetails(true, View.VISIBLE, null)
                }
            }

            // Same pattern for POI with isSameSignPOA. Checking the box first runs the POI
            // checkbox listener, and the bindPoiDetails call after it decides the final field
            // contents.
            if (proofCode == "POI") {
                if (simDeliveryResponse?.isSameSignPOA!! && simDeliveryResponse?.poiPoaDetails!!["POI"] != null) {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = true
                    bindPoiDetails(false, View.GONE, simDeliveryResponse?.poiPoaDetails!!["POI"])
                } else if (!simDeliveryResponse?.isSameSignPOA!! && simDeliveryResponse?.poiPoaDetails!!["POI"] != null) {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                    bindPoiDetails(true, View.VISIBLE, simDeliveryResponse?.poiPoaDetails!!["POI"])
                } else {
                    findViewById<CheckBox>(ViewIds.same_check).isChecked = false
                    bindPoiDetails(true, View.VISIBLE, null)
                }
            }

            // Fills the address from entries typed "Signatory Address"; if several match, the last
            // one's values stay. Each match calls onPincodeChanged, and a null pincode is sent as
            // the text "null".
            if (proofCode == "SIGNATORY_POA") {
                for (i in addressBeanList.indices) {
                    if (addressBeanList[i]?.addressType == "Signatory Address") {
                        findViewById<TextInputEditText>(ViewIds.tie_buildingNumber).setText(addressBeanList[i]?.buildingNumber)
                        findViewById<TextInputEditText>(ViewIds.tie_landmark).setText(addressBeanList[i]?.landmark)
                        findViewById<TextInputEditText>(ViewIds.tie_streetAddress).setText(addressBeanList[i]?.streetAddress)
                        findViewById<TextInputEditText>(ViewIds.et_add_end_pincode_mnp).setText(addressBeanList[i]?.pincode)
                        listener?.onPincodeChanged(addressBeanList[i]?.pincode.toString())
                    }
                }
            }
        }
    }

    /**
     * Modal notice with a single button and no back-key cancel. Confirming clears the proof
     * through the listener, turns off watermarking, restores isSamePoa from the response and shows
     * the upload image again. The layout must provide these four views as TextView subclasses or
     * the casts throw.
     */
    private fun showExpiredDialog() {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(LayoutIds.validation_layout)
        }
        val headingView = dialog.findViewById<View>(ViewIds.tvHeading) as TextView
        val messageView = dialog.findViewById<View>(ViewIds.message) as TextView
        val yesButton = dialog.findViewById<View>(ViewIds.yesBtn) as TextView
        val noButton = dialog.findViewById<View>(ViewIds.noBtn) as TextView
        headingView.visibility = View.GONE
        noButton.visibility = View.GONE
        messageView.text = "Documents are Expired"
        yesButton.setOnClickListener {
            listener?.onProofCleared(proofCode, imageKey)
            waterMarkEnabled = false
            isSamePoa = simDeliveryResponse?.isSamePOA
            findViewById<ImageView>(ViewIds.image_cocp_dkyc).visibility = View.VISIBLE
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The list order follows the HashMap's iteration, not the numeric keys. An empty map hides the
     * strip with INVISIBLE (its space is kept) and resets imageList, but the adapter keeps its
     * previous data.
     */
    fun setImages(imageMap: HashMap<Int, ImageDetails>) {
        if (imageMap.size > 0) {
            imageList = imageMap.values.toList()
            findViewById<RecyclerView>(ViewIds.recyler_view_images).visibility = View.VISIBLE
            imageAdapter?.setData(imageList)
        } else {
            findViewById<RecyclerView>(ViewIds.recyler_view_images).visibility = View.INVISIBLE
            imageList = ArrayList<ImageDetails>()
        }
    }

    /**
     * Keeps only the first count saved images (the ones previewImage sends); the document step
     * calls it with 0 when a proof is cleared.
     */
    fun setImageCount(count: Int) {
        // With five saved images and count 2, entries at index 4, 3 and 2 are removed. A count
        // equal to or above the size changes nothing, and a negative count empties the list.
        while (imageDetailsList.size > count) imageDetailsList.removeAt(imageDetailsList.size - 1)
    }

    /**
     * Writes the city, state and district texts; a null value shows an empty field. For
     * SIGNATORY_POA, validateInputs rejects the form while the town or city field is empty.
     */
    fun setAddressFields(cityName: String?, stateName: String?, distict: String?) {
        findViewById<TextInputEditText>(ViewIds.et_add_end_user_text_towncity_mnp).setText(cityName)
        findViewById<TextInputEditText>(ViewIds.et_add_end_user_text_state_mnp).setText(stateName)
        findViewById<TextInputEditText>(ViewIds.tie_district).setText(distict)
    }

    /**
     * Sends the saved image at index photoCount, with the last built request and the total saved
     * count, to uploadImage. With three saved images, previewImage(0) sends the first with
     * imageCount 3, and previewImage(3) sends nothing. Any exception, including a request not yet
     * built, becomes onPreviewFailed.
     */
    fun previewImage(photoCount: Int) {
        try {
            if (imageDetailsList.size > 0 && imageDetailsList.size > photoCount) {
                val imageDetails = imageDetailsList[photoCount]
                listener?.uploadImage(
                    cocpCreateOrderRequestSavedImages, imageDetails, 100, documentType, imageKey,
                    imageDetailsList.size
                )
            }
        } catch (ex: Exception) {
            listener?.onPreviewFailed()
        }
    }

    /**
     * Chooses checks by proofCode and returns false at the first failing check, so later fields
     * are not examined; each failing check is left to show its own error or toast. Returns true
     * only when every check for that proof passes.
     */
    fun validateInputs(): Boolean {
        val validator = Validation.validator
        when {
            // The image requirement is skipped when the POA checkbox is ticked; isSamePoa is
            // unwrapped with !!, so it must be non-null here.
            proofCode == "POE" -> {
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateWithType(Validation.FIELD.PROOF_TYPE,
                        findViewById(ViewIds.poiType_dkyc), kycType)) return false
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateLength(Validation.FIELD.NUMBER, autoCompleteTextView,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), minInputLength.toInt())) return false
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateTyped(Validation.FIELD.PROOF_NUMBER,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), kycType)) return false
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateWithType(Validation.FIELD.ISSUE_AUTHORITY,
                        findViewById(ViewIds.txtInpLay_issue_authority_dkyc), kycType)) return false
                if (!isSamePoa!!) {
                    if (imageList.isNullOrEmpty()) {
                        Toast.makeText(context, "Please upload at least one Image", Toast.LENGTH_SHORT).show()
                        return false
                    }
                }
            }
            // LOA needs only a picked type and at least one image.
            proofCode == "LOA" -> {
                if (!validator.validateWithType(Validation.FIELD.PROOF_TYPE,
                        findViewById(ViewIds.poiType_dkyc), kycType)) return false
                if (imageList.isNullOrEmpty()) {
                    Toast.makeText(context, "Please upload at least one Image", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            // Place of issue must pass the typed check and have at least two characters: "A" is
            // rejected with an error on that field, "AB" passes. Both dates and at least one image
            // are then required.
            proofCode == "GST_WAIVER" -> {
                if (!validator.validateTyped(Validation.FIELD.ISSUE_PLACE,
                        findViewById(ViewIds.txtInpLay_place_of_issue_dkyc), kycType)) return false
                if (findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc)
                        .editText?.text.toString().length < 2) {
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).isErrorEnabled = true
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).requestFocus()
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc)
                        .editText?.error = "Place of issue should be more than 2 letters"
                    return false
                }
                if (!validator.validateTyped(Validation.FIELD.ISSUE_DATE,
                        findViewById(ViewIds.txtInpLay_issue_date_dkyc), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.EXP_DATE,
                        findViewById(ViewIds.txtInpLay_expiry_Date_dkyc), kycType)) return false
                if (imageList.isNullOrEmpty()) {
                    Toast.makeText(context, "Please upload one Image", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            // Checks type, number length and format, the address fields and pincode, in that
            // order. The form is rejected with fewer than two images, so one image fails.
            proofCode == "SIGNATORY_POA" -> {
                if (!validator.validateWithType(Validation.FIELD.PROOF_TYPE,
                        findViewById(ViewIds.poiType_dkyc), kycType)) return false
                if (!validator.validateLength(Validation.FIELD.NUMBER, autoCompleteTextView,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), minInputLength.toInt())) return false
                if (!validator.validateTyped(Validation.FIELD.PROOF_NUMBER,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.BUILDING_NUMBER,
                        findViewById(ViewIds.txtInpLay_buildingNumber), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.BUILDING_NUMBER,
                        findViewById(ViewIds.txtInpLay_buildingNumber), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.LANDMARK,
                        findViewById(ViewIds.txtInpLay_locality), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.STREET_ADDRESS,
                        findViewById(ViewIds.txtInpLay_streetAddress), kycType)) return false
                if (!validator.validateTyped(Validation.FIELD.PINCODE,
                        findViewById(ViewIds.et_add_end_user_pincode_mnp), kycType)) return false
                // The town or city field must not be empty; the error shown on failure asks for a
                // valid pincode.
                if (findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_towncity_mnp)
                        .editText!!.text.toString().isEmpty()) {
                    findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_towncity_mnp).isErrorEnabled = true
                    findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_towncity_mnp).requestFocus()
                    findViewById<TextInputLayout>(ViewIds.et_add_end_user_type_towncity_mnp)
                        .editText?.error = "Please enter valid pincode"
                    return false
                }
                if (imageList.isNullOrEmpty() || imageList!!.size < 2) {
                    Toast.makeText(context, "Two images are mandatory for Authorized signatory POA", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            else -> {
                // Covers POI, POA, MOA, PO, GST_DOC and a blank proofCode. MOA and PO skip the
                // type and number checks. POI needs two images unless the signatory-POA box is
                // ticked, and every other proof needs at least one image, after which the issuing
                // authority is checked.
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateWithType(Validation.FIELD.PROOF_TYPE,
                        findViewById(ViewIds.poiType_dkyc), kycType)) return false
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateLength(Validation.FIELD.NUMBER, autoCompleteTextView,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), minInputLength.toInt())) return false
                if (!(proofCode == "PO" || proofCode == "MOA") &&
                    !validator.validateTyped(Validation.FIELD.PROOF_NUMBER,
                        findViewById(ViewIds.txtInpLay_poi_number_dkyc), kycType)) return false
                if (proofCode == "POI") {
                    if (!isSameSignPoa!!) {
                        if (imageList.isNullOrEmpty() || imageList!!.size < 2) {
                            Toast.makeText(context, "Two images are mandatory for POI", Toast.LENGTH_SHORT).show()
                            return false
                        }
                    }
                } else {
                    if (imageList.isNullOrEmpty()) {
                        Toast.makeText(context, "Please upload at least one Image", Toast.LENGTH_SHORT).show()
                        return false
                    } else {
                        if (!(proofCode == "PO" || proofCode == "MOA") &&
                            !validator.validateWithType(Validation.FIELD.ISSUE_AUTHORITY,
                                findViewById(ViewIds.txtInpLay_issue_authority_dkyc), kycType)) return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Has the same effect as tapping clear: the upload image is shown again, watermarking is
     * turned off and the listener is told which proof to drop.
     */
    fun resetProof() {
        findViewById<ImageView>(ViewIds.image_cocp_dkyc).visibility = View.VISIBLE
        waterMarkEnabled = false
        listener?.onProofCleared(proofCode, imageKey)
    }

    /**
     * setContentView must come before setupViews, which finds every view in this layout. The
     * window fills the screen, sits at the bottom, and resizes for the keyboard so the fields stay
     * reachable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = layoutInflater.inflate(LayoutIds.dkyc_upload_cocp_dialog, null)
        setContentView(rootView!!)
        setCancelable(false)
        window!!.apply {
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }
        setupViews()
    }

    /**
     * Closes this dialog and then tells the listener through its own dismiss callback.
     */
    fun dismissAll() {
        dismiss()
        listener?.dismiss()
    }

    /**
     * On the first call, show() runs onCreate, so setupViews has set proofCode before it is used
     * as the lookup key here. An expired stored entry was not prefilled, and the notice is shown
     * on top of the form.
     */
    fun showWithExpiryCheck() {
        show()
        val details = simDeliveryResponse?.poiPoaDetails
        val check = details?.get(proofCode)
        if (check?.docExpired == true) {
            showExpiredDialog()
        }
    }

    /**
     * Installs click and text handlers; each one reads the dialog's fields at the moment it runs.
     */
    private fun setupListeners() {
        // Drops the proof through the listener, turns off watermarking, and shows the upload image
        // again so a new one can be picked.
        findViewById<TextView>(ViewIds.txt_clear).setOnClickListener {
            listener?.onProofCleared(proofCode, imageKey)
            waterMarkEnabled = false
            findViewById<ImageView>(ViewIds.image_cocp_dkyc).visibility = View.VISIBLE
        }

        // The date picker is the listener's job; the chosen date comes back through
        // onDateSelected, where this label selects the issue field.
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_dkyc)
            .editText?.setOnClickListener {
                listener?.setDate("Issue Date")
            }

        // "Expiry Date" is the exact label onDateSelected compares against to write the expiry
        // field.
        findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_dkyc)
            .editText?.setOnClickListener {
                listener?.setDate("Expiry Date")
            }

        // Passes request code 100 with this proof's documentType and imageKey so the picked media
        // can be tied to this document.
        findViewById<ImageView>(ViewIds.image_cocp_dkyc).setOnClickListener {
            imagePickRequested = true
            listener?.pickMedia(100, documentType, imageKey)
        }

        // Fires when the text length becomes exactly 6, whether by typing the sixth digit or by
        // deleting down from seven, and then hands the pincode to the listener.
        findViewById<TextInputLayout>(ViewIds.et_add_end_user_pincode_mnp)
            .editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s?.length == 6) {
                        listener?.onPincodeChanged(s.toString())
                    }
                }
            })

        // Validation gates the main request. Watermarked proofs go through previewImage(0) and
        // uploadImage, and all others go straight to onOrderSubmitted.
        findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener {
            if (validateInputs()) {
                // The map carries a single entry keyed by proofCode. Its fields come from the
                // screen and from the stored issueDate and expiryDate, with a fixed "Authorized
                // Signatory" role; getSignatoryDetails() is unwrapped with !!, so it must not be
                // null here.
                val detailsMap = HashMap<String, PoiPoaDetailsRequest>()
                detailsMap[proofCode] = PoiPoaDetailsRequest(
                    autoCompleteTextView.text.toString(),
                    customerBaseviewModel.getSignatoryDetails()!!.name,
                    "Authorized Signatory",
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText?.text.toString(),
                    issueDate,
                    expiryDate,
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText?.text.toString(),
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText?.text.toString(),
                    imageList!!,
                    false,
                    false
                )
                // The response's consent replaces the one given to the constructor only when both
                // of its fields are set; otherwise the constructor's value is sent.
                val consent = simDeliveryResponse?.reuseCustomerConsent
                if (consent != null && consent.isWaterMarkConstent != null && consent.reuseWatermarkTnc != null) {
                    reuseConsentRequest = consent
                }
                // Only the signatory POA collects an address from the form and adds it to
                // addressBeanList; other proofs send a blank AddressBean.
                if (proofCode == "SIGNATORY_POA") {
                    val city = findViewById<TextInputEditText>(ViewIds.et_add_end_user_text_towncity_mnp).text.toString()
                    val pincode = findViewById<TextInputEditText>(ViewIds.et_add_end_pincode_mnp).text.toString()
                    val state = findViewById<TextInputEditText>(ViewIds.et_add_end_user_text_state_mnp).text.toString()
                    val buildingNumber = findViewById<TextInputEditText>(ViewIds.tie_buildingNumber).text.toString()
                    val streetAddress = findViewById<TextInputEditText>(ViewIds.tie_streetAddress).text.toString()
                    val district = findViewById<TextInputEditText>(ViewIds.tie_district).text.toString()
                    val landmark = findViewById<TextInputEditText>(ViewIds.tie_landmark).text.toString()
                    addressBean = AddressBean(
                        "", "Signatory Address", city, pincode, state, "India",
                        buildingNumber, streetAddress, "", district, landmark
                    )
                    // addressBeanList is the caller's list and is mutated here. Each successful
                    // Next replaces any earlier "Signatory Address" entry with this one.
                    addressBeanList.removeAll { it?.addressType == "Signatory Address" }
                    addressBeanList.add(addressBean)
                } else {
                    addressBean = AddressBean("", "", "", "", "", "", "", "", "", "", "")
                }
                // getCompanyDetails() and isSamePoa are unwrapped with !!. Each inner count map is
                // copied into a mutable map, and the mutated addressBeanList is passed along.
                cocpCreateOrderRequestSavedImages = COCPCreateOrderRequest(
                    detailsMap, null,
                    customerBaseviewModel.getCompanyDetails()!!,
                    customerBaseviewModel.getCountMap()?.mapValues { it.value.toMutableMap<String, Int?>() },
                    customerBaseviewModel.getFlatCountMap(),
                    addressBeanList,
                    apkDetailsRequest,
                    null,
                    customerBaseviewModel.getCafNumber(),
                    customerBaseviewModel.getSelectedCafNumber(),
                    customerBaseviewModel.getValidatedCount(),
                    documentDate,
                    customerBaseviewModel.getCircleCode(),
                    customerBaseviewModel.getAgentLoadedBulk(),
                    customerBaseviewModel.getBulkRequestId(),
                    channel,
                    false,
                    customerBaseviewModel.getNewServicesOpted()?.toMutableList<String?>(),
                    "", "", isOnboarding, consentFlag,
                    customerBaseviewModel.getAddressFlag(), customerBaseviewModel.getExtraParams(),
                    true, isSamePoa!!, isSameSignPoa, latitude, longitute, referenceId,
                    "documentupload", reuseConsentRequest
                )
                // With watermarking on, the request is sent together with the first saved image;
                // if no saved images exist, previewImage sends nothing and onOrderSubmitted is not
                // called.
                if (waterMarkEnabled!!) {
                    previewImage(0)
                } else {
                    listener?.onOrderSubmitted(cocpCreateOrderRequestSavedImages, addressBean)
                }
            }
            // This block sits outside the validation branch, so for GST_DOC it builds and sends a
            // request on every Next tap, whatever validateInputs returned.
            if (proofCode == "GST_DOC") {
                val detailsMap = HashMap<String, PoiPoaDetailsRequest>()
                detailsMap[proofCode] = PoiPoaDetailsRequest(
                    autoCompleteTextView.text.toString(),
                    customerBaseviewModel.getSignatoryDetails()!!.name,
                    "Authorized Signatory",
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_dkyc).editText?.text.toString(),
                    issueDate,
                    expiryDate,
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_dkyc).editText?.text.toString(),
                    findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority_dkyc).editText?.text.toString(),
                    imageList!!,
                    false,
                    false
                )
                val consent = simDeliveryResponse?.reuseCustomerConsent
                if (consent != null && consent.isWaterMarkConstent != null && consent.reuseWatermarkTnc != null) {
                    reuseConsentRequest = consent
                }
                // GST_DOC never collects an address, so a blank AddressBean goes to
                // onOrderSubmitted.
                addressBean = AddressBean("", "", "", "", "", "", "", "", "", "", "")
                cocpCreateOrderRequestSavedImages = COCPCreateOrderRequest(
                    detailsMap, null,
                    customerBaseviewModel.getCompanyDetails()!!,
                    customerBaseviewModel.getCountMap()?.mapValues { it.value.toMutableMap<String, Int?>() },
                    customerBaseviewModel.getFlatCountMap(),
                    addressBeanList,
                    apkDetailsRequest,
                    null,
                    customerBaseviewModel.getCafNumber(),
                    customerBaseviewModel.getSelectedCafNumber(),
                    customerBaseviewModel.getValidatedCount(),
                    documentDate,
                    customerBaseviewModel.getCircleCode(),
                    customerBaseviewModel.getAgentLoadedBulk(),
                    customerBaseviewModel.getBulkRequestId(),
                    channel,
                    false,
                    customerBaseviewModel.getNewServicesOpted()?.toMutableList<String?>(),
                    "", "", isOnboarding, consentFlag,
                    customerBaseviewModel.getAddressFlag(), customerBaseviewModel.getExtraParams(),
                    true, isSamePoa!!, isSameSignPoa, latitude, longitute, referenceId,
                    "documentupload", reuseConsentRequest
                )
                // GST_DOC never sets waterMarkEnabled in setupViews, so it is false here unless
                // some other path changed it.
                if (waterMarkEnabled!!) {
                    previewImage(0)
                } else {
                    listener?.onOrderSubmitted(cocpCreateOrderRequestSavedImages, addressBean)
                }
            }
        }

        // The close icon ends the whole flow through dismissAll, so the listener is notified as
        // well.
        findViewById<ImageView>(ViewIds.close_dilog).setOnClickListener {
            dismissAll()
        }
    }

    /**
     * Every outward action of the dialog goes through these callbacks. uploadImage and pickMedia
     * receive the request code 100, and imageCount in uploadImage is the number of saved images at
     * the time of the call.
     */
    interface ProofUploadListener {
        fun pickMedia(requestCode: Int, documentType: String, imageKey: String)
        fun onOrderSubmitted(request: COCPCreateOrderRequest, address: AddressBean)
        fun onProofCleared(proofCode: String, imageKey: String)
        fun onPreviewFailed()
        fun setDate(dateType: String)
        fun dismiss()
        fun uploadImage(request: COCPCreateOrderRequest, imageDetails: ImageDetails, requestCode: Int, documentType: String, imageKey: String, imageCount: Int)
        fun onItemSelected(item: String)
        fun onPincodeChanged(pincode: String)
    }
}
