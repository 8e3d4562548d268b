/*
 * Lets the user choose or type a mobile number along with SIM, IMSI or EID details for one of four
 * connection types held in connectionType ("NEW", "SUK", "MNP", "P2P"), then sends the result as
 * JSON to NumberPickerViewModel. The ViewModel's LiveData drive the screen: numberListData fills
 * the number list, orderIdData and prepaidSelectedFlag rebuild the views through initViews, and
 * the clob and details streams switch the connection type. updateLayoutForConnectionType turns
 * that type into either the inline form or an MnpFragment or P2pTransferFragment. Filter chips and
 * tabs request new lists through applyFilter and only commit their visible selection once the list
 * arrives, while QR scans return through onActivityResult to fill fields. Reserving runs
 * buildClob, enriches the result in pickNumber, and the activity finishes with RESULT_OK once the
 * "UPDATETASK" request succeeds.
 */
package com.cyvobex.numberpicker.presentation.view

import cyvobex.QRScannerActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.numberpicker.R
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.NumberPickerClob
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.models.MNPClob
import com.cyvobex.utility.QRData
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelCheckBox
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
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
import com.cyvobex.utility.visible
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityComponent2
import unnamed.BaseViewModel
import unnamed.CartSession
import unnamed.DaggerNumberPickerComponent
import unnamed.EidNumberBottomSheetDialog
import unnamed.MnpFragment
import unnamed.NumberPickerAdapter
import unnamed.NumberPickerViewModel
import unnamed.P2pTransferFragment
import unnamed.SearchFilterSheet
import unnamed.P2pEvent
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.createAlertDialog
import unnamed.disable
import unnamed.dismissProgress
import unnamed.enable
import unnamed.hide
import unnamed.makeInvisible
import unnamed.resetEditText
import unnamed.show
import unnamed.showActivityAlertDialog
import unnamed.showContextDialog
import unnamed.showProgress

/**
 * Acts as its own CoroutineScope whose context is the main dispatcher; pickNumber leaves the main
 * thread only for price encryption.
 */
class NumberPickerActivityV2 : BaseActivity(), CoroutineScope {

    /**
     * Set only by handleClobResult from the MNP fragment result. pickNumber attaches it to the
     * clob as mnpInfo, and the MNP branch of buildClob reads its eid. It is reset to null whenever
     * observers are registered.
     */
    private var mnpClob: MNPClob? = null
    /**
     * Set by handleClobResult from the P2P fragment result. It supplies the SIM number and eid in
     * the P2P branch of buildClob and becomes p2pInfo in pickNumber.
     */
    private var p2pDetails: GetP2PDetails? = null
    /**
     * Filled by activityComponent.inject; supplies the selection and eSIM flags, the family
     * journey flag and circleId.
     */
    @Inject
    lateinit var pickerData: CartSession
    /**
     * Number checked in the list (numberSelected) or restored from a resumed item.
     * confirmSelectedNumber copies it into the number field, and buildClob uses it for non-Toc NEW
     * requests.
     */
    private var selectedNumberInfo: NumberInfo? = null
    /**
     * A tab switch is tentative. onTabSelected records newTabIndex and sets tabChangePending; the
     * numberListData observer commits it into selectedTabIndex. If onGlobalState runs while it is
     * still pending, the tab strip is moved back to selectedTabIndex. Example: on tab 0 the user
     * taps tab 2, so newTabIndex is 2 and pending is true; when the list arrives, selectedTabIndex
     * becomes 2.
     */
    private var selectedTabIndex = 0
    private var newTabIndex = 0
    private var tabChangePending = false
    private lateinit var pickerViewModel: NumberPickerViewModel
    private lateinit var activityComponent: ActivityComponent2
    /**
     * Opened by onChipSelected and dismissed by the list observer once a filtered list arrives.
     */
    private var filterBottomSheet: SearchFilterSheet? = null
    /**
     * Read from the "parent" extra and passed on to P2pTransferFragment.
     */
    private var isParent = false
    /**
     * Read from the extras and forwarded in the P2P fragment arguments.
     */
    private var cartId: String? = null
    /**
     * Latest value from orderIdData, passed to P2pTransferFragment.
     */
    private var searchQuery: String? = null
    private val jobContext: CoroutineContext = Dispatchers.Main
    /**
     * Last filter sent by applyFilter. It is kept so that a tab change can repeat the same query
     * with only filterLimit changed.
     */
    private var filterType: String = ""
    private var filterValue: String = ""
    /**
     * Limit sent with each list request. The tabs map 0 to 9999, 1 to 1100 and 2 to 9900, and the
     * starting value matches tab 0.
     */
    private var filterLimit: Int = 9999
    /**
     * committedChipId is the chip shown as checked, and pendingChipId is the chip whose list is
     * being fetched; -1 means none. Checking a chip sets pending and reverts the visible check to
     * committed, and the list observer then commits pending. onGlobalState and dismissing the
     * filter sheet drop pending back to committed.
     */
    private var committedChipId = -1
    private var pendingChipId = -1
    /**
     * Starts as "NEW" and is replaced from the extras, resumed ViewModel data or booleanData.
     * Layout, validation, scan routing and the label sent in the clob all read it.
     */
    private var connectionType: String = "NEW"
    /**
     * isHome and isMultiCartJourney are read from the extras. They are nullable only in type; the
     * P2P fragment arguments fall back to false.
     */
    private var isHome: Boolean? = false
    private var isMultiCartJourney: Boolean? = false

    override val coroutineContext: CoroutineContext
        get() = jobContext

    /**
     * Builds the component from the application context and the application, then injects this
     * activity, which fills pickerData.
     */
    override fun injectDependencies() {
        activityComponent = DaggerNumberPickerComponent.builder()
            .context(applicationContext)
            .application(application)
            .baseUrl("")
            .build()
        activityComponent.inject(this)
    }

    /**
     * Both fragment results are cleared before the observers are registered, so an earlier MNP or
     * P2P result is not reused.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        mnpClob = null
        p2pDetails = null
        // Each emitted list replaces the adapter. Inside the handler the pending tab is committed,
        // the adapter is built, the pending chip is committed, selection becomes required and the
        // filter sheet is closed.
        pickerViewModel.numberListData.observe(this) { list ->
            if (findViewById<RecyclerView>(R.id.rvNumberList).itemDecorationCount == 0)
                findViewById<RecyclerView>(R.id.rvNumberList).addItemDecoration(
                    DividerItemDecoration(this, 1)
                )
            // The list answers the tab request, so the tentative tab becomes the selected one.
            if (tabChangePending) {
                selectedTabIndex = newTabIndex
                tabChangePending = false
            }
            // Checks made in the adapter come back through numberSelected. Selection is turned off
            // when the session reports it as disabled.
            findViewById<RecyclerView>(R.id.rvNumberList).adapter =
                NumberPickerAdapter(this, !pickerData.isSelectionDisabled(), list,
                    ::numberSelected, pickerViewModel)

            // Commits the chip whose request produced this list. The check call fires the
            // ChipGroup listener again, but checkedId then equals committedChipId, so no new
            // request is made.
            if (committedChipId != pendingChipId) {
                committedChipId = pendingChipId
                findViewById<ChipGroup>(R.id.chipGroup)
                    .check(committedChipId)
            }
            // From now on the group cannot be left with nothing checked.
            findViewById<ChipGroup>(R.id.chipGroup).isSelectionRequired = true
            // Closing the sheet also fires its dismiss listener, which copies committedChipId into
            // pendingChipId; by this point both are already equal.
            filterBottomSheet?.dismiss()
        }

        // Each order id rebuilds the views with the new search query for the P2P fragment.
        pickerViewModel.orderIdData.observe(this) { s ->
            searchQuery = s
            initViews()
        }

        pickerViewModel.prepaidSelectedFlag.observe(this) {
            initViews()
        }

        // Restores a resumed cart item. Prepaid "SUK" switches to SUK and prepaid "CYN" to NEW;
        // other request types keep connectionType as set in onCreate. The layout update clears the
        // fields, so it must run before the saved values are written back.
        pickerViewModel.numberPickerClobData.observe(this) { picker ->
            if (picker != null) {
                if (picker.isPrepaid && picker.requestType == "SUK") {
                    connectionType = "SUK"
                    updateLayoutForConnectionType()
                } else if (picker.isPrepaid && picker.requestType == "CYN") {
                    connectionType = "NEW"
                    updateLayoutForConnectionType()
                }
                // Only a saved number restores the SIM, IMSI and number fields.
                picker.numberInfo?.let {
                    selectedNumberInfo = it
                    findViewById<AirtelTextEditText>(R.id.edImsiNumber).setText(picker.imsiNo)
                    findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(picker.simNumber)
                    findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(it.number)
                }
                // A saved EID switches the eSIM view to eSIM mode and shows the EID fields instead
                // of the SIM fields.
                picker.eid?.let {
                    findViewById<ESIMView>(R.id.eSimView).selectSimType(ESIMView.Companion.SIM_TYPE.ESIM)
                    findViewById<AirtelTextEditText>(R.id.edEidNumber).setText(it)
                    setSimModeVisibility(true)
                }
            }
        }

        // Any non-null MNP data switches to the MNP layout, which hosts MnpFragment.
        pickerViewModel.mnpClobData.observe(this) { clob ->
            clob?.let {
                connectionType = "MNP"
                updateLayoutForConnectionType()
            }
        }

        // Any non-null P2P data switches to the P2P layout, which hosts P2pTransferFragment.
        pickerViewModel.p2pDetailsData.observe(this) { clob ->
            clob?.let {
                connectionType = "P2P"
                updateLayoutForConnectionType()
            }
        }
    }

    /**
     * eSIM is never offered for Toc; otherwise the session decides separately for prepaid and
     * postpaid.
     */
    fun canShowEsim(): Boolean = if (pickerViewModel.isToc) false
    else pickerData.isEsimEnabled(pickerViewModel.isPrepaid)

    /**
     * The ViewModel is created before observeViewModel because that method reads pickerViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickerViewModel = ViewModelProviders.of(this, viewModelFactory).get(NumberPickerViewModel::class.java)
        observeViewModel()
        pickerViewModel.setFamilyJourneyEnabled(pickerData.isFamilyJourneyEnabled())
        // Without "bundleExtra" nothing is resumed and connectionType stays "NEW". A missing cart
        // id is passed to resumeCartItem as an empty string.
        intent?.extras?.getBundle("bundleExtra")?.let {
            cartId = it.getString("cartId")
            pickerViewModel.resumeCartItem(
                it.getString("cartId") ?: "",
                it.getString("cartSubItemId")
            )
            // A later numberPickerClobData, mnpClobData or p2pDetailsData emission can still
            // override this value.
            connectionType = it.getString("connectionType") ?: "NEW"
            isParent = it.getBoolean("parent", false)
            isHome = it.getBoolean("ishome", false)
            isMultiCartJourney = it.getBoolean("isMultiCartJourney", false)
        }

        // Camera permission is requested up front for the QR scanner; a denial is handled in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), REQUEST_CAMERA_PERMISSION)
        }
    }

    /**
     * Rolls back tentative selections. A pending tab change moves the strip back to
     * selectedTabIndex, and onTabSelected ignores that because the position equals
     * selectedTabIndex. filterLimit is then recomputed for that tab, and the pending chip is
     * dropped.
     */
    override fun onGlobalState(globalState: GlobalState) {
        super.onGlobalState(globalState)
        if (tabChangePending) {
            findViewById<TabLayout>(R.id.numberTabStrip).getTabAt(selectedTabIndex)?.select()
            filterLimit = when (selectedTabIndex) {
                0 -> FILTER_LIMIT_TEN
                1 -> FILTER_LIMIT_ELEVEN
                2 -> FILTER_LIMIT_NINETEEN
                else -> FILTER_LIMIT_TEN
            }
            tabChangePending = false
        }
        pendingChipId = committedChipId
    }

    /**
     * Only a successful "UPDATETASK" request ends the screen, returning RESULT_OK to the caller.
     */
    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        if (requestId == "UPDATETASK") {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The scanner returns its text in the "qrdata" extra. Missing data and a missing extra both
     * end up as empty text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val extract = if (data != null) {
                if (data.hasExtra("qrdata")) data.getStringExtra("qrdata") ?: "" else ""
            } else {
                null
            }
            val url = extract ?: ""
            // getSukData runs first, and any valid IMSI or SIM it finds is written into the fields
            // for every request code before the request-specific checks.
            var sUKData = url.getSukData()
            if (sUKData.imsiNo.isValidIMSINo()) {
                findViewById<AirtelTextEditText>(R.id.edImsiNumber).setText(sUKData.imsiNo)
            }
            if (sUKData.simNo.isValidSimNo()) {
                findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(sUKData.simNo)
            }

            // The request code that launched the scanner decides what the payload must contain.
            when (requestCode) {
                REQUEST_SCAN_SIM, REQUEST_SCAN_IMSI, REQUEST_SCAN_MOBILE_NO -> {
                    when {
                        // Checks run in a fixed order. A structured payload marked with
                        // "PrintLetterBarcodeData" is kept whole. Otherwise the raw text is tested
                        // as a SIM number, then an IMSI, then a mobile number, and only the first
                        // match is kept. Anything else becomes an empty QRData, which the checks
                        // below report as a read failure.
                        url.contains("PrintLetterBarcodeData") -> {
                            sUKData.qrData = true
                        }
                        url.isValidSimNo() -> {
                            sUKData = QRData().apply { simNo = url }
                        }
                        url.isValidIMSINo() -> {
                            sUKData = QRData().apply { imsiNo = url }
                        }
                        url.isMobileNumber() -> {
                            sUKData = QRData().apply { mobileNo = url }
                        }
                        else -> {
                            sUKData = QRData()
                        }
                    }

                    // A plain payload must match the field that was scanned. For example,
                    // REQUEST_SCAN_SIM with text that passed only as an IMSI leaves simNo unset
                    // and shows "Failed to read Sim No.".
                    if (!sUKData.qrData) {
                        when (requestCode) {
                            REQUEST_SCAN_SIM -> {
                                if (sUKData.simNo.isValidSimNo()) {
                                    // Blank SIMs are rejected for this scan.
                                    if (sUKData.simNo.isBlankSim()) {
                                        showError("Cannot Use Blank Sim in SUK")
                                    } else {
                                        findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(sUKData.simNo)
                                    }
                                } else {
                                    showError("Failed to read Sim No.")
                                }
                            }
                            REQUEST_SCAN_IMSI -> {
                                if (sUKData.imsiNo.isValidIMSINo()) {
                                    findViewById<AirtelTextEditText>(R.id.edImsiNumber).setText(sUKData.imsiNo)
                                } else {
                                    showError("Failed to read IMSI No.")
                                }
                            }
                            REQUEST_SCAN_MOBILE_NO -> {
                                if (sUKData.mobileNo.isMobileNumber()) {
                                    findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(sUKData.mobileNo)
                                } else {
                                    showError("Failed to read Mobile No.")
                                }
                            }
                        }
                    } else {
                        // A structured payload fills all three fields only when SIM, IMSI and
                        // mobile number are all valid; one bad value rejects the whole code.
                        if (sUKData.simNo.isValidSimNo() && sUKData.imsiNo.isValidIMSINo() && sUKData
                                .mobileNo.isMobileNumber()
                        ) {
                            findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(sUKData.simNo)
                            findViewById<AirtelTextEditText>(R.id.edImsiNumber).setText(sUKData.imsiNo)
                            findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(sUKData.mobileNo)
                        } else {
                            showError("QR Data Incorrect")
                        }
                    }
                }
                // Falls back to getValidFieldFromQR("imsiNo") only when getSukData found no valid
                // IMSI. A blank result leaves the field unchanged.
                IMSI_DATA_KEY -> {
                    if (!sUKData.imsiNo.isValidIMSINo()) {
                        val imsi = url.getValidFieldFromQR("imsiNo")
                        if (!imsi.isBlank()) {
                            findViewById<AirtelTextEditText>(R.id.edImsiNumber).setText(imsi)
                        }
                    }
                }
                // Falls back to getValidFieldFromQR("simNo") only when getSukData found no valid
                // SIM number. A blank result leaves the field unchanged.
                SIM_DATA_KEY -> {
                    if (!sUKData.simNo.isValidSimNo()) {
                        val sim = url.getValidFieldFromQR("simNo")
                        if (!sim.isBlank()) {
                            findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(sim)
                        }
                    }
                }
            }
        }
    }

    /**
     * Back first closes the open number list and brings back the form card. The screen is left
     * only when neither the prebooked checkbox nor the list group is visible.
     */
    override fun onBackPressed() {
        if (findViewById<AirtelCheckBox>(R.id.rbPreBooked).isVisible || findViewById<Group>(R.id.grpNumberList).isVisible) {
            findViewById<AirtelCheckBox>(R.id.rbPreBooked).hide()
            findViewById<TabLayout>(R.id.numberTabStrip).hide()
            findViewById<Group>(R.id.grpNumberList).hide()
            findViewById<CardView>(R.id.cardView).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only a denied camera request shows the explanatory dialog, and its button does nothing
     * further. An empty grantResults array shows nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty()
            && grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            createAlertDialog(
                title = "Missing Permission",
                message = "Camera permission is required for QR code Scanner",
                cancelable = true,
                positiveBtnText = "Ok",
                negativeBtnText = null
            ) { }
        }
    }

    /**
     * Applies the layout and wires every listener. It runs on each orderIdData and
     * prepaidSelectedFlag emission, and a true booleanData forces NEW before the layout is
     * applied.
     */
    private fun initViews() {
        if (pickerViewModel.booleanData.value == true) {
            connectionType = "NEW"
        }
        updateLayoutForConnectionType()

        // In NEW the end icon opens the number list; in any other type it scans a mobile number.
        findViewById<AirtelTextInputLayout>(R.id.tilNewNo)
            .setEndIconOnClickListener {
                if (connectionType == "NEW") {
                    findViewById<Group>(R.id.grpNumberList).show()
                    // Prepaid lists hide the prebooked box and the tabs, put "1" in the HLR field
                    // that applyFilter sends, and relabel the chips. Postpaid shows the prebooked
                    // box, and shows the tabs unless isAdvanceRentalPlan.
                    if (pickerViewModel.isPrepaid) {
                        findViewById<AirtelCheckBox>(R.id.rbPreBooked).hide()
                        findViewById<TabLayout>(R.id.numberTabStrip).hide()
                        findViewById<AirtelTextEditText>(R.id.edHLRNumber).setText("1")
                        setPrebookedChipTexts()
                    } else {
                        findViewById<AirtelCheckBox>(R.id.rbPreBooked).show()
                        if (pickerViewModel.isAdvanceRentalPlan) {
                            findViewById<TabLayout>(R.id.numberTabStrip).hide()
                        } else {
                            findViewById<TabLayout>(R.id.numberTabStrip).show()
                        }
                    }
                    // The card is made invisible rather than hidden; onBackPressed and
                    // confirmSelectedNumber show it again.
                    findViewById<CardView>(R.id.cardView).makeInvisible()
                    // On first opening chipTop10 is checked. That goes through the chip listener,
                    // which requests the first list.
                    if (findViewById<ChipGroup>(R.id.chipGroup).checkedChipId == -1) {
                        findViewById<ChipGroup>(R.id.chipGroup).check(R.id.chipTop10)
                    }
                } else {
                    startActivityForResult(
                        Intent(this, QRScannerActivity::class.java), REQUEST_SCAN_MOBILE_NO
                    )
                }
            }

        findViewById<AirtelTextEditText>(R.id.edNewNumber).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Acts only when the text has exactly 10 characters; other lengths leave the
                // button as it was. The number must pass isMobileNumber, or for Toc only be all
                // digits. The SIM field must also hold 19 or 20 characters before the button is
                // enabled.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == 10) {
                        // && binds tighter than ||, so the digits-only test applies only for Toc,
                        // while isMobileNumber applies in every case.
                        if (pickerViewModel.isToc && TextUtils.isDigitsOnly(s) ||
                            s.isMobileNumber()
                        ) {
                            if (findViewById<AirtelTextEditText>(R.id.edSimNumber).length() in 19..20) {
                                findViewById<AirtelButton>(R.id.btnReserve).enable()
                            } else {
                                findViewById<AirtelButton>(R.id.btnReserve).disable()
                            }
                        } else {
                            findViewById<AirtelButton>(R.id.btnReserve).disable()
                            findViewById<AirtelTextInputLayout>(R.id.tilNewNo).error =
                                "Selected Number is not Valid"
                        }
                    }
                }

            },
        )

        // This separate watcher clears the number error on any edit, so errors set here or by
        // buildClob disappear as the user types.
        findViewById<AirtelTextEditText>(R.id.edNewNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<AirtelTextInputLayout>(R.id.tilNewNo).isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // SUK scans use REQUEST_SCAN_SIM with the full checks; other types use SIM_DATA_KEY, which
        // only fills fields.
        findViewById<AirtelTextInputLayout>(R.id.tilSimNo)
            .setEndIconOnClickListener {
                startActivityForResult(
                    Intent(this, QRScannerActivity::class.java),
                    if (connectionType == "SUK") REQUEST_SCAN_SIM else SIM_DATA_KEY
                )
            }

        findViewById<AirtelTextInputLayout>(R.id.tilImsiNo)
            .setEndIconOnClickListener {
                startActivityForResult(
                    Intent(this, QRScannerActivity::class.java), REQUEST_SCAN_IMSI
                )
            }

        val simNumberView = findViewById<AirtelTextEditText>(R.id.edSimNumber)
        // simNumberFilter restricts the characters that can be entered, and twentyCharFilter caps
        // the length.
        simNumberView.filters = arrayOf(simNumberFilter, twentyCharFilter)
        // For prepaid, a blank SIM needs no IMSI, so the IMSI field is reset and disabled; any
        // other SIM enables it again.
        simNumberView.addTextChangedCallback { sim: String ->
            findViewById<AirtelTextInputLayout>(R.id.tilSimNo).isErrorEnabled = false
            if (sim.isBlankSim() && pickerViewModel.isPrepaid) {
                findViewById<AirtelTextEditText>(R.id.edImsiNumber).resetEditText()
                findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).disable()
            } else {
                findViewById<AirtelTextEditText>(R.id.edImsiNumber).enable()
                findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).enable()
            }
        }
        simNumberView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The reserve button is re-evaluated on every SIM change, and it always needs a
                // valid SIM. NEW also needs a valid number, by the same rule as the number
                // watcher. SUK, MNP and P2P need only the SIM.
                override fun afterTextChanged(s: Editable?) {
                    s?.let { sim ->
                        if (sim.isValidSimNo()) {
                            if (connectionType == "NEW") {
                                if (pickerViewModel.isToc && TextUtils.isDigitsOnly(
                                        findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString()
                                    ) ||
                                    findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString()
                                        .isMobileNumber()
                                ) {
                                    findViewById<AirtelButton>(R.id.btnReserve).enable()
                                } else findViewById<AirtelButton>(R.id.btnReserve).disable()
                            } else findViewById<AirtelButton>(R.id.btnReserve).enable()
                        } else findViewById<AirtelButton>(R.id.btnReserve).disable()
                    }
                }

            },
        )

        findViewById<AirtelTextEditText>(R.id.edImsiNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A chip tap requests data but does not move the visible check yet. Re-checking the
        // committed chip, or clearCheck when nothing is committed (-1), fires this listener again
        // with checkedId equal to committedChipId, so it is ignored.
        findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != committedChipId) {
                pendingChipId = checkedId
                onChipSelected(checkedId)

                // Keep the previous chip checked until the new list arrives
                if (committedChipId != -1) {
                    findViewById<ChipGroup>(R.id.chipGroup).check(committedChipId)
                } else {
                    findViewById<ChipGroup>(R.id.chipGroup).clearCheck()
                }
            }
        }

        // Toggling prebooked repeats the request for the current chip with the new flag.
        findViewById<AirtelCheckBox>(R.id.rbPreBooked).setOnCheckedChangeListener { _, _ ->
            onChipSelected(findViewById<ChipGroup>(R.id.chipGroup).checkedChipId)
        }

        // Reserve builds and sends the clob through pickNumber.
        findViewById<AirtelButton>(R.id.btnReserve)
            .setOnClickListener { pickNumber() }

        findViewById<RecyclerView>(R.id.rvNumberList).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Proceed confirms the number checked in the list.
        findViewById<AirtelButton>(R.id.btnProceed)
            .setOnClickListener {
                confirmSelectedNumber()
            }

        findViewById<TabLayout>(R.id.numberTabStrip)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Selecting a different tab changes only the limit and repeats the last filter;
                // the tab is committed when the list arrives. For example, tab 1 sets filterLimit
                // to 1100 and newTabIndex to 1. Reselecting the current index does nothing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null && tab.position != selectedTabIndex) {
                        filterLimit = when (tab.position) {
                            0 -> FILTER_LIMIT_TEN
                            1 -> FILTER_LIMIT_ELEVEN
                            2 -> FILTER_LIMIT_NINETEEN
                            else -> FILTER_LIMIT_TEN
                        }
                        newTabIndex = tab.position
                        tabChangePending = true
                        applyFilter(filterType, filterValue)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

            })

        // The eSIM view is set up after the listeners, and for Toc the number field is locked to
        // msisdn.
        setupEsimView()

        if (pickerViewModel.isToc) {
            updateNewNumberField()
        }
    }

    /**
     * Results from P2pTransferFragment return through handleClobResult. Its arguments carry
     * cartId, the current p2pDetailsData under "clobstring" and the two journey flags, which
     * default to false.
     */
    private fun showNumberListFragment() {
        val dialogFragment = P2pTransferFragment(
            activityComponent, pickerViewModel.isAdvanceRentalPlan,
            isParent, searchQuery, ::handleClobResult
        )
        replaceFragment(R.id.fragmentContainer, dialogFragment, false) { activeFragment ->
            val bundle = Bundle()
            bundle.apply {
                putString("cartId", cartId)
                this.putParcelable(
                    "clobstring",
                    pickerViewModel.p2pDetailsData.value
                )
                this.putBoolean(
                    "ishome",
                    isHome ?: false
                )
                this.putBoolean(
                    "isMultiCartJourney",
                    isMultiCartJourney ?: false
                )
            }
            activeFragment.arguments = bundle
        }
    }

    /**
     * Locks the number field to the ViewModel's msisdn, which is used for Toc. An empty msisdn
     * raises an error alert.
     */
    private fun updateNewNumberField() {
        val number = pickerViewModel.msisdn
        if (number.isEmpty()) {
            showActivityAlertDialog("Error", "Something went wrong, please try again later.")
        }
        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).disable()
        findViewById<AirtelTextEditText>(R.id.edNewNumber).disable()
        findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(pickerViewModel.msisdn)
    }

    /**
     * Relabels two chips and hides chipSumOfAll for prepaid. With prepaid, chipSumofLast5 then
     * requests "PrepaidTop10" in onChipSelected instead of opening a sheet.
     */
    private fun setPrebookedChipTexts() {
        findViewById<Chip>(R.id.chipTop10).text = getString(R.string.text_prebooked)
        findViewById<Chip>(R.id.chipSumofLast5).text = getString(R.string.text_ten_number)
        findViewById<Chip>(R.id.chipSumOfAll).hide()
    }

    /**
     * Passes the session id from getSelectedNumber, the prepaid flag and eSIM eligibility to
     * ESIMView. In its callback, "success" fills the SIM field, "regular_sim" and "e_sim" switch
     * the field sets, and "error" shows the message.
     */
    private fun setupEsimView() {
        val eSimView = findViewById<ESIMView>(R.id.eSimView)
        val tilEidNo = findViewById<AirtelTextInputLayout>(R.id.tilEidNo)
        val getSelectedNumber = getSelectedNumber()
        val isPrepaid = pickerViewModel.isPrepaid
        val canShowEsim = canShowEsim()

        eSimView.setupView(this@NumberPickerActivityV2,
            tilEidNo, getSelectedNumber, isPrepaid, canShowEsim) { type, data ->
            when (type) {
                "success" -> findViewById<AirtelTextEditText>(R.id.edSimNumber).setText(data)
                "regular_sim" -> setSimModeVisibility(false)
                "e_sim" -> setSimModeVisibility(true)
                "error" -> this@NumberPickerActivityV2.showContextDialog(data)
            }
        }

        findViewById<AirtelTextView>(R.id.whereFindEid).setOnClickListener {
            showBiometricSheet()
        }
    }

    /**
     * Shows the EID help sheet under that tag.
     */
    private fun showBiometricSheet() {
        val biometricSheet = EidNumberBottomSheetDialog()
        biometricSheet.show(
            supportFragmentManager,
            "BioMetricDeviceInteractionBottomSheet"
        )
    }

    /**
     * eSIM mode shows the EID field and help link in place of SIM and IMSI. Regular mode shows
     * SIM, and IMSI only for prepaid. Toc refreshes the locked number because the eSIM callback
     * can call this method.
     */
    private fun setSimModeVisibility(isFromEsim: Boolean) {
        if (isFromEsim) {
            findViewById<AirtelTextInputLayout>(R.id.tilSimNo).hide()
            findViewById<AirtelTextInputLayout>(R.id.tilEidNo).visible()
            findViewById<AirtelTextView>(R.id.whereFindEid).visible()
            findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).hide()
        } else {
            if (pickerViewModel.isPrepaid) {
                findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).show()
            }
            findViewById<AirtelTextInputLayout>(R.id.tilSimNo).visible()
            findViewById<AirtelTextInputLayout>(R.id.tilEidNo).hide()
            findViewById<AirtelTextView>(R.id.whereFindEid).hide()
        }
        if (pickerViewModel.isToc) updateNewNumberField()
    }

    /**
     * Validates the form for the current type and returns the clob, or null after putting an error
     * on the first failing field. NEW and SUK are validated; MNP and P2P are built from fragment
     * results without checks.
     */
    private fun buildClob(): NumberPickerClob? {
        var clob: NumberPickerClob? = null

        val simNo = findViewById<AirtelTextEditText>(R.id.edSimNumber).text.toString()
        val existingEidNo = findViewById<AirtelTextEditText>(R.id.edEidNumber).text.toString()
        val eidNo = existingEidNo.ifEmpty { null }

        when (connectionType) {
            "NEW" -> {
                if (simNo.isValidSimNo()) {
                    if (pickerViewModel.isToc && TextUtils.isDigitsOnly(
                            findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString()
                        )
                        || findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString().isMobileNumber()
                    ) {
                        // IMSI is demanded only when the SIM is not blank, the IMSI field is
                        // visible and the plan is prepaid. Postpaid hides that field, so postpaid
                        // is never asked for an IMSI.
                        if (!simNo.isBlankSim() && findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).isVisible
                            && pickerViewModel.isPrepaid
                            && !findViewById<AirtelTextEditText>(R.id.edImsiNumber).text.toString()
                                .isValidIMSINo()
                        ) {
                            findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).error = "Enter IMSI No."
                        } else {
                            // Toc uses msisdn as the number; other cases use the list selection,
                            // falling back to an empty NumberInfo.
                            if (pickerViewModel.isToc) {
                                clob = NumberPickerClob(
                                    NumberInfo(number = pickerViewModel.msisdn),
                                    getEmptyNumber(), pickerViewModel.isPrepaid, getConnectionTypeLabel(),
                                    simNo, findViewById<AirtelTextEditText>(R.id.edImsiNumber).text?.toString(),
                                    eid = eidNo, isFromPll = pickerViewModel.isFromPll()
                                )
                            } else {
                                clob = NumberPickerClob(
                                    selectedNumberInfo ?: NumberInfo(),
                                    getEmptyNumber(),
                                    pickerViewModel.isPrepaid,
                                    getConnectionTypeLabel(), simNo,
                                    findViewById<AirtelTextEditText>(R.id.edImsiNumber).text?.toString(),
                                    eid = eidNo, isFromPll = pickerViewModel.isFromPll()
                                )
                            }
                        }
                    } else {
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).error = "Enter Mobile Number"
                    }
                } else {
                    findViewById<AirtelTextInputLayout>(R.id.tilSimNo).error = "Enter Sim Number"
                }
            }

            "MNP" -> {
                val newSimNumber = findViewById<AirtelTextEditText>(R.id.edSimNumber).text.toString()
                // MNP takes the EID from the fragment result, not from the EID field.
                val eid = mnpClob?.eid
                val oldNumber = getEmptyNumber()
                val isFromEsimPll = pickerViewModel.isFromPll()
                clob = NumberPickerClob(
                    isPrepaid = pickerViewModel.isPrepaid, simNumber = newSimNumber,
                    eid = eid, requestType = oldNumber, connectionType = getConnectionTypeLabel(),
                    isFromPll = isFromEsimPll
                )
            }

            "SUK" -> {
                if (simNo.isValidSimNo()) {
                    if (findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString().isMobileNumber()) {
                        // SUK requires a valid IMSI for any non-blank SIM, whether prepaid or not.
                        // The second check also fails when the IMSI input is hidden.
                        if (!simNo.isBlankSim() && !findViewById<AirtelTextEditText>(R.id.edImsiNumber).text
                                .toString().isValidIMSINo()
                        ) {
                            findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).error = "Enter IMSI No."
                        } else if (!simNo.isBlankSim() && !findViewById<AirtelTextEditText>(R.id.edImsiNumber).isVisible) {
                            findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).error = "Enter IMSI No."
                        } else {
                            val newNumber = findViewById<AirtelTextEditText>(R.id.edNewNumber).text.toString()
                            clob = NumberPickerClob(
                                NumberInfo(number = newNumber), getEmptyNumber(),
                                pickerViewModel.isPrepaid, getConnectionTypeLabel(), simNo,
                                findViewById<AirtelTextEditText>(R.id.edImsiNumber).text.toString(),
                                isFromPll = pickerViewModel.isFromPll()
                            )
                        }
                    } else {
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).error = "Enter Mobile Number"
                    }
                } else {
                    findViewById<AirtelTextInputLayout>(R.id.tilSimNo).error = "Enter Sim Number"
                }
            }

            "P2P" -> {
                // P2P prefers the SIM number from the P2P result and falls back to the typed SIM.
                clob = NumberPickerClob(
                    connectionType = getConnectionTypeLabel(),
                    simNumber = p2pDetails?.newSimNo ?: simNo,
                    eid = p2pDetails?.eid,
                    isFromPll = pickerViewModel.isFromPll()
                )
            }
        }

        return clob
    }

    /**
     * Saves the filter for tab reuse and asks the ViewModel for a list. The prebooked flag,
     * filterLimit and HLR field are read at call time. SearchFilterSheet receives this method as
     * its apply callback.
     */
    private fun applyFilter(type: String, value: String) {
        filterType = type
        filterValue = value
        pickerViewModel.onViewEvent(
            P2pEvent.GetNumberListEvent(
                type,
                value,
                findViewById<AirtelCheckBox>(R.id.rbPreBooked).isChecked,
                filterLimit,
                findViewById<AirtelTextEditText>(R.id.edHLRNumber).text.toString()
            )
        )
    }

    /**
     * NEW and SUK clear the fields, show the inline form and remove any fragment in the container.
     * MNP and P2P need a task id; if it is blank, an error event is sent and the method returns
     * with the form still shown.
     */
    @SuppressLint("CommitTransaction")
    private fun updateLayoutForConnectionType() {
        when (connectionType) {
            "NEW", "SUK" -> {
                findViewById<AirtelTextEditText>(R.id.edNewNumber).clearEditText()
                findViewById<AirtelTextEditText>(R.id.edSimNumber).clearEditText()
                findViewById<AirtelTextEditText>(R.id.edImsiNumber).clearEditText()
                findViewById<LinearLayout>(R.id.contentNumberPicker).visible()

                // SUK uses physical SIMs only: the eSIM view is hidden and SIM mode is forced.
                if (connectionType == "SUK") {
                    findViewById<ESIMView>(R.id.eSimView).hide()
                    findViewById<ESIMView>(R.id.eSimView).setEsimMode()
                    setSimModeVisibility(false)
                } else {
                    findViewById<ESIMView>(R.id.eSimView).visible()
                    findViewById<ESIMView>(R.id.eSimView).setEsimMode()
                }

                supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                }
                // Prepaid shows the IMSI field. The SUK number can be typed or scanned (editable,
                // camera icon), while the NEW number is picked from the list (locked, list icon).
                // initViews decides the icon's action from connectionType.
                if (pickerViewModel.isPrepaid) {
                    findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).show()
                    if (connectionType == "SUK") {
                        findViewById<AirtelTextEditText>(R.id.edNewNumber).enable()
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).endIconDrawable =
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_scan_camera_blue, null)
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).hint = "Enter New Number"
                    } else {
                        findViewById<AirtelTextEditText>(R.id.edNewNumber).disable()
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).endIconDrawable =
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_list_blue, null)
                        findViewById<AirtelTextInputLayout>(R.id.tilNewNo).hint = getString(R.string.choose_num)
                    }
                } else {
                    findViewById<AirtelTextEditText>(R.id.edNewNumber).disable()
                    findViewById<AirtelTextInputLayout>(R.id.tilNewNo).endIconDrawable =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_list_blue, null)
                    findViewById<AirtelTextInputLayout>(R.id.tilImsiNo).hide()
                }
            }

            "MNP", "P2P" -> {
                if (pickerViewModel.getTaskId().isBlank()) {
                    pickerViewModel.onViewEvent(P2pEvent.ErrorEvent("Error Occurred"))
                    return
                }
                // The MNP fragment receives the prepaid flag, the MNP data and the EID from the
                // resumed data.
                if (connectionType == "MNP") {
                    replaceFragment(
                        R.id.fragmentContainer,
                        MnpFragment(activityComponent, ::handleClobResult),
                        false
                    ) { activeFragment ->
                        Bundle().apply {
                            putBoolean("isPrepaid", pickerViewModel.isPrepaid)
                            putParcelable(
                                "clobstring",
                                pickerViewModel.mnpClobData.value
                            )
                            putString(
                                "EID",
                                pickerViewModel.numberPickerClobData.value?.eid
                            )
                            activeFragment.arguments = this
                        }
                    }
                } else {
                    // A referral code shows a warning first. The code is cleared before the dialog
                    // appears, so a later pass opens the fragment directly, and this time the
                    // fragment opens only from the positive button.
                    val billingCycle = pickerViewModel.referralCode
                    if (!billingCycle.isNullOrEmpty()) {
                        pickerViewModel.clearReferralCode()
                        createAlertDialog(
                            title = "Are you sure?",
                            message = "Customer is not eligible for Referral benefits while doing prepaid to postpaid upgrade. Please inform customer before proceeding further.",
                            positiveBtnText = "Ok", negativeBtnText = "Cancel"
                        ) {
                            showNumberListFragment()
                        }
                    } else {
                        showNumberListFragment()
                    }
                }
                // The inline form is hidden whenever MNP or P2P passed the task id check; the
                // fragment container takes its place.
                findViewById<LinearLayout>(R.id.contentNumberPicker).hide()
            }
        }
    }

    /**
     * Copies the list selection into the number field and returns to the form, the same way Back
     * does. With no selection it sends an error event instead.
     */
    private fun confirmSelectedNumber() {
        if (selectedNumberInfo != null) {
            findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(selectedNumberInfo!!.number)
            findViewById<AirtelTextEditText>(R.id.edNewNumber).setText(selectedNumberInfo!!.number)
            findViewById<AirtelCheckBox>(R.id.rbPreBooked).hide()
            findViewById<TabLayout>(R.id.numberTabStrip).hide()
            findViewById<Group>(R.id.grpNumberList).hide()
            findViewById<CardView>(R.id.cardView).show()
        } else {
            pickerViewModel.onViewEvent(P2pEvent.ErrorEvent("Select A Number"))
        }
    }

    /**
     * Adapter callback. Proceed is enabled only while a number is checked, and the last one
     * checked wins. Unchecking clears vanityInfo and the selection.
     */
    private fun numberSelected(info: NumberInfo, isChecked: Boolean) {
        info.selected = isChecked
        if (isChecked) {
            findViewById<AirtelButton>(R.id.btnProceed).enable()
            selectedNumberInfo = info
        } else {
            findViewById<AirtelButton>(R.id.btnProceed).disable()
            info.vanityInfo = null
            selectedNumberInfo = null
        }
    }

    /**
     * Runs inside launchOrError, and any exception is shown through showError, using the supplied
     * message when the exception has none. A null clob means validation failed, so nothing is
     * sent.
     */
    private fun pickNumber() {
        launchOrError(func = {
            val clob = buildClob()
            clob?.let {
                // Fragment results are attached so the JSON carries them.
                if (mnpClob != null) {
                    it.mnpInfo = mnpClob!!
                }
                if (p2pDetails != null) {
                    it.p2pInfo = p2pDetails!!
                }
                val selectedNumberInfo = clob.numberInfo

                selectedNumberInfo?.let {
                    // A price above zero marks the number as vanity. For example, 0.0 gives "N"
                    // and 499.0 gives "Y".
                    it.vanityFlag = if (it.priceInRupees > 0.0f) "Y" else "N"

                    showProgress()

                    // encryptPrice runs off the main thread while progress is shown. A clob
                    // without numberInfo skips both progress and encryption.
                    withContext(Dispatchers.IO) {
                        it.encryptPrice()
                    }
                }
                it.circleName = pickerData.circleId
                dismissProgress()
                sendClobToViewModel(it)
            }
        }) { exception, message ->
            showError(exception.message ?: message.orEmpty())
        }
    }

    fun getSelectedNumber(): String {
        return pickerViewModel.getOrCreateSessionId()
    }

    private fun getConnectionTypeLabel(): String {
        return when (connectionType) {
            "MNP" -> getString(R.string.con_type_mnp)
            "P2P" -> getString(R.string.con_type_p2p)
            else -> getString(R.string.con_type_new)
        }
    }

    private fun getEmptyNumber(): String {
        return ""
    }

    /**
     * Serialized with Gson and sent as UpdateTaskEvent. Success comes back as "UPDATETASK" in
     * onRequestSuccess.
     */
    private fun sendClobToViewModel(clob: NumberPickerClob) {
        val numberJson = Gson().toJson(clob)
        pickerViewModel.onViewEvent(P2pEvent.UpdateTaskEvent(numberJson))
    }

    /**
     * Callback from MnpFragment and P2pTransferFragment. It stores the "clobstring" parcel in the
     * matching field and submits at once. A null intent leaves that field null.
     */
    private fun handleClobResult(isP2p: Boolean, intent: Intent?) {
        if (isP2p) {
            p2pDetails = intent?.getParcelableExtra("clobstring")
        } else {
            mnpClob = intent?.getParcelableExtra("clobstring")
        }
        pickNumber()
    }

    /**
     * chipTop10 requests a list with no filter, and the listed filter chips open
     * SearchFilterSheet, whose apply action calls applyFilter. Any other id, including -1, does
     * nothing.
     */
    private fun onChipSelected(checkedId: Int) {
        if (checkedId == R.id.chipTop10) {
            applyFilter("", "")
        } else if (checkedId == R.id.chipLuckyNum || checkedId == R.id.chipAnniversary
            || checkedId == R.id.chipBirthday || checkedId == R.id.chipSumOfAll || checkedId ==
            R.id.chipSumofLast5) {
            if (pickerViewModel.isPrepaid && checkedId == R.id.chipSumofLast5) {
                applyFilter("PrepaidTop10", "")
            } else {
                filterBottomSheet = SearchFilterSheet(
                    this, checkedId, findViewById<AirtelCheckBox>(R.id.rbPreBooked).isChecked,
                    ::showError, ::applyFilter
                ).apply {
                    // Dismissing the sheet without a new list drops the pending chip, so the
                    // committed chip stays checked.
                    setOnDismissListener {
                        pendingChipId = committedChipId
                    }
                    show()
                }
            }
        }
    }

    override val layoutId: Int get() = R.layout.fragment_number_picker_v2

    override val toolbarTitle: String get() = "New Postpaid"

    override val viewModel: BaseViewModel get() = pickerViewModel

    /**
     * The request codes tell scanner results apart in onActivityResult, and the filter limits are
     * chosen per tab.
     */
    companion object {
        private const val FILTER_LIMIT_TEN = 9999
        private const val FILTER_LIMIT_ELEVEN = 1100
        private const val FILTER_LIMIT_NINETEEN = 9900
        private const val SIM_DATA_KEY: Int = 523
        private const val IMSI_DATA_KEY: Int = 5299
        private const val REQUEST_SCAN_SIM: Int = 525
        private const val REQUEST_SCAN_IMSI: Int = 526
        private const val REQUEST_SCAN_MOBILE_NO: Int = 527
        private const val REQUEST_CAMERA_PERMISSION = 231
    }

}
