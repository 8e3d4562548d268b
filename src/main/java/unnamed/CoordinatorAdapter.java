/*
 * RecyclerView adapter that shows each coordinator as one text row of first name, last name and
 * mobile number, and passes the tapped item to a callback. The list may be null until setData is
 * called, and while it is null getItemCount and onBindViewHolder fail their Intrinsics checks.
 * Each view holder gets the whole list and picks its item by adapter position.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.CompanyCoordinatorItem;

import java.util.List;

public final class CoordinatorAdapter extends RecyclerView.Adapter<CoordinatorAdapter.CoordinatorViewHolder>

{
    /**
     * May be null when the constructor receives null, and setData replaces it and triggers a full
     * refresh.
     */
    private List<CompanyCoordinatorItem> items;
    private final Function1<CompanyCoordinatorItem, Unit> onSelect;

    public CoordinatorAdapter(List<CompanyCoordinatorItem> items, Function1<? super CompanyCoordinatorItem, Unit> onSelectListner) {
        Intrinsics.checkNotNullParameter(onSelectListner, "onSelectListner");
        this.items = items;
        this.onSelect = (Function1<CompanyCoordinatorItem, Unit>) onSelectListner;
    }

    @Override
    public CoordinatorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_business_detail_number, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(viewGroup.context)\n\u2026number, viewGroup, false)");
        return new CoordinatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoordinatorViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "vh");
        List<CompanyCoordinatorItem> itemList = this.items;
        Intrinsics.checkNotNull(itemList);
        // The whole list is passed in, and bind picks its row with getAdapterPosition rather than
        // with the position argument.
        vh.bind(itemList);
    }

    @Override
    public int getItemCount() {
        List<CompanyCoordinatorItem> list = this.items;
        Integer count;
        if (list != null) {
            count = list.size();
        } else {
            count = null;
        }
        // Throws when items is null instead of reporting zero rows.
        Intrinsics.checkNotNull(count);
        return count;
    }

    public final void setData(List<CompanyCoordinatorItem> signatoryDetailList) {
        Intrinsics.checkNotNullParameter(signatoryDetailList, "signatoryDetailList");
        this.items = signatoryDetailList;
        notifyDataSetChanged();
    }

    public final class CoordinatorViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public CoordinatorViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            this.view = v;
        }

        public final void bind(List<CompanyCoordinatorItem> businessList) {
            Intrinsics.checkNotNullParameter(businessList, "businessList");
            View itemView = this.view;
            int textId = ViewIds.txt_type_business;
            TextView nameView = (TextView) itemView.findViewById(textId);
            CompanyCoordinatorItem firstNameItem = businessList.get(this.getAdapterPosition());
            // A null item shows the word "null" for each part, because StringBuilder appends null
            // that way. For example, first name "A", last name "B" and mobile "1" give "A B", a
            // newline, then "1".
            StringBuilder builder = new StringBuilder()
                    .append(firstNameItem != null ? firstNameItem.getFirstName() : null)
                    .append(' ');
            CompanyCoordinatorItem lastNameItem = businessList.get(this.getAdapterPosition());
            builder.append(lastNameItem != null ? lastNameItem.getLastName() : null)
                    .append('\n');
            CompanyCoordinatorItem mobileItem = businessList.get(this.getAdapterPosition());
            nameView.setText(builder.append(mobileItem != null ? mobileItem.getMobileNumber() : null)
                    .toString());
            View clickTarget = (TextView)view.findViewById(textId);
            CoordinatorAdapter adapterClass = CoordinatorAdapter.this;
            // The item is looked up again when the click happens, using the holder's position at
            // that moment rather than the one at bind time.
            clickTarget.setOnClickListener(clicked -> {
                Intrinsics.checkNotNullParameter(adapterClass, "this$0");
                Intrinsics.checkNotNullParameter(businessList, "$businessList");
                Intrinsics.checkNotNullParameter(this, "this$1");
                CoordinatorAdapter.getOnSelect(adapterClass)
                        .invoke(businessList.get(this.getAdapterPosition()));
            });
        }
    }

    /**
     * Static accessor that the click lambda in the view holder uses to reach onSelect.
     */
    public static final Function1 getOnSelect(CoordinatorAdapter adapter) {
        return adapter.onSelect;
    }
}
