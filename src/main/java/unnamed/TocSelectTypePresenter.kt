/*
 * Validates a chosen connection, plan and set of document images, gets a CAF number if none is
 * held, watermarks each image and then uploads them, reporting every outcome through the view
 * callback. showImagePicker stores the image maps and handler, resets the counters, checks the
 * inputs and calls processImages. When no CAF number is held, processImages starts a request and
 * stops; the CAF callbacks store the number and call processImages again. Watermarking and
 * uploading are asynchronous and tracked by counters: once finished results equal started ones,
 * checkWatermarkComplete starts the uploads and checkUploadComplete reports the result. Image
 * state is shared through TempDetailsBean's image map, read and written by image type key.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelab.eactivation.toc.model.APIErr
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr
import com.zalmevex.agilelab.nonAadhaar.CafGenerationResponseBean
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidDataWrapper
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper
import com.zalmevex.agilelabs.prepaid.model.cafgen.CafGenResponseWrapper
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.android.postpaid_jk.beans.BaseImageDetailsBean
import com.android.postpaid_jk.beans.CafGenrationResponseBean
import com.android.postpaid_jk.beans.ImageBean
import com.android.postpaid_jk.beans.ImageDetailsBean
import com.android.postpaid_jk.beans.TOCValidationDetails
import com.android.postpaid_jk.beans.TempDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper
import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.library.applicationcontroller.network.bean.ResponseData

import java.io.File

// Connection types: 0 and 1 use the postpaid image/CAF flow, 2 uses the prepaid module.
internal class TocSelectTypePresenter(
    private val view: ImageUploadView.UploadCallback,
    private val tocValidationDetails: TOCValidationDetails,
    private var cafNumber: String = "",
    private var interactionId: String = ""
) : ImageUploadView, WebServiceListener2, WebServiceCallback {

    /**
     * Number of images sent for watermarking in the current run. checkWatermarkComplete compares
     * it with success plus failure to tell when every callback has come back.
     */
    private var watermarkTotalCount = 0
    private var watermarkSuccessCount = 0
    private var watermarkFailureCount = 0
    /**
     * Raised before each upload request is sent, so checkUploadComplete reports only after every
     * started upload has answered.
     */
    private var uploadAttemptCount = 0
    private var uploadSuccessCount = 0
    private var uploadFailureCount = 0
    /**
     * Stops PrepaidModule.init from running more than once per presenter instance. It is set after
     * the first CAF request for connection type 2.
     */
    private var prepaidInitialized = false
    private val presenterTag = "TocSelectTypePresenterImpl"
    private val fetchLocationWrapper = FetchLocationWrapper(view.getActivity())
    /**
     * Stays -1 until showImagePicker stores the chosen type. Only 0, 1 and 2 pass validation and
     * pick a branch in addWatermark, uploadImage and generateCafNumber.
     */
    private var connectionType = -1
    private var keepExistingImages = true
    /**
     * Upload error texts are appended to this across callbacks and cleared only by resetCounters.
     */
    private var uploadErrorMessage = ""
    private var watermarkErrorMessage = ""

    /**
     * Assigned only in showImagePicker. Reaching processImages before that, for example through a
     * CAF callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var nocImagesMap: HashMap<String, ImageDetailsBean>
    private lateinit var bloodRelationImagesMap: HashMap<String, ImageDetailsBean>
    private lateinit var handlerCallBack: Handler.Callback

    /**
     * Counters are reset and the arguments stored before any check runs, so a rejected call still
     * clears the previous run. The checks run in a fixed order and only the first failure is
     * reported: details, then connection, then plan, then connection type.
     */
    override fun showImagePicker(
        connectionType: Int,
        selectedConnection: PlanItem2?,
        subConnectionsList: List<PlanItem2>,
        selectedPlan: PlanItem2?,
        nocImagesMap: HashMap<String, ImageDetailsBean>,
        bloodRelationImagesMap: HashMap<String, ImageDetailsBean>,
        keepExistingImages: Boolean,
        handlerCallBack: Handler.Callback
    ) {
        resetCounters()
        this.connectionType = connectionType
        this.keepExistingImages = keepExistingImages
        this.nocImagesMap = nocImagesMap
        this.bloodRelationImagesMap = bloodRelationImagesMap
        this.handlerCallBack = handlerCallBack

        if (!this.isDetailsValid(tocValidationDetails)) {
            view.onValidationError(
                ValidationErr.TOC_INVALID_INPUT,
                "Invalid input for TocValidationBean param"
            )
        } else if (selectedConnection == null) {
            view.onValidationError(
                ValidationErr.TOC_NO_CONNECTION,
                "Please select desired connection type"
            )
        } else if (!this.isConnectionPlanValid(
                selectedPlan,
                subConnectionsList
            )
        ) {
            view.onValidationError(
                ValidationErr.TOC_NO_PLAN, "Please select desired plan"
            )
        } else if (!isValidConnectionType(connectionType)) {
            // The connection type is checked last, so an out-of-range type is reported only once
            // the connection and plan checks have passed.
            view.onValidationError(
                ValidationErr.TOC_INVALID_LOB,
                "Invalid LoB : Please select a connection type and its plan"
            )
        } else {
            processImages()
        }
    }

    /**
     * Can run twice in one flow. If no CAF number is held, ensureCafNumber starts a request and
     * the chain stops; the CAF callback stores the number and calls this again, so the image
     * checks are repeated.
     */
    private fun processImages() {
        if (validateNocImages() && validateBloodRelationImages() && ensureCafNumber()) {
            view.onRetry();
            if (keepExistingImages) {
                mergeImageMaps()
            }
            // Runs before the watermark loop, so the singleton already holds this run's CAF number
            // and interaction id when addWatermark is first called.
            storeWatermarkDetails(cafNumber, interactionId)
            val imagesMap = TempDetailsBean.getInstance().imageDetailsMap
            for (entry in nocImagesMap.entries) {
                val nocImage = entry.value
                // The lookup uses the bean's imageValue, not the NOC map key. If the shared map
                // has no entry for it, the cast of null throws.
                val imageDetails = imagesMap[nocImage.imageValue] as ImageDetailsBean
                addWatermark(imageDetails)
            }
            // Blood relation images are included only when hasImages is true for the product type.
            if (hasImages()) {
                for (entry in bloodRelationImagesMap.entries) {
                    val nocImage = entry.value
                    val imageDetails = imagesMap[nocImage.imageValue] as ImageDetailsBean
                    addWatermark(imageDetails)
                }
            }
            // Handles the case where nothing needed watermarking: the total is 0, which equals 0 +
            // 0, so uploads start at once. Pending watermarks make the same check later from
            // onWatermarkResult.
            checkWatermarkComplete()
        }
    }

    /**
     * Clears slots 1 to 4 only, because 1..<5 excludes 5, and then copies in the current entries
     * under their map keys. Example: if an earlier run left TOC_NOC_IMAGE_3 and the new map holds
     * only TOC_NOC_IMAGE_1, slot 3 is removed and slot 1 is replaced.
     */
    private fun mergeImageMaps() {
        val imagesMap = TempDetailsBean.getInstance().imageDetailsMap
        for (i in 1..<5) {
            imagesMap.remove("TOC_NOC_IMAGE_$i")
            imagesMap.remove("TOC_BLOOD_RELATION_IMAGE_$i")
        }
        for (entry in nocImagesMap.entries) {
            imagesMap[entry.key] = entry.value
        }
        if (hasImages()) {
            for (entry in bloodRelationImagesMap.entries) {
                imagesMap[entry.key] = entry.value
            }
        }
    }

    /**
     * Beans already marked waterMarkAdded are skipped and not counted, so a run with everything
     * watermarked goes straight to upload. The bitmap is decoded from the bean's URI with 256 and
     * 256 passed to AppUtils2.
     */
    private fun addWatermark(bean: ImageDetailsBean) {
        if (!bean.waterMarkAdded) {
            watermarkTotalCount++
            if (connectionType == 0 || connectionType == 1) {
                // Connection types 0 and 1: the callback passes on the saved bean's waterMarkAdded
                // flag and the image type.
                ImageWrapper.saveImage(
                    AppUtils2.decodeBitmapFromUri(
                        Uri.parse(bean.imageUri),
                        256,
                        256
                    ), bean.imageValue, view.getActivity()
                ) { imageBean: ImageDetailsBean, imageType: String ->
                    this.onWatermarkResult(
                        imageBean.waterMarkAdded, imageType
                    )
                }
            } else if (connectionType == 2) {
                // Connection type 2 passes the current location, interaction id and CAF number
                // with the image. The '!!' throws if the view has no activity.
                WatermarkImageSaver2().saveWatermarkedImage(
                    bean.imageValue,
                    view.getActivity()!!,
                    fetchLocationWrapper.getLocation(),
                    AppUtils2.decodeBitmapFromUri(Uri.parse(bean.imageUri), 256, 256),
                    this.interactionId,
                    this.cafNumber,
                    object : WatermarkImageSaver2.ImageSaveCallback {
                        // Rewrites the shared entry for this image type. isSynced and isInitiated
                        // are cleared so it counts as not yet uploaded, and imagePath points at
                        // the new file that syncImage later uploads. The entry must already exist
                        // or the cast throws.
                        override fun onImageSaved(isSuccess: Boolean, imageType: String, savedImageFile: File) {
                            val instance = TempDetailsBean.getInstance()
                            val imgBean = instance.imageDetailsMap as HashMap<String, ImageDetailsBean>
                            val newBean = imgBean[imageType] as ImageDetailsBean
                            newBean.isSynced = false
                            newBean.isInitiated = false
                            newBean.imagePath = savedImageFile
                            newBean.waterMarkAdded = isSuccess
                            imgBean[imageType] = newBean
                            this@TocSelectTypePresenter.onWatermarkResult(
                                isSuccess,
                                imageType
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Each failure appends " type," to the message. For example, failures for A and then B give "
     * A, B,".
     */
    private fun onWatermarkResult(success: Boolean, msg: String) {
        if (success) {
            watermarkSuccessCount++
        } else {
            watermarkFailureCount++
            watermarkErrorMessage = "$watermarkErrorMessage $msg,"
        }
        checkWatermarkComplete()
    }

    /**
     * Acts only when every started watermark has reported. Any failure reports ADD_WATERMARK_ERROR
     * with the count and list, and no upload starts. Example: 3 started, 2 succeeded and 1 failed
     * gives "…following 1 images".
     */
    private fun checkWatermarkComplete() {
        if (watermarkTotalCount == watermarkSuccessCount + watermarkFailureCount) {
            if (watermarkFailureCount > 0) {
                view.onValidationError(
                    ValidationErr.ADD_WATERMARK_ERROR, String.format(
                        "Watermark could not be added to the following %s images \n\n%s",
                        watermarkFailureCount, watermarkErrorMessage
                    )
                )
            } else {
                this.proceedToSyncImages(true)
            }
        }
    }

    /**
     * When watermarkAdded is true the per-image check is skipped. When it is false,
     * allImagesWatermarked must pass. It walks the same maps, with the same hasImages gate, as the
     * watermark step.
     */
    private fun proceedToSyncImages(watermarkAdded: Boolean) {
        if (watermarkAdded || allImagesWatermarked()) {
            for (entry in nocImagesMap.entries) {
                val imageUri = Uri.parse(entry.value.imageUri)
                syncImage(imageUri, entry.value.imageValue, interactionId)
            }
            if (hasImages()) {
                for (entry in bloodRelationImagesMap.entries) {
                    val imageUri = Uri.parse(entry.value.imageUri)
                    syncImage(imageUri, entry.value.imageValue, interactionId)
                }
            }
        }
    }

    /**
     * Creates the shared entry if it is missing and writes the URI back to it. Only an entry with
     * an imagePath is uploaded; one without is neither sent nor counted in uploadAttemptCount.
     * Exceptions are logged and not reported to the view.
     */
    private fun syncImage(imageUri: Uri, imageType: String, interactionID: String) {
        val instance = TempDetailsBean.getInstance()
        var imageDetails = instance.imageDetailsMap[imageType] as ImageDetailsBean?
        if (imageDetails == null) {
            imageDetails = ImageDetailsBean()
        }
        try {
            imageDetails.imageUri = imageUri.toString()
            instance.imageDetailsMap[imageType] = imageDetails
            val imageFile = imageDetails.imagePath
            imageFile?.let { uploadImage(it, imageType, interactionID) }
        } catch (e: Exception) {
            logError(
                "proceedToSyncImage >> " + imageDetails.imageValue + " failed ",
                e
            )
        }
    }

    /**
     * Latitude and longitude stay 0.0 when location is unavailable or reading it throws. They are
     * formatted to three decimals before being sent.
     */
    private fun uploadImage(imagePath: File, imageType: String, interactionID: String) {
        var imageLat = 0.0
        var imageLong = 0.0
        try {
            if (fetchLocationWrapper.canGetLocation()) {
                imageLat = fetchLocationWrapper.getLatitude()
                imageLong = fetchLocationWrapper.getLongitude()
            }
        } catch (e: Exception) {
        }
        val compression = ImageWrapper.newHeight
        val imageWrapper = ImageWrapper(
            view.getActivity(),
            AppUtils2.isMigratedApiDisabled(),
            handlerCallBack
        )
        val imageBean = ImageBean()
        imageBean.imageType = imageType
        imageBean.filePath = imagePath
        imageBean.interactionId = interactionID
        imageBean.latitude = AppUtils.formatThreeDecimals(imageLat)
        imageBean.longitude = AppUtils.formatThreeDecimals(imageLong)
        imageBean.transactionId = TransactionBean.getInstance().transactionIdParam
        uploadAttemptCount++
        if (connectionType == 0 || connectionType == 1) {
            imageWrapper.uploadImages(imageBean, object : WebServiceListener {
                // A success response alone is not enough. The shared entry must also be marked
                // isSynced; otherwise the call is routed to the failure branch with code 100 and a
                // "Failed to upload" message.
                override fun onWebserviceSucess(responseData: ResponseData?) {
                    val bean =
                        TempDetailsBean.getInstance().imageDetailsMap[imageBean.imageType] as BaseImageDetailsBean?
                    if (bean != null && bean.isSynced) {
                        uploadSuccessCount++
                        checkUploadComplete()
                    } else {
                        onWebserviceFailed(100, "Failed to upload " + imageBean.imageType, null)
                    }
                }

                // An empty or null message is not appended, but the failure is still counted.
                override fun onWebserviceFailed(requestCode: Int, errorMessage: String?, data: Any?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        uploadErrorMessage = "$uploadErrorMessage \n $errorMessage"
                    }
                    uploadFailureCount++
                    checkUploadComplete()
                }
            })
        } else if (connectionType == 2) {
            // Connection type 2 sends the file path, the current location and the fixed "TOC_NOC"
            // tag.
            val wrapper = UploadImageWrapper(
                imageType,
                imagePath.path,
                fetchLocationWrapper.getLocation(),
                null,
                "TOC_NOC"
            )
            ImageUploader2().upload(
                wrapper,
                interactionID,
                "",
                object : OnwebServiceListener<UploadImageResponse?>() {
                    // Three outcomes. A null response or status gives an "Invalid response" error;
                    // a status code that differs, ignoring case, from the fixed success code gives
                    // an error with the server message; otherwise it is a success. Each outcome
                    // raises exactly one counter.
                    override fun onWebserviceSuccess(uploadImageResponse: UploadImageResponse?) {
                        val errorMessage: String
                        if (uploadImageResponse == null || uploadImageResponse.status == null) {
                            errorMessage = "Invalid response for $imageType upload"
                        } else if (uploadImageResponse.status != null && !"image-success001".equals(
                                uploadImageResponse.status.code,
                                true
                            )
                        ) {
                            errorMessage =
                                "$imageType upload error : ${uploadImageResponse.status.message}"
                        } else {
                            errorMessage = ""
                        }
                        if (!TextUtils.isEmpty(errorMessage)) {
                            uploadErrorMessage = "$uploadErrorMessage \n $errorMessage"
                            uploadFailureCount++
                        } else {
                            uploadSuccessCount++
                        }
                        checkUploadComplete()
                    }

                    // Transport failure: the message is kept if non-empty, and one failure is
                    // counted.
                    override fun onWebserviceFailed(errorMessage: String?) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            uploadErrorMessage = "$uploadErrorMessage \n $errorMessage"
                        }
                        uploadFailureCount++
                        checkUploadComplete()
                    }
                })
        }
    }

    /**
     * Reports once answers equal attempts. Example: 4 attempts with 3 successes and 1 failure that
     * carried no text reports the default message with UPLOAD_ERROR. With no failures, onSuccess
     * receives this run's interaction id and CAF number.
     */
    private fun checkUploadComplete() {
        if (uploadAttemptCount == uploadFailureCount + uploadSuccessCount) {
            if (uploadFailureCount > 0) {
                if (TextUtils.isEmpty(uploadErrorMessage)) {
                    uploadErrorMessage = "All the NOC images couldn't be uploaded on server"
                }
                view.onApiError(APIErr.UPLOAD_ERROR, uploadErrorMessage, true)
            } else {
                view.onSuccess(interactionId, cafNumber)
            }
        }
    }

    /**
     * Checks every entry in the shared map, not only the NOC and blood relation ones. It reports
     * and returns false on a null map or on the first entry lacking waterMarkAdded. Any value that
     * is not an ImageDetailsBean makes the cast throw.
     */
    private fun allImagesWatermarked(): Boolean {
        val imagesMap: HashMap<String, Any?>? =
            TempDetailsBean.getInstance().imageDetailsMap as HashMap<String, Any?>?
        if (imagesMap == null) {
            view.onValidationError(
                ValidationErr.TOC_INVALID_INPUT,
                "Image(s) are not mapped in TempDetailBean imageDetailsMap."
            )
            return false
        } else {
            for (entry in imagesMap.entries) {
                val imageDetails = entry.value as ImageDetailsBean
                if (!imageDetails.waterMarkAdded) {
                    view.onValidationError(
                        ValidationErr.ADD_WATERMARK_ERROR,
                        "Watermark has not been added to all the images."
                    )
                    return false
                }
            }
        }
        return true
    }


    /**
     * An empty map gives NO_NOC_DOC. Otherwise the first entry with an empty URI stops the check;
     * key TOC_NOC_IMAGE_1 gets its own message and any other key is named in the text.
     */
    private fun validateNocImages(): Boolean {
        if (nocImagesMap.size == 0) {
            view.onValidationError(ValidationErr.NO_NOC_DOC, "Upload at least one NOC doc")
            return false
        }
        for (entry in nocImagesMap.entries) {
            if (TextUtils.isEmpty(entry.value.imageUri)) {
                val msg = if ("TOC_NOC_IMAGE_1" == entry.key) "You need to upload first NOC doc"
                else "Invalid ${entry.key} either remove the image-holder or upload the image to image-holder."
                view.onValidationError(
                    ValidationErr.INVALID_NOC_DOC,
                    msg
                )
                return false
            }
        }
        return true
    }

    /**
     * When hasImages is false this passes whatever the blood relation map holds.
     */
    private fun validateBloodRelationImages(): Boolean {
        if (hasImages()) {
            if (bloodRelationImagesMap.size == 0) {
                view.onValidationError(
                    ValidationErr.NO_NOC_DOC,
                    "Upload at least one Blood Relation doc"
                )
                return false
            }
            for (entry in bloodRelationImagesMap.entries) {
                if (TextUtils.isEmpty(entry.value.imageUri)) {
                    val errorMessage = if ("TOC_BLOOD_RELATION_IMAGE_1" == entry.key) {
                        "You need to upload first Blood Relation doc"
                    } else {
                        "Invalid ${entry.key} either remove the image-holder or upload the image to image-holder."
                    }
                    view.onValidationError(
                        ValidationErr.INVALID_BLOOD_RELATION_DOC,
                        errorMessage
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false whenever a CAF request had to be started. The caller then stops, and the
     * result arrives later through a callback.
     */
    private fun ensureCafNumber(): Boolean {
        if (TextUtils.isEmpty(cafNumber)) {
            generateCafNumber()
            return false
        }
        return true
    }

    /**
     * A new interactionId is made on every call, so it changes whenever a CAF number is requested.
     * For types 0 and 1 this presenter is passed as the listener, so the result comes back through
     * its onWebServiceSuccess and onWebServiceFailed overloads.
     */
    private fun generateCafNumber() {
        interactionId = AppUtils5.generateUniqueId()
        if (connectionType == 0) {
            val ecafApiClient =
                EcafApiClient2(view.getActivity())
            ecafApiClient.requestCafGeneration(
                com.android.postpaid_jk.network.RequestConfig.CAF_GENERATION,
                interactionId,
                this
            )
        } else if (connectionType == 1) {
            EcafApiClient(view.getActivity()).generateCaf(RequestConfig.GET_CAF, this)
        } else if (connectionType == 2) {
            // Initialisation and the data wrapper are set once. Later type-2 requests reuse them
            // through PrepaidNetworkController.get().
            if (!prepaidInitialized) {
                PrepaidModule.init(
                    view.getActivity(),
                    false,
                    false,
                    "https://portal.example:9443/",
                    UrlEndpoints.DEFAULT_VALUE,
                    "https://portal.example:9443/simswap-new-app",
                    "https://portal.example:9443/",
                    "P",
                    "ECAF",
                    "ECAF",
                    AppPreferences.getInstance(),
                    false,
                    "https://portal.example:9443/post-activation-process",
                    "https://portal.example:9443/ecaf-commons", "orion-prepaid"
                )
                val dataWrapper: PrepaidDataWrapper
                dataWrapper = PrepaidDataWrapper("")

                PrepaidModule.get().setWrapper(dataWrapper)
                prepaidInitialized = true
            }

            val networkController1 = PrepaidNetworkController.get()
            networkController1.getCafGeneration(object : OnwebServiceListener<CafGenResponseWrapper>() {
                override fun onWebserviceSuccess(response: CafGenResponseWrapper) {
                    if (response.status == null) {
                        view.onApiError(
                            APIErr.ERR_IN_RESPONSE,
                            "Invalid Response",
                            true
                        )
                    } else if (!"GENCAF-SUCCESS000".equals(response.status.code, true)) {
                        view.onApiError(
                            APIErr.ERR_IN_RESPONSE,
                            response.status.message,
                            true
                        )
                    } else {
                        // The result is rejected when null, blank (which covers empty) or equal to
                        // "null" ignoring case.
                        val cafNumber = response.result
                        if (cafNumber == null || cafNumber.isBlank() || (cafNumber != null && cafNumber.isEmpty()) || (("null".equals(
                                response.result,
                                true
                            )))
                        ) {
                            view.onApiError(
                                APIErr.ERR_IN_RESPONSE,
                                "CAF Generation has failed, Please try again",
                                true
                            )
                        } else {
                            // Stores the number and re-enters processImages, which now passes
                            // ensureCafNumber and goes on to watermarking.
                            this@TocSelectTypePresenter.cafNumber = cafNumber
                            this@TocSelectTypePresenter.processImages()
                        }
                    }
                }

                // A null error becomes "Error : null" through string concatenation.
                override fun onWebserviceFailed(error: String?) {
                    ExceptionReporter.logDebug("javaClass", "API Error $error", true)
                    var errorMessage = error
                    view.onApiError(
                        APIErr.API_CALL_FAILED,
                        "Error : " + errorMessage,
                        true
                    )
                }
            })
        }
    }

    /**
     * Copies three stored values from the "eCaf_prefs" preferences, plus the CAF number,
     * interaction id and location source, into the watermark singleton. Exceptions are swallowed,
     * so processing goes on and the singleton may be only partly filled.
     */
    private fun storeWatermarkDetails(cafNumber: String, interactionId: String) {
        try {
            val prep: LocationPreferences =
                LocationPreferences.getInstance(view.getActivity(), "eCaf_prefs", 0)
            val lapuId = prep.getString("lapu_number")
            val posCode = prep.getString("postpaid_pos_code")
            val posStoreName = prep.getString("postpaid_store_name")
            val watermarkDetailsImageBean =
                WatermarkDetailsImageBean.getInstance()
            watermarkDetailsImageBean.cafNumber = cafNumber
            watermarkDetailsImageBean.interactionId = interactionId
            watermarkDetailsImageBean.posCode = posCode
            watermarkDetailsImageBean.posName = posStoreName
            watermarkDetailsImageBean.lapuNumber = lapuId
            watermarkDetailsImageBean.fetchLocationWrapper = fetchLocationWrapper
            watermarkDetailsImageBean.waterMarkLocation = fetchLocationWrapper.getLocation()
        } catch (e: Exception) {
        }
    }

    /**
     * Uppercases productType before comparing, so "retail" matches. A null productType gives
     * false. This gates blood relation images in validation, merge, watermark and upload.
     */
    override fun hasImages(): Boolean {
        val listingType = tocValidationDetails.productType?.uppercase()
        return listingType == "COIP" || listingType == "RETAIL"
    }

    /**
     * A plan is required if any sub-connection is enabled. Example: with two sub-connections, one
     * enabled and no plan chosen, this returns false. An empty list or all-disabled list needs no
     * plan.
     */
    private fun isConnectionPlanValid(
        planBean: PlanItem2?,
        subConnections: List<PlanItem2>
    ): Boolean {
        var planRequired = false
        for (connection in subConnections) {
            if (!connection.isDisabled) {
                planRequired = true
            }
        }
        return !planRequired || planBean != null
    }

    private fun isDetailsValid(validationBean: TOCValidationDetails?): Boolean {
        return validationBean != null
    }

    private fun isValidConnectionType(type: Int): Boolean {
        return type == 0 || type == 1 || type == 2
    }

    /**
     * cafNumber, interactionId and prepaidInitialized are not reset here, so a CAF number carries
     * over between runs until clear is called.
     */
    private fun resetCounters() {
        watermarkTotalCount = 0
        watermarkSuccessCount = 0
        watermarkFailureCount = 0
        uploadAttemptCount = 0
        uploadSuccessCount = 0
        uploadFailureCount = 0
        uploadErrorMessage = ""
        watermarkErrorMessage = ""
    }

    /**
     * Reported under the TocSelectPlanTypeFragment class name with the message as suffix, not
     * under this class's name.
     */
    private fun logError(message: String, exception: Exception) {
        ExceptionReporter.reportError(
            "eCaf",
            TocSelectPlanTypeFragment::class.java.name + " >> " + message,
            true,
            exception
        )
    }

    /**
     * Failure handler for the postpaid RequestConfig. The error item is parsed to an int that
     * ErrorMessages2 uses together with the description.
     */
    override fun onWebServiceFailed(
        requestId: com.android.postpaid_jk.network.RequestConfig?,
        errorIetm: String?,
        errorDescription: String?
    ) {
        ExceptionReporter.logDebug(
            "javaClass",
            "API Error (" + errorIetm + ")",
            true
        )
        view.onApiError(
            APIErr.API_CALL_FAILED,
            ErrorMessages2.getErrorMessage(
                view.getActivity(),
                parseErrorCode(errorIetm),
                errorDescription
            ), true
        )
    }

    /**
     * A null code becomes 0, and text that is not a number leaves -1. Examples: "404" gives 404,
     * null gives 0, "abc" gives -1.
     */
    private fun parseErrorCode(errorCode: String?): Int {
        var error = -1
        try {
            error = (errorCode ?: "0").toInt()
        } catch (ignored: Exception) {
        }
        return error
    }

    /**
     * Handles the RequestConfig used for connection type 1. A null response and a BaseESLResponse
     * carrying errorResponse are reported before any CAF-specific check.
     */
    override fun onWebServiceSuccess(requestId: RequestConfig?, response: Any?) {
        if (response == null) {
            view.onApiError(
                APIErr.NO_RESPONSE,
                "No Response",
                true
            )
        } else if (response is BaseESLResponse && (response as BaseESLResponse).errorResponse != null) {
            view.onApiError(
                APIErr.ERR_IN_RESPONSE,
                (response as BaseESLResponse).errorResponse.description,
                true
            )
        } else {
            // The request id is compared by reference. Only GET_CAF with a
            // CafGenerationResponseBean can store a CAF number and restart processImages.
            if (RequestConfig.GET_CAF === requestId && response is CafGenerationResponseBean) {
                if (response.result != null) {
                    this.cafNumber = response.result.cafNumber
                    this.processImages()
                    return
                } else if (response.status != null && response.status.message != null) {
                    var errorMessage = response.status.message
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "Invalid Response in CAF GENERATION"
                    }
                    view.onApiError(
                        APIErr.ERR_IN_RESPONSE,
                        errorMessage,
                        true
                    )
                    return
                }
            }
            // Reached for other request ids, other response types, or a response whose result and
            // status message are both null.
            view.onApiError(
                APIErr.INVALID_RESPONSE,
                "Invalid Response",
                true
            )
        }
    }

    /**
     * Same reporting as the postpaid failure overload, but for the other RequestConfig type; prev
     * is ignored.
     */
    override fun onWebServiceFailed(
        requestId: RequestConfig?,
        prev: Any?,
        errorIetm: String?,
        errorDescription: String?
    ) {
        ExceptionReporter.logDebug(
            "javaClass",
            "API Error (" + errorIetm + ")",
            true
        )
        view.onApiError(
            APIErr.API_CALL_FAILED,
            ErrorMessages2.getErrorMessage(
                view.getActivity(),
                parseErrorCode(errorIetm),
                errorDescription
            ), true
        )
    }

    /**
     * Postpaid overload used for connection type 0. Only CAF_GENERATION with a
     * CafGenrationResponseBean whose successResponse is set stores the number and restarts
     * processImages; every other case reports INVALID_RESPONSE.
     */
    override fun onWebServiceSuccess(
        requestId: com.android.postpaid_jk.network.RequestConfig?,
        response: Any?
    ) {
        if (response == null) {
            view.onApiError(
                APIErr.NO_RESPONSE,
                "No Response",
                true
            )
        } else if (response is BaseESLResponse && (response as BaseESLResponse).errorResponse != null) {
            view.onApiError(
                APIErr.ERR_IN_RESPONSE,
                (response as BaseESLResponse).errorResponse.description,
                true
            )
        } else {
            if (com.android.postpaid_jk.network.RequestConfig.CAF_GENERATION === requestId && response is CafGenrationResponseBean) {
                if (response.successResponse != null) {
                    this.cafNumber = response.successResponse.cafNumber
                    this.processImages()
                    return
                }
            }
            view.onApiError(
                APIErr.INVALID_RESPONSE,
                "Invalid Response",
                true
            )
        }
    }

    /**
     * Clearing the CAF number makes the next showImagePicker run request a new one, which also
     * creates a new interaction id.
     */
    override fun clear() {
        cafNumber = ""
    }
}
