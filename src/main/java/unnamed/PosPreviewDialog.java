package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalmevex.agilelab.eactivation.R;

import java.io.File;

/**
 * Full-screen preview of the POS photo saved earlier on this device: Accept keeps it, Retake
 * drops it. Either button closes the dialog and tells the listener which one was pressed.
 */
public final class PosPreviewDialog extends Dialog implements View.OnClickListener {

    public interface PosPreviewListener {
        void onPreviewResult(boolean accept, PosPreviewDialog posPreview);
    }

    private final PosPreviewListener listener;

    public PosPreviewDialog(FragmentActivity activity, File posImage, PosPreviewListener listener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.show_preview_fragment_layout, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        view.findViewById(R.id.accept).setOnClickListener(this);
        view.findViewById(R.id.reject).setOnClickListener(this);
        view.findViewById(R.id.white_bg).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_display_message)).setText(activity.getString(R.string.pos_photo_display_msg));
        Glide.with(activity).load(posImage)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into((ImageView) view.findViewById(R.id.image));
    }

    @Override
    public void onClick(View v) {
        dismiss();
        listener.onPreviewResult(v.getId() == R.id.accept, this);
    }
}
