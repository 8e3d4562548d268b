package unnamed

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EkycRepo {


    fun getAuth(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        authLiveData: MutableLiveData<AuthResponseData>
    ) {
        GlobalScope.launch {
            try {
                val apiService = ApiClientProvider.INSTANCE.createApiService(true, magicNumber)

                val authEkyc = apiService.authenticateEkyc(
                    authToken,
                    appName,
                    securityField,
                    eKyc
                )
                authLiveData.postValue(authEkyc.body())

            } catch (e: Exception) {
                authLiveData.postValue(null)
            }
        }
    }
    fun getEKyc(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        eKycLiveData: MutableLiveData<EkycResponseData>
    ) { GlobalScope.launch {
            try {
                val apiService = ApiClientProvider.INSTANCE.createApiService(true, magicNumber)

                val ekyc = apiService.submitEkyc(
                    authToken,
                    appName,
                    securityField,
                    eKyc
                )
                eKycLiveData.postValue(ekyc.body())

            } catch (e: Exception) {
                e.printStackTrace()
                eKycLiveData.postValue(null)
            }
        }

    }

    fun getRepushEKyc(
        authToken: String,
        appName: String,
        eKyc: EkycRequestData,
        securityField: String,
        magicNumber: String,
        eKycLiveData: MutableLiveData<EkycResponseData>
    ) { GlobalScope.launch {
            try {
                val apiService = ApiClientProvider.INSTANCE.createApiService(true, magicNumber)

                val ekyc = apiService.repushKyc(
                    authToken,
                    appName,
                    securityField,
                    eKyc
                )
                eKycLiveData.postValue(ekyc.body())

            } catch (e: Exception) {
                eKycLiveData.postValue(null)
            }
        }

    }
    fun submitDob(
        activity: Activity?,
        authToken: String,
        appName: String,
        updateDobRequest: UpdateDOBRequest,
        updateDOBCallback: EkycSdk.UpdateDobCallback
    ) {
        GlobalScope.launch {
            try {
                val uuid= getUuid()
                val apiService = ApiClientProvider.INSTANCE.createApiService(true, uuid)

                val hashedId = getHashedId(uuid)
                val updateDOBResp = apiService.updateDob(
                    authToken,
                    appName,
                    hashedId,
                    updateDobRequest
                )
                val dobResponseData = updateDOBResp.body()
                if (dobResponseData != null) {
                    val status = dobResponseData.status
                    if (status != null &&
                        status.code != null &&
                        status.code == "200"
                    ) {
                        activity?.runOnUiThread { updateDOBCallback.onSuccess() }
                    }else{
                        activity?.runOnUiThread {
                            var toastMessage = dobResponseData.status?.toastMessage
                            if (toastMessage == null)
                                toastMessage =
                                    "Error in validating DOB with ekyc server, please restart journey"
                            updateDOBCallback.onFail(toastMessage)
                        }

                    }

                }else{
                    activity?.runOnUiThread {
                        var toastMessage = "Error in validating DOB with ekyc server, please restart journey"
                        updateDOBCallback.onFail(toastMessage)
                    }

                }

            } catch (e: Exception) {
                activity?.runOnUiThread {
                    var toastMessage = "Error in validating DOB with ekyc server, please restart journey"
                    updateDOBCallback.onFail(toastMessage)
                }
            }
        }

    }
    private fun getUuid(): String {
        return UUID.randomUUID().toString()
    }
    // Joins the uuid and the current time with "$$" and encrypts the result
    private fun getHashedId(uuid: String): String {
        val textToEnc =
            String.format("%s$$%s", uuid, System.currentTimeMillis())
        return PassphraseCipher.INSTANCE.encrypt(textToEnc)
    }

    fun getLanguage(
        authToken: String,
        lob: String,
        languageCallback: EkycSdk.LanguageCallback
    ) {
        GlobalScope.launch {
            try {
                val apiService =
                    ApiClientProvider.INSTANCE.createApiService(false, "")
                val language = apiService.getStaticMap(
                    authToken,
                    lob
                )
                withContext(Dispatchers.Main) {
                    if (language.code() != 200) {
                        var message = language.message()
                        if (TextUtils.isEmpty(message)) {
                            message = "There was an error please try again"
                        }

                        languageCallback.onFail(message)
                    } else {
                        language.body()?.result?.let { languageCallback.onSuccess(it) }
                    }
                }

            } catch (e: Exception) {


                withContext(Dispatchers.Main) {
                    languageCallback.onFail("There was an error please try again")
                }
                e.printStackTrace()
            }
        }
    }

}
