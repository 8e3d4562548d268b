package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models.TariffPacksDetailDto
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.toPreINR

/**
 * The OTT (VAS) packs of the DTH plans screen, one radio row each; one pack can be chosen at a
 * time (its isSelected flag), and getSelectedTariffPack hands it back.
 */
class OttPlansAdapter(
    private val ottPlans: ArrayList<TariffPacksDetailDto>
) : RecyclerView.Adapter<OttPlansAdapter.OttViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OttViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_ott_plans, parent, false)
        return OttViewHolder(view).apply {
            itemView.setOnClickListener { selectPlan(adapterPosition) }
            ottRb.setOnClickListener { selectPlan(adapterPosition) }
        }
    }

    override fun getItemCount(): Int = ottPlans.size

    override fun onBindViewHolder(holder: OttViewHolder, position: Int) {
        val plan = ottPlans[position]
        holder.nameTv.text = plan.offerDesc
        // The first tariff carries the pack's price and validity.
        holder.descTv.text = plan.tariffPackDetails.firstOrNull()?.let {
            "${it.priceWithTax.toInt().toPreINR()} / ${it.validity} days"
        } ?: ""
        holder.ottRb.isChecked = plan.isSelected
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPlan(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        ottPlans.forEachIndexed { index, plan -> plan.isSelected = index == position }
        notifyDataSetChanged()
    }

    /** The chosen pack, or null when none is chosen. */
    fun getSelectedTariffPack(): TariffPacksDetailDto? = ottPlans.firstOrNull { it.isSelected }

    class OttViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ottRb: RadioButton = view.findViewById(R.id.ottRb)
        val nameTv: AirtelTextView = view.findViewById(R.id.ottPlanNameTv)
        val descTv: AirtelTextView = view.findViewById(R.id.ottPlanDescTv)
    }
}
