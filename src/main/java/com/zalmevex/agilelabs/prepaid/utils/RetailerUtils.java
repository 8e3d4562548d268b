/*
 * Small retailer-side helpers behind a lazily created shared instance: reading a customer image
 * from an Intent as a Base64 string, showing a non-cancellable one-button dialog, and formatting
 * an HTTP error code for display.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.FileInputStream;
import java.util.HashMap;

import unnamed.CapturingAlertDialogBuilder;

public class RetailerUtils {

    private static RetailerUtils retailerUtils = null;
    private HashMap<String, Object> deviceDetailList;
    public static final int NORMAL = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;

    /**
     * Created on the first call and reused afterwards.
     */
    public static RetailerUtils getInstance() {
        if (retailerUtils == null) {
            retailerUtils = new RetailerUtils();
        }
        return retailerUtils;
    }

    /**
     * If the Intent flags isFileFormatRequired, the image is read from the app's private file
     * named by fileImage, decoded and Base64-encoded, and any failure returns null. Otherwise the
     * SubscriberImage extra is returned as is, which is null when absent.
     */
    public String getBase64Image(Context context, Intent intent) {
        String customerImage = null;

        if (intent.getBooleanExtra("isFileFormatRequired", false)) {
            try (FileInputStream s = context.openFileInput(intent.getStringExtra("fileImage"))) {
                Bitmap originalBitmap = BitmapFactory.decodeStream(s);
                customerImage = Utils.bitmapToBase64(originalBitmap);
            } catch (Exception e) {
                return null;
            }

        } else {
            customerImage = intent.getStringExtra("SubscriberImage");
        }
        return customerImage;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; Ok dismisses it and then calls the
     * optional listener with a null View.
     */
    public void showDialog(Context context, String message, final View.OnClickListener onClickListener) {
        CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(context);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(null);
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create().show();
    }

    /**
     * Joins "(Http: ", a space, the code and ")", so "404" gives "(Http:  404)" with two spaces.
     */
    public String getErrorCode(String errorCode) {
        return String.format("%s %s%s", "(Http: ", errorCode, ")");
    }

}
