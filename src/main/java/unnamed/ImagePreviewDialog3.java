/*
 * Full-screen dialog that previews an image, given either as a file path or as a Base64 string,
 * and reports the user's accept or reject choice to a ConfirmListener. The constructor inflates
 * the layout, binds the image view and the two buttons, and makes the dialog non-cancelable. It
 * then loads the image with Glide. Clicks go through onClick to the listener, which receives the
 * dialog itself so it can close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImagePreviewDialog3 extends Dialog implements
        View.OnClickListener {

    private Button rejectButton;
    private Button acceptButton;
    private ImageView imageView;
    private ConfirmListener listener;

    public ImagePreviewDialog3(Context context, String imagePathOrBase64,
                              boolean isBase64, ConfirmListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View root = LayoutInflater.from(context)
                .inflate(LayoutIds3.show_preview_fragment_layout_reverification, null);

        bindViews(root);
        setContentView(root);
        configureDialog();

        acceptButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);

        // Assigning the listener after the click handlers are registered still works, because
        // clicks can only arrive once the dialog is shown.
        this.listener = listener;

        RequestManager requestManager = Glide.with(getContext());

        // Disk caching is disabled, so each load reads the image from its path or Base64 bytes
        // rather than from a cached copy.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .encodeFormat(Bitmap.CompressFormat.JPEG)
                .encodeQuality(50)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        (isBase64
                ? requestManager.load(Base64.decode(imagePathOrBase64, Base64.DEFAULT))
                : requestManager.load(new File(imagePathOrBase64)))
                .apply(options).into(imageView);
    }

    private void bindViews(View root) {
        imageView = root.findViewById(ResourceIds3.image);

        rejectButton = root.findViewById(ResourceIds3.reject);

        acceptButton = root.findViewById(ResourceIds3.accept);

    }

    private void configureDialog() {
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // reject button or the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses the dialog and swallows any exception that dismiss throws.
     */
    public void dismissSafely() {
        try {
            this.dismiss();
        } catch (Exception ignore) {
        }
    }


    @Override
    public void onClick(View v) {
        // Reject dismisses before notifying. Accept leaves the dialog open, so the listener has to
        // close it, for example with dismissSafely.
        if (v.getId() == ResourceIds3.reject) {
            dismiss();
            listener.onResult(false, this);
        } else if (v.getId() == ResourceIds3.accept) {
            listener.onResult(true, this);
        }
    }

    /**
     * result is true for the accept button and false for the reject button.
     */
    public interface ConfirmListener {
        void onResult(boolean result, ImagePreviewDialog3 dialog);
    }
}
