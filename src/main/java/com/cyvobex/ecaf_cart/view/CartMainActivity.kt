/*
 * Hosts the cart home screen: a drawer menu of features, a fragment container for the cart
 * catalog, and the launch point for the end-user reverification session. onCreate builds the
 * drawer items from PosSettings flags, wires the toolbar and list, subscribes to MainViewModel,
 * and then reads the launch intent to decide whether to fetch a lead or reset the view model. A
 * drawer tap closes the drawer and, after a short delay, goes to navigateToFeatureScreen, which
 * starts an activity or routes through AppRouter. CartAction events from the view model either
 * show CatalogFragment or pass a cartId to another screen, while GlobalState drives the progress
 * indicator, error dialogs and logout.
 */
package com.cyvobex.ecaf_cart.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.model.AddressBeanList
import com.cyvobex.cart.view.inbox.InboxActivity
import com.cyvobex.cart.view.simswap.SimSwapInboxActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ecaf_cart.R
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.replaceFragment
import com.google.gson.Gson
import com.zalmevex.cocp.helper.SimpleScannerActivity
import dagger.android.support.DaggerAppCompatActivity
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main_cart.*
import unnamed.BMDNetworkController
import unnamed.CartAction
import unnamed.EkycSdk
import unnamed.FeatureItem
import unnamed.MainViewModel
import unnamed.PosSettings
import unnamed.ReverificationCommunicator
import unnamed.ReverificationData
import unnamed.ReverificationSession
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress
import unnamed.CatalogFragment
import unnamed.ActivityIntents

/**
 * Injected fields are filled in by the Dagger base class during super.onCreate, so nothing in
 * onCreate may read them before that call.
 */
class CartMainActivity : DaggerAppCompatActivity() {

    /**
     * Set only in onCreate, when the launch intent carries a non-blank appName extra; otherwise it
     * stays null.
     */
    private var appName: String? = null
    /**
     * Created on the first drawer tap and reused by later taps.
     */
    private var handler: Handler? = null
    /**
     * Gap in milliseconds between closing the drawer and opening the chosen feature, so the close
     * starts before the next screen appears.
     */
    private val delayMillis = 300L
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var appRouter: AppRouter
    /**
     * Assigned in onCreate before observeViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainViewModel
    @Inject
    lateinit var eCafCartData: PosSettings
    /**
     * Filled once in onCreate before the adapter is built; adapter positions index straight into
     * this list, so its order is the drawer order.
     */
    private val featureList = ArrayList<FeatureItem>()
    /**
     * Null unless set from outside this class; every read in startEcafFlow is null-safe and falls
     * back to false, an empty string or BuildType.SIT.
     */
    var posDetails: ReverificationData? = null

    /**
     * Maps a FeatureItem id to an action; an id with no branch here does nothing, because the when
     * has no else.
     */
    private fun navigateToFeatureScreen(featureId: String) {
        when (featureId) {
            "1" -> {
                // Started for a result with request code 253; the empty apply adds no extras.
                startActivityForResult(
                    Intent(this, InboxActivity::class.java).apply {},
                    253,
                    null
                )
            }

            "2" -> {
                // The router reads actionName to pick its web-view action; the other keys carry
                // the agent number, JWT and app version from PosSettings, plus the page title.
                appRouter.navigate(this, Bundle().apply {
                    putString("actionName", "openWebView")
                    putString(
                        "webUrl",
                        "https://orders.example/works/track-order"
                    )
                    putString(
                        "agentMsisdn",
                        eCafCartData.posMobileNumber
                    )
                    putString(
                        "token",
                        eCafCartData.jwtToken
                    )
                    putString(
                        "appVersion",
                        eCafCartData.appVersion
                    )
                    putString(
                        "pageTitle",
                        "Track Order"
                    )

                })
            }

            "3" -> {
                // Logout is routed only when the positive callback reports true; CANCEL leaves the
                // screen as it is.
                showActivityAlertDialog(
                    message = "Do you want to logout?",
                    positiveBtnText = "YES", negativeBtnText = "CANCEL", positive =
                        { isLogOut ->
                            if (isLogOut) appRouter.navigate(this, "logout")
                        })

            }

            "4" -> {
                startActivity(ActivityIntents.create(this))
            }

            "5" -> {
                // The "type" extra set to VIEW_LOGS opens the reverification screen for its logs
                // rather than a new check.
                val intent = Intent(this, CustomerReverificationActivity::class.java)
                intent.putExtra("type", "VIEW_LOGS")
                startActivity(intent, null)
            }

            "6" -> openPrivacyPolicy()

            "7" -> {
                // Same pattern as the inbox entry, with request code 255.
                startActivityForResult(
                    Intent(this, SimSwapInboxActivity::class.java).apply {},
                    255,
                    null
                )
            }

            "8" -> {
                // Order matters: initSession and the field assignments in startEcafFlow must
                // finish before launchEndKycInbox is called.
                startEcafFlow()
                ReverificationSession.companion.launchEndKycInbox(this)
            }
        }
    }

    private fun openPrivacyPolicy() {
        // Opened with ACTION_VIEW, so whichever installed app handles the URL shows the policy
        // page.
        val url = "https://portal.example:9443/policy/"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Opens the profile screen by class-name string in view mode, copies the app name from this
     * activity's intent, and finishes this activity so Back does not return here.
     */
    private fun openProfileScreen() {
        launchActivityWithClassName(
            "com.zalmevex.agilelab.profile.ProfileActivity"
        ) {
            putExtra("action_type", "PROFILE_VIEW")
            putExtra("profile_redirection", true)
            putAppNameIntent(this@CartMainActivity.intent, this)
        }
        finish()
    }

    /**
     * All three observers are bound to this activity's lifecycle, so events arrive only while it
     * is started and stop when it is destroyed.
     */
    private fun observeViewModel() {
        mainViewModel.uiState.observe(this) { handleMainEvent(it) }
        mainViewModel.messageEvent.observe(this) {
            showActivityAlertDialog(message = it, positiveBtnText = "OK")
        }
        mainViewModel.globalStateData.observe(this) { state ->
            handleGlobalState(state)
        }
    }

    /**
     * LOADING shows the progress indicator, and SUCCESS hides it. ERROR hides it and shows the
     * message, and pressing OK finishes the activity. LOGOUT and SESSION_EXPIRED both route to
     * logout, and any other state is ignored.
     */
    private fun handleGlobalState(state: GlobalState) {
        when (state.state) {
            State.LOADING ->
                this.showProgress()

            State.SUCCESS -> {
                this.dismissProgress()
            }

            State.ERROR -> {
                dismissProgress()
                showActivityAlertDialog(message = state.message, positiveBtnText = "OK", positive = {
                    this.finish()
                })
            }

            State.LOGOUT ->
                appRouter.navigate(this, "logout")

            State.SESSION_EXPIRED ->
                appRouter.navigate(this, "logout")

            else -> {}
        }
    }

    private fun handleMainEvent(event: CartAction) {
        when (event) {
            is CartAction.LeadDetails2 -> {
                // Replaces whatever is in containerFl with a new CatalogFragment; the lead fields
                // go in as arguments, with alternateNumber stored under "mobileNumber" and
                // alternateEmail under "emailId".
                this.replaceFragment(R.id.containerFl, CatalogFragment(), true) {
                    it.arguments = Bundle().apply {
                        putString("customerName", event.customerName)
                        putString("mobileNumber", event.alternateNumber)
                        putString("emailId", event.alternateEmail)
                        putString(
                            "LEADID",
                            event.leadId
                        )
                        putString("product", event.leadProduct)
                    }
                }
            }

            is CartAction.CartLeadUpdate -> {
                // CartLeadUpdate and CartReference build the same bundle, so both open the task
                // list for the given cartId.
                appRouter.navigate(this, Bundle().apply {
                    putString(
                        "actionName",
                        "navigateToTaskList"
                    )
                    putString("cartId", event.cartId)
                })
            }

            is CartAction.CartReference -> {
                appRouter.navigate(this, Bundle().apply {
                    putString(
                        "actionName",
                        "navigateToTaskList"
                    )
                    putString("cartId", event.cartId)
                })
            }

            is CartAction.CartLookup -> {
                // The target is named by a string, so it is checked with resolveActivity first; if
                // no activity matches, the event is dropped without any message.
                val intent = Intent().apply {
                    setClassName(
                        applicationContext,
                        "com.cyvobex.tasklist.presentation.view.KycGroupActivity"
                    )
                }
                if (intent.resolveActivity(packageManager) != null) {
                    intent.apply {
                        putExtra("cartId", event.cartId)
                    }
                    // Copies the app name from this activity's launch intent onto the outgoing
                    // intent, as every other outbound launch in this class does.
                    putAppNameIntent(this.intent, intent)
                    startActivity(intent)
                }
            }

            is CartAction.CartContactFlag -> {
                val intent = Intent().apply {
                    setClassName(
                        applicationContext,
                        "com.cyvobex.cart.payment.presentation.view.PaymentActivity"
                    )
                }
                // Same guarded launch as above; isFlag is passed on under the key "isQREnable".
                if (intent.resolveActivity(packageManager) != null) {
                    intent.apply {
                        putExtra("cartId", event.cartId)
                        putExtra("alternatenumber", event.alternateNumber)
                        putExtra("isQREnable", event.isFlag)
                    }
                    putAppNameIntent(this.intent, intent)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Starts a reverification session with a new request id, the circle, JWT, store and version
     * from PosSettings, the package name, POS fields from posDetails, and a callback object
     * through which the session asks this activity for UI and data. The session's static fields
     * are then filled from posDetails.
     */
    private fun startEcafFlow() {
        ReverificationSession.companion.initSession(
            generateRequestId(),
            eCafCartData.circleId,
            eCafCartData.jwtToken,
            "cocp",
            object : ReverificationCommunicator {

                // Shows the dialog on the activity supplied by the session. OK opens the profile
                // screen in EKYC_ON_BOARDING mode and finishes that activity. When the activity is
                // null, nothing happens.
                override fun onBmdNotRegistered(activity: FragmentActivity?) {
                    activity?.let { fragmentActivity ->
                        fragmentActivity.showActivityAlertDialog(
                            message = "You BMD device needs to be registered " +
                                    "first, please register your device",
                            positive = {
                                this@CartMainActivity.launchActivityWithClassName(
                                    "com.zalmevex.agilelab.profile.ProfileActivity"
                                ) {
                                    putExtra("action_type", "EKYC_ON_BOARDING")
                                    putAppNameIntent(this@CartMainActivity.intent, this)
                                }
                                fragmentActivity.finish()
                            })
                    }
                }

                // Handled exactly like onBmdNotRegistered, with a different message.
                override fun onBmdNotVerified(activity: FragmentActivity?) {
                    activity?.let { fragmentActivity ->
                        fragmentActivity.showActivityAlertDialog(
                            message = "You are not verified, please verify yourself",
                            positive = {
                                this@CartMainActivity.launchActivityWithClassName(
                                    "com.zalmevex.agilelab.profile.ProfileActivity"
                                ) {
                                    putExtra("action_type", "EKYC_ON_BOARDING")
                                    putAppNameIntent(this@CartMainActivity.intent, this)
                                }
                                fragmentActivity.finish()
                            })
                    }
                }

                override fun startBmdEligibility(
                    activity: FragmentActivity?,
                    bmdDeviceDetail: BMDDeviceDetail,
                    bmdListener: BMDEligibilityFlowListener
                ) {
                    // A new BMDNetworkController is created for every eligibility check, and the
                    // listener is passed straight through.
                    BMDNetworkController().checkBMDEligibilityFlow(
                        activity,
                        bmdDeviceDetail,
                        bmdListener
                    )
                }

                // Builds a scanner intent for the supplied activity, with isAadhaar passed on as
                // an extra.
                override fun getScannerActivity(activity: FragmentActivity?, isAadhaar: Boolean): Intent {
                    val intent = Intent(activity, SimpleScannerActivity::class.java)
                    intent.putExtra("isAadhaar", isAadhaar)
                    return intent
                }

                override fun onPosDetailsSubmitted(
                    customerNumber: String,
                    customerName: String,
                    cafNumber: String,
                    interactionId: String,
                    latitude: Double,
                    longitude: Double,
                    posName: String,
                    posAgentName: String,
                    agentLapuNumber: String,
                    posStreetAddress: String
                ) {

                }

                override fun getPosAddress(): AddressBeanList {
                    // Parses the stored posAddressBean JSON string again with Gson on every call,
                    // so each result reflects the current PosSettings value.
                    return Gson().fromJson(eCafCartData.posAddressBean, AddressBeanList::class.java)
                }

                // The dialog always appears on this activity, whichever activity is passed. On OK,
                // logout is routed from the passed activity and this activity finishes. If the
                // passed activity is null, OK does nothing.
                override fun onSessionExpired(activity: Activity?, message: String?) {
                    this@CartMainActivity.showActivityAlertDialog(
                        message = "Session has been expired. " +
                                "Please login again.", positive = {
                            activity?.let {
                                this@CartMainActivity.appRouter.navigate(
                                    it,
                                    "logout"
                                )
                                finish()
                            }
                        })
                }

                override fun onRepushData(repushResponseData: RepushResponseData) {

                }
            },
            eCafCartData.storeId,
            eCafCartData.appVersion,
            packageName ?: "",
            posDetails?.posMobileNumber,
            posDetails?.posName,
            posDetails?.posCode
        )

        // Each assignment copies one posDetails value into ReverificationSession. When posDetails
        // is null, the booleans become false and the strings become empty, except smsSenderId,
        // ipAddress and loginAgentId, which may stay null.
        ReverificationSession.smsSenderId = posDetails?.smsSenderId
        ReverificationSession.rtvotpEnabled = posDetails?.isRTVOTPEnabled ?: false
        ReverificationSession.aadhaarVerified = posDetails?.isCustomerEkycAuthEnabled ?: false
        ReverificationSession.otpVerified = posDetails?.isCustomerEkycAuthEnabled ?: false
        ReverificationSession.kycCompleted = posDetails?.isPosEkycAuthEnabled ?: false
        ReverificationSession.consentGiven = posDetails?.isPosEkycAuthEnabled ?: false
        ReverificationSession.loggedIn = posDetails?.isQREnabled ?: false
        ReverificationSession.offlineMode = posDetails?.isTiltCheckEnabled ?: false
        ReverificationSession.kycStatusFlag = posDetails?.isEkycFlowEnabled ?: false
        ReverificationSession.flowType = posDetails?.posUidToken ?: ""
        ReverificationSession.bmdEnabled = posDetails?.isAutoReadOtpPos ?: false
        ReverificationSession.agentLapuNumber = posDetails?.posMobileNumber ?: ""
        ReverificationSession.posAgentName = posDetails?.agentName ?: ""
        ReverificationSession.posName = posDetails?.posName ?: ""
        ReverificationSession.storeId = posDetails?.storeId ?: ""
        ReverificationSession.posCircle = posDetails?.circleName ?: ""
        ReverificationSession.posCircleId = posDetails?.circleName ?: ""
        ReverificationSession.posStreetAddress = posDetails?.posAddress ?: ""
        ReverificationSession.deviceModel = posDetails?.posImageInteractionId ?: ""
        ReverificationSession.customerAddress = posDetails?.agentAadhaarNo ?: ""
        ReverificationSession.fullName = posDetails?.posMobileNumber ?: ""
        ReverificationSession.deviceOs = posDetails?.posMobileNumber ?: ""
        ReverificationSession.locationEnabled = posDetails?.isJkCircle ?: false
        ReverificationSession.simBindingRequired = posDetails?.isJkCircle ?: false
        ReverificationSession.secondaryPhone = posDetails?.posCode ?: ""
        ReverificationSession.ipAddress = posDetails?.posName
        ReverificationSession.loginAgentId = posDetails?.loginAgentId()
        // Always set to true, whatever posDetails holds.
        ReverificationSession.mobileVerified = true
        // Example: a posEkycStatus of "verified" gives "V", while "PENDING" or a null posDetails
        // gives "".
        ReverificationSession.simSerial = toEkycStatusCode(posDetails?.posEkycStatus ?: "")
        // With no posDetails, the session defaults to BuildType.SIT.
        ReverificationSession.buildType = posDetails?.buildType ?: BuildType.SIT
        ReverificationSession.paymentPending =
            posDetails?.isFamilyDetailsFormEnabled ?: false // Boolean
        ReverificationSession.reverificationDone =
            posDetails?.isRefereePoaPoiNumberEnabled ?: false
        ReverificationSession.faceMatched = posDetails?.isRefereePoaPoiNumberEnabled ?: false

        ReverificationSession.shareConsent = posDetails?.isEndUserKYCUPCEnabled ?: false


        // Passes the biometric type and template from posDetails to the EkycSdk singleton; both
        // are null when posDetails is null.
        EkycSdk.getInstance().setTemplateAndCode(
            posDetails?.ekycBiometricType,
            posDetails?.ekycFType
        )
    }

    /**
     * Relies on the synthetic view references, so it must run after setContentView. The navigation
     * icon opens the drawer holding the navigation view.
     */
    private fun setupToolbar() {
        toolbar.setTitle("Customer acquisition")
        toolbar.setNavigationIcon(R.drawable.ic_drawer_menu_black)
        toolbar.setOnNavigationClickListener {
            drawerLayout.openDrawer(navigation)
        }
    }

    private fun setupFeatureList() {
        // The adapter gets featureList only after onCreate has finished filling it, so a tap's
        // position always maps to the matching FeatureItem.
        planDetailsRv.layoutManager = LinearLayoutManager(this)
        planDetailsRv.adapter = DrawerAdapter(featureList)
        (planDetailsRv.adapter as DrawerAdapter).setOnItemClickListener { position, _ ->
            openFeatureDelayed(featureList[position].featureId)
        }
        // The drawer header shows the agent's name, number and address from PosSettings.
        userNameTv.text = eCafCartData.agentName
        userNumberTv.text = eCafCartData.posMobileNumber
        addressTv.text = eCafCartData.posAddress
    }

    /**
     * True when either the eKYC or the dKYC status equals "VERIFIED", ignoring case. For example,
     * eKYC null and dKYC "Verified" gives true, and both null gives false.
     */
    private fun isKycVerified(): Boolean =
        isVerified(eCafCartData.posEkycStatus) || isVerified(eCafCartData.posDkycStatus)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_cart)
        // A new tracking id is stored each time the activity is created, including re-creation
        // after a configuration change.
        eCafCartData.setCartTrackingId(UUID.randomUUID().toString())
        mainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        // When this login flag is set, the drawer holds only Logout.
        if (eCafCartData.isAirtelWorkLogin) {
            featureList.add(
                FeatureItem(
                    featureId = "3",
                    featureName = "Logout"
                )
            )
        } else {
            // Otherwise the drawer order is Inbox, then SimSwap Inbox, End User Inbox and Track
            // Order when their flags are set, then View Logs, Privacy Policy and Logout.
            featureList.apply {
                add(
                    FeatureItem(
                        featureId = "1",
                        featureName = "Inbox"
                    )
                )

                if (eCafCartData.isSimswapInboxEnable) {
                    add(
                        FeatureItem(
                            featureId = "7",
                            featureName = "SimSwap Inbox"
                        )
                    )
                }

                if (eCafCartData.isEndUserKYCEnabled) {
                    add(
                        FeatureItem(
                            featureId = "8",
                            featureName = "End User Inbox"
                        )
                    )
                }

                if (eCafCartData.isTrackOrderEnabled) {
                    add(
                        FeatureItem(
                            featureId = "2",
                            featureName = "Track Order"
                        )
                    )
                }

                add(
                    FeatureItem(
                        featureId = "5",
                        featureName = "View Logs"
                    )
                )
                add(FeatureItem("6", "Privacy Policy"))
                add(
                    FeatureItem(
                        featureId = "3",
                        featureName = "Logout"
                    )
                )
            }
        }
        versionTv.text = "Version: ${eCafCartData.appVersion}"
        setupToolbar()
        setupFeatureList()
        observeViewModel()
        // A plan-change bundle fetches its LEADID straight away without the KYC check, or resets
        // when LEADID is missing.
        val extra = intent.getBundleExtra("bundleExtra")
        if (extra != null &&
            extra.getString("actionName") == "actionPlanChange"
        ) {
            extra.getString("LEADID")?.let {
                mainViewModel.onViewEvent(
                    ViewEvent.FetchLead(
                        eCafCartData.isLcoBlackEnabled,
                        it,
                        eCafCartData.isFamilyJourneyEnabled.toString()
                    )
                )
            } ?: mainViewModel.reset()
        } else {
            // On the normal path, a blank or missing appName resets the view model. A missing
            // LEADID makes the inner let yield null, so the outer elvis also resets. An empty
            // LEADID resets directly. A present LEADID fetches the lead only when KYC is verified;
            // otherwise a dialog sends the user to the profile screen.
            intent.getStringExtra("appName")?.let { name ->
                if (name.isBlank().not()) {
                    appName = name
                    intent.getStringExtra("LEADID")?.let { leadId ->
                        if (leadId.isNotEmpty()) {
                            if (isKycVerified()) {
                                mainViewModel.onViewEvent(
                                    ViewEvent.FetchLead(
                                        eCafCartData.isLcoBlackEnabled,
                                        leadId,
                                        eCafCartData.isFamilyJourneyEnabled.toString()
                                    )
                                )
                            } else {
                                showActivityAlertDialog(
                                    message = "You are not EKYC/DKYC verified. Please " +
                                            "verify yourself first to proceed ecaf services",
                                    positiveBtnText = "OK",
                                    positive = { openProfileScreen() })
                            }
                        } else mainViewModel.reset()
                    }
                } else
                    mainViewModel.reset()
            } ?: mainViewModel.reset()
        }

        trackJourney("Cart Journey")
    }

    // Screen tracking is currently a no-op.
    private fun trackJourney(screenName: String) {
    }

    /**
     * Closes the drawer, then dispatches the feature after delayMillis on a Handler bound to the
     * main looper, which is the thread onCreate and the click listener run on. Example: a tap on
     * Track Order closes the drawer, and the web view is routed 300 ms later.
     */
    private fun openFeatureDelayed(featureId: String) {
        drawerLayout.closeDrawer(navigation)
        if (handler == null) {
            handler = Handler()
        }
        handler?.postDelayed({
            this.postFeatureToUiThread(featureId)
        }, delayMillis)
    }

    private fun postFeatureToUiThread(featureId: String) {
        // runOnUiThread runs the block at once when it is already on the main thread, as it is
        // when called from the handler.
        runOnUiThread {
            dispatchFeature(featureId)
        }
    }

    private fun dispatchFeature(featureId: String) {
        navigateToFeatureScreen(featureId)
    }

    private fun isVerified(dataString: String?): Boolean {
        // Null-safe: a null status gives false rather than throwing, and "verified" in any case
        // gives true.
        return dataString.equals("VERIFIED", ignoreCase = true)
    }

    /**
     * An open drawer takes the Back press first. With more than one fragment back-stack entry,
     * super pops the top one. With one entry or none, the activity finishes instead.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigation)) {
            drawerLayout.closeDrawer(navigation)

        } else if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * A random UUID followed directly by the current epoch milliseconds with no separator, so two
     * calls differ even within the same millisecond.
     */
    private fun generateRequestId(): String = "${UUID.randomUUID()}${System.currentTimeMillis()}"

    /**
     * Only a case-insensitive "Verified" maps to "V"; every other value, including null, maps to
     * an empty string.
     */
    private fun toEkycStatusCode(status: String?): String =
        if (status.equals("Verified", ignoreCase = true)) "V" else ""

}
