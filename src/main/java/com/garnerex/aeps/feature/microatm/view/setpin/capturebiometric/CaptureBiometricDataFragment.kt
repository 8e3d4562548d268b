/*
 * Drives the biometric step of the set-PIN flow: on view creation it marks the shared transaction
 * state as capturing biometrics and opens the fingerprint screen inside the fragment container. A
 * successful capture is sent to MAtmCaptureBiometricViewModel for validation, together with the
 * stored consent reference, the shared mobile number and the stored biometric type. The view
 * model's LiveData result either replaces this fragment with SetPinFragment, carrying the returned
 * token, or shows an error dialog. If the device connection is lost while this fragment is
 * resumed, the user is sent home.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCaptureBiometricDataBinding
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_CONSENT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_CONSENT_REF_KEY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.BIOMETRIC_TOKEN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SET_PIN_FRAGMENT_TITLE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TXN_TYPE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TYPE_SET_PIN
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpin.SetPinFragment
import com.garnerex.core.biometric.pidblock.PIDDataClass

class CaptureBiometricDataFragment : MAtmBaseFragment(),
    FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {
    private var _binding: FragmentCaptureBiometricDataBinding? = null
    /**
     * Throws if read before init has inflated the binding.
     */
    private val binding get() = _binding!!

    private lateinit var mAtmCaptureBiometricViewModel: MAtmCaptureBiometricViewModel


    /**
     * The view model must be assigned before observeValidateCustomerBiometric subscribes to its
     * LiveData, and the binding must be inflated before its root is returned.
     */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCaptureBiometricDataBinding.inflate(inflater, container, false)
        mAtmCaptureBiometricViewModel =
            getFragmentScopeViewModel(MAtmCaptureBiometricViewModel::class.java)
        initialization()
        observeValidateCustomerBiometric()
        return binding.root
    }

    private fun initialization() {
        // Records the current stage in the process-wide transaction singleton before the capture
        // screen opens.
        MAtmTxnDataSingelton.getInstance().txnState = TxnState.CAPTURE_BIOMETRIC
        openFingerPrintScreen()

    }

    private fun navigateSetPINFragment(token: String?) {
        val setPinFragmentHandler = SetPinFragment()
        val bundle = Bundle()
        // The token may be null when the success payload lacks it; it is passed on unchanged.
        bundle.putString(BIOMETRIC_TOKEN, token)
        bundle.putString(TXN_TYPE, TYPE_SET_PIN)
        fragmentNavigation.replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            setPinFragmentHandler,
            bundle,
            SET_PIN_FRAGMENT_TITLE
        )
    }


    private fun openFingerPrintScreen() {
        // The capture screen is hosted in the same frag_container through the child fragment
        // manager, and it reports back through onFingerprintResult or onFingerprintError on this
        // listener. The consent text falls back to an empty string when nothing is stored.
        FingerprintHandler(
            R.id.frag_container,
            childFragmentManager
        ).openFingerprintScreen(
            APBSharedPrefrenceUtil.getString(BIOMETRIC_CONSENT, ""),
            false,
            this
        )
    }

    override fun onFingerprintError(error: String?) {
        showToastMessage(error)
    }

    /**
     * A null capture or a missing mobile number ends here without feedback: no progress dialog is
     * shown and no request is sent.
     */
    override fun onFingerprintResult(piddc: PIDDataClass?) {
        if (piddc!=null) {
            val biometricConsentRef =
                APBSharedPrefrenceUtil.getString(BIOMETRIC_CONSENT_REF_KEY, "")
            val mobileNumber = MAtmTxnDataSingelton.getInstance().mobileNumber
            if (mobileNumber != null) {
                // The dialog opened here is closed by the observer's Success and Error branches.
                showProgressDialog()
                // Read from preferences under the literal key b_type, defaulting to an empty
                // string.
                val biometricType = APBSharedPrefrenceUtil.getString("b_type", "")
                mAtmCaptureBiometricViewModel.validateCustomerBiometric(
                    biometricConsentRef,
                    mobileNumber,
                    biometricType,
                    piddc
                )
            }
        }
    }

    override fun canGoBack(): Boolean = true

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.CAPTURE_BIOMETRIC


    private fun observeValidateCustomerBiometric() {
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        mAtmCaptureBiometricViewModel.responseValidateBiometric.observe(viewLifecycleOwner) {
            // Only Success and Error are handled; any other MAtmResult subtype does nothing here.
            when (it) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    navigateSetPINFragment(it.data?.data?.token)
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    // Because the dialog is non-cancelable, only OK closes it, and afterward the
                    // user stays on this screen without a new capture being started.
                    AlertDialog.Builder(requireContext())
                        .setMessage(it.message)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }

    override fun deviceState(value: PosDeviceState) {
        // The alert appears only while this fragment is resumed, so a disconnect reported while it
        // is paused shows nothing here.
        if (value == PosDeviceState.DISCONNECTED && this.isResumed) {
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(),
                CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.error))
                    .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                    .button1(requireActivity().getString(R.string.btn_ok))
                    .build(),
                object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        // Whichever button is pressed, the user returns to the home fragment and
                        // leaves the set-PIN flow.
                        fragmentNavigation.goToHomeFragment(requireActivity())
                    }
                })
        }
    }
}
