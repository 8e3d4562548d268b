/*
 * Binds a list of B2BCommonCAList records to RecyclerView rows, filling each row's TextInputLayout
 * fields from one record. In selectable mode each row shows a radio button. Tapping it stores the
 * row index in selectedPosition, reports the BA id through onBaSelected and redraws all rows so
 * only that row stays checked. In non-selectable mode the radio button is hidden, and tapping the
 * BA status field reports the BA id through onBaDetails instead. setData appends records;
 * clearData empties the list and drops the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.B2BCommonCAList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class CaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and passed into every bind. It decides both whether the radio button
     * is visible and whether a tap on the status field does anything.
     */
    private final boolean selectable;
    private CaActionListener clickListener;

    private ArrayList<B2BCommonCAList> caList;

    public interface CaActionListener {
        void onBaSelected(String baId);
        void onBaDetails(String baId);
    }

    /**
     * The list is cast to ArrayList and kept by reference, not copied, so setData and clearData
     * also change the caller's list, and the argument must be an ArrayList at runtime.
     */
    public CaListAdapter(boolean selectable, CaActionListener listner, List<B2BCommonCAList> caList) {
        this.selectable = selectable;
        Intrinsics.g(listner, "listner");
        Intrinsics.g(caList, "caList");
        this.listener = listner;
        this.caList = (ArrayList) caList;
        this.clickListener = listner;
        // -1 means no row is selected. Only the radio click handler sets a real row index;
        // clearData puts it back to -1.
        this.selectedPosition = -1;
    }

    private final CaActionListener listener;

    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ba_list_item, parent, false);
        Intrinsics.f(view, "v");
        return new CaViewHolder(view);
    }

    public final void setData(List<B2BCommonCAList> caListData) {
        Intrinsics.g(caListData, "caListData");
        // An empty argument is ignored and skips the redraw. New records go after the existing
        // ones, so positions already shown and selectedPosition stay valid.
        if (caListData.size() > 0) {
            this.caList.addAll(caListData);
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies the adapter and resets selectedPosition.
     */
    public final void clearData() {
        this.caList.clear();
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Requires a selection: while selectedPosition is -1, as after construction or clearData,
     * get(-1) throws IndexOutOfBoundsException. It returns the CA id, whereas the selection
     * callback reported the BA id.
     */
    public final String getSelectedCaId() {
        return this.caList.get(this.selectedPosition).getCaId();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return ((caList == null || caList.size() <= 0) ? 0 : caList.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        ((CaViewHolder) holder).bind(position, selectable);
    }

    public final class CaViewHolder extends RecyclerView.ViewHolder {

        public CaViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
        }

        /**
         * Both click lambdas capture position, so they act on the index current at bind time. The
         * full notifyDataSetChanged after a selection rebinds every row with fresh indices.
         */
        public void bind(int position, boolean selectable) {
            EditText baNumberText = ((TextInputLayout) itemView.findViewById(R.id.tvBANumber)).getEditText();
            if (baNumberText != null) {
                baNumberText.setText(caList.get(position).getBaId());
            }
            EditText baStatusText = ((TextInputLayout) itemView.findViewById(R.id.tvBAStatus)).getEditText();
            if (baStatusText != null) {
                baStatusText.setText(caList.get(position).getBaStatus());
            }
            EditText circleText = ((TextInputLayout) itemView.findViewById(R.id.tvCircle)).getEditText();
            if (circleText != null) {
                circleText.setText(caList.get(position).getBaCircle());
            }
            EditText typeText = ((TextInputLayout) itemView.findViewById(R.id.tvType)).getEditText();
            if (typeText != null) {
                // The type field is filled from getCaStatus, not from a BA field.
                typeText.setText(caList.get(position).getCaStatus());
            }
            EditText caNameText = ((TextInputLayout) itemView.findViewById(R.id.tvCAName)).getEditText();
            if (caNameText != null) {
                caNameText.setText(caList.get(position).getCaName());
            }
            EditText caNumberText = ((TextInputLayout) itemView.findViewById(R.id.tvCANumber)).getEditText();
            if (caNumberText != null) {
                caNumberText.setText(caList.get(position).getCaId());
            }
            EditText baNameText = ((TextInputLayout) itemView.findViewById(R.id.tvBAName)).getEditText();
            if (baNameText != null) {
                baNameText.setText(caList.get(position).getBaName());
            }
            // Looks up the same tvBAStatus field filled above, this time to attach the details
            // click.
            EditText baStatusField = ((TextInputLayout) itemView.findViewById(R.id.tvBAStatus)).getEditText();
            if (baStatusField != null) {
                baStatusField.setOnClickListener(view -> {
                    // In selectable mode the listener is still attached but does nothing, so a tap
                    // on the status field has no effect.
                    if (!selectable) {
                        listener.onBaDetails(caList.get(position).getBaId());
                    }
                });
            }

            //show radio button if selectable
            itemView.findViewById(R.id.rbtnActive).setVisibility(selectable ? View.VISIBLE : View.GONE);
            ((RadioButton) itemView.findViewById(R.id.rbtnActive)).setChecked(selectedPosition == position);
            itemView.findViewById(R.id.rbtnActive).setOnClickListener(view -> {
                // selectedPosition is set before notifyDataSetChanged so that the rebind checks
                // only this row. For example, picking row 2 after row 0 rebinds both rows, and row
                // 0 gets setChecked(false).
                selectedPosition = position;
                listener.onBaSelected(caList.get(position).getBaId());
                notifyDataSetChanged();

            });

        }


    }
}
