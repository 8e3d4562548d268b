/*
 * Lists SuccessResponse items in a RecyclerView, one checkbox row per item. The behaviour depends
 * on numberType. With "Vanity and Pattern", a row shows the number with its price divided by 100
 * and has a discount panel that turns a waiver percentage into discount and net amounts and also
 * picks a waiver reason. With "Series Number", only one row can be checked, tracked by
 * selectedPosition. Any other type lets rows toggle on their own. Bind and the row listeners write
 * isSelected, wavierPercenatge and wavierResaon straight onto the list's objects, and every toggle
 * is reported through onSelectListner with the item, its new state and its position.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.SuccessResponse
import com.google.android.material.textfield.TextInputLayout

/**
 * The objects in successResponse are changed in place, so the caller reads selection and waiver
 * data from those same objects.
 */
class ReserveNumberAdapter(
    val context: Context,
    private val successResponse: List<SuccessResponse>,
    private val reserveType: String?,
    val numberType: String,
    private val onSelectListner: (SuccessResponse, Boolean, Int) -> Unit
) : RecyclerView.Adapter<ReserveNumberAdapter.ReserveNumberViewHolder>() {
    /**
     * In "Series Number" mode this is the adapter position of the one checked row, or -1 when no
     * row is checked.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveNumberViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.adapter_reserve_number, parent, false)
        return ReserveNumberViewHolder(view)
    }

    /**
     * Updates only the flag and redraws that row. The position must be in range, or the list
     * lookup throws. selectedPosition is left unchanged, so in "Series Number" mode the next bind
     * overwrites this flag from selectedPosition.
     */
    fun setItemSelected(position: Int, check: Boolean) {
        successResponse[position].isSelected = check
        notifyItemChanged(position)
    }

    inner class ReserveNumberViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Holds the watcher added by the last bind so a recycled holder can remove it. Without
         * this, old watchers would keep writing waiver values into the items the row showed
         * before.
         */
        private var waiverWatcher: TextWatcher? = null
        fun bind(successResponse: SuccessResponse) {
            // The old listener is cleared first so that setting isChecked for the new item does
            // not fire it and toggle the previously bound item.
            itemView.findViewById<CheckBox>(ViewIds.rb_item).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(ViewIds.rb_item).isChecked =
                successResponse.isSelected
            if (numberType == "Vanity and Pattern") {
                // Waiver data is reset on every bind. It is only written again by new typing or a
                // new reason pick after this bind.
                successResponse.wavierPercenatge = ""
                successResponse.wavierResaon = ""
                val tf_reason = itemView.findViewById<TextInputLayout>(ViewIds.reasonType)
                // Requires the reason field's edit text to be an AutoCompleteTextView, or the cast
                // throws.
                val autoCompleteTextView = tf_reason.editText as AutoCompleteTextView
                itemView.findViewById<TextView>(ViewIds.txt_discount).visibility = View.VISIBLE
                // The waiver field gets a RangeInputFilter built with bounds 0 and 100.
                itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_waiver).editText?.filters =
                    arrayOf<InputFilter>(RangeInputFilter("0", "100"))
                // Integer division drops the remainder: a price of 12345 gives 123.
                val finaValue: Int = successResponse.price / 100
                val waiverReason = PaymentModeProvider.getSegmentList()
                autoCompleteTextView.setText("Select")
                val adapter = StringListAdapter(context, LayoutIds.custom_item_view, waiverReason)
                autoCompleteTextView.setAdapter(adapter)
                // The click position indexes waiverReason, the same list the dropdown adapter
                // shows.
                autoCompleteTextView.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        autoCompleteTextView.setText(waiverReason[position])
                        successResponse.wavierResaon = waiverReason[position]
                    }
                itemView.findViewById<CheckBox>(ViewIds.rb_item)
                    .setText("${successResponse.number}\t | \t\u20B9${finaValue}")
                // Opening the panel hides the discount amount until a waiver is typed, and it
                // fills both original and net amounts with the full value.
                itemView.findViewById<TextView>(ViewIds.txt_discount).setOnClickListener {
                    itemView.findViewById<LinearLayout>(ViewIds.discount_lay).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.txt_discount).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.txt_remove_discount).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_discount_amout).visibility =
                        View.GONE
                    itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_orignal_amout).editText?.setText(
                        "\u20B9$finaValue"
                    )
                    itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_net_amout).editText?.setText(
                        "\u20B9$finaValue"
                    )
                }
                // Closing the panel only hides it; wavierPercenatge and the typed text are kept.
                itemView.findViewById<TextView>(ViewIds.txt_remove_discount).setOnClickListener {
                    itemView.findViewById<LinearLayout>(ViewIds.discount_lay).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.txt_discount).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.txt_remove_discount).visibility = View.GONE
                }
                waiverWatcher?.let {
                    itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_waiver).editText?.removeTextChangedListener(it)
                }
                // For non-empty text the discount is finaValue × text / 100 and the net is
                // finaValue minus that. For example, 2500 and "10" give ₹250.0 and ₹2250.0. Empty
                // text is replaced with "0", which re-enters this method and shows ₹0.0 and
                // ₹2500.0.
                val watcher = object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s.toString().length != 0) {
                            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_discount_amout).visibility =
                                View.VISIBLE
                            val discountAmount =
                                discountAmount(s.toString(), finaValue.toString())
                            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_discount_amout).editText?.setText(
                                "\u20B9$discountAmount"
                            )
                            val netAmount = netAmount(discountAmount, finaValue.toString())
                            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_net_amout).editText?.setText(
                                "\u20B9$netAmount"
                            )
                            successResponse.wavierPercenatge = s.toString()
                        } else {
                            itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_waiver).editText?.setText(
                                "0"
                            )
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
                // Stored so the next bind of this holder can detach it before adding a new one.
                waiverWatcher = watcher
                itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_waiver).editText?.addTextChangedListener(watcher)
            } else {
                successResponse.wavierPercenatge = ""
                successResponse.wavierResaon = ""
                if (numberType.equals("Series Number")) {
                    // In "Series Number" mode the checked state comes from selectedPosition, so
                    // after a full refresh only that row stays checked.
                    successResponse.isSelected = adapterPosition == selectedPosition
                    itemView.findViewById<CheckBox>(ViewIds.rb_item).isChecked =
                        successResponse.isSelected
                }
                itemView.findViewById<TextView>(ViewIds.txt_discount).visibility = View.GONE
                itemView.findViewById<CheckBox>(ViewIds.rb_item).text = successResponse.number
            }
            // The listener is attached after isChecked is set, so binding never triggers it.
            itemView.findViewById<CheckBox>(ViewIds.rb_item)
                .setOnCheckedChangeListener { compoundButton, b ->
                    if (numberType == "Series Number") {
                        // The flag is toggled rather than copied from b. For example, with row 2
                        // checked, checking row 5 sets selectedPosition to 5. notifyDataSetChanged
                        // then rebinds every row, and row 2's isSelected becomes false through the
                        // bind logic.
                        selectedPosition = if (b) adapterPosition else -1
                        successResponse.isSelected = !successResponse.isSelected
                        onSelectListner.invoke(
                            successResponse,
                            successResponse.isSelected,
                            adapterPosition
                        )
                        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_discount_amout).visibility =
                            View.GONE
                        notifyDataSetChanged()
                    } else {
                        // Other types do no refresh, so any number of rows can stay selected at
                        // once.
                        successResponse.isSelected = !successResponse.isSelected
                        onSelectListner.invoke(
                            successResponse,
                            successResponse.isSelected,
                            adapterPosition
                        )
                        itemView.findViewById<TextInputLayout>(ViewIds.txtInpLay_discount_amout).visibility =
                            View.GONE
                    }
                }
        }
    }

    /**
     * Both strings are parsed as Double, so the result is in Double form, for example "2250.0".
     */
    private fun netAmount(waiverAmount: String, amount: String): String {
        return (amount.toDouble() - waiverAmount.toDouble()).toString()
    }

    fun discountAmount(wavierPercentage: String, vanityAmount: String): String {
        return ((vanityAmount.toDouble() * wavierPercentage.toDouble()) / 100.0).toString()
    }

    override fun getItemCount() = successResponse.size

    /**
     * bind gets the list object itself, so the row's listeners and watcher change that exact item.
     */
    override fun onBindViewHolder(holder: ReserveNumberViewHolder, position: Int) {
        val reserveNumber = successResponse[position]
        holder.bind(reserveNumber)
    }
}
