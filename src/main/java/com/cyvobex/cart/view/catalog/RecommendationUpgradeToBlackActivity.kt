/*
 * Shows recommended postpaid plans and a service catalog for an existing cart, and lets the user
 * either pick one plan or add services, then applies that choice to the cart. onCreate gets the
 * CartViewModel, initViews reads the intent extras and asks for recommendations, and
 * observeViewModel binds each LiveData result to its list or action. The flags planSelected and
 * servicesAdded and the counter selectedCount are shared by the plan toggle, the cart-model
 * observer and proceed. proceed reads them to choose between an alert, adding a plan, a
 * hard-bundle upgrade, or going straight to the task list.
 */
package com.cyvobex.cart.view.catalog

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.R
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.RecommendedPlan
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.cart_common.domain.SelectedPlanDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import javax.inject.Inject
import unnamed.AddServiceBottomSheet
import unnamed.CartViewModel
import unnamed.CatalogHeaderAdapter
import unnamed.EligibleItemAdapter
import unnamed.ObservableLiveData
import unnamed.PostPaidRecommendationAdapter
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

/**
 * The lateinit viewModelFactory must be injected before onCreate reaches ViewModelProvider, or
 * accessing it throws.
 */
class RecommendationUpgradeToBlackActivity : DiActivity() {

    @Inject
    lateinit var cartNavigation: AppRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var cartViewModel: CartViewModel
    /**
     * Comes from the intent; the selected-items list flips each item's isSelected flag in place.
     */
    private var eligibleItems: List<EligibleItem>? = null
    private var lobList: String? = null
    /**
     * Stays 0.0 when the intent has no extras.
     */
    private var selectedPrice: Double = 0.0
    private var recommendedPlans: ArrayList<RecommendedPlan>? = null
    private lateinit var postPaidRecommendationAdapter: PostPaidRecommendationAdapter
    private var planSelected: Boolean = false
    private var servicesAdded: Boolean = false
    private var selectedPlanDetails: SelectedPlanDetails? = null
    private var selectedIds: List<String>? = null
    private var cartId: String? = null
    /**
     * Running total of the chosen plan plus added services; proceed treats null as 0 and acts only
     * when it is above 0.
     */
    private var selectedCount: Int? = 0
    private val globalStateSources = ArrayList<ObservableLiveData<GlobalState>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created before initViews and observeViewModel, because both use it
        // right away.
        cartViewModel = ViewModelProvider(this, viewModelFactory)[CartViewModel::class.java]
        setContentView(R.layout.recommendation_activity_upgrade_to_black)
        globalStateSources.add(cartViewModel.globalStateData)
        initViews()
        observeViewModel()
        setupToolbar()
    }

    /**
     * Progress shown here is hidden by the recommendation observer or by a SUCCESS or ERROR global
     * state.
     */
    private fun updateCart(
        cartId: String,
        lobIds: String?,
        price: Double,
        subIds: String?,
        selectedUpsell: Boolean?
    ) {
        showProgress()
        cartViewModel.getRecommendationPlans(cartId, lobIds, price, subIds, selectedUpsell)
    }

    private fun proceed() {
        // For example, a plan toggled on plus services reported by the cart model sets both flags,
        // so the alert is shown and nothing is sent.
        if (planSelected && servicesAdded) {
            // 👉 plan + services both selected → invalid
            showActivityAlertDialog(
                null,
                "Please select only one plan to update."
            )
        } else if ((selectedCount ?: 0) > 0) {
            // 👉 either plan OR services selected → proceed to update
            showProgress()
            // A selected plan takes priority: the view model picks the chosen plan, finds the
            // eligible sub-item it replaces, and adds the plan to the cart with that id.
            if (planSelected) {
                // Update Plan
                val effectivePlans =
                    cartViewModel.findSelectedRecommendedPlan(recommendedPlans)
                // After getting drop off plan
                val dropOffPlanCartItemId =
                    cartViewModel.findEligibleCartSubItemId(
                        eligibleItems,
                        effectivePlans
                    )
                cartViewModel.addPostpaidPlanToCart(
                    CartCreationRequestModel(),
                    effectivePlans,
                    cartId,
                    dropOffPlanCartItemId
                )
            } else {
                // Service Added after Select old item
                if (eligibleItems != null) {
                    // selectedIds is derived from eligibleItems in initViews, so it is non-null
                    // whenever eligibleItems is.
                    if (selectedIds!!.isNotEmpty()) {
                        cartViewModel.handleViewEvent(
                            ViewEvent.UpgradeToHardBundle(
                                cartId!!, selectedIds!!
                            )
                        )
                    }
                }
            }
        } else {
            // Reached when selectedCount is 0 or below, which matches the skip-and-proceed button
            // label.
            navigateToTaskList()
        }
    }

    private fun initViews() {
        if (intent.extras != null) {
            // The safe cast leaves eligibleItems null when the extra is missing or not a List, and
            // then the selected-items list is not built.
            eligibleItems = intent.extras?.get("eligibleCartSubItem") as? List<EligibleItem>
            cartId = intent.extras?.getString("cartId")
            selectedIds = eligibleItems?.map { it.cartSubItemId }
            lobList = intent.extras?.getString("lobList")
            selectedPlanDetails = intent.extras?.getParcelable("selectedPlanDetail")
            // Bundle.getDouble returns 0.0 for a missing key, so the not-null assertion does not
            // throw here.
            selectedPrice = intent.extras?.getDouble("selectedPrice")!!
            // The first request sends every eligible item's id; items A and B become "A,B".
            updateCart(
                cartId ?: "",
                lobList,
                selectedPrice,
                selectedIds?.joinToString(",") { "$it" },
                selectedPlanDetails?.isUserOptedForUpsell ?: false
            )
        }
        // Counted only for the log line below.
        val unselectedCount = (eligibleItems as? ArrayList)?.count { !it.isSelected }
        Log.e("selectedCountSTart", "" + unselectedCount)
        if (eligibleItems != null) {
            findViewById<RecyclerView>(R.id.selectedItemRv).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.selectedItemRv).adapter = EligibleItemAdapter(
                this, eligibleItems as ArrayList<EligibleItem>
            ) { position ->
                val items = eligibleItems as ArrayList<EligibleItem>
                // After a tap, selectedIds holds the items that are not selected. If A is selected
                // and B is not, the reload sends "B".
                items[position].isSelected = !items[position].isSelected
                selectedIds =
                    eligibleItems?.filter { it.isSelected.not() }?.map { it.cartSubItemId }
                updateCart(
                    cartId ?: "",
                    lobList,
                    selectedPrice,
                    selectedIds?.joinToString(",") { "$it" },
                    selectedPlanDetails?.isUserOptedForUpsell ?: false
                )
            }
        }
        findViewById<AirtelButton>(R.id.proceedBt).setOnClickListener {
            proceed()
        }
    }

    /**
     * The router chooses the screen from actionName; cartId may be null if the intent had none.
     */
    private fun navigateToTaskList() {
        val bundle = Bundle()
        bundle.putString("actionName", "navigateToTaskList")
        bundle.putString("cartId", cartId)
        cartNavigation.navigate(this, bundle)
    }

    /**
     * Passed to the bottom sheet as its completion callback; it returns RESULT_OK to the caller
     * and closes this screen.
     */
    private fun onPlanUpdated() {
        setResult(RESULT_OK)
        finish()
    }


    /**
     * isAdded keeps its default of false, because the only caller passes just the two positions.
     */
    private fun showPlanUpdateDialog(headerPosition: Int, itemPosition: Int, isAdded: Boolean = false) {
        AddServiceBottomSheet(
            this,
            cartViewModel,
            headerPosition,
            itemPosition,
            isAdded,
            ::onPlanUpdated
        ).buildAndShow()
    }

    private fun observeViewModel() {
        // Each emission replaces the layout manager and adapter. The first listener does nothing,
        // and the second opens the plan dialog for the tapped header and item.
        cartViewModel.getCatalogServices().observe(this) { dataList ->
            dismissProgress()
            findViewById<RecyclerView>(R.id.itemCatalogRv).layoutManager =
                LinearLayoutManager(this)
            val catalogHeaderAdapter = CatalogHeaderAdapter(this, dataList)
            findViewById<RecyclerView>(R.id.itemCatalogRv).adapter = catalogHeaderAdapter
            catalogHeaderAdapter.setListeners(
                {},
                { headerPosition, itemPosition ->
                    showPlanUpdateDialog(headerPosition, itemPosition)
                },
            )
        }
        cartViewModel.recommendationLiveData.observe(this) { list ->
            dismissProgress()
            recommendedPlans = list
            // preselectPlan marks the entry in place and returns the same list, so the adapter
            // sees the plan from the intent already checked. It does not set planSelected or
            // selectedCount.
            recommendedPlans = preselectPlan(
                list, selectedPlanDetails
            )
            findViewById<RecyclerView>(R.id.postpaidRecommendationRv)
                .layoutManager = LinearLayoutManager(this)

            postPaidRecommendationAdapter = PostPaidRecommendationAdapter(
                recommendedPlans, selectedPlanDetails
            ) { position ->
                recommendedPlans?.get(position)?.planCode?.let { planCode ->
                    togglePlanSelection(recommendedPlans, planCode)
                }
                // A full refresh is needed because one tap can clear a different row as well as
                // the tapped one.
                postPaidRecommendationAdapter.notifyDataSetChanged()
            }

            findViewById<RecyclerView>(R.id.postpaidRecommendationRv)
                .adapter = postPaidRecommendationAdapter
        }
        cartViewModel.cartModelLiveData().observe(this) { data ->
            if (data != null) {
                // Each emission adds its total again; with a plan chosen (count 1) and 2 services
                // reported, the count becomes 3.
                if ((data.totalServicesAdded ?: 0) > 0) {
                    selectedCount = selectedCount?.plus(data.totalServicesAdded ?: 0)
                    servicesAdded = true
                    findViewById<AirtelButton>(R.id.proceedBt).text =
                        resources.getString(R.string.proceed)
                    // The home selection is refreshed only when the view model reports a home plan
                    // change.
                    if (cartViewModel.hasHomePlanChange()) {
                        cartViewModel.refreshHomeSelection()
                    }
                } else {
                    if (!planSelected)
                        findViewById<AirtelButton>(R.id.proceedBt).text =
                            resources.getString(R.string.skip_proceed)
                    servicesAdded = false
                    // Removes one service when the model reports none
                    selectedCount = selectedCount?.minus(
                        if ((data.totalServicesAdded ?: 0) == 0) 1 else data.totalServicesAdded ?: 0
                    )
                }
            }
        }
        // Both save results end the same way, by hiding progress and moving to the task list.
        cartViewModel.saveCartLiveData.observe(this) {
            dismissProgress()
            navigateToTaskList()
        }
        cartViewModel.cartSaveLiveData.observe(this) {
            dismissProgress()
            navigateToTaskList()
        }

        // Global state drives the progress indicator. An error hides progress and shows the
        // message with an OK button whose action does nothing.
        cartViewModel.globalStateData.observe(this) { it ->
            when (it.state) {
                State.LOADING -> showProgress()
                State.SUCCESS -> dismissProgress()
                State.ERROR -> {
                    dismissProgress()
                    showActivityAlertDialog(
                        null, it.message, false, "OK", null
                    ) {}
                }

                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        findViewById<CyvoBexToolbar>(R.id.toolbar).setTitle(getString(R.string.text_recommendation))
        // The toolbar's back arrow behaves like the system back action.
        findViewById<CyvoBexToolbar>(R.id.toolbar).setOnNavigationClickListener {
            onBackPressed()
        }
    }

    /**
     * Only one plan can be selected at a time: every other plan is cleared, and tapping the
     * selected plan clears it. The count rises only when no plan was selected before, and falls
     * when the selected plan is cleared.
     */
    private fun togglePlanSelection(
        recommendedPlans: ArrayList<RecommendedPlan>?,
        selectedPlanCode: String
    ) {
        // With P1 selected and P2 tapped, P2 becomes selected and P1 is cleared, while the count
        // stays 1 because planSelected was already true.
        if (!recommendedPlans.isNullOrEmpty()) {
            recommendedPlans?.forEach {
                if (it.planCode != null && it.planCode == selectedPlanCode) {
                    if (!it.isSelected) {
                        it.isSelected = true
                        findViewById<AirtelButton>(R.id.proceedBt).text =
                            resources.getString(R.string.proceed)
                        if (!planSelected) selectedCount = selectedCount?.plus(1)
                        planSelected = true
                    } else {
                        it.isSelected = false
                        if (!servicesAdded)
                            findViewById<AirtelButton>(R.id.proceedBt).text =
                                resources.getString(R.string.skip_proceed)
                        planSelected = false
                        selectedCount = selectedCount?.minus(1)
                    }
                } else it.isSelected = false
            }
        }
    }

    private fun preselectPlan(
        plans: ArrayList<RecommendedPlan>?, selectedPlanDetails: SelectedPlanDetails?
    ): ArrayList<RecommendedPlan>? {
        plans?.let { planList ->
            for (index in planList.indices) {
                // Kotlin's nullable equals treats two nulls as equal, so when no plan code was
                // passed, a plan with a null planCode matches. Only the first match is marked,
                // because of the break.
                if (planList[index].planCode.equals(selectedPlanDetails?.planCode)) {
                    planList[index].isSelected = true
                    break
                }
            }
        }
        return plans
    }
}
