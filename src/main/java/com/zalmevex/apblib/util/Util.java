package com.zalmevex.apblib.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardMobileVerification;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import com.zalmevex.apblib.dialog.DialogGeneric;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The helpers that the payments-bank screens share: session ids, form field checks on
 * TextInputLayouts, dates, files, toasts, snack bars and dialogs, and the retailer's terminal data.
 */
public final class Util {

    private static final String TAG = "Util";

    public static final String FILE_TYPE_PDF = "application/pdf";
    public static final String FILE_TYPE_XLSX =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String SOA_REPORT_FOLDER = "SOA Reports";

    private static final Pattern PAN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");
    private static final Pattern GST =
            Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]");
    private static final Pattern EMAIL =
            Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");
    private static final Pattern PIN_CODE = Pattern.compile("[1-9][0-9]{5}");
    private static final Pattern NAME = Pattern.compile("[A-Za-z]+( [A-Za-z]+)*");
    private static final Pattern ALPHABET = Pattern.compile("[A-Za-z ]+");
    private static final Pattern ADDRESS = Pattern.compile("[A-Za-z0-9 ,./#()-]+");
    private static final Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9 ]+");
    private static final Pattern PASSWORD =
            Pattern.compile("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{8,}");
    private static final Pattern AADHAAR = Pattern.compile("[2-9][0-9]{11}|[0-9]{16}");
    private static final String[] RELATIONS = {"father", "mother", "spouse", "husband", "wife",
            "son", "daughter", "brother", "sister", "grandfather", "grandmother", "guardian",
            "uncle", "aunt", "other", "others"};
    private static final String[] CUSTOMER_CHANNELS = {"CUSTOMER", "CAPP"};
    private static final String APB_IFSC_PREFIX = "AIRP";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Typeface tondoRegular;
    private static Typeface tondoBold;

    private Util() {
    }

    /** Where a file was written and whether that worked. */
    public static class FilePathAndStatus {
        public String filePath;
        public boolean filStatus;

        public FilePathAndStatus(String filePath, boolean filStatus) {
            this.filePath = filePath;
            this.filStatus = filStatus;
        }
    }

    // region session ids

    /** A new front-end session id: the time in milliseconds followed by six random digits. */
    public static String sessionId() {
        return System.currentTimeMillis() + String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
    }

    public static String getFeSessionId() {
        return sessionId();
    }

    public static String getInsuranceSessionId() {
        return "INS" + sessionId();
    }

    public static String sessionIdSba() {
        return "SBA" + sessionId();
    }

    public static String sessionIdCMS() {
        return "CMS" + sessionId();
    }

    public static String getPaymentRefNumber() {
        return "RAPP" + sessionId();
    }

    /** The retailer's id as the billers know it: the NPCI agent id for NPCI billers. */
    public static String getTerminalId(boolean isNPCIBillerEnable) {
        String agentId = APBSharedPrefrenceUtil.getString("agentId", "");
        if (isNPCIBillerEnable) {
            String npciAgentId = APBSharedPrefrenceUtil.getString("npciAgentId", "");
            if (isValidString(npciAgentId)) {
                return npciAgentId;
            }
        }
        return agentId;
    }

    public static String getUserAgentString() {
        return "RAPP/" + APBLibApp.versionName + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    /** The device id that the bank's requests carry (ANDROID_ID: apps may no longer read the IMEI). */
    @SuppressLint("HardwareIds")
    public static String getImeiNumber(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isSimExist(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The SHA-256 digest of the text, in lower-case hex. */
    public static String getSecureHash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.errorLog(TAG, "SHA-256 unavailable", e);
            return null;
        }
    }

    /** The code after the last '-' of a server error code ("APB-4101" gives "4101"). */
    public static String extractErrorCode(String errorCode) {
        if (errorCode == null) {
            return null;
        }
        int dash = errorCode.lastIndexOf('-');
        return dash >= 0 ? errorCode.substring(dash + 1).trim() : errorCode.trim();
    }

    /** A transfer stays inside the bank when the beneficiary's IFSC or bank name is the bank's. */
    public static boolean isIntraAPBSendMoney(String ifscCode, String bankName) {
        return (ifscCode != null && ifscCode.toUpperCase(Locale.US).startsWith(APB_IFSC_PREFIX))
                || (bankName != null && bankName.toLowerCase(Locale.US).contains("payments bank")
                && bankName.toLowerCase(Locale.US).contains("airtel"));
    }

    public static boolean isFromCustomerChannel(String channel) {
        if (channel == null) {
            return false;
        }
        for (String c : CUSTOMER_CHANNELS) {
            if (c.equalsIgnoreCase(channel)) {
                return true;
            }
        }
        return false;
    }

    // endregion

    // region portal urls

    private static String aadhaarPortal() {
        return APBLibApp.isProduction() ? "https://portal.retailhub.example/RetailerPortal/aadhaarPay"
                : "https://retailerportalsit.retailhub.example/RetailerPortal2.0/aadhaarPay";
    }

    /** The Aadhaar banking page of the web portal for one product (AEPS, ONBRD, STB, MATMAL ...). */
    public static String getAadhaarSelectedOptionUrl(String option) {
        return aadhaarPortal() + "?option=" + option;
    }

    /** The same page for the screens that open it as a web journey. */
    public static String getAadhaarSelectedOptionUrlForWeb(String option) {
        return getAadhaarSelectedOptionUrl(option) + "&source=web";
    }

    /** The portal's landing page: Back does not leave the web view from there. */
    public static String getAadhaarBackUrl() {
        return aadhaarPortal() + "/home";
    }

    public static String getAppAuthority() {
        return APBLibApp.context.getPackageName() + ".provider";
    }

    // endregion

    // region strings and numbers

    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    public static boolean isValidData(String value) {
        return isValidString(value);
    }

    public static boolean isValidData(byte[] value) {
        return value != null && value.length > 0;
    }

    public static boolean isValidData(Collection<?> value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isValidData(Map<?, ?> value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNumeric(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidDouble(String value) {
        return isNumeric(value);
    }

    public static float getParseFloat(String value) {
        try {
            return isEmpty(value) ? 0f : Float.parseFloat(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double getParseDouble(String value) {
        try {
            return isEmpty(value) ? 0d : Double.parseDouble(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int getParseInteger(String value) {
        try {
            return isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compares two texts ignoring case and every space. */
    public static boolean equalsIgnoreCaseSpace(String first, String second) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        return first.replace(" ", "").equalsIgnoreCase(second.replace(" ", ""));
    }

    /** True when the name has a vowel; a name without one is not taken as a real name. */
    public static boolean vowelCharacterCheck(String name) {
        return name != null && name.toLowerCase(Locale.US).matches(".*[aeiouy].*");
    }

    /** Keeps the last visible characters and hides the others with 'X'. */
    public static String getMaskedString(String value, int visible) {
        if (value == null || value.length() <= visible) {
            return value;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length() - visible; i++) {
            masked.append('X');
        }
        return masked.append(value.substring(value.length() - visible)).toString();
    }

    public static boolean isValidName(String name) {
        return name == null || name.trim().isEmpty() || NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidEnterName(String name) {
        return name != null && name.trim().length() >= 3 && NAME.matcher(name.trim()).matches()
                && vowelCharacterCheck(name);
    }

    public static boolean isValidNameLength(String name) {
        return name != null && name.trim().length() >= 3 && name.trim().length() <= 50;
    }

    public static boolean isValidStateName(String state) {
        return state != null && state.trim().length() >= 2 && ALPHABET.matcher(state.trim()).matches();
    }

    public static boolean isValidRelationShip(String relation) {
        if (relation == null) {
            return false;
        }
        for (String r : RELATIONS) {
            if (r.equalsIgnoreCase(relation.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidFieldLength(String value, int length) {
        return value != null && value.length() == length;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidPinCode(String pinCode) {
        return pinCode != null && PIN_CODE.matcher(pinCode.trim()).matches();
    }

    public static boolean isPinCodeValid(String pinCode) {
        return isValidPinCode(pinCode);
    }

    public static boolean isValidPANNumber(String pan) {
        return pan != null && PAN.matcher(pan.trim().toUpperCase(Locale.US)).matches();
    }

    /** A retailer's PAN: a valid PAN of a person (fourth letter P). */
    public static boolean isValidRetailerPAN(String pan) {
        return isValidPANNumber(pan) && Character.toUpperCase(pan.trim().charAt(3)) == 'P';
    }

    /** A GSTIN is valid when it has the GST form and carries the given PAN at 3 to 12. */
    public static boolean isValidGSTNumber(String pan, String gst) {
        if (gst == null) {
            return false;
        }
        String value = gst.trim().toUpperCase(Locale.US);
        if (!GST.matcher(value).matches()) {
            return false;
        }
        return pan == null || pan.trim().isEmpty() || value.substring(2, 12).equalsIgnoreCase(pan.trim());
    }

    public static InputFilter getRequiredInputFilter(final String regex) {
        final Pattern allowed = Pattern.compile(regex);
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (allowed.matcher(c).matches()) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
    }

    public static JSONArray sortJSONArrayAlphabetically(JSONArray array) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.opt(i));
        }
        Collections.sort(items, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
            }
        });
        return new JSONArray(items);
    }

    // endregion

    // region TextInputLayout fields

    public static String getInputLayoutText(TextInputLayout layout) {
        EditText editText = layout == null ? null : layout.getEditText();
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static void setInputLayoutText(TextInputLayout layout, String text) {
        if (layout != null && layout.getEditText() != null) {
            layout.getEditText().setText(text);
        }
    }

    /** Shows the error under the field (null clears it) and moves the focus there. */
    public static void setInputLayoutError(TextInputLayout layout, String error) {
        if (layout == null) {
            return;
        }
        layout.setErrorEnabled(error != null);
        layout.setError(error);
        if (error != null && layout.getEditText() != null) {
            layout.getEditText().requestFocus();
        }
    }

    /** Gives the field and its hint the typeface, and clears the error once the user types. */
    public static void setInputLayouts(final TextInputLayout layout, Typeface typeface) {
        if (layout == null) {
            return;
        }
        layout.setTypeface(typeface);
        final EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setTypeface(typeface);
            editText.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (layout.getError() != null) {
                        layout.setError(null);
                        layout.setErrorEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            });
        }
    }

    public static void setFilteredInputLayouts(TextInputLayout layout, Typeface typeface, InputFilter[] filters) {
        setInputLayouts(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            layout.getEditText().setFilters(filters);
        }
    }

    public static void setInputNumberLayout(TextInputLayout layout, Typeface typeface) {
        setInputLayouts(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /** A number field whose edits clear the OTP field below it (a new number needs a new OTP). */
    public static void setInputNumberOtpChangeLayout(TextInputLayout layout, Typeface typeface,
                                                     final TextInputLayout otpLayout) {
        setInputNumberLayout(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            layout.getEditText().addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setInputLayoutText(otpLayout, "");
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            });
        }
    }

    public static boolean isValidString(TextInputLayout layout, String emptyMessage) {
        if (getInputLayoutText(layout).isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    public static boolean isValidInputTextFieldValue(TextInputLayout layout, String emptyMessage) {
        return isValidString(layout, emptyMessage);
    }

    /** The field must hold exactly length characters. */
    public static boolean isValidInputTextFieldValue(TextInputLayout layout, String emptyMessage,
                                                     String invalidMessage, int length) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (text.length() != length) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    /** The field must hold at least minLength characters. */
    public static boolean isValidFieldValue(TextInputLayout layout, String emptyMessage,
                                            String shortMessage, int minLength) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (text.length() < minLength) {
            setInputLayoutError(layout, shortMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    /** Shows emptyMessage for empty text, invalidMessage when the text doesn't match, else clears the error. */
    private static boolean checkInput(TextInputLayout layout, String text, Pattern pattern,
                                      String emptyMessage, String invalidMessage) {
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (!pattern.matcher(text).matches()) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    public static boolean isValidAlphabet(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        return checkInput(layout, getInputLayoutText(layout), ALPHABET, emptyMessage, invalidMessage);
    }

    public static boolean isValidNameInputTextField(TextInputLayout layout, String invalidMessage,
                                                    String emptyMessage) {
        return checkInput(layout, getInputLayoutText(layout), NAME, emptyMessage, invalidMessage);
    }

    public static boolean isValidOnBoardingNameInputTextField(TextInputLayout layout, String invalidMessage,
                                                              String emptyMessage) {
        return isValidOnBoardingNameInputTextField(layout, invalidMessage, emptyMessage, invalidMessage, 1);
    }

    /** A name of letters and single spaces, of at least minLength characters, with a vowel. */
    public static boolean isValidOnBoardingNameInputTextField(TextInputLayout layout, String invalidMessage,
                                                              String emptyMessage, String shortMessage,
                                                              int minLength) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (!NAME.matcher(text).matches() || !vowelCharacterCheck(text)) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        if (text.length() < minLength) {
            setInputLayoutError(layout, shortMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    /**
     * The onboarding name rules with at least 3 characters, and the name may not be the same as
     * otherName (such as a care-of name that repeats the customer's name).
     */
    public static boolean isValidOnboardingNameAllRules(TextInputLayout layout, String invalidMessage,
                                                        String emptyMessage, String shortMessage,
                                                        String sameMessage, String otherName) {
        return isValidOnboardingNameAllRulesNew(layout, invalidMessage, emptyMessage, shortMessage,
                sameMessage, otherName, 3);
    }

    /** As isValidOnboardingNameAllRules, with the minimum length given; otherName may be null. */
    public static boolean isValidOnboardingNameAllRulesNew(TextInputLayout layout, String invalidMessage,
                                                           String emptyMessage, String shortMessage,
                                                           String sameMessage, String otherName, int minLength) {
        if (!isValidOnBoardingNameInputTextField(layout, invalidMessage, emptyMessage, shortMessage, minLength)) {
            return false;
        }
        if (otherName != null && equalsIgnoreCaseSpace(getInputLayoutText(layout), otherName)) {
            setInputLayoutError(layout, sameMessage);
            return false;
        }
        return true;
    }

    public static boolean isValidPANNumber(TextInputLayout layout, String invalidMessage, String emptyMessage) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (!isValidPANNumber(text)) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    public static boolean isValidMobileNumber(TextInputLayout layout, String invalidMessage) {
        if (!MOBILE.matcher(getInputLayoutText(layout)).matches()) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    public static boolean isValidPhoneNumber(TextInputLayout layout, String invalidMessage) {
        return isValidMobileNumber(layout, invalidMessage);
    }

    public static boolean isValidAadhaarInputTextFieldValue(TextInputLayout layout, String emptyMessage,
                                                            String invalidMessage) {
        return checkInput(layout, getInputLayoutText(layout).replace(" ", ""), AADHAAR, emptyMessage, invalidMessage);
    }

    public static boolean isValidPasswordInputTextField(TextInputLayout layout, String patternMessage,
                                                        String emptyMessage) {
        return checkInput(layout, getInputLayoutText(layout), PASSWORD, emptyMessage, patternMessage);
    }

    /** The account number must have minLength to maxLength digits; the messages take %d. */
    public static boolean isValidAccountNumFieldValue(TextInputLayout layout, String emptyMessage,
                                                      String shortMessage, String longMessage,
                                                      int minLength, int maxLength) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (text.length() < minLength) {
            setInputLayoutError(layout, String.format(Locale.US, shortMessage, minLength));
            return false;
        }
        if (text.length() > maxLength) {
            setInputLayoutError(layout, String.format(Locale.US, longMessage, maxLength));
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    /**
     * An address field: required unless optional, minLength to maxLength long (the messages take
     * %d), of letters, digits and spaces; address lines may also have , . / # ( ) -, and an
     * alphabetic field only letters and spaces.
     */
    public static boolean isValidRetailerAddressInfo(TextInputLayout layout, String emptyMessage,
                                                     String invalidMessage, String shortMessage,
                                                     String longMessage, int minLength, int maxLength,
                                                     boolean optional, boolean addressLine,
                                                     boolean alphabetic) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            if (optional) {
                setInputLayoutError(layout, null);
                return true;
            }
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        Pattern allowed = alphabetic ? ALPHABET : addressLine ? ADDRESS : ALPHANUMERIC;
        if (!allowed.matcher(text).matches()) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        if (text.length() < minLength) {
            setInputLayoutError(layout, String.format(Locale.US, shortMessage, minLength));
            return false;
        }
        if (text.length() > maxLength) {
            setInputLayoutError(layout, String.format(Locale.US, longMessage, maxLength));
            return false;
        }
        setInputLayoutError(layout, null);
        return true;
    }

    /** Address lines 1 and 2 may not repeat each other. */
    public static boolean isdedupeAddressLine1to2(TextInputLayout line1, TextInputLayout line2, String message) {
        String first = getInputLayoutText(line1);
        String second = getInputLayoutText(line2);
        if (!first.isEmpty() && equalsIgnoreCaseSpace(first, second)) {
            setInputLayoutError(line2, message);
            return false;
        }
        return true;
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    // endregion

    // region dates

    public static String convertDate(String inputPattern, String outputPattern, String date) {
        if (isEmpty(date)) {
            return date;
        }
        try {
            Date parsed = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(parsed);
        } catch (ParseException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "convertDate: " + date, e);
            return date;
        }
    }

    public static String getDate(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /** The time that lies the given number of years before timeInMillis (a latest date of birth). */
    public static long getDate(long timeInMillis, int yearsBefore) {
        Calendar calendar = getCalendar(timeInMillis);
        calendar.add(Calendar.YEAR, -yearsBefore);
        return calendar.getTimeInMillis();
    }

    /**
     * A read-only form field's value as shown: maskLen characters from position maskPos are
     * replaced with 'X'; a field without a usable mask shows its value as it is.
     */
    public static String maskFieldValue(com.zalmevex.apblib.formbuilder.dto.Field field) {
        String value = field == null ? null : field.getValue();
        if (value == null) {
            return "";
        }
        try {
            int pos = Integer.parseInt(field.getMaskPos().trim());
            int len = Integer.parseInt(field.getMaskLen().trim());
            if (pos < 0 || len <= 0 || pos >= value.length()) {
                return value;
            }
            int end = Math.min(value.length(), pos + len);
            StringBuilder masked = new StringBuilder(value);
            for (int i = pos; i < end; i++) {
                masked.setCharAt(i, 'X');
            }
            return masked.toString();
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    public static long getTimeStamp(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static long getTimeStamp(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static Date getFromDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Calendar getCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public static String getDOBDateString(String pattern, int year, int month, int day) {
        return getDate(pattern, getTimeStamp(year, month, day));
    }

    /** Days from the first date to the second. */
    public static int getDaysDifference(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static int getDaysDifference(Calendar from, Calendar to) {
        return from == null || to == null ? 0 : getDaysDifference(from.getTime(), to.getTime());
    }

    public static int getDaysDifference(long from, long to) {
        return (int) TimeUnit.MILLISECONDS.toDays(to - from);
    }

    /** Whole years from the first date to the second (APY: from a parent nominee's birth to the subscriber's). */
    public static int getYearsDifference(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        Calendar a = getCalendar(from);
        Calendar b = getCalendar(to);
        int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH) || (b.get(Calendar.MONTH) == a.get(Calendar.MONTH)
                && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    public static int getAge(Date dob) {
        return getYearsDifference(dob, new Date());
    }

    /** The age for a date of birth written dd-MM-yyyy (or dd/MM/yyyy, or yyyy-MM-dd). */
    public static int getAge(String dob) {
        for (String pattern : new String[]{"dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd"}) {
            Date date = parseStrictDate(dob, pattern);
            if (date != null) {
                return getAge(date);
            }
        }
        return 0;
    }

    private static Date parseStrictDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isMinor(Date dob) {
        return dob != null && getAge(dob) < 18;
    }

    public static boolean isMinor(String dob) {
        return isValidString(dob) && getAge(dob) < 18;
    }

    public static boolean isMinor(int year, int month, int day) {
        return isMinor(new Date(getTimeStamp(year, month, day)));
    }

    /** The time stamp that Aadhaar requests carry: yyyy-MM-dd'T'HH:mm:ss. */
    public static String getAadhaarTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** This year and the yearsBack years before it, newest first. */
    public static ArrayList<String> getYearList(int yearsBack) {
        ArrayList<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= yearsBack; i++) {
            years.add(String.valueOf(year - i));
        }
        return years;
    }

    /** The month names of a year; for this year only the months up to this one. */
    public static ArrayList<String> getMonthsList(Context context, String year) {
        ArrayList<String> months = new ArrayList<>();
        String[] names = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        Calendar now = Calendar.getInstance();
        int last = String.valueOf(now.get(Calendar.YEAR)).equals(year) ? now.get(Calendar.MONTH) : 11;
        for (int i = 0; i <= last; i++) {
            months.add(names[i]);
        }
        return months;
    }

    // endregion

    // region keyboard, toasts, dialogs

    public static void hideSoftKeyPad(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideKeyboard(focus);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A touch outside the focused field hides the keyboard. */
    public static void dispatchTouchEvent(Activity activity, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText) {
            int[] location = new int[2];
            focus.getLocationOnScreen(location);
            float x = event.getRawX();
            float y = event.getRawY();
            if (x < location[0] || x > location[0] + focus.getWidth()
                    || y < location[1] || y > location[1] + focus.getHeight()) {
                hideKeyboard(focus);
                focus.clearFocus();
            }
        }
    }

    public static void showToastS(String message) {
        showToastS(APBLibApp.context, message);
    }

    public static void showToastS(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastL(String message) {
        if (APBLibApp.context != null && message != null) {
            Toast.makeText(APBLibApp.context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showErrorToast(String message) {
        showToastL(isValidString(message) ? message : "Something went wrong");
    }

    public static void showSnackBar(View view, String message) {
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showSnackBarWithAction(View view, String message, int actionText,
                                              View.OnClickListener action) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, action).show();
        }
    }

    /**
     * Shows the payments-bank generic dialog (DialogGeneric) with the message, its two buttons and
     * colours; the buttons answer to the callback.
     */
    public static DialogGeneric showGenericDialog(androidx.fragment.app.FragmentManager fragmentManager, String message,
                                                  String firstButton, String secondButton, boolean isShowNegativeButton,
                                                  int textColor, int backgroundColor,
                                                  DialogGeneric.GenericDialogCallBack callBack) {
        DialogGeneric dialog = new DialogGeneric();
        dialog.config(message, firstButton, secondButton, isShowNegativeButton, textColor, backgroundColor, callBack);
        dialog.show(fragmentManager, DialogGeneric.class.getSimpleName());
        return dialog;
    }

    /** Scrolls to the field and shows the message on it. */
    public static void showError(int messageId, final ScrollView scrollView, final View view) {
        if (view == null) {
            return;
        }
        showError(view.getContext().getString(messageId), scrollView, view);
    }

    /** Scrolls to the field and shows the message (such as one the server sent) on it. */
    public static void showError(String message, final ScrollView scrollView, final View view) {
        if (view == null) {
            return;
        }
        if (view instanceof TextInputLayout) {
            setInputLayoutError((TextInputLayout) view, message);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(message);
        } else {
            showSnackBar(view, message);
        }
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    public static AlertDialog showErrorAlert(Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showSingleButtonDialog(Context context, String message) {
        return showErrorAlert(context, message);
    }

    public static AlertDialog showSingleButtonDialogwithCancelableFalse(
            Context context, String message, String buttonText,
            java.util.function.Consumer<android.content.DialogInterface> listener) {
        if (context == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, listener == null ? null
                        : (android.content.DialogInterface.OnClickListener) (d, which) -> listener.accept(d))
                .create();
        dialog.show();
        return dialog;
    }

    /** The toolbar shows the balance stored under key, when there is one. */
    public static void setToolBarBalance(TextView balanceView, TextView labelView, String key, Context context) {
        String balance = APBSharedPrefrenceUtil.getString(key, "");
        if (isValidString(balance)) {
            balanceView.setText("\u20B9 " + balance);
            balanceView.setVisibility(View.VISIBLE);
            if (labelView != null) {
                labelView.setVisibility(View.VISIBLE);
            }
        } else {
            balanceView.setVisibility(View.GONE);
            if (labelView != null) {
                labelView.setVisibility(View.GONE);
            }
        }
    }

    // endregion

    // region fonts and sizes

    public static synchronized Typeface getTondoRegularTypeFace(Context context) {
        if (tondoRegular == null) {
            tondoRegular = loadFont(context, "tondo_corp_rg.ttf", Typeface.DEFAULT);
        }
        return tondoRegular;
    }

    public static synchronized Typeface getTondoBoldTypeFace(Context context) {
        if (tondoBold == null) {
            tondoBold = loadFont(context, "tondo_corp_bd.ttf", Typeface.DEFAULT_BOLD);
        }
        return tondoBold;
    }

    private static Typeface loadFont(Context context, String asset, Typeface fallback) {
        try {
            return Typeface.createFromAsset(context.getAssets(), asset);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp (unit 1) or sp (unit 2) in pixels. */
    public static int getPixelValue(int value, int unit) {
        int type = unit == 2 ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return Math.round(TypedValue.applyDimension(type, value,
                APBLibApp.context.getResources().getDisplayMetrics()));
    }

    // endregion

    // region location

    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The postal code of a place, or "" when the geocoder knows none. */
    public static String getPinCode(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getPostalCode() != null) {
                return addresses.get(0).getPostalCode();
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "getPinCode", e);
        }
        return "";
    }

    // endregion

    // region intents

    public static void openBrowser(String url, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToastS(context, "No browser found");
        }
    }

    public static void openPDFBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), FILE_TYPE_PDF);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openBrowser(url, context);
        }
    }

    public static void openDialer(String number) {
        dial(APBLibApp.context, number);
    }

    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.errorLog(TAG, "No dialer", e);
        }
    }

    public static void openEmail(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            APBLibApp.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.errorLog(TAG, "No mail app", e);
        }
    }

    public static void openFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToastS(context, "No app found to open this file");
        }
    }

    public static void openFile(Context context, File file, String mimeType) {
        Uri uri = FileProvider.getUriForFile(context, getAppAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToastS(context, "No app found to open this file");
        }
    }

    /** Starts the camera to write a photo to fileUri; the result comes back with requestCode. */
    public static void captureImage(Activity activity, Uri fileUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = "file".equals(fileUri.getScheme())
                ? FileProvider.getUriForFile(activity, getAppAuthority(), new File(fileUri.getPath()))
                : fileUri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    // endregion

    // region files and images

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** The app's own files folder on external storage (the app's private folder without it). */
    public static String getMitraAppFileDirectoryPath() {
        File dir = APBLibApp.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = APBLibApp.context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    private static File downloads() {
        File dir = APBLibApp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(APBLibApp.context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The path under which a report for the customer is stored, if it has been downloaded. */
    public static String getReportPath(String customerMobile, String fileType) {
        File file = new File(downloads(), customerMobile + "." + fileType.toLowerCase(Locale.US));
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public static String getRelativeFilePath(File file) {
        String base = getMitraAppFileDirectoryPath();
        String path = file.getAbsolutePath();
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }

    /** Writes the bytes to Downloads as name.extension. */
    public static FilePathAndStatus setFileNameExtAndSaveInDownload(byte[] data, String name, String extension) {
        File file = new File(downloads(), name + "." + extension.toLowerCase(Locale.US));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return new FilePathAndStatus(file.getAbsolutePath(), true);
        } catch (IOException e) {
            LogUtils.errorLog(TAG, "save " + file, e);
            return new FilePathAndStatus(file.getAbsolutePath(), false);
        }
    }

    /** Decodes the base64 text (an optional data: prefix is dropped) into the file. */
    public static FilePathAndStatus setFileNameExtAndSaveInDownload(String base64, String name, String extension) {
        String data = base64.trim();
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        return setFileNameExtAndSaveInDownload(Base64.decode(data, Base64.DEFAULT), name, extension);
    }

    /** Writes the base64 PDF into subFolder of the app's files and returns its path, or null when it could not be written. */
    public static String saveFileOnDevice(String subFolder, String fileName, String base64) {
        File dir = new File(getMitraAppFileDirectoryPath(), subFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "saveFileOnDevice", e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Decodes base64 data into the file, as the report screens read the result: 1001 when written,
     * 1002 when the file is there already (left as it is), 1003 when it could not be written.
     */
    public static Integer decodeAndSaveData(String data, File file) {
        if (file.exists()) {
            return 1002;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(data, Base64.DEFAULT));
            return 1001;
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "decodeAndSaveData", e);
            return 1003;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Deletes the account opening forms that the customer proof screen downloaded. */
    public static void deleteAOCFileFromDevice() {
        deleteRecursively(new File(getMitraAppFileDirectoryPath(), "AOC"));
    }

    /** Deletes the app's downloaded files in the background. */
    public static void deleteAsyn() {
        ThreadUtils.getSingleThreadedExecutor().submit(new Runnable() {
            @Override
            public void run() {
                deleteRecursively(downloads());
            }
        });
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** A new file Uri for a camera photo (type 1: jpg) in the app's pictures folder. */
    public static Uri getOutputMediaFileUri(int type) {
        File dir = APBLibApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = APBLibApp.context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, (type == 1 ? "IMG_" : "FILE_") + stamp + (type == 1 ? ".jpg" : ""));
        // a file Uri: the screens read the photo back from its getPath()
        return Uri.fromFile(file);
    }

    /** The picture at the address, or null when it can't be read. */
    public static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtils.errorLog(TAG, "getBitmap", e);
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            return getBitmap(context.getContentResolver(), uri);
        } catch (SecurityException e) {
            LogUtils.errorLog(TAG, "getBitmapFromUri", e);
            return null;
        }
    }

    /** From Android 10 on, through ImageDecoder (which also applies the photo's rotation). */
    public static Bitmap getBitmapFromUri29(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri));
            } catch (IOException e) {
                LogUtils.errorLog(TAG, "getBitmapFromUri29", e);
                return null;
            }
        }
        return getBitmapFromUri(context, uri);
    }

    /** Scales the bitmap down so that its longer side is at most maxSize. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return bitmap;
        }
        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.round(maxSize / ratio);
        } else {
            height = maxSize;
            width = Math.round(maxSize * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes the bitmap as JPEG to the Uri and returns the Uri. */
    public static Uri setBitmapToUri(Context context, Bitmap bitmap, Uri uri) {
        if (bitmap == null) {
            return uri;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | SecurityException e) {
            LogUtils.errorLog(TAG, "setBitmapToUri", e);
        }
        return uri;
    }

    public static long getFileSizeFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (index >= 0) {
                    return cursor.getLong(index);
                }
            }
        } catch (SecurityException e) {
            LogUtils.errorLog(TAG, "getFileSizeFromUri", e);
        }
        return 0L;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (IllegalArgumentException | SecurityException e) {
            LogUtils.errorLog(TAG, "getRealPathFromURI", e);
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        String path = getRealPathFromURI(context, uri);
        return path != null ? path : uri.getPath();
    }

    // endregion

    // region fragments

    /**
     * The first step of a customer onboarding journey (SBA savings account, FKY full KYC of a
     * wallet): the customer's mobile verification, with the journey's AadhaarBlock put in the
     * caller's bundle; dbtLinking (OBA_DBT) links the opened account for DBT after registration.
     */
    public static Fragment instantiateOnboardingFragment(String journey, Bundle bundle) {
        return instantiateOnboardingFragment(journey, bundle, false);
    }

    public static Fragment instantiateOnboardingFragment(String journey, Bundle bundle, boolean dbtLinking) {
        Bundle args = bundle == null ? new Bundle() : bundle;
        AadhaarBlock block = new AadhaarBlock();
        block.custType = journey;
        block.isDbtLinkingFlowEnabled = dbtLinking;
        args.putParcelable("aadhaarBlock", block);
        Fragment fragment = new FragmentOnBoardMobileVerification();
        fragment.setArguments(args);
        return fragment;
    }

    // endregion

    // region payments-bank helpers (retailer onboarding, customer statement, visitor names)

    /**
     * True when the text is one character repeated or a run of consecutive characters, up or
     * down ("aaaa", "abcd", "4321"): such a text is no real name. Texts under three characters
     * are not runs.
     */
    public static boolean isConsecutive(String text) {
        if (text == null) {
            return false;
        }
        String value = text.trim().toLowerCase(java.util.Locale.ROOT);
        if (value.length() < 3) {
            return false;
        }
        int step = value.charAt(1) - value.charAt(0);
        if (Math.abs(step) > 1) {
            return false;
        }
        for (int i = 2; i < value.length(); i++) {
            if (value.charAt(i) - value.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    /** The retailer's local (residence) address on one line, its empty parts left out. */
    public static String getLocalAddress(com.garnerex.retailer.feature.retonboarding.model.RetailerOnBoardBlock block) {
        if (block == null) {
            return "";
        }
        return joinAddress(block.getHouse(), block.getStreet(), block.getLandMark(), block.getLocality(),
                block.getCity(), block.getDistrict(), block.getState(), block.getPinCode());
    }

    /** The retailer's shop address on one line, its empty parts left out. */
    public static String getShopAddress(com.garnerex.retailer.feature.retonboarding.model.RetailerOnBoardBlock block) {
        if (block == null) {
            return "";
        }
        return joinAddress(block.getShopAddressLine1(), block.getShopAddressLine2(), block.getShopVillage(),
                block.getShopCity(), block.getShopDistrict(), block.getShopState(), block.getShopPin());
    }

    /** The onboarding customer's permanent address on one line, its empty parts left out. */
    public static String getPermanentAddress(com.zalmevex.apblib.onboarding.dto.AadhaarBlock block) {
        if (block == null) {
            return "";
        }
        return joinAddress(block.perAddress1, block.perAddress2, block.perAddress3, block.perAddress4,
                block.perCity, block.perDistrict, block.perState, block.perPostalCode);
    }

    /** Each number of the list as a float (getParseFloat: blank or unreadable is 0); null gives none. */
    public static float[] getFloatArrayFromNumList(List<String> numbers) {
        if (numbers == null) {
            return new float[0];
        }
        float[] values = new float[numbers.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getParseFloat(numbers.get(i));
        }
        return values;
    }

    private static String joinAddress(String... parts) {
        StringBuilder address = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part.trim());
            }
        }
        return address.toString();
    }

    /**
     * The statement options of the customer account screen: entry 0 the labels (SMS, a date range
     * of the user's choice, the current month, the last month), entries 1 and 2 the from and to
     * dates (yyyy-MM-dd) of the two preset ranges, in the labels' order.
     */
    public static ArrayList<ArrayList<String>> getServiceMapper() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        Calendar today = Calendar.getInstance();
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastMonthEnd = (Calendar) monthStart.clone();
        lastMonthEnd.add(Calendar.DAY_OF_MONTH, -1);
        Calendar lastMonthStart = (Calendar) lastMonthEnd.clone();
        lastMonthStart.set(Calendar.DAY_OF_MONTH, 1);

        ArrayList<String> labels = new ArrayList<>();
        labels.add("Mini statement by SMS");
        labels.add("Statement for chosen dates");
        labels.add("Statement for this month");
        labels.add("Statement for last month");
        ArrayList<String> from = new ArrayList<>();
        from.add(format.format(monthStart.getTime()));
        from.add(format.format(lastMonthStart.getTime()));
        ArrayList<String> to = new ArrayList<>();
        to.add(format.format(today.getTime()));
        to.add(format.format(lastMonthEnd.getTime()));

        ArrayList<ArrayList<String>> mapper = new ArrayList<>();
        mapper.add(labels);
        mapper.add(from);
        mapper.add(to);
        return mapper;
    }

    // endregion
}
