/*
 * Runs the payment step for a cart. It loads the payment modes and the cart's payment status
 * through a view model, lets the user pay by QR code or by a link sent to a mobile number, shows a
 * receipt once payment is received, and routes onward. onCreate checks the intent extras and sends
 * one Load event. The observers registered in observeViewModel then drive the screen from four
 * LiveData streams, while clicks and adapter callbacks send further events back. Several handlers
 * read and change the shared fields paymentOptions, selectedPaymentMode, qrEnabled, sourceScreen,
 * retryCount and timer, so the screen shown depends on the order in which status updates and user
 * actions arrive.
 */
package com.cyvobex.cart.payment.presentation.view

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.activity_layout_payment.*
import unnamed.BaseViewModel
import unnamed.KeyboardUtils
import unnamed.LayoutRes
import unnamed.ModeListAdapter
import unnamed.PaymentComponent
import unnamed.PaymentComponentFactory
import unnamed.PaymentEvent
import unnamed.PaymentMode
import unnamed.PaymentViewModel
import unnamed.PlanDetailsAdapter
import unnamed.QrPaymentDetails
import unnamed.SendLink
import unnamed.CartStatus
import unnamed.addTextChangedCallback
import unnamed.dismissProgress
import unnamed.disableView
import unnamed.enableView
import unnamed.hideView
import unnamed.showActivityAlertDialog
import unnamed.showContextDialog
import unnamed.showView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PaymentActivity : BaseActivity() {

    private val layout = LayoutRes.activity_layout_payment

    /**
     * Filled from the "inbox" extra in initViews. When it is non-null, leaving goes to the inbox
     * route and calls finishAffinity; when it is null, leaving goes to the home route.
     */
    private var inbox: String? = null

    /**
     * Built in initViews and only ever used null-safely. Its countdownSeconds, sendTimer and
     * countDownTimer are read or cancelled from this activity.
     */
    private var adapter: ModeListAdapter? = null

    private lateinit var paymentViewModel: PaymentViewModel
    @Inject
    lateinit var appRouter: AppRouter

    private lateinit var diComponent: PaymentComponent

    /**
     * Formats the receipt's payment date as day, short month name and four-digit year, in the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /**
     * Only set when the "isQREnable" extra is true, so it stays false otherwise. It decides
     * whether the QR mode is kept and which branch onProceedClick takes.
     */
    private var qrEnabled = false
    /**
     * Only ever raised from 0 to 1, in the silent first inbox update of onPaymentStatusChanged.
     * After that, failed updates on an inbox-opened screen show the alert.
     */
    private var retryCount = 0
    /**
     * Compared against "Inbox_screen" to tell inbox-opened screens apart from others.
     */
    private var sourceScreen: String? = null

    /**
     * The single resend countdown. startResendCountdown will not start another one while this is
     * non-null. It is cleared in onFinish and in onTimerFinish.
     */
    var timer: CountDownTimer? = null
    /**
     * Whole seconds left on the countdown, truncated on each tick (for example, 4999 ms gives 4).
     */
    var secondsLeft = 0
    /**
     * A mutable copy of the view model's modes, with QR filtered out when it is disabled. Its
     * entries' imageUrl values are changed in place before being handed back to the adapter.
     */
    private var paymentOptions: MutableList<PaymentMode> = mutableListOf()
    /**
     * Starts as QR. On a failed status it picks the button label: "REFRESH" for QR, "Check Payment
     * Status" otherwise.
     */
    private var selectedPaymentMode: String? = "Payment via QR code"
    /**
     * True only while the number field has focus, so text set from code (as in initViews) is
     * checked but not written to the view model.
     */
    private var numberFocused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays. It
        // is set before super.onCreate so it already applies when the layout is first drawn.
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_SECURE,
            android.view.WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onCreate(savedInstanceState)

        paymentViewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]

        val id = intent.getStringExtra("cartId")
        // Stays false unless cartId is non-blank and the alternate number is non-blank and passes
        // isMobileNumber. Only then is Load dispatched.
        var dataLoaded = false

        if (id != null && id.isNotBlank()) {
            val alt = intent.getStringExtra("alternatenumber")
            if (alt != null && alt.isNotBlank()) {
                // Reads the same extra again that was checked for null and blank just above.
                val alterNumber = intent.getStringExtra("alternatenumber")!!
                if (alterNumber.isMobileNumber()) {
                    val isQrEnable = intent.getBooleanExtra("isQREnable", false)
                    paymentViewModel.handle(
                        PaymentEvent.Load(
                            id,
                            alterNumber,
                            isQrEnable
                        )
                    )
                    dataLoaded = true
                }
            }
        }

        // Without a Load event no data arrives, so the cart id row is hidden and an error message
        // is shown instead.
        if (!dataLoaded) {
            tvCardId.hideView()
            tvCardIdValue.hideView()

            showError("Missing CartID or Alternate Number")
        }

        // sourceScreen is set only when the extra is non-blank, so a blank value counts as "not
        // from the inbox".
        val screen = intent.getStringExtra("Inbox_screen")
        if (screen != null && screen.isNotBlank()) {
            sourceScreen = intent.getStringExtra("Inbox_screen")
        }
        if (intent.getBooleanExtra("isQREnable", false)) {
            qrEnabled = intent.getBooleanExtra("isQREnable", false)
        }

        // Observers are registered before initViews creates the adapter. The handlers therefore
        // use adapter?. and do nothing with the adapter while it is null.
        observeViewModel()
        initViews()
    }

    /**
     * Maps retry action ids to events: 980 repeats the status check and 982 resends the current
     * qrEnabled flag. Any other id is ignored.
     */
    override val retryCallback: (Int) -> Unit get() {
        return { actionId ->
            when (actionId) {
                980 -> {
                    paymentViewModel.handle(PaymentEvent.PaymentStatusCheck)
                }

                982 -> {
                    paymentViewModel.handle(PaymentEvent.QrEnabled(qrEnabled))
                }

            }
        }
    }

    /**
     * Builds the payment component from the application and its context and injects appRouter into
     * this activity.
     */
    override fun injectDependencies() {
        diComponent =
            PaymentComponentFactory.builder().context(applicationContext).application(application)
                .build()
        diComponent.inject(this)
    }

    override val toolbarTitle: String get() = "Payment"

    /**
     * Each stream goes to one handler. Observing with this activity as owner ties delivery to its
     * lifecycle.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        paymentViewModel.options.observe(this) { onOptionsLoaded(it) }
        paymentViewModel.cartStatus.observe(this) { onPaymentStatusChanged(it) }
        paymentViewModel.sendLink.observe(this) { onPaymentLinkSent(it) }
        paymentViewModel.paymentInfo.observe(this) { onPaymentInfoLoaded(it) }
    }

    /**
     * Shows the content card and replaces the option list. For example, [QR, Send Link] with
     * qrEnabled false becomes [Send Link]. The adapter gets empty expiry and wait values here.
     */
    private fun onOptionsLoaded(list: List<PaymentMode>) {
        if (contentCard.visibility != View.VISIBLE) contentCard.showView()
        paymentOptions = list.toMutableList()
        // QR payment is only offered when it was enabled for this cart
        val qrModes = paymentOptions.filter { it.name == "Payment via QR code" }
        if (!qrEnabled && qrModes.isNotEmpty()) {
            paymentOptions.removeAll(qrModes)
        }
        adapter?.updateModes(paymentOptions, "", "")
    }

    /**
     * Branch order matters. Take a screen opened from the inbox with QR enabled: the first
     * LINK_SENT update falls through to the last branch and only raises retryCount to 1, and the
     * next LINK_SENT or PAYMENT_FAILED update shows the "Payment not received." alert. When
     * qrEnabled is false, LINK_SENT and NOT_APPLICABLE updates change only the card id, amounts
     * and visibility.
     */
    private fun onPaymentStatusChanged(np: CartStatus) {
        tvCardId.visible()
        tvCardIdValue.visible()
        tvCardIdValue.text = np.ccId
        // The main content and the proceed button are revealed once, on the first status update.
        if (grpMainContent.visibility != View.VISIBLE) {
            grpMainContent.showView()
            btnProceed.showView()
        }

        tvAmt.text = np.paymentStatus
        // netPayable is turned into a Double before the toPreINR formatting. The same value feeds
        // the receipt's bill amount.
        tvNetPayable.text = np.netPayable.toDouble().toPreINR()

        val isQR = selectedPaymentMode == "Payment via QR code"
        if (np.paymentStatus == "PAYMENT_RECEIVED") {
            tvCardId.gone()
            tvCardIdValue.gone()
            grpMainContent.gone()

            labelPaymentSuccessful.showView()
            grpReceipt.showView()
            rvOptions.gone()
            labelPaymentOptions.gone()
            labelType.gone()

            grpMobileNumberLink.gone()
            btnProceed.text = "Proceed"

            // Each receipt row is a label and value pair. transactionDate is passed to Date(long),
            // so it is read as epoch milliseconds.
            val list = mutableListOf(
                CatalogPlanDetails(
                    "Transaction ID",
                    np.transactionId
                ),
                CatalogPlanDetails(
                    "Bill Amount",
                    np.netPayable.toDouble().toPreINR().toString()
                ),
                CatalogPlanDetails("Payment Status", np.paymentStatus),
                CatalogPlanDetails(
                    "Payment date",
                    dateFormat.format(Date(np.transactionDate))
                ),
                CatalogPlanDetails("Mode of payment", np.paymentMode)
            )

            rvPaymentReceipt.adapter = (PlanDetailsAdapter(list))

            // Enabled so that onProceedClick can route onward now that payment is received.
            btnProceed.enableView()

        } else if ((np.paymentStatus == "PAYMENT_FAILED")
            && sourceScreen != "Inbox_screen"
        ) {
            showActivityAlertDialog(
                this, "", "Payment not received."
            )

            // onProceedClick treats "REFRESH" as a QR refresh and "Check Payment Status" as a new
            // status check.
            if (isQR) btnProceed.text = "REFRESH"
            else btnProceed.text = "Check Payment Status"

        } else if ((np.paymentStatus == "PAYMENT_FAILED")
            && sourceScreen == "Inbox_screen" && retryCount > 0
        ) {
            showActivityAlertDialog(
                this, "", "Payment not received."
            )

            if (isQR) btnProceed.text = "REFRESH"
            else btnProceed.text = "Check Payment Status"

        } else if (np.paymentStatus == "LINK_SENT"
            || np.paymentStatus == "PAYMENT_FAILED"
            || np.paymentStatus == "NOT_APPLICABLE"
        ) {
            if (qrEnabled) {
                if (retryCount > 0 && sourceScreen == "Inbox_screen") {
                    showActivityAlertDialog(
                        this, "", "Payment not received."
                    )
                    if (isQR) btnProceed.text = "REFRESH"
                    else btnProceed.text = "Check Payment Status"

                } else if ((sourceScreen != "Inbox_screen") &&
                    (retryCount == 0)) {

                    showActivityAlertDialog(
                        this, "", "Payment not received."
                    )
                    if (isQR) btnProceed.text = "REFRESH"
                    else btnProceed.text = "Check Payment Status"

                } else if (retryCount == 0
                    && !sourceScreen.isNullOrBlank()
                    && sourceScreen == "Inbox_screen"
                ) {
                    // First status update when opened from the inbox shows no alert
                    retryCount++
                }
            }
        }
    }

    /**
     * A missing wait time becomes "0", which gives a zero-length countdown. No new countdown
     * starts if one is already running.
     */
    private fun onPaymentLinkSent(gc: SendLink) {
        startResendCountdown(gc.waitTime ?: "0")
        showToast("Payment link sent successfully")
    }

    /**
     * Called when QR details arrive. The proceed button stays disabled until the linkEnableTime
     * countdown finishes. Only the QR mode gets the image link and every other mode's image is
     * cleared. A null expiry is passed to the adapter as "0".
     */
    private fun onPaymentInfoLoaded(tc: QrPaymentDetails) {
        btnProceed.disableView()
        accelerate.hideView()
        grpMobileNumberLink.hideView()
        btnProceed.text = "Check Payment Status"

        paymentOptions.forEach {
            if (it.name == "Payment via QR code")
                it.imageUrl = tc.qrImageLink
            else it.imageUrl = null
        }

        adapter?.updateModes(
            paymentOptions, tc.expiryTimestamp ?: "0",
            tc.waitTime
        )
        startResendCountdown(tc.linkEnableTime)
        // Re-enabled by onTimerFinish, or by the number field's callback once no adapter countdown
        // is left.
        btnSendUrl.disableView()
    }

    override fun onGlobalState(globalState: GlobalState) {
        super.onGlobalState(globalState)

        // For request id 983 the screen falls back to status-check mode. It hides the QR and link
        // inputs, clears every image and enables the proceed button.
        if (globalState.requestId == "983") {
            dismissProgress()

            btnProceed.enableView()
            btnProceed.text = "Check Payment Status"

            grpQRCodeLink.hideView()
            accelerate.hideView()
            grpMobileNumberLink.hideView()

            paymentOptions.forEach {
                it.imageUrl = null
            }

            adapter?.updateModes(
                paymentOptions, "", ""
            )
        }
    }

    private fun initViews() {

        if (intent.hasExtra("inbox")) inbox = intent.getStringExtra("inbox")

        // While the field has focus, typing "#" clears the field. Otherwise the text is validated.
        // The send button is enabled only when the number is null or valid and the adapter reports
        // no countdown (countdownSeconds null or 0).
        edNumber.addTextChangedCallback {
            if (numberFocused && it.contains("#")) {
                edNumber.setText("")
                return@addTextChangedCallback
            }

            if (numberFocused) paymentViewModel.number = it

            if (paymentViewModel.number != null && !paymentViewModel.number!!.isMobileNumber()) {

                tilNumber.setError("Invalid mobile number")
                btnSendUrl.disableView()
            } else {
                tilNumber.isErrorEnabled = false

                if (adapter?.countdownSeconds != 0 && adapter?.countdownSeconds != null)
                    return@addTextChangedCallback

                btnSendUrl.enableView()
            }
        }

        val number = intent.getStringExtra("alternatenumber")
        // A missing extra seeds the view model with an empty string. Because focus is false at
        // this point, setText triggers only validation.
        paymentViewModel.number = number ?: ""
        edNumber.setText(paymentViewModel.number)
        KeyboardUtils.hideKeyboard(edNumber)
        edNumber.setOnFocusChangeListener { v, focused ->
            onNumberFocusChanged(v, focused)
        }

        rvOptions.layoutManager = LinearLayoutManager(this)
        // The callbacks, in order, handle mode selection, the adapter's timer finishing, an error
        // with a stop-timer flag, and retry.
        adapter = ModeListAdapter(
            this, mutableListOf(), { mode, selected ->
                onModeSelect(mode, selected)
            },
            {
                onTimerFinish()
            }, { message, stopTimer ->
                showError(message, stopTimer)
            }, {
                onRetryClick()
            }
        )

        rvOptions.adapter = adapter

        rvPaymentReceipt.layoutManager = LinearLayoutManager(this)

        btnSendUrl.setOnClickListener { onSendUrlClick(it) }
        btnReload.setOnClickListener { onReloadClick(it) }
        btnProceed.setOnClickListener { onProceedClick(it) }
    }

    /**
     * Tracks focus for the text callback and hides the keyboard when focus leaves the field.
     */
    private fun onNumberFocusChanged(view: View, focused: Boolean) {
        numberFocused = focused
        if (!focused) {
            KeyboardUtils.hideKeyboard(edNumber)
        }
    }

    /**
     * Only selections act, and deselections are ignored. Send Link reveals the number input. QR
     * requests a refresh. Both disable proceed and record the mode for the status labels.
     */
    private fun onModeSelect(
        mode: PaymentMode,
        selected: Boolean
    ) {
        if (mode.name == "Send Link" && selected) {
            grpMobileNumberLink.showView()
            btnProceed.disableView()
            btnProceed.text = "Check Payment Status"
            selectedPaymentMode = "Send Link"

        } else if (mode.name == "Payment via QR code" && selected) {
            paymentViewModel.handle(PaymentEvent.RequestRefresh)
            btnProceed.disableView()
            selectedPaymentMode = "Payment via QR code"
        }
    }

    /**
     * A null or non-numeric wait time is ignored. For example, "30" runs for 30000 ms with one
     * tick per second. onFinish enables proceed and clears the field so the next countdown can
     * start.
     */
    private fun startResendCountdown(waitTime: String?) {
        val waitSeconds = waitTime?.toLongOrNull()
        if (waitSeconds == null || timer != null) return

        timer = object : CountDownTimer(waitSeconds * 1000, 1000) {
            override fun onFinish() {
                btnProceed.enableView()
                timer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = (millisUntilFinished / 1000).toInt()

                Log.e("", "Resent otp after $secondsLeft seconds")
            }
        }.start()
    }

    /**
     * Sends the link only when a number is present and passes isMobileNumber. Otherwise the click
     * does nothing.
     */
    private fun onSendUrlClick(view: View) {
        paymentViewModel.number?.let {
            if (it.isMobileNumber()) paymentViewModel.handle(PaymentEvent.SendPaymentLink(it))
        }
    }

    /**
     * Shows the message as a toast. With stopTimer set, it cancels only this activity's countdown
     * and leaves the adapter's timers running.
     */
    private fun showError(message: String, stopTimer: Boolean) {
        showToast(message)
        if (stopTimer) {
            timer?.cancel()
        }
    }

    /**
     * Cancels this activity's countdown and both of the adapter's timers.
     */
    private fun cancelTimers() {
        timer?.cancel()
        adapter?.sendTimer?.cancel()
        adapter?.countDownTimer?.cancel()
    }

    private fun onReloadClick(view: View) {
        paymentViewModel.handle(PaymentEvent.PaymentStatusCheck)
    }

    /**
     * With QR enabled, the button label picks the action. A completed order shows a dialog and
     * then leaves. A received payment goes to the KYC list with the cart id. Anything else repeats
     * the status check, and "REFRESH" requests a refresh. Without QR, the only check is
     * AllKycDone; otherwise it goes straight to the KYC list whatever the payment status.
     */
    private fun onProceedClick(view: View) {
        if (qrEnabled) {
            // This listener is attached only to btnProceed, so the view is that button.
            val buttonText = (view as AirtelButton).text
            val buttonTextLists = listOf("Check Payment Status",
                "CHECK PAYMENT STATUS", "Proceed", "PROCEED")

            if (buttonText in buttonTextLists) {

                if (paymentViewModel.cartStatus.value?.status == "AllKycDone"
                    && paymentViewModel.cartStatus.value?.paymentStatus == "PAYMENT_RECEIVED"
                ) {
                    showContextDialog(
                        this, "Order has been completed."
                    ) {
                        // The inbox route also finishes the task's activities, while the home
                        // route does not.
                        if (inbox != null) appRouter.navigate(this, "inbox")
                            .also { finishAffinity() }
                        else appRouter.navigate(this, "goHome")
                    }
                }
                else if (paymentViewModel.cartStatus.value?.paymentStatus == "PAYMENT_RECEIVED") {
                    appRouter.navigate(
                        this,
                        bundleOf(
                            "actionName" to "navigateToKycList", "inbox" to inbox,
                            "cartId" to intent.getStringExtra("cartId")
                        )
                    )
                } else {
                    paymentViewModel.handle(
                        PaymentEvent.PaymentStatusCheck
                    )
                }
            } else if (buttonText == "REFRESH") {
                paymentViewModel.handle(PaymentEvent.RequestRefresh)
            }
        } else {
            if (paymentViewModel.cartStatus.value?.status == "AllKycDone") {
                showContextDialog(
                    this, "Order has been completed."
                ) {
                    if (inbox != null) appRouter.navigate(this, "inbox")
                        .also { finishAffinity() }
                    else appRouter.navigate(this, "goHome")
                }
            } else {
                appRouter.navigate(
                    this,
                    bundleOf(
                        "actionName" to "navigateToKycList", "inbox" to inbox,
                        "cartId" to intent.getStringExtra("cartId")
                    )
                )
            }
        }
    }

    /**
     * Timers are cancelled so their callbacks stop firing for this finished screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimers()
    }

    /**
     * Pressing back shows a confirmation dialog, and leaving happens only when the user confirms
     * it.
     */
    override fun onBackPressed() {
        showContextDialog(
            this, "Payment pending. Do you want to continue later?"
        ) {
            if (inbox != null) appRouter.navigate(this, "inbox")
                .also { finishAffinity() }
            else appRouter.navigate(this, "goHome")
            // Adapter timers are cancelled here when the user confirms leaving. All timers are
            // also cancelled in onDestroy.
            adapter?.sendTimer?.cancel()
            adapter?.countDownTimer?.cancel()
        }
    }

    /**
     * The adapter's retry action becomes a QR refresh request.
     */
    private fun onRetryClick() {
        paymentViewModel.handle(
            PaymentEvent.RequestRefresh
        )
    }

    /**
     * Runs when the adapter's countdown ends. It clears the adapter's send timer and this
     * activity's timer, so startResendCountdown can start again. It then enables sending the link
     * and disables proceed.
     */
    private fun onTimerFinish() {
        adapter?.sendTimer = null
        timer?.cancel()
        timer = null
        btnSendUrl.enableView()
        btnProceed.disableView()
    }

    /**
     * Gives the base class the payment layout.
     */
    override val layoutId: Int get() = layout

    /**
     * Exposes the payment view model to the base class as its view model.
     */
    override val viewModel: BaseViewModel get() = paymentViewModel

}
