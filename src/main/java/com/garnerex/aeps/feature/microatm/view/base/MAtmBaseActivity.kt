/*
 * Base activity for the micro-ATM screens. On creation it marks the window secure, applies a
 * custom density and keeps the content view. It owns one lazily built progress dialog:
 * showProgressDialog reuses a visible dialog by changing its text, otherwise it builds and shows a
 * new one, and cancelProgressDialog dismisses the dialog only while it is showing.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.acpl.utils.DensityUtil
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog

open class MAtmBaseActivity: AppCompatActivity() {

    private var rootView: View? = null

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog()
    }

    protected val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy { RealCoroutineDispatcherProvider() }

    fun cancelProgressDialog() {
        if (progressDialog.dialog != null && progressDialog.dialog !!.isShowing) {
            progressDialog.dialog?.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        DensityUtil.setCustomDensity(this, this.application)
        rootView = window.decorView.findViewById(R.id.content)
    }

    fun showProgressDialog(message: String = getString(R.string.apb_loading)) {
        if (progressDialog.dialog != null && progressDialog.dialog !!.isShowing) {
            // An already visible dialog only gets the new text, so repeated calls never stack
            // dialogs.
            progressDialog.tvText?.text = message
        }else {
            progressDialog.dialog = progressDialog.setProgressDialog(this, message)
            progressDialog.dialog?.show()
            // Stretches the dialog to the full screen width with a fixed height of 300 pixels,
            // applied after show() to the shown dialog's window.
            progressDialog.dialog?.window?.setLayout(resources.displayMetrics.widthPixels, 300)
        }
    }

}
