/*
 * String checks for six-digit codes and HTML, phone validation for a TextInputLayout, a Fragment
 * shortcut to a confirm dialog, and mapping of a USB device's vendor and product ids to a
 * GlobalSetting vendor. The functions keep no state of their own, and only identifyUsbVendor
 * writes to GlobalSetting.
 */
@file:JvmName("AppExtensionsKt")

package unnamed

import android.hardware.usb.UsbDevice
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.google.android.material.textfield.TextInputLayout

/**
 * True only for exactly six characters that are all digits: "12345" fails the length check and
 * "12a456" fails in the loop. Char.isDigit also accepts non-ASCII Unicode digits.
 */
fun String.isSixDigitNumber(): Boolean {
    if (length == 6) {
        for (chr in this) {
            if (!chr.isDigit() )
                return false
        }
    }else
        return false
    return true
}
fun <T : Any> T.logDebug(method: String, msg: String, enableErrorLog: Boolean) {
    // No-op.
}
fun <T : Any> T.logError(method: String, msg: String, enableErrorLog: Boolean, throwableException: Throwable) {
    // No-op.
}
/**
 * Clears any shown error, then needs the text to be ten characters, each a digit, with the whole
 * text matching Patterns.PHONE. Empty text, eleven digits or one letter all return false, and no
 * error is set here.
 */
fun TextInputLayout.validatePhoneNumber(): Boolean {
    var isValid = false
     error = null
     if(editText?.text.toString().length == 10) {
        for (chr in  editText?.text.toString()) {
            if (!chr.isDigit()||!Patterns.PHONE.matcher(editText?.text.toString()).matches()) {
                isValid = false
                break
            }else{
                isValid = true
            }
        }
     }
      return isValid
}

/**
 * Needs the fragment to be attached, because requireContext throws otherwise; the arguments are
 * passed on in order.
 */
fun Fragment.showConfirmDialog(
    title: String? = null,
    message: String? = null,
    cancellable : Boolean = false,
    positiveText : String? = null,
    lable: String? = null,
    positive: (Boolean) -> Unit = {}
){

    AlertDialogHelper2.showAlertDialog(
        requireContext(),title,message,cancellable,positiveText,lable,positive)
}

fun String.toSpannedHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this,Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Picks a vendor from fixed id pairs: productId 4101 with vendorId 11279 selects MANTRA. A pair
 * that matches no branch leaves GlobalSetting untouched.
 */
fun UsbDevice.identifyUsbVendor(){
    val vendorId = vendorId
    val productId = productId
    if (productId == 4101 && vendorId == 11279) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.MANTRA)
    } else if ((productId == 33312 || productId == 33317) && vendorId == 3018) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.STARTEK)
    } else if (productId == 8209 && vendorId == 8210) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.PRECISION)
    } else if (productId == 10 && vendorId == 8797 || productId == 71 && vendorId == 1947) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.MORPHO)
    } else if (productId == 2200 && vendorId == 1162 ||
        productId == 8704 && vendorId == 4450 ||
        productId == 9056 && vendorId == 4450
    ) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.VALDATOR)
        // productName exists only from API 21, so older devices, or a null name, get "-1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            GlobalSetting.setDeviceName((productName?.trim() ?: "-1"))
        else
            GlobalSetting.setDeviceName("-1")
    } else if (productId == 4132 && vendorId == 10477) {
        GlobalSetting.setVendor(GlobalSetting.Vendor.ARATEK)
    }
}
