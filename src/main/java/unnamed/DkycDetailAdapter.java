/*
 * Shows DKYCDetailItem rows in a RecyclerView and reports row taps as the item's type string. The
 * adapter inflates each row and passes its FragmentActivity to the holder. Binding passes the
 * whole list plus the position, and the holder reads the item itself. Each row shows the type,
 * shows the success icon only when status is true, and sends the type to onItemClick on a frame
 * tap. setData swaps the list and redraws the rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.DKYCDetailItem;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DkycDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private List<DKYCDetailItem> items;

    private Function1<? super String, Unit> onItemClick;
    private FragmentActivity activity;


    public DkycDetailAdapter(FragmentActivity act,List<DKYCDetailItem> items, Function1<? super String, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.activity = act;
        this.items = items;
        this.onItemClick= onItemClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.dkyc_adapter_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new DkycViewHolder(view,this.activity);
    }


    public final void setData(List<DKYCDetailItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final Function1<String, Unit> getOnItemClick() {
        // A function that takes any supertype of String accepts a String, so this narrowing lets
        // callers invoke it directly.
        return (Function1<String, Unit>) this.onItemClick;
    }

    @Override
    public int getItemCount() {
        List<DKYCDetailItem> list = this.items;
        Integer count=null;
       // A null list leaves count null, and the int return unboxes it, throwing
       // NullPointerException rather than giving zero rows. Set a list before the RecyclerView
       // asks for the count.
       if(list!=null){
           count= list.size();
       }

        Intrinsics.checkNotNull(count);
        return count;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DkycViewHolder dkycVh = ((DkycViewHolder) holder);
        dkycVh.bind(items, position);
    }

    public final class DkycViewHolder extends RecyclerView.ViewHolder {

        private FragmentActivity activity;


        public DkycViewHolder(View itemView, FragmentActivity activity) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.activity = activity;
        }


        public final void bind(List<DKYCDetailItem> items, int position) {
            TextView typeView = itemView.findViewById(ViewIds.txt_type_dkyc);
            Boolean status = null;
            DKYCDetailItem item;
            // A null list or null item gives a null type, which setText shows as empty text.
            String type = items != null && (item = items.get(position)) != null ? item.getType() : null;

                typeView.setText(type);
            if (items != null) {
                DKYCDetailItem data = items.get(position);
                if (data != null) {
                    status = data.getStatus();
                }
            }
          // if(status) unboxes the Boolean, so a null list, item or status ends in
          // NullPointerException.
          Intrinsics.checkNotNull(status);
                if(status) {
                    ((ImageView) itemView.findViewById(ViewIds.successdkyc)).setVisibility(View.VISIBLE);
                }else {
                    ((ImageView) itemView.findViewById(ViewIds.successdkyc)).setVisibility(View.GONE);
                }
            ((FrameLayout) itemView.findViewById(ViewIds.framelay_dkyc)).setOnClickListener((view) -> {
                // The lambda keeps this bind's list and position, so a tap reports the bound item
                // until setData rebinds the rows.
                this.onItemClicked(DkycDetailAdapter.this , items, position, view);
            });
        }

        private final void onItemClicked(DkycDetailAdapter adapter, List items,  int position, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function1<String, Unit> callback = adapter.getOnItemClick();
            DKYCDetailItem item;
            String type;
            if (items != null && (item = (DKYCDetailItem) items.get(position)) != null) {
                type = item.getType();
            } else {
                type = null;
            }
            // String.valueOf turns a null type into the text "null", so the callback always gets a
            // non-null String.
            callback.invoke(String.valueOf(type));
        }
    }
}
