/*
 * Base fragment for the add-connection screen. It observes an AddConnectionViewModel and turns its
 * LiveData events into UI: a progress indicator, error dialogs, the OTP sheet, add/edit/remove
 * bottom sheets, the change-plan consent dialog, the rental amount, and finishing the host
 * activity. User input from the proceed button and the sheets goes back to the view model as
 * ViewEvents or direct calls. DTH plan flows start DTHPlansActivityNew with Gson-serialized
 * extras. Subclasses must set addConnectionViewModel before this onCreate body runs, and
 * lobCategoryAdapter and cartData before the handlers that read them; they also implement
 * onConnectionAdded.
 */
package com.cyvobex.cart.view.addconnection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson
import unnamed.ActionData
import unnamed.AddExistingConnectionSheet
import unnamed.AddOnSelectionEvent
import unnamed.ObservableLiveData
import unnamed.AdditionalInfo
import unnamed.BaseFragment2
import unnamed.AgentCartData
import unnamed.ChangePlanConsentDialog
import unnamed.DthRemoveBottomSheet
import unnamed.EditServiceBottomSheet
import unnamed.LayoutIds2
import unnamed.OtpBottomSheet
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showFragmentDialogSimple
import unnamed.showProgress
import unnamed.showView

abstract class AddConnectionBaseFragment : BaseFragment2() {

    val gson = Gson()
    /**
     * Every entry gets an observer in observeViewModel. afterViewCreated adds the view model's
     * entry, and subclasses can add more before observation starts.
     */
    protected val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()
    /**
     * This key and chAdposKey are the extra names createResultIntent uses for the parent and child
     * positions.
     */
    protected val adposKey = "ADPOS"
    protected val chAdposKey = "CH_ADPOS"

    protected val firstRequestCode = 324
    protected val secondRequestCode = 327
    protected val thirdRequestCode = 329
    protected val fourthRequestCode = 325

    /**
     * Passed to startActivityForResult in navigateToDTHNewJourney, so a returning result must be
     * matched against this value.
     */
    protected val dthPlansRequestCode = 301

    protected lateinit var addConnectionViewModel: AddConnectionViewModel
    /**
     * Holds the most recent add sheet created in handleActionData, so dismissBottomSheet can close
     * it later.
     */
    protected lateinit var addConnectionBTS: AddExistingConnectionSheet
    lateinit var cartData: AgentCartData

    /**
     * At most one consent dialog is referenced at a time. showPlanPreview replaces it and
     * finishWithResult dismisses it.
     */
    private var changePlanPreviewSheet: ChangePlanConsentDialog? = null

    /**
     * The add callback captured when the OTP sheet is first built reads this field, not the
     * original OTPInfo, so later OTPInfo values take effect.
     */
    private var otpMandatory = false

    protected lateinit var otpSheet: OtpBottomSheet
    /**
     * Row updates from handleAdditionalInfo and removeAddon go through this adapter, so it must be
     * initialized before those events arrive.
     */
    protected lateinit var lobCategoryAdapter: RecyclerView.Adapter<*>

    override fun getFragLayoutId(): Int {
        return LayoutIds2.layout_main_add_connection
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    /**
     * The two argument checks are independent, so a bundle with LEADID, product and cartSubItemId
     * triggers both calls. When cartSubItemId is present, cartId must also be present, because
     * both are read with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("LEADID") && bundle.containsKey("product")) {
                addConnectionViewModel.setLeadDetails(
                    bundle.getString("LEADID")!!,
                    bundle.getString("product")!!
                )
            }
            if (bundle.containsKey("cartSubItemId")) {
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(
                        bundle.getString("cartId")!!,
                        bundle.getString("cartSubItemId")!!
                    )
                )
            }
        }


    }

    /**
     * The containment check matters because the list outlives the view. Without it, each view
     * recreation would add the same LiveData again, and every state change would be handled twice.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        addConnectionViewModel.getGlobalStateData().let {
            if (it !in globalStateLiveData) globalStateLiveData.add(it)
        }
        observeViewModel()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and re-added
     * on the next afterViewCreated. Overrides should call super to keep these bindings.
     */
    protected open fun observeViewModel() {
        getGlobalStateLiveDatum().forEach { liveData ->
            liveData.observe(viewLifecycleOwner) { state ->
                handleGlobalState(state)
            }
        }

        with(addConnectionViewModel) {

            cartItemLiveData().observe(viewLifecycleOwner) { cartItem ->
                handleCartItem(cartItem)
            }

            otpInfoEvent().observe(viewLifecycleOwner, ::handleOtpInfo)

            showSuccessEvent().observe(viewLifecycleOwner, ::hideOtpSheet)

            changePlanPreviewFlow().observe(viewLifecycleOwner, ::showPlanPreview)

            priceLiveData().observe(viewLifecycleOwner, ::showRentalAmount)

            dialogStateOut().observe(viewLifecycleOwner, ::handleActionData)

            bundledPlanPopup().observe(viewLifecycleOwner, ::handleAdditionalInfoObserver)

            homesExistingOrderEvent().observe(viewLifecycleOwner) {
                checkPendingOrders(it)
            }

            messageEventLiveData().observe(viewLifecycleOwner, ::finishWithResult)

        }

    }

    private fun handleAdditionalInfoObserver(additionalInfo: AdditionalInfo) {
        handleAdditionalInfo(additionalInfo)
    }

    /**
     * LOADING is the only state that shows progress; every other state dismisses it. The error
     * dialog appears only when the view is at least RESUMED, so an error that arrives while paused
     * just clears the progress.
     */
    private fun handleGlobalState(state: GlobalState) {
        when (state.state) {
            State.LOADING -> {
                showProgress()
            }
            State.SUCCESS -> {
                dismissProgress()
            }
            State.ERROR -> {
                dismissProgress()
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showFragmentDialogSimple(
                        state.title,
                        state.message,
                        positiveText = "OK",
                        negativeText = ""
                    ) {}
                }
            }
            else -> {
                dismissProgress()
            }
        }
    }

    /**
     * For showPage 101, the payload is false only when extraData is exactly the String "REMOVE
     * SERVICE", and true for any other value, including null. For 107, the row is notified without
     * a payload, so it fully rebinds. Other values are ignored.
     */
    protected open fun handleAdditionalInfo(additionalInfo: AdditionalInfo) {
        when (additionalInfo.showPage) {
            101 -> {
                val notifyPayload =
                    if (additionalInfo.extraData is String && additionalInfo.extraData == "REMOVE SERVICE") {
                        false
                    } else {
                        true
                    }
                lobCategoryAdapter.notifyItemChanged(additionalInfo.positionParent, notifyPayload)
            }
            107 -> {
                lobCategoryAdapter.notifyItemChanged(additionalInfo.positionParent)
            }
            else -> {}
        }
    }


    /**
     * Runs again for every non-null cart item, replacing the click listener and layout manager
     * each time rather than stacking them. cartData must already be initialized.
     */
    protected open fun setupViews(cartItem: CartItem) {

        val versionString = cartData.appVersion
        requireView().findViewById<AirtelTextView>(ViewIds3.appVersionTv).text = versionString

        requireView().findViewById<AirtelButton>(ViewIds3.btn_proceed).setOnClickListener {
            onProceedClicked(it)
        }

        requireView().findViewById<RecyclerView>(ViewIds3.rvLobCategory).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


    }

    private fun onProceedClicked(view: View) {
        addConnectionViewModel.proceedToNextStep()
    }

    /**
     * A null cart item leaves the previously set up views untouched.
     */
    private fun handleCartItem(cartData: CartItem?) {
        if (cartData != null) {
            setupViews(cartData)
        }
    }

    private fun handleOtpInfo(otpInfo: OTPInfo) {
        // "PROFILEOTP" and "CONSENTOTP" get their own handlers; any other type, including an
        // unknown one, goes to the cancellation handler.
        val submitHandler: (String, String, String, Any?) -> Unit = when (otpInfo.type) {
            "PROFILEOTP" -> ::submitOtpForProfile
            "CONSENTOTP" -> ::submitOtpForConsent
            else -> ::submitOtpForCancellation
        }
        // The sheet is built once and reused. Later calls replace only the number, submit handler,
        // keep-open flag and request id. The add callback uses the isMandatory of the latest
        // OTPInfo.
        otpMandatory = otpInfo.isMandatory
        if (!::otpSheet.isInitialized) {
            otpSheet = OtpBottomSheet(
                requireContext(),
                6,
                otpInfo.msidn,
                otpInfo.requestId,
                submitHandler,

                {
                    submitAddItem(it, otpMandatory)
                },
                "OTP for fetching user profile",
                otpInfo.isMandatory,

                )
        } else {
            otpSheet.number = otpInfo.msidn
            otpSheet.submitHandler = submitHandler
            otpSheet.keepOpen = otpInfo.isMandatory
            otpSheet.updateRequestId(otpInfo.requestId)
        }

        // Reassigned on every call. A true argument triggers the host activity's back press, and
        // false does nothing.
        otpSheet.dismissHandler = {
            if (it) hostActivity()?.onBackPressed()
        }
        otpSheet.inflateAndShow()
    }

    private fun hideOtpSheet(success: Boolean?) {
        // The isInitialized guard lets a success event that arrives before any OTP request pass
        // without touching the lateinit sheet. The success value itself is not read.
        if (::otpSheet.isInitialized && otpSheet.isShowing()) {
            otpSheet.forceDismiss()
        }
    }

    /**
     * isNew is cast to Boolean, so the sheet must pass a non-null Boolean here; null or any other
     * type throws ClassCastException.
     */
    private fun submitOtpForProfile(msidn: String, reqId: String, otp: String, isNew: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPEvent(
                msidn, reqId, otp, "PROFILEOTP", isNew as Boolean, false
            )
        )
    }

    private fun submitOtpForConsent(msidn: String, reqId: String, otp: String, isNew: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPEvent(
                msidn, reqId, otp, "CONSENTOTP", false, false
            )
        )
    }

    /**
     * Unlike the profile and consent handlers, this one closes the sheet right after sending. The
     * others rely on showSuccessEvent reaching hideOtpSheet.
     */
    private fun submitOtpForCancellation(msisdn: String, reqId: String, otp: String, isNew: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPCancellationEvent(msisdn, reqId, otp)
        )
        otpSheet.dismiss()
    }

    /**
     * Picks one of three sheets. A remove action opens the DTH remove sheet. A non-remove action
     * with a cartSubItem opens the edit sheet, with child position -1 when positionChild is null.
     * Anything else opens a fresh add sheet.
     */
    private fun handleActionData(actionData: ActionData) {
        if (actionData.isRemoveAction) {
            showBottomSheetForAction(actionData)

        } else {
            if (actionData.cartSubItem != null) {
                showBottomSheetWithIds(actionData.positionParent, actionData.positionChild ?: -1)
            } else {

                val sheet = createActionSheet(actionData)
                sheet.inflateAndShow()
                // Stored only after showing, so dismissBottomSheet targets this latest add sheet
                // and no longer references any earlier one.
                addConnectionBTS = sheet
            }
        }
    }

    /**
     * Null fields of actionData are passed through as nulls. Choosing a plan in this sheet leads
     * to navigateToReplicaPlanScreen.
     */
    private fun showBottomSheetForAction(actionData: ActionData?) {
        val sheet = DthRemoveBottomSheet(
            requireContext(),
            addConnectionViewModel,
            actionData?.positionParent,
            actionData?.positionChild,
            actionData?.cartSubItem,
            ::navigateToReplicaPlanScreen
        )
        sheet.show()
    }

    /**
     * Open so subclasses can supply their own sheet. The sheet's add callback is requestItemAdd.
     */
    protected open fun createActionSheet(actionData: ActionData): AddExistingConnectionSheet {
        return AddExistingConnectionSheet(
            requireContext(),
            actionData.serviceName,
            actionData.positionParent,
            actionData.positionChild,
            addConnectionViewModel,
            ::requestItemAdd
        )
    }

    /**
     * The base version only closes the add sheet. Overrides receive the positions and
     * switchConnection flag to act on.
     */
    protected open fun requestItemAdd(parentPos: Int, childPos: Int?, switchConnection: Boolean) {
        dismissBottomSheet()
    }

    protected open fun showBottomSheetWithIds(parentPos: Int, childPos: Int) {
        EditServiceBottomSheet(
            requireContext(),
            addConnectionViewModel,
            parentPos,
            childPos,
            ::removeAddon,
            null
        ).inflateAndShow()
    }

    /**
     * Sending AddOnSelectionEvent(child) as the payload lets the adapter partially rebind the
     * parent row instead of fully rebinding it.
     */
    open fun removeAddon(parent: Int, child: Int) {
        lobCategoryAdapter.notifyItemChanged(
            parent,
            AddOnSelectionEvent(child)
        )
    }

    fun dismissBottomSheet() {
        // The guard skips both calls when no add sheet has been created or it is already hidden.
        if (::addConnectionBTS.isInitialized && addConnectionBTS.isShowing()) {
            addConnectionBTS.dismiss()
            addConnectionBTS.cancel()
        }
    }

    /**
     * Example: the sheet calls back with null, so the number comes from getSelectedFamily(); if
     * that is also null, the !! throws. In handleOtpInfo, switchConnection is supplied from
     * otpMandatory.
     */
    private fun submitAddItem(selectedMsisdn: String?, switchConnection: Boolean) {
        val msisdn = selectedMsisdn ?: addConnectionViewModel.getSelectedFamily()!!

        addConnectionViewModel.handleViewEvent(
            ViewEvent.RequestOTPEvent(
                msisdn,
                switchConnection
            )
        )

    }

    /**
     * Null data is ignored. If there is no host activity, nothing is shown and any previous dialog
     * stays in place.
     */
    private fun showPlanPreview(data: ChangePlanPreviewData?) {
        data?.let {
            hostActivity()?.run {
                // The previous dialog is dismissed and its reference dropped before the new
                // one replaces it.
                changePlanPreviewSheet?.also {
                    it.dismiss()
                    changePlanPreviewSheet = null
                }
                changePlanPreviewSheet =
                    ChangePlanConsentDialog(
                        this,
                        addConnectionViewModel,
                        data,
                        { onConnectionAdded() }
                    )
                        .also {
                            it.showPreview()
                        }
            }
        }
    }

    protected abstract fun onConnectionAdded()

    /**
     * The amount is formatted with toPreINR and its group is made visible. Nothing in this class
     * hides the group again.
     */
    private fun showRentalAmount(price: Double) {
        requireView().findViewById<AirtelTextView>(ViewIds3.tv_rental_amt).text =
            price.toPreINR()
        requireView().findViewById<Group>(ViewIds3.grp_rental_amt).showView()
    }

    /**
     * The message text is not used; any event closes the consent dialog, sets RESULT_OK and
     * finishes the host activity.
     */
    private fun finishWithResult(message: String) {
        changePlanPreviewSheet?.dismiss()
        hostActivity()?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun checkPendingOrders(order: HomesExistingOrder) {
        // A null or empty pendingOrders list shows nothing. Only a non-empty list triggers the
        // alert.
        if (!order.pendingOrders.isNullOrEmpty()) {
            requireActivity().showActivityAlertDialog(
                message = "Pending ${ServiceType.HOME.displayName} order was found for this connection." +
                        "Please choose another connection",
                positiveBtnText = "Ok"
            )
        }
    }

    /**
     * hostActivity()!! throws if the fragment is detached. Nullable parameters add their extras
     * only when non-null, and position1 is sent only when it differs from -1. Example: position1 =
     * 2 adds position_child = 2, while the default -1 omits it.
     */
    fun navigateToDTHNewJourney(
        position: Int,
        boxPrices: DthBoxPrices? = null,
        dthPincode: String? = null,
        modificationType: Int,
        siData: Profile.SiData? = null,
        cartSubItem: CartSubItem? = null,
        position1: Int = -1,
        action: Int,
        boxType: String? = null,
        minimumCost: Cost? = null,
        isOttEligible: Boolean
    ) {
        val intent = Intent(
            hostActivity()!!,
            DTHPlansActivityNew::class.java
        )
        intent.putExtra("journey_type", 1)
        intent.putExtra("position_parent", position)
        intent.putExtra("bundle_type", action)
        intent.putExtra("sub_bundle_type", modificationType)

        if (dthPincode != null) intent.putExtra("pincode", dthPincode)
        if (boxType != null) {
            intent.putExtra("set_top_box_type", boxType)
        }
        if (boxPrices != null) {
            intent.putExtra("dth_box_prices", gson.toJson(boxPrices))
        }
        if (minimumCost != null) {
            intent.putExtra("minimum_cost", gson.toJson(minimumCost))
        }
        if (siData != null) {
            intent.putExtra("existing_si_data", gson.toJson(siData))
            intent.putExtra("subscriber_id", siData.siNumber)
            // Takes the first language of the existing plan; when the plan or its languages are
            // missing, language_id is put as null.
            val languageId = siData.plan?.languages?.firstOrNull()?.langId
            intent.putExtra("language_id", languageId)

        }
        if (cartSubItem != null) {
            intent.putExtra("cart_sub_item", gson.toJson(cartSubItem))
        }
        // Reads the view model's current cart item rather than a parameter, so the phone number
        // extra depends on the last emitted value.
        val value = addConnectionViewModel.cartItemLiveData().value
        if (value?.alternatePhoneNo != null) {
            intent.putExtra("customer_mobile_no", value.alternatePhoneNo)
        }

        intent.putExtra("is_primary_stb", true)
        intent.putExtra("ott_eligible", isOttEligible)
        if (position1 != -1) {
            intent.putExtra(
                "position_child", position1
            )
        }

        startActivityForResult(intent, dthPlansRequestCode)
    }


    /**
     * Example: createResultIntent(3, 1) { putExtra("x", y) } yields ADPOS=3, CH_ADPOS=1 and x.
     * addExtra runs last, so it could overwrite either position key.
     */
    protected fun createResultIntent(
        adpos: Int,
        cpos: Int,
        addExtra: Intent.() -> Unit
    ): Intent {
        val intent = Intent()
        intent.putExtra(adposKey, adpos)
        intent.putExtra(chAdposKey, cpos)
        addExtra(intent)
        return intent
    }

    /**
     * Uses journey type 4 and plain startActivity, so no result returns to this fragment. When
     * there is no host activity, nothing happens.
     */
    fun navigateToReplicaPlanScreen(dthRemovePlanSiData: DTHRemovePlanSiData) {

        hostActivity()?.let {
            val intent = Intent(
                it,
                DTHPlansActivityNew::class.java
            )
            intent.putExtra("journey_type", 4)
            intent.putExtra("subscriber_id", dthRemovePlanSiData.siNo)
            intent.putExtra("tariff_detail", gson.toJson(dthRemovePlanSiData))
            intent.putExtra("tariff_id", dthRemovePlanSiData.tarrifId)
            it.startActivity(intent)

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
