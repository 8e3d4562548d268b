/*
 * A full-screen bottom sheet where the user enters a parent mobile number or a COIP parent id,
 * checks feasibility, loads the matching postpaid plans and then adds the chosen plan to the cart
 * or updates a cart sub item with it. showSheet must be called first, because it inflates the
 * layout and registers the observers on the CartViewModel's live data. The check button calls
 * checkAddOnOrCoipFeasibility, then coipFeasibilityObserver, then either fetchFreeAddOnCounts
 * followed by freeAddOnObserver or a direct fetchPostpaidPlans, and plansObserver finally builds
 * the list. The `type` string drives every derived value, and onDetachedFromWindow removes each
 * observer and calls call() on each source.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvobex.cart.data.models.CatalogPlanResponse.PostpaidResponse.PostpaidData
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.domain.model.AttributeData
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.bottom_sheet_postpaid_add_on.*

class PostpaidAddOnBottomSheet(
    context: Context,
    private val cartViewModel: CartViewModel,
    private val id: Int,
    private val customerType: Int,
    private val type: String,
    private val onPlanUpdated: (() -> Unit),
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    private lateinit var view: View
    private var adapter: PlansAdapter? = null
    private var isCartSubItem: Boolean = false
    private var enteredNumber: String? = null
    // Set by freeAddOnObserver and read by plansObserver, which copies it into freeAddOns and
    // maxCountAllowed; refreshAllValues clears it.
    private var freeAddOnsResult: FreeAddonResult? = null
    private var freeAddOns: HashMap<String, Int>? = null
    // Passed as the selected count for every plan added or updated; nothing in this class changes
    // it from 1.
    private var count = 1
    // Default cap of 9 add-ons per parent; replaced by allowedAddOn from the free add-on result
    // when that field is present.
    private var maxCountAllowed = 9
    //Observers
    private var coipFeasibilityObserver: Observer<CoipAddOnFeasibilityResult?> = Observer {
        it?.let {
            // Only a case-insensitive "true" continues the chain; any other value hides the
            // progress and shows a toast.
            if (it.isMigratedToSiebel.equals("true", true)) {
                val parentMsisdn = getParentMsisdn(numberEt.text.toString())
                // Types with a parent msisdn fetch free add-on counts first, and plans then load
                // from freeAddOnObserver; COIP Retail and Dongle Coip get null here and fetch
                // plans straight away.
                if (parentMsisdn != null && parentMsisdn.isNotEmpty()) {
                    cartViewModel.fetchFreeAddOnCounts(getParentMsisdn(numberEt.text.toString())!!)
                } else {
                    cartViewModel.fetchPostpaidPlans(
                        getCatalogType(),
                        getSubscriptionFlow(),
                        getParentId(numberEt.text.toString()),
                        getParentMsisdn(numberEt.text.toString())
                    )
                }
            } else {
                ProgressHelper.dismiss()
                context.showToast("Couldn't migrated.")
            }
        } ?: run {
            ProgressHelper.dismiss()
        }
    }

    private var plansObserver: Observer<ArrayList<PostpaidData>?> = Observer {
        it?.let {
            labelAddOnTv.visible()
            // The adapter callback receives the tapped row index and reads the plan from the same
            // list the adapter was built with.
            adapter = PlansAdapter(context, it) { index ->
                val selectPlan = it[index]
                // True for the default type branch, where the service type is the postpaid name
                // and the sub type is the add-on name.
                val isAddOn =
                    getServiceType().startsWith(ServiceType.POSTPAID.displayName) && getServiceSubType().startsWith(ServiceSubType.ADD_ON.displayName)
                // When the lead data has a cart sub item id, the tap replaces that sub item's
                // plan, and the sheet closes later through dismissObserver.
                if (isCartSubItem) {
                    cartViewModel.updateCartSubItemPlan(
                        id,
                        customerType,
                        count,
                        selectPlan.toPostpaidPlans(),
                        isAddOn = isAddOn
                    )
                } else {
                    // Counts against the number captured when the plans loaded, not the current
                    // field text.
                    val numberOfAddOnExistUnderSameParent =
                        cartViewModel.countSelectedByMsisdn(enteredNumber)
                    // Example: with allowedAddOn "3", two existing entries pass (2 < 3), but a
                    // third existing entry blocks the add with the toast.
                    if (numberOfAddOnExistUnderSameParent < maxCountAllowed) {
                        if (getSubscriptionFlow() == "child") {
                            // A true result closes the sheet and skips addPlanToCart.
                            if (cartViewModel.selectPlanByParentMsisdn(
                                    enteredNumber,
                                    selectPlan.planCode
                                )
                            ) {
                                dismiss()
                                return@PlansAdapter
                            }
                        } else {
                            // The myplan and HOTSPOT_AND_DONGLE flows match by parent id instead
                            // of msisdn.
                            if (cartViewModel.selectPlanByParentId(
                                    enteredNumber,
                                    selectPlan.planCode
                                )
                            ) {
                                dismiss()
                                return@PlansAdapter
                            }
                        }
                        cartViewModel.addPlanToCart(
                            id,
                            customerType,
                            count,
                            selectPlan.toPostpaidPlans(),
                            isAddOn = isAddOn
                        )
                        dismiss()
                    } else {
                        context.showToast("You can not add more than $maxCountAllowed child under same parent.")
                    }
                }
            }
            plansRv.adapter = adapter
            plansRv.visible()
            // Applied before any tap can happen; toPostpaidPlans reads freeAddOns and
            // maxCountAllowed at tap time. A result with a null allowedAddOn resets the cap to 9.
            freeAddOnsResult?.let {
                freeAddOns = it.freeAddOn
                maxCountAllowed = it.allowedAddOn?.toInt() ?: 9
            }
            // Snapshot of the field; later edits don't change the parent msisdn or id of added
            // plans until the plans reload.
            enteredNumber = numberEt.text.toString()
            adapter?.notifyDataSetChanged()
        }
        // Runs whether or not the list is null, so the progress from the check button always ends
        // here.
        ProgressHelper.dismiss()
    }

    private var dismissObserver: Observer<Boolean?> = Observer {
        // Only true closes the sheet and notifies the caller; null and false are ignored.
        if (it != null && it) {
            dismiss()
            onPlanUpdated.invoke()
        }
    }
    private var freeAddOnObserver: Observer<FreeAddonResult?> = Observer {
        it?.let {
            freeAddOnsResult = it
            cartViewModel.fetchPostpaidPlans(
                getCatalogType(),
                getSubscriptionFlow(),
                getParentId(numberEt.text.toString()),
                getParentMsisdn(numberEt.text.toString())
            )
        }
    }


    // Decides which selectPlanBy... method the tap uses: every type except COIP Retail and Dongle
    // Coip is "child".
    private fun getSubscriptionFlow(): String = when (type) {
        "COIP Retail" -> "myplan"
        "Dongle Coip" -> "HOTSPOT_AND_DONGLE"
        else -> "child"
    }

    private fun getServiceSubType(): String = when (type) {
        "COIP Retail" -> {
            ServiceSubType.COIP.displayName
        }

        "COIP Add-on" -> ServiceSubType.ADD_ON.displayName
        "Dongle Coip" -> ServiceSubType.DONGLE_COIP.serviceSubType
        else -> ServiceSubType.ADD_ON.displayName
    }

    private fun getServiceType(): String {
        return when (type) {
            "COIP Retail" -> ServiceType.COIP.displayName
            "COIP Add-on" -> ServiceType.COIP.displayName
            "Dongle Coip" -> ServiceType.DONGLE.displayName
            else -> ServiceType.POSTPAID.displayName
        }
    }

    private fun setupViews() {
        // A null leadDataValue or an empty id makes this false, so taps add new cart items.
        isCartSubItem = (cartViewModel.leadDataValue?.cartSubItemId.isNullOrEmpty()).not()
        doneTv.setOnClickListener {
            dismiss()
        }
        // Clears a shown error as soon as the text changes.
        numberEt.addTextChangedCallback {
            if (numberTil.isErrorEnabled) {
                numberTil.error = null
                numberTil.isErrorEnabled = false
            }
        }
        closeTv.setOnClickListener {
            dismiss()
        }
        checkPlansBt.setOnClickListener {
            // Add-on sub types report either an empty or an invalid number; every other sub type
            // reports only "Should not be empty."
            if (isInvalidNumber(numberEt.text.toString())) {
                if (getServiceSubType().equals(ServiceSubType.ADD_ON.displayName, true)) {
                    if (numberEt?.text.toString().trim().isBlank()) {
                        numberTil.error = "Should not be empty."
                    } else if (numberEt?.text.toString().length != 10 || numberEt?.text.toString()
                            .isMobileNumber().not()
                    ) {
                        numberTil?.error = "Invalid mobile number."
                    }
                } else
                    numberTil.error = "Should not be empty."
                return@setOnClickListener
            }
            // Hidden again by coipFeasibilityObserver or plansObserver.
            ProgressHelper.show(context)
            cartViewModel.checkAddOnOrCoipFeasibility(
                getCartTypeCode(),
                getAccountRole(),
                getParentMsisdn(numberEt.text.toString()),
                getParentId(numberEt.text.toString())
            )
        }
        // These two types collect a parent id, so the label and hint change.
        if (type == "COIP Retail" || type == "Dongle Coip") {
            labelTv.text = "COIP parent id"
            numberTil.hint = "Parent id"
        }
        // observeForever isn't bound to a lifecycle, so these observers stay active until
        // onDetachedFromWindow removes them.
        cartViewModel.getCoipAddOnFeasibility().observeForever(coipFeasibilityObserver)
        cartViewModel.getPostpaidPlans().observeForever(plansObserver)
        plansRv.layoutManager = LinearLayoutManager(context)
        cartViewModel.getPlanUpdated().observeForever(dismissObserver)
        cartViewModel.getFreeAddOnResult().observeForever(freeAddOnObserver)
    }

    // COIP types only need a non-empty parent id, everything else needs a valid mobile number
    private fun isInvalidNumber(number: String): Boolean =
        if (getServiceType() != ServiceType.COIP.displayName && getServiceType() != ServiceType.DONGLE.displayName) {
            !number.isMobileNumber()
        } else if (getServiceType() == ServiceType.COIP.displayName && getServiceSubType().equals(ServiceSubType.ADD_ON.displayName, true)) {
            !number.isMobileNumber()
        } else {
            // Example: "COIP Retail" (COIP service, COIP sub type) and "Dongle Coip" only need
            // non-empty text, while "COIP Add-on" (COIP service, add-on sub type) needs a mobile
            // number.
            number.isNullOrEmpty()
        }

    // Called at the start of showSheet so a reused sheet doesn't keep free add-on limits from an
    // earlier number.
    private fun refreshAllValues() {
        freeAddOnsResult = null
        freeAddOns = null
        maxCountAllowed = 9
    }

    // Code sent with the feasibility check; the default type sends "3".
    private fun getCartTypeCode(): String = when (type) {
        "COIP Retail" -> "5"
        "COIP Add-on" -> "6"
        "Dongle Coip" -> "15"
        else -> "3"
    }

    private fun getAccountRole(): String =
        if (type == "COIP Retail" || type == "Dongle Coip") {
            "parent"
        } else {
            "child"
        }

    // Paired with getParentId: for any non-null text exactly one of the two returns it, so COIP
    // Retail and Dongle Coip send a parent id and the other types send a parent msisdn.
    private fun getParentMsisdn(number: String?): String? =
        if (type == "COIP Retail" || type == "Dongle Coip") {
            null
        } else {
            number
        }

    private fun getParentId(number: String?): String? =
        if (type == "COIP Retail" || type == "Dongle Coip") {
            number
        } else {
            null
        }

    private fun getCatalogType(): String = when (type) {
        "COIP Retail",
        "COIP Add-on",
        "Dongle Coip" -> {
            "coip"
        }

        else -> "Retail"
    }

    fun showSheet() {
        refreshAllValues()
        // Inflated fresh on every showSheet; the synthetic view references resolve against this
        // content.
        view =
            layoutInflater.inflate(R.layout.bottom_sheet_postpaid_add_on, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        // Must follow setContentView because it reaches the inflated views.
        setupViews()
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes each observer registered in setupViews and then invokes call() on that same
        // source.
        cartViewModel.getCoipAddOnFeasibility().removeObserver(coipFeasibilityObserver)
        cartViewModel.getPostpaidPlans().removeObserver(plansObserver)
        cartViewModel.getFreeAddOnResult().removeObserver(freeAddOnObserver)
        cartViewModel.getCoipAddOnFeasibility().call()
        cartViewModel.getPostpaidPlans().call()
        cartViewModel.getFreeAddOnResult().call()
        cartViewModel.getPlanUpdated().removeObserver(dismissObserver)
        cartViewModel.getPlanUpdated().call()
    }

    // Maps a catalog plan to a cart plan; the unnamed arguments pricePoint, planConstructId and
    // pricePlan depend on PostpaidPlans' parameter order.
    private fun PostpaidData.toPostpaidPlans() = PostpaidPlans(
        planCode = planCode,
        planName = planName,
        brand = brand,
        price = this.price,
        isAdvanceRentailPlan = isAdvanceRentailPlan,
        noOfFreebies = this.noOfFreebies,
        planInventoryItemId = planInventoryItemId,
        itemType = this.itemType,
        this.pricePoint,
        this.planConstructId,
        customerAccountId = this.customerAccountId,
        parentAccountNumber = this.parentAccountNumber,
        rootAccountNumber = this.rootAccountNumber,
        benefits = this.benefits,
        networkType = this.networkType,
        custValue = this.custValue,
        sharingType = this.sharingType,
        combinedJourney = this.combinedJourney,
        parentPlanName = this.parentPlanName,
        billingId = this.billingId,
        accountId = this.accountId,
        custClass = this.custClass,
        custType = this.custType,
        organizationName = this.organizationName,
        priceInDouble = this.priceInDouble,
        this.pricePlan
    ).apply {
        serviceType = this@PostpaidAddOnBottomSheet.getServiceType()
        serviceSubType = this@PostpaidAddOnBottomSheet.getServiceSubType()
        uniquePlanId = planCode
        // A null price gives a null unit price.
        unitPrice = this@toPostpaidPlans.price?.toDouble()
        selectedCount = this@PostpaidAddOnBottomSheet.count
        // Uses the enteredNumber snapshot, so the parent msisdn and id follow the same type rule
        // as the feasibility call.
        parentMsisdn = getParentMsisdn(enteredNumber)
        parentId = getParentId(enteredNumber)
        // EXISTING only when a parent msisdn is set, so COIP Retail and Dongle Coip plans are
        // always NEW.
        connectionType = if (parentMsisdn != null) "EXISTING" else "NEW"
        // Created when missing so that freeAddons can be set on it.
        if (attributes == null) attributes = AttributeData()
        attributes?.freeAddons = freeAddOns
        maxAddonAllowed = maxCountAllowed
    }

}
