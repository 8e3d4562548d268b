/*
 * Shows a two-option journey menu and routes the agent once a choice is confirmed with the proceed
 * button. onCreate loads the shared preferences, fills menuItems and binds them to a RecyclerView
 * whose item callback enables the proceed button. The first option fetches the agent profile, and
 * handleProfileResponse writes fields from it into prefs before opening either the profile screen
 * or the cart. The second option goes to AppUtils2.openHome. Both profile fetches show a progress
 * indicator that each callback dismisses before doing anything else.
 */
package com.zalmevex.agilelab.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask
import com.zalmevex.agilelab.profile.ProfileActivity
import com.zalmevex.reverification.model.AddressBeanList
import com.cyvobex.ecaf_cart.view.CartMainActivity
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.google.gson.Gson
import unnamed.AppUtils2
import unnamed.EcafApiService2
import unnamed.LocationPreferences
import unnamed.MenuAdapter
import unnamed.MenuItem
import unnamed.ViewIds10
import unnamed.WebServiceCallback
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class HomeMenuActivity : AppCompatActivity() {
    private var olmId: String? = null
    /**
     * The proceed listener reads isSelected from the items held in this list, so it must be the
     * same list that is handed to MenuAdapter in onCreate.
     */
    private val menuItems: ArrayList<MenuItem> by lazy {
        arrayListOf()
    }
    /**
     * Assigned in onCreate before any listener is attached, so the callbacks that write to it
     * always find it set; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var prefs: LocationPreferences

    /**
     * The ids "1" and "2" must match the branches in onMenuItemSelected. Each call appends again,
     * so calling this twice would list both options twice.
     */
    private fun addJourneyOptions() {
        menuItems.add(MenuItem("1", getString(R.string.new_journey)))
        menuItems.add(MenuItem("2", getString(R.string.old_journey)))
    }

    /**
     * Profile-button path: unlike proceedWithProfile, it ignores the response status and writes
     * nothing to prefs. Any non-null bean opens the profile screen in PROFILE_VIEW mode.
     */
    private fun fetchProfile() {
        showProgress(this)
        EcafApiService2(this).fetchAgentProfile(
            RequestConfig.FETCH_PROFILE,
            object : WebServiceCallback {
                override fun onWebServiceFailed(
                    config: RequestConfig?,
                    body: Any?,
                    errorCode: String?,
                    errorMsg: String?
                ) {
                    dismissProgress(this@HomeMenuActivity)
                    showActivityAlertDialog(
                        this@HomeMenuActivity,
                        "Error",
                        errorMsg ?: "Something went wrong. Please try again.",
                        false,
                        null, null, null
                    )
                }

                override fun onWebServiceSuccess(config: RequestConfig?, data: Any?) {
                    dismissProgress(this@HomeMenuActivity)
                    // A null result stays null through this nullable cast, but a non-null object
                    // of another type would throw ClassCastException.
                    val profile = data as ResponseProfileBean?
                    if (profile != null) {
                        openProfileScreen(profile, ProfileActivity.Companion.ACTION.PROFILE_VIEW.name)
                    } else {
                        showActivityAlertDialog(
                            this@HomeMenuActivity,
                            "Error",
                            "Something went wrong. Please try again.",
                            false,
                            null, null, null
                        )
                    }
                }
            }
        )
    }

    private fun handleProfileResponse(response: ResponseProfileBean) {
        // A null status code makes the nullable equals return false, so a missing status takes the
        // error branch with the default message.
        if (response.status?.code.equals("200", true)) {
            // Because let is called without ?., it also runs when uid is null and passes null to
            // putString.
            response.result?.uid.let { prefs.putString(" pos_uid", it) }
            prefs.putBoolean(
                " pos_ekyc_status",
                response.result?.isEkycAllowed ?: false
            )
            prefs.putString(
                " pos_ekyc_verification_status",
                response.result?.ekycagentProfileStatus ?: ""
            )
            val houseNo = response.result?.shopNumber
            val pin = response.result?.storePin
            val landMark = response.result?.landmark
            val state = response.result?.state
            val city = response.result?.city
            val district = response.result?.district
            val area = response.result?.locality
            // Locality is written to both locality and streetName, and the bean is stored as Gson
            // JSON under the address key.
            AddressBeanList().apply {
                this.addressType = "POS"
                this.houseNo = houseNo
                this.pinCode = pin
                this.landmark = landMark
                this.stateName = state
                this.cityName = city
                this.locality = area
                this.streetName = area
                this.district = district

            }.also {
                prefs.putString(" pos_address_bean", Gson().toJson(it))
            }

            prefs.putString(
                " pos_interaction_id",
                when {
                    // Falls back only when the eKYC id is null or empty: an ekycInteractionId of
                    // "" with an interactionId of "I9" stores "I9", while "E1" stores "E1".
                    TextUtils.isEmpty(response.result?.ekycInteractionId) -> response.result?.interactionId
                    else -> response.result?.ekycInteractionId
                }
            )

            val agentProfileState = response.result?.agentProfileStatus
            val posProfileState = response.result?.ekycagentProfileStatus
            // Branches are checked in order. SOFT_ENABLED needs both statuses to be NOT_VERIFIED
            // or REJECTED. For example, agent "REJECTED" with a null POS status fails
            // isRejectedStatus(null) and goes to the cart. FREEZE always leads to onboarding.
            when {
                response.result?.profileState.equals("SOFT_ENABLED", true) &&
                        agentProfileState != null &&
                        isRejectedStatus(agentProfileState) && isRejectedStatus(
                    posProfileState
                ) -> {
                    openProfileScreen(response, ProfileActivity.Companion.ACTION.KYC_ON_BOARDING.name)
                }

                response.result?.profileState.equals("FREEZE", true) -> {
                    openProfileScreen(response, ProfileActivity.Companion.ACTION.KYC_ON_BOARDING.name)
                }

                else -> {
                    startActivity(Intent(this@HomeMenuActivity, CartMainActivity::class.java))
                }
            }
        } else {
            // The logout check compares codes exactly, unlike the case-insensitive 200 check, and
            // runs whether or not the dialog was submitted.
            showActivityAlertDialog(
                this@HomeMenuActivity,
                "Error",
                response.status?.message ?: "Something went wrong. Please try again.",
                false,
                null,
                null
            ) { isSubmit ->
                if (response.status?.code == "401" || response.status?.code == "CMS_1003") {
                    LogoutTask(this@HomeMenuActivity).execute()
                }
            }
        }
    }

    /**
     * Case-insensitive, so "rejected" matches. A null argument gives false, because a null
     * receiver equals only null.
     */
    private fun isRejectedStatus(posProfileState: String?) =
        (posProfileState.equals(
            "NOT_VERIFIED",
            true
        ) || posProfileState.equals(
            "REJECTED",
            true
        ))

    /**
     * Proceed path for option "1". Only a POS_ERROR status with exactly this message is
     * intercepted, and every other status goes to handleProfileResponse.
     */
    private fun proceedWithProfile() {
        showProgress(this)
        EcafApiService2(this).fetchAgentProfile(RequestConfig.FETCH_PROFILE, object :
            WebServiceCallback {
            override fun onWebServiceSuccess(config: RequestConfig?, result: Any?) {
                dismissProgress(this@HomeMenuActivity)

                val profile = result as ResponseProfileBean?
                if (profile != null) {
                    // An incomplete store address sends the agent to the profile screen first
                    profile.status?.let {
                        if (it.code == "POS_ERROR" && it.message == "Store address is incomplete") {
                            showActivityAlertDialog(
                                this@HomeMenuActivity,
                                it.code,
                                it.message,
                                false,
                                "Ok",
                                null
                            ) { isSubmit ->
                                if (isSubmit) {
                                    openProfileScreen(
                                        profile,
                                        ProfileActivity.Companion.ACTION.KYC_ON_BOARDING.name
                                    )
                                }
                            }
                        } else {
                            handleProfileResponse(profile)
                        }
                    } ?: handleProfileResponse(profile)

                } else {
                    showActivityAlertDialog(
                        this@HomeMenuActivity,
                        "Error",
                        "Something went wrong. Please try again.",
                        false,
                        null, null, null
                    )
                }
            }

            override fun onWebServiceFailed(
                config: RequestConfig?,
                result: Any?,
                errorCode: String?,
                errorDescription: String?
            ) {
                dismissProgress(this@HomeMenuActivity)
                showActivityAlertDialog(
                    this@HomeMenuActivity, "Error",
                    errorDescription ?: "Something went wrong. Please try again.",
                    false,
                    null,
                    null
                )
            }
        })
    }

    /**
     * The whole bean is passed as Gson JSON under "Profile data", with the action as the enum
     * constant's name. This activity is not finished, so going back returns to the menu.
     */
    private fun openProfileScreen(data: ResponseProfileBean, action: String) {
        with(Intent(this, ProfileActivity::class.java)) {
            putExtra("origin", "AtStart")
            putExtra("action_type", action)
            putExtra("Profile data", Gson().toJson(data))
            startActivity(this)
        }

    }


    /**
     * Any id other than "1" or "2" does nothing.
     */
    private fun onMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.id) {
            "1" -> {
                proceedWithProfile()
            }

            "2" -> {
                AppUtils2.openHome(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_menu)
        // Must run before the listeners are set, because the profile callbacks write to prefs.
        prefs = LocationPreferences.getInstance(
            this,
            "eCaf_prefs",
            Context.MODE_PRIVATE
        )
        olmId = prefs.getString("olm_id")
        addJourneyOptions()
        findViewById<RecyclerView>(ViewIds10.menuRv).layoutManager = LinearLayoutManager(this)
        // The adapter's callback only enables the proceed button; it does not start either
        // journey.
        findViewById<RecyclerView>(ViewIds10.menuRv).adapter = MenuAdapter(menuItems) {
            findViewById<AirtelButton>(ViewIds10.proceedBt).enableView()
        }
        findViewById<AirtelTextView>(ViewIds10.appVersionTv).text = "10.2.83(385)"



        findViewById<AirtelButton>(ViewIds10.proceedBt).setOnClickListener {
            // If more than one item is selected, each one is handled in list order, which can
            // start several requests or screens.
            menuItems.filter { it.isSelected }.forEach {
                onMenuItemSelected(it)
            }
        }

        // Opens the profile for viewing only, without the status routing that the proceed path
        // applies.
        findViewById<AirtelTextView>(ViewIds10.btnProfile).setOnClickListener {
            fetchProfile()
        }

    }
}
