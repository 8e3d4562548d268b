/*
 * Takes the raw output of a face-capture device, parses it, and either reports an error, offers an
 * install or upgrade dialog, or builds a request and submits it through EkycViewModel. The outcome
 * goes to the result callback held by EKycManager, and the activity then finishes. onCreate must
 * run before handleCaptureResponse. It shows the blocking progress dialog, reads inputData from
 * the intent and registers the two LiveData observers whose handlers deliver results.
 * EKycManager's isEnabled and isSkippable flags choose both the endpoint and whether onEkycResult
 * or onAuthResult receives the outcome.
 */
package com.zalmevex.agilelab.faceAuth

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData

import unnamed.DeviceResponse
import unnamed.DeviceResponseParser
import unnamed.EKycManager
import unnamed.EkycViewModel
import unnamed.LoadingDialogFragment
import unnamed.StringResourceIds

abstract class FaceAuthBaseActivity : AppCompatActivity() {
    private val configHolder: EKycManager = EKycManager.getInstance()
    private val viewModel: EkycViewModel by viewModels()
    private val loadingDialog = LoadingDialogFragment()
    /**
     * Null until loadInputFromIntent runs in onCreate, and stays null if the intent lacks the
     * extra. In that case the non-null assertions in routeCaptureData throw inside
     * handleCaptureResponse's try, which reports code 3 with "Please capture again."
     */
    private var inputData: EKycInputData? = null

    /**
     * Subclasses pass the device's capture string here. Every outcome ends in a callback plus
     * finish, or in a dialog whose buttons lead to finish.
     */
    protected fun handleCaptureResponse(captureResponse: String) {
        try {
            val pidData = DeviceResponseParser().parsePidData(captureResponse)
            // An empty map means nothing could be parsed, so the capture is treated as a retryable
            // failure with code 3.
            if (pidData.size == 0) {
                onCaptureFailed(3, "Please capture again.")
            } else if (pidData["errCode"] == "103" && pidData["errCode"] != "0"
                || pidData["errCode"] == "850" || pidData["errCode"] == "860"
            ) {
                // The device's own errInfo becomes the dialog text; the fixed fallback is used
                // only when that key is absent.
                val gardenName = pidData["errInfo"]
                showAppUpgradeDialog(gardenName ?: "Please install the RD app to use this feature")
            } else if (pidData["errCode"] == "0") {
                val response = DeviceResponseParser().toResponse(pidData)
                routeCaptureData(response)
            } else {
                // Both values are nullable map lookups. For example, errCode "5" with no errInfo
                // produces the message "5 : null".
                onCaptureFailed(3, pidData["errCode"] + " : " + pidData["errInfo"])
            }
        } catch (e: Exception) {
            // Catches any failure from parsing, toResponse, request building or submission, so
            // every one is reported as code 3.
            onCaptureFailed(3, "Please capture again.")
        }
    }

    fun showAppDownloadDialog() {
        AlertDialog.Builder(
            ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
        )
            .setTitle(getString(StringResourceIds.error))
            .setMessage(getString(StringResourceIds.facerd_app_not_installed_msg))
            .setPositiveButton(getString(StringResourceIds.ok)) { dialog, _ ->
                dialog.dismiss()
                launchPlayStore()
            }
            .setNegativeButton(getString(StringResourceIds.cancel)) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The dialog is made non-cancelable, so only the back-press listener below can react to back.
     */
    fun showCaptureProgress() {
        loadingDialog.isCancelable = false
        (supportFragmentManager.findFragmentByTag("") as? LoadingDialogFragment)?.dismissAllowingStateLoss()
        loadingDialog.show(supportFragmentManager, "")
        loadingDialog.setBackPressListener {
            showMessageDialog(getString(StringResourceIds.back_msg))
        }
    }

    fun dismissCaptureProgress() = loadingDialog.dismissAllowingStateLoss()

    /**
     * The callback is chosen by the same isEnabled flag as routeCaptureData, so eKYC flows receive
     * onEkycResult and others receive onAuthResult. A missing callback is skipped without error.
     */
    fun onCaptureFailed(errorCode: Int, errorMessage: String) {
        try {
            if (configHolder.isEnabled()) {
                configHolder.getEKycResult()?.onEkycResult(null, errorCode, errorMessage)
            } else {
                configHolder.getEKycResult()?.onAuthResult(null, errorCode, errorMessage)
            }
        } catch (e: Exception) {
            // A throwing callback is only logged and toasted; finish below still runs.
            e.printStackTrace()
            Toast.makeText(
                applicationContext,
                "RD face detecting app internal failure, please try again from the beginning",
                Toast.LENGTH_SHORT
            ).show()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog stays up until a response handler or a dialog finishes the activity;
        // no code here dismisses it.
        showCaptureProgress()
        loadInputFromIntent()
        // Observers use this activity as lifecycle owner, so responses arriving after destruction
        // are not delivered.
        observeEkycResponses()
        observeAuthResponses()
    }

    // Picks the request endpoint from the manager's flags
    private fun routeCaptureData(response: DeviceResponse) {
        val csTag = "FACE_AUTH"
        if (configHolder.isEnabled()) {
            if (configHolder.isSkippable()) {
                resubmitEkyc(
                    viewModel.buildRequest(
                        response,
                        inputData!!,
                        configHolder.isEnabled(),
                        csTag
                    )
                )
            } else {
                submitEkyc(
                    viewModel.buildRequest(
                        response,
                        inputData!!,
                        configHolder.isEnabled(),
                        csTag
                    )
                )
            }
        } else {
            submitStandard(
                viewModel.buildRequest(response, inputData!!, configHolder.isEnabled(), csTag)
            )
        }
    }

    private fun observeEkycResponses() =
        viewModel.ekycResponse.observe(this) { this.onEkycResponse(it) }

    private fun observeAuthResponses() =
        viewModel.authResponse.observe(this) { this.onAuthResponse(it) }

    /**
     * A null response fails the "200" check. Because data?.status?.code is then null, it falls to
     * the code-4 branch with null data.
     */
    private fun onEkycResponse(data: EkycResponseData?) {
        if (data == null || data.status.code != "200") {
            // Status "-200" reports code 6 and withholds the response data. Other failures pass
            // the data through with code 4.
            if (data?.status?.code == "-200") {
                EKycManager.getInstance().getEKycResult()?.onEkycResult(
                    null, 6,
                    "" + "Request has been tempered. Please try again."
                )
            } else {
                EKycManager.getInstance().getEKycResult()?.onEkycResult(
                    data, 4,
                    "" + "Unable to fetch data from ekyc server"
                )
            }
        } else {
            // Success is reported as code 0 with message "100", matching onAuthResponse.
            EKycManager.getInstance().getEKycResult()?.onEkycResult(data, 0, "" + "100")
        }
        finish()
    }

    /**
     * Mirrors onEkycResponse for the non-eKYC path. Here the parameter is non-null, so status is
     * read directly.
     */
    private fun onAuthResponse(data: AuthResponseData) {
        val authCode = data.status.code
        if ("200" == authCode) {
            EKycManager.getInstance().getEKycResult()?.onAuthResult(data, 0, "100")
        } else if ("-200" == authCode) {
            EKycManager.getInstance().getEKycResult()?.onAuthResult(null, 6, "Request has been tempered. Please try again.")
        } else {
            EKycManager.getInstance().getEKycResult()?.onAuthResult(data, 4, "Unable to fetch data from ekyc server")
        }
        finish()
    }

    private fun submitStandard(data: EkycRequestData) =
        viewModel.submitAuthRequest(configHolder.getAuthToken(), configHolder.getAppName(), data)

    private fun submitEkyc(data: EkycRequestData) =
        viewModel.submitEkycRequest(configHolder.getAuthToken(), configHolder.getAppName(), data)

    private fun resubmitEkyc(data: EkycRequestData) =
        viewModel.resubmitEkycRequest(configHolder.getAuthToken(), configHolder.getAppName(), data)

    /**
     * Tries the store's web URL with new-document, multiple-task and no-history flags. If no
     * activity handles it, it retries with the market scheme without those flags.
     */
    private fun launchPlayStore() {
        val store = Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd")
        val intent = Intent(Intent.ACTION_VIEW, store)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NO_HISTORY
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=in.gov.uidai.facerd")
                )
            )
        }
        // Runs after either launch attempt, so the capture screen never resumes after the user is
        // sent to the store.
        finish()
    }

    /**
     * Reached from handleCaptureResponse with the device's errInfo text; its buttons behave like
     * showAppDownloadDialog's.
     */
    private fun showAppUpgradeDialog(message: String?) {
        AlertDialog.Builder(
            ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
        )
            .setTitle(getString(StringResourceIds.error))
            .setMessage(message)
            .setPositiveButton(getString(StringResourceIds.ok)) { dialog, _ ->
                dialog.dismiss()
                launchPlayStore()
            }
            .setNegativeButton(getString(StringResourceIds.cancel)) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun showMessageDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        // Confirming closes with RESULT_CANCELED but invokes no EKycManager callback.
        builder.setPositiveButton("Yes") { dialog: DialogInterface, which: Int ->
            setResult(RESULT_CANCELED)
            // This closes this activity.
            finish()
        }
        // Declining keeps the activity and its progress dialog as they were.
        builder.setNegativeButton("No") { dialogInterface: DialogInterface, i: Int -> }
        builder.setCancelable(false)
        builder.create().show()
    }

    private fun loadInputFromIntent() {
        // Reads the Parcelable stored under the key "eKycInputData"; a missing key leaves
        // inputData null.
        inputData = intent?.getParcelableExtra("eKycInputData")
    }
}
