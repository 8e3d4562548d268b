/*
 * Renders one expandable header row per catalog service, each holding a two-column grid of that
 * service's catalog items built by a nested CatalogAdapter. Expansion state lives on the
 * CatalogService objects themselves, so it survives rebinding. A tap on a header's title collapses
 * whichever other header was open, flips the tapped one and rebinds both rows. Callers must supply
 * both click callbacks through setListeners before the first bind, because binding hands the
 * child-item callback to each nested adapter and fails if it is unset. The indicator's tag,
 * written during bind, tells the collapse path which colour to restore.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.CatalogService;
import com.cyvobex.cart.domain.model.PostpaidPlans;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CatalogHeaderAdapter extends RecyclerView.Adapter<CatalogHeaderAdapter.HeaderViewHolder> {
    private final Context context;
    /**
     * Optional callback, invoked with the header's adapter position after its expansion has been
     * toggled; a click skips it while it is null.
     */
    public Function1<? super Integer, Unit> headerClickListener;
    /**
     * Receives the two integers the nested CatalogAdapter reports; it must be set before any bind,
     * see getOnChildItemClicked.
     */
    public Function2<? super Integer, ? super Integer, Unit> childItemClickListener;
    /**
     * Held by the same reference the constructor received, so changes made to the list elsewhere
     * show only after a notify call on this adapter.
     */
    private final ArrayList<CatalogService> catalogServices;

    public CatalogHeaderAdapter(Context context, ArrayList<CatalogService> arrayList) {
        this.context = context;
        this.catalogServices = arrayList;
    }

    // Collapses any other expanded header, then toggles the one at the given position.
    private final void toggleExpanded(int position) {
        // Stays -1 unless some other row was open, and records that row so only it and the tapped
        // row are rebound instead of the whole list.
        int collapsedIndex = -1;
        int index = 0;
        for (Object element : catalogServices) {
            int nextIndex = index + 1;
            CatalogService catalogService = (CatalogService) element;
            if (index != position && catalogService.isExpanded()) {
                catalogService.setExpanded(false);
                collapsedIndex = index;
            }
            index = nextIndex;
        }
        if (collapsedIndex != -1) {
            notifyItemChanged(collapsedIndex);
        }
        // The tapped row is flipped rather than forced open, so tapping the open header closes it
        // and leaves none open. The position must be valid in catalogServices.
        catalogServices.get(position).setExpanded(!catalogServices.get(position).isExpanded());
        notifyItemChanged(position);
    }

    /**
     * Applies the open or closed look to an already bound row: the nested grid is shown or hidden,
     * the title's end arrow points up or down, and the indicator turns orange while open. When
     * closed, the indicator colour is read back from the tag onBindViewHolder wrote, green for a
     * service with selections and the disabled circle otherwise, so the tag must be set before
     * this runs.
     */
    private final void updateExpandedState(boolean isExpanded, View view) {
        if (isExpanded) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds3.itemCatalogRv);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.itemCatalogRv");
            AndroidExtsKt.visible(recyclerView);
            ((AirtelTextView) view.findViewById(ViewIds3.lobTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_arrow_up_dark, 0);
            ((ImageView) view.findViewById(ViewIds3.indicator)).setImageResource(DrawableRes2.ic_circle_orange);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds3.itemCatalogRv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.itemCatalogRv");
        AndroidExtsKt.gone(recyclerView);
        ((AirtelTextView) view.findViewById(ViewIds3.lobTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_arrow_down_dark, 0);
        if (Intrinsics.areEqual(((ImageView) view.findViewById(ViewIds3.indicator)).getTag(), "green")) {
            ((ImageView) view.findViewById(ViewIds3.indicator)).setImageResource(DrawableRes2.ic_circle_green);
        } else {
            ((ImageView) view.findViewById(ViewIds3.indicator)).setImageResource(DrawableRes2.ic_circle_disable);
        }
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Service types are compared ignoring case, so a type differing from an enum's type only
        // in letter case still takes that branch; unmatched types fall through to showing the raw
        // type string.
        if (StringsKt.equals(catalogServices.get(pos).getServiceType(), ServiceType.POSTPAID.getServiceType(), true)) {
            // The empty check guards the get(0) below, and an empty postpaid catalog shows the
            // plain type. A postpaid catalog whose first entry is not a PostpaidPlans would throw
            // ClassCastException at the cast.
            if (!catalogServices.get(pos).getCatalogDatum().isEmpty()) {
                // Only the first plan decides whether the suffix is added; later plans are not
                // inspected.
                if (((PostpaidPlans) catalogServices.get(pos).getCatalogDatum().get(0)).isAdvanceRentailPlan()) {
                    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(catalogServices.get(pos).getServiceType() + " - JK10");
                } else {
                    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(catalogServices.get(pos).getServiceType());
                }
            } else {
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(catalogServices.get(pos).getServiceType());
            }
        } else if (StringsKt.equals(catalogServices.get(pos).getServiceType(), ServiceType.BROADBAND.getServiceType(), true)) {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(ServiceType.Companion.displayNameByType(catalogServices.get(pos).getServiceType()));
        } else if (StringsKt.equals(catalogServices.get(pos).getServiceType(), ServiceType.HOME.getServiceType(), true)) {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(ServiceType.HOME.getDisplayName());
        } else if (StringsKt.equals(catalogServices.get(pos).getServiceType(), ServiceType.XSAFE.getServiceType(), true)) {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(ServiceType.XSAFE.getDisplayName());
        } else {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTv)).setText(catalogServices.get(pos).getServiceType());
        }
        ((RecyclerView) holder.itemView.findViewById(ViewIds3.itemCatalogRv)).setLayoutManager(new GridLayoutManager(context, 2));
        // Writes both the icon and a tag, because the icon is replaced with orange while expanded
        // and the tag is what updateExpandedState reads to restore this colour on collapse.
        if (catalogServices.get(pos).getSelectedServiceCount() > 0) {
            ((ImageView) holder.itemView.findViewById(ViewIds3.indicator)).setImageResource(DrawableRes2.ic_circle_green);
            ((ImageView) holder.itemView.findViewById(ViewIds3.indicator)).setTag("green");
        } else {
            ((ImageView) holder.itemView.findViewById(ViewIds3.indicator)).setImageResource(DrawableRes2.ic_circle_disable);
            ((ImageView) holder.itemView.findViewById(ViewIds3.indicator)).setTag("grey");
        }
        // Both branches disable nested scrolling on the inner grid so the outer list handles the
        // scroll; the check only picks the call route by platform level.
        if (Build.VERSION.SDK_INT >= 21) {
            ((RecyclerView) holder.itemView.findViewById(ViewIds3.itemCatalogRv)).setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled((RecyclerView) holder.itemView.findViewById(ViewIds3.itemCatalogRv), false);
        }
        ((RecyclerView) holder.itemView.findViewById(ViewIds3.itemCatalogRv)).setAdapter(new CatalogAdapter(context, catalogServices.get(pos).getCatalogDatum(), pos, getOnChildItemClicked()));
        // Runs last, after the indicator tag is set, so a collapsed row shows the current
        // selection colour. The nested adapter built just before receives this row's position and
        // the child callback, whose getter throws if setListeners was never called.
        updateExpandedState(catalogServices.get(pos).isExpanded(), holder.itemView);
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_header_catalog, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026lse\n                    )");
        return new HeaderViewHolder(view);
    }

    /**
     * Must run before the first bind; both callbacks are required non-null here, even though a
     * header click tolerates an unset header callback.
     */
    public final void setListeners(Function1<? super Integer, Unit> onHeaderClicked, Function2<? super Integer, ? super Integer, Unit> onChildItemClicked) {
        Intrinsics.checkNotNullParameter(onHeaderClicked, "onHeaderClicked");
        Intrinsics.checkNotNullParameter(onChildItemClicked, "onChildItemClicked");
        setOnHeaderClicked(onHeaderClicked);
        setOnChildItemClicked(onChildItemClicked);
    }

    /**
     * Static entry point the view holder's click handler uses to reach the private toggle.
     */
    public static final void toggleExpandedAt(CatalogHeaderAdapter catalogHeaderAdapter, int position) {
        catalogHeaderAdapter.toggleExpanded(position);
    }

    /**
     * Behaves like a Kotlin lateinit getter: an unset callback throws an uninitialized-property
     * exception instead of returning null, so the return null after it is never reached.
     */
    public final Function2<Integer, Integer, Unit> getOnChildItemClicked() {
        Function2<? super Integer, ? super Integer, Unit> listener = this.childItemClickListener;
        if (listener != null) {
            return (Function2<Integer, Integer, Unit>) listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onChildItemClicked");
        return null;
    }

    public final void setOnChildItemClicked(Function2<? super Integer, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.childItemClickListener = listener;
    }

    public final void setOnHeaderClicked(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.headerClickListener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList<CatalogService> arrayList = this.catalogServices;
        // A null list reports zero rows rather than throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Toggling happens before the header callback runs, so the callback sees the new expansion
         * state at that position.
         */
        private static final void handleHeaderClick(CatalogHeaderAdapter catalogHeaderAdapter, HeaderViewHolder headerViewHolder, View view) {
            Intrinsics.checkNotNullParameter(catalogHeaderAdapter, "this$0");
            Intrinsics.checkNotNullParameter(headerViewHolder, "this$1");
            int position = headerViewHolder.getAdapterPosition();
            // NO_POSITION is returned while the holder's row is being removed or its position
            // cannot yet be known; going on would index the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CatalogHeaderAdapter.toggleExpandedAt(catalogHeaderAdapter, position);
            if (catalogHeaderAdapter.headerClickListener != null) {
                catalogHeaderAdapter.headerClickListener.invoke(position);
            }
        }

        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The listener is set once per holder and reads the position at click time, so it
            // stays right as the holder is reused for other rows. Only the title view is
            // clickable, so taps elsewhere on the row, including the nested grid, do not toggle
            // expansion.
            HeaderViewHolder headerViewHolder = this;
            ((AirtelTextView) view.findViewById(ViewIds3.lobTv)).setOnClickListener(clickedView -> handleHeaderClick(CatalogHeaderAdapter.this, headerViewHolder, clickedView));
        }
    }
}
