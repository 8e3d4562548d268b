/*
 * Shows a list of strings, inflating LayoutIds.custom_item_view rows and writing each string into
 * that row's ViewIds.tvItemVal TextView.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class StringListAdapter(private var mContext: Context, private var resourceId: Int,
                        dataList: List<String>
) : ArrayAdapter<String>(mContext,resourceId,dataList) {

    /**
     * getView, getItem and getCount all read this reference rather than ArrayAdapter's own
     * accessors.
     */
    private var items : List<String> = dataList;

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view = convertView;
        // Reuses a recycled row when one is given and inflates a new row only when convertView is
        // null.
        if(view == null){
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(LayoutIds.custom_item_view,parent,false);
        }
        val tv = view.findViewById(ViewIds.tvItemVal) as TextView
            tv.text = items[position]
        return view;
    }

    override fun getItem(position: Int): String? {
        return items[position];
    }

    override fun getCount(): Int {
        return items.size;
    }


}
