package unnamed

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Written for the COCP document step (DKYCCocpFragment), which shows it when a saved proof is
 * watermarked: the customer's consent to reuse the watermarked documents. The text is the reuse
 * terms template (CocpDataHolder.getReuseTncTemplate, placeholders %100s name, %101s company,
 * %102s purpose, as DeclarationCocpFragment.setReuseTncText fills them). Agree or Disagree hands
 * the answer and the text shown to the listener; closing the dialog tells the listener it is gone.
 */
class TncDialog(
    private val activity: Activity,
    private val authorisedName: String,
    private val purpose: String,
    private val companyName: String
) {
    private var listener: Listener? = null
    private var dialog: Dialog? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showDialog() {
        val tnc = CocpDataHolder.getReuseTncTemplate()
            .replace("%100s", authorisedName)
            .replace("%101s", companyName)
            .replace("%102s", purpose)
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(activity).apply { text = Html.fromHtml(tnc) })
        val agree = Button(activity).apply { text = "Agree" }
        val disagree = Button(activity).apply { text = "Disagree" }
        layout.addView(agree)
        layout.addView(disagree)
        agree.setOnClickListener { listener?.onConsentSubmitted(true, tnc) }
        disagree.setOnClickListener { listener?.onConsentSubmitted(false, tnc) }
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(layout)
            setOnDismissListener { listener?.onTncDialogDismissed() }
            show()
        }
    }

    fun closeDialog() {
        dialog?.dismiss()
    }

    interface Listener {
        fun onConsentSubmitted(consent: Boolean, tnc: String)
        fun onTncDialogDismissed()
    }
}
