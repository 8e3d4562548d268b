/*
 * Converts Aadhaar scan results into the OcrQrDataDto used as proof data, and also provides the
 * small date, string, masking and view helpers that the Aadhaar screens use. Both paths build a
 * fresh DTO. The QR path (toQrDto) starts from a ScannedAadhaarData record, splits full names with
 * splitName and scores each field only on whether it is present. The OCR path (toOcrDto) copies
 * the value, QR flag, threshold and score for each attribute key from a map. Every member lives in
 * the companion object and keeps no state, so the helpers can be called in any order. The date
 * helpers share the dd/MM/yyyy pattern, and the masking helpers hide the first six characters.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.cyvobex.kyc.data.models.OcrQrDataDto
import com.cyvobex.kyc.data.models.PoaPoiDetails
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.data.models.ScannedAadhaarData
import com.cyvobex.kyc.helpers.CustomerType
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Stateless helpers for the Aadhaar (QR or OCR) flow: date parsing, masking,
 * field highlighting, name splitting and mapping of scanned data to [OcrQrDataDto].
 */
class AadhaarDataMapper {

    /**
     * Because the members sit in the companion, callers use them as AadhaarDataMapper.x without an
     * instance. maskEditTextNumber and maskTextViewNumber are member extensions, so they can be
     * called only where the companion is an implicit receiver, for example inside
     * with(AadhaarDataMapper) { ... }.
     */
    companion object {

        /** Customer code sent for the given customer type; every type currently maps to "LOC". */
        fun resolveCustomerCode(docName: String?): String =
            if (docName == CustomerType.LOCAL.label ||
                docName == CustomerType.OUT_STATION.label ||
                docName == CustomerType.FN.label ||
                docName == CustomerType.FNT.label
            ) {
                "LOC"
            } else {
                "LOC"
            }

        /** Converts a string label back to the [CustomerType] enum, defaulting to [CustomerType.LOCAL]. */
        fun fromValue(value: String): CustomerType =
            CustomerType.values().find { it.label.equals(value, ignoreCase = true) } ?: CustomerType.LOCAL

        /** Parses `dd/MM/yyyy` to epoch millis; 0 when parsing fails. */
        fun parseDateToMillis(dateString: String): Long {
            // The formatter is built on every call because SimpleDateFormat instances are not
            // thread-safe. It is lenient by default, so "31/02/2024" rolls over to 2 March. The
            // result is midnight in the device's default time zone.
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return try {
                // DateFormat.parse(String) reads only a leading match, so "12/03/2020abc" still
                // parses as 12 March 2020. Input with no leading match throws ParseException
                // instead of returning null.
                val date = format.parse(dateString)
                date?.time ?: 0L
            } catch (e: ParseException) {
                e.printStackTrace()
                // Failure returns 0 rather than throwing, so callers see an unparsable date as the
                // epoch value.
                0L
            }
        }

        /**
         * Document timestamp: "now" for an Aadhaar card or missing details,
         * otherwise the parsed issue date (or "now" when there is none).
         */
        fun getDocumentTimestamp(validatedData: PoaPoiDetails?): Long {
            if (validatedData != null) {
                // The document name is compared to this exact label, ignoring case. Every other
                // document uses its issue date: a null issueDate gives the current time, and an
                // unparsable one gives 0 through parseDateToMillis.
                return if (validatedData.docName.equals("Uid Card (Adhaar Card)", ignoreCase = true)) {
                    System.currentTimeMillis()
                } else {
                    parseDateOrNow(validatedData.issueDate)
                }
            }
            return System.currentTimeMillis()
        }

        /** Permission set the Aadhaar flow needs; storage only below API 29. */
        fun getRequiredPermissions(): MutableList<String> {
            // The list is mutable so that the storage permission can be added below. Callers
            // receive that same list.
            val list = mutableListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA,
            )
            // Below API 29 (Android 10), writing to shared storage still needs
            // WRITE_EXTERNAL_STORAGE, so that permission is requested only on those versions.
            if (Build.VERSION.SDK_INT < 29) {
                list.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            return list
        }

        /**
         * A `dd/MM/yyyy` date (as the OCR reads it) in the `dd/MM/yy` form the UPC date field
         * holds; a value that does not parse is returned as it is.
         */
        fun formatDate(date: String?): String? {
            if (date == null) return null
            return try {
                // Example: "05/08/1990" parses and is printed as "05/08/90". Leniency also accepts
                // "5/8/1990" and yields the same "05/08/90".
                val parsed = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date)
                if (parsed == null) date else SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(parsed)
            } catch (e: ParseException) {
                // Text that does not parse passes through unchanged, so callers may receive either
                // format.
                date
            }
        }

        /** Parses a `dd/MM/yyyy` date, or returns the current time when the value is null. */
        fun parseDateOrNow(dobAttr: String?): Long =
            if (dobAttr == null) System.currentTimeMillis() else parseDateToMillis(dobAttr)

        /**
         * Joins the attribute values with spaces, trims the result and highlights
         * the layout when the joined value has content.
         */
        fun applyTrimmedValue(inputLayout: TextInputLayout, vararg attributes: Result.Attribute) {
            // Every value is followed by a space, so the joined text always has a trailing space
            // for the trim to remove. For example, "Ravi" and "Kumar" become "Ravi Kumar " and
            // then "Ravi Kumar".
            val combined = buildString {
                for (attribute in attributes) {
                    append(attribute.attributeValue).append(" ")
                }
            }
            // Only the layout's background changes; the text is not written into the field. Two
            // empty values give "  ", which trims to "", so the background is cleared.
            highlightField(inputLayout, combined.trim { it <= ' ' })
        }

        /**
         * `isSameValue`: true when both strings are null/empty; false when only one is;
         * otherwise an ignore-case comparison.
         */
        fun isSameValue(oldValue: String?, newValue: String?): Boolean {
            // The method enters this branch when at least one side has content. It returns true
            // only when both have content and they match ignoring case, so "ABC" and "abc" count
            // as the same. Whitespace is not trimmed, so " " counts as content and differs from
            // "".
            if ((oldValue != null && !"".equals(oldValue, ignoreCase = true)) || (newValue != null && !"".equals(newValue, ignoreCase = true))) {
                return oldValue != null && !"".equals(oldValue, ignoreCase = true) && newValue != null && !"".equals(newValue, ignoreCase = true) && oldValue.equals(newValue, ignoreCase = true)
            }
            // Reached only when both sides are null or "", so a cleared field compared with an
            // empty one counts as unchanged.
            return true
        }

        /** `notNullAndEmpty`: true when the string has content after trimming. */
        fun isNotBlank(string: String?): Boolean = string?.trim { it <= ' ' }?.isNotEmpty() == true

        /** `isValidAadhaar`: 12 or 16 digits. */
        fun isValidAadhaar(aadharNumber: String): Boolean =
            aadharNumber.length in intArrayOf(12, 16) && TextUtils.isDigitsOnly(aadharNumber)

        /** `maskEditNumberText`: mask the first 6 chars, or every char when there are at most 6. */
        fun EditText.maskEditTextNumber() {
            // An empty field is left alone. setText replaces the Editable, so any TextWatcher
            // attached to this EditText fires.
            if (text.isNotEmpty()) {
                if (text.length > 6) {
                    // Example: "123456789012" becomes "######789012". Running the method again on
                    // the masked text gives the same string, because the first six characters are
                    // already '#'.
                    val masked = "######${text.subSequence(6, text.length)}"
                    setText(masked)
                } else {
                    var maskedNumber = ""
                    // Text of at most six characters is replaced entirely: "1234" becomes "####".
                    for (i in 0..text.length - 1) {
                        maskedNumber = "$maskedNumber#"
                    }
                    setText(maskedNumber)
                }
            }
        }

        /** `maskAadharNumber` for a [TextView]: mask the first 6 chars. */
        fun TextView.maskTextViewNumber() {
            // Unlike the EditText variant, text of six characters or fewer is left unmasked.
            if (text.isNotEmpty() && text.length > 6) {
                text = "######${text.subSequence(6, text.length)}"
            }
        }

        /** `maskPhoneNumber`: mask the first 6 chars; empty when the number is too short. */
        fun maskPhoneNumber(phoneNumber: String): String {
            // Example: "9876543210" becomes "######3210", while "123456" or anything shorter
            // becomes "", so a short number is never shown.
            return if (phoneNumber.length > 6) {
                "######${phoneNumber.subSequence(6, phoneNumber.length)}"
            } else {
                ""
            }
        }

        /** `normalizeSpaces`: trims the string and replaces double spaces with single ones. */
        fun normalizeSpaces(s: String): String = s.trim { it <= ' ' }.replace("  ", " ")

        /**
         * `setQrAbhaDto`: build the QR-path proof DTO from Aadhaar text.
         */
        fun toQrDto(validatedData: ScannedAadhaarData): OcrQrDataDto =
            OcrQrDataDto().apply {
                // All spaces are removed, so "1234 5678 9012" becomes "123456789012". A blank or
                // null uid gives "", which scoreOf scores as 0.
                val uid = (if (AadhaarDataMapper.isNotBlank(validatedData.uid)) validatedData.uid!!.trim { it <= ' ' }.replace(" ", "" ) else "")
                proofNumber = uid
                // On the QR path every field gets a fixed threshold of 1.0 and a score of 1.0 or
                // 0.0 from scoreOf. The score reflects presence only, not recognition confidence.
                proofNumberThreshold = 1.0
                proofNumberScore = scoreOf(uid)

                gender = validatedData.gender
                genderThreshold = 1.0
                genderScore = scoreOf(validatedData.gender)

                // splitName always returns three slots, so indexes 0 to 2 are always in range.
                val nameParts = AadhaarDataMapper.splitName(validatedData.name)
                firstName = nameParts[0]; firstNameThreshold = 1.0; firstNameScore = scoreOf(nameParts[0])
                middleName = nameParts[1]; middleNameThreshold = 1.0; middleNameScore = scoreOf(nameParts[1])
                lastName = nameParts[2]; lastNameThreshold = 1.0; lastNameScore = scoreOf(nameParts[2])

                dob = validatedData.dob; dobThreshold = 1.0; dobScore = scoreOf(validatedData.dob)

                // The care-of text is split into the father name fields. Unlike the OCR path, the
                // QR path does not set the full careOf value.
                val co = AadhaarDataMapper.splitName(validatedData.careOf)
                fatherFirstName = co[0]; fatherFirstNameThreshold = 1.0
                fatherMiddleName = co[1]; fatherMiddleNameThreshold = 1.0
                fatherLastName = co[2]; fatherLastNameThreshold = 1.0
                fatherFirstNameScore = scoreOf(co[0])
                fatherMiddleNameScore = scoreOf(co[1])
                fatherLastNameScore = scoreOf(co[2])

                houseNo = validatedData.house; houseNoThreshold = 1.0; houseNoScore = scoreOf(validatedData.house)
                landmark = validatedData.landMark; landmarkThreshold = 1.0; landmarkScore = scoreOf(validatedData.landMark)
                locality = validatedData.locality; localityThreshold = 1.0; localityScore = scoreOf(validatedData.locality)
                pincode = validatedData.pinCode; pincodeThreshold = 1.0; pincodeScore = scoreOf(validatedData.pinCode)
                streetName = validatedData.street; streetNameThreshold = 1.0; streetNameScore = scoreOf(validatedData.street)
                district = validatedData.dist; districtThreshold = 1.0; districtScore = scoreOf(validatedData.dist)
                // The village/town carries the city on the QR path.
                city = validatedData.village; cityThreshold = 1.0; cityScore = scoreOf(validatedData.village)

                // scanType marks which path built the DTO: "QR" here and "OCR" in toOcrDto.
                scanType = "QR"
                sourceApp = "PREPAID"
            }

        /**
         * `setOcrAbhaDto`: build the OCR-path proof DTO from the model map.
         */
        fun toOcrDto(validatedData: HashMap<String, Result.Attribute>): OcrQrDataDto =
            OcrQrDataDto().apply {
                // A missing key falls back to a new Result.Attribute(), so an absent attribute
                // carries that class's default values instead of failing on null. Each property
                // repeats the map lookup, and the map is never modified.
                val docVal = (validatedData["Document"] ?: Result.Attribute()).attributeValue
                // The document number is whitespace-stripped in the same way as the uid on the QR
                // path.
                val number = (if (AadhaarDataMapper.isNotBlank(docVal)) docVal!!.trim { it <= ' ' }.replace(" ", "" ) else "")
                proofNumber = number
                // Unlike the QR path, the QR flag, threshold and score are copied from the model
                // rather than computed.
                isProofNumberQrScan = (validatedData["Document"] ?: Result.Attribute()).isQrScan
                proofNumberThreshold = (validatedData["Document"] ?: Result.Attribute()).attributeThresholdScore
                proofNumberScore = (validatedData["Document"] ?: Result.Attribute()).attributeScore

                gender = (validatedData["Gender"] ?: Result.Attribute()).attributeValue
                isGenderQrScan = (validatedData["Gender"] ?: Result.Attribute()).isQrScan
                genderThreshold = (validatedData["Gender"] ?: Result.Attribute()).attributeThresholdScore
                genderScore = (validatedData["Gender"] ?: Result.Attribute()).attributeScore

                firstName = (validatedData["FirstName"] ?: Result.Attribute()).attributeValue
                isFirstNameQrScan = (validatedData["FirstName"] ?: Result.Attribute()).isQrScan
                firstNameThreshold = (validatedData["FirstName"] ?: Result.Attribute()).attributeThresholdScore
                firstNameScore = (validatedData["FirstName"] ?: Result.Attribute()).attributeScore
                middleName = (validatedData["MiddleName"] ?: Result.Attribute()).attributeValue
                isMiddleNameQrScan = (validatedData["MiddleName"] ?: Result.Attribute()).isQrScan
                middleNameThreshold = (validatedData["MiddleName"] ?: Result.Attribute()).attributeThresholdScore
                middleNameScore = (validatedData["MiddleName"] ?: Result.Attribute()).attributeScore
                lastName = (validatedData["LastName"] ?: Result.Attribute()).attributeValue
                isLastNameQrScan = (validatedData["LastName"] ?: Result.Attribute()).isQrScan
                lastNameThreshold = (validatedData["LastName"] ?: Result.Attribute()).attributeThresholdScore
                lastNameScore = (validatedData["LastName"] ?: Result.Attribute()).attributeScore

                dob = (validatedData["Dob"] ?: Result.Attribute()).attributeValue
                isDobQrScan = (validatedData["Dob"] ?: Result.Attribute()).isQrScan
                dobThreshold = (validatedData["Dob"] ?: Result.Attribute()).attributeThresholdScore
                dobScore = (validatedData["Dob"] ?: Result.Attribute()).attributeScore

                fatherFirstName = (validatedData["FatherFirstName"] ?: Result.Attribute()).attributeValue
                isFatherFirstNameQrScan = (validatedData["FatherFirstName"] ?: Result.Attribute()).isQrScan
                fatherFirstNameThreshold = (validatedData["FatherFirstName"] ?: Result.Attribute()).attributeThresholdScore
                fatherFirstNameScore = (validatedData["FatherFirstName"] ?: Result.Attribute()).attributeScore
                fatherMiddleName = (validatedData["FatherMiddleName"] ?: Result.Attribute()).attributeValue
                isFatherMiddleNameQrScan = (validatedData["FatherMiddleName"] ?: Result.Attribute()).isQrScan
                fatherMiddleNameThreshold = (validatedData["FatherMiddleName"] ?: Result.Attribute()).attributeThresholdScore
                fatherMiddleNameScore = (validatedData["FatherMiddleName"] ?: Result.Attribute()).attributeScore
                fatherLastName = (validatedData["FatherLastName"] ?: Result.Attribute()).attributeValue
                isFatherLastNameQrScan = (validatedData["FatherLastName"] ?: Result.Attribute()).isQrScan
                fatherLastNameThreshold = (validatedData["FatherLastName"] ?: Result.Attribute()).attributeThresholdScore
                fatherLastNameScore = (validatedData["FatherLastName"] ?: Result.Attribute()).attributeScore

                // The OCR path keeps the full care-of text alongside the separate father name
                // parts.
                careOf = (validatedData["FullCareOf"] ?: Result.Attribute()).attributeValue
                isCareOfQrScan = (validatedData["FullCareOf"] ?: Result.Attribute()).isQrScan
                careOfThreshold = (validatedData["FullCareOf"] ?: Result.Attribute()).attributeThresholdScore
                careOfScore = (validatedData["FullCareOf"] ?: Result.Attribute()).attributeScore

                houseNo = (validatedData["HouseNumber"] ?: Result.Attribute()).attributeValue
                isHouseNoQrScan = (validatedData["HouseNumber"] ?: Result.Attribute()).isQrScan
                houseNoThreshold = (validatedData["HouseNumber"] ?: Result.Attribute()).attributeThresholdScore
                houseNoScore = (validatedData["HouseNumber"] ?: Result.Attribute()).attributeScore
                landmark = (validatedData["Landmark"] ?: Result.Attribute()).attributeValue
                isLandmarkQrScan = (validatedData["Landmark"] ?: Result.Attribute()).isQrScan
                landmarkThreshold = (validatedData["Landmark"] ?: Result.Attribute()).attributeThresholdScore
                landmarkScore = (validatedData["Landmark"] ?: Result.Attribute()).attributeScore
                locality = (validatedData["Locality"] ?: Result.Attribute()).attributeValue
                isLocalityQrScan = (validatedData["Locality"] ?: Result.Attribute()).isQrScan
                localityThreshold = (validatedData["Locality"] ?: Result.Attribute()).attributeThresholdScore
                localityScore = (validatedData["Locality"] ?: Result.Attribute()).attributeScore
                pincode = (validatedData["Pincode"] ?: Result.Attribute()).attributeValue
                isPincodeQrScan = (validatedData["Pincode"] ?: Result.Attribute()).isQrScan
                pincodeThreshold = (validatedData["Pincode"] ?: Result.Attribute()).attributeThresholdScore
                pincodeScore = (validatedData["Pincode"] ?: Result.Attribute()).attributeScore
                streetName = (validatedData["StreetName"] ?: Result.Attribute()).attributeValue
                isStreetNameQrScan = (validatedData["StreetName"] ?: Result.Attribute()).isQrScan
                streetNameThreshold = (validatedData["StreetName"] ?: Result.Attribute()).attributeThresholdScore
                streetNameScore = (validatedData["StreetName"] ?: Result.Attribute()).attributeScore
                // District and Vtc copy value, threshold and score but no QR flag.
                district = (validatedData["District"] ?: Result.Attribute()).attributeValue
                districtThreshold = (validatedData["District"] ?: Result.Attribute()).attributeThresholdScore
                districtScore = (validatedData["District"] ?: Result.Attribute()).attributeScore
                // The Vtc attribute supplies the city, matching the QR path's use of village.
                city = (validatedData["Vtc"] ?: Result.Attribute()).attributeValue
                cityThreshold = (validatedData["Vtc"] ?: Result.Attribute()).attributeThresholdScore
                cityScore = (validatedData["Vtc"] ?: Result.Attribute()).attributeScore

                // The OCR value here is the only difference from the QR path's markers.
                scanType = "OCR"
                sourceApp = "PREPAID"
            }

        /**
         * `splitName`: splits a full name into first/middle/last; with more than three
         * tokens all inner tokens form the middle name.
         */
        fun splitName(name: String): Array<String> {
            // The name is split on single spaces, so "Ravi  Rao" with two spaces gives ["Ravi",
            // "", "Rao"], and the middle slot takes the empty token. An empty name splits into one
            // empty token, so all three parts stay "".
            val arr = name.trim { it <= ' ' }.split(" ").toTypedArray()
            val parts = arrayOf("", "", "")
            when (arr.size) {
                0 -> {}
                1 -> parts[0] = arr[0]
                // With two tokens the middle name stays "": "Ravi Rao" gives first "Ravi" and last
                // "Rao".
                2 -> { parts[0] = arr[0]; parts[2] = arr[1] }
                3 -> { parts[0] = arr[0]; parts[1] = arr[1]; parts[2] = arr[2] }
                else -> {
                    // With four or more tokens the first and last tokens are kept, and everything
                    // between them becomes the middle name. For example, "Ravi Kumar Singh Rao"
                    // gives "Ravi", "Kumar Singh" and "Rao".
                    parts[0] = arr[0]
                    val middle = StringBuilder()
                    // Each inner token is followed by a space, and the trim on the next line
                    // removes the final one.
                    for (i in 1 until arr.size - 1) middle.append(arr[i]).append(" ")
                    parts[1] = middle.toString().trim { it <= ' ' }
                    parts[2] = arr[arr.size - 1]
                }
            }
            return parts
        }

        /**
         * Tints the layout green when the value has content and is not the text "null",
         * otherwise clears the background. Returns whether the layout was tinted.
         */
        fun highlightField(inputLayout: TextInputLayout, value: String?): Boolean {
            // The literal text "null" is rejected as well as blank text, because a null value
            // appended to a StringBuilder (as in applyTrimmedValue) becomes the word "null".
            return if (isNotBlank(value) && !"null".equals(value, ignoreCase = true)) {
                inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"))
                true
            } else {
                // Colour 0 is fully transparent. This replaces the layout's background, so a value
                // cleared after being highlighted loses its tint.
                inputLayout.setBackgroundColor(0)
                false
            }
        }

        /** Score used by the QR DTO: 1 when the value has content, else 0. */
        private fun scoreOf(value: String?): Double = if (isNotBlank(value)) 1.0 else 0.0

        /** The current device-local time as `dd/MM/yyyy HH:mm:ss`. */
        fun getCurrentTimestamp(): String =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date())
    }
}
