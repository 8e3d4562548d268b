/*
 * Renders each issue type as a tile whose text colour, background and selected flag depend on
 * whether its position equals selectedPosition. That field is the adapter's only selection state.
 * A tap moves the selection to the tile's current position, rebinds the old and new tiles so that
 * only one looks selected, and then reports the tapped text.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The COCP feedback issue types as tappable tiles. One tile is selected at a time; tapping one
 * marks it and hands its text to [onIssueSelected].
 */
class IssueTypeAdapter(
    private val context: Context,
    private val issueTypes: List<String>,
    private val onIssueSelected: (String) -> Unit
) : RecyclerView.Adapter<IssueTypeAdapter.IssueTypeViewHolder>() {

    /**
     * NO_POSITION means nothing is chosen, so every tile binds as unselected until the first tap.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class IssueTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val issueTv: TextView = view.findViewById(R.id.txt_issue_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueTypeViewHolder =
        IssueTypeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_issue_type, parent, false)
        )

    override fun getItemCount(): Int = issueTypes.size

    override fun onBindViewHolder(holder: IssueTypeViewHolder, position: Int) {
        val issueType = issueTypes[position]
        holder.issueTv.text = issueType
        val selected = position == selectedPosition
        holder.issueTv.isSelected = selected
        holder.issueTv.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        holder.issueTv.setBackgroundResource(
            if (selected) R.drawable.bg_issue_type_selected else R.drawable.bg_issue_type
        )
        // The selection uses the holder's position at tap time, while issueType is the text
        // captured when the row was bound.
        holder.issueTv.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            // Example: with tile 2 selected, tapping tile 5 sets selectedPosition to 5 and rebinds
            // rows 2 and 5. The first tap has no previous row to refresh. Tapping the selected
            // tile again rebinds that row and reports its text again.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onIssueSelected(issueType)
        }
    }
}
