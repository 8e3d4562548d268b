/*
 * Shows a full-screen, bottom-aligned dialog where an authorized signatory's details are reviewed
 * and partly edited, then turns them into a draft order request for the host. onCreate inflates
 * the layout and then calls populateFields, which fills the views from signatoryDetails and the
 * SIM delivery response and wires every click handler. Date picking is handed to the host: tapping
 * the date field calls listener.setDate, and updateDateOfBirth writes the chosen date back. On
 * Next, the edits are written into signatoryDetails and the request is passed to
 * listener.onOrderSubmitted. All host callbacks go through the listener set by
 * setSignatoryListener; until it is set, they are skipped.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest
import com.zalmevex.cocp.view.utils.Validation
import com.google.android.material.textfield.TextInputLayout

class SignatoryDetailsDialog(
    context: Context,
    private var signatoryDetails: SignatoryDetails?,
    private val customerViewModel: CustomerInfoCocpViewModel,
    private val cocpData: AppConfig,
    private var sourceDetail: String?,
    private var isEditable: Boolean,
    private val latitude: String,
    private val longitude: String,
    private var referenceId: String?,
    private val apkDetailsRequest: APKDetailsRequest,
    private val addressBeans: ArrayList<AddressBean?>,
    private val channel: String,
    private var simDeliveryResponse: SimDeliverySuccessResponse?,
    private var isExistingCustomer: Boolean,
    private var reuseConsent: ReuseCustomerConsentRequest?


) : Dialog(context, StyleIds.DialogTheme) {
    /**
     * The dialog is dismissed first, then the host is told; with no listener, only the dismiss
     * happens.
     */
    fun closeDialog() {
        dismiss()
        listener?.dismiss()
    }

    fun showDialog() {
        show()
    }

    fun setSignatoryListener(onClickListener: SignatoryDialogListener) {
        listener = onClickListener
    }

    /**
     * Takes two forms of the date: finalDate is what the field shows, while finalDatedob is stored
     * and later copied into signatoryDetails when Next is pressed.
     */
    fun updateDateOfBirth(finalDate: String, finalDatedob: String) {
        dateOfBirth = finalDatedob
        val dobLayout = findViewById<TextInputLayout>(ViewIds.dob)
        dobLayout.editText?.setText(finalDate)
    }

    /**
     * Father's name is checked first and the method returns at the first failure, so the date of
     * birth is only checked once the name passes.
     */
    fun validateFields(): Boolean {
        val fatherNameLayout: TextInputLayout = findViewById(ViewIds.father_name)
        if (!Validation.validator.validateRequired(
                Validation.FIELD.FATHER_NAME, fatherNameLayout
            )
        ) return false
        val dobLayout: TextInputLayout = findViewById(ViewIds.dob)
        if (!Validation.validator.validateField(
                Validation.FIELD.DOB, dobLayout
            )
        ) return false
        return true
    }

    /**
     * Starts as false and is replaced by the SIM delivery response's value only when that value is
     * non-null; it is sent as isSamePOA in the request.
     */
    private var isSamePoa: Boolean? = false
    private var listener: SignatoryDialogListener? = null
    private var dialogView: View? = null
    /**
     * Holds the stored form of the date, not the displayed one; it stays empty until
     * populateFields or updateDateOfBirth sets it.
     */
    private var dateOfBirth: String = ""
    private var isSameSignPoa: Boolean? = false

    /**
     * Callbacks through which the dialog hands dismissal, date picking and the finished order
     * request to its host.
     */
    interface SignatoryDialogListener {
        fun dismiss()
        fun onOrderSubmitted(request: COCPCreateOrderRequest, addressBean: AddressBean)
        fun setDate(date: String)
    }

    /**
     * Uses findViewById throughout, so it only works after setContentView in onCreate.
     */
    private fun populateFields() {

        if (simDeliveryResponse?.isSamePOA != null) {
            isSamePoa = simDeliveryResponse?.isSamePOA
        }
        if (simDeliveryResponse?.isSameSignPOA != null) {
            isSameSignPoa = simDeliveryResponse?.isSameSignPOA
        }

        findViewById<TextInputLayout>(ViewIds.name).editText?.setText(signatoryDetails?.name)
        findViewById<TextInputLayout>(ViewIds.mobile_no).editText?.setText(signatoryDetails?.mobileNumber)
        findViewById<TextInputLayout>(ViewIds.email_id).editText?.setText(signatoryDetails?.emailId)
        findViewById<TextInputLayout>(ViewIds.father_name).editText?.setText(signatoryDetails?.fatherName)
        val details = signatoryDetails?.dateOfBirth
        // The field shows only the text before the first "T", while dateOfBirth keeps the whole
        // string; a value with no "T" is shown unchanged.
        if (!details.isNullOrEmpty()) {
            dateOfBirth = details
            findViewById<TextInputLayout>(ViewIds.dob).editText?.setText(details.split("T")[0])
        }
        val nationalityAutoCompleteTextView =
            findViewById<TextInputLayout>(ViewIds.nationality).editText as AutoCompleteTextView
        val nationalities = CocpDataHolder.getNationalities()

        val nation = signatoryDetails?.nationality
        // With no saved nationality, "Indian" is filled in only if it appears in the list;
        // otherwise the field stays empty.
        if (!nation.isNullOrEmpty()) {
            nationalityAutoCompleteTextView.setText(signatoryDetails?.nationality)
        } else {
            for (nationality in nationalities) {
                if (nationality == "Indian") {
                    nationalityAutoCompleteTextView.setText(nationality)
                }
            }
        }

        val gender = signatoryDetails?.gender
        // Any gender text other than "Male", "Female" or "Other" leaves the radio group unchecked.
        if (!gender.isNullOrEmpty()) {
            if (gender == "Male") {
                findViewById<RadioGroup>(ViewIds.rg_gender).check(ViewIds.rb_male)
            } else if (gender == "Female") {
                findViewById<RadioGroup>(ViewIds.rg_gender).check(ViewIds.rb_female)
            } else if (gender == "Other") {
                findViewById<RadioGroup>(ViewIds.rg_gender).check(ViewIds.rb_other)
            }
        }

        val adapter2 = StringListAdapter(
            context, LayoutIds.custom_item_view, nationalities
        )
        nationalityAutoCompleteTextView.setAdapter(adapter2)
        // A picked suggestion replaces the typed text with the list entry at the clicked position.
        nationalityAutoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedItem = nationalities[position]
                nationalityAutoCompleteTextView.setText(selectedItem)
            }

        // The dialog opens no picker itself; it passes the "DOB" tag to the host, which is
        // expected to answer through updateDateOfBirth.
        findViewById<TextInputLayout>(ViewIds.dob).editText?.setOnClickListener {
            listener?.setDate("DOB")
        }
        findViewById<ImageView>(ViewIds.close_dilog).setOnClickListener {
            closeDialog()
        }
        findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener {
            val customerInfo = HashMap<String, SignatoryDetails>()
            val rgGender = findViewById<RadioGroup>(ViewIds.rg_gender)
            // The checked button is looked up by id, and its label becomes the gender only when a
            // button is found.
            val radioButtonText: RadioButton? =
                findViewById(rgGender?.checkedRadioButtonId!!)

            // When validation fails, nothing is written to signatoryDetails and no request is
            // sent.
            if (validateFields()) {
                // signatoryDetails is updated in place, so the object the caller passed in carries
                // these edits as well.
                signatoryDetails?.dateOfBirth = dateOfBirth

                val details =
                    findViewById<TextInputLayout>(ViewIds.father_name).editText?.text
                signatoryDetails?.fatherName = details.toString()
                radioButtonText?.let { signatoryDetails?.gender = it.text.toString() }
                signatoryDetails?.nationality = nationalityAutoCompleteTextView.text.toString()
                // The map holds this one entry, keyed "Authorized Signatory".
                customerInfo["Authorized Signatory"] = signatoryDetails as SignatoryDetails



            // Use the consent from the SIM delivery response only when it is complete
            if(simDeliveryResponse?.reuseCustomerConsent?.isWaterMarkConstent!=null && simDeliveryResponse?.reuseCustomerConsent?.reuseWatermarkTnc!=null) {

                // Otherwise reuseConsent keeps the value given to the constructor.
                reuseConsent = simDeliveryResponse?.reuseCustomerConsent
            }
                // POI/POA details and POS consent are null and isAadhaar is false. isKycDraft is
                // true, and type marks this request as coming from the signatory step.
                val UpdatedOrderRequest = COCPCreateOrderRequest(
                    poiPoaDetails = null,
                    signatoryDetails = customerInfo,
                    companyDetails = customerViewModel.getCompanyDetails()!!,
                    billPlanCount = customerViewModel.getCountMap()?.mapValues { it.value.toMutableMap<String, Int?>() },
                    connectionTypeCount = customerViewModel.getFlatCountMap(),
                    addressDetails = addressBeans,
                    apkDetails =  apkDetailsRequest,
                    customerPosConsent = null,
                    cafNumber = customerViewModel.getCafNumber(),
                    interactionId = customerViewModel.getSelectedCafNumber(),
                    validatedCount = customerViewModel.getValidatedCount(),
                    typeOfCustomer = sourceDetail,
                    circleCode = customerViewModel.getCircleCode(),
                    agentLoadedBulk = customerViewModel.getAgentLoadedBulk(),
                    bulkRequestId = customerViewModel.getBulkRequestId(),
                    channel = channel,
                    isAadhaar = false,
                    newServicesOpted = customerViewModel.getNewServicesOpted()?.toMutableList<String?>(),
                    simDeliveryContactName = "",
                    simDeliveryContactMobileNumber = "",
                    evRejectedRepushCase = isExistingCustomer,
                    isFetchBulkUpload = isEditable,
                    isGovermentAuthorized = customerViewModel.getAddressFlag(),
                    operatorDetails = customerViewModel.getExtraParams(),
                    isKycDraft = true,
                    isSamePOA = isSamePoa,
                    isSameSignPOA = isSameSignPoa,
                    latitude = latitude,
                    longitude = longitude,
                    konnectId = referenceId,
                    type = "signatory",
                    reuseCustomerConsent = reuseConsent

                )
            // A blank address with eleven empty fields is sent along with the request.
            val addressBean = AddressBean("", "", "", "", "", "", "", "", "", "", "")

            // Without a listener, the request is built but goes nowhere.
            listener?.onOrderSubmitted(UpdatedOrderRequest, addressBean)
            }

        }
    }


    /**
     * The order matters: the title is dropped before content is set, the view is inflated and
     * attached, and populateFields runs last because it needs those views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogView = layoutInflater.inflate(LayoutIds.signatory_detail_dkyc_dialog, null)
        setContentView(dialogView!!)
        // Back presses and outside taps do not close the dialog; it closes only through the close
        // icon or the host.
        setCancelable(false)

        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The window resizes for the soft keyboard so the lower fields can still be reached while
        // typing.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)

        populateFields()
    }
}
