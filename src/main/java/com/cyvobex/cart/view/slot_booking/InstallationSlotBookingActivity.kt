/*
 * Drives a screen where the user picks installation slots for groups of cart products and then
 * books them. onCreate builds the view model and loads the launch bundle into it. It then fills a
 * list of eligible product groups, and the same list object is handed to the list adapter and to
 * every slot picker sheet. Picker callbacks re-check whether the book button may be enabled. The
 * button either opens an OTP sheet or asks the view model to book, and four observed streams then
 * drive progress, error dialogs, booked flags, slot conflicts and navigation to payment, KYC or
 * completion.
 */
package com.cyvobex.cart.view.slot_booking

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.Utility
import com.cyvobex.utility.showToast
import javax.inject.Inject
import unnamed.LayoutIds2
import unnamed.OtpValidationBottomSheet
import unnamed.SlotBookingAdapter
import unnamed.SlotBookingBottomSheet
import unnamed.SlotBookingViewModel
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.disableView
import unnamed.enableView
import unnamed.showActivityAlertDialog
import unnamed.showContextDialog
import unnamed.showProgress

class InstallationSlotBookingActivity : DiActivity() {

    /**
     * Used only in onCreate to build SlotBookingViewModel; as a lateinit field it must be set
     * before onCreate, or the read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Navigation to payment, KYC, inbox and home goes through this router, either by an action
     * name in a Bundle or by a route string.
     */
    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Passed unchanged to the adapter and to each SlotBookingBottomSheet; this class calls nothing
     * on it directly.
     */
    @Inject
    lateinit var utility:Utility

    private lateinit var slotBookingViewModel: SlotBookingViewModel
    /**
     * Null until the first setupSlotAdapter call; later calls only refresh it, so the adapter is
     * attached to the RecyclerView once.
     */
    private var slotAdapter: SlotBookingAdapter? = null
    private var bookButtonEnabled: Boolean = true
    /**
     * Groups shown on screen, refilled in place from the view model by setupSlotAdapter; group
     * indices from adapter clicks and from conflict pairs index into this list.
     */
    private var eligibleProducts = arrayListOf<EligibleSbProduct>()
    /**
     * Stays null unless the launch bundle has an "inbox" key; when set it is forwarded to payment
     * and KYC and makes completion route to the inbox.
     */
    private var inboxValue:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds2.activity_slot_booking)
        findViewById<CyvoBexToolbar>(ViewIds3.toolbar).setTitle("Slot Booking")
        // Must run before setupListeners, which writes into this view model; the lateinit field is
        // unset until here.
        slotBookingViewModel = ViewModelProvider(this, viewModelFactory)[SlotBookingViewModel::class.java]
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        findViewById<CyvoBexToolbar>(ViewIds3.toolbar).setOnNavigationClickListener { onBackPressed() }
        findViewById<AirtelButton>(ViewIds3.bookAppointmentBt).setOnClickListener(::onBookAppointmentClicked)

        // Without "bundleExtra" nothing is loaded and no adapter is built. The cast throws if
        // "slotBookingProductData" is missing or holds another type.
        if (intent.getBundleExtra("bundleExtra")!=null) {
            slotBookingViewModel.setSlotBookingProductListData(intent.getBundleExtra("bundleExtra")!!.getSerializable("slotBookingProductData") as SlotBookingProductListData)
            if (intent.getBundleExtra("bundleExtra")?.containsKey("inbox") == true){
                inboxValue = intent.getBundleExtra("bundleExtra")?.getString("inbox")
            }
            // Runs before observeViewModel registers its observers, so the adapter is built from
            // the data set just above.
            updateUi()
        }
    }

    /**
     * Packs the view model, the placeholder location, the phone number and the group list into one
     * OtpValidationBottomSheet; the caller shows it.
     */
    private fun createSlotBooker(mobileNumber: String, eligibleProducts: ArrayList<EligibleSbProduct>): OtpValidationBottomSheet {
        return OtpValidationBottomSheet(
            context = this,
            slotBookingViewModel = slotBookingViewModel,
            location =  getLocation(),
            primaryPhoneNumber = mobileNumber,
            sbProductsList = eligibleProducts
        )
    }

    private fun onBookAppointmentClicked(v: View) {
        // Runs once for all groups. If any group has an XSAFE product, one OTP sheet opens using
        // the first such product's primary number, or an empty string if it has none. Otherwise
        // one booking request is sent.
        if((slotBookingViewModel.slotProductData?.eligibleProducts?.size ?: 0)>0) {
            // Flattens every group's products and keeps those whose lob equals the XSAFE service
            // type; a group with null products throws here.
            var xSafeProduct = slotBookingViewModel.slotProductData!!.eligibleProducts!!.flatMap { it.products!! }.filter { it.lob == ServiceType.XSAFE.serviceType }
            if (xSafeProduct.isNotEmpty()) {
                // Passes the activity's own list, not the copy that the booking branches build.
                createSlotBooker(mobileNumber = xSafeProduct[0].primaryNumber?:"", eligibleProducts).show()
            } else {
                // A fresh ArrayList holding the same group objects goes to the view model, so
                // later additions or removals in the activity's list do not reach it.
                var eligibleProductModel = arrayListOf<EligibleSbProduct>()
                eligibleProductModel.addAll(eligibleProducts)
                slotBookingViewModel.bookSelectedSlots(eligibleProductModel)
            }
        } else {
            // Reached when the view model holds no groups; the same copy-and-book call runs as in
            // the branch above.
            var eligibleProductModel = arrayListOf<EligibleSbProduct>()
            eligibleProductModel.addAll(eligibleProducts)
            slotBookingViewModel.bookSelectedSlots(eligibleProductModel)
        }
    }

    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        slotBookingViewModel.globalStateData.observe(this, Observer(::handleGlobalState))
        slotBookingViewModel.getCartSubItemIds().observe(this, Observer(::updateBookedStatus))
        slotBookingViewModel.getCreateCart().observe(this, Observer(::onCartCreated))
        slotBookingViewModel.getSlotPositionEvents().observe(this, Observer(::onSlotConflict))
    }

    private fun handleGlobalState(globalState: GlobalState) {
        when (globalState.state) {
            State.LOADING -> showProgress()
            State.ERROR -> {
                dismissProgress()
                // A failed request tagged "SLOT_BOOKING" offers to order the cart anyway; any
                // other error just shows its message.
                if (globalState.requestId == "SLOT_BOOKING") {
                    showActivityAlertDialog(message = globalState.message + "\nPlease press \"BOOK ANYWAYS\" if you want to continue journey without booking slot.", positiveBtnText = "BOOK ANYWAYS", negativeBtnText = "Cancel") {
                        if (it){
                            // A missing cart id is sent as an empty string instead of blocking the
                            // order event.
                            val currentCartId = slotBookingViewModel.getCartId()?: ""
                            slotBookingViewModel.handleViewEvent(ViewEvent.OrderCartEvent(currentCartId))
                        } else {
                            // Cancelling redraws every row so the list matches the current group
                            // flags.
                            slotAdapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    showActivityAlertDialog(
                        message = globalState.message
                    ) {
                        slotAdapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The pair holds a group index and an optional child index. For (2, null) the third group is
     * expanded. After the alert closes, a picker opens for that group with sharedSlotFlag true.
     */
    private fun onSlotConflict(slotPositions: Pair<Int, Int?>) {
        if (eligibleProducts.isEmpty().not()) {
            eligibleProducts[slotPositions.first].isExpanded = true
        }
        showActivityAlertDialog(
            message = "Selected slot is not available. Please select another slot"
        ) {
            SlotBookingBottomSheet(
                pContext = this@InstallationSlotBookingActivity,
                utility = utility,
                viewModel = slotBookingViewModel,
                sbProducts = eligibleProducts,
                productPosition = slotPositions.first,
                childPosition = slotPositions.second,
                sharedSlotFlag = true
            ) {
                // The sheet reports a row position; only a non-negative one re-checks the button
                // and redraws that row.
                if (it >= 0) {
                    toggleBookAppointmentBt()
                    slotAdapter?.notifyItemChanged(it)
                }
            }.show2(supportFragmentManager)
        }
    }

    /**
     * Marks at most one entry booked and then leaves the function, because return inside forEach
     * returns from updateBookedStatus. A common group matches only when more than one id arrived
     * and its first product's id is among them. Otherwise a product in a non-common group must
     * match the first id. Example: ids ["s7"] skip common groups and mark the product whose
     * cartSubItemId is "s7".
     */
    private fun updateBookedStatus(bookedCartSubItemIds: ArrayList<String>?) {
        try {
            bookedCartSubItemIds?.let { list ->
                eligibleProducts.forEach {
                    if (list.size > 1 && it.isCommonSb() && it.products!![0].cartSubItemId in list) {
                        it.isBooked = true
                        return
                    } else if (it.isCommonSb().not() && list.isNotEmpty()) {
                        val bookedProduct = it.products?.firstOrNull { list[0] == it.cartSubItemId }
                        if (bookedProduct != null) {
                            bookedProduct.isBooked = true
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Payment is needed only when paymentApplicable is true and vanityWaiverApplicable is false.
     * Otherwise status "AllKycDone" ends the order, and any other status goes to the KYC list.
     */
    private fun onCartCreated(slotBookingCartData: CreateCartData) {
        dismissProgress()
        if (slotBookingCartData.paymentDetails.paymentApplicable && !slotBookingCartData.paymentDetails.vanityWaiverApplicable) {
            appRouter.navigate(
                activity = this@InstallationSlotBookingActivity,
                data = Bundle().apply {
                    putString("actionName", "navigateToPayment")
                    putString("cartId", slotBookingViewModel.getCartId())
                    // alternatenumber is copied straight from the launch bundle and may be null.
                    putString("alternatenumber", intent.getBundleExtra("bundleExtra")?.getString("alternatenumber"))
                    if (inboxValue != null)
                        putString("inbox", inboxValue)
                    Log.e("SloootBoooking",slotBookingViewModel.cartData.isPaymentQREnabled.toString()+"")
                    putBoolean("isQREnable",slotBookingViewModel.cartData.isPaymentQREnabled)
                }
            )
        }  else {
            if (slotBookingCartData.status == "AllKycDone") {
                // Order ids are joined with ", ", so ["A1","B2"] gives "A1, B2". A single id gets
                // a singular message and an empty list a plain dialog. A null list shows nothing,
                // with progress already dismissed.
                var orderIdList = slotBookingCartData.dthOrderIds
                if (orderIdList!=null) {
                    if (orderIdList!!.size>1) {
                        var orderIds = ""
                        for (order in orderIdList) {
                            if (orderIds.isEmpty())
                                orderIds = order
                            else
                                orderIds += ", $order"
                        }
                        showActivityAlertDialog(message = "Orders have been completed with order Ids: $orderIds", positive = { navigateToNextScreen() })
                    } else if(orderIdList.size==1){
                        showActivityAlertDialog(message = "Order has been completed with order Id: ${orderIdList[0]}", positive = { navigateToNextScreen() })
                    } else {
                        showContextDialog("Order has been completed.", onDismissClick = { navigateToNextScreen() })
                    }
                }
            } else {
                appRouter.navigate(
                    activity = this@InstallationSlotBookingActivity,
                    data = Bundle().apply {
                        putString("actionName", "navigateToKycList")
                        putString("cartId", slotBookingViewModel.getCartId())
                        if (inboxValue != null)
                            putString("inbox", inboxValue)
                    }
                )
            }
        }
    }

    /**
     * With an inbox value, the inbox route opens and finishAffinity ends the task's activities;
     * otherwise home opens and finishAffinity is not called.
     */
    private fun navigateToNextScreen() {
        if (inboxValue != null) {
            appRouter.navigate(this@InstallationSlotBookingActivity, "inbox")
                finishAffinity()
        } else
            appRouter.navigate(this@InstallationSlotBookingActivity, "goHome")
    }

    // Enables the button only when every slot that needs booking has a selection
    private fun toggleBookAppointmentBt() {
        // An empty list disables the button. A common group blocks it when it has no selectedSlot
        // and isCommonSlotSelectionCompletedForPhase1 is false. In other groups, any product with
        // individualAllowed and no selectedSlot blocks it, while products with individualAllowed
        // false never do.
        if (eligibleProducts.isEmpty()) {
            findViewById<AirtelButton>(ViewIds3.bookAppointmentBt).disableView()
            return
        } else eligibleProducts.forEach { eligibleProduct ->
            if (eligibleProduct.isCommonSb() && eligibleProduct.selectedSlot == null && eligibleProduct.isCommonSlotSelectionCompletedForPhase1.not()) {
                findViewById<AirtelButton>(ViewIds3.bookAppointmentBt).disableView()
                return
            } else if (eligibleProduct.isCommonSb().not()) {
                eligibleProduct.products?.forEach {
                    if (it.selectedSlot == null && it.individualAllowed) {
                        findViewById<AirtelButton>(ViewIds3.bookAppointmentBt).disableView()
                        return
                    }
                }
            }
        }
        // Reached only when no check above returned early.
        findViewById<AirtelButton>(ViewIds3.bookAppointmentBt).enableView()
    }

    private fun setupSlotAdapter() {
        // Later calls skip rebuilding and only redraw.
        if (slotAdapter == null) {
            // Cleared and refilled in place, so the same list object is kept for the adapter built
            // below and for every sheet opened later.
            eligibleProducts.clear()
            slotBookingViewModel.slotProductData?.eligibleProducts?.let { eligibleProductsFromApi -> eligibleProducts.addAll(eligibleProductsFromApi) }
            // Only the first group starts expanded.
            if(eligibleProducts.isNotEmpty()) eligibleProducts[0].isExpanded = true
            slotAdapter = SlotBookingAdapter(
                sbProductsList = eligibleProducts,
                utility = utility,
                onConsentChanged = this::toggleBookAppointmentBt,
                onItemClicked = { groupPosition, childPosition ->
                    if (eligibleProducts[groupPosition].isCommonSb()) {
                        // Common groups are handled at group level: the picker opens unless the
                        // group itself is booked.
                        if (!eligibleProducts[groupPosition].isBooked) {
                            SlotBookingBottomSheet(
                                pContext = this@InstallationSlotBookingActivity,
                                utility = utility,
                                viewModel = slotBookingViewModel,
                                sbProducts = eligibleProducts,
                                productPosition = groupPosition,
                                childPosition = childPosition,
                            ) {
                                if (it >= 0) {
                                    toggleBookAppointmentBt()
                                    slotAdapter?.notifyItemChanged(it)
                                }
                            }.show2(supportFragmentManager)
                        } else showToast("Already booked.")
                    } else {
                        // A null child position falls back to the first product; an index past the
                        // end of the list throws from get.
                        val product = eligibleProducts[groupPosition].products?.get(childPosition ?: 0)
                        // Products with individualAllowed false cannot be picked one by one and
                        // only get a toast.
                        if (eligibleProducts[groupPosition].products == null || product == null || !product.individualAllowed) {

                            showToast("Slot booking is not available for this item.")
                        } else {
                            if (!eligibleProducts[groupPosition].products!![childPosition ?: 0].isBooked)
                                SlotBookingBottomSheet(
                                    pContext = this@InstallationSlotBookingActivity,
                                    utility = utility,
                                    viewModel = slotBookingViewModel,
                                    sbProducts = eligibleProducts,
                                    productPosition = groupPosition,
                                    childPosition = childPosition
                                ) {
                                    if (it >= 0) {
                                        toggleBookAppointmentBt()
                                        slotAdapter?.notifyItemChanged(it)
                                    }
                                }.show2(supportFragmentManager)
                            else {
                                showToast("Already booked.")
                            }
                        }
                    }
                }
            )
            // The only place the adapter is attached to the RecyclerView.
            this.findViewById<RecyclerView>(ViewIds3.slotBookingRv).adapter = slotAdapter
        } else {
            slotAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateUi() {
        // No adapter is built while the view model holds no product data.
        slotBookingViewModel.slotProductData?.let { setupSlotAdapter() }
    }

    // Returns an empty location tagged with the GPS provider
    fun getLocation(): Location {
        return Location("gps")
    }

}
