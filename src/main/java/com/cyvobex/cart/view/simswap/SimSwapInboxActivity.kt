/*
 * Shows a paged, pull-to-refresh list of SIM swap inbox records. The user can filter it by a CAF
 * number or a 10-digit msisdn and by a start/end date range. fetchResults validates the inputs and
 * sets searchClicked. It then builds a request, clears the adapter and resets paging before asking
 * the view model for the first page. Scrolling near the end advances the view model's page and
 * reloads with a freshly built request. LiveData from the view model fills the adapter, toggles
 * its loading state and drives the progress and alert dialogs. A single lazily built date picker
 * serves both date fields; its positive-button listener is swapped each time it opens.
 */
package com.cyvobex.cart.view.simswap

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.initDateSettings
import com.cyvobex.utility.launchActivityWithClassName
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import unnamed.EndlessScrollListener
import unnamed.EventListener3
import unnamed.InboxOrderAdapter2
import unnamed.LayoutIds4
import unnamed.SimSwapInboxRequest
import unnamed.SimSwapInboxResponse
import unnamed.SimSwapViewModel
import unnamed.StringResources2
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

/**
 * Registered as the adapter's listener through setListener in onCreate, so handle receives the
 * item the adapter passes back.
 */
class SimSwapInboxActivity : DiActivity(), EventListener3 {

    /**
     * Read by the ViewModelProvider call in onCreate, so it must be injected before that line
     * runs; reading a lateinit field that was never set throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SimSwapViewModel
    private lateinit var inboxAdapter: InboxOrderAdapter2
    private var searchRequest: SimSwapInboxRequest? = null
    /**
     * Built on first use by either date field and then reused by both, which is why each show call
     * replaces the positive listener first.
     */
    private var datePicker: MaterialDatePicker<Long?>? = null
    /**
     * Raw selections from MaterialDatePicker, which reports them as UTC milliseconds at the start
     * of the chosen day; null until a date is picked or after clearFilters.
     */
    private var startDateMillis: Long? = null
    private var endDateMillis: Long? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * While false, buildSearchRequest leaves all four filters null, so scroll paging and retries
     * fetch the unfiltered list; only a successful fetchResults sets it and only clearFilters
     * resets it.
     */
    private var searchClicked: Boolean = false
    // Offset added to the selected end date when building the request
    private val endDateOffsetMillis = 23 * 60 * 60 * 1000 + 59 * 60 * 1000

    /**
     * True for 10–12 characters that mix ASCII letters and digits, e.g. "AB12345678"; "1234567890"
     * fails as digits only and "ABCDEFGHIJ" fails for lacking a digit. It reads the field on every
     * call.
     */
    private fun isCafNumber(): Boolean {
        val query = findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).text.toString().trim()
        return ((!TextUtils.isDigitsOnly(query) && query.isAlphanumeric()) && query.length in 10..12)
    }

    /**
     * Exactly ten digits after trimming; since isCafNumber demands a non-digit-only string, at
     * most one of the two checks can hold for the same input.
     */
    private fun isMsisdn(): Boolean {
        val query = findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).text.toString().trim()
        return (TextUtils.isDigitsOnly(query)) && query.length == 10
    }


    /**
     * Restoring the placeholder strings matters because fetchResults detects an unset date by
     * comparing the label text with these exact strings.
     */
    private fun clearFilters() {
        searchClicked = false
        searchRequest = null
        startDate = null
        endDate = null
        startDateMillis = null
        endDateMillis = null
        viewModel.refresh()
        viewModel.clearCafList()
        resetAdapter()

        findViewById<AirtelTextView>(ViewIds3.tilStartDate).text =
            getString(StringResources2.select_start_date)
        findViewById<AirtelTextView>(ViewIds3.tilEndDate).text =
            getString(StringResources2.select_end_date)
        findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).editableText.clear()
    }

    /**
     * Dates come from the stored millis, but the CAF/msisdn value is read from the edit text at
     * the time of the call, so any later call picks up whatever the field then holds.
     */
    private fun buildSearchRequest(): SimSwapInboxRequest {
        val req = SimSwapInboxRequest()

        req.fromDate = if (searchClicked) startDateMillis else null
        // A null endDateMillis stays null through the safe call instead of receiving the offset.
        req.toDate = if (searchClicked) endDateMillis?.plus(endDateOffsetMillis) else null
        req.cafNumber =
            if (isCafNumber() && searchClicked) findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).text.toString() else null
        req.msisdn =
            if (isMsisdn() && searchClicked) findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).text.toString() else null
        return req
    }

    private fun fetchResults() {
        // True when the search box holds any non-whitespace text, meaning the user is trying to
        // search by CAF or msisdn.
        val isMsisdnOrCaf =
            findViewById<AirtelTextInputLayout>(ViewIds3.tilSearch)?.editText?.text?.isNotBlank() == true
        // Non-empty text that is neither a valid CAF nor a valid msisdn is rejected before any
        // date check.
        if (isMsisdnOrCaf && !(isCafNumber() || isMsisdn())) {
            Toast.makeText(
                this, getString(StringResources2.please_enter_correct_msisdn_or_caf), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Either date label still showing its placeholder counts as no date range; a search then
        // needs text. Example: only a start date with a blank box shows a toast; only a start date
        // with a valid msisdn goes on with toDate null.
        if (findViewById<AirtelTextView>(ViewIds3.tilStartDate).text == getString(
                StringResources2.select_start_date
            ) || findViewById<AirtelTextView>(
                ViewIds3.tilEndDate
            ).text == getString(StringResources2.select_end_date)
        ) {

            if (findViewById<AirtelTextInputLayout>(ViewIds3.tilSearch)?.editText?.text?.isBlank() == true) {
                Toast.makeText(
                    this,
                    getString(StringResources2.please_enter_correct_msisdn_or_caf_or_date_range),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // This flag is set only after validation. If this call returns early, later page loads
        // and retries keep building their request from the previously submitted state.
        searchClicked = true
        val request = buildSearchRequest()
        searchRequest = request
        // Old rows and the page counter are cleared before the first page of the new search loads,
        // so results from the previous filter are not mixed in.
        resetAdapter()
        viewModel.resetPaging()
        viewModel.loadPage(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained before any observer or listener below refers to viewModel; the provider scopes
        // it to this activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[SimSwapViewModel::class.java]
        setContentView(LayoutIds4.layout_simswap_main)
        setupToolbar()

        inboxAdapter = InboxOrderAdapter2()
        inboxAdapter.setListener(this)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val recycler = findViewById<RecyclerView>(ViewIds3.rvSimswapInboxList).apply {
            this.layoutManager = layoutManager
            adapter = inboxAdapter
        }

        recycler.addOnScrollListener(
            object : EndlessScrollListener(layoutManager) {
                // Treats a LiveData that has not yet emitted as not loading, so scrolling may
                // trigger a load right away.
                override fun isLoading(): Boolean {
                    return viewModel.loadingLiveData.value ?: false
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                // currentPage is advanced before loadPage is called. The request is rebuilt from
                // the current searchClicked flag and field contents rather than from the last
                // submitted one.
                override fun loadMoreItems() {
                    viewModel.currentPage++
                    val request = buildSearchRequest()
                    viewModel.loadPage(request)
                }
            }
        )

        findViewById<SwipeRefreshLayout>(ViewIds3.swipeRefresh).also {
            // Returning true tells SwipeRefreshLayout the list can still scroll up, so a pull
            // refreshes only once item 0 is fully visible; the cast relies on the
            // LinearLayoutManager set above.
            it.setOnChildScrollUpCallback { parent, child ->
                (child is RecyclerView && (child.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() > 0)
            }
            it.setOnRefreshListener {
                refreshInbox()
            }
        }
        // loading only toggles the adapter's loading state, while globalStateData below drives the
        // progress dialog and the refresh spinner.
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
        }

        viewModel.errorMessage.observe(this) {
            onErrorMessage(it)
        }

        viewModel.globalStateData.observe(this) {
            onGlobalStateChanged(it)
        }
        findViewById<AirtelTextEditText>(ViewIds3.etCafSearch).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        viewModel.cafList.observe(this) {
            onPagedListChanged(it)
        }

        findViewById<AirtelTextView>(ViewIds3.tilStartDate).setOnClickListener {
            showStartDatePicker(it)
        }
        findViewById<AirtelTextView>(ViewIds3.tilEndDate).setOnClickListener {
            showEndDatePicker(it)
        }

        findViewById<MaterialButton>(ViewIds3.btn_clear_filter).setOnClickListener {
            onClearClicked(it)
        }

        findViewById<MaterialButton>(ViewIds3.fetch_result).setOnClickListener {
            onFetchClicked(it)
        }
    }

    private fun resetAdapter() {
        inboxAdapter.clearItems()
    }

    /**
     * Three full-string regex checks: at least one letter, at least one digit, and nothing but
     * ASCII letters and digits; "A1B2" passes, "A1-2" fails the last check.
     */
    private fun String.isAlphanumeric(): Boolean {
        return matches(Regex(".*[A-Za-z].*")) && matches(Regex(".*[0-9].*")) && matches(
            Regex("[A-Za-z0-9]*")
        )
    }

    private fun onClearClicked(view: View) {
        clearFilters()
    }

    private fun onFetchClicked(view: View) {
        fetchResults()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        inboxAdapter.setLoading(isLoading)
    }

    private fun onErrorMessage(msg: String?) {
        // When the callback receives true the activity closes; otherwise the request is rebuilt
        // and loadPage runs again without changing the page.
        showActivityAlertDialog(msg, "", false, "OK", "Retry") {
            if (it) {
                finish()
            } else {
                viewModel.loadPage(buildSearchRequest())
            }
        }
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Consumes only the keyboard's search action; returning false for other actions lets the
        // system handle them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fetchResults()
            return true
        }
        return false
    }

    private fun onPagedListChanged(cafs: ArrayList<SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf>) {
        // Hands the whole accumulated list from the view model to the adapter on each emission.
        inboxAdapter.submitList(cafs)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<CyvoBexToolbar>(ViewIds3.toolbar)
        toolbar.setTitle("SimSwap Inbox")
        toolbar.setOnNavigationClickListener {
            if (it == CyvoBexToolbar.backEvent) {
                onBackPressed()
            } else if (it == CyvoBexToolbar.logoEvent) {
                // The cart screen is opened by class name with FLAG_ACTIVITY_CLEAR_TOP, and this
                // activity finishes so it does not stay behind it.
                Intent().apply {
                    setClassName(
                        applicationContext,
                        "com.cyvobex.ecaf_cart.view.CartMainActivity"
                    )
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(this)
                    finish()
                }
            }
        }
    }

    /**
     * Clears the visible rows and asks the view model to refresh; filter state and searchClicked
     * stay as they are.
     */
    private fun refreshInbox() {
        resetAdapter()
        viewModel.refresh()
    }

    private fun showEndDatePicker(view: View) {
        (datePicker ?: initDateSettings("Select Order Date", 1, 0).build().also { datePicker = it }).also {
            // Needed because the picker is shared: without clearing, a listener left by the start
            // field would also fire and overwrite the start date.
            it.clearOnPositiveButtonClickListeners()
            it.addOnPositiveButtonClickListener { selectedMillis ->
                onEndDateSelected(selectedMillis)
            }
            // Pops one back-stack entry before showing the picker again under the "DatePicker"
            // tag.
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
            it.show(supportFragmentManager, "DatePicker")
        }
    }

    private fun onEndDateSelected(selectedMillis: Long?) {
        endDateMillis = selectedMillis
        endDate = Date(selectedMillis!!)
        // Formatted in UTC to match the picker's UTC-midnight value; in a zone west of UTC, local
        // formatting would show the previous day.
        val formattedEndDate =
            SimpleDateFormat("dd/MM/yy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(endDate)
        findViewById<AirtelTextView>(ViewIds3.tilEndDate).text = formattedEndDate
        buildSearchRequest()
    }

    private fun showStartDatePicker(view: View) {
        (datePicker ?: initDateSettings("Select Order Date", 1, 0).build().also { datePicker = it }).also {
            it.clearOnPositiveButtonClickListeners()
            it.addOnPositiveButtonClickListener { selectedMillis ->
                onStartDateSelected(selectedMillis)
            }
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
            it.show(supportFragmentManager, "DatePicker")
        }
    }

    private fun onStartDateSelected(selectedMillis: Long?) {
        // Mirrors onEndDateSelected for the start field; the stored millis are used as fromDate
        // without any offset.
        startDateMillis = selectedMillis
        startDate = Date(selectedMillis!!)
        val formattedStartDate =
            SimpleDateFormat("dd/MM/yy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(startDate)
        findViewById<AirtelTextView>(ViewIds3.tilStartDate).text = formattedStartDate
        buildSearchRequest()
    }

    private fun onGlobalStateChanged(globalState: GlobalState) {
        // ERROR and SUCCESS both close the progress dialog and stop the swipe spinner; LOADING
        // only shows progress; ERROR_RETRY shows a retry dialog without touching either; unlisted
        // states are ignored.
        when (globalState.state) {
            State.ERROR -> {
                dismissProgress()
                findViewById<SwipeRefreshLayout>(ViewIds3.swipeRefresh).also { refresh ->
                    if (refresh.isRefreshing) refresh.isRefreshing = false
                }
                showActivityAlertDialog(globalState.title, globalState.message, true, "OK", "")
            }

            State.LOADING -> {
                showProgress()
            }

            State.ERROR_RETRY -> {
                showActivityAlertDialog(
                    globalState.title,
                    globalState.message, false, "ok", "Retry"
                ) {
                    if (it) {
                        finish()
                    } else viewModel.loadPage(buildSearchRequest())
                }
            }

            State.SUCCESS -> {
                dismissProgress()
                findViewById<SwipeRefreshLayout>(ViewIds3.swipeRefresh).also { refresh ->
                    if (refresh.isRefreshing) refresh.isRefreshing = false
                }
            }

            // Both session-ending states close the activity once the dialog's callback runs,
            // whatever its argument.
            State.LOGOUT, State.SESSION_EXPIRED -> {
                dismissProgress()
                showActivityAlertDialog(
                    globalState.title, globalState.message,
                    false, "OK", ""
                ) {
                    finish()
                }
            }

            else -> {}
        }
    }

    override fun handle(item: SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf?) {
        // A null item yields null strings; the bundle is nested as a single "inbox_data" extra
        // rather than as top-level extras.
        val bundle = Bundle().apply {
            putString("intent_key_caf_number", item?.cafNumber)
            putString("intent_key_msisdn", item?.msisdn)
        }
        launchActivityWithClassName(
            "com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity"
        ) {
            putExtra("inbox_data", bundle)
        }
    }
}
