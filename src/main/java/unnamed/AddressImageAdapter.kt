package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Horizontal strip of the address proof images the dialog holds, by file path. A tap on an image
 * hands its path to onItemClick (the dialog opens it in the preview).
 */
class AddressImageAdapter(
    private val context: Context,
    private var images: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<AddressImageAdapter.ImageViewHolder>() {

    /** Replaces the whole list and rebinds every row. */
    fun setData(imageList: List<String>) {
        images = imageList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.add_view_layout, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val path = images[position]
        val imageView = holder.itemView.findViewById<ImageView>(R.id.image_add)
        Glide.with(context).load(File(path)).apply(RequestOptions().override(80, 80)).into(imageView)
        imageView.setOnClickListener { onItemClick(path) }
    }

    override fun getItemCount(): Int = images.size

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
