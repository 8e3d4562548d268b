/*
 * Lets the user pick a date range and then a time slot for one eligible product, or for one child
 * product of it. show2 inflates the sheet and binds listeners, which also starts observing the
 * view model's available slots. Picking a range builds ISO start and end times, records the dates
 * on the target product and asks the view model for slots. The observer stores the returned slots
 * on the same target and opens a slot selection sheet, whose choice is saved back there and
 * enables Done. A non-null childPosition targets that child, otherwise the parent product, and the
 * same rule is used for reading and writing slots.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.cyvobex.cart.domain.model.slot_booking.AvailableSlotsData
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct
import com.cyvobex.cart.domain.model.slot_booking.ProductItems
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProduct
import com.cyvobex.cart.domain.model.slot_booking.SlotsData
import com.cyvobex.cart.domain.model.slot_booking.SlotsDates
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.CyvoBexBanner
import com.cyvobex.utility.DateRangePicker
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.Utility
import java.util.Calendar
import java.util.Locale

class SlotBookingBottomSheet(
    pContext: Context,
    private val utility: Utility,
    private val viewModel: SlotBookingViewModel,
    private val sbProducts: ArrayList<EligibleSbProduct>,
    private val productPosition: Int,
    private val childPosition: Int?,
    private val sharedSlotFlag: Boolean = false,
    private val onSlotSelected: (Int) -> Unit
) : BaseBottomSheetDialog(pContext, R.style.XBottomSheetTheme_FullScreen) {
    private lateinit var view: View
    private val defaultDelayMillis = 2 * 60 * 60 * 1000L // 2 hours default delay in ms
    private val minRangeOffsetMillis = 5L * 60 * 60 * 1000 + 30L * 60 * 1000 // 5h30m offset from now
    /**
     * Upper bound of the date picker in hours from now. bindListeners replaces it with the view
     * model's value for the product's lob; 168 hours would be seven days.
     */
    private var maxHoursAhead = 168

    /**
     * Use this instead of show(): the content view must be inflated and the listeners bound before
     * the dialog appears. Back can cancel the sheet but touching outside cannot.
     */
    fun show2(supportFragmentManager: FragmentManager) {
        view = layoutInflater.inflate(R.layout.bottom_sheet_fetch_slot, null)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        this.setContentView(view)
        this.expandFullHeight()
        this.bindListeners(supportFragmentManager)
        this.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // observeForever is not tied to a lifecycle, so the observer must be removed here or it
        // would outlive the sheet.
        viewModel.getAvailableSlots().removeObserver(slotsObserver)
        viewModel.getAvailableSlots().call()
    }

    // ─── Listeners ───────────────────────────────────────────────────────────────

    private fun bindListeners(supportFragmentManager: FragmentManager) {
        // A null childPosition falls back to the first child for the lob. products must be
        // non-null, or the !! throws.
        val lob = sbProducts[productPosition].products!![childPosition ?: 0].lob
        maxHoursAhead =
            viewModel.getMaxWindowInHour(sbProducts[productPosition].products!![childPosition ?: 0].lob)
        findViewById<AirtelTextEditText>(R.id.dateRangeEt)!!.setOnClickListener {
            openDatePicker(lob, supportFragmentManager, it)
        }
        findViewById<AirtelTextEditText>(R.id.slotDateTimeEt)!!.setOnClickListener {
            openSlotPicker(it)
        }

        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            onCloseClicked(it)
        }
        findViewById<AirtelButton>(R.id.doneBt)!!.setOnClickListener {
            onDoneClicked(it)
        }
        findViewById<CyvoBexBanner>(R.id.banner)!!.setOnButtonClickListener {
            if (it) {
                findViewById<CyvoBexBanner>(R.id.banner)!!.hide()
            }
        }
        viewModel.getAvailableSlots().observeForever(slotsObserver)
    }

    private fun openDatePicker(
        lob: String,
        supportFragmentManager: FragmentManager,
        it: View?
    ) {
        val maxCal = Calendar.getInstance().apply {
            add(Calendar.HOUR, maxHoursAhead)
        }
        // The earliest pickable time is now + 5h30m + the lob delay; with the 2-hour default that
        // is 7h30m ahead. The preset start date adds only the 5h30m offset.
        DateRangePicker.Builder()
            .setMinRange(System.currentTimeMillis() + minRangeOffsetMillis + getDelayMillis(lob))
            .setMaxRange(maxCal.timeInMillis)
            .setStartDate(
                System.currentTimeMillis() + minRangeOffsetMillis
            )
            .setEndDate(0L)
            .setOnSelectedDateRange { start, end ->
                Handler().postDelayed({
                    // The range is handled 100 ms later on the current thread's looper rather than
                    // directly inside the picker callback.
                    onDateRangeSelected(start, end)
                }, 100L)
            }.build()
            .show(supportFragmentManager)
    }

    private fun openSlotPicker(it: View?) {
        // Reopens the picker with slots already stored for this target; if none have been loaded
        // yet, the click does nothing.
        val slots1 = currentSlots()
        if (slots1 != null) {
            showSlotPicker(slots1)
        }
    }

    private fun onCloseClicked(it: View) {
        this.dismiss()
    }

    private fun onDateRangeSelected(startDate: Long, endDate: Long) {
        findViewById<CyvoBexBanner>(R.id.banner)!!.hide()

        val delayMillis: Long
        val startTime1: String?

        if (DateUtils.isToday(startDate)) {
            delayMillis = System.currentTimeMillis() +
                getDelayMillis(sbProducts[productPosition].products!![childPosition ?: 0].lob)
            startTime1 = viewModel.formatIsoDateTime(delayMillis)
        } else {
            startTime1 = viewModel.formatIsoDateTime(
                toDayBoundaryMillis(
                    startDate,
                    true
                )
            )
        }

        val endTime1 =
            viewModel.formatIsoDateTime(toDayBoundaryMillis(endDate, false))

        findViewById<AirtelTextEditText>(R.id.dateRangeEt)!!
            .setText("${viewModel.formatSlashDate(startDate)} - ${viewModel.formatSlashDate(endDate)}")

        val productItems = arrayListOf<ProductItems>()
        // set selected date
        if (sbProducts[productPosition].products!!.size == 1) {
            sbProducts[productPosition].products!![0].apply {
                selectedDates = SlotsDates(endDate, startDate)
                productItems.add(
                    ProductItems(
                        this.lob,
                        this.rsu,
                        this.pincode,
                        this.cartSubItemId ?: this.cartSubItem
                    )
                )
            }
        } else if (sbProducts.get(productPosition).isCommonSb()) {
            val it = sbProducts[productPosition].products
            it?.forEach { item ->
                productItems += ProductItems(
                    item.lob,
                    item.rsu,
                    item.pincode,
                    item.cartSubItemId ?: item.cartSubItem
                )
            }
            sbProducts[productPosition].selectedDates = SlotsDates(endDate, startDate)
        } else {
            sbProducts[productPosition].products!![childPosition!!].apply {
                selectedDates = SlotsDates(endDate, startDate)
                productItems.add(
                    ProductItems(
                        this.lob,
                        this.rsu,
                        this.pincode,
                        this.cartSubItemId ?: this.cartSubItem
                    )
                )
            }
        }

        // The result is not returned here; it arrives through slotsObserver.
        viewModel.fetchSlots(startTime1, endTime1, productItems)
    }

    private val slotsObserver = Observer<AvailableSlotsData?> { onSlotsLoaded(it) }

    private fun onSlotsLoaded(b: AvailableSlotsData?) {
        // The progress indicator is dismissed on every emission, but null data is otherwise
        // ignored.
        ProgressHelper.dismiss()
        b?.apply {
            // A null or empty slot list shows the banner with the server's message or the default
            // text. When the result is retryable, a dialog offers Retry or Book Anyways. Otherwise
            // the book-anyway slot is offered directly.
            if (this.slots.isNullOrEmpty()) {
                findViewById<CyvoBexBanner>(R.id.banner)!!.show()
                findViewById<CyvoBexBanner>(R.id.banner)!!.description =
                    this.errorMessage
                        ?: "There is no slot available for selected date range, please choose another date range or proceed without time slot."
                if (this.retryData?.isRetryable == true) {
                    context.displayContextDialog(
                        null,
                        "Not able to get slots",
                        false,
                        "Retry",
                        "Book Anyways",
                        { isPositive ->
                            if (isPositive) {
                                // Retry reads retryData from the live data's current value, not
                                // from the captured result, and does nothing if that value has no
                                // retry data.
                                viewModel.getAvailableSlots().value?.retryData?.
                                    let {
                                    viewModel.fetchSlots(
                                        it.startTime,
                                        it.endTime,
                                        it.productItems
                                    )
                                }
                            } else {
                                showBookAnyWaySlot(this)
                            }
                        }
                    )
                } else {
                    showBookAnyWaySlot(this)
                }
            } else {
                if (this.bookAnyWay)
                    // When bookAnyWay is set, a placeholder slot with null start and end is
                    // appended, so the user can proceed without a time.
                    this.slots!!.add(SlotsData(null, null).apply { isBookAnyWay = true })
                if (childPosition != null) {
                    sbProducts[productPosition].products!![childPosition].availableSlots = this.slots
                } else
                    sbProducts[productPosition].availableSlots = this.slots

                showSlotPicker(this.slots!!, null)
            }
        }
    }

    private fun showBookAnyWaySlot(availableSlotsData: AvailableSlotsData) {
        // Replaces the slot list with only the book-anyway placeholder and passes the error
        // message on to the picker.
        availableSlotsData.slots = arrayListOf(SlotsData(null, null).apply { isBookAnyWay = true })
        if (childPosition != null) {
            sbProducts[productPosition].products!![childPosition].availableSlots =
                availableSlotsData.slots
        } else
            sbProducts[productPosition].availableSlots = availableSlotsData.slots
        showSlotPicker(availableSlotsData.slots!!, availableSlotsData.errorMessage)
    }

    private fun onDoneClicked(view: View?) {
        // Done is enabled only after a slot has been chosen. It reports productPosition after
        // dismissing.
        this.dismiss()
        onSlotSelected.invoke(productPosition)
    }

    private fun getDelayMillis(serviceType: String?): Long {
        // The lob is upper-cased. Broadband matches either its service type or its upper-cased
        // display name and uses the telemedia delay; DTH uses its own delay. Any other or null
        // lob, and a missing view-model value, fall back to the 2-hour default.
        when (serviceType?.uppercase(Locale.getDefault())) {
            ServiceType.BROADBAND.serviceType,
            ServiceType.BROADBAND.displayName.uppercase(Locale.getDefault()) -> {
                return viewModel.slotProductData?.telemediaDelayTime ?: defaultDelayMillis
            }

            ServiceType.DTH.serviceType -> {
                return viewModel.slotProductData?.dthDelayTime ?: defaultDelayMillis
            }

            else -> {
                return defaultDelayMillis
            }
        }
    }


    // ─── Helpers ─────────────────────────────────────────────────────────────────

    /**
     * Sets time to 00:00:00 (start) or 23:59:59 (end) for the given date millis.
     */
    private fun toDayBoundaryMillis(dateMillis: Long, isStart: Boolean): Long {
        // The calendars use the default time zone. The six-argument set leaves the milliseconds of
        // the new Calendar unchanged, so the result keeps the current millisecond.
        val targetCal = if (isStart) {
            val pickedCal = Calendar.getInstance().apply { timeInMillis = dateMillis }
            Calendar.getInstance().apply {
                set(
                    pickedCal.get(Calendar.YEAR),
                    pickedCal.get(Calendar.MONTH),
                    pickedCal.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0
                )
            }
        } else {
            val pickedCal = Calendar.getInstance().apply { timeInMillis = dateMillis }
            Calendar.getInstance().apply {
                set(
                    pickedCal.get(Calendar.YEAR),
                    pickedCal.get(Calendar.MONTH),
                    pickedCal.get(Calendar.DAY_OF_MONTH),
                    23, 59, 59
                )
            }
        }
        return targetCal.timeInMillis
    }

    /**
     * Reads from the same place that onSlotsLoaded and showBookAnyWaySlot write to.
     */
    private fun currentSlots(): ArrayList<SlotsData>? {
        return if (childPosition != null) {
            sbProducts[productPosition].products!![childPosition].availableSlots
        } else sbProducts[productPosition].availableSlots
    }


    private fun showSlotPicker(
        availableSlotsData: ArrayList<SlotsData>,
        errorMsg: String? = null
    ) {
        SlotSelectionBottomSheet(
            context,
            utility
        ) { selectedSlts ->
            // save slot
            if (childPosition != null)
                // The chosen slot is saved to the same target whose slots were shown.
                sbProducts[productPosition].products!![childPosition].selectedSlot = selectedSlts
            else
                sbProducts[productPosition].selectedSlot = selectedSlts

            // show on editText
            if (selectedSlts.isBookAnyWay) {
                // A real slot is shown as its start date and time followed by the end time. A null
                // start or end is formatted as an empty string.
                findViewById<AirtelTextEditText>(R.id.slotDateTimeEt)!!.setText("Book Anyways")
            } else
                findViewById<AirtelTextEditText>(R.id.slotDateTimeEt)!!.setText(
                    viewModel.convertDateFormat(
                        selectedSlts.start ?: "",
                        "yyyy-MM-dd [ HH:mm"
                    ) + " - " + viewModel.convertDateFormat(selectedSlts.end ?: "", "HH:mm ]")
                )

            // enable done button
            findViewById<AirtelButton>(R.id.doneBt)!!.enableView()
        }.showSlots(availableSlotsData, errorMsg)
    }
}
