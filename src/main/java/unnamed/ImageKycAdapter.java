/*
 * Displays KYC document images in a RecyclerView. Each row loads its item's image URL with Glide
 * into the image_add view, and tapping that image opens a DocumentViewerDialog for the same URL.
 * The adapter passes its activity into every view holder, where it is used for Glide's lifecycle
 * and for the fragment manager that shows the dialog, so it must be non-null whenever rows are
 * bound or tapped. The list must also be non-null, since getItemCount requires it.
 */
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

    /**
     * One row; keeps its own reference to the activity because both loading and the click dialog
     * need it.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private FragmentActivity activity;

        public ImageViewHolder(View view, FragmentActivity fragmentActivity) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.activity = fragmentActivity;
        }

        /**
         * Click handler for a row's image, looking up the item by the position captured when the
         * row was bound. A null list or null item gives a null URL, which String.valueOf turns
         * into the four-character text null before it reaches the dialog. The dialog is shown
         * through the activity's support fragment manager under the tag Document View; a null
         * activity fails the checkNotNull.
         */
        private static final void showDocumentDialog(List<ImageKYCDetails> list, int position, ImageViewHolder imageViewHolder, View view) {
            String imageUrl;
            ImageKYCDetails item;
            Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
            if (list != null && (item = list.get(position)) != null) {
                imageUrl = item.getImageUrl();
            } else {
                imageUrl = null;
            }
            DialogFragment documentViewerDialog = new DocumentViewerDialog(String.valueOf(imageUrl), "", 0, "", true, 0);
            FragmentActivity fragmentActivity = imageViewHolder.activity;
            Intrinsics.checkNotNull(fragmentActivity);
            documentViewerDialog.show(fragmentActivity.getSupportFragmentManager(), "Document View");
        }

        /**
         * Glide.with ties the request to the activity's lifecycle. The click listener captures
         * this position, so it is set again on every bind to match the row now shown.
         */
        public final void bind(List<ImageKYCDetails> list, int position) {
            String imageUrl;
            ImageKYCDetails item;
            FragmentActivity fragmentActivity = this.activity;
            Intrinsics.checkNotNull(fragmentActivity);
            RequestManager requestManager = Glide.with(fragmentActivity);
            if (list != null && (item = list.get(position)) != null) {
                imageUrl = item.getImageUrl();
            } else {
                imageUrl = null;
            }
            RequestBuilder<Drawable> load = requestManager.load(imageUrl);
            View view = this.itemView;
            load.into(view != null ? (ImageView) view.findViewById(KycViewId.image_add) : null);
            View rowView = this.itemView;
            if (rowView != null) {
                ImageView imageView = (ImageView) rowView.findViewById(KycViewId.image_add);
                if (imageView != null) {
                    imageView.setOnClickListener(clicked -> showDocumentDialog(list, position, this, clicked));
                }
            }
        }
    }

    public ImageKycAdapter(FragmentActivity fragmentActivity, List<ImageKYCDetails> list) {
        this.activity = fragmentActivity;
        this.details = list;
    }

    /**
     * A null list fails here rather than counting as empty.
     */
    @Override
    public int getItemCount() {
        List<ImageKYCDetails> list = this.details;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ((ImageViewHolder) viewHolder).bind(this.details, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_view_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new ImageViewHolder(view, this.activity);
    }
}
