/*
 * Persists SDK session values (tokens, an environment flag, lender and loan data, an ADF number,
 * document image paths, proof-of-address type and upload flags) as key/value pairs in one private
 * preferences file named "SOLVITEC_SDK". getInstance opens that file once and keeps the
 * preferences and a single editor in static fields, so every wrapper it returns reads and writes
 * the same store. Each save or remove stages one change on that shared editor and commits it at
 * once. Getters read straight from the preferences with fixed defaults.
 */
package com.solvitec.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvitec.sdk.SolvitecSDK;

public class SharedPrefHelper {

    /**
     * These strings are the keys inside the preferences file. Changing any value strands data
     * already saved under the old key, because getters look up only the current string.
     */
    private static final String SOLVITEC_SDK_ENV_FLAG = "SOLVITEC_SDK_ENV_FLAG";
    private static final String SOLVITEC_SDK_TOKEN = "SOLVITEC_SDK_TOKEN";
    private static final String FEDERAL_SDK_TOKEN = "FEDERAL_SDK_TOKEN";
    private static final String LENDER_CODE = "LENDER_CODE";
    private static final String LOAN_INFO = "LOANa_INFO";
    private static final String EVENT_INFO = "EVENT_INFO";

    private static final String ADF_NUMBER = "ADF_NUMBER";
    private static final String AADHAR_FRONT_IMAGE_PATH = "AADHAR_FRONT_IMAGE_PATH";
    private static final String AADHAR_BACK_IMAGE_PATH = "AADHAR_BACK_IMAGE_PATH";
    private static final String NACH_IMAGE_PATH = "NACH_IMAGE_PATH";

    private static final String POA_FRONT_UPLOAD_STATUS = "POA_FRONT_UPLOAD_STATUS";
    private static final String POA_BACK_UPLOAD_STATUS = "POA_BACK_UPLOAD_STATUS";
    private static final String POA_FRONT_IMAGE_PATH = "POA_FRONT_IMAGE_PATH";
    private static final String POA_BACK_IMAGE_PATH = "POA_BACK_IMAGE_PATH";
    private static final String POA_DOCUMENT_TYPE = "POA_DOCUMENT_TYPE";

    /**
     * Shared by every instance and assigned only once, in getInstance. The constructor is private,
     * so no instance can exist before these fields are set.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One editor is reused for all writes. Each method commits right after staging its change, so
     * no edit is left pending for the next caller.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Only the first call's context is used to open the "SOLVITEC_SDK" file; later contexts are
     * ignored. A new wrapper is returned each time, but it holds no state of its own.
     */
    public static SharedPrefHelper getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("SOLVITEC_SDK", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        return new SharedPrefHelper();
    }

    /**
     * Removes every key in the file, not only those named here. Afterwards both tokens fall back
     * to their UAT values and the environment flag reads false.
     */
    public void clearAll() {
        editor.clear();
        // commit writes synchronously on the calling thread, and its boolean success result is not
        // checked.
        editor.commit();
    }

    public void removeAadhaarBackImagePath() {
        editor.remove(AADHAR_BACK_IMAGE_PATH);
        editor.commit();
    }

    public void removeAadhaarFrontImagePath() {
        editor.remove(AADHAR_FRONT_IMAGE_PATH);
        editor.commit();
    }

    public void removeAdfNumber() {
        editor.remove(ADF_NUMBER);
        editor.commit();
    }

    public void removeEventInfo() {
        editor.remove(EVENT_INFO);
        editor.commit();
    }

    public void removeFederalSDKToken() {
        editor.remove(FEDERAL_SDK_TOKEN);
        editor.commit();
    }

    public void removeLenderCode() {
        editor.remove(LENDER_CODE);
        editor.commit();
    }

    public void removeLoanInfo() {
        editor.remove(LOAN_INFO);
        editor.commit();
    }

    public void removeNachImagePath() {
        editor.remove(NACH_IMAGE_PATH);
        editor.commit();
    }

    public void removePoaBackImagePath() {
        editor.remove(POA_BACK_IMAGE_PATH);
        editor.commit();
    }

    public void removePoaBackUploadStatus() {
        editor.remove(POA_BACK_UPLOAD_STATUS);
        editor.commit();
    }

    public void removePoaDocumentType() {
        editor.remove(POA_DOCUMENT_TYPE);
        editor.commit();
    }

    public void removePoaFrontImagePath() {
        editor.remove(POA_FRONT_IMAGE_PATH);
        editor.commit();
    }

    public void removePoaFrontUploadStatus() {
        editor.remove(POA_FRONT_UPLOAD_STATUS);
        editor.commit();
    }

    /**
     * After removal isSolvitecSDKEnvProd reports false again, its default.
     */
    public void removeSolvitecSDKEnvProd() {
        editor.remove(SOLVITEC_SDK_ENV_FLAG);
        editor.commit();
    }

    /**
     * After removal getSolvitecSDKToken returns the UAT token from SolvitecSDK rather than null.
     */
    public void removeSolvitecSDKToken() {
        editor.remove(SOLVITEC_SDK_TOKEN);
        editor.commit();
    }

    public void saveAadhaarBackImagePath(String imagePath) {
        editor.putString(AADHAR_BACK_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public void saveAadhaarFrontImagePath(String imagePath) {
        editor.putString(AADHAR_FRONT_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public void saveAdfNumber(String adfNumber) {
        editor.putString(ADF_NUMBER, adfNumber);
        editor.commit();
    }

    /**
     * The string is stored verbatim under the event key without parsing, so callers pass an
     * already serialized object and get the same text back.
     */
    public void saveEventInfoObject(String loanInfoObject) {
        editor.putString(EVENT_INFO, loanInfoObject);
        editor.commit();
    }

    public void saveLenderCode(String lenderCode) {
        editor.putString(LENDER_CODE, lenderCode);
        editor.commit();
    }

    /**
     * Stored verbatim, like event info. getLoanInfoObject returns the same string, or null when
     * nothing is saved.
     */
    public void saveLoanInfoObject(String loanInfoObject) {
        editor.putString(LOAN_INFO, loanInfoObject);
        editor.commit();
    }

    public void saveNachImagePath(String imagePath) {
        editor.putString(NACH_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public void savePoaBackImagePath(String imagePath) {
        editor.putString(POA_BACK_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public void savePoaDocumentType(String documentType) {
        editor.putString(POA_DOCUMENT_TYPE, documentType);
        editor.commit();
    }

    public void savePoaFrontImagePath(String imagePath) {
        editor.putString(POA_FRONT_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public void setFederalSDKToken(String federalSDKToken) {
        editor.putString(FEDERAL_SDK_TOKEN, federalSDKToken);
        editor.commit();
    }

    /**
     * The flag is read back by getPoaBackUploadDone. Storing false and removing the key read the
     * same, because that getter defaults to false.
     */
    public void setPoaBackUploadDone(boolean isDone) {
        editor.putBoolean(POA_BACK_UPLOAD_STATUS, isDone);
        editor.commit();
    }

    public void setPoaFrontUploadDone(boolean isDone) {
        editor.putBoolean(POA_FRONT_UPLOAD_STATUS, isDone);
        editor.commit();
    }

    /**
     * Passing true marks production, and then getHeader and getHeaderMultiPart in Utillities leave
     * out the test User-Agent entry.
     */
    public void setSolvitecSDKEnv(boolean isProduction) {
        editor.putBoolean(SOLVITEC_SDK_ENV_FLAG, isProduction);
        editor.commit();
    }

    /**
     * A saved value overrides the UAT fallback in getSolvitecSDKToken and becomes the
     * authorization header value built by Utillities.
     */
    public void setSolvitecSDKToken(String lsServeToken) {
        editor.putString(SOLVITEC_SDK_TOKEN, lsServeToken);
        editor.commit();
    }

    /**
     * Private so that instances come only from getInstance, which sets the static fields before
     * any instance method can use them.
     */
    private SharedPrefHelper() {
    }

    /*
     * @getters
     * */

    public String getAadhaarBackImagePath() {
        // Path and text getters return null when nothing is saved, so callers need a null check
        // before using the value.
        return sharedPreferences.getString(AADHAR_BACK_IMAGE_PATH, null);
    }

    public String getAadhaarFrontImagePath() {
        return sharedPreferences.getString(AADHAR_FRONT_IMAGE_PATH, null);
    }

    public String getAdfNumber() {
        return sharedPreferences.getString(ADF_NUMBER, null);
    }

    public String getEventInfoObject() {
        return sharedPreferences.getString(EVENT_INFO, null);
    }

    public String getFederalSDKToken() {
        // With no saved value, this falls back to the UAT token from SolvitecSDK, so it does not
        // return null for a missing key.
        return sharedPreferences.getString(FEDERAL_SDK_TOKEN, SolvitecSDK.getFederalSdkUATToken());
    }

    public String getLenderCode() {
        return sharedPreferences.getString(LENDER_CODE, null);
    }

    public String getLoanInfoObject() {
        return sharedPreferences.getString(LOAN_INFO, null);
    }

    public String getNachImagePath() {
        return sharedPreferences.getString(NACH_IMAGE_PATH, null);
    }

    public String getPoaBackImagePath() {
        return sharedPreferences.getString(POA_BACK_IMAGE_PATH, null);
    }

    public boolean getPoaBackUploadDone() {
        return sharedPreferences.getBoolean(POA_BACK_UPLOAD_STATUS, false);
    }

    public String getPoaDocumentType() {
        return sharedPreferences.getString(POA_DOCUMENT_TYPE, null);
    }

    public String getPoaFrontImagePath() {
        return sharedPreferences.getString(POA_FRONT_IMAGE_PATH, null);
    }

    public boolean getPoaFrontUploadDone() {
        return sharedPreferences.getBoolean(POA_FRONT_UPLOAD_STATUS, false);
    }

    public String getSolvitecSDKToken() {
        // With no saved value, this falls back to SolvitecSDK's UAT token, so request headers still
        // carry an authorization value.
        return sharedPreferences.getString(SOLVITEC_SDK_TOKEN, SolvitecSDK.getLsServicesUATToken());
    }

    public boolean isSolvitecSDKEnvProd() {
        // Defaults to false, so an app that never calls setSolvitecSDKEnv is treated as
        // non-production.
        return sharedPreferences.getBoolean(SOLVITEC_SDK_ENV_FLAG, false);
    }
}
