/*
 * Hosts the DTH pack screens as fragments swapped into one container, with a view model deciding
 * what to show. onCreate inflates the layout, builds the view model, hooks up the toolbar back
 * button, copies the intent extras into the view model and then starts it. After that, the
 * activity observes the view model's toolbar data and navigation targets. Most targets replace the
 * fragment in the container. The origin target instead returns a result intent built from view
 * model values and finishes the activity.
 */
package com.cyvobex.cart.view.dth_plans_new

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart.data.models.dth_models_new.DTHToolbarData
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.replaceFragment
import com.google.gson.Gson
import javax.inject.Inject
import unnamed.DthChoosePlanFragment
import unnamed.DthFilterFragment
import unnamed.DthPacksFragment
import unnamed.DthPacksViewModel
import unnamed.DthRootFragment
import unnamed.LayoutIds4
import unnamed.NavigationTarget
import unnamed.OttChooserFragment
import unnamed.ViewIds3

class DTHPlansActivityNew : DiActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gson: Gson

    /**
     * Stays null until setupViewModel runs. Every use goes through a safe call, so calls made
     * before onCreate do nothing.
     */
    private var viewModel: DthPacksViewModel? = null


    /**
     * Must run after setupViewModel. If it ran earlier, viewModel would be null and no observer
     * would be registered. Both observers use this activity as the lifecycle owner.
     */
    private fun observeViewModel() {
        viewModel?.let {
            it.getToolbarData().observe(this) { toolbarData ->
                updateToolbar(toolbarData)
            }
            it.getNavigationTarget().observe(this) { target ->
                handleNavigation(target)
            }
        }
    }

    private fun handleNavigation(navigationTarget: NavigationTarget) {
        when (navigationTarget) {
            NavigationTarget.BackTarget.INSTANCE -> replaceFragment(ViewIds3.fl_container, DthRootFragment(), true)
            NavigationTarget.CloseTarget.INSTANCE -> replaceFragment(ViewIds3.fl_container, DthFilterFragment(), true)
            NavigationTarget.HomeTarget.INSTANCE -> replaceFragment(ViewIds3.fl_container, DthChoosePlanFragment(), true)
            NavigationTarget.RetryTarget.INSTANCE -> replaceFragment(ViewIds3.fl_container, OttChooserFragment(), true)
            is NavigationTarget.NavigateToOriginTarget -> {
                // When the target carries no data, the activity still reports RESULT_OK, just
                // without extras, and finishes either way.
                navigationTarget.data?.let { dthData ->
                    val dthAttributeJson = gson.toJson(dthData)
                    val intent = Intent().apply {
                        putExtra("dth_attribute_data", dthAttributeJson)
                        // These six keys are the same ones loadIntentArguments reads from the
                        // incoming intent. The caller therefore gets back values under the keys it
                        // sent, such as position_parent and position_child.
                        putExtra("dth_box_prices", viewModel?.getDthBoxPrices())
                        putExtra("position_parent", viewModel?.getPositionParent())
                        putExtra("existing_si_data", viewModel?.getExistingSiData())
                        putExtra("position_child", viewModel?.getPositionChild())
                        putExtra("cart_sub_item", viewModel?.cartSubItem)
                        putExtra("sub_bundle_type", viewModel?.getSubBundleType())
                    }
                    setResult(Activity.RESULT_OK, intent)
                } ?: run {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
            NavigationTarget.DismissTarget.INSTANCE -> replaceFragment(ViewIds3.fl_container, DthPacksFragment(),true)
        }
    }

    private fun updateToolbar(toolbarData: DTHToolbarData) {
        val titleText = toolbarData.title
        // toShow only switches between VISIBLE and GONE. The title below is set in both cases, so
        // a hidden toolbar still holds the latest title.
        if (toolbarData.toShow){
            findViewById<CyvoBexToolbar>(ViewIds3.toolbar).visibility = View.VISIBLE
        }else{
            findViewById<CyvoBexToolbar>(ViewIds3.toolbar).visibility = View.GONE
        }
        findViewById<CyvoBexToolbar>(ViewIds3.toolbar).apply {
            setTitle(titleText)
        }
    }

    /**
     * The order matters. setArguments runs inside loadIntentArguments before start, so the view
     * model already holds every extra when it starts.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(DthPacksViewModel::class.java)
        setupToolbarNavigation()
        loadIntentArguments()
        viewModel?.start()
    }

    private fun loadIntentArguments() {
        intent?.let { incomingIntent ->
            viewModel?.let { vm ->
                val pincode = incomingIntent.getStringExtra("pincode") ?: ""
                val journeyType = incomingIntent.getIntExtra("journey_type", 0)
                val bundleType = incomingIntent.getIntExtra("bundle_type", 0)
                val subBundleType = incomingIntent.getIntExtra("sub_bundle_type", 0)

                val setTopBoxType = incomingIntent.getStringExtra("set_top_box_type") ?: ""
                val subscriberId = incomingIntent.getStringExtra("subscriber_id") ?: ""
                // The primary flag defaults to true, while ott_eligible defaults to false.
                val isPrimaryStb = incomingIntent.getBooleanExtra("is_primary_stb", true)

                val dthBoxPrices = incomingIntent.getStringExtra("dth_box_prices") ?: ""
                // The two positions default to -1 instead of 0, so an absent position is told
                // apart from index 0.
                val positionParent = incomingIntent.getIntExtra("position_parent", -1)
                val payloadSubSelection = incomingIntent.getStringExtra("existing_si_data") ?: ""
                val positionChild = incomingIntent.getIntExtra("position_child", -1)
                val cartSubItem = incomingIntent.getStringExtra("cart_sub_item") ?: ""

                val tariffId = incomingIntent.getStringExtra("tariff_id") ?: ""
                val customerMobileNumber = incomingIntent.getStringExtra("customer_mobile_no") ?: ""
                val isOttEligible = incomingIntent.getBooleanExtra("ott_eligible", false)
                val minimumCost = incomingIntent.getStringExtra("minimum_cost")
                val languageIds = incomingIntent.getStringExtra("language_id")
                val tariffDetail = incomingIntent.getStringExtra("tariff_detail")

                // Several values are renamed on the way in. journey_type becomes planType,
                // bundle_type becomes planFlow, sub_bundle_type becomes modeCode, and ott_eligible
                // is passed as retryNeeded.
                vm.setArguments(
                    pinCode = pincode,
                    planType = journeyType,
                    planFlow = bundleType,
                    modeCode = subBundleType,
                    stbType = setTopBoxType,
                    subscriberId = subscriberId,
                    isPrimary = isPrimaryStb,
                    dthBoxPrices = dthBoxPrices,
                    groupPosition = positionParent,
                    siData = payloadSubSelection,
                    subItemIndex = positionChild,
                    cartSubItem = cartSubItem,
                    tariffId = tariffId,
                    cusMobileNo = customerMobileNumber,
                    minCommitmentJson = minimumCost,
                    retryNeeded = isOttEligible,
                    preferredLangId = languageIds, removePlanSiJson = tariffDetail
                )
            }
        }
    }

    override fun onBackPressed() {
        // With zero or one back stack entries, the activity finishes. For example, a count of 1
        // finishes the activity, while a count of 3 lets the default handling run.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds4.activity_dth_plans_new)

        // The view model must exist before observeViewModel registers its observers.
        setupViewModel()
        observeViewModel()
    }

    private fun setupToolbarNavigation() {
        findViewById<CyvoBexToolbar>(ViewIds3.toolbar).apply {
            // Only the toolbar's back event is handled and other event strings are ignored. It
            // goes through onBackPressed, so the same back stack rule applies.
            setOnNavigationClickListener { event: String ->
                if (event == CyvoBexToolbar.backEvent) {
                    onBackPressed()
                }
            }
        }
    }
}
