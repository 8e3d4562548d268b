/*
 * RecyclerView adapter for a single-selection menu. Each row shows a MenuItem's name, with an
 * outlined background when selected and a blank one otherwise. Selection state lives in the
 * MenuItem objects of the shared list, not in the adapter. A row click clears every selected item,
 * marks the clicked one, redraws the whole list and then runs onItemClicked. The callback gets no
 * position, so it learns the choice from the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final ArrayList<MenuItem> menuList;
    private final Function0<Unit> onItemClicked;

    // Clears the previous selection and marks the item at the given position as selected.
    private final void selectItem(int position) {
        Iterator i = this.menuList.iterator();

        // The nested loops walk the list once. The inner do-while skips unselected items, the
        // outer loop clears each selected one, and the exhausted iterator leaves through the
        // return.
        while (true) {
            while (true) {
                MenuItem item;
                do {
                    if (!i.hasNext()) {
                        ((MenuItem) this.menuList.get(position)).setSelected(true);
                        // Every row is redrawn because the previously selected position is not
                        // tracked.
                        this.notifyDataSetChanged();
                        return;
                    }

                    Object element = i.next();
                    item = (MenuItem) element;
                } while (!item.isSelected());

                item.setSelected(false);
            }
        }
    }

    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View it = LayoutInflater.from(parent.getContext())
                .inflate(com.zalmevex.agilelab.eactivation.R.layout.row_item_cart_menu, parent, false);
        return new MenuAdapter.MenuViewHolder(it);
    }

    @Override
    public void onBindViewHolder(MenuAdapter.MenuViewHolder holder, int position) {
        ((AirtelTextView) holder.itemView.findViewById(ViewIds10.menuNameTv)).setText(((MenuItem) this.menuList.get(position)).getName());
        // The background follows isSelected on every bind, so a recycled row takes the state of
        // its new item.
        if (this.menuList.get(position).isSelected()) {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds10.menuNameTv))
                    .setBackgroundResource(R.drawable.outline_rounded_blue);
        } else {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds10.menuNameTv))
                    .setBackgroundResource(R.drawable.bg_blank);
        }

    }

    @Override
    public int getItemCount() {
        return this.menuList.size();
    }

    /**
     * The list is kept by reference, not copied, so outside changes show up after the next notify.
     */
    public MenuAdapter(ArrayList<MenuItem> menuList, Function0<Unit> onItemClicked) {
        super();
        this.menuList = menuList;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Static bridge that the view holder's click handler uses to reach the callback.
     */
    public static final Function0<Unit> getOnItemClicked(MenuAdapter adapter) {
        return adapter.onItemClicked;
    }

    /**
     * Static bridge that the view holder's click handler uses to update the selection.
     */
    public static final void handleItemSelect(MenuAdapter adapter, int position) {
        adapter.selectItem(position);
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The selection is updated and redrawn before the callback runs, so the
                    // callback sees the new state.
                    MenuAdapter.handleItemSelect(MenuAdapter.this, MenuAdapter.MenuViewHolder.this.getAdapterPosition());
                    MenuAdapter.getOnItemClicked(MenuAdapter.this).invoke();
                }
            });
        }
    }
}
