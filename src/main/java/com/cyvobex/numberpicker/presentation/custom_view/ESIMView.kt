/*
 * Shows a card where the user picks a regular SIM or an eSIM and, for an eSIM, types or scans a
 * 32-character EID that a shared view model validates. The host must call setupView first. It
 * stores the host activity, text field, interaction id and callback that the other methods read,
 * and it wires the listeners. Once the field reaches 32 characters, the EID goes to prepaid or
 * postpaid validation. On attach, the view observes the view model's results to show success, an
 * error or progress, and reports each outcome to the host through onAction.
 */
package com.cyvobex.numberpicker.presentation.custom_view

import cyvobex.BarCodeScannerActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.numberpicker.R
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import com.google.android.material.textfield.TextInputLayout
import unnamed.EsimViewModel
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.showProgress

class ESIMView(context: Context, attrS: AttributeSet): CardView(context, attrS) {
    /**
     * The view model is resolved on first use from the view tree's store owner, using the hosting
     * BaseActivity's factory. It can only be read once the view is attached inside such an
     * activity; otherwise a !! throws.
     */
    private  val esimViewModel: EsimViewModel by lazy {
        val viewModelStoreOwner = this.findViewTreeViewModelStoreOwner()!!
        val base = (context as? BaseActivity)!!
        val factory = base.viewModelFactory
        ViewModelProvider(viewModelStoreOwner, factory).get(EsimViewModel::class.java)
    }
    private var interactionId: String? = null
    /**
     * Host callback: the first argument is an event key ("regular_sim", "e_sim", "success" or
     * "error") and the second is an optional value such as the SIM number or an error message.
     */
    private var onAction: ((String, String?) -> Unit)? = null
    private var hostActivity:FragmentActivity? = null
    private var textInputLayout: TextInputLayout? = null

    /**
     * The launcher is registered while the view is constructed, before any scan can start. It is
     * null when the context is not a FragmentActivity, and launchScanner then does nothing.
     */
    private val scannerLauncher = this.let {
        // Prefer the host's first fragment as result caller, fall back to the activity.
        val caller: ActivityResultCaller? = findParentFragment() ?: context as? FragmentActivity

        caller?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleScanResult
        )
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_esim, this, true)
    }

    private fun findParentFragment(): Fragment? =
        (context as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull()

    /**
     * This is called only from setupView, because the text input layout it wires up is supplied
     * there.
     */
    private fun initViews() {
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(::onSimTypeChanged)

        textInputLayout?.setEndIconOnClickListener(::onScanClick)
        // Each change clears the previous error. Validation is submitted only when the length is
        // exactly 32, so a 33rd character does not resubmit.
        textInputLayout?.editText?.addTextChangedCallback {
            textInputLayout?.error = null
            // An EID is 32 characters long.
            if (it.length == 32) submitEid(it)
        }
        findViewById<TextView>(R.id.viewFaq).setOnClickListener(::onFaqClick)
    }

    /**
     * The branch follows the flag set in setupView. interactionId must already be set there, or
     * the !! throws.
     */
    private fun submitEid(eid: String) {
        if (esimViewModel.usePrepaidValidation) {
            esimViewModel.validatePrepaidEsim(eid, interactionId!!)
        } else {
            esimViewModel.validatePostpaidEsim(eid, interactionId!!)
        }
    }

    private fun onFaqClick(view: View) {
        openEsimInfo()
    }

    private fun onScanClick(view: View) {
        launchScanner()
    }

    private fun onSimTypeChanged(group: RadioGroup, checkedId: Int) {
        // The null check covers a cleared group, where no button matches checkedId.
        val checkedRadioButton: RadioButton? = group.findViewById(checkedId)
        if (checkedRadioButton != null && checkedRadioButton.isChecked) {
            when(checkedId) {
                R.id.rbRSim -> {
                    // The field is hidden and emptied. Empty text is below 32 characters, so
                    // nothing is submitted.
                    textInputLayout?.gone()
                    textInputLayout?.editText?.setText("")
                    onAction?.invoke("regular_sim", null)
                }
                R.id.rbESim -> {
                    // This re-enables and clears the field, undoing the locked state left by an
                    // earlier showSuccess.
                    setEsimMode(true)
                    textInputLayout?.visible()
                    onAction?.invoke("e_sim", null)
                }
            }
        }
    }

    private fun openEsimInfo() {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/esim")).apply {
            hostActivity?.startActivity(this)
        }
    }

    private fun launchScanner() {
        scannerLauncher?.launch(Intent(hostActivity, BarCodeScannerActivity::class.java))
    }

    /**
     * Only RESULT_OK is handled, so a cancelled scan is ignored. A 32-character value is written
     * into the field, which fires the text callback and thus validation. Any other length,
     * including a missing extra read as "", is reported as an "error" event.
     */
    private fun handleScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val barcodeValue = result.data?.getStringExtra("barcode") ?: ""
            if (barcodeValue.length == 32) {
                textInputLayout?.editText?.setText(barcodeValue)
            }
            else {
                onAction?.invoke("error", "Invalid EID")
            }
        }
    }

    /**
     * Checking a button fires onSimTypeChanged, which gives the same UI changes and events as a
     * user tap. PHYSICAL selects the regular SIM.
     */
    fun selectSimType(type: SIM_TYPE) {
        when(type) {
            SIM_TYPE.ESIM -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rbESim)
            }
            else -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rbRSim)
        }
    }

    private val viewModel: EsimViewModel
        get() = esimViewModel

    /**
     * Locks the field after validation succeeds. It shows the success icon through setError with a
     * one-space message and restores the scan end icon.
     */
    fun showSuccess(simNumber: String) {
        onAction?.invoke("success", simNumber)

        textInputLayout?.editText?.disableView()
        textInputLayout?.disableView()

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_success, null)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textInputLayout?.editText?.setError(" ", drawable)
        textInputLayout?.endIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_scan_camera_blue, null)
    }

    /**
     * Observers are registered here because the view model and the lifecycle owner can only be
     * reached once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        viewModel.iccidLiveData.observe(findViewTreeLifecycleOwner()!!) { iccid ->
            showSuccess(iccid)
        }

        viewModel.errorLiveData.observe(findViewTreeLifecycleOwner()!!) { iccid ->
            textInputLayout?.error = iccid ?: "Something went wrong. please try again"
            textInputLayout?.endIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_scan_camera_blue, null)
        }

        viewModel.globalStateData.observe(findViewTreeLifecycleOwner()!!) {
            // Only LOADING and SUCCESS change the progress indicator, keyed by request id; other
            // states leave it unchanged.
            when(it.state) {
                State.LOADING -> hostActivity?.showProgress(progressId = it.requestId)
                State.SUCCESS -> hostActivity?.dismissProgress(progressId = it.requestId)
                else -> {}
            }
        }
    }

    fun setupView(hostActivity: FragmentActivity?, textInputLayout: TextInputLayout, interactionId: String,
                  enabled: Boolean = false, isPrepaid: Boolean, onAction: (String, String?) -> Unit) {
        this.hostActivity = hostActivity
        this.onAction = onAction
        this.textInputLayout = textInputLayout
        this.interactionId = interactionId
        // enabled alone selects prepaid validation. isPrepaid only controls the layout below,
        // where a non-prepaid host gets locked radio buttons and hidden eSIM, FAQ and header
        // views.
        viewModel.usePrepaidValidation = enabled
        if (!isPrepaid) {
            findViewById<RadioGroup>(R.id.radioGroup).findViewById<AirtelRadioButton>(R.id.rbRSim).isClickable = false
            findViewById<RadioGroup>(R.id.radioGroup).findViewById<AirtelRadioButton>(R.id.rbESim).isClickable = false
            findViewById<RadioGroup>(R.id.radioGroup).findViewById<AirtelRadioButton>(R.id.rbESim).gone()
            findViewById<TextView>(R.id.viewFaq).gone()
            findViewById<TextView>(R.id.secureDamageHeader).gone()
        }

        initViews()
    }

    fun setEsimMode(enabled: Boolean = false) {
        // With enabled false, this checks the regular SIM button, which fires onSimTypeChanged and
        // its "regular_sim" event.
        if(!enabled) {
            findViewById<RadioGroup>(R.id.radioGroup).findViewById<AirtelRadioButton>(R.id.rbRSim).isChecked = true
        }
        textInputLayout?.editText?.enableView()
        textInputLayout?.enableView()
        textInputLayout?.editText?.clearEditText()
        textInputLayout?.endIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_scan_camera_blue, null)
    }

    companion object {

        enum class SIM_TYPE {
            PHYSICAL,
            ESIM
        }
    }
}
