/*
 * Builds and shows a Material dialog, sized to its content, holding a PIN text field with positive
 * and negative buttons. It reports the outcome through one callback that takes a confirmed flag
 * and the entered text. The positive path checks the text length and either shows an inline error
 * or passes the text on and closes the dialog. The negative path reports false with null and
 * closes it. The Activity extension forwards to the same builder with optional labels.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a dialog with edit text field
 *
 * @param context Context
 * @param dialogTitle The dialog title text, can be null
 * @param positiveBtnText Positive button text
 * @param negativeBtnText Negative button text
 * @param onButtonClicked Callback on button clicked
 *
 * @return the dialog created
 */
fun showPinDialog(
    context: Context,
    dialogTitle: String?,
    positiveBtnText: String?,
    negativeBtnText: String?,
    onButtonClicked: (Boolean, String?) -> Unit
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(context, R.style.CyvoBexTheme)
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_with_edittext, null)
    builder.setView(view)
    // Declared before the listeners so their lambdas capture the variable; it is set at create
    // time, before show, so any click sees the real dialog.
    var alertDialog: AlertDialog? = null
    dialogTitle?.let {
        builder.setTitle(it)
    }

    val editText = view.findViewById<AirtelTextEditText>(R.id.genEt)
    val til = view.findViewById<AirtelTextInputLayout>(R.id.genTil)

    // Typing after a failed submit clears the error state, so the message goes away once the user
    // edits the PIN.
    editText.addTextChangedCallback {
        if (til.isErrorEnabled) {
            til.setErrorEnabled(false)
            til.error = null
        }
    }

    val positiveBt = view.findViewById<AirtelButton>(R.id.positiveBt)
    positiveBtnText?.let { positiveBt.text = it }
    positiveBt.setOnClickListener {
        onPositiveClicked(
            editText,
            til,
            onButtonClicked,
            alertDialog
        )
    }

    val negativeBt = view.findViewById<AirtelButton>(R.id.negativeBt)
    negativeBtnText?.let { negativeBt.text = it }
    negativeBt.setOnClickListener {
        onNegativeClicked(
            onButtonClicked,
            alertDialog
        )
    }

    // The listeners are already attached to the inflated view, so creating the dialog afterwards
    // still wires them in.
    alertDialog = builder.create()

    /**
     * wrapping the dialog to its content
     */
    alertDialog.window?.setLayout(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    alertDialog.show()
    return alertDialog
}

private fun onPositiveClicked(
    editText: AirtelTextEditText,
    til: AirtelTextInputLayout,
    onButtonClicked: (Boolean, String?) -> Unit,
    alertDialog: AlertDialog?
) {
    // Only length is checked: for example, five characters set the error and keep the dialog open,
    // while six or more invoke the callback with true and the text, then dismiss.
    if (editText.text!!.length < 6) {
        til.error = "Invalid pin code."
        til.setErrorEnabled(true)
    } else {
        onButtonClicked.invoke(true, editText.text.toString())
        alertDialog?.dismiss()
    }
}

private fun onNegativeClicked(
    onButtonClicked: (Boolean, String?) -> Unit,
    alertDialog: AlertDialog?
) {
    // Cancel always reports false with no text, whatever was typed.
    onButtonClicked.invoke(false, null)
    alertDialog?.dismiss()
}

/**
 * Null defaults leave the layout's own button labels in place and show no title.
 */
fun Activity.showPinDialogForActivity(
    dialogTitle: String? = null,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    onButtonClicked: (Boolean, String?) -> Unit
): AlertDialog = showPinDialog(
    this,
    dialogTitle,
    positiveBtnText,
    negativeBtnText,
    onButtonClicked
)
