/*
 * Drives one step of a customer onboarding flow. It loads customer data through an activity-scoped
 * view model and fills the address, signatory and operator views from it. It lets the user edit
 * details and capture proof images through dialogs, then saves everything and moves to the next
 * fragment. Results arrive through LiveData observers registered in onCreate and afterViewCreated,
 * and afterViewCreated then starts exactly one fetch chosen from the fragment arguments. Proof
 * images live in per-type maps keyed by capture index, and currentProofType decides which map an
 * upload result or a clear touches. Pin-code lookups run as a chain: registered address, then
 * billing, then local or SIM.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IAddWatermarkCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.IPinCodeResponseBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.customer.customerInfo.customview.AddressCustomView
import com.zalmevex.cocp.view.customer.customerInfo.customview.OperatorDetailCustomView
import com.zalmevex.cocp.view.customer.customerInfo.customview.SignatoryDetailsCustomView
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import java.io.File
import kotlin.random.Random

/**
 * Implements the callbacks of the address and signatory views, the four edit dialogs, the date
 * picker, the pin-code lookup and the watermark step. Each of these therefore reports back into
 * this fragment, which holds the shared image maps, CAF number and dialog references.
 */
class CustomerInfoFragment : BaseFragment3(), IPinCodeResponseBean,
    AddressCustomView.OnAddressActionListener, DatePickerDialog.OnDateSetListener,
    SignatoryDetailsCustomView.OnUpdateClickListener, SignatoryDialog.Listener,
    AddressEditDialog.Listener, OrganizationAddressDialog.Listener, GstinDialog.Listener,
    IAddWatermarkCallBackV2 {

    /**
     * Set in onCreate from the activity's ViewModelProvider, so it is shared with other fragments
     * of the same activity. It must exist before afterViewCreated runs, because that method uses
     * it straight away.
     */
    private lateinit var baseviewModel: CustomerInfoCocpViewModel
    /**
     * Root view stored at the start of afterViewCreated. setupNextButton and proceedToNext find
     * the Next button and the rg_gov radio group through it, so neither may run before it is
     * assigned.
     */
    private lateinit var inflate: View

    private var billingAddressView: AddressCustomView? = null
    /**
     * A fresh copy of the response's "Sim Address" entry, made in populateAddresses. Its pincode
     * starts the last pin-code lookup, and that lookup writes the first result's district into it.
     * It stays null when the response has no SIM entry.
     */
    private var simAddress: AddressBean? = null
    private var companyAddressView: AddressCustomView? = null
    private var localAddressView: AddressCustomView? = null
    private var authorizedSignatoryView: SignatoryDetailsCustomView? = null
    private var coordinatorSignatoryView: SignatoryDetailsCustomView? = null
    private var operatorDetailView: OperatorDetailCustomView? = null
    /**
     * The four dialog fields are null while no dialog of that kind is open. Each open method
     * checks for null, so a repeated tap does not stack dialogs. dismiss() resets all four
     * together.
     */
    private var gstinDialog: GstinDialog? = null
    private var signatoryDialog: SignatoryDialog? = null
    private var addressDialog: AddressEditDialog? = null
    private var companyDialog: OrganizationAddressDialog? = null
    /**
     * Read from the checked rg_gov button only when proceedToNext runs. It is true only when that
     * button's text is exactly "Yes".
     */
    private var govSelected: Boolean = false
    private var companyDetails: CompanyDetails? = null
    /**
     * These counts come straight from the fetch response and are passed unchanged to
     * setAddressData.
     */
    private var connectionTypeCount: Map<String, Int>? = null
    private var billPlanCount: HashMap<String, HashMap<String, Int>>? = null
    /**
     * Taken from the activity in onCreate, or "" when the activity returns null. It tags CAF
     * generation requests, image uploads and the submitted customer request.
     */
    private var interactionId: String = ""
    /**
     * True only when the Next button itself asked for a CAF number. In that case a successful CAF
     * response moves on at once and the error observer skips its blocking dialog. Automatic
     * generation during the fetch sets it to false.
     */
    private var cafRequested: Boolean? = false
    private var capturedPath: String? = ""
    lateinit var pictureSaveFolderPath: File
    /**
     * Filled from the fetch response, from the activity in draft mode, or from a CAF generation
     * response. setupNextButton branches on whether it is null.
     */
    private var cafNumber: String? = ""
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()
    lateinit var imageUtil: ImageUtil
    lateinit var imageUtilV2: ImageUtilsV2
    private var location: Location? = null
    /**
     * Holds the size of the selected proof type's map at the moment the camera opens. It becomes
     * both the file-name suffix and the upload anchor, and the upload observer uses the anchor as
     * the map key. Example: with GSTN images already at keys 0 and 1, the count is 2, so the new
     * image is stored at key 2.
     */
    private var proofImageCount: Int? = 0
    private var proofNumber: String? = ""
    private var proofTypeName: String? = ""
    private lateinit var locationService: LocationService
    private var productType: String? = ""
    /**
     * Set when a dialog opens or through onProofTypeSelected. It is read when an upload result or
     * a clear arrives, not when the camera opens, so those two events act on whichever type is
     * current at that later moment.
     */
    private var currentProofType: String? = null
    /**
     * Set by setDate. onDateSet writes the company view's expiry date only when this equals
     * "Expiry Date", and its issue date otherwise.
     */
    private var dateFieldName: String? = ""

    /**
     * Each map holds one proof type's uploaded image paths, keyed by capture index. The GSTN and
     * GST-waiver maps are seeded from the fetch response. The signatory, address and organisation
     * maps are handed to their dialogs when those open, and each map is pushed again to its view
     * after every upload or clear.
     */
    private val gstnImages = hashMapOf<Int, String>()
    private val panImages = hashMapOf<Int, String>()
    private val signatoryImages = hashMapOf<Int, String>()
    private val addressImages = hashMapOf<Int, String>()
    private val orgImages = hashMapOf<Int, String>()
    private val gstWaiverImages = hashMapOf<Int, String>()

    override fun onGstinOrPanUpdate(
        gstin: String,
        companyDetailsRequest: CompanyDetails,
        status: String
    ) {
        // Opens only when no GSTIN dialog is showing. The dialog receives the CAF number and
        // billing account number as they stand now, so a CAF number generated later is not passed
        // to a dialog that is already open.
        if (gstinDialog == null) {
            gstinDialog =
                GstinDialog(
                    context!!,
                    gstin,
                    companyDetailsRequest,
                    cafNumber,
                    interactionId,
                    companyDetails?.billingAccountNumber
                )
            gstinDialog?.show()
            gstinDialog?.setListener(this)
        }
    }

    override fun onUpdate(
        signatoryDetail: ArrayList<SignatoryDetails>,
        signatoryType: String
    ) {
        // Marks "Signatory" as the current proof type, so images captured from this dialog land in
        // signatoryImages.
        if (signatoryDialog == null) {
            currentProofType = "Signatory"
            // If the fragment is detached, activity is null and the dialog stays null. The
            // following calls then do nothing because they use safe calls.
            signatoryDialog = activity?.let {
                SignatoryDialog(
                    it,
                    signatoryDetail,
                    signatoryType,
                    signatoryImages,
                    cafNumber,
                    interactionId,
                    companyDetails?.billingAccountNumber
                )
            }
            signatoryDialog?.showDialog()
            signatoryDialog?.setListener(this)
        }
    }

    override fun onImageSelected(imagepath: String) {
        // Previews a local image file in a dialog fragment. The fixed name, index and burst values
        // only serve this preview.
        val fragment: DialogFragment = ImageDialogFragment(
            imageUrl = imagepath, name = "", index = 0, proofTypeHeader = "",
            isLocalPath = true, burstNumber = 0
        )
        // Throws if the fragment has no activity, because of the !! on the fragment manager.
        fragment.show(activity?.supportFragmentManager!!, "Document View")
    }

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_customer_info
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    override fun onProofTypeSelected(status: String) {
        currentProofType = status
    }

    /**
     * Registers the fragment and starts location tracking. It binds the custom views and adjusts
     * them to the journey type, wires the Next button, and attaches the fetch and billing
     * observers. Last, it starts one fetch based on the arguments.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        inflate = view
        // Registers this fragment with the shared view model under the key "CustomerInfoCOCP".
        baseviewModel.putFragment(this, "CustomerInfoCOCP")
        imageUtilV2 = ImageUtilsV2(context!!.filesDir, activity)
        // The location request times out after 30000 ms. Each result's location is handed to the
        // activity through setLocation, and the submit request later reads its latitude and
        // longitude through getLocation.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L).setMinAccuracy(100).build()

        locationService.getLocationResultLiveData().observe(
            this
        ) { locationResultCallBack ->
            (activity as CustomerCOCP).setLocation(locationResultCallBack.location)
        }
        locationService.fetchCurrentLocation()
        // Uses getView()!!, so this code relies on the view already existing. These lookups
        // therefore have to stay in afterViewCreated and not move to onCreate.
        companyAddressView = getView()!!.findViewById(R.id.companyAddressView)
        billingAddressView = getView()!!.findViewById(R.id.containerBillingAddress)
        localAddressView = getView()!!.findViewById(R.id.containerLocalAddress)
        authorizedSignatoryView =
            getView()!!.findViewById(R.id.authorizedSignatoryDetailsView)

        coordinatorSignatoryView =
            getView()?.findViewById(R.id.cordinatorSignatoryDetailView)

        operatorDetailView = getView()!!.findViewById(R.id.operatorDetailCustomView)
        // In the company premises journey the coordinator view is shown here. populateSignatories
        // hides it again if the response has no coordinator.
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            coordinatorSignatoryView?.visibility = View.VISIBLE
        }

        pictureSaveFolderPath = context!!.filesDir
        imageUtil = ImageUtil(pictureSaveFolderPath, activity)
        // Must come after inflate is assigned, because the button is looked up through it.
        setupNextButton()

        // Reassigns locationService. From here on, getLastKnownLocation in onImageClick and
        // onActivityResult uses this second instance. The first instance's observer still forwards
        // its results to the activity, while this one only logs them.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L).setMinAccuracy(100).build()
        locationService.getLocationResultLiveData().observe(
            this
        ) { locationResultCallBack ->
            Log.e(
                "this",
                "Latitude::${locationResultCallBack.location?.latitude}, Longitude::${locationResultCallBack.location?.longitude}:::${locationResultCallBack.message}"
            )
        }

        // In the company premises journey the operator view and the government question are
        // hidden. The views still exist, so proceedToNext can still read rg_gov.
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            getView()!!.findViewById<OperatorDetailCustomView>(R.id.operatorDetailCustomView).visibility =
                View.GONE
            getView()!!.findViewById<RadioGroup>(R.id.rg_gov).visibility = View.GONE
            getView()!!.findViewById<TextView>(R.id.tx_gov).visibility = View.GONE
        }

        locationService.fetchCurrentLocation()

        // Handles the customer fetch response. It stops on an outstation customer; otherwise it
        // stores the CAF number, images, company details and counts, and fills the address,
        // signatory and operator views.
        baseviewModel.getFetchBulkLiveData().observe(
            this
        ) { customerResponse ->
            if (customerResponse.successResponse?.isOutStation == true) {

                // An outstation customer halts the step. The non-cancelable dialog's only button
                // finishes the activity, and the early return skips all population below.
                dismissProgress(this)
                val dialog: Dialog = Dialog(context!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.cutsom_layout)

                val dismiss: TextView = dialog.findViewById(R.id.yesBtn)
                var ok: TextView = dialog.findViewById(R.id.noBtn)
                var title: TextView = dialog.findViewById(R.id.tvHeading)
                var description: TextView = dialog.findViewById(R.id.message)
                title.text = getString(R.string.outstation)
                description.text = getString(R.string.outstation_error)
                ok.visibility = View.GONE
                dismiss.text = getString(R.string.ok)

                dismiss.setOnClickListener {
                    dialog.dismiss()
                    requireActivity().finish()
                }
                dialog.show()
                return@observe
            }

            // Each "Signatory Address" entry in the response is passed to setCustomerAddress.
            customerResponse.successResponse?.addressDetails?.let {
                for (i in 0 until it.size)
                    if (it[i].addressType
                            .equals("Signatory Address")
                    ) baseviewModel.setCustomerAddress(it[i])
            }
            baseviewModel.setCafNumber(customerResponse.successResponse?.cafNumber)
            // The key "gstn_image".uppercase() is "GSTN_IMAGE". Images are keyed by list position
            // 0 to n-1, so later captures continue at key n. A null entry is stored as the text
            // "null" because of toString().
            customerResponse.successResponse?.imagesDetails?.get("gstn_image".uppercase())?.let {
                for (i in it.indices) {
                    gstnImages[i] = it[i]?.imageUrl.toString()
                }
            }

            // uppercase() leaves this key unchanged. The waiver images get the same positional
            // keys as the GSTN images.
            customerResponse.successResponse?.imagesDetails?.get("GST_WAIVER_IMAGE".uppercase())?.let {
                for (i in it.indices) {
                    gstWaiverImages[i] = it[i]?.imageUrl.toString()
                }
            }

            customerResponse.successResponse?.productType?.let {
                productType = it
            }
            // Kept so that the dialogs can receive companyDetails?.billingAccountNumber when they
            // open.
            companyDetails = customerResponse.successResponse?.companyDetails
            billPlanCount = customerResponse.successResponse?.billPlanCount
            connectionTypeCount = customerResponse.successResponse?.connectionTypeCount

            // Any CAF number that is neither null nor "" is adopted as is. An empty or missing one
            // sends control to the generation branch.
            if (customerResponse.successResponse?.cafNumber != null && !customerResponse.successResponse?.cafNumber.equals(
                    ""
                )
            ) {
                cafNumber = customerResponse.successResponse?.cafNumber
            } else {
                // No CAF number yet: generate one unless this is a company premises journey
                (activity as CustomerCOCP).isRepush()
                // Generation is skipped only when all three hold: repush or a non-blank cafNumber,
                // then draft or a non-blank cafNumber, then a company premises journey. Example: a
                // repush that is not a draft, with a blank cafNumber, fails the inner test, so a
                // CAF number is requested.
                var skipGeneration = false
                if ((activity as CustomerCOCP).isRepush() || !CommonUtils2.isBlankString(cafNumber)) {
                    (activity as CustomerCOCP).isDraftFlag()
                    if ((activity as CustomerCOCP).isDraftFlag() || !CommonUtils2.isBlankString(cafNumber)) {
                        skipGeneration = (activity as CustomerCOCP).isCompanyPremisesJourney()
                    }
                }

                if (!skipGeneration) {
                    showProgress(this)
                    // False means the CAF observer only stores the new number without navigating.
                    // It also means an error message shows the blocking "not generated" dialog.
                    cafRequested = false
                    val cocpCafGenerationRequest = COCPCafGenerationRequest()
                    cocpCafGenerationRequest.interactionId = interactionId
                    baseviewModel.fetchCafGenerationRequest(cocpCafGenerationRequest)
                }
            }
            // A null address list throws at the !! inside populateAddresses. A null company
            // details object throws only when a "Registered Address" entry is present.
            populateAddresses(
                customerResponse.successResponse?.addressDetails,
                customerResponse.successResponse?.companyDetails
            )
            populateSignatories(
                customerResponse.successResponse?.signatoryDetails
            )

            // The selected index is set to the number of MSISDN entries, and only for repush or
            // bulk fetch.
            if ((activity as CustomerCOCP).isRepush() || (activity as CustomerCOCP).isFetchBulkFlag()) {
                customerResponse.successResponse?.msisdnDetails?.let {
                    baseviewModel.setSelectedIndex(it.size)
                }
            }

            operatorDetailView?.setOperatorDetails(customerResponse.successResponse?.operatorDetails)
        }
        (activity as CustomerCOCP).isDraftFlag()
        // In draft mode the CAF number comes from the activity before any response arrives. A
        // non-empty CAF number in a later fetch response replaces it.
        if ((activity as CustomerCOCP).isDraftFlag()) {
            baseviewModel.setCafNumber((activity as CustomerCOCP).getCafNumber())
            cafNumber = (activity as CustomerCOCP).getCafNumber()
        }
        // The step is filled by the company fetch that its arguments name: a repushed CAF, a bulk
        // upload, the order's billing account, or the billing account of the order's lead.
        baseviewModel.getBillingDetailsLiveData().observe(this) { billing ->
            (activity as CustomerCOCP).setBillingAcountId(billing.data.billingAccountNo)
            // Stores the account number from the lead lookup in the activity, then fetches that
            // account's details with the CAF number known at that moment and the "journey"
            // argument.
            baseviewModel.fetchBillAccountDetailsData(billing.data.billingAccountNo, cafNumber, arguments?.getString("journey"))
        }
        // Missing arguments count as an empty bundle, so no fetch starts. Only the first true
        // branch runs: with both isRepush and billingAcountId set, only the repush fetch runs.
        val args = arguments ?: Bundle()
        when {
            args.getBoolean("isRepush") -> baseviewModel.fetchRepushBulkData(args.getString("cafNumber"))
            // A missing bulkRequestId is sent as "".
            args.getBoolean("isFetchBulk") -> baseviewModel.fetchBulkData(args.getString("bulkRequestId").orEmpty())
            !args.getString("billingAcountId").isNullOrEmpty() -> baseviewModel.fetchBillAccountDetailsData(
                args.getString("billingAcountId")!!, args.getString("cafNumber"), args.getString("journey"))
            !args.getString("LEADID").isNullOrEmpty() -> baseviewModel.fetchBillAccountFromLeadID(args.getString("LEADID"), args.getString("TASK_ID"))
        }
    }

    /**
     * Prepares a capture for one proof type. It records the proof number and type, resolves a
     * location, counts existing images of that type and sets up watermark data. It then opens the
     * camera, or shows the limit toast once the count exceeds 6.
     */
    override fun onImageClick(index: Int, proofType: String, number: String?) {
        proofNumber = number
        proofTypeName = proofType

        // Prefers the location stored in the activity and falls back to the service's last known
        // location.
        location = (activity as CustomerCOCP).getStoredLocation()
            ?: run { locationService.getLastKnownLocation() }

        // Only these six proof type strings set proofImageCount. Any other value keeps the count
        // from the previous capture.
        when (proofType) {
            "GSTN" -> {
                proofImageCount = gstnImages.size
            }

            "PAN" -> {
                proofImageCount = panImages.size
            }

            "Signatory" -> {
                proofImageCount = signatoryImages.size
            }

            "Address" -> {
                proofImageCount = addressImages.size
            }

            "Orgaization Name" -> {
                proofImageCount = orgImages.size
            }

            "gst_behaviour_doc" -> {
                proofImageCount = gstWaiverImages.size
            }
        }

        // The file name is a random number from 0 to 999999, then the proof number, then "_" and
        // the count. Example: random 42, number "AB", count 2 gives "42AB_2". A null number
        // appears as "null".
        val random = Random.nextInt(1000000)
        // Supplies the watermark helper with the location, retailer profile values, interaction id
        // and the view model's CAF number before the camera opens.
        imageUtilV2.initData(
            location,
            retailerProfile().lapuNo,
            interactionId,
            retailerProfile().posCode,
            retailerProfile().posName,
            baseviewModel.getCafNumber(),
            false,
            false
        )

        // Counts 0 through 6 open the camera, so one proof type can collect keys 0 to 6, which is
        // seven images. Count 7 shows the limit toast.
        if (proofImageCount!! <= 6) {
            // Passes this as the watermark callback. A finished capture returns through
            // onAddWaterMarkSuccess, which feeds onActivityResult.
            imageUtilV2.openCameraV2(
                index,
                "$random${number}_$proofImageCount",
                proofType, null, this
            )
        } else {
            showToast(
                this,
                activity!!.resources.getString(R.string.limit)
            )
        }

    }

    /**
     * Empties the map for the current proof type and pushes the empty map to the view that shows
     * it. Any other type leaves all maps untouched.
     */
    override fun onClear() {
        when {
            currentProofType.equals("GSTIN") -> {
                gstnImages.clear()
                gstinDialog?.setImages(gstnImages, currentProofType)
            }

            currentProofType.equals("PAN") -> {
                panImages.clear()
                gstinDialog?.setImages(panImages, currentProofType)
            }

            currentProofType.equals("Orgaization Name") -> {
                orgImages.clear()
                companyDialog?.setImages(orgImages)
            }

            currentProofType.equals("Address") -> {
                addressImages.clear()
                addressDialog?.updateImages(addressImages)
            }

            currentProofType.equals("Signatory") -> {
                signatoryImages.clear()
                signatoryDialog?.setImages(signatoryImages)
            }

            currentProofType.equals("gst_behaviour_doc") -> {
                gstWaiverImages.clear()
                companyAddressView?.setImage(gstWaiverImages, currentProofType)
            }
        }
    }

    /**
     * Clears all four dialog references together, so the next open request for any of them creates
     * a new dialog.
     */
    override fun dismiss() {
        gstinDialog = null
        signatoryDialog = null
        addressDialog = null
        companyDialog = null
    }

    override fun onSubmit(customerInfoDetail: CustomerInfoRequest) {
        // Shows progress before the update call. The update-info observer in onCreate dismisses it
        // and shows the result.
        activity?.let { showProgress(it) }
        baseviewModel.updateCustomerInfoProfile(customerInfoDetail)
    }

    override fun onDateClick() {
        // Opens the picker with the today restriction. The chosen date comes back through
        // onDateSet.
        val pickerFragment = DatePickerFragment2()
        pickerFragment.setOnclickLister(this)
        pickerFragment.setRistrictionOfToday(true)
        pickerFragment.show(activity!!.supportFragmentManager, "TimePicker")
    }

    override fun onUpdateAddress(addressBean: AddressBean) {
        if (addressDialog == null) {
            // Marks "Address" as the current proof type, so uploads and clears go to addressImages
            // and this dialog.
            currentProofType = "Address"
            addressDialog = activity?.let {
                AddressEditDialog(
                    it,
                    addressBean,
                    addressImages,
                    cafNumber,
                    interactionId,
                    companyDetails?.billingAccountNumber
                )
            }
            addressDialog?.showDialog()
            addressDialog?.setListener(this)
        }
    }

    /**
     * Handles only request code 100 with RESULT_OK, which includes results forwarded from
     * onAddWaterMarkSuccess. It uploads the watermarked image and, when one exists, the copy
     * without a watermark.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // Resolves the location again, because the device may have moved since the camera
            // opened.
            location = (activity as CustomerCOCP).getStoredLocation()
                ?: run { locationService.getLastKnownLocation() }

            // Throws if no intent is supplied, because of data!!.
            capturedPath = data!!.getStringExtra("path")

            val file = File(data.getStringExtra("path"))

            showProgress(this)
            // The anchor is the proofImageCount recorded when the camera opened. The upload
            // observer parses it back to an Int map key, so it must stay numeric.
            baseviewModel.uploadImage(
                ImageRequestFactory.create(
                    imageType = proofNumber.toString(), file = file, anchor =
                    "$proofImageCount",
                    interactionId = interactionId, location = location
                ), true
            )

            // The second upload runs only when a non-watermark path is present. It is tagged with
            // the interaction id plus "_NONWATERMARK" and the isWaterMarkImageSynch flag.
            if (!CommonUtils2.isBlankString(data.getStringExtra("pathwithoutwatermark"))) {
                val fileWithoutWatermark = File(data.getStringExtra("pathwithoutwatermark"))

                showProgress(this)
                baseviewModel.uploadImage(
                    ImageRequestFactory
                        .create(
                            imageType = proofNumber.toString(),
                            file = fileWithoutWatermark,
                            anchor = "$proofImageCount",
                            interactionId = "${interactionId}_NONWATERMARK",
                            location = location,
                            isWaterMarkImageSynch = true
                        ), true
                )
            }
        }
    }

    override fun onAddWaterMarkSuccess(
        requestCode: Int,
        proofType: String?,
        path: String?,
        pathForNonWatermarkImage: String?,
        bean: ImageDetailsBean?
    ) {
        // Wraps both paths in an Intent and calls onActivityResult with RESULT_OK, so watermark
        // results follow the same upload path as camera results.
        val data = Intent()
        data.putExtra("path", path)
        data.putExtra("pathwithoutwatermark", pathForNonWatermarkImage)
        onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    override fun onAddWatermarkFail(index: Int, imageUri: Uri?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets the activity-scoped view model from viewModelFactory. The !! throws if the fragment
        // has no activity at this point.
        baseviewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(
                CustomerInfoCocpViewModel::class.java
            )
        }!!
        interactionId = (activity as CustomerCOCP).getInteractionId() ?: ""

        // Handles CAF generation. On status 200 it stores the new number and, only if the Next
        // button asked for it, proceeds with validation and submission. On any other status it
        // toasts the exception message, if there is one.
        baseviewModel.getCafGenerationLiveData().observe(
            this
        ) { cafGenerationResponse: COCPCafGenerationResponseBean? ->
            dismissProgress(this)
            if (cafGenerationResponse != null && cafGenerationResponse.httpStatusCode == 200) {
                cafNumber = cafGenerationResponse.successResponse?.cafNumber

                if (cafRequested!!) {
                    proceedToNext(ConnectionDetailsFragment(), true)
                }

            } else if (cafGenerationResponse != null) {
                cafGenerationResponse.errorResponse?.exceptionMessage?.let {
                    showToast(
                        this,
                        it
                    )
                }

            }
        }

        // Any global state update dismisses progress and toasts its message when the message is
        // non-null.
        baseviewModel.globalState?.observe(
            this
        ) { globalState ->
            dismissProgress(this)
            globalState.message?.let {
                showToast(
                    this,
                    it
                )
            }

        }

        baseviewModel.getPrimaryMessageLiveData().observe(
            this
        ) { primaryMsg ->
            dismissProgress(this)
            showToast(this, primaryMsg)
        }
        // A secondary message shows a blocking pin-code failure dialog whose button finishes the
        // activity. In the company premises journey it only dismisses progress.
        baseviewModel.getSecondaryMessageLiveData().observe(
            this
        ) { secondaryMsg ->
            dismissProgress(this)
            if (!(activity as CustomerCOCP).isCompanyPremisesJourney()) {
                val dialog: Dialog = Dialog(
                    requireActivity()
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)

                dialog.setContentView(R.layout.cutsom_layout)
                val text: TextView = dialog.findViewById(R.id.message)
                val title: TextView = dialog.findViewById(R.id.tvHeading)
                val dismiss: TextView = dialog.findViewById(R.id.yesBtn)
                val cancel: TextView = dialog.findViewById(R.id.noBtn)
                text.text = secondaryMsg
                title.text = getString(R.string.pincode_failed)
                cancel.visibility = View.GONE
                dismiss.setOnClickListener {
                    dialog.dismiss()
                    requireActivity().finish()
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }

        }

        // Every error is toasted. When the CAF number was not requested from the Next button, a
        // blocking dialog also reports that no CAF number was generated, and its button finishes
        // the activity.
        baseviewModel.getErrorMessageLiveData().observe(
            this
        ) { errorMsg ->
            dismissProgress(this)

            showToast(this, errorMsg)
            if (!cafRequested!!) {
                val dialog: Dialog = Dialog(activity!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.cutsom_layout)
                val text: TextView = dialog.findViewById(R.id.message)
                val dismiss: TextView = dialog.findViewById(R.id.yesBtn)
                val cancel: TextView = dialog.findViewById(R.id.noBtn)
                text.text = "Caf Number is not generated , Please Try Again."
                cancel.visibility = View.GONE
                dismiss.setOnClickListener {
                    dialog.dismiss()
                    activity!!.finish()
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        // Stores each uploaded path under its anchor in the map for the current proof type, then
        // pushes that map to the matching view. A non-numeric anchor throws in toInt(). A type
        // that matches no branch drops the result.
        baseviewModel.getImageLiveData().observe(
            this
        ) { imageUploadResponse ->

            dismissProgress(this)
            "onCreate: ${imageUploadResponse.path}"
            when {
                currentProofType.equals("GSTIN") -> {
                    gstnImages[imageUploadResponse.anchor.toInt()] = imageUploadResponse.path.toString()
                    gstinDialog?.setImages(gstnImages, currentProofType)

                }

                currentProofType.equals("PAN") -> {
                    panImages[imageUploadResponse.anchor.toInt()] = imageUploadResponse.path.toString()
                    gstinDialog?.setImages(panImages, currentProofType)

                }

                currentProofType.equals("Signatory") -> {
                    signatoryImages[imageUploadResponse.anchor.toInt()] = imageUploadResponse.path.toString()
                    signatoryDialog?.setImages(signatoryImages)

                }

                currentProofType.equals("Address") -> {
                    addressImages[imageUploadResponse.anchor.toInt()] = imageUploadResponse.path.toString()
                    addressDialog?.updateImages(addressImages)

                }

                currentProofType.equals("Orgaization Name") -> {
                    orgImages[imageUploadResponse.anchor.toInt()] = imageUploadResponse.path.toString()
                    companyDialog?.setImages(orgImages)

                }

                currentProofType.equals("gst_behaviour_doc") -> {
                    gstWaiverImages[imageUploadResponse.anchor.toInt()] =
                        imageUploadResponse.path.toString()
                    "onCreate: size${gstWaiverImages.size}"
                    companyAddressView?.setImage(gstWaiverImages, currentProofType)

                }
            }

        }

        // The update result is shown in a full-width dialog at the bottom of the screen. Its
        // single "ok" button finishes the activity.
        baseviewModel.getUpdateInfoLiveData().observe(
            this
        ) {
            dismissProgress(this)

            val dialog: Dialog = Dialog(
                context!!,
                R.style.DialogTheme
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.BOTTOM)

            dialog.setContentView(R.layout.cutsom_layout)

            val dismiss: TextView = dialog.findViewById(R.id.yesBtn)
            val cancel: TextView = dialog.findViewById(R.id.noBtn)
            val title: TextView = dialog.findViewById(R.id.tvHeading)
            val text: TextView = dialog.findViewById(R.id.message)

            title.text = "Update"
            text.text = it.successResponse.status

            cancel.visibility = View.GONE
            dismiss.text = "ok"

            dismiss.setOnClickListener {
                dialog.dismiss()
                activity!!.finish()
            }
            dialog.show()
        }

        // Pin-code results fill the address dialog only while one is open. An empty or null list
        // shows "Pincode not found". Otherwise the first entry's city name, state and district are
        // used.
        baseviewModel.getPinCodeMessageLiveData().observe(
            this
        ) { pinCodeResponseBean ->
            dismissProgress(this)
            val dialog = addressDialog
            if (dialog != null) {
                val pinCodeList = pinCodeResponseBean.successResponse?.pinCodeList
                if (pinCodeList.isNullOrEmpty()) {
                    showToast("Pincode not found")
                    return@observe
                }
                val circle = pinCodeList[0]?.cityName
                val state = pinCodeList[0]?.stateName
                val district = pinCodeList[0]?.district
                dialog.fillLocation(circle, state, district)
            }
        }
    }

    /**
     * The picker's month is zero-based, so month index 0 is formatted as 1. The ISO result is
     * split at "T". The full value and the date part before "T" go to any open GSTIN or signatory
     * dialog.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date =
            CommonUtils2.convertToIsoDateTime("$dayOfMonth/${(month + 1)}/$year")!!
        val dates = date.split("T")
        gstinDialog?.setIssueDate(date, dates.get(0))
        signatoryDialog?.setIssueDate(date, dates.get(0))

        // The company view receives the date only when its listnerCheck is true. dateFieldName
        // then chooses between the expiry date and the issue date.
        if (companyAddressView?.listnerCheck == true) {
            if (dateFieldName == "Expiry Date") {
                companyAddressView?.setExpireDate(dates.get(0))
            } else {
                companyAddressView?.setIssueDate(dates.get(0))
            }
        }
    }

    /**
     * The type argument is ignored. The lookup result comes back through the pin-code message
     * observer, which fills an open address dialog.
     */
    override fun onPincodeChanged(pincode: String, type: String?) {
        showProgress(this)
        val request = PinCodeRequest()
        request.userPincode = pincode
        baseviewModel.getAddressRequest(request)
    }

    override fun onUpdateOrganization(
        companyDetailsRequest: CompanyDetails,
        addressBean: AddressBean
    ) {
        if (companyDialog == null) {
            // Marks "Orgaization Name" as the current proof type, matching the key used by the
            // upload and clear branches for orgImages.
            currentProofType = "Orgaization Name"
            companyDialog = activity?.let {
                OrganizationAddressDialog(
                    it,
                    companyDetailsRequest,
                    orgImages,
                    cafNumber,
                    interactionId,
                    companyDetails?.billingAccountNumber,
                    addressBean
                )
            }
            companyDialog?.showDialog()
            companyDialog?.listener = this
        }
    }

    /**
     * Every picker here gets the today restriction. "Expiry Date" also enables future dates, and
     * "DOB" adds the date-of-birth restriction.
     */
    override fun setDate(status: String) {
        dateFieldName = status

        if (status == "Expiry Date") {
            val pickerFragment = DatePickerFragment2()
            pickerFragment.setOnclickLister(this)
            pickerFragment.setRistrictionOfToday(true)
            pickerFragment.setFutureDates(true)
            pickerFragment.show(requireActivity().supportFragmentManager, "TimePicker")
        } else {
            val pickerFragment = DatePickerFragment2()
            if (status == "DOB") {
                pickerFragment.setDobRestriction(true)
            }
            pickerFragment.setOnclickLister(this)
            pickerFragment.setRistrictionOfToday(true)
            pickerFragment.show(requireActivity().supportFragmentManager, "TimePicker")
        }
    }

    /**
     * Each lookup result fills its address view and then requests the next address in the chain.
     * The chain runs registered, then billing, then local or SIM. A local result can end the chain
     * instead with an outstation dialog.
     */
    override fun setPinCodeResponseBean(pinCodeResponseBean: PinCodeCocpResponseBean?) {

        // A response without a success body, or one with a non-200 status, only toasts its
        // exception message if there is one.
        if (pinCodeResponseBean?.successResponse != null) {
            if (pinCodeResponseBean.httpStatusCode == 200) {
                // addressType?.equals(...)!! throws when the address type is null.
                if (pinCodeResponseBean.addressType?.equals("Billing Address")!!) {
                    billingAddressView?.setPinCodeList(
                        pinCodeResponseBean.successResponse!!.pinCodeList)
                    val request = PinCodeRequest()
                    request.userPincode = simAddress?.pincode
                    // Visibility was set in populateAddresses: the local view is shown only when
                    // the response had a "Local Address" entry, so otherwise the chain goes
                    // straight to the SIM address.
                    if (localAddressView?.visibility == View.VISIBLE) {
                        baseviewModel.sendPincodeRequest(request, "Local Address", this)
                    } else {
                        baseviewModel.sendPincodeRequest(request, "Sim Address", this)
                    }
                } else if (pinCodeResponseBean.addressType?.equals("Local Address")!!) {
                    localAddressView?.setPinCodeList(
                        pinCodeResponseBean.successResponse!!.pinCodeList)
                    // An outstation local pin code stops the chain with a dialog that finishes the
                    // activity, but only when isPinCodeApiEnable() is true.
                    if (pinCodeResponseBean.successResponse!!.outstation == true && baseviewModel.isPinCodeApiEnable() == true) {

                        dismissProgress(this)
                        val dialog: Dialog = Dialog(context!!)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.cutsom_layout)
                        val dismiss: TextView = dialog.findViewById(R.id.yesBtn)
                        var ok: TextView = dialog.findViewById(R.id.noBtn)
                        var title: TextView = dialog.findViewById(R.id.tvHeading)
                        var description: TextView = dialog.findViewById(R.id.message)
                        title.text = getString(R.string.outstation)
                        description.text = getString(R.string.outstation_error)
                        ok.visibility = View.GONE
                        dismiss.text = getString(R.string.ok)

                        dismiss.setOnClickListener {
                            dialog.dismiss()
                            requireActivity().finish()
                        }
                        dialog.show()

                    } else {
                        val request = PinCodeRequest()
                        request.userPincode = simAddress?.pincode
                        baseviewModel.sendPincodeRequest(request, "Sim Address", this)
                    }
                } else if (pinCodeResponseBean.addressType?.equals("Registered Address")!!) {
                    companyAddressView?.setPinCodeList(
                        pinCodeResponseBean.successResponse!!.pinCodeList)
                    // The billing lookup uses the billing view's current pincode and address type,
                    // so edits the user has already made are reflected.
                    val request = PinCodeRequest()
                    request.userPincode = billingAddressView?.getAddressData()?.pincode
                    baseviewModel.sendPincodeRequest(
                        request,
                        billingAddressView?.getAddressData()?.addressType,
                        this
                    )
                } else if (pinCodeResponseBean.addressType?.equals("Sim Address")!!) {
                    // The SIM result ends the chain, so progress is dismissed here. The first
                    // entry's district is copied into simAddress. With no results or no simAddress
                    // the method just returns.
                    activity?.let { dismissProgress(it) }
                    val pinCodeList = pinCodeResponseBean.successResponse?.pinCodeList
                    if (pinCodeList != null && pinCodeList.size > 0) {
                        simAddress?.run {
                            district = pinCodeList.get(0)?.district
                        } ?: run {
                            return
                        }

                    } else {
                        return
                    }

                }
            } else if (pinCodeResponseBean != null) {
                pinCodeResponseBean.errorResponse?.exceptionMessage?.let {
                    showToast(
                        this,
                        it
                    )
                }

            }
        } else if (pinCodeResponseBean != null) {
            pinCodeResponseBean.errorResponse?.exceptionMessage?.let {
                showToast(
                    this,
                    it
                )
            }

        }
    }

    /**
     * Binds each address entry to its view according to its type. A "Registered Address" entry
     * also shows progress and starts the pin-code chain. Entries with other types are skipped.
     */
    fun populateAddresses(
        addressDetails: ArrayList<AddressBean>?,
        companyDetails: CompanyDetails?
    ) {
        // Throws when the list is null, because of addressDetails!!.
        for (addressBean in addressDetails!!) {
            val addressType = addressBean.addressType
            if (addressType.equals("Billing Address")) {
                billingAddressView!!.setData(addressBean)
                billingAddressView!!.setHeader(
                    activity!!.resources.getString(R.string.billing_address))
                billingAddressView!!.set(this)
            } else if (addressBean.addressType.equals("Local Address")) {
                localAddressView!!.visibility = View.VISIBLE
                localAddressView!!.setData(addressBean)
                localAddressView!!.setHeader(
                    requireActivity().resources.getString(R.string.local_address))
                localAddressView!!.set(this)
                localAddressView!!.hideUpdateAddress()

            } else if (addressBean.addressType.equals("Registered Address")) {
                companyAddressView!!.setData(addressBean)
                // companyDetails!! throws when a registered address arrives without company
                // details.
                companyAddressView!!.setCompanyDetails(companyDetails!!, addressBean)
                companyAddressView!!.setHeader(
                    activity!!.resources.getString(R.string.company_name))
                companyAddressView?.set(this)
                companyAddressView?.setGSTWaiverImage(gstWaiverImages)
                val request = PinCodeRequest()
                request.userPincode = addressBean.pincode
                showProgress(activity!!)
                baseviewModel.sendPincodeRequest(request, addressBean.addressType, this)
            } else if (addressBean.addressType.equals("Sim Address")) {
                // Makes a new bean from the entry's fields, so the later district update changes
                // this copy and not the response's bean.
                simAddress = AddressBean(
                    addressBean.address,
                    addressBean.addressType,
                    addressBean.city,
                    addressBean.pincode,
                    addressBean.state,
                    addressBean.country,
                    addressBean.buildingNumber,
                    addressBean.streetAddress,
                    addressBean.sector,
                    addressBean.district,
                    addressBean.landmark
                )
            }
        }
    }

    /**
     * The authorized signatory view is always filled. In the company premises journey the
     * coordinator view is filled when the response has a non-empty "Company Coordinator" list, and
     * hidden otherwise.
     */
    fun populateSignatories(
        signatories: HashMap<String, ArrayList<SignatoryDetails>>?
    ) {
        authorizedSignatoryView!!.setData(signatories?.get("Authorized Signatory"))
        authorizedSignatoryView!!.setHeader(
            activity!!.resources.getString(R.string.authorized_signatory))
        authorizedSignatoryView!!.set(this)
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            // In the company premises journey a null map throws at signatories?.size!!.
            if (signatories?.size!! > 0 && signatories.get("Company Coordinator") != null &&
                signatories.get("Company Coordinator")!!.size > 0
            ) {
                coordinatorSignatoryView!!.setData(signatories["Company Coordinator"])
                coordinatorSignatoryView!!.setHeader(
                    activity!!.resources.getString(R.string.company_cordinator))
                coordinatorSignatoryView!!.set(this)
                return
            }
            coordinatorSignatoryView!!.visibility = View.GONE
        }
    }

    /**
     * In the company premises journey the button goes straight to CompanyPremisesFragment without
     * submitting. Otherwise a null cafNumber triggers CAF generation or skips it, and a known
     * cafNumber goes directly to validation and submission.
     */
    private fun setupNextButton() {
        inflate.findViewById<AppCompatButton>(R.id.btn_next_info)
            .setOnClickListener {

                if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
                    proceedToNext(CompanyPremisesFragment(), false)
                } else {
                    if (cafNumber == null) {
                        // Setting the flag first makes the CAF observer proceed once the number
                        // arrives, and makes the error observer skip its blocking dialog.
                        cafRequested = true
                        val cocpCafGenerationRequest = COCPCafGenerationRequest()
                        cocpCafGenerationRequest.interactionId = interactionId
                        (activity as CustomerCOCP).isRepush()
                        var proceed = false
                        if ((activity as CustomerCOCP).isRepush() || !CommonUtils2.isBlankString(cafNumber)) {
                            (activity as CustomerCOCP).isDraftFlag()
                            // Proceeding without a new number needs repush and then either draft
                            // or a non-blank cafNumber.
                            proceed = (activity as CustomerCOCP).isDraftFlag() || !CommonUtils2.isBlankString(cafNumber)
                        }
                        if (proceed) {
                            proceedToNext(ConnectionDetailsFragment(), true)
                        } else {
                            showProgress(this)
                            baseviewModel.fetchCafGenerationRequest(cocpCafGenerationRequest)
                        }
                    } else {
                        proceedToNext(ConnectionDetailsFragment(), true)
                    }
                }
            }
    }

    /**
     * With caffBoolean true it checks the GSTIN and CAF number, saves the form into the view
     * model, submits the customer request and navigates only on status 200. With false it saves
     * the same data and navigates without GSTIN validation or submission.
     */
    private fun proceedToNext(connectionDetailsFragment: Fragment, caffBoolean: Boolean) {

        if (caffBoolean) {
            if (companyAddressView?.validateGstin()!!) {
                // Blocks only when the CAF number was asked for from the Next button and is still
                // blank.
                if (cafRequested!! && CommonUtils2.isBlankString(cafNumber)) {
                    showToast(this, "Caf Number is not generated.")
                } else {
                    (activity as CustomerCOCP).Standalone = companyAddressView?.isGstWaiverChecked()!!
                    // When no button is checked, checkedRadioButtonId is -1, findViewById returns
                    // null, and rb.text throws.
                    val sg = inflate.findViewById<RadioGroup>(R.id.rg_gov)!!
                    val sr = sg.checkedRadioButtonId
                    val rb = inflate.findViewById<RadioButton>(sr)
                    govSelected = rb.text.toString().equals("Yes")

                    if (operatorDetailView?.validateOperatorFields()!!) {
                        val operatorDetails = operatorDetailView?.getOperatorDetails()
                        // Stores every address, the company data, the counts, the government flag
                        // and the operator details in the view model. The request below reads them
                        // back from there.
                        baseviewModel.setAddressData(
                            billingAddressView!!.getAddressData(),
                            localAddressView!!.getAddressData(),
                            companyAddressView!!.getAddressData(),
                            simAddress,
                            companyAddressView!!.companyData,
                            billPlanCount,
                            connectionTypeCount,
                            govSelected,
                            operatorDetails
                        )

                        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {

                            baseviewModel.setSecondarySignatory(coordinatorSignatoryView?.getSaveData())
                        }
                        baseviewModel.setSignatoryDetails(authorizedSignatoryView!!.getSaveData())
                        // Only the "Authorized Signatory" key is sent. It is left out when the
                        // view model holds no signatory details.
                        val map = hashMapOf<String, SignatoryDetails>()
                        if (baseviewModel.getSignatoryDetails() != null) {
                            map.put(
                                "Authorized Signatory",
                                baseviewModel.getSignatoryDetails()!!
                            )
                        }
                        // Order is company, billing, then the secondary address if present, then
                        // the local address if its type is non-blank. Null entries are removed by
                        // filterNotNull when the request is built.
                        val additionalAddress: ArrayList<AddressBean?> = arrayListOf<AddressBean?>()
                        additionalAddress.add(baseviewModel.getCompanyAddress())
                        additionalAddress.add(baseviewModel.getBillingAddress())
                        if (baseviewModel.getSecondaryAddress() != null) {
                            additionalAddress.add(baseviewModel.getSecondaryAddress())
                        }

                        if (baseviewModel.getLocalAddress() != null && baseviewModel.getLocalAddress()!!.addressType.toString()
                                .trim().isNotEmpty()
                        )
                            additionalAddress.add(baseviewModel.getLocalAddress())

                        val apkDetailsRequest = APKDetailsRequest(
                            retailerProfile().appVersionCode,
                            retailerProfile().appVersionName
                        )

                        // "Existing" applies when the activity has a secondary id that differs,
                        // ignoring case, from the bulk_id string. Otherwise the view model's
                        // customer type is used.
                        var typeOfCustomer: String? =
                            if (((activity as CustomerCOCP).getSecondaryId() != null) && !(activity as CustomerCOCP).getSecondaryId().equals(
                                    resources.getString(R.string.bulk_id), ignoreCase = true
                                )
                            ) "Existing" else baseviewModel.getTypeOfCustomer()

                        val isRepush = (activity as CustomerCOCP).isRepush()

                        // A repush always sends "eCaf" as the source type.
                        val sourceType = if (isRepush) "eCaf" else (activity as CustomerCOCP).getSourceType()

                        baseviewModel.setSelectedCafNumber(interactionId)
                        // getCompanyDetails()!! throws when no company details were saved. A
                        // missing location sends latitude and longitude as "null".
                        val customerInfoDetailRequest = CustomerInfoRequest(
                            map,
                            baseviewModel.getCompanyDetails()!!,
                            additionalAddress.filterNotNull(),
                            apkDetailsRequest,
                            cafNumber,
                            interactionId,
                            baseviewModel.getCircleCode(),
                            baseviewModel.getAgentLoadedBulk(),
                            baseviewModel.getBulkRequestId(),
                            sourceType,
                            false,
                            isRepush,
                            (activity as CustomerCOCP).isFetchBulkFlag(),
                            baseviewModel.getAddressFlag(),
                            baseviewModel.getExtraParams(),
                            (activity as CustomerCOCP).getLocation()?.latitude.toString(),
                            (activity as CustomerCOCP).getLocation()?.longitude.toString(),
                            (activity as CustomerCOCP).getOrderKonnectId(),
                            typeOfCustomer,
                            null,
                            productType,
                            baseviewModel.getMcaRequestId(),
                            baseviewModel.getMcaTimeStamp(),
                            baseviewModel.isMcaVerified()
                        )

                        val customerInfoLiveData = baseviewModel.getCustomerInfoLiveData()
                        // LiveData replays its last value to a new observer. Capturing that value
                        // first lets the observer skip the replay by identity, so an earlier
                        // response cannot trigger navigation.
                        val staleResponse = customerInfoLiveData.value
                        // Removing old observers before submitting stops repeated taps from
                        // stacking observers that would each navigate.
                        customerInfoLiveData.removeObservers(this)
                        showProgress(this)
                        baseviewModel.customerInfoSubmit(customerInfoDetailRequest)
                        customerInfoLiveData.observe(
                            this
                        ) {
                            if (it === staleResponse) return@observe
                            // The observer removes itself on the first fresh response. A non-200
                            // response only dismisses progress and leaves the user on this step.
                            customerInfoLiveData.removeObservers(this)
                            dismissProgress(this)
                            if (it.httpStatusCode == 200) {
                                (activity as CustomerCOCP).setCafNumber(cafNumber!!)
                                activity!!.addFragment(
                                    R.id.framelay,
                                    connectionDetailsFragment,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Same CAF number check as above. This path does no GSTIN validation and no submission
            // before it navigates.
            if (cafRequested!! && CommonUtils2.isBlankString(cafNumber)) {
                showToast(this, "Caf Number is not generated.")
            } else {
                val sg = inflate.findViewById<RadioGroup>(R.id.rg_gov)!!
                val sr = sg.checkedRadioButtonId
                val rb = inflate.findViewById<RadioButton>(sr)
                govSelected = rb.text.toString().equals("Yes")

                if (operatorDetailView?.validateOperatorFields()!!) {
                    val operatorDetails = operatorDetailView?.getOperatorDetails()
                    baseviewModel.setAddressData(
                        billingAddressView!!.getAddressData(),
                        localAddressView!!.getAddressData(),
                        companyAddressView!!.getAddressData(),
                        simAddress,
                        companyAddressView!!.companyData,
                        billPlanCount,
                        connectionTypeCount,
                        govSelected,
                        operatorDetails
                    )
                    if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
                        baseviewModel.setSecondarySignatory(coordinatorSignatoryView?.getSaveData())
                    }
                    // Saves only to the view model and then navigates at once. No request is sent
                    // from this branch.
                    baseviewModel.setSignatoryDetails(authorizedSignatoryView!!.getSaveData())

                    activity!!.addFragment(
                        R.id.framelay,
                        connectionDetailsFragment,
                        true
                    )
                }
            }
        }
    }
}
