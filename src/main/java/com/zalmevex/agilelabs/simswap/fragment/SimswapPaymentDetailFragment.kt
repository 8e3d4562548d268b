/*
 * Shows a SIM swap payment screen for one CAF and customer number and follows the payment until it
 * succeeds or fails. The fragment arguments choose one of two modes: a QR code image with an
 * expiry countdown, or a performa number. Both modes start a coroutine timer that animates a
 * waiting message and polls the view model's fetchInboxDetailsData under request id 1003. The
 * answer arrives through inboxDetailData, and handleInboxDetailData switches the screen to done or
 * failed. In QR mode, an expired or failed QR is replaced by calling updatePaymentInstruments
 * under id 1002, and handleUpdatePaymentResponse then reloads the image and restarts both timers.
 * The timers run in their own main-thread scopes and are cancelled when a final status is shown,
 * on close and in onDestroyView.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.SimswapActivity
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity
import com.zalmevex.agilelabs.simswap.data.model.GenericRequesResponsetData
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.zalmevex.agilelabs.simswap.data.model.InboxRequestParams
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest
import com.zalmevex.agilelabs.simswap.data.model.UpdatePaymentRequestParams
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapPaymentDetailBinding
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.helper.PaymentResponseNavigationMode
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import com.cyvobex.utility.invisible
import com.cyvobex.utility.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseFragment5
import unnamed.MaskingHelper
import unnamed.ObservableLiveData
import unnamed.showFragmentDialogSimple

class SimswapPaymentDetailFragment : BaseFragment5(){

     lateinit var viewBinding: FragmentSimswapPaymentDetailBinding
     internal lateinit var simswapViewModel: SimswapViewModel

     /**
      * Both interactionId and selectedPaymentMode must be non-empty for initData to start either
      * mode, and both go into the requests built below.
      */
     var interactionId:String?=null
     var selectedPaymentMode:String?=null
     /**
      * Supplies the app version, app name and agent id for requests; while it is null, those
      * fields are sent as null.
      */
     var simswapData: SimswapData?=null

     /**
      * True while the shown QR can still be paid. The expiry countdown and showPaymentFailUI set
      * it to false, and while it is false a non-success status makes handleInboxDetailData request
      * a new QR instead of waiting.
      */
     private var isQRCodeActive = true
     /**
      * Expiry moment in epoch seconds, because both timers subtract
      * System.currentTimeMillis()/1000 from it; an expiry 90 s ahead gives a 90-second countdown.
      */
     private var nextQRcodeExpireTime = Utils.getQRcodeDefaultExpireTime()
    private var qrcodeURL :String?=null
    private var qrcodeExpireTimerJob : Job?=null
    private var timerJob : Job?=null
    /**
     * Remaining QR time as minutes:seconds with no zero padding, so 125 s gives 2:5; it is emptied
     * when the QR expires.
     */
    private var qrBackPressWarningMessage :String?=null
    /**
     * Created only in QR mode, so the retry observer in setObservers is attached only then; it
     * carries the retry index posted by onLoadFailed.
     */
    private var autoLoadQRImage :MutableLiveData<Int>?=null
    /**
     * Counts automatic image retries; reset to 0 when an image loads and for every new QR.
     */
    private var imageAutoRefreshCount :Int = 0
    /**
     * Set by showPaymentDoneUI and read only by getQRRemainingExpireTime.
     */
    private var paymentCompleted :Boolean = false
    /**
     * Becomes true when a polling timer reaches its end. In performa mode it turns a still-pending
     * status or a 1003 error into the redirect-home dialog; startQRPaymentStatusTimer resets it to
     * false.
     */
    internal var showHomeDialog = false

    /**
     * Holds the name of a PaymentResponseNavigationMode value. Most checks compare it
     * case-sensitively, while setObservers ignores case; a null or unmatched value starts no
     * timer.
     */
    internal var paymentMode :String?=null

    private val  globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =globalStateList

    override fun getBinding(): FragmentSimswapPaymentDetailBinding = viewBinding

    /**
     * The timers live in standalone CoroutineScope(Dispatchers.Main) scopes rather than the view
     * lifecycle, so cancelling them here is what stops them from writing to the binding after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        stopTimer()
        stopQRCodeTimer()
        super.onDestroyView()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set before super.onCreateView runs, because getBinding returns this
        // lateinit field.
        viewBinding = FragmentSimswapPaymentDetailBinding.inflate(inflater)
        simswapViewModel= ViewModelProvider(this, viewModelFactory)[SimswapViewModel::class.java]

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initData must run before setObservers: it creates autoLoadQRImage, which setObservers
     * observes only when it is non-null.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        setListeners()
        setObservers()
    }

    private fun initData(){
        // getString with a default returns an empty string for a missing key, so a missing CAF or
        // number shows blank; only a null arguments bundle yields null.
        val cafNumber = arguments?.getString("intent_key_caf_number","")
        val customerNumber = arguments?.getString("intent_key_msisdn","")
        qrcodeURL = arguments?.getString("intent_key_qr_code","")
        // Bundle.getLong returns 0 for a missing key, so the default applies only when arguments
        // is null. A missing key gives an expiry of 0, and both QR timers then treat the code as
        // already expired.
        nextQRcodeExpireTime  = arguments?.getLong("intent_key_qr_code_expire_time")
            ?: Utils.getQRcodeDefaultExpireTime()
        isQRCodeActive = true // Default mark QR is Active
        interactionId = arguments?.getString("intent_key_interaction_id")
        selectedPaymentMode = arguments?.getString("intent_key_selected_payment_mode")
        val maskedMobileNumber = MaskingHelper.INSTANCE.maskString(customerNumber ?: "",2,2,"*")
        viewBinding.cafNumberTV.text = "CAF : $cafNumber"
        viewBinding.customerNumberTV.text = "Customer Number : $maskedMobileNumber"

        paymentMode =   arguments?.getString("intent_key_payment_response_mode")

        // Both values are required before any timer starts; otherwise the dialog finishes the host
        // activity.
        if(!interactionId.isNullOrEmpty() && !selectedPaymentMode .isNullOrEmpty()){
           if(paymentMode.equals(PaymentResponseNavigationMode.SHOW_QR.name)){
                viewBinding.qrcodeGroup.visible()
                // startQRPaymentStatusTimer and startQRcodeTimer both compute their durations from
                // the expiry read above.
                loadQRCode()
                startQRPaymentStatusTimer()
                startQRcodeTimer(nextQRcodeExpireTime)
                autoLoadQRImage = MutableLiveData()
            }else if(paymentMode.equals(PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name)){
                viewBinding.performaNumberGroup.visible()
                val performaNumber = arguments?.getString("intent_key_performa_number","")
                viewBinding.performaNumberTv.text =performaNumber
               startPerformaPaymentStatusTimer()
            }
        }else{
            showFragmentDialogSimple(
                message = "Something went wrong, go to inbox to continue it again",
                positiveText = "OK",
                onClick = {   _-> requireActivity().finish()  }
            )
        }
    }

    /**
     * Loads qrcodeURL into QRImageView with Glide; a null URL leaves the view visible but
     * unloaded. A failed load retries automatically twice: the first failure posts 0, the second
     * posts 1, and the observer reloads for values below 2. On the third failure the count is 2,
     * so the error container is shown instead. Both callbacks return false, so Glide still sets
     * the resulting drawable on the view itself.
     */
    private fun loadQRCode(){
        viewBinding.QRImageView.visible()
        qrcodeURL?.let {
            Glide.with(requireContext())
                .load(it)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(false)
                         .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewBinding.refreshQRImageButton.gone()
                        if (imageAutoRefreshCount < 2) {
                            autoLoadQRImage?.postValue(imageAutoRefreshCount)
                            imageAutoRefreshCount++
                        }else{
                            viewBinding.errorRefreshQRContainer.visible()
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewBinding.refreshQRImageButton.gone()
                        viewBinding.errorRefreshQRContainer.gone()
                        // Resetting the count lets a later failure retry twice again.
                        imageAutoRefreshCount = 0
                        return false
                    }
                })
                .into(viewBinding.QRImageView)
        }
    }

    private fun setListeners() {

        // Both timers are stopped before leaving, so neither keeps polling once the back action
        // runs.
        viewBinding.closeTv.setOnClickListener {
            stopTimer()
            stopQRCodeTimer()
            activity?.onBackPressed()
        }

        // Acts only once the QR is inactive. The refresh poll returns through
        // handleInboxDetailData, which asks for a new QR unless the payment already succeeded.
        viewBinding.refreshQRImageButton.setOnClickListener{
            if( !isQRCodeActive){
                fetchPaymentData("QR_PAYMENT_REFRESH")
            }
        }
        // Manual retry after the automatic ones. imageAutoRefreshCount stays at 2, so another
        // failure shows the error container again at once.
        viewBinding.errorRefreshQRButton.setOnClickListener {
            loadQRCode()
        }
        // This button appears only after a QR payment failure, when isQRCodeActive is false, so
        // this refresh also leads to a new QR unless the status is success.
        viewBinding.paymentfailRefreshQRImageButton.setOnClickListener{
            fetchPaymentData("QR_PAYMENT_REFRESH")
        }
        viewBinding.doneBt.setOnClickListener {
            gotoHome()
        }
    }

    /**
     * Closes through clearAndClose on either known host; any other host is left open.
     */
    private fun gotoHome() {
        activity?.let {
            when (it) {
                is SimswapActivity -> {
                    (activity as? SimswapActivity)?.clearAndClose()
                }
                is SimswapInboxDetailActivity -> {
                    (activity as? SimswapInboxDetailActivity)?.clearAndClose()
                }
            }
        }
    }

    private fun setObservers(){
        // 1003 is the request id used by fetchPaymentData, so only failed status polls reach this
        // branch. In performa mode the error redirects home only after the timer's last poll. In
        // QR mode the error is reported only while the QR is inactive.
        simswapViewModel.aPiErrorWithRequestId.observe(viewLifecycleOwner) { requestId ->
            when (requestId) {
                1003 -> {
                    if(PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name.equals(paymentMode,true) && showHomeDialog) {
                        showFragmentDialogSimple(
                            message = "Redirecting to home page. You can check your payment status from inbox page.",
                            positiveText = "OK",
                            onClick = { _ -> gotoHome() }
                        )
                    }else if(PaymentResponseNavigationMode.SHOW_QR.name.equals(paymentMode,true)) {
                        if(!isQRCodeActive)
                            showFragmentDialogSimple(
                                message = "Something went wrong. Try again",
                                positiveText = "OK",
                                onClick = { _ ->}
                            )
                    }
                }
            }
        }


        simswapViewModel.inboxDetailData.observe(viewLifecycleOwner) { data ->
             handleInboxDetailData(data)
        }

        simswapViewModel.updatePaymentInstrumentData.observe(viewLifecycleOwner) {
             handleUpdatePaymentResponse(it)
        }

        // Reloads for posted values 0 and 1, which gives two automatic retries.
        autoLoadQRImage?.observe(viewLifecycleOwner){
            if(it  != null && it < 2){
                 loadQRCode()
            }
        }

    }


    /**
     * Routes a status poll result by mode, matching status strings while ignoring case; null data
     * does nothing. In QR mode with an active QR, success or failure stops both timers, and any
     * other status leaves polling running. With an inactive QR, only success ends the flow, and
     * every other status requests a new QR. In performa mode, success and failure stop the status
     * timer, and a still-pending status after the final poll shows the redirect dialog.
     */
    private fun handleInboxDetailData(data:InboxDetailData?){
        data?.let { inboxDetail ->
            viewBinding.let { binding ->

                if(paymentMode.equals(PaymentResponseNavigationMode.SHOW_QR.name)){

                    if(isQRCodeActive){
                        if ("PAYMENT_SUCCESS".equals(inboxDetail.paymentStatus, true)) {
                            stopTimer()
                            stopQRCodeTimer()
                            showPaymentDoneUI()
                        }else if ("PAYMENT_FAILED".equals(inboxDetail.paymentStatus, true)) {
                            stopTimer()
                            stopQRCodeTimer()
                            showPaymentFailUI()
                        }
                    }else{
                        // QR code active is false
                        if ("PAYMENT_SUCCESS".equals(inboxDetail.paymentStatus, true)) {
                            stopTimer()
                            stopQRCodeTimer()
                            showPaymentDoneUI()
                        }else {
                            // for every other Status fetch new QR
                            getNewQRCodeData()
                        }
                    }
                }else if(paymentMode.equals(PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name)){
                    if ("PAYMENT_SUCCESS".equals(inboxDetail.paymentStatus, true)) {
                        stopTimer()
                        showPaymentDoneUI()
                    }else if ("PAYMENT_FAILED".equals(inboxDetail.paymentStatus, true)) {
                        stopTimer()
                        showPaymentFailUI()
                    }else{
                        if (showHomeDialog) {
                            showFragmentDialogSimple(
                                message = "Redirecting to home page. You can check your payment status from inbox page.",
                                positiveText = "OK",
                                onClick = { _ -> gotoHome() }
                            )
                        }
                    }

                }
            }
        }
    }

     /**
      * Hides both mode groups and the failure views, then shows the success state. It cancels no
      * timer, so callers stop them first.
      */
     private fun showPaymentDoneUI(){
        viewBinding.qrcodeGroup.gone()
        viewBinding.performaNumberGroup.gone()
        viewBinding.paymentFailedMessage.gone()
        viewBinding.paymentFailImage.gone()
        paymentCompleted = true;
        viewBinding.paymentCompleteImage.visible()
        viewBinding.paymentCompleteMessage.visible()
        viewBinding.doneBt.visible()
    }

    /**
     * In QR mode it marks the QR inactive, so both the fail refresh button and the next status
     * answer lead to a new QR. Performa mode gets the same failure views without that refresh
     * path. Any other mode changes nothing.
     */
    private fun showPaymentFailUI(){
        if(paymentMode.equals(PaymentResponseNavigationMode.SHOW_QR.name)) {
            isQRCodeActive = false // mark QR as not active, because payment is failed

            viewBinding.paymentfailRefreshQRImageButton.visible()

            viewBinding.qrcodeGroup.gone()
            viewBinding.performaNumberGroup.gone()
            viewBinding.paymentFailImage.visible()
            viewBinding.paymentFailedMessage.visible()

            // Change refresh button to Generate new Qr
            viewBinding.refreshQRImageButton.text = "Generate New QR"
            viewBinding.paymentCompleteImage.gone()
            viewBinding.paymentCompleteMessage.gone()
            viewBinding.doneBt.visible()
        }else if(paymentMode.equals(PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name)) {
            viewBinding.qrcodeGroup.gone()
            viewBinding.performaNumberGroup.gone()
            viewBinding.paymentFailImage.visible()
            viewBinding.paymentFailedMessage.visible()
            viewBinding.paymentCompleteImage.gone()
            viewBinding.paymentCompleteMessage.gone()
            viewBinding.doneBt.visible()
        }
    }


    /**
     * Runs about 61 one-second steps: startIndex goes from 0 to 60 inside the loop and ends at 61.
     * After each delay it polls when the index is at least 30 and a multiple of 10, so at 30, 40,
     * 50 and 60. At 60, showHomeDialog is set before the poll, so that last answer can redirect
     * home. The message cycles through its four texts by index modulo 4.
     */
    private fun startPerformaPaymentStatusTimer() {
        val paymentStatusMessages = arrayOf("Payment Waiting .", "Payment Waiting ..", "Payment Waiting ...", "Payment Waiting ....")
        timerJob?.cancel()
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        timerJob = coroutineScope.launch {
            var startIndex = 0
            val timerDurationSeconds = 60
            while (startIndex <= timerDurationSeconds) {
                viewBinding.performaPaymentStatusMessage.text = paymentStatusMessages[startIndex % paymentStatusMessages.size]
                withContext(Dispatchers.IO) {
                    delay(1000)
                    startIndex++
                }

                // fetchPaymentData() api call after 30 sec of this timer
                if (startIndex >= 30 && startIndex % 10 == 0) {
                    //After 60 Sec of timer . after refresh it should go to inbox or home page
                    if(startIndex == timerDurationSeconds){
                        showHomeDialog = true
                    }
                    fetchPaymentData()
                }
            }
            // The loop can only exit with startIndex at 61, so this branch always runs and marks
            // the payment as processing.
            if (startIndex >= timerDurationSeconds) {
                //After 60 Sec of timer . after refresh it should go to inbox or home page
                viewBinding.performaPaymentStatusMessage.setTextColor(Color.parseColor("#f7b500"))
                viewBinding.performaPaymentStatusMessage.text = "Payment Processing"
                // cancel() only marks this job as cancelled; the updates above have already run.
                cancel()
            }
        }
    }





    /**
     * Polls for the QR lifetime. The duration is the expiry minus now in seconds, and a poll fires
     * whenever the incremented index is a multiple of 30. For a 90 s duration, polls go out at 30,
     * 60 and 90, the loop breaks once the index reaches 91, and the end block runs. A duration of
     * 0 or less skips the loop and goes straight to the end block.
     */
    private fun startQRPaymentStatusTimer() {
        // Reset so a new QR does not inherit the previous timer's end state; both status texts
        // also get their starting colour back.
        showHomeDialog = false;
        viewBinding.qrPaymentStatusMessage.setTextColor(Color.parseColor("#000000"))
        viewBinding.performaPaymentStatusMessage.setTextColor(Color.parseColor("#000000"))
        val paymentStatusMessages = arrayOf("Payment Waiting .", "Payment Waiting ..", "Payment Waiting ...", "Payment Waiting ....")
        timerJob?.cancel()

        val coroutineScope = CoroutineScope(Dispatchers.Main)
        timerJob = coroutineScope.launch {
            var startIndex = 0
            val currentTime = System.currentTimeMillis()/1000
            val timerDurationSeconds = (nextQRcodeExpireTime - currentTime).toInt()
// Timer bases on next qrcode Expire time
            while (timerDurationSeconds > 0) {
                if(startIndex > timerDurationSeconds){
                    break
                }
                viewBinding.qrPaymentStatusMessage.text = paymentStatusMessages[startIndex % paymentStatusMessages.size]
                withContext(Dispatchers.IO) {
                    delay(1000)
                    startIndex++
                }
// fetchPaymentData() api call after 30 sec of this timer
                if (startIndex % 30 == 0) {
                    fetchPaymentData()
                }
            }
            // Reached with the index past the duration or with a non-positive duration. cancel()
            // is cooperative and nothing after it suspends, so showHomeDialog and the final
            // QR_PAYMENT_REFRESH poll still run. That poll's answer goes through
            // handleInboxDetailData like any other.
            if (startIndex >= timerDurationSeconds) {
                viewBinding.qrPaymentStatusMessage.setTextColor(Color.parseColor("#f7b500"))
                viewBinding.qrPaymentStatusMessage.text = "Payment Pending"
                cancel()
                showHomeDialog = true
                fetchPaymentData("QR_PAYMENT_REFRESH")
            }
        }
    }


    /**
     * Counts down whole seconds from the expiry minus now, including 0, so a 3 s remainder shows
     * 0:3, 0:2, 0:1 and 0:0 before expiring. A remainder already below 0 skips the loop and
     * expires at once.
     */
    private fun startQRcodeTimer(nextQRCodeExpireTime: Long) {
        isQRCodeActive = true
        qrcodeExpireTimerJob?.cancel()

        val currentTime = System.currentTimeMillis() / 1000
        var startTimeStamp:Long = nextQRCodeExpireTime - currentTime

        qrcodeExpireTimerJob = CoroutineScope(Dispatchers.Main).launch {

            // With exactly 0 left, the countdown text is not made visible here, but 0:0 is still
            // written for one second.
            if (startTimeStamp > 0) {
                viewBinding.qrcodeExpireTimerMessage.visible()
                viewBinding.refreshQRImageButton.gone()
            }

            while (startTimeStamp >= 0) {
                val minutes = startTimeStamp/60
                val seconds = startTimeStamp%60
                qrBackPressWarningMessage = "$minutes:$seconds"
                viewBinding.qrcodeExpireTimerMessage.text = "QR will expire in $minutes:$seconds Minute"
                withContext(Dispatchers.IO) {
                    delay(1000)
                    startTimeStamp--
                }
            }
            // The loop only exits with the count below 0, so this block always runs: the QR
            // becomes inactive, the image is hidden and the refresh button takes its place.
            if (startTimeStamp < 0) {
                isQRCodeActive = false
                viewBinding.QRImageView.invisible()
                viewBinding.refreshQRImageButton.visible()
                viewBinding.refreshQRImageButton.text = "Generate New QR"
                viewBinding.qrcodeExpireTimerMessage.gone()
                qrBackPressWarningMessage =""
                viewBinding.errorRefreshQRContainer.gone()
                cancel()
            }
        }
    }

    private fun stopQRCodeTimer(){
        qrcodeExpireTimerJob?.cancel()
    }

    private fun stopTimer(){
        timerJob?.cancel()
    }


    /**
     * Returns the minutes:seconds text only while a QR payment is unfinished, the QR is active and
     * its countdown is on screen; in every other case it returns null.
     */
    fun getQRRemainingExpireTime(): String?{
      if(paymentMode.equals(PaymentResponseNavigationMode.SHOW_QR.name) && !paymentCompleted && isQRCodeActive && viewBinding.qrcodeExpireTimerMessage.visibility == View.VISIBLE){
          return qrBackPressWarningMessage
        }
        return null
    }
    /**
     * source is sent as actionToBeTaken: FETCH for periodic polls, and QR_PAYMENT_REFRESH when a
     * new QR may be needed. The result arrives through inboxDetailData, and errors arrive through
     * aPiErrorWithRequestId with 1003.
     */
    private fun fetchPaymentData(source:String = "FETCH") {
        val inboxDetailRequest = getInboxDetailDataRequest(source)
        simswapViewModel.fetchInboxDetailsData(
            1003,
            inboxDetailRequest
        )
    }

    /**
     * Requests a fresh QR under request id 1002; handleUpdatePaymentResponse handles the answer.
     */
    fun getNewQRCodeData(){
       val updatePaymentInstrumentRequest = getUpdatePaymentInstrumentRequest()
        simswapViewModel.updatePaymentInstruments(
            1002,
            updatePaymentInstrumentRequest
        )
    }

    /**
     * Null data or a null URL shows the error dialog. A non-empty URL resets the screen to a fresh
     * QR and restarts both timers. An empty but non-null URL counts as handled, so no dialog is
     * shown and the screen stays as it was.
     */
    fun handleUpdatePaymentResponse(data: SimswapPaymentResponse?){

        var updatePaymentStatus = false
        data?.let {simswapPaymentResponse->
            qrcodeURL = simswapPaymentResponse.qrCodeUrl
            qrcodeURL?.let {qrCodeurl->
                if(qrCodeurl.isNotEmpty()){
                    viewBinding.paymentfailRefreshQRImageButton.gone()
                    viewBinding.paymentFailImage.gone()
                    viewBinding.paymentFailedMessage.gone()

                    viewBinding.qrcodeGroup.visible()
                    viewBinding.qrcodeExpireTimerMessage.visible()
                    viewBinding.refreshQRImageButton.gone()
                    viewBinding.doneBt.gone()
                    viewBinding.errorRefreshQRContainer.gone()
                    imageAutoRefreshCount = 0
                    isQRCodeActive = true
                    // Set before the timers start, since both compute their durations from it; a
                    // null expiry falls back to the default.
                    nextQRcodeExpireTime = simswapPaymentResponse.expiryTimestamp?: Utils.getQRcodeDefaultExpireTime()
                    loadQRCode()
                    startQRPaymentStatusTimer()
                    startQRcodeTimer(  nextQRcodeExpireTime)
                }
                updatePaymentStatus = true
            }
        }
        if(!updatePaymentStatus) {
            showFragmentDialogSimple(
                title = "Error",
                message = resources.getString(R.string.something_went_wrong_error),
                positiveText = "Ok"
            )
        }
    }

    private fun getInboxDetailDataRequest(source:String): SimswapInboxDetailDataRequest {
        val genericRequestData = getGenericRequest()
        val requestParams = getInboxRequestParams(source)
       return SimswapInboxDetailDataRequest(
            genericReqResData = genericRequestData,
            requestParams = requestParams
        )
    }

    /**
     * requestTime is epoch milliseconds as text, journey is always INBOX, and each call gets a new
     * requestId.
     */
    private fun getGenericRequest(): GenericRequesResponsetData {
        return GenericRequesResponsetData(
            requestTime = System.currentTimeMillis().toString(),
            channel ="simswap_app",
            clientVersion = simswapData?.appVersion,
            interactionId = interactionId,
            requestId = Utils.generateUniqueRequestId(),
            app = simswapData?.appName,
            journey = PaymentInstrumentsJourneyMode.INBOX.name
        )
    }

    private fun getInboxRequestParams(source:String): InboxRequestParams {
        // Read without a default, so a missing key is sent as null here, although the screen
        // showed it as blank.
        val cafNumber = arguments?.getString("intent_key_caf_number")
        val mobileNumber = arguments?.getString("intent_key_msisdn")
        return InboxRequestParams(
            msisdn = mobileNumber,
            cafNumber = cafNumber,
            agentId = simswapData?.agentId,
            actionToBeTaken = source
        )
    }

    private fun getUpdatePaymentInstrumentRequest(): SimswapUpdatePaymentRequest {
        val genericRequestData = getGenericRequest()
        val updatePaymentRequestParams = getUpdatePaymentRequestParams()
        return SimswapUpdatePaymentRequest(
            genericReqResData = genericRequestData,
            requestParams = updatePaymentRequestParams
        )
    }

    private fun getUpdatePaymentRequestParams(): UpdatePaymentRequestParams {
        val cafNumber = arguments?.getString("intent_key_caf_number")
        val mobileNumber = arguments?.getString("intent_key_msisdn")
        // A null selected mode is sent as an empty string.
        return UpdatePaymentRequestParams(
            msisdn = mobileNumber,
            cafNumber = cafNumber,
            paymentMode = selectedPaymentMode?:""
        )
    }
}
