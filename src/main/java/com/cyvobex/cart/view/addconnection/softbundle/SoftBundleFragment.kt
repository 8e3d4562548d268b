/*
 * Shows the sub-items of a soft-bundle cart item in a list and turns taps, sheet actions and
 * activity results into ViewEvents for SoftBundleViewModel. onCreate must obtain the view models
 * before anything else runs, and it also stores the soft-bundle model in the base class's shared
 * addConnectionViewModel field. The view model answers through four LiveData streams, bound in
 * observeViewModel, which open a plan dialog, start the DTH journey, open a box-plan sheet or
 * remove an add-on. Results of that journey come back in onActivityResult as JSON extras, which
 * gson decodes before they are sent back as events.
 */
package com.cyvobex.cart.view.addconnection.softbundle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew
import com.cyvobex.cart.view.CartActivity
import unnamed.PlanData
import com.cyvobex.cart.view.addconnection.AddConnectionBaseFragment
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.google.gson.reflect.TypeToken
import unnamed.AddExistingConnectionSheet
import unnamed.ActionData
import unnamed.AdditionalInfo
import unnamed.BoxPlanBottomSheet
import unnamed.ChoosePlanDialog
import unnamed.CartSubItemAdapter5
import unnamed.DthPlansViewModel
import unnamed.SoftBundleActionSheet
import unnamed.StringResources2
import unnamed.ViewIds3
import unnamed.showFragmentDialogSimple

class SoftBundleFragment : AddConnectionBaseFragment() {

    /**
     * Both are lateinit and set only in onCreate, so touching either before then throws.
     */
    private lateinit var softBundleViewModel: SoftBundleViewModel
    private lateinit var dthViewModel: DthPlansViewModel

    private fun handleSoftBundleItemClick(parentPos: Int, childPos: Int) {
        // Only an explicit true forwards the click, so a false or null answer takes the dialog
        // branch. That dialog's button opens the KYC flow and finishes the host activity.
        if ((softBundleViewModel.isLobAllowedForAgent(
                parentPos,
                childPos
            ) == true)
        ) {
            softBundleViewModel.handleViewEvent(
                ViewEvent.SoftBundleItemClick(
                    parentPos,
                    childPos
                )
            )
        } else {
            showFragmentDialogSimple(
                this,
                message = getString(StringResources2.not_ekyc_verified),
                onClick = { onKycVerificationSelected() },
            )
        }

    }

    /**
     * Parent and child positions come from the PlanData the plans were fetched for, so the
     * selection lands on that same sub-item; position is the index picked in the dialog.
     */
    private fun selectPlan(planData: PlanData, position: Int) {
        softBundleViewModel.handleViewEvent(
            ViewEvent.PlanSelectionEvent(
                planData.positionParent,
                planData.positionChild,
                position,
                planData.additionalAttributes
            )
        )
    }

    private fun onPlansFetched(data: PlanData) {
        // A null or empty plan list shows a message instead of an empty choice dialog.
        if (data.plans.isNullOrEmpty()) {
            showFragmentDialogSimple(
                this@SoftBundleFragment, message =
                    StringBuilder().append("Plans couldn't be fetch. Please try again.")
                        .toString()
            )

        } else {
            requireContext().let {
                ChoosePlanDialog(it, data) { planData, position ->
                    (selectPlan(
                        planData,
                        position
                    ))
                }
                    .show()
            }
        }
    }

    /**
     * Both branches pass action 2 and read the pincode from the sub-item attributes and the box
     * type and OTT flag from planDetails. They differ only in modificationType: 1 for an update, 3
     * otherwise. positionChild must be non-null, and a missing ottEligible becomes false.
     */
    private fun onCartSubItemChanged(data: ActionData) {
        if (data.isUpdate) {
            navigateToDTHNewJourney(
                position = data.positionParent,
                dthPincode = data.cartSubItem?.cartSubItemAttributes?.get("dthPincode")?.toString(),
                cartSubItem = data.cartSubItem,
                position1 = data.positionChild!!,
                action = 2,
                boxType = data.cartSubItem?.planDetails?.get("stbType")?.toString(),
                isOttEligible = data.cartSubItem?.planDetails?.get("ottEligible") as Boolean?
                    ?: false,
                modificationType = 1,
            )
        } else {
            navigateToDTHNewJourney(
                data.positionParent,
                dthPincode = data.cartSubItem?.cartSubItemAttributes?.get("dthPincode")?.toString(),
                cartSubItem = data.cartSubItem,
                position1 = data.positionChild!!,
                action = 2,
                boxType = data.cartSubItem?.planDetails?.get("stbType")?.toString(),
                isOttEligible = data.cartSubItem?.planDetails?.get("ottEligible") as Boolean?
                    ?: false,
                modificationType = 3,
            )
        }
    }

    /**
     * The sheet gets the view model itself plus both positions, so positionChild must be non-null
     * here.
     */
    private fun openSiDetails(data: ActionData) {
        BoxPlanBottomSheet(
            requireActivity(),
            softBundleViewModel,
            data.positionParent,
            data.positionChild!!
        ).showSheet()
    }

    private fun onPlanDataEvent(dthModal: AdditionalInfo) {
        // Only showPage 108 is handled; every other value is ignored.
        if (dthModal.showPage == 108) {
            removeAddon(dthModal.positionParent, dthModal.childPosition)
        }
    }


    /**
     * onPlanAdded goes through this class's requestItemAdd so the list row is refreshed.
     * onSiChange starts the DTH journey with modificationType 2, taking pincode, box type and OTT
     * flag from the existing SI data.
     */
    override fun createActionSheet(actionData: ActionData): AddExistingConnectionSheet =
        SoftBundleActionSheet(
            requireContext(),
            actionData.serviceName,
            actionData.positionParent,
            actionData.positionChild!!,
            softBundleViewModel,
            onPlanAdded = { plansPosition, childPos, isUpdate ->
                (requestItemAdd(plansPosition, childPos, isUpdate))
            },
            onSiChange = { parentPos, childPos, siData ->
                navigateToDTHNewJourney(
                    position = parentPos,
                    dthPincode = siData.demographicDetails?.pincode,
                    siData = siData,
                    position1 = childPos,
                    action = 2,
                    boxType = siData.stbType,
                    isOttEligible = siData.ottEligible,
                    modificationType = 2,
                )
            },
        )

    override fun setupViews(cartItem: CartItem) {
        // The membership check keeps the global state from being added twice when setupViews runs
        // again.
        if (dthViewModel.globalStateData !in globalStateLiveData) globalStateLiveData.add(dthViewModel.globalStateData)
        // The host activity must be a CartActivity, because the cast is unchecked. The title is
        // the service-name template filled with the soft-bundle display name.
        activity?.let {
            (it as CartActivity).setToolbarTitle(
                StringBuilder().append(
                    String.format(
                        requireContext().getString(StringResources2.text_connections_partof_service),
                        ServiceSubType.SOFT_BUNDLE.displayName
                    )
                ).toString()
            )
        }
        // The method reference matches View.OnClickListener, which is why onProceedClicked takes
        // an unused View.
        requireView().findViewById<AirtelButton>(ViewIds3.btn_proceed).setOnClickListener(::onProceedClicked)
        requireView().findViewById<RecyclerView>(ViewIds3.rvLobCategory).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds3.rvLobCategory).apply {
            CartSubItemAdapter5(
                requireContext(),
                cartItem.cartSubItems,
                onItemClick = { parentPos, childPos ->
                    handleSoftBundleItemClick(parentPos, childPos)
                },
                showSummary = { parentPos, childPos ->
                    (validateSummary(
                        parentPos,
                        childPos
                    ))
                }, itemModified = { itemModified() },
                navigateToReplicaPlanScreen = { navigateToReplicaPlanScreen(it) }
            ).let {
                // Kept in the base class's field so requestItemAdd can refresh rows later.
                lobCategoryAdapter = it
                adapter = it
            }
        }


    }

    override fun requestItemAdd(
        position: Int,
        childPosition: Int?,
        isUpdate: Boolean,
    ) {
        // The base behaviour runs first; the list refresh below only follows it. A null
        // childPosition skips the refresh.
        super.requestItemAdd(position, childPosition, isUpdate)
        childPosition?.let {
            // A pending OK redraws the whole list. Otherwise only the parent row is rebound, with
            // the child index as payload: position 1 and child 0 give notifyItemChanged(1, 0).
            if (softBundleViewModel.consumePendingOk()) (lobCategoryAdapter.notifyDataSetChanged())
            else lobCategoryAdapter.notifyItemChanged(position, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This result carries a ready JSON sub-item and is forwarded unchanged; a missing
            // DTH_SUBITEM extra throws.
            2743 -> {
                data?.let {
                    val subItem = data.getStringExtra("DTH_SUBITEM")!!
                    softBundleViewModel.handleViewEvent(
                        ViewEvent.DTHPlanSelectionEvent(
                            subItem
                        )
                    )
                }
            }
            dthPlansRequestCode ->
                if (data != null) {
                    // Absent position or sub-bundle extras fall back to -1.
                    val positionParent = data.getIntExtra("position_parent", -1)
                    val positionChild = data.getIntExtra("position_child", -1)
                    val dthAttributeData = data.getStringExtra("dth_attribute_data")
                    val siData = data.getStringExtra("existing_si_data")
                    val cartSubItem = data.getStringExtra("cart_sub_item")
                    val subBundleType = data.getIntExtra("sub_bundle_type", -1)
                    // Each JSON extra is decoded only when non-empty; otherwise its value stays
                    // null.
                    val dthAttribute = if (!dthAttributeData.isNullOrEmpty()) gson.fromJson(
                        dthAttributeData,
                        DTHAttributesNew::class.java
                    ) else null
                    val si =
                        if (!siData.isNullOrEmpty()) gson.fromJson(siData, Profile.SiData::class.java) else null
                    val item =
                        if (!cartSubItem.isNullOrEmpty()) gson.fromJson(
                            cartSubItem,
                            CartSubItem::class.java
                        ) else null
                    // SI data wins over a cart sub-item. When neither is present, the result is
                    // dropped.
                    if (si != null) {
                        softBundleViewModel.handleViewEvent(
                            ViewEvent.AddDTHSoftBundleWithAdditionalStep(
                                positionParent,
                                positionChild,
                                si,
                                dthAttribute
                            )
                        )
                    } else if (item != null) {
                        // The TypeToken keeps the generic map type, which gson would otherwise
                        // lose at runtime.
                        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
                        // This converts DTHAttributesNew into a plain map by a JSON round trip. A
                        // null attribute object serializes to "null" and gives a null map.
                        val planAttributes =
                            gson.fromJson<HashMap<String, Any?>>(
                                gson.toJson(dthAttribute),
                                type
                            )

                        // a fresh plan carrying only the attributes; sub bundle type 3 skips the sync
                        item.plan = PlanItem(
                            attributes = planAttributes,
                            gtmLive = subBundleType != 3
                        )

                        // The rebuilt item goes through the same event as request code 2743.
                        val updatedItem = gson.toJson(item)
                        softBundleViewModel.handleViewEvent(
                            ViewEvent.DTHPlanSelectionEvent(
                                updatedItem
                            )
                        )
                    }
                }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Both models are scoped to this fragment through the same factory. addConnectionViewModel
        // is set before super.onCreate, so the shared field already holds it while the base runs.
        softBundleViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SoftBundleViewModel::class.java)
        dthViewModel = ViewModelProviders.of(this, viewModelFactory).get(DthPlansViewModel::class.java)
        addConnectionViewModel = softBundleViewModel
        super.onCreate(savedInstanceState)
    }

    /**
     * The extras ask the profile screen for e-KYC onboarding and copy the app name from the
     * current intent. Finishing the activity then leaves the cart screen.
     */
    fun onKycVerificationSelected() {
        requireActivity().launchActivityWithClassName(
            "com.zalmevex.agilelab.profile.ProfileActivity"
        ) { putExtra("action_type", "EKYC_ON_BOARDING"); requireActivity().intent.putAppNameIntent(this) }
        requireActivity().finish()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // All four observers are bound to the view's lifecycle, so a new view does not add more.
        softBundleViewModel.getPlanData().observe(viewLifecycleOwner, this::onPlansFetched)
        // Selected plans lead to the DTH journey, catalog events open the box-plan sheet, and view
        // actions may remove an add-on.
        softBundleViewModel.observePlanSelectedEvent().observe(viewLifecycleOwner, this::onCartSubItemChanged)
        softBundleViewModel.observeCatalogPlansEvent().observe(viewLifecycleOwner, this::openSiDetails)
        softBundleViewModel.observeViewActionEvent().observe(viewLifecycleOwner, this::onPlanDataEvent)

    }

    private fun itemModified() {
        // The modification event carries an empty string as its payload.
        softBundleViewModel.handleViewEvent(ViewEvent.ProductModifiedEvent(""))
    }

    private fun validateSummary(position: Int, childPosition: Int) {
        // This goes through the base-typed field, which holds the same object as
        // softBundleViewModel once onCreate has run.
        addConnectionViewModel.openSubItemDetail(position, childPosition)
    }

    override fun onConnectionAdded() {
        // A finished connection is handed to the view model's update step.
        softBundleViewModel.onUpdateClicked()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onProceedClicked(view: View) {
        // Submission of the whole bundle is left to the view model.
        softBundleViewModel.submitSoftBundle()
    }
    /**
     * Only delegates, and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
