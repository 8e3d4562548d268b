/*
 * Asks the user whether to create a soft bundle and, on yes, which eligible cart items to include.
 * onCreate attaches one listener to both radio buttons and installs an empty eligible-items
 * adapter. It then subscribes to the view model and requests the cart's eligible items. The
 * adapter reports each selection change through updateCount, and selectedCount decides whether
 * Done is enabled while Yes is checked. Done either asks the view model to create the bundle,
 * finishing with RESULT_OK on success, or finishes with result code 555 on No.
 */
package com.cyvobex.tasklist.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.tasklist.R
import com.cyvobex.tasklist.presentation.models.ViewEvent
import com.cyvobex.tasklist.presentation.view.adapters.EligibleItemsAdapter
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.gone
import kotlinx.android.synthetic.main.fragment_softbundle_consent.*
import unnamed.BaseViewModel
import unnamed.DaggerTaskListComponent
import unnamed.TaskListComponent2
import unnamed.TaskListViewModel
import unnamed.checkButton
import unnamed.disableView
import unnamed.enableView
import unnamed.showActivityAlertDialog
import unnamed.showView
import unnamed.uncheckButton

class SoftBundleConsentActivity : BaseActivity() {

    /* ViewModel */
    private lateinit var taskListViewModel: TaskListViewModel

    /* Components */
    private lateinit var activityComponent: TaskListComponent2

    /* Class variables */
    private var selectedCount = 0
    /**
     * One listener serves both radio buttons; onCheckedChanged keeps them exclusive by unchecking
     * the other one.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
    override val layoutId = R.layout.fragment_softbundle_consent

    /* Override functions */
    override val viewModel: BaseViewModel get() = taskListViewModel

    override val toolbarTitle: String get() =
        "Create ${ServiceSubType.SOFT_BUNDLE.displayName}"

    override fun injectDependencies() {
        // A missing "cartId" extra gives an empty base URL rather than failing here.
        activityComponent = DaggerTaskListComponent.builder()
            .setContext(applicationContext)
            .setApplication(application)
            .setBaseUrl(
                intent.getStringExtra("cartId") ?: ""
            )
            .build()
        activityComponent.injectSoftBundleConsent(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(taskListViewModel) {
            booleanLiveData.observe(this@SoftBundleConsentActivity) { canShowDialog ->
                onConsentResult(canShowDialog)
            }
            eligibleItemsData.observe(this@SoftBundleConsentActivity) { eligibleItemList ->
                updateEligibleItems(eligibleItemList)
            }
            // A message from the view model opens a dialog that can trigger immediate bundle
            // creation.
            stringEventData.observe(this@SoftBundleConsentActivity) { message ->
                showCancelDialog(taskListViewModel, message)
            }
        }
    }

    /* Override functions */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskListViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[TaskListViewModel::class.java]
        rbYes.setOnCheckedChangeListener(checkedChangeListener)
        rbNo.setOnCheckedChangeListener(checkedChangeListener)
        rbYes.checkButton()
        rvElligibleItems.layoutManager = LinearLayoutManager(this)
        // Starts empty; updateEligibleItems fills it when the view model delivers the list.
        rvElligibleItems.adapter = EligibleItemsAdapter(mutableListOf(), ::updateCount)
        btnDone.setOnClickListener {
            onDoneClicked(it)
        }

        observeViewModel()
        taskListViewModel.handleViewEvent(ViewEvent.GetEligibleItemsEvent(taskListViewModel.cartId))
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Uncheck events are ignored. Yes shows the list and enables Done only when at least one
        // item is selected. No hides the list and always enables Done, since no selection is
        // needed.
        if (isChecked) {
            when (buttonView.id) {
                R.id.rbYes -> {
                    rbNo.uncheckButton()
                    grpEligibleItems.showView()
                    if (selectedCount > 0) btnDone.enableView()
                    else btnDone.disableView()
                }
                R.id.rbNo -> {
                    rbYes.uncheckButton()
                    btnDone.enableView()
                    grpEligibleItems.gone()
                }
            }
        }
    }

    /**
     * Yes with nothing selected matches neither branch and does nothing. No finishes with result
     * code 555, which differs from the RESULT_OK used after a bundle is created.
     */
    private fun onDoneClicked(view: View) {
        when {
            rbYes.isChecked && selectedCount > 0 -> {
                taskListViewModel.handleViewEvent(ViewEvent.CreateSoftBundleEvent)
            }
            rbNo.isChecked -> {
                setResult(555)
                finish()
            }
        }
    }

    /**
     * A false result leaves the screen open.
     */
    private fun onConsentResult(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun updateEligibleItems(list: List<CartSubItem>) {
        // More than one eligible item shows the resource text; zero or one item shows a prompt to
        // add more services.
        if (list.size > 1) {
            label1Tv.text = getString(
                R.string.create_sb_elligible_services
            )
        } else
            label1Tv.text =
                "Add more services and create ${ServiceSubType.SOFT_BUNDLE.displayName}"
        (rvElligibleItems.adapter as EligibleItemsAdapter).updateItems(list)
    }

    /**
     * Example: selecting two items and then deselecting one gives 2, then 1, so Done stays
     * enabled; deselecting the last one gives 0 and disables it.
     */
    private fun updateCount(increase: Boolean) {
        if (increase)
            selectedCount++
        else
            selectedCount--
        if (selectedCount > 0) btnDone.enableView()
        else btnDone.disableView()
    }

    /**
     * it is the flag passed to the positive action; only true calls createSoftBundleNow.
     */
    private fun showCancelDialog(viewModel: TaskListViewModel, message: String) {
        showActivityAlertDialog(
            message = message,
            positiveBtnText = "Cancel",
            positive = {
                if (it) viewModel.createSoftBundleNow()
            }
        )
    }
}
