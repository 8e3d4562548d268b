/*
 * Checks for, downloads and installs language and firmware updates for the terminal reached
 * through iPos, and shows progress and results on one screen. On creation it asks
 * MAtmUpdateFirmwareViewModel for update info, stores the returned UpdateData and switches among
 * checking, up-to-date, update-available, failure and success layouts by toggling view groups and
 * buttons. A download runs the language file first and then the firmware. The download dialog
 * hands back its progress views, and the view model's LiveData results drive each next step. The
 * canGoBack field is read by the base class to allow or block back navigation.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMatmCheckUpdateBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.view.CircularProgressBar
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.UpdateData
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.DownloadDialog
import com.garnerex.aeps.feature.microatm.others.dialog.GetDownloadTextAndProgressBar
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeViewModel
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.core.ActivityUtils

class MAtmCheckUpdateFragment :
    MAtmBaseFragment(),
    View.OnClickListener {

    /**
     * Nullable backing field, cleared in onDestroyView; the binding getter throws if it is read
     * after that.
     */
    private var _binding: FragmentMatmCheckUpdateBinding? = null
    private val binding: FragmentMatmCheckUpdateBinding get() = _binding!!

    /**
     * Set only when a Success result carries non-null nested data. handleUpdateData and
     * startCheckDownload check isInitialized, but observeLanguageUpdate, startLanguageDownload and
     * showUpdateSuccessScreen read it directly, so they depend on a Success having arrived first.
     */
    private lateinit var updateData: UpdateData
    private lateinit var mAtmUpdateFirmwareViewModel: MAtmUpdateFirmwareViewModel
    private lateinit var mAtmHomeViewModel: MAtmHomeViewModel
    private var downloadDialog: Dialog? = null
    /**
     * These three views belong to the download dialog and are assigned only inside its callback.
     * The percentage and download observers write to them, so those observers must not fire before
     * a dialog has been shown.
     */
    lateinit var progressBarView: CircularProgressBar
    lateinit var percentageTextView: TextView
    lateinit var statusTextView: TextView
    private var isFailed = true
    /**
     * Returned by canGoBack(). It is true on the checking, up-to-date, update-available and
     * failure screens, and false while a download is running and on the success screen.
     */
    private var canGoBack = true

    /**
     * The binding is inflated before anything touches it. All observers are attached before
     * checkForUpdate sends the request, so the response reaches observeGetFirmwareUpdate.
     */
    override fun init(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        _binding = FragmentMatmCheckUpdateBinding.inflate(inflater, group, false)
        mAtmUpdateFirmwareViewModel = getFragmentScopeViewModel(MAtmUpdateFirmwareViewModel::class.java)
        mAtmHomeViewModel = getFragmentScopeViewModel(MAtmHomeViewModel::class.java)
        binding.btnCheckUpdate.setOnClickListener(this)
        binding.btnDownloadNInstall.setOnClickListener(this)
        binding.btnRetry.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)

        // Sets an initial layout that checkForUpdate at the end of init replaces with the checking
        // screen.
        showUpToDateView()

        observeFirmwareUpdate()
        observeGetTerminalDetails()
        observeDownloadFirmware()
        observeUpdateFirmwareVersion()
        observeGetFirmwareUpdate()
        observeDownloadLanguage()
        observeLanguageUpdate()
        observeDownloadFirmwarePercentage()

        checkForUpdate()
        return binding.root
    }

    /**
     * The result arrives on getUpdateResponse, and observeGetFirmwareUpdate swaps the checking
     * screen for the matching layout.
     */
    private fun checkForUpdate() {
        showCheckingScreen()
        mAtmUpdateFirmwareViewModel.getFirmwareUpdate()
    }

    /**
     * The when branches compare the clicked view against each binding button, so only these four
     * buttons trigger anything.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.btnCheckUpdate -> {
                eventClick(FirebaseEventType.BTN_CHECK_UPDATE.toString())
                checkForUpdate()
            }

            binding.btnDownloadNInstall -> {
                // Back navigation is blocked for the download; startDownload and
                // startLanguageDownload set it back to true if the battery check fails.
                canGoBack = false
                eventClick(FirebaseEventType.BTN_DOWN_ND_INSTALL.toString())
                startCheckDownload()
            }

            // Resets the layout to the update-available screen and restarts the same download
            // sequence with the stored updateData.
            binding.btnRetry -> {
                isFailed = false
                eventClick(FirebaseEventType.BTN_RETRY_UPDATE.toString())
                showNewVersionAvailable()
                canGoBack = false
                startCheckDownload()
            }

            binding.btnDone -> {
                eventClick(FirebaseEventType.BTN_UPDATE_DONE.toString())
                // OPEN_TWO_FACTOR is passed as false to the home activity, which is started
                // through ActivityUtils.
                val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
                intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, false)
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
            }
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.FIRMWARE

    override fun canGoBack(): Boolean = canGoBack

    /**
     * The observers are tied to viewLifecycleOwner, so they stop together with the view whose
     * binding is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeUpdateFirmwareVersion() {
        // Any emission, whatever its value, dismisses the progress dialog that
        // showUpdateSuccessScreen opened before reporting the version.
        mAtmUpdateFirmwareViewModel.updateFirmwareVersionResponse.observe(viewLifecycleOwner) {
            cancelProgressDialog()
        }
    }

    private fun observeGetTerminalDetails() {
        // Each terminal-details emission runs the update check again and returns the screen to the
        // checking state.
        mAtmHomeViewModel.getTerminalDetails.observe(viewLifecycleOwner) {
            checkForUpdate()
        }
    }

    private fun observeGetFirmwareUpdate() {
        // On Success with null nested data, updateData keeps its earlier value or stays unset; in
        // the unset case handleUpdateData does nothing. On Error the fragment leaves the screen
        // through a back press.
        mAtmUpdateFirmwareViewModel.getUpdateResponse.observe(viewLifecycleOwner) {
            when (it) {
                is MAtmResult.Success -> {
                    it.data?.data?.apply {
                        updateData = this
                    }

                    handleUpdateData()
                }

                is MAtmResult.Error -> {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun observeFirmwareUpdate() {
        // A result of null or any nonzero value shows the installation-failed screen; for example
        // 2 shows the failure message. Only 0 closes the device and shows success.
        mAtmUpdateFirmwareViewModel.firmwareUpdateResponse.observe(viewLifecycleOwner) {
            if (it == null) {
                val message = getString(R.string.matm_installation_failed)
                showUpdateFailureScreen(message)
            } else {

                if (it == 0) {
                    iPos.closeDevice()
                    showUpdateSuccessScreen()
                } else {
                    val message = getString(R.string.matm_installation_failed)
                    showUpdateFailureScreen(message)
                }
            }
        }
    }

    private fun observeLanguageUpdate() {
        // The language install finishes before the firmware one. On a result of 0, a pending
        // firmware update starts its own download and dialog; otherwise the success screen
        // follows.
        mAtmUpdateFirmwareViewModel.languageUpdateResponse.observe(viewLifecycleOwner) {
            // The language dialog is cancelled here on every result, because startDownload opens a
            // fresh dialog for the firmware.
            downloadDialog?.cancel()
            if (it == null) {
                val message = getString(R.string.matm_installation_failed)
                showUpdateFailureScreen(message)
            } else {
                if (it == 0) {
                    if (updateData.isFirmwareUpdate) {
                        startDownload()
                    } else {
                        showUpdateSuccessScreen()
                    }
                } else {
                    val message = getString(R.string.matm_installation_failed)
                    showUpdateFailureScreen(message)
                }
            }
        }
    }

    private fun observeDownloadLanguage() {
        // An empty value counts as a failed download. A non-empty value switches the dialog to an
        // indeterminate installing state and is passed unchanged to updateLanguage, but only when
        // Bluetooth is on and iPos reports itself paired. Otherwise the dialog closes and the
        // download-failed screen shows.
        mAtmUpdateFirmwareViewModel.downloadLanguageUpdateResponse.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                percentageTextView.visibility = View.GONE
                statusTextView.text = getString(R.string.matm_installing_language)
                progressBarView.enableIndeterminateMode(true)
                if (mAtmViewModel.isBlueToothOn()) {
                    if (iPos.isDevicePaired) {
                        mAtmUpdateFirmwareViewModel.updateLanguage(it)
                    } else {
                        downloadDialog?.cancel()
                        val message = getString(R.string.matm_download_failed)
                        showUpdateFailureScreen(message)
                    }
                } else {
                    downloadDialog?.cancel()
                    val message = getString(R.string.matm_download_failed)
                    showUpdateFailureScreen(message)
                }
            } else {
                downloadDialog?.cancel()
                val message = getString(R.string.matm_download_failed)
                showUpdateFailureScreen(message)
            }
        }
    }

    private fun observeDownloadFirmwarePercentage() {
        // Mirrors the downloaded percentage into the dialog; for example 45 shows "45%" and sets
        // the progress to 45f.
        mAtmUpdateFirmwareViewModel.downloadFirmwarePercentage.observe(viewLifecycleOwner) {
            percentageTextView.text = "$it%"
            progressBarView.progress = it.toFloat()
        }
    }

    private fun observeDownloadFirmware() {
        // Same checks as the language path: a non-empty value goes to updateFirmware, and the
        // result returns on firmwareUpdateResponse. An empty value, Bluetooth off or an unpaired
        // device ends on the download-failed screen.
        mAtmUpdateFirmwareViewModel.downloadFirmwareUpdateResponse.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                percentageTextView.visibility = View.GONE
                statusTextView.text = getString(R.string.matm_installing_firmware)
                progressBarView.enableIndeterminateMode(true)
                if (mAtmViewModel.isBlueToothOn()) {
                    if (iPos.isDevicePaired) {
                        mAtmUpdateFirmwareViewModel.updateFirmware(it)
                    } else {
                        downloadDialog?.cancel()
                        val message = getString(R.string.matm_download_failed)
                        showUpdateFailureScreen(message)
                    }
                } else {
                    downloadDialog?.cancel()
                    val message = getString(R.string.matm_download_failed)
                    showUpdateFailureScreen(message)
                }
            } else {
                downloadDialog?.cancel()
                val message = getString(R.string.matm_download_failed)
                showUpdateFailureScreen(message)
            }
        }
    }

    /**
     * Saves the version and notes to shared preferences, where showCurrentVersion,
     * showNewVersionAvailable and showUpdateSuccessScreen read them. A null field leaves the
     * previously stored value in place. isFirmwareUpToDate(false) then chooses between the
     * up-to-date and update-available layouts.
     */
    private fun handleUpdateData() {
        if (this::updateData.isInitialized) {
            updateData.firmwareVersion?.let {
                APBSharedPrefrenceUtil.putString(
                    MAtmConstants.LATEST_FIRMWARE_VERSION,
                    it
                )
            }

            updateData.aboutThisUpdate?.let {
                APBSharedPrefrenceUtil.putString(
                    MAtmConstants.ABOUT_THIS_UPDATE,
                    it
                )
            }

            if (isFirmwareUpToDate(false)) {
                showUpToDateView()
            } else {
                showNewVersionAvailable()
            }
        }
    }

    private fun showCurrentVersion() {
        // The current version comes live from iPos, while the notes come from preferences and are
        // rendered as HTML, with "-" when none are stored.
        binding.tvCurrentVersionValue.text = iPos.firmWareVersion
        binding.tvAboutUpdateValue.text = MAtmUtils.fromHtml(
            APBSharedPrefrenceUtil.getString(
                MAtmConstants.ABOUT_THIS_UPDATE,
                "-"
            )
        )
    }

    /**
     * OK INITIAL DEVICE STATE
     * indicates the view when the firmware is up to date.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showUpToDateView() {

        canGoBack = true

        // Restores the device image, since the failure and success screens replace it with their
        // own icons.
        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_version_up_to_date)

        // show current version and about update section
        binding.groupCurrentVersion.visibility = View.VISIBLE

        binding.groupVersionChecking.visibility = View.GONE

        // show check update button
        binding.btnCheckUpdate.visibility = View.VISIBLE

        // hide download, done and retry buttons
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE

        showCurrentVersion()
    }

    /**
     * FIRMWARE UPDATE SCREEN
     * indicates the firmware update screen.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showNewVersionAvailable() {

        // show current version and about update section
        showCurrentVersion()

        canGoBack = true

        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_update_available)
        binding.groupCurrentVersion.visibility = View.VISIBLE
        binding.groupNewVersion.visibility = View.VISIBLE

        binding.groupVersionChecking.visibility = View.GONE
        binding.groupUpdateFailed.visibility = View.GONE
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.VISIBLE
        // UPDATE_FIRMWARE_NOTES is read with an empty default and is not written anywhere in this
        // fragment.
        binding.tvNoteValue.text = MAtmUtils.fromHtml(
            APBSharedPrefrenceUtil.getString(
                MAtmConstants.UPDATE_FIRMWARE_NOTES, ""
            )
        )
        // Shows the value handleUpdateData stored, or "-" if none was ever stored.
        binding.tvNewVersionValue.text =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "-")
    }

    /**
     * shown while checking for updates.
     */
    private fun showCheckingScreen() {
        // Back navigation is allowed while checking, because nothing has been sent to the device
        // yet.
        canGoBack = true

        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)

        binding.groupVersionUpToDate.visibility = View.GONE
        binding.groupCurrentVersion.visibility = View.GONE

        binding.groupVersionChecking.visibility = View.VISIBLE

        // hide all buttons while checking in background
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
    }

    /**
     * shows the failure screen when installation fails
     */
    private fun showUpdateFailureScreen(errorMessage: String) {
        canGoBack = true
        // Closes any open download dialog so the failure screen is visible, and allows leaving the
        // screen again.
        downloadDialog?.cancel()
        binding.microAtmImage.setImageResource(R.drawable.txn_failed_icon)

        binding.groupVersionUpToDate.visibility = View.GONE
        binding.groupCurrentVersion.visibility = View.GONE
        binding.groupNewVersion.visibility = View.GONE

        binding.groupVersionChecking.visibility = View.GONE
        binding.groupUpdateFailed.visibility = View.VISIBLE

        // hide all buttons except retry
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.VISIBLE

        // show error message for encountering failure
        binding.tvFailedUpdateDescription.text = errorMessage
    }

    /**
     * shows the screen when installation succeed and
     * updates the fw version value to server
     */
    private fun showUpdateSuccessScreen() {
        // Back is blocked, so the user leaves through the Done button.
        canGoBack = false
        downloadDialog?.cancel()

        binding.microAtmImage.setImageResource(R.drawable.device_activate_complete_icon)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.groupCurrentVersion.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_version_up_to_date)

        binding.groupNewVersion.visibility = View.GONE
        binding.groupVersionChecking.visibility = View.GONE
        binding.groupUpdateFailed.visibility = View.GONE

        // hide all buttons except done
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.VISIBLE
        binding.btnRetry.visibility = View.GONE

        // Shows the stored latest version instead of reading iPos, unlike showCurrentVersion.
        binding.tvCurrentVersionValue.text =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "-")

        // The progress dialog stays up until updateFirmwareVersionResponse emits.
        showProgressDialog()

        // Throws if updateVersion is null, and requires updateData to have been set by an earlier
        // Success.
        val updateVersion = updateData.updateVersion!!

        mAtmUpdateFirmwareViewModel.updateFirmwareVersion(updateVersion)
    }

    // region @upDownLoad Fun

    private fun startCheckDownload() {
        // The language update takes priority. When both updates are pending, the firmware download
        // is started later by observeLanguageUpdate. When neither flag is set, nothing happens and
        // canGoBack stays as the caller left it.
        if (this::updateData.isInitialized) {
            when {
                updateData.isLanguageUpdate -> {
                    startLanguageDownload()
                }

                updateData.isFirmwareUpdate -> {
                    startDownload()
                }
            }
        }
    }

    private fun startDownload() {
        // The battery level must be strictly above 30: 31 proceeds, while 30 shows the low-battery
        // dialog.
        if (iPos.terminalBattery > 30) {
            // The download starts inside the dialog callback, so the progress view fields are
            // assigned before any percentage or result observer writes to them.
            downloadDialog = DownloadDialog.showFullDownloadDialog(
                requireActivity(),
                object : GetDownloadTextAndProgressBar {
                    override fun getTextAndProgressBar(
                        progressBar: CircularProgressBar,
                        percentageText: TextView,
                        statusText: TextView
                    ) {
                        progressBarView = progressBar
                        percentageTextView = percentageText
                        statusTextView = statusText

                        percentageTextView.visibility = View.VISIBLE
                        statusTextView.text = getString(R.string.matm_downloading)
                        percentageTextView.text = "0%"
                        progressBarView.progress = 0f

                        if (this@MAtmCheckUpdateFragment::updateData.isInitialized) {
                            // Throws if firmwareVersion is null. Without updateData the dialog
                            // stays open and no download starts.
                            mAtmUpdateFirmwareViewModel.downloadFirmware(requireContext(), updateData.firmwareVersion!!)
                        }
                    }
                })
        } else {
            // No download began, so back navigation is allowed again.
            canGoBack = true
            showBatteryLowDialog()
        }
    }

    private fun startLanguageDownload() {
        if (iPos.terminalBattery > 30) {
            downloadDialog = DownloadDialog.showFullDownloadDialog(
                requireActivity(),
                object : GetDownloadTextAndProgressBar {
                    override fun getTextAndProgressBar(
                        progressBar: CircularProgressBar,
                        percentageText: TextView,
                        statusText: TextView
                    ) {
                        progressBarView = progressBar
                        percentageTextView = percentageText
                        statusTextView = statusText

                        percentageTextView.visibility = View.VISIBLE
                        statusTextView.text = getString(R.string.matm_downloading)
                        percentageTextView.text = "0%"
                        progressBarView.progress = 0f

                        // Unlike startDownload, there is no isInitialized check here; it relies on
                        // startCheckDownload having checked updateData. The call throws if
                        // languageVersion is null.
                        mAtmUpdateFirmwareViewModel.downloadLanguageFile(
                            requireContext(),
                            updateData.languageVersion!!
                        )
                    }
                })

        } else {
            canGoBack = true
            showBatteryLowDialog()
        }
    }

    @SuppressLint("InflateParams")
    private fun showBatteryLowDialog() {
        // The dialog is not cancelable, so only the OK and cross buttons close it.
        val dialog = Dialog(requireActivity())

        val view = layoutInflater.inflate(
            R.layout.dialog_low_battery,
            null
        )
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()

        // The window size is set after show(), making the dialog span the full width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.findViewById<TondoCorpButton>(R.id.okButton).setOnClickListener { dialog.cancel() }
        view.findViewById<ImageButton>(R.id.ivCross).setOnClickListener { dialog.cancel() }
    }

    // endregion

    private fun deviceDisconnected() {
        // Acts only while a download dialog is showing. It stops the view model's stream and
        // returns to the home fragment; a disconnect at any other time is ignored.
        if (downloadDialog != null && downloadDialog?.isShowing == true) {
            downloadDialog?.cancel()
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            mAtmUpdateFirmwareViewModel.cancelStream()
            fragmentNavigation.goToHomeFragment(requireActivity())
        }
    }

    /**
     * Of the PosDeviceState values the base class delivers, only DISCONNECTED is handled.
     */
    override fun deviceState(value: PosDeviceState) {
        if (value == PosDeviceState.DISCONNECTED) {
            deviceDisconnected()
        }
    }
}
