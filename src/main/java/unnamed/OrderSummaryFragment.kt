/*
 * Shows the order summary for a cart and drives the order flow from it. After a 100 ms delay it
 * wires the order button and subscribes to several CartViewModel LiveData streams; each result
 * handler either renders part of the screen or navigates on. Fetched cart data fills the offer
 * panels, the TOC outstanding block, the summary list and the payable total. An order tap requests
 * slot-booking products, and a create-cart result goes either to payment or to completion dialogs
 * that lead to inbox, home or KYC. Most view-model calls take the "cartId" argument (empty when
 * absent), and the stored inbox argument decides where completion navigates.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.OutPayUiModel
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.view.offers.AdvancePaymentOffersView
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Implements ApplyActionListener so the AdvancePaymentOffersView set up in showOffers can report
 * referral terms taps and offer selections back to this fragment.
 */
class OrderSummaryFragment : BaseInjectableFragment(), AdvancePaymentOffersView.ApplyActionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and created in onCreate, before
        // afterViewCreated and the delayed setup read the lateinit field.
        cartViewModel = ViewModelProvider(this, getViewModelFactory()).get(CartViewModel::class.java)
    }

    lateinit var cartViewModel: CartViewModel
    /**
     * Stays null until setupOrderButton finds an "inbox" argument; when null the key is left out
     * of navigation bundles and completion goes to "goHome" instead of "inbox".
     */
    private var inbox: String? = null
    /**
     * Receives the view model's global state stream in afterViewCreated and is handed out
     * unchanged through getGlobalStateLiveDatum.
     */
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var eCafCartData: AgentCartData

    override fun getFragLayoutId(): Int = R.layout.fragment_order_summary

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateLiveData

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the host is CartActivity; any other host throws ClassCastException
        // here.
        activity?.let { (it as CartActivity).setToolbarTitle("Order Summary") }
        globalStateLiveData.add(cartViewModel.getGlobalStateData())
        scheduleInitialSetup()
    }

    private fun scheduleInitialSetup() {
        // Setup runs 100 ms later on the looper of the calling thread, and is skipped entirely if
        // the fragment has lost its activity by then.
        Handler().postDelayed({
            if (activity != null) {
                setupOrderButton()
                // Observers are registered before the progress indicator is shown, so renderCart
                // or another handler can dismiss it once data arrives.
                observeCartData()
                showProgress()
                cartViewModel.updateRecommendationVisited(arguments?.getString("cartId") ?: "")
            }
        }, 100)
    }

    private fun setupOrderButton() {
        arguments?.let {
            // inbox is only assigned when the key exists, so a missing key keeps the earlier
            // value.
            if(it.containsKey("inbox")){
                inbox = it.getString("inbox")
            }
        }
        // Each tap sends one FetchSlotBookingProducts request; its answer comes back through
        // slotBookingResult to navigateToSlotBooking.
        requireView().findViewById<AirtelButton>(R.id.orderNowBt).setOnClickListener {
            cartViewModel.handleViewEvent(
                ViewEvent.FetchSlotBookingProducts(
                    arguments?.getString("cartId") ?: ""
                )
            )
        }
    }

    private fun observeCartData() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next delayed setup.
        cartViewModel.cartSaveResultLiveData.observe(viewLifecycleOwner) { data -> handleCartSaved(data) }
        cartViewModel.fetchCartResult.observe(viewLifecycleOwner) { data -> renderCart(data) }
        cartViewModel.outstandingPaymentLiveData.observe(viewLifecycleOwner) { data -> renderOutstandingPayment(data) }
        cartViewModel.slotBookingResult.observe(viewLifecycleOwner) { data ->
            navigateToSlotBooking(data)
        }
        cartViewModel.createCartDataLiveData.observe(viewLifecycleOwner) { data -> handlePaymentResult(data) }
    }

    /**
     * A saved cart triggers a fresh fetch for the same cart id, whose response then reaches
     * renderCart through fetchCartResult.
     */
    private fun handleCartSaved(data: CartSaveData) {
        cartViewModel.handleViewEvent(ViewEvent.FetchCartEvent(arguments?.getString("cartId") ?: ""))
    }

    /**
     * Builds the flat sub-item list and the advance payment sum from every cart item, then fills
     * the list, the payable total and the advance row.
     */
    private fun renderCart(data: FetchCartResponse.FetchCartData) {
        dismissProgress()
        // Progress is dismissed before this check, so a detached fragment still drops its spinner
        // but renders nothing.
        if (activity == null) return

        val subItems = ArrayList<CartSubItem>()
        var advancePayment = 0.0
        
        for(cartItem in data.cartItems){
            val promoOffers = collectPromoOffers(cartItem)
            // showOffers is called once per cart item and rewrites the same offers view, so the
            // last item decides the final state; e.g. a home item with offers followed by a
            // non-home item with no promos leaves the offers view hidden.
            if(cartItem.isHome){
                showOffers(cartItem.offers, promoOffers)
            }
            else showOffers(null, promoOffers)
            // Maps chargeType to amountAfterTax; with duplicate charge types the later entry wins,
            // and null entries become a null key with a null value.
            val chargeMap = cartItem.charges?.associate { it?.chargeType to it?.amountAfterTax }
            // The advancedPaymentCharge of every cart item is added to the total. A missing or
            // non-numeric value adds 0.0.
            advancePayment += chargeMap?.get("advancedPaymentCharge")?.toDoubleOrNull() ?: 0.0

            cartItem.cartSubItems?.let { items ->
                for(item in items){
                    // Each sub item is given its parent's charge map, xsafe flag (null becomes
                    // false) and addToBillProductType, the last of which selects the XSAFE branch
                    // in calculateAmounts.
                    item.apply {
                        @Suppress("UNCHECKED_CAST")
                        this.charges = chargeMap as Map<String, String>?
                        isXsafeAddon = cartItem.isXsafeAddon ?: false
                        addToBillProductType = cartItem.addToBillProductType
                    }
                    subItems.add(item)
                    // The TOC match ignores case; with several TOC sub items, the last one
                    // processed sets the outstanding block.
                    if(ServiceSubType.TOC.serviceSubType.equals(item.subServiceName, true)) {
                        showTocOutstanding(item)
                    }
                }
            }
        }

        // The order button is enabled here, after a cart has been rendered.
        requireView().findViewById<AirtelButton>(R.id.orderNowBt).apply { enableView() }
        requireView().findViewById<RecyclerView>(R.id.orderSummaryRv).isNestedScrollingEnabled = false
        requireView().findViewById<AirtelTextView>(R.id.netRentalLabelTv).text = "Total Amount Payable"
        // Only the first value of the pair is used: a sub-item total of 500.0 plus an advance
        // payment of 199.0 shows 699.0.
        val netRental = calculateAmounts(subItems).first + advancePayment

        requireView().findViewById<AirtelTextView>(R.id.netRentalTv).text = netRental.toPreINR()
        requireView().findViewById<RecyclerView>(R.id.orderSummaryRv).adapter =
            CartSummaryAdapter3(subItems, gson) { editServiceClick() }
        updateAdvanceRental(advancePayment)
    }

    /**
     * Null data or payOutstanding false returns without touching the outstanding payment panel.
     */
    private fun renderOutstandingPayment(data: OutPayUiModel?) {
        data?.let {
            if (!it.payOutstanding) return
            val view = requireView().findViewById<View>(R.id.outstandingPaymentView)
            view.apply {
                val rvOutstanding = findViewById<RecyclerView>(R.id.rvOutstanding)
                rvOutstanding.apply {
                    adapter = OutstandingPaymentAdapter(it.outPayItems)
                    isNestedScrollingEnabled = false
                }
                findViewById<AirtelTextView>(R.id.tvOutStandingAmt).text =
                    it.outstandingAmount.toPreINR()
                if (it.payOutstanding)
                    findViewById<AirtelTextView>(R.id.tvResendPayment).apply {
                        // The resend link asks the view model to send the payment request again.
                        setOnClickListener { cartViewModel.resendPaymentRequest() }
                        this.showView()
                    }
            }
            view.showView()
        }
    }

    /**
     * Opens the task list for this cart and finishes the host activity, so going back does not
     * return to this summary.
     */
    fun editServiceClick() {
        getAppRouter().navigate(requireActivity(), Bundle().apply {
            putString("actionName", "navigateToTaskList")
            putString("cartId", arguments?.getString("cartId") ?: "")
        })
        requireActivity().finish()
    }

    /**
     * Flattens the promo offers of every sub item in list order; sub items whose promoOffers is
     * null add nothing.
     */
    fun collectPromoOffers(cartItem: CartItem): ArrayList<PromoOffer>{
        val promoOffers = arrayListOf<PromoOffer>()
        for(subItems in cartItem.cartSubItems){
            subItems.promoOffers?.let {
                for(promo in it)
                    promoOffers.add(promo)
            }
        }
        return promoOffers
    }

    /**
     * "AllKycDone" ends with a completion dialog and a return to inbox or home; any other status
     * ends in the KYC list, with a dialog first when DTH order ids exist.
     */
    private fun handleCreateCartResult(data: CreateCartData) {
        if (data.status  == "AllKycDone") {
            // Ids are joined with ", ", so ["A1", "B2"] becomes "A1, B2".
            var list = ""
            // When dthOrderIds is null in this branch, no dialog is shown and no navigation
            // happens.
            data.dthOrderIds?.let {
                if (it.size > 1) {
                    for (dth in it) {
                        list = if (list.isEmpty())
                            dth
                        else
                            "$list, $dth"
                    }
                    showFragmentDialogSimple(message = "Orders have been completed with order Ids: $list") {
                        navigateBackToInbox()
                    }
                } else if (it.size == 1) {
                    showFragmentDialogSimple(message = "Order has been completed with order Id: ${it[0]}") {
                        navigateBackToInbox()
                    }
                } else showFragmentDialogSimple(title = "Order has been completed.") {
                    navigateBackToInbox()
                }
            }

        } else {
            data.dthOrderIds.let {
                // Null or empty ids go straight to KYC without a dialog.
                if (it.isNullOrEmpty()) {
                    navigateToKyc()
                    return
                }
                var list = ""
                if (it.size > 1) {
                    for (dth in it) {
                        list = if (list.isEmpty())
                            dth
                        else
                            "$list, $dth"
                    }
                    showFragmentDialogSimple(message = "DTH Orders have been completed with order Ids: $list") {
                        navigateToKyc()
                    }
                } else if (it.size == 1) {
                    showFragmentDialogSimple(message = "DTH Order has been completed with order Id: ${it[0]}") {
                        navigateToKyc()
                    }
                } else {
                    navigateToKyc()
                }
            }
        }
    }

    /**
     * Passes the alternate phone number from the last fetched cart (null if none has arrived), the
     * inbox value and the serializable product data; activity!! throws if the fragment is
     * detached.
     */
    private fun navigateToSlotBooking(data: SlotBookingProductListData) {
        dismissProgress()
        getAppRouter().navigate(activity!!, Bundle().apply {
            putString("actionName", "navigateToSlotBooking")
            putString("alternatenumber", cartViewModel.fetchCartResult.value?.alternatePhoneNo)
            inbox?.let {
                putString("inbox", it)
            }
            putSerializable("slotBookingProductData", data)
        })
    }

    /**
     * Payment is required only when it applies and no vanity waiver applies; every other result is
     * handled as a finished order by handleCreateCartResult.
     */
    private fun handlePaymentResult(data: CreateCartData) {
        dismissProgress()
        val paymentDetails = data.paymentDetails
        if (paymentDetails.paymentApplicable && !paymentDetails.vanityWaiverApplicable) {
            getAppRouter().navigate(activity!!, Bundle().apply {
                putString("actionName", "navigateToPayment")
                putString("cartId", arguments?.getString("cartId"))
                inbox?.let {
                    putString("inbox", it)
                }
                putString("alternatenumber", cartViewModel.fetchCartResult.value?.alternatePhoneNo)
                // The QR flag comes from the view model's data source when the payment screen is
                // opened.
                putBoolean("isQREnable", cartViewModel.cartDataSource.isPaymentQREnabled())
            })
        } else {
            handleCreateCartResult(data)
        }
    }

    /**
     * Only SLOT_BOOKING failures are handled here; every other error state goes to the base class.
     */
    override fun handleError(state: GlobalState) {
        if(state.requestId == "SLOT_BOOKING"){
            dismissProgress()
            // The callback receives true for Continue, which orders the cart without slot booking,
            // and false for Retry, which requests slot-booking products again.
            showFragmentDialogSimple(message = state.message,positiveText= "Continue",
                negativeText= "Retry") { isContinue ->
                if(isContinue){
                    cartViewModel.handleViewEvent(ViewEvent.OrderCartEvent(arguments?.getString("cartId") ?: ""))
                }else{
                    cartViewModel.handleViewEvent(ViewEvent.FetchSlotBookingProducts(arguments?.getString("cartId") ?: ""))
                }
            }
        }else{
            super.handleError(state)
        }
    }

    /**
     * Opens the terms page in a web view only for a non-null, non-empty tnc, passing the agent id,
     * token and app version from eCafCartData.
     */
    override fun onReferralApply(promoOffer: PromoOffer?) {
        promoOffer?.tnc?.let {
            if (it.isNotEmpty()) getAppRouter().navigate(
                activity!!,
                Bundle().apply {
                    putString("actionName", "openWebView")
                    putString("webUrl", promoOffer.tnc)
                    putString("agentMsisdn", eCafCartData.customerId)
                    putString("token", eCafCartData.jwtToken)
                    putString("appVersion", eCafCartData.appVersion)
                    putString(
                        "pageTitle",
                        "Terms & Conditions"
                    )
                }
            )
        }
    }

    override fun onOfferSelected(offer: Offer) {
        // The offer is validated against the cart id, or an empty string when the argument is
        // missing.
        cartViewModel.validateOffer(arguments?.getString("cartId").orEmpty(), offer)
    }

    private fun navigateBackToInbox() {
        // A non-null inbox returns to the inbox; otherwise the router is sent to home.
        if(inbox != null){
            getAppRouter().navigate(requireActivity(), "inbox")
        }else{
            getAppRouter().navigate(requireActivity(), "goHome")
        }
    }

    /**
     * Forwards the appName extra from the host activity's intent along with the cart id and, if
     * set, the inbox value.
     */
    private fun navigateToKyc() {
        getAppRouter().navigate(activity!!, Bundle().apply {
            putString("actionName", "navigateToKycList")
            inbox?.let {
                putString("inbox", it)
            }
            putString("cartId", arguments?.getString("cartId"))
            putString("appName", requireActivity().intent.getStringExtra("appName"))
        })
    }

    private fun updateAdvanceRental(advanceRental: Double) {
        // Only a positive amount shows the advance rental row; zero or a negative total hides both
        // label and value.
        if(advanceRental > 0){
            requireView().findViewById<AirtelTextView>(R.id.advanceRentalTv).visible()
            requireView().findViewById<AirtelTextView>(R.id.advanceRentalLabelTv).visible()
            requireView().findViewById<AirtelTextView>(R.id.advanceRentalTv).text = advanceRental.toPreINR()
        }else{
            requireView().findViewById<AirtelTextView>(R.id.advanceRentalTv).gone()
            requireView().findViewById<AirtelTextView>(R.id.advanceRentalLabelTv).gone()
        }
    }

    /**
     * The applied-offer panel is always made visible; no offer shows "No offer applied", and an
     * offer without a name shows "Offer Applied".
     */
    private fun showAppliedOffer(appliedOffer: Offer?) {
        val view = requireView().findViewById<View>(R.id.offerApplied)
        view.visible()
        if (appliedOffer != null) {
            requireView().findViewById<AirtelTextView>(R.id.offerTv).text =
                appliedOffer.name ?: "Offer Applied"
        } else requireView().findViewById<AirtelTextView>(R.id.offerTv).text =
            "No offer applied"
    }

    private fun showOffers(availableOffers: ArrayList<Offer>?, promoOffers: ArrayList<PromoOffer>?) {
        // When both lists are null or empty, the offers view and the applied-offer panel are
        // hidden.
        if (availableOffers.isNullOrEmpty() && promoOffers.isNullOrEmpty()) {
            requireView().findViewById<AdvancePaymentOffersView>(R.id.offersView).gone()
            requireView().findViewById<View>(R.id.offerApplied).gone()
            return
        }

        requireView().findViewById<AdvancePaymentOffersView>(R.id.offersView).apply {
            visible()
            setUpView(this@OrderSummaryFragment.context!!, availableOffers, promoOffers, true, this@OrderSummaryFragment)
            if (availableOffers != null && availableOffers.size > 0) {
                // The first offer whose status equals "AVAILED" (ignoring case) is shown as
                // applied; when only promo offers exist, the applied panel keeps its previous
                // visibility.
                showAppliedOffer(availableOffers.firstOrNull{it.status?.equals("AVAILED", true)?:false})
            }
        }
    }

    /**
     * A null outstandingDetails hides the TOC block; otherwise each of billed, unbilled and total
     * is shown only when non-null, with its label.
     */
    private fun showTocOutstanding(cartSubItem: CartSubItem) {
        cartSubItem.outstandingDetails?.let {
            requireView().findViewById<View>(R.id.lytOutstandingToc).showView()
            if (it.billedOutstanding != null) {
                requireView().findViewById<AirtelTextView>(R.id.labelBilledAmt).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvBilledAmt).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvBilledAmt).text =
                    it.billedOutstanding?.toDouble().toString()
            } else {
                requireView().findViewById<AirtelTextView>(R.id.labelBilledAmt).hideView()
                requireView().findViewById<AirtelTextView>(R.id.tvBilledAmt).hideView()
            }
            if (it.unBilledOutstanding != null) {
                requireView().findViewById<AirtelTextView>(R.id.labelUnBilledAmt).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvUnBilledAmt).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvUnBilledAmt).text =
                    it.unBilledOutstanding?.toDouble().toString()
            } else {
                requireView().findViewById<AirtelTextView>(R.id.labelUnBilledAmt).hideView()
                requireView().findViewById<AirtelTextView>(R.id.tvUnBilledAmt).hideView()
            }
            if (it.totalOutstanding != null) {
                requireView().findViewById<AirtelTextView>(R.id.labelOutStandingAmt).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvOutStandingAmount).showView()
                requireView().findViewById<AirtelTextView>(R.id.tvOutStandingAmount).text =
                    it.totalOutstanding?.toDouble().toString()
            } else {
                requireView().findViewById<AirtelTextView>(R.id.labelOutStandingAmt).hideView()
                requireView().findViewById<AirtelTextView>(R.id.tvOutStandingAmount).hideView()

            }
            // When payment is required, confirming the dialog relaunches CartMainActivity by class
            // name with CLEAR_TOP and finishes every activity in the task's affinity.
            if (it.paymentRequired == true) {
                showFragmentDialogSimple(
                    message = it.outStandingPopupMessage?:"Please clear your outstanding balance and restart journey.", positiveText = "Okay"
                ) {
                    requireActivity().launchActivityWithClassName("com.cyvobex.ecaf_cart.view.CartMainActivity") {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    ActivityCompat.finishAffinity(requireActivity())
                }
            }
        } ?: run { requireView().findViewById<View>(R.id.lytOutstandingToc).hideView() }
    }

    /**
     * Returns (payable total, item price after tax minus discounts), choosing a formula from each
     * sub item's product type and service names; renderCart only reads the first value.
     */
    private fun calculateAmounts(list: ArrayList<CartSubItem>): Pair<Double, Double> {
        var netRentalVal = 0.0
        var amountAfterTax = 0.0
        var totalDiscountVal = 0.0
        list.forEach {
            // XSAFE items with children add, per child, its calculatedActivationCost string
            // (default "0.0") plus its itemPrice; e.g. "100.0" and 299.0 add 399.0.
            if (it.addToBillProductType == ServiceSubType.XSAFE.serviceSubType) {
                if (it.childCartSubItems.isNullOrEmpty()) {
                    netRentalVal += it.totalPrice
                    amountAfterTax += it.itemPrice
                    totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
                } else {
                    it.childCartSubItems?.forEach {
                        val calculatedActivationCharge =
                            it.planDetails?.get("calculatedActivationCost") as String? ?: "0.0"
                        netRentalVal += (calculatedActivationCharge.toDouble()) + it.itemPrice
                        amountAfterTax += it.itemPrice + 0.0
                        totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
                    }
                }
            } else if (it.subServiceName == ServiceSubType.SOFT_BUNDLE.serviceSubType ||
                it.serviceName.equals(ServiceType.HOME.serviceType, true)
            ) {
                // Soft bundles and home items add to the payable total only the children's
                // upfrontCosts and the scheme offering prices of MESH and UPS items under
                // broadband children.
                var advanceCharge = 0.0
                var offeringCharge = 0.0
                it.childCartSubItems?.forEach {
                    advanceCharge += it.upfrontCosts ?: 0.0
                    amountAfterTax += it.itemPrice
                    totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
                    if (it.serviceName == ServiceType.BROADBAND.serviceType) {
                        it.childCartSubItems?.forEach {
                            if (it.subServiceName == ServiceSubType.MESH.serviceSubType) {
                                // planDetails["scheme"] is turned into SchemeData by a JSON round
                                // trip; a missing scheme serialises to null JSON, yields null and
                                // adds 0.0.
                                offeringCharge +=
                                    gson.fromJson(
                                        gson.toJson(it.planDetails?.get("scheme")),
                                        SchemeData::class.java
                                    )?.offeringPrice ?: 0.0
                            }else if (it.subServiceName == ServiceSubType.UPS.serviceSubType) {
                                offeringCharge +=
                                    gson.fromJson(
                                        gson.toJson(it.planDetails?.get("scheme")),
                                        SchemeData::class.java
                                    )?.offeringPrice ?: 0.0
                            }
                        }
                    }
                }
                netRentalVal += offeringCharge + advanceCharge
            } else if (it.serviceName == ServiceType.BROADBAND.serviceType) {
                // Broadband prices are truncated with toInt, so a totalPrice of 499.99 adds 499.
                if (it.childCartSubItems.isNullOrEmpty()) {
                    netRentalVal += it.totalPrice.toInt()
                    amountAfterTax += it.itemPrice.toInt()
                    totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
                } else {
                    var calculatedActivationCharge = 0.0
                    var advanceCharge = 0.0
                    var rental = 0.0
                    // UPS children add their totalPrice, MESH children add their truncated
                    // offering price, and rental is overwritten, so only the last MESH scheme's
                    // rental counts.
                    it.childCartSubItems?.forEach {
                        if (it.subServiceName.equals(ServiceSubType.UPS.serviceSubType, true)) {
                            calculatedActivationCharge += it.totalPrice
                        }
                        if (it.subServiceName.equals(ServiceSubType.MESH.serviceSubType, true)) {
                            val schemeData = (gson.fromJson(
                                gson.toJson(it.planDetails?.get("scheme")),
                                SchemeData::class.java
                            ))
                            if(schemeData != null) {
                                advanceCharge += schemeData.offeringPrice.toInt()
                                rental = schemeData.rental
                            }
                        }
                    }
                    val upfrontCharge =
                        it.planDetails?.get("calculatedActivationCost") as String? ?: "0.0"
                    // E.g. mesh offering 1000, UPS 500.0, activation cost "200.0" and itemPrice
                    // 699.5 add 1000 + 500 + 200 + 699 = 2399.0.
                    netRentalVal += (advanceCharge + calculatedActivationCharge +
                            upfrontCharge.toDouble()) + it.itemPrice.toInt()
                    amountAfterTax += it.itemPrice.toInt() + rental
                    totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
                }
            }else if (it.serviceName == null || it.serviceName == ServiceType.POSTPAID.serviceType) {
                // Postpaid items and items without a service name add nothing to the totals.
            } else {
                // Any other service type adds its truncated totalPrice and itemPrice.
                netRentalVal += (it.totalPrice.toInt())
                amountAfterTax += it.itemPrice.toInt()
                totalDiscountVal += (it.discount?.toDoubleOrNull() ?: 0.0)
            }
        }
        // The second value subtracts summed discounts, so an after-tax 800.0 with 50.0 discount
        // gives 750.0.
        return Pair(netRentalVal, (amountAfterTax - totalDiscountVal))
    }
}
