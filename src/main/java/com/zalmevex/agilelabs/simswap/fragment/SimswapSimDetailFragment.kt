/*
 * Collects and validates the replacement SIM for a SIM swap, in either a physical SIM mode or an
 * eSIM mode chosen with a radio group. Input from the text fields and the scanner screens goes
 * through isSimDetailsValid, and callValidateSimApi then sends it to SimswapViewModel; observers
 * on the view model's LiveData write the results back into the fields and into the shared
 * SimswapTempData singleton. The isSimDetailsVerified flag links the done and proceed buttons: a
 * successful validation sets it, and an edit to the EID, SIM or IMSI field or a change of SIM type
 * clears it. In eSIM mode, an EID of exactly 32 characters starts a lookup that fills in the SIM
 * number.
 */
package com.zalmevex.agilelabs.simswap.fragment

import cyvobex.BarCodeScannerActivity
import cyvobex.QRScannerActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.custom_views.SimswapEidNumberBottomSheet
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapRequest
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult
import com.zalmevex.agilelabs.simswap.data.model.EkycValidateSimRequest
import com.zalmevex.agilelabs.simswap.data.model.SimResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateRequest
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapSimDetailBinding
import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.isBlankSim
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.replaceFragment
import unnamed.BaseFragment5
import unnamed.ObservableLiveData
import unnamed.StringUtils2
import unnamed.addTextChangedCallback
import androidx.core.view.children
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.show
import unnamed.showFragmentDialogSimple
import unnamed.showProgress
import unnamed.showToast

class SimswapSimDetailFragment : BaseFragment5() {
    /**
     * Nothing in this class adds to this list; its only use is being returned to the base class
     * through getGlobalStateLiveDatum.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()
    override fun getGlobalStateLiveDatum() = globalStateList

    /**
     * setObservers runs before setData, so the message template requested by setData already has
     * an observer when its result arrives; initViews runs first so the radio group's visibility is
     * set before any listener reads the checked id.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setListeners()
        setObservers()
        setData()
    }

    private fun initViews() {
        // A null or empty circle flag counts as enabled, so the eSIM choice is hidden only when
        // the flag is some other value, such as "false", or when simswapData does not enable eSIM.
        val eSimStateFromCircle  = SimswapTempData.INSTANCE.customerCircleEsimEnable?.takeIf {it.length > 0 } ?: "true"
        if (simswapData?.isEnableESIMInSS == true && "true".equals(eSimStateFromCircle, ignoreCase = true)) {
            viewBinding.radioGroupSimSelection.show()
            viewBinding.simHeaderType.show()
        } else {
            viewBinding.radioGroupSimSelection.gone()
            viewBinding.simHeaderType.gone()
        }
    }

    /**
     * Public and nullable; while it is null, the app name, circle and version fields of each
     * request are null and the SIM type radio group stays hidden.
     */
    var simswapData: SimswapData? = null
    internal lateinit var simswapViewModel: SimswapViewModel
    lateinit var viewBinding: FragmentSimswapSimDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and the view model are assigned before super.onCreateView runs, so
        // getBinding already returns a value during that call.
        viewBinding = FragmentSimswapSimDetailBinding.inflate(inflater)
        simswapViewModel = ViewModelProviders.of(this, viewModelFactory).get(SimswapViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getBinding(): FragmentSimswapSimDetailBinding {
        return viewBinding
    }

    private fun setObservers() {
        // A global error clears the verified flag, so the user must press done again before
        // proceed can move on.
        simswapViewModel.getGlobalStateData().observe(viewLifecycleOwner) {
            when (it.state) {
                State.LOADING -> {
                    showProgress()
                }
                State.SUCCESS -> {
                    dismissProgress()

                }
                State.ERROR -> {
                    isSimDetailsVerified = false
                    dismissProgress()
                    showFragmentDialogSimple(message = it.message, positiveText = "OK")
                }
                else -> {}
            }
        }
        // An error from this source also selects the physical SIM button; if eSIM was selected,
        // the checked-change listener then clears every field and shows the physical SIM layout.
        simswapViewModel.errorData.observe(viewLifecycleOwner) {
            when (it.state) {
                State.LOADING -> {
                    it.message?.let {msg->
                        showProgress(message = msg)
                    } ?: showProgress()
                }
                State.SUCCESS -> {
                    dismissProgress()

                }
                State.ERROR -> {
                    isSimDetailsVerified = false
                    viewBinding.radioGroupSimSelection.check(R.id.rbRSim)
                    dismissProgress()
                    showFragmentDialogSimple(message = it.message, positiveText = "OK")

                }
                else -> {}
            }
        }
        // The template is stored under the SIM type that is checked when the result arrives, not
        // the type it was requested for; a null result falls back to the physical SIM mode.
        simswapViewModel.dynamicMessageTemplateResult.observe(viewLifecycleOwner,{
            if(it != null) {
                if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) {
                    SimswapTempData.INSTANCE.dynamicMessageTemplateForEsim = it
                } else {
                    SimswapTempData.INSTANCE.dynamicMessageTemplate = it
                }
            }else{
                viewBinding.radioGroupSimSelection.check(R.id.rbRSim)
            }

        })

        simswapViewModel.validationSimNumberResult.observe(viewLifecycleOwner) {
            if (it != null) {
                handleValidationSimNumberResponse(it)
            }
        }

        simswapViewModel.esimNumberData.observe(viewLifecycleOwner,{
            if(it != null){
                handleESimDataResponse(it)
            }

        })

    }

    /**
     * Fills the SIM number with the looked-up ICCID and locks that field so the user cannot change
     * it. Setting this text also fires the SIM number watcher, which acts only in physical SIM
     * mode.
     */
    private fun handleESimDataResponse(result: ESimSimswapResult?) {
        viewBinding.etNewSimNo.setText(result?.iccid)
        viewBinding.tilNewSimNo.disableView()

    }

    /**
     * Called from the EID text callback once the entered EID reaches 32 characters.
     */
    fun fetchESimData(eidText: String) {
        val esimSimswapRequestModel =  getESimRequest(eidText)
        simswapViewModel.fetchEsimNumber(esimSimswapRequestModel)
    }



    /**
     * Builds the eSIM lookup request from the typed EID, simswapData and SimswapTempData; uniqueId
     * and channel are always sent empty, and requestDateTime is the current epoch milliseconds as
     * a string.
     */
    private fun getESimRequest(eidtext: String):ESimSimswapRequest {
       return ESimSimswapRequest().apply {
             eidNumber=eidtext
             appName=simswapData?.appName
             interactionId=SimswapTempData.INSTANCE.journeyInteractionId
             requestDateTime=System.currentTimeMillis().toString()
             uniqueId=""
             msisdn=SimswapTempData.INSTANCE.customerNumber
             lob=SimswapTempData.INSTANCE.productType
             circleId=simswapData?.circleName
             channel=""
             appVersion=simswapData?.appVersion
             source=simswapData?.appName
             custCircleName=SimswapTempData.INSTANCE.customerCircle
        }
    }
    @SuppressLint("SetTextI18n")
    private fun handleValidationSimNumberResponse(result: SimResult?) {
        val kycVerified =
            result?.ekycSimResponse?.isValidated?.equals("TRUE", true) == true
        if (kycVerified) {
            // Set simcategory to simswap data temp if esim is selected
            if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) {
                SimswapTempData.INSTANCE.simCategory = "eSIM"
                SimswapTempData.INSTANCE.isEsimEnable = true
            }
            disableSimAndImsiDisable(true)
            isSimDetailsVerified = true
            with(SimswapTempData.INSTANCE) {
                simNumber =
                    viewBinding.etNewSimNo.text.toString().trim()
                imsiNumber =
                    viewBinding.etImsiNo.text.toString().trim()
                eidNumber =
                    viewBinding.etEsimEidNo.text.toString().trim()
            }
            viewBinding.doneBt.disableView()
            viewBinding.proceedBt.enableView()
            viewBinding.radioGroupSimSelection.children.forEach {
                it.disableView()
            }
        }else {
            showToast(requireActivity().resources.getString(R.string.something_went_wrong_error))
        }
    }

    /**
     * true locks the EID, SIM and IMSI inputs after a successful validation; false unlocks them
     * again when the SIM type changes.
     */
    private fun disableSimAndImsiDisable(validationFlag: Boolean) {
        if (validationFlag) {
            viewBinding.tilEsimEidNo.disableView()
            viewBinding.tilNewSimNo.disableView()
            viewBinding.tilImsiNo.disableView()
        } else {
            viewBinding.tilEsimEidNo.enableView()
            viewBinding.tilNewSimNo.enableView()
            viewBinding.tilImsiNo.enableView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, or results without data, are ignored. Each request code matches the one
        // passed to startActivityForResult in setListeners or scanEidBarCode.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // QR scan of the new SIM
                523 -> {
                    (data.getStringExtra("qrdata") ?: "").run {
                        // A missing "qrdata" extra becomes an empty string. The SIM number from
                        // getSukData is used if isValidSimNo accepts it; otherwise the "simNo"
                        // field from getValidFieldFromQR is tried, and a blank result leaves the
                        // field unchanged.
                        val sukData =
                            this.getSukData()
                        if (sukData.simNo.isValidSimNo()) {
                            viewBinding.etNewSimNo.setText(sukData.simNo)
                        } else {
                            val simNo = this.getValidFieldFromQR("simNo")
                            if (!simNo.isNullOrBlank()) {
                                viewBinding.etNewSimNo.setText(simNo)
                            }
                        }
                    }
                }
                // barcode scan of the eSIM EID
                528 -> {
                    // A missing "barcode" extra is treated as an empty EID and so ends up as
                    // "Invalid EID".
                    val eidText = if(data.hasExtra("barcode")){
                       data.getStringExtra("barcode")?:""
                    }else{
                        ""
                    }
                    // Only a value of exactly 32 characters is accepted; putting it into the field
                    // fires the EID text callback, which starts the eSIM lookup.
                    if( eidText.length==32){
                        viewBinding.tilEsimEidNo.editText?.setText(eidText)
                    }else{
                        viewBinding.tilEsimEidNo.error = "Invalid EID"
                    }

                }
            }
        }
    }

    private fun setData() {
        fetchDynamicMessageTemplete()
    }

    /**
     * Requests the OTP message template for the current SIM type: simType is "esim" when eSIM is
     * checked and "sim" otherwise, and the reason is lowercased, so "Lost" is sent as "lost".
     */
    private fun fetchDynamicMessageTemplete() {
        val request = SimswapMessageTemplateRequest()
        request.apply {
            productType = SimswapTempData.INSTANCE.productType
            journeyType = SimswapTempData.INSTANCE.simswapReason?.lowercase()
            appName = simswapData?.appName
            isjk10 = SimswapTempData.INSTANCE.isJK10
            key = "simswap.non.aadhaar.otp.send.message"
            simType = if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) "esim" else "sim"
        }
        simswapViewModel.fetchDynamicMessageTemplate(request)
    }

    fun setListeners() = with(viewBinding) {
        viewFaq.setOnClickListener {
            openFaq()
        }
        whereFindEid.setOnClickListener {
            openEidNumberBottomSheet()
        }

        closeTv.setOnClickListener {
            activity?.onBackPressed()
        }

        tilNewSimNo.setEndIconOnClickListener {
            val intent = Intent(requireContext(), QRScannerActivity::class.java)
            startActivityForResult(intent, 523)
        }
        // A checkedId of -1, sent when the group is cleared, matches no button, so nothing runs.
        // Switching type clears the verification, the errors and the field locks, and refetches
        // the template only when the cache for that type is still null.
        radioGroupSimSelection.setOnCheckedChangeListener { radioGroup, checkedId ->
            radioGroup.findViewById<RadioButton>(checkedId)?.run {
                if (isChecked) {
                    isSimDetailsVerified = false
                    viewBinding.tilImsiNo.setError(null);
                    viewBinding.tilNewSimNo.setError(null);
                    viewBinding.tilEsimEidNo.setError(null);
                    disableSimAndImsiDisable(false)
                    if (checkedId == R.id.rbRSim) {
                        showNormalSimUI()
                        if (SimswapTempData.INSTANCE.dynamicMessageTemplate == null) {
                            fetchDynamicMessageTemplete()
                        }
                    } else if (checkedId == R.id.rbESim) {
                        showEsimUI()
                        if (SimswapTempData.INSTANCE.dynamicMessageTemplateForEsim == null) {
                            fetchDynamicMessageTemplete()
                        }
                    }
                }
            }
        }

        tilEsimEidNo.setEndIconOnClickListener {
            viewBinding.tilNewSimNo.setError(null);
            scanEidBarCode()
        }

        // Every EID edit clears the verification. Only a trimmed length of exactly 32 clears and
        // unlocks the SIM number and starts the lookup; 31 or 33 characters do nothing more.
        tilEsimEidNo.editText?.addTextChangedCallback { eidText ->
            isSimDetailsVerified = false
            viewBinding.tilEsimEidNo.error=null
            if(eidText.trim().length==32){
                viewBinding.etNewSimNo.setText("")
                viewBinding.tilNewSimNo.enableView()
                fetchESimData(eidText.trim())
            }

        }
        viewBinding.etNewSimNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only acts in physical SIM mode: a blank SIM hides and disables the IMSI input,
            // because isSimDetailsValid skips the IMSI check for blank SIMs.
            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbRSim) {
                    if (s?.isBlankSim() == true) {
                        viewBinding.tilImsiNo.disableView()
                        viewBinding.tilImsiNo.gone()
                    } else {
                        viewBinding.tilImsiNo.enableView()
                        viewBinding.tilImsiNo.show()
                    }
                    viewBinding.tilNewSimNo.setError(null)
                    viewBinding.tilImsiNo.setError(null)
                    isSimDetailsVerified = false
                }
            }
        })

        viewBinding.etImsiNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isSimDetailsVerified = false
                viewBinding.tilImsiNo.setError(null)
            }

        })

        // Validation stops at the first invalid field; in eSIM mode the IMSI is never sent, even
        // if the field has text.
        doneBt.setOnClickListener {
            val eidNo = viewBinding.etEsimEidNo.text.toString().trim()
            val simNo = viewBinding.etNewSimNo.text.toString().trim()
            val imsiNo = viewBinding.etImsiNo.text.toString().trim()
            if (isSimDetailsValid(eidNo, simNo, imsiNo)) {
                if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) {
                    callValidateSimApi(simNo, "")
                } else {
                    callValidateSimApi(simNo, imsiNo)
                }
            }
        }

        // In physical SIM mode with a null or empty template, the press only refetches the
        // template and returns, so a second press is needed to move on. eSIM mode skips this
        // check.
        proceedBt.setOnClickListener {
            if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbRSim) {
                if (SimswapTempData.INSTANCE.dynamicMessageTemplate.isNullOrEmpty()) {
                    fetchDynamicMessageTemplete()
                    return@setOnClickListener
                }
            }

            if (isSimDetailsVerified) {
                moveToNextScreen()
            }
        }


    }

    private fun scanEidBarCode() {
        val intent = Intent(requireContext(), BarCodeScannerActivity::class.java)
        startActivityForResult(intent, 528)
    }

    /**
     * Opens the FAQ page with an ACTION_VIEW intent; nothing happens when the fragment is not
     * attached to an activity.
     */
    private fun openFaq() {
        val url = "https://www.operator.example/esim"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity?.startActivity(intent)
    }

    private fun openEidNumberBottomSheet(){
        // The fragment manager comes from casting context to FragmentActivity.
        val eidNumberBottomSheet =  SimswapEidNumberBottomSheet()
        eidNumberBottomSheet.show(
            (context as FragmentActivity).supportFragmentManager,
            "EidNumberBottomSheet"
        )
    }

    private fun moveToNextScreen() {
        activity?.let {
            it.replaceFragment(R.id.containernew, SimswapBillingSummaryFragment(), true)
        }
    }

    /**
     * Clearing the three fields fires their listeners, which also reset the verification flag;
     * only the eSIM inputs and help links are shown.
     */
    private fun showEsimUI() {
        viewBinding.etNewSimNo.setText("")
        viewBinding.etEsimEidNo.setText("")
        viewBinding.etImsiNo.setText("")
        viewBinding.tilEsimEidNo.show()
        viewBinding.tilImsiNo.gone()
        viewBinding.whereFindEid.show()
        viewBinding.viewFaq.show()
    }

    /**
     * Same reset as showEsimUI, but it hides the EID input and help links and shows the IMSI
     * input.
     */
    private fun showNormalSimUI() {
        viewBinding.etNewSimNo.setText("")
        viewBinding.etEsimEidNo.setText("")
        viewBinding.etImsiNo.setText("")
        viewBinding.tilEsimEidNo.gone()
        viewBinding.tilImsiNo.show()
        viewBinding.whereFindEid.gone()
        viewBinding.viewFaq.gone()
    }


    /**
     * isFieldValid returns an error message, and a non-empty message means the field is invalid.
     * Fields are checked in order, EID then SIM number for eSIM, and SIM number then IMSI
     * otherwise. The first failing field gets its message and ends the check, and each field that
     * passed has its error cleared.
     */
    private fun isSimDetailsValid(esimEidNo: String, simNo: String, imsiNo: String): Boolean {
        if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) {
            ConnectionValidationUtils.INSTANCE.isFieldValid(
                requireContext(),
                ConnectionValidationUtils.FIELD.EID_NO,
                esimEidNo
            ).run {
                if (StringUtils2.isNotEmpty(this)) {
                    viewBinding.tilEsimEidNo.error = this
                    return false
                } else {
                    viewBinding.tilEsimEidNo.error = null
                }
            }
            ConnectionValidationUtils.INSTANCE.isFieldValid(
                requireContext(),
                ConnectionValidationUtils.FIELD.ESIM_NO,
                simNo
            ).run {
                if (StringUtils2.isNotEmpty(this)) {
                    viewBinding.tilNewSimNo.error = this
                    return false
                } else {
                    viewBinding.tilNewSimNo.error = null
                }
            }
        } else {
            ConnectionValidationUtils.INSTANCE.isFieldValid(
                requireContext(),
                ConnectionValidationUtils.FIELD.SIM_NO,
                simNo
            ).run {
                if (StringUtils2.isNotEmpty(this)) {
                    viewBinding.tilNewSimNo.error = this
                    return false
                } else {
                    viewBinding.tilNewSimNo.error = null
                }
            }

            // IMSI is only checked for a SIM that is not a blank SIM
            if (!simNo.isBlankSim()) {
                ConnectionValidationUtils.INSTANCE.isFieldValid(
                    requireContext(),
                    ConnectionValidationUtils.FIELD.IMSI_NO,
                    imsiNo
                ).run {
                    if (StringUtils2.isNotEmpty(this)) {
                        viewBinding.tilImsiNo.error = this
                        return false
                    } else {
                        viewBinding.tilImsiNo.error = null
                    }
                }
            }
        }
        return true
    }

    /**
     * simCategory is set only in eSIM mode; for a physical SIM it keeps whatever default
     * EkycValidateSimRequest gives it.
     */
    private fun callValidateSimApi(simNo: String, imsiNo: String = "") {
        val simswapReleaseStockApiRequest = EkycValidateSimRequest().apply {
            msisdn = SimswapTempData.INSTANCE.customerNumber
            simNumber = simNo
            imsiNumber = imsiNo
            ndsCircleCode = simswapData?.circleName
            custCircleName = SimswapTempData.INSTANCE.customerCircle
            if (viewBinding.radioGroupSimSelection.checkedRadioButtonId == R.id.rbESim) {
                simCategory = "eSIM"
            }
        }
        simswapViewModel.validateSimNumber(simswapReleaseStockApiRequest)
    }

    /**
     * True only between a successful validation and the next edit, SIM type change or error;
     * proceedBt navigates only while it is true.
     */
    private var isSimDetailsVerified = false

}
