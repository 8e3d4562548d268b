package unnamed

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the feasibility search list (search_list_item): title, address lines, description, the
 * selection radio button (select mode), the select mark (click mode) and the FTTH / ADSL marks.
 * pos is the position it was last bound to.
 */
class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var pos: Int = RecyclerView.NO_POSITION
    val titleText: TextView = itemView.findViewById(R.id.tvSearchTitle)
    val subtitleText: TextView = itemView.findViewById(R.id.tvSearchSubtitle)
    val descriptionText: TextView = itemView.findViewById(R.id.tvSearchDescription)
    val radioButton: RadioButton = itemView.findViewById(R.id.rbSearchItem)
    val checkIcon: View = itemView.findViewById(R.id.tvSearchSelect)
    val ftthIcon: View = itemView.findViewById(R.id.tvSearchFtth)
    val adslIcon: View = itemView.findViewById(R.id.tvSearchAdsl)
}
