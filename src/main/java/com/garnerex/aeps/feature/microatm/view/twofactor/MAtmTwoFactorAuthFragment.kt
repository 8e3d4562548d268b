/*
 * Runs the micro ATM login by one-time code. It sends an OTP to the entered mobile number and
 * shows a 60-second countdown before offering a resend. While resumed, it listens for SMS through
 * the SMS User Consent flow and autofills and submits a six-digit code. The verify reply is
 * accepted only if a hash rebuilt from the stored number, the per-call `request` UUID, the reply's
 * meta fields and an environment salt matches the hash returned with the result; the token, number
 * and expiry time are then saved to preferences. The biometric result path saves a token without
 * that check, and both paths open MAtmHomeFragment.
 */
package com.garnerex.aeps.feature.microatm.view.twofactor

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragment2factorAuthBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Resource
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerCallback
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerUtil
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.receiver.SmsBroadcastReceiver
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import java.util.UUID
import java.util.regex.Pattern
import com.google.android.gms.auth.api.phone.SmsRetriever

import androidx.lifecycle.viewmodel.CreationExtras

class MAtmTwoFactorAuthFragment : MAtmBaseFragment(), CountDownTimerCallback {

    private lateinit var viewModel: MAtmTwoFactorAuthViewModel
    private var _binding: MatmFragment2factorAuthBinding? = null
    /**
     * Request code for the SMS consent screen, matched in onActivityResult to pick out that
     * screen's result from any other.
     */
    private val REQ_USER_CONSENT = 200
    /**
     * Taken from CountDownTimerUtil.getInstance() rather than built here, and set to null in
     * onDetach, so every use goes through a safe call.
     */
    private var countDownUtils: CountDownTimerUtil? = null
    /**
     * Throws once onDestroyView has cleared _binding, so timer callbacks and observers must not
     * reach it after the view is gone.
     */
    private val binding get() = _binding!!
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * UUID sent with the latest verify call; verifyOtpSuccessFully hashes it, so a second verify
     * sent before the first reply replaces the value the first reply is checked against.
     */
    private var request: String = ""

    /**
     * Order matters: the binding must exist before the listeners and observers touch it, and the
     * view-model must be set before the observe calls.
     */
    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatmFragment2factorAuthBinding.inflate(inflater, container, false)

        // Its view-model is scoped only for this fragment
        viewModel = getFragmentScopeViewModel(MAtmTwoFactorAuthViewModel::class.java)

        countDownUtils = CountDownTimerUtil.getInstance()

        onTextChangeListener()
        initialization()
        observeSentOTPResponse()
        observeVerifyOTPResponse()
        observeBioMetric()
        // A null sender asks the consent API to accept a code SMS from any sender.
        startSmsUserConsent()

        trackDeepLinkEvent("matm", FirebaseEventType.DEEPLINK_mATM.toString())
        return binding.root
    }

    /**
     * Only an OK result with data is used; a missing message becomes the text "null", which holds
     * no six digits, so nothing is filled in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                getOtpFromMessage(message.toString())
            }
        }
    }

    /**
     * Stopping the timer here keeps onTick from writing to a binding that is now null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        countDownUtils?.stopTimer()
    }

    override fun onDetach() {
        super.onDetach()
        countDownUtils = null
    }

    /**
     * Undoes onResume: ticks no longer reach this fragment, and the receiver registered there is
     * removed.
     */
    override fun onPause() {
        super.onPause()
        countDownUtils?.setCallback(null)
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    /**
     * If the countdown ended while paused, onFinish never reached this fragment, so the resend
     * link is shown here; a new receiver is built on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (countDownUtils?.isCountdownComplete() == true) {
            showReSendView(true)
        }
        countDownUtils?.setCallback(this)
        registerBroadcastReceiver()
    }

    /**
     * The timer is reset before super.onStop runs.
     */
    override fun onStop() {
        countDownUtils?.resetCountDownTimer()
        super.onStop()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun canGoBack(): Boolean {
        return true
    }

    /**
     * Each tick hides the resend link and shows seconds left, truncated: 45,500 ms shows 45.
     */
    override fun onTick(millisUntilFinished: Long) {
        showReSendView(false)
        val seconds: Long = millisUntilFinished / 1000
        binding.tvResendTimer?.text = Resource.toStringFormat(R.string.otp_timer, seconds.toString())
    }

    override fun onFinish() {
        showReSendView(true)
    }

    override fun deviceState(value: PosDeviceState) {
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.LOGIN
    }

    /**
     * Ticks about once a second for 60 seconds, then onFinish shows the resend link.
     */
    private fun startTimer() {
        countDownUtils?.startTimer(60000L, 1000L)
    }

    /**
     * onTextChangeListener runs before this, so setting the stored mobile number below fires its
     * watcher, and a stored 10-character number enables Get OTP at once.
     */
    private fun initialization() {
        (activity as MAtmHomeActivity).hideToolbarBalance()
        hideKeyBoard()
        binding.btnGetOtp.setOnClickListener {
            eventClick(FirebaseEventType.BTN_SEND_OTP.toString())
            viewModel.sendOtp(binding.etMobileNo.text.toString())
            showProgressDialog()
        }

        binding.tvResendOtp.setOnClickListener {
            // Clearing the OTP field drops its length below 6, which disables Proceed through the
            // watcher.
            binding.etEnterOtp.setText(null)
            eventClick(FirebaseEventType.BTN_RE_SEND_OTP.toString())
            viewModel.sendOtp(binding.etMobileNo.text.toString())
            showProgressDialog()
        }

        binding.btnProceed.setOnClickListener {
            eventClick(FirebaseEventType.BTN_VERIFY_OTP.toString())
            callVerifyOtpApi()
        }

        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        binding.etMobileNo.setText(mobileNo)
    }

    private fun showReSendView(isVisibility: Boolean) {
        if (isVisibility) {
            binding.tvResendOtp.visibility = View.VISIBLE
            binding.tvResendTimer.visibility = View.GONE
        } else {
            binding.tvResendOtp.visibility = View.GONE
            binding.tvResendTimer.visibility = View.VISIBLE
        }
    }

    private fun onTextChangeListener() {
        binding.etMobileNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked, so any 10 characters enable the button.
                if (sequence != null && sequence.length == 10) {
                    binding.btnGetOtp.isEnabled = true
                    binding.btnGetOtp.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.matm_button_color))
                } else {
                    binding.btnGetOtp.isEnabled = false
                    binding.btnGetOtp.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.matm_button_disable_color))
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etEnterOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Proceed is enabled only at exactly 6 characters, the same length
                // callVerifyOtpApi requires.
                if (sequence != null && sequence.length == 6) {
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.matm_button_color))
                } else {
                    binding.btnProceed.isEnabled = false
                    binding.btnProceed.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.matm_button_disable_color))
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * The send reply's token is kept on the view-model, and the OTP field, countdown and Proceed
     * button appear in place of Get OTP.
     */
    private fun otpSentSuccessfully(response: OtpResponse?) {
        val message = response?.meta?.description
        showToastMessage(message)
        viewModel.token = response?.data?.token
        binding.btnGetOtp.visibility = View.GONE
        binding.etEnterOtp.visibility = View.VISIBLE
        binding.tvResendTimer.visibility = View.VISIBLE
        binding.btnProceed.visibility = View.VISIBLE
        startTimer()
    }

    /**
     * A null response does nothing. Otherwise the hash is rebuilt from the stored number, the
     * request UUID of the call, the response code and status, and a salt picked by environment. On
     * a match, token, number and expiry are saved before leaving for home; on a mismatch, nothing
     * is saved and the screen backs out.
     */
    private fun verifyOtpSuccessFully(response: OtpResponse?, otpRes: String?) {
        hideKeyBoard()
        response?.let {
            val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
            val salt = if (APBLibApp.isProduction()) {
                getString(R.string.matm_production_salt)
            } else {
                getString(R.string.matm_sit_salt)
            }
            val stringToHash = MAtmUtils.createHashString(mobileNo, request, response.meta.code, response.meta.status, salt)
            val responseHash = MAtmUtils.stringToHash(stringToHash)
            if (otpRes != null && responseHash != null && MAtmUtils.isValidHash(otpRes, responseHash)) {
                APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, response.data.token)
                APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER, mobileNo)
                // expiresIn is in seconds: 300 gives an expiry 300,000 ms after now.
                val expiringTime = System.currentTimeMillis() + (response.data.expiresIn.toInt() * 1000)
                APBSharedPrefrenceUtil.putLong(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION, expiringTime)
                showToastMessage(getString(R.string.verified_successfully))
                fragmentNavigation.goToHomeFragment(requireActivity())
                replaceHomeFragment()
            } else {
                (activity as? ComponentActivity)?.onBackPressed()
                return
            }
        }
    }

    /**
     * No hash check here and no number is stored; the success toast and navigation run even when
     * the response is null.
     */
    private fun bioMetricSuccess(response: BioMetricDataRes?) {
        response?.let {
            APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, response.data.token)
            val expiringTime = System.currentTimeMillis() + (response.data.expiresIn.toInt() * 1000)
            APBSharedPrefrenceUtil.putLong(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION, expiringTime)
        }
        showToastMessage(getString(R.string.verified_successfully))
        fragmentNavigation.goToHomeFragment(requireActivity())
        replaceHomeFragment()
    }

    /**
     * replace drops whatever fills frag_container; commit is queued rather than run at once. It
     * runs after goToHomeFragment in both success paths.
     */
    private fun replaceHomeFragment() {
        val fragment = MAtmHomeFragment()
        val fragmentTag = MAtmConstants.HOME_FRAGMENT_TITLE
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frag_container, fragment)
            commit()
        }
    }

    private fun observeSentOTPResponse() {
        // Observers are tied to the view lifecycle, so they stop when the view and binding are
        // destroyed.
        viewModel.responseSentOtp.observe(this.viewLifecycleOwner) { result ->
            when (result) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    otpSentSuccessfully(result.data)
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(result.message)
                }
                is MAtmResult.Loading -> {
                    val message = this.getString(R.string.activating_device)
                    showProgressDialog(message)
                }
            }
        }
    }

    private fun observeVerifyOTPResponse() {
        viewModel.responseOtpVerify.observe(this.viewLifecycleOwner) { result ->
            when (result) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    // result.hash is the value the rebuilt hash must match.
                    verifyOtpSuccessFully(result.data, result.hash)
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(result.message)
                }
            }
        }
    }

    private fun observeBioMetric() {
        viewModel.responseBioMetric.observe(this.viewLifecycleOwner) { result ->
            when (result) {
                is MAtmResult.Success -> {
                    // Unlike the other observers, this one runs the success handling before
                    // closing the dialog.
                    bioMetricSuccess(result.data)
                    cancelProgressDialog()
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(result.message)
                }
            }
        }
    }

    /**
     * The receiver hands back the consent intent, which is started with REQ_USER_CONSENT so the
     * picked SMS returns to onActivityResult.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                startActivityForResult(intent!!, REQ_USER_CONSENT)
            }

            override fun onFailure() {
            }
        })
        // Same action string as SmsRetriever.SMS_RETRIEVED_ACTION.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter)
    }

    private fun startSmsUserConsent() {
        val client = activity?.let { SmsRetriever.getClient(it) }
        client?.startSmsUserConsent(null)
    }

    /**
     * For example, "OTP 482913, ref 1234567" yields 482913. Filling the field enables Proceed, and
     * verify is called at once without a tap.
     */
    private fun getOtpFromMessage(message: String) {
        // The first run of exactly six digits in the SMS is taken; digits that sit inside a
        // longer number are skipped.
        val matcher = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(message)
        if (matcher.find()) {
            binding.etEnterOtp.setText(matcher.group(0))
            callVerifyOtpApi()
        }
    }

    /**
     * Each valid call makes a new UUID for the hash check. Whether the code is valid or not, the
     * timer stops and the resend link shows.
     */
    private fun callVerifyOtpApi() {
        val enterOtp = binding.etEnterOtp
        val otp: String = enterOtp.text.toString()
        // The trimmed length is checked but the untrimmed text is sent: "12345 " has 6 characters
        // but trims to 5, so it gets the length toast.
        if (otp.trim().isNotEmpty() && otp.trim().length == 6) {
            request = UUID.randomUUID().toString()
            viewModel.verifyOtp(binding.etMobileNo.text.toString(), otp, request)
            showProgressDialog(getString(R.string.apb_please_wait))
        } else {
            showToastMessage(getString(R.string.error_length_otp))
        }
        showReSendView(true)
        countDownUtils?.stopTimer()
    }
}
