/*
 * Keeps onboarding state that several screens share: the email and RTV OTP verification flags, the
 * eSIM choice, the live photo URI, the SFO number list, the captured document bitmaps for the
 * customer and for a referee, and a POI/POA check flag. Screens reach the one object through
 * getInstance and then read or write it through setters or the public fields. A new instance
 * starts with every boolean false and every reference null.
 */
package com.android.postpaid_jk.beans;

import android.graphics.Bitmap;

import com.zalmevex.agilelab.nonAadhaar.SfoNumberList;

import java.io.Serializable;

/**
 * Process-wide shared state. All callers that use getInstance see the same object until resetAll
 * runs.
 */
public class FloatingBean implements Serializable {
    /**
     * Static, so Java serialization of an instance never writes or restores it.
     */
    private static FloatingBean sInstance;
    private boolean isEmailVerified;
    private boolean isRtvOtpVerified;
    private boolean eSimOpted;
    private String custUID;
    private String companyIdFrontImageUrl;
    private String companyIdBackImageUrl;

    /**
     * Public and without a getter or setter, so code reads and writes this bitmap directly.
     */
    public Bitmap upload_back_poa_bitmap;
    /**
     * Package-private, so classes in this package can bypass getLivePhotoUri and setLivePhotoUri.
     */
    String livePhotoUri;

    /**
     * Held by reference: the list passed to setmSfoNumberList is the same object getmSfoNumberList
     * returns.
     */
    private SfoNumberList mSfoNumberList;

    /**
     * These bitmaps are public and can be changed directly, without going through setters.
     */
    public Bitmap upload_front_poi_bitMap, upload_back_poi_bitMap, upload_live_photo_bitMap, upload_Upc_Image_bitMap,
            upload_front_corr_bitMap, upload_back_corr_bitMap, postpaidBillImageBitMap, upload_front_poa_bitMap,
            gstImageBitMap, companyIdBackBitMap, companyIdFrontBitMap;
    /**
     * Public with no accessor, and false on each new instance until code assigns it.
     */
    public boolean isPOIPOAChecked;

    /**
     * These four are public and also have getters and setters, so both paths read and write the
     * same fields.
     */
    public Bitmap upload_referee_front_poi_bitMap,
            upload_referee_back_poi_bitMap,
            upload_referee_front_poa_bitMap,
            upload_referee_back_poa_bitMap;

    /**
     * The method is synchronized, so two threads calling it at the same time get one instance
     * rather than two.
     */
    public static synchronized FloatingBean getInstance() {
        // The null check and the assignment run inside the synchronized method, so no second
        // thread can slip in between them.
        if (sInstance == null) {
            sInstance = new FloatingBean();
        }
        return sInstance;
    }

    public String getLivePhotoUri() {
        return livePhotoUri;
    }

    public Bitmap getUpload_Upc_Image_bitMap() {
        return upload_Upc_Image_bitMap;
    }

    public Bitmap getUpload_referee_back_poa_bitMap() {
        return upload_referee_back_poa_bitMap;
    }

    public Bitmap getUpload_referee_back_poi_bitMap() {
        return upload_referee_back_poi_bitMap;
    }

    public Bitmap getUpload_referee_front_poa_bitMap() {
        return upload_referee_front_poa_bitMap;
    }

    public Bitmap getUpload_referee_front_poi_bitMap() {
        return upload_referee_front_poi_bitMap;
    }

    public SfoNumberList getmSfoNumberList() {
        return mSfoNumberList;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public boolean isRtvOtpVerified() {
        return isRtvOtpVerified;
    }

    public boolean iseSimOpted() {
        return eSimOpted;
    }

    /**
     * This only clears the static reference, and the next getInstance builds a fresh object with
     * all fields at their defaults. Any reference a caller still holds keeps the old values and
     * bitmaps.
     */
    public void resetAll() {
        sInstance = null;

    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setLivePhotoUri(String livePhotoUri) {
        this.livePhotoUri = livePhotoUri;
    }

    public void setRtvOtpVerified(boolean rtvOtpVerified) {
        isRtvOtpVerified = rtvOtpVerified;
    }

    public void setUpload_Upc_Image_bitMap(Bitmap upload_Upc_Image_bitMap) {
        this.upload_Upc_Image_bitMap = upload_Upc_Image_bitMap;
    }

    public void setUpload_referee_back_poa_bitMap(Bitmap upload_referee_back_poa_bitMap) {
        this.upload_referee_back_poa_bitMap = upload_referee_back_poa_bitMap;
    }

    public void setUpload_referee_back_poi_bitMap(Bitmap upload_referee_back_poi_bitMap) {
        this.upload_referee_back_poi_bitMap = upload_referee_back_poi_bitMap;
    }

    public void setUpload_referee_front_poa_bitMap(Bitmap upload_referee_front_poa_bitMap) {
        this.upload_referee_front_poa_bitMap = upload_referee_front_poa_bitMap;
    }

    public void setUpload_referee_front_poi_bitMap(Bitmap upload_referee_front_poi_bitMap) {
        this.upload_referee_front_poi_bitMap = upload_referee_front_poi_bitMap;
    }

    public void seteSimOpted(boolean eSimOpted) {
        this.eSimOpted = eSimOpted;
    }

    public void setmSfoNumberList(SfoNumberList mSfoNumberList) {
        this.mSfoNumberList = mSfoNumberList;
    }

    public String getCompanyIdFrontImageUrl() {
        return companyIdFrontImageUrl;
    }

    public String getCompanyIdBackImageUrl() {
        return companyIdBackImageUrl;
    }
}
