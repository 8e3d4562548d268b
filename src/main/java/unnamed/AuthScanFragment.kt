package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Scan sheet of TapToScanView. The agent starts the biometric scan from here and may enter the
 * OTP that some devices ask for. Start hands the OTP (null when left empty) back through
 * Listener.onOtpSubmit, which then runs the scan; Cancel closes the sheet and reports
 * onScanDismissed. The host makes it non-cancelable, so these two buttons are the only way out.
 */
class AuthScanFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onOtpSubmit(otp: String?)

        fun onScanDismissed()

        fun onError(errorMessage: String?)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows the sheet on the activity behind the given context. A context that is no
     * FragmentActivity, or an activity that has already saved its state, is reported through
     * onError instead.
     */
    fun show(context: Context) {
        val activity = context as? FragmentActivity
        if (activity == null) {
            listener?.onError(null)
            return
        }
        try {
            show(activity.supportFragmentManager, TAG)
        } catch (e: IllegalStateException) {
            listener?.onError(e.message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auth_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val otpInput = view.findViewById<EditText>(R.id.auth_scan_otp)
        view.findViewById<Button>(R.id.auth_scan_start).setOnClickListener {
            val otp = otpInput.text.toString().trim()
            dismissAllowingStateLoss()
            listener?.onOtpSubmit(if (otp.isEmpty()) null else otp)
        }
        view.findViewById<Button>(R.id.auth_scan_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onScanDismissed()
        }
    }

    companion object {
        private const val TAG = "AuthScanFragment"

        fun newInstance(): AuthScanFragment {
            return AuthScanFragment()
        }
    }
}
