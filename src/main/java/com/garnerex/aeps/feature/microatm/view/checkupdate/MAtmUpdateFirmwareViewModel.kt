/*
 * Fetches firmware and language update files, checks them and hands them to the device for
 * installation, publishing each outcome through LiveData for the screen to observe. A download
 * goes from the repository flow, through a check for the "hash" response header, to an IO
 * coroutine that copies the body into app-specific external storage while posting progress. The
 * copy coroutine then hashes the saved file and posts either its path or an empty string. The path
 * is what updateFirmware or updateLanguage takes next. The open stream fields are shared with
 * cancelStream so an in-progress copy can be closed from outside.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.repository.firmware.MAtmFirmwareRepo
import com.garnerex.aeps.feature.microatm.repository.firmware.MAtmFirmwareRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64

/**
 * Depends on iPos from MAtmBaseViewModel for installing files on the device.
 */
internal class MAtmUpdateFirmwareViewModel : MAtmBaseViewModel() {
    private val repository: MAtmFirmwareRepo = MAtmFirmwareRepoImp()
    /**
     * Carries the raw status code from the iPos firmware callback.
     */
    private val _firmwareUpdateResponse = MutableLiveData<Int>()
    internal val firmwareUpdateResponse: LiveData<Int> = _firmwareUpdateResponse
    private val _languageUpdateResponse = MutableLiveData<Int>()
    internal val languageUpdateResponse: LiveData<Int> = _languageUpdateResponse
    /**
     * Holds the saved firmware path on success and an empty string on every failure path, so
     * observers treat "" as failure.
     */
    private val _downloadFirmwareUpdateResponse = MutableLiveData<String>()
    internal val downloadFirmwareUpdateResponse: LiveData<String> =
        _downloadFirmwareUpdateResponse
    /**
     * Receives progress from both saveFile and saveLanguageFile.
     */
    private val _downloadFirmwarePercentage = MutableLiveData<Int>()
    internal val downloadFirmwarePercentage: LiveData<Int> = _downloadFirmwarePercentage
    private val _downloadLanguageUpdateResponse = MutableLiveData<String>()
    internal val downloadLanguageUpdateResponse: LiveData<String> = _downloadLanguageUpdateResponse
    private val _updateFirmwareVersionResponse =
        MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val updateFirmwareVersionResponse: LiveData<MAtmResult<TerminalDetailResponse>> =
        _updateFirmwareVersionResponse
    private val _getUpdateResponse = MutableLiveData<MAtmResult<GetUpdateResponse>>()
    internal val getUpdateResponse: LiveData<MAtmResult<GetUpdateResponse>> = _getUpdateResponse
    /**
     * Both names are fixed, so each new download of a kind replaces the previous file of that
     * kind.
     */
    private val firmwareFileName = "FIRMWARE_FILE.BIN"
    private val languageFileName = "LanguageUpdated.txt"
    /**
     * These are kept as fields instead of locals so cancelStream can reach the streams of a copy
     * that is still running.
     */
    var firmwareInput: InputStream? = null
    private var firmwareFOS: FileOutputStream? = null
    var languageInput: InputStream? = null
    private var languageFOS: FileOutputStream? = null

    @Throws(NoSuchAlgorithmException::class)
    private fun calculateChecksum(
        filePath: File
    ): String {
        val salt: String?
        try {
            val file: File = filePath
            // The whole file is read into memory and digested in one pass.
            val messageDigest = MessageDigest.getInstance("SHA-512")
            val sdkVersion = Build.VERSION.SDK_INT
            MAtmLogger.e("SDK_VERSION", "$sdkVersion", null)
            // java.util.Base64 exists only from API 26. Older devices use Apache Commons Codec,
            // and both produce standard Base64 text for the same digest.
            salt = if (sdkVersion >= Build.VERSION_CODES.O) {
                Base64.getEncoder()
                    .encodeToString(messageDigest.digest(file.readBytes()))
            } else {
                String(
                    org.apache.commons.codec.binary.Base64.encodeBase64(
                        messageDigest.digest(file.readBytes())
                    )
                )
            }
        } catch (e: IOException) {
            // An IOException while reading gives an empty checksum instead of an exception.
            return ""
        }

        return salt
    }

    /**
     * Any exception this causes in a running copy loop is caught by that loop's catch block, which
     * then posts an empty path.
     */
    fun cancelStream() {
        try {
            languageInput?.close()
            firmwareInput?.close()
            firmwareFOS?.close()
            languageFOS?.close()
        } catch (e: Exception) {
            MAtmLogger.e(
                this.getTAG(),
                "Exception during closing stream",
                null
            )
        }
    }

    private fun saveFile(
        body: ResponseBody?,
        context: Context,
        firmwareVersion: String,
        receivedHash: String
    ) {
        // The copy runs on the IO dispatcher, so results are sent with postValue and not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (body == null)
                    _downloadFirmwareUpdateResponse.postValue("")

                firmwareInput = body!!.byteStream()
                val input = firmwareInput!!
                val fileSize = body.contentLength()
                val externalDir = context.getExternalFilesDir(null)
                // getExternalFilesDir can return null when storage is unavailable. The resulting
                // exception is caught below and reported as "".
                val destinationFile = File(externalDir!!.path, firmwareFileName)
                if (!destinationFile.exists())
                    destinationFile.createNewFile()

                // Opening without append truncates any existing file, so no bytes from an older
                // download remain.
                firmwareFOS = FileOutputStream(destinationFile)
                val os = firmwareFOS
                val buffer = ByteArray(4 * 1024)
                var read: Int
                var count = 0
                // use closes the output stream once the loop ends or throws.
                os.use { output ->
                    while (firmwareInput!!.read(buffer).also { read = it } != -1) {
                        // This pauses 50 ms for each chunk of up to 4 KB, so a 1 MB body takes at
                        // least 256 × 50 ms = 12.8 s. It is also a suspension point, so clearing
                        // the ViewModel cancels the loop here.
                        delay(50)
                        output!!.write(buffer, 0, read)
                        count += read
                        // contentLength is -1 when the server gives no length, and then no
                        // progress is posted. Example: 2048 of 8192 bytes gives 100 × 0.25 = 25.
                        if (fileSize > 0) {
                            val progress = (100 * (count.toDouble() / fileSize)).toInt()
                            _downloadFirmwarePercentage.postValue(progress)
                        }
                    }
                    output?.flush()
                }
                // The file checksum, the version and the salt are combined into one string,
                // hashed, and compared with the hash the server sent in the header.
                val checksum = calculateChecksum(filePath = destinationFile)
                val salt = MAtmUtils.getSalt()
                val hashString =
                    MAtmUtils.stringToHash(
                        MAtmUtils.createHashStringFromChecksum(
                            firmwareVersion = firmwareVersion,
                            checksum = checksum,
                            salt = salt
                        )
                    )
                // Only an exact match publishes the path, and an unverified file is reported as
                // "".
                if (hashString == receivedHash)
                    _downloadFirmwareUpdateResponse.postValue(destinationFile.path)
                else
                    _downloadFirmwareUpdateResponse.postValue("")
            } catch (e: Exception) {
                _downloadFirmwareUpdateResponse.postValue("")
            } finally {
                // This runs after success, mismatch or exception. Closing the already-closed
                // FileOutputStream again has no effect.
                firmwareInput?.close()
                firmwareFOS?.close()
            }
        }
    }

    private fun saveLanguageFile(
        body: ResponseBody?,
        context: Context,
        languageVersion: String,
        receivedHash: String
    ) {
        // This follows the same steps as saveFile but uses the language file and LiveData. It
        // waits once, for 50 ms, before copying instead of once per chunk.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (body == null)
                    _downloadLanguageUpdateResponse.postValue("")

                languageInput = body!!.byteStream()
                val input = languageInput
                val fileSize = body.contentLength()
                val externalDir = context.getExternalFilesDir(null)
                val destinationFile = File(externalDir!!.path, languageFileName)
                if (!destinationFile.exists())
                    destinationFile.createNewFile()
                languageFOS = FileOutputStream(destinationFile)
                val os = languageFOS
                delay(50)
                val buffer = ByteArray(4 * 1024)
                var read: Int
                var count = 0
                os.use { output ->
                    while (languageInput!!.read(buffer).also { read = it } != -1) {
                        output?.write(buffer, 0, read)
                        count += read
                        if (fileSize > 0) {
                            val progress = (100 * (count.toDouble() / fileSize)).toInt()
                            _downloadFirmwarePercentage.postValue(progress)
                        }
                    }
                    output?.flush()
                }
                val checksum = calculateChecksum(filePath = destinationFile)
                val salt = MAtmUtils.getSalt()
                // The language version fills the firmwareVersion parameter, so both file kinds are
                // hashed with the same string layout.
                val hashString =
                    MAtmUtils.stringToHash(
                        MAtmUtils.createHashStringFromChecksum(
                            firmwareVersion = languageVersion,
                            checksum = checksum,
                            salt = salt
                        )
                    )
                if (hashString == receivedHash)
                    _downloadLanguageUpdateResponse.postValue(destinationFile.path)
                else
                    _downloadLanguageUpdateResponse.postValue("")
            } catch (e: Exception) {
                MAtmLogger.e("saveFile", "$e", null)
                _downloadLanguageUpdateResponse.postValue("")
            } finally {
                languageInput?.close()
                languageFOS?.close()
            }
        }
    }

    /**
     * The flow is collected on the main dispatcher. saveFile starts its own IO coroutine, so
     * collection does not wait for the copy.
     */
    fun downloadFirmware(context: Context, firmwareVersion: String) {
        viewModelScope.launch {
            repository.downloadFirmware().collect {
                // A response without a "hash" header is never saved and is reported as "" at once.
                val receivedHash: String? = it.headers()["hash"]
                if (receivedHash != null) {
                    MAtmLogger.e("RECEIVED_HASH", receivedHash, null)
                    saveFile(it.body()!!, context, firmwareVersion, receivedHash)
                } else
                    _downloadFirmwareUpdateResponse.postValue("")
            }
        }
    }

    fun downloadLanguageFile(context: Context, languageVersion: String) {
        viewModelScope.launch {
            repository.downloadLanguage().collect {
                val receivedHash: String? = it.headers()["hash"]
                if (receivedHash != null)
                    saveLanguageFile(it.body()!!, context, languageVersion, receivedHash)
                else
                    _downloadLanguageUpdateResponse.postValue("")
            }
        }
    }

    /**
     * Each repository result, success or error, is passed on unchanged.
     */
    fun getFirmwareUpdate() {
        viewModelScope.launch {
            repository.getUpdates().collect { result ->
                _getUpdateResponse.postValue(result)
            }
        }
    }

    /**
     * filePath is normally the path posted by downloadFirmwareUpdateResponse. The callback's data
     * argument is ignored and only status is published.
     */
    fun updateFirmware(filePath: String) {
        viewModelScope.launch {
            iPos.updateFirmware(
                filePath, object : MicroAtmCallBack {
                    override fun data(status: Int, data: Any) {
                        _firmwareUpdateResponse.postValue(status)
                    }
                }
            )
        }
    }

    /**
     * Each result of reporting the new version is relayed unchanged to observers.
     */
    fun updateFirmwareVersion(updateVersion: String) {
        viewModelScope.launch {
            repository.updateFirmwareVersion(updateVersion).collect { result ->
                _updateFirmwareVersionResponse.postValue(result)
            }
        }
    }

    /**
     * This mirrors updateFirmware, taking the path posted by downloadLanguageUpdateResponse and
     * publishing only the callback status.
     */
    fun updateLanguage(filePath: String) {
        viewModelScope.launch {
            iPos.updateLanguage(
                filePath, object : MicroAtmCallBack {
                    override fun data(status: Int, data: Any) {
                        _languageUpdateResponse.postValue(status)
                    }
                }
            )
        }
    }
}
