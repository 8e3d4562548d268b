package unnamed

import com.cyvobex.kyc.data.models.DialogData

class DialogActionHandler(
    private val dialogData: DialogData
) : (Boolean) -> Unit {
    /**
     * Exactly one of the two actions runs for each result: true runs the positive action, false
     * the negative.
     */
    override fun invoke(positive: Boolean) {
        if (positive) dialogData.positiveAction() else dialogData.negativeAction()
    }
}
