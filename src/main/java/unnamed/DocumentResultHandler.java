/*
 * Turns a finished activity result into a call of the onDataProcessed callback with a document
 * key, the file path carried by the returned Intent and an optional index string. Only a
 * resultCode of -1, Android's RESULT_OK value, is handled. Any other result, or a request code
 * that matches no branch, invokes nothing. Branches are tested in order, so the first match wins.
 * The third argument is null, a fixed index, or an index computed from a range of codes.
 */
package unnamed;

import android.content.Intent;

import com.cyvobex.kyc.view.custom_views.GstView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DocumentResultHandler {
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent, Function3<? super String, ? super String, ? super String, Unit> tri) {
        Intrinsics.checkNotNullParameter(tri, "onDataProcessed");
        // Every branch sits inside this check, so cancelled or failed results never reach the
        // callback.
        if (resultCode == -1) {
            // This is the only branch that accepts a null Intent, passing a null path in that
            // case, and it reads the SubscriberImage extra instead of path.
            if (requestCode == 271) {
                tri.invoke("user_image", intent != null ? intent.getStringExtra("SubscriberImage") : null, null);
            } else if (requestCode == 302) {
                // The remaining branches assert a non-null Intent and throw if it is missing; the
                // path extra they read can still be null.
                Intrinsics.checkNotNull(intent);
                tri.invoke("poa_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 303) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("poa_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 304) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("poi_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 305) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("poi_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 276) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("correspondence_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 277) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("correspondence_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 278) {
                // Codes 278 and 279 share the visa_image key and differ only in the index, 1 or 2.
                Intrinsics.checkNotNull(intent);
                tri.invoke("visa_image", intent.getStringExtra("path"), "1");
            } else if (requestCode == 279) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("visa_image", intent.getStringExtra("path"), "2");
            } else if (requestCode == 715) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("pwd_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 716) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("pwd_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 280) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("coip_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 290) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("coip_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 291) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("referee_poa_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 292) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("referee_poa_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 293) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("referee_poi_front_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 294) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("referee_poi_back_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 295) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("UPC_CODE_IMAGE", intent.getStringExtra("path"), null);
            } else if (requestCode == 296) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("corporate_letter_image", intent.getStringExtra("path"), null);
            } else if (309 <= requestCode && requestCode < 312) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("GSTIN_IMAGE", intent.getStringExtra("path"), String.valueOf((requestCode - 309) + 1));
            } else if (313 <= requestCode && requestCode < 324) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("PARTNERSHIP_DEED_IMAGE", intent.getStringExtra("path"), String.valueOf((requestCode - 313) + 1));
            } else if (requestCode == 297) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("corporate_letter_image", intent.getStringExtra("path"), null);
            } else if (requestCode == GstView.Companion.getActionCode()) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("gst_image", intent.getStringExtra("path"), null);
            } else if (requestCode == 350) {
                // The NOC and blood-relation pairs pass index 1 for the front image and 2 for the
                // back. The authorized signatory pair below passes 0 for both, so those two calls
                // differ only by key.
                Intrinsics.checkNotNull(intent);
                tri.invoke("toc_noc_image", intent.getStringExtra("path"), "1");
            } else if (requestCode == 352) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("toc_noc_back_image", intent.getStringExtra("path"), "2");
            } else if (requestCode == 354) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("TOC_BLOOD_RELATION_IMAGE", intent.getStringExtra("path"), "1");
            } else if (requestCode == 355) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("TOC_BLOOD_RELATION_BACK_IMAGE", intent.getStringExtra("path"), "2");
            } else if (requestCode == 351) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("authorized_signatory_front_image", intent.getStringExtra("path"), "0");
            } else if (requestCode == 353) {
                Intrinsics.checkNotNull(intent);
                tri.invoke("authorized_signatory_back_image", intent.getStringExtra("path"), "0");
            }
        }
    }
}
