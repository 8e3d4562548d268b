/*
 * Shows one document category's upload row: a label, a picker icon, a clear button and the add_lay
 * container of thumbnails. A type string such as "loa_image" picks which of seven parallel sets of
 * path, count and index map fields a call reads or writes. Hosts call setData first to bind the
 * label and click handlers, then add thumbnails through addImage, addImageView and setImageView.
 * Clicks and additions reach the host only through OnDocumentClickListener and
 * OnImageViewListener, so events are dropped until those are registered. currentIndex, typeCode,
 * image and currentPath are shared by all types and hold whatever the last click or addition
 * wrote.
 */
package com.zalmevex.cocp.view.documentview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.cocp.data.model.ImageDetail
import java.io.File
import kotlinx.android.synthetic.main.add_view_layout.view.*
import kotlinx.android.synthetic.main.document_custom_view.view.*
import unnamed.CommonUtils2
import unnamed.DimenIds
import com.bumptech.glide.Glide as ImageLoader
import unnamed.LayoutIds

class DocumentCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context,
        attrs) {
    /**
     * With attachToRoot set to true, inflate returns the root it was given, so rootView refers to
     * this view itself with the layout's children added to it.
     */
    private var rootView: View = LayoutInflater.from(context)
            .inflate(LayoutIds.document_custom_view, this, true)
    /**
     * Copied from one of the per-type path fields when the picker icon or a web thumbnail is
     * tapped.
     */
    private var currentPath = ""
    /**
     * Per-type paths written by setPathForType: the URL of a web thumbnail, or an empty string
     * after a local file is shown.
     */
    private var loaPath: String = ""
    private var moaPath: String = ""
    private var poaPath: String = ""
    private var poPath: String = ""
    private var poiPath: String = ""
    private var poePath: String = ""
    private var premisesPath: String = ""

    /**
     * Per-type counts act as the next free image index: addImage post-increments them, setAncor,
     * setPremisesSize and addImageView overwrite them, and clearImages resets them to 0.
     */
    private var loaCount = 0
    private var poCount = 0
    private var poaCount = 0
    private var moaCount = 0
    private var poeCount = 0
    private var poiCount = 0

    private var premisesCount = 0
    private var id: String? =null
    private var typeCode = 0
    /**
     * Must be assigned, by handleImageClick or a web thumbnail tap, before it is read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var image: String
    /**
     * Index-to-path maps per type: storeMultipleImage writes single entries, while addImageView
     * swaps in the caller's whole map for every type except premises.
     */
    var multipleImagesLoa = HashMap<Int, String>()
    var multipleImagesPo = HashMap<Int, String>()
    var multipleImagesMOA = HashMap<Int, String>()
    var multipleImagesPOA = HashMap<Int, String>()
    var multipleImagesPOE = HashMap<Int, String>()
    var multipleImagesPOI = HashMap<Int, String>()
    var multipleImagesPremises = HashMap<Int, String>()
    /**
     * Set by addImage to the pre-increment count, or by handleImageClick to the current count;
     * setImageView uses it as the map key.
     */
    private var currentIndex = 0

    /**
     * The value is parsed as a decimal integer before the type is checked; a null value becomes
     * the text "null" through the template and, like any non-numeric text, throws
     * NumberFormatException. An unknown type leaves all counts unchanged.
     */
    fun setAncor(value : String?, type: String){
        var noPoaImage: Int=0
        noPoaImage = Integer.parseInt("$value")
        if(type=="loa_image"){
            loaCount=noPoaImage;
        }else if(type=="moa_image"){
            moaCount=noPoaImage;
        }else if(type=="po_image"){
            poCount=noPoaImage
        }else if(type=="poa_image"){
            poaCount=noPoaImage
        }else if(type=="poe_image"){
            poeCount=noPoaImage
        }
        else if(type=="premises_image"){
            premisesCount=noPoaImage
        }
        else if(type=="poi_image"){
            poiCount=noPoaImage
        }
    }

    /**
     * Reads and writes the same field as setPremisesSize.
     */
    var count_premises: Int
        get() = premisesCount
        set(premisessc) {
            premisesCount=premisessc
        }

    /**
     * An existing index is overwritten, and an unknown type stores nothing.
     */
    private fun storeMultipleImage(type: String, imgIndex: Int, uri: String) {
          if (type == "loa_image") {
              multipleImagesLoa[imgIndex] = uri;
          }else if(type=="moa_image") {
              multipleImagesMOA[imgIndex] = uri;
          }else if(type=="poa_image") {
              multipleImagesPOA[imgIndex] = uri;
          }else if(type=="poe_image") {
              multipleImagesPOE[imgIndex] = uri;
          }else if(type=="premises_image") {
              multipleImagesPremises[imgIndex] = uri;
          }
          else if(type=="po_image") {
              multipleImagesPo[imgIndex] = uri;
          }
          else if(type=="poi_image") {
              multipleImagesPOI[imgIndex] = uri;
          }


    }


    /**
     * The File only wraps the path and is not checked for existence; the index goes out as text,
     * so 3 becomes "3".
     */
    private fun notifyDocumentClick(imgPath: String, type:String, curIndex: Int) {
        val file = File(imgPath)
        if (documentListener != null) {
            documentListener!!.onDocumentImageSelected(type, file, "" + curIndex, imgPath)
        }
    }

    /**
     * Example with a 1000x1600 file and a 200x400 request: heightRatio is ceil(1600/400)=4 and
     * widthRatio is ceil(1000/200)=5, so inSampleSize is 5. A 150x300 file gives ratios of 1 and
     * decodes at full size. An unreadable file yields no positive ratio, and the second decode
     * returns null.
     */
    fun decodeSampledBitmap(file: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // Read only the image bounds first to pick a sample size
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        val heightRatio = Math.ceil((options.outHeight.toFloat() / reqHeight).toDouble()).toInt()
        val widthRatio = Math.ceil((options.outWidth.toFloat() / reqWidth).toDouble()).toInt()
        // Taking the larger ratio makes both dimensions fit inside the requested box.
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio
            } else {
                options.inSampleSize = widthRatio
            }
        }
        // Must be reset, because while it is true decodeFile fills only the bounds and returns no
        // bitmap.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file, options)
    }

    /**
     * Always called from setData with this view as document. It copies the type's fixed code,
     * label, current count and stored path into the shared fields, then reports them. With an
     * unknown type those fields keep their previous values, which are reported again. A count of 0
     * is reported as index 0.
     */
    private fun handleImageClick(type: String, document: DocumentCustomView, v: View) {
        if (type == "loa_image") {
            document.typeCode=(306)
            document.id=("loa_image")
            document.image=("LOA")
            document.currentIndex=document.loaCount
            document.currentPath=document.loaPath
        }
       else if (type == "moa_image") {
           document.typeCode=(308)
           document.id=("moa_image")
           document.image=("MOA")
           document.currentIndex=document.moaCount
           document.currentPath=document.moaPath
        }else if (type == "poa_image") {
           document.typeCode=(314)
           document.id=("poa_image")
           document.image=("POA")
           document.currentIndex=document.poaCount
           document.currentPath=document.poaPath
        }else if (type == "poe_image") {
           document.typeCode=(315)
           document.id=("poe_image")
           document.image=("POE")
           document.currentIndex=document.poeCount
           document.currentPath=document.poePath
        }
        else if (type == "premises_image") {
           document.typeCode=(313)
           document.id=("premises_image")
           document.image=("PREMISES")
           document.currentIndex=document.premisesCount
           document.currentPath=document.premisesPath
        }
        else if (type == "po_image") {
           document.typeCode=(307)
           document.id=("po_image")
           document.image=("PO")
           document.currentIndex=document.poCount
           document.currentPath=document.poPath
        }
        else if (type == "poi_image") {
           document.typeCode=(316)
           document.id=("poi_image")
           document.image=("POI")
           document.currentIndex=document.poiCount
           document.currentPath=document.poiPath
        }
        if (document.documentListener != null) {
            document.documentListener!!.onImageTypeSelected(type, document.typeCode, document.image, document.currentIndex)
        }
    }

    /**
     * Removes every child of add_lay except the last one, the trailing element that new thumbnails
     * are inserted in front of. The listener is told before the count is zeroed, and the per-type
     * path and map are left as they were.
     */
    private fun clearImages(document: DocumentCustomView, type: String, v: View) {
        add_lay.removeViews(0, add_lay.childCount - 1)
        if (document.documentListener != null) {
            document.documentListener!!.onImagesCleared(type)
        }
        if (type == "loa_image") {
            document.loaCount=0
        }else if (type == "moa_image") {
            document.moaCount=0
        }else if (type == "poa_image") {
            document.poaCount=0
        }else if (type == "poe_image") {
            document.poeCount=0
        }
        else if (type == "premises_image") {
            document.premisesCount=0
        }
        else if (type == "po_image") {
            document.poCount=0
        }
        else if (type == "poi_image") {
            document.poiCount=0
        }

    }

    private fun setPathForType(type: String, path: String) {
        if (type == "loa_image") {
            loaPath = path
        }else if (type == "moa_image") {
            moaPath = path
        }else if (type == "poa_image") {
            poaPath = path
        }else if (type == "poe_image") {
            poePath = path
        }
        else if (type == "premises_image") {
            premisesPath = path
        }
        else if (type == "po_image") {
            poPath = path
        }
        else if (type == "poi_image") {
            poiPath = path
        }
    }

    /**
     * Picks the counter by label, not by type. For example, "PO" with poCount 2 gives currentIndex
     * 2 and leaves poCount at 3. An unknown label keeps the old currentIndex, and the listener is
     * still notified.
     */
    fun addImage(image: String, path: String, type: String) {
        if (image == "LOA") {
            currentIndex = loaCount++
        }
        else if (image == "MOA") {
            currentIndex = moaCount++
        }
        else if (image == "PO") {
            currentIndex = poCount++
        }
        else if (image == "POA") {
            currentIndex = poaCount++
        }
        else if (image == "POE") {
            currentIndex = poeCount++
        }
        else if (image == "PREMISES") {
            currentIndex = premisesCount++
        }
        else if (image == "POI") {
            currentIndex = poiCount++
        }
        notifyDocumentClick(path, type, currentIndex)
    }


    /**
     * Chooses one of three branches. Premises thumbnails report their tagged path on tap. Web URLs
     * load through Glide and report with the type details. Any other path is treated as a local
     * file and decoded down in size. Afterwards the type's count is taken from the size of the map
     * passed in, or from imageDetails for premises.
     */
    fun addImageView(type: String, path: String, multipleImages: HashMap<Int, String>, imageDetails: List<ImageDetail>, viewLoc: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(LayoutIds.add_view_layout, null)

        // New image views go in front of the last child of the list
        rootView.add_lay.addView(view, rootView.add_lay.childCount - 1)

        if (type == "premises_image") {
            Log.e("this","Path::"+path)
            view.image_add.tag = path
            view.image_add.setOnClickListener {
                // The tag is read when the tap happens and cast to String; the listener's type and
                // label arguments are blanks here.
                val tag = view.image_add.tag
                if (imageListener != null) {
                    imageListener!!.onImageUpload(tag as String, viewLoc, "", 0, "",0)
                }
            }
            ImageLoader.with(context).load(path).into(view.image_add)
        }
        else if (CommonUtils2.containsWebUrl(path)) {
            ImageLoader.with(context).load(path).into(view.image_add)
            // The tap handler reads the per-type path field when it fires. If a later local-file
            // addImageView of the same type has cleared it, currentPath becomes empty, while the
            // path reported is still this thumbnail's own.
            setPathForType(type, path)
            view.image_add.setOnClickListener {
                if (type == "loa_image") {
                    typeCode = 306
                    image = "LOA"
                    currentPath = loaPath
                } else if (type == "moa_image") {
                    typeCode = 308
                    image = "MOA"
                    currentPath = moaPath
                } else if (type == "poa_image") {
                    typeCode = 314
                    image = "POA"
                    currentPath = poaPath
                } else if (type == "poe_image") {
                    typeCode = 315
                    image = "POE"
                    currentPath = poePath
                } else if (type == "premises_image") {
                    typeCode = 313
                    image = "PREMISES"
                    currentPath = premisesPath
                } else if (type == "po_image") {
                    typeCode = 307
                    image = "PO"
                    currentPath = poPath
                } else if (type == "poi_image") {
                    typeCode = 316
                    image = "POI"
                    currentPath = poiPath
                }
                if (imageListener != null) {
                    // currentIndex is read at tap time, so it reflects the most recent addImage or
                    // picker click rather than this thumbnail's position.
                    imageListener!!.onImageUpload(path, viewLoc, type, typeCode, image,currentIndex)
                }
            }
        }
        else {
            view.image_add.setImageBitmap(decodeSampledBitmap(path, 200, 400))
            view.image_add.setTag(path)
            // Clearing the type's path means a later tap on an earlier web thumbnail of the same
            // type sets currentPath to empty.
            setPathForType(type, "")
        }
        if (type == "loa_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            // A map of 3 entries sets the count to 3, so the next addImage for this type gets
            // index 3.
            loaCount=multipleImages.size
            // The caller's map instance itself is kept, so later storeMultipleImage writes land in
            // the caller's map.
            multipleImagesLoa = multipleImages
        }else if (type == "moa_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            moaCount=(multipleImages.size)
            multipleImagesMOA = multipleImages
        }else if (type == "poa_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            poaCount=multipleImages.size
            multipleImagesPOA = multipleImages
        }else if (type == "poe_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            poeCount=multipleImages.size
            multipleImagesPOE = multipleImages
        }
        else if (type == "premises_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            // Premises counts come from imageDetails, and multipleImagesPremises is not replaced
            // here.
            premisesCount=imageDetails.size
        }
        else if (type == "po_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)

            poCount=multipleImages.size
            multipleImagesPo = multipleImages
        }
        else if (type == "poi_image") {
            Log.e("this","type::"+type+"\t Size::"+multipleImages.size)
            poiCount=multipleImages.size
            multipleImagesPOI = multipleImages
        }
    }

    /**
     * Decodes at full resolution, with no sampling.
     */
    fun decodeBitmap(path: String): Bitmap? {
        return BitmapFactory.decodeFile(path)
    }

    /**
     * The handlers capture type, so later picker and clear clicks act on it. A repeat call
     * replaces both handlers. An unknown type leaves the label text as it was but still binds
     * them.
     */
    fun setData(type: String) {
        if (type == "loa_image") {
            rootView.txt_loa.text=("Upload  Letter of Authorization (LOA) *")
        }else if (type == "moa_image") {
            rootView.txt_loa.text=("Upload Company’s Memorandum of Association (MOA) *")
        }else if (type == "premises_image") {
            rootView.txt_loa.text=("Upload premises image *")
        }else if (type == "poa_image") {
            rootView.txt_loa.text=("Upload POA image *")
        }else if (type == "poe_image") {
            rootView.txt_loa.text=("Upload POE image *")
        }else if (type == "po_image") {
            rootView.txt_loa.text=("Upload Purchase Order (PO) *")
        }
        else if (type == "poi_image") {
            rootView.txt_loa.text=("Upload POI *")
        }
        rootView.image_loa.setOnClickListener { v -> handleImageClick(type, this, v) }
        rootView.txt_loa_clear.setOnClickListener { v -> clearImages(this, type, v) }
    }

    /**
     * Relies on currentIndex having been set by an earlier addImage or picker click. Two calls
     * with no addImage in between store under the same key, and the second overwrites the first.
     */
    fun setImageView(path: String, type: String) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(LayoutIds.add_view_layout, null)
        rootView.add_lay.addView(view, rootView.add_lay.childCount - 1)
        // As in addImageView, the file is decoded scaled down, and an unreadable one shows no image.
        view?.image_add?.setImageBitmap(decodeSampledBitmap(path, 200, 400))
        view?.image_add?.requestFocus()
        storeMultipleImage(type, currentIndex, path)
    }

    /**
     * Receives picker clicks, added images and clears; only one instance is held at a time.
     */
    interface OnDocumentClickListener {
        fun onDocumentImageSelected(type: String, imgFile: File, idx: String, path: String)
        fun onImageTypeSelected(type: String, typeCode: Int, typeLabel: String, currentIndex: Int)
        fun onImagesCleared(type: String)
    }

    fun setOnDocumentClickListener(listener: OnDocumentClickListener) {
        // Replaces any previously registered listener.
        documentListener = listener
    }

    private var documentListener: OnDocumentClickListener? = null

    /**
     * The listSize argument receives the viewLoc value passed to addImageView.
     */
    interface OnImageViewListener {
        fun onImageUpload(path: String, listSize: Int, type: String, typeCode: Int, typeLabel: String,currentIndex: Int)
    }

    fun setInterface(onImageViewListner: OnImageViewListener) {

        // Replaces any previously registered listener.
        imageListener = onImageViewListner

    }

    private var imageListener: OnImageViewListener? = null

    init {
        // Applies the same padding on all four sides.
        val dimen = context.resources.getDimensionPixelSize(DimenIds.dp_10)
        setPadding(dimen, dimen, dimen, dimen)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the padding on attach, overriding any padding set between construction and
        // attachment.
        val dimen = context.resources.getDimensionPixelSize(DimenIds.dp_10)
        setPadding(dimen, dimen, dimen, dimen)
    }

    fun setPremisesSize(premises_size: Int) {
        // Same field as count_premises. The next addImage with the "PREMISES" label takes this
        // value as its index.
        premisesCount=premises_size
    }
}
