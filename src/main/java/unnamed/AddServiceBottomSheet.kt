/*
 * Shows a full-screen bottom sheet where one catalog plan can be added to the cart, updated,
 * removed, or have its quantity changed, then passes the choice to CartViewModel. buildAndShow
 * inflates and attaches the layout before setupViews binds the views. setupViews looks up the plan
 * by serviceIndex and catalogIndex in either the primary or the secondary catalog list, fills in
 * the labels, and wires the buttons. The click handlers share the quantity field and redraw the
 * count and amount after each change. Plan updates come back through an observer that is
 * registered in setupViews and removed on detach.
 */
package unnamed

import androidx.lifecycle.Observer
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible

/**
 * serviceIndex and catalogIndex must point to an existing CatalogHomePlans entry in the chosen
 * catalog list, and fromSecondary selects that list for both lookup and every view-model call.
 * onPlanUpdated runs only when planUpdateLiveData emits true while the sheet is attached.
 */
class AddServiceBottomSheet(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val serviceIndex: Int,
    private val catalogIndex: Int,
    private val showLimitWarning: Boolean = false,
    private val onPlanUpdated: () -> Unit,
    private val fromSecondary: Boolean = false
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    private lateinit var contentView: View
    /**
     * True when the lead data already has a cart sub-item id, which switches the sheet into
     * update-plan mode.
     */
    private var isUpdate = false
    /**
     * Soft-bundle plans show a fixed no-extra-charge text in place of a price and use the
     * hard-coded detail rows from buildPlanDetails.
     */
    private var isSoftBundle = false
    /**
     * Shared by the plus, minus, add and remove handlers, so it always holds the value that
     * onAddClick will submit.
     */
    private var quantity = 1
    /**
     * With a cap of 1, plus can only move quantity from 0 to 1.
     */
    private val maxCount = 1

    /**
     * A null or false emission is ignored.
     */
    private val planUpdateObserver = Observer<Boolean?> { planUpdated ->
        if (planUpdated == true) {
            onPlanUpdated()
        }
    }

    private fun setupViews() {
        // Both a null lead and an empty id count as not updating.
        isUpdate = !cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty()
        val catalogService = if (fromSecondary) (cartViewModel.catalogPurpleLiveData.value as ArrayList<CatalogService>?)?.get(serviceIndex) else
            (cartViewModel.catalogLiveData.value as ArrayList<CatalogService>?)?.get(serviceIndex)
        // The unchecked cast throws if the service or catalog entry is missing or is not a
        // CatalogHomePlans, so the indices must be valid before the sheet is built.
        val catalogHomePlans = catalogService?.catalogDatum?.get(catalogIndex) as CatalogHomePlans


        // A plan that is already selected gets the remove option and update-cart text. Update mode
        // below then overrides the button text again.
        if (catalogHomePlans.selectedCount > 0) {
            findViewById<AirtelTextView>(R.id.removeTv)!!.visible()
            findViewById<View>(R.id.div1)!!.visible()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "UPDATE CART"

        } else {
            findViewById<AirtelTextView>(R.id.removeTv)!!.gone()
            findViewById<View>(R.id.div1)!!.gone()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "ADD TO CART"
        }
        // In update mode only the plan can change, not the quantity, so the counter controls are
        // hidden.
        if (isUpdate) {
            findViewById<AirtelButton>(R.id.addBt)!!.text = "UPDATE PLAN"
            findViewById<AirtelTextView>(R.id.minusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.plusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.gone()
        }

        // The toast and hidden controls leave the sheet read-only, so only close or remove stay
        // available.
        if (showLimitWarning) {
            context.showToast("You can not add more than one product at a time.")
            findViewById<AirtelButton>(R.id.addBt)!!.gone()
            findViewById<AirtelTextView>(R.id.minusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.plusTv)!!.gone()
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.gone()
        }
        isSoftBundle =
            catalogHomePlans.serviceSubType == ServiceSubType.SOFT_BUNDLE.serviceSubType

        // The starting count comes from the plan's selectedCount, and 0 is raised to 1 so a fresh
        // add starts at one unit. For example, selectedCount 0 with unitPrice 499 shows quantity 1
        // and an amount of 1 × 499.
        quantity = catalogHomePlans.selectedCount
        if (quantity == 0) {
            quantity += 1
        }


        // Set initial amount
        findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
            if (!isSoftBundle) (quantity * (catalogHomePlans.unitPrice?.toInt() ?: 0)).toPreINR() else context.getString(R.string.no_extra_charge)

        // Set click listeners
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            onCloseClick(it)
        }

        findViewById<AirtelButton>(R.id.addBt)!!.setOnClickListener { onAddClick(it) }

        findViewById<AirtelTextView>(R.id.removeTv)!!.setOnClickListener {
            onRemoveClick(
                catalogHomePlans,
                it
            )
        }

        findViewById<AirtelTextView>(R.id.serviceLabelTv)!!.text =
            if (!isSoftBundle) "${ServiceType.displayNameByType(catalogService?.serviceType)} - ${catalogHomePlans.unitPrice?.toPreINR()}"
            else "${ServiceSubType.SOFT_BUNDLE.displayName} - ${catalogHomePlans.unitPrice?.toPreINR()}"
        findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()

        // Set up RecyclerView
        findViewById<RecyclerView>(R.id.planDetailsRv)!!.layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.planDetailsRv)!!.adapter = PlanDetailsAdapter(
            if (!isSoftBundle) catalogHomePlans.toCatalogPlanDetails() else buildPlanDetails()
        )


        findViewById<AirtelTextView>(R.id.minusTv)!!.setOnClickListener {
            onMinusClick(
                catalogHomePlans,
                it
            )
        }

        findViewById<AirtelTextView>(R.id.plusTv)!!.setOnClickListener {
            onPlusClick(
                catalogHomePlans,
                it,
            )
        }
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow must remove this
        // observer to stop it from outliving the sheet.
        cartViewModel.planUpdateLiveData.observeForever(planUpdateObserver)

    }

    /**
     * In update mode the sheet stays open and waits for planUpdateLiveData to trigger
     * onPlanUpdated. A plain add dismisses the sheet straight away.
     */
    private fun onAddClick(view: View) {
        if (isUpdate) {
            cartViewModel.updateServiceCartItem(
                catalogIndex = catalogIndex,
                serviceIndex = serviceIndex,
                quantity = quantity,
                fromSecondary = fromSecondary
            )
        } else {
            // If minus has taken quantity to 0, an add is sent with quantity 0.
            cartViewModel.addService(
                catalogIndex = catalogIndex,
                serviceIndex = serviceIndex,
                quantity = quantity,
                fromSecondary = fromSecondary
            )
            this@AddServiceBottomSheet.dismiss()
        }
    }

    private fun onRemoveClick(catalogPlan: CatalogHomePlans, view: View) {
        // Plans with an existing plan id are reset in the catalog data. Other plans are sent
        // through addService with quantity 0.
        quantity = 0
        if (catalogPlan.attributes?.existingPlanId != null) {
            cartViewModel.resetCatalogData(
                serviceIndex = serviceIndex,
                catalogIndex = catalogIndex,
                fromSecondary = fromSecondary
            )
        } else
            cartViewModel.addService(
                quantity = quantity,
                catalogIndex = catalogIndex,
                serviceIndex = serviceIndex,
                fromSecondary = fromSecondary,
            )
        this@AddServiceBottomSheet.dismiss()
    }

    private fun onMinusClick(catalogPlan: CatalogHomePlans, view: View) {
        // The guard keeps quantity from going below 0. At 0 the minus button is drawn grey and the
        // plus button blue again.
        if (quantity > 0) {
            quantity--
        }
        if (quantity <= 0) {
            findViewById<AirtelTextView>(R.id.minusTv)!!
                .setBackgroundResource(R.drawable.bg_round_square_grayish)
        }
        findViewById<AirtelTextView>(R.id.plusTv)!!
            .setBackgroundResource(R.drawable.bg_rounded_square_blue)
        findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()
        // Recomputed from the new quantity, so stepping from 1 to 0 shows an amount of 0 for a
        // priced plan.
        findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
            if (!isSoftBundle) (quantity * (catalogPlan.unitPrice?.toInt() ?: 0)).toPreINR() else context.getString(
                R.string.no_extra_charge
            )
    }

    private fun onPlusClick(catalogPlan: CatalogHomePlans, view: View) {
        findViewById<AirtelTextView>(R.id.minusTv)!!
            .setBackgroundResource(R.drawable.bg_rounded_square_blue)
        // Clicks at the cap change nothing except the minus button's colour. Going from 0 to 1
        // greys out plus because 1 equals maxCount.
        if (quantity < maxCount) {
            if (quantity + 1 == maxCount) {
                findViewById<AirtelTextView>(R.id.plusTv)!!
                    .setBackgroundResource(R.drawable.bg_round_square_grayish)
            }
            quantity += 1
            findViewById<AirtelTextView>(R.id.serviceCountTv)!!.text = quantity.toString()
            findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
                if (!isSoftBundle) (quantity * (catalogPlan.unitPrice?.toInt() ?: 0)).toPreINR() else context.getString(
                    R.string.no_extra_charge
                )
        }
    }

    /**
     * Soft bundles show these fixed rows in place of the plan's own details.
     */
    private fun buildPlanDetails(): ArrayList<CatalogPlanDetails> {
        val planDetailsList = ArrayList<CatalogPlanDetails>()
        planDetailsList.add(CatalogPlanDetails("One bill for all services", "Yes"))
        planDetailsList.add(CatalogPlanDetails("Discount on total rental", "Yes"))
        planDetailsList.add(CatalogPlanDetails("Premium Call centre services", "Yes"))
        planDetailsList.add(CatalogPlanDetails("Bundle limit", "Unlimited"))
        return planDetailsList
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer is removed before planUpdateLiveData.call(), so that call cannot reach
        // onPlanUpdated for this sheet.
        cartViewModel.planUpdateLiveData.removeObserver(planUpdateObserver)
        cartViewModel.planUpdateLiveData.call()
    }

    /**
     * The content view must be set before setupViews, because every findViewById there is
     * force-unwrapped and would throw on a missing view.
     */
    fun buildAndShow() {
        contentView = layoutInflater.inflate(
            R.layout.bottom_sheet_add_service, null
        )
        setCancelable(true)
        setContentView(contentView)
        expandFullHeight()
        setupViews()
        show()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
