/*
 * Holds app-wide lookup data in static fields: value lists, country details keyed by name and
 * configuration strings. Other code fills these through setters and loadCocpConfig and reads them
 * through getters. Two getters fall back to built-in lists when nothing usable is stored, and the
 * feedback list is parsed once from embedded JSON and then kept. Alongside the store sit helpers
 * for saving a bitmap as a JPEG with EXIF metadata, decoding Base64 bitmaps, locking
 * TextInputLayout fields, formatting the date and checking ICCID and eight-character code formats.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zalmevex.cocp.data.model.CircleLov;
import com.zalmevex.cocp.data.model.CommonCOCPLov;
import com.zalmevex.cocp.data.model.CountryDetailsMap;
import com.zalmevex.cocp.data.model.FeedbackIssuesResponse;
import com.zalmevex.cocp.data.model.OperatorLov;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.exifinterface.media.ExifInterface;

public class PaymentModeProvider {
     /**
      * The seven CommonCOCPLov lists are only stored and returned as set; this class never reads
      * their contents.
      */
     private static List<CommonCOCPLov> primaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> secondaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> tertiaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> quaternaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> quinaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> senaryLovs = new ArrayList<>();
     private static List<CommonCOCPLov> septenaryLovs = new ArrayList<>();
     private static List<String> customerTypes = new ArrayList<>();
     private static List<String> segmentList = new ArrayList<>();
     private static List<String> customerCategories = new ArrayList<>();
     private static List<String> otherReasons = new ArrayList<>();
     /**
      * The keys of this map are what getCountryNames returns, and each value also supplies the
      * nationalities that getNationalities2 collects.
      */
     private static Map<String, CountryDetailsMap> countryDetails = new HashMap<>();
     /**
      * The config strings start empty and are replaced by loadCocpConfig. A key absent from that
      * map stores null, which getCusCocp and getPosCocp use to fall back to the v3 value.
      */
     private static String cusCocpV2 = "";
     private static String cusCocpV3 = "";
     private static String posCocpV2 = "";
     private static String posCocpV3 = "";
     private static String reuseCocpV1 = "";
     private static String reuseDeclarationV1 = "";
     private static String posCpCocpV1 = "";
     private static String cusCpCocpV1 = "";
     private static String storedUrl = "";
     private static String selectedValue = "";
     private static List<CircleLov> circleLovs = new ArrayList<>();
     private static List<OperatorLov> operatorLovs = new ArrayList<>();
     private static List<String> categoryNames = new ArrayList<>();
     private static List<String> billTypes = new ArrayList<>();
     private static List<String> reservedList = new ArrayList<>();
     private static List<String> documentTypes = new ArrayList<>();
     private static List<String> pinList = new ArrayList<>();
     private static List<String> accountNotes = new ArrayList<>();
     private static List<String> supportedLanguages = new ArrayList<>();
     private static Boolean initialized = false;

    // Writes the bitmap as JPEG, recycles it and then stores the metadata as EXIF attributes.
    public static boolean saveJpegWithMetadata(Bitmap captureBitmap, File capturedImageFile, HashMap<String, Object> metadataMap) {
        // A null bitmap fails at once, before any existing file is touched.
        if (captureBitmap == null)
            return false;
        if (capturedImageFile.exists()) {
            capturedImageFile.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(capturedImageFile)) {
            // Quality is 70 on a 0 to 100 scale. After a successful write the bitmap is recycled,
            // so callers must not draw it once this returns true.
            captureBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            recycleBitmap(captureBitmap);
        } catch (Exception ex) {
            System.gc();
            ex.printStackTrace();
            return false;
        }
        // Metadata errors are only printed. The JPEG is already on disk at that point, so the
        // method still returns true.
        try {
            writeMetadata(capturedImageFile.getPath(), metadataMap);
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
        } catch (Throwable ignored) {}
        return true;
    }

    public static void loadCocpConfig(HashMap<String, String> cocp_config)
    {
        // Each value is stored as it comes from the map, and a missing key sets its field to null
        // rather than keeping the empty default.
        cusCocpV2 = cocp_config.get("v2.cus.cocp");
        cusCocpV3 = cocp_config.get("v3.cus.cocp");
        posCocpV2 = cocp_config.get("v2.pos.cocp");
        posCocpV3 = cocp_config.get("v3.pos.cocp");
        posCpCocpV1 = cocp_config.get("v1.pos.cp.cocp");
        cusCpCocpV1 = cocp_config.get("v1.cus.cp.cocp");
        posCocpV3 = cocp_config.get("v3.pos.cocp");
        reuseCocpV1 = cocp_config.get("v1.reuse.cocp");
        reuseDeclarationV1 = cocp_config.get("v1.reusedeclartion.cocp");
    }

    private static void writeMetadata(String capturedImagePath, HashMap<String, Object> metadata) throws IOException {
        // Does nothing for null metadata or a missing file. Otherwise each entry becomes an EXIF
        // attribute, with its value turned into text by concatenation, so a null value is written
        // as the text null. saveAttributes then rewrites the file once after all attributes are
        // set.
        if(metadata != null) {
            final File file = new File(capturedImagePath);
            if (file.exists()) {
                ExifInterface ei = new ExifInterface(capturedImagePath);
                Iterator<String> iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    ei.setAttribute(key, metadata.get(key) + "");
                }
                ei.saveAttributes();
            }
        }
    }

    /**
     * Disables the layout but keeps it focusable. Input type 0 (TYPE_NULL) stops the keyboard from
     * entering text.
     */
    public static void makeReadOnly(TextInputLayout editText) {
        editText.setClickable(false);
        editText.setEnabled(false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.getEditText().setInputType(0);
    }

    public static List<String> getCustomerCategories() {
        // An unset or empty stored list falls back to a built-in list split from one comma string.
        // That fallback comes from Arrays.asList, so it is fixed-size and add or remove on it
        // throws.
        if (customerCategories == null || customerCategories.size() == 0)
            return Arrays.asList(
                    ("Advance Telemarketer,Advanced Connectivity,Airtel Employee,Airtel Partners,Associated Group Company,Bharti Group Companies,Commercial,Corporate,Government,IOT," +
                    "Key,Major,Medium Enterprise,Micro,Reseller,Small Enterprise,Strategic,Telemarketer,Test card").split(",")
            );
        return customerCategories;
    }

    public static List<String> getBillTypes() {
        // Uses the same fallback rule as getCustomerCategories, with three built-in bill types.
        if (billTypes == null || billTypes.size() == 0)
            return Arrays.asList(
                    "Itemised,Standard,Summary".split(",")
            );
        return billTypes;
    }

    /**
     * Does the same as makeReadOnly except that the layout stays enabled, so it still looks active
     * while taking no typed text.
     */
    public static void disableTextInput(TextInputLayout editText) {
        editText.setClickable(false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.getEditText().setInputType(0);
    }

    /**
     * Appends Others to the caller's own list and then keeps that same list, so later changes by
     * the caller show through getOtherReasons. Calling this twice adds Others twice.
     */
    public static void addOtherOption(List<String> reasonList) {
        reasonList.add("Others");
        otherReasons = reasonList;
    }

    /**
     * Copies the keys into a new list in whatever order the map iterates.
     */
    public static List<String> keySetToList(Map<String, CountryDetailsMap> map) {
        List<String> keys = new ArrayList<>();
        for (String s : map.keySet()) {
            keys.add(s);
        }
        return keys;
    }

    /**
     * Builds a fresh list on each call, so edits to the result don't reach the stored map.
     */
    public static List<String> getCountryNames() {
        List<String> names = new ArrayList<>();
        for (String name : countryDetails.keySet()) {
            names.add(name);
        }
        return names;
    }

    /**
     * Flattens every country's nationalities into one list. The same nationality under two
     * countries appears twice.
     */
    public static List<String> getNationalities2(){
        List<String> nationalities = new ArrayList<>();
        for (String k : countryDetails.keySet()) {
            CountryDetailsMap countryDetailsMap = countryDetails.get(k);
            for (String s : countryDetailsMap.getNationalities()) {
                nationalities.add(s);
            }
        }
        return nationalities;
    }

    /**
     * Formats the current moment in the default time zone as two-digit day, two-digit month and
     * four-digit year, separated by slashes.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = formatter.format(c.getTime());
        return formattedDate;
    }


    public static List<CommonCOCPLov> getPrimaryLovs() {
        return primaryLovs;
    }

    public static List<CommonCOCPLov> getSecondaryLovs() {
        return secondaryLovs;
    }

    /**
     * Prefers the v2 value whenever it is non-null, even if it is empty. v3 is used only when
     * loadCocpConfig found no v2 key.
     */
    public static String getCusCocp()
    {
        if(cusCocpV2 != null) {
            return cusCocpV2;
        }
        return cusCocpV3;
    }

    private static List<String> feedbackIssues;
    /**
     * Parses the embedded JSON on the first call and caches the resulting list. setFeedbackIssues
     * can replace it, and setting null makes the next call parse the built-in list again.
     */
    public static List<String> getFeedbackIssues() {
        if (feedbackIssues == null) {
            FeedbackIssuesResponse feedbackIssuesResponse =
                new Gson()
                    .fromJson(
                        "{\n" +
                            "  \"feedback\": [\n" +
                            "    \"Login\",\n" +
                            "    \"Registration\",\n" +
                            "    \"Technical\",\n" +
                            "    \"OTP Not Received\",\n" +
                            "    \"User Experience\",\n" +
                            "    \"Authorised Signatory not available\",\n" +
                            "    \"Authorised Signatory not willing for photo\",\n" +
                            "    \"Others\"\n" +
                            "  ]\n" +
                            "}", FeedbackIssuesResponse.class);
            feedbackIssues = feedbackIssuesResponse.getFeedback();
        }
        return feedbackIssues;
    }

     /**
      * Base64.decode throws on malformed input, which is caught here and gives null. BitmapFactory
      * also returns null when the bytes are not a decodable image.
      */
     public static Bitmap decodeBase64Bitmap( String base64String ) {
        try {
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        }
        catch(Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Null is turned into false and stored, so callers can unbox the result without checking for
     * null.
     */
    public static Boolean getInitialized(){
        if(initialized == null){
            initialized= false;
        }
        return initialized;
    }

    /**
     * Applies the same v2-then-v3 rule as getCusCocp to the pos strings.
     */
    public static String getPosCocp()
    {
        if(posCocpV2 != null) {
            return posCocpV2;
        }
        return posCocpV3;
    }

    public static String getCusCpCocp()
    {
        return cusCpCocpV1;
    }

    public static String getPosCpCocp()
    {
        return posCpCocpV1;
    }

    /**
     * The {otp} and {noofconnection} placeholders are returned unfilled; substitution is left to
     * the caller.
     */
    public static String getOtpMessage()
    {
        return "{otp} is the One Time Password (OTP) for activation of Acme Postpaid Mobile services- COCP for {noofconnection} .This OTP certifies that you agree to the terms and conditions of Acme Digital SIM Activation process.";
    }

     public static List<String> getCustomerTypes() {
         return customerTypes;
     }

     public static String getReuseDeclaration()
     {
         return reuseDeclarationV1;
     }

     public static List<String> getPinList() {
         return pinList;
     }

     public static String getReuse()
     {
         return reuseCocpV1;
     }

    public static List<String> getAccountNotes() {
        return accountNotes;
    }

    public static List<String> getDocumentTypes() {
        return documentTypes;
    }

    public static List<String> getCategoryNames() {
        return categoryNames;
    }

    public static List<String> getSupportedLanguages() {
        return supportedLanguages;
    }

    public static List<String> getOtherReasons() {
        return otherReasons;
    }

     public static List<CircleLov> getCircleLovs() {
         return circleLovs;
     }

     public static List<OperatorLov> getOperatorLovs() {
         return operatorLovs;
     }


     public static List<CommonCOCPLov> getTertiaryLovs() {
         return tertiaryLovs;
     }

     public static List<CommonCOCPLov> getQuaternaryLovs() {
         return quaternaryLovs;
     }

     public static List<CommonCOCPLov> getSenaryLovs() {
         return senaryLovs;
     }

     public static List<CommonCOCPLov> getQuinaryLovs() {
         return quinaryLovs;
     }

     public static List<CommonCOCPLov> getSeptenaryLovs() {
         return septenaryLovs;
     }


     public static List<String> getSegmentList() {
         return segmentList;
     }

     /**
      * Requires twenty characters: nineteen digits then one letter. The trailing ? makes the
      * letter optional in the pattern, but the length check of 20 still requires it.
      */
     public static boolean isValidIccidAlpha(String iccid) {
         return !isBlank(iccid) && iccid.length() == 20 && iccid.matches("^([0-9]){19}([a-zA-Z]){1}?$");
     }

     /**
      * Requires exactly twenty digits. The blank and length checks run before the regex and reject
      * most bad input without matching.
      */
     public static boolean isValidIccid(String iccid) {
         return !isBlank(iccid) && iccid.length() == 20 && iccid.matches("^([0-9]){20}?$");
     }

     /**
      * A whitespace-only string counts as blank, because trim strips leading and trailing
      * characters up to space.
      */
     public static boolean isBlank(String str) {
         return str == null || str.trim().equals("");
     }

     /**
      * Requires two uppercase letters or digits followed by six digits from 1 to 9, so any zero in
      * the last six fails. For example, AB123456 passes and AB123450 fails.
      */
     public static boolean isValidCode8Mixed(String code) {
         return !isBlank(code) && code.length() == 8 && code.matches("^([A-Z0-9]){2}([1-9]){6}?$");
     }

     /**
      * Requires three letters of either case followed by five digits, so abc12345 passes and
      * ab123456 fails.
      */
     public static boolean isValidCode8Alpha(String code) {
         return !isBlank(code) && code.length() == 8 && code.matches("^([a-zA-Z]){3}([0-9]){5}?$");
     }

     /**
      * Gives the exact negation of isBlank.
      */
     public static boolean isNotBlank(String str) {
         return str != null && str.trim().length() > 0;
     }

     /**
      * Accepts null. After recycle the bitmap's pixels are freed and it must not be drawn again.
      */
     public static void recycleBitmap(Bitmap tempBitmap) {
         if (tempBitmap != null) {
             tempBitmap.recycle();
         }
     }

     /**
      * This and the setters below store the caller's object by reference, so later changes by the
      * caller are visible through the matching getter.
      */
     public static void setCustomerCategories(List<String> customerCategories) {
         PaymentModeProvider.customerCategories = customerCategories;
     }

     public static void setReservedList(List<String> reservedList) {
         PaymentModeProvider.reservedList = reservedList;
     }

     public static void setDocumentTypes(List<String> docTypeList) {
         PaymentModeProvider.documentTypes = docTypeList;
     }


     public static void setCategoryNames(List<String> categories) {
         PaymentModeProvider.categoryNames = categories;
     }

     public static void setPinList(List<String> pinList) {
         PaymentModeProvider.pinList = pinList;
     }

     public static void setBillTypes(List<String> categories) {
         PaymentModeProvider.billTypes = categories;
     }

     public static void setAccountNotes(List<String> accountNoteList) {
         PaymentModeProvider.accountNotes = accountNoteList;
     }

     public static void setCircleLovs(List<CircleLov> circleLovs) {
         PaymentModeProvider.circleLovs = circleLovs;
     }

     public static void setSelectedValue(String selectedValue) {
         PaymentModeProvider.selectedValue = selectedValue;
     }

     public static void setFeedbackIssues(List<String> feedbackIssues) {
         PaymentModeProvider.feedbackIssues = feedbackIssues;
     }

     public static void setInitialized(boolean initialized) {
         PaymentModeProvider.initialized = initialized;
     }

     public static void setSupportedLanguages(List<String> languageList) {
         supportedLanguages = languageList;
     }

     public static void setPrimaryLovs(List<CommonCOCPLov> primaryLovs) {
         PaymentModeProvider.primaryLovs = primaryLovs;
     }


     /**
      * Passing null here makes getCountryNames and getNationalities2 throw on their next call.
      */
     public static void setCountryDetails(Map<String, CountryDetailsMap> countryDetails) {
         PaymentModeProvider.countryDetails = countryDetails;
     }

     public static void setOperatorLovs(List<OperatorLov> operatorLovs) {
         PaymentModeProvider.operatorLovs = operatorLovs;
     }

     public static void setSecondaryLovs(List<CommonCOCPLov> secondaryLovs) {
         PaymentModeProvider.secondaryLovs = secondaryLovs;
     }


     public static void setSenaryLovs(List<CommonCOCPLov> senaryLovs) {
         PaymentModeProvider.senaryLovs = senaryLovs;
     }


     public static void setQuinaryLovs(List<CommonCOCPLov> quinaryLovs) {
         PaymentModeProvider.quinaryLovs = quinaryLovs;
     }


     public static void setQuaternaryLovs(List<CommonCOCPLov> quaternaryLovs) {
         PaymentModeProvider.quaternaryLovs = quaternaryLovs;
     }


     public static void setStoredUrl(String storedUrl) {
         PaymentModeProvider.storedUrl = storedUrl;
     }

     public static void setCustomerTypes(List<String> customerTypes) {
         PaymentModeProvider.customerTypes = customerTypes;
     }


     public static void setSeptenaryLovs(List<CommonCOCPLov> septenaryLovs) {
         PaymentModeProvider.septenaryLovs = septenaryLovs;
     }


     public static void setTertiaryLovs(List<CommonCOCPLov> tertiaryLovs) {
         PaymentModeProvider.tertiaryLovs = tertiaryLovs;
     }




     public static void setSegmentList(List<String> segmentList) {
         PaymentModeProvider.segmentList = segmentList;
     }


}
