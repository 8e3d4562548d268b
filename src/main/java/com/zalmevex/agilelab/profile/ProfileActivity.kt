/*
 * Hosts the profile and KYC onboarding screens and picks the fragment for the container from the
 * "action_type" extra. On creation it starts a one-time location fetch, and ten seconds after a
 * fix arrives it starts continuous tracking. GPS-settings and permission results restart location
 * through the same tracker. KYC onboarding parses the profile JSON from the intent and shows a
 * selection view whose callbacks choose a fragment, while the eKYC and profile-view actions fetch
 * the agent profile from the network first. Each fragment gets the origin and the current
 * profileData as arguments, and showFragment reads profileData at the moment it is called.
 */
package com.zalmevex.agilelab.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView.Companion.MODE
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView.Companion.TYPES
import com.cyvobex.utility.gone
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.visible
import com.google.gson.Gson
import unnamed.AppUtils2
import unnamed.EcafApiService2
import unnamed.Labeled
import unnamed.LocationFix
import unnamed.LocationTracker2
import unnamed.PosProfileFragment
import unnamed.ProfileFragment
import unnamed.ProfileFragment2
import unnamed.ViewIds
import unnamed.WebServiceCallback
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showContextDialog
import unnamed.showProgress

class ProfileActivity : AppCompatActivity(), Labeled, KycSelectionView.KycSelectionListener {
    /**
     * Other code reads it through getLabel. It stays null until onCreate assigns it.
     */
    var locationManager: LocationTracker2? = null
        private set
    private var handler: Handler? = Handler()
    /**
     * ekycType and profileRedirection are copied from the intent in onCreate and decide the
     * fragment in fetchProfile's success branch when running as the work app.
     */
    private var ekycType = false
    private var profileRedirection = false
    /**
     * Starts as the intent's profile JSON and is replaced by the fetched response in fetchProfile.
     */
    private var profileData: String? = null

    companion object {
        /**
         * Values are matched against the "action_type" extra by their name strings.
         */
        enum class ACTION {
            KYC_ON_BOARDING, PROFILE_VIEW, EKYC_ON_BOARDING
        }
    }

    fun isEkycType(): Boolean = ekycType

    fun isProfileRedirection(): Boolean = profileRedirection

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            // RESULT_OK retries location after 200 ms. Any other result shows a prompt whose "TURN
            // ON" button opens the system location settings.
            if (resultCode == Activity.RESULT_OK) {
                handler?.postDelayed({ locationManager?.invokeLocation() }, 200)

            } else {
                showContextDialog("Please enable GPS by selecting High Accuracy in location settings",
                    negativeButtonText = "TURN ON",
                    callback = { hasClicked ->
                        if (hasClicked)
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    })
            }
        }
    }

    override fun onBackPressed() {
        // Closes the whole activity with RESULT_CANCELED, so fragments added to the back stack are
        // not popped one at a time.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Each fix sent to the fetch listener schedules one startTracking call 10 s later. The
        // tracking listener ignores its updates.
        locationManager = LocationTracker2(this,Handler()).also {
            it.fetchCurrentLocation(this, object : LocationTracker2.LocationChangeListener {
                override fun onLocationChanged(locationData: LocationFix) {
                    handler?.postDelayed({
                        locationManager?.startTracking(object : LocationTracker2.LocationChangeListener {
                            override fun onLocationChanged(locationData: LocationFix) {
                            }
                        }, this@ProfileActivity)
                    }, 10000)
                }
            })
        }


        val actionType = intent.getStringExtra("action_type")
        ekycType = intent.getBooleanExtra("IS_EKYC_TYPE", false)
        profileRedirection = intent.getBooleanExtra("profile_redirection", false)
        profileData = intent.getStringExtra("Profile data")
        // A missing or unknown action type falls through to ProfileFragment2.
        if (actionType == ACTION.KYC_ON_BOARDING.name) {
            // Needs the "Profile data" extra to hold ResponseProfileBean JSON with a non-null
            // result, because the !! below throws otherwise.
            val responseBean =
                Gson().fromJson(intent.getStringExtra("Profile data"), ResponseProfileBean::class.java)
            findViewById<KycSelectionView>(ViewIds.kycSelectionMode).visible()
            findViewById<KycSelectionView>(ViewIds.kycSelectionMode).setup(
                MODE.ONBOARD,
                responseBean.result!!.isEkycAllowed,
                this,
                responseBean.result!!.agentProfileStatus,
                AppUtils2.isAirtelWorkApp(),
                AppUtils2.isDkycPosOnboardingDisabled()
            )
        } else if (actionType == ACTION.EKYC_ON_BOARDING.name) {
            // The action name is passed on so that fetchProfile can tell eKYC from profile view
            // outside the work app.
            fetchProfile(ACTION.EKYC_ON_BOARDING.name)
        } else if (actionType == ACTION.PROFILE_VIEW.name) {
            fetchProfile(ACTION.PROFILE_VIEW.name)
        } else {
            showFragment(ProfileFragment2())
        }
    }

    override fun onKycTypeSelected(type: TYPES) {
        // EKYC opens PosProfileFragment, DKYC opens ProfileFragment2, and other types leave the
        // screen unchanged.
        when (type) {
            TYPES.EKYC -> {
                showFragment(PosProfileFragment())
            }
            TYPES.DKYC -> {
                showFragment(ProfileFragment2())
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() returns true on an empty array, so isNotEmpty stops a cancelled request from
        // counting as granted.
        val permissionsAllGranted = grantResults.isNotEmpty() && grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
        // Only request code 1034 is handled. Other codes are ignored.
        when (requestCode) {
            1034 -> {
                if (permissionsAllGranted) {
                    locationManager?.invokeLocation()
                }
            }
        }
    }

    fun showFragment(fragment: Fragment) {
        // Hides the selection view so only the fragment container stays visible.
        findViewById<KycSelectionView>(ViewIds.kycSelectionMode)
            .gone()
        val origin = intent.getStringExtra("origin")
        replaceFragment(
            R.id.containerFl,
            fragment,
            addToBackStack = true,
            frag = {
                with(it) {
                    // A new Bundle replaces any arguments the fragment already had.
                    arguments = Bundle()
                    arguments?.let {
                        // When no "origin" extra is present, fragments receive "AtStart".
                        it.putString("origin", origin ?: "AtStart")
                        it.putString("Profile data", profileData)
                    }
                }
            }
        )

    }

    override fun onKycVerificationSelected() {
        showFragment(PosProfileFragment())
    }

    override fun onSelectedDocumentType(type: TYPES) {
    }

    override fun getLabel(): LocationTracker2 {
        // Throws if it is called before onCreate creates the tracker.
        return locationManager!!
    }

    private fun fetchProfile(tag : String) {
        // Both callbacks dismiss this progress before showing a result or an error.
        this.showProgress()
        val apiClient = EcafApiService2(this)
        apiClient.fetchAgentProfile(RequestConfig.FETCH_PROFILE, object : WebServiceCallback {
            override fun onWebServiceFailed(
                config: RequestConfig,
                clientData: Any?,
                errorCode: String?,
                errorMessage: String?
            ) {
                dismissProgress()
                showActivityAlertDialog(
                    "Error",
                    errorMessage ?: "Something went wrong. Please try again."
                )
            }

            override fun onWebServiceSuccess(config: RequestConfig, clientData: Any?) {
                dismissProgress()
                // The nullable cast treats a null response as an error, but an object of another
                // type would throw ClassCastException.
                val responseProfileBean = clientData as ResponseProfileBean?
                if (responseProfileBean != null)  {
                    // Serialized again so that fragments get the freshly fetched profile instead
                    // of the intent's copy.
                    profileData = Gson().toJson(responseProfileBean)
                    // In the work app the intent flags decide and the tag is ignored. For example,
                    // ekycType false and profile_redirection true open ProfileFragment. Elsewhere
                    // only the tag matters: EKYC_ON_BOARDING opens PosProfileFragment and
                    // PROFILE_VIEW opens ProfileFragment.
                    if (AppUtils2.isAirtelWorkApp()) {
                        if (isEkycType()) {
                            showFragment(PosProfileFragment())
                        } else {
                            if (isProfileRedirection()) {
                                showFragment(ProfileFragment())
                            } else {
                                showFragment(ProfileFragment2())
                            }
                        }
                    } else {
                        if (tag == ACTION.EKYC_ON_BOARDING.name) {
                            showFragment(PosProfileFragment())
                        } else {
                            showFragment(ProfileFragment())
                        }
                    }
                } else {
                    showActivityAlertDialog(
                        "Error",
                        "Something went wrong. Please try again."
                    )
                }
            }

        })
    }
}
