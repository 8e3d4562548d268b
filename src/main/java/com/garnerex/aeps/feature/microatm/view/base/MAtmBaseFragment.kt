/*
 * Base for the micro-ATM screens: it connects a shared POS device object to the fragment lifecycle
 * and supplies helpers for Bluetooth, dialogs, firmware status and navigation. onCreateView
 * fetches the view models and the POS instance, routes POS events to the main thread and registers
 * with the event bus, and only then asks the subclass to build its view through init. A Bluetooth
 * state receiver is registered in onResume and removed in onPause; it starts, stops or closes the
 * SDK and reports each change to the subclass through deviceState. Subclasses receive POS events
 * by setting eventCallback, and they must call enableBluetooth before bluetoothStateCallback is
 * read.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.NetworkUtils
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.FragmentCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.others.navigation.FragmentNavigation
import com.garnerex.aeps.feature.microatm.others.navigation.FragmentNavigationImp
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeViewModel
import com.garnerex.aeps.feature.microatm.view.checkupdate.MAtmCheckUpdateFragment
import com.garnerex.aeps.feature.microatm.view.checkupdate.MAtmUpdateFirmwareViewModel
import com.garnerex.aeps.feature.microatm.view.setpin.customerdetails.CustomerDetailsFragment
import com.garnerex.core.ActivityUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class MAtmBaseFragment : MAtmPermissionFragment(), FragmentCallback {
    /**
     * Activity-scoped, so every fragment of this class in the same activity shares one instance;
     * it is assigned in onCreateView, and enableBluetooth throws if it is called before that.
     */
    protected lateinit var mAtmViewModel: MAtmBaseViewModel
    private lateinit var mAtmUpdateFirmwareViewModel: MAtmUpdateFirmwareViewModel
    protected val fragmentNavigation: FragmentNavigation = FragmentNavigationImp()

    /**
     * Created once per fragment on first use; its dialog field is kept so later calls can update
     * or dismiss the dialog that is already open.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog() }

    protected val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy {
        RealCoroutineDispatcherProvider()
    }

    /**
     * Public to read but set only from this class or a subclass; it is assigned in onCreateView
     * before initCallbacks and before the receiver can fire, since both dereference it.
     */
    lateinit var iPos: IPOS
        protected set

    /*
    * On data receiving event callbacks, on UI thread
    */
    protected var eventCallback: MicroAtmCallBack? = null



    /**
     * Assigned only by enableBluetooth; getResult's handler reads it, which is safe only because
     * enableBluetooth sets it before launching the request.
     */
    protected lateinit var bluetoothStateCallback: BluetoothStateCallback


    /**
     * True while the POS device reports that it is charging.
     */
    protected var isChargingPluggedIn: Boolean = false

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires;
     * only RESULT_OK notifies the callback, so a refused Bluetooth request calls nothing.
     */
    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            bluetoothStateCallback.enabled()
        }
    }

    /**
     * Listens only for adapter state changes; a missing EXTRA_STATE falls back to 0, which matches
     * no branch and is ignored.
     */
    var mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {

                    BluetoothAdapter.STATE_OFF -> {
                        iPos.unInitializeSDK()
                    }

                    // The subclass is told CONNECTED before the SDK is initialised, so deviceState
                    // should not expect the SDK to be ready yet.
                    BluetoothAdapter.STATE_ON -> {
                        deviceState(PosDeviceState.CONNECTED)
                        iPos.initSDK()
                    }

                    // The device is closed while the adapter is still turning off, and the SDK is
                    // uninitialised only once STATE_OFF arrives.
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        iPos.closeDevice()
                        deviceState(PosDeviceState.DISCONNECTED)
                    }
                }
            }
        }
    }

    abstract fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both view models are fetched before init so the subclass can use them while building its
        // view.
        mAtmViewModel = getActivityScopeViewModel(MAtmHomeViewModel::class.java)
        mAtmUpdateFirmwareViewModel =
            getFragmentScopeViewModel(MAtmUpdateFirmwareViewModel::class.java)
        iPos = PosObject.getPosInstance()
        initCallbacks()
        // Balanced by the unregister in onDestroyView, so the fragment is registered once for each
        // view it creates.
        BusProvider.getInstance().register(this)
        return init(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusProvider.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pairs with registerBluetoothReceiver in onResume; unregistering a receiver that is not
        // registered throws, so these two calls must stay paired.
        unRegisterBluetoothReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerBluetoothReceiver()
    }

    private fun unRegisterBluetoothReceiver() {
        requireActivity().unregisterReceiver(this.mBatInfoReceiver)
    }

    private fun registerBluetoothReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireActivity().registerReceiver(this.mBatInfoReceiver, intentFilter)
    }

    private fun isDeviceFirmwareIsSyncedWithBEFirmwareVersion(): Boolean {
        val currentDeviceFirmwareVersionOnBackEnd =
            APBSharedPrefrenceUtil.getString(MAtmConstants.CURRENT_FIRMWARE_VERSION_ON_BE, "")
        return iPos.firmWareVersion.equals(currentDeviceFirmwareVersionOnBackEnd)
    }

    private fun isDeviceFirmwareIsSyncedWithLatestFirmwareVersion(): Boolean {
        val latestFirmwareVersion =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "")
        return iPos.firmWareVersion.equals(latestFirmwareVersion)
    }


    /**
     * Events may come from any thread; each one is re-posted on the main dispatcher through
     * lifecycleScope, so events stop being handled once the fragment is destroyed.
     */
    private fun initCallbacks() {
        iPos.setEventCallbacks(object : MicroAtmCallBack {
            override fun data(errorCode: Int, data: Any) {
                lifecycleScope.launch(coroutineDispatcherProvider.getMain()) {
                    // The disconnect check runs before forwarding, so deviceState(DISCONNECTED)
                    // happens before eventCallback receives the same code.
                    if (isPosDeviceDisconnected(errorCode)) {
                        deviceState(PosDeviceState.DISCONNECTED)
                    }

                    eventCallback?.data(errorCode, data)

                    // 1007: charging started, 1008: charging stopped
                    when (errorCode) {
                        1007 -> {
                            MAtmLogger.e(getTAG(), MAtmConstants.DEVICE_CHARGING_STARTED, null)
                            isChargingPluggedIn = true
                        }

                        1008 -> {
                            MAtmLogger.e(getTAG(), MAtmConstants.DEVICE_CHARGING_STOPPED, null)
                            isChargingPluggedIn = false
                        }

                        else -> {
                            //Nothing
                        }
                    }
                }
            }
        })
    }


    protected abstract fun deviceState(state: PosDeviceState)
    /**
     * Above API 31 the system enable-request screen is launched and the callback fires on
     * RESULT_OK; on older versions the view model turns the adapter on directly, and the callback
     * fires 300 ms later whether or not that worked.
     */
    protected fun enableBluetooth(callback: BluetoothStateCallback) {
        bluetoothStateCallback = callback
        if (!mAtmViewModel.isBlueToothOn()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                getResult.launch(intent)
            } else {
                mAtmViewModel.enableBluetooth()
                lifecycleScope.launch {
                    delay(300)
                    callback.enabled()
                }
            }
        } else {
            // When Bluetooth is already on, the callback still fires only after the same 300 ms
            // wait, so every path calls it asynchronously.
            lifecycleScope.launch {
                delay(300)
                callback.enabled()
            }
        }
    }

    protected fun openTwoFactor() {
        // Blanks the stored two-factor token before reopening MAtmHomeActivity with
        // OPEN_TWO_FACTOR set to true.
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, "")

        val intent = Intent(
            requireActivity(),
            MAtmHomeActivity::class.java
        )

        intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, true)

        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)

    }


    /**
     * Scoped to the host activity, so fragments that request the same class get the same instance.
     */
    protected open fun <T : ViewModel> getActivityScopeViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(requireActivity())[viewModelClass]

    /**
     * Scoped to this fragment, so the instance is cleared when the fragment is destroyed.
     */
    protected open fun <T : ViewModel> getFragmentScopeViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(this)[viewModelClass]

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    fun hideKeyBoard() {
        MAtmUtils.hideKeyboard(requireActivity())
    }

    fun showDialogToEnableBluetooth(callback: BluetoothStateCallback) {
        val dialog = Dialog(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_enable_bluetooth, null)
        dialog.setContentView(dialogView)
        val turnOnButton = dialogView.findViewById<TondoCorpButton>(R.id.turnOnButton)
        turnOnButton.setOnClickListener {
            dialog.dismiss()
            enableBluetooth(callback)
        }
        dialog.show()
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this when nothing is open
     * does nothing.
     */
    fun cancelProgressDialog() {
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            progressDialog.dialog?.dismiss()
        }
    }

    /**
     * If a dialog is already showing, only its text is replaced and no second dialog is stacked;
     * otherwise a new one is made, full screen width and 300 px high. The default message is
     * resolved at call time, so the fragment must be attached.
     */
    fun showProgressDialog(message: String = getString(R.string.apb_loading)) {
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            progressDialog.tvText?.text = message
        } else {
            progressDialog.dialog = progressDialog.setProgressDialog(requireActivity(), message)
            progressDialog.dialog?.show()
            progressDialog.dialog?.window?.setLayout(resources.displayMetrics.widthPixels, 300)
        }
    }

    /**
     * Passed message,
     * when `message` null or empty then default message
     */
    fun showToastMessage(message: String? = null) {
        // Does nothing when the fragment has no view, for example before onCreateView or after
        // onDestroyView, so a late result from a coroutine shows no toast.
        if (view != null) {
            if (message.isNullOrEmpty()) {
                MAtmUtils.showToastL(requireActivity().getString(R.string.something_went_wrong))
            } else {
                MAtmUtils.showToastL(message)
            }
        }
    }

    private fun showSnakeBar(view: View, message: String) {
        // setDuration replaces the indefinite length, so the bar hides after 3000 ms.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setDuration(3000)
            .show()
    }

    private fun showUpdateFirmwareDialog() {
        val updateDialog = Dialog(requireActivity())
        val updateLayout = layoutInflater.inflate(R.layout.dialog_update_firmware, null)
        updateDialog.setContentView(updateLayout)
        // Back presses and outside touches do not close the dialog; only its three buttons do.
        updateDialog.setCancelable(false)
        updateDialog.show()
        // The size is set after show(), so the window fills the screen width and wraps the
        // layout's height.
        updateDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val noButton = updateLayout.findViewById<TondoCorpButton>(R.id.noButton)
        // Only "Yes" goes on to the check-update screen; the cross and "No" just close the dialog.
        noButton.setOnClickListener {
            updateDialog.cancel()
        }
        updateLayout.findViewById<ImageButton>(R.id.ivCross).setOnClickListener {
            updateDialog.cancel()
        }
        val yesButton = updateLayout.findViewById<TondoCorpButton>(R.id.yesButton)
        yesButton.setOnClickListener {
            updateDialog.cancel()
            navigateToCheckUpdateScreen()
        }
    }

    /**
     * If `isCheckINLatestVersionMandatory` is true, only a required update counts as
     * out of date and the update dialog is shown.
     * Otherwise both an optional and a required update count as out of date.
     */
    fun isFirmwareUpToDate(isCheckINLatestVersionMandatory: Boolean): Boolean {
        // A missing status reads as LATEST. Worked cases: LATEST returns true in both modes;
        // OPTIONAL with the flag true returns true and shows no dialog, but with the flag false
        // returns false; REQUIRED with the flag true shows the update dialog and returns false;
        // any unknown status returns true.
        val firmwareStatus = APBSharedPrefrenceUtil.getString(
            MAtmConstants.MANDATORY_UPDATE_STATUS,
            MAtmConstants.FIRMWARE_UPDATE_STATUS_LATEST
        )
        return if (isCheckINLatestVersionMandatory) {
            if (firmwareStatus == MAtmConstants.FIRMWARE_UPDATE_STATUS_REQUIRED) {
                showUpdateFirmwareDialog()
                false
            } else {
                true
            }
        } else {
            when (firmwareStatus) {
                MAtmConstants.FIRMWARE_UPDATE_STATUS_LATEST -> {
                    true
                }

                MAtmConstants.FIRMWARE_UPDATE_STATUS_OPTIONAL,
                MAtmConstants.FIRMWARE_UPDATE_STATUS_REQUIRED -> {
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

    // Event codes 1000, 1001 and 1002 mean the POS device is no longer connected
    fun isPosDeviceDisconnected(errorCode: Int): Boolean {
        // Every other code, including the charging codes 1007 and 1008, returns false.
        return when (errorCode) {
            1000,
            1001,
            1002,
            -> {
                true
            }

            else -> false
        }
    }

    /**
     * Used when starting a new entry of customer details.
     */
    fun navigateCustomerDetailScreen() {
        // Clear the singleton object when come to enter customer details
        MAtmTxnDataSingelton.setObjectNull()

        val bundle = Bundle()
        bundle.putString(
            MAtmConstants.SCREEN_NAME,
            MAtmConstants.CUSTOMER_DETAILS
        )
        // Replaces the screen in frag_container; the bundle tells the target fragment which screen
        // it is, and the last argument is the title used for this screen.
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            CustomerDetailsFragment(),
            bundle,
            MAtmConstants.SET_PIN_CUSTOMER_DETAILS_TITLE
        )
    }


    fun navigateToCheckUpdateScreen() {
        val bundle = Bundle()
        bundle.putString(
            MAtmConstants.SCREEN_NAME,
            MAtmConstants.CHECK_UPDATE
        )
        // Same replacement pattern as navigateCustomerDetailScreen, with the check-update screen
        // name and title; the Yes button of the update dialog leads here.
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmCheckUpdateFragment(),
            bundle,
            MAtmConstants.CHECK_UPDATE_TITLE
        )
    }

    fun isConnectedToInternet(): Boolean {
        // Delegates to NetworkUtils and adds no logic of its own.
        return NetworkUtils.isConnected()
    }
}
