/*
 * Hosts the customer onboarding flow in one frame container and holds the state that its fragments
 * read and write. onCreate copies the launch-intent extras into private fields and picks the first
 * fragment by journey. receive(bundle) later reloads most of the same fields from a bundle and
 * restarts the flow at CustomerInfoFragment. Fragments reach the interaction id, CAF number, bulk
 * and billing ids, journey checks and flags through the accessors and aliases below, so these
 * fields act as state shared across every screen. finishWithCafNumber ends the activity and
 * returns the CAF number to the caller.
 */
package com.zalmevex.cocp.view.customer

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.zalmevex.cocp.di.base.BaseActivity
import com.cyvobex.utility.replaceFragment
import java.util.UUID
import unnamed.BackPressHandler
import unnamed.BundleReceiver
import unnamed.BusinessAccountFragment
import unnamed.CaRequestFragment
import unnamed.CustomerInfoFragment
import unnamed.FeedbackDialogFragment
import unnamed.LayoutIds
import unnamed.SharedState
import unnamed.ViewIds

/**
 * The feedback dialog calls dismiss() here to clear its reference, and receive() is the
 * BundleReceiver override that restarts the flow without relaunching the activity.
 */
class CustomerCOCP : BaseActivity(), FeedbackDialogFragment.DismissListener, BundleReceiver {
    private var journey: String? = null

    private var interactionId: String? = null
    /**
     * Lazily fills the id, so a null or empty value is replaced with a new generateUuid() value
     * once, and that value is reused until something overwrites it.
     */
    fun getInteractionId(): String? {
        if (interactionId.isNullOrEmpty()) {
            interactionId = generateUuid()
        }
        return interactionId
    }
    
    private var cafNumber: String? = null

    /**
     * Unlike onCreate, this always installs CustomerInfoFragment without journey routing. It
     * leaves orderKonnectId, reinspectionId, konnectId, agencyName and isStoreDelivery at the
     * values onCreate read.
     */
    override fun receive(bundle: Bundle) {
        val fragment: Fragment = CustomerInfoFragment()

        journey = bundle?.getString("journey")

        // A missing or empty "interactionId" in the bundle yields a fresh id, so any id from an
        // earlier flow is discarded.
        if (bundle?.getString("interactionId") != null && !bundle.getString("interactionId").isNullOrEmpty()){
            interactionId = bundle.getString("interactionId")
            
        }else{
            interactionId = generateUuid()
        }

        if (bundle != null) {
            cafNumber = bundle.getString("cafNumber")
        }
        if (bundle != null) {
            billingAcountId = bundle.getString("billingAcountId")
        }
        bulkRequestId = bundle?.getString("bulkRequestId")
        
        isRepush = bundle?.getBoolean("isRepush", false) == true
        isDraft = bundle?.getBoolean("isDraft", false) == true
        // The default here is true, while the field starts as false, so a bundle without this key
        // turns the flag on.
        isFromB2bSimplificationJourney =
            bundle?.getBoolean("isFromB2bSimplificationJourney", true) == true
        isFetchBulk = bundle?.getBoolean("isFetchBulk", false) == true
        isBaScreenCaRePush = bundle?.getBoolean("isBaScreenCARePush", false) == true
        // taskId and id are re-read from the launch intent, not from the bundle, so they keep the
        // values the activity was started with.
        taskId = getTaskIdExtra()
        id = getLeadIdExtra()
        // Clears the view models on every call, so the restarted fragments get fresh view models
        // rather than the previous flow's data.
        viewModelStore.clear()
        
        // Unlike the args built in onCreate, these carry no TASK_ID or LEADID, so
        // CustomerInfoFragment started from here receives neither.
        val args = Bundle().apply {
            putString("journey", journey)
            putString("cafNumber", cafNumber)
            putString("bulkRequestId", bundle?.getString("bulkRequestId"))
            putString("billingAcountId", bundle?.getString("billingAcountId"))
            putBoolean("isRepush", isRepush)
            putBoolean("isDraft", isDraft)
            putBoolean("isFetchBulk", isFetchBulk)
            putBoolean("isBaScreenCARePush", isBaScreenCaRePush)
        }
        
        fragment.arguments = args

        replaceFragment(ViewIds.framelay, fragment, false)
    }

    /**
     * Always replaces the current id, even a non-empty one, in the same format as generateUuid().
     */
    fun regenerateInteractionId(): String? {
        interactionId = "${UUID.randomUUID()}${System.currentTimeMillis()}"
        return interactionId
    }

    fun peekInteractionId(): String? {
        return interactionId
    }

    fun setInteractionId(interactionId: String?) {
        this.interactionId = interactionId
    }

    fun updateInteractionId(interactionId: String?) {
        this.interactionId = interactionId
    }

    fun  getCafNumber():String?{
        return cafNumber
    }
    fun setCafNumber(cafNumber: String) {
        this.cafNumber = cafNumber
    }

    /**
     * Joins the random UUID text directly to the current epoch milliseconds with no separator, so
     * the id is the 36-character UUID followed by the digit string.
     */
    fun generateUuid(): String {
        return UUID.randomUUID().toString() +
                System.currentTimeMillis()
    }

    /**
     * Returns "" when the "agencyName" extra was absent, so callers never receive null.
     */
    fun getAgencyName(): String {
        return agencyName ?: ""
    }
    

    /**
     * Clearing journey makes every isXJourney() check return false after this point.
     */
    fun finishWithCafNumber(cafNumber: String?) {
        this.journey = null
        val intent = Intent()
        intent.putExtra("cafNumber", cafNumber)
        setResult(resultCode, intent)
        this.finish()
    }

    /**
     * Initialised when the instance is constructed, so the value is already set when
     * finishWithCafNumber passes it to setResult.
     */
    private val resultCode = 121

    /**
     * A current fragment that implements BackPressHandler takes over back handling entirely. Only
     * other fragments fall through to the default behaviour.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.framelay)
        if (fragment is BackPressHandler) {
            fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.container_cocp_fetch_fragment)
        val fragment: Fragment = CustomerInfoFragment()

        journey = intent.getStringExtra("journey")

        interactionId = intent.getStringExtra("interactionId")

        // A missing or empty extra gets a fresh id, so the flow always starts with a non-empty
        // interaction id.
        if (interactionId == null || interactionId!!.isEmpty()) {
            interactionId = generateUuid()
        }

        cafNumber = intent.getStringExtra("cafNumber")
        orderKonnectId = intent.getStringExtra("orderKonnectId")
        this.billingAcountId = intent.getStringExtra("billingAcountId")
        bulkRequestId = intent.getStringExtra("bulkRequestId")
        this.reinspectionId = intent.getStringExtra("reinspectionId")
        this.konnectId = intent.getStringExtra("konnectid")
        isRepush = intent.getBooleanExtra("isRepush", false)
        isDraft = intent.getBooleanExtra("isDraft", false)
        isFetchBulk = intent.getBooleanExtra("isFetchBulk", false)
        "onCreate: ${intent.getBooleanExtra("isBaScreenCARePush", false)}"
        // The "isBaScreenCARePush" extra backs isFromCaScreen, which splits the "cocp_ba" route
        // below.
        isBaScreenCaRePush = intent.getBooleanExtra("isBaScreenCARePush", false)
        isStoreDelivery = intent.getBooleanExtra("isStoreDelievery", false)
        agencyName = intent.getStringExtra("agencyName")

        taskId = getTaskIdExtra()
        // Writes the "senderIds" extra, or null when it is absent, into SharedState's value.
        SharedState.getInstance().value = intent.getStringExtra("senderIds")
        id = getLeadIdExtra()
        // View models are cleared only on a fresh start. After recreation the restored fragments
        // keep their view models.
        if (savedInstanceState == null) viewModelStore.clear()

        // Only the fallback CustomerInfoFragment route uses these args. The CA and BA routes build
        // their own arguments.
        val args = Bundle().apply {
            putString("journey", journey)
            putString("cafNumber", cafNumber)
            putString("bulkRequestId", intent.getStringExtra("bulkRequestId"))
            putString("billingAcountId", intent.getStringExtra("billingAcountId"))
            putBoolean("isRepush", isRepush)
            putBoolean("isDraft", isDraft)
            putBoolean("isFetchBulk", isFetchBulk)
            putBoolean("isBaScreenCARePush", isBaScreenCaRePush)
            putString("TASK_ID", taskId)
            putString("LEADID", id)
        }
        // Route order matters: a restored activity keeps its restored fragment, then "cocp_ca"
        // wins, then "cocp_ba" is split by isFromCaScreen,
        // and every other journey, including null, gets CustomerInfoFragment with args.
        if (savedInstanceState != null) {
            // The fragment manager has already restored the previous fragment.
        } else if (journey?.equals("cocp_ca") == true) {
            // bulkRequestId is passed on as the CA id, and isRepush is sent as true whatever the
            // launch flag was.
            val bundle = Bundle().apply {
                putString("interactionId", getInteractionId())
                putString("caId", bulkRequestId)
                putBoolean("isRepush", true)
            }
            replaceFragment(ViewIds.framelay, CaRequestFragment(bundle), false)
        } else if (isFromCaScreen && journey?.equals("cocp_ba") == true) {
            // Coming from the CA screen, bulkRequestId is treated as a CA id. In the next branch
            // the same value becomes baId.
            val b2BCommonSuccessResponse = B2BCommonSuccessResponse()
            b2BCommonSuccessResponse.caId = bulkRequestId
            b2BCommonSuccessResponse.isFromCAScreen = true
            b2BCommonSuccessResponse.interactionId = getInteractionId()
            replaceFragment(ViewIds.framelay, BusinessAccountFragment(b2BCommonSuccessResponse), false)
        } else if (!isFromCaScreen && journey?.equals("cocp_ba") == true) {
            val b2BCommonSuccessResponse = B2BCommonSuccessResponse()
            b2BCommonSuccessResponse.baId = bulkRequestId
            b2BCommonSuccessResponse.isFromCAScreen = false
            b2BCommonSuccessResponse.interactionId = getInteractionId()
            replaceFragment(ViewIds.framelay, BusinessAccountFragment(b2BCommonSuccessResponse), false)
        } else {
            fragment.arguments = args
            replaceFragment(ViewIds.framelay, fragment, false)
        }

        // Runs on every onCreate, including after recreation, so location is rebuilt from the
        // intent each time.
        setLocationFromIntent()

        findViewById<LinearLayout>(ViewIds.feedback).setOnClickListener { onFeedbackClick() }
    }

    private fun onFeedbackClick() {
        // The null check stops repeated taps from stacking dialogs. dismiss() clears the field so
        // that a later tap can open a new one.
        if (feedbackDialog == null) {
            val fm = supportFragmentManager
            feedbackDialog = FeedbackDialogFragment()
            feedbackDialog?.show(fm, "FEEDBACK")
            feedbackDialog?.setDismissListener(this)
        }
    }

    fun hideFeedbackButton() {
        val feedbackButton = findViewById<LinearLayout>(ViewIds.feedback)
        // GONE also removes the button's space from the layout.
        feedbackButton.visibility = View.GONE
    }

    /**
     * Called by the dialog through DismissListener, which allows onFeedbackClick to show the
     * dialog again.
     */
    override fun dismiss() {
        if (this.feedbackDialog != null) {
            this.feedbackDialog = null
        }
    }

    private var isRepush = false

    /**
     * A null journey makes all four checks return false.
     */
    fun isCaJourney(): Boolean = this.journey?.equals("cocp_ca")==true

    fun isBaJourney(): Boolean = this.journey?.equals("cocp_ba")==true

    fun isCompanyPremisesJourney(): Boolean = this.journey?.equals("cocp_company_premises")==true

    fun isCocpJourney(): Boolean = this.journey?.equals("cocp")==true

    fun isFromB2bSimplification(): Boolean = isFromB2bSimplificationJourney
    
    var Repush: Boolean
        get() = isRepush
        set(value) {
            this.isRepush = value
        }

    var DraftMode: Boolean
        get() = isDraft
        set(value) {
            this.isDraft = value
        }

    var Standalone: Boolean
        get() = isStandalone
        set(value) {
            this.isStandalone = value
        }

    /**
     * resetToCocp also clears isRepush, whereas resetDraftToCocp keeps it.
     */
    fun resetToCocp() {
        this.isDraft = false
        this.isRepush = false
        this.journey = "cocp"
    }

    fun resetDraftToCocp() {
        this.isDraft = false
        this.journey = "cocp"
    }

    fun Journey(): String? = this.journey
    // Secondary ID
    private var secondaryId: String? = null

    fun getSecondaryId(): String? = this.secondaryId

    fun setSecondaryId(id: String?) { this.secondaryId = id }

    // Repush / Draft / Standalone flags

    private var isDraft = false

    fun isDraftFlag(): Boolean = this.isDraft

    fun isRepush(): Boolean = this.isRepush

    private var isStandalone = false

    // Bulk / CA-BA IDs

    private var orderKonnectId: String? = null

    fun getOrderKonnectId(): String? = this.orderKonnectId

    private var billingAcountId: String? = null

    fun getBillingAcountId(): String? = this.billingAcountId

    fun setBillingAcountId(billingAcountId: String?) {
        this.billingAcountId = billingAcountId
    }

    private var bulkRequestId: String? = null

    fun getBulkRequestId(): String? = this.bulkRequestId

    fun setBulkRequestId(bulkRequestId: String?) {
        this.bulkRequestId = bulkRequestId
    }

    private var isFetchBulk = false

    fun isFetchBulkFlag(): Boolean = this.isFetchBulk

    fun setFetchBulk(fetchBulk: Boolean) {
        this.isFetchBulk = fetchBulk
    }

    // Location

    private var location: Location? = null

    fun getStoredLocation(): Location? = this.location

    fun getLocation(): Location? = this.location

    fun setLocation(location: Location?) { this.location = location }

    // Task / Lead ID extras

    private var taskId: String? = null

    fun getStoredTaskId(): String? = this.taskId

    private var id: String? = null

    /**
     * Missing, null and empty values all come back as null, so a non-null result is always a
     * non-empty task id.
     */
    fun getTaskIdExtra(): String? {
        if (this.intent == null || !this.intent.hasExtra("taskId")
            || this.intent.getStringExtra("taskId") == null
            || this.intent.getStringExtra("taskId")!!.equals("")
        ) {
            return null
        }
        return this.intent.getStringExtra("taskId")
    }

    /**
     * Does nothing when the extra is absent or empty. Otherwise it removes the extra and clears
     * id, so getLeadIdExtra() then returns null and getSourceType() returns "eCaf".
     */
    fun removeLeadIdExtra() {
        if (this.intent == null || !this.intent.hasExtra("LEADID")
            || this.intent.getStringExtra("LEADID") == null
            || this.intent.getStringExtra("LEADID")!!.equals("")
        ) {

        } else {
            this.intent.removeExtra("LEADID")
            id = null
        }
    }

    fun getLeadIdExtra(): String? {
        if (this.intent == null || !this.intent.hasExtra("LEADID")
            || this.intent.getStringExtra("LEADID") == null
            || this.intent.getStringExtra("LEADID")!!.equals("")
        ) {
            return null
        }
        return this.intent.getStringExtra("LEADID")
    }

    /**
     * Reads the launch intent directly, so it can differ from the billingAcountId field after
     * receive() or setBillingAcountId has changed that field.
     */
    fun getBillingAccountIdExtra(): String? {
        if (this.intent == null || !this.intent.hasExtra("billingAcountId")
            || this.intent.getStringExtra("billingAcountId") == null
            || this.intent.getStringExtra("billingAcountId")!!.equals("")
        ) {
            return null
        }
        return this.intent.getStringExtra("billingAcountId")
    }

    // Flow flag set by receive() from the bundle
    private var isFromB2bSimplificationJourney = false

    private var isStoreDelivery = false

    fun isStoreDelivery(): Boolean = this.isStoreDelivery

    // Re-Inspection & Konnect

    private var reinspectionId: String? = null

    fun getReinspectionId(): String? = this.reinspectionId

    private var konnectId: String? = null

    fun getKonnectId(): String? = this.konnectId

    fun getSourceType(): String {
        // If leadId present => from AEH
        val hasLead = getLeadIdExtra() != null
        // For example, a launch intent with LEADID "L1" gives "AEH", while an absent or empty
        // LEADID gives "eCaf".
        return if (hasLead) "AEH" else "eCaf"
    }
    // ------------------------------
    // Feedback dialog
    // ------------------------------
    private var feedbackDialog: FeedbackDialogFragment? = null

    private var agencyName: String? = null

    private var isBaScreenCaRePush = false

    // ------------------------------
    // Location helpers
    // ------------------------------

    fun setLocationFromIntent() {
        // A missing extra falls back to 0.0, the same value the condition below rejects.
        val lat = if (this.intent != null && this.intent.hasExtra("latitude"))
            this.intent.getDoubleExtra("latitude", 0.0) else 0.0
        val lng = if (this.intent != null && this.intent.hasExtra("longitude"))
            this.intent.getDoubleExtra("longitude", 0.0) else 0.0
        // Both coordinates must be strictly positive. For example, latitude 12.5 with no longitude
        // extra gives lng 0.0, and the stored location stays unchanged.
        if (lat > 0.0 && lng > 0.0) {
            val loc = Location("")
            loc.latitude = lat
            loc.longitude = lng
            this.location = loc
        }
    }

    // ViewModel helper

    fun resetViewModel() { this.viewModelStore.clear() }

    // ── Aliases ───────────────────────────────────────────────────
    val is_repush: Boolean get() = isRepush
    val is_fetch_bulk: Boolean get() = isFetchBulk
    /**
     * Reads the same flag as isBaScreenCaRePush. onCreate's routing uses this alias to choose
     * between caId and baId.
     */
    val isFromCaScreen: Boolean get() = isBaScreenCaRePush
    val journey_session: String? get() = journey
    val orderKonnect_id: String? get() = orderKonnectId
    val caf_number: String? get() = cafNumber
    val cafNumberAlias: String? get() = cafNumber
}
