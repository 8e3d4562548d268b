/*
 * Binds a list of plan beans to rows that show each plan name and report taps on that name through
 * onItemCLick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zalmevex.cocp.data.model.COCPMyplanBean

/**
 * The list is asserted non-null when the superclass is built, so a null items throws at
 * construction.
 */
class MyPlanAdapter(
    private var activity: Context,
    private val layoutResId: Int,
    private var items: ArrayList<COCPMyplanBean>?,
    private val onItemCLick: (COCPMyplanBean) -> Unit,
) : ArrayAdapter<Any>(activity, layoutResId, items!!) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(layoutResId, parent, false)
        }
        val tvItem = view!!.findViewById<TextView>(R.id.tvItemVal)
        val bean = items?.get(position)!!
        tvItem.text = bean.planName
        // Rebinding replaces the listener, so a recycled row reports the bean at its current
        // position.
        tvItem.setOnClickListener {
            onItemCLick(bean)
        }
        return view
    }

    override fun getItem(position: Int): COCPMyplanBean? {
        return items?.get(position)
    }

    override fun getCount(): Int {
        return items?.size!!
    }
}
