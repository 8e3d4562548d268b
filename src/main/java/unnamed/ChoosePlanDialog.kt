/*
 * Shows a bottom sheet listing the plans held in one PlanData, with a title built from its
 * planType. When a row is picked, the adapter reports its index, the callback receives the
 * PlanData and that index, and the sheet closes.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.ui_components.AirtelTextView

class ChoosePlanDialog(
    context: Context, private val planDetailsWrapper: PlanData,
    private val onPlanSelection: (PlanData, Int) -> Unit
) : BaseBottomSheet(
    context, R.style.XBottomSheetTheme

) {

    override val isExpanded: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_plan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, a planType of "Monthly" gives the title "Choose Monthly Plan".
        findViewById<AirtelTextView>(R.id.labelChoosePlans)!!.text = "Choose ${planDetailsWrapper.planType} Plan"
        findViewById<RecyclerView>(R.id.plansRv)!!.apply {
            layoutManager = LinearLayoutManager(this@ChoosePlanDialog.context)
            adapter = ChoosePlanAdapter(
                this@ChoosePlanDialog.context,
                planDetailsWrapper.plans,
                this@ChoosePlanDialog::onPlanSelected
            )
        }

    }

    /**
     * index is a position in planDetailsWrapper.plans. The callback runs before dismiss.
     */
    private fun onPlanSelected(index: Int) {
        onPlanSelection(planDetailsWrapper, index)
        dismiss()
    }

}
