/*
 * A bottom-sheet dialog that lets the user attach a connection to a new account, to one of the
 * customer's existing accounts, or to an upgrade of an existing service. showSheet inflates the
 * layout and runs setupViews, which registers three forever-observers on the view model and, 50 ms
 * later, requests account details for the stored customer number. A successful account response is
 * stored and passed to updateConnectionOptions, which sets the add/upgrade radio state;
 * showConnectionOptions or populateUpgradeList then fills the matching list. Submitting either
 * posts an account-selection event and closes, or requests upgrade pricing and waits for
 * pricingObserver or errorObserver.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.dth_models.AccountDetails
import com.cyvobex.cart.data.models.dth_models.AccountDetailsData
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetails
import com.cyvobex.cart.data.models.dth_models.SiService
import com.cyvobex.cart.viewmodel.ViewEvent.FetchDthAccountEvent
import com.cyvobex.cart.viewmodel.ViewEvent.UpdateDthAccountSelection
import com.cyvobex.utility.gone
import com.cyvobex.utility.hideKeyBoard
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.onDone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.bottom_sheet_dth_connection_decider.*

/**
 * Bottom sheet to decide which connection or account to use.
 * Handles both new-account creation and existing-account additions/upgrades.
 */
@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
internal class ConnectionDeciderSheet(
  context: Context,
  private var dthViewModel: DthPlansViewModel,
  private val onUpgradeSuccess: (mobileNumber: String, value: DthUpgradePricingDetails) -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme) {

  // Null means the new-account choice; set only in submitSelection and sent with
  // UpdateDthAccountSelection.
  private var selectedAccountId: String? = null
  // Data from the last response with status 200; stays null until the first one arrives, so
  // populateUpgradeList does nothing and showConnectionOptions offers only a new account.
  private var accountDetailsData: AccountDetailsData? = null
  // Must be set by showSheet before any observer or click handler reads it, or it throws. Each
  // successful fetch replaces it with the searched number, so the submitted number is the one
  // whose accounts are shown.
  private lateinit var customerMobileNumber: String
  // Radio-button text is compared with this label in submitSelection to tell a new-account option
  // from an existing one.
  private val newAccountLabel = "New Account"
  private var useNewAccount = true
  // Assigned only by populateUpgradeList; while null, an upgrade submit shows the "select an SI"
  // toast.
  private var existingConnAdapter: ServiceListAdapter? = null
  // Mirrors the number field's focus, so the text watcher updates searchQuery and strips '#' input
  // only while the user is typing there.
  private var hasFocus: Boolean = false

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The observers were added with observeForever, which ignores lifecycles, so they must be
    // removed here or they keep receiving events after the sheet closes.
    dthViewModel.accountDetailsEvent.removeObserver(accountResponseObserver)
    dthViewModel.accountDetailsEvent.call()
    dthViewModel.upgradePricingEvent.removeObserver(pricingObserver)
    dthViewModel.upgradePricingEvent.call()
    dthViewModel.upgradeMessageEvent.removeObserver(errorObserver)
    dthViewModel.upgradeMessageEvent.call()
  }

  fun showSheet() {
    // Throws if the view model has no customer mobile; subscriberNumber below has the same
    // precondition.
    customerMobileNumber = dthViewModel.customerMobile!!
    val view = layoutInflater.inflate(
      R.layout.bottom_sheet_dth_connection_decider,
      null
    )
    setContentView(view)
    setCancelable(true)
    // Back still cancels (setCancelable(true)), but a tap outside does not.
    setCanceledOnTouchOutside(false)
    expandSheet(false)
    applyTransparentBackground()
    // The account number becomes setupViews' pinCode and the subscriber number its second
    // parameter, which later reaches submitSelection as stbType.
    setupViews(
      dthViewModel.accountNumber ?: "",
      dthViewModel.subscriberNumber!!
    )
    show()
  }

  /**
   * Listens for updated account details, updating UI with fetched data.
   */
  private val accountResponseObserver = Observer<AccountDetailsResponse> { response ->
    response?.let { data ->
      if (data.status == 200) {
        // The number that was searched becomes the customer number, so later submits and
        // onUpgradeSuccess use it rather than the number the sheet opened with.
        customerMobileNumber = dthViewModel.searchQuery!!
        progressCl.gone()
        containerCl.visible()
        accountDetailsData = data.data
        updateConnectionOptions()
        doneTv.enableView()
        doneTv.setTextColor(Color.parseColor("#027bfc"))
      } else {
        // Falls back to a fixed message when the response carries none.
        val message = data.message ?: "Something went wrong. Please try again."
        context.showToast(message)
        // Close the sheet if the account details were never shown
        if (containerCl.visibility != View.VISIBLE) dismiss()
      }
    }
  }

  /**
   * Handles pricing data from upgrade response.
   */
  private val pricingObserver = Observer<DthUpgradePricingDetails> { pricingData ->
    pricingData?.let {
      // Closes the progress dialog shown by submitSelection. A null errorMessage counts as
      // success: the sheet closes before the caller gets the number and pricing.
      ProgressHelper.dismiss()
      if (it.errorMessage == null) {
        dismiss()
        onUpgradeSuccess(customerMobileNumber, it)
      } else {
        context.showContextDialog(message = it.errorMessage)
      }
    }
  }

  /**
   * Shows an error dialog for messages posted by the view model.
   */
  private val errorObserver = Observer<String?> {
    // A null message is ignored, so no dialog and no progress change.
    it?.let {
      ProgressHelper.dismiss()
      context.showContextDialog(message = it)
    }
  }
  /**
   * Initializes views, sets listeners, and populates initial data.
   */
  private fun setupViews(pinCode: String, PIN: String) {
    // With a plan summary required, the add/upgrade choice is hidden, but updateConnectionOptions
    // still checks its buttons in code.
    if (dthViewModel.isPlanSummaryRequired) addUpgradeRg.gone() else addUpgradeRg.visible()
    mobNumEt.setText(customerMobileNumber)
    mobNumEt.hideKeyBoard()
    // Seeding searchQuery with the opening number lets the text watcher treat that number as
    // already fetched.
    dthViewModel.searchQuery = customerMobileNumber
    fetchDetailsTv.setTextColor(Color.parseColor("#cdcdcd"))
    // Observers are registered before the delayed fetch below, so its response is not missed.
    observeViewModel()

    // Reads the group's checked id instead of checkedId; after clearCheck neither branch runs and
    // the visible section stays unchanged.
    addUpgradeRg.setOnCheckedChangeListener { _, checkedId ->
      if (addUpgradeRg.checkedRadioButtonId == R.id.upgradeStbRb)
        toggleUpgradeSection(true)
      else if (addUpgradeRg.checkedRadioButtonId == R.id.newStbRb)
        toggleUpgradeSection(false)
    }
    closeIv.setOnClickListener { dismiss() }

    // Passes the account number and the subscriber number, in that order.
    doneTv.setOnClickListener { onDoneClick(pinCode, PIN, it) }

    fetchDetailsTv.setOnClickListener {
      mobNumEt.hideKeyBoard()
      validateAndFetch()
    }

    mobNumEt.onDone {
      validateAndFetch()
    }
    mobNumEt.addTextChangedCallback { input ->
      if (numberTil.isErrorEnabled)  numberTil.isErrorEnabled = false
      // Typing '#' clears the field; the resulting empty text runs this watcher again and disables
      // fetching.
      if(hasFocus && input.contains("#")) {
        mobNumEt.setText("")
        return@addTextChangedCallback
      }
        // Only text typed while focused updates searchQuery.
        if(hasFocus)dthViewModel.searchQuery = input
      // Example: sheet opened for 9876543210, user types 9123456780: ten characters and a
      // different query, so Fetch is enabled and Done disabled until details are fetched. Retyping
      // the current number or deleting below ten characters reverses this.
      if (input.length >= 10 && !dthViewModel.searchQuery.equals(customerMobileNumber)) {
        fetchDetailsTv.enableView()
        fetchDetailsTv.setTextColor(Color.parseColor("#027bfc"))
        doneTv.disableView()
        doneTv.setTextColor(Color.parseColor("#cdcdcd"))
      } else {
        fetchDetailsTv.setTextColor(Color.parseColor("#cdcdcd"))
        fetchDetailsTv.disableView()
        doneTv.enableView()
        doneTv.setTextColor(Color.parseColor("#027bfc"))
      }
    }
    mobNumEt.setOnFocusChangeListener { view, b ->
      hasFocus = b
      // The keyboard is hidden on focus loss only when the query still equals the view model's
      // original customer mobile.
      if (!b && dthViewModel.searchQuery.equals(dthViewModel.customerMobile)) {
        mobNumEt.hideKeyBoard()
      }
    }
    // The first fetch runs 50 ms after setup, using the opening number.
    Handler().postDelayed({
      requestFetch()
    }, 50)
  }

  /**
   * Validates the entered number before submitting the selection.
   */
  private fun onDoneClick(pinCode: String, stbType: String, view: View) {
    // Only the length is checked here, not isMobileNumber as in validateAndFetch.
    val customerNumber = mobNumEt.text!!
    if (customerNumber.length >= 10) {
      submitSelection(pinCode, stbType)
    } else {
      numberTil.setError("Invalid number.")
    }
  }

  /**
   * Requests account details for the customer's number.
   */
  private fun requestFetch() {
    dthViewModel.handleViewEvent(FetchDthAccountEvent(customerMobileNumber, null))
  }

  /**
   * Validates the mobile number input and triggers detail retrieval.
   */
  private fun validateAndFetch() {
    // searchQuery, not the field text, is validated; it holds typed text only when typed while
    // focused.
    val query = dthViewModel.searchQuery
    if (query == null || !query.isMobileNumber()) {
      numberTil.setError("Invalid mobile number.")
    } else {
      // Shows the progress overlay; the account observer hides it on a 200 response.
      progressCl.visible()
      dthViewModel.handleViewEvent(FetchDthAccountEvent(dthViewModel.searchQuery, null))
    }
  }
  /**
   * Applies the selected account or upgrade option.
   */
  private fun submitSelection(pinCode: String, stbType: String) {
    // Starts as the view-model account number and is replaced by the chosen account's pin when it
    // has one.
    var PIN = pinCode
    if (addUpgradeRg.checkedRadioButtonId == R.id.newStbRb) {
      if (connOption1Rb.isChecked) {
        if (connOption1Rb.text == newAccountLabel) {
          useNewAccount = true
          selectedAccountId = null
        } else {
          // Option 1 maps to the first map value and option 2 to the last, matching the labels set
          // by showConnectionOptions.
          val acct = accountDetailsData!!.customerAccounts!!.values.first()
          selectedAccountId = acct.accountId
          // An existing account with no services still sends useNewAccount as true, but with its
          // id.
          useNewAccount = acct.services.isNullOrEmpty()
          PIN = acct.pin ?: pinCode

        }
      } else if (connOption2Rb.isChecked && connOption2Rb.visibility == View.VISIBLE) {
        if (connOption2Rb.text == newAccountLabel) {
          useNewAccount = true
          selectedAccountId = null
        } else {
          // Reached only with two or more accounts; with one, option 2 is labelled as a new
          // account.
          val acct = accountDetailsData!!.customerAccounts!!.values.last()
          selectedAccountId = acct.accountId
          useNewAccount = acct.services.isNullOrEmpty()
          PIN = acct.pin ?: pinCode
        }
      } else {
        // Shown when nothing is checked or option 2 is hidden; the sheet stays open.
        context.showToast("Please select an option.")
        return
      }
      dthViewModel.handleViewEvent(
        UpdateDthAccountSelection(
          PIN,
          useNewAccount,
          customerMobileNumber,
          selectedAccountId,
          stbType
        )
      )
      // Closes immediately after posting; no response is awaited on this path.
      dismiss()
      return
    }
    if (addUpgradeRg.checkedRadioButtonId == R.id.upgradeStbRb) {
      // Null when the upgrade list was never built or the adapter reports no selection.
      val si = existingConnAdapter?.getSelectedService()
      if (si != null) {
        // Uses the first "ABP" pack entry; its tariff id is absent, "MYOP" is sent.
        val abpPack = si.customerPackInfo?.get("ABP")?.get(0)
        val stb = si.stbType ?: ""
        val pin = si.pin ?: pinCode
        // While search is active the class is forced to "BBX", ignoring the service's own class.
        val cusClass = if (dthViewModel.isSearchActive) "BBX" else si.custClass ?: ""
        val tariffId = abpPack?.tariffId ?: "MYOP"
        val existingCustAccountId = si.custAccountId ?: ""
        val existingSi = si.si ?: ""
        dthViewModel.fetchEligibleBoxesForUpgrade(
          stb,
          stbType,
          pin,
          cusClass,
          tariffId,
          existingCustAccountId,
          existingSi
        )
        // Shown after the request; pricingObserver and errorObserver dismiss it.
        ProgressHelper.show(context)

      } else context.showToast("Please select an SI to upgrade.")
    } else {
      // Reached when neither the add nor the upgrade button is checked.
      context.showToast("Please select an option.")
    }
  }
  /**
   * Observes LiveData from the ViewModel and registers relevant observers.
   */
  private fun observeViewModel() {
    // Each showSheet call registers these again; onDetachedFromWindow removes them.
    dthViewModel.accountDetailsEvent.observeForever(accountResponseObserver)
    dthViewModel.upgradePricingEvent.observeForever(pricingObserver)
    dthViewModel.upgradeMessageEvent.observeForever(errorObserver)
  }

  /**
   * Displays a single existing account and its service list.
   */
  private fun showExistingAccount(acct: AccountDetails) {
    connOption1Rb.visible()
    connOption1Rb.text = "Existing Account: ${acct.accountId}"
    existingConnRv.visible()
    // With null services the list keeps its previous adapter and the radio's check state is left
    // as it was.
    acct.services?.let {
      existingConnRv.adapter = ExistingConnectionsAdapter(context, it)
      // Four services mark an account as full: e.g. 4 services disables and unchecks the option, 3
      // enables and pre-checks it.
      if (it.size >= 4) {
        connOption1Rb.disableView()
        connOption1Rb.isChecked = false
      } else {
        connOption1Rb.enableView()
        connOption1Rb.isChecked = true
      }
    }
  }

  /**
   * Toggles between the upgrade list and connection options based on user selection.
   */
  private fun toggleUpgradeSection(show: Boolean) {
    if (show) {
      upgradeExisConnRv.visible()
      connectionTypeRg.gone()
      populateUpgradeList()
    } else {
      upgradeExisConnRv.gone()
      connectionTypeRg.visible()
      showConnectionOptions()
    }
  }

  /**
   * Sets up connection type options based on account data.
   */
  private fun showConnectionOptions() {
    // Clears the previous choice before the options are relabelled, so an old selection cannot
    // apply to a different account.
    connectionTypeRg.clearCheck()
    val accounts = accountDetailsData?.customerAccounts
    when {
      // No accounts: only the new-account option is shown.
      accounts == null || accounts.size < 1 -> {
        connOption1Rb.visible()
        connOption1Rb.text = newAccountLabel
        existingConnRv.gone()
        connOption1Rb.enableView()
        connOption2Rb.gone()
        existingConn2Rv.gone()
        useNewAccount = true
      }

      // Two or more accounts: only the first and last map values are offered.
      accounts.size > 1 -> {
        showExistingAccount(accounts.values.first())
        val second = accounts.values.last()
        connOption2Rb.visible()
        connOption2Rb.text = "Existing Account: ${second.accountId}"
        existingConn2Rv.visible()
        second.services?.let {
          existingConn2Rv.adapter = ExistingConnectionsAdapter(context, it)
          // Unlike option 1, option 2 is never pre-checked when it has room.
          if (it.size >= 4) {
            connOption2Rb.disableView()
            connOption2Rb.isChecked = false
          } else connOption2Rb.enableView()
        }
      }

      else -> {
        // Exactly one account: that account plus a new-account option.
        showExistingAccount(accounts.values.first())
        connOption2Rb.visible()
        connOption2Rb.enableView()
        connOption2Rb.text = newAccountLabel
        existingConn2Rv.gone()
      }
    }
  }

  /**
   * Refresh connection options based on the number of accounts and services.
   */
  private fun updateConnectionOptions() {
    // Both are re-enabled first, because an earlier response may have disabled one.
    newStbRb.enableView()
    upgradeStbRb.enableView()
    val accounts = accountDetailsData?.customerAccounts
    // With no accounts nothing can be upgraded, so the choice is pushed to adding a new box.
    if (accounts == null || accounts.size < 1) {
      upgradeStbRb.disableView()
      when (addUpgradeRg.checkedRadioButtonId) {
        R.id.upgradeStbRb -> {
          addUpgradeRg.clearCheck()
          newStbRb.checkButton()
        }

        // Already on "new", so the options are refreshed directly for the new data.
        R.id.newStbRb -> showConnectionOptions()
        else -> newStbRb.checkButton()
      }
      return
    }
    if (accounts.size > 1) {
      // Example: two accounts with 4 and 4 services give 8 == 2 * 4, so every account is full;
      // with 4 and 3 the total is 7 and the ordinary branch runs.
      val totalServices = accounts.entries.fold(0) { acc, entry ->
        acc + (entry.value.services?.size ?: 0)
      }
      val maxServices = accounts.size * 4
      if (totalServices == maxServices) {
        if (dthViewModel.isPlanSummaryRequired) {
          when (addUpgradeRg.checkedRadioButtonId) {
            R.id.upgradeStbRb -> populateUpgradeList()
            R.id.newStbRb -> showConnectionOptions()
            else -> {
              newStbRb.checkButton()
            }
          }
        } else {
          if (addUpgradeRg.checkedRadioButtonId == R.id.upgradeStbRb) {
            populateUpgradeList()
          } else {
            // When all accounts are full and no plan summary is required, only upgrade is
            // possible, so it is selected and adding is disabled below.
            addUpgradeRg.clearCheck()
            upgradeStbRb.checkButton()
          }
          newStbRb.disableView()
        }
      } else {
        when (addUpgradeRg.checkedRadioButtonId) {
          R.id.upgradeStbRb -> populateUpgradeList()
          R.id.newStbRb -> showConnectionOptions()
          else -> {
            newStbRb.checkButton()
          }
        }
      }
    } else {
      when (addUpgradeRg.checkedRadioButtonId) {
        R.id.upgradeStbRb -> populateUpgradeList()
        R.id.newStbRb -> showConnectionOptions()
        else -> {
          newStbRb.checkButton()
        }
      }
    }
  }

  /**
   * Populates the upgrade list RecyclerView with services from customer accounts.
   */
  private fun populateUpgradeList() {
    // Nothing to list before a successful fetch.
    if (accountDetailsData == null) return
    val services = arrayListOf<SiService>()
    accountDetailsData!!.customerAccounts?.forEach { entry ->
      entry.value.services?.forEach { svc ->
        svc.custAccountId = entry.value.accountId
        svc.custClass = entry.value.custClass
        svc.pin = entry.value.pin
        services.add(svc)
      }
    }
    // A new adapter on every call, so an earlier service selection is not kept.
    existingConnAdapter = ServiceListAdapter(context, services)
    upgradeExisConnRv.adapter = existingConnAdapter
  }
}
