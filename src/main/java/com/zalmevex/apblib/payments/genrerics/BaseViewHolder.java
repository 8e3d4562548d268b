/*
 * Abstract RecyclerView holder for BaseModel items that also serves as click and long-click
 * listener; each subclass fills its views from one item in bindData.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T extends BaseModel> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T t);
}
