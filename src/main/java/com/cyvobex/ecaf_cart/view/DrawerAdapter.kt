/*
 * Shows one TextView row per entry, using the entry's featureName. The click listener is held in a
 * field and read on each tap, so it can be set or replaced after binding. The list is fixed when
 * the adapter is constructed, and the item count follows its size.
 */
package com.cyvobex.ecaf_cart.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.ecaf_cart.R
import unnamed.FeatureItem

/**
 * The entries of the cart home's drawer (Inbox, Track Order, Logout ...); a tap hands the entry's
 * position and the entry to the listener.
 */
class DrawerAdapter(private val features: List<FeatureItem>) :
    RecyclerView.Adapter<DrawerAdapter.FeatureViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; taps made before then do nothing.
     */
    private var onItemClick: ((Int, FeatureItem) -> Unit)? = null

    class FeatureViewHolder(val nameTv: TextView) : RecyclerView.ViewHolder(nameTv)

    fun setOnItemClickListener(listener: (Int, FeatureItem) -> Unit) {
        onItemClick = listener
    }

    /**
     * The row layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeatureViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_item_drawer_feature, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.nameTv.text = features[position].featureName
        holder.nameTv.setOnClickListener {
            // The position is read at tap time rather than taken from binding, so after moves the
            // current entry is passed; a row whose position is pending or removed ignores the tap.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClick?.invoke(index, features[index])
        }
    }

    override fun getItemCount() = features.size
}
