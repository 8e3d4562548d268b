/*
 * Shows the details of one commission transaction that arrives in the launching intent under the
 * key "transaction". onCreate blocks screenshots, inflates the layout, then fills every field from
 * the Content object. Small private helpers turn null or the text "null" into "NA" or zero and add
 * a rupee sign with credit or debit direction, while convertToNewFormat rewrites timestamps as
 * day, month abbreviation and year. The two overrides give the base activity the journey and
 * screen names for its analytics events.
 */
package com.garnerex.retailer.feature.myearnings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager

import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityCommissionDetailsBinding
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CommissionsDetailsActivity : APBBaseActivity() {
    /**
     * Set in onCreate before any view is read, so nothing may touch it earlier.
     */
    private lateinit var binding: ActivityCommissionDetailsBinding

    // Credits get a plain rupee sign, debits a leading minus; zero or missing amounts show as ₹0.00
    private fun nullValueCheckerWithType(value: String?, type: String): String {
        // Matching on type ignores case, so "CR" and "cr" act alike; any other type gives an empty
        // string even for a non-zero amount, and "0" or "0.00" counts as zero.
        return if (value != null && value != "null" && value.toDouble() != 0.00) {
            if (type.lowercase() == "cr") "₹$value" else if (type.lowercase() == "dr" ) "-₹$value" else ""
        } else "₹0.00"
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun convertToNewFormat(dateString: String?): String {
        var newDateString = "NA"
        if (dateString != null) {
            // "+0530" holds no pattern letters, so it is matched as literal text: the input must
            // end with exactly that suffix, and the time is read in the device zone rather than
            // from the offset.
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530")
            val output = SimpleDateFormat("dd-MMM-yyyy")
            input.timeZone = TimeZone.getDefault()
            // A string of any other shape makes parse throw ParseException, which this method
            // passes to its caller; only null falls back to "NA".
            val d = input.parse(dateString)
            newDateString = output.format(d)
        }
        return newDateString
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prevent screenshot of the screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityCommissionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, every field keeps its layout default and only the back button is
        // wired.
        if (intent.hasExtra("transaction")) {
            val commissionTransaction =
                intent.getSerializableExtra("transaction") as Content
            commissionTransaction.let {
                // orEmpty means type is never null here, so the later !! cannot throw; an empty
                // type blanks all five tax and commission fields.
                val type = it.tranAccuralFlag.orEmpty()
                // Kotlin's toString on a null gives the text "null", which nullChecker treats as
                // missing and shows as "NA".
                binding.commIdText.text = nullChecker(it.commId.toString())
                binding.tranDtText.text =
                    convertToNewFormat(it.tranDate)
                binding.tranTypeText.text = nullChecker(it.tranCategory)
                val tranAmount = nullValueChecker(it.origTranaAmt.toString())
                // The fraction is kept: "1234.75" shows as ₹1234.75, "2000.0" as ₹2000, and a
                // missing amount as ₹0.
                binding.tranAmountText.text = "₹${tranAmount.toBigDecimal().stripTrailingZeros().toPlainString()}"
                binding.commEarnedText.text =
                    nullValueCheckerWithType(it.actorCommission.toString(), type!!)
                binding.tdsText.text = nullValueCheckerWithType(it.tds, type)
                binding.ugstText.text = nullValueCheckerWithType(it.ugstAmt, type)
                binding.sgstText.text = nullValueCheckerWithType(it.sgstAmt, type)
                binding.cgstText.text = nullValueCheckerWithType(it.cgstAmt, type)
                // First letter only is raised, for example "pending" becomes "Pending"; the rest
                // is left as sent.
                binding.paymentStatusText.text = nullChecker(it.paymentStatus)
                    .replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.ROOT) else c.toString() }
                binding.paymentMethodText.text = nullChecker(it.channel)
                binding.paymentDtText.text = convertToNewFormat(it.paymentDate) + " "
                binding.paymentFrequencyText.text = nullChecker(it.payoutFrequency)
                binding.transactionIdText.text = nullChecker(it.cbsTranId)
                binding.settlementIdText.text = nullChecker(it.paymentTranId)
                binding.panText.text = nullChecker(it.panNo)
                binding.gstText.text = nullChecker(it.gstNo)

            }

        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Used by the base activity to tag analytics events from this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? = FirebaseJourneyName.MYEARNING

    override fun getEventScreenName(): FirebaseScreenName? = FirebaseScreenName.COMMISSION_DETAILS

    /**
     * Shared by all the text fields.
     */
    private fun nullChecker(value: String?): String {
        return if (value != null && value != "null") {
            value
        } else "NA"
    }

    /**
     * Returns "0.0" instead of "NA" because the caller parses the result as a BigDecimal, which
     * then shows as ₹0.
     */
    private fun nullValueChecker(value: String?): String {
        return if (value != null && value != "null") {
            value
        } else "0.0"
    }


}
