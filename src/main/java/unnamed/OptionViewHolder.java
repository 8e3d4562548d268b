/*
 * Holds a list row's CheckBox and description TextView, found once by id when the holder is built
 * so binding code can reuse them. It also carries a selectedPosition value for the binding code to
 * read and write.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox checkBox;
    private final TextView tvDescription;
    /**
     * -1 means no selection; setting it only stores the number and leaves the check box unchanged.
     */
    private int selectedPosition = -1;

    public OptionViewHolder(View itemView) {
        super(itemView);
        View checkBoxView = itemView.findViewById(ViewIds3.rbCheckBox);
        this.checkBox = (CheckBox) checkBoxView;
        View descriptionView = itemView.findViewById(ViewIds3.tvDescription);
        this.tvDescription = (TextView) descriptionView;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final CheckBox getCheckBox() {
        return this.checkBox;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final TextView getTvDescription() {
        return this.tvDescription;
    }
}
