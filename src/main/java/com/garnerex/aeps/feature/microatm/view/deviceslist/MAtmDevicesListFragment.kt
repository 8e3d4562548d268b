/*
 * Lists the Bluetooth POS devices that iPos finds, lets the user pair one and then routes the
 * Proceed button to the next screen. onActivityCreated starts a scan with this fragment as the
 * DevicesListCallback, so each found device arrives through deviceList and becomes a row. Tapping
 * a row calls connectDevice, which enables Proceed and saves the device in preferences on success.
 * Proceed checks the battery and then branches on the screenName argument, using the view model's
 * device-table lookups to choose withdrawal, check update, activation, registration or customer
 * details. The view model holds screenName and the last tapped row, and _binding is cleared in
 * onDestroyView, which is why late callbacks use _binding?. or a try block.
 */
package com.garnerex.aeps.feature.microatm.view.deviceslist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogSelectedDeviceDetailsBinding
import com.zalmevex.apblib.databinding.MatmFragmentDeviceListBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ACTIVATE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ADD_DEVICE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BALANCE_ENQUIRY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BATTERY_THRESHHOLD
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CASH_WITHDRAWAL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CASH_WITHDRWAL_FRAGMENT_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CHECK_UPDATE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CUSTOMER_DETAILS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.DEVICE_REGISTER_FRAGMENT_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.EXCEPTION_DURING_SHOWING_RETRY_BUTTON
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.EXCEPTION_WHILE_DEVICE_SHOWING
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IN_CONNEC_DEVICE_CALLING_CONNECT_DEVICE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IN_CONNEC_DEVICE_CONN_SUCC
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IN_CONNEC_DEVICE_CONN_SUCC_AGAIN_SCANNING
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IN_CONNEC_DEVICE_FAILED_TO_CONN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.IN_CONNEC_DEVICE_RES
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_MAC
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_MODEL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_NAME
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MAC_ADDRESS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.REGISTER_DESTINATION
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SCREEN_NAME
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceListAdapter
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceListItemClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment
import com.garnerex.aeps.feature.microatm.view.registerdevice.MAtmRegisterDeviceFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces so the same instance can be passed to
 * adapter.setClickListener for row taps and to iPos.scanDevices for scan results and connection
 * state.
 */
class MAtmDevicesListFragment : MAtmBaseFragment(), DeviceListItemClickListener,
    DevicesListCallback {
    private lateinit var recyclerView: RecyclerView
    /**
     * Created in setAdapter during init. deviceList, deviceState and checkIfDeviceIsPaired all
     * write to it, and any use before init throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DeviceListAdapter

    private lateinit var mAtmDeviceListViewModel: MAtmDeviceListViewModel
    /**
     * Set in init and set back to null in onDestroyView. The non-null getter below throws if it is
     * read in between, so code that can run after the view is gone uses _binding?. instead.
     */
    private var _binding: MatmFragmentDeviceListBinding? = null
    private val binding: MatmFragmentDeviceListBinding
        get() = _binding!!

    /**
     * Holds the binding for the already-activated dialog. It is replaced each time
     * showDeviceAlreadyActivateDialog inflates a new dialog.
     */
    private var _bindingD: DialogSelectedDeviceDetailsBinding? = null
    private val bindingD: DialogSelectedDeviceDetailsBinding
        get() = _bindingD!!

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.DEVICE_LIST
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model carries screenName for routing and deviceDetailResult, the row last
        // tapped, whose MAC is read later by the register navigation.
        mAtmDeviceListViewModel = getFragmentScopeViewModel(MAtmDeviceListViewModel::class.java)

        // With no argument this falls back to ADD_DEVICE, so Proceed runs
        // checkIfActivatedDeviceIsDifferentThanPaired. A value outside the four cases handled in
        // proceedButtonClicked matches no branch, so a tap only disables Proceed.
        mAtmDeviceListViewModel.screenName =
            arguments?.getString(MAtmConstants.SCREEN_NAME, MAtmConstants.ADD_DEVICE)
    }

    override fun init(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached later by the container, not at once, because attachToParent is false.
        _binding = MatmFragmentDeviceListBinding.inflate(inflater, parent, false)
        // Must run after inflation because initialization reads binding views straight away.
        initialization()
        observeTransactionDetail()
        return binding.root
    }

    override fun canGoBack(): Boolean {
        return true
    }

    /**
     * Starts the screen with Proceed disabled and grey and Retry hidden. setAdapter must run
     * before checkIfDeviceIsPaired because the paired path writes a row into adapter.
     */
    private fun initialization() {
        (activity as MAtmHomeActivity).hideToolbarBalance()

        recyclerView = binding.recyclerView
        binding.btnRetry.visibility = View.GONE
        binding.btnProceed.isEnabled = false
        binding.btnProceed.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.matm_button_disable_color
            )
        )

        setAdapter()
        // Runs here and again in onActivityCreated, so a device that is already paired shows as
        // soon as possible either way.
        checkIfDeviceIsPaired()

        binding.btnRetry.setOnClickListener {
            eventClick(FirebaseEventType.SEARCH_DEVICE_RETRY.toString())
            binding.btnRetry.visibility = View.GONE
            setProgressBarVisibility(true, getString(R.string.scanning_devices))
            // Starts a new scan with this fragment as the callback. Results come back through
            // deviceList, which hides the progress dialog again.
            iPos.scanDevices(this)
        }
        binding.btnProceed.setOnClickListener {
            eventClick(FirebaseEventType.PROCEED_DEVICE.toString())
            // Disabled at once so a second tap cannot start routing twice. Branches that stay on
            // this screen turn it back on so the user can retry.
            binding.btnProceed.isEnabled = false
            proceedButtonClicked()
        }
        hideKeyBoard()
    }

    /*Check if Device is already PAIRED then change the UI */
    private fun checkIfDeviceIsPaired() {
        // A device that is already paired is shown at once with isPaired set. Because of that
        // flag, connectDevice ignores taps on it, and Proceed is enabled without waiting for a
        // scan result.
        if (iPos.isDevicePaired) {
            MAtmLogger.i(getTAG(), "DEVICE IS already PAIRED", null)
            // The coroutine runs on the main dispatcher because it changes views and the adapter.
            lifecycleScope.launch(coroutineDispatcherProvider.main) {
                iPos.pairedDevice?.run {
                    isPaired = true
                    adapter.setData(this)
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.matm_button_color
                        )
                    )
                    recyclerView.visibility = View.VISIBLE
                    cancelProgressDialog()
                }
            }
        }
    }

    /**
     * The row is stored before connecting so that navigateToRegisterDeviceScreen and
     * onSuccessResponse can read its MAC after the connection is made.
     */
    override fun onClick(deviceDetailResult: DeviceDetailModal) {
        mAtmDeviceListViewModel.deviceDetailResult = deviceDetailResult
        connectDevice(deviceDetailResult)
    }

    override fun deviceState(value: PosDeviceState) {
        // Only DISCONNECTED is handled. Every other state is ignored.
        if (value == PosDeviceState.DISCONNECTED) {
            // While the fragment is not resumed, nothing happens here: the old rows stay and
            // Proceed keeps its state.
            if (isResumed) {
                CustomAlertDialog.showAlertDialogButtonClicked(
                    requireContext(),
                    CustomAlertDialogBuilder()
                        .header(requireActivity().getString(R.string.error))
                        .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                        .button1(requireActivity().getString(R.string.btn_ok))
                        .build(),
                    null
                )

                // Puts the screen back into its scan-needed state: the list is empty and hidden,
                // Retry is shown and Proceed is disabled, so the user must scan again before going
                // on.
                adapter.clearData()
                binding.btnRetry.visibility = View.VISIBLE
                binding.btnProceed.isEnabled = false
                binding.btnProceed.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.matm_button_disable_color
                    )
                )
                recyclerView.visibility = View.GONE
            }
        }
    }

    /* Connect device using MAC address selected by user*/
    private fun connectDevice(modal: DeviceDetailModal) {
        // Rows already marked isPaired do nothing when tapped.
        if (modal.isPaired.not()) {
            lifecycleScope.launch {
                setProgressBarVisibility(true, getString(R.string.paring_device))
                // Closes any open connection first. The delay then pauses the coroutine for 300 ms
                // without blocking the main thread before the new connection is started.
                iPos.closeDevice()
                delay(300)
                MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_CALLING_CONNECT_DEVICE, null)
                iPos.connectDevice(modal, object : MicroAtmCallBack {
                    // State 0 is the only success value. Any other state is treated as a failed
                    // connection.
                    override fun data(state: Int, data: Any) {
                        // The try block also catches the NullPointerException from the binding
                        // getter if this callback arrives after onDestroyView, so that case is
                        // only logged.
                        try {
                            setProgressBarVisibility(false, "")
                            MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_RES, null)
                            if (state == 0) {
                                MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_CONN_SUCC, null)
                                // On success Proceed turns on with the active colour. It stays off
                                // on failure, so the user has to pick a row again.
                                binding.btnProceed.isEnabled = true
                                binding.btnProceed.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.matm_button_color
                                    )
                                )
                                adapter.update(modal)
                                // These three keys record the device as the last paired one, with
                                // its MAC, name and model.
                                APBSharedPrefrenceUtil.putMatmString(
                                    LAST_PAIRED_DEVICE_MAC,
                                    modal.deviceMac
                                )
                                APBSharedPrefrenceUtil.putMatmString(
                                    LAST_PAIRED_DEVICE_NAME,
                                    modal.deviceName
                                )
                                APBSharedPrefrenceUtil.putMatmString(
                                    LAST_PAIRED_DEVICE_MODEL,
                                    modal.modelName
                                )
                                MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_CONN_SUCC_AGAIN_SCANNING, null)
                                (activity as MAtmHomeActivity).isFromHomeScreen = false
                            } else {
                                MAtmLogger.e("DEVICE PAIRED = ", "FALSE", null)
                                showToastMessage(getString(R.string.failed_to_open_bluetooth_device))
                                MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_FAILED_TO_CONN, null)
                                if (!iPos.isDevicePaired) {
                                    MAtmLogger.e("DEVICE PAIRED = ", "FALSE", null)
                                    showToastMessage(getString(R.string.failed_to_open_bluetooth_device))
                                    MAtmLogger.e(getTAG(), IN_CONNEC_DEVICE_FAILED_TO_CONN, null)
                                }
                            }
                        } catch (e: Exception) {
                            e.message?.let { MAtmLogger.e(getTAG(), it, e) }
                        }
                    }
                })
            }
        }
    }

    /**
     * Clearing the binding here is what makes the non-null getter unsafe in later callbacks. Those
     * callbacks use _binding?. or a catch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The progress dialog stays up until deviceList is called or the paired path cancels it.
        setProgressBarVisibility(true, getString(R.string.scanning_devices))
        checkIfDeviceIsPaired()
        // Starts scanning even when a paired device was already shown. New results are added
        // through deviceList.
        iPos.scanDevices(this)
    }

    //check the battery level, then open the flow of the current screen after click on proceed button
    private fun proceedButtonClicked() {
        (activity as MAtmHomeActivity).isFromHomeScreen = false

        // The threshold comes from preferences and defaults to 15. With battery 15, threshold 15
        // and no charger, the low-battery dialog shows. With battery 16, or with a charger plugged
        // in, routing goes ahead.
        val batteryThreshHold =
            APBSharedPrefrenceUtil.getInteger(BATTERY_THRESHHOLD, 15)
        val batteryPercentage: Int = iPos.terminalBattery
        if (batteryPercentage <= batteryThreshHold && false == this.isChargingPluggedIn) {
            // The button was disabled by the click handler, so it is turned back on here to let
            // the user try again after the warning.
            binding.btnProceed.isEnabled = true
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(),
                CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.low_battery))
                    .body(requireActivity().getString(R.string.low_battery_message))
                    .button1(requireActivity().getString(R.string.btn_ok))
                    .build(), null
            )
        } else {
            // Withdrawal and balance enquiry share one path. The other three screen names each
            // have their own lookup before any navigation.
            when (mAtmDeviceListViewModel.screenName) {
                CASH_WITHDRAWAL,
                BALANCE_ENQUIRY -> {
                    openCashWithdrawalFragment()
                }
                CHECK_UPDATE -> {
                    openCheckUpdateFragment()
                }
                ADD_DEVICE -> {
                    checkIfActivatedDeviceIsDifferentThanPaired()
                }
                CUSTOMER_DETAILS -> {
                    openSetPINFragment()
                }
            }
        }
    }

    /**
     * Registers this fragment as the row-click listener, so taps reach onClick.
     */
    private fun setAdapter() {
        adapter = DeviceListAdapter()
        adapter.setClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    private fun setProgressBarVisibility(
        isShow: Boolean = true,
        msg: String = ""
    ) {
        // Given an empty message, the progress dialog shows the scanning text. For example,
        // setProgressBarVisibility(true, "") shows the same text as passing the scanning string.
        if (isShow) {
            if (msg.isEmpty()) {
                showProgressDialog(requireActivity().getString(R.string.scanning_devices))
            } else {
                showProgressDialog(msg)
            }
        } else {
            cancelProgressDialog()
        }
    }

    //set the retry button visibility to visible when device list is empty
    private fun setRetryVisible() {
        // Retry only appears when the list has no rows. If a device found earlier is still listed,
        // a null scan result leaves the screen as it is.
        if (adapter.itemCount == 0) {
            try {
                // getString needs an attached fragment, so the toast and Retry are skipped once
                // the fragment has been removed.
                if (isAdded) {
                    showToastMessage(getString(R.string.no_device_found))
                    binding.btnRetry.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                MAtmLogger.e(
                    getTAG(),
                    EXCEPTION_DURING_SHOWING_RETRY_BUTTON,
                    null
                )
            }
        }
    }

    /**
     * A null modal means the scan ended without a device. Each non-null modal is passed to
     * adapter.setData. The work runs in lifecycleScope, so it stops when the fragment is destroyed
     * and touches views on the main thread.
     */
    override fun deviceList(modal: DeviceDetailModal?) {
        lifecycleScope.launch {
            setProgressBarVisibility(false, "")
            if (null == modal) {
                setRetryVisible()
            } else {
                try {
                    adapter.setData(modal)
                    recyclerView.visibility = View.VISIBLE
                    // Hides Retry again in case an earlier empty scan had shown it.
                    binding.btnRetry.visibility = View.GONE

                    (activity as MAtmHomeActivity).isFromHomeScreen = false
                } catch (e: Exception) {
                    MAtmLogger.e(getTAG(), EXCEPTION_WHILE_DEVICE_SHOWING, null)
                }
            }
        }
    }

    /* 1. Check from local DB which of the device is Activated
       2. If in DB no records found, then open the register device screen
       3. If no device is activated, then open ACTIVATE DEVICE screen*/
    private fun checkIfActivatedDeviceIsDifferentThanPaired() {
        // Only the first stored device is checked. With no records the user goes to register. If
        // the device is not activated, the user goes to activation. If it is activated and its MAC
        // matches the paired device, an error is shown. If it is activated under another MAC, the
        // details dialog opens, and the !! throws if its model or serial is null.
        mAtmDeviceListViewModel.getAllDevice { devices ->
            if (devices.isNotEmpty()) {
                if (devices[0].isActivated) {
                    if (devices[0].macAddress == iPos.pairedDevice?.deviceMac) {
                        CustomAlertDialog.showAlertDialogButtonClicked(
                            requireContext(),
                            CustomAlertDialogBuilder()
                                .header(requireActivity().getString(R.string.error))
                                .body(requireActivity().getString(R.string.paird_device_is_already_activated))
                                .button1(requireActivity().getString(R.string.btn_ok))
                                .build(),
                            null
                        )
                        // The user stays on this screen, so Proceed is re-enabled for another
                        // attempt.
                        _binding?.btnProceed?.isEnabled = true
                    } else {
                        showDeviceAlreadyActivateDialog(
                            devices[0].modelName!!,
                            devices[0].serialNumber!!
                        )
                    }
                } else {
                    navigateToActivateDevice()
                }
            } else {
                navigateToRegisterDeviceScreen()
            }
        }
    }

    private fun fetchTerminalDetails() {
        mAtmDeviceListViewModel.getPairedList()
    }

    //show already activated devices details dialog
    private fun showDeviceAlreadyActivateDialog(deviceName: String, accountId: String) {
        // The dialog cannot be cancelled from outside, so only its buttons close it. The accountId
        // parameter receives the stored serial number.
        val dialog = Dialog(requireActivity())
        _bindingD = DialogSelectedDeviceDetailsBinding.inflate(layoutInflater)
        bindingD.deviceMakeValue.text = deviceName
        bindingD.deviceIdValue.text = accountId

        dialog.setContentView(bindingD.root)
        dialog.setCancelable(false)
        dialog.show()
        // The size is set after show(), making the dialog fill the screen width and wrap its
        // height.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The No button and the cross both keep the user here and turn Proceed back on. Only Yes
        // moves on to registration.
        bindingD.noButton.setOnClickListener {
            dialog.cancel()
            _binding?.btnProceed?.isEnabled = true
        }
        bindingD.ivCross.setOnClickListener {
            dialog.cancel()
            _binding?.btnProceed?.isEnabled = true
        }
        bindingD.yesButton.setOnClickListener {
            dialog.cancel()
            navigateToRegisterDeviceScreen()
        }
    }

    // open register / activate page from where device will be activated
    private fun navigateToActivateDevice() {
        // Unlike navigateToRegisterDeviceScreen, this always sends the paired device's MAC and
        // adds REGISTER_DESTINATION set to ACTIVATE.
        val mBundle = Bundle()
        mBundle.putString(
            MAC_ADDRESS,
            iPos.pairedDevice?.deviceMac
        )
        mBundle.putString(
            REGISTER_DESTINATION,
            ACTIVATE
        )
        val fragment = MAtmRegisterDeviceFragment()
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            fragment,
            mBundle,
            DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    //navigate on cash withdrawal screen
    private fun navigateToCashWithdrawalScreen() {
        val bundle = Bundle()
        // Passes the same screenName on, so the next screen receives either CASH_WITHDRAWAL or
        // BALANCE_ENQUIRY.
        bundle.putString(SCREEN_NAME, mAtmDeviceListViewModel.screenName)
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmCashWithdrawalFragment.getInstance(),
            bundle,
            CASH_WITHDRWAL_FRAGMENT_TITLE
        )
    }

    //navigate on device registeration screen
    private fun navigateToRegisterDeviceScreen() {
        val bundle = Bundle()
        // The MAC comes from the row last tapped, set only in onClick. When the device was
        // restored as already paired, the paired device's MAC is used instead.
        bundle.putString(
            MAC_ADDRESS,
            mAtmDeviceListViewModel.deviceDetailResult?.deviceMac ?: iPos.pairedDevice?.deviceMac
        )

        val fragment = MAtmRegisterDeviceFragment()
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            fragment,
            bundle,
            DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    /*Observer get terminal details response from BE, then move to register screen if everything goes successful */
    private fun observeTransactionDetail() {
        // The fragment itself is the lifecycle owner, and the observer is added each time init
        // runs.
        mAtmDeviceListViewModel.terminalDetailsResponse.observe(this)
        { result ->
            if (result is MAtmResult.Success)
            {
                cancelProgressDialog()
                onSuccessResponse(result)
            } else if (result is MAtmResult.Error) {
                cancelProgressDialog()
                if (result.message != null) {
                    showToastMessage(result.message)
                } else {
                    showToastMessage()
                }
            } else if (result is MAtmResult.Loading) showProgressDialog()
        }
    }

    /**
     * Forwards only the tapped row's MAC, which is null if no row was tapped. The response body in
     * result is not read.
     */
    private fun onSuccessResponse(result: MAtmResult.Success<TerminalDetailResponse>) {
        val mBundle = Bundle()
        mBundle.putString(MAC_ADDRESS, mAtmDeviceListViewModel.deviceDetailResult?.deviceMac)
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmRegisterDeviceFragment(),
            mBundle,
            DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    private fun openCashWithdrawalFragment() {
        // If the first stored device is activated and the firmware is current, the user goes to
        // withdrawal. If the firmware is out of date, Proceed is re-enabled. If the device is not
        // activated, the user goes to register. With no records, the paired-device comparison
        // decides.
        mAtmDeviceListViewModel.isDeviceActivated { devices ->
            if (!devices.isNullOrEmpty()) {
                if (devices[0].isActivated) {
                    if (isFirmwareUpToDate(true)) {
                        navigateToCashWithdrawalScreen()
                    } else {
                        _binding?.btnProceed?.isEnabled = true
                    }
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    //open the check update screen when the device is activated, else the register flow
    private fun openCheckUpdateFragment() {
        // Uses the same lookup as openCashWithdrawalFragment but does no firmware check before
        // opening check update.
        mAtmDeviceListViewModel.isDeviceActivated { devices ->
            if (!devices.isNullOrEmpty()) {
                if (devices[0].isActivated) {
                    navigateToCheckUpdateScreen()
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    private fun ifPairedDeviceIsDifferentFromActivateDevice() {
        // Compares the first stored MAC with iPos.macAddress. A mismatch asks the user to confirm
        // before registering. A match, or no stored device, goes straight to registration.
        mAtmDeviceListViewModel.getAllDevices { devices ->
            if (devices.isNullOrEmpty()) {
                navigateToRegisterDeviceScreen()
            } else {
                if (devices[0].macAddress != iPos.macAddress) {
                    showDifferentDeviceInfoDialog(devices[0])
                } else {
                    navigateToRegisterDeviceScreen()
                }
            }
        }
    }

    private fun openSetPINFragment() {
        mAtmDeviceListViewModel.isDeviceActivated { devices ->
            if (devices.isNotEmpty()) {
                if (devices[0].isActivated) {
                    navigateCustomerDetailScreen()
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    private fun showDifferentDeviceInfoDialog(entity: DeviceDetailEntity) {
        CustomAlertDialog.showAlertDialogButtonClicked(
            requireContext(),
            CustomAlertDialogBuilder()
                .header(getString(R.string.alert))
                .body(getString(R.string.matm_diff_device_inf0_msg))
                .button1(requireActivity().getString(R.string.btn_cancel))
                .button2(requireActivity().getString(R.string.proceed))
                .build(), object : CustomDialogClickListener {
                override fun onClick(clicked: AlertButtonClicked) {
                    // Button one is Cancel and keeps the user here with Proceed re-enabled. Any
                    // other button, meaning Proceed, goes on to registration.
                    if (clicked != AlertButtonClicked.One) {
                        navigateToRegisterDeviceScreen()
                    } else {
                        _binding?.btnProceed?.isEnabled = true
                    }
                }
            }
        )
    }
}
