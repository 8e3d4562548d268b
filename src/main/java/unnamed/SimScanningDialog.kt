/*
 * Runs a bottom-anchored form dialog that collects one subscriber's number, SIM, plan, identity
 * and address documents, proof images and contact details, and hands them to a SimScanListener as
 * a SoftBlockAPIDetails. onCreate inflates the layout and calls configureForType, which uses
 * status and simType to choose the header, the visible fields and the number watchers, and wires
 * every click handler. The host then drives the form through populateFields, setFieldsEnabled,
 * handleFetchResponse, setCityState, setProofImage and setSimNumber. Save runs validateFields and,
 * only when it passes, builds the details from the views plus state gathered earlier, such as
 * fetch results, chosen document types, image URLs and numberFinalList entries. Any method that
 * touches views must run after onCreate, because findViewById needs the inflated layout.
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
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.zalmevex.cocp.data.model.COCPMyplanBean
import com.zalmevex.cocp.data.model.CommonCOCPLov
import com.zalmevex.cocp.data.model.FetchNumberResponseBean
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.zalmevex.cocp.view.utils.ValidateMNPFields
import com.cyvobex.utility.showToast
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.ViewIds.*

class SimScanningDialog(
    context: Context,
    private val userData: OrderDetailsCocpViewModel?,
    private val numberFinalList: HashMap<String, SoftBlockAPIDetails>,
    private val fetchedNumber: String?,
    private val status: String,
    private val planList: ArrayList<COCPMyplanBean>?,
    val simType: String?,
    private val bulkMode: Boolean,
    private val showExtraFields: Boolean
) : Dialog(context, StyleIds2.DialogTheme) {

    // Vanity flag for the current save. Every save outside "MNP In" resets it to false and then
    // refills it from the numberFinalList entry.
    private var isVanity: Boolean = false
    // Plan input layout, assigned in configureForType. validateFields passes it to the validator
    // together with autoCompletePlan.
    private lateinit var plan: TextInputLayout
    // URL of the uploaded end-user picture. setProofImage or populateFields set it. The clear link
    // sets it back to null, and so does any edit of the number in "MNP In" for the picture SIM
    // types. validateFields requires it for those types. While it is set, tapping the picture
    // calls onFetchNumberRequested instead of starting a new upload.
    var endUserImageUrl: String? = null
    // URL of the employment proof image. It follows the same set and clear path as
    // endUserImageUrl, but validateFields requires it only for the PlaceholderLabels.getCode117()
    // SIM type.
    var employmentProofUrl: String? = null
    // Host callback target. Every call goes through ?., so without a listener the dialog still
    // opens, but its scan, upload, fetch, pincode and save actions reach no one.
    var listener: SimScanListener? = null
    // Dropdown views, assigned in configureForType. Because they are lateinit, reading them before
    // onCreate has run throws.
    lateinit var autoCompletePOI: AutoCompleteTextView
    lateinit var autoCompletePOA: AutoCompleteTextView
    lateinit var autoCompletePlan: AutoCompleteTextView

    // Plan chosen from the dropdown or matched by code in populateFields. Save copies its code,
    // name, price and brand, and each of these is null when no plan is set.
    var selectedPlan: COCPMyplanBean? = null
    // Set by handleFetchResponse. validateFields passes it to validateMobileFlag only while the
    // operator field is visible, and only the "MNP In" status makes that field visible.
    private var numberFetched: Boolean = false
    // Assigned in the save handler just before onSave, which is its only reader, so it is always
    // initialized when read.
    private lateinit var softBlockAPIDetails: SoftBlockAPIDetails
    // POI type layout. It is passed to validateField with autoCompletePOI.
    private lateinit var poi_data_type: TextInputLayout

    // Minimum document number lengths for the chosen POI and POA types. The item listeners fill
    // them from the LOV entry's minLength, resetFields sets them back to 0, and validateLength
    // receives them. For example, a type with minLength 12 makes an 11-character number fail.
    private var poiMinLength: Int = 0
    private var poaMinLength: Int = 0
    // Set to true when a type is picked from the matching list.
    private var poiSelected: Boolean = false
    private var poaSelected: Boolean = false
    // Customer category written into every save. configureForType sets it to "MNP In", "TOC" or
    // "NCA", and the !! in the save handler relies on that having happened.
    private var customerType: String? = ""
    // Copied from the block passed to populateFields. Only the "MNP In" save with a null
    // fetchedNumber reads it; the other save branches take this flag from numberFinalList instead.
    private var simDeliveredKdm: Boolean? = false

    // LOV lists behind the POI and POA dropdowns. The item listeners index them by click position,
    // so each list must stay the same list that was given to its adapter.
    private var poiTypes: List<CommonCOCPLov>? = ArrayList()
    private var poaTypes: List<CommonCOCPLov>? = ArrayList()

    // Name of the chosen POI or POA type, saved alongside the document number. It is empty after
    // resetFields and may be null after populateFields copies a null value.
    private var poiDocumentType: String? = ""
    private var poaDocumentType: String? = ""

    // Values from the number fetch, filled by handleFetchResponse on a 200 response and empty
    // until then. Every save passes them through unchanged.
    private var circle: String = ""
    private var productType: String = ""
    private var operatorId: String = ""
    private var upcGenerationDate: String = ""
    private var lnrId: String = ""

    // Vanity waiver values for the current save outside "MNP In". They are cleared before each
    // read, so a number without waiver data never inherits the values of an earlier save.
    private var vanityWavierPercentage: String = ""
    private var vanityWaiverReason: String = ""

    // Sets up views and listeners from status, simType, bulkMode and showExtraFields. onCreate
    // calls it once, after setContentView. Each call adds new text watchers, so calling it a
    // second time would leave two watchers firing on the same fields.
    private fun configureForType() {
        simType?.let {
            // The three SIM types that need an end-user picture get the picture and its clear
            // link, and PlaceholderLabels.getCode117() also gets the employment proof controls.
            // This method only ever makes these views visible and never hides them.
            if (it == PlaceholderLabels.getCode123() || it == PlaceholderLabels.getCode122() || it == PlaceholderLabels.getCode117()) {
                findViewById<ImageView>(ivEndUserDetails).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(tvClearEndUserPic).visibility = View.VISIBLE
            }
            if (it == PlaceholderLabels.getCode117()) {
                findViewById<AppCompatTextView>(tvEmploymentProof).visibility = View.VISIBLE
                findViewById<ImageView>(ivFrontEmpProof).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(tvClearEmpProof).visibility = View.VISIBLE
            }
        }

        when {
            status == "MNP In" -> {
                findViewById<TextView>(textHeader).text = "MNP Details"
                findViewById<TextInputLayout>(txtInpLay_upc_code).visibility = View.VISIBLE
                findViewById<TextInputLayout>(txtInpLay_operator_name).visibility = View.VISIBLE
                customerType = "MNP In"
                // In "MNP In", each edit of the number reports a full 10-character value to
                // onMobileNumberEntered. For the picture SIM types, every edit also drops the
                // uploaded images, including edits that do not reach 10 characters.
                findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.addTextChangedListener(object :
                    TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s?.length == 10) {
                            listener?.onMobileNumberEntered(s.toString())
                        }
                        // A changed number invalidates the uploaded proof images
                        if (simType != null && (simType.equals(PlaceholderLabels.getCode123()) || simType.equals(
                                PlaceholderLabels.getCode122()
                            ) || simType.equals(PlaceholderLabels.getCode117()))
                        ) {
                            // Loads the upload placeholder back into the view and nulls the URL,
                            // so validateFields asks for a new picture.
                            Glide.with(context).load(Drawables.upload)
                                .into(findViewById<ImageView>(ivEndUserDetails))
                            endUserImageUrl = null
                            if (simType.equals(PlaceholderLabels.getCode117())) {
                                Glide.with(context).load(Drawables.upload)
                                    .into(findViewById<ImageView>(ivFrontEmpProof))
                                employmentProofUrl = null
                            }
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            // The TOC statuses hide the UPC and operator fields. In bulk mode no number watcher is
            // added, so typing never calls onTocNumberEntered and never opens the error dialog.
            status == "TOC" || status == PlaceholderLabels.getCocpToCocpLabel() -> {
                findViewById<TextView>(textHeader).text = context.getString(StringResourceIds2.toc_details)
                findViewById<TextInputLayout>(txtInpLay_upc_code).visibility = View.GONE
                findViewById<TextInputLayout>(txtInpLay_operator_name).visibility = View.GONE
                customerType = "TOC"
                if (!bulkMode) {
                    findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.addTextChangedListener(object :
                        TextWatcher {
                        // Numbers must start with 6-9; anything else shows the MSISDN error dialog
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // For example, "9876543210" reaches onTocNumberEntered when the tenth
                            // digit is typed, while "5" opens the error dialog at the first
                            // keystroke. An empty field triggers neither, so the dialog clearing
                            // the field does not reopen it.
                            if (s.isNotEmpty() && (s[0] == '6' || s[0] == '7' || s[0] == '8' || s[0] == '9')) {
                                if (s.length == 10) {
                                    listener?.onTocNumberEntered(s.toString())
                                }
                            } else if (s.isNotEmpty()) {
                                showMsisdnErrorDialog(false)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }

            // Same rules as the TOC branch above, but the header is fixed text instead of a string
            // resource.
            status == PlaceholderLabels.getRetailToCocpLabel() -> {
                findViewById<TextView>(textHeader).text = "TOC Details"
                findViewById<TextInputLayout>(txtInpLay_upc_code).visibility = View.GONE
                findViewById<TextInputLayout>(txtInpLay_operator_name).visibility = View.GONE
                customerType = "TOC"
                if (!bulkMode) {
                    findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.addTextChangedListener(object :
                        TextWatcher {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (s.isNotEmpty() && (s[0] == '6' || s[0] == '7' || s[0] == '8' || s[0] == '9')) {
                                if (s.length == 10) {
                                    listener?.onTocNumberEntered(s.toString())
                                }
                            } else if (s.isNotEmpty()) {
                                showMsisdnErrorDialog(false)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }

            // Same rules again for the pre-to-post status.
            status == PlaceholderLabels.getPreToPostLabel() -> {
                findViewById<TextView>(textHeader).text = "TOC Details"
                findViewById<TextInputLayout>(txtInpLay_upc_code).visibility = View.GONE
                findViewById<TextInputLayout>(txtInpLay_operator_name).visibility = View.GONE
                customerType = "TOC"
                if (!bulkMode) {
                    findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.addTextChangedListener(object :
                        TextWatcher {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (s.isNotEmpty() && (s[0] == '6' || s[0] == '7' || s[0] == '8' || s[0] == '9')) {
                                if (s.length == 10) {
                                    listener?.onTocNumberEntered(s.toString())
                                }
                            } else if (s.isNotEmpty()) {
                                showMsisdnErrorDialog(false)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }

            else -> {
                // Any other status is NCA. No number watcher is added here, so in this mode the
                // number reaches the listener only through onSave and the pincode callback.
                findViewById<TextView>(textHeader).text = "NCA Details"
                findViewById<TextInputLayout>(txtInpLay_upc_code).visibility = View.GONE
                findViewById<TextInputLayout>(txtInpLay_operator_name).visibility = View.GONE
                customerType = "NCA"
            }
        }

        // Added for every status. When the pincode reaches exactly 6 characters, it calls
        // onPincodeEntered with the current mobile number text, which may still be empty or
        // incomplete.
        findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 6) {
                    listener?.onPincodeEntered(s.toString(), findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // The scan icon only forwards the request. setSimNumber later fills in the result.
        findViewById<ImageView>(img_scan).setOnClickListener { listener?.onScanRequested() }

        // Tapping the picture either reopens an existing image or starts an upload, and both paths
        // need a mobile number first.
        findViewById<ImageView>(ivEndUserDetails).setOnClickListener {
            val mobileNumber = findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()
            // The upload name is built from the number, so an empty number stops the action with a
            // toast.
            if (mobileNumber.equals("")) {
                Toast.makeText(context, "Please Add Existing Mobile Number", Toast.LENGTH_SHORT).show()
            } else {
                // With a URL already stored, the tap passes that URL to onFetchNumberRequested
                // instead of uploading again.
                if (endUserImageUrl != null) {
                    listener?.onFetchNumberRequested(endUserImageUrl!!)
                } else {
                    // For example, number 9876543210 gives the name getEndUserImageKeyPrefix()
                    // followed by 9876543210. The key tells setProofImage which slot the result
                    // belongs to when the host returns it.
                    listener?.uploadImage(
                        100,
                        PlaceholderLabels.getEndUserImageKeyPrefix() + mobileNumber!!,
                        PlaceholderLabels.getEndUserImageKey(),
                        "0"
                    )
                }
            }
        }

        // Clearing restores the placeholder and nulls the URL, so save is blocked again for the
        // picture SIM types.
        findViewById<AppCompatTextView>(tvClearEndUserPic).setOnClickListener {
            Glide.with(context).load(Drawables.upload).into(findViewById<ImageView>(ivEndUserDetails))
            endUserImageUrl = null
        }

        // Save builds the details only after every validation passes. The status and fetchedNumber
        // then pick one of three argument sets.
        findViewById<TextView>(txt_save).setOnClickListener {
            if (validateFields()) {
                // For "MNP In", the vanity, amount and prebook arguments are fixed empty or false
                // values, because only other statuses read them from numberFinalList.
                if (status == "MNP In") {
                    // When fetchedNumber is set, service text, device and sub-plan are empty. The
                    // KDM flag and alternate number come from the numberFinalList entry keyed by
                    // the typed number, and are null when that number has no entry.
                    if (fetchedNumber != null) {
                        softBlockAPIDetails = SoftBlockAPIDetails(
                            "", false, "", "",
                            selectedPlan?.planCode, selectedPlan?.planName, selectedPlan?.price, selectedPlan?.brand,
                            findViewById<TextInputLayout>(ed_sim).editText?.text.toString(), 
                            findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.text.toString(), 
                            findViewById<TextInputLayout>(txtInpLay_last_name).editText?.text.toString(), 
                            findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.text.toString(), 
                            customerType!!, "", true, "success", "",
                            numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.simDeliveredKDM,
                            numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.msisdnAlternateNumber,
                            poiDocumentType, findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.text.toString(), 
                            poaDocumentType, findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.text.toString(), 
                            findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.text.toString(), 
                            operatorId, upcGenerationDate, 
                            findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.text.toString(), 
                            circle, productType, 
                            findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.text.toString(), 
                            lnrId, "", "", "", "", false, false, 
                            findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.text.toString(),
                            "", "", endUserImageUrl, employmentProofUrl,
                            findViewById<TextInputEditText>(tieEmailAddress).text.toString(),
                            findViewById<TextInputEditText>(tieAlterNateNumber).text.toString()
                        )
                    } else {
                        // When fetchedNumber is null, the KDM flag comes from simDeliveredKdm and
                        // the alternate number is empty. Service text, device and sub-plan come
                        // from userData and are null if userData is null.
                        softBlockAPIDetails = SoftBlockAPIDetails(
                            "", false, "", "",
                            selectedPlan?.planCode, selectedPlan?.planName, selectedPlan?.price, selectedPlan?.brand,
                            findViewById<TextInputLayout>(ed_sim).editText?.text.toString(),
                            findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.text.toString(),
                            findViewById<TextInputLayout>(txtInpLay_last_name).editText?.text.toString(),
                            findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.text.toString(),
                            customerType!!, userData?.getServiceUpdatedText(), true, "success", "", simDeliveredKdm,
                            "", poiDocumentType, findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.text.toString(),
                            poaDocumentType, findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.text.toString(),
                            operatorId, upcGenerationDate,
                            findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.text.toString(),
                            circle, productType,
                            findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.text.toString(),
                            lnrId, userData?.device, userData?.subPlan, "", "", false, false,
                            findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.text.toString(),
                            findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.text.toString(),
                            "", "", endUserImageUrl, employmentProofUrl,
                            findViewById<TextInputEditText>(tieEmailAddress).text.toString(),
                            findViewById<TextInputEditText>(tieAlterNateNumber).text.toString()
                        )
                    }
                } else {
                    // Cleared before reading so that each save reflects only the current number's
                    // entry.
                    vanityWavierPercentage = ""
                    vanityWaiverReason = ""
                    isVanity = false
                    // The typed mobile number is the key into numberFinalList, and each argument
                    // below reads the same entry. A number with no entry turns every such field
                    // into null through ?.
                    if (numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.vanityWavierPercentage != null) {
                        vanityWavierPercentage = numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.vanityWavierPercentage!!
                    }
                    if (numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.vanityWaiverReason != null) {
                        vanityWaiverReason = numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.vanityWaiverReason!!
                    }
                    if (numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.isVanity != null) {
                        isVanity = numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.isVanity!!
                    }
                    // The first four arguments are viewId, vanity flag, vanity code and amount.
                    // The amount is computed inline from the prebook flag.
                    softBlockAPIDetails = SoftBlockAPIDetails(
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.viewId,
                        isVanity,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.vanityCode,
                        // Pre-booked numbers carry no total amount
                        if (numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.isPrebook != null && numberFinalList[
                                findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()
                            ]?.isPrebook!!
                        ) null
                        else numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.totalAmount.toString(),
                        selectedPlan?.planCode, selectedPlan?.planName, selectedPlan?.price, selectedPlan?.brand,
                        findViewById<TextInputLayout>(ed_sim).editText?.text.toString(),
                        findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.text.toString(),
                        findViewById<TextInputLayout>(txtInpLay_last_name).editText?.text.toString(),
                        findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.text.toString(),
                        customerType!!,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.newServicesOpted,
                        true,
                        "success", "",
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.simDeliveredKDM,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.msisdnAlternateNumber,
                        poiDocumentType,
                        findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.text.toString(),
                        poaDocumentType,
                        findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.text.toString(),
                        operatorId, upcGenerationDate,
                        findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.text.toString(),
                        circle, productType,
                        findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.text.toString(),
                        lnrId,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.subPlanType,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.subPlanValue,
                        vanityWavierPercentage, vanityWaiverReason,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.isPrebook,
                        numberFinalList[findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()]?.isSeries,
                        findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.text.toString(),
                        findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.text.toString(),
                        "", "", endUserImageUrl, employmentProofUrl,
                        findViewById<TextInputEditText>(tieEmailAddress).text.toString(),
                        findViewById<TextInputEditText>(tieAlterNateNumber).text.toString()
                    )
                }
                // onSave receives the built details plus the raw mobile number text, which the
                // host can use as the numberFinalList key.
                listener?.onSave(softBlockAPIDetails, findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString())
            }
        }

        // "Select" is placeholder text, so validateField must reject it when no plan is picked.
        // The adapter callback sets selectedPlan and the shown name together.
        plan = findViewById(et_plan)
        autoCompletePlan = plan.editText as AutoCompleteTextView
        autoCompletePlan.setText("Select")
        // The dropdown lists userData?.myPlans, while populateFields matches plans from planList.
        // A saved plan code found only in one of these lists would not set selectedPlan.
        autoCompletePlan.setAdapter(MyPlanAdapter(context, LayoutIds.custom_item_view, userData?.myPlans) { item ->
            selectedPlan = item
            autoCompletePlan.setText(item.planName)
        })

        // Both document dropdowns start at "Select", with their lists taken from CocpDataHolder at
        // this point.
        poi_data_type = findViewById(et_poi_data_type_mnp)
        autoCompletePOI = poi_data_type.editText as AutoCompleteTextView
        autoCompletePOA = findViewById<TextInputLayout>(et_poa_type_mnp).editText as AutoCompleteTextView
        poiTypes = CocpDataHolder.quaternaryLovs
        autoCompletePOI.setText("Select")
        autoCompletePOI.setAdapter(LovArrayAdapter(context, LayoutIds.custom_item_view, poiTypes))
        // The listeners are property initializers that ran when the dialog was constructed, so
        // they are set by now even though they are declared further down.
        autoCompletePOI.onItemClickListener = poiItemClickListener

        poaTypes = CocpDataHolder.tertiaryLovs
        autoCompletePOA.setText("Select")
        autoCompletePOA.setAdapter(LovArrayAdapter(context, LayoutIds.custom_item_view, poaTypes))
        autoCompletePOA.onItemClickListener = poaItemClickListener

        // Works like the picture tap, but the name is the emp-proof key, an underscore and the
        // number. For example, 9876543210 gives getEndUserEmpProofKey() + "_9876543210".
        findViewById<ImageView>(ivFrontEmpProof).setOnClickListener {
            val mobileNumber = findViewById<TextInputLayout>(txtInpLay_mobile_number)?.editText?.text?.toString()
            if (mobileNumber.equals("")) {
                Toast.makeText(context, "Please Add Existing Mobile Number", Toast.LENGTH_SHORT).show()
            } else {
                if (employmentProofUrl != null) {
                    listener?.onFetchNumberRequested(employmentProofUrl!!)
                } else {
                    listener?.uploadImage(
                        100,
                        PlaceholderLabels.getEndUserEmpProofKey() + "_" + mobileNumber!!,
                        PlaceholderLabels.getEndUserEmpProofKey(),
                        "0"
                    )
                }
            }
        }

        // Clearing nulls employmentProofUrl, so validateFields requires a new upload for
        // PlaceholderLabels.getCode117().
        findViewById<AppCompatTextView>(tvClearEmpProof).setOnClickListener {
            Glide.with(context).load(Drawables.upload).into(findViewById<ImageView>(ivFrontEmpProof))
            employmentProofUrl = null
        }

        // The email and alternate number fields are shown only with showExtraFields.
        // validateFields checks them under the same flag, so hidden fields never block a save.
        if (showExtraFields) {
            findViewById<TextInputLayout>(tilEmailAddress).visibility = View.VISIBLE
            findViewById<TextInputLayout>(tilAlterNateNumber).visibility = View.VISIBLE
        } else {
            findViewById<TextInputLayout>(tilEmailAddress).visibility = View.GONE
            findViewById<TextInputLayout>(tilAlterNateNumber).visibility = View.GONE
        }
    }

    /** Checks the form in display order; the first failing field shows its error and stops the check. */
    private fun validateFields(): Boolean {
        // Image checks run first, so a missing picture is reported before any text field error.
        if (simType != null && (simType.equals(PlaceholderLabels.getCode123()) || simType.equals(
                PlaceholderLabels.getCode122()
            ) || simType.equals(PlaceholderLabels.getCode117())) && endUserImageUrl == null
        ) {
            Toast.makeText(context, "Please Upload End User Picture", Toast.LENGTH_SHORT).show()
            return false
        }
        if (simType != null && simType.equals(PlaceholderLabels.getCode117()) && employmentProofUrl == null) {
            Toast.makeText(context, "Please Upload Employment proofs", Toast.LENGTH_SHORT).show()
            return false
        }
        // In "MNP In", validateMobileFlag also receives numberFetched, which ties a valid save to
        // a successful handleFetchResponse.
        if (findViewById<TextInputLayout>(txtInpLay_operator_name).visibility == View.VISIBLE) {
            if (!ValidateMNPFields.validator.validateMobileFlag(
                    ValidateMNPFields.FIELD.MOBILE_NUMBER,
                    numberFetched,
                    findViewById<TextInputLayout>(txtInpLay_mobile_number)
                )
            ) return false
        }
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.MOBILE_NUMBER,
                findViewById<TextInputLayout>(txtInpLay_mobile_number)
            )
        ) return false
        // "Select" in the plan dropdown is what this check has to reject.
        if (!ValidateMNPFields.validator.validateField(
                ValidateMNPFields.FIELD.PLAN,
                autoCompletePlan,
                plan
            )
        ) return false
        // The operator name is checked only in "MNP In", where handleFetchResponse fills it.
        if (findViewById<TextInputLayout>(txtInpLay_operator_name).visibility == View.VISIBLE) {
            if (!ValidateMNPFields.validator.validateEditText(
                    ValidateMNPFields.FIELD.OPERATOR_NAME,
                    findViewById<TextInputLayout>(txtInpLay_operator_name)
                )
            ) return false
        }
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.FIRST_NAME,
                findViewById<TextInputLayout>(txtInpLay_emplyoee_name)
            )
        ) return false
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.LAST_NAME,
                findViewById<TextInputLayout>(txtInpLay_last_name)
            )
        ) return false
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.DESIGNATION,
                findViewById<TextInputLayout>(txtInpLay_designation_mnp)
            )
        ) return false
        // The UPC code is likewise required only while its field is visible, that is, in "MNP In".
        if (findViewById<TextInputLayout>(txtInpLay_upc_code).visibility == View.VISIBLE) {
            if (!ValidateMNPFields.validator.validateEditText(
                    ValidateMNPFields.FIELD.UPC_CODE,
                    findViewById<TextInputLayout>(txtInpLay_upc_code)
                )
            ) return false
        }
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.SIM_NO,
                findViewById<TextInputLayout>(ed_sim)
            )
        ) return false
        // A POI type must be chosen. Both document numbers then go through validateLength with the
        // minimum lengths taken from the chosen types.
        if (!ValidateMNPFields.validator.validateField(
                ValidateMNPFields.FIELD.POI_NO,
                autoCompletePOI,
                poi_data_type
            )
        ) return false
        if (!ValidateMNPFields.validator.validateLength(
                ValidateMNPFields.FIELD.POI_NO,
                autoCompletePOI,
                findViewById(et_poi_no_type_mnp),
                poiMinLength
            )
        ) return false
        if (!ValidateMNPFields.validator.validateLength(
                ValidateMNPFields.FIELD.POA_NO,
                autoCompletePOA,
                findViewById(et_poa_no_type_mnp),
                poaMinLength
            )
        ) return false
        // The email is optional, but any text entered must pass isValidEmail.
        if (showExtraFields) {
            if (findViewById<TextInputEditText>(tieEmailAddress).text.toString().isNotEmpty()) {
                if (!CommonUtils2.isValidEmail(findViewById<TextInputEditText>(tieEmailAddress).text.toString())) {
                    findViewById<TextInputLayout>(tilEmailAddress).isErrorEnabled = true
                    findViewById<TextInputLayout>(tilEmailAddress).requestFocus()
                    findViewById<TextInputEditText>(tieEmailAddress).error = "Enter valid email address"
                    return false
                }
            }
        }
        // With extra fields shown, the alternate number is required: exactly 10 characters, and
        // not rejected by isEmptyOrLeadingZero.
        if (showExtraFields) {
            if (findViewById<TextInputEditText>(tieAlterNateNumber).text.toString().isEmpty() ||
                findViewById<TextInputEditText>(tieAlterNateNumber).text.toString().length != 10 ||
                CommonUtils2.isEmptyOrLeadingZero(findViewById<TextInputEditText>(tieAlterNateNumber).text.toString())
            ) {
                findViewById<TextInputLayout>(tilAlterNateNumber).isErrorEnabled = true
                findViewById<TextInputLayout>(tilAlterNateNumber).requestFocus()
                findViewById<TextInputEditText>(tieAlterNateNumber).error = "Enter valid alternate mobile number"
                return false
            }
        }
        if (showExtraFields) {
            // Indexing [0] relies on the check above, which has already guaranteed 10 characters.
            // For example, "4123456789" passes the length test but fails here, and the dialog then
            // clears only the alternate field.
            if (findViewById<TextInputEditText>(tieAlterNateNumber).text.toString()[0] in '0'..'5') {
                showMsisdnErrorDialog(true)
                return false
            }
        }
        // The pincode must be non-empty and at least 6 characters. For example, "56001" passes the
        // first check and then gets the toast.
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.PINCODE,
                findViewById<TextInputLayout>(et_add_end_user_pincode_mnp)
            )
        ) return false
        if (findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.text.toString().length < 6) {
            Toast.makeText(context, "Please enter valid pincode", Toast.LENGTH_SHORT).show()
            return false
        }
        // Address, city and state are required. Locality, landmark and the additional address line
        // are never checked.
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.ADDRESS,
                findViewById<TextInputLayout>(et_add_end_user_type_mnp)
            )
        ) return false
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.CITY,
                findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp)
            )
        ) return false
        if (!ValidateMNPFields.validator.validateEditText(
                ValidateMNPFields.FIELD.STATE,
                findViewById<TextInputLayout>(et_add_end_user_type_state_mnp)
            )
        ) return false

        // Reached only when every check has passed, and only then does the save handler build and
        // send details.
        return true
    }

    // Returns the form to blank for closeDialog: text is emptied, dropdowns go back to "Select",
    // the document number fields are hidden, and the minimum lengths and type names are reset.
    // Clearing the mobile number fires whichever number watcher configureForType added. In "MNP
    // In" with a picture SIM type, that watcher also drops both proof images.
    private fun resetFields() {
        findViewById<TextInputLayout>(txtInpLay_mobile_number).requestFocus()
        findViewById<TextInputLayout>(txtInpLay_mobile_number).isFocusableInTouchMode = true
        findViewById<TextInputLayout>(txtInpLay_mobile_number).isFocusable = true
        findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_last_name).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.setText("")
        findViewById<TextInputLayout>(ed_sim).editText?.setText("")
        autoCompletePlan.setText("Select")

        autoCompletePOI.setText("Select")
        findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_poi_no_type_mnp).visibility = View.GONE

        autoCompletePOA.setText("Select")
        findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_poa_no_type_mnp).visibility = View.GONE

        findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.setText("")
        findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.setText("")
        findViewById<TextInputLayout>(tilEmailAddress).editText?.setText("")
        findViewById<TextInputLayout>(tilAlterNateNumber).editText?.setText("")

        poiMinLength = 0
        poaMinLength = 0
        poiDocumentType = ""
        poaDocumentType = ""
    }

    // Sets up the existing-customer state: mobile number, SIM and plan are locked, every other
    // input is editable, save is shown and scan is hidden. setFieldsEnabled calls it whenever
    // ifExistingCustomer is true.
    private fun enableFields() {
        findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.isEnabled = false
        findViewById<TextInputLayout>(ed_sim).editText?.isEnabled = false
        findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_plan).editText?.isEnabled = false
        findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.isEnabled = true
        findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.isEnabled = true
        findViewById<TextInputLayout>(txtInpLay_last_name).editText?.isEnabled = true
        findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.isEnabled = true

        findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.isEnabled = true

        findViewById<TextInputLayout>(et_poi_data_type_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_poa_type_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.isEnabled = true
        findViewById<TextInputLayout>(tilEmailAddress).editText?.isEnabled = true
        findViewById<TextInputLayout>(tilAlterNateNumber).editText?.isEnabled = true
        findViewById<TextView>(txt_save).visibility = View.VISIBLE
        findViewById<ImageView>(img_scan).visibility = View.GONE

        // For the picture SIM types, only the clear links are enabled here. The enabled state of
        // the image views themselves is not changed.
        if (simType != null && (simType == PlaceholderLabels.getCode123() || simType == PlaceholderLabels.getCode122() || simType == PlaceholderLabels.getCode117())) {
            findViewById<AppCompatTextView>(tvClearEndUserPic).isEnabled = true
            findViewById<AppCompatTextView>(tvClearEmpProof).isEnabled = true
        }
    }

    // Loads a saved block into the form for the given number. Setting the number fires the number
    // watcher, which in "MNP In" resets the proof images, so the images are restored from
    // softBlock only afterwards. With bulk equal to "bulk" and a 10-character number,
    // onMobileNumberEntered is also called directly.
    fun populateFields(softBlock: SoftBlockAPIDetails, number: String, bulk: String) {
        findViewById<TextInputLayout>(txtInpLay_mobile_number).requestFocus()
        simDeliveredKdm = softBlock.simDeliveredKDM
        findViewById<TextInputLayout>(txtInpLay_mobile_number).isFocusableInTouchMode = true
        findViewById<TextInputLayout>(txtInpLay_mobile_number).isFocusable = true
        findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.setText(number)
        if (bulk == "bulk" && findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.text?.length == 10) {
            listener?.onMobileNumberEntered(findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.text.toString())
        }
        // The plan text comes from billPlanName. selectedPlan changes only when planList has an
        // entry with the same planCode; otherwise it keeps its earlier value.
        if (softBlock.billPlanName != null && !softBlock.billPlanName.equals("")) {
            autoCompletePlan.setText(softBlock.billPlanName)
            planList?.forEach {
                if (softBlock.billPlanCode == it.planCode) selectedPlan = it
            }
        } else {
            autoCompletePlan.setText("Select")
        }
        findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.setText(softBlock.designation)
        findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.setText(softBlock.previousOperatorName)
        findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.setText(softBlock.firstName)
        findViewById<TextInputLayout>(txtInpLay_last_name).editText?.setText(softBlock.lastName)
        findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.setText(softBlock.upcCode)
        findViewById<TextInputLayout>(ed_sim).editText?.setText(softBlock.simNumber)

        // A saved document type shows its number field along with the stored number. A missing or
        // empty type hides the field and shows "Select".
        if (softBlock.poiDocumentType != null && !softBlock.poiDocumentType.equals("")) {
            findViewById<TextInputLayout>(et_poi_no_type_mnp).visibility = View.VISIBLE
            autoCompletePOI.setText(softBlock.poiDocumentType)
            findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.setText(softBlock.poiDocumentNo)
        } else {
            autoCompletePOI.setText("Select")
            findViewById<TextInputLayout>(et_poi_no_type_mnp).visibility = View.GONE
        }
        if (softBlock.poaDocumentType != null && !softBlock.poaDocumentType.equals("")) {
            findViewById<TextInputLayout>(et_poa_no_type_mnp).visibility = View.VISIBLE
            autoCompletePOA.setText(softBlock.poaDocumentType)
            findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.setText(softBlock.poaDocumentNo)
        } else {
            autoCompletePOA.setText("Select")
            findViewById<TextInputLayout>(et_poa_no_type_mnp).visibility = View.GONE
        }
        // Each address and contact field is overwritten only when the block holds a value, so a
        // null keeps whatever text the field already had.
        softBlock.houseNo?.let { findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.setText(it) }
        softBlock.streetAddress?.let { findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.setText(it) }
        softBlock.landmark?.let { findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.setText(it) }
        softBlock.locality?.let { findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.setText(it) }
        softBlock.pinCode?.let { findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.setText(it) }
        softBlock.city?.let { findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.setText(it) }
        softBlock.state?.let { findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.setText(it) }
        softBlock.emailId?.let { findViewById<TextInputLayout>(tilEmailAddress).editText?.setText(it) }
        softBlock.alternateMobileNo?.let { findViewById<TextInputLayout>(tilAlterNateNumber).editText?.setText(it) }

        // Restores the stored image URLs so validateFields counts them as uploaded. An empty URL
        // leaves the current image and URL as they are.
        if (simType != null && (simType == PlaceholderLabels.getCode123() || simType == PlaceholderLabels.getCode122() || simType == PlaceholderLabels.getCode117())) {
            if (softBlock.imageUrl != null && !softBlock.imageUrl.equals("") && softBlock.imageUrl != null) {
                Glide.with(context).load(softBlock.imageUrl).into(findViewById<ImageView>(ivEndUserDetails))
                endUserImageUrl = softBlock.imageUrl.toString()
            }
        }
        if (simType != null && simType == PlaceholderLabels.getCode117() && softBlock.frontImageUrl != null && !softBlock.frontImageUrl.equals(
                ""
            ) && softBlock.frontImageUrl != null
        ) {
            Glide.with(context).load(softBlock.frontImageUrl).into(findViewById<ImageView>(ivFrontEmpProof))
            employmentProofUrl = softBlock.frontImageUrl.toString()
        }

        // Copied last, and possibly null, so save sends the block's own type names.
        poiDocumentType = softBlock.poiDocumentType
        poaDocumentType = softBlock.poaDocumentType
    }

    // The existing-customer flag takes priority and always leads to enableFields. Otherwise,
    // ifOtherThanExistingCustomer applies enabled to every input, the picture views and the clear
    // links, and hides both save and scan. For example, (false, true, false) produces a read-only
    // form with no save button.
    fun setFieldsEnabled(enabled: Boolean, ifOtherThanExistingCustomer: Boolean, ifExistingCustomer: Boolean) {
        if (ifOtherThanExistingCustomer) {
            if (ifExistingCustomer) enableFields() else {
                findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(ed_sim).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(txtInpLay_designation_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_plan).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(txtInpLay_emplyoee_name).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(txtInpLay_last_name).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(txtInpLay_upc_code).editText?.isEnabled = enabled

                findViewById<TextInputLayout>(et_add_end_user_type_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_type_additional_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_type_landmark_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_type_locality_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_pincode_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.isEnabled = enabled

                findViewById<TextInputLayout>(et_poi_data_type_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_poi_no_type_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_poa_type_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(et_poa_no_type_mnp).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(tilEmailAddress).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(tilAlterNateNumber).editText?.isEnabled = enabled
                findViewById<TextView>(txt_save).visibility = View.GONE
                findViewById<ImageView>(img_scan).visibility = View.GONE

                if (simType != null && (simType == PlaceholderLabels.getCode123() || simType == PlaceholderLabels.getCode122() || simType == PlaceholderLabels.getCode117())) {
                    findViewById<ImageView>(ivEndUserDetails).isEnabled = enabled
                    findViewById<AppCompatTextView>(tvClearEndUserPic).isEnabled = enabled
                    findViewById<AppCompatTextView>(tvClearEmpProof).isEnabled = enabled
                }
            }
        } else {
            // With both flags false, only the mobile number follows enabled, the SIM field is
            // always enabled, and all other views are left as they are.
            if (ifExistingCustomer) enableFields() else {
                findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.isEnabled = enabled
                findViewById<TextInputLayout>(ed_sim).editText?.isEnabled = true
            }
        }
    }

    // Stores the fetch result for the number the host looked up.
    fun handleFetchResponse(bean: FetchNumberResponseBean?) {
        // Only a non-null bean with status 200 counts as success. Anything else marks the number
        // as not fetched, which validateMobileFlag receives on the next save, and shows the error
        // message as a toast.
        if (bean != null && bean.httpStatusCode == 200) {
            numberFetched = true
            // Each value is converted with toString, and a null field is stored as empty text.
            circle = bean.successResponse.circle?.toString() ?: ""
            productType = bean.successResponse.productType?.toString() ?: ""
            operatorId = bean.successResponse.operatorId?.toString() ?: ""
            upcGenerationDate = bean.successResponse.upcGenerationDate?.toString() ?: ""
            lnrId = bean.successResponse.lnrId?.toString() ?: ""
            // Fills the operator name, which validateFields requires in "MNP In".
            findViewById<TextInputLayout>(txtInpLay_operator_name).editText?.setText(bean.successResponse.operatorName?.toString() ?: "")
        } else {
            numberFetched = false
            showToast(context, bean?.errorResponse?.exceptionMessage.toString())
        }
    }

    // Fills the city and state fields, which validateFields requires to be non-empty.
    fun setCityState(cityName: String, stateName: String) {
        findViewById<TextInputLayout>(et_add_end_user_type_towncity_mnp).editText?.setText(cityName)
        findViewById<TextInputLayout>(et_add_end_user_type_state_mnp).editText?.setText(stateName)
    }

    // The type key picks the slot, and any other type, or null, is ignored. The URL is stored as
    // given, even when null or empty, but only a non-empty URL is loaded into the image view.
    fun setProofImage(url: String?, type: String?, extra: String?) {
        if (type != null) {
            if (type == PlaceholderLabels.getEndUserImageKey()) {
                endUserImageUrl = url
                if (url != null && url != "") {
                    Glide.with(context).load(url)
                        .into(findViewById<ImageView>(ivEndUserDetails))
                }
            } else if (type == PlaceholderLabels.getEndUserEmpProofKey()) {
                employmentProofUrl = url
                if (url != null && url != "") {
                    Glide.with(context).load(url)
                        .into(findViewById<ImageView>(ivFrontEmpProof))
                }
            }
        }
    }

    // Shows a separate message dialog whose single button clears the offending field: the
    // alternate number when isAlternate is true, otherwise the mobile number.
    fun showMsisdnErrorDialog(isAlternate: Boolean) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled and its no button is hidden, so the user can only leave
        // through the yes button, which always clears the field.
        dialog.setCancelable(false)
        dialog.setContentView(LayoutIds.cutsom_layout)

        // The casts assume the custom layout holds TextViews with these ids, and they throw if one
        // is missing.
        val message = dialog.findViewById<View>(ViewIds.message) as TextView
        val yesBtn = dialog.findViewById<View>(ViewIds.yesBtn) as TextView
        val noBtn = dialog.findViewById<View>(ViewIds.noBtn) as TextView
        val heading = dialog.findViewById<View>(ViewIds.tvHeading) as TextView

        message.text = context.getText(StringResourceIds2.toc_msisdn_error)
        noBtn.visibility = View.GONE
        heading.visibility = View.GONE

        // Clearing the mobile number fires the TOC watcher with empty text, and that watcher does
        // nothing on empty input, so the dialog does not reopen.
        yesBtn.setOnClickListener {
            if (isAlternate) {
                findViewById<TextInputEditText>(tieAlterNateNumber).setText("")
            } else {
                findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.setText("")
            }
            dialog.dismiss()
        }

        noBtn.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    // Clears the number and makes it editable again. This undoes the lock that enableFields
    // applies.
    fun clearMobileNumber() {
        findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.setText("")
        findViewById<TextInputLayout>(txtInpLay_mobile_number).editText?.isEnabled = true
    }

    // Writes a SIM number into the field, where save reads it and validateFields checks it.
    fun setSimNumber(simNo: String) {
        findViewById<TextInputLayout>(ed_sim).editText?.setText(simNo)
    }

    // The first show() runs this once. Views and listeners are ready only after it returns.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout must be set before configureForType, because every findViewById there needs
        // the inflated views.
        setContentView(layoutInflater.inflate(LayoutIds.sim_scanning_dialog, null))
        setCancelable(false)

        // A full-width, content-height window pinned to the bottom, which resizes when the
        // keyboard opens so the lower fields stay reachable.
        window!!.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setGravity(Gravity.BOTTOM)
        }

        // Called once here, so each of its watchers and click handlers is registered a single time
        // for the dialog's lifetime.
        configureForType()
        findViewById<ImageView>(close_dilog).setOnClickListener { closeDialog() }
    }

    // Opening the dialog through this method runs onCreate the first time.
    fun showDialog() {
        show()
    }

    // The form is reset while its views still exist, then the dialog is dismissed, and finally the
    // listener's dismiss is called so the host can react.
    fun closeDialog() {
        resetFields()
        dismiss()
        listener?.dismiss()
    }

    // Callbacks from the dialog to its host. uploadImage and onFetchNumberRequested come from
    // image taps, onMobileNumberEntered and onTocNumberEntered from number watchers,
    // onPincodeEntered from the pincode watcher, onSave from a validated save, and dismiss from
    // closeDialog.
    interface SimScanListener {
        fun uploadImage(quality: Int, name: String, key: String, size: String)
        fun onScanRequested()
        fun onMobileNumberEntered(number: String)
        fun onFetchNumberRequested(number: String)
        fun dismiss()
        fun onSave(details: SoftBlockAPIDetails, mobileNumber: String?)
        fun onTocNumberEntered(number: String)
        fun onPincodeEntered(pincode: String, mobileNumber: String?)
    }

    // Looks up the clicked row in poiTypes, stores and shows its name, takes its minLength as
    // poiMinLength, and reveals the document number field.
    private val poiItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        poiDocumentType = poiTypes?.get(position)?.name
        autoCompletePOI.setText(poiTypes?.get(position)?.name)
        poiMinLength = poiTypes?.get(position)?.minLength!!.toInt()
        findViewById<TextInputLayout>(et_poi_no_type_mnp).visibility = View.VISIBLE
        poiSelected = true
    }

    // Same steps for the POA list, filling poaDocumentType and poaMinLength for validateLength.
    private val poaItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        poaDocumentType = poaTypes?.get(position)?.name
        autoCompletePOA.setText(poaTypes?.get(position)?.name)
        poaMinLength = poaTypes?.get(position)?.minLength!!.toInt()
        findViewById<TextInputLayout>(et_poa_no_type_mnp).visibility = View.VISIBLE
        poaSelected = true
    }
}
