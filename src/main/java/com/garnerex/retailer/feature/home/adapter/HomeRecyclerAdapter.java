/*
 * Shows the home-screen feature tiles in a RecyclerView and passes taps on to a listener supplied
 * by the caller. The constructor copies the given list into dashList, and dashList alone drives
 * the item count and binding. updateMainList later replaces dashList's contents and redraws
 * everything, while the original list stays as it was passed and is what getList returns. Each new
 * holder looks up its views once, and bindData styles a tile by its product key as prime,
 * highlighted with a NEW badge, or plain. setListeners must be called before the first bind.
 */
package com.garnerex.retailer.feature.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.core.listeners.OnItemClickListeners;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.DashViewHolder> {

    private final Context context;
    /**
     * The list given to the constructor, kept only so getList can return it; nothing in this
     * adapter changes it or reads it for display.
     */
    private final ArrayList<MainScreenFeatureItemModel> list;
    /**
     * The adapter's own backing list; positions in getItemCount and onBindViewHolder index into
     * it.
     */
    private ArrayList<MainScreenFeatureItemModel> dashList;
    private OnItemClickListeners listeners;

    /**
     * The entries are copied in, so the caller's list can change later without affecting the
     * adapter; the whole list is redrawn, with no per-item animations.
     */
    public final void updateMainList(ArrayList<MainScreenFeatureItemModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        dashList.clear();
        dashList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final DashViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position comes from RecyclerView and is always below dashList.size(), because
        // getItemCount reports that size.
        MainScreenFeatureItemModel itemModel = this.dashList.get(position);
        Intrinsics.checkNotNullExpressionValue(itemModel, "dashList.get(position)");
        Context context = this.context;
        OnItemClickListeners onItemClickListeners = this.listeners;
        // If setListeners was never called, this throws an uninitialized-property exception; the
        // null assignment after it never runs.
        if (onItemClickListeners == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listeners");
            onItemClickListeners = null;
        }
        holder.bindData(itemModel, context, onItemClickListeners);
    }

    @Override
    public DashViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the row's layout params come from the RecyclerView, and
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.dashboard_item_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DashViewHolder(view);
    }

    public HomeRecyclerAdapter(Context context, ArrayList<MainScreenFeatureItemModel> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
        // A new list is used so that clearing it in updateMainList never empties the list the
        // caller handed in.
        this.dashList = new ArrayList<MainScreenFeatureItemModel>();
        this.dashList.addAll(list);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.dashList.size();
    }

    public final ArrayList<MainScreenFeatureItemModel> getList() {
        return this.list;
    }

    public final void setListeners(OnItemClickListeners listeners) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        this.listeners = listeners;
    }

    /**
     * Holds the tile's views, looked up once per inflated row and reused each time the row is
     * recycled.
     */
    public static final class DashViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titles;
        private AppCompatImageView icons, iconsArrow;
        private RelativeLayout llmain;
        private CardView cardView;

        /**
         * The listener is passed on every bind instead of being stored, so the latest one set on
         * the adapter is always used.
         */
        public final void bindData(final MainScreenFeatureItemModel data, Context ctx, final OnItemClickListeners listeners) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(listeners, "listeners");
            this.titles.setTypeface(Util.getTondoBoldTypeFace(ctx));
            this.icons.setImageResource(data.getIcon());
            String productKey = data.getProductKey();
            Intrinsics.checkNotNullExpressionValue(productKey, "productKey");
            // Upper-casing with Locale.ROOT makes the match independent of case and of the device
            // locale, e.g. "pm" and "Pm" both become "PM".
            String value = productKey.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Keys in the listed set get special styling; any other key, including one that
            // differs only by a typo, falls to the plain default.
            switch (value) {
                case "RFL_GL":
                case "RFL_PL":
                case "OBA_COM":
                case "4W":
                case "AB":
                case "CP":
                case "GP":
                case "IP":
                case "ME":
                case "PM":
                case "SI":
                case "ANB":
                case "BAV":
                case "CHC":
                case "CPP":
                case "GTL":
                case "HOI":
                case "HPC":
                case "LQR":
                case "MSP":
                case "PAC":
                case "VBD":
                case "BLN3":
                case "CHCR":
                case "LKCC":
                case "POSI":
                case "PSLI":
                case "SIGP":
                case "SUBS":
                case "COVID":
                case "LR_SI":
                case "PMSBY":
                case "UPDOC":
                case "BBPS_VOLT":
                case "GR_GET_LOAN":
                case "GR_REFER_LOAN":
                case "CHCAPS":
                case "OBA_COM_REKYC":
                    // PM is in the highlighted set too, so it must be singled out here; the
                    // compare ignores case and matches the raw key "pm" just as the switch did.
                    if (StringsKt.equals(productKey, "PM", true)) {
                        this.titles.setText(Html.fromHtml(data.getProductName()));
                        this.titles.setTextColor(ContextCompat.getColor(ctx, R.color.prime_txt));
                        this.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.prime_bg));
                        this.llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.prime_bg));
                        this.iconsArrow.setImageResource(R.drawable.prime_arrow);
                    } else {
                        // highlighted products get a red "NEW" badge after their name
                        this.titles.setText(Html.fromHtml(Intrinsics.stringPlus(data.getProductName(),
                                " <font color='#e91e22'><sup><small>NEW</small></sup></font>")));
                        // Colors and arrow are reset in every branch because holders are recycled;
                        // a row that once showed the prime look would keep it otherwise.
                        this.titles.setTextColor(ContextCompat.getColor(ctx, R.color.btn_text_black));
                        this.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white));
                        this.llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white));
                        this.iconsArrow.setImageResource(R.drawable.icon_arrow);
                    }
                    break;
                // The default branch sets the name as plain text, so any markup in it shows
                // literally, unlike the two branches above, which parse it as HTML.
                default:
                    this.titles.setText(data.getProductName());
                    this.titles.setTextColor(ContextCompat.getColor(ctx, R.color.btn_text_black));
                    this.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white));
                    this.llmain.setBackgroundColor(ContextCompat.getColor(ctx, R.color.btn_text_white));
                    this.iconsArrow.setImageResource(R.drawable.icon_arrow);
                    break;
            }
            // The position is read when the tap happens rather than captured at bind time, so it
            // follows later moves; the view reported is the row layout, not the whole item view.
            this.llmain.setOnClickListener(v -> listeners.onItemClick(llmain, getAdapterPosition()));

        }


        /**
         * Each lookup fails fast with a named exception if the inflated layout lacks that id, and
         * the cast fails if the view has another type.
         */
        public DashViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View iconView = itemView.findViewById(R.id.iv_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.iv_icon)");
            this.icons = (AppCompatImageView) iconView;
            View titleView = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
            this.titles = (AppCompatTextView) titleView;
            View arrowView = itemView.findViewById(R.id.iv_arrow);
            Intrinsics.checkNotNullExpressionValue(arrowView, "itemView.findViewById(R.id.iv_arrow)");
            this.iconsArrow = (AppCompatImageView) arrowView;
            View depositCardView = itemView.findViewById(R.id.card_deposit);
            Intrinsics.checkNotNullExpressionValue(depositCardView, "itemView.findViewById(R.id.card_deposit)");
            this.cardView = (CardView) depositCardView;
            View mainView = itemView.findViewById(R.id.ll_main);
            Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.ll_main)");
            this.llmain = (RelativeLayout) mainView;
        }
    }
}
