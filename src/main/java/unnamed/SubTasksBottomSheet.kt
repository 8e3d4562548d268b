/*
 * Bottom sheet that lists sub-tasks for one lob. showSubTasks inflates the layout, wires the list
 * and buttons, then shows the sheet. The adapter writes the tapped position into selectedPosition,
 * and Proceed hands the lob and that task's cartSubItemId to onSubTaskSelected.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.Task
import com.cyvobex.ui_components.AirtelTextView

class SubTasksBottomSheet(
    context: Context,
    private val onSubTaskSelected: (lob: String, String) -> Unit
) : BaseBottomSheetDialog(context) {

    /**
     * Starts at 0, so Proceed without a tap picks the first task. An empty task list makes Proceed
     * throw an index error.
     */
    private var selectedPosition: Int = 0
    /**
     * Assigned on each showSubTasks call.
     */
    lateinit var view: View

    private fun setupSubTasks(lob : String,tasks: ArrayList<Task>) {
        // The !! lookups need the content view set first, which showSubTasks does before calling
        // this.
        findViewById<RecyclerView>(R.id.subTasksRv)!!.apply {
            adapter = SubTaskAdapter(tasks) { position -> selectedPosition = position }
        }
        findViewById<AirtelTextView>(R.id.proceedBt)!!.setOnClickListener {
            onProceedClicked(lob, tasks)
        }
        findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onProceedClicked(lob: String, tasks: ArrayList<Task>) {
        // The sheet closes before the callback runs. A null cartSubItemId is passed on as an empty
        // string.
        dismiss()
        onSubTaskSelected(
            lob, tasks[selectedPosition].cartSubItemId ?: ""
        )
    }

    private fun onCloseClicked() {
        dismiss()
    }

    fun showSubTasks(lob: String, tasks: ArrayList<Task>) {
        view = layoutInflater.inflate(R.layout.bottom_sheet_sub_tasks, null)
        setContentView(view)
        applyTransparentBackground()
        setupSubTasks(lob, tasks)
        show()
    }
}
