/*
 * Shows a catalog of service groups in a list and turns a tap on one product into the matching
 * next step: a cart toggle, a bottom sheet, a nested plan fragment, an external activity or a
 * reverification session. onCreate builds the two view models and registers the result launcher.
 * afterViewCreated copies the lead arguments into the cart view model, wires the list, the summary
 * bar and swipe refresh, and then subscribes to the view model's streams. The `services` list is
 * shared state: it is refilled from every catalog emission, given to the adapter, and indexed by
 * group and product position in every selection handler. Each tap passes through canAddService,
 * which decides which products may share a cart, before onServiceSelected dispatches on the
 * group's service type; after a cart save the fragment either navigates on or finishes its
 * activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.model.AddressBeanList
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.LeadData
import com.cyvobex.cart.data.models.PinCodeFlags
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart.view.inbox.InboxActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.CartCommonData
import com.cyvobex.cart_common.domain.sharedmodels.IntentData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import com.zalmevex.cocp.helper.SimpleScannerActivity
import java.util.UUID

/**
 * Both view models are created in onCreate, so every method that touches cartViewModel or
 * tocViewModel relies on onCreate having run first.
 */
class CatalogFragment : BaseFragment2() {

    /**
     * Read from the "xsafeAddOn" argument; when true, canAddService refuses any product in an
     * XSAFE group, whatever the cart already holds.
     */
    private var xsafeAddOn = false
    /**
     * Read from the "tocAddOn" argument; when true, canAddService refuses any TOC sub-type product
     * in the customer support group.
     */
    private var tocAddOn = false
    /**
     * Taken from the "LEADID" argument and copied into the lead data; a non-empty value together
     * with a null comSystemChannel on the cart model blocks XSAFE in canAddService.
     */
    private var leadId: String? = null

    /**
     * Built on the first cancel-OTP event and reused after that, so submitOtp, which dismisses it,
     * can only run after showCancelOtp has run once.
     */
    private lateinit var otpSheet: OtpBottomSheet
    /**
     * Keeps the most recent TOC OTP sheet so that its own verification callback can dismiss it.
     */
    private var pinCodeSheet: TocOtpBottomSheet? = null
    /**
     * Keeps the postpaid plan sheet so that it can be dismissed once the chosen plan has been put
     * into the cart.
     */
    private var planChangeSheet: PostpaidPlansBottomSheet? = null
    /**
     * Created only in onCatalogClicked. The account-exists flow reads the typed name and number
     * from it, so those reads give null until the summary bar has been tapped.
     */
    var leadSheet: CustomerDetailsDialog? = null
        private set

    lateinit var cartViewModel: CartViewModel
    lateinit var tocViewModel: OtpViewModel
    /**
     * cartCommonData and gson are never set in this class; they must be assigned before a COCP or
     * reverification launch, the TOC plan sheet, or a broadband result reaches applyBroadbandPlan.
     */
    lateinit var cartCommonData: CartCommonData
    lateinit var gson: Gson
    /**
     * Supplied through updatePosInfo. When it is null, pushSessionConfig writes false for every
     * flag and an empty string for most text fields.
     */
    private var posInfo: ReverificationData? = null

    /**
     * Returned through getGlobalStateLiveDatum; afterViewCreated adds the cart view model's global
     * state to it.
     */
    private val globalStateData = ArrayList<ObservableLiveData<GlobalState>>()
    /**
     * Registered in onCreate so it already exists when a broadband tap launches the feasibility
     * screen.
     */
    var intentLauncher: ActivityResultLauncher<IntentData>? = null
        private set
    /**
     * Passed to the adapter when the adapter is built and refilled in place on every catalog
     * emission, followed by notifyDataSetChanged. Group and product positions from the adapter
     * index into this list.
     */
    val services = ArrayList<CatalogService>()
    private lateinit var catalogAdapter: CatalogHeaderAdapter

    override fun getFragLayoutId() = R.layout.fragment_catalog

    override fun getGlobalStateLiveDatum() = globalStateData

    /**
     * Must be called before a COCP or customer reverification launch, because pushSessionConfig
     * reads every session flag from this value.
     */
    fun updatePosInfo(info: ReverificationData?) {
        posInfo = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and come from the same factory.
        cartViewModel = ViewModelProvider(this, getViewModelFactory())[CartViewModel::class.java]
        tocViewModel = ViewModelProvider(this, getViewModelFactory())[OtpViewModel::class.java]
        registerIntentLauncher()
    }

    /**
     * The order matters: lead data is set before any observer runs, and catalogAdapter is assigned
     * before observeViewModel, because the catalog observer calls notifyDataSetChanged on it and
     * may fire at once with a value it already holds.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, leadId stays null, both add-on flags stay false and no lead data is
        // set.
        arguments?.let {
            leadId = it.getString("LEADID")
            xsafeAddOn = it.getBoolean("xsafeAddOn")
            tocAddOn = it.getBoolean("tocAddOn")

            // The cartId stored here decides three things later: the summary bar label, whether a
            // summary tap opens the customer dialog, and whether a saved cart navigates on or
            // finishes the activity.
            cartViewModel.setLeadData(
                LeadData().apply {
                    this.setLeadId(this@CatalogFragment.leadId)
                    this.setProduct(it.getString("product"))
                    this.setCustomerMobileNumber(it.getString("mobileNumber"))
                    this.setCustomerName(it.getString("customerName"))
                    this.setAlternateEmail(it.getString("emailId"))
                    this.setCartId(it.getString("cartId"))
                    this.setCartSubItemId(
                        it.getString("cartSubItemId")
                    )
                }
            )
        }

        // This is the same list that getGlobalStateLiveDatum returns; handleError below stops the
        // refresh spinner when an error state comes in.
        globalStateData.add(cartViewModel.getGlobalStateData())

        requireView().findViewById<ConstraintLayout>(R.id.catalogCl)
            .setOnClickListener { onCatalogClicked(it) }

        requireView().findViewById<RecyclerView>(R.id.catalogRv)
            .layoutManager = LinearLayoutManager(activity)
        catalogAdapter = CatalogHeaderAdapter(activity, services)
        requireView().findViewById<RecyclerView>(R.id.catalogRv)
            .adapter = catalogAdapter
        // The first listener ignores its argument. The second gets group and product positions and
        // reaches onServiceSelected only when canAddService allows the product.
        catalogAdapter.setListeners(
            { _ -> },
                { groupPosition, productPosition ->
                    if (canAddService(groupPosition, productPosition))
                        onServiceSelected(groupPosition, productPosition)
                })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener { onRefresh() }
        observeViewModel()

        requireView().findViewById<AirtelTextView>(R.id.appVersionTv)
            .text = "Version: ${cartViewModel.getAppVersion()}"

        // Clears the cart model's booster data every time the view is created.
        cartViewModel.getCartModel().clearBoosterData()
    }

    private fun observeViewModel() {
        // Progress is shown before the catalog request; the catalog observer dismisses it.
        showProgress()
        cartViewModel.fetchCatalogPlans().observe(viewLifecycleOwner) { array ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let {
                if (it.isRefreshing) it.isRefreshing = false
            }
            dismissProgress()
            // Each emission rebuilds the list from scratch. Each group's selectedServiceCount is
            // recomputed as the sum of its products' selectedCount; for example, products with
            // counts 1, 0 and 2 give 3. canAddService treats any group above zero as already in
            // the cart.
            services.clear()
            array.forEach { service ->
                service.selectedServiceCount = 0
                service.catalogDatum.forEach { obj ->
                    service.selectedServiceCount += obj.selectedCount
                }
                services.add(service)
            }
            catalogAdapter.notifyDataSetChanged()
        }

        cartViewModel.loadingLiveData().observe(viewLifecycleOwner) { show ->
            if (show) showProgress() else dismissProgress()
        }

        // The match ignores case. Progress is only shown here; the cart-saved and cart-fetched
        // observers dismiss it.
        cartViewModel.successStatus().observe(viewLifecycleOwner) { status ->
            if (status.equals("SUCCESS", true)) {
                showProgress()
            }
        }

        // A null cart model counts as zero services and hides the summary bar. With, say, 2
        // services it reads "2 services added" and shows the total rental in rupee format.
        cartViewModel.cartModelLiveData().observe(viewLifecycleOwner) { array ->
            val lv = requireView().findViewById<ConstraintLayout>(R.id.catalogCl)
            if ((array?.getTotalServicesAdded() ?: 0) > 0) {
                lv.visible()
                requireView().findViewById<AirtelTextView>(R.id.serviceLabelTv)
                    .text =
                    "${array?.getTotalServicesAdded().toString()} services added"
                requireView().findViewById<AirtelTextView>(R.id.servicePriceTv)
                    .text = (array?.getTotalRental()?.toPreINR())
                // A null or empty cartId means a new cart, labelled "VIEW CART"; an existing
                // cartId means products are being added to that cart, labelled "ADD TO CART".
                if (cartViewModel.getLeadData()?.cartId.isNullOrEmpty())
                    requireView().findViewById<AirtelTextView>(R.id.proceedTv)
                        .text = "VIEW CART"
                else requireView().findViewById<AirtelTextView>(R.id.proceedTv)
                    .text = "ADD TO CART"
                // Runs only while the summary bar is visible, that is, while at least one service
                // is in the cart.
                if (cartViewModel.hasHomePlanChange()) {
                    cartViewModel.refreshHomeSelection()
                }
            } else {
                lv.gone()
            }
        }

        cartViewModel.cartSavedLiveData().observe(viewLifecycleOwner) { cartSaveData ->
            dismissProgress()
            routeAfterCartSave(cartSaveData)
        }

        cartViewModel.cartFetchedLiveData()
            .observe(viewLifecycleOwner) { cartFetchedData ->
                dismissProgress()
                activity?.let { act ->
                    FetchCartHandler(act).handleFetchedCart(cartViewModel, cartFetchedData)
                }
            }
        // A null payload leads to saving the pending cart if there is one, or else to showing the
        // cart sheet. A non-null payload is shown in the existing-cart dialog.
        cartViewModel.cartFetchFailedLiveData()
            .observe(viewLifecycleOwner) { fetchCartData ->
                activity?.let { act ->
                    if (fetchCartData == null) {
                        dismissProgress()
                        if (cartViewModel.getPendingCart() != null) {
                            cartViewModel.saveCart()
                        } else CartBottomSheet(act, gson).showCart(cartViewModel)
                    } else {
                        ExistingCartDialog(act, gson).showExistingCart(
                            cartViewModel, fetchCartData
                        )
                    }
                }
            }

        // The dialog appears only when the pending order list is neither null nor empty.
        cartViewModel.existingOrderEvent()
            .observe(viewLifecycleOwner) { existingOrder ->
                if (!existingOrder.pendingOrders.isNullOrEmpty()) {
                    ExistingOrderDialog(
                        context!!, existingOrder, cartViewModel
                    ).showBottomSheet()
                }
            }

        // true means the number already has an account: with plan change enabled the two-choice
        // dialog is shown, otherwise the single-choice notice. false submits the OTP with the name
        // and number from leadSheet.
        cartViewModel.creatorRtnLiveData()
            .observe(viewLifecycleOwner) { exists ->
                dismissProgress()
                if (exists) {
                    if (cartViewModel.isPlanChangeEnabled()) {
                        showAlreadyExistsDialog()
                    } else showAlreadyExistsNotice()

                } else {
                    cartViewModel.submitOtp(
                        leadSheet?.getNameText(), leadSheet?.getNumberText()
                    )
                }
            }

        cartViewModel.inboxRequest().observe(viewLifecycleOwner) {
            val act = activity!!
            act.startActivity(Intent(act, InboxActivity::class.java), null)
        }

        // Each cancel-OTP event either builds the OTP sheet or repoints the existing one.
        cartViewModel.cancelOtp().observe(viewLifecycleOwner) { otpInfo ->
            showCancelOtp(otpInfo)
        }
    }

    private fun showCancelOtp(otpInfo: OTPInfo) {
        // The sheet is created once and reused for later requests
        if (!::otpSheet.isInitialized) {
            otpSheet = OtpBottomSheet(
                context!!,
                6,
                otpInfo.msidn,
                otpInfo.requestId,
                ::submitOtp,
                ::requestOtp,
                "OTP for cancelling order"
            )
        } else {
            // Updating the number and request id keeps a later submit or resend tied to the newest
            // OTP request rather than to the first one.
            otpSheet.number = otpInfo.msidn
            otpSheet.updateRequestId(otpInfo.requestId)
        }
        otpSheet.inflateAndShow()
    }

    /**
     * The callback flag picks the branch: true puts focus back on the number field of the customer
     * dialog; false closes that dialog and opens the plan-change flow for the number that was
     * typed.
     */
    private fun showAlreadyExistsDialog() {
        activity.let {
            it?.createAlertDialog("Nimbus Plus account already exists",
                "This number is already associated with an existing Nimbus Plus account.\nProceed either by entering a different alternate number to create a new Nimbus Plus account by selecting “Change Number” option or update your existing Nimbus Plus Account by selecting “Change Plan” option",
                false,
                "Change Number",
                "Change Plan"
            ) { changeNumber ->
                if (changeNumber) leadSheet?.focusNumberField() else {
                    // The number is read before dismiss so that it is taken while the dialog is
                    // still there.
                    val number = leadSheet?.getNumberText()
                    leadSheet?.dismiss()
                    // The group index comes from findPlanChangeIndex, so a plan-change group must
                    // exist in services. The typed number goes through to HomePlanFragment as
                    // USER_ALTERNATE_NUMBER.
                    updateCatalogSelection(
                        findPlanChangeIndex(), findPostpaidIndex(),
                        number
                    )
                }
            }
        }
    }

    /**
     * Offers only "Change Number", which puts focus back on the number field; plan change is not
     * offered in this variant.
     */
    private fun showAlreadyExistsNotice() {
        activity.let {
            it?.showActivityAlertDialog("Nimbus Plus account already exists",
                "This number is already associated with an existing Nimbus Plus account.\nProceed further by entering a different alternate number to create a new Nimbus Plus account.",
                false,
                "Change Number",
                positive = { changeNumber ->
                    if (changeNumber) leadSheet?.focusNumberField()
                })
        }
    }

    /**
     * With no cartId the customer details dialog opens and is kept in leadSheet for the
     * account-exists flow. Otherwise an AddMoreProductToCart event is sent with the existing
     * cartId.
     */
    private fun onCatalogClicked(view: View) {
        if (cartViewModel.getLeadData()?.cartId.isNullOrEmpty()) {
            activity?.let { act ->
                leadSheet = CustomerDetailsDialog(act)
                leadSheet!!.showWithViewModel(cartViewModel)
            }
        } else cartViewModel.handleViewEvent(ViewEvent.AddMoreProductToCart(cartViewModel.getLeadData()?.cartId!!))
    }

    /**
     * The catalog is fetched again only while the cart is empty. With services selected the swipe
     * just stops its spinner, so the list is not rebuilt under the selections.
     */
    private fun onRefresh() {
        if ((cartViewModel.cartModelLiveData().value?.getTotalServicesAdded() ?: 0) <= 0)
            cartViewModel.fetchCatalogPlans() else requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .let {
                if (it.isRefreshing) it.isRefreshing = false
            }
    }

    /**
     * An existing cartId finishes the activity. Otherwise, with the family journey on, the
     * recommendation screen is used only when the saved items have a recommended postpaid plan and
     * there is no multi-postpaid selection, no home product and no TOC sub-item; every other case
     * goes to the task list.
     */
    private fun routeAfterCartSave(cartSaveData: CartSaveData?) {
        if (cartViewModel.getLeadData()?.cartId.isNullOrEmpty()) {
            if (cartViewModel.isFamilyJourneyEnabled()) {
                if (cartViewModel.hasRecommendedPostpaidPlan(cartSaveData?.cartItems) &&
                    !cartViewModel.hasMultiPostpaidSelection(cartViewModel.getCartRequestModel()?.newPlans) &&
                    !cartViewModel.containsHomeProduct(cartSaveData?.cartItems) &&
                    !cartViewModel.hasTocSubItem(cartSaveData?.cartItems)
                ) {
                    navigateToRecommendation(cartSaveData)
                } else {
                    navigateToTaskList(cartSaveData)
                }
            } else {
                navigateToTaskList(cartSaveData)
            }
        } else finishWithResult()
    }

    /**
     * An already selected product is first reset to count 0. The when then reads selectedCount
     * again: if it is still above zero the edit sheet opens, otherwise HomePlanFragment is pushed
     * with the positions and the optional number.
     */
    private fun updateCatalogSelection(groupPosition: Int, productPosition: Int, number: String?) {
        if (services[groupPosition].catalogDatum[productPosition].selectedCount > 0)
            cartViewModel.updatePlanInCart(groupPosition, productPosition, 0)
        when {
            services[groupPosition].catalogDatum[productPosition].selectedCount > 0 -> {
                activity?.let {
                    AddServiceBottomSheet(
                        it,
                        cartViewModel,
                        groupPosition,
                        productPosition,
                        true,
                        onPlanUpdated = { finishWithResult() }
                    ).buildAndShow()
                }
            }

            else -> {
                Bundle().apply {
                    putInt("GROUP_POSITION", groupPosition)
                    putInt("CHILD_POSITION", productPosition)
                    number?.let {
                        putString(
                            "USER_ALTERNATE_NUMBER",
                            it
                        )
                    }
                }.let {
                    // Adding the fragment to the back stack lets back return to the catalog.
                    childFragmentManager.beginTransaction()
                        .add(R.id.container, HomePlanFragment().apply { arguments = it })
                        .addToBackStack(HomePlanFragment::class.java.canonicalName)
                        .commit()
                }
            }
        }
    }

    /**
     * The lob check on the group's serviceType guards every branch. HOME, BROADBAND and XSAFE are
     * matched on their serviceType property and the rest on displayName, so the group's string
     * must equal that property exactly. A type that matches no branch does nothing.
     */
    private fun onServiceSelected(group: Int, position: Int, recentlyAddedPrepaid: Boolean = false) {
        activity?.let { activity ->
            checkEkycForService(services[group].serviceType) {
                when (services[group].serviceType) {
                    // Prepaid works as a toggle: a selected product is removed with count 0.
                    // Otherwise it is added with count 1, unless recentlyAddedPrepaid is set,
                    // which shows a toast instead.
                    ServiceType.PREPAID.displayName -> {
                        if (services[group].catalogDatum[position].selectedCount > 0)
                            cartViewModel.updatePlanInCart(group, position, 0)
                        else if (recentlyAddedPrepaid) activity.showToast("You can not add more than one product at a time.")
                        else cartViewModel.updatePlanInCart(group, position, 1)
                    }

                    ServiceType.HOME.serviceType -> {
                        // Home products get a second check that covers the lob of every home plan
                        // before the selection is updated.
                        checkEkycForHome(group, position) {
                            updateCatalogSelection(group, position, null)
                        }
                    }

                    ServiceType.POSTPAID.displayName -> {
                        when (services[group].catalogDatum[position].serviceSubType) {
                            // A postpaid add-on already in the cart opens the edit sheet; a new
                            // one opens the add-on sheet titled "Postpaid Add-on". Every other
                            // postpaid sub-type always opens the edit sheet.
                            ServiceSubType.ADD_ON.displayName -> {
                                if (services[group].catalogDatum[position].selectedCount > 0) {
                                    AddServiceBottomSheet3(
                                        activity,
                                        cartViewModel,
                                        group,
                                        position,
                                        recentlyAddedPrepaid,
                                        onPlanUpdated = { finishWithResult() }
                                    ).show5()
                                } else PostpaidAddOnBottomSheet(
                                    activity,
                                    cartViewModel,
                                    group,
                                    position,
                                    "Postpaid Add-on",
                                    onPlanUpdated = { finishWithResult() }
                                ).showSheet()
                            }

                            else -> {
                                AddServiceBottomSheet3(
                                    activity,
                                    cartViewModel,
                                    group,
                                    position,
                                    recentlyAddedPrepaid,
                                    onPlanUpdated = { finishWithResult() }
                                ).show5()
                            }
                        }
                    }

                    ServiceType.DONGLE.displayName -> {
                        // Only the DONGLE_COIP sub-type gets the add-on sheet when it is not yet
                        // selected; every other dongle product always goes to the edit sheet.
                        if (services[group].catalogDatum[position].serviceSubType == ServiceSubType.DONGLE_COIP.displayName) {
                            if (services[group].catalogDatum[position].selectedCount > 0) {
                                AddServiceBottomSheet3(
                                    activity,
                                    cartViewModel,
                                    group,
                                    position,
                                    recentlyAddedPrepaid,
                                    onPlanUpdated = { finishWithResult() }
                                ).show5()
                            } else PostpaidAddOnBottomSheet(
                                activity,
                                cartViewModel,
                                group,
                                position,
                                "Dongle Coip",
                                onPlanUpdated = { finishWithResult() }
                            ).showSheet()
                        } else {
                            AddServiceBottomSheet3(
                                activity,
                                cartViewModel,
                                group,
                                position,
                                recentlyAddedPrepaid,
                                onPlanUpdated = { finishWithResult() }
                            ).show5()
                        }
                    }

                    ServiceType.COIP.displayName -> {
                        // A selected COIP product opens the edit sheet. An unselected one opens
                        // the add-on sheet, titled "COIP Add-on" for the ADD_ON sub-type and "COIP
                        // Retail" for any other.
                        if (services[group].catalogDatum[position].selectedCount > 0) {
                            AddServiceBottomSheet3(
                                activity,
                                cartViewModel,
                                group,
                                position,
                                recentlyAddedPrepaid,
                                onPlanUpdated = { finishWithResult() }
                            ).show5()
                        } else {
                            if (services[group].catalogDatum[position].serviceSubType == ServiceSubType.ADD_ON.displayName) {
                                PostpaidAddOnBottomSheet(
                                    activity,
                                    cartViewModel,
                                    group,
                                    position,
                                    "COIP Add-on",
                                    onPlanUpdated = { finishWithResult() }
                                ).showSheet()
                            } else {
                                PostpaidAddOnBottomSheet(
                                    activity,
                                    cartViewModel,
                                    group,
                                    position,
                                    "COIP Retail",
                                    onPlanUpdated = { finishWithResult() }
                                ).showSheet()
                            }
                        }
                    }

                    ServiceType.BROADBAND.serviceType -> {
                        val service = services[group].catalogDatum[position]
                        // With feasibility checks on, a product without a telemedia pincode or not
                        // yet selected goes to the feasibility screen first. The positions travel
                        // in IntentData, and the result comes back through registerIntentLauncher
                        // to applyBroadbandPlan.
                        if (cartViewModel.isFeasibilityCheckEnabled()
                            && (service.telemediaPincode == null || service.selectedCount == 0)
                        ) {
                            intentLauncher?.launch(
                                IntentData(
                                    "com.cyvobex.feasibility.presentation.view.FeasibilityPlansActivity",
                                    group,
                                    position
                                )
                            )
                        } else {
                            BroadbandAddServiceSheet(
                                activity,
                                cartViewModel,
                                group,
                                position,
                                recentlyAddedPrepaid,
                                onPlanUpdated = { finishWithResult() }
                            ).showSheet()
                        }
                    }

                    ServiceType.CUSTOMERSUPPORT.displayName -> {
                        // A second lob check runs on the product's sub-type. TOC, matched ignoring
                        // case, opens the OTP sheet; SIMSWAP launches SIM swap; any other sub-type
                        // starts customer reverification.
                        checkEkycForService(
                            services[group].catalogDatum[position].serviceSubType
                        ) {
                            if (services[group].catalogDatum[position].serviceSubType.equals(
                                    ServiceSubType.TOC.serviceSubType, true
                                )
                            ) showTocSheet(group, position)
                            else if (services[group].catalogDatum[position].serviceSubType == ServiceSubType.SIMSWAP.displayName) launchSimSwap()
                            else launchCustomerReverification()
                        }
                    }

                    ServiceType.COCP_LITE.displayName -> {
                        checkEkycForService(
                            services[group].catalogDatum[position].serviceSubType
                        ) {
                            launchCocpKyc()
                        }
                    }

                    ServiceType.DTH.displayName -> {
                        // A DTH product that is already selected or already has a pin code skips
                        // the plan picker and opens the add-service dialog directly.
                        if (services[group].catalogDatum[position].selectedCount > 0 ||
                            services[group].catalogDatum[position].pinCode != null
                        )
                            AddServiceBottomSheet2(
                                activity,
                                cartViewModel,
                                group,
                                position,
                                recentlyAddedPrepaid,
                                onPlanUpdated = { finishWithResult() }
                            ).showDialog()
                        else DthPlanBottomSheet(
                            activity,
                            cartViewModel,
                            group,
                            position,
                            recentlyAddedPrepaid,
                            onPlanUpdated = { finishWithResult() }
                        ).showBottomSheet()
                    }

                    ServiceType.PLAN_CHANGE.displayName -> {
                        updateCatalogSelection(group, position, null)
                    }

                    ServiceType.XSAFE.serviceType -> {
                        val service = services[group].catalogDatum[position]
                        AddXsafeBottomSheet(
                            activity,
                            cartViewModel,
                            group,
                            position,
                            recentlyAddedPrepaid,
                            onPlanUpdated = { finishWithResult() }
                        ).showSheet()
                    }
                }
            }
        }
    }

    /**
     * Matches ignoring case; gives -1 when no plan-change group exists.
     */
    private fun findPlanChangeIndex() = services.indexOfFirst {
        it.serviceType.equals(ServiceType.PLAN_CHANGE.displayName, true)
    }

    /**
     * Gives the first product flagged isPlanChange in the plan-change group, or 0 when none is
     * flagged; for example, flags [false, true] give 1 and [false, false] give 0.
     */
    private fun findPostpaidIndex(): Int {
        services[findPlanChangeIndex()].catalogDatum.indexOfFirst { it.isPlanChange }
            .let { return if (it == -1) 0 else it }
    }

    /**
     * An allowed lob runs the action at once. Otherwise a dialog whose button opens the profile
     * screen by class name is shown, and the action is never run.
     */
    private fun checkEkycForService(
        serviceType: String?, action: () -> Unit
    ) {
        if (cartViewModel.isLobAllowedForAgentAcquisition(serviceType)) {
            action()
        } else showFragmentDialogSimple(
            this, message = getString(R.string.not_ekyc_verified), onClick = {
                activity?.launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") { }
            })
    }

    private fun checkEkycForHome(
        group: Int, position: Int, action: () -> Unit
    ) {
        // The product is read from catalogListLiveData rather than from services and is cast to
        // CatalogHomePlans.
        val service =
            cartViewModel.catalogListLiveData().value?.get(group)?.catalogDatum?.get(position)
        // Every home plan's LOB has to be allowed; no plans means nothing to check
        if ((service as CatalogHomePlans).plans?.all {
                // If any plan's lob is refused, all returns false and the dialog is shown; for
                // example, lobs A (allowed) and B (refused) give false.
                cartViewModel.isLobAllowedForAgentAcquisition(it.lob)
            } != false) {
            action()
        } else showFragmentDialogSimple(
            this, message = getString(R.string.not_ekyc_verified), onClick = {
                activity?.launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") { }
            })
    }

    /**
     * Besides the base handling, an error also stops the pull-to-refresh spinner so it does not
     * spin forever.
     */
    override fun handleError(state: GlobalState) {
        super.handleError(state)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let {
            if (it.isRefreshing) it.isRefreshing = false
        }
    }

    /**
     * The rules run in order, and the first one that fails shows a toast and returns false.
     * restAdded counts every selected group other than XSAFE, including customer support. For
     * example, with a postpaid plan in the cart and no customer support selection, tapping a TOC
     * product is refused as "cannot add TOC with other products".
     */
    private fun canAddService(group: Int, child: Int): Boolean {
        val xsafeAdded = services.filter {
            it.selectedServiceCount > 0 && it.serviceType == ServiceType.XSAFE.serviceType
        }
        // Counts any customer support group with a selection, whatever the sub-type of its
        // products.
        val tocAdded = services.filter {
            it.selectedServiceCount > 0 && it.serviceType == ServiceType.CUSTOMERSUPPORT.displayName
        }
        val restAdded = services.filter {
            it.selectedServiceCount > 0 && it.serviceType != ServiceType.XSAFE.serviceType
        }
        if (xsafeAdded.isNotEmpty()) {
            if (services[group].serviceType != ServiceType.XSAFE.serviceType) {
                showToast("You cannot add other products with XSAFE")
                return false
            }
        }
        if (restAdded.isNotEmpty()) {
            if (services[group].serviceType == ServiceType.XSAFE.serviceType) {
                showToast("You cannot add XSAFE with other products")
                return false
            }
        }
        if (restAdded.isNotEmpty() && tocAdded.isEmpty()) {
            // Here the group type is compared ignoring case, while tocAdded and the later rule
            // compare it exactly.
            if (services[group].serviceType.equals(ServiceType.CUSTOMERSUPPORT.displayName, true)) {
                if (services[group].catalogDatum[child].serviceSubType.equals(
                        ServiceSubType.TOC.serviceSubType, true
                    )
                ) {
                    showToast("You cannot add TOC with other products")
                    return false
                }
            }
        }
        if (xsafeAddOn) {
            if (services[group].serviceType == ServiceType.XSAFE.serviceType) {
                showToast("You cannot add XSAFE with other products")
                return false
            }
        }
        if (tocAddOn) {
            if (services[group].serviceType.equals(ServiceType.CUSTOMERSUPPORT.displayName, true)) {
                if (services[group].catalogDatum[child].serviceSubType.equals(
                        ServiceSubType.TOC.serviceSubType, true
                    )
                ) {
                    showToast("You cannot add TOC with other products")
                    return false
                }
            }
        }
        // Once any customer support product is selected, products from other groups are refused;
        // products from the same group are still allowed.
        if (tocAdded.isNotEmpty()) {
            if (services[group].serviceType != ServiceType.CUSTOMERSUPPORT.displayName) {
                showToast("You cannot add other products with TOC")
                return false
            }
        }
        // XSAFE is refused for a lead when the cart model has no comSystemChannel.
        if (cartViewModel.getCartModel().comSystemChannel == null && !leadId.isNullOrEmpty()) {
            if (services[group].serviceType == ServiceType.XSAFE.serviceType) {
                showToast("You cannot add XSAFE for this lead")
                return false
            }
        }
        return true
    }

    /**
     * A null number is sent as an empty string.
     */
    private fun requestOtp(msisdn: String?) {
        cartViewModel.handleViewEvent(
            ViewEvent.RequestOTPEvent(msisdn ?: "", false)
        )
    }

    /**
     * The extra argument is ignored; the sheet is dismissed as soon as the verify event is sent.
     */
    private fun submitOtp(mobileNumber: String, requestId: String, otp: String, extra: Any?) {
        cartViewModel.handleViewEvent(ViewEvent.VerifyOTPCancellationEvent(mobileNumber, requestId, otp))
        otpSheet.dismiss()
    }

    /**
     * Copies the posInfo values into the static ReverificationSession settings and the EkycSdk
     * singleton. Both launchers call it after initSession and before launching. With a null
     * posInfo, every flag is false, most strings are empty, buildType falls back to SIT, and
     * mobileVerified is true in every case.
     */
    private fun pushSessionConfig() {
        ReverificationSession.smsSenderId = posInfo?.getSMSSenderId()
        ReverificationSession.rtvotpEnabled = posInfo?.isRTVOTPEnabled() == true
        ReverificationSession.shareConsent = posInfo?.isEndUserKYCUPCEnabled() == true
        ReverificationSession.aadhaarVerified = posInfo?.isCustomerEkycAuthEnabled() == true
        ReverificationSession.otpVerified = posInfo?.isCustomerEkycAuthEnabled() == true
        ReverificationSession.kycCompleted = posInfo?.isPosEkycAuthEnabled() == true
        ReverificationSession.consentGiven = posInfo?.isPosEkycAuthEnabled() == true
        ReverificationSession.loggedIn = posInfo?.isQREnabled() == true
        ReverificationSession.offlineMode = posInfo?.isTiltCheckEnabled() == true
        ReverificationSession.kycStatusFlag = posInfo?.isEkycFlowEnabled() == true
        ReverificationSession.flowType = posInfo?.getPosUidToken() ?: ""
        ReverificationSession.bmdEnabled = posInfo?.isAutoReadOtpPos() == true
        ReverificationSession.agentLapuNumber = posInfo?.getPosMobileNumber() ?: ""
        ReverificationSession.posAgentName = posInfo?.getAgentName() ?: ""
        ReverificationSession.posName = posInfo?.getPosName() ?: ""
        ReverificationSession.storeId = posInfo?.getStoreId() ?: ""
        ReverificationSession.posCircle = posInfo?.getCircleName() ?: ""
        ReverificationSession.posCircleId = posInfo?.getCircleName() ?: ""
        ReverificationSession.posStreetAddress = posInfo?.getPosAddress() ?: ""
        ReverificationSession.deviceModel = posInfo?.getPosImageInteractionId() ?: ""
        ReverificationSession.customerAddress = posInfo?.getAgentAadhaarNo() ?: ""
        ReverificationSession.fullName = posInfo?.getPosMobileNumber() ?: ""
        ReverificationSession.deviceOs = posInfo?.getPosMobileNumber() ?: ""
        ReverificationSession.locationEnabled = posInfo?.isJkCircle() == true
        ReverificationSession.simBindingRequired = posInfo?.isJkCircle() == true
        ReverificationSession.secondaryPhone = posInfo?.getPosCode() ?: ""
        ReverificationSession.ipAddress = posInfo?.getPosName()
        ReverificationSession.loginAgentId = posInfo?.loginAgentId()
        ReverificationSession.mobileVerified = true
        // Receives "V" when the POS eKYC status is "Verified" in any case, and an empty string
        // otherwise.
        ReverificationSession.simSerial = mapEkycStatus(posInfo?.getPosEkycStatus() ?: "")
        ReverificationSession.buildType = posInfo?.getBuildType() ?: BuildType.SIT
        ReverificationSession.paymentPending = posInfo?.isFamilyDetailsFormEnabled() == true
        ReverificationSession.reverificationDone = posInfo?.isRefereePoaPoiNumberEnabled() == true
        ReverificationSession.faceMatched = posInfo?.isRefereePoaPoiNumberEnabled() == true
        EkycSdk.getInstance().setTemplateAndCode(
            posInfo?.getEkycBiometricType(), posInfo?.getEkycFType()
        )
    }

    /**
     * The steps run in a fixed order: initSession with a fresh transaction id, the "cocp" flow
     * name, circle, JWT token, callbacks and POS details; then pushSessionConfig; then launchCocp.
     */
    private fun launchCocpKyc() {
        ReverificationSession.companion.initSession(
            generateTransactionId(),
            cartCommonData.circleCode(),
            cartCommonData.getJwtToken(),
            "cocp",
            object : ReverificationCommunicator {
                // The scanner intent carries isAadhaar so that the scanner knows which document it
                // reads.
                override fun getScannerActivity(activity: FragmentActivity?, isAadhaar: Boolean): Intent {
                    val intent = Intent(activity, SimpleScannerActivity::class.java)
                    intent.putExtra("isAadhaar", isAadhaar)
                    return intent
                }

                override fun startBmdEligibility(
                    activity: FragmentActivity?,
                    bmdDeviceDetail: BMDDeviceDetail,
                    bmdListener: BMDEligibilityFlowListener
                ) {
                    BMDNetworkController().checkBMDEligibilityFlow(activity, bmdDeviceDetail, bmdListener)
                }

                override fun onRepushData(repushResponseData: RepushResponseData) {
                }

                // Expiry shows a dialog whose button finishes the activity passed in by the
                // session.
                override fun onSessionExpired(activity: Activity?, message: String?) {
                    showFragmentDialogSimple(
                        this@CatalogFragment,
                        message = "Session has been expired. Please login again.",
                        onClick = { activity?.finish() })
                }

                override fun onPosDetailsSubmitted(
                    customerNumber: String,
                    customerName: String,
                    cafNumber: String,
                    interactionId: String,
                    latitude: Double,
                    longitude: Double,
                    posName: String,
                    posAgentName: String,
                    agentLapuNumber: String,
                    posStreetAddress: String
                ) {
                }

                // Confirming the dialog finishes the calling activity.
                override fun onBmdNotRegistered(activity: FragmentActivity?) {
                    activity?.showActivityAlertDialog(
                        message = "You BMD device needs to be registered first, please register your device",
                        positive = { activity.finish() })
                }

                // Confirming the dialog opens the profile screen so the agent can complete
                // verification.
                override fun onBmdNotVerified(activity: FragmentActivity?) {
                    activity?.showActivityAlertDialog(
                        message = "You are not verified, please verify yourself",
                        positive = {
                            activity.launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") { }
                        })
                }

                // Parses the stored POS address JSON again on every call.
                override fun getPosAddress(): AddressBeanList =
                    Gson().fromJson(cartCommonData.getPosAddressBean(), AddressBeanList::class.java)
            },
            cartCommonData.storeId(),
            cartCommonData.getAppVersion(),
            activity?.packageName ?: "",
            posInfo?.getPosMobileNumber(),
            posInfo?.getPosName(),
            posInfo?.getPosCode()
        )
        pushSessionConfig()
        ReverificationSession.companion.launchCocp(requireContext(), null, null)
    }

    /**
     * Uses the same session setup as launchCocpKyc but with the "customer_reverification" flow; it
     * ends by opening the mobile number entry screen instead of COCP.
     */
    private fun launchCustomerReverification() {
        ReverificationSession.companion.initSession(
            generateTransactionId(),
            cartCommonData.circleCode(),
            cartCommonData.getJwtToken(),
            "customer_reverification",
            object : ReverificationCommunicator {
                // When the POS details are submitted, the customer reverification activity is
                // opened by class name with the customer name and number, CAF number, interaction
                // id and type extras.
                override fun onPosDetailsSubmitted(
                    customerNumber: String,
                    customerName: String,
                    cafNumber: String,
                    interactionId: String,
                    latitude: Double,
                    longitude: Double,
                    posName: String,
                    posAgentName: String,
                    agentLapuNumber: String,
                    posStreetAddress: String
                ) {
                    val intent = Intent()
                    intent.putExtra("type", "LIMITED_KYC")
                    intent.putExtra("CUSTOMER_NAME", customerName)
                    intent.putExtra("CUSTOMER_NUMBER", customerNumber)
                    intent.putExtra("CAF_NUMBER", cafNumber)
                    intent.putExtra("INTERACTION_ID", interactionId)
                    intent.setClassName(
                        activity?.applicationContext!!,
                        "com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity"
                    )
                    // When no activity resolves for the class name, nothing starts, so
                    // startActivity cannot throw ActivityNotFoundException here.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        activity?.intent?.putAppNameIntent(intent)
                        startActivity(intent)
                    }
                }

                override fun getScannerActivity(activity: FragmentActivity?, isAadhaar: Boolean): Intent {
                    val intent = Intent(activity, SimpleScannerActivity::class.java)
                    intent.putExtra("isAadhaar", isAadhaar)
                    return intent
                }

                override fun startBmdEligibility(
                    activity: FragmentActivity?,
                    bmdDeviceDetail: BMDDeviceDetail,
                    bmdListener: BMDEligibilityFlowListener
                ) {
                    BMDNetworkController().checkBMDEligibilityFlow(activity, bmdDeviceDetail, bmdListener)
                }

                override fun onRepushData(repushResponseData: RepushResponseData) {
                }

                override fun onSessionExpired(activity: Activity?, message: String?) {
                    showFragmentDialogSimple(
                        this@CatalogFragment,
                        message = "Session has been expired. Please login again.",
                        onClick = { activity?.finish() })
                }

                override fun onBmdNotRegistered(activity: FragmentActivity?) {
                    activity?.showActivityAlertDialog(
                        message = "You BMD device needs to be registered first, please register your device",
                        positive = { activity.finish() })
                }

                override fun onBmdNotVerified(activity: FragmentActivity?) {
                    activity?.showActivityAlertDialog(
                        message = "You are not verified, please verify yourself",
                        positive = {
                            activity.launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") { }
                        })
                }

                override fun getPosAddress(): AddressBeanList =
                    Gson().fromJson(cartCommonData.getPosAddressBean(), AddressBeanList::class.java)
            },
            cartCommonData.storeId(),
            cartCommonData.getAppVersion(),
            activity?.packageName ?: "",
            posInfo?.getPosMobileNumber(),
            posInfo?.getPosName(),
            posInfo?.getPosCode()
        )
        pushSessionConfig()
        ReverificationSession.companion.launchEnterMobileNumber(requireContext())
    }

    /**
     * Opens the SIM swap activity by class name only when it resolves on this device.
     */
    private fun launchSimSwap() {
        val intent = Intent()
        intent.setClassName(activity?.applicationContext!!, "com.zalmevex.agilelabs.simswap.SimswapActivity")
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            activity?.intent?.putAppNameIntent(intent)
            startActivity(intent)
        }
    }

    private fun showTocSheet(group: Int, position: Int) {
        // A verified OTP closes this sheet and moves on to the postpaid plan choice for the same
        // TOC positions.
        val sheet = TocOtpBottomSheet(requireContext(), tocViewModel, cartViewModel, null) { verified ->
            if (verified) {
                pinCodeSheet?.dismiss()
                showPostpaidPlans(group, position)
            }
        }
        // The sheet is kept before it is shown so that the verification callback, which runs
        // later, can dismiss it.
        pinCodeSheet = sheet
        sheet.showSheet()
    }

    private fun showPostpaidPlans(group: Int, position: Int) {
        // Uses the last postpaid group in the list; with none, no sheet is shown.
        val postpaidIndex = services.indexOfLast { it.serviceType == ServiceType.POSTPAID.displayName }
        if (postpaidIndex >= 0) {
            // The cast assumes that the postpaid group's products are held in an ArrayList of
            // PostpaidPlans.
            @Suppress("UNCHECKED_CAST")
            val catalogDatum = services[postpaidIndex].catalogDatum as ArrayList<PostpaidPlans>
            val sheet = PostpaidPlansBottomSheet(requireContext(), cartViewModel, catalogDatum) { plan: PostpaidPlans ->
                // A copy of the chosen plan is added to the cart as a TOC item
                val json = gson.toJson(plan, PostpaidPlans::class.java)
                // Gson builds a new object, so setting the sub-type to TOC leaves the plan in the
                // postpaid list unchanged. It is added at the TOC group and position, not the
                // postpaid one.
                val tocPlan: CatalogData = gson.fromJson(json, PostpaidPlans::class.java)
                tocPlan.serviceSubType = ServiceSubType.TOC.serviceSubType
                cartViewModel.updatePlanInCart(group, position, 1, tocPlan)
                planChangeSheet?.dismiss()
            }
            planChangeSheet = sheet
            sheet.display()
        }
    }

    private fun applyBroadbandPlan(group: Int, position: Int, data: Intent?) {
        // A result without a selectedPlan extra, including a cancelled one, changes nothing.
        val plan = data?.getStringExtra("selectedPlan") ?: return
        val flag = gson.fromJson(
            data?.getStringExtra("flags"), PinCodeFlags::class.java
        )
        // The feasibility plan fields are copied into the cart's field names: planCode becomes
        // uniquePlanId, calculatedPrice becomes unitPrice, crmID becomes ldapCode and
        // planDescription becomes cPlanName. The pin-code flags then fill the location and
        // eligibility fields.
        val broadbandPlan = gson.fromJson(plan, BroadbandPlans::class.java)
        broadbandPlan.serviceType = ServiceType.BROADBAND.serviceType
        broadbandPlan.uniquePlanId = broadbandPlan.planCode
        broadbandPlan.unitPrice = broadbandPlan.calculatedPrice
        broadbandPlan.ldapCode = broadbandPlan.crmID
        broadbandPlan.activationCost = broadbandPlan.activationCost
        broadbandPlan.arpActivationCost = broadbandPlan.arpActivationCost
        broadbandPlan.cPlanName = broadbandPlan.planDescription
        broadbandPlan.telemediaPincode = flag.pinCode
        broadbandPlan.lcoFlag = flag.lcoFlag
        broadbandPlan.billingPortabilityFlag =
            flag.billingPortabilityFlag
        broadbandPlan.planAllowed = flag.planAllowed
        broadbandPlan.selectedPlan = flag.planSelected
        broadbandPlan.city = flag.city
        // Added with count 1 at the group and position that launched the feasibility screen.
        cartViewModel.updatePlanInCart(group, position, 1, broadbandPlan)
    }

    private fun registerIntentLauncher() {
        // The second callback argument carries the positions given at launch; when it or its
        // groupPosition is null, no plan is applied.
        intentLauncher = appRouter.startActivityForResult<IntentData>(this) { data, result ->
            result?.groupPosition?.let {
                applyBroadbandPlan(
                    it, result.childPosition!!, data
                )
            }
        }
    }

    private fun navigateToTaskList(cartSaveData: CartSaveData?) {
        // Passes the action name and the saved cartId through the app router.
        appRouter.navigate(activity!!,
            Bundle().apply {
                putString("actionName", "navigateToTaskList")
                putString("cartId", cartSaveData?.cartId)
            })
    }

    /**
     * Sends the product names string, the recommended postpaid price as a double and the eligible
     * cart sub-items to the recommendation action.
     */
    private fun navigateToRecommendation(cartSaveData: CartSaveData?) {
        val lobByPostpaid: String =
            cartViewModel.buildProductNames(cartSaveData?.cartItems)
        val selectedRecommendedPrice =
            cartViewModel.getRecommendedPostpaidPrice(cartSaveData?.cartItems)
        appRouter.navigate(requireActivity(),
            Bundle().apply {
                putString("actionName", "Recommendation")
                putString("cartId", cartSaveData?.cartId)
                putDouble("selectedPrice", selectedRecommendedPrice)
                putString("lobList", lobByPostpaid)
                putSerializable("eligibleCartSubItem", cartSaveData?.eligibleCartSubItems)
            })
    }

    /**
     * Used by every sheet's onPlanUpdated callback and by routeAfterCartSave for an existing cart.
     * It does nothing once the fragment is detached.
     */
    private fun finishWithResult() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Matches ignoring case, so "VERIFIED" also gives "V"; any other value, the empty string
     * included, gives "".
     */
    private fun mapEkycStatus(flowEkycStatus: String) =
        if (flowEkycStatus.equals("Verified", true)) "V"
        else ""

    /**
     * A random UUID followed directly by the current epoch milliseconds, with no separator.
     */
    private fun generateTransactionId(): String = UUID.randomUUID().toString() + System.currentTimeMillis()
}
