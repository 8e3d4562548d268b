/*
 * Shows a bottom sheet where the user types an OTP for a phone number, with a 30-step countdown
 * that reveals a resend link when it ends. Views are bound in onCreate, which runs on the first
 * show after inflateAndShow sets the content, so the lateinit fields are unusable before that.
 * Submit is enabled only once the text length equals maxLength. Submitting forwards number,
 * requestId, code and keepOpen to submitHandler, while resending calls retryHandler and restarts
 * the countdown. keepOpen blocks dismiss and back-press closing until forceDismiss clears it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A BottomSheet that enables entering a user's OTP and passing it to the submit handler.
 */
class OtpBottomSheet(
    context: Context,
    private val maxLength: Int = 4 /* Default OTP length set to 4 */,
    initialNumber: String /*The number to be entered*/,
    initialRequestId: String /*The requestID for OTP*/,
    var submitHandler: (number: String, requestId: String, otpCode: String, keepOpen: Any) -> Unit,
    private val retryHandler: (number: String) -> Unit,
    private val title: String = "",
    var keepOpen: Boolean = false,
) : AirtelBottomSheet(context), CoroutineScope {

    var number = initialNumber
    private var requestId = initialRequestId
    /**
     * Called with true when back is pressed while keepOpen is set, instead of closing the sheet.
     */
    var dismissHandler: ((extern: Boolean) -> Unit)? = null
    private var processing: Boolean = false

    /*Layout component*/
    private var mView: View? = null
    private lateinit var edOtp: EditText
    lateinit var btnSubmitOtp: Button
    private var btnDismiss: View? = null
    private lateinit var btnResendOtp: TextView
    private lateinit var textInputOTP: TextInputLayout
    private lateinit var labelOtpSent: TextView

    /**The countdown job*/
    private var timerJob: Job? = null
    /**
     * The context has no Job, so coroutines launched here have no shared parent; the countdown is
     * stopped only through timerJob.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main
    override fun isProcessing(): Boolean = processing
    /**
     * Caps input at maxLength characters, so the text can never be longer than the length the
     * watcher requires for submit.
     */
    private val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

    /**
     * Overriden default theme resID. 0 = No theme.
     * */
    override fun getThemeResId(): Int {
        return 0
    }

    override fun dismiss() {
        // While keepOpen is true the call does nothing, leaving the sheet and its countdown
        // running; forceDismiss clears the flag first.
        if (keepOpen) return
        super.dismiss()
        timerJob?.cancel(CancellationException("Dismissing OTP Sheet"))
    }

    /**
     * Inflates the nested OTP verification layout if it's being viewed for the first time.
     * Otherwise, clears the EditText and displays the sheet.
     * */
    override fun inflateAndShow() {
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.otp_verification, null).also {
                attachNestedView(it)
                setContentView(getWrapperView())
            }
        } else {
            edOtp.text.clear()
            // Restarts the countdown only when no timer is running and the resend link is hidden;
            // after an expired countdown the link stays visible and the timer stays off.
            if (timerJob?.isActive != true && btnResendOtp.visibility != View.VISIBLE) resetTimer()
        }
        show()
    }

    /**
     * Intercept default behaviour when back button is pressed
     * */
    override fun onBackPressed() {
        if (keepOpen) {
            dismissHandler?.invoke(true)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExpandable(false)
        setDismissWithAnimation(true)
        findViewById<TextInputLayout>(R.id.textInputOTP)?.apply {
            counterMaxLength = this@OtpBottomSheet.maxLength
        }

        findViewById<EditText>(R.id.edOtp)?.apply {
            edOtp = this
            filters = this@OtpBottomSheet.filters
            addOtpWatcher()
        }
        findViewById<Button>(R.id.btnSubmitOtp)?.apply {
            btnSubmitOtp = this
            setOnClickListener { it.apply { onSubmitClick(this) } }
            // Starts disabled; the text watcher enables it once the OTP reaches maxLength.
            btnSubmitOtp.disableView()
        }
        findViewById<TextView>(R.id.btnResendOtp)?.apply {
            btnResendOtp = this
            setOnClickListener { it.apply { onResendClick(this) } }
        }
        findViewById<TextInputLayout>(R.id.textInputOTP)?.apply {
            textInputOTP = this
        }
        findViewById<View>(R.id.btnDismiss)?.apply {
            btnDismiss = this
            setOnClickListener { it.apply { onDismissClick(this) } }
        }
        findViewById<TextView>(R.id.labelOtpSent)?.apply {
            if (title.isNotBlank())
                text = title
        }
        // Runs after the title step, so a non-blank number overwrites a custom title with the
        // masked-number message.
        findViewById<TextView>(R.id.labelOtpSent)?.apply {
            labelOtpSent = this
            if (!number.isBlank()) {
                this.text = String.format(context.getString(R.string.otp_sent_to_number), number.maskNumber())
            }
        }
        resetTimer()
    }

    /**
     * Cancels any previous countdown and hides resend before starting a new one, so two timers
     * never update the helper text at once.
     */
    private fun resetTimer() {
        timerJob?.cancel()
        btnResendOtp.gone()
        timerJob = launch {
            // Each step waits 900 ms off the main thread, then shows the remaining count: 29, 28 …
            // 0 over about 27 seconds.
            var seconds = 30
            while (seconds > 0) {
                withContext(Dispatchers.IO) {
                    delay(900)
                    seconds -= 1
                }
                textInputOTP.helperText = "$seconds"
            }
            // Reached once the count hits 0: reveals resend, clears the helper text and cancels
            // this coroutine's own scope.
            if (seconds == 0) {
                btnResendOtp.visible()
                textInputOTP.helperText = ""
                cancel()
            }
        }
    }

    private fun updateSubmitButton(disabled: Boolean) {
        if (disabled)
            btnSubmitOtp.disableView()
        else
            btnSubmitOtp.enableView()
    }

    /**
     * Pass event to the exported handler
     * */
    private fun onSubmitClick(view: View) {
        // Clearing the field afterwards also triggers the watcher, which disables submit until a
        // full code is typed again.
        submitHandler(number, requestId, edOtp.text.toString(), keepOpen)
        edOtp.text.clear()
        btnSubmitOtp.disableView()
    }

    /**
     * Dismiss the sheet
     * */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Pass event to the exported handler, then restart the countdown
     * */
    private fun onResendClick(view: View) {
        retryHandler(number)
        resetTimer()
    }

    /**
     * Replace the request ID and clear the entered OTP
     * */
    fun updateRequestId(reqId: String) {
        // Needs onCreate to have run, since edOtp is lateinit; likewise showNumber needs
        // labelOtpSent.
        requestId = reqId
        edOtp.text.clear()
    }

    /**
     * Reassign the number to be confirmed
     * */
    fun showNumber(msisdn: String) {
        number = msisdn
        // A blank number is stored but leaves the previous label text unchanged.
        if (!msisdn.isBlank()) {
            labelOtpSent.text = String.format(context.getString(R.string.otp_sent_to_number), number.maskNumber())
        }
    }

    fun forceDismiss() {
        keepOpen = false
        dismiss()
    }

    // Add TextWatcher to the EditText
    private fun addOtpWatcher() {
        edOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enteredOtp = s.toString()
                // With maxLength 4, "123" keeps submit disabled and "1234" enables it.
                val hasMaxLength = enteredOtp.length == maxLength;

                if (hasMaxLength) {
                    // Enable submit button
                    updateSubmitButton(false)
                } else {
                    // Disable submit button
                    updateSubmitButton(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
