/*
 * Shows one picture slot in this ConstraintLayout: an image with a placeholder, an optional title
 * and a progress bar, inflated from a layout. The constructor inflates first and then reads the
 * XML attributes for the title and the square image size. The size is stored and is only written
 * into the image's layout params when the view attaches to a window. Callers drive the view
 * through showProgress, setImage and clearImage, and every child lookup goes through
 * findCachedView.
 */
package com.cyvobex.numberpicker.presentation.custom_view;


import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ImageUtility;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.LayoutIds9;
import unnamed.ViewExtensionsKt;
import unnamed.ViewExtensionsKt2;
import unnamed.ViewIds8;

public final class PicUploadView extends ConstraintLayout {
   /**
    * Side of the square image, in pixels; stays 0 when the view is built without attributes.
    */
   private int imageSize;
   private String title;
   public Map<Integer, View> viewCache;

   public PicUploadView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The cache must exist before the attributes are read, because setTitle already looks up the
      // title view through it.
      this.viewCache = new LinkedHashMap<>();
      this.title = "";
      LayoutInflater.from(context).inflate(R.layout.layout_pic_upload, this, true);
      this.setStyleableAttrs(attrs);
   }

   private final void setImageSize(int size) {
      this.imageSize = size;
      ViewGroup.LayoutParams params = ((ImageView)this.findCachedView(ViewIds8.photoIv)).getLayoutParams();
      params.width = this.imageSize;
      params.height = this.imageSize;
      ((ImageView)this.findCachedView(ViewIds8.photoIv)).setLayoutParams(params);
   }

   private final void setStyleableAttrs(AttributeSet attrs) {
      if (attrs != null) {
         Context context = this.getContext();
         float defaultImageSize = ViewExtensionsKt.getDimensionPx(context, R.dimen.poa_image_size);
         TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.NP_PicUploadView);
         String it = typedArray.getString(R.styleable.NP_PicUploadView_image_title);
         // A missing title attribute becomes an empty string, which setTitle treats as blank and
         // hides.
         if (it == null) {
            it = "";
         }

         this.setTitle(it);
         // The float from getDimension is truncated by the cast, so 120.7 becomes 120; the
         // resource default applies when the attribute is absent.
         this.imageSize = (int)typedArray.getDimension(R.styleable.NP_PicUploadView_image_size, defaultImageSize);
         typedArray.recycle();
      }
   }

   private final void setTitle(String title) {
      this.title = title;
      // Whitespace-only text such as two spaces counts as blank, so the title is set to gone
      // rather than shown empty.
      if (!StringsKt.isBlank(title)) {
         AirtelTextView titleView = (AirtelTextView)this.findCachedView(ViewIds8.tvTitle);
         titleView.setText(title);
         ViewExtensionsKt2.showView(titleView);
      } else {
         AirtelTextView titleView = (AirtelTextView)this.findCachedView(ViewIds8.tvTitle);
         AndroidExtsKt.gone(titleView);
      }

   }

   public final void clearImage() {
      this.showProgress(false);
      ((ImageView)this.findCachedView(ViewIds8.photoIv)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ViewIds8.photoIv)).setImageResource(R.drawable.ic_add_pic);
   }

   public final void showProgress(boolean show) {
      if (show) {
         ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds8.photoProgressbar);
         AndroidExtsKt.visible(progressBar);
      } else {
         ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds8.photoProgressbar);
         AndroidExtsKt.gone(progressBar);
      }

   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.setImageSize(this.imageSize);
   }

   /**
    * The spinner is hidden before decoding; reqWidth and reqHeight go to the decoder as target
    * dimensions.
    */
   public final void setImage(Uri imageUri, int reqWidth, int reqHeight) {
      this.showProgress(false);
      ((ImageView)this.findCachedView(ViewIds8.photoIv)).setImageBitmap(new ImageUtility().decodeSampledBitmapFromResource(imageUri, reqWidth, reqHeight));
   }

   // Looks up a child view by id and caches it for later calls.
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View cachedView = cache.get(id);
      View view = cachedView;
      // Only found views are cached, so an id missing from the hierarchy is searched again on
      // every call and yields null.
      if (cachedView == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   public final ImageView getImageView() {
      return (ImageView)this.findCachedView(ViewIds8.photoIv);
   }
}
