/*
 * Shows the details and payment state of one SIM swap request, identified by the CAF number and
 * MSISDN in the fragment arguments, and lets the user refresh it or go on to choose a payment
 * option. afterViewCreated hides all content, wires the listeners and observers, then sends a
 * "FETCH" request through SimswapViewModel. Results come back through the view model's LiveData,
 * and handleInboxDetailData or the error observer then shows the data or the retry layout. The
 * isRefreshCall flag, set by the click handlers, decides whether a response or a failure counts as
 * a refresh. That choice shows a toast and starts a countdown that keeps the refresh button
 * disabled.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.data.model.GenericRequesResponsetData
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.zalmevex.agilelabs.simswap.data.model.InboxRequestParams
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapInboxDetailBinding
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.toPreINR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseFragment
import unnamed.disable
import unnamed.dismissProgress
import unnamed.enable
import unnamed.hideView
import unnamed.ObservableLiveData
import unnamed.showFragmentDialogSimple
import unnamed.showProgress
import unnamed.showView

class SimswapInboxDetailFragment : BaseFragment<FragmentSimswapInboxDetailBinding>() {
    /**
     * Returned as is from getGlobalStateLiveDatum; nothing in this class adds to it.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()
    /**
     * Supplies appVersion, appName and agentId to every request; while it is null those request
     * fields are sent as null.
     */
    var simswapData: SimswapData? = null
    internal lateinit var simswapViewModel: SimswapViewModel
    lateinit var viewBinding: FragmentSimswapInboxDetailBinding
    /**
     * Payable amount from the latest handled response, passed on as the sim charges when opening
     * the payment option screen; null until a response arrives.
     */
    private var simChargesAmount: String? = null
    /**
     * Holds the nextRefreshTime of the latest response; startTimer takes the value straight from
     * the response instead.
     */
    private var nextRefreshTime: String? = null
    /**
     * True after the refresh button is pressed and false after the retry button; it picks between
     * the toast and countdown path and the retry layout for responses and errors.
     */
    private var isRefreshCall: Boolean = false
    /**
     * The running countdown, kept so that stopTimer, onDestroyView and a new startTimer call can
     * cancel it.
     */
    private var timerJob: Job? = null

    // 1003 identifies the inbox detail request in API error callbacks
    private fun fetchInboxDetailData(apiType:String="REFRESH") {
        // With no argument the apiType is "REFRESH"; setData and the retry button pass "FETCH".
        val request = getInboxDetailDataRequest(apiType)
        simswapViewModel.fetchInboxDetailsData(1003, request)
    }

    /**
     * Builds the request header positionally, so the argument order must match the
     * GenericRequesResponsetData constructor: current epoch millis as text, the fixed
     * "simswap_app", app version, journey interaction id, a fresh unique request id, app name and
     * the INBOX journey mode name.
     */
    private fun getGenericRequest(): GenericRequesResponsetData {
        return GenericRequesResponsetData(
                System.currentTimeMillis().toString(),
                "simswap_app",
                simswapData?.appVersion,
                SimswapTempData.INSTANCE.journeyInteractionId,
                Utils.generateUniqueRequestId(),
                simswapData?.appName,
                PaymentInstrumentsJourneyMode.INBOX.name)
    }

    private fun getInboxDetailDataRequest(apiType:String): SimswapInboxDetailDataRequest {
        return SimswapInboxDetailDataRequest(getGenericRequest(), getInboxRequestParams(apiType), )
    }

    /**
     * Both identifiers are read from the fragment arguments on each call, so they are null if the
     * caller did not put them in.
     */
    private fun getInboxRequestParams(apiType:String): InboxRequestParams {
        val cafNumber = arguments?.getString("intent_key_caf_number")
        val msisdn = arguments?.getString("intent_key_msisdn")
        return InboxRequestParams(msisdn, cafNumber, simswapData?.agentId, apiType)
    }

    /**
     * A null result shows the retry layout; otherwise each optional field fills its row, and a row
     * stays hidden when its value is null or empty.
     */
    private fun handleInboxDetailData(data: InboxDetailData?) {
        when (data != null) {
            true -> {
                // This hides divider2 and selectPaymentOptionTv, and the changePaymentModeVisible
                // check further down may show them again, so that check must run after this call.
                showInboxUI()
                data?.let {
                binding.apply {
                    simChargesAmount = it.payableAmount
                    // A missing amount shows as "00" passed through toPreINR.
                    paymentAmountToPay.text = (it.payableAmount ?: "00").toPreINR()
                    if (it.paymentStatus.isNullOrEmpty())
                        paymentStatusTv.hideView()
                    else {
                        paymentStatusTv.showView()
                        paymentStatusTv.text = "${it.paymentStatus}"
                        paymentStatusTv.apply {
                            val backgroundColor: Int
                            when {
                                // The status matching ignores case: PAYMENT_SUCCESS is green,
                                // PAYMENT_FAILED and PAYMENT_REFUND_FAILED are red, and any other
                                // non-empty status is yellow.
                                it.paymentStatus.equals("PAYMENT_SUCCESS", true) -> {
                                    backgroundColor = R.drawable.ic_status_green
                                    binding.paymentStatusTv.setTextColor(this@SimswapInboxDetailFragment.resources.getColor(R.color.green_text_xlabs))
                                    binding.paymentStatusTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_status_circle_green, 0, 0, 0
                                    )
                                }
                                it.paymentStatus.equals("PAYMENT_FAILED", true)
                                        ||
                                        it.paymentStatus.equals("PAYMENT_REFUND_FAILED", true) -> {
                                    backgroundColor = R.drawable.bg_status_red
                                    binding.paymentStatusTv.setTextColor(this@SimswapInboxDetailFragment.resources.getColor(R.color.red_text_xlabs))
                                    binding.paymentStatusTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_status_circle_red, 0, 0, 0
                                    )
                                }
                                else -> {
                                    backgroundColor = R.drawable.bg_status_yellow
                                    binding.paymentStatusTv.setTextColor(this@SimswapInboxDetailFragment.resources.getColor(R.color.yellow_text_xlabs))
                                    binding.paymentStatusTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_status_circle_yellow, 0, 0, 0
                                    )

                                }
                            }
                            // backgroundColor is set in every branch of the when above, so the
                            // background matches the text colour and the dot icon.
                            this.setBackgroundResource(backgroundColor)
                        }
                    }

                    if (it.reason.isNullOrEmpty()) {
                        reasonLabel.hideView()
                        binding.reasonTV.hideView()
                    }
                    else {
                        reasonLabel.showView()
                        binding.reasonTV.showView()
                        binding.reasonTV.text = "${it.reason}"
                    }

                    if (it.invoiceNumber.isNullOrEmpty()) {
                        invoiceHeaderTv.hideView()
                        invoiceNumberTv.hideView()
                    }
                    else {
                        invoiceNumberTv.text = it.invoiceNumber
                        invoiceNumberTv.showView()
                        invoiceHeaderTv.showView()
                    }
                    if (it.performaInvoiceNumber.isNullOrEmpty()){
                        performaHeaderTv.hideView()
                        performaNumberTv.hideView()
                    }
                    else {
                        performaHeaderTv.showView()
                        performaNumberTv.showView()
                        performaNumberTv.text = it.performaInvoiceNumber
                    }
                    if (it.paymentMode.isNullOrEmpty()) {
                        paymentModeLabel.hideView()
                        paymentModeTv.hideView()
                    }
                    else {
                        paymentModeLabel.showView()
                        paymentModeTv.showView()
                        paymentModeTv.text = "${it.paymentMode}"
                    }
                    if (it.paymentTransactionDateTime.isNullOrEmpty()){
                        paymentTimeLabel.hideView()
                        paymentTimeTv.hideView()
                    }
                    else {
                        paymentTimeTv.showView()
                        paymentTimeLabel.showView()
                        paymentTimeTv.text = "${it.paymentTransactionDateTime}"
                    }
                    if (it.paymentOption.isNullOrEmpty())
                    {
                        paymentOptionLabel.hideView()
                        binding.paymentOptionTv.hideView()
                    }
                    else {
                        paymentOptionLabel.showView()
                        binding.paymentOptionTv.showView()
                        binding.paymentOptionTv.text ="${it.paymentOption}"
                    }
                    if (it.failureReason.isNullOrEmpty()) {
                        binding.paymentReasonLabel.hideView()
                        binding.paymentReasonTv.hideView()
                    }
                    else {
                        binding.paymentReasonLabel.showView()
                        binding.paymentReasonTv.showView()
                        binding.paymentReasonTv.text = "${it.failureReason}"
                    }
                    // The CAF row is always shown, and an empty string is the fallback when the
                    // argument is missing.
                    cafNumberLabelTv.showView()
                    cafNumberTv.showView()
                    cafNumberTv.text = arguments?.getString("intent_key_caf_number", "")
                    // A null flag hides the payment option link, the same as false.
                    it.changePaymentModeVisible?.let { changePaymentModeVisible ->
                        if (changePaymentModeVisible) {
                            binding.divider2.visibility = View.VISIBLE
                            binding.selectPaymentOptionTv.visibility = View.VISIBLE
                        } else {
                            binding.divider2.visibility = View.GONE
                            binding.selectPaymentOptionTv.visibility = View.GONE
                        }
                    } ?: apply {
                        binding.divider2.hideView()
                        binding.selectPaymentOptionTv.hideView()
                    }
                    nextRefreshTime = it.nextRefreshTime
                    // When the flag is true and this response answers a refresh, the button is
                    // disabled and the countdown runs. When it is true and not a refresh, the
                    // button is enabled at once. When it is false or null, the button is hidden
                    // but left enabled.
                    it.refreshButtonVisible?.let { isButtonVisibile ->
                        if (isButtonVisibile) {
                            if (isRefreshCall) {
                                showToastData("Refresh done")
                                startTimer(it.nextRefreshTime)
                                refreshPaymentButton.showView()
                                refreshPaymentButton.disable()
                            } else {
                                refreshPaymentButton.showView()
                                refreshPaymentButton.enable()
                            }
                        } else {
                            refreshPaymentButton.enable()
                            refreshPaymentButton.hideView()
                        }
                    } ?: apply {
                        refreshPaymentButton.enable()
                        refreshPaymentButton.hideView()
                    }
                }
            }
        }
            else -> {
                // A null response is shown like a failed first fetch.
                showPaymentRetry()
            }
        }
    }

    /**
     * Hides both the data group and the retry layout, so nothing shows until the first response or
     * error arrives.
     */
    private fun hideCompleteInboxUI() {
        binding.apply {
            inboxDataGroup.hideView()
            inboxRetryLayout.hideView()
            divider2.hideView()
            selectPaymentOptionTv.hideView()
        }

    }

    private fun initViews() {
        binding.apply {
            hideCompleteInboxUI()
        }

    }

    /**
     * The sim charges come from the last handled response; the link that calls this is only shown
     * after a response with changePaymentModeVisible true.
     */
    private fun moveToPaymentInstrumentScreen() {
        val cafNumber = arguments?.getString("intent_key_caf_number")
        val msisdn = arguments?.getString("intent_key_msisdn")
        val fragment = SimswapRetryPaymentInstrumentFragment().apply {
            arguments = Bundle().apply {
                putString("intent_key_journey_type", PaymentInstrumentsJourneyMode.INBOX.name)
                putString("intent_key_sim_charges", simChargesAmount)
                putString("intent_key_caf_number", cafNumber)
                putString("intent_key_msisdn", msisdn)

            }
        }
        // The final true is passed to replaceFragment along with the container and the new
        // fragment.
        activity?.replaceFragment(R.id.containernew, fragment, true)
    }

    private fun showInboxUI() {
        binding.apply {
            inboxDataGroup.showView()
            inboxRetryLayout.hideView()
            divider2.hideView()
            selectPaymentOptionTv.hideView()
        }
    }

    private fun showPaymentRetry() {
        binding.apply {
            inboxRetryLayout.showView()
            inboxDataGroup.hideView()
            divider2.hideView()
            selectPaymentOptionTv.hideView()
        }
    }

    /**
     * nextRefreshTime is read as epoch milliseconds. For example, a value 90,500 ms ahead gives
     * difference 90, and the first label reads "1:30". Seconds are not zero padded, so 65 seconds
     * shows as "1:5".
     */
    private fun startTimer(nextRefreshTime: String?) {
        // With no time given, the refresh button is made usable at once and no countdown starts.
        if (nextRefreshTime.isNullOrEmpty()) {
            binding.refreshTimerTv.hideView()
            binding.refreshPaymentButton.showView()
            binding.refreshPaymentButton.enable()
            return
        }
        // A value that cannot be parsed becomes 0, so the difference is large and negative. The
        // loop is then skipped and the button is enabled straight away.
        val currentTime = System.currentTimeMillis()
        // Seconds left until the refresh button may be used again
        var difference = ((try {
             nextRefreshTime.toLong()
        } catch (_: Exception) {
            0L
        }) - currentTime) / 1000

        // Cancels any earlier countdown so that two jobs never write the same label.
        timerJob?.cancel()

        binding.apply {
            refreshTimerTv.showView()
            refreshPaymentButton.disable()
            binding.refreshTimerTv.text =""

           // This scope is not tied to the view lifecycle. The job ends only when the countdown
           // finishes, stopTimer runs, another startTimer call replaces it or the view is destroyed.
           timerJob= CoroutineScope(Dispatchers.Main).launch {
                // The loop runs difference + 1 times. For example, with difference 2 it shows 0:2,
                // 0:1 and 0:0, about one second apart.
                while (difference >= 0) {
                    val minutes = (difference / 60)
                    val seconds = difference % 60
                    binding.refreshTimerTv.text="You can Refresh after $minutes:$seconds Minute"
                    // The delay and the decrement run on the IO dispatcher, and the loop then
                    // returns to Main before the next label update.
                    withContext(Dispatchers.IO)
                    {
                        delay(1000)
                        difference--
                    }

                }
                // This is reached only after the loop ends, when difference is -1, and it gives
                // the button back to the user.
                if (difference < 0) {
                    refreshTimerTv.hideView()
                    refreshPaymentButton.showView()
                    refreshPaymentButton.enable()
                    this.cancel()
                }

            }
        }

    }

    /**
     * Only cancels and hides the label; the button's enabled state stays as it was. Each click
     * handler calls this before leaving the screen or fetching again.
     */
    private fun stopTimer() {
        timerJob?.cancel()
        binding.refreshTimerTv.hideView()
    }

    /**
     * The order matters: views are hidden and observers registered before setData sends the first
     * request.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setListeners()
        setObservers()
        setData()
    }

    override fun getBinding(): FragmentSimswapInboxDetailBinding = viewBinding

    /**
     * viewBinding and the view model are set before super.onCreateView runs, so getBinding and the
     * observers have values to use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        viewBinding = FragmentSimswapInboxDetailBinding.inflate(inflater)
        simswapViewModel = ViewModelProviders.of(this, viewModelFactory)[SimswapViewModel::class.java]
        return super.onCreateView(inflater,container,savedInstanceState)
    }

    override fun onDestroyView() {
        // Ends the countdown before the views it writes to are destroyed.
        timerJob?.cancel()
        super.onDestroyView()
    }

    private fun setData() {
        fetchInboxDetailData("FETCH")
    }


    fun setListeners() {
        binding.apply {
            closeTv.setOnClickListener {
                stopTimer()
                activity?.onBackPressed()
            }
            selectPaymentOptionTv.setOnClickListener {
                stopTimer()
                moveToPaymentInstrumentScreen()
            }
            // After the request call, this marks the call as a refresh, so a success starts the
            // countdown and a failure only shows a toast and keeps the current data.
            refreshPaymentButton.setOnClickListener {
                stopTimer()
                fetchInboxDetailData()
                isRefreshCall = true
            }
            // Clears the refresh flag so that a failure of this FETCH shows the retry layout
            // again.
            paymentRetryButton.setOnClickListener {
                stopTimer()
                isRefreshCall = false
                fetchInboxDetailData(apiType = "FETCH")
            }
        }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateList

    /**
     * All three observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setObservers() {
        simswapViewModel.getGlobalStateData().observe(
            viewLifecycleOwner
        ) { globalState ->
            when (globalState.state) {
                // Progress is dismissed on both ERROR and SUCCESS; ERROR also shows the message in
                // a dialog.
                State.ERROR -> {
                    dismissProgress()
                    showFragmentDialogSimple(message = globalState.message, positiveText = "OK")
                }
                State.SUCCESS -> {
                    dismissProgress()
                }
                State.LOADING -> {
                    showProgress()
                }
                else -> {}
            }
        }

        // Only the error carrying request id 1003 (the inbox detail call) is handled here; errors
        // with other ids are ignored.
        simswapViewModel.aPiErrorWithRequestId.observe(
            viewLifecycleOwner
        ) { integer ->
            if (integer == 1003)
            {
                if (isRefreshCall)
                {
                    showToastData("Refresh fail")
                }
                else
                {
                    showPaymentRetry()

                }
            }
        }

        // Each emitted value, including null, goes through handleInboxDetailData.
        simswapViewModel.inboxDetailData.observe(
            viewLifecycleOwner
        ) { inboxDetailData ->
            handleInboxDetailData(inboxDetailData)
        }
    }
}
