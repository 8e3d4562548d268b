/*
 * Helpers around face capture: Base64 JPEG encoding of bitmaps, loading asset images as Base64 or
 * into a private file, dp-to-pixel conversion, a Retake/Cancel alert, and timestamped lines
 * appended to a log file on external storage. The class is a singleton reached through INSTANCE,
 * since its constructor is private. log and writeLog are synchronized on that instance, so
 * concurrent callers append whole lines one after another. FaceData pairs a bitmap with a detected
 * face.
 */
package unnamed;



import com.google.android.gms.vision.face.Face;
import kotlin.text.Charsets;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class FaceImageUtil {
    public static final FaceImageUtil INSTANCE = new FaceImageUtil();
    /**
     * Chunk length used by log to walk a long message in 2000-character ranges.
     */
    private static final int CHUNK_SIZE = 2000;

    /**
     * Immutable pair of a bitmap and a face that compares equal only when both fields match.
     */
    public static final class FaceData {
        private final Bitmap bitmap;
        private final Face face;

        public FaceData(Bitmap bitmap, Face face) {
            this.bitmap = bitmap;
            this.face = face;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FaceData)) {
                return false;
            }
            FaceData other = (FaceData) o;
            if (Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                if (Intrinsics.areEqual(this.face, other.face)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Bitmap bitmap = this.bitmap;
            int faceHash = 0;
            // The hash is 31 * bitmap hash + face hash, with a null field counting as 0. This
            // keeps it consistent with equals, which compares the same two fields.
            int bitmapHash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
            Face face = this.face;
            if (face != null) {
                faceHash = face.hashCode();
            }
            return bitmapHash + faceHash;
        }

        @Override
        public String toString() {
            return "FaceData(bitmap=" + this.bitmap + ", face=" + this.face + ")";
        }
    }

    private FaceImageUtil() {
    }

    private final String formatTime(long time, String format) {
        // A time of 0 gives an empty string instead of a date.
        if (time == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Locale.ENGLISH keeps month text and the AM/PM marker the same whatever the device
        // locale. A new formatter per call means no formatter instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        String formatted = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026SH).format(calendar.time)");
        return formatted;
    }

    // Appends a timestamped line to a log file on external storage.
    private final synchronized void writeLog(String message) {
        FileOutputStream fileOutputStream = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getPath());
            sb.append("/log_face_auth.dat");
            // The second argument opens the file in append mode, so each call adds a line after
            // earlier content instead of overwriting it.
            fileOutputStream = new FileOutputStream(new File(sb.toString()), true);
            StringBuilder lineBuilder = new StringBuilder();
            // "hh" with "a" gives a 12-hour clock with an AM/PM marker, for example "05/03/2021
            // 02:07:09 PM".
            lineBuilder.append(formatTime(System.currentTimeMillis(), "dd/MM/yyyy hh:mm:ss a"));
            lineBuilder.append(": ");
            lineBuilder.append(message);
            lineBuilder.append('\n');
            String line = lineBuilder.toString();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = line.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            fileOutputStream.write(bytes);
        } catch (IOException e) {
            // Write failures are only printed, so logging never throws to the caller.
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    public final String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            // Quality 80 of 100. A null bitmap writes nothing, so the method returns the encoding
            // of zero bytes, an empty string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
        String strEncodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        Intrinsics.checkNotNullExpressionValue(strEncodeToString, "encodeToString(byteArray, Base64.DEFAULT)");
        return strEncodeToString;
    }

    public final float dpToPixels(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast applies to densityDpi before the division, so no integer truncation happens. At
        // 480 dpi, 10 dp gives 480 / 160 * 10 = 30 pixels.
        return (float) context.getResources().getDisplayMetrics().densityDpi / 160 * dp;
    }

    public final float scaleFor21(int view) {
        // Float division, so 210 gives 10.0 and 10 gives about 0.476.
        return view / 21.0f;
    }

    public final float scaleFor19(int view) {
        return view / 19.0f;
    }

    /**
     * Returns the asset as Base64 text, or, when saveToFile is set, the name of the file the
     * decoded bitmap was saved to. Every exit path closes the asset stream itself. An IOException
     * gives an empty string, and any other throwable is rethrown after closing.
     */
    public final String loadAssetImage(Context context, String imageName, boolean saveToFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        AssetManager assets = context.getAssets();
        Bitmap.CompressFormat compressFormat = null;
        InputStream inputStreamOpen = null;
        try {
            try {
                inputStreamOpen = assets.open(imageName);
                if (inputStreamOpen == null) {
                    return "";
                }
                Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpen);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // With no dot, lastIndexOf gives -1, so the whole name is compared. "photo.JPG"
                // yields "JPG" and matches JPEG case-insensitively; "face" matches nothing.
                String strSubstring = imageName.substring(imageName.lastIndexOf('.') + 1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String).substring(startIndex)");
                if (kotlin.text.StringsKt.equals(strSubstring, "png", true)) {
                    compressFormat = Bitmap.CompressFormat.PNG;
                } else if (kotlin.text.StringsKt.equals(strSubstring, "jpg", true) || kotlin.text.StringsKt.equals(strSubstring, "jpeg", true)) {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
                // For an extension other than png, jpg or jpeg, nothing is compressed, so
                // byteArray stays empty and the Base64 result is empty.
                if (compressFormat != null) {
                    bitmapDecodeStream.compress(compressFormat, 100, byteArrayOutputStream);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                if (saveToFile) {
                    // The saved file is re-encoded by saveBitmapToFile as JPEG at quality 80,
                    // whatever the asset's extension. The byteArray built above is not used on
                    // this path.
                    String strBitmapToFile = saveBitmapToFile(context, bitmapDecodeStream);
                    if (inputStreamOpen != null) {
                        try {
                            inputStreamOpen.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    return strBitmapToFile;
                }
                String strEncodeToString = Base64.encodeToString(byteArray, 0);
                if (inputStreamOpen != null) {
                    try {
                        inputStreamOpen.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                return strEncodeToString;
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStreamOpen != null) {
                    try {
                        inputStreamOpen.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                return "";
            }
        } catch (Throwable t) {
            if (inputStreamOpen != null) {
                try {
                    inputStreamOpen.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            throw t;
        }
    }

    public final synchronized void log(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Counts whole chunks. A 4500-character string gives 2, so the loop visits [0,2000),
        // [2000,4000) and [4000,4500), with the last end clamped to the length. An empty string
        // still runs one pass with start and end both 0.
        int length = string.length() / CHUNK_SIZE;
        if (length >= 0) {
            int i = 0;
            do {
                int start = i * CHUNK_SIZE;
                int end = (i + 1) * CHUNK_SIZE;
                if (end > string.length()) {
                    end = string.length();
                }
                Throwable th = new Throwable();
                th.getStackTrace()[1].getClassName();
                String strSubstring = string.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
                i++;
            } while (i <= length);
        }
        // The whole message goes to the log file as a single timestamped line.
        writeLog(string);
    }

    /**
     * The retake callback runs before the dialog is dismissed.
     */
    private static final void onRetakeClicked(ResultProvider resultProvider, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(resultProvider, "$onRetake");
        resultProvider.invoke();
        dialogInterface.dismiss();
    }

    /**
     * Unlike retake, the dialog is dismissed before the cancel callback runs.
     */
    private static final void onCancelClicked(ResultProvider resultProvider, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(resultProvider, "$onCancel");
        dialogInterface.dismiss();
        resultProvider.invoke();
    }

    public final void showAlertDialog(String message, Activity mActivity, ResultProvider<KotlinUnit> onRetake, ResultProvider<KotlinUnit> onCancel) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onRetake, "onRetake");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // Showing a dialog on a finishing or destroyed activity can fail with a window error, so
        // the alert is silently skipped and neither callback ever runs.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Alert");
        builder.setMessage(message);
        builder.setPositiveButton("Retake", (dialogInterface, i) -> FaceImageUtil.onRetakeClicked(onRetake, dialogInterface, i));
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> FaceImageUtil.onCancelClicked(onCancel, dialogInterface, i));
        AlertDialog alertDialogCreate = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "builder.create()");
        alertDialogCreate.show();
    }

    /**
     * Writes the bitmap as JPEG quality 80 to the app-private file "scannedImage" (mode 0,
     * private, overwriting) and returns that name. A null context writes nothing but still returns
     * the name. A null bitmap writes an empty file. Any exception returns null.
     */
    public final String saveBitmapToFile(Context context, Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            }
            FileOutputStream fileOutputStreamOpenFileOutput = context != null ? context.openFileOutput("scannedImage", 0) : null;
            try {
                if (fileOutputStreamOpenFileOutput != null) {
                    fileOutputStreamOpenFileOutput.write(byteArrayOutputStream.toByteArray());
                }
            } finally {
                if (fileOutputStreamOpenFileOutput != null) {
                    fileOutputStreamOpenFileOutput.close();
                }
            }
            return "scannedImage";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
