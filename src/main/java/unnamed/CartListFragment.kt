/*
 * Shows the numbers in a bulk cart, lets the user capture or upload an image for each one, and
 * then sends the cart by email. Activity-scoped view models supply the cart, customer type and
 * request data, and the observers set up in onCreate react to email, image-upload and location
 * results. Tapping a document saves the row's type, position and tag and opens the camera. The
 * watermark callback then passes the files to onActivityResult for upload, and the returned image
 * path is written back into that adapter row and the upload dialog. The next button checks the
 * images required for the customer type before it shows the email dialog.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IAddWatermarkCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.MsisdnDetails
import com.zalmevex.cocp.data.model.request.SendEmailRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import java.io.File
import kotlin.random.Random

/**
 * Acts as the listener for the email dialog, the adapter's document and upload clicks, the
 * watermark callback and the upload dialog, so all of those flows come back into this one class.
 */
class CartListFragment : BaseFragment3(), EmailSendDialog.OnSendListener,
    MsisdnAdapter.OnItemClickListener2, IAddWatermarkCallBackV2,GstImageUploadDialog.UploadListener {
    /**
     * Scoped to the activity, so the cart, customer type, signatory and CAF number are shared with
     * the other fragments of the same activity.
     */
    private lateinit var baseviewModel: CustomerInfoCocpViewModel
    /**
     * Built inside the bulk-data observer, so it stays null until bulk data has arrived at least
     * once.
     */
    private var cartPresenter: EmailSendDialog? = null
    /**
     * Replaced with a new adapter on every bulk-data emission.
     */
    private var msisdnAdapter: MsisdnAdapter? = null
    private var ticketId: String? = null
    /**
     * Set when a document is tapped and reused by both uploads in onActivityResult.
     */
    private var location: Location? = null
    /**
     * Together with imagePosition and imageTag, this holds only the most recent tap, so a second
     * tap before the first result arrives changes where that result is shown.
     */
    private var imageType: String? = ""
    private var imagePosition: Int = 0
    private var imageTag: String? = ""
    lateinit var imageUtilV2: ImageUtilsV2
    private lateinit var poiCocpViewModel: PoiCocpViewModel
    /**
     * Created on the first upload request and then reused; image upload results are also added to
     * it.
     */
    private var nesaDialog: GstImageUploadDialog? = null
    /**
     * Its finalRequest map is the source of the rows built locally in afterViewCreated.
     */
    private lateinit var reserveNumberViewCOCPModel: ReserveNumberCocpViewModel
    internal lateinit var locationService: LocationService
    private var selectedLocation: Location? = null

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_cart_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed as the owner so that the same view model instances are shared
        // across fragments; the !! throws if the fragment is not attached.
        reserveNumberViewCOCPModel =
            activity?.let {
                ViewModelProviders.of(it, viewModelFactory).get(
                    ReserveNumberCocpViewModel::class.java
                )
            }!!
        baseviewModel =
            activity?.let {
                ViewModelProviders.of(it, viewModelFactory).get(
                    CustomerInfoCocpViewModel::class.java
                )
            }!!
        // Fires after an email has been sent: it removes every registered fragment, empties the
        // back stack and then shows DKYCCocpFragment in framelay.
        baseviewModel.getSendEmailLiveData().observe(this) {
            dismissProgress()
            clearFragmentStack()
            activity!!.addFragment(R.id.framelay, DKYCCocpFragment(), true)
        }

        // The safe call means no observer is registered when globalState is null; any message that
        // arrives is shown as a toast.
        baseviewModel.globalState?.observe(this) { state ->
            dismissProgress()
            state.message?.let { showToast(it) }
        }
        // Casts the activity to CustomerCOCP, so the fragment can only be hosted by that activity.
        poiCocpViewModel =
            ViewModelProviders.of(activity as CustomerCOCP, viewModelFactory)
                .get(PoiCocpViewModel::class.java)

        imageUtilV2 = ImageUtilsV2(requireContext().filesDir, activity)
        // imagePosition and imageTag come from the last onDocumentClick, so the returned path
        // lands in the row that was tapped and, if the upload dialog exists, in that dialog as
        // well.
        poiCocpViewModel.getImageLiveData().observe(this) {
            dismissProgress()
            msisdnAdapter?.updateImage(imagePosition, it.path, imageTag)
            nesaDialog?.addImage(it.path)
        }
        // Only shows the status message returned for a watermarked upload.
        poiCocpViewModel.getUploadPhotoWaterMarkLiveData().observe(this) {
            dismissProgress()
            showToast(it.status.message)
        }

        // Logging is on, the last-known location time uses the default, a fix may take up to 30
        // seconds and the minimum accuracy is set to 100.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000)
            .setMinAccuracy(100)
            .build()


        // A location already stored on the activity takes precedence. Only when none is stored is
        // the fresh fix saved to the activity, so the first fix becomes the shared location for
        // later screens.
        locationService.getLocationResultLiveData().observe(this) { result->
            if((activity as CustomerCOCP).getStoredLocation()!=null){
                selectedLocation =(activity as CustomerCOCP).getStoredLocation()
            }else{
                (activity as CustomerCOCP).setLocation(result.location)
                selectedLocation =(result.location)
            }
                Log.e("this", "Latitude::"+result.location?.latitude+", Longitude::"+result.location?.longitude+":::"+ result.message)

        }

        // Started at creation so that a location is usually ready by the time a document is
        // tapped; onDocumentClick falls back to the last known location otherwise.
        locationService.fetchCurrentLocation()


    }

    /**
     * The result depends only on the activity's isRepush().
     */
    fun isCocpAllowed(): Boolean {
        var isRepush = (activity as CustomerCOCP).isRepush()
        var isRepushTriggeredByCocp = (activity as CustomerCOCP).isRepush()
        // A true result makes afterViewCreated show the server's list and set the selected CAF
        // number from the activity's interaction id.
        return isRepushTriggeredByCocp
    }


    /**
     * Prepares a camera capture for one row and opens the camera; the result comes back through
     * onAddWaterMarkSuccess.
     */
    override fun onDocumentClick(
        requestCode: Int,
        image: String,
        imageType: String?,
        imagePosition: Int,
        imageTag: String?
    ) {
        baseviewModel.setSelectedCafNumber((activity as CustomerCOCP).peekInteractionId())
        // Same precedence as the location observer: the stored activity location first, then the
        // service's last known location, which may be null.
        if((activity as CustomerCOCP).getStoredLocation()!=null){
            location=(activity as CustomerCOCP).getStoredLocation()
        }else{
            location=locationService.getLastKnownLocation()
        }

        this.imageType = imageType
        this.imagePosition = imagePosition
        this.imageTag = imageTag
        // A value from 0 to 999999 that, for example, turns 4821 with image type "A" into the file
        // name "4821A_0".
        val image_name = Random.nextInt(1000000)

        // Gives the image utility the location, retailer profile fields and both CAF numbers it
        // needs for the watermark; the two false flags are passed as they stand.
        imageUtilV2.initData(
            location,
            retailerProfile().lapuNo,
            baseviewModel.getSelectedCafNumber(),
            retailerProfile().posCode,
            retailerProfile().posName,
           baseviewModel.getCafNumber(),
            false,
            false
        )
        // Passing this as the callback sends the success or failure back to this fragment.
        imageUtilV2.openCameraV2(requestCode, image_name.toString() + imageType + "_0", image, null,this)

    }

    /**
     * Opens the upload dialog for one row, showing the row's existing image when it has one.
     */
    override fun onUploadRequested(requestCode: Int, image: String, imageType: String?, position: Int, circleType: String) {
        val images=ArrayList<String>()
        // An empty image string leaves the list empty, so the form opens with no image.
        if (image!=null&& image!=""){
            images.add(image)
        }
        // The dialog is created once and shown again on later requests; the listener and form are
        // reset on every call.
        if (nesaDialog==null){
            nesaDialog= GstImageUploadDialog(requireContext())
            nesaDialog?.show()
        }else{
            nesaDialog?.show()
        }
        nesaDialog?.setOnClickListener(this)
        nesaDialog?.showUploadForm(images,imageType,position,baseviewModel.getTypeOfCustomer(),circleType)
    }


    /**
     * Does nothing when the upload dialog has not yet been created.
     */
    override fun onClear() {
        nesaDialog?.clearImages()
    }

    override fun dismissDialog() {

    }

    /**
     * Opens a viewer for the selected path; the remaining arguments are fixed, and the !! requires
     * an attached activity.
     */
    override fun onImageSelected(imagepath: String) {
        val dialog = DocumentViewerDialog(
            imagepath,
            "",
            0,
            "",
            true,
            0
        )
        dialog.show(
            activity?.supportFragmentManager!!,
            "Document View"
        )
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment under "CartListCOCP" so that clearFragmentStack can remove it
        // later.
        baseviewModel.putFragment(this, "CartListCOCP")
        // Each bulk-data emission rebuilds the layout manager, adapter, count label and email
        // dialog.
        baseviewModel.getFetchBulkLiveData().observe(this) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(context)

            // Rows are built locally only when a secondary id exists, it differs from bulk_id
            // (ignoring case) and isCocpAllowed is false; otherwise the server's msisdnDetails
            // list is used.
            if ((activity as CustomerCOCP).getSecondaryId() != null &&
                !(activity as CustomerCOCP).getSecondaryId().equals(
                    resources.getString(R.string.bulk_id),
                    true
                ) &&
                !isCocpAllowed()
            ) {
                val imageMap = it.successResponse?.imagesDetails
                val msisdnDetails = ArrayList<MsisdnDetails>()
                // Builds one row per finalRequest entry, with the entry key as the first argument.
                // simDeliveredKDM, isSuccess and isPrebook must be non-null, or the !! throws
                // inside the observer.
                reserveNumberViewCOCPModel.finalRequest.map { entry ->
                    msisdnDetails.add(
                        MsisdnDetails(
                            entry.key,
                            "${entry.value.simNumber}",
                            "${entry.value.simNumber}",
                            entry.value.billPlanCode,
                            entry.value.billPlanName,
                            entry.value.newServicesOpted,
                            "${entry.value.lastName}",
                            "${entry.value.firstName}",
                            entry.value.isVanity,
                            entry.value.totalAmount,
                            entry.value.vanityCode,
                            entry.value.viewId,
                            "",
                            entry.value.connectionType,
                            entry.value.designation,
                            entry.value.billPlanBrand,
                            entry.value.billPlanPrice,
                            entry.value.simDeliveredKDM!!,
                            entry.value.isSuccess!!,
                            entry.value.isVanity,
                            entry.value.msisdnAlternateNumber,
                            entry.value.poiDocumentType,
                            entry.value.poiDocumentNo,
                            entry.value.poaDocumentType,
                            entry.value.poaDocumentNo,
                            entry.value.streetAddress,
                            entry.value.subPlanType,
                            entry.value.subPlanValue,
                            entry.value.previousOperatorId,
                            entry.value.upcGenerationDate,
                            entry.value.previousOperatorName,
                            entry.value.previousCircle,
                            entry.value.existingProduct,
                            entry.value.upcCode,
                            entry.value.donorLRN,
                            null,
                            entry.value.isPrebook!!,
                            entry.value.isSeries,
                            entry.value.locality,
                            entry.value.houseNo,
                            entry.value.pinCode,
                            entry.value.state,
                            entry.value.streetAddress,
                            entry.value.city,
                            entry.value.landmark,
                            entry.value.simScanningStatus
                        )
                    )
                }

                // Only customer types code123 and code122 get their image prefilled from the
                // server's image map; a null lookup leaves the row's imageUrl unchanged.
                msisdnDetails.forEach {
                    if ((baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode123()) || baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode122()))) {


                        val imageData = GstValidator.getFirstImageUrl(imageMap, it.msisdn)
                        imageData?.let { image ->
                            it.imageUrl = image
                        }
                    }
                }

                msisdnAdapter =
                    MsisdnAdapter(activity, true, msisdnDetails, baseviewModel.getTypeOfCustomer())
                msisdnAdapter!!.setOnClickListener(this)
                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                    msisdnAdapter
                // For example, three entries produce "3 Numbers are Added".
                requireView().findViewById<TextView>(R.id.txttotalcount).text =
                    "${msisdnDetails.size} Numbers are Added"
                // Tapping a row opens NumberSummaryFragment for that row's details.
                msisdnAdapter!!.setOnItemClick { data ->
                    val summaryFragment = NumberSummaryFragment()
                    summaryFragment.setMsisdnDetails(data)
                    activity!!.addFragment(R.id.framelay, summaryFragment, true)
                }
            } else {

                msisdnAdapter = MsisdnAdapter(activity, true, it.successResponse?.msisdnDetails, baseviewModel.getTypeOfCustomer())
                msisdnAdapter!!.setOnClickListener(this)
                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                    msisdnAdapter
                requireView().findViewById<TextView>(R.id.txttotalcount).text =
                    "${it.successResponse?.msisdnDetails?.size} Numbers are Added"
                msisdnAdapter!!.setOnItemClick { data ->
                    val summaryFragment = NumberSummaryFragment()
                    summaryFragment.setMsisdnDetails(data)
                    activity!!.addFragment(R.id.framelay, summaryFragment, true)
                }
            }
            // The secondary signatory email may be null, but getSignatoryDetails must be non-null
            // or the !! throws.
            cartPresenter = EmailSendDialog(
                activity as CustomerCOCP,
                baseviewModel.getSecondarySignatory()?.emailId,
                baseviewModel.getSignatoryDetails()!!.emailId
            )
            cartPresenter!!.setSendListener(this)
        }
        // Read once when the view is created; onSend uses this value.
        ticketId = baseviewModel.getBulkRequestId()

        // Customer types other than code123, code122 and code117 go straight to the email dialog,
        // and so does a null type. For those three types, the rows are checked in order and the
        // first failing row stops the click with a toast.
        requireView().findViewById<AppCompatButton>(R.id.btn_next_cart_list)
            .setOnClickListener { view ->
                if (baseviewModel.getTypeOfCustomer() != null) {
                    if (!baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode123()) && !baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode122()) && !baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode117())) {
                        cartPresenter!!.showDialog()
                        return@setOnClickListener
                    }
                    // Every number needs an end user image; some customer types also need an employment proof
                    for (num in msisdnAdapter?.getItems()!!){
                        if (num.imageUrl!=null && !num.imageUrl.equals("")){
                            if (baseviewModel.getTypeOfCustomer().equals(PlaceholderLabels.getCode117()) && (num.employmentProofImageUrl==null || num.employmentProofImageUrl.equals(""))){
                                Toast.makeText(activity,"Please Upload Employment Proof for ${num.msisdn}",Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // This row passed the check, so the loop moves on to the next one.
                            continue
                        }
                        Toast.makeText(activity,"Please Upload End User Image for ${num.msisdn}",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                // Reached when the customer type is null or every row has passed.
                cartPresenter!!.showDialog()

            }

        if (isCocpAllowed()) {

            val phoneTicketDetailBean = (activity as CustomerCOCP).peekInteractionId()
            // The CAF number is left unchanged when the activity has no interaction id.
            if(phoneTicketDetailBean!=null){
                baseviewModel.setSelectedCafNumber(phoneTicketDetailBean)

            }
        }
    }

    /**
     * Removes each registered fragment in its own transaction before popping the whole back stack,
     * so fragments that were added without a back-stack entry are also dropped.
     */
    private fun clearFragmentStack() {
        baseviewModel.getFragmentMap().values.forEach {
            activity!!.supportFragmentManager.beginTransaction().remove(it).commit()

        }
        activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The CAF number is refreshed from the interaction id at send time; success is handled by the
     * send-email observer in onCreate, and any message is shown by the globalState observer.
     */
    override fun onSend(proofSignatoryType: String, emailId: String) {
        showProgress()
        baseviewModel.setSelectedCafNumber((activity as CustomerCOCP).peekInteractionId())
        baseviewModel.sendEmail(
            SendEmailRequest(
                proofSignatoryType,
                baseviewModel.getSelectedCafNumber(),
                ticketId,
                emailId,
                (activity as CustomerCOCP).isRepush(),
                true,
                "",
                "",

            )
        )
    }


    override fun onAddWatermarkFail(requestCode: Int, uri: Uri?) {
        TODO("Not yet implemented")
    }

    /**
     * Packs both paths into an Intent and calls onActivityResult directly, so camera results share
     * one handling path; requestCode is the value passed to openCameraV2.
     */
    override fun onAddWaterMarkSuccess(
        requestCode: Int,
        imagePath: String?,
        watermarkedPath: String?,
        nonWatermarkedPath: String?,
        imageDetails: ImageDetailsBean?
    ) {


        val data = Intent()
        data.putExtra("path", watermarkedPath)
        data.putExtra("pathwithoutwatermark", nonWatermarkedPath)
        onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * Only request code 100 with RESULT_OK is handled. The "path" extra must be present, because
     * the !! and File would fail without it.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data!!.getStringExtra("path")
                val imageFile = File(result)
                showProgress()
                // imageType.toString() gives "null" when no type was saved; both uploads use the
                // location captured when the document was tapped.
                poiCocpViewModel.uploadImagesSyn(
                    ImageRequestFactory.buildUploadRequest(
                        imageType.toString(),
                        imageFile,
                        "0",
                        baseviewModel.getSelectedCafNumber(),
                        location,
                        false
                    ), true
                )
                // The unwatermarked copy is uploaded only when its path is not blank, tagged with
                // the CAF number plus "_NONWATERMARK" (for example "C1_NONWATERMARK") and a true
                // final flag.
                if (!CommonUtils2.isBlankString(data.getStringExtra("pathwithoutwatermark"))){
                    val result = data.getStringExtra("pathwithoutwatermark")
                    val imageFile = File(result)
                    showProgress()
                    poiCocpViewModel.uploadImagesSyn(
                        ImageRequestFactory.buildUploadRequest(
                           imageType.toString(),
                            imageFile,
                            "0",
                            baseviewModel.getSelectedCafNumber() + "_NONWATERMARK",
                            location,
                            true
                        ), true
                    )
                }
            }

        }
    }

    /**
     * Returns the list declared below; nothing in this class adds entries to it.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()
}
