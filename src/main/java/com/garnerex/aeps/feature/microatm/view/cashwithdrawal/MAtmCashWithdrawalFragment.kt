/*
 * Collects a cash withdrawal amount and the customer's mobile number, or only the mobile number
 * for a balance enquiry, and checks them against amount limits, the paired terminal and its
 * battery. It then fills the shared transaction singleton and opens the transaction screen.
 * onCreate picks the mode from the arguments, init builds the view for that mode, and
 * initialization loads the limits and wires the listeners. A button click passes through onClick's
 * permission and network checks into proceed, which ends in initTxnObject and
 * navigateTransactionFragment. Terminal callbacks run deviceState, then scanDevice, then
 * deviceList, then connectDevice to rejoin the last paired terminal, or show a retry dialog that
 * returns home.
 */
package com.garnerex.aeps.feature.microatm.view.cashwithdrawal

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragmentCashWithdrawalBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CASH_WITHDRAWAL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MAX_AMOUNT_LIMIT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MIN_AMOUNT_LIMIT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TXN_TYPE_BALANCE_ENQUIRY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TXN_TYPE_BALANCE_ENQUIRY_SERVER
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTransactionFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MAtmCashWithdrawalFragment : MAtmBaseFragment(), View.OnClickListener, DevicesListCallback {

    companion object {
        /**
         * A customer mobile number is accepted only if its first character is one of these digits;
         * isValidPrefix tests membership.
         */
        val prefixDigitsArray: Array<Char?> = arrayOf('6', '7', '8', '9')

        fun getInstance(): MAtmCashWithdrawalFragment {
            return MAtmCashWithdrawalFragment()
        }
    }

    /**
     * Non-null only between init and onDestroyView; reading binding outside that window throws a
     * NullPointerException.
     */
    private var _binding: MatmFragmentCashWithdrawalBinding? = null

    private val binding get() = _binding!!

    /**
     * Chooses the mode: CASH_WITHDRAWAL asks for an amount, and any other value switches to
     * balance enquiry; onCreate overwrites this from the arguments.
     */
    private var screenName: String = MAtmConstants.CASH_WITHDRAWAL
    /**
     * Fallback limits only; initialization replaces both with stored or singleton values before
     * any validation uses them.
     */
    private var maxAmount = 10000L
    private var minAmount = 100L
    /**
     * Keeps the low-battery toast to one showing per fragment instance, however often status 1005
     * arrives.
     */
    private var isLowBatteryToastShown = false

    /**
     * Replaces the shared transaction singleton with a fresh instance, so values from an earlier
     * transaction are not carried over. proceed calls this only after every check has passed. In
     * balance enquiry mode the amount is forced to "0" whatever the field holds, and agentId is
     * always the retailer's stored mobile number.
     */
    private fun initTxnObject(amount: String, mobileNumber: String) {

        val retailerMobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")

        val newInstance = MAtmTxnDataSingelton.getNewInstance()
        if (screenName == CASH_WITHDRAWAL) {
            newInstance.amount = amount
            newInstance.mobileNumber = mobileNumber
            newInstance.agentId = retailerMobileNumber
            newInstance.txnType = MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL
            newInstance.txnTypeServer = MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL_SERVER

        } else {
            newInstance.amount = "0"
            newInstance.mobileNumber = mobileNumber
            newInstance.agentId = retailerMobileNumber
            newInstance.txnType = TXN_TYPE_BALANCE_ENQUIRY
            newInstance.txnTypeServer = TXN_TYPE_BALANCE_ENQUIRY_SERVER
        }
    }

    /**
     * The binding must be inflated before initialization and the mode tweaks touch it. In balance
     * enquiry mode the mobile field becomes the last input, so its keyboard action is set to Done.
     */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MatmFragmentCashWithdrawalBinding.inflate(inflater, container, false)

        if (screenName != CASH_WITHDRAWAL) {
            binding.amountTextInputLayout.visibility = View.GONE
            binding.etMobileNumber.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.btnInitiate.text = getString(R.string.check_balance)
        }
        initialization()
        initCallBack()
        return binding.root
    }

    private fun initCallBack() {
        // Only status 1005 gets a reaction here; every other status is ignored by this callback.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(
                status: Int,
                data: Any,
            ) {
                // 1005 is reported when the terminal battery runs low; the toast is shown once
                if (status == 1005) {
                    if (!isLowBatteryToastShown) {
                        showToastMessage(getString(R.string.terminal_battery_low))
                        isLowBatteryToastShown = true
                    }
                }
            }
        })
    }

    private fun initialization() {
        (activity as MAtmHomeActivity).showToolbarBalance()

        // A stored preference wins, then the singleton's limit, then the literal. For example,
        // with no stored max and a null transactionMaxLimit, maxAmount becomes 10000.
        maxAmount = APBSharedPrefrenceUtil.getLong(
            MAX_AMOUNT_LIMIT,
            MAtmTxnDataSingelton.getInstance().transactionMaxLimit ?: 10000,
        )
        minAmount = APBSharedPrefrenceUtil.getLong(
            MIN_AMOUNT_LIMIT,
            MAtmTxnDataSingelton.getInstance().transactionMinLimit ?: 100,
        )
        binding.btnInitiate.setOnClickListener(this)

        binding.btnClose.setOnClickListener {
            iPos.closeDevice()
            fragmentNavigation.goToHomeFragment(requireActivity())
        }
        // Gives live feedback only: the error is cleared on every keystroke and set again only
        // when the text parses as a number outside the limits. Empty or non-numeric text shows no
        // error. With min 100, typing "1" on the way to "150" briefly shows the minimum message.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // This space intentionally left blank
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                binding.amountTextInputLayout.error = null
                if (charSequence.toString().toDoubleOrNull() != null) {
                    if (charSequence!!.toString().toDouble() > maxAmount) {
                        binding.amountTextInputLayout.error =
                            MAtmTxnDataSingelton.getInstance().transactionMaxLimitMessage
                                ?: getString(R.string.matm_maximum_transaction_limit)
                    } else if (charSequence.toString().toDouble() < minAmount) {
                        binding.amountTextInputLayout.error =
                            MAtmTxnDataSingelton.getInstance().transactionMinLimitMessage
                                ?: getString(R.string.err_mip_minimum_1)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // This space intentionally left blank
            }
        })

        // Only clears a stale mobile error while typing; the number itself is checked later in
        // proceed.
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // This space intentionally left blank
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                binding.mobileTextInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                // This space intentionally left blank
            }
        })
        hideKeyBoard()
        // Caps the amount's length at the digit count of maxAmount and so must run after maxAmount
        // is loaded. With 10000 that is 5 characters, so "99999" can still be typed but is flagged
        // as over the limit.
        binding.etAmount.filters =
            arrayOf(InputFilter.LengthFilter(maxAmount.toString().length))
    }

    private fun navigateTransactionFragment() {
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmTransactionFragment.getInstance(),
            null,
            MAtmConstants.TRANSACTION_FRAGMENT_TITLE,
        )
    }

    /**
     * A transaction needs the fine location permission and location services switched on,
     * otherwise the permission flow starts instead. A network connection is needed next; the
     * initiate event is logged before any of these checks.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_initiate) {
            eventClick(FirebaseEventType.INITIATE_TRANSACTION.toString())
            if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                    requireActivity(),
                )
            ) {
                if (NetworkUtils.isConnected()) {
                    trackDeepLinkEvent(
                        "matm",
                        FirebaseEventType.DEEPLINK_mATMTransaction.toString(),
                    )
                    proceed()
                } else {
                    showToastMessage(getString(R.string.please_check_internet_connection))
                }
            } else {
                checkLocationPermission()
            }
        }
    }

    private fun proceed() {
        // Nothing is validated until a terminal is paired, so an unpaired device only gets a
        // toast.
        if (!iPos.isDevicePaired()) {
            showToastMessage(getString(R.string.device_is_not_connected))
            return
        }
        val amount = binding.etAmount.text.toString()
        if (screenName == CASH_WITHDRAWAL) {

            // Amount TextField check
            if (amount.trim().isEmpty()) {
                binding.amountTextInputLayout.error = "Enter Amount to Withdraw"
                return
            }

            // Always true after the blank check above.
            if (amount.isNotEmpty()) {
                try {
                    // parseInt rejects decimals such as "150.5" and surrounding spaces with a
                    // NumberFormatException, which leads to the integer-only message. The parsed
                    // Int is then compared with the Long limits.
                    val enteredAmount = Integer.parseInt(amount)   // Might throw error
                    // Checked before the minimum, so "0" or "000" gets the zero message even when
                    // minAmount is above zero.
                    if (enteredAmount == 0) {
                        binding.amountTextInputLayout.error = "Entered Amount Cannot Be Zero"
                        return
                    }
                    if (enteredAmount < minAmount) {
                        binding.amountTextInputLayout.error =
                            MAtmTxnDataSingelton.getInstance().transactionMinLimitMessage
                                ?: getString(R.string.err_mip_minimum_1)
                        return
                    }
                    if (enteredAmount > maxAmount) {
                        binding.amountTextInputLayout.error =
                            MAtmTxnDataSingelton.getInstance().transactionMaxLimitMessage
                                ?: getString(R.string.matm_maximum_transaction_limit)
                        return
                    }

                } catch (e: NumberFormatException) {
                    binding.amountTextInputLayout.error =
                        "Entered Amount need to be in Integer format only"
                    return
                } catch (e: Exception) {
                    binding.amountTextInputLayout.error = "Something Went Wrong."
                    return
                }
            }
        }

        // Anything shorter than 10 characters is rejected; this check does not cap the length.
        val mobileNumber = binding.etMobileNumber.text.toString()
        if (mobileNumber.isEmpty() || mobileNumber.length < 10) {
            binding.mobileTextInputLayout.error =
                getString(R.string.enter_ten_digit_mob)
            return
        }

        // For example, "5123456789" is rejected here because '5' is not an allowed first digit.
        if (!isValidPrefix(mobileNumber[0])) {
            binding.mobileTextInputLayout.error =
                getString(R.string.enter_valid_mobile_num)
            return
        }

        val retailerMobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
        // The customer's number must differ from the retailer's own stored number.
        if (mobileNumber == retailerMobileNumber) {
            binding.mobileTextInputLayout.error =
                getString(R.string.should_not_be_retailer_number)
            return
        }

        // Defaults to 15 when no threshold is stored.
        val batteryThreshold =
            APBSharedPrefrenceUtil.getInteger(MAtmConstants.BATTERY_THRESHHOLD, 15)

        // Blocks when the battery is at or below the threshold and no charger is plugged in. With
        // threshold 15 and battery 15 the dialog shows, and its OK button closes the terminal and
        // returns home without starting a transaction.
        if (batteryThreshold >= iPos.getTerminalBattery() && !isChargingPluggedIn) {
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(),
                CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.low_battery))
                    .body(requireActivity().getString(R.string.low_battery_message))
                    .button1(requireActivity().getString(R.string.btn_ok))
                    .build(),
                object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        iPos.closeDevice()
                        fragmentNavigation.goToHomeFragment(requireActivity())
                    }
                },
            )
            return
        }
        // The singleton must be filled before the transaction fragment is shown, since that screen
        // proceeds with the data stored here.
        initTxnObject(amount, mobileNumber)
        navigateTransactionFragment()
    }

    private fun isValidPrefix(char: Char): Boolean {
        return char in prefixDigitsArray
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Missing arguments or a missing key both fall back to cash withdrawal mode.
        screenName = bundle?.getString(MAtmConstants.SCREEN_NAME, CASH_WITHDRAWAL) ?: CASH_WITHDRAWAL
    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.INITIATE_TRANSACTION
    }

    /**
     * Runs in lifecycleScope so the dialogs and connection work happen on the main thread and stop
     * with the lifecycle. A null result while the device is still paired does nothing. A non-null
     * result reconnects only when its MAC equals the stored last-paired MAC; any other device gets
     * the retry dialog.
     */
    override fun deviceList(deviceDetail: DeviceDetailModal?) {
        lifecycleScope.launch {
            if (deviceDetail == null) {
                if (!iPos.isDevicePaired()) {
                    showRetryFailedDialog()
                }
            } else {
                // Only reconnect to the device that was paired last
                if (APBSharedPrefrenceUtil.getMatmString(
                        MAtmConstants.LAST_PAIRED_DEVICE_MAC,
                        "",
                    ) == deviceDetail.deviceMac
                ) {
                    connectDevice(deviceDetail)
                } else {
                    showRetryFailedDialog()
                }
            }
        }
    }

    /**
     * Closes any open connection and waits 300 ms before connecting, so the new attempt starts
     * after the old connection is closed. The callback always dismisses the progress dialog shown
     * by scanDevice. A success status stores this device's MAC so later scans reconnect to it.
     */
    internal fun connectDevice(deviceDetail: DeviceDetailModal) {
        lifecycleScope.launch {
            iPos.closeDevice()
            delay(300)

            iPos.connectDevice(
                deviceDetail,
                object : MicroAtmCallBack {
                    override fun data(
                        status: Int,
                        data: Any,
                    ) {
                        cancelProgressDialog()
                        // 0 means the device connected
                        if (status == 0) {
                            APBSharedPrefrenceUtil.putMatmString(
                                MAtmConstants.LAST_PAIRED_DEVICE_MAC,
                                deviceDetail.deviceMac,
                            )
                            showToastMessage(getString(R.string.matm_connected))
                        } else {
                            showRetryFailedDialog()
                        }
                    }
                },
            )
        }
    }

    /**
     * The progress dialog stays up until connectDevice's callback or showRetryFailedDialog cancels
     * it. The 3-second wait runs before scanning, and this fragment is passed as the
     * DevicesListCallback, so results arrive in deviceList.
     */
    private fun scanDevice() {
        showProgressDialog(getString(R.string.reattempting_bluetooth_connection))
        lifecycleScope.launch {
            delay(3_000)
            iPos.scanDevices(this@MAtmCashWithdrawalFragment)
        }
    }

    /**
     * State changes are ignored unless the fragment is resumed. A disconnect scans straight away
     * when Bluetooth is on, or first asks the user to enable it and scans once they do. Any other
     * state also starts a scan.
     */
    override fun deviceState(state: PosDeviceState) {
        if (isResumed) {
            if (state == PosDeviceState.DISCONNECTED) {
                MAtmLogger.e("Device disconnected", "true", null)
                if (mAtmViewModel.isBlueToothOn()) {
                    scanDevice()
                } else {
                    showDialogToEnableBluetooth(object : BluetoothStateCallback {
                        override fun enabled() {
                            scanDevice()
                        }
                    })
                }
            } else {
                scanDevice()
            }
        }
    }

    /**
     * Cancels any progress dialog first so two dialogs never overlap. OK returns home without
     * closing the terminal, unlike the low-battery dialog.
     */
    internal fun showRetryFailedDialog() {
        cancelProgressDialog()
        CustomAlertDialog.showAlertDialogButtonClicked(
            requireContext(),
            CustomAlertDialogBuilder()
                .header(requireActivity().getString(R.string.bluetooth_desconnected))
                .body(requireActivity().getString(R.string.reconnect_bluetooth_message))
                .button1(requireActivity().getString(R.string.btn_ok))
                .build(),
            object : CustomDialogClickListener {
                override fun onClick(clicked: AlertButtonClicked) {
                    fragmentNavigation.goToHomeFragment(requireActivity())
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment itself can outlive its
        // view.
        _binding = null
    }
}
