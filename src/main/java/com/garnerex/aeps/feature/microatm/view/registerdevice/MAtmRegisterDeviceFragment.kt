/*
 * Walks a micro-ATM card reader through registration and activation on one screen, switching
 * stages by toggling view groups and step icons. In the normal path the user accepts the terms,
 * the view model collects device data, the user confirms an OTP, and then enters an MPIN. The MPIN
 * token starts a register request, key-injection results from the view model are loaded into the
 * reader, and a zero load status saves the device and activates it. When the REGISTER_DESTINATION
 * argument equals ACTIVATE, the screen skips straight to the registered stage with activation
 * pending. The view model's keyInjectionRequest is shared state filled from several places (the
 * paired device, the first stored device and shared preferences) before registerDevice checks it.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogTermsAndConditionsBinding
import com.zalmevex.apblib.databinding.MatmFragmentRegisterdeviceBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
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
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTxnViewModel
import com.garnerex.core.ActivityUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every network and device step is started from a click or a dialog callback, and its result comes
 * back through a LiveData observer registered in init, so UI changes for a step live in its
 * observer rather than next to the call.
 */
class MAtmRegisterDeviceFragment : MAtmBaseFragment() {
    /**
     * Valid only between init and onDestroyView; reading it outside that window throws because of
     * the non-null assertion.
     */
    internal val binding get() = _binding!!
    private var _binding: MatmFragmentRegisterdeviceBinding? = null

    /**
     * Set only when the terms dialog is built, so it must not be read before
     * showTermsAndConditionDialog has run.
     */
    private val bindingDialog get() = _bindingDialog!!
    private var _bindingDialog: DialogTermsAndConditionsBinding? = null

    /**
     * Holds the MPIN dialog; the MPIN success observer and hideAllDialog cancel it.
     */
    var dialog: Dialog? = null
    var termsAndConditionDialog: Dialog? = null

    internal lateinit var mAtmRegisterDeviceViewModel: MAtmRegisterDeviceViewModel
    private lateinit var mAtmTxnModel: MAtmTxnViewModel
    /**
     * Read from arguments in onCreate; initializeKeyInjectionRequest asserts it is non-null, so
     * the ACTIVATE path needs this argument.
     */
    private var macAddress: String? = null
    private var screenName: String? = null
    /**
     * The view models are fetched before initialization and the observers because both read them.
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * re-registered on the next init.
     */
    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatmFragmentRegisterdeviceBinding.inflate(inflater, container, false)
        mAtmRegisterDeviceViewModel = getFragmentScopeViewModel(MAtmRegisterDeviceViewModel::class.java)
        mAtmTxnModel = getFragmentScopeViewModel(MAtmTxnViewModel::class.java)
        initialization()
        getNecessaryInfo()
        initCallBack()
        observeKeyInjectionResponse()
        observeActivateDeviceResponse()
        observeKeyLoading()
        observeSentOTpResponse()
        observeVerifyOTpResponse()
        observeDeviceList()
        observeMPin()
        return binding.root
    }

    /**
     * Runs before init in the fragment lifecycle, so macAddress and screenName are set before any
     * method below reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        macAddress = arguments?.getString(MAtmConstants.MAC_ADDRESS, null)
        screenName = arguments?.getString(MAtmConstants.SCREEN_NAME, null)
    }

    private fun initCallBack() {
        // Replaces the shared callback with one that reacts to a single event type; every other
        // event type is ignored while this screen is active.
        eventCallback = (object :MicroAtmCallBack{
            override fun data(eventType: Int, data: Any) {
                // low battery event
                if (eventType == 1005){
                    showToastMessage(getString(R.string.terminal_battery_low))
                    // After the low-battery toast, registration is abandoned and the user is sent
                    // to the home fragment.
                    fragmentNavigation.goToHomeFragment(requireActivity())
                }
            }

        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view binding so the destroyed view is not kept alive; the terms-dialog
        // binding is not cleared here.
        _binding = null
    }

    /**
     * Disconnects that arrive while the fragment is not resumed are ignored. When the alert is
     * confirmed, all dialogs are closed and the screen is left through back navigation.
     */
    override fun deviceState(value: PosDeviceState) {
        if (value == PosDeviceState.DISCONNECTED && isResumed) {
            val data = CustomAlertDialogBuilder().header(requireActivity().getString(R.string.error))
                .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                .button1(requireActivity().getString(R.string.btn_ok)).build()
            CustomAlertDialog.showAlertDialogButtonClicked(requireContext(),
                data,
                object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        hideAllDialog()
                        requireActivity().onBackPressed()
                    }
                })
        }
    }


    /** Gets the necessary information needed to make key injection request.
     */
    private fun getNecessaryInfo() {
        showProgressDialog(getString(R.string.collecting_device))
        // The serial number is read on the io dispatcher, and the views are touched only on main.
        // The scope belongs to the view lifecycle, so the work is dropped if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(coroutineDispatcherProvider.io) {
            val serialNumber: String? = iPos.serialNumber
            withContext(coroutineDispatcherProvider.main) {
                //device data
                val pairedDevice = iPos.pairedDevice
                binding.tvBluetoothName.text = pairedDevice?.deviceName
                binding.tvBluetoothModel.text = pairedDevice?.modelName

                // The request model is updated only when a model name exists, so a missing paired
                // device leaves any earlier value in place. registerDevice later overwrites it
                // from preferences anyway.
                if (pairedDevice?.modelName != null) {
                    mAtmRegisterDeviceViewModel.keyInjectionRequest.model = pairedDevice.modelName
                }
                binding.tvBluetoothNameActivated.text = pairedDevice?.deviceName

                //Terminal serial number
                if (serialNumber != null) {
                    binding.tvDeviceSerialNumber.text = serialNumber
                    binding.tvDeviceSerialNumberActivated.text = serialNumber
                }
                // For ACTIVATE this repeats the call initialization already made, now after the
                // device text is filled. It also closes the collecting-device progress dialog
                // opened above.
                if (arguments?.getString(MAtmConstants.REGISTER_DESTINATION, null) == MAtmConstants.ACTIVATE) {
                    initializeKeyInjectionRequest()
                    showRegisteredCompleteDeviceUI()
                    cancelProgressDialog()
                } else {
                    // showFirstRegisterScreen closes the progress dialog itself.
                    showFirstRegisterScreen()
                }
            }
        }
    }

    private fun observeDeviceList() {
        // Only the first entity's serial is used. An empty list leaves the serial unset, which
        // later makes registerDevice fall back to navigateToHomeScreen.
        mAtmRegisterDeviceViewModel.allDeviceList.observe(viewLifecycleOwner) { deviceDetailEntities ->
            if (deviceDetailEntities.isNotEmpty()) {
                mAtmRegisterDeviceViewModel.keyInjectionRequest.serialNumber =
                    deviceDetailEntities[0].serialNumber
            }
        }
    }

    /**
     * The cast requires the host activity to be MAtmHomeActivity and throws otherwise.
     */
    private fun initialization() {
        (activity as MAtmHomeActivity).hideToolbarBalance()
        binding.btnRegisterDeviceBeforePaired.setOnClickListener {
            eventClick(FirebaseEventType.BTN_REGISTER_CLICK.toString())
            showTermsAndConditionDialog()
        }

        // Get OTP and Resend both go through sendOtp, so they share its length check.
        binding.btnGetOtp.setOnClickListener { sendOtp() }

        binding.tvResendOtp.setOnClickListener { sendOtp() }

        binding.btnDone.setOnClickListener {
            eventClick(FirebaseEventType.BTN_REGISTRATION_DONE.toString())
            doneButtonClicked()
        }

        binding.proceedBtn.setOnClickListener {
            eventClick(FirebaseEventType.BTN_PROCEED_REGISTER.toString())
            showMPinDialog()
        }

        // The activation result is handled by observeActivateDeviceResponse, which closes this
        // progress dialog.
        binding.btnActivateNow.setOnClickListener {
            showProgressDialog(getString(R.string.matm_activating_device))
            eventClick(FirebaseEventType.BTN_ACTIVATE_DEVICE.toString())
            mAtmRegisterDeviceViewModel.activateDevice()
        }

        // Prefills the mobile number from preferences, falling back to an empty field when none is
        // stored.
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        binding.etMobileNo.setText(mobileNo)
        // Same ACTIVATE switch as in getNecessaryInfo; here it runs immediately, before the device
        // text is loaded.
        if (arguments?.getString(MAtmConstants.REGISTER_DESTINATION, null) == MAtmConstants.ACTIVATE) {
            initializeKeyInjectionRequest()
            showRegisteredCompleteDeviceUI()
        }
        // Runs before getNecessaryInfo is called in init, so it does not close the
        // collecting-device progress dialog opened there.
        hideAllDialog()
    }

    /**
     * The Done button has two roles. While groupPaired1 is visible it verifies the OTP; in the
     * activated view, where hidePairedGroup has hidden that group, it returns home.
     */
    private fun doneButtonClicked() {
        if (binding.groupPaired1.visibility == View.VISIBLE) {
            val otp = binding.etEnterOtp.text.toString()
            if (otp.isEmpty()) {
                showToastMessage(getString(R.string.please_enter_otp_code))
            } else {
                showProgressDialog(getString(R.string.verifying_otp))
                // The result arrives through observeVerifyOTpResponse.
                mAtmRegisterDeviceViewModel.verifyOtp(binding.etMobileNo.text.toString(), otp)
            }

        } else {
            fragmentNavigation.goToHomeFragment(requireActivity())
        }
    }

    /**
     * The terms text comes from preferences. If nothing is stored, the user can only confirm, and
     * the whole activity is finished.
     */
    private fun showTermsAndConditionDialog() {
        val termsData =
            APBSharedPrefrenceUtil.getString(MAtmConstants.TERM_CONDITION_DATA, "")
        if (termsData.isNullOrEmpty()) {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.matm_something_went_wrong))
                .setPositiveButton(getString(R.string.matm_ok)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    requireActivity().finish()
                }.setCancelable(false).show()
        } else {
            // The dialog is not cancelable. Accept cancels it and continues to onAgreeClicked,
            // while the cross and Decline only cancel it, leaving the first register screen as it
            // was.
            termsAndConditionDialog = Dialog(requireActivity()).apply dialog@{
                _bindingDialog = DialogTermsAndConditionsBinding.inflate(layoutInflater)
                bindingDialog.termsAndConditionsText.movementMethod = ScrollingMovementMethod()
                bindingDialog.termsAndConditionsText.text = MAtmUtils.fromHtml(termsData)
                this@dialog.setContentView(bindingDialog.root)
                this@dialog.setCancelable(false)
                this@dialog.show()
                // Stretches the dialog to full width and wraps its height; this is applied after
                // show.
                this@dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindingDialog.acceptButton.setOnClickListener {
                    termsAndConditionDialog!!.cancel()
                    onAgreeClicked()
                }
                bindingDialog.ivCross.setOnClickListener { termsAndConditionDialog!!.cancel() }
                bindingDialog.declineButton.setOnClickListener { termsAndConditionDialog!!.cancel() }
            }
        }
    }

    /**
     * Opens the progress dialog that the collectDeviceData callback later closes.
     */
    private fun onAgreeClicked() {
        showProgressDialog(getString(R.string.collecting_device))
        collectDeviceData()
    }

    /**
     * The lambda runs once getData reports back. It moves the UI to the OTP stage: the paired icon
     * is marked complete, the registered icon shows its start state, and the OTP group and Proceed
     * button appear.
     */
    private fun collectDeviceData() {
        mAtmRegisterDeviceViewModel.getData(iPos, macAddress) {
            cancelProgressDialog()
            binding.ivDevicePaired.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.device_activate_complete_icon
                )
            )
            binding.ivDeviceRegistered.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.device_register_start_icon
                )
            )
            binding.groupBeforePaired.visibility = View.GONE
            binding.groupPaired1.visibility = View.VISIBLE
            binding.proceedBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Final stage: the paired groups are hidden, so a later Done click takes the home branch of
     * doneButtonClicked.
     */
    private fun showActivatedView() {
        hidePairedGroup()
        binding.groupRegistered.visibility = View.GONE
        binding.tvDeviceActivation.visibility = View.VISIBLE
        binding.tvDeviceActivation.text = getString(R.string.device_activated_successfully)
        binding.btnDone.visibility = View.VISIBLE
        binding.groupActivated.visibility = View.VISIBLE
        binding.proceedBtn.visibility = View.GONE
        binding.ivDeviceRegistered.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activate_complete_icon
            )
        )
        binding.ivDeviceActivated.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activate_complete_icon
            )
        )
        binding.btnDone.text = getString(R.string.done)
        // Hides the soft keyboard, using the registered group's window token to identify the
        // window.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.groupRegistered.windowToken, 0)
    }

    /**
     * Registered-but-not-activated stage. Done and Proceed are hidden, and the activated step
     * shows its next icon; it is also the fallback after a failed activation.
     */
    internal fun showRegisteredCompleteDeviceUI() {
        hidePairedGroup()
        binding.groupBeforePaired.visibility = View.GONE
        binding.tvDeviceActivation.visibility = View.GONE
        binding.groupRegistered.visibility = View.VISIBLE
        binding.ivDevicePaired.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activate_complete_icon
            )
        )
        binding.ivDeviceRegistered.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activate_complete_icon
            )
        )
        binding.btnDone.visibility = View.GONE
        binding.proceedBtn.visibility = View.GONE
        binding.ivDeviceActivated.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.device_activated_next)
        )
    }

    /**
     * Initial stage with only the pre-pairing group visible; it also closes any progress dialog.
     */
    internal fun showFirstRegisterScreen() {
        binding.groupBeforePaired.visibility = View.VISIBLE
        binding.groupPaired1.visibility = View.GONE
        binding.ivDevicePaired.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activate_complete_icon
            )
        )
        binding.ivDeviceRegistered.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_register_before_icon
            )
        )
        binding.ivDeviceActivated.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.device_activated_start_icon
            )
        )
        cancelProgressDialog()
    }

    /**
     * Cancels only dialogs that are currently showing, then the progress dialog.
     */
    private fun hideAllDialog() {
        if (dialog != null && dialog!!.isShowing) dialog?.cancel()
        if (termsAndConditionDialog != null && termsAndConditionDialog!!.isShowing) termsAndConditionDialog!!.cancel()
        cancelProgressDialog()
    }

    /**
     * Hides every OTP-related group and the Get OTP button together so no earlier stage stays on
     * screen.
     */
    private fun hidePairedGroup() {
        binding.groupPaired1.visibility = View.GONE
        binding.groupPaired2.visibility = View.GONE
        binding.groupPaired3.visibility = View.GONE
        binding.btnGetOtp.visibility = View.GONE
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    /**
     * Back navigation is always allowed from this screen.
     */
    override fun canGoBack(): Boolean = true

    /**
     * The dialog stays open after OK; it is cancelled only when observeMPin receives a success.
     * The stored transaction amount is cleared before the MPIN is posted.
     */
    private fun showMPinDialog() {
        dialog = MPinDialog.showFullMPinDialog(
            requireActivity(),
            true,
            object : MPinDialogClickListener {

                override fun onCancelClicked() {
                    if (dialog != null) {
                        dialog!!.cancel()
                    }
                    MAtmUtils.hideKeyboard(requireActivity())
                }

                override fun onOkClicked(pin: String) {
                    MAtmUtils.hideKeyboard(requireActivity())
                    MAtmTxnDataSingelton.getInstance().setAmount("")
                    mAtmTxnModel.postMPin(pin)
                    val message = resources.getString(R.string.validating_mpin)
                    showProgressDialog(message)
                }
            })
    }

    /**
     * Success closes the MPIN dialog and passes the returned token to registerDevice. Any error
     * shows its message, and the code AH005 additionally opens two-factor. Loading is ignored
     * because onOkClicked already shows progress.
     */
    private fun observeMPin() {
        mAtmTxnModel._mPinResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    if (null != dialog) {
                        dialog?.cancel()
                    }
                    val token = (it.data as MPinResponse?)?.data
                    registerDevice(token?.token!!)
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(it.message)
                    if (it.code == "AH005") {
                        openTwoFactor()
                    }
                }

                is MAtmResult.Loading -> {
                }
            }
        })
    }

    /**
     * Overwrites mac, name and model in the request with the last paired device stored in
     * preferences. Registration proceeds only if mac, public key and serial are all non-empty; the
     * public key is not set anywhere in this fragment. Example: if the device list was empty, the
     * serial is null and the user is sent home.
     */
    private fun registerDevice(token: String) {
        val macAddress = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.LAST_PAIRED_DEVICE_MAC,
            ""
        )
        val deviceName = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.LAST_PAIRED_DEVICE_NAME,
            ""
        )
        val modelName = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.LAST_PAIRED_DEVICE_MODEL,
            ""
        )
        mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress = macAddress
        mAtmRegisterDeviceViewModel.keyInjectionRequest.name = deviceName
        mAtmRegisterDeviceViewModel.keyInjectionRequest.model = modelName
        // Logs the MAC address and public key at error level under the tag "TAG".
        MAtmLogger.e(
            "TAG",
            "Mac Address = " + mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress + " *** publick Key = " + mAtmRegisterDeviceViewModel.keyInjectionRequest.publicKey,
            null
        )
        val requestModel =
            mAtmRegisterDeviceViewModel.keyInjectionRequest
        if (!requestModel.macAddress.isNullOrEmpty()
            && !requestModel.publicKey.isNullOrEmpty()
            && !requestModel.serialNumber.isNullOrEmpty()
        ) {
            showProgressDialog(getString(R.string.registering_device))
            mAtmRegisterDeviceViewModel.registerDevice(token)
        } else {
            navigateToHomeScreen()
        }
    }

    /**
     * Closes the reader and clears the stored MAC so it is not reused. After the user confirms,
     * MAtmHomeActivity is started with OPEN_TWO_FACTOR set to false.
     */
    private fun navigateToHomeScreen() {
        iPos.closeDevice()
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC, null)
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.not_able_to_get_device_information))
            .setPositiveButton(getString(R.string.matm_ok)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
                intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, false)
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
            }.setCancelable(false).show()
    }

    /***************************************************************************************
     * Observers
     */
    private fun observeKeyInjectionResponse() {
        // Loading shows the fetching-keys progress dialog, success hands the keys to injectKeys,
        // and an error shows its message and closes the progress dialog.
        mAtmRegisterDeviceViewModel.keyInjectionResponse
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is MAtmResult.Success -> {
                        injectKeys(response.data as KeyInjectionResponse)
                    }
                    is MAtmResult.Error -> {
                        showToastMessage(response.message)
                        cancelProgressDialog()
                    }
                    is MAtmResult.Loading -> {
                        showProgressDialog(getString(R.string.fetching_keys))
                    }
                }
            }
    }

    /**
     * Success records the activation in the view model before showing the activated view. An error
     * shows its message and returns to the registered stage, so activation can be retried.
     */
    private fun observeActivateDeviceResponse() {
        mAtmRegisterDeviceViewModel.responseActivation.observe(viewLifecycleOwner)
        { response ->
            when (response) {
                is MAtmResult.Success -> {
                    mAtmRegisterDeviceViewModel.updateDeviceActivationStatus(true)
                    showActivatedView()
                    cancelProgressDialog()
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(response.message)
                    showRegisteredCompleteDeviceUI()
                }

                is MAtmResult.Loading -> {
                    showProgressDialog(getString(R.string.activating_device))
                }
            }
        }
    }

    /**
     * Any reported status closes the progress dialog first. A status of 0 counts as success; null
     * or any other value is an error, with the value appended, e.g. 3 gives "error code:3" and
     * null gives "error code:null". On success the device is saved before activation starts, and
     * observeActivateDeviceResponse handles the result.
     */
    private fun observeKeyLoading() {
        mAtmRegisterDeviceViewModel.keyLoadingResponse.observe(
            viewLifecycleOwner
        ) { status: Int? ->
            cancelProgressDialog()

            if (status == null || status != 0) {
                showToastMessage(getString(R.string.error_while_injecting_keys_retry) + "\nerror code:" + status)
            } else {
                showToastMessage("Parameter download success")
                mAtmRegisterDeviceViewModel.saveDeviceDetailsIntoDB()
                mAtmRegisterDeviceViewModel.activateDevice()
            }
        }
    }

    /**
     * Success reveals the OTP entry stage and stores the returned token on the view model; a null
     * response or missing data stores null.
     */
    private fun observeSentOTpResponse() {
        mAtmRegisterDeviceViewModel.responseSentOtp.observe(viewLifecycleOwner
        ) { response ->
            when (response) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    otpSentSuccessScreen()
                    mAtmRegisterDeviceViewModel.token = (response.data as OtpResponse?)?.data?.token
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(response.message)
                }

                is MAtmResult.Loading -> {
                }
            }
        }
    }

    /**
     * Success only stores the verified token and changes no UI; the next stage starts when the
     * user taps Proceed.
     */
    private fun observeVerifyOTpResponse() {
        mAtmRegisterDeviceViewModel.responseOtpVerify.observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    mAtmRegisterDeviceViewModel.token = (response.data as OtpResponse?)?.data?.token
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(response.message)
                }

                is MAtmResult.Loading -> {
                }
            }
        }
    }


    /**
     * The load status is reported through keyLoadingResponse, whose observer closes this progress
     * dialog.
     */
    private fun injectKeys(response: KeyInjectionResponse) {
        showProgressDialog(getString(R.string.injecting_keys))
        mAtmRegisterDeviceViewModel.loadKeysIntoDevice(response)
    }


    /**
     * Any input shorter than 10 characters is rejected, e.g. 9 digits shows the toast. Ten or more
     * characters are accepted, and the result arrives in observeSentOTpResponse.
     */
    private fun sendOtp() {
        val mobileNo = binding.etMobileNo.text.toString()
        if (mobileNo.isEmpty() || mobileNo.length < 10) {
            showToastMessage(getString(R.string.enter_ten_digit_mob_no))
        } else {
            val message = resources.getString(R.string.apb_please_wait)
            showProgressDialog(message)
            mAtmRegisterDeviceViewModel.sendOtp(mobileNo)
        }
    }

    /**
     * Hides Get OTP so only Resend remains, and moves focus to the OTP field.
     */
    private fun otpSentSuccessScreen() {
        showToastMessage(getString(R.string.otp_sent_successfully))
        binding.etEnterOtp.requestFocus()
        binding.btnGetOtp.visibility = View.GONE
        binding.groupPaired3.visibility = View.VISIBLE
        binding.btnDone.visibility = View.VISIBLE
    }

    /**
     * Asserts macAddress is non-null, so it throws when the screen was opened without the
     * MAC_ADDRESS argument.
     */
    internal fun initializeKeyInjectionRequest() {
        mAtmRegisterDeviceViewModel.getDeviceDetails(macAddress!!)
    }

    /**
     * Analytics identifiers for this screen and its journey.
     */
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.REGISTER_DEVICE
    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

}
