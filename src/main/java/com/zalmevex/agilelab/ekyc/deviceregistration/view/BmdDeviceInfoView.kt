/*
 * Shows whether a device is registered and opens either its details dialog or a registration
 * sheet. The layout is inflated in init and its children are bound in onFinishInflate; setupView
 * must then run from a fragment to store the agent number and listener, get the view model,
 * observe its device-info and error data, and start the fetch. Each device-info update ends
 * loading, and a present device detail also switches the check-info, status and note texts.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.remote.WrapperError

import unnamed.DeviceDetailsFragment
import unnamed.DeviceRegistrationSheet
import unnamed.DeviceRegistrationViewModel
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.hideView
import unnamed.showView

class BmdDeviceInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var statusText: TextView? = null
    private var checkInfoText: TextView? = null
    private var mainContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null
    private var viewModel: DeviceRegistrationViewModel? = null
    private var listener: DeviceRegistrationSheet.DeviceRegistrationListener? = null
    private var agentNumber: String? = null
    /**
     * Maps view ids to child views already looked up by findCachedView, so repeated lookups of the
     * note view skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        val layoutInflater =
                context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater
                .inflate(LayoutIds.bmd_device_info, this)
    }

    private fun bindViews() {
        statusText = findViewById(ViewIds.status)
        checkInfoText = findViewById(ViewIds.check_Info)
        mainContainer = findViewById(ViewIds.main_container)
        errorText = findViewById(ViewIds.error)
        progressBar = findViewById(ViewIds.progressBar)
        // bindClickListeners relies on checkInfoText already being set here; if it ran earlier,
        // its null-safe call would attach nothing.
        bindClickListeners()
    }

    private fun showDeviceDetails(data: BMDDeviceDetail){
        val deviceDetailsDialog = DeviceDetailsFragment.factory.newInstance(
                data,
                DEVICE_JOURNEY.REGISTRATION_JOURNEY.name,
                agentNumber
        )
        // The view's context must be a FragmentActivity, because the cast is what reaches its
        // support fragment manager; the tag names the dialog there.
        deviceDetailsDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                "DeviceDetailsFragment"
        )
    }

    private fun showRegistrationSheet(){
        val registrationBottomSheet =
                DeviceRegistrationSheet()
        registrationBottomSheet.setListener(listener)
        registrationBottomSheet.show(
                (context as FragmentActivity).supportFragmentManager,
                "DeviceRegistrationBottomSheet"
        )
    }

    private fun onInfoClick(it: View?) {
        // The check-info text doubles as a mode flag: onDeviceInfoChanged sets it to the
        // view-device-details string only when a device detail arrives, so any other text opens
        // the registration sheet instead.
        if ((it as TextView).text.equals(context.getString(StringResourceIds.view_device_details))) {
            // Details come from the view model's latest value rather than a stored copy; if it
            // holds no device detail, the click does nothing.
            viewModel?.bmdInfoData?.value?.body?.deviceDetail?.let{ data ->
                showDeviceDetails(data)
            }
        } else {
            showRegistrationSheet()
        }
    }

    private fun onDeviceInfoChanged(bmdInfo: BMDInfoResponse?) {
        if (bmdInfo != null) {
            // Every branch hides the progress bar and shows the main container; only a non-null
            // deviceDetail also rewrites the texts and reveals the note.
            bmdInfo.body?.deviceDetail?.let { data ->
                progressBar?.hideView()
                mainContainer?.showView()
                checkInfoText?.text = context.getString(StringResourceIds.view_device_details)
                statusText?.text = context.getString(StringResourceIds.device_already_registered)
                (findCachedView(ViewIds.note) as TextView).showView()
                (findCachedView(ViewIds.note) as TextView?)?.text = data.note
            } ?: run{
                progressBar?.hideView()
                mainContainer?.showView()
            }
        } else {
            progressBar?.hideView()
            mainContainer?.showView()
        }
    }

    /**
     * A null message falls back to a fixed one; the main container is not shown here.
     */
    private fun onErrorChanged(error: String?) {
        errorText?.showView()
        errorText?.text = error ?: "something went wrong"
        progressBar?.hideView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    fun setupView(fragment: Fragment, agentNumber: String, listener: DeviceRegistrationSheet.DeviceRegistrationListener?) {
        this.listener = listener
        this.agentNumber = agentNumber
        // ViewModelProvider(fragment) ties the view model to that fragment's store, so repeated
        // setupView calls with the same fragment get the same instance.
        viewModel = ViewModelProvider(fragment).get(DeviceRegistrationViewModel::class.java).also {
            it.bmdInfoData?.observe(fragment.viewLifecycleOwner, ::onDeviceInfoChanged)
            it.errorMessageData?.observe(fragment, ::onErrorChanged)
            it.fetchBMDInfo()
        }
    }

    private fun bindClickListeners() {
        checkInfoText?.setOnClickListener{ view -> onInfoClick(view) }
    }

    // Looks up a child view by id; only views that were found are cached.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // On a miss, findViewById runs, so an id with no matching child is searched again on every
        // call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
