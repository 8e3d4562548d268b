/*
 * RecyclerView adapter that shows strings as radio buttons with one of them checked. The adapter
 * keeps the selected position, and bind checks the row whose position matches it. A click stores
 * that row's adapter position, passes the clicked string to the callback and rebinds every row so
 * the earlier choice clears.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {
  private final String[] items;
  private final Function1<String, Unit> callback;
  private int selectedIndex;

  public RadioListAdapter(String[] list, Function1<? super String, Unit> onRadioButtonCLick) {
    Intrinsics.g(list, "list");
    Intrinsics.g(onRadioButtonCLick, "onRadioButtonCLick");
    this.items = list;
    this.callback = (Function1<String, Unit>) onRadioButtonCLick;
    // Selection starts at position 1, so the second item shows checked before any click; with
    // fewer than two items none is.
    this.selectedIndex = 1;
  }

  @Override
  public RadioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.g(viewGroup, "viewGroup");
    View inflate =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(LayoutIds.adapter_radio_button, viewGroup, false);
    Intrinsics.f(inflate, "from(viewGroup.context)\n…button, viewGroup, false)");
    return new RadioViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(RadioViewHolder vh, int position) {
    Intrinsics.g(vh, "vh");
    String[] array = items;
    Intrinsics.e(array);
    vh.bind(array[position], position);
  }

  @Override
  public int getItemCount() {
    String[] array = items;
    if (array != null) {
      return array.length;
    }
    return (Integer) null;
  }

  public final class RadioViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;

    public RadioViewHolder(View v) {
      super(v);
      Intrinsics.g(v, "v");
      this.itemView = v;
    }

    /**
     * Each bind resets the text, checked state and listener, so a recycled row keeps nothing from
     * its previous item.
     */
    public final void bind(final String data, int position) {
      Intrinsics.g(data, "data");
      ((RadioButton) itemView.findViewById(ItemViewIds.rb_item)).setText(data);
      ((RadioButton) itemView.findViewById(ItemViewIds.rb_item))
          .setChecked(position == RadioListAdapter.this.selectedIndex);
      ((RadioButton) itemView.findViewById(ItemViewIds.rb_item))
          .setOnClickListener(
              view ->
                  onItemClick(RadioListAdapter.this, this, data, view));
    }

    private static final void onItemClick(RadioListAdapter adapter, RadioViewHolder holder, String data, View view) {
      Intrinsics.g(adapter, "this$0");
      Intrinsics.g(holder, "this$1");
      Intrinsics.g(data, "$data");
      // The position is read when the click happens, not when the row was bound, so it reflects
      // the row's current place.
      adapter.selectedIndex = holder.getAdapterPosition();
      adapter.callback.invoke(data);
      // A full refresh is needed because only the index is stored; rebinding every row is what
      // unchecks the old one.
      adapter.notifyDataSetChanged();
    }
  }
}
