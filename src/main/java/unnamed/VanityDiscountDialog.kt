/*
 * A bottom sheet where the user enters a percentage discount on a number's price while the
 * original, discount and total amounts update as they type. A reason can be required, picked from
 * the given reasons or typed. Proceed stores the built VanityInfo on numberInfo, calls
 * onDiscountApplied with discountType and closes the sheet. The typing handler and Proceed both
 * change the same lazily built vanityInfo.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.VanityInfo
import com.cyvobex.ui_components.AirtelAutoCompleteTextView
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR

/**
 * The type Vanity code discount dialog.
 */
class VanityDiscountDialog(
    context: Context,
    private val discountType: Int,
    private val reasonOptional: Boolean,
    private val numberInfo: NumberInfo,
    private val vanityReasons: ArrayList<String>?,
    private val onDiscountApplied: (Int) -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme) {

    /**
     * Starts with the full price as its total. Typed discounts change it, and it is attached to
     * numberInfo only on a successful Proceed.
     */
    private val vanityInfo by lazy {
        VanityInfo("Y", "0", numberInfo.vanityCode,
            totalAmount = numberInfo.priceInRupees)
    }
    private lateinit var originalAmountView: TextView
    private lateinit var tvDiscountAmt: TextView
    private lateinit var tvTotalAmt: TextView
    /**
     * Set when a dropdown entry is picked, and Proceed uses it ahead of the typed reason text.
     */
    private var selectedReason: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taps outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)
        setDismissWithAnimation(true)

        with (contentView) {

            originalAmountView = findViewById<TextView>(R.id.tvOriginalAmt).apply {
                text = numberInfo.priceInRupees.toPreINR()
            }

            tvDiscountAmt = findViewById<TextView>(R.id.tvDiscountAmt).apply {
                text = "(-) ${0f.toPreINR()}"
            }

            tvTotalAmt = findViewById<TextView>(R.id.tvTotalAmt).apply {
                text = numberInfo.priceInRupees.toPreINR()
            }

            // When a reason is required, the dropdown is filled only if reasons exist, and without
            // them the field still takes typed text. When it is optional, the whole reason field
            // is hidden.
            if (!reasonOptional) {
                vanityReasons?.takeIf { it.isNotEmpty() }?.let {
                    val adapter = ArrayAdapter(
                        this@VanityDiscountDialog.context,
                        R.layout.layout_simple_dropdown_item,
                        R.id.tvText,
                        it
                    )
                    (this@VanityDiscountDialog.findViewById<AirtelAutoCompleteTextView>(R.id.etVanityReason))!!.apply {
                        setAdapter(adapter)
                        setOnItemClickListener { parent, view, pos, id ->
                            onReasonSelected(parent, view, pos, id)
                        }
                    }
                }
            }
            else {
                this@VanityDiscountDialog.findViewById<AirtelTextInputLayout>(R.id.tilReason)!!.gone()
            }

            findViewById<TextView>(R.id.edDiscount).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only non-blank, digits-only text is applied; any other text leaves the last
                    // applied discount and amounts unchanged.
                    if (!s.isNullOrBlank() && TextUtils.isDigitsOnly(s)) {
                        // Values over 100, and digit strings too long for an Int that toIntOrNull
                        // turns into null and then Int.MAX_VALUE, are replaced with "100". That
                        // text runs this handler again and applies a full discount.
                        if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) <= 100) {
                            vanityInfo.vanityDiscount = s.toString()
                            // For example, a price of 500 with input 20 gives 20 / 100 * 500 = 100
                            // off and a total of 400.
                            val discountAmount =
                                (vanityInfo.vanityDiscount?.toFloat()?.div(100f))!! *
                                        numberInfo.priceInRupees
                            tvDiscountAmt.text = "(-) ${discountAmount.toPreINR()}"
                            vanityInfo.totalAmount = numberInfo.priceInRupees - discountAmount
                            tvTotalAmt.text = (numberInfo.priceInRupees - discountAmount).toPreINR()
                        }
                        else {
                            this@VanityDiscountDialog.findViewById<AirtelTextEditText>(R.id.edDiscount)!!.setText("100")
                        }
                    }
                }
            })

            findViewById<Button?>(R.id.btnProceed)?.setOnClickListener {
                val vanityDiscount = vanityInfo.vanityDiscount
                // Proceed does nothing until a discount above zero has been applied.
                if (vanityDiscount != null && vanityDiscount.toFloat() > 0f) {
                    // A blank required reason shows an error and keeps the sheet open.
                    if (this@VanityDiscountDialog.findViewById<AirtelAutoCompleteTextView>(R.id.etVanityReason)!!
                            .text.isNullOrBlank() && !reasonOptional) {
                        this@VanityDiscountDialog.findViewById<AirtelTextInputLayout>(R.id.tilReason)!!.error =
                            "Please Select Vanity Reason"
                    } else {
                        // A picked entry wins; otherwise the typed text is stored, which can be
                        // blank when the reason is optional.
                        vanityInfo.vanityWaiverReason = selectedReason
                            ?: this@VanityDiscountDialog.findViewById<AirtelAutoCompleteTextView>(R.id.etVanityReason)!!
                                .text.toString()
                        // numberInfo gets the discount info before the callback runs, so the
                        // caller can read it there.
                        numberInfo.vanityInfo = vanityInfo
                        onDiscountApplied(discountType)
                        dismiss()
                    }
                }
            }

            findViewById<ImageView?>(R.id.ivClose)?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getSkipCollapsed(): Boolean = false

    override fun getLayoutResId() = R.layout.layout_vanity

    /**
     * The picked item is read back from the adapter by position as a String.
     */
    private fun onReasonSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        selectedReason = parent?.getItemAtPosition(pos) as String?
    }
}
