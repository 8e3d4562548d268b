/*
 * Shows one DthPlans entry from the cart view model's catalog in a full-screen bottom sheet and
 * lets the user add it to the cart, update it, change its quantity or remove it. The plan is the
 * entry at planIndex of the service at serviceIndex. A caller must use showDialog, which inflates
 * the layout and then binds the plan, sets visibility and labels, attaches listeners and starts
 * watching cartChangeEvent. The quantity lives only in this sheet until Add or Remove sends it
 * through addToCart or updateCart. A true cartChangeEvent triggers onPlanUpdated, and detaching
 * from the window stops the watch.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

/**
 * multipleProductsSelected hides every add and quantity control, and onPlanUpdated runs each time
 * cartChangeEvent reports true while the sheet is attached.
 */
class AddServiceBottomSheet2(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val serviceIndex: Int,
    private val planIndex: Int,
    private val multipleProductsSelected: Boolean,
    private val onPlanUpdated : () -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {
    /**
     * Starts from plan.selectedCount, or 1 when that is 0. Minus stops at 0, and plus only raises
     * it from below 1.
     */
    private var quantity = 1
    private lateinit var contentView : View
    /**
     * True when the lead data has a non-empty cartSubItemId. A null leadDataValue gives false. Add
     * then calls updateCart instead of addToCart.
     */
    private var isAlreadyInCart = false

    private fun bindPlanDetails() {
        isAlreadyInCart = cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty().not()

        val service = cartViewModel.catalogServicesLiveData.value?.get(serviceIndex)
        // Requires a service at serviceIndex whose catalogDatum entry at planIndex is a DthPlans,
        // or the cast throws.
        val plan = service
            ?.catalogDatum?.get(
                planIndex
            ) as DthPlans

        // A plan that is already selected gets a Remove link and the UPDATE CART label.
        if (plan.selectedCount > 0) {
            findViewById<AirtelTextView>(R.id.removeTv)!!.visible()
            findViewById<View>(R.id.div1)!!.visible()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "UPDATE CART"
        } else {
            findViewById<AirtelTextView>(R.id.removeTv)!!.gone()
            findViewById<View>(R.id.div1)!!.gone()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "ADD TO CART"
        }

        // Runs after the check above, so a cart sub-item overrides either label with UPDATE PLAN
        // and hides the quantity controls.
        if (isAlreadyInCart){
            findViewById<AirtelButton>(R.id.addBt)!!.text = "UPDATE PLAN"
            findViewById<AirtelTextView>(R.id.minusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.plusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.gone()
        }

        // Runs last, so it hides the add button even when the plan is already in the cart.
        if (multipleProductsSelected){
            context.showToast("You can not add more than one product at a time.")
            findViewById<AirtelButton>(R.id.addBt)!!.gone()
            findViewById<AirtelTextView>(R.id.minusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.plusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.gone()
        }

        // For example, a selectedCount of 2 keeps quantity at 2, and 0 turns it into 1.
        quantity = plan.selectedCount
        if (quantity == 0) {
            quantity = plan.selectedCount.plus(1)
        }

        findViewById<AirtelTextView>(R.id.monthlyArpAmountTv)!!.gone()
        findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.gone()
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            onCloseClicked(it)
        }

        findViewById<AirtelButton>(R.id.addBt)!!.setOnClickListener {
            onAddClicked(it)
        }

        findViewById<AirtelTextView>(R.id.removeTv)!!.setOnClickListener {
            onRemoveClicked(it)
        }

        findViewById<AirtelTextView>(R.id.serviceLabelTv)!!.text =
            "${service?.serviceType} - ${plan.stbType}"
        findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()

        findViewById<AirtelTextView>(R.id.totalRentalTv)!!.text = "Box Price"

        // These two rows are the only entries in the details list.
        val planDetails = ArrayList<CatalogPlanDetails>()
        planDetails.add(CatalogPlanDetails("Box Type", plan.stbType))
        planDetails.add(
            CatalogPlanDetails(
                "Box Category",
                plan.stbCategory
            )
        )
        with(findViewById<RecyclerView>(R.id.planDetailsRv)!!) {
            this.layoutManager = LinearLayoutManager(this@AddServiceBottomSheet2.context)
            this.adapter = PlanDetailsAdapter(planDetails)
        }

        findViewById<AirtelTextView>(R.id.minusTv)!!.setOnClickListener {
            onMinusClicked(plan,it)
        }

        findViewById<AirtelTextView>(R.id.plusTv)!!.setOnClickListener {
            onPlusClicked(plan,it)
        }

        // observeForever has no lifecycle owner, so onDetachedFromWindow must remove this
        // observer.
        cartViewModel.cartChangeEvent.observeForever(cartObserver)

    }

    /**
     * An update keeps the sheet open so cartObserver can report the result. A new add dismisses it
     * at once.
     */
    private fun onAddClicked(view: View?) {
        if (isAlreadyInCart){
            cartViewModel.updateCart(serviceIndex = serviceIndex, planIndex = planIndex, quantity = quantity)
        }else{
            cartViewModel.addToCart(serviceIndex = serviceIndex, planIndex = planIndex, quantity = quantity)
            dismiss()
        }
    }

    /**
     * Removal reuses addToCart with quantity 0.
     */
    private fun onRemoveClicked(view: View?) {
        quantity = 0
        cartViewModel.addToCart(serviceIndex = serviceIndex, planIndex = planIndex, quantity = 0)
        dismiss()
    }

    /**
     * Floors at 0 and greys the minus button there. The amount is quantity times unitPrice (0 when
     * null), cut to an Int: 1 × 199.5 gives 199.
     */
    private fun onMinusClicked(plan: DthPlans, view: View?) {
        if (quantity > 0) quantity -= 1
        if (quantity <= 0) findViewById<AirtelTextView>(R.id.minusTv)!!.setBackgroundResource(R.drawable.bg_round_square_grayish)
        findViewById<AirtelTextView>(R.id.plusTv)!!.setBackgroundResource(R.drawable.bg_rounded_square_blue)
        findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()
        findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
            (quantity.times(plan.unitPrice ?: 0.0)).toInt().toPreINR()
    }

    /**
     * Only a quantity of 0 is raised, to 1, and plus is then greyed. At 1 or more only the minus
     * colour changes.
     */
    private fun onPlusClicked(plan: DthPlans, view: View?) {
        findViewById<AirtelTextView>(R.id.minusTv)!!.setBackgroundResource(R.drawable.bg_rounded_square_blue)
        if (quantity < 1) {
            findViewById<AirtelTextView>(R.id.plusTv)!!.setBackgroundResource(R.drawable.bg_round_square_grayish)
            quantity =  quantity + 1
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()
            findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
                (quantity.times(plan.unitPrice ?: 0.0)).toInt().toPreINR()
        }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Null and false values are ignored.
     */
    private val cartObserver = Observer<Boolean?> { isSuccess ->
        if (isSuccess == true){
            onPlanUpdated()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer is removed before call(), so this sheet does not react to that final event.
        cartViewModel.cartChangeEvent.removeObserver(cartObserver)
        cartViewModel.cartChangeEvent.call()
    }
    fun showDialog() {
        // The content must be set before bindPlanDetails, because its findViewById lookups use !!
        // and would throw on a missing layout.
        contentView = layoutInflater.inflate(R.layout.bottom_sheet_add_service,null)
        setCancelable(true)
        setContentView(contentView)
        expandFullHeight()
        bindPlanDetails()
        show()
    }

}
