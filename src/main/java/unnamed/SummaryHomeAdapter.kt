/*
 * Fills one summary row per cart sub-item. Each row shows the service name, an optional
 * existing-number line, a plan description, the rental price, and optional booster/top-up and
 * add-on sub-lists. onBindViewHolder does all the work, looking up each view with findViewById and
 * explicitly setting every section visible or gone, because recycled rows keep the previous item's
 * state. The plan description comes from the item directly for DTH. For other services,
 * planDetails is turned into a HomePlans and handed to HomePlanUtils. Postpaid rows expose a
 * tariff link that reports the item's planId through onItemClicked.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson
import java.util.Locale

class SummaryHomeAdapter(
    private val items: List<CartSubItem>?,
    private val context: Context,
    private val gson: Gson,
    private val onItemClicked: (planId: String?) -> Unit
) : RecyclerView.Adapter<SummaryHomeAdapter.SummaryViewHolder>() {

    inner class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_summary_home, parent, false)
        return SummaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        // Only reached with a non-null list, since getItemCount reports 0 when items is null.
        val data = items?.get(position)
        val isFirst = position == 0
        // The separator is hidden on row 0 only, so separators appear between rows and never above
        // the first one.
        if (isFirst) {
            holder.itemView.findViewById<View>(R.id.sepHomeV).gone()
        } else {
            holder.itemView.findViewById<View>(R.id.sepHomeV).visible()
        }
        // The lookup uses the upper-cased service name, so "dth" is looked up as "DTH". When no
        // display name is returned, the raw serviceName is shown instead.
        holder.itemView.findViewById<AirtelTextView>(R.id.homeSummaryLobTypeTv)
            .setText(
                ServiceType.displayNameByType(
                    (data?.serviceName ?: "").uppercase(Locale.getDefault())
                ) ?: data?.serviceName
            )

        // String?.equals treats a null connectionType as not equal, so such items are shown as new
        // connections.
        val isExisting = data?.connectionType.equals("EXISTING", ignoreCase = true)
        if (isExisting) {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeExistingNumberTv).apply {
                text = "Existing connection: ${data?.existingNumber}"
                visible()
            }
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeExistingNumberTv).gone()
        }

        // planDescription is shown first and is then replaced by plan.prodType only when prodType
        // is non-blank.
        if (data?.serviceName.equals(ServiceType.DTH.serviceType, true)) {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeConnectionTypeTv)
                .setText(data?.planDescription)
            data?.plan?.let {
                if (!it.prodType.isNullOrBlank())
                    holder.itemView.findViewById<AirtelTextView>(R.id.homeConnectionTypeTv)
                        .setText(it.prodType)
            }
        } else {
            // Serializing and re-parsing turns the untyped map value into a typed Plan. A missing
            // "plan" key serializes to "null", which parses back to null, so planRequest becomes
            // null and the text below falls back.
            val plan = gson.fromJson(
                gson.toJson(data?.planDetails?.get("plan")),
                HomePlans.Plan::class.java
            )
            val planRequest = plan?.let {
                HomePlans(
                    "",
                    plan,
                    "",
                    data?.planDetails?.get("prodType") as String?,
                    data?.serviceName,
                    "",
                    null,
                    null
                )
            }
            // The fallback reads "New " followed by the same name used in the row header.
            holder.itemView.findViewById<AirtelTextView>(R.id.homeConnectionTypeTv)
                .setText(
                    planRequest?.let { HomePlanUtils.getPlanDescription(planRequest) }
                        ?: "New ${ServiceType.displayNameByType((data?.serviceName ?: "").uppercase(Locale.getDefault())) ?: data?.serviceName}"
                )
        }

        // The price goes through toInt before toPreINR formatting. A null price passes null to
        // setText.
        holder.itemView.findViewById<AirtelTextView>(R.id.homeSubRentalTv)
            .setText(data?.itemPrice?.toInt()?.toPreINR())

        data?.plan?.let { plan ->
            if (plan.boosters.isNullOrEmpty() && plan.topUpDetails.isNullOrEmpty()) {
                holder.itemView.findViewById<AirtelTextView>(R.id.homeParentBoostersTv).gone()
                holder.itemView.findViewById<RecyclerView>(R.id.homeParentBoostersRv).gone()
            } else {
                holder.itemView.findViewById<AirtelTextView>(R.id.homeParentBoostersTv).apply {
                    visible()
                    // The heading reads "Boosters" whenever any booster exists, otherwise
                    // "Top-ups". For example, no boosters and two top-ups gives "Top-ups". Both
                    // lists go to the same sub-adapter.
                    text = if (plan.boosters.isNullOrEmpty()) "Top-ups" else "Boosters"
                }
                holder.itemView.findViewById<RecyclerView>(R.id.homeParentBoostersRv).apply {
                    visible()
                    // A new layout manager and adapter are created on every bind. Nested scrolling
                    // is turned off so the inner list does not scroll on its own inside the outer
                    // list.
                    layoutManager = LinearLayoutManager(this@SummaryHomeAdapter.context)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        isNestedScrollingEnabled = false
                    } else {
                        ViewCompat.setNestedScrollingEnabled(this, false)
                    }
                    adapter = BoosterTopUpAdapter(plan.boosters, plan.topUpDetails)
                }
            }
        } ?: run {
            // With no plan at all, the booster section is hidden just as it is when both lists are
            // empty.
            holder.itemView.findViewById<AirtelTextView>(R.id.homeParentBoostersTv).gone()
            holder.itemView.findViewById<RecyclerView>(R.id.homeParentBoostersRv).gone()
        }

        if (data?.childCartSubItems.isNullOrEmpty()) {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeAddonTv).gone()
            holder.itemView.findViewById<RecyclerView>(R.id.homeServiceRv).gone()
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeAddonTv).apply {
                visible()
                text =
                    "Add-on ${ServiceType.displayNameByType((data?.serviceName ?: "").uppercase(Locale.getDefault())) ?: data?.serviceName}"
            }

            holder.itemView.findViewById<RecyclerView>(R.id.homeServiceRv).apply {
                visible()
                layoutManager = LinearLayoutManager(this@SummaryHomeAdapter.context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    isNestedScrollingEnabled = false
                } else {
                    ViewCompat.setNestedScrollingEnabled(this, false)
                }
                // The non-null assertion holds here because this branch runs only when
                // childCartSubItems is non-empty.
                adapter = AddonListAdapter(this@SummaryHomeAdapter.context, data?.childCartSubItems!!)
            }
        }

        // The tariff link is shown only for postpaid. The click listener captures this bind's
        // item, and rebinding replaces it.
        if (data?.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeViewTariffDetailsTv)
                .apply {
                    visible()
                    setOnClickListener {
                        onItemClicked(data?.planId)
                    }
                }
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.homeViewTariffDetailsTv)
                .gone()
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
