package unnamed

import com.cyvobex.kyc.data.models.DialogData

class DialogActionHandler(private val dialogData: DialogData) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Exactly one action runs per call: true runs the positive action, false the negative.
        if (p1) dialogData.positiveAction.invoke()
        else dialogData.negativeAction.invoke()
    }
}
