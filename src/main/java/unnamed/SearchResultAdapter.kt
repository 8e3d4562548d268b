/*
 * Shows search results in a RecyclerView, each row with a title, an optional subtitle, a
 * description and an icon chosen from its type. In clickMode a row click reports the item's id and
 * rows show a check icon. Otherwise each row has a radio button, and the adapter keeps one
 * selection at a time through the items' isSelected flags, selectedIndex and the last checked
 * RadioButton. Binding reads isSelected back, so the selection survives rebinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.utility.gone

class SearchResultAdapter(
    private val commonItems: ArrayList<CommonItem>,
    private val selectListener: (Int) -> Unit,
    private val clickMode: Boolean
) : RecyclerView.Adapter<SearchViewHolder>() {

    /**
     * Works together with selectedIndex to track the current selection, where -1 means nothing is
     * chosen yet.
     */
    private var selectedRadio: RadioButton? = null
    private var selectedIndex = -1

    private fun onItemClick(holder: SearchViewHolder, v: View) {
        val common = commonItems[holder.pos]
        selectListener(common.id)
    }

    private fun onCheckedChanged(holder: SearchViewHolder, v: CompoundButton?, isChecked: Boolean) {
        val common = commonItems[holder.pos]
        // Ignores unchecks and repeat checks of the already selected item. For example, with item
        // 2 selected, checking item 5 unchecks the stored radio, clears item 2's flag, sets
        // selectedIndex to 5 and reports item 5's id.
        if (isChecked && !common.isSelected) {
            selectedRadio?.let { it.uncheckButton() }
            selectedRadio = v as RadioButton
            common.isSelected = isChecked
            if (selectedIndex > -1) {
                commonItems[selectedIndex].isSelected = false
            }
            selectedIndex = holder.pos
            selectListener(common.id)
        }
    }

    override fun onBindViewHolder(viewHolder: SearchViewHolder, position: Int) {
        val common = commonItems[position]
        viewHolder.pos = position
        viewHolder.titleText.text = common.title
        if (common.firstLine.isEmpty() && common.secondLine.isEmpty()) {
            viewHolder.subtitleText.gone()
        } else {
            // Either part may be empty, so firstLine A with an empty secondLine shows A followed
            // by a space.
            viewHolder.subtitleText.text = common.firstLine + " " + common.secondLine
            viewHolder.subtitleText.showView()
        }
        viewHolder.descriptionText.text = common.description
        if (clickMode) {
            viewHolder.radioButton.gone()
            viewHolder.checkIcon.showView()
        } else {
            viewHolder.radioButton.showView()
            viewHolder.checkIcon.gone()
        }
        if (common.isSelected) viewHolder.radioButton.checkButton() else viewHolder.radioButton.uncheckButton()
        // The comparison ignores case: ftth shows the ftth icon, adsl or vector shows the adsl
        // icon, and any other type shows neither.
        if (common.type.equals("ftth", true)) {
            viewHolder.ftthIcon.showView()
            viewHolder.adslIcon.gone()
        } else if (common.type.equals("adsl", true) || common.type.equals("vector", true)) {
            viewHolder.ftthIcon.gone()
            viewHolder.adslIcon.showView()
        } else {
            viewHolder.ftthIcon.gone()
            viewHolder.adslIcon.gone()
        }
    }

    override fun onBindViewHolder(
        holder: SearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this falls back to a full bind. Otherwise only the first payload is read
        // and must be a Boolean, where true checks the radio and false leaves the row unchanged.
        if (payloads.isEmpty()) super.onBindViewHolder(
            holder,
            position, payloads
        ) else if (payloads[0] as Boolean) holder.radioButton.checkButton()
    }

    override fun onCreateViewHolder(rootView: ViewGroup, viewType: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(rootView.context)
        val itemView = inflater.inflate(R.layout.search_list_item, rootView, false)
        val viewHolder = SearchViewHolder(itemView)
        // Only one listener is attached, chosen by clickMode, so radio changes are ignored in
        // click mode and row clicks are ignored in radio mode.
        if (clickMode) viewHolder.itemView
            .setOnClickListener { v: View -> onItemClick(viewHolder, v) } else viewHolder.radioButton
            .setOnCheckedChangeListener { v: CompoundButton?, isChecked: Boolean ->
                onCheckedChanged(viewHolder, v, isChecked)
            }
        return viewHolder
    }

    fun replaceItems(searchList: List<CommonItem>) {
        // Clears and refills the same list passed to the constructor, so the caller's list changes
        // too.
        commonItems.clear()
        commonItems.addAll(searchList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return commonItems.size
    }
}
