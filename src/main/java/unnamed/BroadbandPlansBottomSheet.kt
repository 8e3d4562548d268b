/*
 * Shows a full-screen bottom sheet where the user picks a broadband plan, with plans grouped by
 * ARP validity name. showSheet inflates the layout, wires the close button and the
 * prepaid/postpaid radio group, shows the dialog, and only then registers three forever-observers
 * on the view model. onStop removes those observers again. The connection-type observer either
 * shows the radio group or filters plans directly. Each plan map arriving on planMap rebuilds the
 * horizontal ARP list and shows the first ARP's plans, and picking a plan sends it to the view
 * model and closes the sheet.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData
import com.cyvobex.feasibility.domain.domainmodels.ArpValidityModel
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE.BOTH
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE.BOTH_WITH_POSTPAID_SELECTED
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE.BOTH_WITH_PREPAID_SELECTED
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

class BroadbandPlansBottomSheet(
    context: Context,
    private val feasibilityViewModel: FeasibilityBaseViewModel,
    private val agentType: String
) : BaseBottomSheetDialog(
    context,
    R.style.XBottomSheetTheme_FullScreen
) {
    /**
     * Inflated in showSheet; every observer and listener reads it, so none of them may run before
     * showSheet has assigned it.
     */
    private lateinit var view: View
    private lateinit var planListAdapter: RecommendedPlanAdapter
    /**
     * Replaced whole by each planMap update, so lookups always reflect the latest map, or nothing
     * if the update was null.
     */
    private var plansByArpName: HashMap<String, List<BroadbandPlanUiData>>? = hashMapOf()
    /**
     * Filled by arpValidityObserver; plansObserver builds the ARP list from whatever validity list
     * arrived before the plan map.
     */
    private var arpValidityList: ArrayList<ArpValidityModel> = ArrayList()
    /**
     * The observers are kept as fields so that the exact instance passed to observeForever can be
     * removed in onStop.
     */
    private val arpValidityObserver by lazy {
        Observer<ArrayList<ArpValidityModel>> {
            arpValidityList = it
        }
    }

    private val plansObserver by lazy {
        Observer<HashMap<String, List<BroadbandPlanUiData>>> {
            plansByArpName = it
            // The ARP list and its adapter are rebuilt on every plan update, and tapping an ARP
            // shows that ARP's plans.
            view.findViewById<RecyclerView>(R.id.arpValidityRv).apply {
                this.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                this.adapter =
                    ArpNameAdapter(context, arpValidityList) {
                        showPlansForArp(it)
                    }
            }
            // Preselects the first ARP's plans; with an empty validity list, the plan list is left
            // as it was.
            if (arpValidityList.size > 0) showPlansForArp(arpValidityList[0].name)
        }
    }

    private val connectionTypeObserver by lazy {
        Observer<ALLOWED_CONNECTION_TYPE> { connectionType ->
            when (connectionType) {
                // When both types are allowed, the radio group is shown and a button is checked. A
                // change of checked button fires connectionTypeChangeListener, which does the
                // filtering.
                BOTH, BOTH_WITH_POSTPAID_SELECTED -> {
                    view.findViewById<View>(R.id.broadbandType).visible()
                    view.findViewById<AirtelRadioButton>(R.id.rbPostpaid).isChecked = true
                    view.findViewById<AirtelTextView>(R.id.labelTv).gone()
                }
                BOTH_WITH_PREPAID_SELECTED -> {
                    view.findViewById<View>(R.id.broadbandType).visible()
                    view.findViewById<AirtelRadioButton>(R.id.rbPrepaid).isChecked = true
                    view.findViewById<AirtelTextView>(R.id.labelTv).gone()
                }
                // With a single allowed type, the list is labelled and filtered directly, without
                // going through the radio group.
                TELEMEDIA_PREPAID -> {
                    view.findViewById<AirtelTextView>(R.id.labelTv).text =
                        context.getString(R.string.prepaid_broadband_plan)
                    feasibilityViewModel.filterPlansByType(TELEMEDIA_PREPAID)
                }
                else -> {
                    view.findViewById<AirtelTextView>(R.id.labelTv).text =
                        context.getString(R.string.postpaid_broadband_plan)
                    feasibilityViewModel.filterPlansByType(TELEMEDIA_POSTPAID)
                }
            }
        }
    }

    /**
     * Maps the checked radio id to a plan filter; any other id is ignored.
     */
    private val connectionTypeChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbPrepaid -> {
                    feasibilityViewModel.filterPlansByType(TELEMEDIA_PREPAID)
                }
                R.id.rbPostpaid -> {
                    feasibilityViewModel.filterPlansByType( TELEMEDIA_POSTPAID)
                }
            }
        }

    private fun setupListeners() {
        view.findViewById<AppCompatImageView>(R.id.closeTv).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rvPlanList).layoutManager = LinearLayoutManager(context)
        view.findViewById<RadioGroup>(R.id.rbConnectionType).setOnCheckedChangeListener(
            connectionTypeChangeListener
        )
    }

    private fun observeViewModel() {
        feasibilityViewModel.arpValidity.observeForever(arpValidityObserver)
        feasibilityViewModel.planMap.observeForever(plansObserver)
        feasibilityViewModel.connectionType.observeForever(connectionTypeObserver)
    }

    /**
     * The plan adapter is created on first use with a copy of the plans; later calls only swap its
     * data. An ARP with no plans empties the list, but only once the adapter exists.
     */
    private fun showPlansForArp(arpName: String) {
        val plans = plansByArpName?.get(arpName)
        if (plans != null) {
            if (!this::planListAdapter.isInitialized) {
                planListAdapter =
                    RecommendedPlanAdapter(
                        ArrayList(plans),
                        agentType,
                        ::planSelectListener,
                        ::cancelListener,
                        true
                    )
                view.findViewById<RecyclerView>(R.id.rvPlanList).adapter = planListAdapter
            } else {
                planListAdapter.setData(plans)
            }
        } else {
            if (this::planListAdapter.isInitialized) {
                planListAdapter.clear()
            }
        }
    }

    /**
     * position indexes the plans of the first selected ARP in arpValidityList. The sheet closes
     * even when no ARP is selected or the plan has no broadbandPlan.
     */
    private fun planSelectListener(position: Int) {
        // Only the first selected ARP validity is used
        run loop@{
            arpValidityList.forEach { arpValidityModel ->
                if (arpValidityModel.isSelected) {
                    plansByArpName?.get(arpValidityModel.name)?.let { listOfBroadbandPlanUiData ->
                        val listOfRecommendedPlan =
                                    listOfBroadbandPlanUiData[position].broadbandPlan
                        listOfRecommendedPlan?.let{
                            // Before the plan is handed on, its activationCost is copied into
                            // calculatedActivationCost.
                            listOfRecommendedPlan.calculatedActivationCost =
                                listOfRecommendedPlan.activationCost
                            feasibilityViewModel.selectPlan(listOfRecommendedPlan)
                        }
                    }
                    return@loop
                }
            }
        }
        dismiss()
    }

    private fun cancelListener() {
        dismiss()
    }

    /**
     * The order matters here. view must be set before listeners and observers touch it, and the
     * radio listener is attached before any observer can check a button.
     */
    fun showSheet() {
        view =
            layoutInflater.inflate(R.layout.bottom_sheet_broadband_plans, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        setupListeners()
        show()
        observeViewModel()
    }

    /**
     * Removes the forever-observers; otherwise they would keep holding this sheet and keep writing
     * to its views after it stops.
     */
    override fun onStop() {
        super.onStop()
        feasibilityViewModel.planMap.removeObserver(this.plansObserver)
        feasibilityViewModel.arpValidity.removeObserver(this.arpValidityObserver)
        feasibilityViewModel.connectionType.removeObserver(this.connectionTypeObserver)
    }
}
