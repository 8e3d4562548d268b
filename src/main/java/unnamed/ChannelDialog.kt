package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cyvobex.cart.domain.model.dth.Channels

/**
 * Lists the channels of a DTH pack or channel group (name and number). With onConfirm the dialog
 * offers "Select" to choose the pack; without it, only "OK".
 */
class ChannelDialog(
    private val context: Context,
    private val onConfirm: (() -> Unit)? = null
) {

    fun show(channels: Channels) {
        val names = channels.channelsDetails
            .map { if (it.channelNumber.isBlank()) it.channelName else "${it.channelName} (${it.channelNumber})" }
            .toTypedArray()
        val builder = AlertDialog.Builder(context)
            .setTitle(channels.name)
            .setItems(names, null)
        if (onConfirm != null) {
            builder.setPositiveButton("Select") { dialog, _ ->
                dialog.dismiss()
                onConfirm.invoke()
            }
            builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        } else {
            builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }
}
