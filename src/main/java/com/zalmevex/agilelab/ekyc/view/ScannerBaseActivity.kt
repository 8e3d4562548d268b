/*
 * Runs a fingerprint capture flow: onCreate shows a non-cancelable progress dialog, reads the
 * input parcel from the intent and subscribes to the view model's eKYC and auth responses. A
 * subclass passes the device's key-value result to processData, which records device info, checks
 * errCode and submits a FINGER_AUTH request. The SDK singleton's autoCapture and forceCapture
 * flags choose which request is sent and which callback fires. Every outcome reports through
 * sdkManager.eKycResult before the activity finishes.
 */
package com.zalmevex.agilelab.ekyc.view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import unnamed.DeviceResponse
import unnamed.DeviceResponseMapper
import unnamed.EkycSdk
import unnamed.EkycViewModel
import unnamed.LoadingDialogFragment
import unnamed.ScannerDeviceInfo
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

abstract class ScannerBaseActivity : AppCompatActivity() {

	/**
	 * Set once in onCreate from the "eKycInputData" extra; submitFingerAuth uses it with !!, so a
	 * launch without that extra fails on submission.
	 */
	private var inputData: EKycInputData? = null

	private val viewModel: EkycViewModel by viewModels()
	private val sdkManager = EkycSdk.getInstance()
	private val progressDialog = LoadingDialogFragment()

	/**
	 * Hashes the UTF-8 bytes of the text with SHA-256 and returns the 32-byte digest as unwrapped
	 * Base64, which is always 44 characters.
	 */
	@Throws(NoSuchAlgorithmException::class)
	private fun getWADH(AppName: String): String {
		val digest = MessageDigest.getInstance("SHA-256")
		val ID = AppName
		return Base64.encodeToString(digest.digest(ID.toByteArray()), Base64.NO_WRAP)
	}

	/**
	 * The input is fixed, so every call returns the same value.
	 */
	@Throws(NoSuchAlgorithmException::class)
	fun WADH() : String {
		return getWADH("2.5FYYN")
	}

	/**
	 * Null input keeps any earlier deviceListener; missing "mi" or "srno" keys become null fields.
	 */
	fun storeDeviceInfo(deviceResponse: HashMap<String, String>?) {
		if (deviceResponse != null) {
			GlobalSetting.deviceListener = ScannerDeviceInfo(
				GlobalSetting.vendor.name,
				deviceResponse["mi"], deviceResponse["srno"]
			)
		}
	}

	/**
	 * forceCapture decides whether onEkycResult or onAuthResult gets the failure, always with null
	 * data; if that callback throws, a toast stands in, and the activity finishes either way.
	 */
	fun finishWithError(code: Int, errorMessage: String) {
		try {
			if (sdkManager.forceCapture) {
				sdkManager.eKycResult.onEkycResult(null, code, errorMessage)
			} else {
				sdkManager.eKycResult.onAuthResult(null, code, errorMessage)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			Toast.makeText(
				applicationContext,
				"Device internal failure, please try again from the beginning", Toast.LENGTH_SHORT
			).show()
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		showProgressDialog()
		readInputFromIntent()
		observeEkycResult()
		observeAuthResult()
	}

	private fun showProgressDialog() {
		progressDialog.isCancelable = false
		// A copy restored after recreation is dismissed, so only this instance stays on screen.
		(supportFragmentManager.findFragmentByTag("") as? LoadingDialogFragment)?.dismissAllowingStateLoss()
		progressDialog.show(supportFragmentManager, "")
	}

	fun dismissProgressDialog() {
		progressDialog.dismissAllowingStateLoss()
	}

	/**
	 * Device info is stored before any check, even for an empty map. Only errCode "0" is
	 * submitted; a missing errCode fails the comparison. For example, errCode 720 with errInfo
	 * Timeout finishes with code 3 and "720 : Timeout".
	 */
	fun processData(response: HashMap<String, String>) {
		storeDeviceInfo(response)
		if (response.size != 0) {
			if (response.get("errCode").equals("0")) {
				val deviceResponse = DeviceResponseMapper().map(response)
				submitFingerAuth(deviceResponse)
			} else {
				finishWithError(3, response["errCode"] + " : " + response["errInfo"])
			}
		} else
			finishWithError(3, "Please capture again.")
	}

	/**
	 * autoCapture is checked first, so it resubmits an eKYC request even if forceCapture is set;
	 * only when both flags are off does an auth request go out.
	 */
	private fun submitFingerAuth(deviceResponse: DeviceResponse) {
		if (sdkManager.autoCapture) {
			viewModel.resubmitEkycRequest(
				sdkManager.getAuthToken(), sdkManager.appName,
				viewModel.buildRequest(
					deviceResponse, inputData!!,
					sdkManager.forceCapture, "FINGER_AUTH"
				)
			)
		} else if (sdkManager.forceCapture) {
			viewModel.submitEkycRequest(
				sdkManager.getAuthToken(), sdkManager.appName,
				viewModel.buildRequest(
					deviceResponse, inputData!!,
					sdkManager.forceCapture, "FINGER_AUTH"
				)
			)
		} else {
			viewModel.submitAuthRequest(
				sdkManager.getAuthToken(), sdkManager.appName,
				viewModel.buildRequest(
					deviceResponse, inputData!!,
					sdkManager.forceCapture, "FINGER_AUTH"
				)
			)
		}
	}

	/**
	 * Non-cancelable: Download tries the Play Store app through a market URI, falls back to the
	 * web page, then finishes; Cancel just finishes.
	 */
	fun showAppDownloadDialog() {
		val alertDialog = AlertDialog.Builder(
			ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar))
		alertDialog.setTitle("Download Required")
		alertDialog.setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
		alertDialog.setPositiveButton("Download") { dialog, _ ->
			dialog.dismiss()
			var url = ("market://details?id=" + getVendorPackageName())
			var i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			val flag = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
			i.addFlags(flag)
			try {
				startActivity(i)
			} catch (e: ActivityNotFoundException) {
				// No Play Store app: open the vendor app's page in a browser
				url = "https://play.google.com/store/apps/details?id=" + getVendorPackageName()
				i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
				startActivity(i)
			}
			finish()
		}
		alertDialog.setNegativeButton("Cancel") { dialog, _ -> exitOnDownloadCancel(dialog) }
		alertDialog.setCancelable(false)
		alertDialog.show()
	}

	private fun exitOnDownloadCancel(dialog: DialogInterface) {
		dialog.dismiss()
		finish()
	}

	private fun observeAuthResult() {
		viewModel.authResponse.observe(this, { authResponseData -> handleAuthResponse(authResponseData) })
	}

	private fun observeEkycResult() {
		viewModel.ekycResponse.observe(this, { ekycData -> handleEkycResponse(ekycData) })
	}

	/**
	 * Status "200" reports code 0 with the data, "-200" reports code 6 with the data withheld, and
	 * null or any other status reports code 4 with whatever arrived; the activity finishes after
	 * each.
	 */
	private fun handleEkycResponse(ekycData: EkycResponseData?) {
		if (ekycData != null && ekycData.status.code == "200")
			sdkManager.eKycResult.onEkycResult(ekycData, 0, "100")
		else if (ekycData != null && ekycData.status.code == "-200")
			sdkManager.eKycResult.onEkycResult(null, 6, "Request has been tempered. Please try again.")
		else sdkManager.eKycResult.onEkycResult(ekycData, 4, "Unable to fetch data from ekyc server")
		finish()
	}

	/**
	 * Same status mapping as handleEkycResponse, sent to onAuthResult.
	 */
	private fun handleAuthResponse(authResponseData: AuthResponseData?) {
		if (authResponseData != null && authResponseData.status.code == "200")
			sdkManager.eKycResult.onAuthResult(authResponseData, 0, "100")
		else if (authResponseData != null && authResponseData.status.code == "-200")
			sdkManager.eKycResult.onAuthResult(null, 6, "Request has been tempered. Please try again.")
		else sdkManager.eKycResult.onAuthResult(authResponseData, 4, "Unable to fetch data from ekyc server")
		finish()
	}

	private fun readInputFromIntent() {
		inputData = intent.getParcelableExtra("eKycInputData") as EKycInputData?
	}

	abstract fun getVendorPackageName(): String
}
