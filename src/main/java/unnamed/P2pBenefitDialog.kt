package unnamed

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

/**
 * Bottom sheet of a P2P (prepaid to postpaid) number move that shows what the number's prepaid
 * validity turns into: the benefit per month, for how many months, and the validity days left,
 * with the disclaimer. When the server refused the transfer, its text is shown instead of the
 * benefit. Proceed closes the sheet and runs the screen's next step (asking for the OTP).
 */
class P2pBenefitDialog(activity: Activity, private val onProceed: () -> Unit) : BaseBottomSheetDialog(activity) {

    fun show(data: P2pValidityTransferData) {
        setContentView(layoutInflater.inflate(R.layout.bottom_sheet_p2p_validity_transfer, null))
        val amountTv = findViewById<TextView>(R.id.benefitAmountTv)!!
        val durationTv = findViewById<TextView>(R.id.benefitDurationTv)!!
        val remainingTv = findViewById<TextView>(R.id.remainingValidityTv)!!
        val disclaimerTv = findViewById<TextView>(R.id.disclaimerTv)!!
        val errorTv = findViewById<TextView>(R.id.tvErrorMessage)!!
        if (data.errorMessage.isNullOrBlank()) {
            amountTv.text = "Benefit per month: ${data.amountPerMonth}"
            durationTv.text = "Number of months: ${data.numberOfMonths}"
            remainingTv.text = "Remaining validity: ${data.remainingValidityDays} days"
            disclaimerTv.text = data.disclaimer
            errorTv.gone()
        } else {
            amountTv.gone()
            durationTv.gone()
            remainingTv.gone()
            disclaimerTv.gone()
            errorTv.text = data.errorMessage
            errorTv.visible()
        }
        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btnProceed)!!.setOnClickListener {
            dismiss()
            onProceed()
        }
        show()
    }
}
