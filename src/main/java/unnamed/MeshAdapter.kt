/*
 * Keeps its own copy of the schemes, replaced whole by updateSchemes, and binds each to a row
 * showing a category label and a count. A tap hands that row's category string to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.utility.ServiceSubType

/**
 * The mesh categories on MeshUpsFragment: one row per category scheme with its "Category"
 * attribute and the units chosen so far; a tap reports the category to callback.
 */
class MeshAdapter(
    private val callback: (String) -> Unit
) : RecyclerView.Adapter<MeshAdapter.CategoryViewHolder>() {

    private val schemes = ArrayList<SchemeData>()

    /**
     * Copies into the adapter's own list, so the caller can change its list afterwards without
     * affecting the rows.
     */
    fun updateSchemes(schemes: List<SchemeData>) {
        this.schemes.clear()
        this.schemes.addAll(schemes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_mesh_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val scheme = schemes[position]
        // A missing attributes map or Category key falls back to the scheme name. The callback
        // receives this bare category, not the label with the mesh suffix.
        val category = scheme.attributes?.get("Category") as String? ?: scheme.name
        holder.categoryTv.text = "$category ${ServiceSubType.MESH.displayName}"
        // A count of 3 shows "3"; a count of zero or less shows Add.
        holder.countTv.text = if (scheme.selectedCount > 0) scheme.selectedCount.toString() else "Add"
        holder.itemView.setOnClickListener { callback(category) }
    }

    override fun getItemCount(): Int = schemes.size

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryTv: TextView = itemView.findViewById(R.id.meshCategoryTv)
        val countTv: TextView = itemView.findViewById(R.id.meshCountTv)
    }
}
