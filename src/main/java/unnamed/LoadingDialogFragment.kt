/*
 * Shows a modal loading dialog with an animated text view, optionally recoloured and relabelled,
 * and sends back-key presses to a listener the caller sets instead of closing the dialog.
 * onCreateDialog builds the dialog and looks up its two views, which onPause and onResume then
 * stop and start. onResume also installs the key listener that calls handleBackKey, and
 * onDestroyView dismisses a dialog that is still showing.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelab.ekyc.view.loadingview.GraduallyTextView

/**
 * Loading dialog, similar to Android's ProgressDialog.
 */

class LoadingDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, and only when the dialog has a window, yet onPause and
     * onResume read it unconditionally, so they depend on that step having run.
     */
    private lateinit var loadingText: GraduallyTextView
    private lateinit var backgroundLayout: RelativeLayout

    private var message: String? = null
    private var backgroundColor: Int = 0

    private var dialog: Dialog? = null
    private var backPressListener: DialogBackPressListener? = null

    private var canceledOnTouchOutside = true

    fun interface DialogBackPressListener {
        fun onBackPressed()
    }


    fun setBackPressListener(dialogBackPressListener: DialogBackPressListener) {
        this.backPressListener = dialogBackPressListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), StyleRes2.cart_dialog).also { dialog ->
            dialog.setContentView(LayoutIds5.loading_main)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Comes after setCanceledOnTouchOutside, which on the platform Dialog turns cancelable
            // back on when given true, so this order leaves the dialog non-cancelable.
            dialog.setCancelable(false)
            this.isCancelable = false

            dialog.window?.apply {
                setGravity(Gravity.CENTER)
            }

            this.dialog = dialog

            dialog.window?.decorView?.let {
                backgroundLayout = it.findViewById(FragmentViewIds.background)

                // Zero counts as no colour chosen, so the layout keeps its own background.
                if (backgroundColor != 0) backgroundLayout.setBackgroundColor(backgroundColor)

                loadingText = it.findViewById(FragmentViewIds.graduallyTextView)
                // A null or empty message keeps the layout's default text.
                if (!TextUtils.isEmpty(message)) loadingText.text = message
            }
        }
    }

    override fun onDestroyView() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        loadingText.stopLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loadingText.startLoading()

        // Replaced on every resume; handleBackKey lives in the companion, so it is handed this
        // fragment explicitly.
        getDialog()?.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent ->
            handleBackKey(this, dialogInterface, keyCode, event)
        }
    }

    companion object {

        private fun handleBackKey(
            fragment: LoadingDialogFragment,
            dialogInterface: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only the key release is consumed, and with no listener set the back press is still
            // swallowed with no effect; other keys return false so the dialog's default handling
            // applies.
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.backPressListener?.onBackPressed()
                return true
            }
            return false
        }
    }
}
