/*
 * Shows plan cards in a RecyclerView and lets the user pick several of them. Selection is stored
 * on each plan object itself: its noOfFreebies value is set to -1 when picked and 0 when unpicked.
 * The same selection is mirrored in selectedPlanMap, keyed by planCode, and selectedPlanList reads
 * from that map. When showSelected is true, every card is drawn as selected and cannot be toggled.
 * The details icon carries the plan code in its tag, and tapping it passes that code to the
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.cocp.data.model.COCPMyplanBean

class PlanListAdapter(
    private val activity: FragmentActivity?,
    private var planList: ArrayList<COCPMyplanBean>,
    private var showSelected: Boolean,
    private val onPlanSelectedlistner: (String) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val selectedPlan = COCPMyplanBean()
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Keyed by planCode, so two plans that share a code take up a single entry.
     */
    val selectedPlanMap = HashMap<String, COCPMyplanBean>()

    /**
     * A new list is built on every read. Its order follows HashMap iteration, not the order of
     * rows in the adapter.
     */
    val selectedPlanList: ArrayList<COCPMyplanBean>
        get() {
            val selectedList = ArrayList<COCPMyplanBean>()
            for (item in selectedPlanMap) {
                selectedList.add(item.value)
            }
            return selectedList
        }

    /**
     * Only the displayed list is emptied. selectedPlanMap is not changed, so selectedPlanList
     * still returns the plans picked earlier.
     */
    fun clearData() {
        planList = ArrayList()
        notifyDataSetChanged()
    }

    fun updateData(successResponse: ArrayList<COCPMyplanBean>, showSelected: Boolean) {
        planList = ArrayList()
        // The caller's list is stored by reference, so later toggles change noOfFreebies on the
        // caller's own objects.
        planList = successResponse
        this.showSelected = showSelected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.plan_layout, parent, false)
        return PlanViewHolder(view, activity)
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getPlanList(): ArrayList<COCPMyplanBean> = planList

    override fun getItemCount(): Int = planList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates PlanViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlanViewHolder).bind(planList[position], showSelected)
    }

    inner class PlanViewHolder(
        itemView: View,
        private val activity: FragmentActivity?
    ) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(planList: COCPMyplanBean, showSelected: Boolean) {
            itemView.findViewById<TextView>(R.id.txt_price).text = planList.price
            itemView.findViewById<TextView>(R.id.txt_rent).text = planList.planName

            // In read-only mode the background ignores each plan's noOfFreebies, and the
            // container's clickable flag is turned off.
            if (showSelected) {
                itemView.findViewById<ConstraintLayout>(R.id.plan_container).setBackground(
                    activity?.resources?.getDrawable(
                        R.drawable.plan_background_selected
                    )
                )
                itemView.findViewById<ConstraintLayout>(R.id.plan_container).isClickable = false

            } else {

                // A recycled row picks its background from the bean's -1 flag, so rows scrolled
                // back into view still show their toggle state.
                itemView.findViewById<ConstraintLayout>(R.id.plan_container).setBackground(
                    activity?.resources?.getDrawable(
                        if (planList.getNoOfFreebies() == -1) R.drawable.plan_background_selected
                        else R.drawable.plan_background
                    )
                )
                itemView.findViewById<ConstraintLayout>(R.id.plan_container).setOnClickListener {
                    toggleSelection(
                        planList,
                        this,
                        this@PlanListAdapter,
                        it
                    )
                }
            }
            // The tag links the icon to this row's plan, because onDetailsClick reads the code
            // from the view rather than from the bean.
            itemView.findViewById<ImageView>(R.id.tvPlanDetails).tag = planList.planCode

            itemView.findViewById<ImageView>(R.id.tvPlanDetails).setOnClickListener {
                onDetailsClick(this, this@PlanListAdapter, it)
            }
        }

        private fun toggleSelection(
            planList: COCPMyplanBean,
            holder: PlanViewHolder,
            planListAdapter: PlanListAdapter,
            view: View?
        ) {
            // noOfFreebies == -1 marks the plan as selected
            if (planList.getNoOfFreebies() == -1) {
                // On deselect the value becomes 0 rather than its earlier value. For example, a
                // plan with 3 freebies goes to -1 when selected and ends at 0 after it is
                // deselected.
                planList.setNoOfFreebies(0)
                holder.itemView.findViewById<ConstraintLayout>(R.id.plan_container).background =
                    holder.activity?.resources?.getDrawable(R.drawable.plan_background)
                planListAdapter.selectedPlanMap.remove(planList.planCode)
            } else {
                planList.setNoOfFreebies(-1)
                holder.itemView.findViewById<ConstraintLayout>(R.id.plan_container).background =
                    holder.activity?.resources?.getDrawable(R.drawable.plan_background_selected)
                // Selecting a plan again, or another plan with the same code, replaces the entry
                // for that code.
                planListAdapter.selectedPlanMap[planList.planCode] = planList
            }
        }

        private fun onDetailsClick(
            holder: PlanViewHolder,
            planListAdapter: PlanListAdapter,
            view: View?
        ) {
            val planCode = holder.itemView.findViewById<ImageView>(R.id.tvPlanDetails).tag as String
            // The callback receives only the plan code, not the plan object.
            planListAdapter.onPlanSelectedlistner(planCode)
        }
    }


}
