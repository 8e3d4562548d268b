/*
 * Shows an alert dialog from a fragment by forwarding its context and all arguments to
 * AlertDialogHelper3; requireContext throws if the fragment is detached.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.showDialog(
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    positiveButton: String? = null,
    negativeButton: String? = null,
    positive: (Boolean) -> Unit = {}
): AlertDialog = AlertDialogHelper3.showDialog(
    requireContext(), title, message, cancelable, positiveButton, negativeButton, positive
)
