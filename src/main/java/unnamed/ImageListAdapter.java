/*
 * RecyclerView adapter that shows ImageRequestBean items as image tiles, plus an anchor tile for
 * items whose anchor equals ANCHOR_TYPE. getItemViewType picks the tile kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in names, loads files through the
 * shared ImageLoader and sends taps to the ImageRequestCallback. setImages and updateItem replace
 * the whole list reference and then notify the RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.b2b.bean.ImageRequestBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "ImageListAdapter";
    /**
     * Serves both as a view type and as the getAnchor value that marks an anchor item; it is
     * public and not final, so reassigning it changes both uses.
     */
    public static int ANCHOR_TYPE = 999999;
    private boolean enabled = true;
    private final ImageRequestCallback listener;
    /**
     * onCreateViewHolder gives the anchor layout to any view type other than this one.
     */
    public int normalViewType = 1;


    private Context context;
    private ArrayList<ImageRequestBean> imageList;

    public ImageListAdapter(Context context, ArrayList<ImageRequestBean> imageList, ImageRequestCallback listener) {
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;

    }

    /**
     * Replaces the whole list but redraws only the row at position, so the new list should differ
     * from the old one only there.
     */
    public void updateItem(ArrayList<ImageRequestBean> images, int position) {
        this.imageList = images;
        notifyItemChanged(position);
    }

    public void setImages(ArrayList<ImageRequestBean> images) {
        this.imageList = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // getAnchor is compared with ==, e.g. an item with anchor 999999 becomes the anchor tile
        // and any other value an image tile.
        if (this.imageList.get(position).getAnchor() == ANCHOR_TYPE) {
            return ANCHOR_TYPE;
        }
        return normalViewType; //images
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // The bound position goes on the ImageView's tag; loadImage captures it to detect
            // recycling, and the click listener reads it back.
            imageHolder.image.setTag(position);
            imageHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item is looked up by the holder's current adapter position, while the
                    // second argument is the position tagged at bind time.
                    listener.onImageRequest(imageList.get(holder.getAdapterPosition()), (Integer) imageHolder.image.getTag());
                }
            });

            // Mandatory items get an asterisk after the display name, e.g. "Photo" is shown as
            // "Photo*".
            if (imageList.get(position).isMandatory()) {
                imageHolder.name.setText(imageList.get(position).getDisplayName() + "*");
            } else {
                imageHolder.name.setText(imageList.get(position).getDisplayName());
            }

            if (imageList.get(position).getFile() != null) {
                loadImage(imageList.get(position).getFile(), imageHolder.image);
            } else {
                // Clearing the drawable keeps a recycled view from showing the previous item's
                // picture.
                imageHolder.image.setImageDrawable(null);
            }


        } else {
            ((AddViewHolder) holder).plusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the anchor tile calls onCancel and does not pass an item.
                    listener.onCancel();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalViewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources3.recycler_item, parent, false);
            return new ImageViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources3.new_item, parent, false);
            return new AddViewHolder(view);
        }
    }


    private void loadImage(File file, ImageView imageView) {
        // Local files are given to ImageLoader as file URIs.
        Uri myUri = Uri.fromFile(file);
        // The tag is captured when loading starts, and the bitmap is applied only if the view
        // still has an equal tag when loading finishes. Example: a load starts for position 3, the
        // view is rebound to position 7, the tags 3 and 7 differ, and the late bitmap is dropped.
        // A null tag means the bitmap is never applied.
        final Object boundTag = imageView.getTag();
        ImageLoader.getInstance().loadImage(myUri.toString(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (boundTag != null && boundTag.equals(imageView.getTag())) {
                    imageView.setImageBitmap(loadedImage);
                }
            }


        });

    }


    @Override
    public int getItemCount() {
        // imageList must not be null here, or size throws NullPointerException.
        return imageList.size();
    }


    /**
     * Holder for an image tile: the name label and the tappable image.
     */
    static class ImageViewHolder
            extends RecyclerView.ViewHolder {
        TextView name;
        private ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.image);
            name = itemView.findViewById(ViewIds.name);
        }

    }


    /**
     * Holder for the anchor tile, which has a single tappable image.
     */
    static class AddViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView plusImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            plusImage = itemView.findViewById(R.id.plus_image);
        }

    }
}
