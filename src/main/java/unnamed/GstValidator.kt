/*
 * Stateless helpers for an Android form flow: image downsampling and in-place recompression
 * through BitmapFactory, date string reformatting with SimpleDateFormat, pattern checks for email,
 * web URL, GSTIN and PAN, locking and unlocking a TextInputLayout, and picking image URLs out of a
 * map whose keys are a prefix joined to an identifier. Image decoding runs in two passes. The
 * first pass uses inJustDecodeBounds to read only the dimensions. The second decodes with a
 * power-of-two inSampleSize computed from those dimensions. formatAddress depends on removeCharAt
 * to strip its leading separator, and compressImage depends on getFileExtension.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.InputType
import android.util.Patterns
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class GstValidator {
    /**
     * Every helper lives in this companion, so callers reach them as GstValidator.method() with no
     * instance.
     */
    companion object DateFormatter {
        private var maxSize: Float = 1024f
        /**
         * Needs options already filled by a bounds-only decode. Example: a 4000x3000 image with a
         * 1000x1000 request gives halves 2000 and 1500. Step 1 passes and doubles to 2, then
         * 1500/2=750 fails, so it returns 2 and the decode is 2000x1500, still at least the
         * request on both sides. An image already within the request keeps 1.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // Raw height and width of image
            val pairHW = options.outHeight to options.outWidth
            val height: Int = pairHW.first
            val width: Int = pairHW.second
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * The empty check runs first, so number[0] is never read on an empty string.
         */
        fun isEmptyOrLeadingZero(number: String) =
            number.isEmpty() || number[0] == '0'

        /**
         * Only the ASCII space is dropped; tabs and other whitespace are kept, so "a b\tc" becomes
         * "ab\tc".
         */
        fun removeSpaces(value: String): String {
            try {
                val result = StringBuilder()
                value.forEachIndexed { i, _ ->
                    if (value[i] != ' ') {
                        result.append(value[i])
                    }
                }
                return result.toString()

            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Each non-null field is appended after " , ", and every field except address also gets a
         * trailing space. For example, address "12 Main" and city "Pune" build " , 12 Main , Pune
         * ", and trimming the first three characters gives "12 Main , Pune ". Returns "" when the
         * company address or all of its fields are null.
         */
        fun formatAddress(customerInfoViewModel: CustomerInfoCocpViewModel): String {
            var fullAddress = ""
            if (customerInfoViewModel.getCompanyAddress() != null) {
                if (customerInfoViewModel.getCompanyAddress()?.address != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.address
                }
                if (customerInfoViewModel.getCompanyAddress()?.buildingNumber != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.buildingNumber + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.sector != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.sector + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.streetAddress != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.streetAddress + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.city != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.city + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.district != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.district + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.state != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.state + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.pincode != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.pincode + " "
                }
                if (customerInfoViewModel.getCompanyAddress()?.country != null) {
                    fullAddress += " , " + customerInfoViewModel.getCompanyAddress()?.country + " "
                }
                // Every appended segment starts with " , ", so any non-empty result has at least
                // the three separator characters that are removed here.
                if (fullAddress.contains(" ")) {
                    // drop the leading " , " separator
                    fullAddress = removeCharAt(removeCharAt(removeCharAt(fullAddress, 0), 0), 0)
                }
            }
            return fullAddress
        }

        /**
         * Converts dd/MM/yyyy to yyyy-MM-dd and throws ParseException on text it cannot parse. The
         * parser is lenient by default, so day 32 rolls into the next month instead of failing.
         */
        @Throws(ParseException::class)
        fun convertDdMmYyyyToIso(dateVal: String): String {
            val oldDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Format your desired dateFormat here
            val newDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return newDateFormat.format(oldDateFormat.parse(dateVal))
        }


        fun containsWebUrl(input: String): Boolean {
            // A leading space yields an empty first token, which does not match and is harmless.
            val words = input.split("\\s+".toRegex())  // split input string into words
            for (word in words) {
                // matches() requires the whole token to be a URL, so a URL surrounded by other
                // characters within the same token does not count.
                if (Patterns.WEB_URL.matcher(word).matches()) {  // check if the word is a valid web URL
                    return true
                }
            }
            return false
        }
        /**
         * uri.path is handed to decodeFile as a filesystem path, so the URI must name a readable
         * file. The first decode fills only outWidth and outHeight, and the second returns the
         * downsampled pixels.
         */
        fun loadScaledBitmap(uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(uri.path, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(uri.path, options)
        }

        /**
         * TYPE_NULL on the inner EditText stops text entry and the soft keyboard. editText!!
         * throws if the layout wraps no EditText.
         */
        fun disableInput(textInputLayout: TextInputLayout) {
            textInputLayout.isClickable = false
            textInputLayout.isEnabled = false
            textInputLayout.isFocusable = false
            textInputLayout.isFocusableInTouchMode = false
            textInputLayout.editText!!.apply {
                inputType = InputType.TYPE_NULL
            }
        }

        fun isValidEmail(email: String ): Boolean {
            var isValid = false
            if (email.trim()=="") {
                isValid = false
            } else isValid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            return isValid
        }

        /**
         * Resets the input type to TYPE_CLASS_TEXT, replacing whatever type the field had before
         * disableInput was called.
         */
        fun enableInput(textInputLayout: TextInputLayout) {
            textInputLayout.isClickable = true
            textInputLayout.isEnabled = true
            textInputLayout.isFocusable = true
            textInputLayout.isFocusableInTouchMode = true
            textInputLayout.editText!!.apply {
                inputType = InputType.TYPE_CLASS_TEXT
            }

        }

        /**
         * Returns "" when the map is null, the key is absent or the list is empty. Otherwise it
         * returns the first entry's imageUrl, which can itself be null.
         */
        fun getFirstImageUrl(endUserImageList: HashMap<String, List<ImageDetails>>?, imageType: String): String? {
            val imgKey = PlaceholderLabels.getEndUserImageKeyPrefix() + imageType
            if (endUserImageList == null) return ""
            if (endUserImageList[imgKey] == null) return ""
            if (endUserImageList[imgKey]?.size!! > 0) {
                return endUserImageList[imgKey]?.get(0)?.imageUrl
            }
            return ""
        }

        /**
         * Overwrites the file with a downsampled re-encode at quality 80, as PNG or JPEG by
         * extension; PNG is lossless, so the quality value does not apply to it. Any exception
         * returns the same File object.
         */
        fun compressImage(file: File): File {
            return try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                if (getFileExtension(file.name) != "png" && getFileExtension(file.name) != "PNG") {
                    options.inSampleSize = 6
                } else options.inSampleSize = 6


                val inputStream = FileInputStream(file)
                BitmapFactory.decodeStream(inputStream, null, options)
                inputStream.close()
                val requiredSize = 100
                var scale = 1
                // Doubles scale while both halved dimensions stay at least 100. Example: with
                // outWidth 800 and outHeight 600, the checks 400/300 and 200/150 pass and 100/75
                // fails, so scale is 4.
                while (options.outWidth / scale / 2 >= requiredSize && options.outHeight / scale / 2 >= requiredSize) {
                    scale *= 2
                }
                // Fresh options ensure only the computed scale applies to the real decode, with no
                // bounds-only flag carried over.
                val sampledOptions = BitmapFactory.Options()
                sampledOptions.inSampleSize = scale
                val sampledStream = FileInputStream(file)
                val selectedBitmap = BitmapFactory.decodeStream(sampledStream, null, sampledOptions)
                sampledStream.close()
                // A failed decode returns before any output stream is opened, so the file's bytes
                // are left as they were.
                if (selectedBitmap == null) return file
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                // use closes the stream even if compress throws.
                fileOutputStream.use {
                    if (file.extension == "png" || file.extension == "PNG")
                        selectedBitmap!!.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
                    else selectedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                }
                file
            } catch (e: Exception) {
                file
            }
        }

        /**
         * Local time at millisecond precision with no zone offset, formatted in the default
         * locale.
         */
        fun getCurrentTimestamp(): String {
            val cal = Calendar.getInstance()

            val currentDate: String
            currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(cal.time)
            return currentDate
        }

        fun getCurrentDate(): String {
            val currentDate: String
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = Date()
            currentDate = dateFormat.format(date)
            return currentDate
        }
        /**
         * HH gives a 24-hour clock.
         */
        fun getCurrentDateTime(): String {
            val cal = Calendar.getInstance()
            return SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(cal.time)
        }

        /**
         * The source carries only a day, so the time part is always 00:00:00.000.
         */
        fun convertToIsoDateTime(dateVal: String): String {
            val oldDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Format your desired dateFormat here
            val newDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            return newDateFormat.format(oldDateFormat.parse(dateVal))
        }
        fun convertMmDdYyyyToDashed(dateVal: String): String {
            val oldDateFormat = SimpleDateFormat("MM/dd/yyyy")
            val newDateFormat = SimpleDateFormat("MM-dd-yyyy")
            return newDateFormat.format(oldDateFormat.parse(dateVal))
        }
        /**
         * A parse and re-format round trip zero-pads fields, turning month 3 into 03. Lenient
         * parsing rolls month 13 into January of the next year.
         */
        fun normalizeMmDdYyyy(dateVal: String): String {
            val oldDateFormat = SimpleDateFormat("MM/dd/yyyy")
            val newDateFormat = SimpleDateFormat("MM/dd/yyyy")
            return newDateFormat.format(oldDateFormat.parse(dateVal))
        }
        /**
         * Compares calendar years only, ignoring month and day. Returns true when the gap exceeds
         * 120 years, or when today's date or docDate fails to parse as yyyy-MM-dd. A future
         * docDate gives a negative gap and false.
         */
        fun isDocDateOverAge(docDate: String): Boolean {
            var diffYears = 0
            var docYear = 0
            try {
                val currentDate = SimpleDateFormat("yyyy-MM-dd").parse(
                    getCurrentDate()
                )
                val currYear = SimpleDateFormat("yyyy").format(currentDate)
                val dob = SimpleDateFormat("yyyy-MM-dd").parse(docDate)
                docYear = SimpleDateFormat("yyyy").format(dob).toInt()
                diffYears = currYear.toInt() - docYear
            } catch (e: Exception) {
                return true
            }

            return (diffYears > 120)
        }

        /**
         * Mutates and returns the same SoftBlockAPIDetails. A URL is copied only when the key's
         * list is non-empty and its first entry's imageName equals the key; otherwise the field is
         * set to "". Circle codes outside the three listed clear both URLs.
         */
        fun setSoftBlockImages(softBlockAPIDetails: SoftBlockAPIDetails, endUserImageList: HashMap<String, List<ImageDetails>>?, msidnNumber: String, circleCode: String): SoftBlockAPIDetails {
            if (circleCode == PlaceholderLabels.getCode123() || circleCode == PlaceholderLabels.getCode122() || circleCode == PlaceholderLabels.getCode117()) {
                val isDelhiOrMumbai = circleCode == PlaceholderLabels.getCode123()
                if (isDelhiOrMumbai || circleCode == PlaceholderLabels.getCode122() || circleCode == PlaceholderLabels.getCode117()) {
                    val imageName = PlaceholderLabels.getEndUserImageKeyPrefix() + msidnNumber
                    if (endUserImageList == null || endUserImageList[imageName] == null || endUserImageList[imageName]?.size!! <= 0 || !endUserImageList[imageName]?.get(0)?.imageName.equals(imageName)
                        ) {
                        softBlockAPIDetails.imageUrl = ""
                    } else {
                        val imageUrl = endUserImageList[imageName]?.get(0)?.imageUrl
                        softBlockAPIDetails.imageUrl = (imageUrl)
                    }
                }
                // Only code 117 also fills frontImageUrl, from the key built from the emp-proof
                // prefix, "_" and the number.
                if (circleCode == PlaceholderLabels.getCode117()) {
                    val mhImageName = PlaceholderLabels.getEndUserEmpProofKey() + "_" + msidnNumber
                    if (endUserImageList == null || endUserImageList[mhImageName] == null || endUserImageList[mhImageName]?.size!! <= 0 || !endUserImageList[mhImageName]?.get(0)?.imageName.equals(mhImageName)
                    ) {
                        softBlockAPIDetails.frontImageUrl = ("")
                    } else softBlockAPIDetails.frontImageUrl = (endUserImageList[mhImageName]?.get(0)?.imageUrl)
                }
            } else {
                softBlockAPIDetails.imageUrl = ""
                softBlockAPIDetails.frontImageUrl = ""
            }
            return softBlockAPIDetails
        }


        /**
         * True for null, empty, or text made only of characters up to ' ' (space and control
         * codes). The loop first advances first to the first non-whitespace character, then walks
         * last back to the final one. " a " stops at first=1 and last=1, and its substring "a"
         * gives false. "   " runs first past last, and the empty substring gives true.
         */
        fun isBlankString(string: String?): Boolean {
            if (string != null) {
                var strLen: Int
                if (string.length.also { strLen = it } != 0) {
                    var first: Int
                    var last: Int
                    first = 0
                    last = strLen - 1
                    var terminator = false
                    while (first <= last) {
                        val ch = string[if (!terminator) first else last]
                        val isWhitespace = ch <= ' '
                        if (!terminator) {
                            if (!isWhitespace) {
                                terminator = true
                            } else {
                                first++
                            }
                        } else {
                            if (!isWhitespace) {
                                break
                            }
                            last--
                        }
                    }
                    if(string.subSequence(first, last + 1).toString() == "") return true
                    return false
                }
            }
            return true
        }

        fun isValidGstin(gstin: String?): Boolean {
            // Fifteen characters: 2 digits, 5 uppercase letters, 4 digits, a letter, a 1-9 or A-Z
            // character, a literal Z, then one alphanumeric. Lowercase input fails, and no check
            // digit is computed.
            val gstinPattern = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$")
            return if (gstin == null) false else gstinPattern.matcher(gstin).matches()

        }

        fun isValidPan(pan: String?): Boolean {
            // matches() needs the whole string, so only exactly ten uppercase-letter/digit
            // characters in this order pass.
            val panPattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
            return if (pan == null) false
            else {
                val mMatcher = panPattern.matcher(pan)
                mMatcher.matches()
            }
        }
        /**
         * Reads the fourth character, so input shorter than four characters throws
         * StringIndexOutOfBoundsException. 'P' in either case gives false.
         */
        fun isNotIndividualPan(panNumber: String): Boolean =
            panNumber[3] != 'P' && panNumber[3] != 'p'
        /**
         * i must lie in 0 until str.length, or substring throws.
         */
        fun removeCharAt(str: String, i: Int): String = str.substring(0, i) + str.substring(i + 1)
        fun createUuid(): String {
            return UUID.randomUUID().toString()
        }
        /**
         * Returns the text after the first dot, so "archive.tar.gz" gives "tar.gz". A name without
         * a dot makes indexOf return -1, so the whole name comes back.
         */
        fun getFileExtension(fileName: String) = fileName.substring(fileName.indexOf(".") + 1, fileName.length)
        fun createUuidString() = UUID.randomUUID().toString()
        /**
         * Drops the four dashes of the random UUID, leaving 32 uppercase hex characters.
         */
        fun createUuidNoDashes() = UUID.randomUUID().toString().replace("-","").uppercase()
    }
}
