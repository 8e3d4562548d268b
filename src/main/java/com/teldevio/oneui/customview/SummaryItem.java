/*
 * Shows one summary row: its layout is inflated into this view, the text is built from a type and
 * a count, and views are looked up through a small cache. The constructor reads connection_type,
 * count_parent (default 1) and count_addon (default 0) from XML and shows the type with the sum of
 * the two counts.
 */
package com.teldevio.oneui.customview;


import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds11;

public final class SummaryItem extends ConstraintLayout {
    /**
     * Maps a view id to the view found for it; an id that is not found is not stored, so looking
     * it up again searches the view tree again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private View rootView;

    public SummaryItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation has to come first, because setConnectionTypeAndCount looks up the text view in
        // the inflated layout.
        inflateLayout();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SummaryItem);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026 R.styleable.SummaryItem)");
        String connectionType = obtainStyledAttributes.getString(R.styleable.SummaryItem_connection_type);
        if (connectionType == null) {
            // A missing type attribute is shown as an empty string instead of null.
            connectionType = "";
        }
        // For example, count_parent 2 and count_addon 3 give a count of 5; with neither set the
        // count is 1.
        setConnectionTypeAndCount(connectionType, obtainStyledAttributes.getInteger(R.styleable.SummaryItem_count_parent, 1) + obtainStyledAttributes.getInteger(R.styleable.SummaryItem_count_addon, 0));
        // Released once both counts and the type have been read.
        obtainStyledAttributes.recycle();
    }

    private final void inflateLayout() {
        // With attachToRoot set to true, the inflated views become children of this layout and
        // this layout is returned.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.connection_summary_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026summary_item, this, true)");
        this.rootView = inflate;
    }

    public final void setConnectionTypeAndCount(String type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        TextView textView = (TextView) getCachedView(R.id.tv_connection_type);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = getContext().getString(R.string.text_conn_type_count);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.text_conn_type_count)");
        // Fills the resource format with two arguments, the type first and then the count.
        String format = String.format(string, Arrays.copyOf(new Object[]{type, Integer.valueOf(count)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    public View getCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
