/*
 * Base fragment for the add-connection screen that turns AddConnectionViewModel streams into UI,
 * and UI actions back into view-model events or calls. Data flows one way through the observers in
 * observeViewModel. Global states drive the progress indicator and error dialogs. Cart, price,
 * addon and booster streams update fields and views. Dialog and OTP events open bottom sheets,
 * whose callbacks (requestItemAdd, removeAddon, the submit functions) reach back into the view
 * model or the adapter. The OTP sheet, the add-connection sheet and the consent dialog are held in
 * fields and reused or replaced across events. addConnectionViewModel must be assigned before
 * onCreate reads the arguments, and afterViewCreated registers the global state stream before
 * observing starts.
 */
package com.cyvobex.cart.view.addconnection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.R
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.android.synthetic.main.layout_main_add_connection_v2.*
import unnamed.AddConnectionBottomSheet
import unnamed.AddOnSelectionEvent
import unnamed.ObservableLiveData
import unnamed.ActionData
import unnamed.AdditionalInfo
import unnamed.BaseFragment2
import unnamed.AgentCartData
import unnamed.CartSubItemAdapter3
import unnamed.ChangePlanConsentDialog
import unnamed.CollectionUtils
import unnamed.DthRemoveBottomSheet
import unnamed.EditServiceBottomSheet
import unnamed.OtpBottomSheet
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showFragmentDialogSimple
import unnamed.showProgress
import unnamed.showView

abstract class AddConnectionBaseFragment2 : BaseFragment2() {
    /**
     * At most one consent dialog is held; each preview event replaces it, and finishWithResult
     * dismisses it.
     */
    private var activeDialog: ChangePlanConsentDialog? = null
    /**
     * Mandatory flag of the latest OTP event, read by the resend callback that is bound only once,
     * when the sheet is built.
     */
    private var otpMandatory = false
    protected lateinit var addConnectionViewModel: AddConnectionViewModel

    /**
     * Invoked by the consent dialog's callback after a plan-change preview.
     */
    protected abstract fun onAddConnectionChanged()
    /**
     * Passed as a callback to AddConnectionBottomSheet; the base version only closes that sheet,
     * so overrides should keep the dismissal.
     */
    protected open fun requestItemAdd(position: Int, parentPosition: Int?, isScrollToBottom: Boolean) {
        dismissAddConnectionSheet()
    }
    /**
     * Assigned only after a sheet is shown from a dialog event, so readers must check
     * isInitialized first.
     */
    protected lateinit var addConnectionBTS: AddConnectionBottomSheet
    protected lateinit var otpSheet: OtpBottomSheet
    /**
     * Must be set before renderCartDetails runs, because it supplies the app version text.
     */
    lateinit var cartData: AgentCartData
    /**
     * Must be assigned before removeAddon or onAdditionalInfoChanged are called, since both notify
     * it directly.
     */
    protected lateinit var lobCategoryAdapter: RecyclerView.Adapter<*>
    lateinit var postpaidPlanId: String
    protected var autoAddRequired: Boolean = false
    protected var selectedPlanId: String? = null
    /**
     * Read in onCreate when the cart fetch is requested, so its value must be set before that
     * point.
     */
    protected var fromCart = false
    /**
     * Gates hasExistingPostpaid and is passed to the add-connection sheet.
     */
    protected var postpaidEligible = false
    /**
     * Recomputed on every cart render; when true, each addon change re-selects the existing
     * connection.
     */
    private var hasExistingPostpaid = false
    var selectedAddon: FreeAddon? = null
        private set
    /**
     * Filled from the subtitle stream and passed to new add-connection sheets.
     */
    private var cartId: String? = null
    var boosters: HashMap<String, List<Booster>>? = null
        private set
    private var savedArguments: Bundle? = null
    var replaceMode: Boolean = false
    val gson = Gson()

    /**
     * Passed to EditServiceBottomSheet; the AddOnSelectionEvent payload lets the adapter do a
     * partial rebind of one row for that child.
     */
    open fun removeAddon(position: Int, childPosition: Int) {
        lobCategoryAdapter.notifyItemChanged(position, AddOnSelectionEvent(childPosition))
    }

    /**
     * afterViewCreated adds the view model's stream here, and observeViewModel attaches one
     * observer per entry.
     */
    protected val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? {
        return globalStateLiveData
    }
    /**
     * Extra keys written by buildActivityIntent for the parent and child positions.
     */
    protected val adPosExtraKey = "ADPOS"
    protected val childAdPosExtraKey = "CH_ADPOS"

    /**
     * Activity request codes; navigateToDTHNewJourney starts its activity with journeyRequestCode.
     */
    protected val primaryRequestCode = 324
    protected val secondaryRequestCode = 327
    protected val tertiaryRequestCode = 329
    protected val quaternaryRequestCode = 325
    protected val journeyRequestCode = 301

    /**
     * -1 marks no selected position.
     */
    open var childPosition = -1
    open var parentPosition = -1

    override fun getFragLayoutId(): Int = R.layout.layout_main_add_connection_v2

    /**
     * A null msisdn falls back to the selected family number; if that is also null, the !! throws.
     */
    private fun emitConnectionEvent(msisdn: String?, autoOtp: Boolean): Unit = addConnectionViewModel.handleViewEvent(
        ViewEvent.RequestOTPEvent(
            msisdn ?: addConnectionViewModel.getSelectedFamily()!!,
            autoOtp
        )
    )

    /**
     * Consent variant: the extra argument is ignored, and both trailing flags are sent as false.
     */
    private fun submitOtpForConsent(msisdn: String, otp: String, consentAction: String, extra: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPEvent(
                msisdn, otp, consentAction, "CONSENTOTP", false, false
            )
        )
    }

    /**
     * The untyped flag is cast to Boolean, so a non-Boolean value throws ClassCastException.
     */
    private fun submitOtpForProfile(msisdn: String, otp: String, consentAction: String, otpVerificationMandatory: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPEvent(msisdn, otp, consentAction, "PROFILEOTP", otpVerificationMandatory as Boolean, false)
        )
    }

    /**
     * Unlike the other submit paths, this one closes the OTP sheet right after sending.
     */
    private fun submitOtpForCancellation(msisdn: String, otp: String, consentAction: String, extra: Any?) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.VerifyOTPCancellationEvent(
                msisdn, otp, consentAction
            )
        )
        otpSheet.dismiss()
    }

    private fun showErrorDialog(title: String?, message: String?) {
        // Errors that arrive while the view is below RESUMED are dropped rather than shown later.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showFragmentDialogSimple(
                title = title, message = message, positiveText = "OK", negativeText = ""
            ) { }
        }
    }

    /**
     * Returns true on the first sub item whose service is postpaid (case-insensitive) and whose
     * connectionType is "existing" in any case, e.g. "Existing"; items with a null name or type
     * are skipped.
     */
    private fun hasExistingPostpaidSubItem(cartItem: CartItem): Boolean {
        for (subItem in cartItem.cartSubItems) {
            if (subItem.serviceName != null && subItem.connectionType != null
                && subItem.serviceName.equals(ServiceType.POSTPAID.serviceType, true)
                && subItem.connectionType.equals("EXISTING", true)
            ) {
                return true
            }
        }
        return false
    }

    protected open fun observeViewModel() {
        // Only LOADING shows the progress indicator; every other state hides it, and ERROR also
        // shows a dialog.
        getGlobalStateLiveDatum()?.forEach { stateData ->
            stateData.observe(viewLifecycleOwner) { state ->
                when (state.state) {
                    State.LOADING -> showProgress()
                    State.SUCCESS -> dismissProgress()
                    State.ERROR -> {
                        dismissProgress()
                        showErrorDialog(message = state.message, title = state.title)
                    }

                    else -> dismissProgress()
                }
            }
        }
        with(addConnectionViewModel) {
            cartItemLiveData().observe(viewLifecycleOwner) { cartItem ->
                cartItem?.let { item -> renderCartDetails(item) }
            }

            // The subtitle value is cast to String, so any other type throws.
            subTitleStateOut().observe(viewLifecycleOwner) { subTitle ->
                cartId = subTitle as String
            }

            boosterMap().observe(viewLifecycleOwner) { boosterMap ->
                boosters = boosterMap
            }

            otpInfoEvent().observe(viewLifecycleOwner) { otpInfo ->
                // The submit callback depends on which OTP flow was requested
                val submitOtp: (String, String, String, Any?) -> Unit = when (otpInfo.type) {
                    "PROFILEOTP" -> ::submitOtpForProfile
                    "CONSENTOTP" -> ::submitOtpForConsent
                    else -> ::submitOtpForCancellation
                }
                // The sheet is built once and then reused, with its msisdn, submit listener,
                // mandatory flag and request ID refreshed per event. The resend callback is bound
                // only here and reads the mandatory flag of the latest OTP event.
                otpMandatory = otpInfo.isMandatory
                // The first event builds the sheet; later events only refresh its fields.
                if (!::otpSheet.isInitialized) {
                    otpSheet = OtpBottomSheet(
                        requireContext(), 6, otpInfo.msidn, otpInfo.requestId, submitOtp,
                        { msisdn: String -> emitConnectionEvent(msisdn, otpMandatory) },
                        "OTP for fetching user profile", otpInfo.isMandatory
                    )
                } else {
                    otpSheet.number = otpInfo.msidn
                    otpSheet.submitHandler = submitOtp
                    otpSheet.keepOpen = otpInfo.isMandatory
                    otpSheet.updateRequestId(otpInfo.requestId)
                }
                // Reassigned on each event; closing the sheet with closed = true triggers the
                // activity's back navigation.
                otpSheet.dismissHandler = { closed: Boolean ->
                    if (closed) {
                        activity?.onBackPressed()
                    }
                }
                otpSheet.showSheet()
            }

            showSuccessEvent().observe(viewLifecycleOwner) {
                // Success only closes the OTP sheet if one was built and is currently showing.
                if (::otpSheet.isInitialized && otpSheet.isShowing()) {
                    otpSheet.forceDismiss()
                }
            }

            previewData().observe(viewLifecycleOwner) { changePlanPreviewData ->
                changePlanPreviewData?.let { data ->
                    activity?.let { act ->
                        if (activeDialog != null) {
                            activeDialog?.dismiss()
                            activeDialog = null
                        }
                        activeDialog = ChangePlanConsentDialog(
                            act, addConnectionViewModel, data, { onAddConnectionChanged() }
                        )
                        activeDialog?.showPreview()
                    }
                }
            }

            priceLiveData().observe(viewLifecycleOwner) {
                tv_rental_amt.text = it.toPreINR()
                grp_rental_amt.showView()
            }
            dialogStateOut().observe(viewLifecycleOwner) { actionData ->
                if (actionData.isRemoveAction) {
                    launchActionDialog(actionData)
                } else if (actionData.cartSubItem != null) {
                    openAddonSheet(actionData.positionParent, actionData.positionChild ?: -1)
                } else {
                    val sheet = createAddConnectionSheet(actionData)
                    sheet.showSheet()
                    addConnectionBTS = sheet
                }
            }
            // Every message event closes the activity with RESULT_OK.
            messageEventLiveData().observe(viewLifecycleOwner) { message ->
                finishWithResult(message)
            }

            // The view is the owner here, so this observer follows the view's lifecycle.
            homesExistingOrderEvent().observe(viewLifecycleOwner) { existingOrder ->
                existingOrder.pendingOrders?.let {
                    // The alert appears only when the pending order list is non-empty.
                    if (it.isNotEmpty()) {
                        requireActivity().showActivityAlertDialog(
                            message = "Pending ${ServiceType.HOME.displayName} order was found for this connection." + "Please choose another connection",
                            negativeBtnText = "Ok"
                        )
                    }
                }
            }

            addonEvent().observe(viewLifecycleOwner) {
                // The adapter is refreshed only if it is a CartSubItemAdapter3, and
                // notifyDataSetChanged rebinds every row.
                selectedAddon = it
                (rvLobCategory.adapter as CartSubItemAdapter3?)?.let { adapter ->
                    adapter.setFreeAddon(selectedAddon)
                    adapter.notifyDataSetChanged()
                }
                updateTotalPrice()
                // With an existing postpaid line, the addon change rebuilds SiData from the real
                // sub item and re-selects the existing connection at position 0.
                if (hasExistingPostpaid) {
                    val siData = buildSiData(getRealCartSubItem())
                    selectExistingConnection(0, true, siData, false, false, false, false, null, true)
                }
            }
        }
    }

    fun dismissAddConnectionSheet() {
        // The sheet is both dismissed and cancelled, and only while it is showing.
        if (::addConnectionBTS.isInitialized && addConnectionBTS.isShowing()) {
            addConnectionBTS.dismiss()
            addConnectionBTS.cancel()
        }
    }

    /**
     * Open so subclasses can supply another sheet; the current replace mode, plan, cart id and
     * eligibility are read at the moment of creation.
     */
    protected open fun createAddConnectionSheet(actionData: ActionData): AddConnectionBottomSheet = AddConnectionBottomSheet(
        requireContext(), actionData.serviceName, actionData.positionParent, actionData.positionChild, addConnectionViewModel, ::requestItemAdd,
        addConnectionViewModel.isHomeCartItem(),
        replaceMode, selectedPlanId, cartId, postpaidEligible
    )

    override fun afterViewCreated(view: View, state: Bundle?) {
        val globalStateData = addConnectionViewModel.getGlobalStateData()
        // The contains check keeps the same stream from being added twice when the view is
        // recreated, which would double the observers.
        if (!globalStateLiveData.contains(globalStateData)) {
            globalStateLiveData.add(globalStateData)
        }

        observeViewModel()
    }

    protected open fun openAddonSheet(itemPosition: Int, childPosition: Int) {
        EditServiceBottomSheet(
            requireContext(), addConnectionViewModel, itemPosition, childPosition, ::removeAddon, null, autoAddRequired
        ).showSheet()
    }

    /**
     * The arguments are kept. Lead details are set only when both keys exist. A cartSubItemId
     * triggers the cart fetch, which also requires "cartId" or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            savedArguments = args
            if (args.containsKey("LEADID") && args.containsKey("product")) {
                addConnectionViewModel.setLeadDetails(args.getString("LEADID")!!, args.getString("product")!!)
            }
            if (args.containsKey("cartSubItemId")) {
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(args.getString("cartId")!!, args.getString("cartSubItemId")!!, fromCart)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The remove sheet is given navigateToReplicaPlanScreen as the callback that opens the replica
     * plan screen.
     */
    private fun launchActionDialog(actionData: ActionData?) {
        DthRemoveBottomSheet(
            requireContext(), addConnectionViewModel, actionData?.positionParent, actionData?.positionChild, actionData?.cartSubItem, ::navigateToReplicaPlanScreen
        ).show()
    }

    protected open fun renderCartDetails(cartItem: CartItem) {
        // Recomputed on every render, so a cart update can turn existing-postpaid handling on or
        // off.
        hasExistingPostpaid = postpaidEligible && hasExistingPostpaidSubItem(cartItem)
        appVersionTv.text = cartData.getAppVersion()
        // The click listener is replaced on each render instead of being added again.
        btn_proceed.setOnClickListener { addConnectionViewModel.proceedToNextStep() }
        rvLobCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun finishWithResult(intent: String?) {
        // The consent dialog is dismissed before the activity finishes, so it does not outlive its
        // window.
        activeDialog?.dismiss()
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Starts journey type 1. Optional arguments add extras only when non-null, object values are
     * sent as Gson JSON strings, and the result comes back under journeyRequestCode. activity!!
     * throws if the fragment is detached.
     */
    fun navigateToDTHNewJourney(position: Int, baseServicePrice: DthBoxPrices? = null, channelNumber: String? = null, posDth: Int, existingSiData: Profile.SiData? = null, cartSubItem: CartSubItem? = null, childPosition: Int = -1, bundleType: Int, setTopBoxType: String? = null, minimumTotalAmount: Cost? = null, ottEligible: Boolean) {
        val intent = Intent(activity!!, DTHPlansActivityNew::class.java).also { intent ->
            intent.putExtra("journey_type", 1)
            intent.putExtra("position_parent", position)
            intent.putExtra("bundle_type", bundleType)
            intent.putExtra("sub_bundle_type", posDth)
            channelNumber?.let {
                intent.putExtra("pincode", channelNumber)
            }
            setTopBoxType?.let {
                intent.putExtra("set_top_box_type", setTopBoxType)
            }
            baseServicePrice?.let {
                intent.putExtra("dth_box_prices", gson.toJson(it))
            }
            minimumTotalAmount?.let {
                intent.putExtra("minimum_cost", gson.toJson(it))
            }
            existingSiData?.let {
                intent.putExtra("existing_si_data", gson.toJson(it))
                intent.putExtra("subscriber_id", it.siNumber)
                // language_id is the first language's id, or null when the plan or its languages
                // are missing.
                intent.putExtra("language_id", it.plan?.languages?.let { languages -> CollectionUtils.firstOrNull(languages)?.langId })
            }
            cartSubItem?.let {
                intent.putExtra("cart_sub_item", gson.toJson(it))
            }
            // The alternate phone is read from the cart item currently held by the stream; if
            // there is none, no extra is added.
            addConnectionViewModel.cartItemLiveData().value?.let {
                it.alternatePhoneNo?.let { alternatePhoneNo ->
                    intent.putExtra("customer_mobile_no", alternatePhoneNo)
                }
            }
            intent.putExtra("is_primary_stb", true)
            intent.putExtra("ott_eligible", ottEligible)
            if (childPosition != -1) {
                intent.putExtra("position_child", childPosition)
            }
        }

        intent.let { startActivityForResult(it, journeyRequestCode, null) }
    }

    /**
     * Positions are written first and the caller's block runs afterwards, so the block can
     * overwrite either key.
     */
    protected fun buildActivityIntent(position: Int, childPosition: Int, addExtra: Intent.() -> Unit): Intent {
        val intent = Intent()
        intent.putExtra(adPosExtraKey, position)
        intent.putExtra(childAdPosExtraKey, childPosition)
        addExtra(intent)
        return intent
    }

    /**
     * Builds SiData from a Gson-parsed planDetails map. A null planDetails, or a missing "plan" or
     * "cost", makes the non-null casts throw. A missing accountId or existingMobileNo becomes the
     * string "null", because toString runs on the null result.
     */
    private fun buildSiData(subItem: CartSubItem): Profile.SiData {
        val planDetails = subItem.planDetails
        val accountId = planDetails?.get("accountId")?.toString().toString()
        val planMap = planDetails?.get("plan") as LinkedTreeMap<*, *>

        val servicePlanId = planMap["servicePlanId"] as String?
        val servicePlanName = planMap["servicePlanName"] as String?

        val costMap = planMap["cost"] as LinkedTreeMap<*, *>
        val costName = costMap["name"] as String?
        val costValue = costMap["value"] as String?
        val cost = Profile.Cost(costName, costValue)

        val existingMobileNo = planDetails?.get("existingMobileNo")?.toString()
        val mobileNoValue = existingMobileNo.toString()
        // A missing servicePlanUserType also becomes the string "null".
        val servicePlanUserType = planMap["servicePlanUserType"].toString()

        val plan = Profile.Plan(
            cost = cost, servicePlanId = servicePlanId, servicePlanName = servicePlanName
        )

        // The fixed values "ACCEPTED" and "MOBILITY" fill the second and fourth positional
        // arguments; the third is null.
        return Profile.SiData(
            accountId,
            "ACCEPTED",
            null,
            "MOBILITY",
            mobileNoValue,
            type = servicePlanUserType,
            plan = plan
        )
    }

    /**
     * Uses journey type 4 and startActivity, so no result comes back to this fragment.
     */
    fun navigateToReplicaPlanScreen(dthRemovePlanSiData: DTHRemovePlanSiData) { //launch dth replica plan screen
        activity?.let {
            val intent = Intent(it, DTHPlansActivityNew::class.java)
            intent.putExtra("journey_type", 4)
            intent.putExtra("subscriber_id", dthRemovePlanSiData.siNo)
            intent.putExtra("tariff_detail", gson.toJson(dthRemovePlanSiData))
            intent.putExtra("tariff_id", dthRemovePlanSiData.tarrifId)
            it.startActivity(intent, null)
        }
    }

    /**
     * Page 101 passes a payload of false for "REMOVE SERVICE" and true for any other extra. Page
     * 107 rebinds the parent row without a payload, and other values are ignored.
     */
    protected open fun onAdditionalInfoChanged(additionalInfo: AdditionalInfo) {
        val showPage: Int = additionalInfo.getShowPage()
        when (showPage) {
            101 -> if (additionalInfo.getExtraData() is String && additionalInfo.getExtraData() == "REMOVE SERVICE") {
                lobCategoryAdapter.notifyItemChanged(additionalInfo.getPositionParent(), false)
            } else {
                lobCategoryAdapter.notifyItemChanged(additionalInfo.getPositionParent(), true)
            }

            107 -> lobCategoryAdapter.notifyItemChanged(additionalInfo.getPositionParent())
        }
    }
}
