/*
 * Shows a bottom sheet listing a plan's channels, headed by the plan name and a count of HD and SD
 * channels. showChannels inflates the layout, binds the data and then shows the sheet. The
 * select-plan button appears only when a selectPlanAction was supplied; pressing it runs that
 * action and then dismisses the sheet. The close icon only dismisses. The single action field is
 * shared between construction, binding and the click handler.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHChannels;
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ChannelsBottomSheet extends BaseBottomSheetDialog {

    /**
     * May be null; null hides the select-plan button, and a click then only dismisses.
     */
    private final ResultProvider<Unit> selectPlanAction;

    /**
     * Default-argument entry point: when bit 2 of the mask is set the caller left out the action,
     * so the sheet is built with a null action; otherwise resultProvider is passed through
     * unchanged.
     */
    public ChannelsBottomSheet(Context context, ResultProvider resultProvider, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : resultProvider);
    }

    /**
     * Counts channel types case-insensitively; any other type, including null, is counted in
     * neither bucket. Example: types HD, sd, 4K, hd give "2 HD + 1 SD Channels", and an empty list
     * gives "0 HD + 0 SD Channels".
     */
    private final String summarizeChannels(ArrayList<DTHChannels> channels) {
        int hd = 0;
        int sd = 0;
        for (DTHChannels channel : channels) {
            if (StringsKt.equals("hd", channel.getChannelType(), true)) {
                hd++;
            } else if (StringsKt.equals("sd", channel.getChannelType(), true)) {
                sd++;
            }
        }
        return hd + " HD + " + sd + " SD Channels";
    }

    @SuppressLint("SetTextI18n")
    private final void bindData(DTHChannelsData channels) {
        if (this.selectPlanAction != null) {
            AirtelButton airtelButton = (AirtelButton) findViewById(ViewIds3.selectPlanBt);
            Intrinsics.f(airtelButton, "selectPlanBt");
            AndroidExtsKt.visible(airtelButton);
        } else {
            AirtelButton selectPlanButton = (AirtelButton) findViewById(ViewIds3.selectPlanBt);
            Intrinsics.f(selectPlanButton, "selectPlanBt");
            AndroidExtsKt.gone(selectPlanButton);
        }

        ((ImageView) findViewById(ViewIds3.closeIv)).setOnClickListener(view -> onCloseClicked(this, view));
        ((AirtelButton) findViewById(ViewIds3.selectPlanBt)).setOnClickListener(view -> onSelectPlanClicked(this, view));
        ((AirtelTextView) findViewById(ViewIds3.planNameTv)).setText(channels.getName() + " Channels");
        ((AirtelTextView) findViewById(ViewIds3.channelsCountsTv)).setText(summarizeChannels(channels.getChannelList()));
        ((RecyclerView) findViewById(ViewIds3.channelsNameRv)).setAdapter(new ChannelNamesAdapter(channels.getChannelList()));
    }

    public ChannelsBottomSheet(Context context, ResultProvider<Unit> selectPlanAction) {
        super(context, 0, 2, null);
        Intrinsics.g(context, "context");
        this.selectPlanAction = selectPlanAction;
    }

    private static final void onCloseClicked(ChannelsBottomSheet sheet, View view) {
        Intrinsics.g(sheet, "this$0");
        sheet.dismiss();
    }

    /**
     * The action, if any, runs first; the sheet is then dismissed whether or not an action exists.
     */
    private static final void onSelectPlanClicked(ChannelsBottomSheet sheet, View view) {
        Intrinsics.g(sheet, "this$0");
        ResultProvider<Unit> action = sheet.selectPlanAction;
        if (action != null) {
            action.invoke();
        }
        sheet.dismiss();
    }

    @SuppressLint("InflateParams")
    public final void showChannels(DTHChannelsData channels) {
        Intrinsics.g(channels, "channels");
        setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_dth_channels, null));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        applyTransparentBackground();
        bindData(channels);
        show();
    }
}
