/*
 * Lets the user choose which eligible cart sub-items to upgrade into a bundle, shows the matching
 * service catalog and then applies the upgrade. The eligible items and cart id come from the
 * intent extras. Each change of selection sends the ids of the unselected items to CartViewModel,
 * and the results come back through the LiveData observers set up in observeViewModel. The cart
 * model decides the proceed button's label and whether proceeding sends an upgrade event. A cart
 * save, or a plan updated from the bottom sheet, closes the screen with RESULT_OK.
 */
package com.cyvobex.cart.view.catalog

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_upgrade_to_black.*
import unnamed.AddServiceBottomSheet
import unnamed.CartViewModel
import unnamed.CatalogHeaderAdapter
import unnamed.EligibleItemAdapter
import unnamed.LayoutIds4
import unnamed.ObservableLiveData
import unnamed.StringResIds as ResString
import unnamed.showActivityAlertDialog
import unnamed.showProgress
import unnamed.dismissProgress

class UpgradeToBlackActivity : DiActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Shared with AddServiceBottomSheet, so plan changes made there show up in this screen's
     * observers.
     */
    private lateinit var cartViewModel: CartViewModel

    @Inject
    lateinit var appRouter: AppRouter

    private var eligibleSubItems: List<EligibleItem>? = null
    /**
     * Ids of the items whose isSelected is false; at start it holds every item's id.
     */
    private var cartSubItemIds: List<String>? = null
    private var cartId: String? = null

    /**
     * Set from each cart model; proceeding sends an upgrade event only when this is above zero.
     */
    private var totalServicesAdded: Int? = 0
    private val globalStateSources = arrayListOf<ObservableLiveData<GlobalState>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before initFromIntent, because syncCartItems in it calls the
        // view model straight away.
        cartViewModel = ViewModelProvider(this, viewModelFactory).get(
            CartViewModel::class.java
        )
        setContentView(LayoutIds4.activity_upgrade_to_black)
        globalStateSources.add(cartViewModel.globalStateData)

        // Runs after setContentView because it uses selectedItemRv and proceedBt.
        initFromIntent()
        observeViewModel()
        setupToolbar()

    }


    /**
     * Only called after cartSubItemIds is set, so the non-null assertion holds. The progress shown
     * here is dismissed when catalog data or a SUCCESS or ERROR state arrives.
     */
    private fun syncCartItems() {
        showProgress()
        cartViewModel.getUpgradeBundleEligibleItems(cartId ?: "", cartSubItemIds!!)
    }

    private fun initFromIntent() {
        if (this.intent.extras != null) {
            // The extra must be present; a missing key makes this non-null cast throw.
            eligibleSubItems =
                this.intent.extras!!["eligibleCartSubItem"] as List<EligibleItem>
            cartId = this.intent.extras!!.getString("cartId")
            cartSubItemIds = eligibleSubItems?.map { it.cartSubItemId }
            syncCartItems()
        }
        // Number of items that are not selected yet
        val currentIndex = (eligibleSubItems as ArrayList<EligibleItem>?)?.count { !it.isSelected }
        Log.e("selectedCountSTart", "" + currentIndex)

        if (eligibleSubItems != null) {
            selectedItemRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The adapter gets the same list, so flipping isSelected in the click callback also
            // changes what the adapter holds. For example, with three items, tapping the second
            // marks it selected, cartSubItemIds becomes the first and third ids, and a new sync is
            // requested.
            selectedItemRv.adapter =
                EligibleItemAdapter(this, eligibleSubItems as ArrayList<EligibleItem>)
                {
                    (eligibleSubItems as ArrayList<EligibleItem>)[it].isSelected =
                        !(eligibleSubItems as ArrayList<EligibleItem>)[it].isSelected
                    val eligibleSubItemSelected = eligibleSubItems?.filter { !it.isSelected }

                    cartSubItemIds = eligibleSubItemSelected?.map { it.cartSubItemId }
                    syncCartItems()
                }

        }


        proceedBt.setOnClickListener {
            onProceedClicked(it)
        }
    }

    /**
     * With 2 services added and an empty id list, this goes back instead of sending the upgrade.
     */
    private fun onProceedClicked(view: View?) {
        showProgress()
        if ((totalServicesAdded ?: 0) > 0) {
            if (eligibleSubItems != null && cartSubItemIds!!.isNotEmpty()) {
                cartViewModel.handleViewEvent(
                    ViewEvent.UpgradeToHardBundle(
                        cartId ?: "",
                        cartSubItemIds!!
                    )
                )
            } else {
                onBackPressed()
            }
        } else {
            onBackPressed()
        }
    }


    /**
     * Passed to the bottom sheet as its completion callback.
     */
    private fun onPlanUpdated() {
        setResult(RESULT_OK)
        finish()
    }

    private fun showPlanDialog(position: Int, tenure: Int, isCancel: Boolean = false) {
        AddServiceBottomSheet(
            this@UpgradeToBlackActivity,
            cartViewModel,
            position,
            tenure,
            isCancel,
            ::onPlanUpdated,
            true
        ).also {
            it.buildAndShow()
        }
    }

    private fun observeViewModel() {
        cartViewModel.catalogPurpleLiveData.observe(this) {
            bindCatalogItems(it)
        }
        cartViewModel.cartModelLiveData().observe(this) {
            onCartModelChanged(it)
        }
        cartViewModel.cartSaveLiveData.observe(this) {
            onCartSaved(it)
        }
        cartViewModel.globalStateData.observe(this) {
            onGlobalState(it)
        }
    }

    /**
     * Rebuilds the adapter on every emission; only the second listener is used, and it opens the
     * plan sheet for the tapped position and tenure.
     */
    private fun bindCatalogItems(catalogItems: ArrayList<CatalogService>) {
        dismissProgress()
        itemCatalogRv.layoutManager = LinearLayoutManager(this@UpgradeToBlackActivity)
        val adapter = CatalogHeaderAdapter(this@UpgradeToBlackActivity, catalogItems)
        itemCatalogRv.adapter = adapter
        adapter.setListeners(
            {},
            { position, tenure ->
                showPlanDialog(
                    position, tenure
                )
            })
    }

    private fun onCartModelChanged(cartModel: CartCreationRequestModel?) {
        // Reset first, so a null model leaves the button reading skip_proceed.
        proceedBt.text = resources.getString(ResString.skip_proceed)
        if (cartModel != null) {
            // This is written for every model, so a later model with zero services replaces the
            // earlier value here.
            totalServicesAdded = cartModel.totalServicesAdded
            if ((cartModel.totalServicesAdded ?: 0) > 0) {
                proceedBt.text = resources.getString(ResString.proceed)

                // Refreshes the home selection only when the view model reports a home plan
                // change.
                if (cartViewModel.hasHomePlanChange()) {
                    cartViewModel.refreshHomeSelection()
                }
            } else {
                proceedBt.text = resources.getString(ResString.skip_proceed)
            }
        }
    }

    /**
     * The save data is not read; any emission ends the screen as successful.
     */
    private fun onCartSaved(saveData: CartSaveData?) {
        dismissProgress()
        setResult(RESULT_OK)
        finish()
    }

    private fun onGlobalState(state: GlobalState) {
        // Only ERROR shows a dialog, with the state's message; other states only switch the
        // progress indicator or do nothing.
        when (state.state) {
            State.ERROR -> {
                dismissProgress()
                this@UpgradeToBlackActivity.showActivityAlertDialog(
                    message = state.message,
                    positiveBtnText = "OK",
                    positive = {}
                )
            }

            State.SUCCESS -> dismissProgress()
            State.LOADING -> showProgress()
            else -> {}
        }
    }

    private fun setupToolbar() {
        toolbar.setTitle("Upgrade to black")
        toolbar.setOnNavigationClickListener {
            onBackPressed()
        }
    }



}
