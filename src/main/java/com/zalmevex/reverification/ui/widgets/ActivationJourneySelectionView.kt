/*
 * Lets the user pick a document type and, for the Aadhaar entry, an eKYC or DKYC mode, and reports
 * each choice to an ActivationJourneyListener. The constructor inflates the layout into this view.
 * onFinishInflate then looks up the child views, wires their listeners and loads a fixed two-entry
 * document list. Picking a document runs setSelectionMode, which reveals the mode group and shows
 * its two radio buttons only when the name matches the Aadhaar entry. Any other name tells the
 * listener directly. Until setCallback is called, every choice is dropped silently. The host uses
 * the public methods to preselect, clear or disable choices and to toggle two extra layouts.
 */
package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.zalmevex.reverification.model.revstaticdata.PoaPoiList

import unnamed.LayoutIds
import unnamed.ResourceIds3
import unnamed.ReverificationSession
import unnamed.StringResources
import unnamed.StringResourceIds3

class ActivationJourneySelectionView : LinearLayout {

    /**
     * Receives every user choice made in this view; one of these methods is called per mode pick,
     * non-Aadhaar document pick or verify tap.
     */
    interface ActivationJourneyListener {
        fun onEkycSelected()
        fun onDkycSelected()
        fun onVerifyAgentRequested()
        fun onNonAadhaarSelected()
    }

    private var callback: ActivationJourneyListener? = null

    private var modeSelectionGroup: RadioGroup? = null
    private var selectionTypeHeader: TextView? = null
    /**
     * Holds the document list whose selection decides whether the eKYC and DKYC buttons are shown.
     */
    private var documentType: ClickToSelectEditTextReverification<PoaPoiList>? = null
    private var verifyPosLayout: LinearLayout? = null
    private var onboardingInProgressLayout: LinearLayout? = null
    private var verifyAgentView: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only inflates the layout; child lookup waits for onFinishInflate, which Android calls when
     * this view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            LayoutIds.activation_journey_selection_reverification_view_layout, this
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initViews must run before populateDocumentTypes, because loading the list goes through
        // the documentType field it assigns.
        initViews()
        populateDocumentTypes()
    }

    private fun initViews() {
        modeSelectionGroup = findViewById(ResourceIds3.mode_selection)
        documentType = findViewById(ResourceIds3.document_type)
        selectionTypeHeader = findViewById(ResourceIds3.selection_type_header)
        verifyAgentView = findViewById(ResourceIds3.verify_agent)

        verifyPosLayout = findViewById(ResourceIds3.verify_pos_layout)
        onboardingInProgressLayout = findViewById(ResourceIds3.onboarding_inprogress_layout)

        // Both layouts start hidden and appear only through setOnboardingInProgressVisible and
        // setVerifyPosLayoutVisible.
        verifyPosLayout?.visibility = View.GONE
        onboardingInProgressLayout?.visibility = View.GONE

        // The buttons are unchecked before the group listener is attached, so this reset never
        // reaches the callback.
        modeSelectionGroup?.findViewById<RadioButton>(ResourceIds3.ekyc)?.isChecked = false
        modeSelectionGroup?.findViewById<RadioButton>(ResourceIds3.dkyc)?.isChecked = false

        modeSelectionGroup?.setOnCheckedChangeListener { group, checkedId ->
            onModeCheckedChanged(group, checkedId)
        }

        getDocumentType()?.setOnItemSelectedListener { item, position, fromUser ->
            onDocumentSelected(item, position, fromUser)
        }

        verifyAgentView?.setOnClickListener { view ->
            onVerifyAgentClick(view)
        }

        // Comparing with true treats a null ekycAllowed like false, which gives the retailer text.
        val text = if (ReverificationSession.ekycAllowed == true) {
            context.getString(StringResourceIds3.verify_the_agent)
        } else {
            context.getString(StringResourceIds3.verify_the_retailer)
        }
        verifyAgentView?.text = text
    }

    private fun getDocumentType(): ClickToSelectEditTextReverification<PoaPoiList>? {
        return this.documentType
    }

    private fun onModeCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id, including the -1 that clearCheck reports, is ignored.
        if (checkedId == ResourceIds3.ekyc) {
            callback?.onEkycSelected()
        } else if (checkedId == ResourceIds3.dkyc) {
            callback?.onDkycSelected()
        }
    }

    private fun onDocumentSelected(item: PoaPoiList?, position: Int, fromUser: Boolean) {
        // A null item becomes an empty name, which fails the Aadhaar match and so counts as
        // non-Aadhaar.
        val selectedName = item?.name ?: ""
        setSelectionMode(selectedName)
    }

    private fun populateDocumentTypes() {
        val list = ArrayList<PoaPoiList>()
        
        // This name must match the literal tested in setSelectionMode, or the Aadhaar entry loses
        // its mode buttons.
        val aadhaar = PoaPoiList().apply { name = "Uid Card (Adhaar Card)" }
        val other = PoaPoiList().apply { name = "Other" }

        list.add(aadhaar)
        list.add(other)
        
        getDocumentType()?.setItems(list)
    }

    /**
     * The first document pick makes the mode group and its header visible, and later picks keep
     * them visible. For the Aadhaar name both buttons show. For "Other" both are hidden and
     * onNonAadhaarSelected fires.
     */
    private fun setSelectionMode(selectedName: String) {
        modeSelectionGroup?.visibility = View.VISIBLE
        selectionTypeHeader?.visibility = View.VISIBLE
        
        // Must match the aadhaar entry's name apart from case; any other text is treated as non-Aadhaar.
        val isUid = "Uid Card (Adhaar Card)".equals(selectedName, ignoreCase = true)
        if (isUid) {
            modeSelectionGroup?.findViewById<View>(ResourceIds3.ekyc)?.visibility = View.VISIBLE
            modeSelectionGroup?.findViewById<View>(ResourceIds3.dkyc)?.visibility = View.VISIBLE
        } else {
            modeSelectionGroup?.findViewById<View>(ResourceIds3.ekyc)?.visibility = View.GONE
            modeSelectionGroup?.findViewById<View>(ResourceIds3.dkyc)?.visibility = View.GONE
            callback?.onNonAadhaarSelected()
        }
    }

    /**
     * Locks the mode buttons and the document field and hides the POS layout; the verify link
     * stays active.
     */
    fun disableAll() {
        verifyPosLayout?.visibility = View.GONE
        modeSelectionGroup?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).isEnabled = false
                it.getChildAt(i).isClickable = false
            }
        }
        getDocumentType()?.let {
            it.isEnabled = false
            it.isClickable = false
        }
    }

    fun clearRadioSelection() {
        modeSelectionGroup?.let {
            // The group reports -1 for the cleared check, which onModeCheckedChanged ignores, so
            // no callback fires.
            it.clearCheck()
        }
    }

    fun selectDocumentAtIndex(index: Int) {
        val docType = getDocumentType()
        // An index at or beyond the item count is ignored, and a null item list counts as size
        // zero.
        if (docType != null && index < (docType.getmItems()?.size ?: 0)) {
            docType.selectItemAtIndex(index)
        }
    }

    fun setOnboardingInProgressVisible(isVisible: Boolean) {
        onboardingInProgressLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVerifyPosLayoutVisible(isVisible: Boolean) {
        verifyPosLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onVerifyAgentClick(view: View) {
        callback?.onVerifyAgentRequested()
    }

    fun selectDkyc() {
        // Checking the button passes through the group listener, so the callback gets
        // onDkycSelected as if the user had tapped it; this holds even while the button is hidden.
        modeSelectionGroup?.findViewById<RadioButton>(ResourceIds3.dkyc)?.isChecked = true
    }

    fun selectEkyc() {
        modeSelectionGroup?.findViewById<RadioButton>(ResourceIds3.ekyc)?.isChecked = true
    }

    fun setCallback(callback: ActivationJourneyListener?) {
        this.callback = callback
    }
}
