/*
 * Shows each DataItemUpload as one line of text built from its first and last names with their
 * spaces removed, and hands a tap on that text to the onItemClick callback. The list passed in
 * backs the view, the item lookup and the count.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.request.DataItemUpload

/**
 * The items list must not be null, because the superclass call dereferences it with !! and a null
 * list throws while the adapter is being built.
 */
class DataItemAdapter(
    private val context: Context,
    private val layoutResource: Int,
    private val items: List<DataItemUpload>?,
    private val onItemClick: (DataItemUpload) -> Unit
) : ArrayAdapter<Any?>(context, layoutResource, items!!) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is, so the text and click listener below must be
        // set again on every call.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(layoutResource, parent, false)
        val itemName: TextView = view.findViewById(ViewIds.tvItemVal)
        val item = items?.get(position)!!
        // For example, firstName "Ana Maria" and lastName "De Luca" display as "AnaMaria DeLuca".
        // A null part is written into the template as the text "null".
        itemName.text = "${item.firstName?.replace(" ", "")} ${(item.lastName?.replace(" ", ""))}"
        // Manually handle click events
        itemName.setOnClickListener {
            onItemClick(item)
        }

        return view
    }

    override fun getItem(position: Int): DataItemUpload? {
        return items?.get(position)
    }

    override fun getCount(): Int {
        return items?.size!!
    }
}
