/*
 * Renders a list of slot-booking rows, one per EligibleSbProduct, with two row layouts picked by
 * isCommonSb. A grouped row lists its products through a nested ProductGroupAdapter, and an
 * individual row shows only the first product. Each row shows the address, a status indicator,
 * either the chosen slot time or "Book Anyways", and installation disclaimers chosen by line of
 * business. Expansion lives in each item's isExpanded flag, which toggleExpanded writes in place
 * and the bind methods read back. Taps on products leave through onItemClicked as the row position
 * plus a child index, or null when there is no child.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProduct
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.Utility
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import java.util.ArrayList

/**
 * onItemClicked gets the row position and a child index: the nested adapter's index for grouped
 * rows, null when that index is negative, and 0 for individual rows.
 */
class SlotBookingAdapter(
    private var sbProductsList: ArrayList<EligibleSbProduct>,
    private val utility: Utility,
    private val onConsentChanged: () -> Unit,
    private val onItemClicked: (grpdPos: Int, childPos: Int?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the two values only need to differ.
     */
    private val commonViewType = 0
    private val individualViewType = 1

    /**
     * Holders keep no view references, so every bind looks its child views up by id again.
     */
    inner class CommonSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class IndividualSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Requires a non-null products list, because the !! below throws on null, and redraws every
     * status view on each bind so a recycled holder keeps nothing from its last row.
     */
    private fun bindCommonViewHolder(holder: CommonSlotViewHolder, position: Int) {
        val eligibleSbProduct = sbProductsList[position]
        val products = eligibleSbProduct.products

        holder.itemView.apply {
            findViewById<AirtelTextView>(R.id.labelSbTv)
                .text = eligibleSbProduct.address
            bindGroupedProducts(holder, products!!)
            val groupedRightChironIv = findViewById<ImageView>(R.id.groupedRightChironIv)
            // With no slot and phase-1 common selection not completed, the row stays disabled and
            // the time is hidden, and the chevron is visible in both branches.
            if (eligibleSbProduct.selectedSlot == null && !eligibleSbProduct.isCommonSlotSelectionCompletedForPhase1) {
                groupedRightChironIv.visible()
                findViewById<ImageView>(R.id.indicator)
                    .setImageResource(R.drawable.ic_circle_disable)
                findViewById<AirtelTextView>(R.id.groupedSlotTimeTv)
                    .gone()
            } else {
                groupedRightChironIv.visible()
                findViewById<AirtelTextView>(R.id.groupedSlotTimeTv).apply {
                    visible()
                    // The indicator is reset to disabled first, so a recycled holder that showed
                    // green for another row only turns green again for a timed slot.
                    holder.itemView.findViewById<ImageView>(R.id.indicator)
                        .setImageResource(R.drawable.ic_circle_disable)
                    // A "Book Anyways" slot shows that text with the disabled indicator.
                    // Only a timed slot turns it green.
                    if (eligibleSbProduct.selectedSlot?.isBookAnyWay == true) {
                        text = "Book Anyways"
                    } else if (eligibleSbProduct.selectedSlot == null) {
                        // Reached only when phase-1 selection is marked completed but no slot is
                        // set, so the time line is hidden.
                        gone()
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.indicator)
                            .setImageResource(R.drawable.ic_circle_green)
                        // Both ends must be non-null, or the !! throws, and a slot from 10:00 to
                        // 12:00 renders as the start day followed by "[ 10:00 - 12:00 ]".
                        text = "${formatDate(
                            eligibleSbProduct.selectedSlot?.start!!,
                            "yyyy-MM-dd [ HH:mm"
                        )} - ${
                            formatDate(
                                eligibleSbProduct.selectedSlot?.end!!,
                                "HH:mm ]"
                            )
                        }"
                    }
                }
            }

            // The nested adapter is created when this holder is bound to a new row. Rebinds of
            // the same row just refresh it.
            setupGroupedAdapter(holder, position)
            // Reapplies the stored flag on every bind, so a recycled view shows this row's
            // expansion and not the state of the row it showed before.
            updateExpandState(
                eligibleSbProduct.isExpanded,
                findViewById(R.id.detailsCl),
                findViewById(R.id.groupedUpChironIv)
            )

        }
    }

    /**
     * Works as an accordion: every other expanded row is collapsed before this row flips, so a
     * toggle leaves at most this row open. Example: row 1 open and row 3 tapped sets row 1 to
     * false and row 3 to true; tapping row 3 again only collapses row 3.
     */
    private fun toggleExpanded(position: Int) {
        // Collapse previously expanded item, if any
        var previouslyExpandedIndex = -1
        for (i in sbProductsList.indices) {
            if (i != position && sbProductsList[i].isExpanded) {
                previouslyExpandedIndex = i
                sbProductsList[i].isExpanded = false
            }
        }

        // Only the last collapsed index is redrawn, which covers the usual case where no more than
        // one row was open, and nothing is redrawn when none was.
        if (previouslyExpandedIndex != -1) {
            notifyItemChanged(previouslyExpandedIndex)
        }
        // Toggle current item’s expanded state
        sbProductsList[position].isExpanded = !sbProductsList[position].isExpanded
        // Notified after the flip so the rebind reads the new value through updateExpandState.
        notifyItemChanged(position)
    }
    /**
     * Shared by both row types, so the details container and the chevron icon always change
     * together.
     */
    private fun updateExpandState(
        isExpanded: Boolean,
        detailsContainer: View,
        chevronIcon: ImageView
    ) {
        if (isExpanded) {
            detailsContainer.visible()
            chevronIcon.setImageResource(R.drawable.ic_arrow_up_dark)
        } else {
            detailsContainer.gone()
            chevronIcon.setImageResource(R.drawable.ic_arrow_down_dark)
        }
    }

    /**
     * The isExpanded parameter is not read here, and the divider and nested list are made visible
     * on every call.
     */
    private fun bindGroupedProducts(
        holder: CommonSlotViewHolder,
        slotBookingProducts: ArrayList<SlotBookingProduct>,
        isExpanded: Boolean = true
    ) {
        holder.itemView.findViewById<View>(R.id.grpdivider).visible()
        holder.itemView.findViewById<RecyclerView>(R.id.groupedProductRv).visible()
        // Comma-joined list of the distinct lines of business in this group
        var lobs = ""
        // Builds a comma-led string of distinct lob values, so products with lobs A, B, A give
        // ",A,B", and the checks below match on substrings, ignoring case.
        slotBookingProducts.forEach { sbProduct ->
            if (!lobs.contains(sbProduct.lob)) {
                lobs += ",${sbProduct.lob}"
            }

        }
        // The two checks are independent, so a group with both broadband and DTH products shows
        // both disclaimers.
        if (lobs.contains(ServiceType.BROADBAND.serviceType, true)) {
            holder.itemView.findViewById<AirtelTextView>(R.id.broadbandInstDisclaimerTV).apply {
                text = "Broadband installation process usually take 2-3 hours."
                visible()
            }
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.broadbandInstDisclaimerTV).gone()
        }
        if (lobs.contains(ServiceType.DTH.serviceType, true)) {
            holder.itemView.findViewById<AirtelTextView>(R.id.dthInstDisclaimerTV).apply {
                text = "DTH installation process usually take 2-3 hours."
                visible()
            }
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.dthInstDisclaimerTV).gone()
        }
    }

    /**
     * The RecyclerView tag holds the row position its adapter was built for. Example: a holder
     * bound to row 0 and then reused for row 2 has tag 0, which differs from 2, so a fresh adapter
     * is built for row 2's products.
     */
    private fun setupGroupedAdapter(
        holder: CommonSlotViewHolder,
        position: Int
    ) {
        if (holder.itemView
                .findViewById<RecyclerView>(R.id.groupedProductRv).adapter == null ||
            holder.itemView.findViewById<RecyclerView>(R.id.groupedProductRv).tag != position
        ) {
            holder.itemView.findViewById<RecyclerView>(R.id.groupedProductRv)
                .apply {
                    tag = position
                    // The click lambda captures this call's position, which is why a new adapter
                    // is needed whenever the row changes; the tag check above makes sure the
                    // captured value matches the row.
                    adapter =
                        ProductGroupAdapter(utility, sbProductsList[position].products!!) { pos ->
                            // A negative child position is reported as no child
                            if (pos < 0) {
                                onItemClicked(position, null)
                            } else {
                                onItemClicked(position, pos)
                            }

                        }
                }
        } else {
            // Same row as before: the existing adapter is kept and told to redraw all its items.
            holder.itemView.findViewById<RecyclerView>(R.id.groupedProductRv).adapter!!.notifyDataSetChanged()
        }

    }


    /**
     * Shows only products[0], so it needs a non-null, non-empty products list and throws
     * otherwise. The row-level expansion flag still lives on the EligibleSbProduct.
     */
    @SuppressLint("SetTextI18n")
    private fun bindIndividualViewHolder(holder: IndividualSlotViewHolder, position: Int) {
        val eligibleSbProduct = sbProductsList[position]
        val products = eligibleSbProduct.products!![0]

        holder.itemView.apply {
            findViewById<AirtelTextView>(R.id.labelAddSbTv).text = eligibleSbProduct.address
            findViewById<AirtelTextView>(R.id.labelProductSbTv).text =
                ServiceType.displayNameByType(products.lob) ?: products.lob
            findViewById<AirtelTextView>(R.id.productDescTv).text = products.description
            // The overlay is shown when the product does not allow individual booking.
            if (products.individualAllowed) {
                findViewById<ImageView>(R.id.overlayIv).gone()
            } else {
                findViewById<ImageView>(R.id.overlayIv).visible()
            }
            // Any selected slot, "Book Anyways" included, turns both indicators green here, unlike
            // the grouped row, where "Book Anyways" stays disabled.
            if (products.selectedSlot != null) {
                findViewById<AirtelTextView>(R.id.slotTimeTv).apply {
                    visible()
                    if (products.selectedSlot!!.isBookAnyWay) {
                        text = "Book Anyways"
                    } else {
                        text = "${formatDate(
                            products.selectedSlot?.start!!,
                            "yyyy-MM-dd [ HH:mm"
                        )} - ${
                            formatDate(
                                products.selectedSlot?.end!!,
                                "HH:mm ]"
                            )
                        }"
                    }
                }
                findViewById<ImageView>(R.id.individualIndicator)
                    .setImageResource(R.drawable.ic_circle_green)
                findViewById<ImageView>(R.id.productIndicator)
                    .setImageResource(R.drawable.ic_circle_green)
            } else {
                findViewById<AirtelTextView>(R.id.slotTimeTv)
                    .gone()
                findViewById<ImageView>(R.id.individualIndicator)
                    .setImageResource(R.drawable.ic_circle_disable)
                findViewById<ImageView>(R.id.productIndicator)
                    .setImageResource(R.drawable.ic_circle_disable)
            }

            // Compared ignoring case, and at most one disclaimer applies because a single product
            // has one lob.
            if (ServiceType.BROADBAND.serviceType.equals(products.lob,true)){
                findViewById<AirtelTextView>(R.id.instDisclaimerTV).apply {
                    visible()
                    text = "Broadband installation process usually take 2-3 hours."
                }
            }
            else if (ServiceType.DTH.serviceType.equals(products.lob,true)){
                findViewById<AirtelTextView>(R.id.instDisclaimerTV).apply {
                    visible()
                    text = "DTH installation process usually take 2-3 hours."
                }
            }else{
                findViewById<AirtelTextView>(R.id.instDisclaimerTV).gone()
            }

            updateExpandState(
                eligibleSbProduct.isExpanded,
                findViewById(R.id.individualDetailsCl),
                findViewById(R.id.individualUpChironIv)
            )
        }
    }

    /**
     * isCommonSb alone decides the layout for each position, and that choice fixes which bind
     * method runs later.
     */
    override fun getItemViewType(position: Int): Int {
        val product = sbProductsList[position]
        return if (product.isCommonSb()) commonViewType else individualViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == commonViewType) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_slot_booking, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_individual_product_slot_booking, parent, false)
        }

        // Listeners are attached once per holder and read adapterPosition when clicked, so they
        // follow the holder to whatever row it is bound to later.
        if (viewType == commonViewType) {
            return CommonSlotViewHolder(view).apply {
                itemView.findViewById<AirtelTextView>(R.id.labelSbTv)
                    .setOnClickListener { toggleExpanded(adapterPosition) }
                itemView.findViewById<ImageView>(R.id.groupedUpChironIv)
                    .setOnClickListener { toggleExpanded(adapterPosition) }
            }
        } else {
            return IndividualSlotViewHolder(view).apply {
                // An individual row holds one product, so the child index reported is always 0.
                itemView.findViewById<ConstraintLayout>(R.id.individualDetailsCl)
                    .setOnClickListener {
                        // Already booked products are not opened for slot selection
                        if (!sbProductsList[adapterPosition].products!![0].isBooked) {
                            onItemClicked(adapterPosition, 0)
                        }
                    }
                itemView.findViewById<AirtelTextView>(R.id.labelAddSbTv)
                    .setOnClickListener { toggleExpanded(adapterPosition) }
                itemView.findViewById<ImageView>(R.id.individualUpChironIv)
                    .setOnClickListener { toggleExpanded(adapterPosition) }
            }
        }
    }

    /**
     * The itemViewType set in onCreateViewHolder matches the holder class, which keeps these casts
     * consistent.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == commonViewType) {
            this.bindCommonViewHolder((holder as CommonSlotViewHolder), position)

        } else {
            this.bindIndividualViewHolder((holder as IndividualSlotViewHolder), position)
        }
    }

    override fun getItemCount(): Int = sbProductsList.size

    // Converts a slot timestamp from the server format into the given display format
    private fun formatDate(original: String, toFormat: String): String {
        // Parses the input with the "yyyy-MM-dd'T'HH:mm:ss" pattern, and the display patterns used
        // by the bind methods leave out the seconds.
        return utility.changeDateFormat(original, "yyyy-MM-dd'T'HH:mm:ss", toFormat)
    }

}
