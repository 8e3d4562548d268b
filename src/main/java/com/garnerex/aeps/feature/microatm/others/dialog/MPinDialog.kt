/*
 * Builds mPIN entry dialogs and the balance line in their toolbar. showFullMPinDialog inflates a
 * full-screen layout and wires a press-to-reveal label and cancel/submit buttons. It fills the
 * balance from shared preferences through setToolBarBalance, then shows or hides it with the two
 * visibility helpers. showMPinDialog is a simpler alert with a plain text field. Both pass the
 * entered PIN or a cancel to the optional listener and return the shown dialog; neither button
 * dismisses it here, so closing is left to the caller or listener.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.chaos.view.PinView

class MPinDialog {

    companion object {

        /**
         * The text is the rupee symbol resource, a space and the stored "Retailer Balance" value
         * (default "0"); its total length picks the size. If the symbol is one character,
         * "1234.50" gives length 9 and so 14sp, "0" gives length 3 and so 15sp, and "1234567.50"
         * gives length 12 and so 13sp.
         */
        fun setToolBarBalance(
            context: Activity,
            tvToolbarAvailable: TextView,
            tvToolbarBalance: TextView
        ) {
            val text = (context.getString(R.string.rupee_symbol) + " " + APBSharedPrefrenceUtil.getString(
                "Retailer Balance",
                "0"
            ))
            tvToolbarAvailable.setText("Retailer Balance")


            // Shrink the balance text as the amount gets longer
            if (text.length >= 11) {
                tvToolbarBalance.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 13f

                )
            } else if (text.length >= 8 && text.length < 11) {
                tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else if (text.length < 8) {
                tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            tvToolbarBalance.setText(text)

        }



        /**
         * Uses a no-title full-screen theme; hideBalance only changes the visibility of the two
         * toolbar views.
         */
        fun showFullMPinDialog(
            context: Activity,
            hideBalance: Boolean,
            listener: MPinDialogClickListener?
        ): android.app.Dialog {

            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
            val inflater = context.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_matm_mpin, null)
            val editMpin = dialogView.findViewById<PinView>(R.id.pin_view)
            val tvToolbarAvailable = dialogView.findViewById<TextView>(R.id.tv_toolbar_available)
            val tvToolbarBalance = dialogView.findViewById<TextView>(R.id.tv_toolbar_balance)

            // Starts masked and focused, so typed digits go straight into the pin view.
            editMpin.setPasswordHidden(true)
            editMpin.requestFocus()

            val showText = dialogView.findViewById<TextView>(R.id.show_text)
            val hideText = dialogView.findViewById<TextView>(R.id.hide_text)

            // Reveal the PIN only while the "Show" label is pressed
            showText.setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        editMpin.setPasswordHidden(false)
                        // The label reads "Hide" only for as long as the finger is down.
                        showText.text = "Hide"
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        editMpin.setPasswordHidden(true)
                        showText.text = "Show"
                    }
                    // Returning true consumes the gesture from ACTION_DOWN on, so the matching
                    // ACTION_UP that masks the PIN again is delivered to this listener.
                    return true
                }
            })

            val cancel = dialogView.findViewById<Button>(R.id.btn_cancel_m_pin)
            cancel.setOnClickListener { v: View? ->
                val inputMethodManager =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Closes the soft keyboard tied to the pin view's window before the listener runs.
                inputMethodManager.hideSoftInputFromWindow(editMpin.windowToken, 0)
                if (listener != null) listener.onCancelClicked()
            }

            val submit = dialogView.findViewById<Button>(R.id.btn_submit_m_pin)
            submit.setOnClickListener { v: View? ->
                val inputMethodManager =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Closes the keyboard first, so it is gone whether the PIN is accepted or
                // rejected.
                inputMethodManager.hideSoftInputFromWindow(editMpin.windowToken, 0)

                var userMPin: String = editMpin.text.toString()

                // Only exactly 4 characters reach onOkClicked; empty input and any other length
                // show the same toast and leave the dialog open, so "123" is rejected and "1234"
                // is passed on.
                if (userMPin.isNotEmpty()) {


                    if (userMPin.length == 4) {

                        if (listener != null) listener.onOkClicked(userMPin)

                    } else {

                        Toast.makeText(
                            context,
                            context.getString(R.string.enter_retailers_mpin),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.enter_retailers_mpin), Toast.LENGTH_LONG)
                        .show()
                }
            }


            // The balance text is always set, even when hideBalance then makes it invisible.
            setToolBarBalance(context, tvToolbarAvailable, tvToolbarBalance)

            if (hideBalance)
                hideToolbarBalance(tvToolbarAvailable, tvToolbarBalance)
            else
                showToolbarBalance(tvToolbarAvailable, tvToolbarBalance)
            // Back can close this dialog, and that path does not call onCancelClicked.
            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            dialog.show()
            return dialog
        }

        /**
         * Passes whatever is typed, including an empty string, straight to onOkClicked, with no
         * length check and no keyboard hiding.
         */
        fun showMPinDialog(context: Activity, listener: MPinDialogClickListener?): AlertDialog {

            val dialog = AlertDialog.Builder(context).create()
            val inflater = context.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_update_retailers_mpin, null)
            val editMpin = dialogView.findViewById<EditText>(R.id.et_dialog_trans_mpin)
            val ok = dialogView.findViewById<Button>(R.id.btn_dialog_trans_ok)
            val cancel = dialogView.findViewById<Button>(R.id.btn_dialog_trans_cancel)
            ok.setOnClickListener { v: View? -> if (listener != null) listener.onOkClicked(editMpin.getText().toString()) }
            cancel.setOnClickListener { v: View? -> if (listener != null) listener.onCancelClicked() }
            // Not cancelable, so back and outside taps leave it open; it ends only when the
            // returned dialog is dismissed.
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
            return dialog
        }

        /**
         * INVISIBLE keeps the views' layout space, so the toolbar does not shift.
         */
        fun hideToolbarBalance(tvToolbarAvailable: TextView, tvToolbarBalance: TextView) {
            tvToolbarAvailable.setVisibility(View.INVISIBLE)
            tvToolbarBalance.setVisibility(View.INVISIBLE)
        }

        /**
         * Restores both views hidden by hideToolbarBalance.
         */
        fun showToolbarBalance(tvToolbarAvailable: TextView, tvToolbarBalance: TextView) {
            tvToolbarAvailable.setVisibility(View.VISIBLE)
            tvToolbarBalance.setVisibility(View.VISIBLE)
        }
    }
}
