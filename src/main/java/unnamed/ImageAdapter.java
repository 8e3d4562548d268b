/*
 * Shows a list of ImageDetails as image views, loading each image URL through Glide at 80 by 80
 * pixels with placeholder and error drawables. Tapping an image passes its URL as a String to the
 * onItemClick function given at construction. setData swaps in a whole new list and redraws every
 * row. Each holder is created with the adapter's context and sets up its image and click listener
 * again on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.ImageDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ImageDetails> images;
    private Function1<? super String, Unit> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = inflater.inflate(LayoutIds.add_view_layout, parent, false);
        NullChecks.checkValueNotNull(v, "v");
        // The holder gets the adapter's context rather than the parent's, and Glide requests
        // started from it follow that context's lifecycle.
        Context context = this.context;
        return new ImageViewHolder(v, context);
    }

    public final void setData(List<ImageDetails> imageList) {
        NullChecks.checkParameterNotNull(imageList, "imageList");
        this.images = imageList;
        // The list is kept by reference, and every row is rebound because no finer change
        // information is given.
        notifyDataSetChanged();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        public ImageViewHolder(final View itemView, Context activity) {
            super(itemView);
            NullChecks.checkParameterNotNull(itemView, "itemView");
            NullChecks.checkParameterNotNull(activity, "activity");
            this.context = activity;
        }

        public final void bind(final List<ImageDetails> list, final int position) {
            RequestManager requestManager = Glide.with(this.context);
            ImageDetails details;
            String imageUrl;
            // A null list or a null element leaves imageUrl null, and the request is still made
            // with that null model.
            if (list != null && (details = list.get(position)) != null) {
                imageUrl = details.getImageUrl();
            } else {
                imageUrl = null;
            }
            // Shows ic_no_image while loading and ic_error on failure; dontTransform turns off
            // transformations, override requests an 80 by 80 pixel size, and AUTOMATIC leaves the
            // disk caching choice to Glide.
            RequestBuilder<Drawable> request = requestManager.load(imageUrl).apply(RequestOptions.placeholderOf(DrawableIds.ic_no_image).error(DrawableIds.ic_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontTransform().override(80, 80));
            ImageView imageView = (ImageView) this.itemView.findViewById(ImageViewIds.image_add);
            NullChecks.checkNotNull(imageView);
            request.into(imageView);
            ImageView clickTarget = (ImageView) this.itemView.findViewById(ImageViewIds.image_add);
            if (clickTarget != null) {
                // The listener is set again on each bind, replacing the one from the row's
                // previous position, because holders are reused.
                clickTarget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Function1<String, Unit> callback = ImageAdapter.this.getOnItemClick();
                        String clickedUrl;
                        if (list != null) {
                            // The element is read at tap time, using the list and position
                            // captured at bind time.
                            ImageDetails details=(ImageDetails)list.get(position);
                            if(details!=null) {
                                clickedUrl=details.getImageUrl();
                            }
                            else {
                                clickedUrl = null;
                            }
                        }
                        else {
                            clickedUrl = null;
                        }

                        // String.valueOf turns a null URL into the text "null", so a row with no
                        // element or no URL passes "null" rather than null.
                        callback.invoke(String.valueOf(clickedUrl));
                    }
                });
            }

        }
    }

    public ImageAdapter(Context activity, List<ImageDetails> list, Function1<? super String, Unit> onItemClick) {
        super();
        NullChecks.checkParameterNotNull(activity, "activity");
        NullChecks.checkParameterNotNull(list, "list");
        NullChecks.checkParameterNotNull(onItemClick, "onItemClick");
        this.context = activity;
        this.images = list;
        this.onItemClick = onItemClick;
    }

    public final Function1<String, Unit> getOnItemClick() {
        // The stored function accepts any supertype of String, so calling it with a String fits
        // its declared parameter.
        return (Function1<String, Unit>)this.onItemClick;
    }

    @Override
    public int getItemCount() {
        // Counts the list most recently set by the constructor or setData.
        List<ImageDetails> images = this.images;
        Integer count;
        if (images != null) {
            count = images.size();
        } else {
            count = null;
        }

        NullChecks.checkNotNull(count);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NullChecks.checkParameterNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder instances.
        ImageViewHolder imageHolder = (ImageViewHolder)holder;
        imageHolder.bind(this.images, position);
    }
}
