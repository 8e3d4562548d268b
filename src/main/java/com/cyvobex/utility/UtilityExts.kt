package com.cyvobex.utility

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.widget.EditText
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * InputFilter limiting the input to 20 characters.
 */
val twentyCharFilter = InputFilter.LengthFilter(20)

/**
 * Custom InputFilter implementation to filter out characters from a source CharSequence.
 * It allows only digits and the letter "U".
 * @return Filtered CharSequence containing only digits and the letter "U".
 */
val simNumberFilter = InputFilter { source, start, end, _, _, _ ->
  val filtered = StringBuilder()
  for (i in start until end) {
    val char = source[i]
    // Only uppercase "U" passes; "u" is dropped. Character.isDigit also accepts non-ASCII Unicode
    // digits. Example: "89 62u-1U" becomes "89621U".
    if (Character.isDigit(char) || char.toString() == "U") {
      filtered.append(char)
    }
  }
  // A replacement is always returned, even when nothing was removed, so a paste of only invalid
  // characters inserts nothing.
  filtered.toString()
}

/**
 * Parses SUK barcode XML data from the stream into [QRData].
 * Attributes missing from the "PrintLetterBarcodeData" tag are left empty.
 * @param pullParser the stream holding the QR XML content
 */
fun parseSukData(pullParser: InputStream?): QRData {
  val sukData = QRData()

  // Parse and read errors are swallowed: attributes read before the error stay set, and the rest
  // keep their QRData defaults.
  try {
    // Creating a new PullParserFactory
    val pullParserFactory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
    pullParserFactory.isNamespaceAware = true

    // Creating a PullParser instance
    val parser: XmlPullParser = pullParserFactory.newPullParser()

    // Setting the input for the parser
    parser.setInput(pullParser, null)

    // Getting the first event of the parser
    var eventType = parser.eventType

    // Looping through the parser events
    while (eventType != XmlPullParser.END_DOCUMENT) {
      val tagName = parser.name

      when (eventType) {
        // The tag name match ignores case. Scanning continues after a match, so if the tag appears
        // more than once, the last one's attributes win.
        XmlPullParser.START_TAG -> if (tagName.equals(
            "PrintLetterBarcodeData",
            ignoreCase = true
          )
        ) {
          // Retrieving the values of the attributes
          sukData.simNo = parser.getAttributeValue(null, "simNo") ?: ""
          sukData.imsiNo = parser.getAttributeValue(null, "imsiNo") ?: ""
          sukData.mobileNo = parser.getAttributeValue(null, "mobileNo") ?: ""
        }

        else -> {}
      }

      // Moving to the next event of the parser
      eventType = parser.next()
    }
  } catch (e: XmlPullParserException) {
  } catch (e: IOException) {
  }

  return sukData
}

fun String.getSukData(): QRData {
  // The text is encoded as UTF-8. An empty string makes the parser fail, which is swallowed, so an
  // untouched QRData comes back.
  return parseSukData(ByteArrayInputStream(toByteArray()))
}

/**
 * Returns the attribute from the first matching tag, or "" if the parse fails or no such tag
 * exists.
 */
fun InputStream.parseQRToField(field: String): String {

  try {
    // Creating a new PullParserFactory
    val pullParserFactory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
    pullParserFactory.isNamespaceAware = true

    // Creating a PullParser instance
    val parser: XmlPullParser = pullParserFactory.newPullParser()


    // Setting the input for the parser
    parser.setInput(this, null)

    // Getting the first event of the parser
    var eventType = parser.eventType

    // Looping through the parser events
    while (eventType != XmlPullParser.END_DOCUMENT) {
      val tagName = parser.name

      when (eventType) {
        XmlPullParser.START_TAG -> if (tagName.equals(
            "PrintLetterBarcodeData",
            ignoreCase = true
          )
        ) {
          // Retrieving the values of the attributes
          return parser.getAttributeValue(null, field)


        }

        else -> {}
      }

      // Moving to the next event of the parser
      eventType = parser.next()
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }

  return ""
}

fun String.getValidFieldFromQR(field: String): String {
  // Both checks are case-sensitive substring tests. Text without the marker is returned unchanged,
  // so a plain scanned value is used as the field itself.
  return if (contains("PrintLetterBarcodeData")) {
    if (contains(field)) {
      byteInputStream().parseQRToField(field)
    } else ""
  } else this
}

fun handleBarcodeScanning(
  requestCode: Int,
  resultCode: Int,
  data: Intent?,
  edImsiNumber: EditText,
  edSimNumber: EditText,
  // Default callback does nothing
  other: (qr: String, qrData: QRData) -> Unit = { _, _ -> {} }
) {
  if (resultCode == Activity.RESULT_OK) {
    // A missing extra gives "", which parses to an untouched QRData.
    val qr: String = if (data?.hasExtra("qrdata") == true) {
      data.getStringExtra("qrdata").orEmpty()
    } else ""
    val qrData = qr.getSukData()
    if (qrData.imsiNo.isValidIMSINo())
      edImsiNumber.setText(qrData.imsiNo)
    if (qrData.simNo.isValidSimNo())
      edSimNumber.setText(qrData.simNo)
    // Codes 523 and 5299 retry their one field from the raw text and never call other. Only other
    // request codes reach the callback.
    when (requestCode) {
      523 -> {
        if (!qrData.simNo.isValidSimNo()) {
          val simNumber = qr.getValidFieldFromQR("simNo")
          if (simNumber.isNotBlank()) {
            edSimNumber.setText(simNumber)
          }
        }
      }

      5299 -> {
        if (!qrData.imsiNo.isValidIMSINo()) {
          val imsiNum = qr.getValidFieldFromQR("imsiNo")
          if (imsiNum.isNotBlank()) {
            edImsiNumber.setText(imsiNum)
          }
        }
      }

      else -> other(qr, qrData)
    }

  }
}
