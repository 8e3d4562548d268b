/*
 * Helpers for the capture flow: map an ID-document type string to a TypeCard frame, format the
 * current time, scale a bitmap to a fixed height, and write a bitmap as a JPEG. saveImage recycles
 * the bitmap it writes, so a saved bitmap must not be used again.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.graphics.Bitmap;

import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Util {

    public static final String AADHAAR_CARD = "Aadhar Card";
    public static final String AADHAAR_CARD_ID = "Uid Card (Adhaar Card)";
    public static final String PAN_CARD = "Income Tax Pan Card";
    public static final String PASSPORT = "Passport";
    public static final String VOTER_ID_CARD = "Voter Id Card";
    public static final String DRIVING_LICENSE = "Driving License";

    /**
     * Mutable and shared, so changing it changes the height of every later resize done here.
     */
    public static float newHeight = 1024;//target height used when scaling bitmaps

    /**
     * Matches the whole string, ignoring case: "passport" gives PASSPORT, "Pan Card" gives OTHER,
     * null gives OTHER, and both Aadhaar spellings give AADHAAR_CARD.
     */
    public static TypeCard getCardType(String idType) {
        if (idType == null)
            return TypeCard.OTHER;
        if (AADHAAR_CARD_ID.equalsIgnoreCase(idType) || AADHAAR_CARD.equalsIgnoreCase(idType))
            return TypeCard.AADHAAR_CARD;
        else if (PAN_CARD.equalsIgnoreCase(idType))
            return TypeCard.PAN_CARD;
        else if (PASSPORT.equalsIgnoreCase(idType))
            return TypeCard.PASSPORT;
        else if (VOTER_ID_CARD.equalsIgnoreCase(idType))
            return TypeCard.VOTER_CARD;
        else if (DRIVING_LICENSE.equalsIgnoreCase(idType))
            return TypeCard.DRIVING_LICENSE;
        return TypeCard.OTHER;
    }

    public static String getWaterMarkDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
        return sdf.format(c.getTime());
    }

    /**
     * Sets the height to newHeight and keeps the aspect ratio. A bitmap 3000 wide by 4000 high
     * gives a ratio of 1.333 and a width of 1024 / 1.333 = 768, so the result is 768 by 1024. The
     * input must not be null.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap){
        float height = bitmap.getHeight();
        float width = bitmap.getWidth();
        float ratio = height / width;
        float newWidth;
        newWidth = newHeight / ratio;
        return  Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Deletes any old file first, then writes a JPEG at quality 70. Returns false for a null
     * bitmap or for any exception.
     */
    public static boolean saveImage(Bitmap finalBitmap, File image) {
        if (finalBitmap == null)
            return false;
        if (image.exists()) {
            image.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(image);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            resetBitmap(finalBitmap);
            return true;
        } catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
            return false;
        }
    }

    public static void resetBitmap(Bitmap mBitmap) {
        if (mBitmap != null)
            mBitmap.recycle();
    }
}
