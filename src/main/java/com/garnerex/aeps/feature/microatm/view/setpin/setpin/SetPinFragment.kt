/*
 * Runs a card-reader PIN flow in one of two modes, chosen from the TXN_TYPE argument: setting a
 * card PIN, or only reading the masked card number. For a PIN, the reader transaction starts
 * first. When the reader reports code 0, the user enters an MPIN in a timed dialog and the view
 * model validates it. The token it returns is then used to set the customer PIN, and the outcome
 * goes into the shared MAtmTxnDataSingelton before moving on to SetPinCompletedFragment. Reader
 * codes, device disconnects and timeouts mostly dismiss the dialog and leave the screen, with the
 * singleton's txnState deciding which path applies.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSetPinBinding
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TransactionMode
import com.garnerex.aeps.feature.microatm.enum_.TxnState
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
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpindone.SetPinCompletedFragment

class SetPinFragment : MAtmBaseFragment() {
    private var _binding: FragmentSetPinBinding? = null
    /**
     * Throws if read before init inflates the layout, so every view access must come after init.
     */
    private val binding get() = _binding!!
    private lateinit var mAtmSetPINViewModel: MAtmSetPINViewModel
    /**
     * Read lazily, so the singleton is fetched on first use rather than when the fragment is
     * built.
     */
    private val txnObj: MAtmTxnData by lazy { MAtmTxnDataSingelton.instance }
    /**
     * Starts empty and is filled by the set-PIN reader callback; observeCustomerSetPIN later
     * passes it to iPos.cancelTxn.
     */
    var receivedData: ByteArray = ByteArray(0)
    var mPinDialog: Dialog? = null
    var timer: CountDownTimer? = null
    var token: String? = null
    var txnType: String? = null
    /**
     * Set only when the card is removed while the MPIN is being checked; the MPIN error branch in
     * observeMPin reads it to end the flow.
     */
    private var isCardRemoved: Boolean = false
    /**
     * Keeps the low-battery toast to once per fragment instance, however often the reader repeats
     * code 1005.
     */
    private var isLowBatteryToastShown: Boolean = false

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.SET_PIN

    override fun deviceState(value: PosDeviceState) {
        // Ignored unless the fragment is resumed, so a disconnect reported while another screen is
        // in front does not pop the back stack.
        if (value == PosDeviceState.DISCONNECTED && isResumed) {
            deviceDisconnected()
        }
    }

    private fun deviceDisconnected() {
        // With the MPIN dialog open, a disconnect always closes it and leaves. Without the dialog,
        // it leaves only while txnState is still DEFAULT; any later state stays on this screen.
        if (mPinDialog?.isShowing == true) {
            mPinDialog?.cancel()
            stopTimer()
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            requireActivity().onBackPressed()
        } else {
            if (MAtmTxnDataSingelton.instance.txnState == TxnState.DEFAULT) {
                showToastMessage(resources.getString(R.string.terminal_device_disconnected))
                requireActivity().onBackPressed()
            }
        }
    }

    override fun canGoBack(): Boolean {
        // Back navigation is refused while the reader reports a running transaction, so the reader
        // is not left mid-transaction.
        return if (iPos.isTxnRunning()) {
            showToastMessage(getString(R.string.txn_is_running))
            false
        } else {
            true
        }
    }

    /**
     * Stops the timer first so its onFinish cannot fire after the dialog is gone, then clears any
     * progress dialog and the MPIN dialog.
     */
    private fun hideMPingDialog() {
        stopTimer()
        cancelProgressDialog()
        if (mPinDialog != null && mPinDialog!!.isShowing()) {
            mPinDialog!!.cancel()
        }
    }

    private fun initialization() {

        // Only the exact TYPE_MASKED_CARD_NUMBER value selects the masked-number mode; any other
        // value, including null, runs the set-PIN flow.
        if (txnType == MAtmConstants.TYPE_MASKED_CARD_NUMBER) {
            initMaskedCardCallBack()
            showMaskedNumberLayout()
        } else {
            initCallBack()
            showSetPinLayout()
        }
    }

    private fun navigateToSetPINCompletedFragment() {
        cancelProgressDialog()
        mPinDialog?.cancel()
        val nextFragment = SetPinCompletedFragment()
        // Replaces this fragment without adding to the back stack, so Back on the completed screen
        // cannot return to a finished PIN flow.
        fragmentNavigation.replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            nextFragment,
            null,
            MAtmConstants.SET_PIN_COMPLETED_TITLE
        )
    }

    private fun showMPinDialog() {
        // The dialog opens only while txnState is SET_PIN_INITIATED. For example, after a card
        // removal has set SET_PIN_CANCELLED, the Retry button of the no-internet dialog opens
        // nothing.
        if (MAtmTxnDataSingelton.instance.txnState != TxnState.SET_PIN_INITIATED)  return
        mPinDialog = MPinDialog.showFullMPinDialog(
            requireActivity(), false,
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    mPinDialog?.cancel()
                    stopTimer()
                    fragmentNavigation.goToHomeFragment(requireActivity())
                }

                // The MPIN is posted together with the token read from the BIOMETRIC_TOKEN
                // argument in onCreate. Moving to SET_PIN_IN_PROGRESS makes a later card-removal
                // code (1014) only set isCardRemoved rather than leave at once.
                override fun onOkClicked(pin: String) {
                    MAtmUtils.hideKeyboard(requireActivity())
                    if (isConnectedToInternet()) {
                        hideKeyBoard()
                        token?.let { mAtmSetPINViewModel.postMPin(pin, it) }
                        MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_IN_PROGRESS
                        showProgressDialog(resources.getString(R.string.validating_mpin))
                        stopTimer()
                    } else {
                        showToastMessage(getString(R.string.please_fix_internet_connection))
                    }
                }
            }
        )
        // Starts the M_PIN_TIMEOUT countdown alongside the dialog; it is stopped on OK, on cancel,
        // and when a response arrives.
        startTimer()
    }

    private fun showMaskedNumberLayout() {
        binding.insertCardLayout.visibility = View.VISIBLE
        binding.setpinLayout.visibility = View.GONE
        startTxnForMaskedCardNumber()
    }

    private fun showNoInternetDialog() {
        val alertDialogModel = CustomAlertDialogBuilder()
            .header(requireActivity().getString(R.string.internet_lost))
            .body(
                requireActivity().getString(R.string.please_fix_internet_connection) + " and " + requireActivity().getString(
                    R.string.retry
                )
            )
            .button1(requireActivity().getString(R.string.retry))
            .button2(requireActivity().getString(R.string.btn_cancel))
            .build()
        CustomAlertDialog.showAlertDialogButtonClicked(
            requireContext(),
            alertDialogModel,
            object : CustomDialogClickListener {
                // Retry checks connectivity again and either opens the MPIN dialog or shows this
                // same dialog again, so it repeats until online or cancelled; the other button
                // goes back.
                override fun onClick(buttonClicked: AlertButtonClicked) {
                    if (buttonClicked == AlertButtonClicked.One) {
                        if (isConnectedToInternet()) {
                            showMPinDialog()
                        } else {
                            showNoInternetDialog()
                        }
                    } else {
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    private fun showSetPinLayout() {
        binding.insertCardLayout.visibility = View.GONE
        binding.setpinLayout.visibility = View.VISIBLE
        startSetPINTxn()
    }

    private fun startSetPINTxn() {
        // txnType and txnTypeServer are written before the reader starts, so they are in the
        // singleton by the time later screens read it.
        MAtmTxnDataSingelton.instance.txnType = MAtmConstants.TXN_TYPE_SET_PIN
        MAtmTxnDataSingelton.instance.txnTypeServer = MAtmConstants.TXN_TYPE_SET_PIN_SERVER
        MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_INITIATED
        iPos.startSetPINTxn(
            txnObj.amount + "00", txnObj.txnType,
            object : MicroAtmCallBack {
                override fun data(id: Int, response: Any) {
                    // The cast throws if the reader passes anything other than a ByteArray. The
                    // bytes are stored before the id check, so a non-zero code also replaces them.
                    receivedData = response as ByteArray
                    // Code 0 means the reader is ready for the PIN step; every other code goes to
                    // the same handler as the event callback.
                    if (id == 0) {
                        if (isConnectedToInternet()) {
                            showMPinDialog()
                        } else {
                            showNoInternetDialog()
                        }
                    } else {
                        txnError(id)
                    }
                }

            }
        )
    }

    private fun startTimer() {
        // Fires once after 120000 ms; onTick does nothing because only expiry matters. On expiry
        // it closes the dialog and returns home.
        timer = object : CountDownTimer(M_PIN_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                mPinDialog?.cancel()
                showToastMessage(getString(R.string.matm_mpin_timeout))
                fragmentNavigation.goToHomeFragment(requireActivity())
            }
        }.start()
    }

    private fun startTxnForMaskedCardNumber() {
        // Leaves txnState untouched, unlike startSetPINTxn, so a disconnect in this mode still
        // sees DEFAULT unless something else changed it.
        MAtmTxnDataSingelton.instance.txnType = MAtmConstants.TXN_TYPE_SET_PIN
        MAtmTxnDataSingelton.instance.txnTypeServer = MAtmConstants.TXN_TYPE_MASKED_CARD_NUMBER
        iPos.startTxn(
            txnObj.amount + "00",
            txnObj.txnType,
            object : MicroAtmCallBack {
                override fun data(id: Int, response: Any) {
                    if (id == 0) {
                        // On success this marks the masked number as read and goes back, leaving
                        // the previous screen to read the result from the singleton.
                        MAtmTxnDataSingelton.instance.txnState = TxnState.MASKED_CARD_NUMBER
                        requireActivity().onBackPressed()
                    } else {
                        txnError(id)
                    }
                }

            }
        )
    }

    // Handles the status and error codes reported by the card reader during set PIN.
    private fun txnError(id: Int) {
        when (id) {
            1005 -> {
                // The first 1005 shows the toast and sets the flag; later 1005 codes do nothing.
                if (!isLowBatteryToastShown) {
                    showToastMessage(getString(R.string.terminal_battery_low))
                    isLowBatteryToastShown = true
                }
            }

            -1111 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.swipe_insert_error))
                fragmentNavigation.goToHomeFragment(requireActivity())
            }

            // These two codes only show a toast and keep the flow running, unlike -1111, which
            // also leaves for home.
            1016, 1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
            }

            1026 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.pin_timeout))
                fragmentNavigation.goToHomeFragment(requireActivity())
                return
            }

            1014 -> {
                MAtmLogger.e(getTAG(), MAtmConstants.INSIDE_CARD_REMOVED, null)
                // Removal before the MPIN step (DEFAULT or SET_PIN_INITIATED) cancels the flow at
                // once. In any other state, such as SET_PIN_IN_PROGRESS, only isCardRemoved is
                // set, and observeMPin acts on it if validation fails.
                if (MAtmTxnDataSingelton.instance.txnState == TxnState.DEFAULT) {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_CANCELLED
                    showToastMessage(getString(R.string.card_removed_before_transaction))
                    hideMPingDialog()
                    fragmentNavigation.goToHomeFragment(requireActivity())
                } else if (MAtmTxnDataSingelton.instance.txnState == TxnState.SET_PIN_INITIATED) {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_CANCELLED
                    showToastMessage(getString(R.string.card_removed_before_transaction))
                    hideMPingDialog()
                    fragmentNavigation.goToHomeFragment(requireActivity())
                    return
                } else {
                    isCardRemoved = true
                }
            }

            1015 -> {
                // Swipe and insert (1012) record the transaction and entry modes in the singleton
                // for the later request; neither changes the screen.
                MAtmTxnDataSingelton.instance.transactionMode = TransactionMode.SWIPE
                MAtmTxnDataSingelton.instance.entryMode =
                    MAtmConstants.ENTRY_MODE_MAC
                MAtmLogger.e(getTAG(), getString(R.string.matm_card_swiped), null)
            }

            1012 -> {
                MAtmTxnDataSingelton.instance.transactionMode = TransactionMode.DIP
                MAtmTxnDataSingelton.instance.entryMode = MAtmConstants.ENTRY_MODE_EMV
                MAtmLogger.e(getTAG(), getString(R.string.matm_card_inserted), null)
            }

            1030 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.pin_entry_aborted))
                fragmentNavigation.goToHomeFragment(requireActivity())
                return
            }

            // Same handling as 1030: the dialog is closed and the flow returns home.
            1024 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.pin_entry_aborted))
                fragmentNavigation.goToHomeFragment(requireActivity())
                return
            }

            else -> {
            }
        }
    }

    // Handles the card reader codes while only the masked card number is read.
    private fun txnMaskedCardError(id: Int) {
        when (id) {
            -1111 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.swipe_insert_error))
                requireActivity().onBackPressed()
            }

            1016, 1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
            }

            1030 -> {
                hideMPingDialog()
                // A 1030 after the masked number was captured counts as success, so the state is
                // set to MASKED_CARD_NUMBER before going back; with no number, only the aborted
                // toast is shown.
                val maskCardNo = MAtmTxnDataSingelton.instance.maskCardNo
                if (maskCardNo.isNullOrEmpty()) {
                    showToastMessage(getString(R.string.pin_entry_aborted))
                } else {
                    MAtmTxnDataSingelton.instance.txnState = TxnState.MASKED_CARD_NUMBER
                }
                requireActivity().onBackPressed()
            }
        }
    }

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: the binding must exist before initialization touches the layouts, and the
        // view model must exist before the observers subscribe.
        _binding = FragmentSetPinBinding.inflate(inflater, container, false)
        mAtmSetPINViewModel = getFragmentScopeViewModel(MAtmSetPINViewModel::class.java)
        initialization()
        observeCustomerSetPIN()
        observeMPin()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values stay null when no arguments are passed, which selects the set-PIN mode and
        // means no MPIN is posted.
        arguments?.let {
            token = it.getString(MAtmConstants.BIOMETRIC_TOKEN)
            txnType = it.getString(MAtmConstants.TXN_TYPE)
        }
    }

    private fun initCallBack() {
        // Replaces the event callback with one that sends every event to txnError and drops the
        // response data.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(id: Int, response: Any) {
                txnError(id)
            }
        })
    }

    private fun initMaskedCardCallBack() {
        // The masked-number counterpart of initCallBack, which sends events to txnMaskedCardError
        // instead.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(id: Int, response: Any) {
                txnMaskedCardError(id)
            }

        })
    }

    private fun observeCustomerSetPIN() {
        // Each result first cancels the reader transaction using the bytes saved in receivedData,
        // whatever the outcome, and only then records success or failure.
        mAtmSetPINViewModel.responseSetCustomerPIN.observe(
            viewLifecycleOwner,
            Observer { result ->
                iPos.cancelTxn(receivedData)
                when (result) {
                    is MAtmResult.Success -> {
                        cancelProgressDialog()
                        // Only a status of exactly 0 counts as success; any other status, or a
                        // missing data or meta (null is not 0), is recorded as SET_PIN_FAILURE.
                        if (result.data?.meta?.status == 0) {
                            MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_SUCCESS
                        } else {
                            MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_FAILURE
                        }
                        // The server description becomes the message for the completed screen; it
                        // may be null.
                        MAtmTxnDataSingelton.instance.additionalMessage =
                            result.data?.meta?.description
                        navigateToSetPINCompletedFragment()
                    }

                    is MAtmResult.Error -> {
                        cancelProgressDialog()
                        MAtmTxnDataSingelton.instance.additionalMessage = result.message
                        MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_FAILURE
                        navigateToSetPINCompletedFragment()
                    }
                }
            }
        )
    }

    private fun observeMPin() {
        mAtmSetPINViewModel.mPinResponse.observe(
            viewLifecycleOwner,
            Observer { result ->
                stopTimer()
                when (result) {
                    is MAtmResult.Success -> {
                        // The MPIN dialog and its progress are replaced by a plain progress dialog
                        // shown while the customer PIN is set.
                        hideMPingDialog()
                        cancelProgressDialog()
                        showProgressDialog()
                        // setCustomerPIN runs only when the response has both data and a token;
                        // its result arrives in observeCustomerSetPIN.
                        result.data?.data?.let { data ->
                            data.token?.let { customerPIN ->
                                mAtmSetPINViewModel.setCustomerPIN(customerPIN)
                            }
                        }
                    }

                    is MAtmResult.Error -> {
                        showToastMessage(result.message)
                        cancelProgressDialog()
                        // Returning to SET_PIN_INITIATED lets the MPIN dialog accept another
                        // attempt, and a card removal made after this point ends the flow at once
                        // through txnError.
                        MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_INITIATED
                        // AH005 leaves the MPIN dialog for two factor. Other errors keep the
                        // dialog open and give it a fresh full timeout, unless the card was
                        // removed meanwhile, which cancels the flow.
                        if (result.code == "AH005") {
                            if (mPinDialog?.isShowing == true) {
                                mPinDialog?.cancel()
                            }
                            openTwoFactor()
                        } else if (isCardRemoved) {
                            MAtmTxnDataSingelton.instance.txnState = TxnState.SET_PIN_CANCELLED
                            showToastMessage(getString(R.string.card_removed_before_transaction))
                            hideMPingDialog()
                            fragmentNavigation.goToHomeFragment(requireActivity())
                        } else {
                            startTimer()
                        }
                    }
                }
            }
        )
    }

    private fun stopTimer() {
        // Safe to call when no timer was started, because of the null-safe call.
        timer?.cancel()
    }

    companion object {
        /**
         * 120 × 1000 = 120000 ms, two minutes, kept as a Long because CountDownTimer takes
         * milliseconds as a Long.
         */
        const val M_PIN_TIMEOUT = 120L * 1000
    }
}
