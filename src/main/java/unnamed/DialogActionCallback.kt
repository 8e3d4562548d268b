/*
 * Maps a dialog's boolean outcome to a call: true runs the DialogData's positiveAction and false
 * runs its negativeAction.
 */
package unnamed

import com.cyvobex.kyc.data.models.DialogData

class DialogActionCallback(private val data: DialogData) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            data.positiveAction.invoke()
        } else {
            data.negativeAction.invoke()
        }
    }
}
