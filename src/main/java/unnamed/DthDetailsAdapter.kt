/*
 * Shows key/amount entries as two-column rows. Each key becomes display text and each Float amount
 * is formatted by toPreINR, with the last row set in bold.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.utility.fromJavaIdentifierToDisplayableString
import com.cyvobex.utility.toPreINR
import kotlinx.android.synthetic.main.row_item_dth_details.view.*

class DthDetailsAdapter (listDthDetails: List<Map.Entry<String, Float>>) :
 RecyclerView.Adapter<SelectableViewHolder>() {
    private val items = listDthDetails

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            label1Tv.text = item.key.fromJavaIdentifierToDisplayableString()
            label2Tv.text = item.value.toPreINR()
            // Both branches set a font because rows are recycled. With three items, positions 0
            // and 1 get regular and position 2 gets bold.
            if(position < items.size - 1){
                label1Tv.setFont("nunito_regular.ttf")
                label2Tv.setFont("nunito_regular.ttf")
            }
            else{
                label1Tv.setFont("nunito_bold.ttf")
                label2Tv.setFont("nunito_bold.ttf")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return SelectableViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_dth_details,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
