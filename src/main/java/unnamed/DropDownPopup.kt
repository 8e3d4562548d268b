package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A drop-down list under an anchor view: a popup window holding one list, whose rows come from
 * the adapter that setAdapter hands it (the pincode's cities of the RSU feasibility form).
 * A touch outside closes it.
 */
class DropDownPopup(context: Context) : PopupWindow(context) {

    private val listView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        setBackgroundColor(Color.WHITE)
    }

    init {
        contentView = listView
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        listView.adapter = adapter
    }
}
