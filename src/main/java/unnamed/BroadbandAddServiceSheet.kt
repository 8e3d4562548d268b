/*
 * Shows a full-screen bottom sheet for one broadband plan, picked by service and plan index from
 * the view model's catalog, where the user sets a quantity and then adds, updates or removes the
 * plan. showSheet must run first, because it inflates contentView, which populateViews and every
 * click handler read. populateViews fills the labels, prices and detail rows, wires the buttons
 * and registers cartObserver. Each quantity change recomputes prices through calculateAmount. Add
 * and remove call updateCartItem and close at once, while an existing cart item goes through
 * updatePlan and closes only when the plan-updated event arrives.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.AgentType
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

class BroadbandAddServiceSheet(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val serviceIndex: Int,
    private val planIndex: Int,
    private val singleItemOnly: Boolean,
    private val onPlanUpdated: ResultProvider<Unit>
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * Assigned only in showSheet, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: View
    /**
     * True when the lead data has a non-empty cartSubItemId; it sends the add button down the
     * updatePlan path and hides the quantity controls.
     */
    private var hasCartItem = false
    /**
     * Starts from the plan's selectedCount, raised to 1 when that is 0; the minus button can lower
     * it to 0 and the plus button caps it at maxQuantity.
     */
    private var quantity = 1
    private var maxQuantity = 10

    // Closes the sheet once the view model reports the plan update
    private val cartObserver = Observer<Boolean?> {
        // Only a true value reacts, so null or false emissions leave the sheet open.
        if (it == true) {
            dismiss()
            onPlanUpdated.invoke()
        }
    }

    /**
     * For the "ARP" rental type (case-insensitive), the ROLE_DSL_LCO_AGENT agent type is charged
     * actualPaymentCharges and other agents totalArpAmount; any other type uses unitPrice, and a
     * missing price counts as 0.0. Example: a non-ARP plan with unitPrice 500.0 and quantity 3
     * gives 1500.0.
     */
    private fun calculateAmount(quantity: Int, catalogService: BroadbandPlans) =
        if (catalogService.rentalType.equals("ARP", true)) (if (cartViewModel.getAgentType() == AgentType.ROLE_DSL_LCO_AGENT.agentType)
            (catalogService.actualPaymentCharges ?: 0.0) * quantity
        else (catalogService.totalArpAmount ?: 0.0) * quantity)
        else (catalogService.unitPrice ?: 0.0) * quantity


    private fun formatSpeed(speed: String?): String? {
        return speed?.let {
            if (it.toDouble() < 1024) "Upto $it Kbps"
            else {
                // toInt drops the fraction, so 1500 Kbps shows as 1 Mbps.
                val speedInMbps = (it.toDouble() / 1024).toInt()
                if (speedInMbps < 1024) {
                    "Upto $speedInMbps Mbps"
                } else {
                    "Upto ${(speedInMbps.toDouble() / 1024).toInt()} Gbps"
                }
            }
        }
    }

    private fun populateViews() {
        hasCartItem = cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty().not()
        // The cast on the following line needs a non-null BroadbandPlans, so a missing list, a
        // missing service or a plan of another type throws there.
        val service =
            (cartViewModel.getCatalogServices().value as ArrayList<CatalogService>?)?.get(serviceIndex)

        val catalogPlan = service?.catalogDatum?.get(planIndex) as BroadbandPlans

        // A selectedCount above 0 means the plan is already selected, so the remove link and its
        // divider are shown.
        if (catalogPlan.selectedCount > 0) {
            contentView.findViewById<AirtelTextView>(R.id.removeTv).visible()
            contentView.findViewById<View>(R.id.div1).visible()
            contentView.findViewById<AirtelButton>(R.id.addBt).text = "UPDATE CART"
        } else {
            contentView.findViewById<AirtelTextView>(R.id.removeTv).gone()
            contentView.findViewById<View>(R.id.div1).gone()
            contentView.findViewById<AirtelButton>(R.id.addBt).text = "ADD TO CART"
        }

        // Runs after the selectedCount block so that its "UPDATE PLAN" label overrides the earlier
        // one.
        if (hasCartItem) {
            contentView.findViewById<AirtelButton>(R.id.addBt).text = "UPDATE PLAN"
            contentView.findViewById<AirtelTextView>(R.id.minusTv).gone()
            contentView.findViewById<AirtelTextView>(R.id.plusTv).gone()
            contentView.findViewById<AirtelTextView>(R.id.serviceCountTv).gone()
        }

        // Leaves only the close and remove controls usable, and shows the toast each time the
        // sheet is populated.
        if (singleItemOnly) {
            context.showToast("You can not add more than one product at a time.")
            contentView.findViewById<AirtelButton>(R.id.addBt).gone()
            contentView.findViewById<AirtelTextView>(R.id.minusTv).gone()
            contentView.findViewById<AirtelTextView>(R.id.plusTv).gone()
            contentView.findViewById<AirtelTextView>(R.id.serviceCountTv).gone()
        }

        // An unselected plan is priced for one unit rather than zero.
        quantity = catalogPlan.selectedCount
        if (quantity == 0) {
            quantity = 1
        }
        contentView.findViewById<AirtelTextView>(R.id.rentalAmountTv)
            .text = calculateAmount(quantity, catalogPlan).toDouble().toPreINR()

        // The monthly line is unitPrice times quantity, truncated to an integer: 499.5 × 2 gives
        // 999.
        if (catalogPlan.rentalType.equals("ARP", true)) {
            contentView.findViewById<AirtelTextView>(R.id.monthlyArpAmountTv)
                .apply { visible() }
                .text =
                ((quantity.toDouble() * (catalogPlan.unitPrice ?: 0.0)).toInt()).toPreINR().toString() + " / month"
            contentView.findViewById<AirtelTextView>(R.id.totalRentalTv)
                .text = catalogPlan.arpRentalMonth.toString() + " Months rental"

        } else {
            contentView.findViewById<AirtelTextView>(R.id.monthlyArpAmountTv)
                .gone()
            contentView.findViewById<AirtelTextView>(R.id.totalRentalTv)
                .text = "Monthly rental"
        }

        contentView.findViewById<AppCompatImageView>(R.id.closeTv).setOnClickListener {
            dismiss()
        }

        // The updatePlan branch does not dismiss; cartObserver closes the sheet when the update
        // event reports true.
        contentView.findViewById<AirtelButton>(R.id.addBt).setOnClickListener {
            if (hasCartItem) {
                cartViewModel.updatePlan(serviceIndex, planIndex, quantity)
            } else {
                cartViewModel.updateCartItem(serviceIndex, planIndex, quantity)
                dismiss()
            }
        }

        // Removal is an updateCartItem call with quantity 0.
        contentView.findViewById<AirtelTextView>(R.id.removeTv).setOnClickListener {
            quantity = 0
            cartViewModel.updateCartItem(serviceIndex, planIndex, quantity)
            dismiss()
        }

        // The label always shows the price of one unit, truncated to an integer, whatever the
        // current quantity.
        contentView.findViewById<AirtelTextView>(R.id.serviceLabelTv)
            .text =
            "Broadband - " + calculateAmount(1, catalogPlan).toInt().toPreINR()

        contentView.findViewById<AirtelTextView>(R.id.serviceCountTv).text = quantity.toString()

        // Speed and post-FUP rows appear only when formatSpeed returns a value, Data is always
        // added, and Mesh appears only for a non-empty meshes list.
        val list = ArrayList<CatalogPlanDetails>()
        val speed = formatSpeed(catalogPlan.billPlanSpeed)
        speed?.let {
            list.add(CatalogPlanDetails("Speed", speed))

        }
        list.add(CatalogPlanDetails("Data", catalogPlan.billPlanQuota + " GB"))
        val postFupSpeed = formatSpeed(catalogPlan.postFupSpeed)
        postFupSpeed?.let {
            list.add(CatalogPlanDetails("Post FUP speed", postFupSpeed))
        }
        catalogPlan.meshes?.apply {
            if (this.isNotEmpty()) {
                list.add(CatalogPlanDetails("Mesh", "Available"))
            }
        }

        contentView.findViewById<RecyclerView>(R.id.planDetailsRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PlanDetailsAdapter(list)
        }

        // Stops at 0 and greys itself there, while always restoring the plus button's blue
        // background; the backgrounds are only styling, so clicks are still handled.
        contentView.findViewById<AirtelTextView>(R.id.minusTv).setOnClickListener {
            if (quantity > 0) {
                quantity--
            }

            if (quantity <= 0) {
                contentView.findViewById<AirtelTextView>(R.id.minusTv)
                    .setBackgroundResource(R.drawable.bg_round_square_grayish)
            }

            contentView.findViewById<AirtelTextView>(R.id.plusTv)
                .setBackgroundResource(R.drawable.bg_rounded_square_blue)

            contentView.findViewById<AirtelTextView>(R.id.serviceCountTv)
                .text = quantity.toString()

            contentView.findViewById<AirtelTextView>(R.id.rentalAmountTv)
                .text = calculateAmount(quantity, catalogPlan).toDouble().toPreINR()

            if (catalogPlan.rentalType.equals("ARP", true)) {
                contentView.findViewById<AirtelTextView>(R.id.monthlyArpAmountTv)
                    .text =
                    ((quantity.toDouble() * (catalogPlan.unitPrice ?: 0.0)).toInt()).toPreINR().toString() + " / month"
            }
        }

        // Going from 9 to 10 greys the plus button first, then increments; at maxQuantity further
        // clicks change nothing.
        contentView.findViewById<AirtelTextView>(R.id.plusTv).setOnClickListener {
            contentView.findViewById<AirtelTextView>(R.id.minusTv)
                .setBackgroundResource(R.drawable.bg_rounded_square_blue)

            if (quantity < maxQuantity) {

                if (quantity + 1 == maxQuantity) {
                    contentView.findViewById<AirtelTextView>(R.id.plusTv)
                        .setBackgroundResource(R.drawable.bg_round_square_grayish)
                }

                quantity++

                contentView.findViewById<AirtelTextView>(R.id.serviceCountTv)
                    .text = quantity.toString()

                contentView.findViewById<AirtelTextView>(R.id.rentalAmountTv)
                    .text =
                    calculateAmount(quantity, catalogPlan).toDouble().toPreINR()

                if (catalogPlan.rentalType.equals("ARP", true)) {
                    contentView.findViewById<AirtelTextView>(R.id.monthlyArpAmountTv)
                        .text =
                        ((quantity.toDouble() * (catalogPlan.unitPrice
                            ?: 0.0)).toInt()).toPreINR().toString() + " / month"
                }
            }
        }
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow must remove this
        // observer; populateViews runs once per showSheet, which registers it once.
        cartViewModel.getPlanUpdatedEvent().observeForever(cartObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cartViewModel.getPlanUpdatedEvent().removeObserver(cartObserver)
        // The observer is removed before call(), so this sheet does not react to that emission.
        cartViewModel.getPlanUpdatedEvent().call()
    }

    fun showSheet() {
        // Inflated without a parent; the dialog attaches it through setContentView.
        contentView = layoutInflater.inflate(R.layout.bottom_sheet_add_service, null)

        setCancelable(true)
        setContentView(contentView)
        expandFullHeight()
        // Must follow the inflation above, because populateViews and its handlers read
        // contentView.
        populateViews()
        show()
    }
}
