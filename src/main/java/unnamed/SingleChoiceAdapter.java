/*
 * Generic base for RecyclerView lists in which one radio button is checked at a time. Subclasses
 * give the layout, create holders and bind items; the base attaches a checked-change listener once
 * per created holder and stores each holder's position on bind. It also keeps a reference to the
 * last checked button. When a button becomes checked, the earlier one is unchecked if it is still
 * checked, and the listener receives the item at that holder's position with true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SingleChoiceAdapter<T, VH extends RadioItemViewHolder> extends RecyclerView.Adapter<VH> {

    private final Function2<T, Boolean, Unit> selectListener;
    private List<? extends T> items;
    /**
     * Tracks the checked button view itself rather than an item index; it is null until the first
     * check.
     */
    private RadioButton selectedRadio;

    protected abstract int getLayoutId();

    public abstract VH createViewHolder(View itemView);

    public abstract void bindItem(final VH holder, final T item);

    public SingleChoiceAdapter(List<? extends T> listItems, Function2<? super T, ? super Boolean, Unit> selectListener) {
        Intrinsics.g(listItems, "listItems");
        Intrinsics.g(selectListener, "selectListener");
        this.items = listItems;
        this.selectListener = (Function2<T, Boolean, Unit>) selectListener;
    }

    private static final void onRadioChecked(SingleChoiceAdapter adapter, RadioButton radioButton, RadioItemViewHolder holder, CompoundButton rb, boolean isChecked) {
        Intrinsics.g(adapter, "this$0");
        Intrinsics.g(holder, "$holder");
        // Unchecking, including the setChecked(false) below firing the earlier button's listener,
        // returns without effect, so selectListener only ever receives true.
        if (isChecked) {
            if (adapter.selectedRadio != null) {
                RadioButton previous = adapter.selectedRadio;
                RadioButton toUncheck = null;
                if (previous == null) {
                    Intrinsics.w("selectedRb");
                    previous = null;
                }
                // Skipped when the same button is checked again or the earlier one is already
                // unchecked.
                if (previous != radioButton && previous.isChecked()) {
                    RadioButton current = adapter.selectedRadio;
                    if (current == null) {
                        Intrinsics.w("selectedRb");
                    } else {
                        toUncheck = current;
                    }
                    toUncheck.setChecked(false);
                }
            }
            Intrinsics.f(radioButton, "this");
            adapter.selectedRadio = radioButton;
            // The item is found through the position stored at the holder's last bind.
            adapter.selectListener.invoke(adapter.items.get(holder.getSelectedPosition()), isChecked);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup rootView, int viewType) {
        Intrinsics.g(rootView, "rootView");
        View itemView = LayoutInflater.from(rootView.getContext()).inflate(getLayoutId(), rootView, false);
        Intrinsics.f(itemView, "itemView");
        VH holder = createViewHolder(itemView);
        RadioButton radioButton = (RadioButton) holder.getItemView().findViewById(ViewIds.itemRadio);
        // Attached once per holder rather than per bind, so it reads the holder's position when
        // the event fires.
        radioButton.setOnCheckedChangeListener((button, checked) -> onRadioChecked(this, radioButton, holder, button, checked));
        return holder;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        Intrinsics.g(viewHolder, "viewHolder");
        // Stored before bindItem, because if bindItem checks the radio the listener fires at once
        // and reads this position.
        viewHolder.setSelectedPosition(position);
        bindItem(viewHolder, (T) items.get(position));
    }

    protected final List<T> getItems() {
        return (List<T>) items;
    }

    protected final Function2<T, Boolean, Unit> getSelectListener() {
        return selectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
