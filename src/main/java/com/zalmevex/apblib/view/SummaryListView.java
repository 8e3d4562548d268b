/*
 * Sets a vertical LinearLayoutManager in every constructor, so setList only has to supply an
 * adapter. Each call to setList builds a new SummaryListAdapter over the given list and replaces
 * the previous adapter.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.adapter.SummaryListAdapter;
import com.zalmevex.apblib.model.SummaryItemModel;

import java.util.List;

/**
 * A vertical list of label and value rows.
 */
public class SummaryListView extends RecyclerView {

    public SummaryListView(Context context) {
        super(context);
        init();
    }

    public SummaryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off this list's own nested scrolling so that, inside a scrolling parent, the
        // parent handles the scrolling.
        setNestedScrollingEnabled(false);
    }

    public void setList(List<SummaryItemModel> list) {
        setAdapter(new SummaryListAdapter(getContext(), list));
    }
}
