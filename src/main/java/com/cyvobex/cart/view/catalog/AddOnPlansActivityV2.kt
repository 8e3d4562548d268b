/*
 * Shows postpaid family add-on plans that the caller passes in the intent, and returns the chosen
 * plan without fetching anything. onCreate reads the type, parent and add-on plan type extras plus
 * the parcelable plan list, obtains CartViewModel, inflates the layout, runs initViews and then
 * binds the list through showPlans. The ViewModel is used here only for its global state, which
 * drives the progress indicator and an error dialog that closes the screen. A tap builds a
 * PlanItem marked as a family add-on, stores it in this activity's intent under SELECTED_PLAN,
 * sets RESULT_OK and finishes.
 */
package com.cyvobex.cart.view.catalog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.gone
import unnamed.CartViewModel
import unnamed.LayoutIds4
import unnamed.PlansAdapter
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress
import unnamed.showView
import androidx.lifecycle.Observer
import javax.inject.Inject

class AddOnPlansActivityV2 : DiActivity() {

    private lateinit var cartViewModel: CartViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var adapter: PlansAdapter? = null
    /**
     * Set only inside the item-click handler, just before the result is built from it.
     */
    private var selectedPlan: CatalogPlanResponse.PostpaidResponse.PostpaidData? = null
    /**
     * Null when the param_addon_list extra is missing; showPlans accepts null and passes it on to
     * the adapter unchanged.
     */
    private var addOnList: ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>? = null
    /**
     * Raw type extra, empty when absent; only its case-insensitive match with COIP is used, to
     * choose serviceSubType.
     */
    private var type = ""
    private var parentId = ""
    private var addonPlanType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type") ?: ""
        parentId = intent.getStringExtra("parent_id") ?: ""
        // The returned PlanItem's connectionType is this value, empty when the extra is missing.
        addonPlanType = intent.getStringExtra("addon_plan_type") ?: ""
        addOnList = intent.getParcelableArrayListExtra("param_addon_list")


        // Uses the injected factory, which has to be set by the time this line runs.
        cartViewModel =
            ViewModelProvider(this, viewModelFactory)[CartViewModel::class.java]
        // The layout must be inflated before initViews, because every findViewById there reads
        // from it.
        setContentView(LayoutIds4.bottom_sheet_postpaid_add_on)
        initViews()
        // This runs after initViews, so the RecyclerView already has its layout manager when the
        // adapter is attached.
        showPlans(addOnList)


    }

    private fun initViews() {
        findViewById<CardView>(ViewIds3.parentNumberCv).gone()
        findViewById<AirtelTextView>(ViewIds3.labelAddOnPlans).showView()
        findViewById<TextView>(ViewIds3.doneTv).gone()
        findViewById<AppCompatImageView>(ViewIds3.closeTv)
            .setOnClickListener { onCloseClicked(it) }


        val parent_brand = intent.getStringExtra("parentBrand")?.takeIf { it.isNotBlank() }
        val parent_number = intent.getStringExtra("parent_msisdn")

        // Only global state is observed, and no plan request is started from this screen.
        cartViewModel.globalStateData.observe(this) {
            handleGlobalState(it)
        }
        findViewById<RecyclerView>(ViewIds3.plansRv).layoutManager = LinearLayoutManager(this)

    }

    /**
     * States not listed fall to the empty branch and leave the progress indicator as it was.
     */
    private fun handleGlobalState(globalState: GlobalState) {
        when (globalState.state) {
            State.SUCCESS -> {
                dismissProgress()
            }

            // These three states are handled the same way: the dialog's only action finishes the
            // screen without calling setResult, so the caller receives the default cancelled
            // result.
            State.ERROR, State.LOGOUT, State.SESSION_EXPIRED -> {
                dismissProgress()
                showActivityAlertDialog(
                    message = globalState.message,
                    title = globalState.title,
                    positiveBtnText = "OK",
                    negativeBtnText = "",
                    positive = { finish() }
                )
            }

            State.LOADING -> {
                showProgress()
            }

            else -> {}
        }
    }

    /**
     * With a null list, selectedPlan in the click handler is null, and the PlanItem built there
     * has every plan-derived field null.
     */
    private fun showPlans(plans: ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>?) {
        // The result reuses this activity's own intent, so the caller's extras come back along
        // with SELECTED_PLAN. For example, type "coip" gives serviceSubType COIP_ADDON, and
        // anything else gives ADDON.
        adapter = PlansAdapter(this, plans, onItemClick = { position: Int ->
            selectedPlan = plans?.get(position)
            val planItem = PlanItem(
                uniquePlanId = selectedPlan?.planCode,
                planCode = selectedPlan?.planCode,
                planName = selectedPlan?.planName,
                serviceType = "Postpaid",
                serviceSubType = if (type.equals("COIP", ignoreCase = true))
                    "COIP_ADDON" else "ADDON",
                selectedCount = 1,
                brand = selectedPlan?.brand,
                price = selectedPlan?.priceInDouble,
                connectionType = addonPlanType,
                custClass = selectedPlan?.custClass,
                custType = selectedPlan?.custType,
                customerAccountId = selectedPlan?.customerAccountId,
                organizationName = selectedPlan?.organizationName,
                parentAccountNumber = selectedPlan?.parentAccountNumber,
                isPostpaidFamilyAddon = true
            )
            intent.putExtra("SELECTED_PLAN", planItem)
            setResult(RESULT_OK, intent)

            finish()
        })
        findViewById<RecyclerView>(ViewIds3.plansRv).adapter = adapter
        findViewById<RecyclerView>(ViewIds3.plansRv).showView()
    }

    private val plansObserver = Observer<ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>> {
        showPlans(it)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

}
