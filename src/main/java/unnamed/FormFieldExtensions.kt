package unnamed

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Small view helpers of the re-verification forms: clearing fields, showing and hiding views,
 * picking a date of birth, and splitting a name typed as one line into its parts.
 */

fun TextInputLayout.clearError() {
    error = null
}

fun EditText.clearText() {
    setText("")
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** The entry name of the view's id, which names the image files the forms save. */
fun View.getViewResourceName(): String = resources.getResourceEntryName(id)

/** Opens a date dialog at today's date and writes the chosen date into the field (dd-MM-yyyy). */
fun EditText.openDatePickerDialog() {
    val today = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, day ->
        val picked = Calendar.getInstance()
        picked.set(year, month, day)
        setText(DobValidator.INSTANCE.formatDate(picked.time))
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}

/** True when the text is a date of birth (dd-MM-yyyy) of someone 18 or older. */
fun String.isDateInRange(): Boolean = DobValidator.isValidDate(this) && DobValidator.isAdult(this)

/** The parts between the first and the last, joined by spaces; empty for one or two parts. */
fun List<String>.getMiddleName(): String =
    if (size > 2) subList(1, size - 1).joinToString(" ").trim() else ""

/** The last part when there are two or more, else null. */
fun List<String>.getLastName(): String? = if (size > 1) last() else null

/** The popup menu of a string-array resource: the same menu as the list form. */
fun View.showPopupMenu(context: android.content.Context, arrayRes: Int, onItemClicked: (Int, String) -> Unit) {
    showPopupMenu(context, ArrayList(context.resources.getStringArray(arrayRes).toList()), onItemClicked)
}
