package unnamed;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row of ModeSelectionAdapter: the radio button that shows a relation ("<type> | <si>") and the
 * optional description line of RadioItemViewHolder.
 */
public final class ModeViewHolder extends RadioItemViewHolder {

    public ModeViewHolder(View itemView) {
        super(itemView);
    }

    public final RadioButton getModeButton() {
        return getRadioButton();
    }
}
