/*
 * Home screen of the micro-ATM feature: it shows a grid of tiles, records which tile was tapped,
 * and runs a location, Bluetooth-permission and Bluetooth-on gate before sending the user to that
 * tile's screen. Every permission-success callback re-enters the same gate, and the stored clicked
 * id carries the user's choice across permission prompts. For the transaction, firmware-update and
 * PIN tiles, it asks the view model whether the paired device is activated, and falls back to the
 * device list with the intended screen name when it is not. On creation it also loads terminal and
 * config data, and it toggles the set-PIN tile from a stored flag. On every resume, a missing or
 * default token closes the host activity.
 */
package com.garnerex.aeps.feature.microatm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.PermissionCallback
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ACTIVITY_LOG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ACTIVITY_LOG_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ADD_DEVICE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BALANCE_ENQUIRY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_CONSENT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CASH_WITHDRAWAL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CHECK_UPDATE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CUSTOMER_DETAILS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.DEFUALT_MITRA_TOKEN_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.DEVICE_LIST_FRAGMENT_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ENABLE_SET_PIN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MATM_WEB_VIEW_URL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SCREEN_NAME
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SEND_TO_BANK
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SEND_TO_BANK_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SET_PIN_ENABLED
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment
import com.garnerex.aeps.feature.microatm.view.webview.MAtmWebViewFragment

/**
 * Serves as the single click listener for all tiles and as the permission callback, so permission
 * results flow back into this same class.
 */
class MAtmHomeFragment : MAtmBaseFragment(), View.OnClickListener, PermissionCallback {

    private lateinit var rootView: View
    private lateinit var setPinLayout: View
    private lateinit var mAtmHomeViewModel: MAtmHomeViewModel
    /**
     * Id of the last tapped tile. It stays null until the first tap, and then takeAction matches
     * no branch and does nothing. It outlives permission dialogs, so the action resumes after a
     * grant.
     */
    private var clickedId: Int? = null

    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = layoutInflater.inflate(R.layout.matm_fragment_home, container, false)
        // Only the tap is recorded here; the choice of destination happens later in takeAction,
        // once all checks pass.
        rootView.findViewById<LinearLayout>(R.id.ll_cw).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_be).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_add_device).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_txn_history).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_send_to_bank).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_update_firmware).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_set_reset_pin).setOnClickListener(this)
        // Kept as a field so checkIsSetPinEnabled can change its visibility again after the config
        // response arrives.
        setPinLayout = rootView.findViewById(R.id.layout_set_pin)


        // Registered before any permission request, so that the success callbacks at the bottom of
        // the class reach this fragment.
        setPermissionCallback( this@MAtmHomeFragment )
        // Must be assigned before getData and the observer below, because both use it.
        mAtmHomeViewModel = getFragmentScopeViewModel(MAtmHomeViewModel::class.java)
        getData()
        // Bound to viewLifecycleOwner, so updates stop when this view is destroyed.
        observeConfigResponseMessage()
        (activity as MAtmHomeActivity).isFromHomeScreen = true
        (activity as MAtmHomeActivity).showToolbarBalance()
        // Applies whatever flag is already stored; the observer reapplies it once fresh config
        // arrives.
        checkIsSetPinEnabled()
        trackDeepLinkEvent("matm", FirebaseEventType.DEEPLINK_mATM.toString())

        return rootView
    }

    override fun onClick(v: View?) {
        // A null view leaves clickedId null, so the gate still runs but takeAction does nothing.
        clickedId = v?.id

        checkAllPermissions()
    }

    override fun onResume() {
        super.onResume()
        MAtmUtils.hideKeyboard( requireActivity() )

        // Checked on every resume, not only on creation, so a token cleared while away also closes
        // the screen.
        val token = APBSharedPrefrenceUtil.getToken()
        if (token == null || token == DEFUALT_MITRA_TOKEN_VALUE)
            (activity as MAtmHomeActivity).finish()
    }

    private fun observeConfigResponseMessage() {
        mAtmHomeViewModel.configResponseMessage.observe( viewLifecycleOwner ) { message ->
            when {
                // A null or empty message is treated as success, and the stored set-PIN flag is
                // re-read. Any other text is shown to the user instead.
                message.isNullOrEmpty() -> checkIsSetPinEnabled()
                else -> showToastMessage( message )
            }
        }
    }

    private fun checkAllPermissions() {

        // Location is checked first, then Bluetooth permission. Each branch returns, and the
        // matching success callback re-runs this method from the top, so the next missing
        // permission is requested in turn.
        if (hasLocationPermission().not()) {
            checkLocationPermission()
            return
        } else if (hasBluetoothPermission().not()) {
            checkBluetoothPermission()
            return
        }

        // Permissions are known to be granted from here on; what remains is whether Bluetooth is
        // switched on.
        val blueToothOn = mAtmViewModel.isBlueToothOn()
        if (blueToothOn) {
            if (hasBluetoothPermission()) {
                takeAction()
            } else {
                requestBluetoothPermission()
            }
        } else {
            // Only the enabled path is handled; takeAction runs once the dialog reports Bluetooth
            // on.
            showDialogToEnableBluetooth(object : BluetoothStateCallback {
                override fun enabled() {
                    if (hasBluetoothPermission()) {
                        takeAction()
                    } else {
                        checkLocationPermission()
                    }
                }
            })
        }
    }

    override fun canGoBack(): Boolean {
        return true
    }

    private fun checkIsSetPinEnabled() {
        // A missing key reads as "0". The tile is shown only when the stored value equals
        // SET_PIN_ENABLED exactly.
        val isSetPinEnabled = APBSharedPrefrenceUtil.getString( ENABLE_SET_PIN, "0" ) == SET_PIN_ENABLED
        if (isSetPinEnabled)
            setPinLayout.visibility = View.VISIBLE
        else
            setPinLayout.visibility = View.GONE
    }

    private fun getData() {
        // Both requests go through the view model; the config outcome comes back through
        // configResponseMessage.
        mAtmHomeViewModel.getTerminalDetails()
        mAtmHomeViewModel.getConfigData(requireActivity())
    }


    private fun loadSetPIN() {
        // This follows the same gate as testCWBE, but the target is the customer details screen.
        // Example: a paired device whose activation list is [isActivated=false] goes to the device
        // list with CUSTOMER_DETAILS. Only the first list element is checked.
        if (iPos.isDevicePaired) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated) {
                        // When the firmware check returns false, this method navigates nowhere.
                        if (isFirmwareUpToDate(true)) {
                            navigateCustomerDetailScreen()
                        }
                    } else {
                        navigateDeviceListDetailScreen(CUSTOMER_DETAILS)
                    }
                } else {
                    navigateDeviceListDetailScreen(CUSTOMER_DETAILS)
                }
            }
        } else {
            navigateDeviceListDetailScreen(CUSTOMER_DETAILS)
        }
    }


    /**
     * Device state changes are ignored on this screen.
     */
    override fun deviceState(posDeviceState: PosDeviceState) {}
    private fun loadUpdateFirmware() {

        // Unlike the other gated flows, there is no firmware check here, since the target itself
        // is the update screen.
        if (iPos.isDevicePaired) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated) {
                        navigateToCheckUpdateScreen()
                    } else {
                        navigateDeviceListDetailScreen(CHECK_UPDATE)
                    }
                } else {
                    navigateDeviceListDetailScreen(CHECK_UPDATE)
                }
            }
        } else {
            navigateDeviceListDetailScreen(CHECK_UPDATE)

        }
    }


    private fun takeAction() {
        // Any id not listed, including null, falls through without action.
        when (clickedId) {
            R.id.ll_cw -> {
                eventClick(FirebaseEventType.CASH_WITHDRAWAL.toString())
                testCWBE(CASH_WITHDRAWAL)
            }

            R.id.ll_be -> {
                eventClick(FirebaseEventType.BALANCE_ENQUIRY.toString())
                testCWBE(BALANCE_ENQUIRY)
            }

            R.id.ll_add_device -> {
                eventClick(FirebaseEventType.ADD_DEVICE.toString())
                navigateDeviceListDetailScreen(ADD_DEVICE)

            }

            R.id.ll_txn_history -> {
                eventClick(FirebaseEventType.ACTIVITY_LOG.toString())
                navigateActivityLogScreen()
            }

            R.id.ll_send_to_bank -> {
                eventClick(FirebaseEventType.SEND_TO_BANK.toString())
                navigateSendToBankScreen()
            }

            R.id.ll_update_firmware -> {
                eventClick(FirebaseEventType.UPDATE_FIRMWARE.toString())
                loadUpdateFirmware()
            }

            R.id.ll_set_reset_pin -> {
                eventClick(FirebaseEventType.SET_PIN.toString())
                // When the stored consent is missing or empty, the PIN flow is blocked. The
                // non-cancellable dialog's OK button refetches config, and the user must tap the
                // tile again afterwards.
                if (APBSharedPrefrenceUtil.getString(BIOMETRIC_CONSENT,"").isNullOrEmpty()){
                    AlertDialog.Builder(requireContext())
                        .setMessage("${getString(R.string.matm_something_went_wrong)} ${getString(R.string.matm_retry)}")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                            dialog.dismiss()
                            mAtmHomeViewModel.getConfigData(requireActivity())
                        }.show()

                }else{
                    loadSetPIN()
                }

            }
        }
    }

    // Opens the transaction screen only for a paired, activated device with current firmware
    private fun testCWBE(screenName: String) {
        // Each failed condition (not paired, empty activation list, not activated) routes to the
        // device list with the same screen name. A firmware check that returns false leads
        // nowhere.
        if (iPos.isDevicePaired) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated) {
                        if (isFirmwareUpToDate(true)) {
                            navigateToCashWithdrawalScreen(screenName)
                        }
                    } else {
                        navigateDeviceListDetailScreen(screenName)
                    }
                } else {
                    navigateDeviceListDetailScreen(screenName)
                }
            }
        } else {
            navigateDeviceListDetailScreen(screenName)
        }
    }

    private fun navigateDeviceListDetailScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString(SCREEN_NAME, screenName)
        // Replaces the content of frag_container with the device list, passing the requested
        // screen name under SCREEN_NAME.
        fragmentNavigation.replaceFragment(
            R.id.frag_container, requireActivity(), MAtmDevicesListFragment(),
            bundle, DEVICE_LIST_FRAGMENT_TITLE
        )
    }


    private fun navigateToCashWithdrawalScreen(string: String) {
        val bundle = Bundle()
        bundle.putString(SCREEN_NAME, string)
        // The transaction type (cash withdrawal or balance enquiry) travels under SCREEN_NAME, and
        // this fragment's own tag is passed as the last argument.
        fragmentNavigation.replaceFragment(
            R.id.frag_container, requireActivity(), MAtmCashWithdrawalFragment.getInstance(),
            bundle, tag
        )
    }

    private fun navigateSendToBankScreen() {
        val bundle = Bundle()
        bundle.putString(SCREEN_NAME, SEND_TO_BANK)
        // The web view fragment is shared with the activity log; the two differ only in
        // SCREEN_NAME, the option code passed to getAadhaarSelectedOptionUrl and the title.
        bundle.putString(
            MATM_WEB_VIEW_URL,
            Util.getAadhaarSelectedOptionUrl("STB")
        )

        fragmentNavigation.replaceFragment(
            R.id.frag_container, requireActivity(), MAtmWebViewFragment(),
            bundle, SEND_TO_BANK_TITLE
        )
    }

    private fun navigateActivityLogScreen() {
        val bundle = Bundle()
        bundle.putString(SCREEN_NAME, ACTIVITY_LOG)
        bundle.putString(
            MATM_WEB_VIEW_URL, Util.getAadhaarSelectedOptionUrl(
                "MATMAL"
            )
        )
        fragmentNavigation.replaceFragment(
            R.id.frag_container, requireActivity(), MAtmWebViewFragment(),
            bundle, ACTIVITY_LOG_TITLE
        )
    }

    /**
     * These supply the journey and screen identifiers that this fragment hands to its base class
     * for events.
     */
    override fun getEventJourneyName() = FirebaseJourneyName.MATM

    override fun getEventScreenName() = FirebaseScreenName.HOME

    /**
     * Each of the three success callbacks restarts the whole gate instead of acting directly. Once
     * every check passes, takeAction uses the clickedId stored before the prompt.
     */
    override fun onBluetoothPermissionSuccess() {
        checkAllPermissions()
    }

    override fun onLocationPermissionSuccess() {
        checkAllPermissions()
    }

    override fun onExternalPermissionSuccess() {
        checkAllPermissions()
    }
}
