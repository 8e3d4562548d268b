/*
 * Runs a screen where the user enters a pincode and an RTN, checks eligibility, picks a billing
 * relation and then picks cameras to add. Watchers on the two inputs send an eligibility event to
 * the view model once the pincode has 6 digits and the RTN has 10. The returned products are split
 * into selectable and disabled billing relations. Choosing a relation sends a camera fetch event,
 * and its LiveData result fills the camera list, merged with counts already in the cart. Fields
 * such as selectedRelation, selectedRulesMetadata, cameraSelected and isEligible carry state
 * between these callbacks and set each section's arrow and indicator colour.
 */
package com.cyvobex.feasibility.presentation.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.XsafeData
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import unnamed.BaseViewModel
import unnamed.CameraAdapter
import unnamed.CameraFilterAdapter
import unnamed.AgentCartData
import unnamed.DaggerFeasibilityComponent
import unnamed.R.drawable as DrawableIds
import unnamed.ActivityComponent
import unnamed.FeasibilityEvent
import unnamed.R.layout as LayoutIds
import unnamed.ModeSelectionAdapter
import unnamed.NonEligibleBottomSheet
import unnamed.R.string as StringRes
import unnamed.ViewIds
import unnamed.XsafeFeasibilityViewModel
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.enableView
import unnamed.disableView
import unnamed.hideView
import unnamed.clearEditText

/**
 * The base class supplies the layout, toolbar title and view model through the overridden
 * properties. It also calls the overridden hooks.
 */
class XsafeFeasibilityActivity : BaseActivity() {

    override val layoutId: Int = LayoutIds.activity_xsafe_feasibility
    /**
     * Built in injectDependencies and kept so the component lives as long as the activity.
     */
    private lateinit var activityComponent: ActivityComponent
    override val toolbarTitle: String = "Xsafe - Add To Bill"

    /**
     * Assigned in onCreate. Every observer, watcher and click handler reads it, so none of them
     * may run before onCreate.
     */
    lateinit var xsafeFeasibilityViewModel: XsafeFeasibilityViewModel
    /**
     * True only after onProductsLoaded finds an eligible product with a usable billing relation.
     * It picks green rather than grey or yellow for the installation section indicator in
     * collapseSection and expandSection.
     */
    private var isEligible = false
    /**
     * Tracks whether cameras are showing for the chosen relation. It is set by
     * onEligibleCamerasLoaded and by cart matches, and cleared on reset or on an empty camera
     * result. It selects the green or yellow billing indicator.
     */
    private var cameraSelected = false
    /**
     * Created lazily by the first setCameraList call. Other code checks isInitialized before
     * clearing it, because an empty first camera result never creates it.
     */
    private lateinit var xsafeCameraAdapter: CameraAdapter
    lateinit var pendingRequest: AgentCartData
    /**
     * Holds the "remainingXSAFEAllowed" rule of the selected relation. onProceedClicked compares
     * its value with the selected camera count, and updatePlans receives that value.
     */
    private var selectedRulesMetadata: EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts.RulesMetadata? =
        null
    /**
     * Has the form "type | si", for example "X | S1". Several methods take split("|")[1].trim() to
     * get back the SI "S1" for matching cart items and relations.
     */
    private var selectedRelation: String? = null
    /**
     * Copied from selectedRelation when a relation is selected. It is shown as the billing label
     * once cameras load, and it is added to the error dialog text.
     */
    private var selectedRelationLabel: String? = null
    /**
     * Holds the eligible relations followed by the disabled ones, as built by onProductsLoaded.
     * Its size picks the single-relation, list or error layout.
     */
    private var billingRelations: ArrayList<EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts>? =
        null
    /**
     * Collects the disabled sub-sub-products from ineligible products for the "view all" bottom
     * sheet. It is cleared at the start of each onProductsLoaded.
     */
    private val allSubProducts =
        ArrayList<EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts>()

    /**
     * Builds the feasibility component from the application context and the application, then
     * injects this activity's fields.
     */
    override fun injectDependencies() {
        activityComponent = DaggerFeasibilityComponent.builder().context(applicationContext)
            .application(application).build()
        activityComponent.inject(this)
    }

    /**
     * Creates the view model before initView and observeViewModel, because both use it right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xsafeFeasibilityViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(XsafeFeasibilityViewModel::class.java)
        // initView installs the ModeSelectionAdapter on the billing list. It must run before any
        // observer callback, since those callbacks cast that list's adapter to
        // ModeSelectionAdapter.
        initView()
        observeViewModel()
    }

    /**
     * Wires the view model's LiveData to the handlers below and makes the two section labels
     * toggle on tap. The observers are tied to this activity's lifecycle, so callbacks stop once
     * it is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        xsafeFeasibilityViewModel.productData.observe(this, ::handleProducts)
        xsafeFeasibilityViewModel.xsafeData.observe(this, ::onEligibleCamerasLoaded)
        xsafeFeasibilityViewModel.message.observe(this, ::onRtnError)

        // The view model's error stream feeds the dialog that resets the billing or RTN step,
        // depending on how many relations exist.
        xsafeFeasibilityViewModel.error.observe(this, ::showCameraCountDialog)
        xsafeFeasibilityViewModel.cartItemsLiveData.observe(this, ::onCameraRequestsLoaded)

        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextView>(ViewIds.tvLabelInstallationAddress)
            .setOnClickListener(::onInstallationLabelClicked)

        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvLabelBilling)
            .setOnClickListener(::onBillingLabelClicked)

    }

    /**
     * Forwards the product list from the eligibility check unchanged to onProductsLoaded.
     */
    private fun handleProducts(list: ArrayList<EligibilityServicebilityResponse.ProductData>?) {
        onProductsLoaded(list)
    }

    /**
     * Shows the view model error with the current relation label appended. On OK it returns the
     * user to an earlier step. With more than one billing relation, it reopens the relation list
     * so another relation can be chosen. Otherwise it clears the RTN and reopens the installation
     * section so a new RTN can be entered.
     */
    private fun showCameraCountDialog(error: String?) {
        showActivityAlertDialog(
            "Error",
            "$error $selectedRelationLabel",
            positiveBtnText = "Ok"
        ) { isFrom ->
            if (isFrom) {
                // The multi-relation branch keeps the entered RTN and lets the user choose another
                // relation from the list.
                if (!billingRelations.isNullOrEmpty() && billingRelations!!.size > 1) {
                    findViewById<View>(ViewIds.selectCamParent).gone()
                    findViewById<View>(ViewIds.selectCamParent).findViewById<AirtelTextView>(
                        ViewIds.tvLabelInstallationAddress
                    ).gone()
                    // Runs while cameraSelected still holds its old value. With a previous
                    // selection, it colours the indicator green and marks the relation whose SI
                    // matches selectedRelation before the flags below clear it.
                    updateBillingRelationVisibility()

                    cameraSelected = false

                    // Takes the SI from selectedRelation, for example " S1" after the bar becomes
                    // "S1". The adapter's flags are cleared only when some relation matches it.
                    val filterProducts =
                        billingRelations?.filter { it.si == selectedRelation!!.split("|")[1].trim() }
                    if (filterProducts?.isEmpty() == false) {
                        val adapter =
                            findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                                ViewIds.billingRelationRv
                            ).adapter as ModeSelectionAdapter
                        adapter.modes.forEach { it.isSelected = false }
                    }


                    val adapter =
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                            ViewIds.billingRelationRv
                        ).adapter as ModeSelectionAdapter


                    // Redraws the list so the cleared selection flags become visible.
                    adapter.notifyDataSetChanged()
                    collapseSection(
                        findViewById<View>(ViewIds.installationCheckParent).findViewById(
                            ViewIds.tvLabelInstallationAddress
                        ),
                        findViewById<View>(ViewIds.installationCheckParent).findViewById(
                            ViewIds.installationGroupView
                        ),
                        findViewById<View>(ViewIds.installationCheckParent).findViewById(
                            ViewIds.indicatorRecommendation
                        ),
                        isEligible
                    )
                } else {
                    // Clearing the RTN fires rtnWatcher. Because the text length is now 0, the
                    // watcher also hides both sections and disables proceed.
                    findViewById<AirtelTextEditText>(ViewIds.etRtn).setText("")
                    findViewById<View>(ViewIds.selectCamParent).gone()
                    findViewById<View>(ViewIds.selectCamParent).findViewById<AirtelTextView>(
                        ViewIds.tvLabelInstallationAddress
                    ).gone()
                    findViewById<View>(ViewIds.billingRelationParent).gone()
                    expandSection(
                        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextView>(
                            ViewIds.tvLabelInstallationAddress
                        ),
                        findViewById<View>(ViewIds.installationCheckParent).findViewById<Group>(
                            ViewIds.installationGroupView
                        ),
                        findViewById<View>(ViewIds.installationCheckParent).findViewById<ImageView>(
                            ViewIds.indicatorRecommendation
                        ),
                        isEligible
                    )
                }
            }
        }
    }

    /**
     * Fills the inputs from each cart request that has a plan. When several requests qualify, the
     * last one's values stay in the fields.
     */
    private fun onCameraRequestsLoaded(cameraRequests: ArrayList<XsafeCameraRequest>?) {
        cameraRequests?.takeIf {
            it.isNotEmpty()
        }?.forEach { request ->
            request.plan?.let {
                populateFields(request)
            }
        }
    }

    /**
     * The pincode is set before the RTN. When the RTN's watcher then fires, the 6-digit pincode
     * check already passes, so a 10-digit RTN triggers resetAndRequestRtn and a fresh eligibility
     * check.
     */
    private fun populateFields(request: XsafeCameraRequest) {
        findViewById<AirtelTextEditText>(ViewIds.etPincode).setText(request.plan?.pinCode)
        findViewById<AirtelTextEditText>(ViewIds.etRtn).setText(request.plan?.attributes?.rtn)
        // Both fields are enabled again, because pincodeWatcher disables the RTN field whenever
        // the pincode is not 6 digits.
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etRtn)
            .enableView()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etPincode)
            .enableView()
    }

    /**
     * Handles the camera fetch result for the selected relation. A non-empty list shows the camera
     * section, marks billing done (green, collapsed, label set) and builds both camera lists. A
     * null or empty list undoes that, but only when the adapter already exists.
     */
    private fun onEligibleCamerasLoaded(cameras: ArrayList<XsafeData>?) {
        if (cameras.isNullOrEmpty().not() && cameras!!.size > 0) {
            cameraSelected = true
            findViewById<View>(ViewIds.selectCamParent).findViewById<RecyclerView>(ViewIds.rvCameraList).run {
                // The camera list scrolls vertically, and the type filter uses a 2-column grid.
                layoutManager = LinearLayoutManager(this@XsafeFeasibilityActivity, LinearLayoutManager.VERTICAL, false)
            }
            findViewById<View>(ViewIds.selectCamParent).findViewById<RecyclerView>(ViewIds.rvFilterCamera)
                .run {
                    layoutManager = GridLayoutManager(this@XsafeFeasibilityActivity, 2)
                }
            findViewById<View>(ViewIds.selectCamParent).visible()
            findViewById<View>(ViewIds.selectCamParent).findViewById<AirtelTextView>(ViewIds.tvLabelInstallationAddress).visible()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(ViewIds.indicatorBilling)
                .setImageResource(
                    DrawableIds.ic_circle_green
                )
            // Replaces any label set earlier with selectedRelationLabel. That label keeps the
            // product type's original case, unlike the lowercased single-relation label.
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvSelectBillingRelation)
                .text = selectedRelationLabel
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvSelectBillingRelation)
                .visible()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<Group>(ViewIds.billingGroupView)
                .gone()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvLabelBilling)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_arrow_down_dark,
                    0
                )

            // Only active cameras that pass pricedCameraFilter are grouped and listed. The casts
            // work because filter returns an ArrayList at runtime.
            val cameraMap =
                groupCamerasByType((cameras.filter { it.active } as ArrayList<XsafeData>)
                    .pricedCameraFilter() as ArrayList<XsafeData>)
            setCameraList((cameras.filter { it.active } as ArrayList<XsafeData>).pricedCameraFilter())

            // The filter row is shown only when there is more than one type group. Example: one
            // Indoor and one Outdoor camera give 2 keys, so the row is shown; all Indoor gives 1
            // key, so it is hidden. The filter adapter receives the active cameras without the
            // price filter.
            if (cameraMap.size > 1) {
                showFilteredCameras(cameraMap, cameras.filter { it.active })
            } else {
                findViewById<RecyclerView>(ViewIds.rvFilterCamera).gone()
            }
        } else {
            // If the adapter was never created, an empty result changes nothing on screen.
            if (::xsafeCameraAdapter.isInitialized) {
                xsafeCameraAdapter.clear()
                findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(ViewIds.indicatorBilling)
                    .setImageResource(
                        DrawableIds.ic_status_circle_yellow
                    )
                findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvSelectBillingRelation).text =
                    ""
                findViewById<View>(ViewIds.selectCamParent).gone()
                cameraSelected = false
            }
        }
    }

    /**
     * Receives the message stream, shown here as an RTN error. It marks the flow ineligible, hides
     * the later sections and reopens the installation inputs. Because isEligible is now false, the
     * indicator turns yellow.
     */
    private fun onRtnError(error: String?) {
        isEligible = false
        findViewById<AirtelTextView>(ViewIds.staticErrorNote).text = error
        findViewById<LinearLayout>(ViewIds.rtnErrorll).visible()

        findViewById<View>(ViewIds.selectCamParent).gone()
        findViewById<View>(ViewIds.selectCamParent).findViewById<AirtelTextView>(
            ViewIds.tvLabelInstallationAddress
        ).gone()
        findViewById<View>(ViewIds.billingRelationParent).gone()

        expandSection(
            findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextView>(
                ViewIds.tvLabelInstallationAddress
            ),
            findViewById<View>(ViewIds.installationCheckParent).findViewById<Group>(ViewIds.installationGroupView),
            findViewById<View>(ViewIds.installationCheckParent).findViewById<ImageView>(ViewIds.indicatorRecommendation),
            isEligible
        )
    }

    /**
     * Turns the eligibility result into the billing step. A product that is NOT_ELIGIBLE or has no
     * sub-products shows its journey message. Any NOT_ELIGIBLE or UNKNOWN entries are disabled and
     * collected for the "view all" sheet. An eligible product yields billingRelations. With one
     * relation, it is selected automatically. With several, the list is shown. With none, the
     * error row is shown.
     */
    private fun onProductsLoaded(products: ArrayList<EligibilityServicebilityResponse.ProductData>?) {
        allSubProducts.clear()
        // The error row is hidden at the start of each product's handling, so with several
        // products only the last product's outcome decides whether it shows.
        products?.forEach { productData ->
            findViewById<LinearLayout>(ViewIds.rtnErrorll).gone()
            if (productData.eligibilityStatus == "NOT_ELIGIBLE" || productData.subProducts.isNullOrEmpty()) {
                // With no sub-products there is nothing to list, so the "view all" note is hidden.
                if (productData.subProducts.isNullOrEmpty()) {
                    isEligible = false
                    findViewById<View>(ViewIds.billingRelationParent).gone()
                    findViewById<View>(ViewIds.selectCamParent).gone()
                    findViewById<LinearLayout>(ViewIds.rtnErrorll).visible()
                    findViewById<AirtelTextView>(ViewIds.staticErrorNote).text =
                        productData.agentJourneyEligibilityMessage
                    findViewById<AirtelTextView>(ViewIds.noteErrorRtnText).gone()
                } else {
                    // Only sub-products that are themselves NOT_ELIGIBLE or UNKNOWN are examined.
                    // Their matching children are flagged disable and gathered for the bottom
                    // sheet.
                    productData.subProducts?.filter { it.eligibilityStatus == "NOT_ELIGIBLE" || it.eligibilityStatus == "UNKNOWN" }
                        ?.forEach {
                            it.subProducts?.filter { subProduct -> subProduct.eligibilityStatus == "NOT_ELIGIBLE" || subProduct.eligibilityStatus == "UNKNOWN" }
                                ?.let { disabledProducts ->
                                    disabledProducts.forEach { subProduct -> subProduct.disable = true }
                                    allSubProducts.addAll(disabledProducts)
                                }
                            isEligible = false
                            findViewById<View>(ViewIds.billingRelationParent).gone()
                            findViewById<View>(ViewIds.selectCamParent).gone()
                            findViewById<LinearLayout>(ViewIds.rtnErrorll).visible()
                            findViewById<AirtelTextView>(ViewIds.staticErrorNote).text =
                                productData.agentJourneyEligibilityMessage
                            findViewById<AirtelTextView>(ViewIds.noteErrorRtnText).visible()
                        }
                }

            } else {
                // Both inputs get a green tick once the product is eligible. pincodeWatcher and
                // rtnWatcher remove these ticks when the text changes.
                findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextInputLayout>(
                    ViewIds.rtnTil
                ).setEndIconDrawable(DrawableIds.ic_green_tick)
                findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextInputLayout>(
                    ViewIds.pincodeTil
                ).setEndIconDrawable(DrawableIds.ic_green_tick)
                findViewById<View>(ViewIds.billingRelationParent).visible()
                isEligible = true

                // Splits the sub-products by status. "NOT_ELIGIBLE" and "UNKNOWN" both count as
                // ineligible, and any other status counts as eligible.
                val eligibleList =
                    productData.subProducts!!.filter { it.eligibilityStatus != "NOT_ELIGIBLE" && it.eligibilityStatus != "UNKNOWN" }
                        .toMutableList() as ArrayList

                val nonEligibleList =
                    productData.subProducts!!.filter { it.eligibilityStatus == "NOT_ELIGIBLE" || it.eligibilityStatus == "UNKNOWN" }
                        .toMutableList() as ArrayList

                // Keeps eligible children of eligible sub-products only. filterIsInstance drops
                // the nulls that map produces for sub-products without children, and flatten
                // merges the rest. A child whose status differs from its parent's appears in
                // neither list.
                val eligiblePlan = eligibleList.map { it.subProducts?.filter { it.eligibilityStatus != "NOT_ELIGIBLE" && it.eligibilityStatus != "UNKNOWN" } }
                    .filterIsInstance<List<EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts>>()
                    .flatten() as ArrayList

                val nonEligiblePlan = nonEligibleList.map { it.subProducts?.filter { it.eligibilityStatus == "NOT_ELIGIBLE" || it.eligibilityStatus == "UNKNOWN" } }
                    .filterIsInstance<List<EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts>>()
                    .flatten() as ArrayList

                // Ineligible children stay in the list but are flagged disable and placed after
                // the eligible ones.
                nonEligiblePlan.forEach {
                    it.disable = true
                }

                eligiblePlan.addAll(nonEligiblePlan)

                // Marks a relation selected when a cart item has the same SI and the same existing
                // number as the RTN field.
                if (!xsafeFeasibilityViewModel.cartItemsLiveData.value.isNullOrEmpty()) {
                    eligiblePlan.forEach {
                        xsafeFeasibilityViewModel.cartItemsLiveData.value?.forEach { request ->
                            if ((request.siNumber == it.si) && request.existingNumber == findViewById<AirtelTextEditText>(
                                    ViewIds.etRtn
                                ).text.toString()
                            ) {
                                it.isSelected = true
                                cameraSelected = true
                            }
                        }
                    }

                }

                billingRelations = eligiblePlan

                when {


                    // A single relation needs no choice. The list is hidden, the label shows "type
                    // | si", the arrow is removed and the relation is selected straight away,
                    // which fetches its cameras.
                    billingRelations!!.size == 1 -> {
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                            ViewIds.billingRelationRv
                        ).gone()
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                            ViewIds.tvSelectBillingRelation
                        ).visible()
                        // The label text comes from eligibleList[0], the first eligible
                        // sub-product. The relation selected below is billingRelations[0].
                        if (ServiceType.BROADBAND.serviceType == eligibleList[0].productType) {
                            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                                ViewIds.tvSelectBillingRelation
                            ).text =
                                ServiceType.BROADBAND.displayName + " | " + eligibleList[0].si
                        } else {
                            // Non-broadband types are lowercased for display only.
                            // selectSubProduct builds selectedRelation from the raw productType.
                            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                                ViewIds.tvSelectBillingRelation
                            ).text =
                                eligibleList[0].productType.toString()
                                    .lowercase() + " | " + eligibleList[0].si
                        }
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                            ViewIds.tvLabelBilling
                        ).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        selectSubProduct(billingRelations!![0], true)

                        findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                            ViewIds.indicatorBilling
                        )
                            .setImageResource(DrawableIds.ic_circle_green)


                        collapseSection(
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.tvLabelInstallationAddress
                            ),
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.installationGroupView
                            ),
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.indicatorRecommendation
                            ),
                            isEligible
                        )
                    }

                    // With several relations the user must pick one. The list is shown and the
                    // label cleared. The previous choice is restored by SI. If a relation ends up
                    // selected, it is auto-selected again, which refetches its cameras.
                    billingRelations!!.size > 1 -> {
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<Group>(
                            ViewIds.billingGroupView
                        ).visible()

                        findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                            ViewIds.billingRelationRv
                        ).visible()
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                            ViewIds.tvSelectBillingRelation
                        ).gone()
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                            ViewIds.tvSelectBillingRelation
                        ).text = ""
                        cameraSelected = false
                        // Re-marks the relation whose SI equals the one in the previous
                        // selectedRelation, for example "X | S1" marks SI "S1". Every other
                        // relation is unmarked.
                        if (selectedRelation != null) {
                            billingRelations?.forEach {
                                it.isSelected =
                                    it.si == selectedRelation!!.split("|")[1].trim()
                            }
                        }
                        val adapter =
                            findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                                ViewIds.billingRelationRv
                            ).adapter as ModeSelectionAdapter
                        adapter.updateModes(billingRelations)

                        // Only the first selected relation is fetched, even if cart matching above
                        // marked more than one.
                        var selectedBillingProducts = billingRelations?.filter {
                            it.isSelected
                        }

                        if (selectedBillingProducts?.isNotEmpty() == true) {
                            selectSubProduct(selectedBillingProducts[0], true)
                        }

                        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                            ViewIds.tvLabelBilling
                        ).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            DrawableIds.ic_arrow_up_dark,
                            0
                        )
                        findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                            ViewIds.indicatorBilling
                        )
                            .setImageResource(
                                DrawableIds.ic_status_circle_yellow
                            )

                        collapseSection(
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.tvLabelInstallationAddress
                            ),
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.installationGroupView
                            ),
                            findViewById<View>(ViewIds.installationCheckParent).findViewById(
                                ViewIds.indicatorRecommendation
                            ),
                            isEligible
                        )
                    }
                    else -> {
                        // Reached when billingRelations is empty, meaning an eligible product left
                        // no usable relation. The staticErrorNote text is not changed here.
                        isEligible = false
                        findViewById<View>(ViewIds.billingRelationParent).gone()
                        findViewById<View>(ViewIds.selectCamParent).gone()
                        findViewById<LinearLayout>(ViewIds.rtnErrorll).visible()
                    }

                }
            }


        }
    }

    /**
     * Expands the billing group with an up arrow. If cameras are showing, the indicator turns
     * green and the current relation is re-marked; otherwise it turns yellow. The list is shown
     * when relations exist, and the single label is shown when none do.
     */
    private fun updateBillingRelationVisibility() {
        findViewById<View>(ViewIds.billingRelationParent).findViewById<Group>(
            ViewIds.billingGroupView
        ).visible()
        findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(ViewIds.tvLabelBilling)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_up_dark, 0)

        if (cameraSelected) {
            findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                ViewIds.indicatorBilling
            ).setImageResource(
                DrawableIds.ic_circle_green
            )
            // Requires selectedRelation to be set whenever cameraSelected is true, because its SI
            // part is read here.
            billingRelations?.forEach {
                it.isSelected = (it.si == selectedRelation!!.split("|")[1].trim())
            }
            (findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                ViewIds.billingRelationRv
            ).adapter as ModeSelectionAdapter).updateModes(
                billingRelations
            )
        } else {
            findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                ViewIds.indicatorBilling
            ).setImageResource(
                DrawableIds.ic_status_circle_yellow
            )
        }
        if (billingRelations != null && billingRelations!!.size > 0) {
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                ViewIds.tvSelectBillingRelation
            ).gone()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                ViewIds.billingRelationRv
            ).visible()
        } else {
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                ViewIds.tvSelectBillingRelation
            ).visible()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
                ViewIds.billingRelationRv
            ).gone()
        }
    }

    fun onCoordinatesChanged(latitude: Double, longitude: Double) {}

    /**
     * Callback from CameraAdapter when a camera's count rises. Proceed stays enabled only while
     * the total selected count is above 0. The change, tagged as a selection, is forwarded with
     * the SI taken from selectedRelation.
     */
    fun onCameraSelected(
        data: XsafeData,
        selectedCount: Int,
        siOrder: Int
    ) {
        if (selectedCount > 0) {
            findViewById<AirtelButton>(ViewIds.proceedBt).enableView()
        } else {
            findViewById<AirtelButton>(ViewIds.proceedBt).disableView()
        }
        xsafeFeasibilityViewModel.updateCameraSelection(
            data,
            selectedCount,
            true,
            siOrder,
            selectedSiNumber = selectedRelation!!.split("|")[1].trim()
        )
    }

    /**
     * Callback from CameraAdapter when a camera's count falls. It mirrors onCameraSelected but
     * passes false, so a count of 0 disables proceed.
     */
    fun onCameraUnselected(
        data: XsafeData,
        selectedCount: Int,
        siOrder: Int
    ) {
        if (selectedCount > 0) {
            findViewById<AirtelButton>(ViewIds.proceedBt).enableView()
        } else {
            findViewById<AirtelButton>(ViewIds.proceedBt).disableView()
        }
        xsafeFeasibilityViewModel.updateCameraSelection(
            data,
            selectedCount,
            false,
            siOrder,
            selectedSiNumber = selectedRelation!!.split("|")[1].trim()
        )
    }

    /**
     * Callback from CameraFilterAdapter with the cameras of one type. It rebuilds the camera list,
     * so cart counts are applied again.
     */
    fun onCameraFilterSelected(plans: ArrayList<XsafeData>) {
        setCameraList(plans)
    }

    // Keeps cameras that carry a non-zero price and can be ordered at least once
    private fun ArrayList<XsafeData>.pricedCameraFilter(): List<XsafeData> =
        filter {
            // The prices are compared as strings. A null pricingDetails gives null for every
            // price, which is not equal to "0.0", so only maxCardinality can exclude such a
            // camera.
            it.pricingDetails?.originalRecurringPrice != "0.0" &&
                it.pricingDetails?.originalNonRecurringPrice != "0.0" &&
                it.pricingDetails?.originalNonRecurringPriceWithTax != "0.0" &&
                it.maxCardinality > 0
        }

    // Groups cameras by their camera type; only "Indoor" and "Outdoor" start a new group
    private fun groupCamerasByType(plans: ArrayList<XsafeData>): HashMap<String, ArrayList<XsafeData>> {
        // A camera is added once for each of its telcoBenefits. A type other than "Indoor" or
        // "Outdoor" never gets a key, so its cameras do not appear in the map.
        val cameraMap = HashMap<String, ArrayList<XsafeData>>()
        plans.forEach { data ->
            data.telcoBenefits.forEach { benefits ->
                if (cameraMap.containsKey(benefits.meta.CameraType)) {
                    val cameras = cameraMap[benefits.meta.CameraType]
                    cameras?.add(data)
                    val cameraType = benefits.meta.CameraType
                    if (cameraType != null && cameras != null) {
                        cameraMap[cameraType] = cameras
                    }
                } else {
                    val cameras = ArrayList<XsafeData>()
                    cameras.add(data)
                    val cameraType = benefits.meta.CameraType
                    if (cameraType != null && (cameraType == "Indoor" || cameraType == "Outdoor")) {
                        cameraMap[cameraType] = cameras
                    }
                }
            }
        }
        return cameraMap
    }

    /**
     * Shows the given cameras with the counts already in the cart for the selected SI. It creates
     * the adapter on first use and refills it afterwards. Proceed is enabled when those cart
     * counts add up to more than 0.
     */
    private fun setCameraList(plans: List<XsafeData>) {
        var existingCount = 0
        xsafeFeasibilityViewModel.cartItemsLiveData.value?.forEach { request ->
            if (request.action != "Delete" && request.siNumber == selectedRelation!!.split("|")[1].trim()) {
                if (request.childCartSubItems.size > 0) {
                    request.childCartSubItems.forEach { subItems ->
                        plans.forEach { data ->
                            if (subItems.plan?.planDetails?.serviceId == data.serviceId) {
                                data.serviceCount = subItems.selectedCount ?: 0
                                existingCount += subItems.selectedCount ?: 0
                                subItems.action = "Update"
                            }
                        }
                    }
                }
            }
        }
        when {
            // The first creation passes 0 where later updates pass the remainingXSAFEAllowed
            // value. It also wires the adapter's callbacks back to this activity.
            !::xsafeCameraAdapter.isInitialized -> {
                xsafeCameraAdapter = CameraAdapter(
                    this, ArrayList<XsafeData>().apply { addAll(plans) },
                    { data: XsafeData, selectedCount: Int, siOrder: Int ->
                        onCameraUnselected(
                            data, selectedCount,
                            siOrder
                        )
                    }, { data: XsafeData, selectedCount: Int, siOrder: Int ->
                        onCameraSelected(
                            data, selectedCount,
                            siOrder
                        )
                    }, { lat: Double, long: Double ->
                        onCoordinatesChanged(
                            lat,
                            long
                        )
                    }, 0, existingCount
                )
                findViewById<RecyclerView>(ViewIds.rvCameraList).adapter = xsafeCameraAdapter
            }
            else -> {
                // The adapter is cleared before the update. An empty list therefore leaves it
                // empty and posts an error event instead.
                xsafeCameraAdapter.clear()
                if (plans.isNotEmpty()) {
                    xsafeCameraAdapter.run {
                        updatePlans(
                            plans,
                            selectedRulesMetadata?.value?.toInt() ?: 0,
                            existingCount
                        )
                    }
                } else {
                    xsafeFeasibilityViewModel.errorEvent.value = "No Xsafe camera available"
                }

            }
        }

        if (existingCount > 0) {
            findViewById<AirtelButton>(ViewIds.proceedBt).enableView()
        } else {
            findViewById<AirtelButton>(ViewIds.proceedBt).disableView()
        }
    }

    /**
     * Fills the type filter grid. It uses copies of the map and the list so that later changes to
     * the caller's collections do not reach the adapter.
     */
    private fun showFilteredCameras(
        cameraMap: HashMap<String, ArrayList<XsafeData>>,
        plans: List<XsafeData>
    ) {
        findViewById<RecyclerView>(ViewIds.rvFilterCamera).visible()
        findViewById<RecyclerView>(ViewIds.rvFilterCamera).adapter =
            CameraFilterAdapter(this, HashMap<String, ArrayList<XsafeData>>().apply {
                putAll(cameraMap)
            }, { filteredCameras: ArrayList<XsafeData> ->
                onCameraFilterSelected(filteredCameras)
            }, ArrayList(plans))
    }

    /**
     * Clears and enables both inputs before the watchers are attached, so the clearing does not
     * trigger them.
     */
    private fun setupInputWatchers() {
        clearInputs()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(
            ViewIds.etPincode
        ).clearEditText()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(
            ViewIds.etPincode
        ).enableView()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etRtn)
            .enableView()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etPincode)
            .addTextChangedListener(
                pincodeWatcher
            )
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etRtn)
            .addTextChangedListener(rtnWatcher)
    }

    /**
     * Empties both fields of the installation section.
     */
    private fun clearInputs() {
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(
            ViewIds.etPincode
        ).clearEditText()
        findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(ViewIds.etRtn)
            .clearEditText()
    }

    /**
     * Watches the pincode. Exactly 6 digits enables the RTN field and matches the RTN against cart
     * items with this pincode. Any other length removes the tick and disables the RTN field.
     */
    private val pincodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                s?.length == 6 && TextUtils.isDigitsOnly(s) -> {

                    // If a cart item has this pincode and the current RTN, the RTN is set to that
                    // item's number; otherwise the RTN is cleared. Either setText fires
                    // rtnWatcher.
                    if (xsafeFeasibilityViewModel.cartItemsLiveData.value != null && findViewById<AirtelTextEditText>(
                            ViewIds.etRtn
                        ).text != null
                    ) {
                        val existingRequest =
                            xsafeFeasibilityViewModel.cartItemsLiveData.value?.filter {
                                it.plan?.pinCode == s.toString() && it.existingNumber == findViewById<AirtelTextEditText>(
                                    ViewIds.etRtn
                                ).text.toString()
                            }

                        if (existingRequest?.isNotEmpty() == true) {
                            findViewById<AirtelTextEditText>(ViewIds.etRtn).setText(existingRequest[0].existingNumber)
                        } else {
                            findViewById<AirtelTextEditText>(ViewIds.etRtn).setText("")
                        }
                    }
                    findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(
                        ViewIds.etRtn
                    ).enableView()


                }
                else -> {
                    findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextInputLayout>(
                        ViewIds.pincodeTil
                    ).setEndIconDrawable(null)
                    findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextEditText>(
                        ViewIds.etRtn
                    ).disableView()
                }
            }
        }

        // Flags non-digits with an error. An empty field counts as digits only, so clearing it
        // shows no error.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isDigitsOnly(s.toString())) {
                findViewById<View>(ViewIds.installationCheckParent)
                    .findViewById<AirtelTextEditText>(ViewIds.etPincode)
                    .error = getString(StringRes.feasibility_only_numbers)
            }
        }
    }

    /**
     * Watches the RTN. When it reaches 10 digits while the pincode has 6 digits, it starts a new
     * eligibility check and returns early, keeping the ticks and sections that the result will
     * set. Any other edit hides the later steps, clears the errors and disables proceed.
     */
    private val rtnWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.length == 10 && TextUtils.isDigitsOnly(s)) {
                if (findViewById<AirtelTextEditText>(ViewIds.etPincode).text?.length == 6 && TextUtils.isDigitsOnly(
                        findViewById<AirtelTextEditText>(ViewIds.etPincode).text
                    )
                ) {
                    resetAndRequestRtn()
                    return
                }
            }
            findViewById<AirtelTextInputLayout>(ViewIds.pincodeTil).error = null
            findViewById<AirtelTextInputLayout>(ViewIds.rtnTil).error = null

            findViewById<LinearLayout>(ViewIds.rtnErrorll).hideView()
            findViewById<View>(ViewIds.billingRelationParent).gone()
            findViewById<View>(ViewIds.selectCamParent).gone()

            findViewById<AirtelButton>(ViewIds.proceedBt).disableView()
            findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextInputLayout>(
                ViewIds.rtnTil
            ).setEndIconDrawable(null)
        }

        // As with the pincode, empty text passes the digits check, so no error is shown.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isDigitsOnly(s.toString())) {
                findViewById<View>(ViewIds.installationCheckParent)
                    .findViewById<AirtelTextEditText>(ViewIds.etRtn)
                    .error = getString(StringRes.feasibility_only_numbers)
            }
        }
    }

    /**
     * Only "UPDATETASK" closes the screen, returning RESULT_OK to the caller. Other request IDs
     * get only the base class handling.
     */
    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        when (requestId) {
            "UPDATETASK" -> {
                dismissProgress()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Called when both inputs are complete. It forgets the chosen relation, its rule and the
     * camera flag, and empties the billing list. It then sends an eligibility event with the
     * pincode, the RTN, the "Rtn" tag, the cart ID and "new". The result returns through
     * productData to onProductsLoaded.
     */
    fun resetAndRequestRtn() {
        val existingRequest = xsafeFeasibilityViewModel.cartItemsLiveData.value?.filter {
            it.plan?.attributes?.rtn == findViewById<View>(ViewIds.installationCheckParent)
                .findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString()
        }

        selectedRulesMetadata = null
        selectedRelationLabel = null
        selectedRelation = null
        cameraSelected = false
        (findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
            ViewIds.billingRelationRv
        ).adapter as ModeSelectionAdapter).updateModes(null)
        val pincode =
            this@XsafeFeasibilityActivity.findViewById<View>(ViewIds.installationCheckParent)
                .findViewById<AirtelTextEditText>(ViewIds.etPincode).text.toString()
        val rtn = this@XsafeFeasibilityActivity.findViewById<View>(ViewIds.installationCheckParent)
            .findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString()
        xsafeFeasibilityViewModel.onViewEvent(
            FeasibilityEvent.XsafeEligibility(
                pincode, rtn, "Rtn",
                this.xsafeFeasibilityViewModel.cartId, "new"
            )
        )
    }

    /**
     * Blocks saving when there is no rule, or when the rule's allowed count is below the selected
     * count. Example: a value of "2" with 3 cameras selected gives 2 < 3, so the dialog is shown.
     */
    private fun onProceedClicked(view: View) {
        if (selectedRulesMetadata == null || (selectedRulesMetadata?.value?.toInt() ?: 0) < xsafeCameraAdapter.selectedCount) {
            showActivityAlertDialog(
                "Error!",
                "Selected $selectedRelation is eligible for ${selectedRulesMetadata?.value} cameras only",
                positiveBtnText = "OK"
            )
        } else {
            val orderType = "addOn"
            val serviceType = ServiceType.XSAFE.serviceType
            // Takes the type and SI back out of the billing label. Example: "X | S1" gives "X" and
            // "S1" after trim.
            val productType =
                this.findViewById<AirtelTextView>(ViewIds.tvSelectBillingRelation).text.toString().split("|")[0]
            val siOrder = this.findViewById<AirtelTextView>(ViewIds.tvSelectBillingRelation).text.toString().split("|")[1]
            xsafeFeasibilityViewModel.onViewEvent(
                FeasibilityEvent.SaveCameraData(
                    orderType,
                    serviceType,
                    productType.trim(),
                    findViewById<AirtelTextEditText>(ViewIds.etPincode).text.toString(),
                    findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString(),
                    siOrder.trim()
                )
            )
        }
    }

    /**
     * Toggles the billing section. Collapsing shows the chosen label with a down arrow, and the
     * indicator turns green if cameras are showing or grey if not. Expanding is done by
     * updateBillingRelationVisibility.
     */
    private fun onBillingLabelClicked(view: View) {
        if (findViewById<View>(ViewIds.billingRelationParent).findViewById<Group>(ViewIds.billingGroupView).visibility == View.VISIBLE) {
            findViewById<View>(ViewIds.billingRelationParent).findViewById<Group>(
                ViewIds.billingGroupView
            ).gone()
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                ViewIds.tvLabelBilling
            ).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_down_dark, 0)
            findViewById<View>(ViewIds.billingRelationParent).findViewById<AirtelTextView>(
                ViewIds.tvSelectBillingRelation
            ).visible()
            when {
                cameraSelected -> findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                    ViewIds.indicatorBilling
                )
                    .setImageResource(DrawableIds.ic_circle_green)
                else -> findViewById<View>(ViewIds.billingRelationParent).findViewById<ImageView>(
                    ViewIds.indicatorBilling
                )
                    .setImageResource(DrawableIds.ic_circle_disable)
            }
        } else {
            updateBillingRelationVisibility()
        }
    }

    /**
     * Toggles the installation section by its current visibility. isEligible picks the indicator
     * colour in both directions.
     */
    private fun onInstallationLabelClicked(view: View) {
        if (findViewById<View>(ViewIds.installationCheckParent).findViewById<Group>(
                ViewIds.installationGroupView
            ).visibility == View.VISIBLE
        ) {
            collapseSection(
                findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextView>(
                    ViewIds.tvLabelInstallationAddress
                ),
                findViewById<View>(ViewIds.installationCheckParent).findViewById<Group>(ViewIds.installationGroupView),
                findViewById<View>(ViewIds.installationCheckParent).findViewById<ImageView>(
                    ViewIds.indicatorRecommendation
                ),
                isEligible
            )

        } else {
            expandSection(
                findViewById<View>(ViewIds.installationCheckParent).findViewById<AirtelTextView>(
                    ViewIds.tvLabelInstallationAddress
                ),
                findViewById<View>(ViewIds.installationCheckParent).findViewById<Group>(ViewIds.installationGroupView),
                findViewById<View>(ViewIds.installationCheckParent).findViewById<ImageView>(
                    ViewIds.indicatorRecommendation
                ),
                isEligible
            )
        }
    }

    /**
     * Callback from ModeSelectionAdapter, also called directly for auto-selection. A deselect does
     * nothing. A select records the relation, its label and its "remainingXSAFEAllowed" rule,
     * fills a missing RTN from the field, and asks the view model for cameras. The reply arrives
     * in onEligibleCamerasLoaded.
     */
    fun selectSubProduct(
        products: EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts,
        isSelected: Boolean
    ) {
        if (isSelected) {
            // Broadband relations use the display name, so both selectedRelation and the label
            // read "displayName | si".
            selectedRelation = if (ServiceType.BROADBAND.serviceType == products.productType) {
                (ServiceType.BROADBAND.displayName + " | " + products.si)
            } else {
                (products.productType + " | " + products.si)
            }
            selectedRelationLabel = selectedRelation

            selectedRulesMetadata =
                products.rulesMetadata?.find { it.name == "remainingXSAFEAllowed" }

            if (products.rtn == null) {
                products.rtn =
                    this@XsafeFeasibilityActivity.findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString()
            }
            if (ServiceType.BROADBAND.serviceType == products.productType) {
                xsafeFeasibilityViewModel.onViewEvent(
                    FeasibilityEvent.FetchCameraData(
                        "addOn",
                        ServiceType.XSAFE.serviceType,
                        ServiceType.BROADBAND.displayName.uppercase(Locale.ROOT),
                        products,
                        this@XsafeFeasibilityActivity.findViewById<AirtelTextEditText>(ViewIds.etPincode).text.toString(),
                        this@XsafeFeasibilityActivity.findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString()
                    )
                )
            } else {
                xsafeFeasibilityViewModel.onViewEvent(
                    FeasibilityEvent.FetchCameraData(
                        "addOn",
                        ServiceType.XSAFE.serviceType,
                        products.productType.toString(),
                        products,
                        this@XsafeFeasibilityActivity.findViewById<AirtelTextEditText>(ViewIds.etPincode).text.toString(),
                        this@XsafeFeasibilityActivity.findViewById<AirtelTextEditText>(ViewIds.etRtn).text.toString()
                    )
                )
            }
        }
    }

    /**
     * Shows the disabled products gathered by the latest onProductsLoaded.
     */
    private fun onViewAllClicked(view: View) {
        NonEligibleBottomSheet(this, allSubProducts).show()
    }

    /**
     * Sets up the inputs, reads the launch bundle and installs the billing list's adapter. The
     * ModeSelectionAdapter created here is the one that later code casts and updates.
     */
    private fun initView() {
        setupInputWatchers()
        this@XsafeFeasibilityActivity.intent?.extras?.getBundle("bundleExtra")?.let {
            // The bundle must contain "cartId" and "cartSubItemId", because !! throws if either is
            // missing.
            xsafeFeasibilityViewModel.taskType = it.getSerializable("TaskTypeList") as ArrayList<String>
            // For a closed task, the cart is fetched. cartItemsLiveData then fills the inputs
            // through onCameraRequestsLoaded.
            if (it.getString("task_status") == "Closed") {
                xsafeFeasibilityViewModel.onViewEvent(
                    FeasibilityEvent.FetchCartByCartIdEvent(
                        it.getString("cartId")!!,
                        it.getString("cartSubItemId")!!
                    )
                )
            }
            xsafeFeasibilityViewModel.cartId = it.getString("cartId")!!
            xsafeFeasibilityViewModel.cartSubItemId = it.getString("cartSubItemId")!!
        }
        findViewById<View>(ViewIds.billingRelationParent).findViewById<RecyclerView>(
            ViewIds.billingRelationRv
        ).apply {
            layoutManager = LinearLayoutManager(this@XsafeFeasibilityActivity)
            adapter = ModeSelectionAdapter(arrayListOf(), { products, isSelected ->
                selectSubProduct(products, isSelected)
            })
        }
        findViewById<AirtelButton>(ViewIds.proceedBt).setOnClickListener(::onProceedClicked)
        findViewById<AirtelTextView>(ViewIds.noteErrorRtnText).setOnClickListener(::onViewAllClicked)
    }

    /**
     * A getter, so it returns whatever view model onCreate assigned. Reading it before then
     * throws, because the backing property is lateinit.
     */
    override val viewModel: BaseViewModel get() = this@XsafeFeasibilityActivity.xsafeFeasibilityViewModel

    /**
     * Hides a section and points its arrow down. The indicator is green when eligible, otherwise
     * grey.
     */
    private fun collapseSection(
        label: TextView,
        section: View,
        indicator: ImageView,
        isEligible: Boolean
    ) {
        label.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableIds.ic_arrow_down_dark, 0
        )
        when {
            isEligible -> indicator.setImageResource(DrawableIds.ic_circle_green)
            else -> indicator.setImageResource(DrawableIds.ic_circle_disable)
        }
        section.gone()
    }

    /**
     * Shows a section and points its arrow up. The indicator is green when eligible, otherwise
     * yellow, to mark the step as still open.
     */
    private fun expandSection(
        label: TextView,
        section: View,
        indicator: ImageView,
        isEligible: Boolean
    ) {
        label.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableIds.ic_arrow_up_dark, 0
        )
        when {
            isEligible -> indicator.setImageResource(DrawableIds.ic_circle_green)
            else -> indicator.setImageResource(DrawableIds.ic_status_circle_yellow)
        }
        section.visible()
    }
}
