/*
 * Fills a customer form (name, father's name, date of birth, gender, proof document and address
 * views) from either a scanned QR payload or a server-side OCR scan of captured document images,
 * and reports the result to a ScannerListener through onFinish. init() creates the one shared
 * instance and get() returns it; that instance keeps the last QR payload, which scanOCR sends with
 * the images, and two counters that drive retries. On a failed OCR call, scanOCR either re-posts
 * itself after a delay up to a configured count, hands a retry alert to the listener, or asks for
 * an image retake until a threshold is reached and then offers a QR scan. On success the OCR
 * attributes are written into the fields, may lock fields per attribute, and are highlighted when
 * auto-fill is on.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.DialogInterface;
import android.os.Handler;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.OCRResponse;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import unnamed.CapturedDocument;

public class QROCRScanner {

    /**
     * Set only by init(); get() throws until init() has run at least once, and each init()
     * replaces the instance, which also resets count, autoRetry and the stored QR payload.
     */
    private static QROCRScanner mQROCRScanner;
    /**
     * Counts retake failures for the retake-threshold branch of handleRetryOnFail. In this class
     * it is raised there and cleared only when init() builds a new instance, so once it reaches
     * the threshold, every later retake failure offers the QR scanner instead.
     */
    int count;
    /**
     * Raw payload from the last non-empty scanQR call. It is stored before parsing, so an
     * unparseable payload is still sent with the next scanOCR request. scanQRSimSwap does not
     * update it.
     */
    private String qrScanXMLString;

    private QROCRScanner() {
    }

    public static QROCRScanner get() {
        if (mQROCRScanner == null) {
            throw new NullPointerException("Call init atleast once before calling.");
        }
        return mQROCRScanner;
    }

    public static void init() {

        mQROCRScanner   =   new QROCRScanner();
    }

    /**
     * Returns the selected proof type's id from the identity view when isPOI, else from the
     * address view. Any exception, such as a null selectedProofType, yields null instead.
     */
    final String getId(boolean isPOI, ProofDocumentView identityProof, ProofDocumentView addressProof) {
        try {
            if (isPOI) {
                return identityProof.selectedProofType.getId();
            } else {
                return addressProof.selectedProofType.getId();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the parsed QR values into the four text fields and the proof and address views, then
     * always calls onFinish, with null when auto-fill is off. The address and address-proof views
     * are touched only when isPOI is false, so callers passing true may pass null for them.
     */
    private void setQrDataToViews(ScannedAadhaarData scannedAadhaarData, boolean isPOI,
                                  TextInputLayout customerName, TextInputLayout fatherName,
                                  TextInputLayout dateOfBirth, TextInputLayout genderOCR,
                                  ProofDocumentView identityProof, CustomerAddressView permanentAddress,
                                  ProofDocumentView addressProof, ScannerListener scannerListener) {

        customerName.getEditText().setText(scannedAadhaarData.getName());
        fatherName.getEditText().setText(scannedAadhaarData.getGname());
        dateOfBirth.getEditText().setText(scannedAadhaarData.getDob());
        genderOCR.getEditText().setText(scannedAadhaarData.getGender());
        if (isPOI) {
            identityProof.setDataFetchedFromAadhaar(scannedAadhaarData);
        } else {
            permanentAddress.setDataFetchedFromQR(scannedAadhaarData);
            addressProof.setDataFetchedFromAadhaar(scannedAadhaarData);
        }

        OcrQrDataDto ocrQrDataDto = null;

        // With auto-fill on, the QR data is turned into the DTO, tagged with the chosen proof type
        // id, and each field is coloured against the value it was filled with.
        if (PrepaidModule.get().isAutoFillEnable()) {
            ocrQrDataDto = Utils.setDataToOCRBean(scannedAadhaarData);
            ocrQrDataDto.setScanDocument(getId(isPOI, identityProof, addressProof));

            Utils.updateViewColor(customerName, scannedAadhaarData.getName());
            // The colour check for the father field uses getGname, the value the field was filled
            // from.
            Utils.updateViewColor(fatherName, scannedAadhaarData.getGname());
            Utils.updateViewColor(dateOfBirth, scannedAadhaarData.getDob());
            Utils.updateViewColor(genderOCR, scannedAadhaarData.getGender());

        }

        scannerListener.onFinish(ocrQrDataDto);
    }

    /**
     * Turns the form fields on or off together. The date field's EditText is cast to
     * DatePickerEditText, so that field must hold one. Only the proof and address views for the
     * current side (identity or address) are changed.
     */
    public void enableViews(boolean enable, boolean isPOI,
                            TextInputLayout customerName, TextInputLayout fatherName,
                            TextInputLayout dateOfBirth, TextInputLayout genderOCR,
                            ProofDocumentView identityProof, ProofDocumentView addressProof,
                            CustomerAddressView permanentAddress) {

        customerName.setEnabled(enable);
        fatherName.setEnabled(enable);
        ((DatePickerEditText) dateOfBirth.getEditText()).disable(!enable);
        genderOCR.setEnabled(enable);
        if (isPOI) {
            identityProof.setEditable(enable);
        } else {
            addressProof.setEditable(enable);
            permanentAddress.setEditable(enable);
        }
    }

    /**
     * Clears the four text fields through Utils.resetView and the colour of the proof and address
     * views for the current side; the field values written by a scan are left to resetView.
     */
    public void reset(boolean isPOI, TextInputLayout customerName,
                      TextInputLayout fatherName, TextInputLayout dateOfBirth,
                      TextInputLayout genderOCR, ProofDocumentView identityProof,
                      ProofDocumentView addressProof, CustomerAddressView permanentAddress) {

        Utils.resetView(customerName);
        Utils.resetView(fatherName);
        Utils.resetView(dateOfBirth);
        Utils.resetView(genderOCR);
        if (isPOI) {
            identityProof.resetViewColor();
        } else {
            addressProof.resetViewColor();
            permanentAddress.resetViewColor();
        }
    }

    /**
     * Instance field, so it keeps counting across resubmissions. It is cleared when a scan
     * succeeds, ends in a retake failure or reaches the retry alert, and by init().
     */
    int autoRetry = 0;

    /**
     * Starts one OCR request; retries re-enter this method with the same arguments and a new retry
     * label. retry is appended to the loader text, so the first call would pass an empty string
     * and retries pass "(retry xN)". The request also carries qrScanXMLString from the last
     * scanQR.
     */
    public void scanOCR(final BaseFragment context, final String poiId, final String frontSideImage, final String backSideImage, final String docId,
                        final boolean isPOI, final TextInputLayout customerName, final TextInputLayout fatherName,
                        final TextInputLayout dateOfBirth, final TextInputLayout genderOCR,
                        final ProofDocumentView identityProof, final ProofDocumentView addressProof,
                        final CustomerAddressView permanentAddress, final boolean isCallFromQRScan,
                        final String lobCode, final CapturedDocument frontCaptureBean, final CapturedDocument backCaptureBean,
                        final ScannerListener scannerListener, final String retry) {

        scannerListener.showLoader("Please wait, Auto-Populating details" + retry);

        PrepaidNetworkController.get().executeOCRScan(poiId, frontSideImage, backSideImage,
                docId, qrScanXMLString, lobCode, frontCaptureBean, backCaptureBean,
                new WebResponseWrapper<OCRResponse>(context) {

                    // Shared failure path. It logs the event, re-enables the fields and then picks
                    // a branch. When isRetry is true, it retries automatically up to
                    // retryImageTaken times and then shows an alert. When isRetry is false, it
                    // asks for a retake up to retryImageTaken times and then offers a QR scan.
                    private void handleRetryOnFail(final int retryImageTaken, final String message, final String code, boolean isRetry) {
                        Utils.sendEvent(getUrl(), code, message);
                        enableViews(true, isPOI, customerName, fatherName, dateOfBirth, genderOCR, identityProof, addressProof, permanentAddress);
                        if (isRetry) {
                            // With an image retry count of 2: the first failure posts a retry as
                            // x1, the second posts x2, and the third sees 2 < 2 false, resets
                            // autoRetry and shows the retry alert. new Handler() binds to the
                            // calling thread's Looper, so the retry runs on that thread after 1000
                            // ms.
                            if (autoRetry < retryImageTaken)
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        autoRetry++;
                                        scanOCR(context, poiId, frontSideImage, backSideImage, docId, isPOI, customerName,
                                                fatherName, dateOfBirth, genderOCR, identityProof, addressProof, permanentAddress,
                                                isCallFromQRScan, lobCode, frontCaptureBean, backCaptureBean, scannerListener, "(retry x" + autoRetry + ")");
                                    }
                                }, 1000L);
                            else {
                                // Cleared before the alert, so if the listener never calls the
                                // click handler, the next fresh failure starts counting from zero
                                // again. The default showRetryAlert in ScannerListener does
                                // nothing, so without an override nothing happens after the last
                                // auto retry.
                                autoRetry = 0;
                                scannerListener.showRetryAlert(message + "(" + code + ")", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A retry from the alert keeps autoRetry at the limit, so
                                        // each later failure shows the alert again.
                                        autoRetry = retryImageTaken;
                                        scanOCR(context, poiId, frontSideImage, backSideImage, docId, isPOI, customerName,
                                                fatherName, dateOfBirth, genderOCR, identityProof, addressProof, permanentAddress,
                                                isCallFromQRScan, lobCode, frontCaptureBean, backCaptureBean, scannerListener, "(retry x" + autoRetry + ")");
                                    }
                                });
                            }
                        } else {
                            // Retake failures never auto-retry, so autoRetry is cleared here. With
                            // a retake threshold of 2, the first two such failures clear the
                            // images and show the message, and the third offers the QR scanner.
                            autoRetry = 0;
                            if (count < retryImageTaken) {
                                resetImages(isPOI ? identityProof : addressProof);
                                count++;
                                scannerListener.showAlert(message + " Code: " + code, null);
                            } else {
                                openQRScanner(scannerListener, isPOI ? identityProof : addressProof);
                            }
                        }
                    }

                    @Override
                    public void onWebserviceFailed(String errorMessage) {
                        scannerListener.hideLoader();
                        // Only an error message that contains "120" and is exactly four characters
                        // after trimming takes the auto-retry branch with a generic message;
                        // anything else is treated as needing a retake, with the message text used
                        // as the code.
                        if (errorMessage.contains("120") && errorMessage.trim().length() == 4) {
                            handleRetryOnFail(PrepaidModule.get().getImageRetryCount(), "Something went wrong. Please try again.", errorMessage, true);
                        } else {
                            handleRetryOnFail(PrepaidModule.get().getImageRetakeThreshold(), context.getString(R.string.retry_message), errorMessage, false);
                        }
                    }

                    // On success the retry counter is cleared at once. A response without a result
                    // is routed to the retake path with code "-" rather than being filled in.
                    @Override
                    public void onWebserviceSuccess(OCRResponse ocrResponse) {
                        scannerListener.hideLoader();
                        autoRetry = 0;
                        if (ocrResponse.getResult() == null) {
                            handleRetryOnFail(PrepaidModule.get().getImageRetakeThreshold(), context.getString(R.string.retry_message), "-", false);
                            return;
                        }

                        // Any exception while reading attributes or filling views, for example
                        // calling a method on an attribute still absent after normalizeAttributes,
                        // ends the flow with onFinish(null). Fields already set before the failure
                        // keep their values.
                        try {
                            HashMap<String, Result.Attribute> attributeHashMap = ocrResponse.getResult().getAttributes();
                            Utils.normalizeAttributes(attributeHashMap);

                            // isQRScapture is true unless the extra attributes hold
                            // NeedsVerification and its text parses as "true" case-insensitively
                            // being false; so "false" makes it false, while "yes" or "TRUE " also
                            // make it false because parseBoolean accepts only "true".
                            boolean isQRScapture = true;
                            try {
                                // A missing key or a missing extra-attributes map leaves the
                                // default true.
                                Object needsVerification = ocrResponse.getResult().getExtraAttributes().get("NeedsVerification");
                                if (needsVerification != null)
                                    isQRScapture = Boolean.parseBoolean("" + needsVerification);
                            } catch (Exception e) {
                                // if key not found consider it as QR scan
                            }

                            // Silent mode needs both the module's OCR address setting and a
                            // NeedsVerification value of false. It decides whether the father's
                            // name is filled, whether the QR scanner is hidden, and whether field
                            // locking and editability flags are applied.
                            final boolean isSilentAdderssCall = PrepaidModule.get().isOCRAddressPopulate() && !isQRScapture;

                            Result.Attribute firstName = attributeHashMap.get("FirstName");
                            Result.Attribute middleName = attributeHashMap.get("MiddleName");
                            Result.Attribute lastName = attributeHashMap.get("LastName");
                            Result.Attribute Fname = attributeHashMap.get("FatherFirstName");
                            Result.Attribute FathMname = attributeHashMap.get("FatherMiddleName");
                            Result.Attribute FathLname = attributeHashMap.get("FatherLastName");
                            Result.Attribute documentProof = attributeHashMap.get("Document");
                            Result.Attribute dobAttribute = attributeHashMap.get("Dob");
                            Result.Attribute gender = attributeHashMap.get("Gender");

                            // Setting Name
                            String customerNameOCR = firstName.getAttributeValue() + " " + middleName.getAttributeValue() + " " + lastName.getAttributeValue();
                            // The name is first, middle and last values joined with single spaces
                            // before parseName. The father's name below is filled the same way,
                            // but only in silent mode or when the father's first-name attribute
                            // reports isQrScan.
                            customerName.getEditText().setText(Utils.parseName(customerNameOCR));

                            //Setting Father Name
                            if (isSilentAdderssCall || Fname.isQrScan()) {
                                String FatherName = Fname.getAttributeValue() + " " + FathMname.getAttributeValue() + " " + FathLname.getAttributeValue();
                                fatherName.getEditText().setText(Utils.parseName(FatherName));
                            }
                            // Setting DOB
                            dateOfBirth.getEditText().setText(dobAttribute.getAttributeValue());

                            //setting gender
                            genderOCR.getEditText().setText(gender.getAttributeValue());

                            // The identity side gets only the document attribute. The address side
                            // also passes the whole attribute map to the address view, which
                            // receives the silent flag too.
                            if (isPOI) {
                                identityProof.setDataFetchedFromAadhaar(documentProof);
                                identityProof.hideQRScanner(isSilentAdderssCall);
                            } else {
                                permanentAddress.setDataFetchedFromOCR(attributeHashMap, isSilentAdderssCall);
                                addressProof.setDataFetchedFromAadhaar(documentProof);
                                addressProof.hideQRScanner(isSilentAdderssCall);
                            }


                            // In silent mode each field is enabled only if its attributes are
                            // editable; the name fields need all three parts editable, so one
                            // locked part disables the whole field.
                            if (isSilentAdderssCall) {
                                customerName.setEnabled(firstName.isEditable() && middleName.isEditable() && lastName.isEditable());
                                fatherName.setEnabled(Fname.isEditable() && FathMname.isEditable() && FathLname.isEditable());
                                ((DatePickerEditText) dateOfBirth.getEditText()).disable(!dobAttribute.isEditable());
                                genderOCR.setEnabled(gender.isEditable());
                            }

                            // Stays null when auto-fill is off, and then onFinish gets null even
                            // though the fields were filled.
                            OcrQrDataDto ocrQrDataDto = null;
                            if (PrepaidModule.get().isAutoFillEnable()) {
                                ocrQrDataDto = Utils.setDataToOCRBean(attributeHashMap);
                                ocrQrDataDto.setAdditionalAttributes(ocrResponse.getResult().getExtraAttributes());
                                ocrQrDataDto.setPOI(isPOI);
                                ocrQrDataDto.setScanDocument(getId(isPOI, identityProof, addressProof));

                                Utils.highlightView(customerName, firstName);
                                if (isSilentAdderssCall || Fname.isQrScan()) {
                                    Utils.highlightView(fatherName, Fname, FathMname, FathLname);
                                }
                                Utils.highlightView(dateOfBirth, dobAttribute);
                                Utils.highlightView(genderOCR, gender);
                            }

                            // Editability flags go into the DTO only when silent mode and
                            // auto-fill are both on. The address attributes here are read only in
                            // this branch, so a missing address key fails only silent scans.
                            if (isSilentAdderssCall) {
                                if (ocrQrDataDto != null) {
                                    ocrQrDataDto.setProofNumberEditable(documentProof.isEditable());
                                    ocrQrDataDto.setGenderEditable(gender.isEditable());

                                    ocrQrDataDto.setFirstNameEditable(firstName.isEditable());
                                    ocrQrDataDto.setMiddleNameEditable(middleName.isEditable());
                                    ocrQrDataDto.setLastNameEditable(lastName.isEditable());

                                    ocrQrDataDto.setFatherFirstNameEditable(Fname.isEditable());
                                    ocrQrDataDto.setFatherMiddleNameEditable(FathMname.isEditable());
                                    ocrQrDataDto.setFatherLastNameEditable(FathLname.isEditable());

                                    ocrQrDataDto.setDobEditable(dobAttribute.isEditable());

                                    Result.Attribute houseNoAttribute = attributeHashMap.get("HouseNumber");
                                    Result.Attribute streetNameAttribute = attributeHashMap.get("StreetName");
                                    Result.Attribute landmarkAttribute = attributeHashMap.get("Landmark");
                                    Result.Attribute localityAttribute = attributeHashMap.get("Locality");
                                    Result.Attribute pincodeAttribute = attributeHashMap.get("Pincode");

                                    ocrQrDataDto.setHouseNoEditable(houseNoAttribute.isEditable());
                                    ocrQrDataDto.setStreetNameEditable(streetNameAttribute.isEditable());
                                    ocrQrDataDto.setLandmarkEditable(landmarkAttribute.isEditable());
                                    ocrQrDataDto.setLocalityEditable(localityAttribute.isEditable());
                                    ocrQrDataDto.setPincodeEditable(pincodeAttribute.isEditable());
                                }

                            }

                            scannerListener.onFinish(ocrQrDataDto);

                        } catch (Exception e) {
                            scannerListener.onFinish(null);
                        }
                    }
                }
        );
    }

    /**
     * Logs the raw scan under "qrCode" before any check, so empty scans are logged too. Only a
     * payload that parses with status code 0 logs "qr_scanner" and fills the form. Empty input, a
     * null parse or a non-zero status returns without calling the listener.
     */
    public void scanQR(String scanData, boolean isPOI, String interactionId,
                       TextInputLayout customerName, TextInputLayout fatherName, TextInputLayout dateOfBirth,
                       TextInputLayout genderOCR, ProofDocumentView identityProof, ProofDocumentView addressProof,
                       CustomerAddressView permanentAddress, ScannerListener scannerListener) {

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("interation_id", interactionId);
        parameters.put("response", "" + scanData);
        PrepaidModule.get().logClickStreamEvent("qrCode", parameters);

        if (Utils.isStringEmpty(scanData)) {
            return;
        }

        qrScanXMLString = scanData;
        ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.ParseAadhaarData(qrScanXMLString);
        if (scannedAadhaarData == null) {
            return;
        }
        if (scannedAadhaarData.getStatusCode() != 0) {
            return; //Status code is other than 0 i.e failed
        }
        // The same map is reused, so clearing it drops the raw response from the second event.
        parameters.clear();
        parameters.put("interation_id", interactionId);
        PrepaidModule.get().logClickStreamEvent("qr_scanner", parameters);

        setQrDataToViews(scannedAadhaarData, isPOI, customerName, fatherName, dateOfBirth, genderOCR,
                identityProof, permanentAddress, addressProof, scannerListener);
    }

    /**
     * Same parse and checks as scanQR but with no click-stream logging and no stored payload. It
     * always fills the identity side, which is why the address views can be passed as null.
     */
    public void scanQRSimSwap(String scanData, TextInputLayout customerName, TextInputLayout fatherName,
                              TextInputLayout dateOfBirth, TextInputLayout genderOCR, ProofDocumentView identityProof,
                              ScannerListener scannerListener) {

        if (Utils.isStringEmpty(scanData)) {
            return;
        }

        ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.ParseAadhaarData(scanData);
        if (scannedAadhaarData == null) {
            return;
        }
        if (scannedAadhaarData.getStatusCode() != 0) {
            return; //Status code is other than 0 i.e failed
        }

        setQrDataToViews(scannedAadhaarData, true, customerName, fatherName, dateOfBirth, genderOCR,
                identityProof, null, null, scannerListener);
    }

    /**
     * Offers a QR scan through the listener's alert; the view's fetchDetails runs only when the
     * alert's click handler is invoked.
     */
    final void openQRScanner(ScannerListener scannerListener, ProofDocumentView view) {
        scannerListener.showAlert("Unable to scan document. Would you like to scan QR?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.fetchDetails();
            }
        });
    }

    final void resetImages(ProofDocumentView view) {
        view.resetImages();
    }

    /**
     * Callback set for one scan. showLoader and hideLoader bracket each network call. showAlert
     * carries retake and QR-offer messages. onFinish receives the DTO, or null when auto-fill is
     * off or parsing failed.
     */
    public static abstract class ScannerListener {

        public abstract void showLoader(String msg);

        public abstract void hideLoader();

        public abstract void showAlert(String msg, DialogInterface.OnClickListener onClickListener);

        /**
         * Optional hook with an empty default; a retry from the alert happens only if an override
         * shows a dialog and calls the given listener.
         */
        public void showRetryAlert(String msg, DialogInterface.OnClickListener onClickListener) {

        }

        public abstract void onFinish(OcrQrDataDto ocrQrDataDto);

    }
}
