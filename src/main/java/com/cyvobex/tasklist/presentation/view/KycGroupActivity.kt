/*
 * Shows the KYC groups for a cart and opens a separate KYC screen for the group the user picks.
 * injectDependencies builds the component from the "cartId" extra, and onCreate stops early unless
 * that succeeded. onCreate then has the view model either parse a "KYCDATA" string extra or fetch
 * the groups by base URL. The kycData observer fills the list, whose adapter calls goToKyc when a
 * group is chosen. A RESULT_OK from the launched screen triggers a fresh fetch.
 */
package com.cyvobex.tasklist.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.KycCommonItem
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.tasklist.R
import com.cyvobex.tasklist.presentation.models.ViewEvent
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.gone
import kotlinx.android.synthetic.main.layout_tasklist.*
import unnamed.BaseViewModel
import unnamed.CartItemData
import unnamed.DaggerTaskListComponent
import unnamed.KycGroupViewModel
import unnamed.KycOptionAdapter
import unnamed.TaskListComponent2
import unnamed.showActivityAlertDialog

class KycGroupActivity : BaseActivity() {

    /* Injections */
    lateinit var tasklistData: CartItemData

    /* View Model */
    private lateinit var kycGroupVM: KycGroupViewModel

    /* Components */
    private lateinit var activityComponent: TaskListComponent2

    /* Utils */
    lateinit var appRouter: AppRouter

    /* Others */
    private var inboxSource: String? = null

    /**
     * The adapter calls this when a group is chosen. The target is named by a class-name string,
     * so the extras are added and the activity started only when resolveActivity finds it;
     * otherwise the tap does nothing. Request code 1351 is not checked in onActivityResult.
     */
    private fun goToKyc(item: KycCommonItem, rePush: Boolean, isAadhaar: Boolean) {
        val pkg = "com.cyvobex.kyc"
        val cls = "$pkg.view.KycActivity"

        val cartItemIdsList = ArrayList<String>()
        item.subItems.forEach {
            cartItemIdsList.add(it.cartSubItemId)
        }

        val kycIntent = Intent().apply {
            setClassName(applicationContext, cls)
            if (resolveActivity(packageManager) != null) {
                putStringArrayListExtra("CART_ITEM_LIST", cartItemIdsList)
                putExtra("ALTERNATE_NUMBER", item.altNum)
                putExtra("KYC_PRIORITY", item.lobPriority)
                putExtra("REPUSH", rePush)
                putExtra("AADHAAR", isAadhaar)
                // Sends the component's base URL, which injectDependencies set from this
                // activity's own "cartId" extra, so the value passes straight through.
                putExtra("cartId", activityComponent.getBaseUrl())
                putExtra("POS_UNIQUE_CODE", tasklistData.posUniqueCode)
                // Here intent is this activity's launching intent, not the new one; appName is
                // forwarded only when it is not empty.
                if (!intent.getStringExtra("appName").isNullOrEmpty()) {
                    putExtra(
                        "appName",
                        intent.getStringExtra("appName")
                    )
                }
                putExtra("inbox", inboxSource)
                startActivityForResult(this, 1351)
            }
        }
    }

    /* Private Functions */
    private fun showKycGroups(data: KycData) {
        appVersionTv.text = tasklistData.appVersion

        rvCartItem.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A null group list or submitted list becomes an empty list, so the adapter always
        // receives lists; ::goToKyc is its selection callback.
        rvCartItem.adapter =
            KycOptionAdapter(
                this@KycGroupActivity,
                data.alternateNumber,
                data.kycGroupList ?: listOf(),
                data.submittedKycList ?: listOf(),
                ::goToKyc
            )
    }

    /* Overridden Functions */
    override fun injectDependencies() {
        val bundle = intent
        // Without "cartId" no component is built and nothing is injected; the dialog's positive
        // action finishes the activity, and onCreate returns early.
        if (bundle.hasExtra("cartId")) {
            activityComponent = DaggerTaskListComponent.builder()
                .setContext(applicationContext)
                .setApplication(application)
                .setBaseUrl(bundle.getStringExtra("cartId")!!)
                .build()
            activityComponent.injectKycGroup(this)
        } else
            showActivityAlertDialog(
                title = "Missing Alternate Number",
                message = "",
                negativeBtnText = "OK",
                positiveBtnText = "",
                positive = {
                    finish()
                }
            )
        if (bundle.hasExtra("inbox")) {
            inboxSource = intent.getStringExtra("inbox")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        kycGroupVM.kycData.observe(this) { kycData: KycData? ->
            kycData?.let { showKycGroups(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever its request code, reloads the groups so the list reflects the
        // finished KYC.
        if (resultCode == RESULT_OK) {
            kycGroupVM.onViewEvent(ViewEvent.GetKycGroupEvent(activityComponent.getBaseUrl()))
        }
    }

    override val layoutId: Int get() = R.layout.layout_tasklist

    override val viewModel: BaseViewModel get() = kycGroupVM

    override val toolbarTitle: String get() = "KYC List"

    /**
     * Does not call super. With an inbox source it routes to the inbox and clears the task with
     * finishAffinity; otherwise it only routes home.
     */
    override fun onBackPressed() {
        if (inboxSource != null) {
            appRouter.navigate(this, "inbox")
            finishAffinity()
        } else appRouter.navigate(this, "goHome")
    }

    /* Override functions */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Covers the missing-"cartId" path; reading the uninitialised lateinit component below
        // would throw.
        if (!::activityComponent.isInitialized) return
        kycGroupVM =
            ViewModelProvider(this, viewModelFactory)[KycGroupViewModel::class.java]
        val data = intent
        btnProceed.gone()
        // A non-null "KYCDATA" string is parsed directly; a missing extra or a null value falls
        // back to fetching the groups by base URL.
        if (data.hasExtra("KYCDATA")) {
            val kycDataString = data.getStringExtra("KYCDATA")
            if (kycDataString != null)
                kycGroupVM.onViewEvent(ViewEvent.CreateKYCFromString(kycDataString))
            else {
                kycGroupVM.onViewEvent(
                    ViewEvent.GetKycGroupEvent(
                        activityComponent.getBaseUrl()
                    )
                )
            }
        } else
            kycGroupVM.onViewEvent(ViewEvent.GetKycGroupEvent(activityComponent.getBaseUrl()))
        observeViewModel()
    }

    companion object
}
