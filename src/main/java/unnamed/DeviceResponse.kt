package unnamed

/**
 * What a biometric RD service returned for one capture, in the order DeviceResponseParser reads it:
 * the encrypted session key, PID data and HMAC, the terminal's unique device code, the device's
 * provider, RD service and version, its device code, certificate and model, the certificate's
 * expiry, the data type, when the capture was read and what was captured.
 */
class DeviceResponse(
    private val sessionKey: String?,
    private val pidData: String?,
    private val hmac: String?,
    private val terminalCode: String?,
    private val providerId: String?,
    private val serviceId: String?,
    private val serviceVersion: String?,
    private val deviceCode: String?,
    private val deviceCertificate: String?,
    private val modelId: String?,
    private val certificateExpiry: String?,
    private val dataType: String?,
    private val timestamp: String?,
    private val captureType: String?
) {
    fun sessionKey(): String? = sessionKey
    fun pidData(): String? = pidData
    fun hmac(): String? = hmac
    fun terminalCode(): String? = terminalCode
    fun providerId(): String? = providerId
    fun serviceId(): String? = serviceId
    fun serviceVersion(): String? = serviceVersion
    fun deviceCode(): String? = deviceCode
    fun deviceCertificate(): String? = deviceCertificate
    fun modelId(): String? = modelId
    fun certificateExpiry(): String? = certificateExpiry
    fun dataType(): String? = dataType
}
