/*
 * Shows one cart row per sub-item and fills each row's text, price, discount and nested lists from
 * that item's fields and its planDetails map. onBindViewHolder builds the row titles through
 * serviceTitle and displayName, and builds the broadband subtitle through getSubtitle and
 * formatSpeed. Rows are recycled, so every optional section is shown in one branch and hidden in
 * the other. That way a row never keeps the state of an item bound to it earlier. Child add-ons
 * and boosters or top-ups get their own inner adapters, and tapping the tariff link passes the
 * item's planId to onItemClicked.
 */
package unnamed

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import android.content.Context
import java.util.Locale

/**
 * The list is read-only to this adapter and is indexed directly by position. The context is needed
 * to build the inner lists' layout managers and the add-on adapter.
 */
class CartSubItemAdapter2(
    private val cartSubItems: List<CartSubItem>,
    private val context: Context,
    private val onItemClicked: (String?) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Builds the speed and quota line. The ARP month count is added only when rentalType equals
     * "ARP", ignoring case. For example, speed "102400", quota "500" and 12 months give "Upto 100
     * Mbps | 500 GB | 12 months ARP". An empty speed leaves that part blank.
     */
    private fun getSubtitle(
        rentalType: String,
        arpRentalMonth: String,
        billPlanSpeed: String,
        billPlanQuota: String,
    ): String {
        return if (rentalType.equals("ARP", true)) {
            "${formatSpeed(billPlanSpeed)} | $billPlanQuota GB | $arpRentalMonth months ARP"
        } else {
            "${formatSpeed(billPlanSpeed)} | $billPlanQuota GB"
        }
    }

    // Speed is given in Kbps and shown in the largest fitting unit
    private fun formatSpeed(speed: String?): String? {
        if (speed == null || speed.isEmpty()) {
            return ""
        }
        // Division truncates to whole units. "512" gives "Upto 512 Kbps", "1536" gives "Upto 1
        // Mbps", and "2097152" goes through 2048 Mbps to give "Upto 2 Gbps".
        return when {
            speed.toDouble() < 1024 -> "Upto $speed Kbps"
            (speed.toDouble() / 1024).toInt() < 1024 -> "Upto ${(speed.toDouble() / 1024).toInt()} Mbps"
            else -> "Upto ${(speed.toDouble() / 1024).toInt() / 1024} Gbps"
        }
    }

    private fun displayName(subItem: CartSubItem): String? {

        // The name is upper-cased with the default locale before lookup, so the match doesn't
        // depend on the case of the stored name.
        val mobalis = subItem.serviceName?.uppercase(Locale.getDefault()) ?: ""
        // If the lookup yields null, the raw serviceName is returned, which may itself be null.
        return ServiceType.displayNameByType(mobalis) ?: subItem.serviceName

    }

    /**
     * The prefix is prepended only when it isn't empty. The sub-service name is added in brackets
     * only on an exact, case-sensitive match. With "Existing " and subServiceName "COIP", the
     * result is "Existing <name>(COIP)".
     */
    private fun serviceTitle(subItem: CartSubItem, prefix: String, match: String): String {
            val sb = StringBuilder()
        if (prefix.isEmpty().not()) {
            sb.append(prefix)
        }
        sb.append(displayName(subItem))
        if (subItem.subServiceName == match) {
            sb.append("(${subItem.subServiceName})")
        }
        return sb.toString()
    }
    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val savedCartSubItem = cartSubItems[position]

        // Postpaid items get the "Parent " title. Every other item shows only its display name.
        if (savedCartSubItem.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.subLobTv).text = serviceTitle(savedCartSubItem,"Parent ","COIP")
        } else {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.subLobTv).text = displayName(savedCartSubItem).toString()
        }

        // For an existing connection, the stored mobile number is shown and its view made visible.
        // A missing value becomes an empty string.
        if (savedCartSubItem.connectionType.equals("EXISTING", true)) {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.connectionTypeTv).text = serviceTitle(savedCartSubItem, prefix = "Existing ", match = "COIP")
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.existingNumberTv)
                .run {
                    text = savedCartSubItem.planDetails?.get("existingMobileNo")?.toString() ?: ""
                }
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.existingNumberTv).visible()
        } else {
            // For new connections, broadband shows plan speed and quota. Any other service shows
            // its plan description, or a "New " title when the description is null or empty.
            if (savedCartSubItem.serviceName.equals(
                    ServiceType.BROADBAND.serviceType,
                    true
                )
            ) {
                // Missing planDetails entries fall back to empty strings before the subtitle is
                // built.
                val rentalType = savedCartSubItem.planDetails?.get("rentalType") as String?
                val arpPeriod = savedCartSubItem.planDetails?.get("arpRentalMonth") as String?
                val nonArpSpeed = savedCartSubItem.planDetails?.get("billPlanSpeed") as String?
                val nonArpQuota = savedCartSubItem.planDetails?.get("billPlanQuota") as String?
                viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.connectionTypeTv).text =
                    getSubtitle(
                        rentalType = rentalType ?: "",
                        arpRentalMonth = arpPeriod ?: "",
                        billPlanSpeed = nonArpSpeed ?: "",
                        billPlanQuota = nonArpQuota ?: ""
                    )
            } else {
                viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.connectionTypeTv)
                    .run {
                        text = this@CartSubItemAdapter2.cartSubItems[position].planDescription.run {
                            if(isNullOrEmpty()) {
                                serviceTitle(savedCartSubItem,"New ","COIP")
                            } else {
                                this
                            }
                        }
                    }
            }
            // Hidden here so a recycled row that last showed an existing connection doesn't keep
            // the old number.
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.existingNumberTv).gone()
        }

        // toInt drops any fraction before formatting, so 499.9 is shown as 499.
        viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.subRentalTv).text =
            savedCartSubItem.itemPrice.toInt().toPreINR()

        val discountAmount = savedCartSubItem.discount
        val groupDiscount = viewHolder.itemView.findViewById<Group>(ViewIds3.grpDiscount)
        // The discount block appears only for a non-null, non-zero discount. Net rental is the
        // price minus the discount, so 1000 with 200 off shows 800.
        if (discountAmount != null && discountAmount.toFloat() != 0f) {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.tvDiscountAmt)
                .apply {
                    this.text = discountAmount.toPreINR().toString()
                }
            viewHolder.itemView.findViewById<TextView>(ViewIds3.tvNetrentalAmt)
                .apply {
                    val netRental =
                        savedCartSubItem.itemPrice - discountAmount.toFloat()
                    this.text = netRental.toPreINR()
                }

            groupDiscount.showView()
        } else {
            groupDiscount.gone()
        }

        val planForBooster = savedCartSubItem.plan
        // The booster section is hidden only when both boosters and top-ups are null or empty. The
        // heading reads "Boosters" whenever boosters exist, otherwise "Top-ups", and both lists
        // are passed to the inner adapter.
        if (planForBooster?.boosters.isNullOrEmpty() && planForBooster?.topUpDetails.isNullOrEmpty()) {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.parentBoostersTv).gone()
            viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv).gone()
        } else {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.parentBoostersTv).visible()
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.parentBoostersTv).text =
                if (planForBooster?.boosters.isNullOrEmpty()
                        .not()
                ) "Boosters" else "Top-ups"
            viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv).visible()
            viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv).layoutManager =
                LinearLayoutManager(context)
            // Nested scrolling is turned off for the inner list. Before Lollipop, the ViewCompat
            // call is used because the View setter isn't available there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv).isNestedScrollingEnabled =
                    false
            } else {
                ViewCompat.setNestedScrollingEnabled(viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv), false)
            }
            viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.parentBoostersRv).adapter =
                BoosterListAdapter(planForBooster?.boosters, planForBooster?.topUpDetails, null)
        }

        // Child sub-items are listed as add-ons. The heading is built from the parent item with
        // the "COIP_ADDON" match.
        savedCartSubItem.childCartSubItems.run {
            when {
                this.isNullOrEmpty() -> {
                    viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.addonTv).gone()
                    viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv).gone()
                }

                else -> {
                    viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.addonTv).visible()
                    viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.addonTv).text = serviceTitle(savedCartSubItem,prefix = "Add-on ",match = "COIP_ADDON")
                    viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv)
                        .visible()
                    viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv).layoutManager =
                        LinearLayoutManager(
                            context
                        )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv).isNestedScrollingEnabled =
                            false
                    } else {
                        ViewCompat.setNestedScrollingEnabled(
                            viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv),
                            false
                        )
                    }
                    viewHolder.itemView.findViewById<RecyclerView>(ViewIds3.serviceRv).adapter =
                        AddonListAdapter(context, this)
                }
            }
        }

        // Only postpaid rows show the tariff link. Its click sends the item's planId, which may be
        // null, to the caller's callback.
        if (savedCartSubItem.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.viewTariffDetailsTv)
                .apply {
                    visible()
                    setOnClickListener {
                        onItemClicked.invoke(savedCartSubItem.planId)
                    }
                }
        } else {
            viewHolder.itemView.findViewById<AirtelTextView>(ViewIds3.viewTariffDetailsTv)
                .gone()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(
            LayoutIds4.row_item_summary_individual_lob,
            viewGroup,
            false
        )
        return ItemViewHolder(view)
    }

    override fun getItemCount() = cartSubItems.size

}
