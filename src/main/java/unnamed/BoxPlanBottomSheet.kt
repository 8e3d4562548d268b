/*
 * A full-screen bottom sheet where the user enters a pin code, sees the box plans offered for it
 * and adds one box to the cart through SoftBundleViewModel. showSheet builds the views, and
 * setupViews subscribes two observers with observeForever. Check plans validates the pin code,
 * stores it and asks the model for plans. The catalog observer then fills the list or shows an
 * error on the pin code field. Picking a row sends FetchDTHGTMLiveStatus, and the GTM observer
 * turns the reply into a DthPlans, adds it to the cart and dismisses the sheet.
 * onDetachedFromWindow removes both observers.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.visible

class BoxPlanBottomSheet(
    context: Context,
    private val softBundleViewModel: SoftBundleViewModel,
    private val planId: Int,
    private val sourceId: Int
) : BaseBottomSheetDialog(context, StyleIds2.XBottomSheetTheme_FullScreen) {

    private var plansAdapter: DthPlanAdapter? = null
    /**
     * Not reassigned anywhere in this class, so every plan added to the cart carries a count of 1.
     */
    private var selectedCount = 1
    /**
     * Set only after the length check in onCheckPlansClicked passes, then copied into the cart
     * plan.
     */
    private var pinCode: String? = null

    /**
     * Kept in a field so onDetachedFromWindow can remove this same instance; a fresh lambda would
     * not match the registered observer.
     */
    private val catalogResponseObserver =
        Observer<CatalogPlanResponse.DthResponse?> { catalogRespData ->
            onCatalogResponse(context, catalogRespData)
        }

    private val gtmResponseObserver = Observer<DTHGTMResponse> { dthGtmRespModel ->
        if (dthGtmRespModel.pos == -1) {
            return@Observer
        }
        val stbInfo = dthGtmRespModel.stbDetails
        val dthPlan = DthPlans(
            stbInfo?.stbCategory,
            stbInfo?.stbDesc,
            stbInfo?.stbPrice,
            stbInfo?.stbType,
            stbInfo?.ottEligible
        )
        dthPlan.serviceType = ServiceType.DTH.serviceType
        // The box type doubles as the unique plan id, so two boxes with the same stbType get the
        // same id.
        dthPlan.uniquePlanId = dthPlan.stbType
        // Unit price is forced to 0.0, while the box price travels separately as stbPrice in the
        // constructor above.
        dthPlan.unitPrice = 0.0
        dthPlan.selectedCount = selectedCount
        dthPlan.pinCode = pinCode
        softBundleViewModel.addPlanToCart(
            planId,
            sourceId,
            -1,
            dthPlan,
            dthGtmRespModel.isGtmLive
        )
        // Dismissal comes only after the plan has been handed to the cart.
        dismiss()
    }

    fun showSheet() {
        val view = layoutInflater.inflate(LayoutIds4.bottom_sheet_dth_box_plan, null)
        setCancelable(true)
        setContentView(view)
        // Expanded before show() so the sheet opens at full height.
        expandFullHeight()
        setupViews()
        show()
    }

    private fun setupViews() {
        // Done button
        findViewById<TextView>(ViewIds3.doneTv)!!.setOnClickListener { view: View ->
            onDoneClicked(view)
        }

        // PIN code input
        findViewById<AirtelTextEditText>(ViewIds3.pinCodeEt)!!.apply {
            addTextChangedCallback {
                clearPinCodeError()
            }
        }

        findViewById<AppCompatImageView>(ViewIds3.closeTv)!!.setOnClickListener { view: View ->
            onCloseClicked(view)
        }

        findViewById<AirtelButton>(ViewIds3.checkPlansBt)!!.setOnClickListener { view: View ->
            onCheckPlansClicked(view)
        }
        // These observers are not bound to a lifecycle, so they keep firing until
        // onDetachedFromWindow removes them.
        softBundleViewModel.observeDthResponse().observeForever(catalogResponseObserver)
        softBundleViewModel.getDthGtm().observeForever(gtmResponseObserver)
        findViewById<RecyclerView>(ViewIds3.plansRv)!!
            .layoutManager = LinearLayoutManager(context)
    }

    private fun onDoneClicked(v: View) {
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onCheckPlansClicked(v: View) {
        // A missing field or missing text counts as length 0. Only the length is checked: "12345"
        // fails, "560001" passes, and longer or non-digit input is not rejected here.
        val pinLen = findViewById<AirtelTextEditText>(ViewIds3.pinCodeEt)?.text?.length ?: 0
        if (pinLen < 6) {
            findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.setError(
                "Invalid pincode."
            )
            return
        }

        clearPinCodeError()
        // The progress indicator stays up until onCatalogResponse dismisses it.
        ProgressHelper.show(context)
        pinCode = findViewById<AirtelTextEditText>(ViewIds3.pinCodeEt)?.text?.toString()
        // pinCode is non-null here because the same field already passed the length check.
        softBundleViewModel.fetchDthBoxPlans(pinCode!!)
    }

    private fun onCatalogResponse(
        context: Context,
        responseData: CatalogPlanResponse.DthResponse?
    ) {
        // Dismissed first, so every emission clears the progress indicator, even a null one.
        ProgressHelper.dismiss()
        responseData ?: return
        // A response without data falls through to showPinCodeError, which displays the response's
        // message.
        responseData.data?.let { data ->
            findViewById<AirtelTextView>(ViewIds3.labelAddOnTv)!!.visible()
            plansAdapter = DthPlanAdapter(
                context,
                data.stbDetails,
                onPlanSelected = {
                    softBundleViewModel.handleViewEvent(
                        ViewEvent.FetchDTHGTMLiveStatus(
                            findViewById<AirtelTextEditText>(ViewIds3.pinCodeEt)?.text.toString(),
                            it,
                            data.stbDetails?.get(it)
                        )
                    )
                }
            )
            findViewById<RecyclerView>(ViewIds3.plansRv)!!.adapter = plansAdapter
            findViewById<RecyclerView>(ViewIds3.plansRv)!!.visible()
            plansAdapter?.notifyDataSetChanged()
        } ?: showPinCodeError(responseData)
    }

    private fun clearPinCodeError() {
        // Only acts when an error is shown, so ordinary typing leaves the layout unchanged.
        if (findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.isErrorEnabled) {
            findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.error = null
            findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.isErrorEnabled = false
        }
    }

    private fun showPinCodeError(responseData: CatalogPlanResponse.DthResponse?) {
        // A null response gets the generic fallback text instead of a server message.
        responseData?.let {
            findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.setError(it.message)
        } ?: findViewById<AirtelTextInputLayout>(ViewIds3.pinCodeTil)!!.setError(
            "Something went wrong. Please try again."
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        softBundleViewModel.observeDthResponse().removeObserver(catalogResponseObserver)
        softBundleViewModel.getDthGtm().removeObserver(gtmResponseObserver)
        // Runs after both observers are removed, so this sheet does not react to whatever call()
        // emits.
        softBundleViewModel.observeDthResponse().call()
    }
}
