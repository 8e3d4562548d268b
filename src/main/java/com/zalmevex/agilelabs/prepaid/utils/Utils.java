/*
 * Static helpers for a prepaid onboarding flow: form-field validation, date parsing and
 * formatting, bitmap encoding and saving, cell and network lookups, and mapping scanned identity
 * data into OcrQrDataDto. Most helpers reach the app context through
 * PrepaidModule.get().getContext(), so that module must be set up before they run. The
 * TextInputLayout validators share one pattern: they set or clear the field's error, request focus
 * on failure, and often show a toast, which appears only on the main thread. OCR results arrive as
 * a map of Result.Attribute. normalizeAttributes must fill that map before
 * setDataToOCRBean(HashMap) reads it, while the QR path builds the same DTO from
 * ScannedAadhaarData.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.exifinterface.media.ExifInterface;

public class Utils {

    /**
     * Pattern the private getTime(String) uses to parse typed dates, and the pattern
     * getCurrentDate formats with, so typed dates and today's date share one layout.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    public static final String DATE_FORMAT_OTP = "dd/MM/yyyy HH:mm:ss";
    /**
     * Chunk length log slices a message into; a 2500-character message gives slices of 1000, 1000
     * and 500.
     */
    public static final int maxLogSize = 1000;
    /**
     * Target height resizeBitmap scales to. It is a mutable static, so a change here affects every
     * later resize in the process.
     */
    public static float newHeight = 1000f;


    /**
     * Reads a base-2 string from the rightmost character leftward, adding 2^k for each '1' at
     * distance k from the end; "1010" gives 8 + 2 = 10. Any character other than '1' counts as
     * zero. The compound += narrows a double, so a 32-digit string with a leading 1 clamps to
     * Integer.MAX_VALUE instead of wrapping.
     */
    public static int binaryToInteger(String binary) {
        char[] numbers = binary.toCharArray();
        int result = 0;
        for (int i = numbers.length - 1; i >= 0; i--)
            if (numbers[i] == '1')
                result += Math.pow(2, (numbers.length - i - 1));
        return result;
    }


    /**
     * Decode options used by isValidImage: RGB_565 stores two bytes per pixel with no alpha, which
     * halves memory against ARGB_8888, and a 16 KB scratch buffer is supplied for decoding.
     */
    public static BitmapFactory.Options bitmapOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inTempStorage = new byte[16 * 1024];
        options.inPurgeable = true;
        return options;
    }


    /**
     * Compresses to JPEG at quality 80 and Base64-encodes the bytes. DEFAULT flags insert line
     * breaks, which stringToBitmap's DEFAULT decode accepts.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Writes a small text file named empty_file.jpg in the app's internal files directory once;
     * later calls return early when the file exists, so its content is never rewritten.
     */
    public static void createDummyFile() {
        try {
            File dummyFile = new File(PrepaidModule.get().getContext().getFilesDir(), "empty_file.jpg");
            if (dummyFile.exists())
                return;
            FileWriter fw = new FileWriter(dummyFile);
            try {
                fw.append("test");
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the manifest versionName, or the literal "version_not_found" when the package lookup
     * fails.
     */
    public static String getAppVersion() {
        String version;
        try {
            PackageInfo pInfo = PrepaidModule.get().getContext().getPackageManager()
                    .getPackageInfo(PrepaidModule.get().getContext().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "version_not_found";
        }
        return version;
    }

    /**
     * Maps a proof's display name to a card type by case-insensitive exact match. A null proof, a
     * null name or any unlisted name gives OTHER.
     */
    public static TypeCard getCardType(PoaPoiList currentIdentityProof) {
        if (currentIdentityProof == null)
            return TypeCard.OTHER;
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(currentIdentityProof.getName())) {
            return TypeCard.AADHAAR_CARD;
        } else if ("Income Tax Pan Card".equalsIgnoreCase(currentIdentityProof.getName())) {
            return TypeCard.PAN_CARD;
        } else if ("Passport".equalsIgnoreCase(currentIdentityProof.getName())) {
            return TypeCard.PASSPORT;
        } else if ("Voter Id Card".equalsIgnoreCase(currentIdentityProof.getName())) {
            return TypeCard.VOTER_CARD;
        } else {
            return TypeCard.OTHER;
        }
    }

    /**
     * A zero timestamp returns "" rather than a formatted epoch date. ENGLISH locale keeps month
     * and AM/PM text in English, while the default time zone sets the clock fields.
     */
    public static String getDateFromMillis(long dateInMillis, String format) {
        if (dateInMillis == 0l) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateInMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(cal.getTime());
    }


    /**
     * Adds whole calendar days to the current moment, keeping the time of day; a negative count
     * moves back, so -1 gives this time yesterday.
     */
    public static long getDaysInMillis(int nofDays) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, nofDays);
        return cal.getTimeInMillis();
    }

    /**
     * Prefers a content Uri from FileProvider under the authority "<package>.provider". If
     * getUriForFile throws, for instance because the file lies outside the provider's configured
     * paths, it falls back to a plain file Uri.
     */
    public static Uri getImageFileUriByOsVersion(File file) {
        Uri fileUri;

        try {
            Context context=PrepaidModule.get().getContext().getApplicationContext();
            log("getImageFileUriByOsVersion: " + context.getPackageName() + ".provider");
            fileUri = FileProvider.getUriForFile(context,
                     context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    /**
     * Stays "0" when no cell location is reported or when any exception occurs, including a
     * non-GSM location failing the cast.
     */
    public static String getLacId() {
        String lacId = "0";
        try {
            TelephonyManager tel = (TelephonyManager) PrepaidModule.get().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            GsmCellLocation location = (GsmCellLocation) tel.getCellLocation();
            int lac = (location == null ? 0 : location.getLac());
            lacId = String.valueOf(lac);
        } catch (java.lang.Exception ignored) {
        }

        return lacId;
    }

    /**
     * Returns "" if any exception occurs before the final assignment, otherwise the cell id as
     * decimal text, which is "0" when no location is available.
     */
    public static String getOnlyCellId() {
        String cellId = "";
        int cid = 0;
        try {
            TelephonyManager tel = (TelephonyManager) PrepaidModule.get().getContext()
                    .getSystemService(android.content.Context.TELEPHONY_SERVICE);
            String network_type = getNetworkClass(tel);
            GsmCellLocation location = (GsmCellLocation) tel.getCellLocation();
            // Only the "4G" label from getNetworkClass takes this branch; every other label,
            // including "Unknown", uses the 16-bit mask below.
            if ("4G".equalsIgnoreCase(network_type)) {
                if (location != null) {
                    cid = location.getCid();
                    // Takes the low 8 bits of the id as a binary string. When the id has fewer
                    // than 8 bits, the whole string is kept.
                    String binary32 = Integer.toBinaryString(cid);
                    if (binary32 != null && binary32.length() >= 8) {
                        binary32 = binary32.substring(binary32.length() - 8);
                    }
                    int number = binaryToInteger(binary32);
                    int temp = cid - number;

                    // Builds the result by joining two decimals as text: the id divided by 256,
                    // then the low byte. For cid 1000, the low byte is 232, (1000 - 232) / 256 =
                    // 3, so "3" + "232" gives 3232. For cid 5, it gives "0" + "5", which is 5.
                    String resultBNumber = Integer.toString(temp / 256);
                    if (resultBNumber != null) {
                        resultBNumber = resultBNumber + number;
                        cid = Integer.valueOf(resultBNumber);
                    }
                }
            } else {
                if (location != null) {
                    cid = location.getCid();
                    // Keeps the low 16 bits; 74565 (0x12345) becomes 9029 (0x2345).
                    cid = cid & 0xffff;
                }
            }
            cellId = "" + cid;
        } catch (Exception e) {

        }
        return cellId;
    }

    /**
     * A null layout yields the current time so an absent field does not fail isDateValid.
     * Otherwise the trimmed text is parsed, and 0 marks failure; the field then shows its hint as
     * the error, takes focus and toasts the hint.
     */
    private static long getTime(TextInputLayout textInputLayout) {
        if (textInputLayout == null)
            return System.currentTimeMillis();

        long millis = Utils.getTime(textInputLayout.getEditText().getText().toString().trim());
        if (millis == 0) {
            textInputLayout.setError(textInputLayout.getHint());
            textInputLayout.requestFocus();
            // getHint returns a CharSequence, so this resolves to the private overload, which
            // skips a null hint.
            Utils.toast(textInputLayout.getHint());
        } else {
            textInputLayout.setError(null);
        }

        return millis;
    }

    /**
     * Joins the attribute values with spaces and tints the field when the joined text is
     * non-blank. One attribute with a null value appends "null", which updateViewColor treats as
     * empty.
     */
    public static void highlightView(TextInputLayout textInputLayout, Result.Attribute... attributes) {
        if (textInputLayout == null)
            return;

        StringBuilder stringBuilder = new StringBuilder();
        for (Result.Attribute attribute : attributes) {
            stringBuilder.append(attribute.getAttributeValue()).append(" ");
        }

        Utils.updateViewColor(textInputLayout, stringBuilder.toString().trim());
    }

    /**
     * Reports connected only when an active network exists and reports itself connected; a missing
     * ConnectivityManager gives false.
     */
    public static boolean isConnectedToInternet() {
        ConnectivityManager connMgr = (ConnectivityManager) PrepaidModule.get().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null)
            return false;

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * All three fields are parsed before any check, so each unparseable field gets its error
     * marked in one pass. Focus ends on the last failing one. Equal dates pass because only a
     * strictly earlier issue date is rejected.
     */
    public static boolean isDateValid(TextInputLayout textInputLayoutDob, TextInputLayout textInputLayoutAddress, TextInputLayout textInputLayoutIdentity) {
        long dob = Utils.getTime(textInputLayoutDob);
        long addressDate = Utils.getTime(textInputLayoutAddress);
        long identityDate = Utils.getTime(textInputLayoutIdentity);

        if (dob == 0 || addressDate == 0 || identityDate == 0)
            return false;

        if (addressDate < dob) {
            Utils.toast("Address proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }

        if (identityDate < dob) {
            Utils.toast("Identity proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }
        return true;
    }

    /**
     * Unlike isTextValid, this shows no toast on failure. The error text is the hint, or a generic
     * message when the hint is null.
     */
    public static boolean isEmailValid(TextInputLayout textInputEmail) {
        boolean isEmailValid = Utils.isValidEmail(textInputEmail.getEditText().getText().toString().trim());
        if (isEmailValid) {
            textInputEmail.setError(null);
        } else {
            if (textInputEmail.getHint() == null)
                textInputEmail.setError("Please enter a valid input.");
            else
                textInputEmail.setError(textInputEmail.getHint());
            textInputEmail.requestFocus();
        }

        return isEmailValid;
    }

    /**
     * The length check runs on the untrimmed text, so surrounding spaces fail it. The pattern then
     * requires a first digit of 6 to 9 followed by nine digits: "9876543210" passes, and
     * "5876543210" fails.
     */
    public static boolean isMobileNumberValid(TextInputLayout textInputEditText) {
        String phone = textInputEditText.getEditText().getText().toString();
        if (phone.length() != 10) {
            textInputEditText.setError(textInputEditText.getHint());
            textInputEditText.requestFocus();
            Utils.toast(textInputEditText.getHint());
            return false;
        }
        String phonePatternString = "^[6-9]\\d{9}$";
        Pattern phonePattern = Pattern.compile(phonePatternString);
        boolean value = phonePattern.matcher(textInputEditText.getEditText().getText().toString()).matches();
        if (!value) {
            textInputEditText.setError(textInputEditText.getHint());
            textInputEditText.requestFocus();
            Utils.toast(textInputEditText.getHint());
        } else {
            textInputEditText.setError(null);
        }
        return value;
    }

    /**
     * Outside production this reports no mock location. In production, any setting value other
     * than "0" counts as mocked. With "0", the answer is true only for a location that passes
     * isValidLocation and comes from a mock provider.
     */
    public static boolean isMockLocation(Location location) {
        if (!PrepaidModule.IS_PROD)
            return false;

        String mocLocation = Settings.Secure.getString(PrepaidModule.get().getContext().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        if (mocLocation.equals("0"))
            if (Utils.isValidLocation(location))
                if (location.isFromMockProvider())
                    return true;
                else
                    return false;
            else
                return false;
        else
            return true;
    }

    /**
     * Null and "" count as equal to each other; otherwise the comparison ignores case. Whitespace
     * is not blank here: " " against "" returns false.
     */
    public static boolean isSameString(String first, String second) {
        if (("".equalsIgnoreCase(first) || first == null) && ("".equalsIgnoreCase(second) || second == null))
            return true;

        if (first == null || "".equalsIgnoreCase(first) || second == null || "".equalsIgnoreCase(second))
            return false;

        return first.equalsIgnoreCase(second);
    }

    /**
     * Trims before checking, so whitespace-only input fails. The error text is the hint, or a
     * generic message when the hint is null, and the toast is skipped when there is no hint.
     */
    public static boolean isTextValid(TextInputLayout textInputEditText) {
        boolean isValid = isValidString(textInputEditText.getEditText().getText().toString().trim());
        if (isValid) {
            textInputEditText.setError(null);
        } else {
            if (textInputEditText.getHint() == null)
                textInputEditText.setError("Please enter a valid input.");
            else
                textInputEditText.setError(textInputEditText.getHint());

            textInputEditText.requestFocus();
            Utils.toast(textInputEditText.getHint());
        }

        return isValid;
    }

    /**
     * Accepts exactly 12 or 16 characters that TextUtils.isDigitsOnly accepts; any other length
     * fails before the digit test.
     */
    public static boolean isValidAadhaar(String uid) {
        if (uid.length() != 12 && uid.length() != 16)
            return false;

        return TextUtils.isDigitsOnly(uid);
    }

    /**
     * Fully decodes the file just to confirm it is a readable image, then recycles the bitmap at
     * once. A missing or corrupt file makes decodeFile return null.
     */
    public static boolean isValidImage(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, Utils.bitmapOptions());
        if (bitmap == null)
            return false;
        bitmap.recycle();
        return true;
    }

    /**
     * Synchronized so concurrent callers process messages one at a time. Blank messages are
     * dropped before the IS_PRINT_LOGS check.
     */
    public static synchronized void log(String msg) {
        if (!isValid(msg))
            return;


        try {
            if (PrepaidModule.IS_PRINT_LOGS) {
                String fullLog= msg;
                // The loop runs chunkCount + 1 times so the remainder is covered. For a length
                // that is an exact multiple, such as 2000, the last slice is substring(2000,
                // 2000), which is empty.
                int chunkCount = fullLog.length() / maxLogSize;

                for (int i = 0; i <= chunkCount; i++) {
                    int end = (i + 1) * maxLogSize < fullLog.length() ? (i + 1) * maxLogSize : fullLog.length();

                    // Frame 1 of a fresh stack trace belongs to log's caller, so this looks up the
                    // calling class's name.
                    new Throwable().getStackTrace()[1].getClassName();
                    new StringBuilder().append("::> ").append(fullLog.substring(i * maxLogSize, end));
                }
        }
        } catch (Exception ignored) {
        }
    }


    /**
     * Adds an empty Result.Attribute for each listed key that is absent and leaves existing
     * entries untouched. Every key that setDataToOCRBean(HashMap) reads is in this list, so
     * running this first keeps its get calls from returning null.
     */
    public static void normalizeAttributes(HashMap<String, Result.Attribute> attributes) {
        String[] documents = {
                "Document",
                "Gender",
                "FirstName", "MiddleName", "LastName",
                "Dob",
                "FatherFirstName", "FatherMiddleName", "FatherLastName",
                "HouseNumber", "Landmark", "Locality", "Pincode", "StreetName", "District", "Vtc",
                "CareOfFirstName", "CareOfMiddleName", "CareOfLastName",
                "FullCareOf"
        };

        for (String document : documents) {
            if (!attributes.containsKey(document)) {
                attributes.put(document, new Result.Attribute());
            }
        }
    }

    /**
     * Scales to newHeight while keeping the aspect ratio: a 3000-wide, 4000-high image gets width
     * 1000 / (4000 / 3000) = 750. Smaller images are scaled up. The result is a new bitmap, and
     * the original stays with the caller.
     */
    public static Bitmap resizeBitmap(Bitmap originalImage) {
        float oldWidth = originalImage.getWidth();
        float oldHeight = originalImage.getHeight();

        float newWidth = newHeight / (oldHeight / oldWidth);
        return Bitmap.createScaledBitmap(originalImage, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Returns a new bitmap rotated about the origin with filtering on; a 90-degree turn swaps
     * width and height.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * FLOOR rounds toward negative infinity: 1.2349 gives "1.234" and -1.2341 gives "-1.235".
     * The decimal separator is always a dot, whatever the default locale.
     */
    public static String roundTo3Decimal(double doubleVal) {
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(doubleVal);

    }

    /**
     * Takes ownership of the bitmap: after a successful write it is recycled, so the caller must
     * not draw it again. An existing file is deleted first. If the EXIF step fails, the JPEG is
     * already written and the method still returns true; it returns false only for a null bitmap
     * or a failed write.
     */
    public static boolean saveImage(Bitmap bitmap, File imageFile, HashMap<String, Object> exifData) {
        if (bitmap == null)
            return false;

        if (imageFile.exists())
            imageFile.delete();

        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                // JPEG quality 70, lower than the 80 that bitmapToBase64 uses.
                int quality = 70;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                Utils.log("imageFile.getPath() " + imageFile.getPath());
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            resetBitmap(bitmap);
            try {
                Utils.addExifData(imageFile.getPath(), exifData);
            } catch (Exception e) {
                Utils.log("ExifInterface error: " + e.getMessage());
                e.printStackTrace();
                System.gc();
            }
            return true;
        } catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
        }

        return false;
    }

    public static void sendEvent(String mapUrl, String map_status_code, String map_error_message) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("url", mapUrl);
            params.put("code", map_status_code);
            params.put("message", map_error_message);
        } catch (Exception ignored) {
        }

    }

    public static void sendEventDialog(String actionTag, String title, String message) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("moduleName", title);
            params.put("type", message);
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds the QR-path DTO. Every threshold is 1, and every score comes from getScoreQR, so a
     * field scores 1 when non-blank and 0 when blank. The scan type is "QR".
     */
    public static OcrQrDataDto setDataToOCRBean(ScannedAadhaarData aadhaarData) {
        OcrQrDataDto ocrBean = new OcrQrDataDto();
        String uid = "";
        if (isValid(aadhaarData.getUid()))
            uid = aadhaarData.getUid().trim().replaceAll(" ", "");
        ocrBean.setProofNumber(uid);
        ocrBean.setProofNumberThreshold(1d);
        ocrBean.setProofNumberScore(getScoreQR(uid));

        ocrBean.setGender(aadhaarData.getGender());
        ocrBean.setGenderThreshold(1d);
        ocrBean.setGenderScore(getScoreQR(aadhaarData.getGender()));

        // splitName always returns three slots, so indexes 0 to 2 are present even for a one-word
        // name.
        String[] name = splitName(aadhaarData.getName());
        ocrBean.setFirstName(name[0]);
        ocrBean.setFirstNameThreshold(1d);
        ocrBean.setFirstNameScore(getScoreQR(name[0]));

        ocrBean.setMiddleName(name[1]);
        ocrBean.setMiddleNameThreshold(1d);
        ocrBean.setMiddleNameScore(getScoreQR(name[1]));

        ocrBean.setLastName(name[2]);
        ocrBean.setLastNameThreshold(1d);
        ocrBean.setLastNameScore(getScoreQR(name[2]));

        ocrBean.setDob(aadhaarData.getDob());
        ocrBean.setDobThreshold(1d);
        ocrBean.setDobScore(getScoreQR(aadhaarData.getDob()));

        // The care-of text is split the same way as the holder's name and fills the father name
        // fields.
        String[] fatherName = splitName(aadhaarData.getCareOf());
        ocrBean.setFatherFirstName(fatherName[0]);
        ocrBean.setFatherFirstNameThreshold(1d);

        ocrBean.setFatherMiddleName(fatherName[1]);
        ocrBean.setFatherMiddleNameThreshold(1d);

        ocrBean.setFatherLastName(fatherName[2]);
        ocrBean.setFatherLastNameThreshold(1d);

        ocrBean.setFatherFirstNameScore(getScoreQR(fatherName[0]));
        ocrBean.setFatherMiddleNameScore(getScoreQR(fatherName[1]));
        ocrBean.setFatherLastNameScore(getScoreQR(fatherName[2]));

        ocrBean.setHouseNo(aadhaarData.getHouse());
        ocrBean.setHouseNoThreshold(1d);
        ocrBean.setHouseNoScore(getScoreQR(aadhaarData.getHouse()));

        ocrBean.setLandmark(aadhaarData.getLandMark());
        ocrBean.setLandmarkThreshold(1d);
        ocrBean.setLandmarkScore(getScoreQR(aadhaarData.getLandMark()));

        ocrBean.setLocality(aadhaarData.getLocality());
        ocrBean.setLocalityThreshold(1d);
        ocrBean.setLocalityScore(getScoreQR(aadhaarData.getLocality()));

        ocrBean.setPincode(aadhaarData.getPinCode());
        ocrBean.setPincodeThreshold(1d);
        ocrBean.setPincodeScore(getScoreQR(aadhaarData.getPinCode()));

        ocrBean.setStreetName(aadhaarData.getStreet());
        ocrBean.setStreetNameThreshold(1d);
        ocrBean.setStreetNameScore(getScoreQR(aadhaarData.getStreet()));

        ocrBean.setDistrict(aadhaarData.getDist());
        ocrBean.setDistrictThreshold(1d);
        ocrBean.setDistrictScore(getScoreQR(aadhaarData.getDist()));

        // The village value from the QR data fills the city field.
        ocrBean.setCity(aadhaarData.getVillage());
        ocrBean.setCityThreshold(1d);
        ocrBean.setCityScore(getScoreQR(aadhaarData.getVillage()));

        ocrBean.setScanType("QR");
        ocrBean.setSourceApp("PREPAID");

        return ocrBean;
    }

    /**
     * Recurses depth-first, so every descendant of a ViewGroup gets the same enabled state as the
     * root.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Splits on single spaces into first, middle and last. Two words give first and last, with
     * middle "". Three words fill all slots. More than three words put the inner words in middle:
     * "A B C D" gives "A", "B C", "D". Doubled spaces create empty tokens, so "A  B" splits into
     * three parts with an empty middle.
     */
    public static String[] splitName(String name) {
        String[] nameSplit = name.trim().split(" ");
        String[] splittedNames = {"", "", ""};
        switch (nameSplit.length) {
            case 0:
                break;
            case 1:
                splittedNames[0] = nameSplit[0];
                break;
            case 2:
                splittedNames[0] = nameSplit[0];
                splittedNames[2] = nameSplit[1];
                break;
            case 3:
                splittedNames[0] = nameSplit[0];
                splittedNames[1] = nameSplit[1];
                splittedNames[2] = nameSplit[2];
                break;
            default:
                splittedNames[0] = nameSplit[0];
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 1; i < nameSplit.length - 1; i++) {
                    stringBuilder.append(nameSplit[i]).append(" ");
                }
                splittedNames[1] = stringBuilder.toString().trim();
                splittedNames[2] = nameSplit[nameSplit.length - 1];
                break;

        }

        return splittedNames;
    }


    /**
     * Returns null when the text is not valid Base64, since decode throws and the exception is
     * caught. It also returns null when the bytes are not a decodable image.
     */
    public static Bitmap stringToBitmap(String encodedImage) {
        try {
            byte[] encodeByte = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Shows the message with the long duration.
     */
    public static void toast(String message) {
        toast(message, true);
    }

    /**
     * Tints the field's background when the text is non-blank and not the literal "null",
     * returning true; otherwise it resets to transparent and returns false.
     */
    public static boolean updateViewColor(TextInputLayout textInputLayout, String text) {
        if (textInputLayout == null)
            return false;

        if (isValid(text) && !"null".equalsIgnoreCase(text)) {
            textInputLayout.setBackgroundColor(Color.parseColor("#2000ff00"));
            return true;
        } else
            textInputLayout.setBackgroundColor(Color.TRANSPARENT);

        return false;
    }


    /**
     * Returns without showing anything when called off the main looper, so background callers get
     * no toast. The flag only chooses between long and short duration.
     */
    public static void toast(String message, boolean isShowOnlyOnce) {
        if (Looper.myLooper() != Looper.getMainLooper())
            return;

        Utils.log("from toast-> " + message);

        if (isShowOnlyOnce)
            Toast.makeText(PrepaidModule.get().getContext(), message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(PrepaidModule.get().getContext(), message, Toast.LENGTH_SHORT).show();
    }


    private static void toast(final CharSequence charSequence) {
        if (charSequence != null)
            Utils.toast(charSequence.toString());
    }

    /**
     * Returns 0 on a parse failure, so a date that parses to exactly the epoch looks like a
     * failure too. SimpleDateFormat is lenient by default, so "02/30/2020" rolls over to 1 March
     * rather than failing.
     */
    private static long getTime(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat(Utils.DATE_FORMAT, Locale.getDefault());
        long millis = 0l;
        try {
            millis = dateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Appends one timestamped line, in 12-hour time with AM/PM, per call. On Android Q and later,
     * the file is log.dat in the app-specific external Pictures directory; earlier versions use
     * the external storage root. The stream is closed in finally even when the write fails.
     */
    private static synchronized void writeLogs(Context context, String message) {
        FileOutputStream fos = null;

        try {
            File file;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/log.dat");
            } else {
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/log.dat");
            }

            fos = new FileOutputStream(file, true);
            fos.write((getDateFromMillis(System.currentTimeMillis(), "dd/MM/yyyy hh:mm:ss a") + ": " + message + "\n").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requires every key it reads to be present, which normalizeAttributes ensures; otherwise get
     * returns null and the chained calls throw. Values, QR flags, thresholds and scores are copied
     * from each attribute, and the scan type is "OCR".
     */
    public static OcrQrDataDto setDataToOCRBean(HashMap<String, Result.Attribute> attributes) {
        OcrQrDataDto ocrBean = new OcrQrDataDto();

        // Reads the Document value once for the blank check and again for the copy, which is
        // stripped of spaces as in the QR path.
        String proof = isValid(attributes.get("Document").getAttributeValue()) ? attributes.get("Document").getAttributeValue().trim().replaceAll(" ", "") : "";
        ocrBean.setProofNumber(proof);
        ocrBean.setProofNumberQrScan(attributes.get("Document").isQrScan());
        ocrBean.setProofNumberThreshold(attributes.get("Document").getAttributeThresholdScore());
        ocrBean.setProofNumberScore(attributes.get("Document").getAttributeScore());

        ocrBean.setGender(attributes.get("Gender").getAttributeValue());
        ocrBean.setGenderQrScan(attributes.get("Gender").isQrScan());
        ocrBean.setGenderThreshold(attributes.get("Gender").getAttributeThresholdScore());
        ocrBean.setGenderScore(attributes.get("Gender").getAttributeScore());

        ocrBean.setFirstName(attributes.get("FirstName").getAttributeValue());
        ocrBean.setFirstNameQrScan(attributes.get("FirstName").isQrScan());
        ocrBean.setFirstNameThreshold(attributes.get("FirstName").getAttributeThresholdScore());
        ocrBean.setFirstNameScore(attributes.get("FirstName").getAttributeScore());

        ocrBean.setMiddleName(attributes.get("MiddleName").getAttributeValue());
        ocrBean.setMiddleNameQrScan(attributes.get("MiddleName").isQrScan());
        ocrBean.setMiddleNameThreshold(attributes.get("MiddleName").getAttributeThresholdScore());
        ocrBean.setMiddleNameScore(attributes.get("MiddleName").getAttributeScore());

        ocrBean.setLastName(attributes.get("LastName").getAttributeValue());
        ocrBean.setLastNameQrScan(attributes.get("LastName").isQrScan());
        ocrBean.setLastNameThreshold(attributes.get("LastName").getAttributeThresholdScore());
        ocrBean.setLastNameScore(attributes.get("LastName").getAttributeScore());

        ocrBean.setDob(attributes.get("Dob").getAttributeValue());
        ocrBean.setDobQrScan(attributes.get("Dob").isQrScan());
        ocrBean.setDobThreshold(attributes.get("Dob").getAttributeThresholdScore());
        ocrBean.setDobScore(attributes.get("Dob").getAttributeScore());

        ocrBean.setFatherFirstName(attributes.get("FatherFirstName").getAttributeValue());
        ocrBean.setFatherFirstNameQrScan(attributes.get("FatherFirstName").isQrScan());
        ocrBean.setFatherFirstNameThreshold(attributes.get("FatherFirstName").getAttributeThresholdScore());
        ocrBean.setFatherFirstNameScore(attributes.get("FatherFirstName").getAttributeScore());

        ocrBean.setFatherMiddleName(attributes.get("FatherMiddleName").getAttributeValue());
        ocrBean.setFatherMiddleNameQrScan(attributes.get("FatherMiddleName").isQrScan());
        ocrBean.setFatherMiddleNameThreshold(attributes.get("FatherMiddleName").getAttributeThresholdScore());
        ocrBean.setFatherMiddleNameScore(attributes.get("FatherMiddleName").getAttributeScore());

        ocrBean.setFatherLastName(attributes.get("FatherLastName").getAttributeValue());
        ocrBean.setFatherLastNameQrScan(attributes.get("FatherLastName").isQrScan());
        ocrBean.setFatherLastNameThreshold(attributes.get("FatherLastName").getAttributeThresholdScore());
        ocrBean.setFatherLastNameScore(attributes.get("FatherLastName").getAttributeScore());

        ocrBean.setCareOf(attributes.get("FullCareOf").getAttributeValue());
        ocrBean.setCareOfQrScan(attributes.get("FullCareOf").isQrScan());
        ocrBean.setCareOfThreshold(attributes.get("FullCareOf").getAttributeThresholdScore());
        ocrBean.setCareOfScore(attributes.get("FullCareOf").getAttributeScore());

        ocrBean.setHouseNo(attributes.get("HouseNumber").getAttributeValue());
        ocrBean.setHouseNoQrScan(attributes.get("HouseNumber").isQrScan());
        ocrBean.setHouseNoThreshold(attributes.get("HouseNumber").getAttributeThresholdScore());
        ocrBean.setHouseNoScore(attributes.get("HouseNumber").getAttributeScore());

        ocrBean.setLandmark(attributes.get("Landmark").getAttributeValue());
        ocrBean.setLandmarkQrScan(attributes.get("Landmark").isQrScan());
        ocrBean.setLandmarkThreshold(attributes.get("Landmark").getAttributeThresholdScore());
        ocrBean.setLandmarkScore(attributes.get("Landmark").getAttributeScore());

        ocrBean.setLocality(attributes.get("Locality").getAttributeValue());
        ocrBean.setLocalityQrScan(attributes.get("Locality").isQrScan());
        ocrBean.setLocalityThreshold(attributes.get("Locality").getAttributeThresholdScore());
        ocrBean.setLocalityScore(attributes.get("Locality").getAttributeScore());

        ocrBean.setPincode(attributes.get("Pincode").getAttributeValue());
        ocrBean.setPincodeQrScan(attributes.get("Pincode").isQrScan());
        ocrBean.setPincodeThreshold(attributes.get("Pincode").getAttributeThresholdScore());
        ocrBean.setPincodeScore(attributes.get("Pincode").getAttributeScore());

        ocrBean.setStreetName(attributes.get("StreetName").getAttributeValue());
        ocrBean.setStreetNameQrScan(attributes.get("StreetName").isQrScan());
        ocrBean.setStreetNameThreshold(attributes.get("StreetName").getAttributeThresholdScore());
        ocrBean.setStreetNameScore(attributes.get("StreetName").getAttributeScore());

        ocrBean.setDistrict(attributes.get("District").getAttributeValue());
        ocrBean.setDistrictThreshold(attributes.get("District").getAttributeThresholdScore());
        ocrBean.setDistrictScore(attributes.get("District").getAttributeScore());

        // The Vtc attribute fills the city field.
        ocrBean.setCity(attributes.get("Vtc").getAttributeValue());
        ocrBean.setCityThreshold(attributes.get("Vtc").getAttributeThresholdScore());
        ocrBean.setCityScore(attributes.get("Vtc").getAttributeScore());

        ocrBean.setScanType("OCR");
        ocrBean.setSourceApp("PREPAID");

        return ocrBean;
    }

    /**
     * Holder idiom: the JVM initializes this class only on the first getGson call and only once,
     * so all callers share one Gson built lazily.
     */
    private static final class Holder {
        private static final Gson INSTANCE = new Gson();
    }

    public static Gson getGson() {
        return Holder.INSTANCE;
    }

    /**
     * Scores a QR field as fully confident when present: 1 for non-blank text, 0 otherwise.
     */
    private static float getScoreQR(String value) {
        return isValid(value) ? 1f : 0f;
    }

    private static float getScoreOCR(String value) {
        return isValid(value) ? 0.6f : 0f;
    }

    /**
     * Only checks for null or zero length, so " " counts as non-empty here but fails
     * isValidString.
     */
    public static boolean isStringEmpty(String value) {
        return null == value || value.isEmpty();
    }

    public static boolean isValid(String value) {
        return isValidString(value);
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Any exception while reading the text, such as a layout without an EditText, counts as
     * invalid.
     */
    public static boolean isValidLayout(TextInputLayout textInputLayout) {
        try {
            return isValid(textInputLayout.getEditText().getText().toString());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A coordinate of exactly zero on either axis is treated as no fix, so a reading on the
     * equator or the prime meridian is rejected.
     */
    public static boolean isValidLocation(Location location) {
        return location != null && location.getLatitude() != 0f && location.getLongitude() != 0f;
    }

    public static boolean isValidString(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static String formatString(String value) {
        return !isValidString(value) ? "" : value;
    }

    /**
     * Multiplies by densityDpi / 160; at 480 dpi, 10 dp becomes 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 30 px becomes 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * 12-hour clock with AM/PM; a zero timestamp yields "" through getDateFromMillis.
     */
    public static String dateTime(long dateInMillis) {
        final String format = "dd/MM/yyyy hh:mm aa";
        return getDateFromMillis(dateInMillis, format);
    }

    /**
     * Posting defers the scroll until after the pending layout pass, when getTop holds a measured
     * value. getTop is relative to the view's parent, so the scroll lands on the view when that
     * parent is the scrolled content.
     */
    public static void focusOnView(final View view, final View rootView) {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                rootView.scrollTo(0, view.getTop());
            }
        });
    }

    public static int getColorWrapper(int colorID) {
        return ResourcesCompat.getColor(PrepaidModule.get().getContext().getResources(), colorID, null);
    }

    public static String getCurrentDate() {
        // Default locale, month first, matching DATE_FORMAT.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }
    public static String getCurrentDateTime() {
        // Day first with a 24-hour clock, unlike getCurrentDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_OTP, Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * Groups raw network type codes into "2G", "3G" or "4G". Any unlisted code, or an exception
     * while reading the type, gives "Unknown". getOnlyCellId depends on code 13 being the only one
     * labelled "4G".
     */
    public static String getNetworkClass(TelephonyManager mTelephonyManager) {
        String networkClass = "Unknown";
        try {
            switch (mTelephonyManager.getNetworkType()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    networkClass = "2G";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    networkClass = "3G";
                    break;
                case 13:
                    networkClass = "4G";
                    break;
                default:
                    networkClass = "Unknown";
            }
        } catch (Exception ignored) {
        }

        return networkClass;
    }

    /**
     * Resolves the view's id to its resource entry name; a view without a resource id makes the
     * lookup throw.
     */
    public static String getViewName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }


    /**
     * A null map or a missing file is a silent no-op. Each value is written as its string form, so
     * a null value becomes "null". saveAttributes rewrites the file, and an IOException propagates
     * to saveImage, which logs it.
     */
    private static void addExifData(String imagePath, HashMap<String, Object> exifMap) throws IOException {
        if (exifMap == null)
            return;

        File file = new File(imagePath);
        if (file.exists()) {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            for (String key : exifMap.keySet()) {
                Utils.log(key + " : " + exifMap.get(key));
                exifInterface.setAttribute(key, "" + exifMap.get(key));
            }
            exifInterface.saveAttributes();
        }
    }

    /**
     * Trims, then collapses each non-overlapping pair of spaces once: four spaces become two, and
     * three become two, so longer runs are only shortened.
     */
    public static String parseName(String name) {
        return name.trim().replace("  ", " ");
    }

    public static String readString(int stringId) {
        return PrepaidModule.get().getContext().getResources().getString(stringId);
    }

    /**
     * Null-tolerant recycle; the bitmap must not be drawn afterwards.
     */
    public static void resetBitmap(Bitmap bitmap) {
        if (bitmap != null)
            bitmap.recycle();
    }

    /**
     * Clears the tint that updateViewColor may have applied.
     */
    public static void resetView(TextInputLayout textInputLayout) {
        if (textInputLayout == null)
            return;

        textInputLayout.setBackgroundColor(Color.TRANSPARENT);
    }
}
