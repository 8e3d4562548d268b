/*
 * Runs a company premises inspection screen. On view creation it fills the company header, starts
 * a location lookup and asks CompanyPremisesViewModel for the connection count. Replies come back
 * through LiveData observers registered in onCreate, and those observers update the form. In the
 * bulk flow, a successful count fetch leads into a bulk premises fetch that pre-fills the radio
 * groups, signatory, reason and premises images. Photos are taken through ImageUtilsV2, shown in
 * DocumentCustomView and then uploaded. onProceedClick validates the form, stores it on the view
 * model, and then either submits an on-hold order or opens the declaration screen.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.SibelMsisdnListResponseBean
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.declaration.DeclarationCocpFragment
import com.zalmevex.cocp.view.documentview.DocumentCustomView
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.roundTo3Decimal
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_company_premises_cocp.*
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as the document click, image view and image callback listener for DocumentCustomView and
 * ImageUtilsV2. Almost every method casts activity to CustomerCOCP, so this fragment must be
 * hosted by that activity.
 */
class CompanyPremisesFragment : BaseFragment6(), DocumentCustomView.OnDocumentClickListener, IImageCallBackV2,
    DocumentCustomView.OnImageViewListener {

    /**
     * Built in afterViewCreated. It supplies the fallback location when the host activity has none
     * stored.
     */
    internal lateinit var locationService: LocationService

    /**
     * Created in afterViewCreated with the app files directory. onImageTypeSelected depends on it,
     * so camera requests must come after view creation.
     */
    lateinit var imageUtilV2: ImageUtilsV2

    /**
     * Editor of the reasonType TextInputLayout. It holds "Select" until a reason is picked, and
     * isReasonSelectionValid treats that text as no choice.
     */
    lateinit var autoCompleteTextView: AutoCompleteTextView

    /**
     * Both view models are fetched in onCreate with the activity as owner. Other fragments of the
     * same activity that ask for the same class receive the same instances.
     */
    private lateinit var baseviewModel: CompanyPremisesViewModel
    private lateinit var customerInfoViewModel: CustomerInfoCocpViewModel
    /**
     * Handed to the base class through getGlobalStateLiveDatum. afterViewCreated adds
     * baseviewModel.globalState to it.
     */
    private val globalStateLiveDatum: ArrayList<ObservableLiveData<GlobalState>> = ArrayList()
    /**
     * Found in afterViewCreated. The null-safe calls let upload callbacks run without effect
     * before then.
     */
    private var documentView: DocumentCustomView? = null


    /**
     * These five flags are set in onProceedClick. Each is true only when its group's checked
     * button text is exactly "OK".
     */
    private var premisesVisitOk: Boolean? = false
    private var companyNameOk: Boolean? = false
    private var addressMatchOk: Boolean? = false
    private var connectionCountOk: Boolean? = false
    private var mobileLinkOk: Boolean? = false
    /**
     * Holds "Authorized", "Coordinator" or "Other". It is set by the signatory radio group or by
     * the bulk pre-fill.
     */
    private var signatoryType: String? = null
    /**
     * inspectionPeriodicId and noOfConnections both come from the connection count response. A
     * blank count blocks Proceed, and the id goes into the email request and the camera metadata.
     */
    private var inspectionPeriodicId: String? = null
    private var noOfConnections: String? = null
    /**
     * Holds "Positive", "Negative" or "Put on Hold". It decides whether the reason field is shown
     * and required, and whether Proceed submits a hold order. In the bulk flow it stays null until
     * the bulk response or a radio change sets it.
     */
    private var visitResult: String? = null
    /**
     * Set to the app's internal files directory and passed to ImageUtilsV2.
     */
    lateinit var pictureSaveFolderPath: File
    /**
     * Set only by a successful email send, and forwarded through setContactDetails. It stays null
     * if no email went out.
     */
    private var emailUrl: String? = null
    /**
     * Refreshed in onImageTypeSelected and onActivityResult. It feeds the camera metadata, the
     * upload request and the coordinates of the hold order.
     */
    private var location: Location? = null

    /**
     * Key of the image being captured. It is stored just before the camera opens, so
     * onActivityResult can file the returned photo under it.
     */
    private lateinit var image: String

    /**
     * Accepts letters, digits and . _ % + - before the @, then a host of letters, digits, dots or
     * hyphens, then a dot and a 2 to 4 letter ending. A six-letter ending is therefore rejected.
     */
    private var emailRegex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$"

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_company_premises_cocp
    }

    /**
     * Transaction id from the latest successful photo upload. It stays empty until then and is
     * passed to createSaveRequest and setContactDetails.
     */
    private var transactionId = ""
    /**
     * Filled from the fetch-bulk-id response in onFetchBulkId.
     */
    private var cafNumber: String? = ""
    /**
     * Loaded from CocpDataHolder in afterViewCreated. The dropdown's clicked position indexes into
     * this list.
     */
    private var reasonList: List<String> = arrayListOf()
    /**
     * Replaced from the connection count response. After an email send attempt, its entries are
     * offered in MsisdnDialogs.
     */
    private var msisdnList: ArrayList<SibelMsisdnListResponseBean>? = arrayListOf()
    /**
     * Records the image type of the latest upload.
     */
    private var documentType = ""

    /**
     * Observer of appPremisesResponseLiveData, which answers onSendEmailClick. On status 200 it
     * keeps the returned URL for setContactDetails. Otherwise it shows the server's exception
     * message. It also closes the progress indicator opened by the send.
     */
    private fun onEmailSentResponse(response: CompanyAppPremisesResponseBean) {
        if (response.httpStatusCode.equals(200)) {
            emailUrl = response.successResponse?.url
            showToast("Email Sent")
        } else {
            showToast(
                "${response.errorResponse?.exceptionMessage}"
            )
        }
        // The number list dialog appears after both success and failure, as long as the connection
        // fetch returned at least one number.
        if (!msisdnList.isNullOrEmpty() && msisdnList?.size!! > 0){
            msisdnList?.let { list ->
                val msisdnDialog = MsisdnDialogs.newInstance(list)
                msisdnDialog.show(activity!!.supportFragmentManager,"")
            }
        }

        dismissProgress()
    }

    /**
     * Observer of appPremisesLiveData, which answers fetchNoOfConnections from afterViewCreated or
     * from the tfetchNoOfConnection button.
     */
    private fun onConnectionsFetched(response: CompanyAppPremisesResponseBean) {
        dismissProgress()

        if (response.httpStatusCode.equals(200)) {
            // The fetch button is hidden only on success. After a failure it stays visible, so the
            // listener from setupButtons can retry with the same request.
            tfetchNoOfConnection.visibility = View.GONE

            inspectionPeriodicId = response.successResponse?.inspectionPeriodicId
            noOfConnections = response.successResponse?.noOfConnections

            txt_no_connection.text = response.successResponse?.noOfConnections
            if(msisdnList != null) {
                msisdnList = response.successResponse?.msisdnList!!
            }
            (activity as CustomerCOCP).isFetchBulkFlag()
            // In the bulk flow the count fetch chains into fetchBulkPremises. A new progress
            // indicator is shown, and onBulkPremisesLoaded closes it. Without a bulk request id
            // the chain stops here.
            if ((activity as CustomerCOCP).isFetchBulkFlag()) {
                showProgress()

                if ((activity as CustomerCOCP).getBulkRequestId() != null) {

                    baseviewModel.fetchBulkPremises(
                        (activity as CustomerCOCP).getBulkRequestId(),
                        (activity as CustomerCOCP).getBillingAcountId()
                    )
                }
            }
        } else {
            showToast(
                "${response.errorResponse?.exceptionMessage}"
            )
        }
    }

    /**
     * A null detail clears all four signatory fields, which is used for "Other". isEdit sets
     * whether they can be typed in. Every call in this class passes false, so the shown values are
     * read-only.
     */
    fun fillSignatoryDetails(signatoryDetail: SignatoryDetails?, isEdit: Boolean) {
        if (signatoryDetail == null) {
            et_Name_premises.editText?.setText("")
            et_mobileNo_premises.editText?.setText("")
            et_Designation_premises.editText?.setText("")
            et_email_premises.editText?.setText("")
        } else {
            et_Name_premises.editText?.setText(signatoryDetail.name)
            et_mobileNo_premises.editText?.setText(signatoryDetail.mobileNumber)
            et_Designation_premises.editText?.setText(
                signatoryDetail.designation
            )
            et_email_premises.editText?.setText(signatoryDetail.emailId)
        }

        et_Name_premises.editText?.isEnabled = isEdit
        et_mobileNo_premises.editText?.isEnabled = isEdit
        et_Designation_premises.editText?.isEnabled = isEdit
        et_email_premises.editText?.isEnabled = isEdit
    }

    /**
     * Sends the clicked position to onConnectionItemSelected, which writes the matching reasonList
     * entry into the dropdown.
     */
    private val reasonItemClickListener: AdapterView.OnItemClickListener =
        object : AdapterView.OnItemClickListener {
            override fun onItemClick(av: AdapterView<*>?, v: View?, i: Int, l: Long) {
                onConnectionItemSelected(i)
            }
        }

    /**
     * uploadedPath and anchor are saved in onDocumentImageSelected. The upload result handlers use
     * them to find which local file and which slot the reply belongs to.
     */
    private var uploadedPath: String = ""
    private var anchor: String = ""
    /**
     * Observer of uploadPhotoLiveData. On code "200" it shows the local file in the premises strip
     * and keeps the transaction id. Any other code resets the slot at anchor through setAncor.
     */
    private fun onPhotoUploaded(model: UploadPhotoCocpModel) {
        dismissProgress()
        showToast(model.status.message)
        if (model.status.code == "200") {
            documentView?.setImageView(uploadedPath.toString(), "premises_image")
            transactionId = model.result.transactionId
        } else {
            documentView?.setAncor(anchor, "premises_image")
        }
    }

    /**
     * Observer of companyPremisesLiveData, which answers the submit made in submitPremisesOrder.
     * On success a dialog's Done action either finishes with the CAF number in the COCP journey or
     * simply finishes the activity.
     */
    private fun onHoldResponse(response: CompanyPremisesResponseBean) {
        dismissProgress()

        if (response.httpStatusCode.equals(200)) {
            showFragmentDialogSimple("Congratulations","Your request is on hold",false,"Done") {
                if ((activity as CustomerCOCP).isCocpJourney()) {
                    (activity as CustomerCOCP).finishWithCafNumber(customerInfoViewModel.getCafNumber())
                } else {
                    activity!!.finish()
                }
            }
        } else {
            showToast("${response.errorResponse.exceptionMessage}")
        }
    }

    /**
     * Reads the five radio groups first, then validates in a fixed order: name, mobile, connection
     * count, designation, email, synced images, reason. Only the first failure is reported, either
     * as a field error or as a toast. Nothing is saved unless every check passes.
     */
    private fun onProceedClick(view: View) {
        // view is the fragment root passed to setupButtons, so each checked id is looked up inside
        // this screen.
        val intSelectButtonPremisesVist = rg_premise_visit!!.checkedRadioButtonId
        premisesVisitOk =
            view.findViewById<RadioButton>(intSelectButtonPremisesVist).text.toString() == "OK"
        val intSelectButtonCompanyName = rg_company_name!!.checkedRadioButtonId
        companyNameOk =
            view.findViewById<RadioButton>(intSelectButtonCompanyName).text.toString() == "OK"

        val intAddressAsperRecordyName = rg_address_as_per_record!!.checkedRadioButtonId
        addressMatchOk =
            view.findViewById<RadioButton>(intAddressAsperRecordyName).text.toString() == "OK"

        val intSelectButtonConnection = rg_number_connection!!.checkedRadioButtonId
        connectionCountOk =
            view.findViewById<RadioButton>(intSelectButtonConnection).text.toString() == "OK"

        val intSelectButtonMobileNO = rg_link_mobile_no!!.checkedRadioButtonId
        mobileLinkOk =
            view.findViewById<RadioButton>(intSelectButtonMobileNO).text.toString() == "OK"

        // The name must have at least 3 characters after trimming. For example, "  Al " trims to 2
        // characters and fails.
        if (et_Name_premises.editText?.text.toString().trim()
                .isNotEmpty() && et_Name_premises.editText?.text.toString()
                .trim().length >= 3
        ) {
            // This checks for at least 10 trimmed characters. isValidMobileNumber then needs the
            // untrimmed text to be exactly 10 characters and start with 6 to 9. So "9876543210"
            // passes, while "5876543210" or a value with surrounding spaces fails.
            if (et_mobileNo_premises.editText?.text.toString()
                    .trim().isNotEmpty() && et_mobileNo_premises.editText?.text.toString()
                    .trim().length >= 10
            ) {
                if (!isValidMobileNumber(et_mobileNo_premises.editText?.text.toString())) {
                    et_mobileNo_premises.editText?.requestFocus()
                    et_mobileNo_premises.editText?.error =
                        "Please enter valid Mobile Number"
                } else if (CocpDataHolder.isBlank(noOfConnections)) {
                    showToast("Unable to fetch no of connection taken")
                } else if (et_Designation_premises.editText?.text.toString()
                        .trim()
                        .isNotEmpty() && et_Designation_premises.editText?.text.toString()
                        .trim().length >= 3
                ) {
                    if (!CocpDataHolder.isBlank(et_email_premises.editText?.text.toString())
                        && et_email_premises.editText?.text.toString()
                            .matches(emailRegex.toRegex())
                    ) {
                        // Image sync is checked before the reason, so a missing reason is reported
                        // only after all premises images are uploaded.
                        if (!baseviewModel.allPremisesImagesSynced()) {
                            showToast("Please upload Premises Image Images")
                        } else if (!isReasonSelectionValid()) {
                            autoCompleteTextView.error = "Please Select Reason"
                        } else {
                            // Both calls get the same form values and the current transactionId.
                            // setContactDetails additionally gets inspectionPeriodicId and
                            // emailUrl.
                            baseviewModel.createSaveRequest(
                                signatoryType,
                                et_email_premises.editText?.text.toString(),
                                GstValidator.formatAddress(customerInfoViewModel),
                                addressMatchOk,
                                companyNameOk,
                                connectionCountOk,
                                mobileLinkOk,
                                et_Name_premises.editText?.text.toString(),
                                et_Designation_premises.editText?.text.toString(),
                                et_mobileNo_premises.editText?.text.toString(),
                                noOfConnections,
                                txt_name.text.toString(),
                                address.text.toString(),
                                txt_detail_date.text.toString(),
                                visitResult,
                                transactionId,
                                autoCompleteTextView.text.toString()
                            )

                            baseviewModel.setContactDetails(
                                inspectionPeriodicId,
                                signatoryType,
                                et_email_premises.editText?.text.toString(),
                                GstValidator.formatAddress(customerInfoViewModel),
                                addressMatchOk,
                                companyNameOk,
                                connectionCountOk,
                                mobileLinkOk,
                                et_Name_premises.editText?.text.toString(),
                                et_Designation_premises.editText?.text.toString(),
                                et_mobileNo_premises.editText?.text.toString(),
                                noOfConnections,
                                visitResult,
                                transactionId,
                                autoCompleteTextView.text.toString(),
                                emailUrl
                            )

                            // A hold result submits the order right away. Any other result moves
                            // on to DeclarationCocpFragment in R.id.framelay.
                            if (visitResult.equals("Put on Hold")) {
                                submitPremisesOrder()
                            } else {
                                activity!!.replaceFragment(
                                    R.id.framelay,
                                    DeclarationCocpFragment(),
                                    true
                                )

                            }
                        }
                    } else {
                        showToast("Please enter valid email id")
                    }
                } else {
                    et_Designation_premises.editText?.requestFocus()
                    et_Designation_premises.editText?.error =
                        "Please enter valid Designation Premises"
                }
            } else {
                et_mobileNo_premises.editText?.requestFocus()
                et_mobileNo_premises.editText?.error =
                    "Please enter valid Mobile Number"
            }
        } else {
            et_Name_premises.editText?.requestFocus()
            et_Name_premises.editText?.error =
                "Please enter valid Name Premises"
        }
    }

    /**
     * Only "Negative" and "Put on Hold" need a reason, and empty text or "Select" fails them.
     * "Positive" or a null visitResult always passes.
     */
    private fun isReasonSelectionValid(): Boolean {
        var status = true
        if (visitResult.equals("Negative") || visitResult.equals("Put on Hold")) {
            if (autoCompleteTextView.text.toString() == "" || autoCompleteTextView.text.toString() == "Select") {
                status = false
            }
        }
        return status

    }

    /**
     * Observer of stringLiveData. It closes the progress indicator, shows the message and resets
     * the pending slot at anchor.
     */
    private fun onImageUploadFailed(message: String) {
        dismissProgress()
        showToast(message)

        documentView?.setAncor(anchor, "premises_image")
    }

    /**
     * Opens the image at path in PhotoPreviewFragment. The other arguments are not used.
     */
    override fun onImageUpload(
        path: String,
        from: Int,
        type: String,
        count: Int,
        image: String,
        position: Int
    ) {
        PhotoPreviewFragment.newInstance(path, false).show(
            activity!!.supportFragmentManager, "CompanyPremisesCocpFragment"
        )
    }


    /**
     * Uses the same email check as Proceed. The request carries the interaction id, agency,
     * organization name, email and inspectionPeriodicId, which stays null until a connection count
     * has arrived. The progress shown here is closed by onEmailSentResponse or by a state
     * observer.
     */
    private fun onSendEmailClick(view: View) {

        if (!CocpDataHolder.isBlank(et_email_premises.editText?.text.toString()) &&
            et_email_premises.editText?.text.toString()
                .matches(emailRegex.toRegex())
        ) {

            val request = CompanyPremisesRequest(
                (activity as CustomerCOCP).getInteractionId()!!,
                (activity as CustomerCOCP).getAgencyName(),
                customerInfoViewModel.getCompanyDetails()?.organizationName,
                et_email_premises.editText?.text.toString(),
                inspectionPeriodicId
            )

            baseviewModel.sendCompanyAnnexureEmail(
                request
            )
            showProgress()

        } else {
            showToast("Please enter valid email id")
        }
    }


    /**
     * Observer of secondaryGlobalState. It always closes the progress indicator, but shows a toast
     * only when a message is present.
     */
    private fun showStateMessage(state: GlobalState) {
        dismissProgress()
        state.message?.let { message -> showToast(message) }
    }

    /**
     * Maps the checked button to a signatory type and fills the fields from customerInfoViewModel.
     * "Other" clears them instead. An unknown id changes nothing.
     */
    private fun onSignatoryChanged(
        group: RadioGroup,
        i: Int,
    ) {

        val rb_authorized = group.findViewById<RadioButton>(R.id.rb_authorized)
        val rb_cordinator = group.findViewById<RadioButton>(R.id.rb_cordinator)
        val rb_others = group.findViewById<RadioButton>(R.id.rb_others)

        if (i == rb_authorized.id) {
            signatoryType = "Authorized"

            fillSignatoryDetails(customerInfoViewModel.getSignatoryDetails(), false)

        } else if (i == rb_cordinator.id) {
            signatoryType = "Coordinator"

            fillSignatoryDetails(customerInfoViewModel.getSecondarySignatory(), false)

        } else if (i == rb_others.id) {
            signatoryType = "Other"

            fillSignatoryDetails(null, false)

        }
    }

    /**
     * A positive result hides both the reason input and its label. A negative or on-hold result
     * shows them, because isReasonSelectionValid will then require a reason.
     */
    private fun onVisitResultChanged(
        group: RadioGroup,
        i: Int,
    ) {

        val rb_positive = group.findViewById<RadioButton>(R.id.rb_positive)
        val rb_negative = group.findViewById<RadioButton>(R.id.rb_negative)
        val rb_put_on_hold = group.findViewById<RadioButton>(R.id.rb_put_on_hold)

        if (i == rb_positive.id) {
            visitResult = "Positive"
            reasonType.visibility = View.GONE
            txt_reason.visibility = View.GONE
        } else if (i == rb_negative.id) {
            visitResult = "Negative"
            reasonType.visibility = View.VISIBLE
            txt_reason.visibility = View.VISIBLE
        } else if (i == rb_put_on_hold.id) {
            visitResult = "Put on Hold"
            reasonType.visibility = View.VISIBLE
            txt_reason.visibility = View.VISIBLE
        }
    }

    /**
     * The fetch button reuses the request built once in afterViewCreated.
     */
    private fun setupButtons(view: View, request: CompanyPremisesRequest) {
        tfetchNoOfConnection.setOnClickListener { onFetchConnectionsClick(request) }
        btn_Proceed.setOnClickListener { onProceedClick(view) }
    }

    private fun onFetchConnectionsClick(appRequest: CompanyPremisesRequest) {
        showProgress()
        baseviewModel.fetchNoOfConnections(appRequest)
    }


    /**
     * Prefers the activity's stored location and falls back to the service's last known one. It
     * passes location and customer data to ImageUtilsV2 before opening the camera. The capture is
     * named type_count, so type "premises_image" with count 3 gives "premises_image_3". A count of
     * 7 or more shows the limit message instead.
     */
    override fun onImageTypeSelected(type: String, from: Int, image: String, count: Int) {

        location = if ((activity as CustomerCOCP).getLocation() != null) {
            (activity as CustomerCOCP).getLocation()
        } else {
            locationService.getLastKnownLocation()
        }

        imageUtilV2.initData(
            location,
            getCustomerData().lapuNo,
            (activity as CustomerCOCP).getInteractionId(),
            getCustomerData().posCode,
            getCustomerData().posName,
            inspectionPeriodicId,
            false,
            true
        );
        this.image = image
        if (count <= 6) {
            imageUtilV2.openCamera(from, "${type}_${count}", image, this)
        } else {

            showToast(activity!!.resources.getString(R.string.limit))

        }
    }

    /**
     * Observer of bulkResponseLiveData. It overwrites the header filled in afterViewCreated with
     * the stored record and restores the answers. An unrecognised reasonTypeSelected leaves
     * visitResult and the radio selection unchanged.
     */
    private fun onBulkPremisesLoaded(response: CompanyPremisesBulkResponseBean) {
        dismissProgress()

        if (response.httpStatusCode.equals(200)) {
            txt_name.text =
                response.successResponse?.companyDetails?.organizationName
            address.text = response.successResponse?.address
            txt_detail_date.text = response.successResponse?.dateOfPremises

            if (response.successResponse?.reasonTypeSelected == "Positive") {
                visitResult = "Positive"
                reasonType.visibility = View.GONE
                txt_reason.visibility = View.GONE
                // RadioGroup.check notifies the listener set in afterViewCreated, so
                // onVisitResultChanged applies the same values again.
                rg_txt_periodic_select
                    .check(R.id.rb_positive)
            } else if (response.successResponse?.reasonTypeSelected == "Negative") {
                visitResult = "Negative"
                reasonType.visibility = View.VISIBLE
                txt_reason.visibility = View.VISIBLE
                rg_txt_periodic_select
                    .check(R.id.rb_negative)
            } else if (response.successResponse?.reasonTypeSelected == "Put on Hold") {
                visitResult = "Put on Hold"
                reasonType.visibility = View.VISIBLE
                txt_reason.visibility = View.VISIBLE
                rg_txt_periodic_select
                    .check(R.id.rb_put_on_hold)
            }

            reasonType.editText?.setText(response.successResponse!!.reason)

            // The four stored booleans each pick the OK or not-OK button of their group. The
            // pre-filled choices are read back as "OK" text on Proceed.
            if (response.successResponse.linkToActiveMobileNo) {
                rg_link_mobile_no
                    .check(R.id.rb_link_mobile_ok)
            } else {
                rg_link_mobile_no
                    .check(R.id.rb_link_mobile_not_ok)
            }

            if (response.successResponse.addressPerRecord) {
                rg_address_as_per_record
                    .check(R.id.rb_address_as_per_record_ok)
            } else {
                rg_address_as_per_record
                    .check(R.id.rb_address_as_per_record_not_ok)
            }

            if (response.successResponse.nameOfCompany) {
                rg_company_name
                    .check(R.id.rb_compant_name_ok)
            } else {
                rg_company_name
                    .check(R.id.rb_company_name_not_ok)
            }

            if (response.successResponse.numberOfConnectionTaken) {
                rg_number_connection
                    .check(R.id.rb_number_connection_ok)
            } else {
                rg_number_connection
                    .check(R.id.rb_number_connection_not_ok)
            }

            //signatory_type_premises
            if (response.successResponse?.signatoryTypePremises == "Authorized Signatory") {
                // Maps the server labels "Authorized Signatory" and "Company Coordinator" to this
                // screen's types. Any other label keeps the authorized default set in
                // afterViewCreated.
                rg_signatory_select.check(R.id.rb_authorized)
                signatoryType = "Authorized"

                fillSignatoryDetails(customerInfoViewModel.getSignatoryDetails(), false)

            } else if (response.successResponse?.signatoryTypePremises == "Company Coordinator") {
                rg_signatory_select.check(R.id.rb_cordinator)
                signatoryType = "Coordinator"

                fillSignatoryDetails(customerInfoViewModel.getSecondarySignatory(), false)
            }

            // The strip is told how many premises images already exist before each URL is added.
            // onDocumentImageSelected later builds upload counts from that size.
            documentView?.setPremisesSize(response.successResponse!!.imageDetails.size)
            response.successResponse.imageDetails.forEach { imageDetail ->

                documentView?.addImageView(
                    "premises_image", imageDetail.imageUrl, hashMapOf(),
                    response.successResponse.imageDetails, 0
                )
            }
        } else {
            showToast("${response.errorResponse?.exceptionMessage}")
        }
    }

    /**
     * Keeps the CAF number only when a success response is present.
     */
    private fun onFetchBulkId(bulkIdResponse: FetchBulkIdResponseBean) {
        bulkIdResponse.successResponse?.let { response ->
            cafNumber = response.cafNumber
        }
    }

    /**
     * Stores the fix on the activity, where onImageTypeSelected and onActivityResult look first.
     * It also logs the coordinates, which may be null, together with the service's message.
     */
    private fun onLocationUpdated(result: LocationService.LocationResult) {
        (activity as CustomerCOCP).setLocation(result.location)
        Log.e(
            "this",
            "Latitude::" + result.location?.latitude + ", Longitude::" + result.location?.longitude + ":::" + result.message
        )
    }

    /**
     * The base class reads this list, which afterViewCreated fills with baseviewModel.globalState.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveDatum
    }

    /**
     * The view models from onCreate must exist before this runs. Wiring happens in order: image
     * strip, billing account, location, image utility, header, listeners, reason dropdown, the
     * connection count request, and finally the default signatory.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateLiveDatum.add(baseviewModel.globalState)
        documentView = getView()!!.findViewById(R.id.preminesImages)
        documentView?.setData("premises_image")
        documentView?.setOnDocumentClickListener(this)
        documentView?.setInterface(this)
        // The billing account is forwarded only when CocpDataHolder.isBlank rejects it as blank.
        if (!CocpDataHolder.isBlank((activity as CustomerCOCP).getBillingAcountId())) {
            (activity as CustomerCOCP).getBillingAcountId()?.let {
                customerInfoViewModel.setSelectedBillAccountId(it)
            }
        }
        pictureSaveFolderPath = context!!.filesDir
        // The location request uses a 30-second timeout and a minimum accuracy setting of 100.
        // Results arrive through onLocationUpdated.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L)
            .setMinAccuracy(100)
            .build()
        locationService.getLocationResultLiveData().observe(this) {
            onLocationUpdated(it)
        }
        locationService.fetchCurrentLocation()

        imageUtilV2 = ImageUtilsV2(pictureSaveFolderPath, activity)
        txt_name.text =
            customerInfoViewModel.getCompanyDetails()?.organizationName
        address.text =
            GstValidator.formatAddress(
                customerInfoViewModel
            )
        txt_detail_date.text = GstValidator.getCurrentDate()

        tv_link.setOnClickListener {
            onSendEmailClick(it)
        }
        view.findViewById<RadioGroup>(R.id.rg_signatory_select)
            .setOnCheckedChangeListener { group, i ->
                onSignatoryChanged(group, i)
            }
        // With "Other" hidden, the user can choose only the authorized or the coordinator
        // signatory.
        rb_others.visibility = View.GONE
        autoCompleteTextView = getView()!!.findViewById<TextInputLayout>(R.id.reasonType).editText as AutoCompleteTextView

        (activity as CustomerCOCP).isFetchBulkFlag()
        // Outside the bulk flow, the visit result defaults to "Positive". In the bulk flow it
        // waits for the stored value.
        if (!(activity as CustomerCOCP).isFetchBulkFlag()) {
            visitResult = "Positive"
        }

        view.findViewById<RadioGroup>(R.id.rg_txt_periodic_select)
            .setOnCheckedChangeListener { group, i ->
                onVisitResultChanged(group, i)
            }

        reasonList = CocpDataHolder.getReasonData()


        // Placeholder text that isReasonSelectionValid treats as no reason.
        autoCompleteTextView!!.setText("Select")
        val adapter = StringListAdapter(
            context!!,
            R.layout.custom_item_view, reasonList
        )
        autoCompleteTextView!!.setAdapter(adapter)
        autoCompleteTextView!!.onItemClickListener = reasonItemClickListener

        // Initial count request built from the interaction id and agency, with the last three
        // fields empty. setupButtons keeps it for retries.
        val request = CompanyPremisesRequest(
            getCustomerData().interactionId,
            (activity as CustomerCOCP).getAgencyName(),
            "",
            "",
            ""
        )
        // Closed by onConnectionsFetched or by one of the global state observers.
        showProgress()

        baseviewModel.fetchNoOfConnections(request)

        setupButtons(view, request)
        // Default signatory is authorized, with read-only details from customerInfoViewModel.
        rb_authorized.isChecked = true
        signatoryType = "Authorized"

        fillSignatoryDetails(customerInfoViewModel.getSignatoryDetails(), false)
    }


    // for Put on Hold case

    fun submitPremisesOrder() {

        // poiPoaDetails stays empty. The coordinator is added to signatoryDetails only when an
        // authorized signatory exists.
        val poiPoaDetails = HashMap<String, PoiPoaDetailsRequest>()
        val signatoryDetails = HashMap<String, SignatoryDetails>()

        customerInfoViewModel.apply {
            if (customerInfoViewModel.getSignatoryDetails() != null) {
                signatoryDetails["Authorized Signatory"] = getSignatoryDetails()!!
                if (customerInfoViewModel.getSecondarySignatory() != null) {
                    signatoryDetails["Company Coordinator"] = getSecondarySignatory()!!
                }
            }

            // Address

            val addressDetails = ArrayList<AddressBean?>()
            // Billing and secondary addresses are always added, even if null. The local address is
            // added when present, and the company address only when its addressType is not blank.
            addressDetails.add(getBillingAddress())
            addressDetails.add(getSecondaryAddress())

            if (getLocalAddress() != null) {
                addressDetails.add(getLocalAddress())
            }
            if (getCompanyAddress() != null && getCompanyAddress()!!.addressType.toString().trim().isNotEmpty()) {
                addressDetails.add(getCompanyAddress())
            }

            val apkDetails = APKDetailsRequest(getCustomerData().appVersionCode, getCustomerData().appVersionName)

            // Submit Order Request Body

            if ((activity as CustomerCOCP).isBaJourney()) {
                // Only the BA journey sends anything. In any other journey this method builds the
                // maps and returns without a request or a response.
                showProgress()
                val orderKonnectId = (activity as CustomerCOCP).getOrderKonnectId()

                // Most fields come from values already held on baseviewModel. location is the last
                // value refreshed by the camera flow, so the coordinates can be null if no photo
                // was taken.
                val request = baseviewModel.buildOrderRequest(
                    orderKonnectId,
                    baseviewModel.primaryAddress,
                    baseviewModel.emailAddress,
                    baseviewModel.secondaryAddress,
                    baseviewModel.companyId,
                    poiPoaDetails,
                    signatoryDetails,
                    customerInfoViewModel.getCompanyDetails()!!,
                    addressDetails as List<AddressBean>,
                    apkDetails,
                    null,
                    "eCaf",
                    location?.latitude.roundTo3Decimal(),
                    location?.longitude.roundTo3Decimal(),
                    GstValidator.getCurrentDate(),
                    baseviewModel.alternateMobile,
                    (activity as CustomerCOCP).getInteractionId(),
                    baseviewModel.consentGiven,
                    baseviewModel.posConsent,
                    baseviewModel.declarationAccepted,
                    baseviewModel.termsAccepted,
                    baseviewModel.name,
                    baseviewModel.designation,
                    baseviewModel.mobile,
                    baseviewModel.remarks,
                    baseviewModel.pincode,
                    baseviewModel.reason,
                    (activity as CustomerCOCP).Journey()
                )
                // The reply comes back through companyPremisesLiveData to onHoldResponse.
                baseviewModel.submitCompanyPremisesData(request)
            }
        }

    }


    /**
     * The double negation reduces to: the first character is 6, 7, 8 or 9 and the length is
     * exactly 10. For example, "7000000000" passes and the 9-character "600000000" fails.
     */
    private fun isValidMobileNumber(number: String): Boolean {
        return (!(!number.startsWith("6") && !number.startsWith("7") &&
                !number.startsWith("8") && !number.startsWith("9")) && number.length == 10)
    }

    /**
     * i is the adapter position from reasonItemClickListener, used as an index into reasonList.
     */
    private fun onConnectionItemSelected(i: Int) {
        autoCompleteTextView!!.setText(reasonList[i])
    }

    /**
     * Failure callback from the image flow. It does nothing here.
     */
    override fun onFail(heading: Int, source: Uri?) {

    }


    /**
     * Both view models come from the activity with viewModelFactory, and the !! requires an
     * attached activity. Observers are registered here, before afterViewCreated starts any
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseviewModel = activity?.run {
            ViewModelProviders.of(
                this,
                viewModelFactory
            ).get(CompanyPremisesViewModel::class.java)
        }!!
        customerInfoViewModel = activity?.let {
            ViewModelProviders.of(
                it,
                viewModelFactory
            ).get(CustomerInfoCocpViewModel::class.java)
        }!!

        setObserver()
    }

    /**
     * Each LiveData is observed with the fragment as lifecycle owner and routed to one handler.
     * Each handler closes the progress indicator its request opened.
     */
    private fun setObserver() {
        customerInfoViewModel.getFetchBulkLiveData().observe(this) {
            onFetchBulkId(it)
        }
        baseviewModel.globalState.observe(this) {
            showErrorMessage(it)
        }
        baseviewModel.primaryGlobalState.observe(this) {
            showMessageIfPresent(it)
        }

        baseviewModel.uploadPhotoLiveData.observe(this) {
            onPhotoUploaded(it)
        }
        baseviewModel.stringLiveData.observe(this) {
            onImageUploadFailed(it)
        }
        baseviewModel.appPremisesLiveData.observe(this) {
            onConnectionsFetched(it)
        }

        baseviewModel.bulkResponseLiveData.observe(this) {
            onBulkPremisesLoaded(it)
        }
        baseviewModel.appPremisesResponseLiveData.observe(this) {
            onEmailSentResponse(it)
        }
        baseviewModel.secondaryGlobalState.observe(this) {
            showStateMessage(it)
        }
        baseviewModel.companyPremisesLiveData.observe(this) {
            onHoldResponse(it)
        }

    }

    /**
     * Observer of globalState. It requires a message, because the !! fails on a null one.
     */
    private fun showErrorMessage(state: GlobalState) {
        dismissProgress()
        showToast(state.message!!)
    }

    private fun showMessageIfPresent(state: GlobalState) {
        dismissProgress()
        state.message?.let { message -> showToast(message) }
    }

    /**
     * Refreshes location first. Then, only for request 313 with resultCode -1 (RESULT_OK), it adds
     * the returned path to the strip under the key saved in image.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        location = if ((activity as CustomerCOCP).getLocation() != null) {
            (activity as CustomerCOCP).getLocation()
        } else {
            locationService.getLastKnownLocation()
        }

        if (requestCode == 313 && resultCode == -1) {
            documentView?.addImage(image, data!!.getStringExtra("path")!!, "premises_image");
        }
    }

    /**
     * Turns an ImageUtilsV2 success into a RESULT_OK intent carrying the path. Only request code
     * 313 then adds the image.
     */
    override fun onSuccess(requestCode: Int, callfrom: String, path: String) {
        val data = Intent()
        data.putExtra("path", path)
        onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * Clearing images needs no state change here.
     */
    override fun onImagesCleared(type: String) {
    }

    /**
     * In the bulk flow, the upload count is count_premises plus anchor plus 1. For example, 2
     * pre-filled images and anchor "0" give "3", and anchor must parse as an integer. Otherwise
     * the count is empty. The path, type and anchor are saved for the upload callbacks before the
     * request is sent.
     */
    override fun onDocumentImageSelected(type: String, file: File, anchor: String, path: String) {
        val count: String = if ((activity as CustomerCOCP).isFetchBulkFlag()) {
            if (documentView?.count_premises != null) {
                (documentView?.count_premises!! + anchor.toInt() + 1).toString()

            } else {
                ""
            }
        } else {
            ""
        }
        uploadedPath = path
        documentType = type

        this.anchor = anchor
        showProgress()
        baseviewModel.uploadImage(
            ImageRequestFactory.create(
                type,
                file,
                "" + count,
                (activity as CustomerCOCP).getInteractionId(),
                location
            ),
            true
        )
    }
}
