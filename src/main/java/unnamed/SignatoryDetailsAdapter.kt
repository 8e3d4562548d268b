package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.SignatoryDetails

/**
 * The signatory-name dropdown of the COCP customer screens (SignatoryDetailsCustomView,
 * SignatoryDialog): one row per signatory, showing its name, in the list's order so that a picked
 * position indexes the callers' own list. Rows use the layout given (custom_item_view), as
 * StringListAdapter does.
 */
class SignatoryDetailsAdapter(
    private val mContext: Context,
    private val resourceId: Int,
    signatoryDetails: List<SignatoryDetails>?
) : ArrayAdapter<String>(mContext, resourceId, signatoryDetails.orEmpty().map { it.name }) {

    private val names: List<String> = signatoryDetails.orEmpty().map { it.name }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mContext).inflate(resourceId, parent, false)
        view.findViewById<TextView>(ViewIds.tvItemVal)?.text = names[position]
        return view
    }
}
