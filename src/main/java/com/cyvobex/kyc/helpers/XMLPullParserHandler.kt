/*
 * Turns the text of a scanned code into a ScannedAadhaarData record. parseXml first repairs two
 * malformed header forms and parses the text as XML with DTDs refused. If parsing fails, a bare
 * 12-digit string is accepted as the uid alone. Otherwise every field comes from the attributes of
 * the document's first child node, each passed through helpers that drop disallowed characters,
 * strip a leading symbol, merge related attributes into street, landmark and locality, and
 * normalise gender, district and date of birth. In the XML path statusCode ends at 1 when that
 * node has no attributes or no field holds a non-blank value other than NA, and at 0 otherwise.
 */
package com.cyvobex.kyc.helpers

import com.cyvobex.kyc.data.models.ScannedAadhaarData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import org.xml.sax.SAXException
import unnamed.AadhaarDataMapper
import unnamed.FaceImageUtil
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

object XMLPullParserHandler {

    fun parseXml(rawString: String): ScannedAadhaarData {
        var rawString = rawString
        val pda = ScannedAadhaarData()

        val dbf = DocumentBuilderFactory.newInstance()
        // Reject DTDs so the scanned text cannot pull in external entities
        try {
            // If this feature is unsupported, the fallback below stops entity references from
            // being expanded and turns off loading of external entities and DTDs instead.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (_: ParserConfigurationException) {
            dbf.isExpandEntityReferences = false
            trySetFeature(dbf, "http://xml.org/sax/features/external-general-entities", false)
            trySetFeature(dbf, "http://xml.org/sax/features/external-parameter-entities", false)
            trySetFeature(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        }
        var doc: Node? = null

        try {
            val db = dbf.newDocumentBuilder()
            // The text is read as a literal, not a regex; only the first "</?" becomes "<?", so
            // "</?xml version=..." is parsed as an ordinary XML header.
            if (rawString.contains("</?")) {
                rawString = rawString.replaceFirst("</\\?".toRegex(), "<?")
            }

            // Moves a quote that was misplaced after the question mark: `<?xml version="1.0"
            // encoding="UTF-8?">` becomes `<?xml version="1.0" encoding="UTF-8"?>`, with the group
            // capturing everything between "xml " and `?">`.
            rawString = rawString.replaceFirst("^<\\?xml ([^>]+)\\?\">".toRegex(), "<?xml $1\"?>")

            val isCharset = ByteArrayInputStream(rawString.toByteArray(Charset.forName("UTF-8")))
            doc = db.parse(isCharset)
        } catch (_: ParserConfigurationException) {
            // Parsing failed
        } catch (_: SAXException) {
            // Parsing failed
        } catch (_: IOException) {
            // Parsing failed
        }

        if (doc == null) {
            // matches() needs the whole string to be exactly 12 digits, so "123412341234" sets uid
            // with statusCode 0, while "UID 123412341234" gives statusCode 1.
            val match = "\\d{12}".toRegex().matches(rawString)

            // UID
            if (match) {
                pda.statusCode = 0
                pda.uid = rawString
            } else {
                pda.statusCode = 1
            }

            return pda
        }

        // A document with no child nodes has nothing to read, so the record is returned with only
        // statusCode set.
        if (doc.childNodes == null || doc.childNodes.length == 0) {
            pda.statusCode = 1
            return pda
        }
        // Only the first child is read; if it is a comment or processing instruction rather than
        // an element, its attributes are null and the next check rejects it.
        val uidData = doc.childNodes.item(0)

        if (uidData == null || uidData.attributes == null) {
            pda.statusCode = 1
            return pda
        }

        val attrs: NamedNodeMap = uidData.attributes

        pda.uid = nullToEmpty(getAttributeValue(attrs, "uid"))
        // Keeps only letters, space, colon, asterisk and apostrophe, so "R. Kumar-2" becomes "R
        // Kumar".
        pda.name = nullToEmpty(getAttributeValue(attrs, "name").replace("[^a-zA-Z :*']".toRegex(), ""))

        var genderStr = nullToEmpty(getAttributeValue(attrs, "gender"))
        try {
            // Maps m/male, f/female and other/transgender/o to a fixed label; any other value,
            // including "", is logged and kept as read.
            genderStr = parseGender(genderStr)
        } catch (_: ParseException) {
            FaceImageUtil.INSTANCE.log("Expected gender to be one of m, f, male, female; got $genderStr")
        }
        pda.gender = genderStr

        pda.yob = nullToEmpty(getAttributeValue(attrs, "yob"))

        // When both co and gname are present, each field takes its own attribute. When only one is
        // present, both fields take that one. When neither is present, both fields are left
        // untouched.
        if (AadhaarDataMapper.isNotBlank(getAttributeValue(attrs, "co")) && AadhaarDataMapper.isNotBlank(
                getAttributeValue(attrs, "gname")
            )
        ) {
            pda.careOf =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "co")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
            pda.gname =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "gname")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
        } else if (AadhaarDataMapper.isNotBlank(getAttributeValue(attrs, "co"))) {
            pda.careOf =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "co")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
            pda.gname =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "co")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
        } else if (AadhaarDataMapper.isNotBlank(getAttributeValue(attrs, "gname"))) {
            pda.careOf =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "gname")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
            pda.gname =
                nullToEmpty(
                    cleanCareOf(getAttributeValue(attrs, "gname")).replace(
                        "[^a-zA-Z :*']".toRegex(),
                        ""
                    )
                )
        }

        // Here the leading symbol is stripped before the character filter, so "#12-A, Main"
        // becomes "12-A, Main".
        val houseNo = nullToEmpty(stripLeadingSymbol(getAttributeValue(attrs, "house")))
        pda.house = houseNo.replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "").trim { it <= ' ' }


        pda.street = nullToEmpty(buildStreet(attrs))
        pda.landMark = nullToEmpty(buildLandMark(attrs))
        pda.locality = nullToEmpty(buildLocality(attrs))
        // For vtc, po, subdist, dist, state and pc the filter runs first and stripLeadingSymbol
        // second, so " #Pune" loses "#" and then its leading space, giving "Pune".
        pda.village =
            nullToEmpty(
                stripLeadingSymbol(
                    getAttributeValue(
                        attrs,
                        "vtc"
                    ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                ).trim { it <= ' ' }
            )
        pda.postOffice =
            nullToEmpty(
                stripLeadingSymbol(
                    getAttributeValue(
                        attrs,
                        "po"
                    ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                ).trim { it <= ' ' }
            )
        pda.subdist =
            nullToEmpty(
                stripLeadingSymbol(
                    getAttributeValue(
                        attrs,
                        "subdist"
                    ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                ).trim { it <= ' ' }
            )
        // normalizeDistrict then turns separators into single spaces, so "North-Goa." becomes
        // "North Goa".
        pda.dist =
            nullToEmpty(
                normalizeDistrict(
                    stripLeadingSymbol(
                        getAttributeValue(
                            attrs,
                            "dist"
                        ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                    )
                ).trim { it <= ' ' }
            )
        pda.state =
            nullToEmpty(
                stripLeadingSymbol(
                    getAttributeValue(
                        attrs,
                        "state"
                    ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                ).trim { it <= ' ' }
            )
        pda.pinCode =
            nullToEmpty(
                stripLeadingSymbol(
                    getAttributeValue(
                        attrs,
                        "pc"
                    ).replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
                ).trim { it <= ' ' }
            )


        // A date that neither format accepts is logged and kept as read; only an empty dob falls
        // back to the year of birth below.
        var dob = nullToEmpty(getAttributeValue(attrs, "dob"))
        val yob = nullToEmpty(getAttributeValue(attrs, "yob"))
        try {
            dob = normalizeDate(dob)
        } catch (_: ParseException) {
            FaceImageUtil.INSTANCE.log("Expected dob to be in dd/mm/yyyy or yyyy-mm-dd format, got $dob")
        }
        pda.dob = defaultDobFromYob(dob, yob)

        // Checked after every field is set, so a node whose attributes are all empty, "null" or
        // "NA" yields statusCode 1 even though the XML parsed.
        if (!hasAnyValidField(pda)) {
            pda.statusCode = 1
            return pda
        }
        pda.statusCode = 0
        return pda
    }

    /**
     * Each fallback feature is set on its own, so a parser that lacks one of them still gets the
     * others.
     */
    private fun trySetFeature(dbf: DocumentBuilderFactory, name: String, value: Boolean) {
        try {
            dbf.setFeature(name, value)
        } catch (_: ParserConfigurationException) {
            // Feature not supported by this parser
        }
    }

    /**
     * A value starting with a C/O or H/O style prefix such as "C/O Ram" is dropped entirely and
     * becomes "". An S/O, D/O or W/O prefix is only cut off, so "S/O Ram" becomes "Ram". Blank
     * input or any exception gives "".
     */
    private fun cleanCareOf(careOf: String): String {
        try {
            if (AadhaarDataMapper.isNotBlank(careOf)) {
                val patternString = "^[C|c|h|H][/]*[o|O][:|,| ]{1}"
                val pattern = Pattern.compile(patternString)
                val searcherString = pattern.matcher(careOf)
                if (searcherString.find()) return ""
                val patternStringS = "^[S|s|D|d|w|W][/]*[o|O][:|,| ]{1}"
                val patternS = Pattern.compile(patternStringS)
                val searcherStringS = patternS.matcher(careOf)
                return searcherStringS.replaceFirst("").trim { it <= ' ' }
            }
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Converts a dd/MM/yyyy or yyyy-MM-dd date to dd/MM/yyyy.
     *
     * @return "" if dateStr is blank
     * @throws ParseException if no format matches
     */
    @Throws(ParseException::class)
    private fun normalizeDate(dateStr: String?): String {
        if (!AadhaarDataMapper.isNotBlank(dateStr)) {
            return ""
        }
        val commonDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val dateFormats = arrayOf<SimpleDateFormat>(
            SimpleDateFormat("dd/MM/yyyy"),
            SimpleDateFormat("yyyy-MM-dd")
        )
        var d: Date? = null
        var ex: ParseException? = null
        for (df in dateFormats) {
            try {
                d = df.parse(dateStr)
                break
            } catch (e: ParseException) {
                ex = e
            }
        }
        if (d != null) {
            return commonDateFormat.format(d)
        }
        if (ex != null) {
            throw ex
        }
        throw AssertionError("This code is unreachable")
    }

    @Throws(ParseException::class)
    private fun parseGender(gender: String): String {
        // Lower-cased with the default locale before matching. The exception is caught in parseXml
        // and only logged.
        when (gender.lowercase(Locale.getDefault())) {
            "m", "male" -> return "Male"
            "f", "female" -> return "Female"
            "other", "transgender", "o" -> return "Transgender"
            else -> throw ParseException("404 gender not found", 0)
        }
    }

    /**
     * A missing attribute gives "" rather than null, so the chained replace and trim calls never
     * receive null.
     */
    private fun getAttributeValue(attrs: NamedNodeMap, attrKey: String): String {
        val node = attrs.getNamedItem(attrKey)
        return if (node == null) "" else node.textContent
    }

    /**
     * An empty dob with yob "1985" gives "01/01/1985". If yob is not an integer as well, for
     * example "", the result is "".
     */
    private fun defaultDobFromYob(dob: String, yob: String): String {
        var dob = dob
        if (dob == "") {
            val yobNum: Int
            try {
                yobNum = Integer.parseInt(yob)
            } catch (nfe: NumberFormatException) {
                // Missing both date of birth and year of birth
                return ""
            }
            // Assuming year of birth is correct, setting DOB to Jan 1st XXXX
            dob = "01/01/$yobNum"
        }
        return dob
    }

    /**
     * Exports the data to a Json String, converts it to a HashMap and checks
     * whether any field other than statusCode holds a meaningful value.
     * Returns true if the check itself fails.
     */
    private fun hasAnyValidField(pda: ScannedAadhaarData): Boolean {
        // Gson serialises the record and reads it back as a string map, so every field can be
        // checked without naming each one; statusCode is removed because it is always set.
        try {
            val gson = Gson()
            val data = gson.toJson(pda)
            val mapData = jsonToMap(data)

            mapData.remove("statusCode")

            // Iterates over a copy of the values; the first meaningful value ends the check with
            // true.
            for (value in ArrayList(mapData.values)) {
                if (isMeaningful(value)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun isMeaningful(value: String): Boolean {
        val valueOrEmpty = nullToEmpty(value)

        if (!AadhaarDataMapper.isNotBlank(valueOrEmpty)) return false
        // "NA" in any letter case counts as no value, just as a blank string does.
        if ("NA".equals(valueOrEmpty, ignoreCase = true)) return false

        return true
    }

    private fun jsonToMap(jsonString: String): HashMap<String, String> {
        val gson = Gson()
        // convert JSON string to Map
        return gson.fromJson(
            jsonString,
            object : TypeToken<HashMap<String?, String?>?>() {
            }.type
        )
    }

    private fun nullToEmpty(s: String?): String {
        // The text "null" in any case is treated like a real null, so an attribute holding "NULL"
        // ends up as "".
        return if ("null".equals(s, ignoreCase = true)) "" else (s ?: "")
    }

    /**
     * Replaces the symbols . / - , between words with spaces
     * and joins the remaining words with single spaces.
     */
    private fun normalizeDistrict(district: String): String {
        // Dots, slashes, hyphens and commas each become a space. Splitting on single spaces then
        // gives empty tokens for repeated spaces, and these are skipped, so "Navi.Mumbai/ West"
        // becomes "Navi Mumbai West".
        val cleanDistrict = district.replace("\\.".toRegex(), " ")
            .replace("/".toRegex(), " ")
            .replace("-".toRegex(), " ")
            .replace(",".toRegex(), " ")

        val tokenSpace = cleanDistrict.split(" ").toTypedArray()

        val result = StringBuilder()

        for (name in tokenSpace) {
            if (AadhaarDataMapper.isNotBlank(name)) result.append(name).append(" ")
        }
        return result.toString().trim { it <= ' ' }
    }

    /**
     * Remove first special character
     * if every character of string is special character the string return it will empty value
     */
    private fun stripLeadingSymbol(text: String): String {
        var input = text
        if (!AadhaarDataMapper.isNotBlank(input)) return ""
        var isExistAlphanumeric = false
        // Scans the whole string, so a value made only of symbols or spaces, such as "--/",
        // returns "".
        for (c in input.toCharArray()) {
            if (!isNonAlphanumeric(c)) {
                isExistAlphanumeric = true
            }
        }

        if (!isExistAlphanumeric) return ""
        // Only the first character is removed, so "--Main" becomes "-Main".
        if (isNonAlphanumeric(input.toCharArray()[0])) {
            input = input.substring(1)
        }
        return input
    }

    /**
     * Build street using street tag and po, appending " PO" when a post office is present
     */
    private fun buildStreet(attrs: NamedNodeMap): String {
        // po goes through the same cleanup as the post office field, so the street text matches
        // it. Street "MG Road" with po "Andheri" gives "MG Road Andheri PO", and an empty street
        // gives "Andheri PO" after the trim.
        val po = stripLeadingSymbol(getAttributeValue(attrs, "po"))
            .replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
            .trim { it <= ' ' }
        val street = stripLeadingSymbol(getAttributeValue(attrs, "street"))
            .replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "").trim { it <= ' ' }
        return if (AadhaarDataMapper.isNotBlank(po)) {
            "$street $po PO".trim { it <= ' ' }
        } else {
            street.trim { it <= ' ' }
        }
    }


    /**
     * Returns true if the character is not an ASCII letter or digit
     */
    private fun isNonAlphanumeric(c: Char): Boolean {
        // Codes 48–57 are digits and 65–90 are upper-case letters. Anything outside 97–122 is a
        // symbol, so spaces and non-ASCII letters count as symbols too.
        if (c.code in 48..57) return false
        if (c.code in 65..90) return false
        return c.code < 97 || c.code > 122
    }

    /**
     * Build landmark using lm tag and thana
     */
    private fun buildLandMark(attrs: NamedNodeMap): String {
        val landmark = getAttributeValue(attrs, "lm").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
        val thana = getAttributeValue(attrs, "thana").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
        // lm and thana are joined with one space and trimmed, so a missing thana leaves just the
        // landmark. No leading symbol is stripped here.
        val result = "$landmark $thana".trim { it <= ' ' }
        return if (AadhaarDataMapper.isNotBlank(result)) result else ""
    }


    /**
     * Build locality using loc tag, vtc and subdist;
     * subdist is left out when it equals dist
     */
    private fun buildLocality(attrs: NamedNodeMap): String {
        val loc = getAttributeValue(attrs, "loc").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
        val vtc = getAttributeValue(attrs, "vtc").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
        var subDistrict =
            getAttributeValue(attrs, "subdist").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")
        var district = getAttributeValue(attrs, "dist").replace("[^a-zA-Z0-9.,/\\- ]".toRegex(), "")

        // logic to remove sub-district if it is same as district
        try {
            // The comparison ignores case, so dist "Pune" and subdist "PUNE" leave out the
            // sub-district.
            if (district.equals(subDistrict, ignoreCase = true)) {
                // remove the sub-district
                subDistrict = ""
            }
        } catch (e: Exception) {
            subDistrict = ""
        }

        // Parts are joined with single spaces and empty parts are not removed. Loc "" with vtc
        // "Baner" gives " Baner ", which becomes "Baner", while loc "A" with empty vtc and subdist
        // "B" keeps "A  B" with two spaces.
        val locality = StringBuilder("$loc $vtc")

        locality.append(" ").append(subDistrict)

        // stripLeadingSymbol removes the space left by an empty loc before the final trim.
        val result = stripLeadingSymbol(locality.toString()).trim { it <= ' ' }

        return result.trim { it <= ' ' }
    }
}
