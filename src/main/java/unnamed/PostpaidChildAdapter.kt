/*
 * Binds each cart sub-item to a row showing the add-on plan description, its price, the chosen
 * new-connection number and price, and a nested booster list. Each bind turns the item's
 * planDetails into a PlanItem by serializing it and parsing it again with Gson. It then sets text
 * and visibility from that object and the item's attributes. Free add-ons get a struck-through
 * original price followed by 0, using one StrikethroughSpan held by the adapter. The list is fixed
 * at construction, and the item count is its size.
 */
package unnamed

import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.order.adapter.extractNewConnectionInfo
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.gson.Gson

class PostpaidChildAdapter(
    private val cartItems: List<CartSubItem>,
    private val gson: Gson
) : RecyclerView.Adapter<PostpaidChildAdapter.ChildViewHolder>() {
    // strikethrough for the original price of free add-on items
    private val strikethroughSpan = StrikethroughSpan()

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_postpaid_child, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        // Round-tripping through JSON maps whatever shape planDetails has onto PlanItem fields by
        // name.
        val itemPlanObj =
            gson.fromJson(
                gson.toJson(cartItems[position].planDetails),
                PlanItem::class.java
            )
        // The attribute is read through toString().toBoolean(), so only a value whose text is
        // "true" in any case counts; a missing key or any other value gives false.
        val isFamilyAddOn = cartItems[position]?.cartSubItemAttributes
            ?.get("isAirtelFamilyJourney")?.toString()?.toBoolean() == true

        // Family add-ons lead with the item's own connection type, while others use the fixed
        // "New" label.
        if (isFamilyAddOn) {
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildPlanDescTv).text =
                (cartItems[position].connectionType + " | " + "Add-On | " + itemPlanObj.planName)
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildPlanDescTv).text =
                ("New | " + "Add-On | " + itemPlanObj.planName)
        }

        if (cartItems[position].isFreeAddOn == true) {
            val addonPriceString = cartItems[position].itemPrice.toInt().toPreINR().toString()
            // The span end is the formatted price length: if that string is 4 characters, the text
            // becomes it plus " 0" and characters 0 to 4 are struck, leaving " 0" plain.
            val firstCharacterLength = addonPriceString.length
            // striking through the original price, followed by the free price
            val strikeAddOnPriceString = "$addonPriceString 0"
            // The SPANNABLE buffer type makes the stored text a Spannable, which the cast on the
            // next statement relies on.
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildPlanPrice)
                .setText(strikeAddOnPriceString, TextView.BufferType.SPANNABLE)
            (holder.itemView.findViewById<AirtelTextView>(R.id.ppChildPlanPrice).text as Spannable).setSpan(
                strikethroughSpan,
                0,
                firstCharacterLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildPlanPrice)
                .setText(cartItems[position].itemPrice.toInt().toPreINR().toString())
        }

        // extracting number and price
        val newConnectionDetails = extractNewConnectionInfo(
            cartItems[position].tasks
        )
        // extractNewConnectionInfo gives a map read by the "number" and "price" keys; a missing
        // key yields null, which the TextView shows as empty text.
        holder.itemView.findViewById<AirtelTextView>(R.id.ppChildSelectedNumTv)
            .setText(newConnectionDetails["number"])
        holder.itemView.findViewById<AirtelTextView>(R.id.ppChildSelectNumPriceTv)
            .setText(newConnectionDetails["price"])

        // hiding boosters if the list is empty and showing them otherwise
        val boosters = itemPlanObj?.boosters
        // Only a non-null empty list hides the section; a null boosters list falls into the
        // visible branch and is handed to BoosterListAdapter as it is.
        if (boosters?.isEmpty() == true) {
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildBoostersLabelTv).gone()
            holder.itemView.findViewById<RecyclerView>(R.id.ppChildBoostersRv).gone()
        } else {
            // populating booster list to recycler view
            holder.itemView.findViewById<AirtelTextView>(R.id.ppChildBoostersLabelTv).visible()
            holder.itemView.findViewById<RecyclerView>(R.id.ppChildBoostersRv).visible()

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list; the ViewCompat call covers API levels below Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.findViewById<RecyclerView>(R.id.ppChildBoostersRv)
                    .isNestedScrollingEnabled = false
            } else {
                ViewCompat.setNestedScrollingEnabled(
                    holder.itemView.findViewById<RecyclerView>(R.id.ppChildBoostersRv),
                    false
                )
            }

            // A new adapter is set on each bind in this branch, so a recycled row shows the
            // current item's boosters rather than the previous item's.
            holder.itemView.findViewById<RecyclerView>(R.id.ppChildBoostersRv).adapter =
                BoosterListAdapter(itemPlanObj.boosters, null, null)
        }
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }
}
