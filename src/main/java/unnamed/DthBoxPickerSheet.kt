/*
 * Presents a full-screen bottom sheet of eligible set-top boxes and reports the choice through
 * onBoxSelected. showSheet must set the content view before setupViews, since setupViews finds its
 * views in that layout. A row tap passes that box's stbType, proceed passes null, and done or
 * close simply dismiss without calling back.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.showToast

class DthBoxPickerSheet(
    context: Context,
    private val eligibleBoxes: ArrayList<StbDetails>,
    private val onBoxSelected: (String?) -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    private fun setupViews() {
        // Each !! throws if the inflated layout lacks that id.
        findViewById<TextView>(R.id.doneTv)!!.setOnClickListener { onDoneClicked(it) }
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener { onCloseClicked(it) }
        findViewById<AirtelButton>(R.id.proceedBt)!!.setOnClickListener { onProceedClicked(it) }
        findViewById<RecyclerView>(R.id.plansRv)!!.adapter =
            DthPlanAdapter(context, eligibleBoxes, true) { i ->
                val stbType = eligibleBoxes[i].stbType
                // A box with no stbType keeps the sheet open and shows a toast, so a row tap never
                // sends null to the caller.
                if (stbType != null) {
                    onBoxSelected.invoke(stbType)
                    dismiss()
                } else {
                    context.showToast("Stb type is null.")
                }
            }
    }

    private fun onProceedClicked(view: View) {
        onBoxSelected.invoke(null)
        dismiss()
    }


    fun showSheet() {
        val root = layoutInflater.inflate(R.layout.bottom_sheet_homes_dth_upgrade, null)
        setCancelable(true)
        setContentView(root)
        expandFullHeight()
        setupViews()
        show()
    }

    private fun onDoneClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
