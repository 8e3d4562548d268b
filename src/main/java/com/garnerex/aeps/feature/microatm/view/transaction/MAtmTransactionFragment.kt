/*
 * Runs one micro-ATM card transaction from card read to result. It starts the read on the paired
 * POS terminal and collects the MPIN under a two-minute timer. It then sends the MPIN and the
 * transaction through MAtmTxnViewModel, writes the host response back to a chip card with retries,
 * and posts a receipt update where needed before replacing itself with
 * TransactionCompleteFragment. Every step reads and writes the shared MAtmTxnDataSingelton, whose
 * txnState, transactionMode and txnType fields choose the branch taken. Terminal events arrive as
 * integer codes and are routed to txnError, and init registers every observer and the event
 * callback before the terminal read starts.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TransactionMode
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.transactioncomplete.TransactionCompleteFragment
import com.garnerex.core.ActivityUtils

/**
 * Transaction screen; unsolicited terminal events come through the base class's eventCallback, and
 * DISCONNECTED notices reach it through deviceState.
 */
class MAtmTransactionFragment : MAtmBaseFragment() {
    private lateinit var mAtmTxnModel: MAtmTxnViewModel
    /**
     * Makes the low-battery warning for code 1005 appear at most once per fragment instance.
     */
    private var isLowBatteryToastShown: Boolean = false
    /**
     * Cleared before each card-write attempt and set by that write's callback or by codes 1031 and
     * 1033; the delayed check in writeToCard retries only while it is still false.
     */
    private var cardWriteDone = false
    private lateinit var rootView: View

    /**
     * Set by code 1014 once txnState has left DEFAULT, and read and reset only by the non-swipe
     * success path of observeTxnData.
     */
    private var isCardRemoved: Boolean = false

    /**
     * Captured on first use; most other methods read MAtmTxnDataSingelton.instance directly
     * instead.
     */
    private val txnObj: MAtmTxnData by lazy { MAtmTxnDataSingelton.instance }
    override fun init(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        rootView = layoutInflater.inflate(R.layout.matm_fragment_transaction, container, false)
        mAtmTxnModel = getFragmentScopeViewModel(MAtmTxnViewModel::class.java)
        // Keeps the display awake while the customer works the terminal; onDestroyView clears the
        // same flag.
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        (activity as MAtmHomeActivity).showToolbarBalance()
        hideKeyBoard()
        // Observers are attached to viewLifecycleOwner here, before startTxn, so they exist before
        // any terminal callback can post MPIN or transaction results.
        observeMPin()
        observeTxnData()
        observeEnquiryData()
        observeUpdateReceipt()
        observeInitialTxnData()
        initCallBack()
        startTxn()
        return rootView
    }

    /**
     * Every event code goes to txnError and the data payload is ignored.
     */
    private fun initCallBack() {
        eventCallback = (object : MicroAtmCallBack {
            override fun data(code: Int, data: Any) {
                txnError(code)
            }
        })
    }

    private fun observeEnquiryData() {
        // Any emission, whatever its value, asks the view model for enquiry data.
        mAtmTxnModel.enquireResponse.observe(viewLifecycleOwner) {
            mAtmTxnModel.enquiryData()
        }
    }
    private fun observeTxnData() {
        // Decision table: swipe goes straight to completion, and chip goes to a card write when
        // the terminal is paired. For example, a DIP sale in SALE_SUCCESS with the terminal paired
        // and the card still in calls writeToCard(it.data, 0).
        mAtmTxnModel.txnResponse.observe(viewLifecycleOwner) {
            if (it is MAtmResult.Success) {
                MAtmLogger.e(TAG, MAtmConstants.INSIDE_TXN_DATA, null)
                updateMAtmTxnObject(it.data)
                val txnResponse: MAtmTxnData = MAtmTxnDataSingelton.instance
                // updateMAtmTxnObject does not touch txnState, so this tests the state already
                // held before the response arrived.
                if (txnResponse.txnState == TxnState.SALE_SUCCESS) {
                    // A swiped card has no chip to receive the response, so completion follows at
                    // once.
                    if (txnResponse.transactionMode == TransactionMode.SWIPE) {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    } else {
                        if (iPos.isDevicePaired) {
                            // The card was pulled after a 1014 event during the sale. The chip
                            // cannot take the response, so the sale is recorded as failed and a
                            // receipt update is posted; observeUpdateReceipt then navigates.
                            if (isCardRemoved) {
                                MAtmLogger.e(TAG, MAtmConstants.CARD_REMOVED_BEFORE_TXN_COMPLETION, null)
                                isCardRemoved = false
                                MAtmTxnDataSingelton.instance.code =
                                        MAtmConstants.CODE_CARD_EJECTED_BEFORE_WRITE_DONE
                                MAtmTxnDataSingelton.instance.emvChipData = ""
                                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                                MAtmTxnDataSingelton.instance.additionalMessage =
                                        MAtmConstants.CARD_REMOVED_BEFORE_TXN_COMPLETION
                                mAtmTxnModel.postUpdateReceipt()
                            } else {
                                MAtmTxnDataSingelton.instance.toBeWriteOnCard = true
                                writeToCard(it.data, 0)
                            }
                        } else {
                            // An unpaired terminal cannot get the write, so a terminal failure is
                            // recorded and reported through the receipt update.
                            MAtmTxnDataSingelton.instance.code =
                                    MAtmConstants.CODE_TERMINAL_FAILLURE
                            MAtmTxnDataSingelton.instance.emvChipData = ""
                            MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                            MAtmTxnDataSingelton.instance.additionalMessage =
                                    MAtmConstants.DEVICE_DISCONNECTED
                            mAtmTxnModel.postUpdateReceipt()
                        }
                    }
                } else {
                    // Any state other than SALE_SUCCESS becomes SALE_FAILED. The chip is still
                    // sent the response when the terminal is paired.
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                    if (txnResponse.transactionMode == TransactionMode.SWIPE) {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    } else {
                        if (iPos.isDevicePaired) {
                            MAtmTxnDataSingelton.instance.toBeWriteOnCard = true
                            writeToCard(it.data, 0)
                        } else {
                            cancelProgressDialog()
                            navigateToTxnCompleteScreen()
                        }
                    }
                }
            } else if (it is MAtmResult.Error) {
                // The error message and failed state are stored first. A paired chip path still
                // sends the error data to the card.
                MAtmTxnDataSingelton.instance.additionalMessage = it.message
                MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                MAtmTxnDataSingelton.instance.toBeWriteOnCard = true
                if (MAtmTxnDataSingelton.instance.transactionMode == TransactionMode.SWIPE) {
                    cancelProgressDialog()
                    updateMAtmTxnObject(it.data)
                    navigateToTxnCompleteScreen()
                } else {
                    if (iPos.isDevicePaired) {
                        MAtmTxnDataSingelton.instance.toBeWriteOnCard = true
                        writeToCard(it.data, 0)
                    } else {
                        updateMAtmTxnObject(it.data)
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                }
            }
        }
    }

    /**
     * Sends the host response to the terminal and schedules a five-second check. counter counts
     * attempts: calls with 0, 1 and 2 each wait 5 s, and when nextCounter reaches 3 the write is
     * abandoned, about 15 s after the first attempt.
     */
    private fun writeToCard(data: TxnResponse?, counter: Int) {
        val nextCounter = counter + 1
        MAtmLogger.i(TAG, MAtmConstants.WRITING_CARD_INITIATED, null)
        // Each attempt must see its own callback before the delayed check, or it is retried.
        cardWriteDone = false
        iPos.txnResponse(data, object : MicroAtmCallBack {
            // Any result code counts as a finished write. Only a successful cash withdrawal needs
            // a receipt update; every other case goes straight to completion.
            override fun data(code: Int, d: Any) {
                cardWriteDone = true
                if (MAtmTxnDataSingelton.instance.txnState == TxnState.SALE_SUCCESS) {
                    if (MAtmTxnDataSingelton.instance.txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL)
                        mAtmTxnModel.postUpdateReceipt()
                    else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                } else {
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
                MAtmLogger.i(TAG, MAtmConstants.WRITING_CARD_ERRORCODE + " " + code, null)
            }
        })

        // Retry the card write if no callback arrived within the delay
        Handler().postDelayed({
            if (!cardWriteDone) {
                // Limits the write to three attempts in total.
                if (nextCounter < 3) {
                    writeToCard(data, nextCounter)
                } else {
                    showToastMessage("Unable to write script data")
                    // No callback after three attempts, so the sale is reported as failed.
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
            }
        }, 5000)
    }

    override fun canGoBack(): Boolean {
        // Back navigation is refused with a toast while the terminal reports a transaction in
        // progress.
        return if (iPos.isTxnRunning) {
            showToastMessage(getString(R.string.txn_is_running))
            false
        } else
            true
    }

    /**
     * Screen and journey names tag this fragment's analytics events.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.TRANSACTION
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    /**
     * Copies host response fields into the singleton. A null response or data sets most fields to
     * null, but dateAndTime and maskCardNo keep earlier values unless the response carries new
     * ones. requestId and orgRequestId both take orgRequestId.
     */
    private fun updateMAtmTxnObject(txnResponse: TxnResponse?) {
        val data = txnResponse?.data
        val meta = txnResponse?.meta
        MAtmTxnDataSingelton.instance.rrnNumber = data?.rrn
        MAtmTxnDataSingelton.instance.referenceId = data?.tranId
        MAtmTxnDataSingelton.instance.issuerBankName = data?.issuerBankName
        MAtmTxnDataSingelton.instance.code = meta?.code
        if (data?.createdDateTime != null) {
            MAtmTxnDataSingelton.instance.dateAndTime = data.createdDateTime
        }
        if (data?.maskCardNo != null) {
            MAtmTxnDataSingelton.instance.maskCardNo = data.maskCardNo
        }
        MAtmTxnDataSingelton.instance.orgRequestId = data?.orgRequestId
        MAtmTxnDataSingelton.instance.accAvailbBalance = data?.accAvailbBalance
        MAtmTxnDataSingelton.instance.requestId = data?.orgRequestId
        MAtmTxnDataSingelton.instance.additionalMessage = meta?.description
        MAtmLogger.i(TAG, MAtmTxnDataSingelton.instance.toString(), null)
    }

    override fun deviceState(value: PosDeviceState) {
        // The increment runs only for DISCONNECTED events, so only the first one can act. If that
        // first event arrives while the fragment is not resumed, count becomes 1 and later
        // disconnects are ignored.
        if (value == PosDeviceState.DISCONNECTED && count++ == 0 && isResumed) {
            deviceDisconnected()
        }
    }

    /**
     * Holds the MPIN countdown; startTimer replaces it and stopTimer cancels it.
     */
    var timer: CountDownTimer? = null

    var mPinDialog: Dialog? = null

    /**
     * Counts DISCONNECTED events for the one-shot check in deviceState.
     */
    @Volatile
    var count: Int = 0

    /**
     * With the MPIN dialog open, a chip transaction is abandoned and a swipe is left alone. With
     * no dialog open, the screen backs out only while txnState is still DEFAULT.
     */
    private fun deviceDisconnected() {
        val txnObj = MAtmTxnDataSingelton.instance
        if (mPinDialog != null && mPinDialog?.isShowing == true) {
            if (txnObj.transactionMode != TransactionMode.SWIPE) {
                stopTimer()
                mPinDialog?.cancel()
                showToastMessage(resources.getString(R.string.terminal_device_disconnected))
                requireActivity().onBackPressed()
            }
        } else {
            if (MAtmTxnDataSingelton.instance.txnState == TxnState.DEFAULT) {
                showToastMessage(resources.getString(R.string.terminal_device_disconnected))
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Also stops the MPIN timer and any progress dialog, so no timeout fires after the dialog
     * closes.
     */
    private fun hideMPingDialog() {
        stopTimer()
        cancelProgressDialog()
        if (mPinDialog != null) {
            if (mPinDialog?.isShowing == true) {
                mPinDialog?.cancel()
            }
        }
    }

    /**
     * The amount string gets two zeros appended, so "500" is sent as "50000". Code 0 means the
     * card read is ready; any other code goes through txnError.
     */
    private fun startTxn() {
        MAtmLogger.e(TAG, MAtmConstants.TXN_TYPE_IS + " " + txnObj.txnType, null)
        iPos.startTxn(txnObj.amount + "00", txnObj.txnType, object : MicroAtmCallBack {
            override fun data(code: Int, data: Any) {
                if (code == 0) {
                    if (isConnectedToInternet()) {
                        // The MPIN prompt appears only while txnState is DEFAULT, so a restart
                        // after 1016 or 1018 cannot prompt again mid-transaction.
                        if (MAtmTxnDataSingelton.instance.txnState == TxnState.DEFAULT)
                            showMPinDialog()
                    } else {
                        showNoInternetDialog()
                    }
                } else {
                    txnError(code)
                }
            }
        })
    }

    /**
     * Used for code 1032. It works like startTxn but shows the MPIN dialog without checking
     * txnState.
     */
    private fun startFallbackTxn() {
        MAtmLogger.e(TAG, MAtmConstants.TXN_TYPE_IS + " " + txnObj.txnType, null)
        iPos.startFallbackTxn(txnObj.amount + "00", txnObj.txnType, object : MicroAtmCallBack {
            override fun data(code: Int, data: Any) {
                if (code == 0) {
                    if (isConnectedToInternet()) {
                        showMPinDialog()
                    } else {
                        showNoInternetDialog()
                    }
                } else {
                    txnError(code)
                }
            }
        })
    }

    private fun showMPinDialog() {
        // Cancel returns home. OK posts the PIN and stops the timer when online; offline it only
        // shows a toast and leaves the dialog and timer running.
        mPinDialog = MPinDialog.showFullMPinDialog(
                requireActivity(),
                false,
                object : MPinDialogClickListener {
                    override fun onCancelClicked() {
                        mPinDialog?.cancel()
                        stopTimer()
                        goToHomeActivity()
                    }

                    override fun onOkClicked(pin: String) {
                        MAtmUtils.hideKeyboard(requireActivity())
                        if (isConnectedToInternet()) {
                            hideKeyBoard()
                            mAtmTxnModel.postMPin(pin)
                            showProgressDialog(resources.getString(R.string.validating_mpin))
                            stopTimer()
                        } else {
                            showToastMessage(getString(R.string.please_fix_internet_connection))
                        }
                    }
                }
        )
        // The timeout starts only after the dialog is shown; on finish it closes the dialog and
        // returns home.
        startTimer()
    }

    private fun showNoInternetDialog() {
        // Retry checks connectivity again and either opens the MPIN dialog or shows this dialog
        // once more. Cancel backs out of the screen.
        val dialogData =
                CustomAlertDialogBuilder()
                        .header(requireActivity().getString(R.string.internet_lost))
                        .body(
                                requireActivity().getString(R.string.please_fix_internet_connection) +
                                        " and " + requireActivity().getString(R.string.retry)
                        )
                        .button1(requireActivity().getString(R.string.retry))
                        .button2(requireActivity().getString(R.string.btn_cancel))
                        .build()

        CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(),
                dialogData,
                object : CustomDialogClickListener {
                    override fun onClick(value: AlertButtonClicked) {
                        if (value == AlertButtonClicked.One) {
                            if (isConnectedToInternet())
                                showMPinDialog()
                            else
                                showNoInternetDialog()
                        } else {
                            requireActivity().onBackPressed()
                        }
                    }
                }
        )
    }

    private fun observeMPin() {
        // The timer is stopped on every result. Success moves on to the transaction with the
        // returned token. Error code AH005 closes the dialog and opens two-factor; any other error
        // restarts a full 120-second timer with the dialog still open.
        mAtmTxnModel._mPinResponse.observe(viewLifecycleOwner) {
            stopTimer()
            when (it) {
                is MAtmResult.Success -> {
                    hideMPingDialog()
                    // Replaces the MPIN progress message with the transaction progress message.
                    cancelProgressDialog()
                    showProgressDialog(getString(R.string.validating_transaction))
                    mAtmTxnModel.postTxnData(it.data?.data!!.token!!)
                }
                is MAtmResult.Error -> {
                    showToastMessage(it.message)
                    cancelProgressDialog()
                    if (it.code == "AH005") {
                        if (mPinDialog != null && mPinDialog?.isShowing == true) {
                            mPinDialog?.cancel()
                        }
                        openTwoFactor()
                    } else startTimer()
                }
            }
        }
    }

    private fun goToHomeActivity() {
        val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
        // With CLEAR_TOP, an existing MAtmHomeActivity in the task is brought forward and the
        // activities above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
    }

    private fun startTimer() {
        // A 120-second countdown; the one-second ticks do nothing, and only onFinish acts.
        timer = object : CountDownTimer(M_PIN_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mPinDialog?.cancel()
                showToastMessage(getString(R.string.matm_mpin_timeout))
                goToHomeActivity()
            }
        }
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    private fun navigateToTxnCompleteScreen() {
        // Swaps the completion screen into frag_container, ending this screen's flow.
        hideKeyBoard()
        val transactionCompleteFragment = TransactionCompleteFragment()
        fragmentNavigation.replaceFragment(
                R.id.frag_container,
                requireActivity(),
                transactionCompleteFragment,
                null,
                MAtmConstants.TRANSACTION_SUCCESS_FRAGMENT_TITLE
        )
    }

    private fun txnError(code: Int) {
        // Maps terminal codes to actions. Codes not listed here are ignored.
        when (code) {
            1014 -> {
                // Card removed. Before the transaction starts, it cancels and goes home;
                // afterwards it only sets isCardRemoved for observeTxnData.
                MAtmLogger.e(TAG, MAtmConstants.INSIDE_CARD_REMOVED, null)
                if (MAtmTxnDataSingelton.instance.txnState == TxnState.DEFAULT) {
                    showToastMessage(getString(R.string.card_removed_before_transaction))
                    hideMPingDialog()
                    MAtmTxnDataSingelton.instance.txnState = TxnState.TXN_CANCELLED
                    goToHomeActivity()
                } else
                    isCardRemoved = true
            }
            1015 -> {
                // A swipe sets the mode that makes every later result skip the card write.
                MAtmTxnDataSingelton.instance.transactionMode = TransactionMode.SWIPE
                MAtmTxnDataSingelton.instance.entryMode = MAtmConstants.ENTRY_MODE_MAC
                MAtmLogger.e(TAG, getString(R.string.matm_card_swiped), null)
            }
            1024 -> {
                hideMPingDialog()
                MAtmTxnDataSingelton.instance.txnState = TxnState.TXN_CANCELLED
                showToastMessage(getString(R.string.pin_entry_aborted))
                requireActivity().onBackPressed()
            }
            1005 -> {
                // The warning is shown once, and the transaction goes on.
                if (!isLowBatteryToastShown) {
                    showToastMessage(getString(R.string.terminal_battery_low))
                    isLowBatteryToastShown = true
                }
            }
            1012 -> {
                // A chip insert sets the mode that later leads to a card write.
                MAtmTxnDataSingelton.instance.transactionMode = TransactionMode.DIP
                MAtmTxnDataSingelton.instance.entryMode = MAtmConstants.ENTRY_MODE_EMV
                MAtmLogger.e(TAG, getString(R.string.matm_card_inserted), null)
            }
            -1111 -> {
                // Acts only once the transaction has left DEFAULT; in DEFAULT this code is
                // ignored.
                if (MAtmTxnDataSingelton.instance.txnState != TxnState.DEFAULT) {
                    hideMPingDialog()
                    MAtmTxnDataSingelton.instance.txnState = TxnState.TXN_CANCELLED
                    showToastMessage(getString(R.string.swipe_insert_error))
                    requireActivity().onBackPressed()
                }
            }
            // A failed read shows an error and restarts the read with the same amount and type.
            1016, 1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
                startTxn()
            }
            1026 -> {
                // The PIN timeout closes the dialog and backs out without changing txnState.
                hideMPingDialog()
                showToastMessage(getString(R.string.pin_timeout))
                requireActivity().onBackPressed()
            }
            1030 -> {
                hideMPingDialog()
                MAtmTxnDataSingelton.instance.txnState = TxnState.TXN_CANCELLED
                showToastMessage(getString(R.string.pin_entry_aborted))
                requireActivity().onBackPressed()
            }
            1032 -> {
                // Restarts the read through the terminal's fallback path.
                startFallbackTxn()
            }
            1031 -> {
                // The terminal reports the write result here as well, and setting the flag stops
                // writeToCard from retrying. Both SALE_SUCCESS and CARD_WRITE_FAILED follow the
                // success route.
                cardWriteDone = true
                if (MAtmTxnDataSingelton.instance.txnState == TxnState.SALE_SUCCESS || MAtmTxnDataSingelton.instance.txnState == TxnState.CARD_WRITE_FAILED) {
                    if (MAtmTxnDataSingelton.instance.txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL)
                        mAtmTxnModel.postUpdateReceipt()
                    else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                } else {
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
            }
            1033 -> {
                // Same routing as 1031, except a cash withdrawal is marked as declined with its
                // own code before the receipt update.
                cardWriteDone = true
                if (MAtmTxnDataSingelton.instance.txnState == TxnState.SALE_SUCCESS || MAtmTxnDataSingelton.instance.txnState == TxnState.CARD_WRITE_FAILED) {
                    if (MAtmTxnDataSingelton.instance.txnType == MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL) {
                        MAtmTxnDataSingelton.instance.code =
                                MAtmConstants.CODE_WRITE_FAILED_WITH_AAC
                        MAtmTxnDataSingelton.instance.additionalMessage =
                                getString(R.string.matm_card_declined)
                        mAtmTxnModel.postUpdateReceipt()
                    } else {
                        cancelProgressDialog()
                        navigateToTxnCompleteScreen()
                    }
                } else {
                    cancelProgressDialog()
                    navigateToTxnCompleteScreen()
                }
            }
        }
    }

    private fun observeUpdateReceipt() {
        // Success copies the response into the singleton and sets txnState from meta.status:
        // failed maps to SALE_FAILED, success or deemed success maps to SALE_SUCCESS, and any
        // other status leaves the state as it was. Both outcomes end on the completion screen.
        mAtmTxnModel.mUpdateReceiptResponse.observe(viewLifecycleOwner) {
            if (it is MAtmResult.Success) {
                updateMAtmTxnObject(it.data)
                cancelProgressDialog()
                if (it.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_FAILED) {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_FAILED
                } else if (it.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_SUCCESS) {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_SUCCESS
                } else if (it.data?.meta?.status == MAtmConstants.TXN_STATUS_CODE_DEEMED_SUCCESS) {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SALE_SUCCESS
                }
                navigateToTxnCompleteScreen()
            } else if (it is MAtmResult.Error) {
                // A failed receipt update gets its own state, apart from a failed sale.
                MAtmTxnDataSingelton.instance.txnState = TxnState.UPDATE_RECEIPT_FAILED
                MAtmTxnDataSingelton.instance.additionalMessage = it.message
                cancelProgressDialog()
                navigateToTxnCompleteScreen()
            }
        }
    }

    private fun observeInitialTxnData() {
        // Any emission ends the flow, carrying its code and message to the completion screen.
        mAtmTxnModel.initialTxnResponse.observe(viewLifecycleOwner) {
            cancelProgressDialog()
            MAtmTxnDataSingelton.instance.code = it.code
            MAtmTxnDataSingelton.instance.additionalMessage = it.message
            navigateToTxnCompleteScreen()
        }
    }

    override fun onDestroyView() {
        // The flag is cleared before the view is torn down, while the activity window is still
        // reachable.
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    companion object {
        /**
         * MPIN entry timeout in milliseconds, which is two minutes.
         */
        const val M_PIN_TIMEOUT = 120000L

        /**
         * Returns a new fragment with no arguments; all input comes from the singleton.
         */
        fun getInstance(): MAtmTransactionFragment {
            return MAtmTransactionFragment()
        }
    }

}
