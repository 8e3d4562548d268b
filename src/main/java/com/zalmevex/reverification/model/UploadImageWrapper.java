/*
 * Carries one captured image through its upload: its name, its capture location, the
 * ProgressImageView that shows it, an optional CapturedDocument and a set of mutable flags. The
 * sync state starts at NON_STARTED and callers move it forward with setStatus. Only the first
 * constructor stores a CapturedDocument; every other path leaves deviceOCRBean null. The copy
 * constructor keeps the identity fields, the status and isSame, but the ekyc, face match,
 * reverification and sim swap flags start at false again.
 */
package com.zalmevex.reverification.model;

import android.location.Location;

import com.zalmevex.reverification.ui.widgets.ProgressImageView;

import java.util.Locale;

import unnamed.CapturedDocument;

public class UploadImageWrapper {


    private final String imageName;
    private final Location location;
    private final ProgressImageView imageView;
    private final CapturedDocument deviceOCRBean;

    private boolean ekyc;
    /**
     * Every new wrapper starts here, and only the copy constructor starts from another value.
     */
    private STATUS status = STATUS.NON_STARTED;
    private String imageType;
    private boolean isSame;
    private String docType;
    private boolean isFaceMatchEnabled;
    private boolean faceMatchedFromCommons;

    private boolean isReverification;
    private boolean isSimSwap;

    /**
     * imageType is stored as given here; it is lower-cased only when it goes through setImageType.
     */
    public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView, String docType, CapturedDocument deviceOCRBean) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        this.deviceOCRBean = deviceOCRBean;
    }

    public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView, String docType) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        this.deviceOCRBean = null;
    }

    /**
     * imageView is copied as a reference, so the copy and the source drive the same widget. The
     * flags not listed here keep their default of false, and deviceOCRBean is set to null even
     * when the source has one.
     */
    public UploadImageWrapper(UploadImageWrapper uploadImageWrapper) {
        this.imageType = uploadImageWrapper.imageType;
        this.imageName = uploadImageWrapper.imageName;
        this.location = uploadImageWrapper.location;
        this.imageView = uploadImageWrapper.imageView;
        this.docType = uploadImageWrapper.docType;
        this.status = uploadImageWrapper.status;
        this.isSame = uploadImageWrapper.isSame;
        this.deviceOCRBean = null;
    }

    /**
     * This is the only constructor that sets ekyc; the others leave it false until setEkyc is
     * called.
     */
    public UploadImageWrapper(String imageType, String imageName, Location location, ProgressImageView imageView, String docType, boolean ekyc) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        this.deviceOCRBean = null;
        this.ekyc = ekyc;
    }

    public CapturedDocument getDeviceOCRBean() {
        return deviceOCRBean;
    }

    public String getDocType() {
        return docType;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public ProgressImageView getImageView() {
        return imageView;
    }

    public Location getLocation() {
        return location;
    }

    public STATUS getStatus() {
        return status;
    }

    public boolean isEkyc() {
        return ekyc;
    }

    public boolean isFaceMatchEnabled() {
        return isFaceMatchEnabled;
    }

    public boolean isFaceMatchedFromCommons() {
        return faceMatchedFromCommons;
    }

    public boolean isReverification() {
        return isReverification;
    }

    public boolean isSame() {
        return isSame;
    }

    public boolean isSimSwap() {
        return isSimSwap;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setEkyc(boolean ekyc) {
        this.ekyc = ekyc;
    }

    public void setFaceMatchEnabled(boolean faceMatchEnabled) {
        isFaceMatchEnabled = faceMatchEnabled;
    }

    public void setFaceMatchedFromCommons(boolean faceMatchedFromCommons) {
        this.faceMatchedFromCommons = faceMatchedFromCommons;
    }

    public void setImageType(String imageType) {
        // Locale.ENGLISH keeps the result the same on every device; for example "ID" becomes "id"
        // even under a Turkish locale, which would otherwise give a dotless i. A null argument
        // throws NullPointerException from toLowerCase.
        this.imageType = imageType.toLowerCase(Locale.ENGLISH);
    }

    public void setReverification(boolean reverification) {
        isReverification = reverification;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public void setSimSwap(boolean simSwap) {
        isSimSwap = simSwap;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output leaves out isReverification and isSimSwap and includes the imageView and
        // deviceOCRBean through their own toString.
        return "UploadImageWrapper{" +
                "imageName='" + imageName + '\'' +
                ", location=" + location +
                ", imageView=" + imageView +
                ", deviceOCRBean=" + deviceOCRBean +
                ", ekyc=" + ekyc +
                ", status=" + status +
                ", imageType='" + imageType + '\'' +
                ", isSame=" + isSame +
                ", docType='" + docType + '\'' +
                ", isFaceMatchEnabled='" + isFaceMatchEnabled + '\'' +
                ", faceMatchedFromCommons='" + faceMatchedFromCommons + '\'' +
                '}';
    }

    /**
     * The constants are listed in the order an upload moves through, from NON_STARTED through
     * SYNCING to SYNCED, but setStatus does not enforce that order.
     */
    public enum STATUS {
        NON_STARTED, SYNCING, SYNCED
    }
}
