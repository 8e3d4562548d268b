/*
 * Runs a two-phase screen for setting a micro-ATM PIN: a mobile-number form first, then a
 * read-only customer summary once the transaction state is MASKED_CARD_NUMBER. In the first phase
 * the input filter and the regex check the number. The fragment then fills a fresh transaction
 * object in MAtmTxnDataSingelton and opens SetPinFragment to get the masked card number. In the
 * second phase, initialization asks the view model to validate the customer. The observer copies
 * the returned name and masked numbers into the same singleton, and Verify moves on to biometric
 * capture. A failed validation or a lost device connection both end at the home fragment.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.customerdetails

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogMobileValidationFailedBinding
import com.zalmevex.apblib.databinding.FragmentCustomerDetailsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric.CaptureBiometricDataFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpin.SetPinFragment
import java.util.regex.Pattern

class CustomerDetailsFragment : MAtmBaseFragment() {
    /**
     * View binding that lives from init until onDestroyView; the binding getter throws once it is
     * cleared, so use it only while the view exists.
     */
    private var _binding: FragmentCustomerDetailsBinding? = null
    private val binding: FragmentCustomerDetailsBinding
        get() = _binding!!
    private var _bindingD: DialogMobileValidationFailedBinding? = null
    private val bindingD: DialogMobileValidationFailedBinding
        get() = _bindingD!!
    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.CUSTOMER_DETAILS
    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM
    override fun canGoBack(): Boolean {
        return true
    }

    /**
     * The alert appears only for a disconnect while the fragment is resumed, and its single button
     * returns to the home fragment.
     */
    override fun deviceState(value: PosDeviceState) {
        if (value == PosDeviceState.DISCONNECTED && isResumed) {
            val data =
                CustomAlertDialogBuilder().header(requireActivity().getString(R.string.error))
                    .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                    .button1(requireActivity().getString(R.string.btn_ok)).build()
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(),
                data,
                object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        fragmentNavigation.goToHomeFragment(requireActivity())
                    }

                }
            )
        }
    }

    private lateinit var mAtmCustomerDetailsViewModel: MAtmCustomerDetailsViewModel
    /**
     * Accepts an optional +91 prefix with an optional dash or space, an optional 0 and an optional
     * 91, then a digit 6-9 followed by nine more digits. For example, 9876543210 matches, while
     * 5876543210 fails on its first digit.
     */
    val REG = "^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$"
    override fun init(inflater: LayoutInflater, container: ViewGroup?, icicle: Bundle?): View {
        _binding = FragmentCustomerDetailsBinding.inflate(inflater, container, false)
        mAtmCustomerDetailsViewModel =
            getFragmentScopeViewModel(MAtmCustomerDetailsViewModel::class.java)
        // The observer is set up before initialization(), which starts the validation request in
        // the masked-card phase.
        observerValidateCustomerDetails()
        initialization()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here keeps the binding from outliving the destroyed view.
        _binding = null
    }

    private fun initSetPINObject(mobileNumber: String) {
        // The agent's number comes from preferences under the key mobileNo, while the entered
        // customer number goes into mobileNumber and amount is fixed at "0".
        val mobileno = APBSharedPrefrenceUtil.getString("mobileNo", "")
        // Fields are set on the object from getNewInstance; the view model later reads
        // mobileNumber back through getInstance.
        MAtmTxnDataSingelton.getNewInstance().let {
            it.amount = "0"
            it.mobileNumber = mobileNumber
            it.agentId = mobileno
        }
    }

    private fun initialization() {
        iPos.setInteractionPointToMaskedCardNumber()
        binding.btnVerify.setOnClickListener {
            navigateToBiometricFragment()
        }
        binding.btnNext.setOnClickListener {
            validateMobileNumber(binding.etMobileNumber.text.toString())
        }
        binding.etMobileNumber.filters = arrayOf(filter)
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.mobileTextInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The customer is validated only when the flow returns in the MASKED_CARD_NUMBER state;
        // otherwise the mobile form stays shown. The observer closes the progress dialog on
        // success or error.
        if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.MASKED_CARD_NUMBER) {
            showProgressDialog()
            mAtmCustomerDetailsViewModel.validateCustomerDetails()

        }
    }


    /**
     * Rejects a whole edit (returns "") if any inserted character is not a letter or digit, or if
     * the replaced range ends past index 9. Returning null keeps the edit as typed. Typing an
     * eleventh character gives dend = 10, so it is dropped and typed entry stops at ten
     * characters.
     */
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (dend <= 9) {
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        } else {
            return@InputFilter ""
        }
    }

    private fun isValidPhoneNumber(mobileNumber: CharSequence?): Boolean {
        val p = Pattern.compile(REG)
        // Null or empty input is rejected before the pattern is tried, and the pattern is compiled
        // on every call.
        return !mobileNumber.isNullOrEmpty() && p.matcher(mobileNumber).matches()
    }

    private fun navigateToBiometricFragment() {
        // Replaces this screen without adding a back-stack entry.
        fragmentNavigation.replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            CaptureBiometricDataFragment(),
            null,
            MAtmConstants.SET_PIN_BIOMETRIC_TITLE,
        )
    }

    private fun navigateToCustomDetailsLayout() {
        binding.customerDetailsLayout.visibility = View.VISIBLE
        binding.btnVerify.visibility = View.VISIBLE
        binding.customerMobileLayout.visibility = View.GONE
        binding.custNameValue.text = MAtmTxnDataSingelton.getInstance().customerName
        // The masked Aadhaar number gets two copies of matm_mock_text in front, each followed by a
        // space.
        binding.custAadharValue.text =
            "${getString(R.string.matm_mock_text)} ${getString(R.string.matm_mock_text)} ${
                MAtmTxnDataSingelton.getInstance().aadhaarNumber
            }"
        // The masked card number gets three copies of matm_mock_text in front.
        binding.custCardValue.text =
            "${getString(R.string.matm_mock_text)} ${getString(R.string.matm_mock_text)} ${getString(R.string.matm_mock_text)} ${
                MAtmTxnDataSingelton.getInstance().maskCardNo
            }"
    }

    private fun navigateToGetMaskedCardNumber() {
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            SetPinFragment(),
            Bundle().apply {
                // Passes the masked-card-number type to SetPinFragment under TXN_TYPE.
                this.putString(MAtmConstants.TXN_TYPE, MAtmConstants.TYPE_MASKED_CARD_NUMBER)
            },
            "",
        )
    }

    /**
     * Empty or whitespace-only input gets the enter-mobile error, and a non-matching number gets
     * the valid-mobile error. Only a valid number fills the transaction object and moves on. The
     * untrimmed text is what is checked and stored.
     */
    private fun validateMobileNumber(mobileNumber: String) {
        if (mobileNumber.trim().isNotEmpty()) {
            if (!isValidPhoneNumber(mobileNumber)) {
                binding.mobileTextInputLayout.error = getString(R.string.matm_enter_valid_mobile)
            } else {
                binding.mobileTextInputLayout.error = null
                initSetPINObject(mobileNumber)
                navigateToGetMaskedCardNumber()
            }

        } else {
            binding.mobileTextInputLayout.error = getString(R.string.matm_enter_mobile)
        }
    }

    private fun observerValidateCustomerDetails() {
        mAtmCustomerDetailsViewModel.responseValidateCustomer.observe(viewLifecycleOwner) {
            // On success the name and masked card and Aadhaar numbers are copied into the
            // singleton; each is null if the response or its data is null. Result types other than
            // Success and Error are ignored here.
            if (it is MAtmResult.Success) {
                cancelProgressDialog()
                MAtmTxnDataSingelton.getInstance().maskCardNo = it.data?.data?.maskCardNo
                MAtmTxnDataSingelton.getInstance().customerName = it.data?.data?.name
                MAtmTxnDataSingelton.getInstance().aadhaarNumber = it.data?.data?.maskAadhaarNo
                navigateToCustomDetailsLayout()
            } else if (it is MAtmResult.Error) {
                var errorMessage = it.message
                // A null or empty message falls back to a generic one. The dialog cannot be
                // cancelled, so OK is the only way out, and it leads home.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = getString(R.string.matm_something_went_wrong)
                }
                cancelProgressDialog()
                AlertDialog.Builder(requireContext())
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                        dialog.dismiss()
                        fragmentNavigation.goToHomeFragment(requireActivity())
                    }
                    .show()

            }
        }
    }
}
