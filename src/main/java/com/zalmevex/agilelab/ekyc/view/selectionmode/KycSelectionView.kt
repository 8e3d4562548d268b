package com.zalmevex.agilelab.ekyc.view.selectionmode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zalmevex.agilelabs.simswap.data.model.SimSwapReason

/**
 * Lets the agent pick how the customer's KYC is done: eKYC (biometric) or DKYC (documents).
 * The hosts (KYC, profile and SIM swap screens) set it up with the agent's standing and get the
 * choice back through [KycSelectionListener]. When eKYC is picked but the agent may not use it yet,
 * Proceed asks the host to start the agent's own verification instead.
 */
class KycSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface KycSelectionListener {
        fun onKycTypeSelected(type: TYPES)

        fun onKycVerificationSelected()

        fun onSelectedDocumentType(type: TYPES)
    }

    /** The SIM swap screen's listener: the same choices, plus the swap reason. */
    interface Listener : KycSelectionListener {
        fun onSimSwapReasonSelected(reason: SimSwapReason?, reasonCode: String?)
    }

    companion object {
        enum class MODE { ACQUISITION, ONBOARD }

        enum class TYPES { EKYC, DKYC }
    }

    private val titleTv = TextView(context)
    private val typeGroup = RadioGroup(context)
    private val ekycRb = RadioButton(context)
    private val dkycRb = RadioButton(context)
    private val statusTv = TextView(context)
    private val proceedBt = Button(context)

    private var listener: KycSelectionListener? = null
    private var mode = MODE.ACQUISITION
    private var ekycAllowed = false
    private var profileStatus: String? = null
    private var airtelWorkFlow = false
    private var dkycOnboardingDisabled = false
    private var defaultSelectionEnabled = false
    private var ekycCompleted = false
    private var selectedType: TYPES? = null

    init {
        orientation = VERTICAL
        titleTv.text = "Select KYC type"
        ekycRb.id = View.generateViewId()
        ekycRb.text = "eKYC (biometric)"
        dkycRb.id = View.generateViewId()
        dkycRb.text = "DKYC (documents)"
        typeGroup.orientation = RadioGroup.VERTICAL
        typeGroup.addView(ekycRb)
        typeGroup.addView(dkycRb)
        proceedBt.text = "Proceed"
        addView(titleTv)
        addView(typeGroup)
        addView(statusTv)
        addView(proceedBt)

        typeGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                ekycRb.id -> TYPES.EKYC
                dkycRb.id -> TYPES.DKYC
                else -> null
            }
            selectedType = type
            if (type != null) listener?.onSelectedDocumentType(type)
            refreshView()
        }
        proceedBt.setOnClickListener { onProceed() }
        refreshView()
    }

    /** The form the KYC screen calls. */
    fun setupSelectionMode(
        mode: MODE,
        ekycAllowed: Boolean,
        listener: KycSelectionListener,
        profileStatus: String?,
        isAirtelWorkFlow: Boolean,
        isDkycOnboardingDisabled: Boolean?,
    ) {
        this.mode = mode
        this.ekycAllowed = ekycAllowed
        this.listener = listener
        this.profileStatus = profileStatus
        this.airtelWorkFlow = isAirtelWorkFlow
        this.dkycOnboardingDisabled = isDkycOnboardingDisabled == true
        if (defaultSelectionEnabled && selectedType == null) {
            typeGroup.check(if (ekycAllowed) ekycRb.id else dkycRb.id)
        }
        refreshView()
    }

    /** The form the profile screen calls. */
    fun setup(
        mode: MODE,
        ekycAllowed: Boolean,
        listener: KycSelectionListener,
        profileStatus: String?,
        isAirtelWorkFlow: Boolean,
        isDkycOnboardingDisabled: Boolean?,
    ) = setupSelectionMode(mode, ekycAllowed, listener, profileStatus, isAirtelWorkFlow, isDkycOnboardingDisabled)

    /** The form the SIM swap screen calls. */
    fun setUpSelectionMode(
        mode: MODE,
        ekycAllowed: Boolean,
        listener: KycSelectionListener,
        profileStatus: String?,
        isAirtelWorkFlow: Boolean,
        isDkycOnboardingDisabled: Boolean?,
    ) = setupSelectionMode(mode, ekycAllowed, listener, profileStatus, isAirtelWorkFlow, isDkycOnboardingDisabled)

    /** When enabled, the next setup checks a type at once (eKYC where it is allowed). */
    fun setIsDefaultSelectionEnabled(enabled: Boolean) {
        defaultSelectionEnabled = enabled
    }

    /** eKYC is done: the choice is fixed from now on. */
    fun onEkycCompleted() {
        ekycCompleted = true
        refreshView()
    }

    /** Shows the options and the Proceed button as the current setup and choice allow. */
    fun refreshView() {
        // In onboarding, DKYC is offered only while document onboarding of agents is open.
        dkycRb.visibility = if (mode == MODE.ONBOARD && dkycOnboardingDisabled) View.GONE else View.VISIBLE
        ekycRb.isEnabled = !ekycCompleted
        dkycRb.isEnabled = !ekycCompleted
        statusTv.text = when {
            ekycCompleted -> "eKYC completed"
            selectedType == TYPES.EKYC && !ekycAllowed -> "eKYC needs your profile to be verified"
            else -> profileStatus?.let { "Profile status: $it" } ?: ""
        }
        statusTv.visibility = if (statusTv.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        proceedBt.isEnabled = selectedType != null && !ekycCompleted
    }

    private fun onProceed() {
        val type = selectedType ?: return
        val listener = listener ?: return
        if (type == TYPES.EKYC && !ekycAllowed) {
            listener.onKycVerificationSelected()
        } else {
            listener.onKycTypeSelected(type)
        }
    }
}
