/*
 * Shows a screen that checks a customer's DBT status, either by fingerprint or with a plain
 * "Proceed" button, and hands the result on to a linking screen. Arguments chosen by the "DbtFlow"
 * mode fill the fields that getRegularStatusObject turns into a request, which a
 * DBTStatusCheckTask runs on an executor. The reply comes back as a DBTStatusEvent on the Otto
 * bus; it either opens the next linking fragment or drives the retry logic in mRetryCount.
 * Location permission and both LocationUtil checks must pass before any request is sent.
 */
package com.zalmevex.apblib.dbt.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragDbtStatusBinding
import com.zalmevex.apblib.dbt.event.DBTStatusEvent
import com.zalmevex.apblib.dbt.task.DBTStatusCheckTask
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DBTStatusRequestDto
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock
import com.zalmevex.apblib.onboarding.dbtConsent.fragment.FragmentOnbrdDBTLink
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.squareup.otto.Subscribe

/**
 * Implements the fingerprint listener so the screen opened by FingerprintHandler reports back
 * through onFingerprintResult and onFingerprintError.
 */
class FragmentDBTStatus : FragmentOnBoardBase(),
    FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {

    private var _binding: FragDbtStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Holds ONBORDING or LINK_DELINK; Bundle.getInt returns 0 when "DbtFlow" is missing, and then
     * neither branch in init sets the customer fields.
     */
    private var mWhich: Int? = null
    /**
     * Sent in every request, then overwritten in onDBTStatusChecked from the success code before
     * the linking screen is opened.
     */
    private var mAction: String? = null
    //mode 1
    private var mDbtBlock: DbtBlock? = null
    //mode 2
    private var mCustomerID: String? = null
    private var mCustMsisdn: String? = null
    private var mDbtRefToken: String? = null

    /**
     * Counts failed fingerprint attempts; at 3 or more, choosing "yes" no longer shows the
     * fingerprint card. onFingerprintError jumps it straight to 3.
     */
    private var mRetryCount = 0

    private lateinit var mFingerprintHandler: FingerprintHandler

    /**
     * Keeps exactly one of the fingerprint card and the proceed button visible.
     */
    private fun doAuthVisibility(show: Boolean) {
        binding.cvDbtStatusAua.setViewVisibility(show)
        binding.btnDbtStatusProceed.setViewVisibility(!show)
    }

    /**
     * isFP null or false gives "N"; only true gives "Y". mAction, mCustomerID and a mode found in
     * mMap must already be set by init, or the !! operators throw. Example: onboarding mode with
     * "yes" checked and called from makeAuthRequest gives "Y", "Y" and "ONBOARDING".
     */
    private fun getRegularStatusObject(isFP: Boolean? = null): DBTStatusRequestDto {
        val voyCust = if (binding.radioFragDbtStatusYes.isChecked) "Y" else "N"
        val myBtnAuth = if (isFP != null && isFP) "Y" else "N"
        val bType = APBSharedPrefrenceUtil.getString("b_type", "")
        return DBTStatusRequestDto(bType, voyCust, myBtnAuth, mAction!!, mMap[mWhich]!!, mCustomerID!!,
            Util.sessionId(), Constants.DEFAULT_VERSION, "RAPP"
        )
    }


    private fun init() {
        // mFingerprintHandler is lateinit, so it must be created here before any callback or error
        // path touches it. The fingerprint screen is opened right away inside fl_auth_container
        // through the child fragment manager.
        mFingerprintHandler = FingerprintHandler(R.id.fl_auth_container, childFragmentManager)
        mFingerprintHandler.openFingerprintScreen(
            getString(R.string.apb_dbt_status_aua_consent_text),
            getString(R.string.apb_dbt_status_auth_title_txt), false, this
        )
        binding.rgFragDbtStatusCheck.setOnCheckedChangeListener { _, i -> onRadioCheckChange(i) }
        binding.btnDbtStatusProceed.setOnClickListener { onProceedClicked() }
//arguments
        arguments?.apply {
            mWhich = getInt("DbtFlow")
            mAction = getString("dbtAction")
            // Onboarding reads everything from the parcelled DbtBlock; link/delink mode reads the
            // three separate strings.
            when (mWhich) {
                ONBORDING -> {
                    mDbtBlock = getParcelable("aadhaarBlock")
                    mCustomerID = mDbtBlock?.customerId
                }
                LINK_DELINK -> {
                    mCustomerID = getString("customerID")
                    mCustMsisdn = getString("customerMsisdn")
                    mDbtRefToken = getString("dbtRefToken")
                }
            }
        }


    }

    /**
     * Biometric path: the request carries "Y" for fingerprint auth, and in onboarding mode it also
     * carries the block's identifiers, which must be non-null or the call throws.
     */
    private fun makeAuthRequest(piddc: PIDDataClass) {
        val dto = getRegularStatusObject(true)
        if (mWhich == ONBORDING) {
            dto.setIdentifiers(mDbtBlock?.userIdentifier!!, mDbtBlock?.userIdentifierType!!)
        }
        dto.setPidData(piddc)

        makeDBTStatusRequest(dto)
    }

    /**
     * The loading dialog stays up until a DBTStatusEvent reaches onDBTStatusChecked, which
     * dismisses it.
     */
    private fun makeDBTStatusRequest(dto: DBTStatusRequestDto) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor().submit(
            DBTStatusCheckTask(
                dto
            )
        )
    }

    /**
     * Non-biometric path. Without the permission or with location off, only initiateLocation runs
     * and nothing is sent, so the user has to tap again. Both LocationUtil checks must return
     * true, otherwise an error alert is shown.
     */
    private fun onProceedClicked() {

        if (PermissionUtil.checkPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && Util.isLocationEnabled(activity)
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                makeDBTStatusRequest(
                    getRegularStatusObject()
                )
            else Util.showErrorAlert(context, getString(R.string.latlon_not_match))
        } else {
            (this as FragmentOnBoardBase).initiateLocation(true)
        }

    }

    /**
     * Answering "no" always hides the fingerprint card; answering "yes" shows it only while fewer
     * than three attempts have failed.
     */
    private fun onRadioCheckChange(i: Int) {
        if (i == R.id.radio_frag_dbt_status_yes) {
            if (mRetryCount >= 3) doAuthVisibility(false) else doAuthVisibility(
                true
            )
        } else if (i == R.id.radio_frag_dbt_status_no) {
            doAuthVisibility(false)
        }
    }

    /**
     * Picks the next screen by mode. Any other mode gives null, and base!! then throws. If the
     * activity is null, nothing happens.
     */
    private fun openLinkingFragment() {
        val base = when(mWhich) {
            ONBORDING -> FragmentOnbrdDBTLink.newInstance(mDbtBlock, mAction)
            LINK_DELINK -> FragmentDBTLink.newInstance(mCustomerID, mCustMsisdn, mAction, mDbtRefToken)
            else -> null
        }
        activity?.apply {
            // Clears the whole back stack first, so the linking screen becomes the single entry
            // tagged "backRestrictFragmentsTag".
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val ft = supportFragmentManager.beginTransaction()
            ft.addToBackStack("backRestrictFragmentsTag")
            ft.replace(R.id.frag_container, base!!, "backRestrictFragmentsTag")
            ft.commit()
        }
    }

    /**
     * Runs the same location gate as onProceedClicked, but sends the biometric request. Any
     * exception here is shown as a generic error on the fingerprint screen.
     */
    fun handleFingerPrintData(pidData: PIDDataClass) {
        try {
            if (PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    makeAuthRequest(pidData)
                else Util.showErrorAlert(
                    context,
                    getString(R.string.latlon_not_match)
                )
            } else {
                (this as FragmentOnBoardBase).initiateLocation(true)
            }
        } catch (e: Exception) {
            mFingerprintHandler.showError(getString(R.string.something_went_wrong))

        }
    }

    override fun getEventScreenName(): FirebaseScreenName? = null
    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragDbtStatusBinding.inflate(inflater, container, false)
        // Registering here and unregistering in onDestroyView means events only arrive while the
        // binding exists.
        BusProvider.getInstance().register(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    @Subscribe
    fun onDBTStatusChecked(event: DBTStatusEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        if (response != null && response.isSuccessful) {
            Util.showToastS(response.messageText)
            val errorCode = response.errorCode
            when {
                // Any other success code keeps the action the fragment was started with.
                errorCode == SUCCESS -> mAction = "DELINK_AND_LINK"
                errorCode == NO_LINK -> mAction = "FIRST_TIME_LINK"
            }
            openLinkingFragment()
        } else if (response != null) {
            //if voyage customer is false and fp auth fails again
            //choose no will be default behaviour
            if (binding.radioFragDbtStatusYes.isChecked) {
                when (response.errorCode) {
                    // Customer-not-found falls back to the non-biometric request, which sends "N"
                    // for fingerprint auth and re-runs the location checks.
                    CODE_CUST_NOT_FOUND_1, CODE_CUST_NOT_FOUND_2 -> {
                        doAuthVisibility(false)
                        onProceedClicked()
                    }
                    BIOMETRIC_MISMATCH_1, BIOMETRIC_MISMATCH_2 -> {
                        // A biometric mismatch is reported through the handler and does not raise
                        // mRetryCount.
                        mFingerprintHandler.biometricError(response.messageText, this@FragmentDBTStatus)
                    }
                    else -> {
                        // Example: the third generic failure raises the count from 2 to 3; since 3
                        // is not below 3, the card is hidden and the proceed button is shown.
                        mRetryCount++
                        if (mRetryCount < 3) mFingerprintHandler.showError(response.messageText) else doAuthVisibility(
                            false
                        )
                    }
                }

            } else {
                Util.showToastS(response.messageText)
            }
        } else {
            mRetryCount++
            if (mRetryCount < 3) mFingerprintHandler.showError(getString(R.string.something_went_wrong)) else doAuthVisibility(
                false
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    /**
     * Switches to the proceed button and sets the count to 3, so choosing "yes" again will not
     * bring the fingerprint card back.
     */
    override fun onFingerprintError(error: String?) {
        Toast.makeText(context, getString(R.string.apb_dbt_status_error_proceed), Toast.LENGTH_SHORT)
            .show()
        binding.cvDbtStatusAua.setViewVisibility(false)
        binding.btnDbtStatusProceed.setViewVisibility(true)
        mRetryCount = 3
    }

    override fun onFingerprintResult(pidData: PIDDataClass) {
        handleFingerPrintData(pidData)
    }

    companion object {

        //Dbt Modes
        const val ONBORDING = 2000
        const val LINK_DELINK = 2001

        /**
         * Turns the numeric mode into the flow name sent in each request.
         */
        val mMap = mapOf(
            ONBORDING to "ONBOARDING",
            LINK_DELINK to "LINK_DELINK"
        )

        /**
         * Success codes: CLS_000 selects "DELINK_AND_LINK" and CLS_001 selects "FIRST_TIME_LINK".
         */
        const val SUCCESS = "CLS_000"
        const val NO_LINK = "CLS_001"

        /**
         * Either code sends the user down the non-biometric path.
         */
        const val CODE_CUST_NOT_FOUND_1 = "CLS_100"
        const val CODE_CUST_NOT_FOUND_2 = "CLS_101"

        /**
         * Either code triggers handler.biometricError instead of a counted retry.
         */
        const val BIOMETRIC_MISMATCH_1 = "CLS_U3"
        const val BIOMETRIC_MISMATCH_2 = "CLS_UG"

        @JvmStatic
        fun newInstanceOnboarding(action: String, dbtBlock: DbtBlock) : FragmentDBTStatus {
            val args = Bundle()
            args.putString("dbtAction", action)
            args.putParcelable("aadhaarBlock", dbtBlock)
            args.putInt("DbtFlow", ONBORDING)
            return newInstance(args)
        }

        @JvmStatic
        fun newInstanceLinkDeLink(action: String, customerID: String, custMsisdn: String, dbtRefToken: String) : FragmentDBTStatus {
            val args = Bundle()
            args.putString("customerID", customerID)
            args.putString("customerMsisdn", custMsisdn)
            args.putString("dbtAction", action)
            args.putString("dbtRefToken", dbtRefToken)
            args.putInt("DbtFlow", LINK_DELINK)
            return newInstance(args)
        }


        fun newInstance(args: Bundle): FragmentDBTStatus {
            val fragment = FragmentDBTStatus()
            fragment.arguments = args
            return fragment
        }
    }

}
