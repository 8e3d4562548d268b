/*
 * Lists a plan's channel groups as clickable rows. Each bind and each click reads the list
 * directly. The click listener is attached once per holder, so a recycled row reports the item it
 * now shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.dth.Channels;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The channel groups of an expanded DTH plan in PlanListAdapter3, one chip per group with its
 * channel count ("News (12)"); a tap hands the group to onChannelDetailsSelected.
 */
public final class PlanChannelAdapter extends RecyclerView.Adapter<PlanChannelAdapter.ChannelGroupViewHolder> {
    /**
     * The caller's list itself, not a copy; changes to it must be followed by a notify call or
     * rows and positions fall out of step.
     */
    private final ArrayList<Channels> channels;
    private final Function1<Channels, Unit> onChannelDetailsSelected;

    @SuppressWarnings("unchecked")
    public PlanChannelAdapter(ArrayList<Channels> channels, Function1<? super Channels, Unit> onChannelDetailsSelected) {
        super();
        this.channels = channels;
        // The unchecked cast only narrows the wildcard so invoke can take a Channels; the adapter
        // passes nothing but elements of channels.
        this.onChannelDetailsSelected = (Function1<Channels, Unit>) onChannelDetailsSelected;
    }

    @Override
    public ChannelGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_plan_channel, parent, false);
        ChannelGroupViewHolder holder = new ChannelGroupViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION comes back when the row's item is gone or the layout is pending; such
            // taps are dropped rather than indexing with -1.
            if (position != RecyclerView.NO_POSITION) {
                onChannelDetailsSelected.invoke(channels.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ChannelGroupViewHolder holder, int position) {
        Channels group = channels.get(position);
        // A group named News with 12 channel details shows "News (12)"; a null details list would
        // throw here.
        holder.groupTv.setText(group.getName() + " (" + group.getChannelsDetails().size() + ")");
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static final class ChannelGroupViewHolder extends RecyclerView.ViewHolder {
        final TextView groupTv;

        public ChannelGroupViewHolder(View itemView) {
            super(itemView);
            groupTv = (TextView) itemView.findViewById(R.id.channelGroupTv);
        }
    }
}
