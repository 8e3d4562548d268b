/*
 * Fills one card per KYC document item: headings and hints built from its category, a proof-type
 * dropdown, number, place of issue, dates, and a horizontal strip of images. onBindViewHolder
 * passes the whole list and a position to the inner holder, which sets every field and wires the
 * clicks. The adapter handles no user action itself: taps go to onClick with the position, the
 * item and a string tag, and the caller then supplies new data through setData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.PoiPoaDetailKYC
import com.google.android.material.textfield.TextInputLayout

/**
 * activity is used only inside the holders, as the context for the dropdown adapter and the image
 * strip's layout manager; a row with a proofList needs it non-null because bind applies !! to it.
 */
class KycDocAdapter(

private var activity: FragmentActivity?,
private var items: List<PoiPoaDetailKYC>?,
private val onClick: (Int, PoiPoaDetailKYC?, String) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
override fun onCreateViewHolder(
parent: ViewGroup,
viewType: Int): RecyclerView.ViewHolder {

    val view = LayoutInflater.from(parent.context)
        .inflate(
            LayoutIds.kyc_doc_adapter_layout,
            parent,
            false)

    return KycDocViewHolder(view, activity)
}

/**
 * Replaces the list and rebinds every visible card, with no diffing.
 */
fun setData(items: List<PoiPoaDetailKYC>?) {
    this.items = items
    notifyDataSetChanged()
}

override fun getItemCount(): Int {
    // Requires items to be non-null whenever the RecyclerView counts rows; null is not treated as
    // empty.
    return items!!.size
}

val list: List<PoiPoaDetailKYC>?
get() = items
override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    (holder as KycDocViewHolder).bind(items, position)
}

inner class KycDocViewHolder(itemView: View, private var activity: FragmentActivity?) :
RecyclerView.ViewHolder(itemView) {

    fun bind(list: List<PoiPoaDetailKYC>?, position: Int) {

        // Category drives all four labels: category "Address" gives "Address", "Upload Address",
        // "Address Type *" and "Address Number *".
        itemView.findViewById<TextView>(ViewIds.txt_header).text = list?.get(position)?.category
        itemView.findViewById<TextView>(ViewIds.txt_title).text =
"Upload " + list?.get(position)?.category

        itemView.findViewById<TextInputLayout>(ViewIds.poiType_kyc)?.hint =
list!![position].category + " Type *"
        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_kyc)?.hint =
list!![position].category + " Number *"

        // The proof-type field must be an AutoCompleteTextView in the layout, or this cast throws.
        val autoCompleteTextView = itemView.findViewById<TextInputLayout>(ViewIds.poiType_kyc)
                ?.editText as AutoCompleteTextView


        // A missing proofName shows the literal "Select" rather than a blank field.
        if (list!![position].proofName != null) {
            itemView.findViewById<TextInputLayout>(ViewIds.poiType_kyc)?.editText?.setText(list[position].proofName)
        } else {
            itemView.findViewById<TextInputLayout>(ViewIds.poiType_kyc)
                    ?.editText?.setText("Select")
        }
        list?.get(position)?.let { poiPoaDetailKYC ->
            val proofList = poiPoaDetailKYC.proofList
            if (proofList != null) {
                autoCompleteTextView.setAdapter(
                        ArrayAdapter(
                                activity!!,
                                android.R.layout.simple_list_item_1,
                                proofList
                        ))
            } else {
                // Holders are recycled, so a row with no proofList must drop the previous row's
                // choices; the cast only gives null a type for the generic setAdapter.
                autoCompleteTextView.setAdapter(null as ArrayAdapter<String>?)
            }
        }

        // Each optional field is set to empty on null, so a recycled card never keeps another
        // item's text.
        val number = list?.get(position)?.proofNumber
        if (number != null) {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_kyc)
                    ?.editText?.setText(number)
        } else {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_kyc)
                    ?.editText?.setText("")
        }
        val number2 = list?.get(position)?.placeOfIssue
        if (number2 != null) {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_kyc)
                    ?.editText?.setText(number2)
        } else {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue_kyc)
                    ?.editText?.setText("")
        }
        val number3 = list?.get(position)?.issuingDate
        if (number3 != null) {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_kyc)
                    .editText?.setText(number3)
        } else {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_kyc)
                    ?.editText?.setText("")
        }
        val number4 = list?.get(position)?.expiryDate
        if (number4 != null) {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_kyc)
                    ?.editText?.setText(number4)
        } else {
            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_kyc)
                    ?.editText?.setText("")
        }

        // Only an explicit false locks the number field; a null flag leaves it editable.
        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_poi_number_kyc)?.editText?.isEnabled =
list?.get(position)?.proofNumberEditable != false

        // Each listener captures position and the item as of this bind and sends a fixed tag
        // ("images", "issue_date", "expiry_date" or "clear"), so one callback dispatches all four
        // actions.
        itemView.findViewById<ImageView>(ViewIds.image).setOnClickListener {
            onClick(
        position,
        list?.get(position),
"images"
)
}

        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_kyc).editText?.setOnClickListener {
            onClick(
        position,
        list?.get(position),
"issue_date"
)
}
        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_expiry_Date_kyc).editText?.setOnClickListener {
            onClick(
        position,
        list?.get(position),
"expiry_date"
)
}

        itemView.findViewById<TextView>(ViewIds.txt_clear)?.setOnClickListener {
            onClick(
        position,
        list?.get(position),
"clear"
)
}

        // imagesList is a map keyed by category; the strip shows only when this row's own category
        // has a non-empty entry.
        if(list!![position].imagesList != null && list[position].imagesList?.size!! > 0 && list[position].imagesList?.get(
        list[position].category
)?.isNotEmpty() == true){

            if (list[position].imagesList?.get(list[position].category) != null) {
                itemView.findViewById<RecyclerView>(ViewIds.recyler_view_images).visibility =
View.VISIBLE
                // A new layout manager and ImageKycAdapter are created on every bind.
                itemView.findViewById<RecyclerView>(ViewIds.recyler_view_images).setLayoutManager(
        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
)
                itemView.findViewById<RecyclerView>(ViewIds.recyler_view_images).adapter =
ImageKycAdapter(
        activity,
        list[position].imagesList?.get(
        list[position].category
)
)
            }
        } else {
            // Hiding here stops a recycled card from showing the previous row's images.
            itemView.findViewById<RecyclerView>(ViewIds.recyler_view_images).visibility = View.GONE

        }
    }
}
}
