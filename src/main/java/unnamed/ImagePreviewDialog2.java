/*
 * Shows an image full-screen and asks the user to accept or reject it, reporting the choice
 * through OnResultListener. The constructor inflates the layout, binds the views, locks the dialog
 * against cancelling, sets the warning visibility and loads the image with Glide. When isNotChild
 * is true the image string is decoded as Base64 data; otherwise it is treated as a file path.
 * Clicking either button dismisses the dialog and then calls the listener with true for accept and
 * false for reject.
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
import android.widget.TextView;

import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImagePreviewDialog2 extends Dialog implements View.OnClickListener {

    private ImageView imageView;
    private Button rejectButton;
    private Button acceptButton;
    private TextView warningText;

    private OnResultListener listener;

    public ImagePreviewDialog2(
            Context context, String convertedImage, boolean isNotChild, boolean showWarning, OnResultListener listener) {
        // The full-screen theme without a title bar makes the preview cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View view = LayoutInflater
                .from(context)
                .inflate(LayoutIds3.show_preview_fragment_layout_reverification, null);
        this.bindViews(view);
        this.setContentView(view);
        // Back press and outside touches are disabled, so only the two buttons handled in onClick
        // can close the dialog.
        this.configureDialog();

        this.setWarningVisible(showWarning);

        this.acceptButton.setOnClickListener(this);
        this.rejectButton.setOnClickListener(this);

        this.listener = listener;

        // Glide is bound to the dialog's context and loads straight into imageView, with disk
        // caching off and no transformation applied.
        RequestManager requestManager = Glide.with(getContext());

        // the image is either Base64-encoded data or a file path
        (isNotChild
                ? requestManager.load(Base64.decode(convertedImage, Base64.DEFAULT))
                : requestManager.load(new File(convertedImage)))
                .apply(new RequestOptions()
                .skipMemoryCache(false)
                .encodeFormat(Bitmap.CompressFormat.JPEG)
                .encodeQuality(50)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * The GONE state hides the warning and also frees its space in the layout, unlike INVISIBLE.
     */
    private void setWarningVisible(boolean visibility) {
        if (visibility) {
            warningText.setVisibility(View.VISIBLE);
        } else {
            warningText.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {
        this.imageView = view.findViewById(ResourceIds3.image);
        this.rejectButton = view.findViewById(ResourceIds3.reject);
        this.acceptButton = view.findViewById(ResourceIds3.accept);
        this.warningText = view.findViewById(ResourceIds3.tv_warning);
    }

    private void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed for any clicked view before the listener runs; a view that is
        // neither button closes the dialog without a callback.
        dismiss();
        if (view.getId() == ResourceIds3.reject) {
            this.listener.onResult(false);
        } else if (view.getId() == ResourceIds3.accept) {
            this.listener.onResult(true);
        }
    }

    /**
     * Receives true when accept was pressed and false when reject was pressed.
     */
    public interface OnResultListener {
        void onResult(boolean isClicked);
    }
}
