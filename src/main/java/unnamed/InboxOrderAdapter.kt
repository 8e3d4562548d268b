/*
 * Shows a paged list of inbox orders as cards, followed by one progress row at the end while
 * showLoader is on. Click listeners are attached once per card in onCreateViewHolder and look up
 * the current item by adapterPosition when clicked, while onBindViewHolder fills text, visibility
 * and a nested cart-items list from the same item. Items are changed in place: the sync button
 * sets isSyncOrderDisabled, and updateContent copies new status fields in and clears that flag 30
 * seconds later. Each change reaches the screen only through notifyItemChanged. Only setShowLoader
 * changes showLoader, and both getItemCount and getItemViewType read it.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.InboxListDataKt
import com.cyvobex.cart.data.models.InboxData
import com.cyvobex.utility.copyToClipboard
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson

/**
 * proceedClickListener receives, in order, the cart ID, a status label, the alternate number, the
 * ecaf tracking ID and the payment status. syncInboxOrderListener gets the extracted order ID and
 * the adapter position at click time.
 */
class InboxOrderAdapter(
    private val context: Context,
    private val resources: Resources,
    private val navigateAddressListener: (String) -> Unit,
    private val proceedClickListener: Function5<String, String, String?, String, String, Unit>,
    private val resendClickListener: (String, String) -> Unit,
    private val statusClickListener: (String) -> Unit,
    private val syncInboxOrderListener: (orderId: String, position: Int) -> Unit
) :
    PagedListAdapter<InboxData.Content, RecyclerView.ViewHolder>(InboxListDataKt.getDIFF_ITEM()) {

    /**
     * View type codes: the trailing progress row uses 0 and every order card uses 1.
     */
    private val loaderViewType = 0
    private val itemViewType = 1
    /**
     * When true, the list has one extra row after the paged items. Only setShowLoader changes it,
     * so each insert or removal is notified.
     */
    private var showLoader = false

    /**
     * Converts the orderId entry to CartItemPair by serialising and re-parsing it with Gson.
     * Returns "" when the item or entry is missing. A pair without a value also gives "".
     */
    private fun extractOrderId(content: InboxData.Content?): String {
        val orderIdValue = content?.cartProperties?.get("orderId") ?: return ""
        val orderIdPair = orderIdValue.let {
            Gson().fromJson(Gson().toJson(it), InboxData.CartItemPair::class.java)
        }
        return orderIdPair?.value ?: ""
    }

    override fun getItemViewType(position: Int): Int {
        // When the loader is shown, it is the final position. With 10 paged items and the loader
        // on, itemCount is 11 and only position 10 is a loader row.
        return if (showLoader && position == itemCount - 1) loaderViewType else itemViewType
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (showLoader) 1 else 0
    }

    /**
     * Copies the fresh status, payment status and cart items from a synced order into the item
     * already held at that position, so no new page is loaded. A null item at the position is
     * skipped, but the row is still rebound.
     */
    fun updateContent(position: Int, content: InboxData.Content) {
        val item = getItem(position)
        item?.apply {
            status = content.status
            paymentStatus = content.paymentStatus
            cartItems = content.cartItems
        }
        notifyItemChanged(position)

        //re-enable sync order button after 30 sec
        Handler(Looper.getMainLooper()).postDelayed({
            item?.isSyncOrderDisabled = false
            notifyItemChanged(position)
        }, 30000)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InboxOrderViewHolder -> {

                val item = getItem(position)
                holder.bind(position)

                item?.apply {
                    // proceed visibility
                    when (subStatus ?: "") {
                        "AllKycDone", "COMPLETED", "Completed" -> {
                            holder.proceedButton.gone()
                        }

                        else -> {
                            holder.proceedButton.show()
                        }
                    }

                    // payment button
                    paymentStatus?.apply {
                        holder.paymentStatusView.text = this
                        holder.paymentStatusView.show()
                        // LINK_SENT and PAYMENT_FAILED are compared case-sensitively, but OPEN
                        // ignores case. So "open" shows the pending button while "link_sent" does
                        // not.
                        if (this == "LINK_SENT" || this == "PAYMENT_FAILED" || this.equals(
                                "OPEN",
                                true
                            )
                        ) {
                            holder.paymentPendingButton.show()
                        } else {
                            holder.paymentPendingButton.gone()
                        }
                    } ?: run {
                        holder.paymentStatusView.gone()
                        holder.paymentPendingButton.gone()
                    }

                    // Name
                    holder.nameView.text = name ?: ""

                    // Order ID first, then CC ID, else the cart ID
                    var showCCIdCartId = false
                    var finalCartId: String? = null

                    // The shown ID follows this priority: an orderId pair with a value, then a
                    // ccId pair with a value, then the plain cartId. Example: orderId is present
                    // with a null value and ccId is {displayName "CC", value "77"}, so the row
                    // shows "CC :  77" and a tap copies "77".
                    if (cartProperties?.get("orderId") != null) {
                        showCCIdCartId = true
                        val orderIdObj =
                            Gson().fromJson(
                                Gson().toJson(cartProperties?.get("orderId")),
                                InboxData.CartItemPair::class.java
                            )
                        finalCartId = orderIdObj?.value
                        if (orderIdObj?.value != null) {
                            holder.cartIdView.text =
                                orderIdObj.displayName + " :  " + orderIdObj.value
                        } else if (cartProperties?.get("ccId") != null) {
                            val ccIdObj =
                                Gson().fromJson(
                                    Gson().toJson(cartProperties?.get("ccId")),
                                    InboxData.CartItemPair::class.java
                                )
                            finalCartId = ccIdObj?.value
                            if (ccIdObj?.value != null) {
                                holder.cartIdView.text = ccIdObj.displayName + " :  " + ccIdObj.value
                            } else {
                                finalCartId = cartId ?: ""
                                holder.cartIdView.text = "Cart ID: " + (cartId ?: "")

                            }

                        } else {
                            finalCartId = cartId ?: ""
                            holder.cartIdView.text = "Cart ID: " + (cartId ?: "")
                        }
                    } else if (cartProperties?.get("ccId") != null) {
                        showCCIdCartId = true
                        val ccIdObj =
                            Gson().fromJson(
                                Gson().toJson(cartProperties?.get("ccId")),
                                InboxData.CartItemPair::class.java
                            )
                        finalCartId = ccIdObj?.value
                        if (ccIdObj?.value != null) {
                            holder.cartIdView.text = ccIdObj.displayName + " :  " + ccIdObj.value
                        } else {
                            finalCartId = cartId ?: ""
                            holder.cartIdView.text = "Cart ID: " + (cartId ?: "")

                        }
                    }

                    // Reached only when neither the orderId key nor the ccId key exists. The
                    // nested branches above already fall back to cartId themselves when a pair has
                    // no value.
                    if (!showCCIdCartId) {
                        finalCartId = cartId ?: ""
                        holder.cartIdView.text = "Cart ID: " + (cartId ?: "")
                    }
                    // The listener captures finalCartId from this bind, so it copies the ID the
                    // row currently shows without its label. A missing cartId copies an empty
                    // string.
                    holder.cartIdView.setOnClickListener {
                        context.copyToClipboard(finalCartId ?: "")
                        showToast(context, "$finalCartId copied to clipboard.")
                    }

                    //Address
                    holder.addressView.text = "Sample Plaza, Sector 9"

                    // Payable
                    holder.payableView.text =
                        payable?.toPreINR() ?: cartTotal?.toPreINR()

                    // AltNo
                    holder.altContactView.text =
                        "Alt. Contact Number: ${(alternateNo ?: "").formatNumber()}"

                    // Cart Items
                    holder.lobRecyclerView.layoutManager =
                        LinearLayoutManager(
                            holder.lobRecyclerView.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )

                    // Recycled holders keep their decorations, so the divider is added only when
                    // none exists. Otherwise each rebind would add one more divider.
                    if (holder.lobRecyclerView.itemDecorationCount == 0) holder.lobRecyclerView.addItemDecoration(
                        DividerItemDecoration(
                            holder.lobRecyclerView.context,
                            LinearLayoutManager.VERTICAL
                        )
                    )

                    // A new nested adapter is built on every bind, using an empty list when
                    // cartItems is null. The resend and status listeners are passed through
                    // unchanged.
                    holder.lobRecyclerView.adapter = CartItemsAdapter(
                        context,
                        resources,
                        cartItems ?: emptyList(),
                        resendClickListener,
                        statusClickListener
                    )
                    // Status View

                    holder.statusView.text = status

                    // The when yields the background drawable and sets the text colour as a side
                    // effect. "pending" or "active" in any case, or any status containing
                    // "progress" (e.g. "In Progress"), gets yellow. Everything else, including a
                    // null status, gets green.
                    holder.statusView.setBackgroundResource(
                        when {
                            status.equals("pending", true) || status.equals("active", true) -> {
                                holder.statusView.setTextColor(resources.getColor(ColorIds.yellow_text_xlabs))
                                DrawableRes2.bg_status_yellow
                            }

                            else -> if (status?.contains("progress", true) == true) {
                                holder.statusView.setTextColor(resources.getColor(ColorIds.yellow_text_xlabs))
                                DrawableRes2.bg_status_yellow
                            } else {
                                holder.statusView.setTextColor(resources.getColor(ColorIds.green_text_xlabs))
                                DrawableRes2.ic_status_green
                            }
                        }
                    )

                    // Sync Order button
                    if (orderEntry == true) holder.syncOrderButton.visible() else holder.syncOrderButton.gone()
                    // Only an explicit true disables the button; null or false leaves it enabled.
                    // Visibility likewise needs orderEntry to be exactly true.
                    if (isSyncOrderDisabled == true) {
                        holder.syncOrderButton.isEnabled = false
                        holder.syncOrderButton.isClickable = false
                    } else {
                        holder.syncOrderButton.isEnabled = true
                        holder.syncOrderButton.isClickable = true
                    }

                }

            }

            is PlaceholderViewHolder -> {
                // Nothing to bind
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the item code gets the progress layout.
        return if (viewType == itemViewType) {
            val view =
                inflater.inflate(LayoutIds4.layout_inbox_order_item, parent, false)

            InboxOrderViewHolder(view).apply {
                // Navigate Address
                navigateAddressButton.setOnClickListener {
                    // Passes the address text currently shown on the card, not a field read from
                    // the item.
                    navigateAddressListener(addressView.text.toString())
                }

                // Proceed
                proceedButton.setOnClickListener {
                    // Listeners are created once per holder, so the item is looked up from
                    // adapterPosition at click time. NO_POSITION means the row is being removed or
                    // is not laid out yet, so the click does nothing.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(adapterPosition)
                    // An OPEN payment status in any case proceeds as "PaymentPending" with the
                    // actual payment status. Otherwise the subStatus is sent, defaulting to
                    // "InProgress".
                    if (item?.paymentStatus?.equals("OPEN", true) == true) {
                        proceedClickListener(
                            item.cartId ?: "",
                            "PaymentPending",
                            item.alternateNo,
                            item.ecafTrackingId ?: "",
                            item.paymentStatus!!
                        )
                    } else {
                        proceedClickListener(
                            item?.cartId ?: "",
                            item?.subStatus ?: "InProgress",
                            item?.alternateNo,
                            item?.ecafTrackingId ?: "",
                            item?.paymentStatus ?: ""
                        )
                    }
                }

                // payment pending button
                paymentPendingButton.setOnClickListener {
                    // Unlike proceed, this always sends the "PaymentPending" label, whatever the
                    // payment status is.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(adapterPosition)
                    proceedClickListener(
                        item?.cartId ?: "",
                        "PaymentPending",
                        item?.alternateNo,
                        item?.ecafTrackingId ?: "",
                        item?.paymentStatus ?: ""
                    )
                }

                // expand/collapse
                expandToggle.setOnClickListener {
                    // Whether the list is expanded or collapsed is kept only in the view's
                    // visibility, not in the item.
                    if (lobRecyclerView.visibility == View.VISIBLE) {
                        lobRecyclerView.gone()
                        expandToggle.setImageResource(DrawableRes2.ic_arrow_down_dark)
                    } else {
                        lobRecyclerView.show()
                        expandToggle.setImageResource(DrawableRes2.ic_arrow_up_dark)
                    }
                }

                // Sync order
                syncOrderButton.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(adapterPosition)
                    // The flag is set without a notify call, so the button shows as disabled only
                    // after the next rebind, such as the one updateContent triggers.
                    item?.isSyncOrderDisabled = true
                    // An item without an orderId entry yields an empty order ID, which is still
                    // passed to the listener.
                    val orderId = extractOrderId(item)
                    syncInboxOrderListener(orderId, adapterPosition)
                }
            }
        } else {
            val view =
                inflater.inflate(LayoutIds4.layout_progress, parent, false)
            PlaceholderViewHolder(view)
        }
    }

    fun setShowLoader(show: Boolean) {
        // Notifications are sent before the flag flips, so itemCount still reflects the old state.
        // With 10 items, turning the loader on inserts at 10 (the old count), and turning it off
        // removes at 10 (11 minus 1).
        if (showLoader != show) {
            if (showLoader) notifyItemRemoved(itemCount - 1)
            else notifyItemInserted(itemCount)
            showLoader = show
        }
    }
}
