package com.zalmevex.apblib.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row that is bound by position; subclasses say how the row is reset (clear).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        mCurrentPosition = position;
    }
}
