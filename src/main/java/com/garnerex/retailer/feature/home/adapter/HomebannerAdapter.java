/*
 * Pages a list of banner images in a ViewPager, loads each image from its URL with Glide and
 * reports taps with the page position. instantiateItem inflates a page, adds it to the container
 * and returns that page view as the page's key. This is why isViewFromObject compares by identity
 * and destroyItem can remove the key directly. The click listener must be set through setListeners
 * before any banner is tapped.
 */
package com.garnerex.retailer.feature.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.listeners.OnItemClickListeners;
import com.garnerex.retailer.feature.home.model.CommonData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class HomebannerAdapter extends PagerAdapter {
    private OnItemClickListeners listeners;

    private Context context;

    private List<CommonData> list;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated with no parent, so the page gets no layout params from the container; it is
        // added by hand further down.
        final View view = LayoutInflater.from(this.context).inflate(R.layout.banner_pager_item, null);
        ImageView imageView = view.findViewById(R.id.iv_banner);
        // The listener field is read when the tap happens, not when the page is built, so
        // setListeners may be called after pages exist; if it is never called, the tap throws.
        view.setOnClickListener(clickedView -> {
            if (listeners == null)
                Intrinsics.throwUninitializedPropertyAccessException("listeners");

            OnItemClickListeners listeners = HomebannerAdapter.this.listeners;
            if (listeners == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listeners");
                listeners = null;
            }

            Intrinsics.checkNotNullExpressionValue(view, "view");
            listeners.onItemClick(view, position);
        });


        Context context = this.context;
        // The Glide load is skipped when context is null, since setContext accepts null.
        if (context != null) {
            Glide.with(context).load(getImageAt(position)).apply(new RequestOptions()).into(imageView);
        }

        // The view must be added to the container before it is returned, because destroyItem later
        // removes this same object.
        container.addView(view);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    public HomebannerAdapter(Context context, List<CommonData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the URL of the banner at the position, or null when the list or that entry is null;
     * a null URL is still passed to Glide.
     */
    private final String getImageAt(int position) {
        List<CommonData> list = this.list;
        if (list != null) {
            CommonData banner = list.get(position);
            if (banner != null) {
                return banner.getUrl();
            }
            return null;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        container.removeView((View) view);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * The count is the current list's size; replacing the list with setList needs
     * notifyDataSetChanged from the caller before the pager sees it.
     */
    @Override
    public int getCount() {
        List<CommonData> list = this.list;
        if (list != null) {
            return list.size();
        }
        throw new NullPointerException();
    }

    public final List<CommonData> getList() {
        return this.list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "obj");
        // Reference equality works because each page's key is its own view.
        return object == view;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setList(List<CommonData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final void setListeners(OnItemClickListeners onclick) {
        Intrinsics.checkNotNullParameter(onclick, "onclick");
        this.listeners = onclick;
    }
}
