/*
 * Runs a number-selection screen: the user picks a connection type on a radio group (new number,
 * SUK, MNP or P2P), fills in or scans a mobile number, SIM, IMSI or EID, and submits the result.
 * View model LiveData drives the screen: the prepaid flag triggers initViews, a loaded clob
 * pre-fills the fields, and number lists fill the recycler. Submitting goes through pickNumber,
 * which calls buildClob to validate the fields for the checked radio, encrypts the price off the
 * main thread, and sends the clob as JSON in an UpdateTaskEvent. A success for "UPDATETASK"
 * finishes with RESULT_OK. Chip and tab choices stay pending until a list arrives, which commits
 * them, or until onGlobalState arrives, which rolls them back.
 */
package com.cyvobex.numberpicker.presentation.view

import cyvobex.QRScannerActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.numberpicker.R
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.NumberPickerClob
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.models.MNPClob
import com.cyvobex.utility.QRData
import com.cyvobex.utility.simNumberFilter
import com.cyvobex.utility.twentyCharFilter
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.isBlankSim
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidIMSINo
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.invisible
import com.cyvobex.utility.visible
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_number_picker.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityComponent2
import unnamed.MnpFragment2
import unnamed.P2pEvent
import unnamed.createAlertDialog
import unnamed.clearEditText
import unnamed.resetEditText
import unnamed.EidNumberBottomSheetDialog
import unnamed.CartSession
import unnamed.DaggerNumberPickerComponent
import unnamed.NumberPickerAdapter
import unnamed.NumberPickerViewModel
import unnamed.SearchFilterSheet
import unnamed.P2pTransferFragment2
import unnamed.addTextChangedCallback
import unnamed.disable
import unnamed.dismissProgress
import unnamed.enable
import unnamed.hide
import unnamed.show
import unnamed.showContextDialog
import unnamed.showProgress

/**
 * coroutineContext is Dispatchers.Main, so coroutines started in this scope begin on the main
 * thread and may touch views directly.
 */
class NumberPickerActivity : BaseActivity(), CoroutineScope {

    private lateinit var activityComponent: ActivityComponent2
    private lateinit var pickerViewModel: NumberPickerViewModel
    /**
     * This is the sheet opened by onChipSelected. The number-list observer dismisses it once
     * results arrive.
     */
    private var filterBottomSheet: SearchFilterSheet? = null

    private var numberPickerClob: NumberPickerClob? = null

    /**
     * The adapter's select callback sets this field, and clears it on deselect. onProceed reads
     * it, and so does the rbNew branch of buildClob.
     */
    private var selectedNumber: NumberInfo? = null

    /**
     * A tab tap only records pendingTabIndex and sets this flag. The list observer copies
     * pendingTabIndex into selectedTabIndex, and onGlobalState restores the old tab instead.
     */
    private var tabChangePending = false
    private var selectedTabIndex = 0
    private var pendingTabIndex = 0

    private var isHlrRequired = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * This field is filled by activityComponent.inject in injectDependencies. It supplies the
     * prepaid and eligibility checks and the circleId that is copied into every submitted clob.
     */
    @Inject
    lateinit var pickerData: CartSession
    /**
     * storeMnpData fills these two fields from the fragment result. Every radio change clears
     * both, so details from one flow are never attached to a clob built for another.
     */
    private var mnpClob: MNPClob? = null
    private var p2pDetails: GetP2PDetails? = null

    /** Filter state */
    private var filterPrefix = ""
    private var filterSuffix = ""
    /**
     * The tabs change this limit. Tab 0 uses 9999, tab 1 uses 9999 - 8899 = 1100, and tab 2 uses
     * 9999 - 99 = 9900.
     */
    private var searchLimit = MAX_SEARCH_LIMIT
    /**
     * lastChipId is the chip shown as checked. pendingChipId is the chip whose request is still in
     * flight.
     */
    private var lastChipId = View.NO_ID
    private var pendingChipId = View.NO_ID

    /**
     * Builds the Dagger component and injects this activity's fields. The component is kept so
     * that the MNP and P2P fragments can be built with it.
     */
    override fun injectDependencies() {
        activityComponent = DaggerNumberPickerComponent
            .builder()
            .context(this.applicationContext)
            .application(this.application)
            .baseUrl("")
            .build()
        activityComponent.inject(activity = this)
    }

    /**
     * Wires the radio group and all LiveData observers. onCreate calls this only after
     * pickerViewModel exists.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mnpClob = null
            p2pDetails = null
            val selectedRadioButton = group.findViewById<RadioButton>(checkedId)

            // clearCheck reports a checkedId of -1, for which findViewById returns null, so
            // unchecking ends here after the stored details were already cleared.
            if (selectedRadioButton?.isChecked != true) return@setOnCheckedChangeListener

            // New and SUK keep the inline form. MNP and P2P replace it with a fragment in
            // fragmentContainer.
            if (checkedId != R.id.rbNew && checkedId != R.id.rbSUK) {
                if (checkedId == R.id.rbMnp || checkedId == R.id.rbP2P) {

                    // MNP and P2P need a non-blank task id; without it only an error event is
                    // sent.
                    if (pickerViewModel.getTaskId().isNotBlank()) {
                        if (checkedId == R.id.rbMnp) {
                            // The MNP fragment gets the prepaid flag, the current MNP clob and the
                            // EID of the loaded clob. Its result comes back through storeMnpData
                            // with isSelected false.
                            replaceFragment(
                                R.id.fragmentContainer,
                                MnpFragment2(activityComponent,
                                    setResult = ::storeMnpData),
                                false
                            ) { fragment ->

                                fragment.arguments = Bundle().apply {
                                    putBoolean("isPrepaid", pickerViewModel.isPrepaid)
                                    putParcelable(
                                        "clobstring",
                                        pickerViewModel.mnpClobData.value
                                    )
                                    putString("EID", pickerViewModel.numberPickerClobData.value?.eid)


                                }
                            }

                        } else {

                            // The referral code is cleared before the dialog appears, so it is
                            // gone whichever button is pressed. The list fragment is shown from
                            // the dialog's callback.
                            val referralCode = pickerViewModel.referralCode
                            if (!referralCode.isNullOrEmpty()) {
                                pickerViewModel.clearReferralCode()
                                this@NumberPickerActivity.createAlertDialog(
                                    title = "Are you sure?",
                                    message = "Customer is not eligible for Referral benefits while doing prepaid to postpaid upgrade. Please inform customer before proceeding further.",
                                    positiveBtnText = "Ok",
                                    negativeBtnText = "Cancel"
                                ) {
                                    showNumberListFragment()
                                }
                            } else {
                                showNumberListFragment()
                            }
                        }
                        // The inline form is hidden for both fragment flows once the fragment has
                        // been requested.
                        contentNumberPicker.hide()
                    } else {
                        pickerViewModel.onViewEvent(P2pEvent.ErrorEvent("Error Occurred"))
                    }


                }

            } else {
                // Switching to New or SUK empties all three inputs, so values from the previous
                // type cannot be submitted.
                edNewNumber.clearEditText()
                edSimNumber.clearEditText()
                edImsiNumber.clearEditText()
                findViewById<LinearLayout>(R.id.contentNumberPicker).visible()
                // SUK hides the eSIM chooser and forces regular SIM input. New shows the chooser.
                if (checkedId == R.id.rbSUK) {
                    eSimView.hide()
                    eSimView.setEsimMode()
                    setSimInputMode(false )

                } else {
                    eSimView.visible()
                    eSimView.setEsimMode()

                }
                // Removes any MNP or P2P fragment still in the container, so that the inline form
                // is the only input.
                val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                if (fragment != null)
                    supportFragmentManager.beginTransaction().remove(fragment).commit()


                // On prepaid, SUK takes a typed or scanned number (scan icon), while New disables
                // typing and uses the list icon. Postpaid always picks from the list and has no
                // IMSI field.
                if (pickerViewModel.isPrepaid){
                    tilImsiNo.show()
                    if (checkedId == R.id.rbSUK){
                        edNewNumber.enable()
                        tilNewNo.endIconDrawable = resources.getDrawable(R.drawable.ic_scan_camera_blue, null)
                        tilNewNo.hint = "Enter New Number"
                    } else {
                        edNewNumber.disable()
                        tilNewNo.endIconDrawable = resources.getDrawable(R.drawable.ic_list_blue, null)
                        tilNewNo.hint = getString(R.string.choose_num)
                    }
                } else {
                    edNewNumber.disable()
                    tilNewNo.endIconDrawable = resources.getDrawable(R.drawable.ic_list_blue, null)
                    tilImsiNo.hide()
                }
            }

        }

        // Each list emission adds the divider once, since the count check guards against stacking.
        // It then commits any pending tab, rebuilds the adapter, commits the pending chip and
        // closes the filter sheet.
        pickerViewModel.numberListData.observe(this) { data ->
            if (rvNumberList.itemDecorationCount == 0)
                rvNumberList.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
            if (tabChangePending) {
                selectedTabIndex = pendingTabIndex
                tabChangePending = false
            }
            rvNumberList.adapter = NumberPickerAdapter(
                context = this,
                canAddVanity = !pickerData.isPrepaid(),
                listNumbers = data,
                selectListener = { numberInfo, isSelected ->
                    setNumberSelected(numberInfo, isSelected)
                },
                numberPickerViewModel = pickerViewModel
            )

            // Commits the pending chip. chipGroup.check fires the chip listener, but the new id
            // now equals lastChipId, so no second fetch starts.
            if (lastChipId != pendingChipId) {
                lastChipId = pendingChipId
                chipGroup.check(lastChipId)
            }
            // Once a chip has been committed, the group cannot be left with no chip checked.
            chipGroup.isSelectionRequired = true
            // Dismissing fires the sheet's dismiss listener, which sets pendingChipId to
            // lastChipId. lastChipId was updated just above, so both ids stay equal.
            filterBottomSheet?.dismiss()
        }

        pickerViewModel.prepaidSelectedFlag.observe(this, ::onPrepaidFlagChanged)
        pickerViewModel.numberPickerClobData.observe(this, ::onClobLoaded)

        // Any posted MNP or P2P data checks the matching radio button. That runs the radio
        // listener above, which opens the fragment.
        pickerViewModel.mnpClobData.observe(this) {
            radioGroup.check(R.id.rbMnp)
        }
        pickerViewModel.p2pDetailsData.observe(this) {
            radioGroup.check(R.id.rbP2P)
        }

        pickerViewModel.booleanData.observe(this, ::onDongleChanged)
    }

    /**
     * Only prepaid sessions get a request type: SUK gives "SUK", New gives "CYN" and anything else
     * gives "MNP". Postpaid returns an empty string.
     */
    private fun getRequestType(): String {
        return if (pickerViewModel.isPrepaid) {
            when {
                rbSUK.isChecked -> "SUK"
                rbNew.isChecked -> "CYN"
                else -> "MNP"
            }
        } else {
            ""
        }
    }

    /**
     * SUK and New both map to con_type_new, because only P2P and MNP have their own strings.
     */
    private fun getConnectionType(): String =
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbP2P -> getString(R.string.con_type_p2p)
            R.id.rbMnp -> getString(R.string.con_type_mnp)
            else -> getString(R.string.con_type_new)
        }

    /**
     * Stores the selected number and toggles the proceed button
     */
    private fun setNumberSelected(numberInfo: NumberInfo, isSelected: Boolean) {
        // The flag is written onto the list item itself. Deselecting also drops vanityInfo, so a
        // later reselect starts without it.
        numberInfo.selected = isSelected
        if (isSelected) btnProceed.enable()
        else {
            btnProceed.disable()
            numberInfo.vanityInfo = null
        }
        selectedNumber = if (isSelected) numberInfo else null
    }

    private fun showBiometricSheet(){
        val sheet = EidNumberBottomSheetDialog()
        sheet.show(supportFragmentManager, "BioMetricDeviceInteractionBottomSheet")
    }


    /**
     * The prefix and suffix are stored so that a tab change can repeat the same search with a new
     * limit. The request also carries the pre-booked state, the current searchLimit and the HLR
     * text.
     */
    private fun fetchNumbers(prefix: String, suffix: String) {
        filterPrefix = prefix
        filterSuffix = suffix
        pickerViewModel.onViewEvent(
            P2pEvent.GetNumberListEvent(
                prefix, suffix, rbPreBooked.isChecked, searchLimit, edHLRNumber.text.toString()
            )
        )
    }

    /**
     * Copies the picked number into the form and swaps the inline list back for the form card.
     * Without a pick, only an error event is sent.
     */
    private fun onProceed() {
        if (selectedNumber != null) {
            edNewNumber.setText(selectedNumber!!.number)
            edNewNumber.setText(selectedNumber!!.number)
            rbPreBooked.hide()
            numberTabStrip.hide()
            grpNumberList.hide()
            cardView.show()
        } else {
            pickerViewModel.onViewEvent(P2pEvent.ErrorEvent("Select A Number"))
        }

    }

    private fun initViews() {

        // The label fills the new_postpaid format with "Prepaid" or "Postpaid".
        label_new_postpaid.text = if (pickerViewModel.isPrepaid) {
            String.format(getString(R.string.new_postpaid), "Prepaid")
        } else {
            String.format(getString(R.string.new_postpaid), "Postpaid")
        }
        label_new_postpaid.show()
        labelConnType.show()
        radioGroup.show()
        // A dongle session disables MNP and P2P here. onDongleChanged does the same for later
        // emissions.
        if(pickerViewModel.booleanData.value == true){
            rbMnp.disable()
            rbP2P.disable()
        }

        // The header is built from the plan fields. With planType "T" and planName "N" it reads "T
        // N". With no name but description "D" it reads "T + D". With neither it reads just "T".
        var header = if (pickerViewModel.planType.isNotBlank())
            pickerViewModel.planType
        else ""
        header = if (pickerViewModel.planName.isNotBlank())
            "$header ${pickerViewModel.planName}"
        else {
            if (pickerViewModel.planDescription.isNotBlank())
                "$header + ${pickerViewModel.planDescription}"
            else header
        }
        findViewById<AirtelTextView>(R.id.tvLabelConnection).text = "NUMBER SELECTION $header"

        if (pickerViewModel.isPrepaid) {
            rbSUK.show()
            rbP2P.hide()
            rbNew.text = getString(R.string.cyn_prepaid)
        }

        // For New, the icon opens the inline list and checks chipTop10 if no chip is checked. That
        // check runs the chip listener, which fetches unfiltered numbers and then clears the check
        // until the list arrives. For other types, the icon scans the number by QR.
        tilNewNo.setEndIconOnClickListener {
            if (rbNew.isChecked) {
                grpNumberList.show()
                if (!pickerViewModel.isPrepaid) {
                    rbPreBooked.show()
                    if (pickerViewModel.isToc)
                        numberTabStrip.hide()
                    else
                        numberTabStrip.show()
                } else {
                    rbPreBooked.hide()
                    numberTabStrip.hide()
                    // Prepaid lists are requested with an HLR value of "1" by default. The HLR
                    // field is shown only when isHlrRequired is set.
                    edHLRNumber.setText("1")
                    if (isHlrRequired) tilHLRNo.show()
                    setChipLabels()
                }
                cardView.invisible()
                label_new_postpaid.text = getString(R.string.choose_num)
                if (chipGroup.checkedChipId == View.NO_ID) {
                    chipGroup.check(R.id.chipTop10)
                }
            } else {
                startActivityForResult(Intent(this, QRScannerActivity::class.java), REQUEST_SCAN_NUMBER)
            }
        }

        edNewNumber.apply {
            // Acts only when the text reaches exactly 10 characters. A valid mobile number enables
            // reserve only if the SIM has 19 or 20 characters. For example, an 18-character SIM
            // keeps it disabled. Other lengths leave the button as it was.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 10) {
                        if (s.isMobileNumber()) {
                            val simLength = edSimNumber.length()
                            if (simLength !in 19..20)
                                btnReserve.disable()
                            else btnReserve.enable()
                        } else {
                            btnReserve.disable()
                            tilNewNo.error = "Selected Number is not Valid"
                        }

                    }


                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })


            // Any edit to the number clears the error shown on tilNewNo.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilNewNo.isErrorEnabled = false
                }
            })
        }

        // The request code records whether the scan was for SUK, so that onActivityResult can
        // reject a blank SIM in that flow.
        tilSimNo.setEndIconOnClickListener {
            startActivityForResult(
                Intent(this, QRScannerActivity::class.java),
                if (rbSUK.isChecked) REQUEST_SCAN_SUK_SIM else REQUEST_SCAN_SIM
            )
        }

        tilImsiNo.setEndIconOnClickListener {
            startActivityForResult(Intent(this, QRScannerActivity::class.java), REQUEST_SCAN_IMSI)
        }

        edSimNumber.apply {
            filters = arrayOf(simNumberFilter, twentyCharFilter)
            addTextChangedCallback {
                tilSimNo.isErrorEnabled = false
                // On prepaid, a blank SIM empties and disables the IMSI field. Any other SIM, or
                // postpaid, re-enables it.
                if (it.isBlankSim()) {
                    if (pickerViewModel.isPrepaid) {
                        edImsiNumber.resetEditText()
                        tilImsiNo.disable()
                        return@addTextChangedCallback
                    }
                }
                edImsiNumber.enable()
                tilImsiNo.enable()
            }
            // A valid SIM is required to enable reserve. New also needs a valid mobile number in
            // the number field, while other types need only the SIM.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isValidSimNo()) {
                            if (rbNew.isChecked) {
                                val newNumber = edNewNumber.text.toString()
                                if (newNumber.isMobileNumber())
                                    btnReserve.enable()
                                else
                                    btnReserve.disable()
                            } else {
                                btnReserve.enable()
                            }
                        } else {
                            btnReserve.disable()
                        }
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
        edImsiNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tilImsiNo.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A tap does not commit the chip. The listener records it as pending, starts the fetch or
        // opens the filter sheet, then restores the previous check until the list arrives.
        // Restoring fires this listener again with lastChipId, which is ignored.
        chipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != lastChipId) {
                pendingChipId = checkedId
                onChipSelected(checkedId)
                if (lastChipId != View.NO_ID) {
                    chipGroup.check(lastChipId)
                } else {
                    chipGroup.clearCheck()           // nothing was checked before
                }
            }
        }

        // Toggling pre-booked repeats the search for the current chip, because that flag is part
        // of the request.
        rbPreBooked.setOnCheckedChangeListener { buttonView, isChecked ->
            onChipSelected(chipGroup.checkedChipId)
        }

        btnReserve.setOnClickListener {
            pickNumber()
        }

        rvNumberList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        btnProceed.setOnClickListener {
            onProceed()
        }
        numberTabStrip.addOnTabSelectedListener(object :

            TabLayout.OnTabSelectedListener {
            // Reselecting the committed tab does nothing. Any other tab sets a new searchLimit,
            // marks the change as pending and repeats the last prefix and suffix search.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                if (tab.position == selectedTabIndex) {
                    return
                } else {
                    searchLimit = when (tab.position) {
                        2 -> MAX_SEARCH_LIMIT - 99
                        1 -> MAX_SEARCH_LIMIT - 8899
                        else -> MAX_SEARCH_LIMIT
                    }
                    pendingTabIndex = tab.position
                    tabChangePending = true
                    fetchNumbers(filterPrefix, filterSuffix)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        setupEsimView()
    }

    /**
     * The eSIM view reports back through action strings: "success" writes the SIM, "regular_sim"
     * and "e_sim" switch the input mode, and "error" shows a dialog.
     */
    private fun setupEsimView() {
        eSimView.setupView(
            hostActivity = this, tilEidNo, getNumberFilter(),
            enabled = pickerViewModel.isPrepaid,
            isPrepaid = isPrepaidEligible()
        ) { action, data ->
            when (action) {
                "success" -> edSimNumber.setText(data)
                "regular_sim" -> setSimInputMode(false)

                "e_sim" -> setSimInputMode(true)
                "error" -> showContextDialog(data)
            }
        }

        // Opens the bottom sheet that explains where to find the EID.
        whereFindEid.setOnClickListener {
            showBiometricSheet()
        }

    }

    /**
     * Sets the view for EID input
     * @param toEsim if true it sets the controls for eID, else it sets for regular flow
     */
    private fun setSimInputMode(toEsim: Boolean) {
        // Both modes empty the SIM field, which runs the SIM watchers again. eSIM hides the SIM
        // and IMSI fields and shows the EID field. Regular mode brings IMSI back only for prepaid.
        if (toEsim) {
            edSimNumber.setText("")
            tilSimNo.hide()
            tilEidNo.visible()
            whereFindEid.visible()
            tilImsiNo.hide()
        } else {
            if (pickerViewModel.isPrepaid) tilImsiNo.show()
            edSimNumber.setText("")
            tilSimNo.visible()
            tilEidNo.hide()
            whereFindEid.hide()
        }
    }

    /**
     * Builds the clob object to be sent
     */
    private fun buildClob(): NumberPickerClob? {
        // On the first failed check, the method sets that field's error and returns null, in the
        // order SIM, then number, then IMSI. pickNumber then does nothing more.
        var clob: NumberPickerClob? = null
        val sim = edSimNumber.text.toString()
        val eid = edEidNumber.text.toString().ifEmpty { null }
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbNew -> {
                if (!sim.isValidSimNo()) {
                    tilSimNo.error = "Enter Sim Number"
                    return clob
                }
                if (!edNewNumber.text.toString().isMobileNumber()) {
                    tilNewNo.error = "Enter Mobile Number"
                    return clob
                }

                // For New, an IMSI is checked only when the SIM is not blank, the IMSI field is
                // visible and the session is prepaid.
                if (!sim.isBlankSim() && tilImsiNo.visibility ==  View.VISIBLE)
                    if (pickerViewModel.isPrepaid && !edImsiNumber.text.toString().isValidIMSINo()) {
                        tilImsiNo.error = "Enter IMSI No."
                        return clob
                    }

                // Without a picked number the number in the field is sent; it has already passed
                // isMobileNumber above.
                val numberInfo = selectedNumber ?: NumberInfo(number = edNewNumber.text.toString())
                clob = NumberPickerClob(
                    isPrepaid = pickerViewModel.isPrepaid,
                    connectionType = getConnectionType(),
                    requestType = getRequestType(),
                    simNumber = sim,
                    imsiNo = edImsiNumber.text?.toString(),
                    numberInfo = numberInfo,
                    eid = eid
                )

            }

            R.id.rbSUK -> {
                if (!sim.isValidSimNo()) {
                    tilSimNo.error = "Enter Sim Number"
                    return clob
                }

                if (!edNewNumber.text.toString().isMobileNumber()) {
                    tilNewNo.error = "Enter Mobile Number"
                    return clob
                }

                // For SUK, a non-blank SIM needs a valid IMSI, and the IMSI edit must be visible.
                if (!sim.isBlankSim())
                    if (!edImsiNumber.text.toString().isValidIMSINo()) {
                        tilImsiNo.error = "Enter IMSI No."
                        return clob
                    } else if (edImsiNumber.visibility != View.VISIBLE) {
                        tilImsiNo.error = "Enter IMSI No."
                        return clob
                    }

                // SUK always uses the typed or scanned number, even when selectedNumber is set.
                val numberInfo =
                    NumberInfo(number = edNewNumber.text.toString())
                clob = NumberPickerClob(
                    isPrepaid = pickerViewModel.isPrepaid,
                    connectionType = getConnectionType(),
                    requestType = getRequestType(),
                    simNumber = sim,
                    imsiNo = edImsiNumber.text.toString(),
                    numberInfo = numberInfo
                )
            }

            R.id.rbP2P -> {
                val connectionType = getConnectionType()
                // The SIM number and EID come from the P2P fragment's details when present,
                // otherwise the SIM falls back to the SIM field. No field checks run for P2P.
                val newSim = p2pDetails?.newSimNo ?: sim
                val p2pEid = p2pDetails?.eid
                clob =
                    NumberPickerClob(connectionType = connectionType, simNumber = newSim, eid = p2pEid)
            }

            R.id.rbMnp -> {
                val connectionType = getConnectionType()
                val reqType = getRequestType()
                // For MNP, simNumber is read from the SIM field, and the EID comes from the MNP
                // fragment result.
                val mobileNo = edSimNumber.text.toString()
                val mnpEid = mnpClob?.eid
                clob = NumberPickerClob(
                    isPrepaid = pickerViewModel.isPrepaid,
                    connectionType = connectionType,
                    simNumber = mobileNo,
                    requestType = reqType,
                    eid = mnpEid,
                )


            }
        }

        return clob
    }

    /**
     * Stores the MNP or P2P details returned by the fragment and picks the number
     */
    private fun storeMnpData(isSelected: Boolean, intent: Intent?) {
        // isSelected true means the extra holds P2P details, and false means an MNP clob. Both are
        // read from "clobstring" and submitted straight away.
        if (isSelected)
            p2pDetails = intent?.getParcelableExtra("clobstring")
        else
            mnpClob = intent?.getParcelableExtra("clobstring")

        pickNumber()
    }

    /**
     * sends the clob to viewmodel to prepare for proceed
     */
    private fun pickNumber() {
        // Any exception or error message from the block is passed to showError. A null clob from
        // buildClob skips the whole block.
        launchOrError(func = {
            buildClob()?.let { clob ->
                mnpClob?.let { clob.mnpInfo = it }
                p2pDetails?.let { clob.p2pInfo = it }
                // The vanity flag depends on the price. For example, priceInRupees 500 gives "Y"
                // and 0 gives "N". The price is then encrypted on the IO dispatcher while the
                // progress indicator is shown.
                clob.numberInfo?.let { numberInfo ->
                    numberInfo.vanityFlag = (if (numberInfo.priceInRupees > 0)"Y" else "N")
                    showProgress()
                    withContext(Dispatchers.IO) {

                        numberInfo.encryptPrice()

                    }

                }
                clob.circleName = pickerData.circleId
                dismissProgress()
                // Progress is dismissed before sending, whether or not the clob had a number.
                sendClobToViewModel(clob)
            }
        }) { t, msg ->
            showError(t.message ?: msg.orEmpty())
        }
    }

    /**
     * Shows the list in the fragment
     */
    private fun showNumberListFragment() {
        // The P2P list fragment gets the current P2P details, and runs in OTP mode when isToc is
        // set. Its result goes to storeMnpData with isSelected true.
        replaceFragment(
            R.id.fragmentContainer,
            P2pTransferFragment2(
                activityComponent = activityComponent, requestOtpMode = pickerViewModel.isToc
            ) { isSelected, intent ->
                storeMnpData(isSelected, intent)
            },
            false
        )
        { fragment ->
            fragment.arguments = Bundle().apply {
                putParcelable("clobstring", pickerViewModel.p2pDetailsData.value)
            }
        }
    }

    /**
     * Initialises the views once the prepaid flag arrives
     */
    private fun onPrepaidFlagChanged(isPrepaidEligible: Boolean?) {
        // The screen is set up again on each emission of the prepaid flag.
        initViews()
    }

    /**
     * called when clob is loaded. Handles the new sim and number and auto sets sim no if already present
     */
    private fun onClobLoaded(clob: NumberPickerClob) {
        numberPickerClob = clob

        if (clob.isPrepaid) {
            rbSUK.show()
            rbP2P.hide()
            rbNew.text = getString(R.string.cyn_prepaid)
            // The radio is checked before the fields are filled. The radio listener empties all
            // three inputs, so the reverse order would wipe the restored values.
            if (clob.requestType == "SUK") {
                radioGroup.check(R.id.rbSUK)
            } else if (clob.requestType == "CYN") {
                radioGroup.check(R.id.rbNew)
            }
        }

        clob.numberInfo?.let {
            edImsiNumber.setText(clob.imsiNo)
            edSimNumber.setText(clob.simNumber)
            edNewNumber.setText(it.number)
        }

        // A stored EID switches to eSIM mode. setSimInputMode(true) also empties the SIM field
        // that was just restored.
        clob.eid?.let {
            eSimView.selectSimType(ESIMView.Companion.SIM_TYPE.ESIM)
            edEidNumber.setText(it)
            setSimInputMode(true)

        }


    }

    /**
     * Passed to the eSIM view as its isPrepaid argument, using the session's eligibility for the
     * current prepaid flag.
     */
    fun isPrepaidEligible() = pickerData.isEligible(pickerViewModel.isPrepaid)

    fun getNumberFilter() = pickerViewModel.getOrCreateSessionId()

    private fun onDongleChanged(isDongle: Boolean) {
        // A true value disables MNP and P2P. A false value does not re-enable them.
        if (isDongle){
            rbMnp.disable()
            rbP2P.disable()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans are ignored. A missing "qrdata" extra becomes an empty string.
        if (resultCode != Activity.RESULT_OK) return

        val scanned = data?.let {
            if (it.hasExtra("qrdata")) it.getStringExtra("qrdata") ?: "" else ""
        } ?: ""
        // The scan is first parsed as letter data. Any valid IMSI or SIM found is written,
        // whichever field the scan was for.
        var sukData = scanned.getSukData()
        if (sukData.imsiNo.isValidIMSINo()) edImsiNumber.setText(sukData.imsiNo)
        if (sukData.simNo.isValidSimNo()) edSimNumber.setText(sukData.simNo)

        when (requestCode) {
            // If the letter parse found no SIM, a plain SIM scan falls back to
            // getValidFieldFromQR.
            REQUEST_SCAN_SIM -> if (!sukData.simNo.isValidSimNo()) {
                val simNo = scanned.getValidFieldFromQR("simNo")
                if (simNo.isNotBlank()) edSimNumber.setText(simNo)
            }

            REQUEST_READ_IMSI -> if (!sukData.imsiNo.isValidIMSINo()) {
                val imsiNo = scanned.getValidFieldFromQR("imsiNo")
                if (imsiNo.isNotBlank()) edImsiNumber.setText(imsiNo)
            }

            REQUEST_SCAN_SUK_SIM, REQUEST_SCAN_IMSI, REQUEST_SCAN_NUMBER -> {
                // A plain barcode holds a single value; a letter QR holds all three
                if (scanned.contains("PrintLetterBarcodeData")) {
                    sukData.qrData = true
                } else if (scanned.isValidSimNo()) {
                    sukData = QRData()
                    sukData.simNo = scanned
                } else if (scanned.isValidIMSINo()) {
                    sukData = QRData()
                    sukData.imsiNo = scanned
                } else if (scanned.isMobileNumber()) {
                    sukData = QRData()
                    sukData.mobileNo = scanned
                } else {
                    sukData = QRData()
                }

                // A plain value is applied only to the field the scan was for, and other values
                // give an error. A letter QR must have a valid SIM, IMSI and mobile number, or
                // nothing is filled from it here.
                if (!sukData.qrData) {
                    when (requestCode) {
                        REQUEST_SCAN_SUK_SIM -> {
                            if (sukData.simNo.isValidSimNo()) {
                                // SUK rejects a blank SIM even when it is a valid SIM number.
                                if (sukData.simNo.isBlankSim()) {
                                    showError("Cannot Use Blank Sim in SUK")
                                } else {
                                    edSimNumber.setText(sukData.simNo)
                                }
                            } else {
                                showError("Failed to read Sim No.")
                            }
                        }

                        REQUEST_SCAN_IMSI -> {
                            if (sukData.imsiNo.isValidIMSINo()) {
                                edImsiNumber.setText(sukData.imsiNo)
                            } else {
                                showError("Failed to read IMSI No.")
                            }
                        }

                        REQUEST_SCAN_NUMBER -> {
                            if (sukData.mobileNo.isMobileNumber()) {
                                edNewNumber.setText(sukData.mobileNo)
                            } else {
                                showError("Failed to read Mobile No.")
                            }
                        }
                    }
                } else if (sukData.simNo.isValidSimNo() && sukData.imsiNo.isValidIMSINo()
                    && sukData.mobileNo.isMobileNumber()
                ) {
                    edSimNumber.setText(sukData.simNo)
                    edImsiNumber.setText(sukData.imsiNo)
                    edNewNumber.setText(sukData.mobileNo)
                } else {
                    showError("QR Data Incorrect")
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the inline number list is open, back closes it and returns to the form card
        // instead of leaving the screen.
        if (rbPreBooked.isVisible || grpNumberList.isVisible) {
            rbPreBooked.hide()
            numberTabStrip.hide()
            grpNumberList.hide()
            cardView.show()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before observeViewModel, which observes its data.
        pickerViewModel = ViewModelProvider(this, viewModelFactory)[NumberPickerViewModel::class.java]
        observeViewModel()
        // When launched from a cart, the item is resumed. A missing cartId becomes an empty
        // string, and a missing sub-item id is passed as null.
        val cartBundle = this.intent?.extras?.getBundle("bundleExtra")
        cartBundle?.let { it: Bundle? ->
            it?.apply {
                val cartId = getString("cartId") ?: ""
                val subItemId = getString("cartSubItemId")
                pickerViewModel.resumeCartItem(cartId = cartId, subItemId = subItemId)
            }
        }
        // Camera permission check
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Scanning needs the camera. If the user denies the permission,
            // onRequestPermissionsResult shows an alert, and no other action is taken.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }

    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            this.createAlertDialog("Missing Permission", "Camera permission is required for QR code Scanner", true, "Ok", null) {}
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_number_picker

    override val viewModel get() = pickerViewModel

    override val toolbarTitle: String get() = "Choose number"

    override fun onGlobalState(state: GlobalState) {
        super.onGlobalState(state)
        // Rolls back a tab change that got no list. searchLimit is recomputed from the
        // still-committed tab, and that tab is reselected, which the tab listener ignores because
        // it equals selectedTabIndex.
        if (tabChangePending) {
            searchLimit = when (selectedTabIndex) {
                2 -> MAX_SEARCH_LIMIT - 99
                1 -> MAX_SEARCH_LIMIT - 8899
                else -> MAX_SEARCH_LIMIT
            }
            numberTabStrip.getTabAt(selectedTabIndex)?.select()
        }
        tabChangePending = false
        // The pending chip returns to the committed one, so a later list does not check a chip
        // whose search failed.
        pendingChipId = lastChipId
    }

    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        // Only the task update closes the screen, handing RESULT_OK back to the caller.
        if (requestId == "UPDATETASK") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun sendClobToViewModel(clob: NumberPickerClob) {
        // The whole clob, including the MNP and P2P details attached in pickNumber, is sent as one
        // JSON string.
        val jsonString = Gson().toJson(clob)
        val event = P2pEvent.UpdateTaskEvent(jsonString)
        pickerViewModel.onViewEvent(event)
    }

    /**
     * Executed when a chip is selected
     */
    private fun onChipSelected(checkedId: Int) {
        // Top10 fetches with no filter. On prepaid, chipSumofLast5 (relabelled by setChipLabels)
        // fetches with the prefix "PrepaidTop10". Every other listed chip opens a filter sheet,
        // which calls fetchNumbers or showError.
        when (checkedId) {
            R.id.chipTop10 -> fetchNumbers("", "")
            R.id.chipLuckyNum, R.id.chipAnniversary, R.id.chipBirthday, R.id.chipSumOfAll, R.id.chipSumofLast5 -> {
                if (pickerViewModel.isPrepaid && checkedId == R.id.chipSumofLast5) fetchNumbers("PrepaidTop10", "")
                else {
                    filterBottomSheet = SearchFilterSheet(
                        this, checkedId,
                        rbPreBooked.isChecked, ::showError,
                        ::fetchNumbers
                    )
                    // Closing the sheet without a search drops the pending chip, so the next list
                    // does not check it.
                    filterBottomSheet?.setOnDismissListener {
                        pendingChipId = lastChipId    // reset pending to current
                    }
                    filterBottomSheet?.show()
                }
            }
        }
    }

    /**
     * Prepaid reuses the chips with other labels: chipTop10 shows text_prebooked, chipSumofLast5
     * shows text_ten_number, and chipSumOfAll is hidden.
     */
    private fun setChipLabels(){
        chipTop10.text = getString(R.string.text_prebooked)
        chipSumofLast5.text = getString(R.string.text_ten_number)
        chipSumOfAll.hide()
    }

    companion object {
        /**
         * MAX_SEARCH_LIMIT is the base for every tab's limit. The request codes tell the scanner
         * results apart in onActivityResult.
         */
        private const val MAX_SEARCH_LIMIT = 9999
        private const val CAMERA_PERMISSION_REQUEST_CODE = 231
        private const val REQUEST_SCAN_SIM = 523
        private const val REQUEST_SCAN_SUK_SIM = 525
        private const val REQUEST_SCAN_IMSI = 526
        private const val REQUEST_SCAN_NUMBER = 527
        private const val REQUEST_READ_IMSI = 5299
    }

}
