/*
 * Shows one DTH channel group as a single line of text: the group name followed by its channel
 * count in parentheses. A group named Sports with 12 channels reads Sports(12). The lint warning
 * is suppressed because the text is concatenated rather than taken from a resource.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData;
import com.cyvobex.ui_components.AirtelTextView;

public final class DthChannelViewHolder extends RecyclerView.ViewHolder {
    public DthChannelViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
    }

    @SuppressLint("SetTextI18n")
    public final void bind(DTHChannelsData dthChannels) {
        Intrinsics.g(dthChannels, "dthChannels");
        AirtelTextView airtelTextView = (AirtelTextView)itemView.findViewById(ViewIds3.nameTv);
        airtelTextView.setText(dthChannels.getName() + "(" + dthChannels.getChannelList().size() + ")");
    }
}
