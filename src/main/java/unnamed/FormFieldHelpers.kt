package unnamed

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The same clearing helpers in call form, as the address and POA forms use them.
 */

fun clearError(inputLayout: TextInputLayout?) {
    inputLayout?.error = null
}

fun clearText(editText: EditText?) {
    editText?.setText("")
}
