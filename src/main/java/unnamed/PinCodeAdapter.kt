package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean

/**
 * List adapter of the places that a COCP pin code lookup returns: one row per entry, labelled by
 * its city name (rows of custom_item_view, as the other COCP list adapters).
 */
class PinCodeAdapter(
    context: Context,
    layoutResource: Int,
    private val items: ArrayList<PinCodeCocpResponseBean.PINBean>
) : ArrayAdapter<PinCodeCocpResponseBean.PINBean>(context, layoutResource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(LayoutIds.custom_item_view, parent, false)
        view.findViewById<TextView>(ViewIds.tvItemVal).text = items[position].cityName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)
}
