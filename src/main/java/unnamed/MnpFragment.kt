/*
 * Collects the details for a mobile number held with a previous operator: the number entered
 * twice, the existing product, a UPC code and its generation date, the previous operator and
 * circle, a SIM or eSIM identifier and, for prepaid, an IMSI number. On success it returns them as
 * an MNPClob through the setResult lambda. Form wiring waits for a location fix: onResume checks
 * permissions and GPS, then schedules a fetch, and the first good result runs setupViews and
 * stores the coordinates on the view model. A valid ten-digit number triggers a port-details
 * request whose mnpData reply fills operator, circle, products and UPC prefix. A captured UPC
 * photo is uploaded with the coordinates, then parsed, and the parsed attributes can fill the
 * form.
 */
package unnamed

import cyvobex.QRScannerActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.numberpicker.data.ImageUploadResult
import com.cyvobex.numberpicker.data.PostpaidConfigData
import com.cyvobex.numberpicker.data.UpcImageParseResponse
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.custom_view.PicUploadView
import com.cyvobex.numberpicker.presentation.models.MNPClob
import com.cyvobex.numberpicker.presentation.models.MNPDataView
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2
import com.cyvobex.runtime_permission.PermissionsHandler
import com.cyvobex.ui_components.AirtelAutoCompleteTextView
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.simNumberFilter
import com.cyvobex.utility.twentyCharFilter
import com.cyvobex.utility.DateValidatorPointWeek
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.isBlankSim
import com.cyvobex.utility.isDate
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidIMSINo
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.visible
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.constants.TypeCard
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The injector and a result callback come in through the constructor. setResult is invoked with
 * false and an Intent once the form passes validation. As the ImagePicker callback, the fragment
 * receives the captured photo path in onImageCaptured.
 */
class MnpFragment(private val activityComponent: ActivityComponent2, private val setResult: (Boolean, Intent?) -> Unit) : Fragment(), ImagePicker.Callback {

    /**
     * Assigned in onCreate after injection. It carries isPrepaid and the coordinates, and owns
     * every LiveData that observeViewModel subscribes to.
     */
    private lateinit var viewModel: MnpViewModel
    /**
     * Built on first use in showDatePicker and then reused, so its positive-button listener is
     * attached once.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    private var otpSheet: OtpBottomSheet? = null
    /**
     * Set by a dropdown click or by the mnpData reply. buildMnpClob reads its id, falling back to
     * typed text or an empty string when it is null.
     */
    private var selectedOperator: PostpaidConfigData.OperatorData? = null
    private var selectedCircle: PostpaidConfigData.CircleData? = null

    private var upcCodePhotoContainer: LinearLayout? = null
    private var upcImageView: PicUploadView? = null
    /**
     * Filled at the end of setupViews from the activity's selected number. Uploads are skipped
     * while it is null, and the parse request reuses it.
     */
    private var requestId: String? = null
    private var imageUploaded = false
    /**
     * Path of the most recent capture. onImageUploaded builds the thumbnail File from it, so it
     * must be set before the upload result arrives.
     */
    private var upcImagePath: String? = null
    /**
     * Filled by activityComponent.inject in registerWithComponent. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerData: CartSession
    private var imagePicker: ImagePicker? = null
    /**
     * Must be injected before onCreate builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created once in requestLocationUpdates with a 30 second timeout and 500 minimum accuracy.
     * The same instance is reused on later resumes.
     */
    private var locationClient: LocationService? = null

    private var permissionHelper: GpsSettingsChecker? = null
    /**
     * Bound to the main looper so the delayed location request runs on the UI thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Guards setupViews so repeated location results don't attach listeners twice. onDestroyView
     * clears it.
     */
    private var viewsSetUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the ViewModelProvider on the next line reads the lateinit
        // factory.
        registerWithComponent()
        viewModel = ViewModelProvider(this, viewModelFactory)[MnpViewModel::class.java]
        // Defaults to false when there are no arguments or the key is absent, which selects the
        // non-prepaid UPC date window and hides the IMSI field.
        viewModel.isPrepaid = arguments?.getBoolean("isPrepaid", false) ?: false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_mnp_fragment_v2, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the location observer while paused. onResume re-runs checkPermissions, which
        // attaches it again through requestLocationUpdates.
        locationClient?.getLocationResultLiveData()?.removeObserver(locationObserver)
    }

    override fun onImageCaptured(imagePath: String) {
        // Shows progress on the UPC view before uploading. When requestId is still null, no upload
        // is started.
        upcImageView?.showProgress(true)
        upcImagePath = imagePath
        requestId?.let {
            // Missing coordinates are sent as empty strings. The image type string is passed in
            // two argument positions.
            viewModel.uploadImage(it, imagePath, "UPC_CODE_IMAGE", viewModel.latitude ?: "", viewModel.longitude ?: "", "postpaid", "UPC_CODE_IMAGE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed.
        // The image picker is initialized here, before any capture can be requested.
        observeViewModel()
        startImagePicker()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from settings or a scanner can start another location
        // fetch. The viewsSetUp flag keeps the form from being wired twice.
        checkPermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view is wired again by the next location result.
        viewsSetUp = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5551: result of the location settings request
        if (requestCode == 5551) {
            // On success the fetch is delayed by 100 ms through scheduleLocationFetch. Any other
            // result shows the dialog offering settings or exit.
            if (resultCode == Activity.RESULT_OK) {
                activity?.let {
                    scheduleLocationFetch(it)
                }
            } else {
                showLocationDisabledDialog()
            }
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // 1001: image capture; any other code: QR scan (523 for SIM, 5299 for IMSI)
            if (requestCode == 1001) {
                // Only a RESULT_OK camera return is forwarded to the picker; a cancelled capture
                // reaches neither branch.
                imagePicker?.onCameraResult(null)
            } else if (data != null) {
                // A missing extra becomes an empty string, so the parser and field lookups below
                // still run on a non-null value.
                val rawQr = data.getStringExtra("qrdata") ?: ""
                // Both parsed fields are copied when valid, whichever scanner was opened. A SIM
                // scan can therefore also fill the IMSI field.
                val parsed = rawQr.getSukData()
                if (parsed.imsiNo.isValidIMSINo()) {
                    requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo).setText(parsed.imsiNo)
                }
                if (parsed.simNo.isValidSimNo()) {
                    requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).setText(parsed.simNo)
                }

                // As a fallback, when the parser produced no valid value for the field that was
                // requested, the raw text is searched for it. The field is set only if the result
                // is non-blank.
                when (requestCode) {
                    523 -> {
                        if (!parsed.simNo.isValidSimNo()) {
                            val primary = rawQr.getValidFieldFromQR("simNo")
                            if (primary.isNotBlank()) {
                                requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).setText(primary)
                            }
                        }
                    }
                    5299 -> {
                        if (!parsed.imsiNo.isValidIMSINo()) {
                            val backup = rawQr.getValidFieldFromQR("imsiNo")
                            if (backup.isNotBlank()) {
                                requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo).setText(backup)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onBackPressed() {
        // Stops the progress spinner on the UPC image view without clearing the image.
        upcImageView?.showProgress(false)
    }

   /**
    * Clears the UPC image after every message. Each parse or upload failure shown here therefore
    * drops the captured photo and asks for a new capture.
    */
   private fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        upcImageView?.clearImage()
    }

    /**
     * Copies all incoming arguments into the result and then writes the clob under "clobstring".
     * This replaces any clob that arrived in the arguments under the same key.
     */
    private fun returnResult(parcelable: Parcelable) {
        val resInt = Intent()
        arguments?.let {
            resInt.putExtras(it)
        }
        resInt.putExtra("clobstring", parcelable)
        setResult(false, resInt)
    }

    /**
     * Wires the eSIM selector. Its enabled flag comes from the prepaid setting, its isPrepaid
     * argument from the activity's canShowEsim, and its interaction id from the selected number.
     * The onAction callback switches the form between physical SIM and eSIM layouts.
     */
    private fun setupEsimView() {
        requireView().findViewById<ESIMView>(R.id.eSimView).setupView(
            hostActivity = activity,
            textInputLayout = requireView().findViewById(R.id.tilMnpEidNo),
            interactionId = (activity as NumberPickerActivityV2).getSelectedNumber(),
            enabled = viewModel.isPrepaid,
            isPrepaid = (activity as NumberPickerActivityV2).canShowEsim(),
            onAction = { action, value ->
                when (action) {
                    "success" -> requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).setText(value)

                    "regular_sim" -> {
                        // Switching to a physical SIM shows the SIM field, shows the IMSI field
                        // for prepaid only, and hides the EID help link.
                        val textInputLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo)
                        textInputLayout.visible()
                        if (viewModel.isPrepaid) {
                            val imsiLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo)
                            imsiLayout.show()
                        }
                        requireView().findViewById<AirtelTextView>(R.id.whereFindMnpEid).hide()
                    }

                    "e_sim" -> {
                        // For eSIM both the SIM and IMSI fields are hidden. buildMnpClob then
                        // reports the EID error instead of the SIM error when the SIM number is
                        // invalid.
                        val textInputLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo)
                        textInputLayout.hide()
                        val imsiLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo)
                        imsiLayout.hide()
                        requireView().findViewById<AirtelTextView>(R.id.whereFindMnpEid).visible()
                    }

                    "error" -> this@MnpFragment.showFragmentDialogSimple(
                        title = value
                    )
                }

            }
        )
        // The help link under the EID field opens the EID bottom sheet.
        requireView().findViewById<AirtelTextView>(R.id.whereFindMnpEid).setOnClickListener {
            openEidNumberBottomSheet()
        }
    }

    /**
     * Returns null after setting a field error and sending an ErrorEvent at the first failed
     * check. Checks run in order: number pair, existing product, UPC, date, operator and circle,
     * SIM, IMSI.
     */
    private fun buildMnpClob(): MNPClob? {
        val parcelable = arguments?.getParcelable<MNPClob>("clobstring")
        // When the arguments already hold a clob with a previous operator id, only number, SIM,
        // UPC date and UPC code are refreshed from the views, and the clob is returned without any
        // validation.
        if (parcelable != null && !parcelable.previousOperatorId.isNullOrBlank()) {
            if (parcelable.number != requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()) {
                parcelable.number = requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()
            }
            if (parcelable.simNo != requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).text.toString()) {
                parcelable.simNo = requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).text.toString()
            }
            if (parcelable.upcGeneratedDate != requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).text.toString()) {
                parcelable.upcGeneratedDate = requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).text.toString()
            }
            if (parcelable.upcCode != requireView().findViewById<AirtelTextEditText>(R.id.etUPC).text.toString()) {
                parcelable.upcCode = requireView().findViewById<AirtelTextEditText>(R.id.etUPC).text.toString()
            }
            return parcelable
        }
        // Otherwise a new clob is built field by field, and each field is checked before it is
        // stored.
        val mnpClob = MNPClob()
        val etMobileNumber = requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber)
        // The first number must pass isMobileNumber, and the confirmation field must match it
        // exactly, or the method stops with an error on the matching field.
        if (etMobileNumber.text != null && etMobileNumber.text.toString()
                .isMobileNumber()
        ) {
            if (requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2).text != null && requireView().findViewById<AirtelTextEditText>(
                    R.id.etMobileNumber2
                ).text.toString() == etMobileNumber.text.toString()
            ) {
                mnpClob.number = etMobileNumber.text.toString()
            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("Mobile numbers must match"))
                val tilMobileNumner2 =
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2)
                tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_red)
                tilMobileNumner2.error = "Mobile numbers do not match"
                return null
            }
        } else {
            viewModel.onViewEvent(P2pEvent.ErrorEvent("Enter mobile number"))
            val tilMobileNumber =
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber)
            tilMobileNumber.setEndIconDrawable(R.drawable.ic_status_circle_red)
            tilMobileNumber.error = "Enter mobile number"
            return null
        }
        val existingProdEditText =
            requireView().findViewById<AutoCompleteTextView>(R.id.etExisting)
        val existingProdStr = existingProdEditText.text.toString()
        // Only these three product strings are accepted. They are the values offered by the
        // product dropdown that onMnpDataChanged fills.
        if (existingProdStr == ServiceType.PREPAID.displayName || existingProdStr == ServiceType.POSTPAID.displayName || existingProdStr == "Corporate") {
            mnpClob.existingProduct = existingProdEditText.text.toString()
            // The UPC pattern depends on the product. For example, Prepaid accepts "AB123456",
            // while Corporate needs three letters and five digits.
            if (validateUpc(
                    mnpClob.existingProduct,
                    requireView().findViewById<AirtelTextEditText>(R.id.etUPC).text.toString()
                )
            ) {
                mnpClob.upcCode =
                    requireView().findViewById<AirtelTextEditText>(R.id.etUPC).text.toString()
            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("UPC Code Invalid/Blank"))
                // The error hint follows the product, so Corporate gets the letters-and-digits
                // rule and the other two products get the two-plus-six rule.
                if (existingProdEditText.text.toString() == "Prepaid" || existingProdEditText.text.toString() == "Postpaid") {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).error =
                        "First 2 - Letters and Numbers, Next 6 - Only Numbers between [1-9]"
                } else {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).error =
                        "First 3 - Only Letters, Next 5 - Only numbers[0-9]"
                }
                return null
            }
            val tilUPCTime = requireView().findViewById<AirtelTextView>(R.id.tilUPCTime)
            // The date text must be non-empty and pass isDate. It is normally filled by
            // onDateSelected or by the UPC parse result.
            if (!tilUPCTime.text.isNullOrEmpty() && tilUPCTime.text.toString().isDate()) {
                mnpClob.upcGeneratedDate = tilUPCTime.text.toString()
            } else {
                tilUPCTime.error = "Enter Valid date"
                viewModel.onViewEvent(P2pEvent.ErrorEvent("UPC Gen date invalid"))
                return null
            }
            val prevCircles =
                requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevCircle)
            val prevOperators =
                requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevOp)
            // Both dropdowns need text, but a clicked item isn't required, because the typed text
            // stands in below.
            if (prevCircles.text.isNotEmpty() && prevOperators.text.isNotEmpty()) {
                mnpClob.previousOperatorName =
                    requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevOp).text.toString()
                // When no operator was clicked or supplied by mnpData, the loaded operator list is
                // scanned for an entry equal to the typed text.
                if (selectedOperator == null) {
                    viewModel.operatorLovData.value?.forEach {
                        if (it.equals(prevOperators.text.toString())) {
                            selectedOperator = it
                        }
                    }
                }
                // With no operator object, the id is stored as an empty string.
                mnpClob.previousOperatorId = selectedOperator?.operatorId ?: ""
                // For prepaid the circle is the selected circle's name, or empty. Otherwise it is
                // the circle id, or the typed text, so a typed "North" with no selection becomes
                // both previousCircle and previousCircleCode.
                mnpClob.previousCircle = if (viewModel.isPrepaid) selectedCircle?.name ?: "" else selectedCircle?.id ?: prevCircles.text.toString()
                mnpClob.previousCircleCode = selectedCircle?.id ?: mnpClob.previousCircle
            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("Enter Prev operator and Circle"))
                return null
            }
            // SIM validity is checked even for eSIM, since the eSIM view writes its value into
            // this same field on success.
            if (requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).text.toString().isValidSimNo()) {
                mnpClob.simNo =
                    requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).text.toString()
                val eSimFlayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilMnpEidNo)
                // The EID is recorded only while its layout is visible.
                if (eSimFlayout.visibility == View.VISIBLE) {
                    val eSimEditText = requireView().findViewById<AirtelTextEditText>(R.id.edMnpEidNumber)
                    mnpClob.eid = eSimEditText.text.toString()
                }
                // IMSI is required only for prepaid with a non-blank SIM and a visible IMSI
                // layout. The SIM watcher disables that field for blank SIMs.
                if (viewModel.isPrepaid && !mnpClob.simNo.isBlankSim()) {
                    val imsiNoLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo)
                    if (imsiNoLayout.visibility == View.VISIBLE) {
                        val imsiEditText = requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo)
                        if (!imsiEditText.text.toString().isValidIMSINo()) {
                            imsiNoLayout.error = "Enter IMSI No. of 15 charcters"
                            viewModel.onViewEvent(P2pEvent.ErrorEvent("IMSI No cannot be less than 15 characters"))
                            return null
                        }
                        mnpClob.imsiNo = imsiEditText.text.toString()
                    }
                }
                return mnpClob
            } else {
                // The error goes to whichever input is on screen: the EID layout when visible,
                // otherwise the SIM layout.
                val eSimFlayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilMnpEidNo)
                if (eSimFlayout.visibility == View.VISIBLE) {
                    eSimFlayout.error = "Enter eid no of at least 32 characters"
                    viewModel.onViewEvent(P2pEvent.ErrorEvent("EID No cannot be less than 32 characters"))
                } else {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo).error =
                        "Enter eid/sim no of at least 19 characters"
                    viewModel.onViewEvent(P2pEvent.ErrorEvent("Sim No cannot be less than 19 characters"))
                }
                return null
            }
        } else {
            // Reached when the product text is not one of the three accepted values, for example
            // when it is empty.
            requireView().findViewById<TextInputLayout>(R.id.tilExistingProduct).error = "Choose existing product"
            viewModel.onViewEvent(P2pEvent.ErrorEvent("Existing product invalid"))
            return null
        }
    }

    /**
     * Any product other than the three listed yields false.
     */
    private fun validateUpc(selectedProduct: String?, enteredUpc: String): Boolean {
        return when (selectedProduct) {
            "Prepaid", "Postpaid" -> {
                //"First 2 - Letters and Numbers, Next 6 - Only Numbers between [1-9]"
                val regex = "^[A-Za-z0-9]{2}[1-9]{6}$".toRegex()
                // For example, "XY123456" matches. "XY123450" fails because the last six
                // characters must be digits 1 to 9, with zero excluded. Seven-character input also
                // fails.
                regex.matches(enteredUpc)
            }

            "Corporate" -> {
                //"First 3 - Only Letters, Next 5 - Only numbers[0-9]"
                val regex = "^([a-zA-Z]){3}([0-9]){5}?$".toRegex()
                // For example, "ABC01234" matches. "AB012345" fails because the first three
                // characters must be letters.
                regex.matches(enteredUpc)
            }

            else -> {
                false
            }
        }

    }

    /**
     * Runs once from setupViews after prefilling. Because of that, the setText calls made during
     * prefilling don't fire these watchers.
     */
    private fun setupTextWatchers() {
        requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).let { etSimNo ->
            etSimNo.addTextChangedCallback { simNo ->
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo).isErrorEnabled = false
                // For prepaid, a blank SIM clears and disables the IMSI input and returns early.
                // The early return skips the re-enable step below.
                if (simNo.isBlankSim()) {
                    if (viewModel.isPrepaid) {
                        requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo).resetEditText()
                        requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).apply {
                            disableView()
                        }
                        return@addTextChangedCallback
                    }
                }
                // Any other SIM text, and every SIM text for non-prepaid, re-enables the IMSI
                // input and its layout.
                requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo).also {
                    it.enable()
                }
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).apply {
                    enable()
                }
            }
        }
        // Each edit clears the error on the first number. At exactly 10 characters a valid number
        // sends GetMNPDetails, whose reply arrives through mnpData.
        requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).isErrorEnabled =
                        false
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Lengths other than 10 do nothing, so an 11-character paste neither
                        // requests details nor flags an error.
                        if (it.length == 10) {
                            if (it.isMobileNumber()) {
                                viewModel.onViewEvent(P2pEvent.GetMNPDetails(it.toString()))
                            } else {
                                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).error =
                                    "Mobile Number Not Valid"
                            }
                        }
                    }
                }
            })


        // Compares the confirmation with the first number once it reaches 10 characters. It shows
        // a red icon and an error on mismatch, and a green icon with the error cleared on a match.
        requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.length == 10) {
                            val tilMobileNumner2 =
                                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2)
                            tilMobileNumner2.setErrorIconTintList(null)
                            if (s.toString() != requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()) {
                                viewModel.onViewEvent(P2pEvent.ErrorEvent("Mobile Number should be same"))
                                tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_red)
                                tilMobileNumner2.error = "Mobile numbers do not match"
                            } else {
                                tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_green)
                                tilMobileNumner2.error = ""
                                tilMobileNumner2.isErrorEnabled = false
                            }
                        } else {
                            val tilMobileNumner2 =
                                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2)
                            // Below or above 10 characters the status icon is removed.
                            tilMobileNumner2.setEndIconDrawable(0)
                        }
                    } else {
                        viewModel.onViewEvent(P2pEvent.ErrorEvent("Enter mobile number"))
                    }
                }
            })

        // A second watcher on the confirmation field clears its error on every change.
        // onTextChanged runs before afterTextChanged, so a mismatch error set above still shows
        // after the edit.
        requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2).isErrorEnabled =
                        false
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        requireView().findViewById<AirtelTextEditText>(R.id.etUPC)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each UPC edit clears the error and restores the helper hint.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).isErrorEnabled =
                        false
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).helperText =
                        "Enter 8 Charater UPC Code"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
    }


    /**
     * Called once per view from onLocationResult. The form stays unwired until a location fix
     * arrives.
     */
    private fun setupViews() {
        upcCodePhotoContainer = view?.findViewById(R.id.upc_code_photo_container)
        upcImageView = view?.findViewById(R.id.upc_code_image)
        // The photo capture area is shown only when the session enables the UPC OCR flow.
        if (pickerData.isUpcOCRFlowEnabled()) {
            upcCodePhotoContainer?.visibility = View.VISIBLE
        } else {
            upcCodePhotoContainer?.visibility = View.GONE
        }
        if (viewModel.isPrepaid) {
            val imsiNoLayout = requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo)
            imsiNoLayout.show()
        }
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setEndIconTintList(null)
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2).setEndIconTintList(null)
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo).setEndIconTintList(null)
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).setEndIconTintList(null)
        // The end icons on the SIM and IMSI fields open the QR scanner. They use separate request
        // codes, which onActivityResult uses to pick its fallback field.
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo).setEndIconOnClickListener {
            openQrScannerForSim(it)
        }
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).setEndIconOnClickListener {
            openQrScannerForImsi(it)
        }
        // Both input filters are applied to the SIM field as an array.
        requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).filters = arrayOf(
            simNumberFilter,
            twentyCharFilter
        )
        requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).setOnClickListener {
            showDatePicker(it)
        }
        requireView().findViewById<AirtelButton>(R.id.btnDoneMnp).setOnClickListener {
            onDoneClicked(it)
        }
        // When the arguments carry an earlier clob, every field is refilled from it so that the
        // user can edit a previous submission.
        val mnpClob = arguments?.getParcelable<MNPClob>("clobstring")
        val eid = arguments?.getString("EID")
        if (mnpClob != null) {
            requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).setText(mnpClob.number)
            requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2).setText(mnpClob.number)
            requireView().findViewById<AirtelTextEditText>(R.id.etSimNo).setText(mnpClob.simNo)
            requireView().findViewById<AirtelTextEditText>(R.id.etImsiNo).setText(mnpClob.imsiNo)
            requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevCircle)
                .setText(mnpClob.previousCircle)
            requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevOp)
                .setText(mnpClob.previousOperatorName)
            requireView().findViewById<AutoCompleteTextView>(R.id.etExisting)
                .setText(mnpClob.existingProduct)
            requireView().findViewById<AirtelTextEditText>(R.id.etUPC).setText(mnpClob.upcCode)
            requireView().findViewById<AirtelTextView>(R.id.tilUPCTime)
                .setText(mnpClob.upcGeneratedDate)
            // A stored EID switches the selector to eSIM, fills the EID field and hides the SIM
            // field.
            eid?.let {
                requireView().findViewById<ESIMView>(R.id.eSimView).selectSimType(ESIMView.Companion.SIM_TYPE.ESIM)
                requireView().findViewById<AirtelTextEditText>(R.id.edMnpEidNumber).setText(eid)
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilSimNo).hide()
            }
        }
        // Watchers are attached after prefilling. Otherwise the setText calls above would fire
        // GetMNPDetails and the mismatch checks.
        setupTextWatchers()
        setupEsimView()
       upcImageView?.setOnClickListener { onUpcImageClicked(it) }
        // Casts the host to NumberPickerActivityV2, and the cast throws if the fragment is hosted
        // elsewhere. The selected number becomes the upload requestId.
        val numberPickerActivity = activity as NumberPickerActivityV2
        requestId = numberPickerActivity.getSelectedNumber()

    }


    private fun openEidNumberBottomSheet() {
        EidNumberBottomSheetDialog().show(
            (context as FragmentActivity).supportFragmentManager,
            "EidNumberBottomSheet"
        )

    }

    private fun openQrScannerForSim(view: View) {
        startActivityForResult(
            Intent(requireContext(), QRScannerActivity::class.java),
            523
        )
    }

    private fun openQrScannerForImsi(view: View) {
        startActivityForResult(
            Intent(requireContext(), QRScannerActivity::class.java),
            5299
        )

    }

    /**
     * The picker is reused. Any entry on the child back stack is popped before it is shown again
     * under the "DatePicker" tag.
     */
    private fun showDatePicker(view: View) {
        if (datePicker == null) {
            datePicker = buildDatePickerBuilder().build().apply {
                addOnPositiveButtonClickListener {
                    onDateSelected(it)
                }
            }
        }
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStackImmediate()
        datePicker!!.show(childFragmentManager, "DatePicker")
    }

    /**
     * Formats the selection with a two-digit day, month and year separated by slashes, in the
     * device locale, and writes it to the UPC date view.
     */
    private fun onDateSelected(dateMillis: Long) {
        val locale = Locale.getDefault()
        val dateFormat = SimpleDateFormat("dd/MM/yy", locale)
        val dateString = dateFormat.format(Date(dateMillis))
        requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).text = dateString
    }
    private fun onDoneClicked(view: View) {
        // A null clob means validation failed and an error is already showing, so nothing is
        // returned.
        buildMnpClob()?.let {
            returnResult(it)
        }
    }

    /**
     * Shows a progress message, builds the client if needed and observes results. The observer
     * uses the fragment's lifecycle rather than the view's.
     */
    private fun requestLocationUpdates(activity: Activity) {
        activity.showProgress(message = "Fetching current location.")
        if (locationClient == null) {
            locationClient = LocationService.LocationServiceBuilder(activity)
                .setLoggingEnabled(true)
                .setTimeoutMillis(30000L)
                .setMinAccuracy(500)
                .build()
        }
        locationClient?.getLocationResultLiveData()?.observe(this, locationObserver)
        locationClient?.fetchCurrentLocation()
    }

    /**
     * Lazily creates the picker with this fragment as both its host and its callback.
     */
    private fun getImagePicker(): ImagePicker? {
        if (imagePicker == null)
            imagePicker = ImagePicker(fragment = this, callback = this)
        return imagePicker
    }

    /**
     * Requests the permissions listed by AadhaarDataMapper. Only the granted path is handled here,
     * and it continues to the GPS check.
     */
    private fun checkPermissions() {
        activity?.let { fragActivity ->
            val requiredPermissions = AadhaarDataMapper.getRequiredPermissions()
            PermissionsHandler.requestPermissions(fragActivity, requiredPermissions.toTypedArray(), object : PermissionCallback2 {
                override fun onGranted() {
                    if (permissionHelper == null) {
                        permissionHelper = GpsSettingsChecker(fragActivity)
                    }
                    // With GPS on, the fetch is scheduled directly. Otherwise
                    // checkLocationSettings reports whether location became enabled or whether the
                    // settings dialog should be shown.
                    if (permissionHelper!!.isGpsEnabled()) {
                        scheduleLocationFetch(fragActivity)
                    } else {
                        permissionHelper?.checkLocationSettings { isEnabled, showSettingsPrompt ->
                            if (isEnabled) {
                                scheduleLocationFetch(fragActivity)
                            } else if (showSettingsPrompt) {
                                showLocationDisabledDialog()
                            }
                        }
                    }
                }

            })
        }
    }

    /**
     * Adds an empty Attribute for each of the three keys the form uses, so later lookups find an
     * entry even when the response omitted one.
     */
    private fun ensureAttributes(attributes: HashMap<String, UpcImageParseResponse.Result.Attribute>) {
        val keys = arrayOf("mobileno", "upccode", "generationdate")
        for (key in keys) {
            if (!attributes.containsKey(key)) {
                attributes[key] = UpcImageParseResponse.Result.Attribute()
            }
        }
    }

    /**
     * Fills the number pair, UPC and date from parsed values. Each field's enabled state follows
     * the attribute's isEditable flag, and when no value exists the field is left editable.
     */
    private fun fillUpcAttributes(attributes: HashMap<String, UpcImageParseResponse.Result.Attribute>) {
        val upcCode = attributes["upccode"]
        val generationDate = attributes["generationdate"]?.also {
            // The date value is reformatted in place inside the map before it is shown.
            it.attributeValue = AadhaarDataMapper.formatDate(it.attributeValue)
        }

        val mobileNo = attributes["mobileno"]
        val mobileNoValue = mobileNo?.attributeValue
        // The parsed number is used only when it is exactly 10 characters. Otherwise both number
        // fields are re-enabled and left as they are.
        if (mobileNoValue != null && mobileNoValue.length == 10) {
            requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber)
                .setText(mobileNoValue)
            requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2)
                .setText(mobileNoValue)
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).isEnabled =
                mobileNo.isEditable
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2).isEnabled =
                mobileNo.isEditable
        } else {
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).isEnabled = true
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumner2).isEnabled = true
        }

        // A non-null UPC value replaces the field text, including the prefix set by
        // onMnpDataChanged.
        if (upcCode?.attributeValue != null) {
            requireView().findViewById<AirtelTextEditText>(R.id.etUPC)
                .setText(upcCode.attributeValue)
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).isEnabled =
                upcCode.isEditable
        } else {
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilUPC).isEnabled =
                true
        }

        // The reformatted date is shown as text. A null value leaves the date view enabled for
        // manual picking.
        if (generationDate?.attributeValue != null) {
            requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).apply {
                text = generationDate.attributeValue
                isEnabled = generationDate.isEditable
            }
        } else {
            requireView().findViewById<AirtelTextView>(R.id.tilUPCTime).isEnabled =
                true
        }
    }

    /**
     * Limits selection to a window ending today in the IST zone: 14 days back for prepaid, 6
     * otherwise. Today is preselected.
     */
    private fun buildDatePickerBuilder(): MaterialDatePicker.Builder<Long> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"))
        val today = calendar.timeInMillis
        calendar.timeInMillis = today
        val interval = if (viewModel.isPrepaid) -14 else -6
        // For example, on day 3 of a year, rolling back 6 days wraps to a late-December day of
        // that same year. That value is after today, so the year is rolled back as well.
        calendar.roll(Calendar.DAY_OF_YEAR, interval)
        var pastDate = calendar.timeInMillis
        // rolling the day does not change the year, so step back a year when it wrapped forward
        if (pastDate > today) {
            calendar.roll(Calendar.YEAR, -1)
            pastDate = calendar.timeInMillis
        }

        // The start, end and DateValidatorPointWeek all use the same pastDate and today bounds.
        val calendarConstraints = CalendarConstraints.Builder()
            .setStart(pastDate)
            .setEnd(today)
            .setOpenAt(today)
            .setValidator(
                DateValidatorPointWeek(pastDate).also {
                    it.to(today)
                }
            ).build()
        return MaterialDatePicker.Builder.datePicker()
            .setTitleText("Enter UPC Generation Date")
            .setSelection(today)
            .setCalendarConstraints(calendarConstraints)
    }

    /**
     * Progress and updates are stopped first for every result, including null. A result with a
     * location wires the form once and stores the coordinates as strings.
     */
    private fun onLocationResult(result: LocationService.LocationResult?) {
        var found = false
        dismissProgress()
        stopLocationUpdates()
        result?.let {
            val location = it.location
            if (location != null) {
                if (!viewsSetUp) {
                    setupViews()
                    viewsSetUp = true
                }
                viewModel.latitude = location.latitude.toString()
                viewModel.longitude = location.longitude.toString()
                // The success flag is set only when the client's live data is available. Its
                // observers for this fragment are then removed.
                locationClient?.getLocationResultLiveData()?.let { liveData ->
                    liveData.removeObservers(this@MnpFragment)
                    found = true
                }
            }
        }

        // With no location, the result's message, or a default text, is shown, and the activity is
        // then closed.
        if (!found) {
            val status = result?.message
            showErrorAndExit(status
                ?: "Location not found. Please insure location services is on and permission has been provided and try again.")
        }
    }

    /**
     * Held as a field so the same instance can be removed in onPause and stopLocationUpdates.
     */
    private val locationObserver = androidx.lifecycle.Observer<LocationService.LocationResult?> { result ->
        onLocationResult(result)
    }

    private fun stopLocationUpdates() {
        locationClient?.getLocationResultLiveData()?.removeObserver(locationObserver)
    }

    /**
     * Confirming the dialog sets RESULT_CANCELED on the host and finishes it.
     */
    private fun showErrorAndExit(message: String) {
        showFragmentDialogSimple(message = message, onClick = {
            activity?.let {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
        })
    }

    /**
     * Delays the request by 100 ms on the main handler. The activity is captured at scheduling
     * time.
     */
    private fun scheduleLocationFetch(activity: Activity) {
        mainHandler.postDelayed({
            requestLocationUpdates(activity)
        }, 100L)
    }
    /**
     * The callback's boolean selects the button. The activity is finished in both cases, and the
     * location settings screen is started when it is true.
     */
    private fun showLocationDisabledDialog() {
        showFragmentDialogSimple(message = "Location service is not enabled. Please enable it from settings.",
            positiveText = "Settings",
            negativeText = "Exit",
            onClick = {
            activity?.finish()
                if (it) startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        )
    }

    /**
     * The dropdown shows each operator's toString text. A click stores the chosen object for
     * buildMnpClob.
     */
    private fun setOperatorAdapter(operatorData: List<PostpaidConfigData.OperatorData>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_simple_dropdown_item,
            R.id.tvText,
            operatorData
        )
        requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevOp).run {
            setAdapter(adapter)
            setOnItemClickListener { parent, view, position, id ->
                onOperatorSelected(parent, view, position, id)
            }
        }
    }

    /**
     * Same pattern for circles, with the clicked circle stored in selectedCircle.
     */
    private fun setCircleAdapter(circleData: List<PostpaidConfigData.CircleData>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_simple_dropdown_item,
            R.id.tvText,
            circleData
        )
        requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevCircle).run {
            setAdapter(adapter)
            setOnItemClickListener { parent, view, index, id ->
                onCircleSelected(parent, view, index, id)
            }
        }
    }

    private fun startImagePicker() {
        getImagePicker()?.initialize()
    }

    /**
     * A null result clears the image and the flag. Otherwise a 100 by 100 thumbnail of the
     * captured file is shown, and the image is parsed under the same requestId.
     */
    private fun onImageUploaded(imageUploadResult: ImageUploadResult?) {
        if (imageUploadResult == null) {
            imageUploaded = false
            upcImageView?.clearImage()
        } else {
            imageUploaded = true
            upcImageView?.let {
                val imageFile = File(upcImagePath)
                val photoUri = Uri.fromFile(imageFile)
                it.setImage(photoUri, 100, 100)
            }
            viewModel.parseUpcImage(requestId!!)
        }
    }


    private fun onOperatorSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedOperator = parent?.getItemAtPosition(position) as PostpaidConfigData.OperatorData?
    }

    private fun onCircleSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedCircle = parent?.getItemAtPosition(position) as PostpaidConfigData.CircleData?
    }


    /**
     * Applies the port-details reply. The operator and circle are stored, shown in their dropdowns
     * and locked. The confirmation field is unlocked, the first number gets a green icon, and the
     * product list is loaded.
     */
    private fun onMnpDataChanged(data: MNPDataView) {
        data.operatorData?.let {
            selectedOperator = it
            requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevOp).run {
                setTextAndShowDropdown(it.operatorName, data.operatorPosition)
            }
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilPrevOperator).disableView()
        }
        data.circleData?.let {
            selectedCircle = it
            requireView().findViewById<AirtelAutoCompleteTextView>(R.id.etPrevCircle).run {
                setTextAndShowDropdown(it.toString(), data.circlePosition)
            }
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilPrevCircle).disableView()
        }
        val editText = requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber2)
        editText.enable()
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber)
            .setEndIconDrawable(R.drawable.ic_status_circle_green)
        val sADAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_simple_dropdown_item,
            R.id.tvText,
            data.productType
        )

        // Choosing "Corporate" prefills the UPC with "C" before the prefix, and any other product
        // prefills the bare prefix.
        requireView().findViewById<AutoCompleteTextView>(R.id.etExisting).run {
            setAdapter(sADAdapter)
            setOnItemClickListener { view, view2, pos, id ->
                if (view != null) {
                    if (view.getItemAtPosition(pos) != null) {
                        if (view.getItemAtPosition(pos) as String == "Corporate") {
                            requireView().findViewById<AirtelTextEditText>(R.id.etUPC).setText("C" + data.upcCodePrefix)
                        } else {
                            requireView().findViewById<AirtelTextEditText>(R.id.etUPC).setText(data.upcCodePrefix)
                        }
                    }
                }
            }
        }
        // The bare prefix is written as soon as data arrives, before any product is chosen.
        data.upcCodePrefix.let {
            requireView().findViewById<AirtelTextEditText>(R.id.etUPC).setText(it)
        }

    }

    /**
     * Starts a capture into the UPC view under a fixed file name. The result returns through
     * onImageCaptured.
     */
    private fun onUpcImageClicked(view: View) {
        imagePicker?.capturePhoto(
            upcImageView,
            "UPC_CODE_IMAGE.jpg",
            "UPC_CODE_IMAGE",
            "UPC_CODE_IMAGE",
            TypeCard.OTHER
        )

    }

    /**
     * A missing response or missing result asks for a retry. A success status with attributes
     * fills the form. A failure status or any exception shows the generic error, and every toast
     * also clears the image.
     */
    private fun onUpcResponse(upcResponse: UpcImageParseResponse?) {
        if (upcResponse != null) {
            if (upcResponse.result == null) {
                showToast(getString(R.string.upc_retry_message))
                return
            }
            try {
                val status = upcResponse.status
                val type = status?.message
                if ("UPC_CODE_SUCCESS".equals(type, ignoreCase = true)) {
                    val attributes = upcResponse.result.attributes
                    if (attributes == null) {
                        showToast(getString(R.string.upc_something_went_wrong))
                        return
                    }
                    ensureAttributes(attributes)
                    // fields are filled in only when the OCR result needs no verification
                    var fillAttributes = false
                    try {
                        // When the flag is absent, concatenation yields "null", which parses as
                        // false, so the fields are filled. A value of "true" blocks the fill.
                        fillAttributes = !("" + upcResponse.result.extraAttributes?.get("NeedsVerificationOCR"))
                            .toBoolean()
                    } catch (e: Exception) {
                    }
                    if (fillAttributes) fillUpcAttributes(attributes)
                } else if ("UPC_CODE_FAILURE".equals(type, ignoreCase = true)) {
                    showToast(getString(R.string.upc_something_went_wrong))
                }
            } catch (exception: java.lang.Exception) {
                showToast(getString(R.string.upc_something_went_wrong))
            }
        } else {
            showToast(getString(R.string.upc_retry_message))
        }
    }

    /**
     * All observers share the view's lifecycle, so they are re-registered for each new view in
     * onViewCreated.
     */
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.globalStateData.observe(viewLifecycleOwner) { globalState ->
            when (globalState.state) {
                State.LOADING -> showProgress()
                State.ERROR_RETRY -> TODO()
                State.ERROR, State.LOGOUT, State.SESSION_EXPIRED -> {
                    dismissProgress()
                    // Error, logout and session-expired states close progress and any showing OTP
                    // sheet, then show the state's title and message.
                    otpSheet?.takeIf { it.isShowing }?.dismiss()
                    showFragmentDialogSimple(
                        title = globalState.title,
                        message = globalState.message,
                        positiveText = "OK",
                        negativeText = "",
                        onClick = {}
                    )
                }
                State.SUCCESS -> dismissProgress()
                else -> {}
            }
        }
        viewModel.mnpData.observe(
            getViewLifecycleOwner()
        ) { onMnpDataChanged(it) }

        viewModel.circleLovData.observe(
            viewLifecycleOwner
        ) {
            setCircleAdapter(it)
        }

        viewModel.operatorLovData.observe(viewLifecycleOwner) {
            setOperatorAdapter(it)
        }

        viewModel.imageUploadData.observe(viewLifecycleOwner) {
            onImageUploaded(it)
        }

        viewModel.upcImageParseData.observe(
            viewLifecycleOwner
        ) {
            onUpcResponse(it)
        }
    }

    /**
     * Fills the lateinit fields. It must run before anything reads viewModelFactory or pickerData.
     */
    private fun registerWithComponent() {
        activityComponent.inject(this)

    }
}
