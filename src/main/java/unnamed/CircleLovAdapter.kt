/*
 * Shows a list of CircleLov entries as rows of custom_item_view, each row displaying the entry's
 * name. Tapping a row's text passes that displayed name to the onItemCLick callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.CircleLov

class CircleLovAdapter(
    private val mContext: Context, resource: Int,
    private val circle: List<CircleLov>,
    private val onItemCLick: (selection: String) -> Unit
) : ArrayAdapter<Any>(mContext, resource, circle as List<Any>) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given, and a new one is inflated only when view is
        // null.
        val convertView: View = view ?: (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_item_view,
            parent, false
        )

        val tvItemVal = convertView.findViewById<View>(R.id.tvItemVal) as TextView
        tvItemVal.text = circle[position].name

        // The listener is set again on every getView call, so a recycled row always reports its
        // current position's text.
        tvItemVal.setOnClickListener {
            onItemClicked(tvItemVal, it)
        }
        return convertView
    }

    private fun onItemClicked(tvItemVal: TextView, view: View) {
        // The callback gets the shown text, which is the CircleLov name, not the object or its
        // position.
        onItemCLick.invoke(tvItemVal.text.toString())
    }

    /**
     * Returns the typed CircleLov rather than Any, so callers need no cast.
     */
    override fun getItem(position: Int): CircleLov = circle[position]

    override fun getCount(): Int = circle.size
}
