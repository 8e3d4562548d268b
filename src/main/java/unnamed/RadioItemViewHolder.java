/*
 * Holds the views of one radio-button row and an int selectedPosition that starts at -1 and
 * changes only through setSelectedPosition.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RadioItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps the row view a second time, next to the public itemView inherited from
     * RecyclerView.ViewHolder; both point to the same view.
     */
    private final View itemView;
    private final RadioButton radioButton;
    private int selectedPosition;
    private final TextView descriptionView;

    public RadioItemViewHolder(View simpleRadioItem) {
        super(simpleRadioItem);
        NullChecks.checkParameterNotNull(simpleRadioItem, "simpleRadioItem");
        this.itemView = simpleRadioItem;
        this.selectedPosition = -1;
        View view = simpleRadioItem.findViewById(ViewIds3.itemRadio);
        NullChecks.checkValueNotNull(view, "simpleRadioItem.findViewById(R.id.itemRadio)");
        this.radioButton = (RadioButton)view;
        // Unlike the radio button, this lookup is not checked, so getTvDescription returns null if
        // the layout has no tvDescription view.
        this.descriptionView=(TextView)simpleRadioItem.findViewById(ViewIds3.tvDescription);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }

    public final View getItemView() {
        return this.itemView;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final TextView getTvDescription() {
        return this.descriptionView;
    }
}
