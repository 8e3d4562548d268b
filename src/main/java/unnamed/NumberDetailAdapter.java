/*
 * Shows one row per NumberDetail with its number type and a count line. The count is coloured
 * green when it is nonzero or null and uses a red colour resource when it is zero. Tapping a row's
 * frame passes that row's item to onSelectListener. setData swaps in a new list and redraws every
 * row. Holders read from the whole list by their adapter position instead of receiving a single
 * item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.NumberDetail;

import java.util.List;

public final class NumberDetailAdapter extends RecyclerView.Adapter<NumberDetailAdapter.ViewHolder> {
    private FragmentActivity activity;
    private List<NumberDetail> numbers;
    private final Function1<NumberDetail, Unit> onSelectListener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.numbers.size();
    }

    public final void setData(List<NumberDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.numbers = list;
        // notifyDataSetChanged rebinds every visible row, because no finer change information is
        // available.
        notifyDataSetChanged();
    }

    public NumberDetailAdapter(FragmentActivity fragmentActivity, List<NumberDetail> list, Function1<? super NumberDetail, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "numberList");
        Intrinsics.checkNotNullParameter(function1, "onSelectListner");
        this.activity = fragmentActivity;
        this.numbers = list;
        // An unchecked cast is needed to store the ? super function as Function1<NumberDetail,
        // Unit>. It is only ever invoked with NumberDetail values.
        this.onSelectListener = (Function1<NumberDetail, Unit>) function1;
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "vh");
        // The whole list is passed in, and the holder picks its item with getAdapterPosition
        // instead of using the position argument.
        viewHolder.bind(this.numbers);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.adapter_reserve_detail_number, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(viewGroup.context)\n\u2026number, viewGroup, false)");
        return new ViewHolder(inflate);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public final void bind(List<NumberDetail> list) {
            Intrinsics.checkNotNullParameter(list, "numberList");
            ((TextView) this.itemView.findViewById(ViewIds.txt_mobile_number)).setText(list.get(getAdapterPosition()).getNumberType());
            Integer count = list.get(getAdapterPosition()).getCount();
            Integer color = null;
            // A null count takes this branch as well, so its text shows the word null in place of
            // a number.
            if (count == null || count.intValue() != 0) {
                ((TextView) this.itemView.findViewById(ViewIds.txt_number_count)).setText("(" + list.get(getAdapterPosition()).getCount() + " number selected)");
                TextView textView = (TextView) this.itemView.findViewById(ViewIds.txt_number_count);
                FragmentActivity activity = NumberDetailAdapter.this.getActivity();
                if (activity != null) {
                    Resources resources3 = activity.getResources();
                    if (resources3 != null) {
                        color = resources3.getColor(ColorResources.green);
                    }
                }
                // color stays null when the activity or its resources are null, and checkNotNull
                // then throws NullPointerException.
                Intrinsics.checkNotNull(color);
                textView.setTextColor(color.intValue());
            } else {
                ((TextView) this.itemView.findViewById(ViewIds.txt_number_count)).setText("( 0 number selected)");
                TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.txt_number_count);
                FragmentActivity activity2 = NumberDetailAdapter.this.getActivity();
                if (activity2 != null) {
                    Resources resources2 = activity2.getResources();
                    if (resources2 != null) {
                        color = resources2.getColor(ColorResources.airtel_red);
                    }
                }
                Intrinsics.checkNotNull(color);
                textView2.setTextColor(color.intValue());
            }
            this.itemView.findViewById(ViewIds.framelay).setEnabled(true);
            // 8 is View.GONE, so the coming-soon view takes no space, and the frame is enabled for
            // clicks.
            this.itemView.findViewById(ViewIds.comingsoon).setVisibility(8);
            NumberDetailAdapter adapter = NumberDetailAdapter.this;
            ViewHolder holder = this;
            // The item is looked up when the click happens, so the callback gets the row's current
            // position.
            this.itemView.findViewById(ViewIds.framelay).setOnClickListener(view -> onFrameClicked(adapter, list, holder, view));
        }

        private static final void onFrameClicked(NumberDetailAdapter numberDetailAdapter, List list, ViewHolder viewHolder, View view) {
            Intrinsics.checkNotNullParameter(numberDetailAdapter, "this$0");
            Intrinsics.checkNotNullParameter(list, "$numberList");
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            NumberDetailAdapter.getOnSelectListener(numberDetailAdapter).invoke(list.get(viewHolder.getAdapterPosition()));
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            this.itemView = view;
        }
    }

    /**
     * Static accessor that the click handler uses to reach the adapter's private listener.
     */
    public static final Function1 getOnSelectListener(NumberDetailAdapter adapter) {
        return adapter.onSelectListener;
    }
}
