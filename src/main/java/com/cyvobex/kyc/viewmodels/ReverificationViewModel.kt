package com.cyvobex.kyc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.KycImageMap
import com.cyvobex.kyc.data.models.reverification.SubmitReverificationResult
import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.utility.roundTo3Decimal
import com.google.gson.JsonObject
import com.zalmevex.reverification.data.bean.LogsResult
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.StaticResponse
import unnamed.BaseViewModel
import unnamed.ImageUploadUseCase
import unnamed.KycRemoteSource
import unnamed.PosDetails
import unnamed.ReverificationRepository
import unnamed.ReverificationSession
import java.util.UUID

/**
 * State of the customer re-verification screens (verify the number, capture and upload the
 * customer's photo and proof, check them against earlier orders, submit; and the agent's logs).
 * The screens of one CustomerReverificationActivity share it.
 */
class ReverificationViewModel(
    private val reverificationRepository: ReverificationRepository,
    private val imageUploadUseCase: ImageUploadUseCase,
    private val kycRemoteSource: KycRemoteSource,
    val agentInfo: PosDetails
) : BaseViewModel() {

    /** The screens of the flow, in the order the activity shows them. */
    enum class EVENTS {
        REVERIFICATION,
        VERIFY_NUMBER,
        VIEW_LOGS
    }

    /** What is submitted: the customer, the CAF, the agent and where the capture was done. */
    val formData = ReverificationFormData()

    private val _eventLiveData = MutableLiveData<EVENTS>()
    val eventLiveData: LiveData<EVENTS> get() = _eventLiveData

    val verifyNumberData = MutableLiveData<VerifyNumberResult>()
    val imageUploadResult = MutableLiveData<ImageUploadResult>()
    /** Image types that the server found already used with another order (dedupe status "2"). */
    val dedupeImageTypes = MutableLiveData<ArrayList<String>>()
    val mutableStaticResponse = MutableLiveData<StaticResponse>()
    val staticResponse: LiveData<StaticResponse> get() = mutableStaticResponse
    val submitResult = MutableLiveData<SubmitReverificationResult>()
    val locationToggle = MutableLiveData<Boolean>()

    private val logsData = MutableLiveData<List<LogsResult>>()
    private val errorData = MutableLiveData<String>()

    /** Image types still to be uploaded; an upload that passes the check takes its type off. */
    val pendingImageTypes: MutableList<String> = ArrayList()

    /** The last capture of each image type. */
    private val capturedImages = LinkedHashMap<String, KycImageMap>()

    /** Captured images whose upload is repeated before the submit, in order. */
    private var uploadQueue: List<KycImageMap> = emptyList()

    /** The line of business of the re-verification session the cart opened. */
    val lob: String? get() = ReverificationSession.lob

    /** The interaction of this re-verification; a new id is made the first time it is needed. */
    val interactionId: String
        get() {
            if (formData.interactionId.isNullOrEmpty()) {
                formData.interactionId = generateRequestId()
            }
            return formData.interactionId ?: ""
        }

    fun setEvent(event: EVENTS) {
        _eventLiveData.value = event
    }

    fun logsEvent(): MutableLiveData<List<LogsResult>> = logsData

    fun errorEvent(): MutableLiveData<String> = errorData

    /** The agent's POS data that every submission carries must be there. */
    fun isPosDataValid(): Boolean =
        !agentInfo.posCode.isNullOrBlank() &&
            !agentInfo.lapuNumber.isNullOrBlank() &&
            !agentInfo.circleName.isNullOrBlank()

    /** Checks with the server that the number can be re-verified, under a new interaction id. */
    fun verifyNumber(msisdn: String) {
        val requestId = generateRequestId()
        val request = JsonObject().apply {
            addProperty("msisdn", msisdn)
            addProperty("interactionId", requestId)
        }
        executeJob {
            VerifyNumberResultHandler(this@ReverificationViewModel, requestId)
                .invoke(reverificationRepository.verifyNumber(request))
        }
    }

    fun setImageTypes(imageTypes: List<String>) {
        pendingImageTypes.clear()
        pendingImageTypes.addAll(imageTypes)
    }

    /** Uploads a new capture; its result is posted to [imageUploadResult]. */
    fun uploadImage(imagePath: String, imageType: String, docType: String) {
        val image = KycImageMap(imageType, imagePath, null, docType)
        capturedImages[imageType] = image
        if (!pendingImageTypes.contains(imageType)) pendingImageTypes.add(imageType)
        upload(image, false, -1)
    }

    /** The image has to be captured again: it counts as not uploaded. */
    fun removeUploadedImage(imageType: String) {
        capturedImages.remove(imageType)
        if (!pendingImageTypes.contains(imageType)) pendingImageTypes.add(imageType)
    }

    /**
     * An upload fails the check when the server did not store the image or, for a live photo,
     * found it not live.
     */
    fun checkUploadResult(result: ImageUploadResult): Pair<Boolean, String> {
        if (!result.is_UPLOADED) {
            return Pair(false, result.faceAuthMessage ?: "Image upload failed. Please try again.")
        }
        val liveness = result.faceAuthResults?.lIVENESS
        if ("2".equals(liveness?.status, ignoreCase = true)) {
            return Pair(false, liveness?.faceAuthMessage ?: "Please take a live image")
        }
        return Pair(true, "")
    }

    /** One upload of the queue before the submit is done: the next one, or the dedupe check. */
    fun onImageUploaded(index: Int) {
        val next = index + 1
        if (next < uploadQueue.size) {
            upload(uploadQueue[next], true, next)
        } else {
            uploadQueue = emptyList()
            checkDedupe()
        }
    }

    /**
     * Every image type must have been captured. Captures whose upload failed are uploaded again
     * first; then the images are checked against earlier orders, and [dedupeImageTypes] tells the
     * screen whether it may submit.
     */
    fun submitReverification() {
        val notCaptured = pendingImageTypes.filter { !capturedImages.containsKey(it) }
        if (notCaptured.isNotEmpty()) {
            handleError(Exception("Please capture all the images before submitting."))
            return
        }
        uploadQueue = pendingImageTypes.mapNotNull { capturedImages[it] }
        if (uploadQueue.isEmpty()) {
            checkDedupe()
        } else {
            upload(uploadQueue[0], true, 0)
        }
    }

    /** Without location the capture has to be done again with a new fix. */
    fun handleLocationToggle() {
        if (locationToggle.value != true) {
            formData.latitude = null
            formData.longitude = null
        }
    }

    private fun checkDedupe() {
        val request = JsonObject().apply {
            addProperty("interactionId", interactionId)
            addProperty("lob", lob)
        }
        executeJob {
            DedupeResultHandler(this@ReverificationViewModel)
                .invoke(kycRemoteSource.fetchDedupeResults(request))
        }
    }

    private fun upload(image: KycImageMap, inQueue: Boolean, index: Int) {
        executeJob {
            val result = imageUploadUseCase.uploadImage(
                interactionId,
                image.imagePath,
                image.imageType,
                formData.latitude?.toDoubleOrNull().roundTo3Decimal(),
                formData.longitude?.toDoubleOrNull().roundTo3Decimal(),
                lob ?: "",
                image.anchor,
                image.docType,
                false
            )
            UploadResultHandler(
                this@ReverificationViewModel,
                image.imageType,
                inQueue,
                index,
                image.imagePath
            ).invoke(result)
        }
    }

    private fun generateRequestId(): String = UUID.randomUUID().toString() + System.currentTimeMillis()
}
