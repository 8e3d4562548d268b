/*
 * Scroll listener for a vertical list that asks for the next page once the user has scrolled to
 * the bottom. Subclasses supply the loading and last-page flags and do the fetch in loadMoreItems.
 * onScrolled calls loadMoreItems on every scroll event that passes its checks, so isLoading should
 * turn true as soon as a fetch starts.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    private static final int PAGE_SIZE = 10;
    public static final int PAGE_START = 0;
    private LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // Fires once the last item is on screen. For example, with 5 visible rows starting at
            // position 6 and 11 items in total, 5 + 6 >= 11. A list with fewer than PAGE_SIZE
            // items never triggers a load.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= PAGE_START && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
}
