/*
 * Books delivery slots for a cart and then creates its order: fetchSlots loads the slots for a
 * time window, bookSelectedSlots turns the user's choices into booking requests, and
 * bookSlotForAllProducts sends them one at a time, with retries, before calling createOrder. It
 * also requests slot-booking OTPs and runs a resend countdown. Results reach the UI through the
 * LiveData getters and globalStateData. setSlotBookingProductListData must come first, because
 * getCartId() is force-unwrapped and the retry limit is read from slotProductData. fetchSlots
 * records startTime, endTime and lob, which processOtpVerification later sends.
 */
package unnamed

import android.os.CountDownTimer
import com.cyvobex.cart.data.models.SlotBookingOtpRequest
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.slot_booking.AvailableSlotsData
import com.cyvobex.cart.domain.model.slot_booking.BookSlotsRequest
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct
import com.cyvobex.cart.domain.model.slot_booking.ProductItems
import com.cyvobex.cart.domain.model.slot_booking.RetryData
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.domain.model.slot_booking.SlotFetchingRequest
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.Utility
import com.cyvobex.utility.toDate

class SlotBookingViewModel(
    private val createOrderUseCase: CreateOrderUseCase,
    private val slotBookingUseCases: CartSlotBookingUseCase,
    private val otpUseCase: OtpRequestService,
    private val utility: Utility,
    val cartData: AgentCartData,
) : BaseViewModel() {

    // Retry counters: attempts per request and attempts after an error code was returned
    private var attemptCount = 0
    /**
     * errorCount only returns to 0 after a booking succeeds, so it keeps counting across requests
     * in the same chain; it limits how often error code 1302 is handed to the UI.
     */
    private var errorCount = 0
    var selectedDate: String? = null
    /**
     * Filled once by getMsisdn from generateRequestId, then reused for every OTP request this
     * ViewModel sends.
     */
    private var customerMsisdn: String? = null
    /**
     * startTime, endTime and lob are written by fetchSlots once a response arrives (success or
     * error) and are then read by processOtpVerification.
     */
    var startTime: String? = null
    var endTime: String? = null
    var lob: String? = null
    var otpToken: String? = null
        private set
    /**
     * At most one timer is held at a time: startCountdown replaces it and cancelTimer clears it.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Supplies cartId, retryCount (3 when null), eligibleProducts and slotLobConfigs to the
     * methods below.
     */
    var slotProductData: SlotBookingProductListData? = null
        private set

    private fun getMsisdn(): String {
        if (customerMsisdn == null) customerMsisdn = otpUseCase.generateRequestId()
        return customerMsisdn!!
    }

    private val otpResultLiveData by lazy { SingleLiveEvent<OtpResult>() }
    private val timerLiveData by lazy { SingleLiveEvent<Pair<Boolean, Long>>() }
    private val profileMap by lazy { HashMap<String, Profile>() }
    private val siDataLiveData by lazy { SingleLiveEvent<Pair<String, List<Profile.SiData>>>() }
    private var defaultText = ""
    private val createCartLiveData by lazy { ObservableLiveData<CreateCartData>() }
    private val availableSlotsLiveData by lazy { SingleLiveEvent<AvailableSlotsData>() }
    private val cartSubItemIdsLiveData by lazy { ObservableLiveData<ArrayList<String>>() }
    /**
     * Each event is an index into slotProductData.eligibleProducts paired with 0.
     */
    private val slotPositionLiveData by lazy { SingleLiveEvent<Pair<Int, Int>>() }

    fun getSlotPositionEvents() = slotPositionLiveData
    fun getAvailableSlots() = availableSlotsLiveData
    fun getCartSubItemIds() = cartSubItemIdsLiveData
    fun getCartId() = slotProductData?.cartId
    fun getCreateCart() = createCartLiveData
    fun getOtpResult() = otpResultLiveData
    fun getTimer() = timerLiveData

    fun setSlotBookingProductListData(pSlotBookingProductListData: SlotBookingProductListData) {
        slotProductData = pSlotBookingProductListData
    }

    private fun createOrder(cartId: String) {
        // Uses value rather than postValue, so this method must be called on the main thread; the
        // result is posted later from the job.
        globalStateData.value = GlobalState(State.LOADING, "")
        executeJob {
            val result = createOrderUseCase.createOrder(cartId)
            updateGlobalState(result) { responseResult ->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        createCartLiveData.postValue(responseResult.data)
                    }

                    is ResponseResult.Error -> globalStateData.postValue(
                        GlobalState(
                            State.ERROR, responseResult.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Finds the eligible product that owns the request's cartSubItemIds and posts its index, so
     * the UI can point at the product whose booking returned code 1302.
     */
    private fun postSlotPosition(
        eligibleProducts: ArrayList<EligibleSbProduct>,
        bookSlotsRequestList: ArrayList<BookSlotsRequest>,
        index: Int
    ) {
        val request = bookSlotsRequestList[index]
        // With ids present, a product matches if any of its cartSubItemIds is in the request. With
        // an empty list, firstOrNull() is null, so the first product that has a null cartSubItemId
        // matches.
        val position = (if (request.cartSubItemIds.isNotEmpty()) {
            eligibleProducts.firstOrNull { it.products?.map { product -> product.cartSubItemId }?.intersect(request.cartSubItemIds.toSet())?.isNotEmpty() == true }
        } else {
            eligibleProducts.firstOrNull {
                it.products?.any { product -> product.cartSubItemId == request.cartSubItemIds.firstOrNull() } == true
            }
        }).let { slotProductData?.eligibleProducts?.indexOf(it) }

        // A missing product (-1 or null) posts nothing.
        if (position != null && position >= 0) {
            slotPositionLiveData.postValue(position to 0)
        }
    }

    private fun startCountdown(coundDownTimer: Long, intervalTime: Long) {
        // Cancelling first keeps two timers from posting interleaved ticks to the same LiveData.
        resendTimer?.cancel()
        resendTimer = null
        resendTimer = SlotCountdownTimer(coundDownTimer, intervalTime, this)
        resendTimer?.start()
    }

    private fun isAllBooked(bookingSlots: ArrayList<BookSlotsRequest>): Boolean {
        // Returns true for an empty list.
        return bookingSlots.all { it.isBooked }
    }

    /**
     * Books request[index], then calls itself for the same index (retry) or for index + 1 (next
     * request). It calls createOrder only after the last request, and only if every request is
     * marked booked. An empty or null list skips booking and creates the order straight away.
     */
    private fun bookSlotForAllProducts(
        eligibleProducts: ArrayList<EligibleSbProduct>,
        bookSlotsRequestList: ArrayList<BookSlotsRequest>?,
        index: Int,
    ) {
        if (bookSlotsRequestList.isNullOrEmpty()) {
            return createOrder(getCartId()!!)
        }
        // index must be in range; callers start at 0 and only step forward while index < size - 1.
        val bookSlotsRequest = bookSlotsRequestList[index]
        // Both counters grow on every call, retries included, and return to 0 after a booking
        // succeeds; attemptCount also when the chain moves on to the next request.
        attemptCount++
        errorCount++
        globalStateData.value = GlobalState(State.LOADING, "")
        executeJob {
            val result = slotBookingUseCases.bookSlots(bookSlotsRequest)
            updateGlobalState(result) { responseResult ->
                when (responseResult) {
                    is ResponseResult.Success -> {
                        // A Success with null data counts as a failed attempt, handled in the else
                        // branch below.
                        if (responseResult.data != null) {
                            cartSubItemIdsLiveData.postValue(bookSlotsRequestList[index].cartSubItemIds)
                            // isBooked is set on the caller's list, so bookSelectedSlots sees it
                            // later through productData.isBooked only if those objects are shared.
                            bookSlotsRequestList[index].isBooked = true
                            attemptCount = 0
                            errorCount = 0
                            // On the last request, an earlier request that was skipped after
                            // running out of retries still has isBooked false. In that case the
                            // chain ends with the generic SLOT_BOOKING error and no order is
                            // created.
                            if (index == bookSlotsRequestList.size - 1) {
                                if (isAllBooked(bookSlotsRequestList)) {
                                    createOrder(getCartId()!!)
                                } else {
                                    globalStateData.postValue(
                                        GlobalState(
                                            State.ERROR,
                                            "Something went wrong. Please try again.",
                                            requestId = "SLOT_BOOKING"
                                        )
                                    )
                                }
                            } else {
                                bookSlotForAllProducts(eligibleProducts, bookSlotsRequestList, index + 1)
                            }
                        } else {
                            // Example with retryCount 3: attemptCount is 1, 2, 3 on the three
                            // calls. The third fails the 3 < 3 check, so the chain moves to index
                            // + 1 with attemptCount reset to 0.
                            if (attemptCount < (slotProductData?.retryCount ?: 3)) {
                                bookSlotForAllProducts(eligibleProducts, bookSlotsRequestList, index)
                            } else {
                                if (index < bookSlotsRequestList.size - 1) {
                                    attemptCount = 0
                                    bookSlotForAllProducts(eligibleProducts, bookSlotsRequestList, index + 1)
                                } else {
                                    globalStateData.postValue(
                                        GlobalState(
                                            State.ERROR,
                                            "Something went wrong. Please try again.",
                                            requestId = "SLOT_BOOKING"
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is ResponseResult.Error -> {
                        // While errorCount is below the retry limit, code 1302 ends the chain here
                        // and only the slot-position event is posted. Once errorCount reaches the
                        // limit, 1302 falls through to the retryable/skip handling below.
                        if (responseResult.code != null) {
                            if (errorCount < (slotProductData?.retryCount ?: 3)) run {
                                if (responseResult.code!! == 1302) {
                                    postSlotPosition(eligibleProducts, bookSlotsRequestList, index)
                                    // This returns from the updateGlobalState lambda, not just
                                    // from run, so no further booking call is made.
                                    return@updateGlobalState

                                }
                            }
                        }

                        // Retryable errors repeat the same index until attemptCount reaches the
                        // limit. All other errors fall through to skip this request.
                        if (responseResult.isRetryable == true) {
                            if (attemptCount < (slotProductData?.retryCount ?: 3)) {
                                bookSlotForAllProducts(eligibleProducts, bookSlotsRequestList, index)
                                return@updateGlobalState
                            }
                        }

                        // An error on the last request posts the server message, even if earlier
                        // requests were booked.
                        if (index < bookSlotsRequestList.size - 1) {
                            attemptCount = 0
                            bookSlotForAllProducts(eligibleProducts, bookSlotsRequestList, index + 1)
                        } else {
                            globalStateData.postValue(
                                GlobalState(
                                    State.ERROR, responseResult.message, requestId = "SLOT_BOOKING"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the slots for the window. Retryable errors are retried by a recursive call up to
     * the retry limit. position is passed back unchanged in AvailableSlotsData so the UI knows
     * which product the slots belong to.
     */
    fun fetchSlots(
        startTime: String,
        endTime: String,
        productItems: ArrayList<ProductItems>,
        position: Int? = null
    ) {
        // This counter is shared with the booking chain. With retryCount 3, calls number 1, 2 and
        // 3 may run before the error is posted. After that final error the counter is not reset.
        attemptCount++
        globalStateData.value = GlobalState(State.LOADING, "")
        executeJob {
            val fetchSlotRequest = SlotFetchingRequest(getCartId()!!, startTime, endTime, productItems)
            val result = slotBookingUseCases.fetchSlots(fetchSlotRequest)
            updateGlobalState(result) { responseResult ->
                this@SlotBookingViewModel.startTime = startTime
                this@SlotBookingViewModel.endTime = endTime
                // productItems must be non-empty, or this throws inside the job.
                lob = productItems[0].lob
                when (responseResult) {
                    is ResponseResult.Success -> {
                        attemptCount = 0
                        // A null or empty slot list is reported as an errorMessage with no slots
                        // and no retryData.
                        if (responseResult.data?.slots.isNullOrEmpty()) {
                            availableSlotsLiveData.postValue(
                                AvailableSlotsData().apply {
                                    this.errorMessage =
                                        "There is no slot available for selected date range, please choose another date range or proceed without time slot."
                                })
                        } else {
                            availableSlotsLiveData.postValue(AvailableSlotsData().apply {
                                this.position = position
                                this.slots = responseResult.data?.slots
                                this.bookAnyWay = responseResult.data?.bookAnyWay == true
                            })
                        }

                    }

                    is ResponseResult.Error -> {
                        if (responseResult.isRetryable == true) {
                            if (attemptCount < (slotProductData?.retryCount ?: 3)) {
                                fetchSlots(startTime, endTime, productItems, position)
                                return@updateGlobalState
                            }
                        }
                        // retryData holds the original inputs and the retryable flag, so the UI
                        // can call fetchSlots again with the same arguments.
                        availableSlotsLiveData.postValue(AvailableSlotsData().apply {
                            this.errorMessage =
                                "${responseResult.message ?: "Something went wrong. Please try again later or proceed without time slot."}"
                            this.retryData = RetryData(
                                responseResult.isRetryable, startTime, endTime,
                                productItems
                            )
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns the maxWindowInHour of the config whose lob matches, ignoring case. Otherwise it
     * returns the smallest window among configs seen before any match, and 168 hours (7 * 24) when
     * there are no configs.
     */
    fun getMaxWindowInHour(lob: String): Int {
        val slotLobConfigs = slotProductData?.slotLobConfigs
        var maxWindowInHour = 0
        slotLobConfigs?.run {
            // Example: configs A=48 and B=24 with lob "c" give 24; lob "a" gives 48. The return
            // inside forEach leaves the whole function, so a matching config with 0 returns 0
            // without the fallback.
            forEach { lobConfig ->
                if (lob.equals(lobConfig.lob, true)) return lobConfig.maxWindowInHour
                else if (maxWindowInHour == 0 || maxWindowInHour > lobConfig.maxWindowInHour) maxWindowInHour =
                    lobConfig.maxWindowInHour
            }
        }
        if (maxWindowInHour == 0) maxWindowInHour = 7 * 24
        return maxWindowInHour
    }

    /**
     * Events not listed here are ignored.
     */
    fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OrderCartEvent -> {
                createOrder(event.cartId)
            }

            is ViewEvent.ErrorEvent -> {
                handleError(Exception(event.message), event.title)
            }

            is ViewEvent.SlotBookingOtpEvent -> {
                processOtpVerification(event.otpRequestModel)
            }

            is ViewEvent.StartResendOTPTimer -> {
                startCountdown(event.totalDur, event.intervalDuration)
            }

            else -> {}
        }
    }

    /**
     * Builds one request per common-slot-booking product, covering all its cartSubItemIds, or one
     * request per allowed product otherwise, then starts the booking chain at index 0.
     */
    fun bookSelectedSlots(selectedProdSlots: ArrayList<EligibleSbProduct>) {
        val request = ArrayList<BookSlotsRequest>()
        selectedProdSlots.forEach { productData ->
            if (productData.isCommonSb()) {
                val cartSubItemIds = arrayListOf<String>()
                productData.products?.forEach { product ->
                    cartSubItemIds.add(product.cartSubItemId ?: product.cartSubItem)
                }
                // && binds tighter than ||. When isNullSlotBookingAllowed is true, every product
                // is included, even one that is already booked or has no slot. Otherwise the
                // selected slot must exist with isBookAnyWay false (a null slot fails the == false
                // check) and the product must not be booked.
                if (cartData.isNullSlotBookingAllowed || productData.selectedSlot?.isBookAnyWay == false && !productData.isBooked) {
                    request.add(
                        BookSlotsRequest(
                            cartId = getCartId()!!,
                            start = productData.selectedSlot?.start,
                            end = productData.selectedSlot?.end,
                            cartSubItemIds = cartSubItemIds,
                            isSlotTimeValid = cartData.isNullSlotBookingAllowed
                        )
                    )
                }
            } else {
                // Same rule per product, except that individualAllowed is also required when
                // null-slot booking is not allowed.
                productData.products?.forEach { product ->
                    if (cartData.isNullSlotBookingAllowed || product.individualAllowed && product.selectedSlot?.isBookAnyWay == false && !product.isBooked) {
                        request.add(
                            BookSlotsRequest(
                                cartId = getCartId()!!,
                                start = product.selectedSlot?.start,
                                end = product.selectedSlot?.end,
                                cartSubItemIds = arrayListOf(product.cartSubItemId ?: product.cartSubItem),
                                isSlotTimeValid = cartData.isNullSlotBookingAllowed
                            )
                        )
                    }
                }
            }
        }
        // The full selection is passed so that postSlotPosition can find products. An empty
        // request list goes straight to createOrder.
        bookSlotForAllProducts(selectedProdSlots, request, 0)
    }

    fun cancelTimer() {
        // A cancelled CountDownTimer does not call onFinish, so the final (true, 0) event is not
        // posted.
        resendTimer?.cancel()
        resendTimer = null
    }

    fun formatIsoDateTime(timestamp: Long): String {
        return timestamp.toDate("yyyy-MM-dd'T'HH:mm:ss")
    }

    fun formatSlashDate(timestamp: Long): String {
        return timestamp.toDate("yyyy/MM/dd")
    }

    /**
     * dateTime must match the zone-less ISO pattern used by formatIsoDateTime.
     */
    fun convertDateFormat(dateTime: String, newFormat: String): String {
        return utility.changeDateFormat(
            dateTime,
            oldFormat = "yyyy-MM-dd'T'HH:mm:ss",
            newFormat = newFormat
        )
    }

    /**
     * Sends the OTP request with the window and lob saved by fetchSlots. The cartId is empty when
     * slotProductData is unset, and lob is a single space when unset.
     */
    private fun processOtpVerification(request: SlotBookingOtpRequest) {
        executeJob {
            val result = otpUseCase.requestSlotBookingOtp(
                request.msisdn,
                getCartId() ?: "",
                getMsisdn(),
                request.otpType,
                request.operationType,
                request.otp,
                startTime,
                endTime,
                request.latitude,
                request.longitude,
                lob ?: " ",
                otpToken ?: ""
            )

            updateGlobalState(result) { result1 ->
                when (result1) {
                        is ResponseResult.Success -> {
                            // The request's type, msisdn, operation and otp are attached to the
                            // result, so the observer can tell which OTP operation this result
                            // answers.
                            result1.data?.otpRequestModel =
                                OtpRequestModel(
                                    request.otpType,
                                    request.msisdn,
                                    request.operationType,
                                    request.otp
                                )
                            otpResultLiveData.postValue(result1.data)
                        }

                        is ResponseResult.Error -> {
                            // Uses the response message, or else the underlying error's message.
                            handleError(Exception(result1.message ?: result1.error?.message))
                        }
                    }
            }
        }
    }

}
