/*
 * Lets the user pick a DTH connection entry from a cart, run discovery on it and return or submit
 * the updated entry. Entries arrive either by fetching a cart by id through AddConnectionViewModel
 * or as one JSON-encoded CartSubItem in the arguments, and both land in subItems, which the
 * adapter shows. Tapping a row records its index in dthViewModel.selectedIndex and then opens a
 * reset dialog, the connection decider sheet or the plans screen. Discovered attributes come back
 * from the upgrade bottom sheet or from the plans screen's result and become the row's plan. The
 * row is then submitted: returned to the caller when _isPlanSummaryRequired is set, otherwise sent
 * to AddConnectionViewModel.
 */
package com.cyvobex.cart.view.addconnection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models.DthAccountSelectionData
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetails
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.view.dth_plans.DthPlansActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.BaseFragment2
import unnamed.ConnectionDeciderSheet
import unnamed.DthExistDiscoveryDialog
import unnamed.DthPlansViewModel
import unnamed.DthSubItemAdapter
import unnamed.DthUpgradeBottomSheet
import unnamed.LayoutIds4
import unnamed.ObservableLiveData
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.showFragmentDialogSimple
import unnamed.showProgress

class DthDiscoveryFragment : BaseFragment2() {
    private var planAdapter: DthSubItemAdapter? = null
    private lateinit var addConnectionViewModel: AddConnectionViewModel
    private lateinit var dthViewModel: DthPlansViewModel
    /**
     * Filled only in setupRecyclerView, keyed by view id; cleared in onDestroyView so no view of a
     * destroyed layout stays referenced.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Rebuilt on each view creation from both view models and returned by getGlobalStateLiveDatum;
     * observeViewModels attaches the progress and error handling to each entry.
     */
    private val globalStateLiveData = arrayListOf<ObservableLiveData<GlobalState>>()

    /**
     * The list to be displayed
     */
    private val subItems = arrayListOf<CartSubItem>()

    override fun getFragLayoutId(): Int {
        return LayoutIds4.fragment_dth_discovery
    }

    override fun getGlobalStateLiveDatum() = globalStateLiveData

    /**
     * Runs after onCreate, so both lateinit view models exist here; gson must also be set by now
     * because the argument parsing and the adapter use it.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host activity is a CartActivity; any other host fails the cast.
        activity?.let { (it as CartActivity).setToolbarTitle("DTH Connections") }
        // Filled before observeViewModels, which iterates this list, so the observers cover both
        // view models.
        globalStateLiveData.apply {
            clear()
            add(dthViewModel.globalStateData)
            add(addConnectionViewModel.globalStateData)
        }

        // Must run before the argument handling below, which calls planAdapter!!.
        setupRecyclerView()
        observeViewModels()

        // With cartSubItemId the entries come from the fetched cart and no plan summary is needed;
        // with only cartSubItemData a single decoded entry is shown and the summary flow is used;
        // with neither key nothing is loaded.
        arguments?.let { bundle ->
            if (bundle.containsKey("cartSubItemId")) {
                dthViewModel._isPlanSummaryRequired = false
                // Both ids are required once cartSubItemId is present.
                val cartId = bundle.getString("cartId")!!
                val cartSubItemId = bundle.getString("cartSubItemId")!!
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(
                        cartId,
                        cartSubItemId
                    )
                )
            } else {
                if (bundle.containsKey("cartSubItemData")) {
                    dthViewModel._isPlanSummaryRequired = true
                    // Gson yields null when the extra is absent, which reaches the error dialog
                    // below.
                    val cartSubItem = gson.fromJson(
                        bundle.get("cartSubItemData") as String?,
                        CartSubItem::class.java
                    )
                    cartSubItem?.let {
                        subItems.clear()
                        subItems.add(it)
                        planAdapter!!.notifyDataSetChanged()
                    } ?: run {
                        showFragmentDialogSimple(
                            this@DthDiscoveryFragment,
                            message = "SubItem Data is missing."
                        ) {
                            activity?.finish()
                        }
                    }
                }
            }
        }

    }

    /**
     * To set up the adapter to show the plan and its attributes
     */
    private fun setupRecyclerView() {
        // The proceed button submits whichever row selectedIndex points at.
        viewCache[ViewIds3.proceedBt] =
            requireView().findViewById<AirtelButton>(ViewIds3.proceedBt).apply {
                setOnClickListener { submitSelectedSubItem() }
            }

        planAdapter = DthSubItemAdapter(
            gson,
            subItems
        ) { pos ->
            val subItem = subItems[pos].apply {
                // Stored so the reset dialog, the discovery result and submitSelectedSubItem all
                // act on this same row.
                dthViewModel.selectedIndex = pos
            }
            // Round-trips the untyped attribute map through JSON to read it as DthAttributes.
            val subItemAttributes =
                gson.fromJson(gson.toJson(subItem.cartSubItemAttributes), DthAttributes::class.java)

            dthViewModel._isSearchActive = subItemAttributes.isCrossSellProduct ?: false

            // A plan already carrying isStbUpgrade means discovery has run for this row, so only
            // the reset dialog is offered and the click ends here.
            subItem.plan?.attributes?.let {
                if (it.containsKey("isStbUpgrade")) {
                    val planAttributes =
                        gson.fromJson(gson.toJson(it), DthAttributes::class.java)
                    showPincodeResetDialog(planAttributes)
                    return@DthSubItemAdapter
                }
            }
            // An upgrade row, or one whose primary flag is already known, also goes to the reset
            // dialog instead of a new discovery.
            if (subItemAttributes.isStbUpgrade || subItemAttributes.isPrimaryDth != null) {
                showPincodeResetDialog(subItemAttributes)
            } else {
                val customerMobileNumber =
                    addConnectionViewModel.cartItemLiveData().value?.alternatePhoneNo ?: subItem.alternatePhoneNo
                dthViewModel.handleViewEvent(
                    ViewEvent.UpdateDthData(
                        subItemAttributes.dthPincode,
                        null,
                        customerMobileNumber,
                        null,
                        subItem.planId,
                        subItemAttributes.dthCardGroup
                    )
                )

                // Summary flow: the account-selection event leads to the plans screen, whose
                // result comes back through onActivityResult. Pincode, mobile number and planId
                // must all be non-null here.
                if (dthViewModel._isPlanSummaryRequired) {
                    dthViewModel.handleViewEvent(
                        ViewEvent.UpdateDthAccountSelection(
                            subItemAttributes.dthPincode!!,
                            true,
                            customerMobileNumber!!,
                            null,
                            subItem.planId!!
                        )
                    )
                    observeAccountSelection()
                } else {
                    // Non-summary flow: the decider sheet hands the mobile number and pricing to
                    // the upgrade bottom sheet, whose result goes straight to
                    // updateUiPostDiscoveryProcess.
                    val connectionDecider = ConnectionDeciderSheet(requireActivity(), dthViewModel) { custMobNum: String, dthPricingDetails: DthUpgradePricingDetails ->
                        DthUpgradeBottomSheet(
                            requireActivity(),
                            custMobNum,
                            dthPricingDetails
                        ) { discoveredAttributes ->
                            updateUiPostDiscoveryProcess(discoveredAttributes)
                        }.showBottomSheet()
                    }
                    connectionDecider.showSheet()
                }
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds3.dthDiscoveryRv).adapter = planAdapter

    }


    /**
     * To observe changes in state of viewModel
     * controlling behavior of the fragment
     */
    private fun observeViewModels() {
        // LOADING shows progress, and every other state dismisses it.
        globalStateLiveData.forEach {
            it.observe(viewLifecycleOwner) { state ->
                when (state.state) {
                    State.LOADING -> showProgress(this)
                    State.SUCCESS -> dismissProgress(this)
                    State.ERROR -> {
                        dismissProgress(this)
                        // The error dialog is shown only while the view is at least resumed; below
                        // that, only the progress is dismissed.
                        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            showFragmentDialogSimple(
                                this@DthDiscoveryFragment,
                                message = state.message
                            )
                        }
                    }
                    else -> dismissProgress(this)
                }
            }
        }

        // Replaces the whole list with the fetched cart's entries, so any earlier list contents
        // are dropped.
        addConnectionViewModel.cartItemLiveData().observe(viewLifecycleOwner) { cartItem ->
            subItems.clear()
            subItems.addAll(cartItem.cartSubItems)
            planAdapter!!.notifyDataSetChanged()
        }

        // Opens the plans screen once an account is selected.
        dthViewModel.accountSelectionEvent.observe(viewLifecycleOwner) {
            launchPlansWithCrossSell(it)
        }

        // Any message event dismisses remaining progress, such as the one shown by
        // submitSelectedSubItem, and closes the activity with RESULT_OK.
        addConnectionViewModel.messageEventLiveData().observe(viewLifecycleOwner) {
            dismissProgress(this)
            activity?.let { activity1 ->
                activity1.setResult(Activity.RESULT_OK)
                activity1.finish()
            }
        }
    }

    /**
     * Unlike launchPlansWithCrossSell, always sends isCrossSell false and isSoftBundle true. Both
     * use request code 2727, which onActivityResult checks.
     */
    private fun launchPlansOnAccountSelected(data: DthAccountSelectionData) {
        startActivityForResult(
            Intent(requireActivity(), DthPlansActivity::class.java)
                .apply {
                    putExtra("pinCode", data.pinCode)
                    putExtra("isPrimary", data.isPrimary)
                    putExtra("customerAccountId", data.accountId)
                    putExtra("customerMobileNumber", data.customerMobileNumber)
                    putExtra("stbType", data.stbType)
                    putExtra("cardGroup", data.cardGroup)
                    putExtra("isCrossSell", false)
                    putExtra("isSoftBundle", true)
                }, 2727
        )
    }

    /**
     * Cross-sell and soft-bundle flags come from the view model's current search and summary
     * flags.
     */
    private fun launchPlansWithCrossSell(data: DthAccountSelectionData) {
        startActivityForResult(
            Intent(requireActivity(), DthPlansActivity::class.java)
                .apply {
                    putExtra("pinCode", data.pinCode)
                    putExtra("isPrimary", data.isPrimary)
                    putExtra("customerAccountId", data.accountId)
                    putExtra("customerMobileNumber", data.customerMobileNumber)
                    putExtra("stbType", data.stbType)
                    putExtra("cardGroup", data.cardGroup)
                    putExtra("isCrossSell", dthViewModel._isSearchActive)
                    putExtra("isSoftBundle", dthViewModel._isPlanSummaryRequired)
                },
            2727
        )
    }

    lateinit var gson: Gson

    /**
     * On confirmation the dialog's callback strips the selected row back to its basic attributes
     * and clears its plan attributes, so the row can be discovered again.
     */
    private fun showPincodeResetDialog(discoveredAttributes: DthAttributes) {
        activity?.let { activity ->
            DthExistDiscoveryDialog(
                activity,
                discoveredAttributes,
                {
                    // Keep only pincode, cross-sell flag and card group, and drop the selected plan's attributes
                    val pincode = subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.get("dthPincode") as String
                    val crossSell = subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.get("isCrossSellProduct") as String?
                    val cardGroup = subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.get("dthCardGroup") as String?
                    subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.clear()
                    subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.put("dthPincode", pincode)
                    subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.put("isCrossSellProduct", crossSell ?: "false")
                    subItems[dthViewModel.selectedIndex].cartSubItemAttributes?.put("dthCardGroup", cardGroup ?: "HDTV")
                    subItems[dthViewModel.selectedIndex].plan?.apply {
                        attributes?.clear()
                    }
                    planAdapter?.notifyDataSetChanged()
                },
            ).showDialog()
        }
    }

    /**
     * Makes the discovered attributes the selected row's plan and refreshes the cost and label
     * views.
     */
    private fun updateUiPostDiscoveryProcess(discoveredAttributes: DthAttributes) {
        // The pincode field is overwritten with the view model's accountNumber before the
        // attributes are stored.
        discoveredAttributes.dthPincode = dthViewModel.accountNumber
        // A TypeToken keeps the generic map type, so Gson decodes the JSON into a HashMap of
        // String to Any?.
        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        subItems[dthViewModel.selectedIndex].plan = PlanItem(
            attributes = gson.fromJson(
                gson.toJson(discoveredAttributes),
                type
            ),
        )
        planAdapter?.notifyDataSetChanged()

        (requireView().findViewById<View>(ViewIds3.tv_connection_total_cost) as AirtelTextView).apply {
            // Elvis binds tighter than <=, so a missing price counts as 0.0. With search active
            // and a price of null or 0, the row's own totalPrice is shown; otherwise the
            // discovered price is shown.
            text = if (dthViewModel._isSearchActive && discoveredAttributes.totalPrice?.toDouble() ?: 0.0 <= 0.0) {
                subItems[dthViewModel.selectedIndex].totalPrice.toInt().toPreINR()
            }
            else {
                discoveredAttributes.totalPrice?.toInt()?.toPreINR()
            }
        }

        if (discoveredAttributes.isStbUpgrade) {
            (requireView().findViewById<View>(ViewIds3.tv_label_parent_connection) as AirtelTextView).apply {
                text = "Upgrade DTH - ${discoveredAttributes.subscriberId}"
            }
        }
        else {
            (requireView().findViewById<View>(ViewIds3.tv_label_parent_connection) as AirtelTextView).apply {
                // Only the exact value "Y" gives "Primary DTH"; any other value, null included,
                // shows "Secondary DTH".
                text = if (discoveredAttributes.isPrimaryDth == "Y") "Primary DTH" else "Secondary DTH"
            }
        }

        // In the summary flow the row is submitted at once, which finishes the activity with the
        // result.
        if (dthViewModel._isPlanSummaryRequired) {
            submitSelectedSubItem()
        }
        requireView().findViewById<AirtelButton>(ViewIds3.proceedBt).enableView()
    }

    /**
     * Both branches edit the selected row in place: they drop dthCartSummaryData, set couponCode
     * to userCardGroup and fill the upgrade fields.
     */
    private fun submitSelectedSubItem() {
        if (dthViewModel._isPlanSummaryRequired) {
            var updatedSubItems = subItems[dthViewModel.selectedIndex].apply {
                plan?.attributes?.apply {
                    remove("dthCartSummaryData")
                    put("couponCode", dthViewModel.userCardGroup)
                    // Only a stored Boolean true matches; a String "true" would take the else
                    // branch and blank the upgrade fields.
                    if (get("isStbUpgrade") == true) {
                        put("upgradeCustomerClass", dthViewModel._customerClass)
                        put("upgradeTariffId", dthViewModel._tariffIds)
                    }
                    else {
                        put("upgradeCustomerClass", "")
                        put("upgradeTariffId", "")
                    }
                }
            }
            val intent = Intent()
            activity?.apply {
                // The caller receives the edited row as JSON under "DTH_SUBITEM".
                setResult(Activity.RESULT_OK, intent.putExtra("DTH_SUBITEM", gson.toJson(updatedSubItems)))
                finish()
            }
        }
        else {
            // Progress stays visible until a state or message event from AddConnectionViewModel
            // dismisses it.
            showProgress(this@DthDiscoveryFragment)
            val subItemToSubmit = subItems[dthViewModel.selectedIndex].apply {
                this.plan?.attributes?.apply {
                    remove("dthCartSummaryData")
                    put("couponCode", dthViewModel.userCardGroup)
                    if (get("isStbUpgrade") == true) {
                        put("upgradeCustomerClass", dthViewModel._customerClass)
                        put("upgradeTariffId", dthViewModel._tariffIds)
                    }
                    else {
                        put("upgradeCustomerClass", "")
                        put("upgradeTariffId", "")
                    }
                }
            }
            addConnectionViewModel.proceedDthUpdateSubItem(subItemToSubmit)
        }
    }

    /**
     * Called from the row-click handler only in the summary flow; it adds an observer on the same
     * event that observeViewModels already observes.
     */
    private fun observeAccountSelection() {
        dthViewModel.accountSelectionEvent.observe(viewLifecycleOwner) {
            launchPlansOnAccountSelected(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the plans screen is handled; the discovered attributes
        // arrive as JSON under "planData".
        if (requestCode == 2727 && resultCode == Activity.RESULT_OK) {
            val discoveredAttributes = gson.fromJson(data?.extras?.getString("planData"),
                DthAttributes::class.java
            )

            updateUiPostDiscoveryProcess(discoveredAttributes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and built through viewModelFactory; they
        // must exist before afterViewCreated touches them.
        addConnectionViewModel =
            ViewModelProvider(this, viewModelFactory).get(AddConnectionViewModel::class.java)

        dthViewModel =
            ViewModelProvider(this, viewModelFactory).get(DthPlansViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
