/*
 * Static helpers for form validation, date handling, masking, bitmap files and view state. The
 * field validators share one pattern: on failure they set the layout's error to its hint (or a
 * fixed message) and request focus, and most also show the hint as a long toast through
 * showHintError. On success they clear the error. Date validation runs validateIssueDates, then
 * parseDateField, then parseDateToMillis, where 0 means no valid date. saveBitmap compresses and
 * recycles the bitmap and then hands the file to writeExif.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalmevex.reverification.enduserverification.model.Attribute;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for validation, formatting, bitmaps, files and toasts. Methods that toast, read
 * resources or build URIs use ReverificationSession.application, so it must be set before they are
 * called.
 */
public class AppUtils4 {

    /**
     * Holder idiom: the JVM creates the Gson only when getGson first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static class GsonHolder {
        private static final Gson gson = new Gson();
    }

    /**
     * Target height in pixels used by scaleBitmap. It is public and mutable, so a change affects
     * every later scale.
     */
    public static float maxImageDimension = 1000.0f;

    /**
     * A new formatter per call means no SimpleDateFormat instance is shared between threads. The
     * default locale decides how month names such as "MMM" are parsed.
     */
    private static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Accepts exactly 12 or 16 digits. A 12-character string with one letter fails the digit check
     * after passing the length check. A null input throws.
     */
    public static boolean isValidIdNumber(String idCardNumber) {
        if (idCardNumber.length() != 12 &&
                idCardNumber.length() != 16) {
            return false;
        }
        return TextUtils.isDigitsOnly(idCardNumber);
    }

    /**
     * Fully decodes the file with the low-memory options and recycles the result at once. A null
     * decode (missing, unreadable or non-image file) gives false.
     */
    public static boolean isImageFileValid(String imageFilePath) {
        BitmapFactory.Options options = createDecodeOptions();
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
        if (bitmap != null) {
            bitmap.recycle();
            return true;
        } else {
            return false;
        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha. The 16 KB array serves as the
     * decoder's scratch buffer.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] byteArray = new byte[16384];
        options.inTempStorage = byteArray;
        options.inPurgeable = true;
        return options;
    }

    // No log output is written.
    public static synchronized void logDebug(String msg) {
        if (!isNotEmpty(msg)) {
            return;
        }
    }

    /**
     * Returns the one shared instance instead of building a Gson per call.
     */
    public static Gson getGson() {
        return GsonHolder.gson;
    }

    /**
     * Replaces the first six characters with six asterisks and keeps the rest, so "9876543210"
     * becomes "******3210". Input of six characters or fewer returns "". A null input throws.
     */
    public static String maskNumber(String mobileNums) {
        if (mobileNums.length() > 6) {
            mobileNums = "******" + mobileNums.subSequence(6, mobileNums.length());
            return mobileNums;
        }
        return "";
    }

    /**
     * Height is always set to maxImageDimension and width follows the aspect ratio, so small
     * images are scaled up too. A 2000x3000 (w x h) bitmap gives ratio 1.5 and width
     * (int)(1000/1.5) = 666. The source bitmap is not recycled here.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap) {
        float ratio = bitmap.getHeight() / (float) bitmap.getWidth();
        int newWidth = (int) (maxImageDimension / ratio);
        int newHeight = (int) maxImageDimension;


        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }


    /**
     * FLOOR rounds toward negative infinity: 2.3459 gives "2.345" and -1.0001 gives "-1.001". The
     * decimal separator follows the default locale.
     */
    public static String formatThreeDecimals(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(value);
    }

    /**
     * On success the bitmap is recycled, so callers must not use it afterwards. Returns false only
     * for a null bitmap or a failed write. EXIF errors are logged and swallowed.
     */
    public static boolean saveBitmap(Bitmap bitmap, File compressedImageFile, HashMap<String, Object> imageTags) {
        if (bitmap == null)
            return false;
        if (compressedImageFile.exists())
            compressedImageFile.delete();
        try {

            FileOutputStream out = new FileOutputStream(compressedImageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                logDebug("imageFile.getPath() " + compressedImageFile.getPath());

                out.flush();
            } finally {
                // Closing in finally releases the file handle even when compress throws.
                out.close();
            }
            // Reached only after a successful write. On the exception path the bitmap is left
            // unrecycled.
            recycleBitmap(bitmap);
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
            return false;
        }
        try {
            // EXIF is written after the stream is closed because ExifInterface reads and rewrites
            // the saved JPEG.
            writeExif(compressedImageFile.getPath(), imageTags);
        } catch (Exception e) {
            logDebug("ExifInterface error: " + e.getMessage());
            e.printStackTrace();
            System.gc();
        } finally {
            // A return inside finally makes the result true whether or not writeExif threw.
            return true;
        }
    }

    /**
     * Sets the view itself, then every descendant depth-first.
     */
    public static void setEnabledRecursively(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursively(((ViewGroup) view).getChildAt(i), enabled);
            }
        }

    }

    /**
     * Unlike setEnabledRecursively, leaves the given group's own enabled state unchanged and
     * touches only its descendants.
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }


    /**
     * Adds calendar days to the current moment and keeps the time of day. Negative values move
     * back in time.
     */
    public static long getDateInMillisAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    public static void showToast(final String text, final boolean showLong) {
        // Off the main thread the toast is dropped silently rather than posted, so background
        // callers see nothing.
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        logDebug("from toast-> " + text);
        if (showLong)
            Toast.makeText(ReverificationSession.application, text, Toast.LENGTH_LONG).show();
        else Toast.makeText(ReverificationSession.application, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses "dd-MMM-yy", for example "05-Jan-90", and returns "01/05/1990". It returns "" when
     * the date is later than now or parsing fails. Two-digit years resolve into the window 80
     * years before to 20 years after now.
     */
    public static String convertDateFormat(String dateStr) {

        try {
            Date inputDate = createDateFormat("dd-MMM-yy").parse(dateStr);

            Date todaysDate = new Date();

            String outputDateStr = "";

            // check after today
            if (inputDate.compareTo(todaysDate) <= 0) { // as input date is before todays date
                outputDateStr = createDateFormat("MM/dd/yyyy").format(inputDate);
            }

            return outputDateStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Tints the layout translucent green (alpha 0x20) when the text is non-blank and not the
     * literal "null" in any case. That literal is what a null value becomes in validateAttributes.
     * Returns whether the tint was applied.
     */
    public static boolean setValidationBackground(TextInputLayout inputLayout, String inputEditText) {
        if (inputLayout == null) {
            return false;
        }
        if (isNotEmpty(inputEditText) && !"null".equalsIgnoreCase(inputEditText)) {
            inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"));
            return true;
        } else {
            inputLayout.setBackgroundColor(Color.TRANSPARENT);
            return false;
        }
    }

    /**
     * Each tag value is stored as its string form, so a null value is written as "null". Nothing
     * happens when the tags are null or the file is missing.
     */
    private static void writeExif(String filePathName, HashMap<String, Object> imageTags) throws IOException {
        if (imageTags == null || !new File(filePathName).exists())
            return;
        ExifInterface exif = new ExifInterface(filePathName);
        for (String attribute : imageTags.keySet()) {
            logDebug(attribute + " : " + imageTags.get(attribute));
            exif.setAttribute(attribute, imageTags.get(attribute) + "");
        }
        exif.saveAttributes();
    }

    /**
     * Returns the entry name of the view's id. A view without a valid id makes
     * getResourceEntryName throw Resources.NotFoundException.
     */
    public static String getViewResourceName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Creates the file in the internal files directory with a short text body, only if it does not
     * already exist. IOExceptions are printed and swallowed.
     */
    public static void ensureEmptyImageFile() {
        try {
            File file = new File(ReverificationSession.application.getFilesDir(), "empty_file.jpg");
            if (file.exists())
                return;
            FileWriter fileWriter = new FileWriter(file);
            try {
                fileWriter.append("test");
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Colors the message TextView inside the toast's default view. Unlike showToast, it does not
     * check which thread it runs on.
     */
    public static void showColoredToast(String text, boolean isError) {
        Toast toast = Toast.makeText(ReverificationSession.application, text, Toast.LENGTH_SHORT);
        View view = toast.getView();
        TextView textView = view.findViewById(android.R.id.message);
        if (isError) {
            textView.setTextColor(ReverificationSession.application.getResources().getColor(ColorResources2.toastErrorTextColor));
        } else {
            textView.setTextColor(ReverificationSession.application.getResources().getColor(ColorResources2.toastTextColor));
        }
        toast.show();
    }

    /**
     * Null input gives a new empty list. Otherwise there is one item per string, in order, with
     * duplicates kept.
     */
    public static List<ClickToSelectStringItem> toSelectItems(List<String> stringList) {
        if (stringList == null)
            return new ArrayList<>();
        List<ClickToSelectStringItem> items = new ArrayList<>();
        for (String str : stringList) {
            items.add(new ClickToSelectStringItem(str));
        }
        return items;
    }

    /**
     * @return true if both values are empty, or both are non-empty and equal ignoring case;
     * false otherwise
     */
    public static boolean isSameOrBothEmpty(String value, String value2) {
        // Only null and "" count as empty here. Whitespace counts as a value, unlike isNotEmpty,
        // so (" ", "") gives false.
        if (value == null || "".equalsIgnoreCase(value)) {
            if (value2 == null || "".equalsIgnoreCase(value2)) { // both are empty
                return true;
            }
        } else {  // value is not empty
            if (value2 == null || "".equalsIgnoreCase(value2)) {
                return false;
            } else {  // both values are not empty
                return value.equalsIgnoreCase(value2);
            }
        }
        // Reached only when the first value is empty and the second is not.
        return false;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Joins the values with single spaces and trims the result, so the tint appears when any value
     * is non-blank. Empty varargs give "" and a transparent background.
     */
    public static void validateAttributes(TextInputLayout inputLayout, Attribute... attributes) {
        if (inputLayout == null)
            return;

        StringBuilder stringBuilder = new StringBuilder();
        for (Attribute attribute : attributes) {
            stringBuilder.append(attribute.getAttributeValue()).append(" ");
        }
        setValidationBackground(inputLayout, stringBuilder.toString().trim());
    }

    /**
     * Same joining and tinting as validateAttributes, for OCR result attributes.
     */
    public static void validateOcrAttributes(TextInputLayout inputLayout, Result.Attribute... attributes) {
        if (inputLayout == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Result.Attribute attribute : attributes) {
            stringBuilder.append(attribute.getAttributeValue()).append(" ");
        }
        setValidationBackground(inputLayout, stringBuilder.toString().trim());
    }


    public static String getCurrentTimestamp() {
        // Uses a 24-hour clock (HH) with day before month, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date today = Calendar.getInstance().getTime();
        return sdf.format(today);
    }

    /**
     * Treats 0 as unset and returns "" for it, so the epoch instant itself cannot be formatted.
     * The English locale keeps month and day names in English on every device.
     */
    public static String formatTimestamp(long timeInMillis, String pattern) {
        if (timeInMillis == 0) {
            return "";
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            return formatter.format(calendar.getTime());
        }
    }

    /**
     * True only when there is an active network that reports itself connected. A missing service
     * or no active network gives false.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                ReverificationSession.application.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }

        return false;
    }


    /**
     * Trims the text before matching. No toast is shown, unlike validatePhoneNumber and
     * validateRequiredField.
     */
    public static boolean validateEmailField(TextInputLayout inputLayout) {
        boolean valid = isValidEmail(inputLayout.getEditText().getText().toString().trim());
        if (valid) {
            inputLayout.setError(null);
        } else {
            if (inputLayout.getHint() == null)
                inputLayout.setError("Please enter a valid input.");
            else
                inputLayout.setError(inputLayout.getHint());
            inputLayout.requestFocus();
        }
        return valid;
    }

    public static boolean validatePhoneNumber(TextInputLayout phoneInputLayout) {
        // The length check uses the untrimmed text, so surrounding spaces count toward the 10.
        if (phoneInputLayout.getEditText().getText().toString().length() != 10) {
            phoneInputLayout.setError(phoneInputLayout.getHint());
            phoneInputLayout.requestFocus();
            showHintError(phoneInputLayout.getHint());
            return false;
        } else {
            // Requires ten digits with the first in 6–9: "9876543210" passes and "5876543210"
            // fails. With a null hint, setError(null) shows no error and no toast appears, so only
            // focus moves.
            Pattern ptn = Pattern.compile("^[6-9]\\d{9}$");
            Matcher mtch = ptn.matcher(phoneInputLayout.getEditText().getText().toString());
            if (!mtch.matches()) {
                phoneInputLayout.setError(phoneInputLayout.getHint());
                phoneInputLayout.requestFocus();
                showHintError(phoneInputLayout.getHint());
                return false;
            }
            phoneInputLayout.setError(null);
            return true;
        }
    }

    /**
     * Does nothing for a null hint.
     */
    private static void showHintError(CharSequence hint) {
        if (hint != null) {
            showLongToast(hint.toString());
        }
    }

    public static void showLongToast(String s) {
        showToast(s, true);
    }

    /** A short toast; showLongToast is the long one. */
    public static void showToast(String s) {
        showToast(s, false);
    }

    /**
     * Whitespace-only input counts as empty because the text is trimmed.
     */
    public static boolean validateRequiredField(TextInputLayout inputLayout) {
        boolean valid = isNotEmpty(inputLayout.getEditText().getText().toString().trim());
        if (valid) {
            inputLayout.setError(null);
        } else {
            if (inputLayout.getHint() == null)
                inputLayout.setError("Please enter a valid input.");
            else
                inputLayout.setError(inputLayout.getHint());
            inputLayout.requestFocus();
            showHintError(inputLayout.getHint());

        }
        return valid;
    }

    /**
     * Uses Android's built-in email pattern. Null or empty input gives false.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Any exception, such as a layout without an EditText, is reported as empty.
     */
    public static boolean isFieldNotEmpty(TextInputLayout inputLayout) {
        try {
            return isNotEmpty(inputLayout.getEditText().getText().toString());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotEmpty(String str) {
        return isNotBlank(str);
    }

    /**
     * Null, "" and whitespace-only strings all give false.
     */
    public static boolean isNotBlank(String string) {
        return string != null && string.trim().length() > 0;
    }

    /**
     * Splits on single spaces into [first, middle, last]. Two parts fill first and last with an
     * empty middle. "A B C D" gives ["A", "B C", "D"]. Double spaces produce empty parts, so "A
     * B" gives ["A", "", "B"]. A null input throws.
     */
    public static String[] splitFullName(String applicantName) {
        applicantName = applicantName.trim();
        String[] nameParts = applicantName.split(" ");
        String[] output = {"", "", ""};
        switch (nameParts.length) {
            case 0:
                break;
            case 1:
                output[0] = nameParts[0];
                break;
            case 2:
                output[0] = nameParts[0];
                output[2] = nameParts[1];
                break;
            case 3:
                output[0] = nameParts[0];
                output[1] = nameParts[1];
                output[2] = nameParts[2];
                break;
            default:
                output[0] = nameParts[0];
                StringBuilder middleName = new StringBuilder();
                for (int i = 1; i < nameParts.length - 1; i++) {
                    middleName.append(nameParts[i]).append(" ");
                }
                String stringMiddle = middleName.toString().trim();
                output[1] = stringMiddle;
                output[2] = nameParts[nameParts.length - 1];
        }
        return output;
    }

    /**
     * Returns null when the Base64 text is invalid (the exception is caught) or when the bytes do
     * not decode as an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Image) {
        try {
            byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The first word keeps its first character, the last word keeps its last character, and middle
     * words made only of word characters are fully masked. "Abcd Mno Wxyz" gives "AXXX XXX XXXz ".
     * A single word "Abcd" gives "AXXX ". Every word is followed by a space, so the result ends
     * with one. Blank input returns "".
     */
    public static String maskName(String input) {
        String mask = "X";

        if (isNotBlank(input)) {
            String[] s = input.split("\\s+");
            if (s.length > 0) s[0] = s[0].replaceAll("(?<=.).", mask);
            if (s.length > 1) s[s.length - 1] = s[s.length - 1].replaceAll(".(?=.{1})", mask);
            for (int i = 1; i < s.length - 1; i++) {
                s[i] = s[i].replaceAll("\\w(?=\\w*\\w{0}$)", mask);
            }
            StringBuffer returnValue = new StringBuffer();
            for (String el : s) {
                returnValue.append(el).append(" ");
            }
            return returnValue.toString();
        }
        return "";
    }

    /**
     * Removes every "*" from the hint and trims it. A null hint or any other exception leaves the
     * layout unchanged.
     */
    public static void removeHintAsterisk(TextInputLayout till_mobile_number) {
        try {
            String hint = till_mobile_number.getHint().toString();
            hint = hint.replace("*", "");
            till_mobile_number.setHint(hint.trim());
        } catch (Exception ignored) {

        }
    }

    public static String getStringResource(int resourceId) {
        return ReverificationSession.application.getResources().getString(resourceId);
    }

    /**
     * Compares the name case-insensitively against fixed display names. A null list, a null name
     * or any other name gives OTHER.
     */
    public static TypeCard getCardType(PoaPoiList poaPoiList) {
        if (poaPoiList == null) {
            return TypeCard.OTHER;
        }
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(poaPoiList.getName())) {
            return TypeCard.AADHAAR_CARD;
        }
        if ("Income Tax Pan Card".equalsIgnoreCase(poaPoiList.getName())) {
            return TypeCard.PAN_CARD;
        }
        if ("Passport".equalsIgnoreCase(poaPoiList.getName())) {
            return TypeCard.PASSPORT;
        }
        if ("Voter Id Card".equalsIgnoreCase(poaPoiList.getName())) {
            return TypeCard.VOTER_CARD;
        }

        return TypeCard.OTHER;
    }

    public static Uri getFileUri(File photoFile) {
        Uri uri = null;
        try {
            Context context = ReverificationSession.application.getApplicationContext();

            logDebug("getImageFileUriByOsVersion: " + context.getPackageName() + ".provider");
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider",
                    photoFile);

        } catch (Exception e) {
            uri = Uri.fromFile(photoFile);
        }
        return uri;
    }

    /**
     * @param dobLayout         date of birth field
     * @param permAddrIssLayout address proof issue date field
     * @param identityIssLayout identity proof issue date field
     * @return true if all dates are valid and no issue date is before the date of birth
     */
    public static boolean validateIssueDates(TextInputLayout dobLayout,
                                             TextInputLayout permAddrIssLayout,
                                             TextInputLayout identityIssLayout) {

        // All three fields are parsed before any check, so each one gets its error state updated
        // even when an earlier one is invalid. A null layout counts as the current time.
        long dobMillis = parseDateField(dobLayout);
        long permAddrIssMillis = parseDateField(permAddrIssLayout);
        long identityIssMillis = parseDateField(identityIssLayout);

        // value is not selected by user
        if (dobMillis == 0 || permAddrIssMillis == 0 || identityIssMillis == 0)
            return false;

        // The checks are strict, so an issue date equal to the DOB passes. Address is checked
        // first, so at most one of the two toasts appears.
        if (permAddrIssMillis < dobMillis) {
            AppUtils4.showLongToast("Address proof issue date can't be before DOB." +
                    " Please enter a valid date.");
            return false;
        }

        if (identityIssMillis < dobMillis) {
            AppUtils4.showLongToast("Identity proof issue date can't be before DOB." +
                    " Please enter a valid date.");
            return false;
        }

        return true;
    }

    /**
     * Convenience Method: Parse the date entered in a date field
     *
     * @param dateLayout Input layout of date field
     * @return long value
     * returns the current time if the layout is null, 0 if no valid date is entered
     */
    private static long parseDateField(TextInputLayout dateLayout) {
        // Returning the current time lets validateIssueDates treat an absent field as now rather
        // than as missing.
        if (dateLayout == null) return System.currentTimeMillis();
        String strDate = dateLayout.getEditText().getText().toString().trim();
        long millis = parseDateToMillis(strDate);
        if (millis == 0) {
            dateLayout.setError(dateLayout.getHint());
            dateLayout.requestFocus();
            showHintError(dateLayout.getHint());
        } else {
            dateLayout.setError(null);
        }
        return millis;
    }

    /**
     * Convenience Method: Parse date to milli-seconds
     *
     * @param strDate date to be parsed
     * @return long value
     * returns the parsed time in millis on success, 0 otherwise
     */

    private static long parseDateToMillis(String strDate) {
        long millis;
        // Parsing is lenient by default, so month 13 rolls into the next year and text after a
        // complete date is ignored. An empty string throws ParseException and gives 0.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            Date parseDate = dateFormat.parse(strDate);
            millis = parseDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }
}
