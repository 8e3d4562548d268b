/*
 * Feeds agent visit results into a RecyclerView list. Each submitted list is diffed against the
 * previous one through DIFF_CALLBACK, which matches rows by id and redraws a row only when its
 * item is no longer equal. Each new row inflates the visitor item layout into a PODItemViewHolder.
 * Each bind hands that holder the stored context, the item at the position and the click function
 * kept from construction.
 */
package com.garnerex.retailer.feature.bcagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BCAgentVisitorAdapter
    extends ListAdapter<AgentVisitorResult, PODItemViewHolder>
{
    private final Context context;
    private final Function1<AgentVisitorResult, Unit> onItemClicked;

    /**
     * Item's diff calculator for optimizing the list rendering.
     */
    private static final DiffUtil.ItemCallback<AgentVisitorResult> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<AgentVisitorResult>() {

            // Objects.equals lets two items whose ids are both null count as the same row, while a
            // null id and a non-null id never match.
            @Override
            public boolean areItemsTheSame(
                @NonNull AgentVisitorResult oldItem,
                @NonNull AgentVisitorResult newItem)
            {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            // Relies on AgentVisitorResult.equals, so a matched row is rebound only when that
            // comparison reports a change.
            @Override
            public boolean areContentsTheSame(
                @NonNull AgentVisitorResult oldItem,
                @NonNull AgentVisitorResult newItem)
            {
                return oldItem.equals(newItem);
            }
        };

    @Override
    public void onBindViewHolder(@NonNull PODItemViewHolder holder, int position) {
        holder.bind(this.context, this.getItem(position), this.onItemClicked);
    }

    @NonNull
    @Override
    public PODItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.bc_ajent_visitor_view_item, parent, false);
        return new PODItemViewHolder(view);
    }

    /**
     * Creates the adapter for the list of agent visits.
     *
     * @param context The context of the parent caller.
     * @param onItemClicked A lambda function for passing on the listener of list item's click
     *                      event.
     */
    public BCAgentVisitorAdapter(
        @NonNull Context context,
        @NonNull Function1<? super AgentVisitorResult, Unit> onItemClicked)
    {
        super(DIFF_CALLBACK);

        this.context = context;
        // The unchecked cast narrows a function declared over a supertype of AgentVisitorResult to
        // the stored field type, so callers may pass a broader function.
        this.onItemClicked = (Function1<AgentVisitorResult, Unit>) onItemClicked;
    }

    /**
     * Get the context the adapter was created with.
     */
    public Context getContext() {
        return this.context;
    }
}
