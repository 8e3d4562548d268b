/*
 * Shows a full-screen bottom sheet where the user picks how many units of one postpaid catalog
 * plan to put in the cart, or removes it. show5 inflates the layout into view, then updateUi reads
 * the plan at serviceIndex/planIndex from cartViewModel, sets the quantity limit, labels and
 * price, and wires the click handlers. The plus and minus buttons change only the local quantity
 * and the price text. Nothing reaches the view model until the add or remove button is clicked.
 * The sheet listens to the plan-updated event from updateUi until it is detached.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

class AddServiceBottomSheet3(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val serviceIndex: Int,
    private val planIndex: Int,
    private val multipleProductsSelected: Boolean,
    private val onPlanUpdated: () -> Unit
) :
    BaseBottomSheetDialog(
        context,
        R.style.XBottomSheetTheme_FullScreen
    ) {
    /**
     * Assigned in show5 before updateUi runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    /**
     * Pending count shown in the stepper; sent to cartViewModel only from the add or remove click
     * handlers.
     */
    private var quantity: Int = 1
    /**
     * Upper bound checked by the plus button; updateUi overwrites it for both add-on and normal
     * plans.
     */
    private var maxQuantity = 10
    private var isAddon = false
    /**
     * When true, the add button calls updateExistingPlan and does not dismiss, and the stepper is
     * hidden.
     */
    private var hasExistingPlan = false

    /**
     * Registered with observeForever in updateUi, so it stays active until onDetachedFromWindow
     * removes it. It takes the null that a closing sheet's call() leaves pending.
     */
    private val updateObserver = Observer<Boolean?> {
        // Only an explicit true triggers the callback; false and null are ignored.
        if (it == true) onPlanUpdated()
    }

    private fun updateUi() {
        // True only when lead data exists and its cartSubItemId is non-empty; a null leadDataValue
        // gives false.
        hasExistingPlan = cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty().not()
        val objectService =
            cartViewModel.getCatalogServices().value?.get(serviceIndex)
        // The entry at planIndex must be a PostpaidPlans; a null service or another type makes
        // this non-null cast throw.
        val postpaidPlan = objectService?.catalogDatum?.get(planIndex) as PostpaidPlans
        // Lower-cases first, so "Add-On" or "ADD-ON" anywhere in the subtype also counts.
        isAddon = postpaidPlan.serviceSubType?.lowercase()?.contains("add-on") == true
        if (isAddon) {
            // Add-ons are limited by what the parent number already has, plus this plan's own selection
            maxQuantity =
                (objectService.catalogDatum?.get(planIndex)?.maxAddonAllowed
                    ?: 9) - cartViewModel.countSelectedByMsisdn(postpaidPlan.parentMsisdn) + postpaidPlan.selectedCount
            view.findViewById<AirtelTextView>(R.id.plusTv).setBackgroundResource(R.drawable.bg_rounded_square_blue)
        } else {
            maxQuantity = 10
        }
        // A positive selectedCount means the plan is already in the cart, so remove is offered and
        // the button reads as an update.
        if ((postpaidPlan.selectedCount) > 0) {
            view.findViewById<AirtelTextView>(R.id.removeTv).visible()
            view.findViewById<View>(R.id.div1).visible()
            view.findViewById<AirtelButton>(R.id.addBt).text = "UPDATE CART"
        } else {
            view.findViewById<AirtelTextView>(R.id.removeTv).gone()
            view.findViewById<View>(R.id.div1).gone()
            view.findViewById<AirtelButton>(R.id.addBt).text = "ADD TO CART"
        }

        // Runs after the block above, so its button text wins. Hiding the stepper keeps quantity
        // at the value set below.
        if (hasExistingPlan) {
            view.findViewById<AirtelButton>(R.id.addBt).text = "UPDATE PLAN"
            view.findViewById<AirtelTextView>(R.id.minusTv).gone()
            view.findViewById<AirtelTextView>(R.id.plusTv).gone()
            view.findViewById<AirtelTextView>(R.id.serviceCountTv).gone()
        }

        // Also runs last among the visibility rules, so the add button and stepper stay hidden
        // whatever was shown above. Remove keeps whatever visibility the selectedCount check gave
        // it.
        if (multipleProductsSelected) {
            context.showToast("You can not add more than one product at a time.")
            view.findViewById<AirtelButton>(R.id.addBt).gone()
            view.findViewById<AirtelTextView>(R.id.minusTv).gone()
            view.findViewById<AirtelTextView>(R.id.plusTv).gone()
            view.findViewById<AirtelTextView>(R.id.serviceCountTv).gone()
        }

        // Starts from the cart's count. A plan not yet in the cart defaults to 1 unit, not 0.
        quantity = postpaidPlan.selectedCount
        if (quantity == 0)
            quantity++

        val totalPrice = (quantity * (postpaidPlan.unitPrice ?: 0.0)).toInt()
        view.findViewById<TextView>(R.id.rentalAmountTv).text = totalPrice.toPreINR()

        view.findViewById<AppCompatImageView>(R.id.closeTv).setOnClickListener { dismiss() }

        view.findViewById<AirtelButton>(R.id.addBt).setOnClickListener {
            // The existing-plan path leaves the sheet open; the result comes back through
            // updateObserver.
            if (hasExistingPlan) {
                cartViewModel.updateExistingPlan(serviceIndex, planIndex, quantity)
            } else {
                cartViewModel.updateCartQuantity(serviceIndex, planIndex, quantity)
                dismiss()
            }
        }
        view.findViewById<AirtelTextView>(R.id.removeTv).setOnClickListener {
            // Removal always sends 0, whatever the stepper shows.
            quantity = 0
            cartViewModel.updateCartQuantity(serviceIndex, planIndex, 0)
            dismiss()
        }

        view.findViewById<TextView>(R.id.serviceLabelTv).text =
            objectService?.serviceType + " - " + postpaidPlan.unitPrice?.toInt()?.toPreINR()
        view.findViewById<AirtelTextView>(R.id.serviceCountTv).text =
            "$quantity"

        val planDetails = ArrayList<CatalogPlanDetails>()
        // A single row holding just the plan name, with an empty second field.
        planDetails.add(CatalogPlanDetails(postpaidPlan.planName, ""))

        view.findViewById<RecyclerView>(R.id.planDetailsRv).layoutManager =
            LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.planDetailsRv).adapter =
            PlanDetailsAdapter(planDetails)

        view.findViewById<AirtelTextView>(R.id.minusTv).setOnClickListener {
            // Can go down to 0, below the starting 1; adding at 0 then sends 0 to
            // updateCartQuantity. Any decrement re-enables plus.
            if (quantity > 0)
                quantity--
            if (quantity <= 0)
                view.findViewById<AirtelTextView>(R.id.minusTv)
                    .setBackgroundResource(R.drawable.bg_round_square_grayish)
            view.findViewById<AirtelTextView>(R.id.plusTv)
                .setBackgroundResource(R.drawable.bg_rounded_square_blue)
            view.findViewById<AirtelTextView>(R.id.serviceCountTv).text = "$quantity"
            view.findViewById<TextView>(R.id.rentalAmountTv).text =
                (quantity * (postpaidPlan.unitPrice
                    ?: 0.0)).toInt().toPreINR()
        }

        view.findViewById<AirtelTextView>(R.id.plusTv).setOnClickListener {
            view.findViewById<AirtelTextView>(R.id.minusTv)
                .setBackgroundResource(R.drawable.bg_rounded_square_blue)
            // Steps only below maxQuantity and greys plus once the new value reaches it. With max
            // 2, going from 1 to 2 greys plus. If max is already at or under quantity, nothing
            // changes.
            if (quantity < maxQuantity) {
                if (quantity + 1 == maxQuantity)
                    view.findViewById<AirtelTextView>(R.id.plusTv)
                        .setBackgroundResource(R.drawable.bg_round_square_grayish)
                quantity++
                view.findViewById<AirtelTextView>(R.id.serviceCountTv).text = "$quantity"
                view.findViewById<TextView>(R.id.rentalAmountTv).text =
                    (quantity * (postpaidPlan.unitPrice
                        ?: 0.0)).toInt().toPreINR()
            }
        }

        // The observer is registered only here, so its lifetime starts with updateUi and ends in
        // onDetachedFromWindow.
        cartViewModel.getPlanUpdatedEvent().observeForever(updateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing before call() means this sheet's own observer is no longer registered when the
        // event fires.
        cartViewModel.getPlanUpdatedEvent().removeObserver(updateObserver)
        cartViewModel.getPlanUpdatedEvent().call()
    }

    fun show5() {
        // Must run before updateUi, which reads every widget through view.
        view = layoutInflater.inflate(R.layout.bottom_sheet_add_service, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        updateUi()
        show()
    }
}
