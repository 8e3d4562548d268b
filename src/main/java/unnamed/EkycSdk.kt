/*
 * Runs a fingerprint eKYC flow from one shared instance, and initialize must come first: it
 * records the build type, the app label and the application name, sets up the manager and derives
 * the environment code. startFingerScan stores the caller's context, callback and capture flags on
 * the instance. It then opens a capture screen chosen from GlobalSetting.vendor, or an automation
 * screen for AUTOMATION builds. detectDevice and startPasswordSet hand back the shared
 * deviceLiveData and passwordLiveData holders for callers to observe. The token given to
 * setAuthToken goes with the date-of-birth and language requests.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.view.AratekActivity
import com.zalmevex.agilelab.ekyc.view.AutomationActivity
import com.zalmevex.agilelab.ekyc.view.MantraActivity
import com.zalmevex.agilelab.ekyc.view.MorphoActivity
import com.zalmevex.agilelab.ekyc.view.PrecisionActivity
import com.zalmevex.agilelab.ekyc.view.ValdaTorActivity
import com.zalmevex.agilelab.ekyc.view.StartekActivity
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Process-wide singleton reached through getInstance. It holds the last Context given to
 * initialize or startFingerScan, which is why the static-field-leak lint is suppressed.
 */
@SuppressLint("StaticFieldLeak")
class EkycSdk private constructor() {
    /**
     * Replaced by initialize and again by each startFingerScan call, so it holds whichever Context
     * was passed last.
     */
    lateinit var context: Context
        private set
    /**
     * Set only by startFingerScan; reading it before the first scan throws, since it is lateinit.
     */
    lateinit var eKycResult: BiometricResultCallback
    /**
     * Filled by initialize from the package label, or "(unknown)" when the package lookup fails.
     */
    lateinit var appName: String
    /**
     * Set by resolveEnvironment from buildType, so it can only be read after initialize.
     */
    lateinit var environment: String
    val version = "2.0"
    var buildType = BuildType.SIT
        private set
    var applicationName = NativeEncryptionUtils.APP_NAME.MITRA
        private set
    /**
     * Defaults here match the values setTemplateAndCode falls back to when it is given null.
     */
    var fingerCode: String = "0"
        private set
    var templateType: String = "FMR"
        private set


    /**
     * Only initialize sets this and nothing resets it, so one initialize enables every later scan.
     */
    private var initialized = false

    val deviceLiveData = ObservableLiveData<DeviceModel>()
    val passwordLiveData = ObservableLiveData<BMDPassword>()

    /**
     * Fetched on the first startFingerScan and then reused; while it is null, checkUsbDevices does
     * nothing.
     */
    private var usbManager: UsbManager? = null
    /**
     * Null until setAuthToken runs; getAuthToken turns that null into an empty string.
     */
    private var authToken: String? = null

    var forceCapture: Boolean = false
        private set
    var autoCapture: Boolean = false
        private set

    var detecting: Boolean = false
        private set

    /**
     * Keeps the latest detectDevice coroutine so that the next call can cancel it.
     */
    private var detectJob: Job? = null


    /**
     * Calls identifyUsbVendor on each attached USB device; startFingerScan runs this only while
     * the vendor is still NONE.
     */
    private fun checkUsbDevices() {
        val deviceList = usbManager?.deviceList
        val iterator = deviceList?.values?.iterator()
        while (iterator?.hasNext() == true) {
            val device = iterator.next() as UsbDevice
            device.identifyUsbVendor()
        }
    }


    /**
     * Asks the application context's package manager for this package's label; a
     * NameNotFoundException is swallowed and the fallback label is used.
     */
    private fun getAppLabel(context: Context): String {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "(unknown)") as String
    }

    fun startPasswordSet(
        context: Context,
        password: String?
    ): ObservableLiveData<BMDPassword> {
        // With a null password no screen opens, and the caller just gets the holder back.
        if (password != null)
            context.startActivity(
                Intent(context, ValdaTorActivity::class.java)
                    .putExtra("password_set_operation", true)
                    .putExtra("password", password)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

        return passwordLiveData
    }

    fun startFingerScan(
        context: Context,
        forceCapture: Boolean,
        eKycResult: BiometricResultCallback,
        eKycInputData: EKycInputData,
        autoCapture: Boolean = false,
        password: String? = null
    ) {
        // Without initialize, buildType and the manager are not set up, so the scan is refused
        // with a debug log and the callback is never called.
        if (!initialized) {
            logDebug("startFingerScan", "First initialize the ekyc library", true)
            return
        }
        this.context = context
        this.eKycResult = eKycResult
        this.forceCapture = forceCapture
        this.autoCapture = autoCapture
        if (usbManager == null)
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager?
        if (buildType == BuildType.AUTOMATION) {
            context.startActivity(
                Intent(context, AutomationActivity::class.java)
                    .putExtra("eKycInputData", eKycInputData)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        try {
            // The scan runs before the when below, so that branch reads the vendor after any
            // detection the scan performs.
            if (GlobalSetting.Vendor.NONE == GlobalSetting.vendor) {
                checkUsbDevices()
            }
            when (GlobalSetting.vendor) {
                GlobalSetting.Vendor.MANTRA -> {
                    context.startActivity(
                        Intent(context, MantraActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                GlobalSetting.Vendor.MORPHO -> {
                    context.startActivity(
                        Intent(context, MorphoActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                GlobalSetting.Vendor.PRECISION -> {
                    context.startActivity(
                        Intent(context, PrecisionActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                GlobalSetting.Vendor.STARTEK -> {
                    context.startActivity(
                        Intent(context, StartekActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                GlobalSetting.Vendor.ARATEK -> {
                    context.startActivity(
                        Intent(context, AratekActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                // Only this route forwards the password extra, which may be null.
                GlobalSetting.Vendor.VALDATOR -> {
                    context.startActivity(
                        Intent(context, ValdaTorActivity::class.java)
                            .putExtra("eKycInputData", eKycInputData)
                            .putExtra("password", password)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                else -> {
                    // Reached for NONE or any vendor not listed above: no screen opens and the
                    // callback gets code 2 with message 2, through onEkycResult when forceCapture
                    // is true and through onAuthResult otherwise.
                    if (forceCapture) {
                        eKycResult.onEkycResult(
                            null,
                            2,
                            BiometricMessages.getMessages()[2]
                        )
                    } else {
                        eKycResult.onAuthResult(
                            null,
                            2,
                            BiometricMessages.getMessages()[2]
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions from the scan or from starting a screen are only logged; the caller's
            // callback does not fire.
            logError("startFingerScan", "Error while parsing the vendor", true, e)
        }


    }


    /**
     * Cancels any earlier detection job so that only one waits at a time. The job waits on the IO
     * dispatcher until GlobalSetting.vendor leaves NONE. For VALDATOR it then opens that screen;
     * for any other vendor it posts the attach state and vendor to deviceLiveData.
     */
    fun detectDevice(context: Context, detecting: Boolean? = false): ObservableLiveData<DeviceModel> {
        // A null argument is treated as false.
        this.detecting = detecting ?: false
        detectJob?.cancel()
        // Each call uses a fresh IO scope not tied to any lifecycle, so this job stops only when
        // it finishes or when the next detectDevice call cancels it.
        detectJob = CoroutineScope(Dispatchers.IO).launch {
            // Busy-wait until a vendor has been detected
            while (GlobalSetting.vendor == GlobalSetting.Vendor.NONE) {
                yield()
            }
            // The VALDATOR branch posts nothing to deviceLiveData; it opens that screen with
            // intent_info set.
            if (GlobalSetting.vendor == GlobalSetting.Vendor.VALDATOR)
                context.startActivity(
                    Intent(context, ValdaTorActivity::class.java)
                        .putExtra("intent_info", true)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            else
                deviceLiveData.postValue(
                    DeviceModel(
                        globalSetting.deviceAttached,
                        GlobalSetting.vendor
                    )
                )
        }

        return deviceLiveData
    }


    /**
     * Order matters: buildType is stored before the manager is set up and before
     * resolveEnvironment reads it.
     */
    fun initialize(
        context: Context,
        buildType: BuildType,
        applicationName: NativeEncryptionUtils.APP_NAME
    ) {
        this.context = context
        this.buildType = buildType
        this.appName = getAppLabel(context)
        initialized = true
        this.applicationName = applicationName
        eKycManager.getInstance().init(context, buildType, applicationName)
        resolveEnvironment()
    }

    /**
     * Kept here for getAuthToken and also handed to the manager.
     */
    fun setAuthToken(authToken: String) {
        this.authToken = authToken
        eKycManager.getInstance().setAuthToken(authToken)
    }

    /**
     * A null argument resets its field to the default and does not keep the earlier value; for
     * example, setTemplateAndCode(null, "3") gives templateType "FMR" and fingerCode "3".
     */
    fun setTemplateAndCode(templateType: String?, fingerCode: String?) {
        if (templateType != null)
            this.templateType = templateType
        else
            this.templateType = "FMR"
        if (fingerCode != null)
            this.fingerCode = fingerCode
        else
            this.fingerCode = "0"
    }

    private fun resolveEnvironment() {
        // For example, initialize with BuildType.PROD gives "P", and SIT or AUTOMATION gives "PP".
        environment = when (buildType) {
            BuildType.PROD -> "P"
            else -> "PP"
        }
    }


    companion object {
        /**
         * Used by detectDevice to read deviceAttached when it posts a DeviceModel.
         */
        private val globalSetting: GlobalSetting.Companion = GlobalSetting.Companion

        /** EKycManager's own accessor, which makes the manager on first use (its static getInstance does not). */
        private val eKycManager: EKycManager.Companion = EKycManager.Companion

        /**
         * The volatile read lets the first null check skip the lock, and the second check inside
         * synchronized makes sure racing first callers build only one instance.
         */
        @Volatile
        private var INSTANCE: EkycSdk? = null

        @JvmStatic
        fun getInstance(): EkycSdk {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EkycSdk().also { INSTANCE = it }
            }

        }

    }


    /**
     * Implemented by callers of updateDob to get success, or failure with a message.
     */
    interface UpdateDobCallback {
        fun onSuccess()
        fun onFail(message: String)
    }


    /**
     * Implemented by callers of getLanguages to get the result, or failure with a message.
     */
    interface LanguageCallback {
        fun onSuccess(result: DeclarationResponseData.Result)
        fun onFail(message: String)
    }


    /**
     * Reads the token and appName from the shared instance; with no token an empty string is sent,
     * and appName must already be set by initialize or the lateinit read throws.
     */
    fun updateDob(activity: Activity?, dob: UpdateDOBRequest, updateDOBCallback: UpdateDobCallback) {
        getInstance().let {
            EkycRepo.submitDob(
                activity,
                it.getAuthToken(),
                it.appName,
                dob,
                updateDOBCallback
            )
        }
    }

    fun getAuthToken(): String {
        return authToken ?: ""
    }

    /**
     * Uses the same empty-string fallback when no token has been set.
     */
    fun getLanguages(lob: String, languageCallback: LanguageCallback) {
        EkycRepo.getLanguage(getAuthToken(), lob, languageCallback)
    }

}
