package unnamed

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.order.adapter.bindOfferText
import com.cyvobex.cart.view.order.adapter.bindPostpaidPricing
import com.cyvobex.cart.view.order.adapter.bindPostpaidRental
import com.cyvobex.cart.view.order.adapter.bindSecurityDeposit
import com.cyvobex.cart.view.order.adapter.bindVasAndAddOnSections
import com.cyvobex.cart.view.order.adapter.extractNewConnectionInfo
import com.cyvobex.cart.view.order.adapter.formatFeasibilityAddress
import com.cyvobex.cart.view.order.adapter.groupAddOnsByType
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson

/**
 * Each cart item becomes one row. The row type comes only from the item's serviceName, and
 * anything that is neither postpaid nor DTH is drawn as broadband.
 */
class CartSummaryAdapter(
    private val gson: Gson,
    private val cartItems: List<CartSubItem>
) : RecyclerView.Adapter<SummaryViewHolder>() {

    /**
     * No branch ever checks broadbandViewType. Both onCreateViewHolder and onBindViewHolder fall
     * back to broadband for any type that is not postpaid or DTH.
     */
    private val postpaidViewType = 1
    private val broadbandViewType = 2
    private val dthViewType = 3

    /**
     * Binds Broadband (BB) cart item details to cart UI.
     * Handles Existing vs New, installation address and activation cost.
     */
    private fun bindBroadbandItem(
        holder: SummaryViewHolder,
        item: CartSubItem
    ) {
        /**
         * ---------------------------
         * STEP 1: Parse Plan Details
         * ---------------------------
         * Converts generic plan object into structured model
         * so we can safely access fields like cost, etc.
         */
        val planDetails = gson.fromJson(
            gson.toJson(item.planDetails),
            HomePlans::class.java
        )
        /**
         * STEP 2: BROADBAND
         * -------------------------
         * Handles:
         * 1. Boosters (Mesh / UPS devices)
         * 2. Plan type (Existing vs New)
         * 3. Installation address
         * 4. Activation cost
         */
        /**
         * STEP 2: Handle Addons (UPS / MESH)
         * ---------------------------
         * Logic:
         * - Check child items (addons)
         * - Separate:
         *      → UPS → total price + count
         *      → MESH → group by category (same category dedupe)
         */
        val childCartSubItems = item.childCartSubItems
        // Rows are recycled, so every branch below must set UPS and mesh visibility explicitly.
        // Otherwise a previous item's sections could show through.
        if (!childCartSubItems.isNullOrEmpty()) {
            /**
             * Track UPS total price and count (used for display)
             */
            var upsPrice = 0.0
            var upsCount = 0
            /**
             * Map to track quantity of each MESH category
             *
             * Key   → Category name
             * Value → SchemeData object containing:
             *         - scheme details
             *         - selectedCount (quantity of this category)
             */
            val meshCountMap: HashMap<String, SchemeData> = HashMap()
            /**
             * STEP: Process each child item and classify into UPS or MESH
             * ---------------------------
             * - Loops through all addon/child items (e.g., UPS, MESH)
             * - Identifies item type using serviceSubType
             *
             * UPS Handling:
             * - Directly sum price
             * - Increment total count
             *
             * MESH Handling:
             * - Group items by Category (from attributes → "Category")
             * - If same Category already exists in map → increment selectedCount
             * - Else → create new SchemeData entry
             */
            for (childItem in childCartSubItems) {
                // ---------------- UPS Handling ----------------
                if (childItem.subServiceName.equals(ServiceSubType.UPS.serviceSubType, ignoreCase = true)) {
                    // UPS prices add up as a Double, but the display truncates them with toInt.
                    // For example, 499.5 + 499.6 = 999.1 is shown from 999.
                    upsPrice += childItem.totalPrice
                    upsCount++
                }
                // ---------------- MESH Handling ----------------
                if (childItem.subServiceName.equals(ServiceSubType.MESH.serviceSubType, ignoreCase = true)) {
                    // The untyped "scheme" entry is turned into SchemeData by writing it to JSON
                    // and reading it back. If "scheme" is absent, it is written as JSON null and
                    // read back as null, which the check below skips.
                    val meshJson =
                        gson.fromJson(
                            gson.toJson(childItem.planDetails?.get("scheme")),
                            SchemeData::class.java
                        )

                    if (meshJson != null) {
                        // Category must be present and be a String. The cast is non-nullable, so a
                        // missing or non-string Category throws here.
                        val data =
                            meshJson.attributes?.get("Category") as String

                        // Only the first SchemeData seen for a category is kept, and later items
                        // only raise its selectedCount. For example, MESH children in categories
                        // A, A and B give two entries, A with count 2 and B with count 1.
                        if (meshCountMap.containsKey(data)) {
                            // Increment count for same category
                            val meshData = meshCountMap[data]!!
                            meshData.selectedCount = meshData.selectedCount + 1

                            meshCountMap[data] = meshData
                        } else {
                            // Add new category
                            meshJson.selectedCount = 1
                            meshCountMap[data] = meshJson
                        }
                    }
                }
            }
            /**
             * STEP: Render UPS Section in UI
             * ---------------------------
             * - Show UPS label + total price if UPS items exist
             * - Else hide UPS UI section completely
             */
            if (upsCount > 0) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).visible()
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).visible()

                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).text = "UPS($upsCount)"
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).text =
                    upsPrice.toInt().toPreINR()
            }
            else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).gone()
                holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).gone()
            }
            /**
             * STEP: Render MESH List in UI
             * ---------------------------
             * - Convert map values into list
             * - Pass into adapter for grouped display
             * - Show RecyclerView if items exist
             * - Else hide mesh UI
             */
            if (meshCountMap.isNotEmpty()) {
                // HashMap iteration order is not defined, so the mesh rows may not follow the
                // order of the cart children.
                val adjacentMeshList: ArrayList<SchemeData> = ArrayList()
                for ((_, value) in meshCountMap) {
                    adjacentMeshList.add(value)
                }
                holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).visible()
                holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).visible()

                val dest = holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv)
                // The inner list sits inside the outer list. Turning off its nested scrolling
                // keeps scroll gestures with the outer list.
                disableNestedScrolling(dest)
                dest.adapter = BoosterListAdapter(null, null, adjacentMeshList)
            }
            else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).gone()
                holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).gone()
            }
        }
        else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.bbMeshLabelTv).gone()
            holder.itemView.findViewById<RecyclerView>(ViewIds.bbMeshesRv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.upsTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.upsAmountTv).gone()
        }
        /**
         * STEP: Render basic broadband (header) details.
         * - Sets service name and item price.
         */
        holder.itemView.apply {
            // A missing serviceName is looked up as "TELEMEDIA". If the lookup gives no display
            // name, the header falls back to "BROADBAND".
            findViewById<AirtelTextView>(ViewIds.hHeaderTv).text = ServiceType.displayNameByType(
                item.serviceName ?: "TELEMEDIA"
            )?: "BROADBAND"
            findViewById<AirtelTextView>(ViewIds.hPlanPrice).text =
                item.itemPrice.toInt().toPreINR()
        }
        /**
         * STEP: Handle EXISTING connection flow.
         * - Displays existing subscription number with plan description.
         * - Hides installation address section.
         */
        if (item.connectionType.equals("EXISTING", true)) {
            // The existing identifier is taken from existingNumber first, then from the homesSiId
            // attribute. If neither is present, only the bare label is shown.
            if (null != item.existingNumber) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                    "Existing Broadband : ${item.existingNumber} | ${planDetails.getPlanDescription()}"
            }
            else if (null != item.cartSubItemAttributes?.get("homesSiId")) {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                    "Existing Broadband : " + "${item.cartSubItemAttributes?.get("homesSiId")} | ${
                        planDetails.getPlanDescription()
                    }"
            }
            else {
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                    "Existing Broadband"
            }
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).hideView()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).hideView()
        }
        /**
         * STEP: Handle NEW installation flow.
         * - Shows installation address and activation cost.
         * - Activation cost is dynamically extracted from plan details.
         */
        else {

            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostLabel).visible()

            // The same planDetails is parsed a second time as PlanItem, because activationCost is
            // read from that model. A missing activationCost is shown as "0".
            val sPlanName = gson.fromJson(
                gson.toJson(item.planDetails),
                PlanItem::class.java
            )
            holder.itemView.findViewById<AirtelTextView>(ViewIds.activationCostTv).text =
                (sPlanName.activationCost ?: "0").toPreINR();

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                planDetails.getPlanDescription()

            /**
             * Updates the installation address for a broadband cart item.
             */
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).text =
                formatFeasibilityAddress(item, gson)
        }
        holder.itemView.bindPostpaidPricing(
            gson = gson,
            item = item,
            shouldShowActivationCost = false,
            label = "Total Broadband Rental"
        )

        val secDepLabel = holder.itemView.findViewById<AirtelTextView>(ViewIds.labelSecurityDeposit)
        val secDepTag = holder.itemView.findViewById<AirtelTextView>(ViewIds.tvSecurityDepositPrice)
        holder.itemView.bindSecurityDeposit(
            item = item,
            gson = gson,
            labelSecurityDeposit = secDepLabel,
            tvSecurityDepositPrice = secDepTag
        )

        bindOfferText(holder.itemView.findViewById(ViewIds.hOffers), item, gson)
    }

    private fun bindDthItem(
        holder: SummaryViewHolder,
        item: CartSubItem
    ) {

        holder.itemView.apply {

            findViewById<AirtelTextView>(ViewIds.hHeaderTv).text =
                ServiceType.DTH.displayName
        }


        val planDetails = gson.fromJson(
            gson.toJson(item.planDetails),
            HomePlans::class.java
        )

        // dthId is null when the homesSiId attribute is absent. It is only used in the
        // existing-account text.
        val dthId = item.cartSubItemAttributes?.get("homesSiId") as String?

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanPrice).text =
            planDetails.plan?.cost?.value?.toPreINR() ?: item.itemPrice.toPreINR()

        // A prodType attribute on the cart item overrides the plan's prodType, even when its value
        // is null, which then becomes "". Without the attribute, the plan's prodType is used,
        // defaulting to "".
        val prodType = if(item.cartSubItemAttributes?.containsKey("prodType") == true) {
            item.cartSubItemAttributes?.get("prodType") as String? ?: ""
        }else{
            planDetails.prodType ?: ""
        }

        if (item.connectionType.equals("EXISTING", true)) {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                "Existing Account: $dthId | $prodType" + " | " + item.planDescription

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).gone()
        }
        else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).text = ""
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hPlanDescTv).text =
                "New | $prodType" + " | " + item.planDescription
            // Only DTH installation-address tasks are read. If there are several, the last one
            // with a readable stbAddress sets the text.
            item.tasks?.forEach { task ->


                // Extract installation address
                if (task.type == TASK.DTH_INSTALLATION_ADDRESS.code) {

                    task.clob?.let { clob ->

                        clob.getAsJsonObject("stbAddress")?.let { stb ->

                            try {
                                // The text takes the form "address,city,state pincode", with
                                // commas and no spaces between the first three parts.
                                val address =
                                    stb.get("address").asString + "," +
                                            stb.get("city").asString + "," +
                                            stb.get("state").asString + " " +
                                            stb.get("pincode").asString

                                holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).text = address

                            } catch (e: Exception) {
                                holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddLabelTv).gone()
                                holder.itemView.findViewById<AirtelTextView>(ViewIds.hInstAddTv).gone()
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

        }
        bindOfferText(holder.itemView.findViewById(ViewIds.hOffers), item, gson)

        val groupedAddons = groupAddOnsByType(item, gson)

        // Only add-ons grouped under "BBP" are added to the rental, and a null price counts as 0.
        var totalBbPrice = 0.0

        groupedAddons?.let { addOnsMap ->

            val bbList =
                addOnsMap["BBP"]

            totalBbPrice =
                bbList?.sumOf { it.price ?: 0.0 } ?: 0.0

            holder.itemView.bindVasAndAddOnSections(
                filtered = addOnsMap
            )
        }


        val rentalBase =
            planDetails.plan?.cost?.value
                ?.toDoubleOrNull()

        // For example, a plan cost of "300" with BBP add-ons of 50 and 25 gives 375.0. If the cost
        // is missing or not numeric, rentalTotal is null and null is passed on.
        val rentalTotal =
            rentalBase?.let {
                it + totalBbPrice
            }

        holder.itemView.bindPostpaidPricing(
            gson = gson,
            item = item,
            shouldShowActivationCost = true,
            label = "Total DTH Rental",
            totalRental = rentalTotal // optional
        )
    }

    private fun bindPostpaidItem(
        holder: SummaryViewHolder,
        item: CartSubItem
    ) {

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hppHeaderTv).text =
            ServiceType.displayNameByType(item.serviceName ?: "POSTPAID")

        holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanPrice).text =
            item.itemPrice.toInt().toPreINR().toString()

        val planDetails = gson.fromJson(gson.toJson(item.planDetails), PlanItem::class.java)

        if(item.connectionType.equals("EXISTING", true)){

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanDescTv).text =
                "Existing | Parent | ${item.existingNumber}"

            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumLabelTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).gone()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).gone()
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).gone()

        } else {
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppPlanDescTv).text = "New | Parent | "+item.planName.orEmpty()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumLabelTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).visible()
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).visible()

            val numberDetails= extractNewConnectionInfo(item.tasks)
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectedNumTv).text= numberDetails["number"]
            holder.itemView.findViewById<AirtelTextView>(ViewIds.hppSelectNumPriceTv).text= numberDetails["price"]



            // Only a non-null, empty boosters list hides the section. A null list takes the else
            // branch.
            if(planDetails?.boosters?.isEmpty() == true){
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).gone()
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).gone()
            }else{
                holder.itemView.findViewById<AirtelTextView>(ViewIds.hppBoostersLabelTv).visible()
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).visible()

                // On API 21 and above the View property is used directly. Older versions go
                // through ViewCompat for the same setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).isNestedScrollingEnabled =
                        false
                } else {
                    ViewCompat.setNestedScrollingEnabled(holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv), false)
                }

                holder.itemView.findViewById<RecyclerView>(ViewIds.hppBoostersRv).adapter = BoosterListAdapter(planDetails.boosters, null, null)
            }
        }

        // --- Postpaid child items
        val children = item.childCartSubItems

        // Recycled rows keep their old state, so the child list is hidden explicitly when there
        // are no children.
        if (children.isNullOrEmpty()) {
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).gone()
        } else {
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).visible()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv)
                    .isNestedScrollingEnabled = false
            } else {
                ViewCompat.setNestedScrollingEnabled(
                    holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv),
                    false
                )
            }

            // The non-empty check above means the !! assertion holds here.
            holder.itemView.findViewById<RecyclerView>(ViewIds.hppItemRv).adapter =
                PostpaidChildAdapter(item.childCartSubItems!!, gson)
        }
        holder.itemView.bindPostpaidRental(gson, item)
        bindOfferText(holder.itemView.findViewById(ViewIds.hppOffers), item, gson)

    }

    /**
     * Turns off nested scrolling on API 21 and above through the View property, and below that
     * through ViewCompat.
     */
    protected fun disableNestedScrolling(recyclerView: RecyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.isNestedScrollingEnabled = false
        } else {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        }
    }

    /**
     * The view type set in getItemViewType picks the binder. The position indexes cartItems
     * directly, so the list must not change without the adapter being notified.
     */
    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        when (holder.itemViewType) {
            postpaidViewType -> {
                bindPostpaidItem(holder, cartItems[position])
            }
            dthViewType -> {
                bindDthItem(holder, cartItems[position])
            }
            else -> {
                bindBroadbandItem(holder, cartItems[position])
            }
        }
    }

    /**
     * Creates and returns a new [SummaryViewHolder]
     * based on the provided view type.
     *
     * Uses [LayoutInflater] to inflate the appropriate layout:
     *  [postpaidViewType] - Postpaid service item layout.
     *  [dthViewType] - DTH service item layout.
     *  Default - Broadband item layout.
     *
     * @param parent The parent ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new instance of [SummaryViewHolder].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SummaryViewHolder {
        // DTH and broadband share one row layout, and their binders show or hide sections within
        // it. Postpaid has its own layout.
        return when (viewType) {
            postpaidViewType -> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(
                    LayoutIds.row_item_summary_homes_postpaid,
                    parent,
                    false
                )
                SummaryViewHolder(view)
            }
            dthViewType-> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(
                    LayoutIds.row_item_summary_homes_dth_bb,
                    parent,
                    false
                )
                SummaryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(
                    LayoutIds.row_item_summary_homes_dth_bb,
                    parent,
                    false
                )
                SummaryViewHolder(view)
            }
        }
    }
    /**
     * Determines the type of view to be used for the item
     * at the specified [position] in the dataset.
     *
     * It checks the service name of the cart item and returns:
     * [postpaidViewType] for postpaid items
     * [dthViewType] for DTH items
     * [broadbandViewType] for all other service types
     *
     * @param position The position of the item within the adapter's data set.
     * @return An integer representing the view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Service names are matched ignoring case. A null serviceName matches neither name and so
        // gets the broadband type.
        return when {
            cartItems[position].serviceName.equals(
                ServiceType.POSTPAID.serviceType,
                true
            ) -> postpaidViewType
            cartItems[position].serviceName.equals(
                ServiceType.DTH.serviceType,
                true
            ) -> dthViewType
            else -> broadbandViewType
        }
    }

    /**
     * One row per cart item, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = cartItems.size
}
