/*
 * Shows a bottom sheet listing tasks and reports which one the user chose. showSubTasks inflates
 * the layout and wires the list, proceed button and close icon. Tapping a row only records its
 * index. Proceed dismisses the sheet and passes that task's sub-item id, connection type and
 * parent flag, with defaults for nulls, to the callback.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.Task
import com.cyvobex.ui_components.AirtelTextView

class SubTasksDialog(
    context: Context,
    private val onSubTaskSelected: (String, String, String, Boolean) -> Unit
) : BaseBottomSheetDialog(context) {

    lateinit var view: View
    /**
     * Starts at 0, so proceeding without tapping a row selects the first task. This means tasks
     * must not be empty.
     */
    private var selectedIndex = 0

    private fun bindSubTasks(lob: String, tasks: ArrayList<Task>) {
        val subTasksRv = findViewById<RecyclerView>(R.id.subTasksRv)!!
        subTasksRv.adapter = SubTaskAdapter2(
            tasks, { index ->
                selectedIndex = index
            }
        )
        val proceedTv = findViewById<AirtelTextView>(R.id.proceedBt)!!
        proceedTv.setOnClickListener { proceedView ->
            onProceedClicked(lob, tasks, proceedView)
        }
        val closeTv = findViewById<AppCompatImageView>(R.id.closeTv)!!
        closeTv.setOnClickListener(this::onCloseClicked)
    }

    private fun onProceedClicked(lob: String, tasks: ArrayList<Task>, view: View) {
        // The sheet closes before the callback runs.
        dismiss()
        val cartSubItemId = tasks[selectedIndex].cartSubItemId
        // Null fields fall back to defaults. For example, a task with cartSubItemId null,
        // connectionType null and isParent null is reported as "", "NEW" and false.
        val subTaskId: String = cartSubItemId ?: ""
        val connectionType: String = tasks[selectedIndex].connectionType ?: "NEW"
        val isParent: Boolean = tasks[selectedIndex].isParent ?: false
        onSubTaskSelected(lob, subTaskId, connectionType, isParent)
    }

    @SuppressLint("InflateParams")
    fun showSubTasks(lob: String, tasks: ArrayList<Task>) {

        view = layoutInflater.inflate(R.layout.bottom_sheet_sub_tasks_v2, null)

        // The content view must be set before bindSubTasks, because its findViewById calls look
        // inside it.
        setContentView(view)
        applyTransparentBackground()
        bindSubTasks(lob, tasks)
        show()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }
}
