/*
 * Runs the document step of an account-creation journey. It loads a list of KYC document
 * categories from an activity-scoped view model and shows them in a RecyclerView through
 * KycDocAdapter. The user fills in proof fields, picks dates and captures images for each
 * category, then submits the whole list. Row actions come in through the adapter callback; camera
 * results return via onSuccess into onActivityResult and then uploadImage, and view model results
 * come back through the observers set in observeViewModel. kycDetails holds the row acted on last
 * and is shared by the camera, date and upload paths, while uploadedCategories and docCount drive
 * the "n/m documents uploaded" counter.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ImageKYCDetails
import com.zalmevex.cocp.data.model.KYCDocumentListResponse
import com.zalmevex.cocp.data.model.PoiPoaDetailKYC
import com.zalmevex.cocp.data.model.SuccessResponseKYC
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random
import unnamed.R.id as Id
import unnamed.R.layout as Layout

/**
 * Receives camera results through IImageCallBackV2, clicks on the submit button through
 * OnClickListener, and picked dates through OnDateSetListener.
 */
class BillingFragment : BaseFragment3(), IImageCallBackV2, View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Set from the submit response in onAccountCreated, but only for the "BA" journey; otherwise
     * it stays "".
     */
    private var baNumber: String? = ""
    private var caNumber: String? = ""
    private var message: String? = ""
    /**
     * Replaced by each document-list response and handed to the adapter with setData, so the
     * counter and the rows read the same items.
     */
    private var imageDetails: List<PoiPoaDetailKYC>? = ArrayList<PoiPoaDetailKYC>()
    /**
     * Returned as it stands by getGlobalStateLiveDatum; nothing in this class adds to it.
     */
    private var globalStateList = ArrayList<ObservableLiveData<GlobalState>>()
    private lateinit var baseviewModel: KYCDocumentCOCPViewModel
    lateinit var imageUtilV2: ImageUtilsV2
    /**
     * lateinit, so onActivityResult or onDateSet reading it before any row action or submit has
     * assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var kycDetails: PoiPoaDetailKYC
    /**
     * Chooses which date onDateSet writes: "issue_date" or "expiry_date"; any other value leaves
     * the item unchanged.
     */
    private var fieldType: String? = ""
    /**
     * Keyed and valued by category, so its size counts distinct categories that have images, and a
     * repeated category is counted once.
     */
    private var uploadedCategories = HashMap<String?, String?>()
    /**
     * Denominator of the counter; it is 0 until the first list arrives.
     */
    private var docCount = 0
    private lateinit var adapterViewKycDoc: KycDocAdapter
    /**
     * Read from arguments; only the exact value "BA" picks the business texts and number, and a
     * null value takes the other branch because String?.equals is false for null.
     */
    private var journeyType: String? = null
    private var interactionId: String? = null
    private var location: Location? = null
    /**
     * Built in afterViewCreated, so camera and result paths must not run before the view exists.
     */
    internal lateinit var locationService: LocationService

    /**
     * Called from onCreate so the observers exist before afterViewCreated starts a fetch; each
     * handler dismisses the progress shown before the matching request.
     */
    private fun observeViewModel() {

        baseviewModel.globalState?.observe(this) {
            onGlobalStateChanged(it)
        }

        baseviewModel.getSuccessLiveData().observe(this) {
            onKycDocumentsLoaded(it)
        }

        baseviewModel.observeUpload().observe(this) {
            // A null upload emission is skipped entirely.
            onUploadResponse(it ?: return@observe)
        }

        baseviewModel.observeError().observe(this) {
            showPrimaryMessage(it.orEmpty())
        }

        baseviewModel.messageData.observe(this) {
            showErrorMessage(it.orEmpty())
        }
        // Carries the submit result with the account numbers, so it leads to the success dialog.
        baseviewModel.getDocumentListLiveData().observe(this) { response ->
            onAccountCreated(response)
        }

    }

    private fun showPrimaryMessage(message: String) {
        dismissProgress()
        showToast(message)
    }

    private fun showErrorMessage(message: String) {
        dismissProgress()
        showToast(message)
    }

    /**
     * caNumber is always taken from the response. For a "BA" journey with baNumber "B1" the
     * message ends "Business Number is generated : B1"; any other journey reports caNumber.
     */
    private fun onAccountCreated(response: KYCDocumentListResponse?) {
        dismissProgress()
        caNumber = response?.caNumber
        if (journeyType.equals("BA")) {
            baNumber = response?.baNumber
            message = "Your Customer Business Number is generated : $baNumber"
        } else {
            message = "Your Customer Account Number is generated : $caNumber"
        }
        // The trailing lambda opens AccountCreatedFragment with both numbers and the journey type
        // as arguments.
        showFragmentDialogSimple(
            "Congratulations",
            message,
            false,
            "Done"
        ) {
                val fragment = AccountCreatedFragment()
                val bundle = Bundle()
                bundle.putString("caID", caNumber)
                bundle.putString("journey_type",journeyType)
                bundle.putString("baNumber",baNumber)
                fragment.setArguments(bundle);
                // Does nothing if the fragment is already detached, because activity is then null.
                activity?.let {
                    it.addFragment(
                        Id.framelay,
                        fragment, false
                    )
                }
        }
    }

    private fun onGlobalStateChanged(globalState: GlobalState) {
        dismissProgress()
        globalState.message?.let {
            showToast(it)
        }
    }

    /**
     * The submit button becomes visible only once a list has arrived. The !! throws if the
     * response or its imageDetails is null.
     */
    private fun onKycDocumentsLoaded(response: SuccessResponseKYC?) {
        dismissProgress()
        requireView().findViewById<AppCompatButton>(Id.btn_submit_kyc).visibility = View.VISIBLE
        imageDetails = response?.imageDetails

        docCount = imageDetails!!.size
        // Entries are only ever added here, so categories from an earlier load stay counted. With
        // 3 items, 2 of which have images, the counter reads "2/3 documents uploaded".
        imageDetails?.forEach { poiPoaDetailKYC ->
            if(poiPoaDetailKYC.imagesList != null){
                uploadedCategories.put(poiPoaDetailKYC.category,poiPoaDetailKYC.category)
            }
        }
        requireView().findViewById<TextView>(Id.txt_dis_ex).text = Html.fromHtml(
            "Upload clear images of .JPG, .PNG format only. Max file size 4MB." + "<font color='red'> ${uploadedCategories.size}/${docCount} documents uploaded</font>"
        )
        adapterViewKycDoc.setData(imageDetails)
    }

    /**
     * Recounts from imageDetails; the counter changes only if an item's imagesList has become
     * non-null by now, since this method adds no images itself.
     */
    private fun onUploadResponse(response: UploadPhotoCocpModel) {
        dismissProgress()
        showToast(response.status.message)
        imageDetails?.forEach { poiPoaDetailKYC ->
            if(poiPoaDetailKYC.imagesList != null){
                uploadedCategories.put(poiPoaDetailKYC.category,poiPoaDetailKYC.category)
            }
        }
        requireView().findViewById<TextView>(Id.txt_dis_ex).text =
            Html.fromHtml(
                "Upload clear images of .JPG, .PNG format only. Max file size 4MB." + "<font color='red'> ${uploadedCategories.size}/${docCount} documents uploaded</font>"
            )
        adapterViewKycDoc.setData(imageDetails)
    }

    override fun getFragLayoutId(): Int {
        return Layout.fragment_k_y_c_document_c_o_c_p;
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * count becomes the number of images stored under the item's own category key, or 0 when there
     * are none.
     */
    private fun openCameraForKyc(poiPoaDetailKYC: PoiPoaDetailKYC) {
        if (poiPoaDetailKYC.imagesList?.get(poiPoaDetailKYC.category) != null)
            poiPoaDetailKYC.count = poiPoaDetailKYC.imagesList?.get(poiPoaDetailKYC.category)?.size!!
        else poiPoaDetailKYC.count = 0
        // Prefers the activity's location and falls back to the location service's last known fix.
        // The cast throws ClassCastException if another activity hosts this fragment.
        if ((activity as CustomerCOCP).getLocation() != null)
            location = (activity as CustomerCOCP).getLocation()
        else location = locationService.getLastKnownLocation()
        // Random prefix from 0 to 999999. For category "Address Proof", count 2 and random 4821,
        // the file name is "4821ADDRESS_PROOF_2" and the second label is "ADDRESS_PROOF_2".
        val randomNum = Random.nextInt(1000000)
        imageUtilV2.initData(
            location,
            retailerProfile().getLapuNo(),
            interactionId,
            retailerProfile().getPosCode(),
            retailerProfile().getPosName(),
            interactionId,
            false,
            false
        )
        // Counts 0 through 6 pass, so a category takes up to seven captures before the limit toast
        // appears. Request code 100 matches the check in onActivityResult.
        if (poiPoaDetailKYC.count!! <= 6) {
            imageUtilV2.openCamera(
                100, randomNum.toString() + poiPoaDetailKYC.category?.uppercase()
                    ?.replace(" ", "_") + "_" + poiPoaDetailKYC.count, poiPoaDetailKYC.category?.uppercase()
                    ?.replace(" ", "_") + "_" + poiPoaDetailKYC.count, this
            )
        } else {
            showToast(activity!!.resources.getString(StringResourceIds.limit))
        }
    }

    /**
     * Checks items in list order and returns false at the first failing field, so only one problem
     * is reported per submit. It returns true only if every item passed; an empty list returns
     * false, and a null imageDetails throws at the !!.
     */
    private fun validate(): Boolean {

        val size = imageDetails?.size!!
        var isValid = false
        for (i in 0 until size) {
            val recyclerViewItem =
                requireView().findViewById<RecyclerView>(Id.doc_recycler_view)
                    .findViewHolderForAdapterPosition(i)?.itemView
            if (recyclerViewItem == null) {
                // A row that is not bound has no fields on screen; only its images are checked.
                if (!isImageSelected(imageDetails!![i].imagesList, imageDetails!![i].category.toString())) {
                    return isValid
                }
                isValid = true
                continue
            }
            // Field checks run in a fixed order: proof type, proof number, place of issue, issue
            // date, then images. Each check gets the row's view and the item's category.
            if (!Validation.validator.validateWithType(
                    Validation.FIELD.PROOF_TYPE,
                    recyclerViewItem.findViewById(Id.poiType_kyc),
                    imageDetails!![i].category.toString()
                )
            ) {
                return isValid
            } else if (!Validation.validator.validateWithType(
                    Validation.FIELD.PROOF_NUMBER,
                    recyclerViewItem.findViewById(Id.txtInpLay_poi_number_kyc),
                    imageDetails!![i].category.toString()
                )
            ) {
                return isValid
            } else if (!Validation.validator.validateWithType(
                    Validation.FIELD.ISSUE_PLACE,
                    recyclerViewItem.findViewById(Id.txtInpLay_place_of_issue_kyc),
                    imageDetails!![i].category.toString()
                )
            ) {
                return isValid
            } else if (!Validation.validator.validateWithType(
                    Validation.FIELD.ISSUE_DATE,
                    recyclerViewItem.findViewById(Id.txtInpLay_issue_date_kyc),
                    imageDetails!![i].category.toString()
                )
            ) {
                return isValid
            } else if (!isImageSelected(
                    imageDetails!![i].imagesList,
                    imageDetails!![i].category.toString()
                )
            ) {
                return isValid
            }
            isValid = true
        }

        return isValid

    }

    /**
     * A map that is present and has at least one key counts as selected, even if its lists are
     * empty. Otherwise it shows "Please upload <type> Images" and returns false.
     */
    fun isImageSelected(imagesList: HashMap<String, List<ImageKYCDetails>>?, type: String): Boolean {
        if (imagesList != null && imagesList.size != 0) {
            return true
        }
        showToast("Please upload " + type + " Images")
        return false
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests a fresh fix with a 30 s timeout and a minimum accuracy of 100. The results are
        // stored on the activity through onLocationChanged, where the camera and upload paths look
        // first.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L)
            .setMinAccuracy(100)
            .build()
        locationService.getLocationResultLiveData().observe(this) {
            onLocationChanged(it)
        }
        locationService.fetchCurrentLocation()
        // Camera helper working in the app's private files directory; the !! throws if the
        // fragment has no context.
        imageUtilV2 = ImageUtilsV2(context!!.filesDir, activity)
        if (journeyType.equals("BA")) {
            requireView().findViewById<View>(Id.lay_badoc).visibility = View.VISIBLE
            requireView().findViewById<TextView>(Id.txt_new_user_header).text =
                "Create Business Account"
        } else {
            requireView().findViewById<View>(Id.lay_badoc).visibility = View.GONE
            requireView().findViewById<TextView>(Id.txt_new_user_header).text =
                "Create Company Account"
        }

        // Shows 0 uploaded before any list has loaded; docCount is still 0 on a first view, giving
        // "0/0".
        requireView().findViewById<TextView>(Id.txt_dis_ex).text =
            Html.fromHtml(
                "Upload clear images of .JPG, .PNG format only. Max file size 4MB." + "<font color='red'> 0/${docCount} documents uploaded</font>"
            )

        requireView().findViewById<RecyclerView>(Id.doc_recycler_view).layoutManager =
            LinearLayoutManager(context)
        // The callback gets the row position, its item and an action string; only "images",
        // "issue_date", "expiry_date" and "clear" do more than copy the fields.
        adapterViewKycDoc = KycDocAdapter(activity,imageDetails
        ) { position, item, action ->
            // The adapter hands the row item as nullable; a bound row always has one.
            val poiPoaDetailKYC = item!!

            // Copy the row's current input into the item before acting on it
            val recyclerViewItem =
                requireView().findViewById<RecyclerView>(Id.doc_recycler_view)
                    .findViewHolderForAdapterPosition(position)!!.itemView
            // The !! on findViewHolderForAdapterPosition throws if the row has scrolled out of
            // binding. If a layout has no editText, `?.text.toString()` stores the literal text
            // "null".
            poiPoaDetailKYC.issueAuthority = recyclerViewItem.findViewById<TextInputLayout>(
                Id.txtInpLay_issue_authority_kyc
            ).editText?.text.toString()
            poiPoaDetailKYC.issuingDate =
                recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_issue_date_kyc).editText?.text.toString()
            poiPoaDetailKYC.expiryDate =
                recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_expiry_Date_kyc).editText?.text.toString()
            poiPoaDetailKYC.placeOfIssue =
                recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_place_of_issue_kyc).editText?.text.toString()
            poiPoaDetailKYC.proofName =
                recyclerViewItem.findViewById<AutoCompleteTextView>(Id.poiTypeVal).text.toString()
            poiPoaDetailKYC.proofNumber =
                recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_poi_number_kyc).editText?.text.toString()

            // Set before the action so the camera result and the date callback both write to this
            // row.
            kycDetails = poiPoaDetailKYC
            if (action == "images") {
                // A capture needs a chosen proof type, meaning anything but "Select", and a
                // non-empty proof number.
                if (!poiPoaDetailKYC.proofName.equals("Select") && !poiPoaDetailKYC.proofNumber.equals("")
                ) {
                    openCameraForKyc(poiPoaDetailKYC)
                } else {
                    showToast("Please select ${poiPoaDetailKYC.category} Type and Number before capturing image")

                }
            } else if (action == "issue_date") {
                // Records the field so onDateSet knows where the picked date goes; the picker
                // reports back through setOnclickLister(this).
                fieldType = action
                val fragment = DatePickerFragment2()
                fragment.setOnclickLister(this)
                fragment.setRistrictionOfToday(true)
                fragment.show(activity!!.supportFragmentManager, "TimePicker")
            } else if (action == "expiry_date") {
                fieldType = action
                val fragment = DatePickerFragment2()
                fragment.setOnclickLister(this)
                fragment.setRistrictionOfToday(true)
                fragment.setFutureDates(true)
                fragment.show(activity!!.supportFragmentManager, "TimePicker")
            } else if (action == "clear") {
                // Drops the row's images and its category from the count, so "2/3" becomes "1/3",
                // then redraws the rows.
                kycDetails.imagesList?.clear()
                kycDetails.imagesList = null
                uploadedCategories.remove(poiPoaDetailKYC.category)
                requireView().findViewById<TextView>(Id.txt_dis_ex).text =
                    Html.fromHtml(
                        "Upload clear images of .JPG, .PNG format only. Max file size 4MB." + "<font color='red'> ${uploadedCategories.size}/${docCount} documents uploaded</font>"
                    )
                adapterViewKycDoc.setData(imageDetails)
            }
        }
        requireView().findViewById<RecyclerView>(Id.doc_recycler_view).adapter = adapterViewKycDoc

        requireView().findViewById<AppCompatButton>(Id.btn_submit_kyc)
            .setOnClickListener(this)

        // Draft and repushed journeys load the saved documents instead of a fresh list
        if ((activity as CustomerCOCP).isDraftFlag() || (activity as CustomerCOCP).Repush) {
            this.showProgress()
            baseviewModel.fetchDocumentDraftRequest(KYCDocumentCOCPRequest(interactionId, journeyType))
        } else {
            showProgress()
            baseviewModel.fetchDocumentList(interactionId, journeyType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Location is resolved again here, so the upload carries the newest fix rather than the
        // one used when the camera opened.
        if ((activity as CustomerCOCP).getLocation() != null)
            location = (activity as CustomerCOCP).getLocation()
        else location = locationService.getLastKnownLocation()
        // Only request code 100 with RESULT_OK uploads; the path extra must be present, otherwise
        // the !! or File throws.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            this.showProgress()
            // The category is uppercased with spaces turned into underscores: "Address Proof" with
            // count 0 gives "ADDRESS_PROOF" and "0". count is the value set in openCameraForKyc.
            val uploadData: CocpImageRequestBean = ImageRequestFactory.UploadRequestBuilder.buildImageRequest(
                kycDetails.category?.uppercase()?.replace(" ", "_").toString(),
                File(data!!.getStringExtra("path")), kycDetails.count.toString(), interactionId, location
            )
            // The result comes back through observeUpload to onUploadResponse.
            baseviewModel.uploadImage(
                uploadData,
                true,
                kycDetails,
                data.getStringExtra("path")
            )
        }
    }

    /**
     * Copies the on-screen fields of each bound row into its item before validating. issuingDate
     * is not read here and keeps the value set by the row callback or onDateSet. After the loop
     * kycDetails points at the last item.
     */
    override fun onClick(view: View?) {

        if (view?.getId() == Id.btn_submit_kyc) {
            val size = adapterViewKycDoc.list?.size!!
            for (i in 0 until size) {
                kycDetails = adapterViewKycDoc.list!![i]
                // A row that is not bound has no view to read, so its item is left as it is.
                val recyclerViewItem =
                    requireView().findViewById<RecyclerView>(Id.doc_recycler_view)
                        .findViewHolderForAdapterPosition(i)?.itemView ?: continue
                kycDetails.issueAuthority = recyclerViewItem.findViewById<TextInputLayout>(
                    Id.txtInpLay_issue_authority_kyc
                ).editText?.text.toString()
                kycDetails.expiryDate = recyclerViewItem.findViewById<TextInputLayout>(
                    Id.txtInpLay_expiry_Date_kyc
                ).editText?.text.toString()
                kycDetails.placeOfIssue =
                    recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_place_of_issue_kyc).editText?.text.toString()
                kycDetails.proofName =
                    recyclerViewItem.findViewById<AutoCompleteTextView>(Id.poiTypeVal).text.toString()
                kycDetails.proofNumber =
                    recyclerViewItem.findViewById<TextInputLayout>(Id.txtInpLay_poi_number_kyc).editText?.text.toString()
            }
            Log.e("this", " KYC DETAILS FROM ADAPTER :::" + Gson().toJson(adapterViewKycDoc.list))
            // Submits only after validate passes; the result returns through
            // getDocumentListLiveData to onAccountCreated.
            if (validate()) {
                this.showProgress()
                baseviewModel.submitDocumentList(
                    interactionId,
                    "pan",
                    adapterViewKycDoc.list,
                    journeyType,
                    (activity as CustomerCOCP).orderKonnect_id,
                    (activity as CustomerCOCP).getLeadIdExtra()
                )
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity share this instance; the !!
        // throws if the fragment is not attached.
        baseviewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(
                KYCDocumentCOCPViewModel::class.java
            )
        }!!

        interactionId = arguments?.getString("interactionId")
        journeyType = arguments?.getString("journey_type")


        observeViewModel()

    }

    override fun onDateSet(picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based, so month index 0, day 5 and year Y become "1/5/Y" before
        // normalizeMmDdYyyy.
        val dob: String = GstValidator.normalizeMmDdYyyy("" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year)

        if (fieldType.equals("issue_date")) {
            kycDetails.issuingDate = dob
        } else if (fieldType.equals("expiry_date")) {
            kycDetails.expiryDate = dob
        }

        // Redraws the rows so the picked date appears in its field.
        adapterViewKycDoc.setData(imageDetails)
    }

    override fun onSuccess(requestCode: Int, type: String?, data: String?) {
        // Hand the captured image path to the regular camera result handling
        val intent = Intent()
        // onActivityResult reads the image path from this extra.
        intent.putExtra("path",data)
        onActivityResult(requestCode,Activity.RESULT_OK,intent)
    }

    override fun onFail(requestCode: Int, error: Uri?) {

    }

    /**
     * Stores the fix on the activity, where openCameraForKyc and onActivityResult look before
     * asking the location service.
     */
    private fun onLocationChanged(result: LocationService.LocationResult) {
        (activity as CustomerCOCP).setLocation(result.location)
    }
}
