/*
 * Builds eKYC request payloads from biometric device data and user input, then sends them through
 * EkycRepo, which is given a MutableLiveData to deliver the result to. Each submit creates a fresh
 * UUID and passes it both plainly and inside an encrypted token that also holds the current time.
 * ekycChannel serves both the first submit and the resubmit, while authChannel serves
 * authentication. Observers read the results through the read-only ekycResponse and authResponse.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeviceMeta
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.Uses
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import java.util.UUID

class EkycViewModel : ViewModel() {
    /**
     * Created lazily on first access. Submit and resubmit both post here, so observers cannot tell
     * which call produced a value.
     */
    val ekycChannel: MutableLiveData<EkycResponseData> by lazy { MutableLiveData() }
    val authChannel: MutableLiveData<AuthResponseData> by lazy { MutableLiveData() }

    // Encrypts "<uuid>$$<current time in millis>"
    private fun createTimestampedToken(uuid: String): String =
        PassphraseCipher.INSTANCE.encrypt(String.format("%s$$%s", uuid, System.currentTimeMillis()))

    /**
     * When deviceData is null, every device-derived field, including each DeviceMeta value,
     * becomes null.
     */
    fun buildRequest(deviceData: DeviceResponse?, eKycInputData: EKycInputData, isUidBased: Boolean, biometricType: String): EkycRequestData {
        val deviceMetadata = DeviceMeta(deviceData?.providerId(),deviceData?.serviceId(),deviceData?.serviceVersion(),deviceData?.deviceCode(),deviceData?.modelId(),deviceData?.terminalCode(),deviceData?.deviceCertificate())
        // The template is "FID" only for the exact string "FACE_AUTH"; otherwise it comes from the
        // SDK instance. The other flags are fixed.
        val usesData = Uses("Y","N","N", "N",if (biometricType == "FACE_AUTH") "FID" else  EkycSdk.getInstance().templateType,"N","N")
        // "V" for a 16-character uid, "A" for a 12-character one, otherwise "T"
        val idType =  if(isUidBased) if(eKycInputData.uid?.length == 16) "V" else if(eKycInputData.uid?.length == 12) "A" else "T" else "T"

        // Arguments are positional, so their order must match EkycRequestData's constructor;
        // "registered" and "public" are constants.
        return EkycRequestData(
            eKycInputData.interactionId,
            eKycInputData.language,
            eKycInputData.uid,
            eKycInputData.type,
            eKycInputData.lob,
            idType,
            eKycInputData.residentConsent,
            "registered",
            "public",
            deviceData?.pidData(),
            deviceData?.hmac(),
            deviceData?.sessionKey(),
            deviceData?.certificateExpiry(),
            deviceData?.dataType(),
            deviceMetadata,
            usesData,
            eKycInputData.posOnboardingId,
            eKycInputData.requesterNumber,
            EkycSdk.getInstance().appName,
            GlobalSetting.deviceListener?.deviceName,
            GlobalSetting.deviceListener?.deviceModel,
            GlobalSetting.deviceListener?.deviceSerialNo,
            eKycInputData.posName,
            eKycInputData.posAddress)
    }

    /**
     * The same UUID is sent plainly and inside the token, which lets the two be matched.
     */
    fun submitEkycRequest(authToken: String, appName: String, eKyc: EkycRequestData) {
        val uuid = generateUuid()
        EkycRepo.getEKyc(authToken, appName, eKyc, createTimestampedToken(uuid), uuid, ekycChannel)
    }

    fun submitAuthRequest(authToken: String, appName: String, eKyc: EkycRequestData) {
        val uuid = generateUuid()
        EkycRepo.getAuth(authToken, appName, eKyc, createTimestampedToken(uuid), uuid, authChannel)
    }

    /**
     * Uses the same token scheme as submitEkycRequest but calls the repush endpoint and posts to
     * the same ekycChannel.
     */
    fun resubmitEkycRequest(authToken: String, appName: String, eKyc: EkycRequestData) {
        val uuid = generateUuid()
        EkycRepo.getRepushEKyc(authToken, appName, eKyc, createTimestampedToken(uuid), uuid, ekycChannel)
    }

    /**
     * Exposes the channel as read-only LiveData so observers cannot post values.
     */
    val ekycResponse: LiveData<EkycResponseData>
        get() = ekycChannel

    val authResponse: LiveData<AuthResponseData>
        get() = authChannel

    private fun generateUuid(): String = UUID.randomUUID().toString()
}
