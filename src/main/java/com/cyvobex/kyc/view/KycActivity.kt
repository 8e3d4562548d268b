/*
 * Runs the customer KYC screen: from intent extras and flags on the injected kycData, it either
 * shows a selection view for picking EKYC or DKYC, or goes straight into one KYC fragment.
 * onCreate reads the extras, then keeps a restored fragment, fetches a profile through
 * KycViewModel and waits for it, carries on at once, or shows a dialog that leads to a profile
 * activity. proceedWithKycType and onKycTypeSelected choose the type, and the two open methods
 * hide the selection view, store selectedType and put a fragment in the container with arguments
 * copied from the intent. Back and toolbar-logo presses ask for confirmation before leaving.
 */
package com.cyvobex.kyc.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView
import com.cyvobex.kyc.data.models.cms_fetch_profile.ProfileIdBean
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.gone
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.visible
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import unnamed.CustomerKycFragment
import unnamed.DslPhotoKycFragment
import unnamed.KycFormFragment
import unnamed.KycFormFragment2
import unnamed.KycViewModel
import unnamed.LayoutIds8
import unnamed.OcrKycFragment
import unnamed.PosDetails
import unnamed.SimplifiedKycFragment
import unnamed.StringResourceIds3
import unnamed.ViewIds7
import unnamed.showActivityAlertDialog
import unnamed.showContextDialog

/**
 * KycSelectionView calls back into this activity through onKycTypeSelected, onSelectedDocumentType
 * and onKycVerificationSelected.
 */
class KycActivity : DaggerAppCompatActivity(), KycSelectionView.KycSelectionListener {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  private lateinit var kycViewModel: KycViewModel
  /**
   * Stays null until onProfileLoaded runs. A status read through a null bean is null, and a null
   * String compared with "VERIFIED" by equals gives false, so a missing profile counts as not
   * verified.
   */
  private var profileBean: ProfileIdBean? = null
  private var aadhaarFlow = false
  private var repushed = false
  /**
   * Set only by onSelectedDocumentType and sent as IS_EKYC_TYPE to the profile activity. It is
   * kept apart from selectedType, which drives the fragment arguments.
   */
  private var ekycSelected = false
  private var id: String? = null
  /**
   * Non-null only when the "inbox" extra was present, and that decides where
   * navigateAfterVerification goes.
   */
  private var inboxTarget: String? = null
  val isEkycSelected: Boolean
    get() = ekycSelected

  private var cartItemList: ArrayList<String>? = null

  @Inject
  lateinit var appRouter: AppRouter

  @Inject
  lateinit var kycData: PosDetails
  val kycPriority: String?
    get() = id

  /**
   * Stays DKYC until openDkycFragment or openEkycFragment stores the chosen type.
   */
  private var selectedType = KycSelectionView.Companion.TYPES.DKYC

  val selectedTypeValue: KycSelectionView.Companion.TYPES
    get() {
      return selectedType
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds8.activity_base_kyc)

    kycViewModel = ViewModelProvider(this, viewModelFactory)[KycViewModel::class.java]

    setupToolbar()
    id = intent.getStringExtra("KYC_PRIORITY")
    cartItemList = intent.getStringArrayListExtra("CART_ITEM_LIST")
    repushed = intent.getBooleanExtra("REPUSH", false)
    aadhaarFlow = intent.getBooleanExtra("AADHAAR", false)
    intent.getBundleExtra("appName")

    if (intent.hasExtra("inbox")) {
      inboxTarget = intent.getStringExtra("inbox")
    }

    // A restored fragment is checked first, so recreating the activity does not run the selection
    // flow again or replace the fragment the user was on.
    if (savedInstanceState != null && supportFragmentManager.findFragmentById(ViewIds7.container) != null) {
      // A restored KYC fragment is kept as it is.
    } else if (kycData.isLobAllowForAgentAcquisition(id)) {
      // On this branch the KYC decision waits for the profile: the observer calls
      // proceedWithKycType each time profileIdData emits.
      if (kycData.isAirtelWorkFlow) {
        loadProfile()
        observeProfile()
      } else {
        proceedWithKycType()
      }
    } else {
      showActivityAlertDialog(
        message = getString(StringResourceIds3.not_ekyc_verified), positive = {
          onKycVerificationSelected()
        },
      )
    }
  }

  private fun showKycSelection(
    ekycFlow: Boolean,
    profileStatus: String?,
  ) {
    findViewById<KycSelectionView>(ViewIds7.kycSelectionMode).setupSelectionMode(
      KycSelectionView.Companion.MODE.ACQUISITION, ekycFlow, this,
      profileStatus,
      kycData.isAirtelWorkFlow,
      kycData.isDkycOnboardingDisabled,
    )
  }

  private fun openDkycFragment(type: KycSelectionView.Companion.TYPES) {
    findViewById<KycSelectionView>(ViewIds7.kycSelectionMode).gone()
    selectedType = type
      // The id is matched against the service types ignoring case. PREPAID opens OcrKycFragment.
      // BROADBAND also needs isSimplifiedKYCEnable, and any other case falls through to
      // KycFormFragment2.
      when {
        id.equals(ServiceType.PREPAID.serviceType, ignoreCase = true) -> replaceFragmentWithArgs(OcrKycFragment())
        id.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true) && kycData.isSimplifiedKYCEnable ->
          replaceFragmentWithArgs(
            if (kycData.isCustomerPhotoDisabled) SimplifiedKycFragment() else DslPhotoKycFragment(),
          )
        else -> replaceFragmentWithArgs(KycFormFragment2())
      }
  }

  private fun openEkycFragment(type: KycSelectionView.Companion.TYPES) {
      findViewById<KycSelectionView>(ViewIds7.kycSelectionMode).gone()
      // selectedType must be stored before replaceFragmentWithArgs, because that method reads it
      // to fill IS_EKYC.
      this.selectedType = type

      when {
          id.equals(ServiceType.PREPAID.serviceType, ignoreCase = true) -> {
              replaceFragmentWithArgs(CustomerKycFragment())
          }

          else -> {
              replaceFragmentWithArgs(KycFormFragment())
          }
      }
  }

  override fun onKycTypeSelected(type: KycSelectionView.Companion.TYPES) {
      when (type) {
          KycSelectionView.Companion.TYPES.EKYC -> {
              if (kycData.isAirtelWorkFlow) {
                  // agentStatus is null when there is no profile or isEkycAllowed is false. In
                  // both cases the error dialog is shown and no fragment opens.
                  val agentStatus = profileBean?.let {
                      when {
                          it.isEkycAllowed -> profileBean?.ekycagentProfileStatus
                          else -> null
                      }
                  }
                  when {
                      agentStatus.equals("VERIFIED", ignoreCase = true) -> openEkycFragment(type)
                      else -> showContextDialog(getString(StringResourceIds3.kyc_verification_error))
                  }
              } else {
                  openEkycFragment(type)
              }
          }

          KycSelectionView.Companion.TYPES.DKYC -> {
              when {
                  kycData.isAirtelWorkFlow -> {
                      // DKYC is less strict than EKYC: either the agent status or the EKYC status
                      // being "VERIFIED" is enough.
                      val agentStatus = profileBean?.agentProfileStatus
                      val eKycStatus = profileBean?.ekycagentProfileStatus
                      when {
                          agentStatus.equals("VERIFIED", ignoreCase = true) ||
                                  eKycStatus.equals("VERIFIED", ignoreCase = true) -> openDkycFragment(type)
                          else -> showContextDialog(getString(StringResourceIds3.dkyc_verification_error))
                      }
                  }

                  else -> openDkycFragment(type)
              }
          }
      }
  }

  override fun onKycVerificationSelected() {
    // Opens the profile activity by class name and then finishes this one, so the KYC screen is
    // not left under it.
    launchActivityWithClassName(
      "com.zalmevex.agilelab.profile.ProfileActivity",
      init = {
        putExtra("action_type", "EKYC_ON_BOARDING")
        putExtra("IS_EKYC_TYPE", isEkycSelected)

        this@KycActivity.intent.putAppNameIntent(this)
      },
    )
    finish()
  }

  override fun onSelectedDocumentType(type: KycSelectionView.Companion.TYPES) {
    // Only records the choice; no fragment opens until onKycTypeSelected is called.
    ekycSelected = type == KycSelectionView.Companion.TYPES.EKYC
  }

  private fun loadProfile() {
    kycViewModel.fetchProfile()
  }

  private fun observeProfile() {
    // Observing with the activity as lifecycle owner means callbacks arrive only while the
    // activity is active.
    kycViewModel.profileIdData.observe(this, ::onProfileLoaded)
  }

  private fun onProfileLoaded(response: ProfileIdBean) {
    profileBean = response
    proceedWithKycType()
  }

  private fun proceedWithKycType() {
    // More than one cart item counts as multi-cart only when the id is not BROADBAND. For example,
    // two prepaid items go straight to DKYC, and two broadband items reach DKYC through the
    // BROADBAND case below.
    val isMultiCartProduct = cartItemList != null &&
        cartItemList!!.size > 1 &&
        !id.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true)
    when {
      // A repush takes priority over every other case, and the AADHAAR extra chooses EKYC over
      // DKYC.
      repushed -> {
        val type = when {
          aadhaarFlow -> KycSelectionView.Companion.TYPES.EKYC
          else -> KycSelectionView.Companion.TYPES.DKYC
        }
        onKycTypeSelected(type)
      }

      isMultiCartProduct -> onKycTypeSelected(KycSelectionView.Companion.TYPES.DKYC)

      id.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true) -> {
        onKycTypeSelected(KycSelectionView.Companion.TYPES.DKYC)
      }

      else -> {
        showSelectionOrDefault()
      }
    }
  }

  private fun setupToolbar() {
    findViewById<CyvoBexToolbar>(ViewIds7.toolbar).apply {
      title = "Customer's Information"
      setOnNavigationClickListener { event ->
        when (event) {
          CyvoBexToolbar.backEvent -> {
            onBackPressed()
          }

          CyvoBexToolbar.logoEvent -> {
            this@KycActivity.showActivityAlertDialog(
              message = "Your current data will be lost. Do you want to go back?",
              negativeBtnText = "CANCEL", positiveBtnText = "YES",
            ) { shouldExit ->
              if (shouldExit) {
                navigateAfterVerification()
              }
            }
          }
        }
      }
    }
  }

  /**
   * When the profile branch has no profile yet, the selection setup is skipped, but the visibility
   * or DKYC fallback below still runs.
   */
  private fun showSelectionOrDefault() {
    if (kycData.isAirtelWorkFlow) {
      profileBean?.let {
        showKycSelection(it.isEkycAllowed, profileBean?.agentProfileStatus)
      }
    } else {
      showKycSelection(kycData.isPosEkycVerified, profileBean?.agentProfileStatus)
    }

    // When the EKYC flow is disabled the user never sees the selection view and is taken straight
    // into DKYC.
    if (kycData.isEkycFlowEnabled) {
      findViewById<KycSelectionView>(ViewIds7.kycSelectionMode).visible()
    } else {
      onKycTypeSelected(KycSelectionView.Companion.TYPES.DKYC)
    }
  }

  override fun onBackPressed() {
    val backStackCount = supportFragmentManager.backStackEntryCount
    // With one entry or none on the back stack, going back leaves the KYC flow. Otherwise it only
    // pops the current fragment, after confirmation.
    if (backStackCount <= 1) {
      showActivityAlertDialog(
        message = "Your current data will be lost. Do you want to go back?",
        negativeBtnText = "CANCEL", positiveBtnText = "YES",
      ) { shouldExit ->
        if (shouldExit) {
          navigateAfterVerification()
        }
      }
    } else {
      showActivityAlertDialog(
        message = "Any progress on current screen will be lost. Do you want to discontinue current progress?",
        negativeBtnText = "NO", positiveBtnText = "YES",
      ) { shouldExit ->
        if (shouldExit) {
          super.onBackPressed()
        }
      }
    }
  }

  private fun navigateAfterVerification() {
    // The inbox path calls finishAffinity to close the activities in this task. The home path
    // leaves this activity running.
    if (inboxTarget != null) {
      appRouter.navigate(this, "inbox")
      finishAffinity()
    } else {
      appRouter.navigate(this, "goHome")
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Results for request 5551 are handed to the fragment shown in the container
    if (requestCode == 5551) {
      val fragment = supportFragmentManager.findFragmentById(ViewIds7.container)
      if (fragment != null) {
        fragment.onActivityResult(requestCode, resultCode, data)
      } else {
        // With no fragment in the container, the result falls back to the activity's default
        // handling.
        super.onActivityResult(requestCode, resultCode, data)
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  private fun replaceFragmentWithArgs(fragment: Fragment) {
    // Values are read again from the intent on every call, so each fragment gets the extras as
    // they were received, not the fields that onCreate parsed.
    val cartItems = intent.getStringArrayListExtra("CART_ITEM_LIST")
    val altNum = intent.getStringExtra("ALTERNATE_NUMBER")
    val cartUniqueId = intent.getStringExtra("cartId")
    val repush = intent.getBooleanExtra("REPUSH", false)
    val posUniqueCode = intent.getStringExtra("POS_UNIQUE_CODE")

    // Arguments are set inside the replaceFragment callback. IS_EKYC comes from selectedType, and
    // KYC_PRIORITY comes from the id held by kycPriority.
    replaceFragment(ViewIds7.container, fragment, true) {
      it.arguments = Bundle().apply {
        putBoolean("IS_EKYC", selectedType == KycSelectionView.Companion.TYPES.EKYC)
        putString("ALTERNATE_NUMBER", altNum)
        putString("KYC_PRIORITY", kycPriority)
        putString("cartId", cartUniqueId)
        putStringArrayList("CART_ITEM_LIST", cartItems)
        putString("POS_UNIQUE_CODE", posUniqueCode)
        putBoolean("REPUSH", repush)
      }
    }
  }
}
