/*
 * Glide loads each URL into a row whose root is an ImageView, and tapping a row hands its URL to
 * onImageClick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalmevex.reverification.R

/**
 * The images of ImagePreviewDialog, one per URL, loaded with Glide; a tap hands the image's URL to
 * onImageClick.
 */
class ImagePreviewAdapter(
    private val context: Context,
    private val imageUrls: List<String>,
    private val onImageClick: (String) -> Unit
) : RecyclerView.Adapter<ImagePreviewAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        /**
         * The cast requires the row layout's root to be an ImageView; any other root throws
         * ClassCastException.
         */
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_item_image_preview_mnp, parent, false) as ImageView
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val url = imageUrls[position]
        Glide.with(context).load(url).into(holder.imageView)
        // The click listener is replaced on every bind, so a recycled holder reports the URL it
        // currently shows.
        holder.imageView.setOnClickListener { onImageClick(url) }
    }

    override fun getItemCount(): Int = imageUrls.size
}
