/*
 * Collects a retailer's Aadhaar or virtual ID, PAN or PAN acknowledgement and two income bands,
 * captures a fingerprint and submits them as a KUA onboarding request. A click passes
 * checkLocation, then doAuthentication validates the form, fills the shared mRetailerOnBoardBlock
 * and starts a vendor-specific scan. The scan result returns through sendData into onSuccess and
 * doRetailerKUARequest. Observers registered in onCreate handle replies: success copies identity
 * and address into mRetailerOnBoardBlock and opens FragmentRetailerDetails, while coded errors
 * count attempts and show a result screen at the third. Outside production, test fingerprint data
 * replaces the scan.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.DialogGenerateVidBinding
import com.zalmevex.apblib.databinding.FragRetOnbrdKuaBinding
import com.zalmevex.apblib.merchant.fragment.FragmentResult
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.TestUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.VerhoeffAlgorithm
import com.garnerex.core.ActivityUtils
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.RetailerKUAViewModel
import java.util.Calendar
import java.util.Locale

class FragmentRetailerOnBoardKUA : FragmentBaseRetOnboard(), View.OnClickListener, SendDataInterface {

    /**
     * Throws if read before onCreateView has inflated the layout, so every view access below
     * assumes the view exists.
     */
    private val binding: FragRetOnbrdKuaBinding get() = _binding!!

    private var _binding: FragRetOnbrdKuaBinding? = null

    private var mKuaViewModel: RetailerKUAViewModel? = null
    private var mfetchDeviceDataViewModel: FetchDeviceDataViewModel? = null
    private var mPanAckDatePicker: DatePickerDialog? = null
    private val mCalendar = Calendar.getInstance()
    /**
     * Holds the PID block from the last accepted scan, or test data outside production;
     * doRetailerKUARequest sends whatever is stored here at call time.
     */
    private var mPidBean: PIDDataClass? = null
    /**
     * Set from the KUA success reply, and the same value is also written to shared preferences
     * under "jwtToken".
     */
    var metaToken: String? = null
    /**
     * Guard that lets only the first successful scan callback go on to the request; the error
     * paths reset it to false so a later scan can submit again.
     */
    private var mSingleSuccess: Boolean = false
    /**
     * Counts coded errors from either view model; handleError shows the attempts left while the
     * count is below 3 and opens the result screen once it reaches 3.
     */
    private var mBiometricAttempts: Int = 0
    /**
     * Serial of a ValdaTor device, kept because observeFetchDeviceData needs it after the server
     * lookup to build the two decryption keys.
     */
    private var deviceSerialNumber: String? = null
    /**
     * Set to false on a device scan and to true when test fingerprint data replaces the scan.
     */
    private var mOldLibBio: Boolean = false

    /**
     * These hold spinner positions, not amounts; -1 is set only by onNothingSelected and makes
     * doAuthentication stop with an error on the matching spinner.
     */
    private var agricultureIncome = 0
    private var nonAgricultureIncome = 0

    private lateinit var agricultureIncomeList: List<String>

    /**
     * Parsed amounts of the selected spinner items; they are sent as strings in the request and
     * summed into anualAmount.
     */
    private var selectedItemNonAgricultureIncome = 0
    private var selectedItemAgricultureIcome = 0

    /**
     * Sum of the two selected amounts; above 250000 with no PAN number entered, doAuthentication
     * shows the PAN alert instead of continuing.
     */
    private var anualAmount = 0

    /**
     * Validates the form in a fixed order and stops at the first failure. It then writes the
     * accepted values into mRetailerOnBoardBlock and starts the fingerprint capture. It is reached
     * only after checkLocation has passed.
     */
    private fun doAuthentication() {
        if (!Util.isValidAadhaarInputTextFieldValue(
                binding.ilOnboardKuapanAadhaar, "Enter Aadhar number",
                "Invalid Aadhaar number or Aadhaar virtual ID"
            )
        ) {
            return
        }
        // A 12-character entry, which is treated as an Aadhaar number, must also pass the Verhoeff
        // checksum; entries of other lengths skip this check.
        if (binding.ilOnboardKuapanAadhaar.editText!!.text.toString().length == 12 && !VerhoeffAlgorithm.validateVerhoeff(
                binding.ilOnboardKuapanAadhaar.editText!!.text.toString()
            ) && binding.ilOnboardKuapanAadhaar.editText!!.text.toString().length != 16
        ) {
            binding.ilOnboardKuapanAadhaar.isErrorEnabled = true
            binding.ilOnboardKuapanAadhaar.error = "Enter valid Aadhaar number"
            return
        }
        // Stays empty unless the PAN checkbox is checked, so the later income alert and the second
        // PAN check depend on that checkbox.
        var panNumber = ""
        if (binding.checkboxOnboardKuapanPan.isChecked) {
            // With a PAN given, acknowledgement values set earlier are cleared so that the request
            // carries only one of the two.
            mRetailerOnBoardBlock!!.panAckNo = null
            mRetailerOnBoardBlock!!.panAckDate = null
            if (!Util.isValidInputTextFieldValue(
                    binding.ilOnboardKuapanPanNumber,
                    "Enter PAN number",
                    "Enter 10 digit PAN number.",
                    10
                )
            ) {
                return
            }
            // Trims everything at or below the space character; the value must then pass the PAN
            // format check and is stored upper-cased, so lower-case input is accepted.
            panNumber = binding.ilOnboardKuapanPanNumber.editText!!.text.toString().trim { it <= ' ' }
            if (!Util.isValidPANNumber(panNumber)) {
                binding.ilOnboardKuapanPanNumber.isErrorEnabled = true
                binding.ilOnboardKuapanPanNumber.error = "Enter valid PAN number"
                return
            }
            mRetailerOnBoardBlock!!.pan = panNumber.uppercase(Locale.getDefault())
        } else {
            // Without a PAN, the 15-character acknowledgement number and the date are required
            // only when the "yes" radio button is checked; otherwise both are cleared, and pan is
            // nulled either way.
            if (binding.rgFragOnboardKuapanPanack.checkedRadioButtonId == R.id.radio_frag_onboard_kuapan_yes) {
                if (!Util.isValidInputTextFieldValue(
                        binding.ilOnboardKuapanPanackNumber,
                        "Enter PAN acknowledgement number",
                        "Enter 15 digit PAN acknowledgement number", 15
                    )
                ) return
                if (!Util.isValidInputTextFieldValue(
                        binding.ilOnboardKuapanPanackDate,
                        "select PAN acknowledgement date"
                    )
                ) return
                mRetailerOnBoardBlock!!.panAckNo = binding.ilOnboardKuapanPanackNumber.editText!!.text.toString().trim { it <= ' ' }
                mRetailerOnBoardBlock!!.panAckDate = binding.ilOnboardKuapanPanackDate.editText!!.text.toString().trim { it <= ' ' }
            } else {
                // no need of ack details
                mRetailerOnBoardBlock!!.panAckNo = null
                mRetailerOnBoardBlock!!.panAckDate = null
            }
            mRetailerOnBoardBlock!!.pan = null
        }

        // The error text is set on the spinner view itself, since the spinners have no input
        // layout.
        if (agricultureIncome == -1) {
            binding.spinnerAgricultureIncome.error = "Enter agricultural income"
            return
        }

        if (nonAgricultureIncome == -1) {
            binding.spinnerNonAgricultureIncome.error = "Enter other income"
            return
        }

        // Example: an agricultural amount of 100000 plus other income of 200000 gives anualAmount
        // 300000, which exceeds 250000, so a retailer without a PAN number gets the alert and the
        // scan does not start. The alert's button uses okClickListener, which only cancels the
        // dialog.
        if (panNumber.isEmpty() && anualAmount > 250000) {
            DialogUtil.showDialogWithOneTitleIconTwoButton(
                this@FragmentRetailerOnBoardKUA.activity, R.drawable.apb_vector_error, true, "Alert",
                "<font color=#000000>Dear User, </font> <font color=#000000>your annual income is more than 2.5 lakhs. </font> <font color=#000000>Please submit your </font><font color=#E50019>PAN </font><font color=#000000>details to proceed further. </font>",
                "",
                okClickListener, null
            )

            return
        }

        // A second PAN check, through isValidRetailerPAN, runs only when a PAN number was entered.
        if (panNumber.isNotEmpty()) {

            if (!Util.isValidRetailerPAN(panNumber)) {
                Util.setInputLayoutError(
                    binding.ilOnboardKuapanPanackNumber,
                    "Invalid PAN number."
                )
                return
            }
        }

        // The trimmed value is stored; 12 characters mark it as type "A", and any other accepted
        // length as type "V".
        val aadhaar = binding.ilOnboardKuapanAadhaar.editText!!.text.toString().trim { it <= ' ' }
        mRetailerOnBoardBlock!!.aadhaarId = aadhaar
        mRetailerOnBoardBlock!!.aadhaarNumType = if (mRetailerOnBoardBlock!!.aadhaarId!!.length == 12) "A" else "V"
        // Shows the device_reconnect message while device detection runs; the observer hides it
        // and clears the text once a device model arrives.
        binding.tvFragOnboardKuapanError.visibility = View.VISIBLE
        binding.tvFragOnboardKuapanError.setText(getString(R.string.device_reconnect))
        // The production path detects the attached scanner and branches on its vendor. The other
        // path sends test data at once and skips both sendData and the second location check in
        // onSuccess.
        if (APBLibApp.isProduction()) {

            // The returned observable is observed with this fragment as lifecycle owner, so each
            // DeviceModel it emits runs the vendor choice below.
            FingerCapture.getInstance().detectDevice(this.requireContext())
                .observe(this) { deviceModel: DeviceModel ->
                    binding.tvFragOnboardKuapanError.visibility = View.GONE
                    binding.tvFragOnboardKuapanError.text = ""
                    // A ValdaTor device needs a server-side device lookup first. The scan is
                    // started from observeFetchDeviceData once that lookup answers.
                    if (deviceModel.device == GlobalSetting.Vendor.VALDATOR) {
                        // The loading dialog stays up until one of the three observers in
                        // observeFetchDeviceData dismisses it.
                        DialogUtil.showLoadingDialog(activity)
                        mOldLibBio = false
                        deviceSerialNumber = deviceModel.deviceSerialNumber

                        mfetchDeviceDataViewModel?.doFetchDeviceData(
                            FetchDevicedataRequestDTO(deviceSerialNumber)
                        )
                    } else if (deviceModel.device == GlobalSetting.Vendor.MANTRA
                        || deviceModel.device == GlobalSetting.Vendor.MORPHO
                        || deviceModel.device == GlobalSetting.Vendor.STARTEK
                        || deviceModel.device == GlobalSetting.Vendor.PRECISION
                        || deviceModel.device == GlobalSetting.Vendor.ARATEK
                    ) {
                        // These five vendors start the scan directly with a null password; the
                        // result comes back through sendData, while the icon animates.
                        mOldLibBio = false
                        FingerCapture.getInstance().startFingerScan(requireContext(), true, this, null)
                        startAnimation()
                    } else {
                        // Any other vendor gets only this toast, and no scan is started.
                        Toast.makeText(
                            this@FragmentRetailerOnBoardKUA.requireContext(),
                            getString(R.string.device_not_registered), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        } else {
            mOldLibBio = true
            mPidBean = TestUtils.getFingerPrintData()
            doRetailerKUARequest()
        }
    }

    /**
     * Builds the request from mRetailerOnBoardBlock, the income selections, stored tokens and
     * mPidBean, then hands it to the view model. The reply arrives through the observers set up in
     * observerKUAData.
     */
    private fun doRetailerKUARequest() {
        DialogUtil.showLoadingDialog(activity)
        val kuaOnBoardingRequestDTO = RetKUAOnBoardingRequestDTO()
        kuaOnBoardingRequestDTO.feSessionId = mRetailerOnBoardBlock!!.feSessionId
        kuaOnBoardingRequestDTO.consentFlag = mRetailerOnBoardBlock!!.kuaConsent
        kuaOnBoardingRequestDTO.retailerId = mRetailerOnBoardBlock!!.custMsisdn
        kuaOnBoardingRequestDTO.userIdentifier = mRetailerOnBoardBlock!!.aadhaarId
        kuaOnBoardingRequestDTO.userIdentifierType = mRetailerOnBoardBlock!!.aadhaarNumType
        kuaOnBoardingRequestDTO.pan = mRetailerOnBoardBlock!!.pan
        kuaOnBoardingRequestDTO.panAckNo = mRetailerOnBoardBlock!!.panAckNo
        // The date picker writes dd/MM/yyyy, and this converts the stored value to yyyy-MM-dd for
        // the request.
        kuaOnBoardingRequestDTO.panAckDate = Util.convertDate(
            "dd/MM/yyyy",
            "yyyy-MM-dd", mRetailerOnBoardBlock!!.panAckDate
        )
        kuaOnBoardingRequestDTO.custType = mRetailerOnBoardBlock!!.custType
        kuaOnBoardingRequestDTO.ver = Constants.DEFAULT_VERSION
        kuaOnBoardingRequestDTO.channel = "PAPP"
        // Both retailerId and customerId carry custMsisdn.
        kuaOnBoardingRequestDTO.customerId = mRetailerOnBoardBlock!!.custMsisdn
        kuaOnBoardingRequestDTO.panProvided = mRetailerOnBoardBlock!!.isPanProvided

        // Sends the parsed amounts, not spinner positions; for example, an item "1,00,000" is sent
        // as "100000".
        kuaOnBoardingRequestDTO.agriculturalIncome = selectedItemAgricultureIcome.toString()
        kuaOnBoardingRequestDTO.otherIncome = selectedItemNonAgricultureIncome.toString()

        // Tokens and the biometric type come from shared preferences, with empty strings as
        // defaults when a key is absent.
        kuaOnBoardingRequestDTO.verToken = APBSharedPrefrenceUtil.getString("verToken", "")
        kuaOnBoardingRequestDTO.authToken = APBSharedPrefrenceUtil.getString("authToken", "")
        kuaOnBoardingRequestDTO.biometricType = APBSharedPrefrenceUtil.getString("b_type", "")
        kuaOnBoardingRequestDTO.pidData = mPidBean
        // The capture is finished at this point, so the scan animation is stopped before the
        // network call.
        stopAnimation()
        mKuaViewModel?.doRetailerKUA(kuaOnBoardingRequestDTO, mRetailerOnBoardBlock!!.custMsisdn)
    }

    /**
     * Called for coded errors from either view model. The first error makes the count 1 and shows
     * 2 attempts left, and the third makes it 3 and replaces the screen through
     * showErrorResultScreen. Below the limit, the guard is reset and the PAN and Aadhaar fields
     * are made focusable so the user can correct them and scan again.
     */
    private fun handleError(errorMessage: String?) {
        mBiometricAttempts += 1
        if (mBiometricAttempts < 3) {
            binding.tvFragOnboardKuapanError.visibility = View.VISIBLE
            binding.tvFragOnboardKuapanError.text = getString(
                R.string.apb_attempts_left,
                errorMessage,
                (3 - mBiometricAttempts).toString()
            )
            mSingleSuccess = false
            binding.ilOnboardKuapanPanNumber.editText!!.isFocusable = true
            binding.ilOnboardKuapanAadhaar.editText!!.isFocusable = true
        } else {
            showErrorResultScreen(errorMessage)
        }
    }

    /**
     * Shows a message without counting an attempt, and resets the guard so another scan can
     * submit.
     */
    private fun handleGenericError(errorMessage: String?) {
        binding.tvFragOnboardKuapanError.visibility = View.VISIBLE
        binding.tvFragOnboardKuapanError.text = errorMessage
        mSingleSuccess = false
    }

    /**
     * Wires the click targets, the radio group, the text watchers, the acknowledgement date picker
     * and the two checkboxes. It is called from onViewCreated each time the view is created.
     */
    private fun init() {
        binding.imgvFragOnboardKuapanFingerPrint.setOnClickListener(this)
        binding.etOnboardKuapanPanackDate.setOnClickListener(this)
        binding.tvGenerateVID.setOnClickListener(this)
        binding.btnProceed.setOnClickListener(this)
        // The acknowledgement section starts hidden; MyCheckedChangeListener shows it when the PAN
        // checkbox is unchecked.
        binding.panCl.visibility = View.GONE
        binding.rgFragOnboardKuapanPanack.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.radio_frag_onboard_kuapan_yes) {
                binding.rrFragOnboardKuapanPanackNumber.visibility = View.VISIBLE
            } else {
                binding.rrFragOnboardKuapanPanackNumber.visibility = View.GONE
                // Choosing "no" clears the acknowledgement number and date, so no old values
                // remain in the hidden fields.
                binding.ilOnboardKuapanPanackNumber.editText!!.setText("")
                binding.ilOnboardKuapanPanackDate.editText!!.setText("")
            }
        }

        // Any edit clears the Aadhaar error and stops the scan animation. The fingerprint icon
        // glows when exactly 12 characters are present and shows the plain thumb icon otherwise.
        binding.ilOnboardKuapanAadhaar.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ilOnboardKuapanAadhaar.isErrorEnabled = false
                binding.ilOnboardKuapanAadhaar.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                val aadharEnter = s.toString()
                stopAnimation()
                binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_thumb_scan)
                if (aadharEnter.length == 12) {
                    binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_glow)
                }
            }
        })

        binding.ilOnboardKuapanPanNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ilOnboardKuapanPanNumber.error = ""
                binding.ilOnboardKuapanPanNumber.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                val mInputText = s.toString()
                // Flags a bad format as soon as 10 characters are typed, before submit; shorter
                // input is left for doAuthentication to report.
                if (mInputText.length == 10 && !Util.isValidPANNumber(mInputText)) {
                    binding.ilOnboardKuapanPanNumber.isErrorEnabled = true
                    binding.ilOnboardKuapanPanNumber.error = "invalid PAN format"
                }
            }
        })

        // Builds the date text as dd/MM/yyyy with zero padding. DatePicker months are zero-based,
        // hence month + 1, so day 5 with month index 2 becomes "05/03/" followed by the year.
        mPanAckDatePicker = DatePickerDialog(requireActivity(),
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val newDate = StringBuilder("")
                if (dayOfMonth < 10) {
                    newDate.append("0" + dayOfMonth)
                } else {
                    newDate.append("$dayOfMonth")
                }
                newDate.append("/")
                if (month + 1 < 10) {
                    newDate.append("0" + (month + 1))
                } else {
                    newDate.append("" + (month + 1))
                }
                newDate.append("/").append("$year")
                binding.ilOnboardKuapanPanackDate.editText?.setText(newDate)
            }, mCalendar[Calendar.YEAR], mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH])

        // The selectable range runs from two months before today up to today; the same Calendar is
        // moved back after the maximum has been set from it.
        val maxDate = Calendar.getInstance()
        mPanAckDatePicker!!.datePicker.maxDate = maxDate.timeInMillis

        maxDate.add(Calendar.MONTH, -2)
        mPanAckDatePicker!!.datePicker.minDate = maxDate.timeInMillis

        binding.ilOnboardKuapanPanackDate.editText?.setOnClickListener(this)
        // The field is not focusable, so the date can be entered only through the picker opened on
        // click.
        binding.ilOnboardKuapanPanackDate.editText?.isFocusable = false
        // Position 1 handles the PAN checkbox and position 2 the declaration checkbox; see
        // MyCheckedChangeListener.
        binding.checkboxOnboardKuapanPan.setOnCheckedChangeListener(MyCheckedChangeListener(1))
        binding.checkboxOnboardKuapanDeclaration.setOnCheckedChangeListener(MyCheckedChangeListener(2))

        // Registers another watcher on the Aadhaar field that clears the error and resets the icon
        // in the same way, so both watchers run on each edit.
        binding.ilOnboardKuapanAadhaar.editText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.ilOnboardKuapanAadhaar.isErrorEnabled = false
                binding.ilOnboardKuapanAadhaar.error = null
            }

            override fun afterTextChanged(s: Editable) {
                val aadharEnter = s.toString()
                stopAnimation()
                binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_thumb_scan)
                if (aadharEnter.length == 12) {
                    binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_glow)
                }
            }
        })
    }

    /**
     * Handles the ValdaTor device lookup started in doAuthentication. It is registered once in
     * onCreate, with the fragment as lifecycle owner.
     */
    private fun observeFetchDeviceData() {
        mfetchDeviceDataViewModel?.fetchDeviceDataLiveData
            ?.observe(this, { fetchDevicedataResponseDTO: FetchDeviceDataResponseDTO.DataDTO ->
                DialogUtil.dismissLoadingDialog()
                LogUtils.debugLog("devicedata", fetchDevicedataResponseDTO.toString())
                // A non-empty pass is decrypted with two keys built from the reply timestamp and
                // the stored serial, combined in both orders. The plain password is then passed to
                // startFingerScan.
                if (fetchDevicedataResponseDTO.pass != null && fetchDevicedataResponseDTO.pass!!
                        .isNotEmpty()
                ) {
                    val hash = fetchDevicedataResponseDTO.timestamp
                    val password = fetchDevicedataResponseDTO.pass
                    val key1 = AESCBCEncryption.generatekey(hash, deviceSerialNumber)
                    val key2 = AESCBCEncryption.generatekey(deviceSerialNumber, hash)
                    try {
                        val decPassword =
                            AESCBCEncryption.decrypt(password, key1, key2)
                        FingerCapture.getInstance().startFingerScan(requireContext(), true, this, decPassword)
                        startAnimation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // With no password returned, the ValdaTor scan is not started. The user is only
                    // asked to register the device.
                    Util.showToastS(getString(R.string.register_device))
                }
            })

        // On a generic lookup error the scan is still started with a null password, the same way
        // as for the other vendors.
        mfetchDeviceDataViewModel?.errorLiveData
            ?.observe(this, {
                mSingleSuccess = false
                DialogUtil.dismissLoadingDialog()
                FingerCapture.getInstance().startFingerScan(requireContext(), true, this, null)
                startAnimation()
            })

        // Coded lookup errors count as a biometric attempt through handleError.
        mfetchDeviceDataViewModel?.retailerErrorCodeData
            ?.observe(this, { errorDTO: RetailerErrorModel? ->
                DialogUtil.dismissLoadingDialog()
                handleError(errorDTO?.msg)
            })
    }

    /**
     * Registers the three observers for the KUA request, once from onCreate, with the fragment as
     * lifecycle owner.
     */
    private fun observerKUAData() {
        mKuaViewModel?.retailerKUALiveData
            ?.observe(this) { retKUAOnBoardingResponseDTO: RetailerKUAResponseDTO.DataDTO? ->
                DialogUtil.dismissLoadingDialog()
                metaToken = retKUAOnBoardingResponseDTO?.metaToken
                APBSharedPrefrenceUtil.putString(
                    "jwtToken",
                    metaToken
                )
                // The name is the first and last name joined by one space.
                val name = "${retKUAOnBoardingResponseDTO?.firstName} ${retKUAOnBoardingResponseDTO?.lastName}"
                mRetailerOnBoardBlock!!.custName = name
                // When the checkbox is checked, PAN is read again from the field, untrimmed and in
                // its typed case, replacing the upper-cased value that doAuthentication stored.
                if (binding.checkboxOnboardKuapanPan.isChecked) {
                    mRetailerOnBoardBlock!!.pan = binding.ilOnboardKuapanPanNumber.editText!!.text.toString()
                } else {
                    mRetailerOnBoardBlock!!.pan = null
                }
                // Gender is stored trimmed and upper-cased, and the stored gender is left
                // unchanged when the reply has none.
                val gender = retKUAOnBoardingResponseDTO?.gender
                if (gender != null) {
                    mRetailerOnBoardBlock!!.gender = gender.trim { it <= ' ' }
                        .uppercase(Locale.getDefault())
                }
                // Aadhaar is read again from the field without trimming, and its type is
                // recomputed by the same 12-character rule.
                mRetailerOnBoardBlock!!.aadhaarId = binding.ilOnboardKuapanAadhaar.editText!!.text.toString()
                mRetailerOnBoardBlock!!.aadhaarNumType = if (mRetailerOnBoardBlock!!.aadhaarId!!.length == 12) "A" else "V"

                // Address, date of birth, contact and photo fields are copied only for a non-null
                // reply.
                if (retKUAOnBoardingResponseDTO != null) {
                    mRetailerOnBoardBlock!!.house = retKUAOnBoardingResponseDTO.house
                    mRetailerOnBoardBlock!!.street = retKUAOnBoardingResponseDTO.street
                    mRetailerOnBoardBlock!!.landMark = retKUAOnBoardingResponseDTO.landMark
                    mRetailerOnBoardBlock!!.locality = retKUAOnBoardingResponseDTO.locality
                    mRetailerOnBoardBlock!!.dob = retKUAOnBoardingResponseDTO.dateOfBirth
                    mRetailerOnBoardBlock!!.careOf = retKUAOnBoardingResponseDTO.careOf
                    mRetailerOnBoardBlock!!.email = retKUAOnBoardingResponseDTO.email
                    mRetailerOnBoardBlock!!.photo = retKUAOnBoardingResponseDTO.photo
                    mRetailerOnBoardBlock!!.city = retKUAOnBoardingResponseDTO.city
                    mRetailerOnBoardBlock!!.district = retKUAOnBoardingResponseDTO.district
                    mRetailerOnBoardBlock!!.state = retKUAOnBoardingResponseDTO.state
                    mRetailerOnBoardBlock!!.pinCode = retKUAOnBoardingResponseDTO.pinCode
                }
                // Moves to FragmentRetailerDetails only when the reply carries a non-empty shop
                // PIN code, passing the whole reply as a Serializable under "data". Otherwise only
                // a toast is shown and this screen stays.
                if (retKUAOnBoardingResponseDTO!!.shopPinCode != null && retKUAOnBoardingResponseDTO.shopPinCode!!.isNotEmpty()) {
                    val fragment: Fragment = FragmentRetailerDetails()
                    val bundle = Bundle()
                    bundle.putSerializable("data", retKUAOnBoardingResponseDTO)
                    fragment.arguments = bundle
                    if (activity != null) {
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(
                                R.id.frag_container_login,
                                fragment
                            )?.commit()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pin_code_not_received),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        // Transport errors show the message as a toast, or unable_to_connect_servers when it is
        // null, and do not count an attempt.
        mKuaViewModel?.errorLiveData
            ?.observe(this) { errorMessage: String? ->
                mSingleSuccess = false
                DialogUtil.dismissLoadingDialog()
                if (errorMessage != null) {
                    Util.showToastS(errorMessage)
                } else {
                    Util.showToastS(getString(R.string.unable_to_connect_servers))
                }
            }

        // Coded errors count toward the three-attempt limit in handleError.
        mKuaViewModel?.retailerErrorCodeData
            ?.observe(this, { errorDTO: RetailerErrorModel? ->
                DialogUtil.dismissLoadingDialog()
                handleError(errorDTO?.msg)
            })
    }


    /**
     * Runs from sendData on a good scan. The guard makes any further successes ignored until an
     * error path resets it. Location is checked again with the same rule as checkLocation before
     * the request is sent.
     */
    private fun onSuccess(pidDataClass: PIDDataClass?) {
        if (!mSingleSuccess) {
            mSingleSuccess = true

            mPidBean = pidDataClass

            if (!PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || !Util.isLocationEnabled(
                    activity
                )
            ) {
                initiateLocation(true)
            } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                doRetailerKUARequest()
            } else {
                Util.showErrorAlert(
                    context,
                    getString(R.string.latlon_not_match)
                )
            }
        }
    }

    /**
     * The fingerprint icon is visible only while the declaration is checked, so the icon cannot
     * start a scan without consent.
     */
    private fun setDeclarationChanges(isCheck: Boolean) {
        if (isCheck) {
            binding.imgvFragOnboardKuapanFingerPrint.visibility = View.VISIBLE
            binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_thumb_scan)
        } else {
            binding.imgvFragOnboardKuapanFingerPrint.visibility = View.GONE
        }
    }

    /**
     * Clears the whole back stack, including its bottom entry, then shows FragmentResult in
     * frag_container with whichFragmentToLoad 10, code -1 and the message. That transaction is
     * added to the back stack under "Result".
     */
    private fun showErrorResultScreen(errorMessage: String?) {
        val fragmentResultOnBoard: Fragment = FragmentResult()
        val sendBundle = Bundle()
        sendBundle.putInt("whichFragmentToLoad", 10)
        sendBundle.putInt("code", -1)
        sendBundle.putString("resultError", errorMessage)
        fragmentResultOnBoard.arguments = sendBundle
        activity?.supportFragmentManager?.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activity?.supportFragmentManager?.beginTransaction()
            ?.addToBackStack("Result")
            ?.replace(R.id.frag_container, fragmentResultOnBoard)
            ?.commit()
    }

    /**
     * One listener class serves both checkboxes, told apart by position; any other position does
     * nothing.
     */
    inner class MyCheckedChangeListener(internal var position: Int) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when (position) {
                1 -> {
                    // An unchecked PAN box hides the PAN field, shows the acknowledgement section
                    // and records that no PAN is provided; checking the box reverses all three.
                    if (!isChecked) {
                        binding.ilOnboardKuapanPanNumber.visibility = View.GONE
                        binding.panCl.visibility = View.VISIBLE
                        mRetailerOnBoardBlock!!.isPanProvided = false
                    } else {
                        binding.ilOnboardKuapanPanNumber.visibility = View.VISIBLE
                        binding.panCl.visibility = View.GONE
                        mRetailerOnBoardBlock!!.isPanProvided = true
                    }
                }

                2 -> {
                    // The consent flag stored here is sent in the request as consentFlag.
                    mRetailerOnBoardBlock!!.kuaConsent = isChecked
                    setDeclarationChanges(isChecked)
                }
            }

        }
    }

    /**
     * Shows a dialog whose link opens the generate_vid_link URL as an ACTION_VIEW intent through
     * ActivityUtils.startSecureActivity. Both the link and the cross dismiss the dialog first.
     */
    private fun showGenerateVidDialog() {

        val dialogBinding = DialogGenerateVidBinding.inflate(
            requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.setView(dialogBinding.root)

        dialogBinding.tvClickHereAPB.setOnClickListener {
            alertDialog.dismiss()
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(requireActivity().resources.getString(R.string.generate_vid_link))
            })
        }

        dialogBinding.ivCrossAPB.setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()
    }

    /**
     * The fingerprint icon requires the declaration checkbox before the location check, while
     * btn_proceed goes to checkLocation directly; both then reach doAuthentication the same way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgv_frag_onboard_kuapan_finger_print -> {
                if (binding.checkboxOnboardKuapanDeclaration.isChecked) {
                    binding.tvFragOnboardKuapanError.visibility = View.GONE
                    checkLocation()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.apb_check_declaration),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.et_onboard_kuapan_panack_date ->
                mPanAckDatePicker?.show()

            R.id.tvGenerateVID -> {
                showGenerateVidDialog()
            }
            R.id.btn_proceed -> {
                checkLocation()
            }
        }
    }

    /**
     * Used as the button listener of the PAN alert in doAuthentication; it only cancels the
     * dialog.
     */
    var okClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which -> dialog.cancel() }

    /**
     * Gate before doAuthentication: a missing fine-location permission or disabled location hands
     * over to initiateLocation. Otherwise it proceeds only when both LocationUtil checks return
     * true, and it shows the latlon_not_match alert in any other case.
     */
    fun checkLocation() {
        if (!PermissionUtil.checkPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || !Util.isLocationEnabled(
                activity
            )
        ) {
            initiateLocation(true)
        } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
            doAuthentication()
        } else {
            Util.showErrorAlert(
                context,
                getString(R.string.latlon_not_match)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models and their observers are set up here, before any view exists, with the
        // fragment as lifecycle owner, so they follow the fragment's lifecycle rather than the
        // view's.
        mKuaViewModel = ViewModelProvider(this)[RetailerKUAViewModel::class.java]
        observerKUAData()
        mfetchDeviceDataViewModel =
            ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
        observeFetchDeviceData()

        // Only logs the isSeperateLogin preference; nothing else in this class reads it.
        val mitraClick =
            APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false)

        if (mitraClick) {
            LogUtils.debugLog("IS_SEPERATE_ONBOARD", "mitraClick:$mitraClick")
        } else {
            LogUtils.debugLog("IS_SEPERATE_ONBOARD", "mitraClick:$mitraClick")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here; reading binding before this point throws.
        _binding = FragRetOnbrdKuaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

        // Both spinners are filled from the same spinner_income_without_others array, each through
        // its own adapter.
        agricultureIncomeList = resources.getStringArray(R.array.spinner_income_without_others).toList()
        val adapterAgriculture = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item, agricultureIncomeList
        )
        binding.spinnerAgricultureIncome.adapter = adapterAgriculture


        val adapterNonAgricultureIncome = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item, agricultureIncomeList
        )

        binding.spinnerNonAgricultureIncome.adapter = adapterNonAgricultureIncome

        // Set the item selected listener to handle item selection
        binding.spinnerAgricultureIncome.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the position and parses both amounts again, so anualAmount stays
                    // current after every selection.
                    agricultureIncome = position
                    selectItemValue()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // -1 marks that nothing is chosen, and doAuthentication then stops at this
                    // spinner.
                    agricultureIncome = -1
                }
            }


        binding.spinnerNonAgricultureIncome.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same as for the agricultural spinner: the position is stored and both
                    // amounts are recomputed.
                    nonAgricultureIncome = position
                    selectItemValue()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    nonAgricultureIncome = -1

                }
            }
    }

    /**
     * Reads the item text at each stored position, removes commas and parses the result as an Int.
     * Items must hold only digits and commas, since any other text makes toInt throw. A spinner at
     * -1 keeps its previous amount. Example: "50,000" and "2,00,000" give 50000 + 200000 = 250000,
     * which does not exceed 250000, so no PAN alert appears.
     */
    fun selectItemValue(){
        if (agricultureIncome != -1)
            selectedItemAgricultureIcome = binding.spinnerAgricultureIncome.getItemAtPosition(agricultureIncome).toString().replace(",", "").toInt()

        if (nonAgricultureIncome != -1)
            selectedItemNonAgricultureIncome = binding.spinnerNonAgricultureIncome.getItemAtPosition(nonAgricultureIncome).toString().replace(",", "").toInt()

        anualAmount = selectedItemAgricultureIcome + selectedItemNonAgricultureIncome
    }

    /**
     * No analytics journey or screen name is reported for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun getEventScreenName(): FirebaseScreenName? = null

    /**
     * The glow icon plus the anim_alpha animation marks a scan in progress; stopAnimation undoes
     * both.
     */
    private fun startAnimation() {
        binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_glow)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha)
        binding.imgvFragOnboardKuapanFingerPrint.startAnimation(animation)
    }

    /**
     * Clears the animation and restores the plain thumb icon.
     */
    private fun stopAnimation() {
        binding.imgvFragOnboardKuapanFingerPrint.clearAnimation()
        binding.imgvFragOnboardKuapanFingerPrint.setImageResource(R.drawable.ic_thumb_scan)
    }

    /**
     * Scanner callback. The work is posted with runOnUiThread because it touches views. A resp of
     * "0" counts as success: onSuccess runs, and the icon shows the strong-circle image before
     * returning to the thumb after 3000 ms. Any other resp shows method as the error text and the
     * weak-circle image, which reverts after 3000 ms. Exceptions are only logged.
     */
    override fun sendData(
        pidBean: PIDDataClass?,
        resp: String, method: String?, error: String?
    ) {
        requireActivity().runOnUiThread {
            try {
                if (resp == "0") {
                    onSuccess(pidBean)
                    binding.imgvFragOnboardKuapanFingerPrint.removeCallbacks(null)
                    binding.imgvFragOnboardKuapanFingerPrint.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.img_circle_strong
                        )
                    )
                    binding.imgvFragOnboardKuapanFingerPrint.visibility = View.VISIBLE
                    binding.imgvFragOnboardKuapanFingerPrint.postDelayed({
                        binding.imgvFragOnboardKuapanFingerPrint.setImageResource(
                            R.drawable.ic_thumb_scan
                        )
                    }, 3000)
                } else {
                    binding.tvFragOnboardKuapanError.visibility = View.VISIBLE
                    binding.tvFragOnboardKuapanError.text = method
                    binding.imgvFragOnboardKuapanFingerPrint.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.img_circle_weak
                        )
                    )
                    binding.imgvFragOnboardKuapanFingerPrint.postDelayed({
                        try {
                            binding.imgvFragOnboardKuapanFingerPrint.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_thumb_scan
                                )
                            )
                        } catch (e: Exception) {
                            LogUtils.debugLog(
                                "TAG",
                                "${R.string.something_went_wrong}"
                            )
                        }
                    }, 3000)
                }
            } catch (e: Exception) {
                LogUtils.debugLog("TAG", "${R.string.something_went_wrong}")
            }
        }
    }

    companion object {
        const val BIOMETRIC_ERROR = 1
    }
}
