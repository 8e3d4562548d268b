/*
 * Gives typed access to the end-KYC live-photo views. inflate creates the layout, and bind looks
 * up the label, the ProgressImageView and both buttons. A binding is returned only when all four
 * are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;

/**
 * Binds the views of layout_live_photo_view_end_kyc.xml.
 */
public final class LivePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelLiveImage;

  @NonNull
  public final ProgressImageView livePhotoUploadView;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final Button retakeButton;

  private LivePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView labelLiveImage,
      @NonNull ProgressImageView livePhotoUploadView, @NonNull Button uploadButton,
      @NonNull Button retakeButton) {
    this.rootView = rootView;
    this.labelLiveImage = labelLiveImage;
    this.livePhotoUploadView = livePhotoUploadView;
    this.uploadButton = uploadButton;
    this.retakeButton = retakeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent's layout params apply.
    // attachToParent then adds the view by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_photo_view_end_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePhotoBinding bind(@NonNull View rootView) {
    // All four lookups run before any check. The single check below throws one message for
    // whichever view is missing, without naming it.
    TextView labelLiveImage = ViewBindings.findChildViewById(rootView, R.id.labelLiveImage);
    ProgressImageView livePhotoUploadView = ViewBindings.findChildViewById(rootView, R.id.livePhotoUploadView);
    Button uploadButton = ViewBindings.findChildViewById(rootView, R.id.uploadButton);
    Button retakeButton = ViewBindings.findChildViewById(rootView, R.id.retakeButton);
    if (labelLiveImage == null || livePhotoUploadView == null || uploadButton == null
        || retakeButton == null) {
      throw new NullPointerException("Missing required view in layout_live_photo_view_end_kyc");
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LivePhotoBinding((LinearLayout) rootView, labelLiveImage, livePhotoUploadView,
        uploadButton, retakeButton);
  }
}
