package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.google.gson.Gson

/**
 * A row of the order summary (CartSummaryAdapter3): one cart sub-item, drawn by the subclass for
 * its kind of connection.
 */
abstract class BaseCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(gson: Gson, item: CartSubItem)

    /** A nested list of the row: laid out vertically, in the row's context. */
    protected fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}
