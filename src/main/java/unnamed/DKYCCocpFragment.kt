/*
 * Runs a document-KYC screen: a list of detail items whose taps open a signatory dialog, a SIM
 * delivery contact dialog or a proof upload dialog, whose results come back through the listener
 * callbacks this fragment implements. Captured images arrive in onActivityResult, directly or
 * through the watermark callbacks, and are uploaded through the PoiCocpViewModel; the observers
 * registered in observeViewModel merge the results into imageDetailsMap and into the matching
 * proof entry of deliveryResponse. SIM delivery and fetch-bulk responses replace deliveryResponse,
 * recompute every item's status and show the submit button only when validateAddress passes.
 * onCreate must obtain both activity-scoped view models before afterViewCreated uses them. The
 * submit button starts an email verification whose success opens DeclarationCocpFragment.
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
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IAddWatermarkCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.DKYCDetailItem
import com.zalmevex.cocp.data.model.EmailSuccessResponse
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import com.zalmevex.cocp.data.model.request.EmailOtpVerifiedRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.declaration.DeclarationCocpFragment
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import com.google.gson.Gson
import java.io.File
import kotlin.random.Random

/**
 * Acts as the single listener for every dialog, date picker and image callback it opens, so the
 * shared fields below carry the current proof type, image index and delivery response between
 * those callbacks.
 */
class DKYCCocpFragment : BaseFragment3(), DocumentPickListener, SignatoryDetailsDialog.SignatoryDialogListener,
    DatePickerDialog.OnDateSetListener, ProofUploadDialog.ProofUploadListener, IImageCallBackV2,
    SimDeliveryDialog.Callback2, TncDialog.Listener, IAddWatermarkCallBackV2 {
    /**
     * Created in afterViewCreated on the app's files directory, and re-initialised with location
     * and retailer data before each capture or watermark pass.
     */
    lateinit var imageUtilV2: ImageUtilsV2
    private lateinit var dkycCocpAdapter: DkycDetailAdapter
    /**
     * Replaced wholesale by dkycDetailsLiveData; after that, each entry's status is overwritten in
     * place whenever deliveryResponse changes or a proof is cleared.
     */
    private var dkycDetailItems: List<DKYCDetailItem?>? = ArrayList()
    var customerType: String? = null
    internal lateinit var locationService: LocationService
    /**
     * Recomputed from isFetchBulkFlag on every item tap, and handed to whichever dialog that tap
     * creates.
     */
    var customerVerified = false
    /**
     * Fixed in onCreate; decides whether a new detail list waits for fetch-bulk data or triggers a
     * draft-data request.
     */
    private var customerFlow = false

    /**
     * Readable from outside but assigned only here, by the SIM delivery and fetch-bulk observers;
     * the upload observers and onProofCleared also mutate its poiPoaDetails in place.
     */
    var deliveryResponse: SimDeliverySuccessResponse? = null
        private set
    private lateinit var baseviewModel: PoiCocpViewModel
    private lateinit var customerBaseviewModel: CustomerInfoCocpViewModel

    /**
     * Handed to the base class through getGlobalStateLiveDatum; afterViewCreated adds the view
     * model's global state to it.
     */
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()
    /**
     * Each of the three presenters is non-null while its dialog exists; the click handler creates
     * one only when its field is null, and dismiss() resets all three.
     */
    var createOrderPresenter: SignatoryDetailsDialog? = null
    var imagePresenter: ProofUploadDialog? = null
    var kycPresenter: SimDeliveryDialog? = null

    /**
     * Key into deliveryResponse.poiPoaDetails that the upload observers use to find the proof
     * being edited; set by pickMedia and uploadImage before any upload starts.
     */
    private var proofType: String = ""
    /**
     * Remembers which field the open date picker serves, so onDateSet can pass it to the proof
     * dialog.
     */
    private var dateType: String = ""
    /**
     * Overwritten by the upload result's transactionId and by any non-null interactionId in a SIM
     * delivery response.
     */
    private var interactionId: String? = null
    private var imageLabel: String? = ""
    private var imagePath: String? = ""
    private var createOrderRequest: COCPCreateOrderRequest? = null
    private var lastLocation: Location? = null
    var consentReused = false
    private var reuseCustomerConsent: ReuseCustomerConsentRequest? = null
    /**
     * Index of the image being captured or uploaded: pickMedia sets it to the number of images
     * already present, and onActivityResult re-reads it from the file name for watermark proofs.
     */
    private var imageCount: Int? = 0
    /**
     * Image index to image details for the proof being edited; cleared before a proof dialog
     * opens, then seeded again from deliveryResponse by pickMedia.
     */
    val imageDetailsMap: HashMap<Int, ImageDetails> = HashMap()
    /**
     * Number of images the watermark flow waits for before it saves, as passed to uploadImage.
     */
    private var expectedImageCount: Int = 0
    /**
     * Only ever set to true; once set, checkWaterMarkConsent skips its scan and opens the consent
     * dialog on every later call.
     */
    private var waterMarkDetected = false
    private var tncDialog: TncDialog? = null

    override fun getFragLayoutId(): Int = LayoutIds.fragment_d_k_y_c_cocp

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateLiveData

    /**
     * Wires view-level state: registers the global state, starts a location fetch, builds the list
     * adapter whose click handler opens the dialogs, and hooks up the submit button. It relies on
     * onCreate having already assigned both view models.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the base class observe the same global state that onCreate also observes directly.
        globalStateLiveData.add(baseviewModel.globalState)
        customerBaseviewModel.putFragment(this, "DKYCCocpFragment")
        // context!! and activity!! throw if the fragment is not attached at this point.
        imageUtilV2 = ImageUtilsV2(context!!.filesDir, activity)

        // Initialize LocationService using the Builder pattern
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L)
            .setMinAccuracy(100)
            .build()

        // Each location result is forwarded to the activity, because every dialog and pickMedia
        // read the position back through getLocation().
        locationService.getLocationResultLiveData().observe(this, Observer { locationResult ->
            (activity as CustomerCOCP).setLocation(locationResult.location)
        })
        locationService.fetchCurrentLocation()
        // The GST waiver flag counts as true only when the whole fetch-bulk chain is non-null and
        // the flag is true; a missing response counts as false.
        baseviewModel.postPoaStatus(customerBaseviewModel.getFetchBulkResponse()?.successResponse?.isGstWaiverCheck == true, retailerProfile().isEndUserKYCEnabled)

        // Initialize RecyclerView and adapter
        requireView().findViewById<RecyclerView>(ViewIds.dkyc_recycler_view).layoutManager =
            LinearLayoutManager(context)
        // The click handler rebuilds all dialog inputs on every tap, so each new dialog gets the
        // current customer type, flags, location and addresses.
        dkycCocpAdapter = DkycDetailAdapter(activity, dkycDetailItems, { itemStr ->
            // Handle item click
            customerType = if ((context as CustomerCOCP).getSecondaryId() != null) {
                // A secondary id of "Bulk ID" in any letter case uses the view model's customer
                // type, any other non-null id gives "Existing", and a null id falls back to the
                // view model's type.
                if ((context as CustomerCOCP).getSecondaryId()
                        .equals("Bulk ID", ignoreCase = true)
                ) customerBaseviewModel.getTypeOfCustomer() else "Existing"
            } else customerBaseviewModel.getTypeOfCustomer()

            // Both flags are read fresh from the activity on each tap, not taken from the values
            // stored at onCreate.
            customerVerified = (activity as CustomerCOCP).isFetchBulkFlag()
            consentReused = (activity as CustomerCOCP).isRepush()

            val appConfig = APKDetailsRequest(
                retailerProfile().appVersionCode,
                retailerProfile().appVersionName
            )
            // The local and billing addresses are always added, even when null; the company and
            // customer addresses only when non-null; the secondary address only when it is
            // non-null and its addressType is not blank.
            val addressList = ArrayList<AddressBean?>()
            addressList.add(customerBaseviewModel.getLocalAddress())
            addressList.add(customerBaseviewModel.getBillingAddress())
            if (customerBaseviewModel.getCompanyAddress() != null) addressList.add(customerBaseviewModel.getCompanyAddress())
            if (customerBaseviewModel.getCustomerAddress() != null) addressList.add(customerBaseviewModel.getCustomerAddress())
            if (customerBaseviewModel.getSecondaryAddress() != null && customerBaseviewModel.getSecondaryAddress()!!.addressType.toString()
                    .trim().length > 0
            ) addressList.add(customerBaseviewModel.getSecondaryAddress())

            // Routes by the tapped item's label: signatory details, SIM delivery contact,
            // signatory proof of address, and every other label, which goes to a plain proof
            // upload.
            if (itemStr == PlaceholderLabels.getAuthorizedSignatoryDetailsLabel()) {
                // Copies the "Authorized Signatory" entry from the last delivery response into the
                // view model, so the dialog built next receives it through getSignatoryDetails().
                if (deliveryResponse?.signatoryDetails != null &&
                    deliveryResponse?.signatoryDetails!!["Authorized Signatory"] != null
                ) {
                    customerBaseviewModel.setSignatoryDetails(deliveryResponse?.signatoryDetails!!["Authorized Signatory"])
                }
                // A tap while the dialog is still held does nothing; dismiss() nulls the field so
                // the next tap builds a fresh dialog.
                if (createOrderPresenter == null) {
                    createOrderPresenter = SignatoryDetailsDialog(
                        activity!!, customerBaseviewModel.getSignatoryDetails(), customerBaseviewModel,
                        retailerProfile(), customerType, customerVerified,
                        (activity as CustomerCOCP).getLocation()?.latitude.toString(),
                        (activity as CustomerCOCP).getLocation()?.longitude.toString(),
                        (activity as CustomerCOCP).getKonnectId(),
                        appConfig, addressList, (context as CustomerCOCP).getSourceType(),
                        deliveryResponse, consentReused, reuseCustomerConsent
                    )
                    // The listener is attached only after showDialog, so any callback fired during
                    // showing would not reach this fragment.
                    createOrderPresenter?.showDialog()
                    createOrderPresenter?.setSignatoryListener(this@DKYCCocpFragment)
                }
            } else if (itemStr == PlaceholderLabels.getSimDeliveryContactLabel()) {
                // Same one-instance guard as the signatory dialog; callbacks reach this fragment
                // through Callback2.
                if (kycPresenter == null) {
                    kycPresenter = SimDeliveryDialog(
                        activity!!, customerBaseviewModel, retailerProfile(), customerType,
                        customerVerified,
                        (activity as CustomerCOCP).getLocation()?.latitude.toString(),
                        (activity as CustomerCOCP).getLocation()?.longitude.toString(),
                        (activity as CustomerCOCP).getKonnectId(),
                        appConfig, addressList, (context as CustomerCOCP).getSourceType(),
                        deliveryResponse, consentReused, reuseCustomerConsent
                    )
                    kycPresenter?.showDialog()
                    kycPresenter?.setCallback(this@DKYCCocpFragment)
                }
            } else if (itemStr == PlaceholderLabels.getAuthorizedSignatoryPoaLabel()) {
                // Starts each proof dialog with an empty image map; pickMedia later refills it
                // from the stored proof entry.
                imageDetailsMap.clear()
                // Passes the tapped label as the dialog's item string, and is built exactly like
                // the catch-all branch below.
                if (imagePresenter == null) {
                    imagePresenter = ProofUploadDialog(
                        activity!!, itemStr, customerBaseviewModel, retailerProfile(), customerType,
                        customerVerified,
                        (activity as CustomerCOCP).getLocation()?.latitude.toString(),
                        (activity as CustomerCOCP).getLocation()?.longitude.toString(),
                        (activity as CustomerCOCP).getKonnectId(),
                        appConfig, addressList, (context as CustomerCOCP).getSourceType(),
                        deliveryResponse, consentReused, reuseCustomerConsent
                    )
                    imagePresenter?.setOnClickListener(this@DKYCCocpFragment)
                    // Shown through showWithExpiryCheck, as in the catch-all branch.
                    imagePresenter?.showWithExpiryCheck()
                }
            } else {
                // Catch-all for every other label, using the same proof dialog and the same
                // image-map reset.
                imageDetailsMap.clear()
                if (imagePresenter == null) {
                    imagePresenter = ProofUploadDialog(
                        activity!!, itemStr, customerBaseviewModel, retailerProfile(), customerType,
                        customerVerified,
                        (activity as CustomerCOCP).getLocation()?.latitude.toString(),
                        (activity as CustomerCOCP).getLocation()?.longitude.toString(),
                        (activity as CustomerCOCP).getKonnectId(),
                        appConfig, addressList, (context as CustomerCOCP).getSourceType(),
                        deliveryResponse, consentReused, reuseCustomerConsent
                    )
                    imagePresenter?.setOnClickListener(this@DKYCCocpFragment)
                    imagePresenter?.showWithExpiryCheck()
                }
            }
        })
        // The adapter holds the current list; later observers replace its contents through
        // setData.
        requireView().findViewById<RecyclerView>(ViewIds.dkyc_recycler_view).adapter =
            dkycCocpAdapter


        // Submit button click handler
        requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).setOnClickListener { v ->
            baseviewModel.isEmailVerified(
                EmailOtpVerifiedRequest(
                    customerBaseviewModel.getCafNumber(),
                    customerBaseviewModel.getSelectedCafNumber(),
                    CommonUtils2.currentDateTime(), "COCP"
                )
            )
        }


    }

    /**
     * Registers every view-model observer with this fragment as lifecycle owner; it is called once
     * from onCreate, so all callbacks stop when the fragment is destroyed.
     */
    private fun observeViewModel() {
        // Handles the result of a single image upload: on success it records the image and, for
        // watermark proofs, saves the whole order once the last image is in.
        baseviewModel.getUploadPhotoLiveData().observe(this) { uploadPhotoCocpModel: UploadPhotoCocpModel ->
            dismissProgress()
            showToast(uploadPhotoCocpModel.status.message)
            // The status code is compared as the string "200"; any other code only shows the
            // toast.
            if (uploadPhotoCocpModel.status.code == "200") {
                interactionId = uploadPhotoCocpModel.result.transactionId


                // Treated as a watermark proof only when the flag is non-null and true; false and
                // null take the else branch.
                if (deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark != null &&
                    deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark == true
                ) {
                    // Last valid index of the stored image list, taken before that list is
                    // replaced below; the !! throws if the list is null.
                    val listSize =
                        deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList?.size!! - 1

                    Log.e(
                        "this",
                        "count::$imageCount\tlist size::$listSize\n image ::${Gson().toJson(imageDetailsMap)}"
                    )

                    // Overwrites the proof's image list with the map values in the map's iteration
                    // order.
                    deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList =
                        imageDetailsMap.values.toList()
                    "setUpObservers: ".plus("${imageDetailsMap.size}")
                    imagePresenter?.setImages(imageDetailsMap)

                    // Saves only once the uploaded index reaches the last index, e.g. three stored
                    // images give listSize 2, so the upload with imageCount 2 triggers
                    // saveBulkData; createOrderRequest must already be set by uploadImage or the
                    // !! throws.
                    if (imageCount == listSize) {
                        showProgress()
                        baseviewModel.saveBulkData(createOrderRequest!!, deliveryResponse)
                    }
                } else {
                    // For plain proofs the local file path is stored under the current index, with
                    // the index as text for the count, and the image list is rebuilt from the map.
                    imageDetailsMap.put(
                        imageCount as Int, ImageDetails(
                            imagePath.toString(), imageCount.toString(), ""
                        )
                    )
                    deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList =
                        imageDetailsMap.values.toList()
                    "setUpObservers: 2 ".plus("${imageDetailsMap.size}")
                    imagePresenter?.setImages(imageDetailsMap)
                }
            }
        }
        // Handles an image result keyed by its anchor; anchor.toInt() throws NumberFormatException
        // if the anchor is not an integer.
        baseviewModel.getImageLiveData().observe(this) { cocpImageRequestBean: CocpImageRequestBean ->
            dismissProgress()
            imageDetailsMap[cocpImageRequestBean.anchor.toInt()] = ImageDetails(
                cocpImageRequestBean.path.toString(),
                cocpImageRequestBean.anchor,
                ""
            )

            // A watermark proof keeps its existing list and only swaps the URL at the anchor
            // index, which throws if that index is outside the list; a plain proof's list is
            // rebuilt from the map.
            if (deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark != null &&
                deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark == true
            ) {
                deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList?.get(cocpImageRequestBean.anchor.toInt())?.imageUrl =
                    cocpImageRequestBean.path.toString()
            } else {
                deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList =
                    imageDetailsMap.values.toList()
            }
            imagePresenter?.setImages(imageDetailsMap)

            if (deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark != null &&
                deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark == true
            ) {
                deliveryResponse?.poiPoaDetails?.get(proofType)?.imageList?.size!!
                // Saves once the map holds as many images as uploadImage announced; otherwise it
                // asks the dialog to preview the next slot, e.g. expected 2 with one image stored
                // calls previewImage(1).
                if (imageDetailsMap.size == expectedImageCount) {
                    showProgress()
                    baseviewModel.saveBulkData(createOrderRequest!!, deliveryResponse)
                } else {
                    imagePresenter?.previewImage(imageDetailsMap.values.size)
                }
            }
        }
        // The upload of the non-watermark copy only clears progress and shows the server message;
        // it does not change imageDetailsMap.
        baseviewModel.getUploadPhotoWaterMarkLiveData()
            .observe(this) { uploadPhotoCocpModel: UploadPhotoCocpModel ->
                dismissProgress()
                showToast(uploadPhotoCocpModel.status.message)

                Log.e("this", "\n image Non watermark ::${Gson().toJson(imageDetailsMap)}")

            }
        // Failure messages always clear progress and toast; for watermark proofs they also offer
        // Retry, which previews the next slot, or Clear, which resets the proof.
        baseviewModel.getMessageLiveData().observe(this) { message: String ->
            dismissProgress()
            showToast(message)
            if (deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark != null &&
                deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark == true
            ) {
                // If the dialog cannot be built or shown, the single-button clear-all dialog from
                // onPreviewFailed appears instead.
                try {
                    val dialog = Dialog(requireActivity())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(LayoutIds.cutsom_layout)
                    val yesBtn =
                        dialog.findViewById<TextView>(ViewIds.yesBtn)
                    val noBtn = dialog.findViewById<TextView>(ViewIds.noBtn)
                    val txt = dialog.findViewById<TextView>(ViewIds.message)


                    txt.text = "Image is not uploaded successfully, please retry "
                    yesBtn.text = "Retry"
                    noBtn.text = "Clear"

                    yesBtn.setOnClickListener {
                        imagePresenter?.previewImage(imageDetailsMap.values.size)
                        dialog.dismiss()
                    }

                    noBtn.setOnClickListener {
                        imagePresenter?.resetProof()
                        dialog.dismiss()
                    }

                    dialog.show()


                } catch (e: Exception) {
                    onPreviewFailed()
                }
            }


        }
        // Uses the first pincode entry; a null or empty list is reported as an unknown pincode.
        baseviewModel.pinCodeLiveData.observe(this) { pinCodeCocpResponseBean: PinCodeCocpResponseBean ->
            dismissProgress()
            val pin = pinCodeCocpResponseBean.successResponse?.pinCodeList?.firstOrNull()
            if (pin == null) {
                showToast("Pincode not found")
                return@observe
            }
            // Pincode results only fill address fields in an open proof dialog; with no dialog the
            // result is dropped.
            if (imagePresenter != null)
                imagePresenter?.setAddressFields(
                    pin.cityName,
                    pin.stateName,
                    pin.district
                )

        }
        // Main SIM delivery result: replaces deliveryResponse, may ask for watermark consent,
        // recomputes item statuses, closes all open dialogs and toggles the submit button.
        baseviewModel.simDeliveryLiveData.observe(this) { successResponse: SimDeliveryResponseBean ->

            if (successResponse.successResponse.interactionId != null)
                interactionId = successResponse.successResponse.interactionId

            // Replaces the previous response object, so in-place edits made by the upload
            // observers survive only if the server echoes them back.
            deliveryResponse = baseviewModel.convertSimDeliveryResponse(successResponse.successResponse)

            // Consent is skipped only in draft mode when a reuse consent with a non-null
            // watermark-consent flag already carries a reuseWatermarkTnc; draft mode without that
            // flag, or any non-draft run, always checks.
            if ((activity as CustomerCOCP).isDraftFlag()) {
                if ((activity as CustomerCOCP).isDraftFlag()) {
                    if (deliveryResponse?.reuseCustomerConsent != null &&
                        deliveryResponse?.reuseCustomerConsent?.isWaterMarkConstent != null
                    ) {

                        if (deliveryResponse?.reuseCustomerConsent?.reuseWatermarkTnc == null) {

                            checkWaterMarkConsent()
                        }

                    } else {
                        checkWaterMarkConsent()
                    }
                }
            } else {
                checkWaterMarkConsent()
            }

            // Each item's status becomes the validator's verdict for its type against the current
            // response and customer address.
            dkycDetailItems?.forEach { item ->
                item?.status = (
                    baseviewModel.validateSimDelivery(
                        deliveryResponse, item?.type,
                        customerBaseviewModel.getCustomerAddress()
                    )
                )
            }
            Log.e(
                "this",
                "Data successResponse::${Gson().toJson(deliveryResponse)}\nData dkycList::${
                    Gson().toJson(
                        dkycDetailItems
                    )
                }"
            )
            dkycCocpAdapter.setData(dkycDetailItems)
            // Closes every dialog that may be open; the presenter fields themselves are not
            // cleared here.
            createOrderPresenter?.closeDialog()
            imagePresenter?.dismissAll()
            kycPresenter?.dismissDialog()

            // The submit button is visible only while validateAddress passes for the new response;
            // otherwise it is removed from layout with GONE.
            if (baseviewModel.validateAddress(deliveryResponse, customerBaseviewModel.getCustomerAddress()))
                requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                    View.VISIBLE
            else requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                View.GONE

            dismissProgress()

        }
        // Same refresh as the observer above, but never triggers the watermark consent check.
        baseviewModel.simDeliveryResultLiveData
            .observe(this) { successResponse: SimDeliveryResponseBean ->

                if (successResponse.successResponse.interactionId != null)
                    interactionId = successResponse.successResponse.interactionId

                deliveryResponse = baseviewModel.convertSimDeliveryResponse(successResponse.successResponse)
                dkycDetailItems?.forEach { item ->
                    item?.status = (
                        baseviewModel.validateSimDelivery(
                            deliveryResponse, item?.type,
                            customerBaseviewModel.getCustomerAddress()
                        )
                    )
                }
                Log.e(
                    "this",
                    "Data successResponse::${Gson().toJson(deliveryResponse)}\nData dkycList::${
                        Gson().toJson(
                            dkycDetailItems
                        )
                    }"
                )
                dkycCocpAdapter.setData(dkycDetailItems)
                createOrderPresenter?.closeDialog()
                imagePresenter?.dismissAll()
                kycPresenter?.dismissDialog()

                if (baseviewModel.validateAddress(deliveryResponse, customerBaseviewModel.getCustomerAddress()))
                    requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                        View.VISIBLE
                else requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                    View.GONE

                dismissProgress()

            }


        // A new detail list starts with every status false until a response is validated against
        // it.
        baseviewModel.dkycDetailsLiveData.observe(this) { dkycList: List<DKYCDetailItem?>? ->
            dismissProgress()
            // Update the data source and the adapter with the new list
            dkycDetailItems = dkycList

            dkycDetailItems?.forEach { item ->
                item?.status = false
            }

            dkycCocpAdapter.setData(dkycDetailItems)

            // With customerFlow, statuses come from fetch-bulk data through a further observer
            // registered here; otherwise a draft fetch for the activity's CAF number is started.
            if (customerFlow) {
                customerBaseviewModel.getFetchBulkLiveData()
                    .observe(this, Observer { v: FetchBulkIdResponseBean ->
                        dismissProgress()
                        if (customerFlow) {
                            // successResponse!! throws if a fetch-bulk emission carries no success
                            // response.
                            deliveryResponse =
                                baseviewModel.convertFetchResponse(v.successResponse!!)

                            dkycDetailItems?.forEach { item ->
                                item?.status = (
                                    baseviewModel.validateSimDelivery(
                                        deliveryResponse,
                                        item?.type,
                                        customerBaseviewModel.getCustomerAddress()
                                    )
                                )
                            }

                            dkycCocpAdapter.setData(dkycDetailItems)

                            if (baseviewModel.validateAddress(
                                    deliveryResponse,
                                    customerBaseviewModel.getCustomerAddress()
                                )
                            )
                                requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                                    View.VISIBLE
                            else requireView().findViewById<AppCompatButton>(ViewIds.btn_submit_kyc).visibility =
                                View.GONE
                        }
                    })


            } else {
                showProgress()
                baseviewModel.getKycDraftData(
                    DraftCocpRequestModel(
                        (activity as CustomerCOCP).getCafNumber(),
                        true
                    )
                )
            }


        }
        // A 200 status opens the declaration screen; any other status shows the error response's
        // exception message.
        baseviewModel.submitBulkLiveData.observe(this) { submiBulkResponseBean: SubmitBulkResponseBean ->
            dismissProgress()
            if (submiBulkResponseBean.httpStatusCode == 200) {
                openDeclarationFragment("", false)

            } else {
                showToast("" + submiBulkResponseBean.errorResponse.exceptionMessage)
            }
        }
        // A successful email verification, started by the submit button, leads straight to the
        // declaration screen.
        baseviewModel.emailSuccessLiveData.observe(this) { submiBulkResponseBean: EmailSuccessResponse ->
            dismissProgress()
            openDeclarationFragment("", false)
        }

    }

    /**
     * Scans every proof entry of deliveryResponse until one has waterMark set, then opens the
     * terms-and-consent dialog with signatory and organisation names.
     */
    private fun checkWaterMarkConsent() {
        if (!waterMarkDetected) {
            if (deliveryResponse?.poiPoaDetails != null) {


                deliveryResponse?.poiPoaDetails?.let {
                    for ((key, poiPoaDetail) in it) {
                        if (poiPoaDetail.waterMark) {
                            waterMarkDetected = true
                        }
                    }

                }


            }
        }


        if (waterMarkDetected) {
            // Kotlin's toString on a null value yields "null", so a missing name or organisation
            // reaches the dialog as that text.
            tncDialog = TncDialog(
                activity!!, customerBaseviewModel.getSignatoryDetails()?.name.toString(), "",
                customerBaseviewModel.getCompanyDetails()?.organizationName.toString()
            )
            tncDialog!!.showDialog()
            tncDialog?.setListener(this@DKYCCocpFragment)
        }

    }

    /**
     * Builds the declaration screen's arguments from deliveryResponse, adding the first image of
     * the "USER" proof entry when one exists.
     */
    private fun openDeclarationFragment(s: String, checkStatus: Boolean) {

        val f: Fragment = DeclarationCocpFragment()
        val ags = Bundle()
        // The whole delivery response travels as Gson JSON under "data".
        ags.putString("data", Gson().toJson(deliveryResponse))

        // A "USER" entry with waterMark true and at least one image puts its first image under
        // "customerNONWaterMarkImageUrl".
        if (deliveryResponse?.poiPoaDetails != null && deliveryResponse?.poiPoaDetails!!["USER"] != null &&
            deliveryResponse?.poiPoaDetails!!["USER"]?.waterMark != null &&
            deliveryResponse?.poiPoaDetails!!["USER"]?.waterMark!! &&
            deliveryResponse?.poiPoaDetails!!["USER"]?.imageList != null &&
            deliveryResponse?.poiPoaDetails!!["USER"]?.imageList?.size!! > 0
        ) {
            ags.putString(
                "customerNONWaterMarkImageUrl",
                Gson().toJson(
                    deliveryResponse?.poiPoaDetails!!["USER"]?.imageList?.get(
                        0
                    )
                )
            )
        } else if (deliveryResponse?.poiPoaDetails?.get("USER") != null) {

            // A "USER" entry with waterMark false or null and at least one image puts its first
            // image under "customerWaterMarkImageUrl".
            if (deliveryResponse?.poiPoaDetails?.get("USER")?.waterMark != true) {

                if (deliveryResponse?.poiPoaDetails!!["USER"]?.imageList != null &&
                    deliveryResponse?.poiPoaDetails!!["USER"]?.imageList?.size!! > 0
                ) {
                    ags.putString(
                        "customerWaterMarkImageUrl",
                        Gson().toJson(
                            deliveryResponse?.poiPoaDetails!!["USER"]?.imageList?.get(
                                0
                            )
                        )
                    )
                }
            }

        }

        f.arguments = ags
        activity!!.addFragment(ViewIds.framelay, f, true)
    }

    /**
     * Starts a pincode lookup; its result arrives in the pincode observer, which fills the proof
     * dialog's address fields.
     */
    override fun onPincodeChanged(pincode: String) {
        showProgress()
        val pinCodeRequest = PinCodeRequest()
        pinCodeRequest.userPincode = pincode
        baseviewModel.sendPincodeMNPRequest(pinCodeRequest)
    }

    /**
     * Watermarks an image already chosen in the proof dialog, first storing the label, proof type,
     * order request and expected image count that the upload observers read later.
     */
    override fun uploadImage(
        cocpCreateOrderRequest: COCPCreateOrderRequest, imageDetails: ImageDetails,
        i: Int, proof_type: String, l: String, expectedImage: Int) {
        showProgress()
        // Uses lastLocation as set by the last pickMedia or onActivityResult, which may still be
        // null if neither has run.
        imageUtilV2.initData(
            lastLocation,
            retailerProfile().lapuNo,
            customerBaseviewModel.getSelectedCafNumber(),
            retailerProfile().posCode,
            retailerProfile().posName,
            customerBaseviewModel.getCafNumber(),
            false, false
        )
        imageLabel = l
        proofType = proof_type
        createOrderRequest = cocpCreateOrderRequest
        expectedImageCount = expectedImage
        // The output name is a random number, the image name, '_' and the count, so
        // onActivityResult can parse the index after the last '_', e.g. "48213Label_2" gives index
        // 2.
        val randNumber =
            Random.nextInt(1000000)

        // Request code 100 is what onActivityResult accepts, and the success callback routes the
        // result there with that same code.
        imageUtilV2.addWaterMarkFromBitmap(
            100,
            imageDetails?.imageUrl,
            randNumber.toString() + imageDetails?.imageName + '_' + imageDetails?.count,
            this
        )
    }

    /**
     * "Expiry Date" opens a picker that allows future dates; "DOB" adds the DOB restriction; both
     * branches call setRistrictionOfToday(true).
     */
    override fun setDate(status: String) {

        dateType = status
        if (status == "Expiry Date") {
            val datePickerFragment = DatePickerFragment2()
            datePickerFragment.setOnclickLister(this)
            datePickerFragment.setRistrictionOfToday(true)
            datePickerFragment.setFutureDates(true)
            datePickerFragment.show(activity!!.supportFragmentManager, "TimePicker")
        } else {
            val datePickerFragment = DatePickerFragment2()
            if (status == "DOB") datePickerFragment.setDobRestriction(true)
            datePickerFragment.setOnclickLister(this)
            datePickerFragment.setRistrictionOfToday(true)
            datePickerFragment.show(activity!!.supportFragmentManager, "TimePicker")
        }
    }

    /**
     * DatePicker months are zero-based, hence month + 1; formatDate's result is split at "T" and
     * the date part goes to both dialogs alongside the full value; the !! throws if formatDate
     * returns null.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = CommonUtils2.formatDate(dayOfMonth.toString() + "/" + (month + 1) + "/" + year)!!
        val dateParts = date.split("T")
        createOrderPresenter?.updateDateOfBirth(dateParts[0], date)
        imagePresenter?.onDateSelected(dateParts[0], date, dateType)
    }


    /**
     * Feeds the watermark result into onActivityResult with the same request code, passing the
     * cropped URI as the non-watermark copy so a second upload follows.
     */
    override fun onAddWaterMarkSuccess(
        requestCode: Int, imageUri: String?, imagePath: String?,
        croppedImageUri: String?, mBean: ImageDetailsBean?
    ) {

        val data = Intent()
        data.putExtra("path", imagePath);
        data.putExtra("pathwithoutwatermark", croppedImageUri)
        this.onActivityResult(requestCode, Activity.RESULT_OK, data);

    }

    override fun onAddWatermarkFail(requestCode: Int, imageUri: Uri?) {
    }

    /**
     * Prepares a camera capture: picks a location, seeds imageDetailsMap from the proof's stored
     * images, and uses their count as the new image's index.
     */
    override fun pickMedia(mapIndex: Int, proof_type: String, label: String) {
        imageLabel = label
        proofType = proof_type

        // Prefers the activity's latest fix and falls back to the location service's last known
        // location.
        lastLocation = if ((activity as CustomerCOCP).getLocation() != null) {
            (activity as CustomerCOCP).getLocation()
        } else {
            locationService.getLastKnownLocation()
        }
        if (deliveryResponse?.poiPoaDetails != null && deliveryResponse?.poiPoaDetails?.get(
                proof_type
            ) != null && deliveryResponse?.poiPoaDetails?.get(proof_type)?.imageList != null && deliveryResponse?.poiPoaDetails?.get(
                proof_type
            )?.imageList!!.size > 0
        ) {

            // Copies stored images into the map by list position, so the map's size equals the
            // stored count.
            for (index in 0 until (deliveryResponse?.poiPoaDetails?.get(proof_type)?.imageList?.size
                ?: 0)) {

                imageDetailsMap[index] =
                    deliveryResponse?.poiPoaDetails?.get(proof_type)?.imageList!!.get(
                        index
                    )
            }
        }
        imageCount = imageDetailsMap.size


        var randNumber =
            Random.nextInt(1000000)

        imageUtilV2.initData(
            lastLocation,
            retailerProfile().lapuNo,
            customerBaseviewModel.getSelectedCafNumber(),
            retailerProfile().posCode,
            retailerProfile().posName,
            customerBaseviewModel.getCafNumber(),
            false, false
        )

        // Opens the camera only while 0 to 6 images already exist, so at most seven are captured;
        // otherwise it shows the limit message.
        if (imageCount!! <= 6) {
            // The file name ends in "_" plus the new index, which onActivityResult parses back for
            // watermark proofs.
            imageUtilV2.openCameraV2(mapIndex, randNumber.toString() + label + "_" + imageCount, proof_type, null, this)
        } else {
            showToast(activity!!.resources.getString(StringIds.limit))
        }

    }


    /**
     * Handles request code 100 only, coming from the two image callbacks or the system; it
     * refreshes lastLocation first, then uploads the image and, when present, its non-watermark
     * copy.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        lastLocation = if ((activity as CustomerCOCP).getLocation() != null) {
            (activity as CustomerCOCP).getLocation()
        } else {
            locationService.getLastKnownLocation()
        }
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // data!! throws for a null intent; both internal routes always build one with "path"
            // set.
            imagePath = data!!.getStringExtra("path")
            val decodedFile = File(data.getStringExtra("path")!!)


            if (deliveryResponse?.poiPoaDetails?.get(proofType)?.waterMark != null && deliveryResponse?.poiPoaDetails?.get(
                    proofType
                )?.waterMark == true
            ) {

                // The image index is the part of the file name after '_'
                val fileName = imagePath?.substring(imagePath!!.lastIndexOf('/') + 1)!!
                // Takes the text after the last '/' of the path, then the text between the last
                // '_' and the ".jpg" extension of that name ("<n><label>_<index>.jpg"), as the
                // image index. parseInt throws NumberFormatException unless that is all digits.
                imageCount = Integer.parseInt(
                    fileName.substring(
                        fileName.lastIndexOf('_') + 1
                    ).substringBefore('.')
                )
                Log.e("this","count::$imageCount\tpath::$imagePath")
            }
            // This upload's result arrives in the upload-photo observer; the trailing false marks
            // it as the watermarked copy.
            showProgress()
            baseviewModel.uploadImagesSyn(
                ImageRequestFactory.create(
                    imageLabel.toString(),
                    decodedFile, "" + imageCount, customerBaseviewModel.getSelectedCafNumber(),
                    lastLocation, false
                ), true
            )

            // Only onAddWaterMarkSuccess supplies "pathwithoutwatermark", so images from onSuccess
            // skip this second upload.
            if (!CommonUtils2.isEmpty(data.getStringExtra("pathwithoutwatermark"))) {
                val decodedFileWithoutWatermark =
                    File(data.getStringExtra("pathwithoutwatermark")!!)
                showProgress()
                // The non-watermark copy is sent under the CAF number with "_NONWATERMARK"
                // appended, the same index, and the flag set to true.
                baseviewModel.uploadImagesSyn(
                    ImageRequestFactory.create(
                        imageLabel.toString(),
                        decodedFileWithoutWatermark, "" + imageCount,
                        customerBaseviewModel.getSelectedCafNumber() + "_" + "NONWATERMARK",
                        lastLocation, true
                    ), true
                )
            }


        }
    }


    /**
     * Nulling all three presenters lets the next item tap build a fresh dialog.
     */
    override fun dismiss() {
        imagePresenter = null
        createOrderPresenter = null
        kycPresenter = null
    }

    /**
     * An address replaces the customer address only when its addressType is non-empty;
     * addressType!! throws if it is null. The order is then saved with the current
     * deliveryResponse.
     */
    override fun onOrderSubmitted(
        cocpCreateOrderRequest: COCPCreateOrderRequest,
        addressBean: AddressBean
    ) {
        showProgress()
        if (addressBean.addressType!!.length > 0) customerBaseviewModel.setCustomerAddress(addressBean)
        baseviewModel.saveBulkData(cocpCreateOrderRequest, deliveryResponse)
    }

    /**
     * Offers only "Clear all": the second button is hidden and the dialog cannot be cancelled, so
     * the user must reset the proof.
     */
    override fun onPreviewFailed() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(LayoutIds.cutsom_layout)
        val yesBtn = dialog.findViewById<TextView>(ViewIds.yesBtn)
        val noBtn = dialog.findViewById<TextView>(ViewIds.noBtn)
        val txt = dialog.findViewById<TextView>(ViewIds.message)


        txt.text = "Image is not uploaded successfully, please clear all images and reupload. "
        yesBtn.text = "Clear all"


        noBtn.visibility = View.GONE


        yesBtn.setOnClickListener {
            imagePresenter?.resetProof()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Clearing a proof drops its watermark flag and images, recomputes every item status, and
     * empties both the local map and the dialog's image view.
     */
    override fun onProofCleared(claim: String, label: String) {
        imagePresenter?.setImageCount(0)
        deliveryResponse?.poiPoaDetails?.get(claim)?.waterMark = false
        deliveryResponse?.poiPoaDetails?.get(claim)?.imageList = ArrayList()
        dkycDetailItems?.forEach { item ->
            item?.status = (
                baseviewModel.validateSimDelivery(
                    deliveryResponse, item?.type,
                    customerBaseviewModel.getCustomerAddress()
                )
            )
        }


        imageDetailsMap.clear()
        imagePresenter?.setImages(imageDetailsMap)
        dkycCocpAdapter.setData(dkycDetailItems)
    }

    /**
     * The confirmation dialog cannot be cancelled; the positive button closes the whole activity,
     * the other only the dialog.
     */
    override fun onBackPressed() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(LayoutIds.cutsom_layout)
        val yesBtn =
            dialog.findViewById<TextView>(ViewIds.yesBtn)
        val noBtn = dialog.findViewById<TextView>(ViewIds.noBtn)

        yesBtn.setOnClickListener {
            dialog.dismiss()
            activity!!.finish()
        }


        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Takes both view models from the activity's scope, so the activity and its other fragments
     * share the same instances and data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseviewModel = ViewModelProvider(
            activity as CustomerCOCP, viewModelFactory
        ).get(PoiCocpViewModel::class.java)
        customerBaseviewModel = ViewModelProvider(
            activity!!, viewModelFactory
        ).get(CustomerInfoCocpViewModel::class.java)

        // Outside draft mode, saved proof data is cleared so a new flow starts empty.
        if (!(activity as CustomerCOCP).isDraftFlag()) baseviewModel.clearSavePoiData()
        customerFlow = (activity as CustomerCOCP).isFetchBulkFlag()


        baseviewModel.globalState?.observe(
            this@DKYCCocpFragment
        ) { globalState: GlobalState ->
            onGlobalStateChanged(globalState)
        }
        // Observers are registered here, before the view exists, so their callbacks may run before
        // afterViewCreated has set up the adapter and submit button.
        observeViewModel()
    }

    /**
     * message!! throws if a global state arrives without a message.
     */
    private fun onGlobalStateChanged(globalState: GlobalState) {
        dismissProgress()
        showToast(globalState.message!!)
    }

    /**
     * Opens the tapped image path in a document viewer dialog.
     */
    override fun onItemSelected(imagepath: String) {
        val document = DocumentViewerDialog(imagepath, "", 0, "", true, 0)
        document.show(activity?.supportFragmentManager!!, "Document View")
    }

    /**
     * Routes a plain camera result into onActivityResult with only "path" set, so no non-watermark
     * copy is uploaded.
     */
    override fun onSuccess(
        requestCode: Int,
        imageUri: String?,
        imagePath: String?
    ) {
        val data = Intent()
        data.putExtra("path", imagePath)
        this.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    override fun onFail(requestCode: Int, imageUri: Uri?) {
    }

    /**
     * Closes the consent dialog and stores the answer; dialogs already built keep the previous
     * reuseCustomerConsent, only ones built afterwards receive this new request.
     */
    override fun onConsentSubmitted(
        consent: Boolean,
        tnc: String
    ) {
        tncDialog?.closeDialog()
        reuseCustomerConsent =
            ReuseCustomerConsentRequest(tnc, null, null, consent)
    }

    /**
     * Dropping the reference lets checkWaterMarkConsent build a new dialog next time.
     */
    override fun onTncDialogDismissed() {
        tncDialog = null
    }
}
