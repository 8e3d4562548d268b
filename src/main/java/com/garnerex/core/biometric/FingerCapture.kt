/*
 * Picks and opens the fingerprint capture screen that matches the scanner vendor recorded in
 * GlobalSetting. A single shared instance comes from getInstance, and init must be called with an
 * Activity first: startFingerScan does nothing until then, and both launch paths start screens
 * through the stored activityContext. startFingerScan stores the caller's context, KYC flag and
 * callback, gets the UsbManager once, and runs findDevices while no vendor is recorded. It then
 * switches on the vendor, and any vendor not listed is reported back through the callback.
 * detectDevice works separately on a background coroutine: it waits for a vendor to appear, then
 * reports it through a LiveData or opens the ValdaTor screen.
 */
package com.garnerex.core.biometric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.lifecycle.MutableLiveData
import com.garnerex.core.ActivityUtils
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.BuildType
import com.garnerex.core.biometric.utils.ErrorCode
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.biometric.utils.GlobalSetting.Vendor
import com.garnerex.core.biometric.view.AratekActivity
import com.garnerex.core.biometric.view.MantraActivity
import com.garnerex.core.biometric.view.MorphoActivity
import com.garnerex.core.biometric.view.PrecisionActivity
import com.garnerex.core.biometric.view.ValdaTorActivity
import com.garnerex.core.biometric.view.StartekActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// GlobalSetting and ErrorCode keep their state in a Companion instance (a Java field that Kotlin
// can only reach as a value).
private val globalSetting: GlobalSetting.Companion = GlobalSetting.Companion
/**
 * Used only in startFingerScan's fallback branch, to look up the message sent with code "2".
 */
private val errorCode: ErrorCode.Companion = ErrorCode.Companion

/**
 * The private constructor means every caller goes through getInstance, so values stored by init
 * are shared by every later caller.
 */
class FingerCapture private constructor() {

    /**
     * Only startFingerScan assigns this. Reading it before the first scan throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set
    /**
     * Assigned by setScannerEnvironment from buildType, so it is unset until one of the init
     * overloads has run.
     */
    lateinit var environment: String

    var version = "2.0"

    /**
     * Set to true by both init overloads and never reset here. startFingerScan checks it before
     * doing anything.
     */
    private var isFingerCaptureInitialized: Boolean = false

    lateinit var activityContext: Activity

    lateinit var appName: String


    var buildType: BuildType = BuildType.PROD
    var applicationName: String = "MITRA"
    var isKYC = false
    /**
     * Only the four-argument init assigns fType and fCount. After the two-argument init they stay
     * "".
     */
    var fType = ""
    var fCount = ""
    var sendDataInterface: SendDataInterface? = null
    var usbManager: UsbManager? = null
    /**
     * Kept so that a second detectDevice call cancels the coroutine still waiting from the first
     * call.
     */
    private var deviceDetectionJob: Job? = null

    /**
     * Every detectDevice call returns this same object, so observers stay attached across repeated
     * calls.
     */
    var deviceModelLiveData: MutableLiveData<DeviceModel> = MutableLiveData()

    companion object {
        @Volatile
        private var INSTANCE: FingerCapture? = null

        // The first read of the @Volatile field skips the lock once an instance exists. The second
        // check inside synchronized stops two threads from each creating an instance.
        fun getInstance(): FingerCapture {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FingerCapture().also {
                    INSTANCE = it

                }
            }
        }
    }

    /**
     * Passes each attached USB device to ExtensionKt.findDevice. It is called only from
     * startFingerScan, after usbManager has been fetched.
     */
    private fun findDevices() {
        val itr: Iterator<UsbDevice>? =
            usbManager?.deviceList?.values?.iterator()

        while (itr?.hasNext()!!) {
            ExtensionKt.findDevice(itr.next())
        }
    }

    /**
     * Returns the LiveData at once, before any vendor is found. The context argument is used only
     * to build the ValdaTor intent.
     */
    fun detectDevice(context: Context): MutableLiveData<DeviceModel> {

        deviceDetectionJob?.cancel()
        // Waits until a vendor has been detected, then reports or launches it
        deviceDetectionJob =  CoroutineScope(Dispatchers.Default).launch {
            // Polls until something sets a vendor. ValdaTor opens its activity directly, and every
            // other vendor is posted to observers instead.
            while (true) {
                if (globalSetting.deviceVendor != GlobalSetting.Vendor.NONE) {
                    if (globalSetting.deviceVendor == GlobalSetting.Vendor.VALDATOR) {
                        ActivityUtils.INSTANCE.startSecureActivity(
                            activityContext, Intent(
                                context,
                                ValdaTorActivity::class.java
                            ).
                            putExtra(
                                "intent_info",
                                true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    } else {
                        // postValue is used because this runs on a Dispatchers.Default thread, and
                        // LiveData.setValue must be called on the main thread.
                        deviceModelLiveData.postValue(DeviceModel(globalSetting.isConnected(),
                            globalSetting.deviceVendor))
                    }

                    // The coroutine stops after a single report, so a later change of vendor is
                    // seen only after another detectDevice call.
                    break
                }
            }
        }

        return  deviceModelLiveData
    }

    /**
     * Both overloads keep the Activity as activityContext, and every capture screen is started
     * from it.
     */
    fun init(context: Activity, buildType: BuildType, fType: String, fCount: String) {
        this.buildType = buildType
        this.appName = context.getApplicationName()
        this.isFingerCaptureInitialized = true
        this.applicationName = applicationName
        this.fCount = fCount
        this.fType = fType
        this.activityContext = context
        // This runs after buildType is assigned because environment is derived from it.
        setScannerEnvironment()
    }

    fun init(context: Activity, buildType: BuildType) {
        this.buildType = buildType
        this.appName = context.getApplicationName()
        this.isFingerCaptureInitialized = true
        this.applicationName = applicationName
        this.activityContext = context
        setScannerEnvironment()
    }

    fun startFingerScan(
        context: Context,
        isKYC: Boolean,
        sendDataInterface: SendDataInterface,
        pw: String?
    ) {
        // The callback is not called here, so a scan before init gives the caller no result at
        // all.
        if(!isFingerCaptureInitialized)
            return

        this.context = context
        this.isKYC = isKYC
        this.sendDataInterface = sendDataInterface
        // The UsbManager is fetched only once. Later calls reuse it even when they pass a
        // different context.
        if (usbManager == null) {
            usbManager =
                context.getSystemService(Context.USB_SERVICE) as UsbManager?
        }

        try {
            val intent: Intent
            // USB is probed only while no vendor is recorded. After that, the vendor from an
            // earlier scan or from detectDevice is reused without probing.
            if (Vendor.NONE == globalSetting.deviceVendor) {
                findDevices()
            }
            // Every vendor branch sets FLAG_ACTIVITY_CLEAR_TOP, so if that screen is already in
            // the task, the activities above it are closed.
            when (globalSetting.deviceVendor) {
                Vendor.STARTEK -> {
                    intent = Intent(context, StartekActivity::class.java)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                Vendor.PRECISION -> {
                    intent = Intent(context, PrecisionActivity::class.java)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                Vendor.MORPHO -> {
                    intent = Intent(context, MorphoActivity::class.java)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                Vendor.MANTRA -> {
                    intent = Intent(context, MantraActivity::class.java)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                Vendor.VALDATOR -> {
                    intent = Intent(context, ValdaTorActivity::class.java)
                    // Only the ValdaTor activity receives the password extra, and it may be null.
                    intent.putExtra("password", pw)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                Vendor.ARATEK -> {
                    intent = Intent(context, AratekActivity::class.java)
                    ActivityUtils.INSTANCE.startSecureActivity(
                        activityContext,
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                else -> {
                    // This branch runs when the vendor is still NONE after probing, or is any
                    // other unlisted value. It sends code "2" and its message, with null for the
                    // other two arguments.
                    sendDataInterface.sendData(
                        null, "2",
                        errorCode.erroString[2], null
                    )
                }
            }

        } catch (e: Exception) {
            // Failures while probing or launching are logged here and not rethrown, and the
            // callback is not called.
            ExtensionKt.logE(
                this,
                "startFingerScan",
                "Error while parsing the vendor",
                true,
                e
            )
        }
    }


    /**
     * Reads the label through the application context's PackageManager and returns "(unknown)"
     * when the package lookup throws NameNotFoundException.
     */
    private fun Context.getApplicationName(): String {
        val packageManager = applicationContext.packageManager
        val applicationInfo: ApplicationInfo? = try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val applicationName =
            (if (applicationInfo != null) packageManager.getApplicationLabel(
                applicationInfo
            ) else "(unknown)") as String
        return applicationName
    }

    private fun setScannerEnvironment() {
        environment = when (buildType) {
            BuildType.PROD -> {
                "P"
            }
            else -> {
                "PP"
            }
        }
    }

    /**
     * The next getInstance builds a new instance with isFingerCaptureInitialized false, so init
     * has to be called again before scanning.
     */
    fun clearInstance() {
        INSTANCE = null
    }
}
