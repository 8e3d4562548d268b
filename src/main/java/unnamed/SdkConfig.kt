/*
 * Holds one process-wide, lazily created configuration shared across the SDK. A host calls
 * initialize once with its application, version, base URL, app name and a string-producing
 * listener before anything reads them. Reading application, appVersion or listener earlier throws,
 * because they are lateinit.
 */
package unnamed

import android.app.Application
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils

class SdkConfig private constructor() {

    lateinit var application: Application
    var appName : NativeEncryptionUtils.APP_NAME = NativeEncryptionUtils.APP_NAME.ECAF
        private set
    lateinit var appVersion: String
    var baseUrl: String? = null
        private set
    lateinit var listener: () -> String

    fun initialize(
        application: Application,
        appVersion: String,
        baseUrl: String,
        appName: NativeEncryptionUtils.APP_NAME,
        listener: () -> String
    ) {
        this.appName = appName
        this.application = application
        this.appVersion = appVersion
        this.baseUrl = baseUrl
        this.listener = listener
    }

    /**
     * Runs the host-supplied lambda each time and returns its fresh result; nothing is cached.
     */
    fun invokeListener() = listener()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
        // create just one instance.
        private val instanceLazy: Lazy<SdkConfig> = lazy { SdkConfig() }

        fun getInstance() = instanceLazy.value
    }

}
