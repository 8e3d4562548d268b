/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen. In it the user picks whether
 * to send to the company coordinator or the authorized signatory, and the choice goes out through
 * OnSendListener. onCreate makes the authorized option the default and routes clicks on both radio
 * buttons to onClick. onClick keeps selectedSignatory and selectedEmail matched to the tapped
 * button and unchecks the other one itself. The send button passes the pair to the listener and
 * then dismisses, so setSendListener must be called before that tap.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

class EmailSendDialog(
    context: Context,
    private var titleText: String?,
    private var authorizedEmail: String
) : Dialog(context, R.style.DialogTheme), RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    interface OnSendListener {
        fun onSend(signatory: String, email: String)
    }


    /**
     * Along with selectedEmail, this is the pair handed to onSend. onCreate sets both first, and
     * each radio button click overwrites them.
     */
    private var selectedSignatory: String = ""
    private var selectedEmail: String = ""
    private var sendListener: OnSendListener? = null

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)!!
        val selectedId = radioGroup.checkedRadioButtonId
        val rb_coorordinator = findViewById<View>(R.id.view)
            .findViewById<View>(selectedId) as RadioButton
        // The result of this comparison is not used
        rb_coorordinator.text.equals(context!!.resources.getString(R.string.company_cordinator))
    }

    override fun onClick(v: View?) {
        val rb_cor = findViewById<RadioButton>(R.id.rb_cordinator)
        // The coordinator's email is the one given as titleText, the signatory's authorizedEmail.
        // With no coordinator's email, the signatory stays chosen.
        if (v == rb_cor && !titleText.isNullOrEmpty()) {
            selectedSignatory = context.getString(R.string.company_cordinator)
            selectedEmail = titleText ?: ""
            // The other button is unchecked explicitly, here and in the fallback below, so only
            // one option shows as checked.
            findViewById<RadioButton>(R.id.rb_authorized).isChecked = false
            return
        }
        // Reached for the authorized button, and for the coordinator button when titleText is null
        // or empty. Either way both values reset to the signatory's.
        selectedSignatory = "Authorized Signatory"

        selectedEmail = authorizedEmail
        rb_cor.isChecked = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.email_send_dialog, null)
        setContentView(view)
        // Back presses and outside taps do not close the dialog, so the close icon and the send
        // button are the only ways out.
        setCancelable(false)

        val window = window!!
        window.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }

        // Close dialog
        val closeDialog = view.findViewById<ImageView>(R.id.close_dilog)
        closeDialog.setOnClickListener {
            dismiss()
        }

        // Set listeners
        view.findViewById<RadioGroup>(R.id.radioGroupEmail)
            .setOnCheckedChangeListener(this)
        findViewById<RadioButton>(R.id.rb_cordinator).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rb_authorized).setOnClickListener(this)


        // The defaults match the checked button, so sending without any click still carries
        // authorizedEmail.
        findViewById<RadioButton>(R.id.rb_authorized).isChecked = true
        selectedSignatory = "Authorized Signatory"

        selectedEmail = authorizedEmail

        view.findViewById<TextView>(R.id.txt_send_and_procced)
            .setOnClickListener {
                // The listener is read with !!, so tapping send before setSendListener throws
                // instead of sending.
                val listener = sendListener!!
                listener.onSend(
                    selectedSignatory,
                    selectedEmail
                )
                dismiss()
            }

        // Authorized Email display
        findViewById<TextView>(R.id.authroziedEmailid).text = authorizedEmail
    }



    fun showDialog() {
        show()
    }

    fun setSendListener(onClickListener: OnSendListener) {
        sendListener = onClickListener
    }
}
