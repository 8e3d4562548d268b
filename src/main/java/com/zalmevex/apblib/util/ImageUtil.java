/*
 * Decodes, downsizes, rotates, geotags and Base64-encodes JPEG files, writing its outputs into an
 * APBL folder under the public Pictures directory. compressBitmap decodes with power-of-two
 * subsampling and feeds decodeFile. getBase64StringFromImage uses decodeFile to make a temporary
 * re-encoded copy, which it then reads back. getReducedFile decodes a whole file, caps it at 1600
 * px through scaleDown and writes it under a name the caller gives. Many I/O failures are
 * swallowed and show up only as null, empty or unchanged results.
 */
package com.zalmevex.apblib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {

    /**
     * Subfolder name used under the public Pictures directory by both getOutputMediaDirectory and
     * the one-argument getOutputMediaFile.
     */
    private static final String IMAGE_DIRECTORY_NAME = "APBL";

    /**
     * Quality values for Bitmap.compress; getReducedPOIFile passes the 90 value to getReducedFile.
     */
    public static int COMPRESSION_QUALITY_90 = 90;
    public static int COMPRESSION_QUALITY_95 = 95;

    /**
     * The only type value for which either getOutputMediaFile overload builds a File; any other
     * value yields null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Reads the file twice: first for its dimensions only, then for pixels at a power-of-two
     * sample size. The decoded bitmap's longer side lands at or below desiredDimension. Returns
     * null for a null path, and the bitmap is null when the file can't be opened or decoded.
     */
    public static Bitmap compressBitmap(String filePath, int desiredDimension) {

        if (filePath == null) {
            return null;
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            FileInputStream fis = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();
        } catch (IOException ignored) {
        }

        // Find best scaling value
        int scale = 1;
        // The exponent is the number of halvings needed to fit. For a 4000x3000 image and 1024,
        // log(1024/4000)/log(0.5) is about 1.97, which rounds up to 2, so scale is 4 and the
        // decoded result is about 1000x750.
        if (options.outHeight > desiredDimension || options.outWidth > desiredDimension) {
            scale = (int) Math.pow(
                    2,
                    (int) Math.ceil(Math.log(desiredDimension
                            / (double) Math.max(options.outHeight, options.outWidth))
                            / Math.log(0.5)));
        }

        // Now decode bitmap based on required scaling
        Bitmap bitmap = null;
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // inSampleSize makes the decoder skip pixels while reading, so the full-size image is
        // never held in memory.
        bitmapOptions.inSampleSize = scale;

        try {
            FileInputStream fis = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fis, null, bitmapOptions);
            fis.close();
        } catch (IOException ignored) {
        }

        return bitmap;
    }

    /**
     * Writes srcPath to dstPath as a JPEG at quality 40, with the longer side at most 1024 px. The
     * source is deleted only after the write has finished. If decoding fails, nothing is
     * written and the source is kept.
     */
    public static void decodeFile(String srcPath, String dstPath) {
        Bitmap bitmap = compressBitmap(srcPath, 1024);
        if (null == bitmap) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(dstPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
            out.flush();
            out.close();
            File file = new File(srcPath);
            file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for an empty path and "" when the re-encoded temporary file can't be opened.
     * Through decodeFile, a successful run also deletes the file at imagePath, so callers lose the
     * source image.
     */
    public static String getBase64StringFromImage(String imagePath) {

        if (android.text.TextUtils.isEmpty(imagePath)) {
            return null;
        }

        // The temporary file gets a second-resolution timestamp name, so two calls in the same
        // second share one path.
        File f = getOutputMediaFile(ImageUtil.MEDIA_TYPE_IMAGE);
        decodeFile(imagePath, f.getAbsolutePath());

        InputStream inputStream = null; // You can get an inputStream using any
        // IO API
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());
        } catch (FileNotFoundException ignored) {
        }

        if (null == inputStream) {
            return "";
        }

        byte[] buffer = new byte[1024];
        byte[] bytes = null;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        try {
            int noOfBytesRead;
            while ((noOfBytesRead = inputStream.read(buffer)) != -1) {
                // Writes len bytes from the specified byte array starting at
                // offset off to this byte array output stream.
                byteBuffer.write(buffer, 0, noOfBytesRead);
            }
            bytes = byteBuffer.toByteArray();

        } catch (IOException e) {
        } finally {
            try {
                inputStream.close();
                byteBuffer.close();
                // The temporary copy is removed even when reading fails, so only the Base64 result
                // survives.
                f.delete();
            } catch (IOException ignored) {
            }
        }

        // Converting bytes into base64
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Returns the clockwise rotation in degrees (0, 90, 180 or 270). A missing tag, the mirrored
     * orientations and an unreadable file all give 0.
     */
    public static int getCameraPhotoOrientation(String imagePath) {

        int rotate = 0;

        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotate;
    }

    /**
     * Returns null when the file doesn't exist and the same file untouched when location is null.
     * A failed EXIF read or save is ignored, and the file is still returned.
     */
    public static File getGeoTaggedFile(String filePath, Location location) {

        File file = new File(filePath);

        if (!file.exists()) {
            return null;
        }

        if (null != location) {
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());

                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                        toExifCoordinate(location.getLatitude()));
                // EXIF stores the absolute value of the coordinate, so the hemisphere is carried
                // only by these reference letters.
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
                        location.getLatitude() < 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                        toExifCoordinate(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
                        location.getLongitude() < 0 ? "W" : "E");

                exif.saveAttributes();
            } catch (IOException ignore) {
            }
        }

        return file;
    }

    /**
     * Formats the absolute value as EXIF degrees, minutes and seconds rationals at
     * millisecond-of-arc precision. For example, 12.345678 rounds to 44444441 ms, giving
     * "12/1,20/1,44441/1000".
     */
    private static String toExifCoordinate(double coordinate) {
        long totalMillis = Math.round(Math.abs(coordinate) * 3600000);
        return totalMillis / 3600000 + "/1," + (totalMillis / 60000) % 60 + "/1,"
                + totalMillis % 60000 + "/1000";
    }

    /**
     * Returns null only when the folder is missing and mkdirs fails.
     */
    public static File getOutputMediaDirectory() {

        // External sdcard location
        File mediaDirectory = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaDirectory.exists()) {
            if (!mediaDirectory.mkdirs()) {
                return null;
            }
        }

        return mediaDirectory;
    }

    /**
     * Repeats the directory logic of getOutputMediaDirectory, then names the file IMG_ plus a
     * local yyyyMMdd_HHmmss timestamp plus .jpg. The file is only named here, not created.
     */
    public static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaDirectory = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaDirectory.exists()) {
            if (!mediaDirectory.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault());
        String timestamp = sdf.format(new Date());

        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaDirectory.getPath() + File.separator
                    + "IMG_" + timestamp + ".jpg");
        }

        return mediaFile;
    }

    /**
     * Appends ".jpg" to fileName inside the media directory, so a later write replaces any
     * existing file of that name.
     */
    public static File getOutputMediaFile(int type, String fileName) {

        File mediaDirectory = getOutputMediaDirectory();

        // Create a media file with the given name
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaDirectory.getPath() + File.separator
                    + fileName + ".jpg");
        }

        return mediaFile;
    }

    /**
     * Writes imageFile as a JPEG at the given quality into the named media file, capped at 1600 px
     * on the longer side. Returns null when the bytes don't decode or the output can't be opened.
     */
    public static File getReducedFile(File imageFile, String fileName, int quality) {

        File fileToUpload = null;

        // Find the size of the file and read data to byte array
        int size = (int) imageFile.length();
        byte[] bytes = new byte[size];

        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(imageFile));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Read bitmap from the byte array
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        WeakReference<Bitmap> weakBitmap = new WeakReference<Bitmap>(bitmap);

        if (null == bitmap) {
            return null;
        }

        // Scale down bitmap, keeping strong references until it has been written
        Bitmap reduced = null;
        // A freshly scaled bitmap is held only by a weak reference until get() succeeds, so the
        // loop retries if it was collected first. The original stays strongly held by bitmap
        // throughout.
        while (null == reduced) {
            weakBitmap = scaleDown(new WeakReference<Bitmap>(bitmap));
            reduced = weakBitmap.get();
        }

        if (null != weakBitmap && null != reduced) {
            fileToUpload = getOutputMediaFile(MEDIA_TYPE_IMAGE, fileName);
            OutputStream fos = null;
            try {
                fos = new FileOutputStream(fileToUpload);
                reduced.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
        }

        return fileToUpload;
    }

    public static File getReducedPOIFile(File file, String fileName) {
        return getReducedFile(file, fileName, ImageUtil.COMPRESSION_QUALITY_90);
    }

    /**
     * Rotates by angle degrees with bilinear filtering; 90 or 270 swaps width and height in the
     * returned bitmap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Decodes the image at full size, rotates it by its EXIF angle and overwrites the same path at
     * JPEG quality 100.
     */
    public static void rotateImageIfRequired(String filePath) {
        Bitmap selectedBitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
        Bitmap orientedBitmap = ImageUtil.rotateImage(selectedBitmap, getCameraPhotoOrientation(filePath));
        FileOutputStream out;
        try {
            out = new FileOutputStream(filePath);
            orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        selectedBitmap.recycle();
    }

    /**
     * Shrinks proportionally so that neither side exceeds 1600 px; a bitmap that already fits
     * comes back as the same reference.
     */
    public static WeakReference<Bitmap> scaleDown(WeakReference<Bitmap> weakBitmap)
            throws OutOfMemoryError {

        float maxImageSize = 1600.0F;
        // The smaller of the two ratios decides, so a 4000x3000 image gets 0.4 and becomes
        // 1600x1200.
        float ratio = Math.min(
                (float) maxImageSize / weakBitmap.get().getWidth(),
                (float) maxImageSize / weakBitmap.get().getHeight());

        if (ratio < 1.0f) {
            int width = Math.round((float) ratio * weakBitmap.get().getWidth());
            int height = Math.round((float) ratio * weakBitmap.get().getHeight());

            weakBitmap = new WeakReference<Bitmap>(
                    Bitmap.createScaledBitmap(weakBitmap.get(), width, height, true));
        }
        return weakBitmap;
    }

}
