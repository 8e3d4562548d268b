package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zalmevex.cocp.data.model.ImageKYCDetails;

import java.util.List;

public final class ImageKycAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FragmentActivity activity;
    private List<ImageKYCDetails> details;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private FragmentActivity activity;

        public ImageViewHolder(View view, FragmentActivity fragmentActivity) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.activity = fragmentActivity;
        }

        /**
         * A null list or null entry gives a null URL, which String.valueOf turns into the text
         * "null" for the dialog.
         */
        private static final void showDocumentDialog(List<ImageKYCDetails> list, int i, ImageViewHolder imageViewHolder, View view) {
            String str;
            ImageKYCDetails item;
            Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
            // The position must be a valid index into the list.
            if (list != null && (item = list.get(i)) != null) {
                str = item.getImageUrl();
            } else {
                str = null;
            }
            DialogFragment documentViewerDialog = new DocumentViewerDialog(String.valueOf(str), "", 0, "", true, 0);
            FragmentActivity fragmentActivity = imageViewHolder.activity;
            // Throws if the holder was built without an activity, and bind does the same.
            Intrinsics.checkNotNull(fragmentActivity);
            documentViewerDialog.show(fragmentActivity.getSupportFragmentManager(), "Document View");
        }

        public final void bind(List<ImageKYCDetails> list, int i) {
            String str;
            ImageKYCDetails item;
            FragmentActivity fragmentActivity = this.activity;
            Intrinsics.checkNotNull(fragmentActivity);
            RequestManager w = Glide.with(fragmentActivity);
            if (list != null && (item = list.get(i)) != null) {
                str = item.getImageUrl();
            } else {
                str = null;
            }
            RequestBuilder<Drawable> load = w.load(str);
            View view = this.itemView;
            load.into(view != null ? (ImageView) view.findViewById(KycViewId.image_add) : null);
            View view2 = this.itemView;
            if (view2 != null) {
                ImageView imageView = (ImageView) view2.findViewById(KycViewId.image_add);
                if (imageView != null) {
                    // The listener captures the list and the position at bind time, so each rebind
                    // replaces it with the new index.
                    imageView.setOnClickListener(clicked -> showDocumentDialog(list, i, this, clicked));
                }
            }
        }
    }

    public ImageKycAdapter(FragmentActivity fragmentActivity, List<ImageKYCDetails> list) {
        this.activity = fragmentActivity;
        this.details = list;
    }

    @Override
    public int getItemCount() {
        List<ImageKYCDetails> list = this.details;
        // details must be non-null whenever the list is measured. bind tolerates a null list, but
        // this count throws.
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ((ImageViewHolder) viewHolder).bind(this.details, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_view_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // The view type is ignored, and every row uses the same layout and the adapter's activity.
        return new ImageViewHolder(view, this.activity);
    }
}
