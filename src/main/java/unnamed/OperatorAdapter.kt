/*
 * Backs a list widget with OperatorLov entries: getCount and getItem read straight from the
 * supplied list, and getView reuses convertView when one is given or inflates a new row, then
 * shows the entry's operatorName. Tapping a row's text passes that displayed name, not the object
 * or its position, to onItemCLick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.OperatorLov

class OperatorAdapter(
    private val mContext: Context,
    private val layoutResId: Int,
    private val operatorLovs: List<OperatorLov>,
    private val onItemCLick: (String) -> Unit
) : ArrayAdapter<Any>(mContext, layoutResId, operatorLovs) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.custom_item_view, parent, false)
        }

        val textView = view!!.findViewById<View>(R.id.tvItemVal) as TextView

        textView.text = operatorLovs[position].operatorName

        // A new listener is set on every bind, so a recycled row always reports the text it
        // currently shows.
        textView.setOnClickListener {
            onItemCLick(textView.text.toString())
        }

        return view
    }

    override fun getItem(position: Int): OperatorLov {
        return operatorLovs[position]
    }

    override fun getCount(): Int {
        return operatorLovs.size
    }
}
