/*
 * Collects and submits a retailer's shop details during onboarding. Identity data is shown from
 * the shared onboarding block, shop fields are prefilled from the "data" argument, and city, state
 * and circle are looked up for the shop PIN code through PinCodeLookUpViewModel, both on load and
 * when six valid characters are typed. Each lookup and the final submission go ahead only when
 * location permission is granted, location is enabled and both LocationUtil checks pass; otherwise
 * an alert is shown or initiateLocation is called. On Next, the spinners and shop name are
 * validated, and then either the local address is copied or the typed address is validated before
 * a RetAddressReqDTO goes to UpdateAddressViewModel. A successful response stores a token and
 * opens DialogDistNumber.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragOnbrdRetDetailsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.retonboarding.dialog.DialogDistNumber
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel
import com.garnerex.retailer.feature.retonboarding.viewmodel.UpdateAddressViewModel
import androidx.lifecycle.Observer

/**
 * The fragment is its own listener for the correspondence checkbox, the Next button and all four
 * spinners, so each callback branches on the view or parent id.
 */
class FragmentRetailerDetails : FragmentBaseRetOnboard(), CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Shop name, address lines and PIN from the "data" argument, used only to prefill the form.
     * One field is also passed on to DialogDistNumber.
     */
    private lateinit var data: RetailerKUAResponseDTO.DataDTO
    private var mUpdateAddressViewModel: UpdateAddressViewModel? = null
    private var mPinCodeLookUpViewModel: PinCodeLookUpViewModel? = null
    /**
     * Read from the "isSeperateLogin" preference on each submission and sent as seperateLoginFlag.
     */
    private var seprateTrack = false
    /**
     * Set to SHOP_PINCODE before every PIN lookup started here.
     */
    private var mWhichPinCode = 0
    /**
     * Spinner positions reported by onItemSelected. -1 means nothing is selected yet, and
     * validateFields rejects that.
     */
    private var mEntitySpinnerSelect = -1
    private var mLanguageSpinnerSelect = -1
    private var mCitySpinnerSelect = -1
    private var mStateSpinnerSelect = -1

    private var _binding: FragOnbrdRetDetailsBinding? = null
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView and
     * throws outside that window.
     */
    private val binding get() = _binding!!

    override fun getEventJourneyName(): FirebaseJourneyName? = null
    override fun getEventScreenName(): FirebaseScreenName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE on the host window keeps screenshots and screen recordings from capturing
        // the retailer's identity data and photo.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // extract data from bundle
        val extras = arguments
        // The fragment must be created with a serializable "data" argument. If that argument is
        // missing, the non-null cast throws, and the screen fails in onCreate.
        val dataObj = extras?.getSerializable("data") as RetailerKUAResponseDTO.DataDTO
        data = dataObj
        mUpdateAddressViewModel = ViewModelProvider(this).get(UpdateAddressViewModel::class.java)
        // Observers are registered in onCreate with the fragment as lifecycle owner, so each
        // fragment instance registers them once and they survive view recreation.
        observeAddressData()
        mPinCodeLookUpViewModel = ViewModelProvider(this).get(PinCodeLookUpViewModel::class.java)
        observerPinCodeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = FragOnbrdRetDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters here. populateData sets the PIN text before the text watcher is attached, so
     * prefilling does not fire a lookup through the watcher. populateData starts that first lookup
     * itself through pinCodeCalls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        populateData()
        binding.etOnboardAadhaar2Pin.addTextChangedListener(GenericTextWatcher(binding.etOnboardAadhaar2Pin))
    }

    /**
     * City, state and district rows stay hidden until a PIN lookup succeeds.
     */
    private fun initView() {
        binding.rlDistrict.visibility = View.GONE
        binding.llCityState.visibility = View.GONE
        binding.llSpinnerCityState.visibility = View.GONE
        binding.checkboxOnboardCorrespondence.setOnCheckedChangeListener(this)
        binding.btnFragOnboardNext.setOnClickListener(this)
        binding.spinnerEntityType.onItemSelectedListener = this
        binding.spinnerLanguage.onItemSelectedListener = this
        binding.spinnerCity.onItemSelectedListener = this
        binding.spinnerState.onItemSelectedListener = this
    }

    private fun observeAddressData() {
        if (mUpdateAddressViewModel != null) {
            // A successful address update emits a string, which is saved as "jwtToken" before
            // DialogDistNumber opens. The dialog receives the circle last stored by the PIN lookup
            // and the session id from the onboarding block.
            mUpdateAddressViewModel?.getRetailerKUALiveData()?.observe(this, Observer<String?> { s ->
                DialogUtil.dismissLoadingDialog()
                APBSharedPrefrenceUtil.putString("jwtToken", s)
                val bundle = Bundle()
                bundle.putString("distributer_no", data.dateOfBirth)
                bundle.putString("circleName", mRetailerOnBoardBlock.circle)
                bundle.putString("feSessionId", mRetailerOnBoardBlock.feSessionId)
                val dialogDistNumber = DialogDistNumber()
                dialogDistNumber.arguments = bundle
                dialogDistNumber.show(childFragmentManager, "DialogDist")
            })
        }
        if (mUpdateAddressViewModel != null && mUpdateAddressViewModel?.errorLiveData != null) {
            // Any failure from the address update closes the loader and shows the message as a
            // toast, and the user stays on this screen.
            mUpdateAddressViewModel?.errorLiveData?.observe(this, Observer<String> { s ->
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(s)
            })
        }
    }

    private fun observerPinCodeData() {
        if (mPinCodeLookUpViewModel != null && mPinCodeLookUpViewModel?.pinCodeLookUpLiveData != null) {
            // On a successful lookup the returned city fills both the city and the district
            // fields. City and state are locked from editing. The circle is stored in the
            // onboarding block, and later address requests and DialogDistNumber read it from
            // there.
            mPinCodeLookUpViewModel?.pinCodeLookUpLiveData?.observe(this, Observer<PincodeResponseDTO.DataDTO> { dataDTO ->
                DialogUtil.dismissLoadingDialog()
                Log.e("tag", " incoming data>> " + dataDTO.city + " and " + dataDTO.state + " circle  " + dataDTO.circle)
                binding.llCityState.visibility = View.VISIBLE
                binding.rlDistrict.visibility = View.VISIBLE
                binding.llSpinnerCityState.visibility = View.GONE
                binding.etOnboardAadhaar2City.setText(dataDTO.city)
                binding.etOnboardAadhaar2State.setText(dataDTO.state)
                binding.etOnboardAadhaar2District.setText(dataDTO.city)
                binding.etOnboardAadhaar2City.setEnabled(false)
                binding.etOnboardAadhaar2State.setEnabled(false)
                mRetailerOnBoardBlock.circle = dataDTO.circle
            })
        }
        if (mPinCodeLookUpViewModel != null && mPinCodeLookUpViewModel?.errorLiveData != null) {
            // A failed lookup hides the district and city/state rows again. The user cannot see or
            // edit those fields until a later lookup succeeds.
            mPinCodeLookUpViewModel?.errorLiveData?.observe(this, Observer<String> { s ->
                DialogUtil.dismissLoadingDialog()

                binding.rlDistrict.visibility = View.GONE
                binding.llCityState.visibility = View.GONE
                Util.showToastS(s)
            })
        }
    }

    /**
     * Shared gate for a PIN lookup. The loader is shown and the request starts only if permission,
     * location service and both LocationUtil checks pass. A failed coordinate check gives an alert
     * with no request. Missing permission or location hands off to initiateLocation.
     */
    private fun pinCodeCalls(editable: String) {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(activity)) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(activity)
                mPinCodeLookUpViewModel?.getPinCodeData(editable)
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Fills read-only identity fields from the onboarding block and editable shop fields from the
     * "data" argument. It then triggers a lookup for the prefilled shop PIN, so city and state can
     * show without any typing.
     */
    private fun populateData() {
        binding.tvFragAadhaarNumber.text = Util.getMaskedString(mRetailerOnBoardBlock.aadhaarId, 4)
        binding.tvFragCustName.text = mRetailerOnBoardBlock.custName
        binding.tvFragCustGender.text = mRetailerOnBoardBlock.gender
        binding.tvFragCustDob.text = mRetailerOnBoardBlock.dob
        binding.tvFragCustomerCareOf.text = mRetailerOnBoardBlock.careOf
        binding.etOnboardAadhaarEmail.setText(mRetailerOnBoardBlock.email)
        // The local address line is built by Util.getLocalAddress from the onboarding block. This
        // is the address that gets copied when the correspondence checkbox is ticked.
        val adrs = Util.getLocalAddress(mRetailerOnBoardBlock)
        binding.tvFragAadhaarLocalAddress.text = adrs
        setCustImage(mRetailerOnBoardBlock.photo)
        Log.e("tag", " incoming data " + mRetailerOnBoardBlock.shopAddressLine1 + " and " + mRetailerOnBoardBlock.shopAddressLine2)
        setSpinnerData()
        binding.etOnboardAadhaarShopName.setText(data.shopName)
        binding.etOnboardAadhaar2AddressLine1.setText(data.shopAddressLine1)
        binding.etOnboardAadhaarAddressLine2.setText(data.shopAddressLine2)
        binding.etOnboardAadhaar2Pin.setText(data.shopPinCode)
        mWhichPinCode = SHOP_PINCODE
        // toString() turns a null PIN into the text "null", so the lookup is still attempted in
        // that case.
        pinCodeCalls(data.shopPinCode.toString())
    }

    /**
     * Decodes the Base64 photo with the default flags. When BitmapFactory cannot build a bitmap it
     * returns null, and then a toast is shown instead of an image.
     */
    private fun setCustImage(photo: String?) {

        val imageBytes = Base64.decode(photo, 0)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (null != decodedImage)
            binding.imgViewFragCustomer.setImageBitmap(decodedImage)
        else Toast.makeText(context, getString(R.string.apb_customer_img_not_decoded), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the entity type and language spinners get adapters here. The city and state spinners
     * sit in a layout that stays hidden.
     */
    private fun setSpinnerData() {
        val entityDataAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, resources.getStringArray(R.array.entity_type_list))
        binding.spinnerEntityType.adapter = entityDataAdapter
        val languageDataAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, resources.getStringArray(R.array.language_list))
        binding.spinnerLanguage.adapter = languageDataAdapter
    }

    /**
     * When the box is ticked the shop address is taken from the local address, so the manual
     * address section is hidden. Unticking shows it again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView?.let { it.id } == R.id.checkbox_onboard_correspondence) {
            binding.llOnboardCorrespondence.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
    }

    /**
     * Next runs the spinner and shop name checks first. Location is checked only after they pass,
     * so a validation error never triggers a location prompt.
     */
    override fun onClick(view: View?) {
        if (view?.let { it.id } == R.id.btn_frag_onboard_next) {
            if (validateFields()) {
                if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(activity)) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                        checkIfAddressSame()
                    else
                        Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                } else {
                    initiateLocation(true)
                }
            }
        }
    }

    /**
     * Builds the address request in one of two ways. If the checkbox is ticked, local address
     * fields are copied into the shop fields and the request carries null address fields with the
     * "same address" flag. Otherwise the typed fields are validated in a fixed order, stopping at
     * the first failure, and sent in full.
     */
    private fun checkIfAddressSame() {
        mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr = binding.checkboxOnboardCorrespondence.isChecked()
        seprateTrack = APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false)
        if (seprateTrack) {
            LogUtils.debugLog("IS_ONBOARD_DETAILS", "mitraClick:" + seprateTrack)
        } else {
            LogUtils.debugLog("IS_ONBOARD_DETAILS", "mitraClick:" + seprateTrack)
        }
        // The ticked path sends its request without checking the typed address fields at all.
        if (binding.checkboxOnboardCorrespondence.isChecked()) {
            // auto fill the address fields

            mRetailerOnBoardBlock.shopAddressLine1 = mRetailerOnBoardBlock.house
            mRetailerOnBoardBlock.shopAddressLine2 = mRetailerOnBoardBlock.street
            mRetailerOnBoardBlock.shopVillage = mRetailerOnBoardBlock.landMark
            mRetailerOnBoardBlock.shopPin = mRetailerOnBoardBlock.pinCode
            mRetailerOnBoardBlock.shopDistrict = mRetailerOnBoardBlock.district
            mRetailerOnBoardBlock.shopCity = mRetailerOnBoardBlock.city
            mRetailerOnBoardBlock.shopState = mRetailerOnBoardBlock.state
            // The four leading positional nulls are the address lines and village slots. Address
            // data for this path is conveyed by the isShopAddrSameAsLocalAddr flag instead.
            val reqDTO = RetAddressReqDTO(
                null, null, null, null,
                retailerId = mRetailerOnBoardBlock.custMsisdn,
                shopDistrict = null, shopName = mRetailerOnBoardBlock.shopName,
                state = null,
                mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr,
                zip = null, city = null, country = null,
                feSessionId = mRetailerOnBoardBlock.feSessionId, entityType = mRetailerOnBoardBlock.entityType,
                language = mRetailerOnBoardBlock.language, circle = mRetailerOnBoardBlock.circle, seperateLoginFlag = seprateTrack,
                verificationToken = APBSharedPrefrenceUtil.getString("verToken", ""),
                authToken = APBSharedPrefrenceUtil.getString("authToken", ""),
                customerId = mRetailerOnBoardBlock.custMsisdn, channel = "PAPP"
            )

            DialogUtil.showLoadingDialog(activity)
            mUpdateAddressViewModel?.updateShopAddress(reqDTO)
        } else {
            // Each check shows its own error on its input layout. An early return leaves the
            // onboarding block unchanged, because nothing is copied until every check passes.
            val isValidAddress1 = Util.isValidRetailerAddressInfo(
                binding.inputLayoutOnboardAddressLine1, "Please enter address",
                "Please enter a valid address", " Please enter valid address. Min length %d.",
                "Please enter valid address. Max length %d.", 2, 100, false, true, false
            )
            if (!isValidAddress1) {
                return
            }
            val isValidAddress2 = Util.isValidRetailerAddressInfo(
                binding.inputLayoutOnboardAddressLine2, "Please enter address",
                "Please enter a valid address", " Please enter valid address. Min length %d.",
                "Please enter valid address. Max length %d.", 2, 100, false, true, false
            )
            if (!isValidAddress2) {
                return
            }
            // The PIN must have exactly the 6-character length passed here. For example, 5 digits
            // fails with "Enter 6 digit PIN code".
            val isValidInputTextFieldValue = Util.isValidInputTextFieldValue(
                binding.inputLayoutOnboardAadhaar2Pin, "Enter PIN code", "Enter 6 digit PIN code", 6
            )
            if (!isValidInputTextFieldValue) {
                return
            }
            // District and city use tighter limits, 3 to 30 characters, than the address lines,
            // which allow 2 to 100.
            val isValidDistrict = Util.isValidRetailerAddressInfo(
                binding.inputLayoutOnboardAadhaar2Distrit, "Please enter district",
                "Please enter a valid address", "Please enter valid data. Min length %d.",
                "Please enter valid data. Max length %d.", 3, 30, false, false, false
            )
            if (!isValidDistrict) {
                return
            }
            val isValidCity = Util.isValidRetailerAddressInfo(
                binding.inputLayoutOnboardAadhaar2City, "Please enter city",
                "Please enter a valid address", "Please enter valid data. Min length %d.",
                "Please enter valid data. Max length %d.", 3, 30, false, false, false
            )
            if (!isValidCity) {
                return
            }
            val isValidCState = Util.isValidInputTextFieldValue(binding.inputLayoutOnboardAadhaar2State, "Enter state Name")
            if (!isValidCState) {
                return
            }

            // Copying happens only after all six checks pass. A null editText becomes the string
            // "null" through toString().
            mRetailerOnBoardBlock.shopAddressLine1 = binding.inputLayoutOnboardAddressLine1.editText?.text.toString()
            mRetailerOnBoardBlock.shopAddressLine2 = binding.inputLayoutOnboardAddressLine2.editText?.text.toString()
            mRetailerOnBoardBlock.shopVillage = binding.inputLayoutOnboardVillage.editText?.text.toString()
            mRetailerOnBoardBlock.shopPin = binding.inputLayoutOnboardAadhaar2Pin.editText?.text.toString()
            mRetailerOnBoardBlock.shopDistrict = binding.inputLayoutOnboardAadhaar2Distrit.editText?.text.toString()
            mRetailerOnBoardBlock.shopCity = binding.inputLayoutOnboardAadhaar2City.editText?.text.toString()
            mRetailerOnBoardBlock.shopState = binding.inputLayoutOnboardAadhaar2State.editText?.text.toString()

            // The fourth positional argument is sent as an empty string and country is fixed to
            // "India". Both are positional or named in the order RetAddressReqDTO expects.
            val reqDTO = RetAddressReqDTO(
                mRetailerOnBoardBlock.shopAddressLine1,
                mRetailerOnBoardBlock.shopAddressLine2,
                mRetailerOnBoardBlock.shopVillage,
                "",
                retailerId = mRetailerOnBoardBlock.custMsisdn,
                shopDistrict = mRetailerOnBoardBlock.shopDistrict,
                shopName = mRetailerOnBoardBlock.shopName,
                state = mRetailerOnBoardBlock.shopState,
                mRetailerOnBoardBlock.isShopAddrSameAsLocalAddr,
                zip = mRetailerOnBoardBlock.shopPin,
                city = mRetailerOnBoardBlock.shopCity,
                country = "India",
                feSessionId = mRetailerOnBoardBlock.feSessionId, entityType = mRetailerOnBoardBlock.entityType,
                language = mRetailerOnBoardBlock.language, circle = mRetailerOnBoardBlock.circle, seperateLoginFlag = seprateTrack,
                verificationToken = APBSharedPrefrenceUtil.getString("verToken", ""),
                authToken = APBSharedPrefrenceUtil.getString("authToken", ""),
                customerId = mRetailerOnBoardBlock.custMsisdn, channel = "PAPP"
            )

            DialogUtil.showLoadingDialog(activity)

            mUpdateAddressViewModel?.updateShopAddress(reqDTO)
        }
    }

    /**
     * Language is checked before entity type, so with both unset only the language error is shown.
     * The chosen labels and shop name are written to the onboarding block only when every check
     * passes.
     */
    private fun validateFields(): Boolean {
        if (mLanguageSpinnerSelect == -1) {
            kotlin.run {
                binding.spinnerLanguage.setError(getString(R.string.language_error))
                return false
            }
        }
        if (mEntitySpinnerSelect == -1) {
            kotlin.run {
                binding.spinnerEntityType.setError(getString(R.string.select_entity))
                return false
            }
        }
        // check for shop name validation
        val isValidShopName = Util.isValidRetailerAddressInfo(
            binding.inputLayoutOnboardShopName, "Please enter shop name",
            "Please enter a valid address", "Please enter valid data. Min length %d.",
            "Please enter valid data. Max length %d.", 2, 100, false, false, false
        )
        if (!isValidShopName) {
            return false
        }

        // Entity

        mRetailerOnBoardBlock.entityType = binding.spinnerEntityType.getItemAtPosition(mEntitySpinnerSelect).toString()
        mRetailerOnBoardBlock.language = binding.spinnerLanguage.getItemAtPosition(mLanguageSpinnerSelect).toString()
        mRetailerOnBoardBlock.shopName = binding.inputLayoutOnboardShopName.editText?.text.toString()

        return true
    }

    /**
     * Watches the shop PIN field. A lookup runs only at the moment the text is exactly 6
     * characters long and Util.isPinCodeValid accepts it. Typing "12345" sends nothing, and the
     * sixth digit starts the lookup.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.et_onboard_aadhaar2_pin -> if (s.length == 6) {
                    if (Util.isPinCodeValid(s.toString())) {
                        // fire the API call of the text box
                        mWhichPinCode = SHOP_PINCODE
                        // This repeats the gating in pinCodeCalls, so a change to the location
                        // rules has to be made in both places.
                        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(activity)) {
                            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                DialogUtil.showLoadingDialog(activity)
                                mPinCodeLookUpViewModel?.getPinCodeData(s.toString())
                            } else {
                                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                            }
                        } else {
                            initiateLocation(true)
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /*region liftcycle*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1)
            initiateLocation(true)
    }
    /*endregion*/

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spinner_entity_type -> mEntitySpinnerSelect = position
            R.id.spinner_language -> mLanguageSpinnerSelect = position
        }
    }

    /**
     * Resets the stored position to -1, which makes validateFields reject that spinner again.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (parent?.id) {
            R.id.spinner_entity_type -> mEntitySpinnerSelect = -1
            R.id.spinner_language -> mLanguageSpinnerSelect = -1
            R.id.spinner_city -> mCitySpinnerSelect = -1
            R.id.spinner_state -> mStateSpinnerSelect = -1
        }
    }

    /**
     * SHOP_PINCODE tags lookups for the shop address and is stored in mWhichPinCode before each
     * request.
     */
    companion object {
        private const val LOCAL_PINCODE = 1
        private const val SHOP_PINCODE = 2
    }
}
