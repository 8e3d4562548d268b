/*
 * Lets the user enter a pin code, fetch DTH set-top box plans for it through CartViewModel, and
 * put a chosen box into the cart. setupViews wires the clicks and registers two forever-observers.
 * The check button triggers fetchDthPlans, whose result reaches plansObserver; that observer
 * builds DthPlanAdapter and handles each tap by either updating an existing cart entry or adding a
 * new one. confirmObserver forwards a successful plan update to onPlanUpdated. showBottomSheet
 * must run before anything else, and onDetachedFromWindow undoes the observer registration.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible

class DthPlanBottomSheet(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val subItemIndex: Int,
    private val itemIndex: Int,
    private val allowsMultipleProducts: Boolean,
    private val onPlanUpdated: () -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * Rebuilt on every response that carries data, so each tap is resolved against the stbDetails
     * list of the response that built its adapter.
     */
    private var adapter: DthPlanAdapter? = null
    /**
     * Set only when the check button accepts the input; it is copied into every DthPlans built
     * from a tap and passed to selectPlanByPinCode.
     */
    private var pinCode: String? = null
    /**
     * Read from the lead data in setupViews; true means a tap updates the existing cart entry
     * instead of adding one.
     */
    private var hasCartSubItemId: Boolean = false
    /**
     * Never reassigned in this class, so every tap sends a quantity of 1.
     */
    private var selectedCount: Int = 1

    /**
     * Progress is dismissed before the null check so the spinner closes even when a null value
     * arrives. A null value is otherwise ignored, and a response without data shows its message as
     * the pin-code error.
     */
    private val plansObserver = Observer<CatalogPlanResponse.DthResponse?> {
        ProgressHelper.dismiss()
        it ?: return@Observer
        val dthResp = it.data
        if (dthResp != null) {
            findViewById<AirtelTextView>(R.id.labelAddOnTv)!!.visible()
            adapter = DthPlanAdapter(context, dthResp.stbDetails) { position ->
                if (allowsMultipleProducts) {
                    context.showToast("You can not add more than one product at a time.")
                } else {
                    val dthDetails = dthResp.stbDetails?.get(position)
                    // On the update path the sheet stays open after updateCartItemDetail; only the
                    // add path below dismisses it.
                    if (hasCartSubItemId) {
                        val dthBox = DthPlans(
                            stbCategory = dthDetails?.stbCategory,
                            stbDesc = dthDetails?.stbDesc,
                            stbPrice = dthDetails?.stbPrice,
                            stbType = dthDetails?.stbType,
                            ottEligible = dthDetails?.ottEligible
                        )
                        dthBox.serviceType = ServiceType.DTH.serviceType
                        // The box type doubles as the plan id, and the unit price is fixed at
                        // zero.
                        dthBox.uniquePlanId = dthBox.stbType
                        dthBox.unitPrice = 0.0
                        dthBox.selectedCount = selectedCount
                        dthBox.pinCode = pinCode
                        cartViewModel.updateCartItemDetail(
                            subItemIndex = subItemIndex,
                            planItemIndex = itemIndex,
                            newQuantity = selectedCount,
                            dthBox = dthBox
                        )
                    } else {
                        // A true result from selectPlanByPinCode closes the sheet without adding
                        // anything. The category is asserted non-null here, so a tapped row with
                        // no category throws.
                        if (cartViewModel.selectPlanByPinCode(pinCode, dthDetails?.stbCategory!!)) {
                            dismiss()
                        } else {
                            val dthBox = DthPlans(
                                stbCategory = dthDetails?.stbCategory,
                                stbDesc = dthDetails?.stbDesc,
                                stbPrice = dthDetails?.stbPrice,
                                stbType = dthDetails?.stbType,
                                ottEligible = dthDetails?.ottEligible
                            )
                            dthBox.serviceType = ServiceType.DTH.serviceType
                            dthBox.uniquePlanId = dthBox.stbType
                            dthBox.unitPrice = 0.0
                            dthBox.selectedCount = selectedCount
                            dthBox.pinCode = pinCode
                            cartViewModel.addCartItemDetail(
                                subItemIndex,
                                itemIndex,
                                selectedCount,
                                dthBox
                            )
                            dismiss()
                        }
                    }
                }
            }

            findViewById<RecyclerView>(R.id.plansRv)!!.adapter = adapter
            findViewById<RecyclerView>(R.id.plansRv)!!.visible()
            adapter?.notifyDataSetChanged()

        } else {
            showPinCodeError(it)
        }
    }

    /**
     * Only an explicit true triggers onPlanUpdated; false and null are ignored.
     */
    private val confirmObserver = Observer<Boolean?> {
        if (it == true) onPlanUpdated()
    }

    /**
     * Content must be set before setupViews, because every findViewById there is asserted
     * non-null.
     */
    fun showBottomSheet() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_dth_box_plan, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        setupViews()
        show()
    }

    private fun setupViews() {
        // Blank and null ids both count as absent.
        hasCartSubItemId = cartViewModel.getLeadData()?.cartSubItemId.isNullOrEmpty().not()
        findViewById<TextView>(R.id.doneTv)!!.setOnClickListener {
            dismiss()
        }
        findViewById<AirtelTextEditText>(R.id.pinCodeEt)!!.addTextChangedCallback {
            resetPinCodeError()
        }
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            dismiss()
        }
        findViewById<AirtelButton>(R.id.checkPlansBt)!!.setOnClickListener {
            // Input shorter than six characters, including empty or null text, is rejected before
            // any request. For example, 12345 shows the error and keeps the previous pinCode.
            if ((findViewById<AirtelTextEditText>(R.id.pinCodeEt)!!.text?.length
                    ?: 0) < 6
            ) {
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.error = "Invalid pincode."
                return@setOnClickListener
            }
            // The progress shown here is dismissed by plansObserver when the response arrives.
            resetPinCodeError()
            ProgressHelper.show(context)
            pinCode = findViewById<AirtelTextEditText>(R.id.pinCodeEt)!!.text?.toString()
            cartViewModel.fetchDthPlans(pinCode!!)
        }
        // observeForever is not tied to a lifecycle, so these registrations stay until
        // onDetachedFromWindow removes them.
        cartViewModel.dthPlansLiveData().observeForever(plansObserver)
        findViewById<RecyclerView>(R.id.plansRv)!!.layoutManager = LinearLayoutManager(context)
        cartViewModel.planUpdatedLiveData().observeForever(confirmObserver)
    }

    private fun resetPinCodeError() {
        if (findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.isErrorEnabled) {
            findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.error = null
            findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.isErrorEnabled = false
        }
    }

    /**
     * The fallback text is used only for a null response; plansObserver passes a non-null one.
     */
    private fun showPinCodeError(response: CatalogPlanResponse.DthResponse?) {
        response?.let { findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.error = it.message }
            ?: run {
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil)!!.error =
                    "Something went wrong. Please try again."
            }
    }

    /**
     * Observers are removed before call(), so whatever call() does to the LiveData cannot reach
     * this sheet's observers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cartViewModel.dthPlansLiveData().removeObserver(plansObserver)
        cartViewModel.dthPlansLiveData().call()
        cartViewModel.planUpdatedLiveData().removeObserver(confirmObserver)
        cartViewModel.planUpdatedLiveData().call()
    }
}
