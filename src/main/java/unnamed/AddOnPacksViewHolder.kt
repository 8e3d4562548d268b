/*
 * Shows one collapsible group of add-on packs in a list, with the group name and an icon pair that
 * reflect whether it is expanded. When the group is expanded, `bind` shows a nested list built
 * from the group's bundles. When it is collapsed, that nested list is hidden. Clicks inside the
 * nested list go out through the two constructor callbacks. Each callback gets the position of the
 * inner item followed by this row's position in its own adapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.ui_components.AirtelTextView

class AddOnPacksViewHolder(
    itemView: View,
    private val onViewChannelsClicked: (Int, Int) -> Unit,
    private val onPackSelected: (Int, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(dthAddOnPacksData: DTHAddOnPacksData) {
        itemView.findViewById<AirtelTextView>(R.id.tv_pack_name)
            .text = "${dthAddOnPacksData.bundleName} PACKS"

        // `expand` runs before `bindBundles`, so the group icons always switch to the expanded
        // pair, even when there are no bundles and `bindBundles` hides the nested list again.
        if (dthAddOnPacksData.isExpanded) {
            expand()
            bindBundles(dthAddOnPacksData.bundles)
        } else {
            collapse()
        }

    }

    /**
     * A null or empty bundle list hides the nested list even though the group counts as expanded.
     */
    private fun bindBundles(bundles: ArrayList<DTHAddOnPacksBundle>?) {
        if (bundles.isNullOrEmpty()) {
            setBundlesVisibility(View.GONE)
        } else {
            setBundlesVisibility(View.VISIBLE)
            itemView.findViewById<RecyclerView>(R.id.rv_add_on_packs_details).layoutManager =
                LinearLayoutManager(itemView.context)
            // Each bind sets a new layout manager and adapter, so a recycled holder never keeps
            // the bundles of the row it showed before.
            itemView.findViewById<RecyclerView>(R.id.rv_add_on_packs_details).adapter =
                DthAddOnPacksAdapter2(bundles,
                    { onViewChannelsClicked(it) },
                    { onPackSelected(it) })
        }
    }

    fun collapse() {
        itemView.findViewById<AirtelTextView>(R.id.tv_pack_name).run {
            // The circle is the left drawable and the arrow is the right one; a 0 leaves the top
            // or bottom slot without a drawable.
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_circle_disable,
                0,
                R.drawable.ic_arrow_down_dark,
                0
            )
        }
        setBundlesVisibility(View.GONE)
    }

    fun expand() {
        itemView.findViewById<AirtelTextView>(R.id.tv_pack_name).run {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_circle_orange,
                0,
                R.drawable.ic_arrow_up_dark,
                0
            )
        }
        setBundlesVisibility(View.VISIBLE)
    }

    private fun setBundlesVisibility(visibility: Int) {
        itemView.findViewById<RecyclerView>(R.id.rv_add_on_packs_details).visibility = visibility
    }

    private fun onPackSelected(position: Int) {
        // `adapterPosition` is read at click time, so it reflects where the row is now; inner item
        // 1 in row 3 gives (1, 3).
        onPackSelected.invoke(position, adapterPosition)
    }

    private fun onViewChannelsClicked(position: Int) {
        onViewChannelsClicked.invoke(position, adapterPosition)
    }
}
