/*
 * Lets the user attach up to maxLimit camera photos as a row of ImageHolder views inside a
 * FlexboxLayout, starting with one holder whose cancel control is hidden. Tapping a holder or Add
 * More makes that holder active and starts CameraActivity through the host fragment.
 * onCameraResult then shows the returned image in the active holder and keeps its Uri in the
 * holder's tag, and getUploadedImages reads those tags back in child order. imageTag and fragment
 * are lateinit, so both must be set before any tap or result.
 */
package com.zalmevex.agilelab.eactivation.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.other.activities.CameraActivity
import com.android.postpaid_jk.beans.ImageDetailsBean
import com.google.android.flexbox.FlexboxLayout

import unnamed.AppUtils
import unnamed.TocSelectPlanTypeFragment

class CustomMultipleImageUploader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Prefix for the keys built in getUploadedImages; it also picks the request code, which is
     * read at launch time, so it must be assigned before the first camera launch.
     */
    lateinit var imageTag: String
    /**
     * Cap on holders, counting the one added in init; when the count reaches it, Add More is
     * hidden.
     */
    var maxLimit = 4
    /**
     * The holder that the next camera result fills; it is set just before each launch.
     */
    var activeImageHolder: ImageHolder? = null
    /**
     * Must be a TocSelectPlanTypeFragment, because the cancel handler casts it.
     */
    lateinit var fragment: Fragment

    // Blood relation images use their own camera request code
    private val requestCode
        get() = if (imageTag == "TOC_BLOOD_RELATION_IMAGE_")
            1324
        else
            1323

    /**
     * Builds a holder whose tap makes it active before launching the camera. Its cancel removes
     * it, shows Add More again because the count is now under the cap, and tells the fragment that
     * the images changed.
     */
    private fun getImageView(): ImageHolder {
        val imageView = ImageHolder(context)
        imageView.listener = object : ImageHolder.ImageListener {
            override fun onDocumentClicked(view: ImageView) {
                activeImageHolder = imageView
                clickListener.invoke()
            }

            override fun onCancelClicked() {
                findViewById<FlexboxLayout>(R.id.ll_images_view).removeView(imageView)
                findViewById<TextView>(R.id.tvAddMore).visibility = View.VISIBLE
                (fragment as TocSelectPlanTypeFragment).setAnyChangeInImages(true)
            }
        }
        return imageView
    }

    /**
     * Adds a holder and shoots into it at once, but only while under the cap; the second check
     * then hides Add More. With maxLimit 4, the third tap after init brings the count to 4.
     */
    private fun onAddMoreClicked(){
        if (findViewById<FlexboxLayout>(R.id.ll_images_view).childCount < maxLimit) {
            findViewById<FlexboxLayout>(R.id.ll_images_view).addView(getImageView().also { activeImageHolder = it; clickListener.invoke() })
        }
        if (findViewById<FlexboxLayout>(R.id.ll_images_view).childCount == maxLimit) {
            findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null "image" Uri extra. The bitmap is requested at the
     * active holder's size, or 0 by 0 when none is active, and the Uri goes into the holder's tag
     * for getUploadedImages.
     */
    fun onCameraResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val imageUri = data?.getParcelableExtra<Uri>("image")
            if (imageUri != null) {
                AppUtils.recycleBitmap(null)
                val bitmap = AppUtils.loadBitmapFromUri(imageUri, activeImageHolder?.width
                    ?: 0, activeImageHolder?.height ?: 0)
                AppUtils.fixBitmapOrientation(bitmap).also { activeImageHolder?.setImageBitmap(it) }
                activeImageHolder?.tag = imageUri
            }
        }
    }

    /**
     * Keys are imageTag plus a 1-based child index, so imageTag "A_" with two holders gives "A_1"
     * and "A_2". Removing a holder renumbers the later ones, and a holder with no photo yields a
     * null Uri string.
     */
    fun getUploadedImages(): HashMap<String, ImageDetailsBean> {
        val mUploadedImagesUri = HashMap<String, ImageDetailsBean>()
        for (ivCount in 0 until findViewById<FlexboxLayout>(R.id.ll_images_view).childCount) {
            val ivTemp = findViewById<FlexboxLayout>(R.id.ll_images_view).getChildAt(ivCount) as ImageHolder
            val imageUri = ivTemp.tag as Uri?
            val tagName = imageTag + (ivCount + 1)
            ImageDetailsBean().also {
                it.setImageUri(imageUri?.toString())
                it.setImageValue(tagName)
                it.setSynced(false)
                it.setInitiated(false)
                it.setWaterMarkAdded(false)
                mUploadedImagesUri.put(tagName, it)
            }
        }
        return mUploadedImagesUri
    }

    /**
     * Default camera launch, which callers can replace; it uses requestCode, and so imageTag, at
     * the moment it is invoked.
     */
    var clickListener: () -> Unit = {
        fragment.startActivityForResult(Intent(context, CameraActivity::class.java), requestCode)
    }

    // Sets the text of the heading
    fun setHeadingText(headingText: String) {
        findViewById<TextView>(R.id.tvNocDetailsHeading).text = headingText
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.customview_multiple_image_uploader, this, true)
        findViewById<FlexboxLayout>(R.id.ll_images_view).addView(getImageView().apply {
            // Inside apply the lookup runs on the new holder, hiding its cancel control so the
            // first slot cannot be removed.
            findViewById<ImageView>(R.id.ivCancel).visibility = View.GONE
        })
        findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            onAddMoreClicked()
        }

    }

    companion object
}
