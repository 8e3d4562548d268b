package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.annotation.MenuRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

/**
 * Adds the position of [view] inside [parent] to [point] and walks up the parents until [group] is reached.
 * */
private fun accumulateOffset(
    group: ViewGroup,
    parent: ViewParent,
    view: View,
    point: Point,
) {
    // The view must be a descendant of group. Otherwise the walk reaches a parent that is not a
    // ViewGroup and this cast throws ClassCastException.
    val viewGroup = parent as ViewGroup
    // Left and top are relative to the direct parent, so summing them per level gives the position
    // inside group. Example: top 40 inside a layout at top 100 inside group gives y 140.
    point.x += view.left
    point.y += view.top
    // The check comes after the add. So the offset of group's direct child is counted, but group's
    // own left and top never are.
    if (viewGroup == group) {
        return
    }
    accumulateOffset(group, viewGroup.parent, viewGroup, point)
}

/**
 * Computes the offset of [child] inside [view] and passes its y value to [NestedScrollView.smoothScrollTo].
 * */
private fun scrollToView(view: NestedScrollView, child: View) {
    val offset = Point()

    // The offset starts at (0, 0) and is filled in place by the walk.
    accumulateOffset(view, child.parent, child, offset)
    // Only the y offset is used; the x argument is always 0.
    view.smoothScrollTo(0, offset.y)
}

/**
 * This is the extension function of Auto Complete text view which sets the text without filtering
 * and selects an item of the drop down list.
 * @param text the name of item selected from the drop down list.
 * @param position the index of the item selected on the drop down list.
 * */
fun AutoCompleteTextView.setTextAndShowDropdown(
    text: String,
    position: Int,
) {
    // Passing false sets the text without running the filter, so the list is not refiltered to the
    // new text.
    setText(text, false)
    setListSelection(position)
}

/**
 * This is the extension function that adds view dropdowned list.
 * @param menus the items that are to be displayed, each shown by its string form.
 * @param onItemClicked is the listener that gets the index and name of the selected item.
 * */
fun <T> View.showPopupMenu(
    context: Context,
    menus: ArrayList<T>,
    onItemClicked: (Int, String) -> Unit,
) {
    val popUpMenu = PopupMenu(context, this)
    // Each item's id and order are its index, so itemId in the callback is the index in menus,
    // even when two entries print the same text.
    menus.forEachIndexed { index, value ->
        popUpMenu.menu.add(Menu.NONE, index, index, value.toString())
    }
    popUpMenu.setOnMenuItemClickListener {
        onItemClicked.invoke(it.itemId, it.title.toString())
        // Returning false reports the click as not handled; onItemClicked has already run by then.
        false
    }
    popUpMenu.show()
}

/**
 * Unlike the list variants, the ids passed to onItemClicked here are the ids from the menu
 * resource, not positions.
 */
fun View.showPopupMenuFromResource(
    context: Context,
    @MenuRes menuResourceId: Int,
    onItemClicked: (Int, String) -> Unit
) {
    val popUpMenu = PopupMenu(context, this)
    popUpMenu.menuInflater.inflate(menuResourceId, popUpMenu.menu)
    popUpMenu.setOnMenuItemClickListener {
        onItemClicked.invoke(it.itemId, it.title.toString())
        false
    }
    popUpMenu.show()
}

/**
 * This is the extension function that adds view dropdowned list.
 * @param menus the list of strings that are to be displayed.
 * @param onItemClicked is the listener that gets the index and name of the selected item.
 * */
fun View.showStringPopupMenu(
    context: Context, menus: ArrayList<String>, onItemClicked: (Int, String) -> Unit
) {
    val popUpMenu = PopupMenu(context, this)
    menus.forEachIndexed { index, value ->
        popUpMenu.menu.add(Menu.NONE, index, index, value)
    }
    popUpMenu.setOnMenuItemClickListener {
        onItemClicked.invoke(it.itemId, it.title.toString())
        false
    }
    popUpMenu.show()
}

/**
 * This is the extension function that adds view dropdowned list with disabled items.
 * @param menus the list of strings that are to be displayed.
 * @param disabledMenus the list of strings that are to be disabled.
 * @param onItemClicked is the listener that gets the index and name of the selected item.
 * */
fun View.showPopupMenuWithDisabled(
    context: Context, menus: ArrayList<String>, disabledMenus: ArrayList<String>, onItemClicked: (Int, String) -> Unit
) {
    val popUpMenu = PopupMenu(context, this)
    menus.forEachIndexed { index, value ->
        popUpMenu.menu.add(Menu.NONE, index, index, value)
        // The match is by string equality, so every entry whose text appears in disabledMenus is
        // disabled, duplicates included.
        if (disabledMenus.contains(menus[index])) {
            // getItem(index) finds the item just added, because items are added in ascending order
            // with order equal to index.
            popUpMenu.menu.getItem(index).isEnabled = false
        }
    }
    popUpMenu.setOnMenuItemClickListener {
        onItemClicked.invoke(it.itemId, it.title.toString())
        false
    }
    popUpMenu.show()
}

/**
 * This is the extension function of activity to create a dialog.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 *
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Activity.createAlertDialog(
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positive: (Boolean) -> Unit = {},
): androidx.appcompat.app.AlertDialog =
    DialogUtils4.showAlertDialog(
        this,
        title,
        message,
        cancelable,
        positiveBtnText,
        negativeBtnText,
        positive
    )

/**
 * This is the extension function of Activity to create a dialog.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 *
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Activity.showActivityAlertDialog(
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positive: (Boolean) -> Unit = {},
): androidx.appcompat.app.AlertDialog =
    DialogUtils4.showAlertDialogWithTitleView(
        this,
        title,
        message,
        cancelable,
        positiveBtnText,
        negativeBtnText,
        positive,
    )

/**
 * This is the extension function of Context to create a dialog.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Context.displayContextDialog(
    title: String? = null, message: String? = null,
    isCancelable: Boolean = false,
    positiveBtnText: String? = null, negativeBtnText: String? = null,
    positive: (Boolean) -> Unit = {},
) {
    // The built dialog is not handed back to the caller.
    DialogUtils4.showAlertDialog(
        this,
        title,
        message,
        isCancelable,
        positiveBtnText,
        negativeBtnText,
        positive,
    )
}

/**
 * This is the extension function of context to create a dialog at a given position.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 * @param position is the gravity of the dialog on the screen.
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Context.displayContextDialogAt(
    title: String?, message: String?, isCancelable: Boolean,
    positiveBtnText: String?, negativeBtnText: String?, positive: (Boolean) -> Unit, position: Int,
) {
    DialogUtils4.showAlertDialogWithGravity(
        this,
        title,
        message,
        isCancelable,
        positiveBtnText,
        negativeBtnText,
        positive,
        position,
    )
}

/**
 * This is the extension function of fragment to create a dialog, if the fragment has a context.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Fragment.displayFragmentDialog(
    title: String? = null, message: String? = null,
    isCancelable: Boolean = false,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positive: (Boolean) -> Unit = {},
) {
    // With no context, for example when the fragment is not attached, nothing is shown and
    // positive is never called.
    this.context?.displayContextDialog(title, message, isCancelable, positiveBtnText, negativeBtnText, positive)
}

/**
 * This is the extension function of fragment to create a dialog at a given position, if the fragment has a context.
 * @param title is the header of the dialog where the title can be set.
 * @param message can be set to write the description of the dialog.
 * @param position is the gravity of the dialog on the screen.
 * @param positive is handed to the dialog and invoked with a boolean result.
 * */
fun Fragment.displayFragmentDialogAt(
    title: String? = null, message: String? = null,
    isCancelable: Boolean = false,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positive: (Boolean) -> Unit = {},
    position: Int = Gravity.CENTER
) {
    // No dialog and no callback when the fragment has no context.
    this.context?.displayContextDialogAt(
        title,
        message,
        isCancelable,
        positiveBtnText,
        negativeBtnText,
        positive,
        position
    )
}

/**
 * This is the extension function of fragment where it provides toast message.
 * @param message is to be shown in the toast.
 * */
fun Fragment.showToast(message: String?) {
    // The toast is skipped silently when the fragment has no context.
    context?.let {
        Toast.makeText(it, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * This is the extension function of Nested Scroll View which allows its views focused.
 * @param toView the view that has to be focused on NSV.
 * */
fun NestedScrollView.focusOnView(toView: View) {
    // The no-argument Handler uses the calling thread's Looper, so this must be called on a thread
    // that has one. The scroll runs later, after messages already queued on that thread.
    Handler().post { scrollToView(this, toView) }
}


/**
 * This is the extension function of Edit Text which reports the text after each change.
 * @param onChanged receives the text after change.
 * */
fun EditText.addTextChangedCallback(
    onChanged: (value: String) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        // Only afterTextChanged reports; the other two callbacks are deliberately empty.
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
            charSequence: CharSequence?,
            startIndex: Int,
            before: Int,
            count: Int
        ) {}

        override fun afterTextChanged(charSequence: Editable?) {
            // This also fires for text set from code. Changing the text inside onChanged triggers
            // this watcher again.
            charSequence?.toString()?.let { onChanged.invoke(it) }
        }
    })
}

/**
 * The form of [showActivityAlertDialog] that takes the activity as its first argument. A null
 * [positive] leaves the button result unused.
 * */
@JvmName("showAlertDialogOf")
fun showActivityAlertDialog(
    context: Activity,
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveBtnText: String? = null,
    negativeBtnText: String? = null,
    positive: ((Boolean) -> Unit)? = null,
): androidx.appcompat.app.AlertDialog =
    context.showActivityAlertDialog(title, message, cancelable, positiveBtnText, negativeBtnText, positive ?: {})

/**
 * Shows the fragment's simple dialog: a message under an optional title, a positive button
 * ("OK" when none is named) and a negative button when one is named. [onClick] gets true for the
 * positive button and false for the negative one.
 * */
fun Fragment.showFragmentDialogSimple(
    title: String? = null,
    message: String? = null,
    isCancelable: Boolean = false,
    positiveText: String? = null,
    negativeText: String? = null,
    onClick: ((Boolean) -> Unit)? = null,
) {
    displayFragmentDialog(
        title,
        message,
        isCancelable,
        positiveText,
        negativeText?.takeIf { it.isNotEmpty() },
        onClick ?: {},
    )
}

/**
 * The form of [showFragmentDialogSimple] that takes the fragment as its first argument.
 * */
@JvmName("showFragmentDialogSimpleOf")
fun showFragmentDialogSimple(
    fragment: Fragment,
    title: String? = null,
    message: String? = null,
    isCancelable: Boolean = false,
    positiveText: String? = null,
    negativeText: String? = null,
    onClick: ((Boolean) -> Unit)? = null,
) = fragment.showFragmentDialogSimple(title, message, isCancelable, positiveText, negativeText, onClick)
