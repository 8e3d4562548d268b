package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.domain.model.dth.TariffPack

/**
 * Lets the agent pick one tariff (validity and price) of a DTH plan that has several; "Select"
 * hands the chosen tariff's id to onTariffSelected.
 */
class TariffSelectionDialog(
    private val context: Context,
    private val onTariffSelected: (tariffId: String) -> Unit
) {

    fun show(tariffs: ArrayList<TariffPack>) {
        // TariffAdapter moves the isSelected flag; the first tariff is chosen until another is.
        if (tariffs.none { it.isSelected }) tariffs.firstOrNull()?.isSelected = true
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TariffAdapter(tariffs)
        }
        AlertDialog.Builder(context)
            .setTitle("Select validity")
            .setView(list)
            .setPositiveButton("Select") { dialog, _ ->
                dialog.dismiss()
                tariffs.firstOrNull { it.isSelected }?.let { onTariffSelected(it.tariffId) }
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
