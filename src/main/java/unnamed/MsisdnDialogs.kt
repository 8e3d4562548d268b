package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalmevex.cocp.data.model.SibelMsisdnListResponseBean

/**
 * Lists the numbers that the company already holds (the msisdnList of the premises connection
 * count), one line per number with its plan and status, after the annexure email is sent.
 */
class MsisdnDialogs : DialogFragment() {

    private var msisdnList: List<SibelMsisdnListResponseBean> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lines = msisdnList.map { item ->
            listOfNotNull(item.si_number, item.plan_name, item.status)
                .filter { it.isNotBlank() }
                .joinToString(" - ")
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle("Connections (" + msisdnList.size + ")")
            .setItems(lines, null)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        fun newInstance(list: ArrayList<SibelMsisdnListResponseBean>): MsisdnDialogs {
            val dialog = MsisdnDialogs()
            dialog.msisdnList = list
            return dialog
        }
    }
}
