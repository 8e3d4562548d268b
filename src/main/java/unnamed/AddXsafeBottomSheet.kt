/*
 * Shows a full-screen bottom sheet for one XsafePlan, picked from the cart view model's catalog by
 * service and plan index, where the user buys, updates or removes it. showSheet must set the
 * layout as content before bindPlanDetails, whose findViewById calls need it. bindPlanDetails also
 * starts observing planUpdateLiveData, and a true value calls onPlanUpdated until the window
 * detaches.
 */
package unnamed

import androidx.lifecycle.Observer
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.cyvobex.cart.domain.model.XsafePlan
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

class AddXsafeBottomSheet(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val serviceIndex: Int,
    private val planIndex: Int,
    private val isEditMode: Boolean,
    private val onPlanUpdated: () -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {
    private lateinit var view: View
    /**
     * Set during binding. It is true only when the lead data exists and its cartSubItemId is
     * non-empty, and then the main button calls updatePlan instead of addPlan.
     */
    private var hasCartSubItemId = false
    /**
     * Quantity sent to the view model. It stays 1 unless remove sets it to 0.
     */
    private var quantity = 1
    private val defaultQuantity = 1
    private val selectionObserver =
        Observer<Boolean> {
            notifyPlanUpdated(it)
        }

    @SuppressLint("SetTextI18n")
    private fun bindPlanDetails() {
        hasCartSubItemId = !(cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty())
        // The catalog entry must exist and be an XsafePlan. A missing list or entry yields null,
        // and the cast then throws.
        val plan = cartViewModel
            .catalogServicesLiveData
            .value
            ?.get(serviceIndex)
            ?.catalogDatum
            ?.get(planIndex) as XsafePlan
        // bind item
        // observeForever has no lifecycle owner, so onDetachedFromWindow removes this observer.
        cartViewModel.planUpdateLiveData.observeForever(selectionObserver)
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            onCloseClicked(it)
        }
        findViewById<AirtelButton>(R.id.addBt)!!.setOnClickListener {
            onAddClicked(it)
        }
        findViewById<AirtelTextView>(R.id.removeTv)!!.setOnClickListener {
            onRemoveClicked(it)
        }
        // A plan already chosen, for example selectedCount 2, shows the remove link and divider
        // and labels the button UPDATE CART. A count of 0 hides both and reads BUY NOW.
        if (plan.selectedCount > 0) {
            // cart item
            findViewById<AirtelTextView>(R.id.removeTv)!!.visible()
            findViewById<View>(R.id.div1)!!.visible()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "UPDATE CART"
        } else {
            // default item
            findViewById<AirtelTextView>(R.id.removeTv)!!.gone()
            findViewById<View>(R.id.div1)!!.gone()
            findViewById<AirtelButton>(R.id.addBt)!!.text = "BUY NOW"
        }
    }

    /**
     * An update leaves the sheet open, while a first add dismisses it.
     */
    private fun onAddClicked(view: View?) {
        if (hasCartSubItemId) {
            cartViewModel.updatePlan(serviceIndex, planIndex, quantity)
        } else {
            cartViewModel.addPlan(serviceIndex, planIndex, quantity)
            dismiss()
        }
    }

    /**
     * Removal is sent as addPlan with quantity 0.
     */
    private fun onRemoveClicked(view: View?) {
        quantity = 0
        cartViewModel.addPlan(serviceIndex, planIndex, quantity)
        dismiss()
    }

    /**
     * Null and false are ignored.
     */
    private fun notifyPlanUpdated(flag: Boolean?) {
        if (flag == true) {
            onPlanUpdated()
        }
    }

    fun showSheet() {
        view = layoutInflater.inflate(R.layout.bottom_sheet_add_xsafe, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        bindPlanDetails()
        show()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cartViewModel.planUpdateLiveData.removeObserver(selectionObserver)
    }
}
