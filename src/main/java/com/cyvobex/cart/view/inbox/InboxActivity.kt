/*
 * Shows a paged, searchable and filterable list of inbox orders and routes each order to another
 * screen according to its progress status. onCreate gets the view model, inflates the layout,
 * builds the adapter with five row callbacks, then observes the view model's LiveData streams,
 * which drive the loader, dialogs, list pages, the filter panel and single-row updates.
 * inboxSource, read once from the launching intent, decides whether this screen stays open or
 * finishes after starting another one. selectedPosition must be set by syncInboxOrder before
 * contentLiveData delivers, so the updated content lands on the right row.
 */
package com.cyvobex.cart.view.inbox

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.State
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.gone
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.showToast
import com.cyvobex.utility.di.ViewModelFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_inbox_main.*

import unnamed.InboxFilterFragment
import unnamed.InboxOrderAdapter
import unnamed.InboxViewModel
import unnamed.LayoutIds4
import unnamed.StatusDialogHelper
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class InboxActivity : DiActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: InboxViewModel
    /**
     * Null unless the launching intent carries an "inbox" extra; when set, it is forwarded to the
     * next screen and this activity is kept on the stack instead of finishing.
     */
    private var inboxSource: String? = null
    /**
     * Stays -1 until a row asks for a sync; the contentLiveData observer uses it to choose the row
     * to update.
     */
    private var selectedPosition = -1

    private lateinit var inboxAdapter: InboxOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InboxViewModel::class.java)
        setContentView(LayoutIds4.layout_inbox_main)

        setupToolbar()

        if (intent.hasExtra("inbox"))
            inboxSource = intent.getStringExtra("inbox")

        // The function references are passed by position, so their order must match the adapter's
        // constructor parameters.
        inboxAdapter = InboxOrderAdapter(
                this,
                resources,
                ::goToAddress,
                ::proceedTo,
                ::resendPaymentLink,
                ::showStatusDetails,
                ::syncInboxOrder
        )

        rvPendingList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvPendingList.adapter = inboxAdapter

        // Returning true tells the refresh layout the list can still scroll up, which blocks the
        // pull; for example, with item 3 first fully visible it returns true and the pull is
        // ignored. With no fully visible item the call gives -1, which also blocks it. Other child
        // types always allow the refresh.
        swipeRefresh.setOnChildScrollUpCallback { _, child ->
            if (child is RecyclerView) {
                val position = (child.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                position != 0
            } else false
        }

        // The spinner started here is stopped in the SUCCESS branch of the global state observer.
        swipeRefresh.setOnRefreshListener {
            viewModel.invalidateDataSource()
        }

        // The button itself opens nothing; the filter panel is added only when filterLiveData
        // emits.
        btnFilter.setOnClickListener {
            viewModel.handleEvent(ViewEvent.EmptyEvent.INSTANCE)
        }

        // Only the search action is consumed; any other action returns false so the default
        // handling still runs. Null text is sent as an empty query.
        etCafSearch.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setSearchQuery(etCafSearch.text?.toString() ?: "")
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        viewModel.loadingState.observe(this) {
            inboxAdapter.setShowLoader(it)
        }

        viewModel.emptyMessage.observe(this) {
            // A true result from the dialog closes the screen; false retries by invalidating the
            // data source.
            showActivityAlertDialog(it, "Create new carts", false, "OK", "Retry",
                    fun(btnId: Boolean) {
                        if (btnId) {
                            finish()
                        } else {
                            viewModel.invalidateDataSource()
                        }
                    })
        }

        // LOADING shows progress; logout, expired session and error show a dialog whose callback
        // closes the screen; SUCCESS also stops a running pull-to-refresh; other states are
        // ignored.
        viewModel.globalStateData.observe(this) { globalState ->
            when (globalState.state) {
                State.LOADING -> showProgress()
                State.LOGOUT, State.SESSION_EXPIRED, State.ERROR -> {
                    dismissProgress()
                    showActivityAlertDialog(globalState.title, globalState.message, false,
                            "OK", "") {
                        finish()
                    }
                }
                State.SUCCESS -> {
                    dismissProgress()
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false)
                    }
                }
                else -> {}
            }
        }

        viewModel.pagedList.observe(this) {
            inboxAdapter.submitList(it)
        }

        // The emitted value must be non-null, or it!! throws. The panel receives the view model's
        // current dates and filterApply as its result callback, and the filter button is hidden
        // while it is shown.
        viewModel.filterLiveData.observe(this) {
            addFragment(
                    ViewIds3.container,
                    InboxFilterFragment(::filterApply, viewModel.startDate, viewModel.endDate, it!!),
                    true
            )

            btnFilter.gone()
        }

        viewModel.contentLiveData.observe(this) {
            inboxAdapter.updateContent(selectedPosition, it)
        }
    }

    /**
     * Any back stack entry here is taken to be the filter panel, so the filter button is restored
     * before super pops it.
     */
    override fun onBackPressed() {
        if (this.supportFragmentManager.backStackEntryCount > 0)
            btnFilter.show()
        super.onBackPressed()
    }

    private fun goToAddress(userId: String) {}

    private fun resendPaymentLink(cartId: String, type: String) {
        viewModel.handleEvent(ViewEvent.ResendLinkEvent(cartId, type))
        Intent()
    }

    /**
     * Called by the filter panel: sends the chosen types, statuses and optional dates to the view
     * model, then removes the panel and restores the filter button.
     */
    private fun filterApply(
            typeList: List<String>,
            statusList: List<String>,
            fromDate: Long?,
            toDate: Long?
    ) {
        viewModel.handleEvent(
                ViewEvent.SelectFilter(
                        typeList,
                        statusList,
                        fromDate,
                        toDate
                )
        )

        supportFragmentManager.popBackStack()
        btnFilter.show()
    }

    private fun proceedTo(cartId: String, progressStatus: String, phoneNumber: String?, trackingId: String, orderStatus: String) {
        // Stored before branching, so it is set even when no screen is started. Statuses other
        // than the listed ones start nothing.
        viewModel.cartData.cartTrackingId = trackingId
        when (progressStatus) {
            "InProgress", "Active" -> {
                val tasksIntent = Intent()
                tasksIntent.setClassName(applicationContext, "com.cyvobex.tasklist.presentation.view.tasks.TasksActivity")
                // Each target screen is started only if it resolves; otherwise the tap does
                // nothing.
                if (tasksIntent.resolveActivity(packageManager) != null) {
                    val bundle = Bundle()
                    bundle.putString("cartId", cartId)
                    tasksIntent.putExtra("bundleExtra", bundle);
                    // With an inbox source, the return skips finish() and this screen stays
                    // beneath the tasks screen; without one it finishes after starting it.
                    inboxSource?.let {
                        tasksIntent.putExtra("inbox", it)
                        startActivity(tasksIntent)
                        return
                    }
                    startActivity(tasksIntent)
                    finish()
                }
            }

            "PaymentPending" -> {
                //..Payments
                val pIntent = Intent()
                pIntent.setClassName(applicationContext, "com.cyvobex.cart.payment.presentation.view.PaymentActivity")
                if (pIntent.resolveActivity(packageManager) != null) {
                    pIntent.putExtra("cartId", cartId)
                    pIntent.putExtra("alternatenumber", phoneNumber)
                    pIntent.putExtra("isQREnable", viewModel.cartData.isPaymentQREnabled())
                    putAppNameIntent(intent, pIntent)

                    inboxSource?.let {
                        pIntent.putExtra("inbox", it)
                        startActivity(pIntent)
                    } ?: run {
                        // Without an inbox source, the payment screen gets this marker extra
                        // instead and this activity finishes.
                        pIntent.putExtra("Inbox_screen", "Inbox_screen")
                        startActivity(pIntent)
                        finish()
                    }
                }
            }

            "Submitted", "KycRepush" -> {
                // Paid or payment-free orders go to the KYC screen; any other order status, for
                // example "Submitted" with an order status still awaiting payment, goes to the
                // payment screen.
                if (orderStatus == "PAYMENT_RECEIVED" || orderStatus == "NOT_APPLICABLE") {
                    val kycIntent = Intent()
                    kycIntent.setClassName(applicationContext, "com.cyvobex.tasklist.presentation.view.KycGroupActivity")
                    if (kycIntent.resolveActivity(packageManager) != null) {
                        kycIntent.putExtra("cartId", cartId)
                        inboxSource?.let {
                            kycIntent.putExtra("inbox", it)
                            startActivity(kycIntent)
                        } ?: run {
                            startActivity(kycIntent)
                            finish()
                        }
                    }
                } else {
                    //..Payments
                    val pIntent = Intent()
                    pIntent.setClassName(applicationContext, "com.cyvobex.cart.payment.presentation.view.PaymentActivity")
                    if (pIntent.resolveActivity(packageManager) != null) {
                        pIntent.putExtra("cartId", cartId)
                        pIntent.putExtra("alternatenumber", phoneNumber)
                        pIntent.putExtra("isQREnable", viewModel.cartData.isPaymentQREnabled())
                        pIntent.putExtra("isQREnable", viewModel.cartData.isPaymentQREnabled())
                        putAppNameIntent(intent, pIntent)

                        inboxSource?.let {
                            pIntent.putExtra("inbox", it)
                            startActivity(pIntent)
                        } ?: run {
                            pIntent.putExtra("Inbox_screen", "Inbox_screen")
                            startActivity(pIntent)
                            finish()
                        }

                    }
                }
            }
        }
    }

    private fun showStatusDetails(orderId: String) {
        // orderId is a non-null String, so this check only catches an empty ID, which shows a
        // toast instead of the dialog.
        if(orderId.isNullOrEmpty()){
            showToast(this, "OrderId not present.")
            return
        }
        StatusDialogHelper(this).show(viewModel, orderId)
    }

    private fun syncInboxOrder(savedOrderId: String, previousPosition: Int) {
        // Saved before the sync so the contentLiveData result replaces the row that requested it.
        selectedPosition = previousPosition

        viewModel.syncInboxOrder(savedOrderId)
    }

    private fun setupToolbar()
    {
        toolbar.setTitle("Inbox")

        toolbar.setOnNavigationClickListener {
            when (it) {
                // Goes through onBackPressed so an open filter panel is closed and the filter
                // button restored.
                CyvoBexToolbar.backEvent -> {
                    onBackPressed()
                }

                CyvoBexToolbar.logoEvent -> {
                    val intent = Intent()
                    intent.setClassName(applicationContext, "com.cyvobex.ecaf_cart.view.CartMainActivity")
                    // CLEAR_TOP removes activities above an existing cart main screen in the task
                    // before it is shown; this screen then finishes.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}
