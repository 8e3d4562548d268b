/*
 * Collects the MNP form, checks it field by field and passes the finished MNPClob to the setResult
 * callback given to the constructor. onCreate injects dependencies and reads the prepaid flag,
 * then onViewCreated subscribes to the view model's live data and wires the views, prefilling them
 * from a "clobstring" argument when one exists. Ten valid digits in the first number field send a
 * GetMNPDetails event, and the mnpData, operator and circle lists the view model publishes fill
 * and lock the dropdowns. QR scans and the eSIM view fill the SIM and IMSI fields, and the done
 * button returns a result only when buildClob passes.
 */
package unnamed

import cyvobex.QRScannerActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.numberpicker.data.PostpaidConfigData
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.models.MNPClob
import com.cyvobex.numberpicker.presentation.models.MNPDataView
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity
import com.cyvobex.utility.DateValidatorPointWeek
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.isBlankSim
import com.cyvobex.utility.isDate
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidIMSINo
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.simNumberFilter
import com.cyvobex.utility.twentyCharFilter
import com.cyvobex.utility.visible
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.android.synthetic.main.layout_mnp_fragment.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Request code for the SIM scanner; onActivityResult uses it to decide which field gets the
 * fallback QR lookup.
 */
private const val QR_RESULT_TAG = 523
/**
 * Request code for the IMSI scanner; it differs from QR_RESULT_TAG so the two scan results can be
 * told apart.
 */
private const val IMSI_RESULT_TAG = 5299

/**
 * [MnpFragment2] - collects the MNP form (mobile number, SIM/eSIM, UPC, previous operator and circle)
 * and hands it back as an [MNPClob].
 */
class MnpFragment2(
    private val activityComponent: ActivityComponent2,
    private val setResult: (isCancel: Boolean, data: Intent?) -> Unit
) : Fragment() {

    /**
     * Filled by bindActivityComponent in onCreate; it must be set before the view model is fetched
     * there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the prepaid flag and the live data this fragment observes, and receives every P2pEvent
     * the form raises.
     */
    private lateinit var viewModel: MnpViewModel

    // Date picker — created lazily once
    private var datePicker: MaterialDatePicker<Long>? = null

    private var otpSheet: OtpBottomSheet? = null

    /**
     * Set when the user picks an operator from the dropdown or when mnpData supplies one;
     * buildClob reads its operatorId and uses an empty id when it stays null.
     */
    private var selectedOperator: PostpaidConfigData.OperatorData? = null
    /**
     * Set from the circle dropdown or from mnpData; buildClob takes its id or name for the
     * previous circle and falls back to the typed text or empty text otherwise.
     */
    private var selectedCircle: PostpaidConfigData.CircleData? = null

    //*********************************************************************************************
    // Lifecycle
    //*********************************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, which reads viewModelFactory; without it the
        // lateinit field would throw on access.
        bindActivityComponent()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MnpViewModel::class.java)
        // Defaults to postpaid when the fragment has no arguments or no "isPrepaid" key.
        viewModel.isPrepaid = arguments?.getBoolean("isPrepaid", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are registered again with the next view.
        observeViewModel()
        setupInitialView()
    }

    //*********************************************************************************************
    // Setup
    //*********************************************************************************************

    private fun setupInitialView() {
        // for prepaid only
        if (viewModel.isPrepaid) {
            // Only the prepaid flow shows the IMSI field up front; the eSIM callback can still
            // show or hide it later.
            tilImsiNo.show()
        }

        // Passing null clears the tint so the coloured status drawables set later keep their own
        // colours.
        tilMobileNumber.setEndIconTintList(null)
        tilMobileNumner2.setEndIconTintList(null)
        tilSimNo.setEndIconTintList(null)
        tilImsiNo.setEndIconTintList(null)
        tilSimNo.setEndIconOnClickListener { openSimQrScanner(it) }
        tilImsiNo.setEndIconOnClickListener { openImsiQrScanner(it) }

        // Both input filters apply to every edit of the SIM field, so its text is filtered and
        // length-capped together.
        etSimNo.filters =
            arrayOf(simNumberFilter, twentyCharFilter)

        // Tapping the date layout opens the picker; the picked date is written back into this same
        // view's text.
        tilUPCTime.setOnClickListener { showDatePicker(it) }
        btnDoneMnp.setOnClickListener { onSubmitClicked(it) }
        // Prefill from an earlier result: the same number goes into both number fields so the
        // match check passes without retyping.
        arguments?.getParcelable<MNPClob>("clobstring")?.let {
            etMobileNumber.setText(it.number)
            etMobileNumber2.setText(it.number)

            etSimNo.setText(it.simNo)
            etImsiNo.setText(it.imsiNo)

            etPrevCircle.setText(it.previousCircle)
            etPrevOp.setText(it.previousOperatorName)
            etExisting.setText(it.existingProduct)
            etUPC.setText(it.upcCode)
            tilUPCTime.setText(it.upcGeneratedDate)

            val eidStr = arguments?.getString("EID")
            // An EID argument switches the eSIM view to eSIM and hides the physical SIM field;
            // this only happens when a clobstring argument is also present.
            eidStr?.let {
                eSimView.selectSimType(ESIMView.Companion.SIM_TYPE.ESIM)
                edMnpEidNumber.setText(eidStr)
                tilSimNo.hide()
            }
        }

        // Watchers are attached after the prefill above, so setting those texts does not fire
        // them, e.g. a prefilled number sends no GetMNPDetails event.
        setupTextWatchers()

        setupEsimView()
    }

    private fun setupTextWatchers() {
        // SIM changed → enable/disable IMSI
        etSimNo.addTextChangedCallback { sim ->
            tilSimNo.isErrorEnabled = false
            // For prepaid, a blank SIM clears and disables the IMSI field; any other SIM text, or
            // the postpaid flow, enables it again.
            if (sim.isBlankSim() && viewModel.isPrepaid) {
                etImsiNo.resetEditText()
                tilImsiNo.disableView()
            } else {
                etImsiNo.enable()
                tilImsiNo.enable()
            }
        }

        // Mobile number 1 - request MNP details once 10 valid digits are entered
        etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tilMobileNumber.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                // The request fires only at exactly ten characters, so an eleventh character or a
                // deletion does not repeat it, while retyping back to ten does.
                if (s?.length == 10) {
                    // A ten-character value that fails isMobileNumber gets an inline error instead
                    // of a request.
                    if (s.isMobileNumber()) {
                        viewModel.onViewEvent(
                            P2pEvent.GetMNPDetails(
                                s.toString()
                            )
                        )
                    } else {
                        tilMobileNumber.error = "Mobile Number Not Valid"
                    }
                }
            }
        })

        // Mobile number 2 - validate confirm field after 10 digits entered
        etMobileNumber2.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.length == 10) {
                            tilMobileNumner2.setErrorIconTintList(null)

                            // Compared only once ten characters are typed; shorter text just
                            // removes the end icon. A mismatch shows a red icon and an error, a
                            // match a green icon with the error cleared.
                            if (s.toString() != etMobileNumber.text.toString()) {
                                viewModel.onViewEvent(
                                    P2pEvent.ErrorEvent("Mobile Number should be same")
                                )
                                tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_red)
                                tilMobileNumner2.error = "Mobile numbers do not match"
                            } else {
                                tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_green)
                                tilMobileNumner2.error = ""
                                tilMobileNumner2.isErrorEnabled = false

                            }
                        } else tilMobileNumner2.setEndIconDrawable(0)
                    } else {
                        // A null Editable raises the "Enter mobile number" event instead of any
                        // icon change.
                        viewModel.onViewEvent(
                            P2pEvent.ErrorEvent("Enter mobile number")
                        )
                    }
                }
            })
        }

        // This second watcher clears the error on each edit; because every watcher's onTextChanged
        // runs before any afterTextChanged, an error set by the watcher above stays visible until
        // the next edit.
        etMobileNumber2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tilMobileNumner2.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        etUPC.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Each edit drops the error and shows the expected code length as helper text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilUPC.isErrorEnabled = false
                    tilUPC.helperText = "Enter 8 Charater UPC Code"
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * Both scanners launch the same activity; only the request code tells onActivityResult which
     * field the scan was meant for.
     */
    private fun openSimQrScanner(it: View) {
        startActivityForResult(
            Intent(context!!, QRScannerActivity::class.java),
            QR_RESULT_TAG
        )
    }

    private fun openImsiQrScanner(it: View) {
        startActivityForResult(
            Intent(context!!, QRScannerActivity::class.java),
            IMSI_RESULT_TAG
        )
    }

    private fun showDatePicker(it: View) {
        // The picker is built once and kept, so its range and default selection come from the
        // moment of first opening; a screen left open past midnight keeps the earlier range.
        if (datePicker == null) {
            datePicker = datePickerBuilder.build()
            datePicker!!.addOnPositiveButtonClickListener { dateMillis ->
                onDatePicked(dateMillis)
            }
        }
        // Any child back-stack entry is popped synchronously before the cached picker is shown
        // again under the "DatePicker" tag.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
        }
        datePicker?.show(childFragmentManager, "DatePicker")
    }

    // Picker limited to the last days up to today (IST); prepaid allows a longer range
    private val datePickerBuilder: MaterialDatePicker.Builder<Long>
        get() {
            // Today is read in the IST zone; both range ends below are taken from this one
            // calendar.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"))
            val today = calendar.timeInMillis
            calendar.timeInMillis = today
            // Postpaid allows today and the six days before it, prepaid today and the fourteen
            // days before it.
            calendar.roll(Calendar.DAY_OF_YEAR, if (viewModel.isPrepaid) -14 else -6)
            var pastDate = calendar.timeInMillis
            // roll does not carry into the year, so step the year back when the day wrapped
            if (pastDate > today) {
                calendar.roll(Calendar.YEAR, -1)
                pastDate = calendar.timeInMillis
            }
            // Start, end and opening month all come from these two instants, and the validator
            // from DateValidatorPointWeek is created with pastDate.
            val calendarConstraints = CalendarConstraints.Builder().setStart(pastDate).setEnd(today).setOpenAt(today)
                .setValidator(DateValidatorPointWeek(pastDate).also { it.to(today) }).build()
            // The selection defaults to today, so confirming without picking stores today's date.
            return MaterialDatePicker.Builder.datePicker().setTitleText("Enter UPC Generation Date").setSelection(today)
                .setCalendarConstraints(calendarConstraints)
        }

    private fun onDatePicked(dateMillis: Long) {
        // The stored text is two-digit day, month and year, e.g. day 5 of month 3 becomes "05/03/"
        // followed by the last two year digits; buildClob later checks it with isDate.
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        tilUPCTime.text = sdf.format(Date(dateMillis))
    }

    private fun onSubmitClicked(it: View) {
        // A null result means buildClob has already shown an error, so nothing is returned and the
        // form stays open.
        val clob: MNPClob? = buildClob()
        if (clob != null) {
            returnResult(clob)
        }
    }

    //*********************************************************************************************
    // ViewModel observation
    //*********************************************************************************************

    private fun observeViewModel() {
        viewModel.globalStateData.observe(viewLifecycleOwner) { state ->
            handleGlobalState(state)
        }

        // Each new MNPDataView runs applyViewData again, which also resets the UPC text.
        viewModel.mnpData.observe(viewLifecycleOwner) { mnpData ->
            applyViewData(mnpData)
        }

        viewModel.circleLovData.observe(viewLifecycleOwner) { circles ->
            populateCircles(circles)
        }

        viewModel.operatorLovData.observe(viewLifecycleOwner) { operators ->
            populateOperators(operators)
        }
    }

    //*********************************************************************************************
    // State handlers
    //*********************************************************************************************

    private fun handleGlobalState(state: GlobalState) {
        // LOADING shows progress, SUCCESS hides it, and ERROR, LOGOUT and SESSION_EXPIRED hide it
        // and show a one-button dialog with the state's title and message; other states are
        // ignored.
        when (state.state) {
            State.LOADING -> showProgress()
            State.SUCCESS -> dismissProgress()
            State.ERROR,
            State.LOGOUT,
            State.SESSION_EXPIRED -> {
                dismissProgress()
                // Dismiss OTP sheet on terminal states
                if (otpSheet?.isShowing == true) otpSheet?.dismiss()
                showFragmentDialogSimple(
                    title = state.title,
                    message = state.message,
                    positiveText = "OK",
                    negativeText = "",
                    onClick = {}
                )
            }
            else -> {}
        }
    }

    //*********************************************************************************************
    // MNP data -> adapters
    //*********************************************************************************************

    private fun populateOperators(operators: List<PostpaidConfigData.OperatorData>) {
        // A new adapter replaces the old one on each emission; ArrayAdapter shows every item
        // through its toString in the tvText view of the dropdown layout.
        val adapter = ArrayAdapter(context!!, R.layout.layout_simple_dropdown_item, R.id.tvText, operators)
        etPrevOp.setAdapter(adapter)
        // selectedOperator changes only on a tap in the list; typing without picking leaves it
        // unchanged, and buildClob then tries to match the typed text.
        etPrevOp.setOnItemClickListener { parent, _, position, _ ->
            selectedOperator = parent?.getItemAtPosition(position) as PostpaidConfigData.OperatorData?
        }
    }

    private fun populateCircles(circles: List<PostpaidConfigData.CircleData>) {
        val adapter = ArrayAdapter(context!!, R.layout.layout_simple_dropdown_item, R.id.tvText, circles)
        etPrevCircle.setAdapter(adapter)
        // Same pattern as operators: the stored circle changes only when an entry is tapped.
        etPrevCircle.setOnItemClickListener { parent, _, position, _ ->
            selectedCircle = parent?.getItemAtPosition(position) as PostpaidConfigData.CircleData?
        }
    }

    private fun applyViewData(
        it: MNPDataView
    ) {
        // An operator in the data fills the field with its name, passes operatorPosition to the
        // dropdown and locks the field so the user cannot change a known operator.
        it.operatorData?.let { operator ->
            selectedOperator = operator
            etPrevOp.setTextAndShowDropdown(operator.operatorName, it.operatorPosition)
            tilPrevOperator.disableView()
        }

        // The circle is written with its toString, unlike the operator, which uses operatorName.
        it.circleData?.let { circle ->
            selectedCircle = circle
            etPrevCircle.setTextAndShowDropdown(
                text = circle.toString(),
                position = it.circlePosition,
            )
            tilPrevCircle.disableView()
        }

        // Once details arrive, the confirm field opens and the first number field shows a green
        // icon.
        etMobileNumber2.enable()
        tilMobileNumber.setEndIconDrawable(R.drawable.ic_status_circle_green)

        etExisting.setAdapter(
            ArrayAdapter(
                context!!,
                R.layout.layout_simple_dropdown_item,
                R.id.tvText,
                it.productType
            )
        )
        // The lambda captures this MNPDataView, so the prefix comes from the latest data;
        // "Corporate" gets a leading C, e.g. prefix "AB" becomes "CAB", any other product the bare
        // prefix.
        etExisting.setOnItemClickListener { parent, view, position, id ->
            val item = parent?.getItemAtPosition(position)
            if (item != null) {
                val name = item as String
                // Corporate Prefixes "C" to the UPC Code
                if (name == "Corporate") {
                    etUPC.setText("C${it.upcCodePrefix}")
                } else {
                    etUPC.setText(it.upcCodePrefix)
                }
            }
        }
        // Each data update resets the UPC to the bare prefix, replacing a typed code or a "C"
        // added for Corporate until a product is chosen again.
        etUPC.setText(it.upcCodePrefix)
    }

    //*********************************************************************************************
    // Result helpers
    //*********************************************************************************************

    private fun returnResult(result: Parcelable?) {
        // All incoming arguments are copied into the result first, then "clobstring" is
        // overwritten with the new value, so the caller receives both.
        val intent = Intent()
        arguments?.let { intent.putExtras(it) }
        intent.putExtra("clobstring", result)
        // false marks this as a completed result, not a cancelled one.
        setResult(false, intent)
    }

    //*********************************************************************************************
    // ESIM View setup
    //*********************************************************************************************

    private fun setupEsimView() {
        val esimView = eSimView
        // The host activity is cast to NumberPickerActivity for the interaction id and prepaid
        // eligibility; the eSIM view is enabled only in the prepaid flow.
        with(esimView) {
            setupView(
                hostActivity = activity,
                textInputLayout = tilMnpEidNo,
                interactionId = (activity as NumberPickerActivity).getNumberFilter(),
                enabled = viewModel.isPrepaid,
                isPrepaid = (activity as NumberPickerActivity).isPrepaidEligible()
            ) { simType, response ->
                when (simType) {
                    "success" -> {
                        // On success the response text goes into the SIM field, which buildClob
                        // then checks as a SIM number.
                        etSimNo.setText(response)
                    }

                    "regular_sim" -> {
                        // Switching type clears the SIM text so a value from the other type is not
                        // carried over; a regular SIM shows the SIM and IMSI fields and hides the
                        // EID help link.
                        etSimNo.setText("")
                        tilSimNo.visible()
                        tilImsiNo.show()

                        whereFindMnpEid.hide()
                    }

                    "e_sim" -> {
                        // eSIM hides the SIM and IMSI fields; buildClob skips the IMSI check when
                        // that field is hidden.
                        etSimNo.setText("")
                        tilSimNo.hide()
                        tilImsiNo.hide()

                        whereFindMnpEid.visible()
                    }

                    "error" -> {
                        // The qualified this reaches the fragment's dialog helper rather than
                        // anything on the eSIM view.
                        this@MnpFragment2.showFragmentDialogSimple(response)
                    }

                    else -> {}
                }
            }
        }

        // on eid info clicked
        whereFindMnpEid.setOnClickListener { onEidInfoClicked(it) }
    }

    private fun onEidInfoClicked(it: View?) {
        openEidNumberBottomSheet()
    }

    //*********************************************************************************************
    // Build CLOB
    //*********************************************************************************************

    private fun buildClob(): MNPClob? {
        // If the argument clob exists with a non-blank previousOperatorId, only number, SIM, UPC
        // and date are taken from the fields and it is returned without any of the checks below.
        val mnpClob = arguments?.getParcelable<MNPClob>("clobstring")
        if (mnpClob != null && !mnpClob.previousOperatorId.isBlank()) {
            if (mnpClob.number != etMobileNumber.text!!.toString()) {
                mnpClob.number = etMobileNumber.text!!.toString()
            }
            if (mnpClob.simNo != etSimNo.text.toString()) {
                mnpClob.simNo = etSimNo.text.toString()
            }
            if (mnpClob.upcGeneratedDate != tilUPCTime.text.toString()) {
                mnpClob.upcGeneratedDate = tilUPCTime.text.toString()
            }
            if (mnpClob.upcCode != etUPC.text.toString()) {
                mnpClob.upcCode = etUPC.text.toString()
            }
            return mnpClob
        } else {
            // Otherwise every field is checked in order and the first failure shows its error and
            // returns null, so later fields are not checked until earlier ones pass.
            val clob = MNPClob()

            val number = etMobileNumber.text
            if (number != null && number.isMobileNumber()) {
                // Both number fields must hold the same text; a mismatch marks the second field
                // red.
                if (etMobileNumber2.text.toString() == number.toString()) {
                    clob.number = number.toString()
                } else {
                    viewModel.onViewEvent(P2pEvent.ErrorEvent("Mobile numbers must match"))
                    tilMobileNumner2.setEndIconDrawable(R.drawable.ic_status_circle_red)
                    tilMobileNumner2.error = "Mobile numbers do not match"
                    return null
                }
            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("Enter mobile number"))
                tilMobileNumber.setEndIconDrawable(R.drawable.ic_status_circle_red)
                tilMobileNumber.error = "Enter mobile number"
                return null
            }

            val existing = etExisting.text.toString()
            // Only the prepaid or postpaid display name or "Corporate" is accepted; freely typed
            // text fails.
            if (existing == ServiceType.PREPAID.displayName || existing == ServiceType.POSTPAID.displayName || existing == "Corporate") {
                clob.existingProduct = etExisting.text.toString()
            } else {
                tilExistingProduct.error = "Choose existing product"
                viewModel.onViewEvent(P2pEvent.ErrorEvent("Existing product invalid"))
                return null
            }

            // The UPC rule depends on the product accepted just above, and the error text follows
            // the same split.
            if (isValidUpc(clob.existingProduct, etUPC.text.toString())) {
                clob.upcCode = etUPC.text.toString()
            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("UPC Code Invalid/Blank"))
                // Set error based on existing product
                when (etExisting.text.toString()) {
                    "Prepaid", "Postpaid" -> {
                        tilUPC.error = "First 2 - Letters and Numbers, Next 6 - Only Numbers between [1-9]"
                    }

                    else -> {
                        tilUPC.error = "First 3 - Only Letters, Next 5 - Only numbers[0-9]"
                    }
                }
                return null
            }

            // Empty text or text that fails isDate is rejected.
            if (!tilUPCTime.text.isNullOrEmpty() && tilUPCTime.text?.toString()
                    ?.isDate() == true
            ) {
                clob.upcGeneratedDate = tilUPCTime.text.toString()
            } else {
                tilUPCTime.error = "Enter Valid date"
                viewModel.onViewEvent(P2pEvent.ErrorEvent("UPC Gen date invalid"))
                return null
            }

            // Both circle and operator text are required, but only the typed operator name is
            // stored as is; ids come from the selections.
            if (etPrevCircle.text.isNotEmpty() && etPrevOp.text.isNotEmpty()) {
                clob.previousOperatorName = etPrevOp.text.toString()

                // no operator picked from the list: look it up by the typed text
                if (selectedOperator == null) {
                    viewModel.operatorLovData.value?.forEach {
                        if (it.equals(etPrevOp.text.toString())) {
                            selectedOperator = it
                        }
                    }
                }
                clob.previousOperatorId = selectedOperator?.operatorId ?: ""
                // Prepaid stores the circle name, or empty text with no selection; postpaid stores
                // the circle id, falling back to the typed text. previousCircleCode takes the id,
                // or repeats previousCircle when no circle is selected.
                clob.previousCircle = if (viewModel.isPrepaid) {
                    selectedCircle?.name.orEmpty()
                } else {
                    selectedCircle?.id ?: etPrevCircle.text.toString()
                }
                clob.previousCircleCode = selectedCircle?.id ?: clob.previousCircle

            } else {
                viewModel.onViewEvent(P2pEvent.ErrorEvent("Enter Prev operator and Circle"))
                return null
            }

            // One SIM check covers both SIM types; the error wording depends on whether the EID
            // field is visible, and the EID is copied only when it is.
            if (etSimNo.text.toString().isValidSimNo()) {
                clob.simNo = etSimNo.text.toString()

                if (tilMnpEidNo.isVisible) {
                    clob.eid = edMnpEidNumber.text.toString()
                }
            } else {
                if (tilMnpEidNo.isVisible) {
                    tilMnpEidNo.error = "Enter eid no of at least 32 characters"
                    viewModel.onViewEvent(
                        P2pEvent.ErrorEvent("EID No cannot be less than 32 characters")
                    )
                } else {
                    tilSimNo.error = "Enter eid/sim no of at least 19 characters"
                    viewModel.onViewEvent(
                        P2pEvent.ErrorEvent("Sim No cannot be less than 19 characters")
                    )
                }
                return null
            }
            // IMSI is required only for prepaid with a non-blank SIM and a visible IMSI field; in
            // every other case it stays unset.
            if (viewModel.isPrepaid) {
                if (!clob.simNo.isBlankSim() && tilImsiNo.isVisible) {
                    if (etImsiNo.text.toString().isValidIMSINo()) {
                        clob.imsiNo = etImsiNo.text.toString()
                    } else {
                        tilImsiNo.error = "Enter IMSI No. of 15 charcters"
                        viewModel.onViewEvent(
                            P2pEvent.ErrorEvent("IMSI No cannot be less than 15 characters")
                        )
                        return null
                    }
                }
            }
            return clob
        }
    }

    //*********************************************************************************************
    // UPC validation
    //*********************************************************************************************

    private fun isValidUpc(
        existing: String,
        upcCode: String,
    ): Boolean {
        // Corporate needs three letters then five digits, e.g. "ABC12345"; Prepaid and Postpaid
        // need two letters or digits then six digits from 1 to 9, so "A1234567" passes and
        // "A1230567" fails on the 0. Any other product always fails.
        return when (existing) {
            "Corporate" -> upcCode.matches(Regex("^([a-zA-Z]){3}([0-9]){5}?\$"))
            "Postpaid", "Prepaid" -> upcCode.matches(Regex("^[A-Za-z0-9]{2}[1-9]{6}\$"))
            else -> false
        }
    }

    //*********************************************************************************************
    // Bottom sheet
    //*********************************************************************************************

    private fun openEidNumberBottomSheet() {
        // Shown on the activity's fragment manager, not the child manager that the date picker
        // uses.
        val bottomSheetFragment = EidNumberBottomSheetDialog()
        bottomSheetFragment.show((context as FragmentActivity).supportFragmentManager, "EidNumberBottomSheet")
    }

    //*********************************************************************************************
    // Activity result (QR scan)
    //*********************************************************************************************

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled scans or a null intent change nothing; a missing "qrdata" extra is parsed as
        // empty text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val rawQr = data.getStringExtra("qrdata") ?: ""
            // Whatever the request code, any valid SIM or IMSI found in the parsed data is filled
            // in, so one scan can set both fields.
            val parsed = rawQr.getSukData()

            if (parsed.imsiNo.isValidIMSINo()) {
                etImsiNo.setText(parsed.imsiNo)
            }
            if (parsed.simNo.isValidSimNo()) {
                etSimNo.setText(parsed.simNo)
            }

            // If parsing found no valid value for the requested field, a direct field lookup on
            // the raw text is tried and used only when it is not blank.
            when (requestCode) {
                QR_RESULT_TAG -> {
                    if (!parsed.simNo.isValidSimNo()) {
                        rawQr.getValidFieldFromQR("simNo")
                            .takeIf { it.isNotBlank() }
                            ?.let { etSimNo.setText(it) }
                    }
                }
                IMSI_RESULT_TAG -> {
                    if (!parsed.imsiNo.isValidIMSINo()) {
                        rawQr.getValidFieldFromQR("imsiNo")
                            .takeIf { it.isNotBlank() }
                            ?.let { etImsiNo.setText(it) }
                    }
                }
            }
        }
    }

    //*********************************************************************************************
    // DI
    //*********************************************************************************************

    private fun bindActivityComponent() {
        // Fills viewModelFactory; onCreate relies on this running before the view model is
        // created.
        activityComponent.inject(this)
    }

    /**
     * The synthetic view references used from onViewCreated onward resolve against this inflated
     * layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_mnp_fragment, container, false)

}
