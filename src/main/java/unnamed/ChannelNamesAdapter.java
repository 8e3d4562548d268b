/*
 * Shows a list of DTHChannels in a RecyclerView. onCreateViewHolder inflates a row, and
 * ChannelViewHolder looks up its three TextViews once. onBindViewHolder then fills them from the
 * channel at the row's position. The adapter keeps a reference to the caller's list, so
 * getItemCount and binding read its current contents. Changes to that list only show after the
 * caller notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHChannels;

import java.util.List;

/**
 * The channels of a DTH pack in ChannelsBottomSheet: one row per channel with its number, name
 * and HD/SD type.
 */
public final class ChannelNamesAdapter extends RecyclerView.Adapter<ChannelNamesAdapter.ChannelViewHolder> {
    private final List<DTHChannels> channels;

    public ChannelNamesAdapter(List<DTHChannels> channels) {
        super();
        this.channels = channels;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_channel_name, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        DTHChannels channel = channels.get(position);
        holder.channelNumberTv.setText(String.valueOf(channel.getChannelNumber()));
        // A missing name or type shows as an empty field instead of throwing. The type is
        // upper-cased, so "hd" shows as "HD".
        holder.channelNameTv.setText(channel.getChannelName() != null ? channel.getChannelName() : "");
        holder.channelTypeTv.setText(channel.getChannelType() != null ? channel.getChannelType().toUpperCase() : "");
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        final TextView channelNumberTv;
        final TextView channelNameTv;
        final TextView channelTypeTv;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so binding a recycled row skips findViewById.
            channelNumberTv = (TextView) itemView.findViewById(R.id.channelNumberTv);
            channelNameTv = (TextView) itemView.findViewById(R.id.channelNameTv);
            channelTypeTv = (TextView) itemView.findViewById(R.id.channelTypeTv);
        }
    }
}
