package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHFilterValueData;
import com.cyvobex.ui_components.AirtelCheckBox;

/**
 * A value row of the DTH filter (row_dth_filter_value): the check box carries the value's title
 * and its selection. A null value (a type with no values) shows an empty, unchecked row.
 */
public final class FilterValueViewHolder extends RecyclerView.ViewHolder {

    public FilterValueViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(DTHFilterValueData value) {
        AirtelCheckBox checkBox = (AirtelCheckBox) itemView.findViewById(ViewIds3.cb_value);
        checkBox.setText(value != null && value.getTitle() != null ? value.getTitle() : "");
        checkBox.setChecked(value != null && value.isSelected());
    }
}
