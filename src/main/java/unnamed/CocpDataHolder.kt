package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.cocp.data.model.CommonCOCPLov
import com.zalmevex.cocp.data.model.SiebelMasterLOvs
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the COCP screens share for one journey: the master lists of values (proof types and the
 * like, set once the master LOV is loaded), the terms and SMS templates, the nationality, country,
 * reason and feedback lists and the payment modes; and the small text, field and image helpers
 * that the screens call.
 */
object CocpDataHolder {

    @JvmStatic
    var primaryLovs: List<CommonCOCPLov> = emptyList()

    @JvmStatic
    var secondaryLovs: List<CommonCOCPLov> = emptyList()

    @JvmStatic
    var tertiaryLovs: List<CommonCOCPLov> = emptyList()

    @JvmStatic
    var quaternaryLovs: List<CommonCOCPLov> = emptyList()

    @JvmStatic
    var quinaryLovs: List<CommonCOCPLov> = emptyList()

    @JvmStatic
    var senaryLovs: List<CommonCOCPLov> = emptyList()

    private var septenary: List<CommonCOCPLov> = emptyList()

    /** The payment modes offered for a business account. */
    @JvmStatic
    var pinList: List<String> = emptyList()

    private var nationalities: List<String>? = null
    private var countryNames: List<String> = emptyList()
    private var reasons: List<String> = emptyList()
    private var feedbackIssues: List<String> = emptyList()

    private var otpTemplate: String = ""
    private var customerTnc: String = ""
    private var posTnc: String = ""
    private var customerPremisesTnc: String = ""
    private var posPremisesTnc: String = ""
    private var reuseTncTemplate: String = ""

    /** Keeps the master LOV's proof types (company LOA, POA, POE, POI; the signatory's; the end users' POA and POI) as the dialogs read them. */
    @JvmStatic
    fun setLovs(lovs: SiebelMasterLOvs?) {
        if (lovs == null) return
        primaryLovs = lovs.LOA
        secondaryLovs = lovs.POA
        tertiaryLovs = lovs.POA_USER
        quaternaryLovs = lovs.POI_USER.orEmpty()
        quinaryLovs = lovs.POI
        senaryLovs = lovs.POE
        septenary = lovs.SIGNATORY
    }

    @JvmStatic
    fun getSeptenaryLovs(): List<CommonCOCPLov> = septenary

    @JvmStatic
    fun setSeptenaryLovs(lovs: List<CommonCOCPLov>) {
        septenary = lovs
    }

    @JvmStatic
    fun getNationalities(): List<String> = nationalities.orEmpty()

    /** The same nationality list, for the business account screens. */
    @JvmStatic
    fun getNationalities2(): List<String>? = nationalities

    @JvmStatic
    fun setNationalities(list: List<String>?) {
        nationalities = list
    }

    @JvmStatic
    fun getCountryNames(): List<String> = countryNames

    @JvmStatic
    fun setCountryNames(list: List<String>) {
        countryNames = list
    }

    @JvmStatic
    fun getReasonData(): List<String> = reasons

    @JvmStatic
    fun setReasonData(list: List<String>) {
        reasons = list
    }

    @JvmStatic
    fun getFeedback(): List<String> = feedbackIssues

    @JvmStatic
    fun setFeedback(list: List<String>) {
        feedbackIssues = list
    }

    /** The text of the OTP SMS, with {otp} and {noofconnection} placeholders. */
    @JvmStatic
    fun getOtpKey(): String = otpTemplate

    @JvmStatic
    fun setOtpKey(template: String) {
        otpTemplate = template
    }

    @JvmStatic
    fun getCustomerFetchTnsData(): String = customerTnc

    @JvmStatic
    fun getPOSFetchTnsData(): String = posTnc

    @JvmStatic
    fun getCustomerCompanyPremisesFetchTnsData(): String = customerPremisesTnc

    @JvmStatic
    fun getPOSCompanyPremisesFetchTnsData(): String = posPremisesTnc

    @JvmStatic
    fun getReuseTncTemplate(): String = reuseTncTemplate

    @JvmStatic
    fun setTermsAndConditions(
        customer: String?,
        pos: String?,
        customerPremises: String?,
        posPremises: String?,
        reuse: String?
    ) {
        customerTnc = customer ?: ""
        posTnc = pos ?: ""
        customerPremisesTnc = customerPremises ?: ""
        posPremisesTnc = posPremises ?: ""
        reuseTncTemplate = reuse ?: ""
    }

    /** Today's date as the declarations print it. */
    @JvmStatic
    fun getCurrrentDate(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())

    @JvmStatic
    fun isBlank(value: String?): Boolean = value == null || value.isBlank()

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value == null || value.isEmpty()

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !isBlank(value)

    /** A value that was really given: not blank and not the text "null". */
    @JvmStatic
    fun isValidString(value: String?): Boolean =
        !isBlank(value) && !value!!.trim().equals("null", ignoreCase = true)

    @JvmStatic
    fun disableTextInput(layout: TextInputLayout) {
        layout.isEnabled = false
        layout.editText?.isEnabled = false
    }

    /** Shows the value but lets nobody change it. */
    @JvmStatic
    fun makeReadOnly(layout: TextInputLayout?) {
        val editText = layout?.editText ?: return
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isClickable = false
        editText.isLongClickable = false
        editText.isCursorVisible = false
    }

    /** The picture of a Base64 text, the form in which IntentImageLoader hands the camera's photo on. */
    @JvmStatic
    fun stringToBitmap(encodedImage: String?): Bitmap =
        android.util.Base64.decode(encodedImage, android.util.Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** Writes the bitmap to the file as a JPEG with the given EXIF tags; false when it fails. */
    @JvmStatic
    fun saveJpegWithMetadata(bitmap: Bitmap, file: File, exifTags: Map<String, String>?): Boolean {
        return try {
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return false
            }
            if (!exifTags.isNullOrEmpty()) {
                val exif = ExifInterface(file.absolutePath)
                exifTags.forEach { (tag, value) -> exif.setAttribute(tag, value) }
                exif.saveAttributes()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** A SIM number of 19 or 20 digits. */
    @JvmStatic
    fun isValidIccidAlpha(value: String?): Boolean = value != null && Regex("^[0-9]{19,20}$").matches(value)

    /** A SIM number of 18 or 19 digits that ends with a letter. */
    @JvmStatic
    fun isValidIccidMixed(value: String?): Boolean = value != null && Regex("^[0-9]{18,19}[A-Za-z]$").matches(value)

    /** A porting code of eight letters or digits. */
    @JvmStatic
    fun isValidCode8Alpha(value: String?): Boolean = value != null && Regex("^[A-Za-z0-9]{8}$").matches(value)

    /** A porting code of two letters and six digits. */
    @JvmStatic
    fun isValidCode8Mixed(value: String?): Boolean = value != null && Regex("^[A-Za-z]{2}[0-9]{6}$").matches(value)
}
