/*
 * Static helpers that sit between the network layer and the domain layer of the SIM swap flow. The
 * two checkFor methods turn a wrapped server envelope into a ResponseResult of its payload. The
 * mapToDomain overloads either return the payload (or the whole response) or throw a
 * GenericException, whose message is taken from the response's status or error block or falls back
 * to a fixed retry text. mapToRequest builds a multipart image upload, using prepareFilePart,
 * getMimeType and getRequestBody for its parts. Shared state is the mutable static set of
 * createCAF endpoint strings that getPrepaidUrl picks from by connection type, plus the journey
 * interaction id read from SimswapTempData.
 */
package com.zalmevex.agilelabs.simswap.domain;

import android.location.Location;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest;
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse;
import com.zalmevex.agilelabs.simswap.data.model.CommonsError;
import com.zalmevex.agilelabs.simswap.data.model.CommonsStatus;
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus;
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResponse;
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult;
import com.zalmevex.agilelabs.simswap.data.model.ErrorBean;
import com.zalmevex.agilelabs.simswap.data.model.ErrorStatus;
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData;
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData;
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate;
import com.zalmevex.agilelabs.simswap.data.model.SimResult;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapBaseOrionResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCommonsBaseOrionResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCreateCAFResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStatus;
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyResponse;
import com.zalmevex.agilelabs.simswap.data.model.Status;
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch;
import com.zalmevex.agilelabs.simswap.data.model.ValidateSimResponse;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData;
import com.zalmevex.agilelabs.simswap.helper.UploadImageWrapper;
import com.zalmevex.agilelabs.simswap.remote.repo.GenericException;
import com.cyvobex.networking.helpers.ResponseResult;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and is never instantiated here; every mapper is a pure function of its
 * argument except mapToRequest, which also reads the clock and the SimswapTempData singleton.
 */
public final class DataMapperKt {
    /**
     * Base path for non-Aadhaar prepaid createCAF calls: the "orion-prepaid/" segment is removed
     * from the host address, then "ecaf-commons/non-aadhaar/createCAF/prepaid/" is appended. The
     * result is a sibling path on the same host.
     */
    private static String COMMON_CREATECAFREQUEST = StringsKt.replace("https://ecaf.operator.example:9443/orion-prepaid/", "orion-prepaid/", "", false) + "ecaf-commons/non-aadhaar/createCAF/prepaid/";
    /**
     * The five suffixed endpoints are built once, when the class initializes, by concatenating the
     * base value with a suffix. Java runs static initializers in textual order, so the base field
     * is already set here. Changing the base later through its setter does not rebuild these
     * strings.
     */
    private static String COMMON_CREATECAFREQUEST_CYN = (COMMON_CREATECAFREQUEST + "cyn");
    private static String COMMON_CREATECAFREQUEST_MNP = (COMMON_CREATECAFREQUEST + "mnp");
    private static String COMMON_CREATECAFREQUEST_RECONNECTION = (COMMON_CREATECAFREQUEST + "reconnection");
    private static String COMMON_CREATECAFREQUEST_RECREATION = (COMMON_CREATECAFREQUEST + "recreation");
    private static String COMMON_CREATECAFREQUEST_SUK = (COMMON_CREATECAFREQUEST + "suk");
    /**
     * These two connection-type keys are matched case-insensitively in getPrepaidUrl; the other
     * three keys there are inline literals.
     */
    public static final String RECONNECT_TYPE = "reconnect";
    public static final String RECREATION_TYPE = "recreation";

    /**
     * Converts a successful HTTP result whose body is a commons envelope into a result of the
     * envelope's payload type, treating an in-body error code as a failure.
     */
    public static final <T> ResponseResult<T> checkForCommonError(ResponseResult<? extends SimSwapCommonsBaseOrionResponse<? extends T>> receiver) {
        ResponseResult mapped;
        Intrinsics.checkNotNullParameter(receiver, "result");
        // Only Success carries a body to inspect; Error is forwarded and any other subtype ends in
        // the last branch.
        if (receiver instanceof ResponseResult.Success) {
            SimSwapCommonsBaseOrionResponse response = (SimSwapCommonsBaseOrionResponse) ((ResponseResult.Success) receiver).getData();
            // The call counts as success when there is no error block, no error code, or a code
            // exactly equal to "SUCCESS" or "200". This match is case-sensitive: "success" or
            // "Success" is treated as a failure.
            if (!(response.getError() == null || response.getError().getErrorCode() == null || Intrinsics.areEqual(response.getError().getErrorCode(), "SUCCESS") || Intrinsics.areEqual(response.getError().getErrorCode(), "200"))) {
                // The in-body failure is reported as status 500 with the server's error message. A
                // Success whose result is null still becomes Success(null) in the else branch, so
                // callers must handle a null payload.
                mapped = new ResponseResult.Error(500, response.getError().getErrorMessage(), null, null);
            } else {
                mapped = new ResponseResult.Success(response.getResult());
            }
            return mapped;
        } else if (receiver instanceof ResponseResult.Error) {
            // Error holds no typed payload, so the same object is returned under the new type
            // parameter through an unchecked cast instead of building a new one.
            return (ResponseResult<T>) receiver;
        } else {
            // This is reached only if ResponseResult has a subtype other than Success and Error,
            // mirroring an exhaustive Kotlin when.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same rules as checkForCommonError, applied to the Orion envelope type instead of the commons
     * one.
     */
    public static final <T> ResponseResult<T> checkForOrionError(ResponseResult<? extends SimSwapBaseOrionResponse<? extends T>> receiver) {
        ResponseResult mapped;
        Intrinsics.checkNotNullParameter(receiver, "result");
        if (receiver instanceof ResponseResult.Success) {
            SimSwapBaseOrionResponse response = (SimSwapBaseOrionResponse) ((ResponseResult.Success) receiver).getData();
            // For example, error code "E101" with message "Invalid MSISDN" becomes Error(500,
            // "Invalid MSISDN"), while code "200" yields Success(result).
            if (!(response.getError() == null || response.getError().getErrorCode() == null || Intrinsics.areEqual(response.getError().getErrorCode(), "SUCCESS") || Intrinsics.areEqual(response.getError().getErrorCode(), "200"))) {
                mapped = new ResponseResult.Error(500, response.getError().getErrorMessage(), null, null);
            } else {
                mapped = new ResponseResult.Success(response.getResult());
            }
            return mapped;
        } else if (receiver instanceof ResponseResult.Error) {
            return (ResponseResult<T>) receiver;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Derives a MIME type from the file extension of a path or URL string; it returns null when
     * the extension is missing or the platform map does not know it.
     */
    public static final String getMimeType(String url) {
        // MimeTypeMap extracts only the text after the last dot of the final segment. For example,
        // "/storage/photos/scan.png" gives "png".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        Intrinsics.checkNotNullExpressionValue(extension, "getFileExtensionFromUrl(url)");
        // Continuing the example, "png" maps to "image/png"; an empty or unknown extension gives
        // null, which prepareFilePart turns into a body with no media type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Picks the createCAF endpoint for a connection type by case-insensitive comparison and
     * returns the current value of the matching static field. For example, "Reconnect" gives the
     * reconnection endpoint.
     */
    public static final String getPrepaidUrl(String receiver, String connectionType) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        if (StringsKt.equals(RECONNECT_TYPE, connectionType, true)) {
            return COMMON_CREATECAFREQUEST_RECONNECTION;
        }
        if (StringsKt.equals(RECREATION_TYPE, connectionType, true)) {
            return COMMON_CREATECAFREQUEST_RECREATION;
        }
        // The key "sku" selects the field built with the "suk" suffix.
        if (StringsKt.equals("sku", connectionType, true)) {
            return COMMON_CREATECAFREQUEST_SUK;
        }
        if (StringsKt.equals("cyn", connectionType, true)) {
            return COMMON_CREATECAFREQUEST_CYN;
        }
        if (StringsKt.equals("mnp", connectionType, true)) {
            return COMMON_CREATECAFREQUEST_MNP;
        }
        // Any other type, including "suk" or an empty string, yields null, so callers must handle
        // a missing endpoint.
        return null;
    }

    /**
     * Unwraps the verify-number result, or throws GenericException with a server or default
     * message.
     */
    public static final SimswapVerifyNumberResult mapToDomain(SimswapVerifyResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Every throw inside the try, including the GenericExceptions built here, is caught below
        // and passed unchanged through sneakyThrow, so callers see the original exception.
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                // The result is reachable only when an error block exists and its code equals
                // "SUCCESS" ignoring case. A code of "200", a missing code or a missing block all
                // skip to the generic failure path below.
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    // Given the outer check, this test reduces to the result being non-null; a
                    // "success" code with a null result falls through to the status message.
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    // The status message is used only for the success-code-but-no-result case; the
                    // default retry text replaces a missing status or message.
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            // Every other case reports the error block's message. For example, code "E42" with
            // message "Number not eligible" throws "Number not eligible"; with no error block the
            // default text is thrown.
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement never runs; it exists so the
            // compiler sees the catch block end abruptly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh upload request from the wrapper and ignores the contents of the request it is
     * called on. Each text field becomes a text/plain part and the image file becomes a part named
     * "imageValue".
     */
    public static final CommonImageUploadRequest mapToRequest(CommonImageUploadRequest receiver, UploadImageWrapper uploadImageWrapper) {
        MultipartBody.Part part;
        String imageName;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The image name is treated as a local file path; with no wrapper or no name the file part
        // stays null and the request is sent without an image.
        if (uploadImageWrapper == null || (imageName = uploadImageWrapper.getImageName()) == null) {
            part = null;
        } else {
            // Wrapping the path in a file Uri lets prepareFilePart read the same path back with
            // getPath.
            Uri fileUri = Uri.fromFile(new File(imageName));
            Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(File(it))");
            part = prepareFilePart("imageValue", fileUri);
        }
        // All fifteen constructor slots start null; only the fields set below are filled, and any
        // other slot remains null.
        CommonImageUploadRequest request = new CommonImageUploadRequest(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The interaction id comes from process-wide journey state, so it must be set before
        // mapping; getRequestBody rejects a null value.
        request.setInteractionId(getRequestBody(SimswapTempData.INSTANCE.getJourneyInteractionId()));
        // The image type must be non-null for the same reason, so a null wrapper or a wrapper
        // without an image type fails here.
        request.setImageType(getRequestBody(uploadImageWrapper != null ? uploadImageWrapper.getImageType() : null));
        Location location;
        Double latitude;
        if (uploadImageWrapper != null && (location = uploadImageWrapper.getLocation()) != null) {
            latitude = location.getLatitude();
        } else {
            latitude = null;
        }
        // String.valueOf on a boxed null gives the text "null", so a missing location still sends
        // a latitude part. For example, 19.07 becomes "19.07" and no location becomes "null";
        // longitude below follows the same rule.
        request.setLatitude(getRequestBody(String.valueOf(latitude)));
        Location location2;
        Double longitude;
        if (uploadImageWrapper != null && (location2 = uploadImageWrapper.getLocation()) != null) {
            longitude = location2.getLongitude();
        } else {
            longitude = null;
        }
        request.setLongitude(getRequestBody(String.valueOf(longitude)));
        // The line of business is always sent as "prepaid", whatever the wrapper holds.
        request.setLob(getRequestBody("prepaid"));
        // The operation part is sent as an empty text body, not omitted.
        request.setOperation(getRequestBody(""));
        request.setDocType(getRequestBody(uploadImageWrapper != null ? uploadImageWrapper.getDocType() : null));
        // The capture time is the mapping moment in epoch milliseconds, not the moment the photo
        // was taken.
        request.setCaptureTime(getRequestBody(String.valueOf(System.currentTimeMillis())));
        request.setFile(part);
        // The same doc type value fills both docType and documentType, so both parts always match;
        // like imageType, it must be non-null.
        request.setDocumentType(getRequestBody(uploadImageWrapper != null ? uploadImageWrapper.getDocType() : null));
        // isSame is boxed so that a null wrapper gives "null" instead of failing; otherwise the
        // part is "true" or "false".
        request.setImageSameAsPoa(getRequestBody(String.valueOf(uploadImageWrapper != null ? Boolean.valueOf(uploadImageWrapper.isSame()) : null)));
        return request;
    }

    /**
     * Turns a local file Uri into a multipart form part whose filename is the file's last path
     * segment.
     */
    private static final MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        // Only the path of the Uri is used, so a non-file Uri without a usable path cannot be read
        // this way.
        File file = new File(fileUri.getPath());
        String mimeType = getMimeType(fileUri.getPath());
        // The body streams the file as it is when the request is written; the media type is null
        // when getMimeType finds none.
        RequestBody body = RequestBody.Companion.create(mimeType != null ? MediaType.Companion.parse(mimeType) : null, file);
        // For example, "/data/img/poa_front.jpg" under part name "imageValue" yields filename
        // "poa_front.jpg" with type image/jpeg.
        return MultipartBody.Part.Companion.createFormData(partName, file.getName(), body);
    }

    /**
     * Same rules as the verify-number mapper: the result is returned only for an error code equal
     * to "SUCCESS" ignoring case and a non-null result.
     */
    public static final PaymentInstrumentData mapToDomain(SimswapPaymentInstrumentResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses a single test instead of two stages: success needs an error block whose code contains
     * "200" or equals "SUCCESS" ignoring case, plus a non-null result. For example, codes "200",
     * "HTTP200" and "success" all pass.
     */
    public static final SimswapPaymentResponse mapToDomain(SimswapUpdatePaymentResponse response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            ErrorStatus error = response.getError();
            // Every failure here reports the status message, never the error block's message, and
            // the default text replaces a missing status or message.
            if (error == null || (!StringsKt.contains(error.getErrorCode(), "200", false) && !StringsKt.equals(error.getErrorCode(), "SUCCESS", true)) || response.getResult() == null) {
                Status status = response.getStatus();
                if (status == null || (message = status.getStatusMessage()) == null) {
                    message = "Something went wrong. Please try again.";
                }
                throw new GenericException(message);
            }
            return response.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same single test as the payment-update mapper, returning the inbox detail payload or
     * throwing the status message.
     */
    public static final InboxDetailData mapToDomain(SimswapInboxDetailDataResponse response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            ErrorStatus error = response.getError();
            if (error == null || (!StringsKt.contains(error.getErrorCode(), "200", false) && !StringsKt.equals(error.getErrorCode(), "SUCCESS", true)) || response.getResult() == null) {
                Status status = response.getStatus();
                if (status == null || (message = status.getStatusMessage()) == null) {
                    message = "Something went wrong. Please try again.";
                }
                throw new GenericException(message);
            }
            return response.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores error codes and succeeds whenever a template string is present, even an empty one.
     */
    public static final String mapToDomain(SimswapMessageTemplateResponse response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            String result = response.getResult();
            // A non-null result is returned as is; the thrown exception only ever comes from the
            // else branch.
            if (result != null) {
                message = result;
            } else {
                SimswapStatus status = response.getStatus();
                // This mapper reads the status object's message field, not a status message.
                if (status == null || (message = status.getMessage()) == null) {
                    message = "Something went wrong. Please try again.";
                }
                throw new GenericException(message);
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same two-stage rule as the verify-number mapper, but the inner test compares the code
     * exactly with "200" instead of checking that it contains "200".
     */
    public static final ESimSimswapResult mapToDomain(ESimSimswapResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorBean error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorBean error2 = response.getError();
                    // Given the outer "SUCCESS" check, this passes only when the result is
                    // non-null.
                    if (error2 != null && (error2.getErrorCode().equals("200") || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorBean error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the eSIM mapper: the result is returned only for an error code equal to
     * "SUCCESS" ignoring case and a non-null result; otherwise it throws.
     */
    public static final SimResult mapToDomain(ValidateSimResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorBean error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorBean error2 = response.getError();
                    if (error2 != null && (error2.getErrorCode().equals("200") || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorBean error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the verify-number mapper; a null result under a success code throws the status
     * message.
     */
    public static final SimswapCreateCAFResult mapToDomain(SimSwapCreateCAFResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the verify-number mapper, returning the non-Aadhaar customer profile.
     */
    public static final SimswapCustomerProfileNonAadhaarResult mapToDomain(SimswapCustomerProfileNonAadhaarResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the verify-number mapper, returning the state result.
     */
    public static final SimswapStateResult mapToDomain(SimswapStateResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        return response.getResult();
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same checks as the other two-stage mappers, but on success returns the whole
     * response instead of its result, so callers keep the status and error blocks.
     */
    public static final SimswapCityResponse mapToDomain(SimswapCityResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            if (response.getError() != null) {
                ErrorStatus error = response.getError();
                if (StringsKt.equals(error != null ? error.getErrorCode() : null, "SUCCESS", true)) {
                    ErrorStatus error2 = response.getError();
                    if (error2 != null && (StringsKt.contains(error2.getErrorCode(), "200", false) || StringsKt.equals(error2.getErrorCode(), "SUCCESS", true)) && response.getResult() != null) {
                        // The non-null result test still applies even though the response object
                        // itself is returned.
                        return response;
                    }
                    Status status = response.getStatus();
                    String statusMessage = status != null ? status.getStatusMessage() : null;
                    throw new GenericException(statusMessage != null ? statusMessage : "Something went wrong. Please try again.");
                }
            }
            ErrorStatus error3 = response.getError();
            String message = error3 != null ? error3.getErrorMessage() : null;
            if (message == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Validates the upload response in two stages and returns the whole response on success. The
     * first stage rejects a status code that is present but not exactly "SUCCESS" or "200"; the
     * second requires a matching code and a non-null result.
     */
    public static final CommonImageUploadResponse mapToDomain(CommonImageUploadResponse response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            CommonsStatus status = response.getStatus();
            // The first stage runs only when there is a status code, and its exact, case-sensitive
            // match means "success" or "HTTP200" throws here with the error block's message.
            if ((status == null ? null : status.getStatusCode()) != null) {
                CommonsStatus status2 = response.getStatus();
                if (!Intrinsics.areEqual(status2 != null ? status2.getStatusCode() : null, "SUCCESS")) {
                    CommonsStatus status3 = response.getStatus();
                    // A code that passes this stage still needs a non-null result below. For
                    // example, "200" with no result passes here and then throws the status
                    // message.
                    if (!Intrinsics.areEqual(status3 != null ? status3.getStatusCode() : null, "200")) {
                        CommonsError error = response.getError();
                        String errorMessage = error != null ? error.getErrorMessage() : null;
                        throw new GenericException(errorMessage != null ? errorMessage : "Something went wrong. Please try again.");
                    }
                }
            }
            CommonsStatus status4 = response.getStatus();
            // This check is looser than the first stage, but only codes that passed the first
            // stage or that are missing reach it.
            if (status4 != null && (StringsKt.contains(status4.getStatusCode(), "200", false) || StringsKt.equals(status4.getStatusCode(), "SUCCESS", true)) && response.getResult() != null) {
                return response;
            }
            CommonsStatus status5 = response.getStatus();
            // A missing status, or one without a message, falls back to the default retry text.
            if (status5 == null || (message = status5.getStatusMessage()) == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same two-stage shape as the upload mapper. A rejected status code reports its message in the
     * order status message, then error message, then the default text.
     */
    public static final PosAndUserImageValidate mapToDomain(PosAndUserImageValidate response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            CommonsStatus status = response.getStatus();
            if ((status == null ? null : status.getStatusCode()) != null) {
                CommonsStatus status2 = response.getStatus();
                if (!Intrinsics.areEqual(status2 != null ? status2.getStatusCode() : null, "SUCCESS")) {
                    CommonsStatus status3 = response.getStatus();
                    if (!Intrinsics.areEqual(status3 != null ? status3.getStatusCode() : null, "200")) {
                        // Preferring the status message lets a validation rejection show the
                        // server's reason, even when the error block is empty.
                        CommonsStatus status4 = response.getStatus();
                        String rejectionMessage = status4 != null ? status4.getStatusMessage() : null;
                        if (rejectionMessage == null) {
                            CommonsError error = response.getError();
                            String errorMessage = error != null ? error.getErrorMessage() : null;
                            if (errorMessage != null) {
                                rejectionMessage = errorMessage;
                            } else {
                                rejectionMessage = "Something went wrong. Please try again.";
                            }
                        }
                        throw new GenericException(rejectionMessage);
                    }
                }
            }
            CommonsStatus status5 = response.getStatus();
            // A status of "SUCCESS" or "200" with no result still throws, using the status message
            // or the default.
            if (status5 != null && (StringsKt.contains(status5.getStatusCode(), "200", false) || StringsKt.equals(status5.getStatusCode(), "SUCCESS", true)) && response.getResult() != null) {
                return response;
            }
            CommonsStatus status6 = response.getStatus();
            if (status6 == null || (message = status6.getStatusMessage()) == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the POS-and-user image mapper, applied to the face-match response: a rejected
     * code reports status message, then error message, then the default.
     */
    public static final ValidateFaceMatch mapToDomain(ValidateFaceMatch response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            CommonsStatus status = response.getStatus();
            if ((status == null ? null : status.getStatusCode()) != null) {
                CommonsStatus status2 = response.getStatus();
                if (!Intrinsics.areEqual(status2 != null ? status2.getStatusCode() : null, "SUCCESS")) {
                    CommonsStatus status3 = response.getStatus();
                    if (!Intrinsics.areEqual(status3 != null ? status3.getStatusCode() : null, "200")) {
                        CommonsStatus status4 = response.getStatus();
                        String rejectionMessage = status4 != null ? status4.getStatusMessage() : null;
                        if (rejectionMessage == null) {
                            CommonsError error = response.getError();
                            String errorMessage = error != null ? error.getErrorMessage() : null;
                            if (errorMessage != null) {
                                rejectionMessage = errorMessage;
                            } else {
                                rejectionMessage = "Something went wrong. Please try again.";
                            }
                        }
                        throw new GenericException(rejectionMessage);
                    }
                }
            }
            CommonsStatus status5 = response.getStatus();
            if (status5 != null && (StringsKt.contains(status5.getStatusCode(), "200", false) || StringsKt.equals(status5.getStatusCode(), "SUCCESS", true)) && response.getResult() != null) {
                return response;
            }
            CommonsStatus status6 = response.getStatus();
            if (status6 == null || (message = status6.getStatusMessage()) == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as the upload mapper: a rejected status code reports only the error block's
     * message or the default.
     */
    public static final DedupeImageStatus mapToDomain(DedupeImageStatus response) {
        String message;
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            CommonsStatus status = response.getStatus();
            if ((status == null ? null : status.getStatusCode()) != null) {
                CommonsStatus status2 = response.getStatus();
                if (!Intrinsics.areEqual(status2 != null ? status2.getStatusCode() : null, "SUCCESS")) {
                    CommonsStatus status3 = response.getStatus();
                    if (!Intrinsics.areEqual(status3 != null ? status3.getStatusCode() : null, "200")) {
                        CommonsError error = response.getError();
                        String errorMessage = error != null ? error.getErrorMessage() : null;
                        throw new GenericException(errorMessage != null ? errorMessage : "Something went wrong. Please try again.");
                    }
                }
            }
            CommonsStatus status4 = response.getStatus();
            if (status4 != null && (StringsKt.contains(status4.getStatusCode(), "200", false) || StringsKt.equals(status4.getStatusCode(), "SUCCESS", true)) && response.getResult() != null) {
                return response;
            }
            CommonsStatus status5 = response.getStatus();
            if (status5 == null || (message = status5.getStatusMessage()) == null) {
                message = "Something went wrong. Please try again.";
            }
            throw new GenericException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These accessors expose the mutable endpoint fields; getPrepaidUrl reads them at call time,
     * so a value set here affects later lookups.
     */
    public static final String getCOMMON_CREATECAFREQUEST() {
        return COMMON_CREATECAFREQUEST;
    }

    /**
     * Replacing the base path does not rebuild the five suffixed endpoints built from it at class
     * initialization; each has its own setter. A null value is rejected.
     */
    public static final void setCOMMON_CREATECAFREQUEST(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST = value;
    }

    public static final String getCOMMON_CREATECAFREQUEST_CYN() {
        return COMMON_CREATECAFREQUEST_CYN;
    }

    public static final void setCOMMON_CREATECAFREQUEST_CYN(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST_CYN = value;
    }

    public static final String getCOMMON_CREATECAFREQUEST_MNP() {
        return COMMON_CREATECAFREQUEST_MNP;
    }

    public static final void setCOMMON_CREATECAFREQUEST_MNP(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST_MNP = value;
    }

    public static final String getCOMMON_CREATECAFREQUEST_RECONNECTION() {
        return COMMON_CREATECAFREQUEST_RECONNECTION;
    }

    public static final void setCOMMON_CREATECAFREQUEST_RECONNECTION(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST_RECONNECTION = value;
    }

    public static final String getCOMMON_CREATECAFREQUEST_RECREATION() {
        return COMMON_CREATECAFREQUEST_RECREATION;
    }

    public static final void setCOMMON_CREATECAFREQUEST_RECREATION(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST_RECREATION = value;
    }

    public static final String getCOMMON_CREATECAFREQUEST_SUK() {
        return COMMON_CREATECAFREQUEST_SUK;
    }

    public static final void setCOMMON_CREATECAFREQUEST_SUK(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        COMMON_CREATECAFREQUEST_SUK = value;
    }

    /**
     * Every text field of the upload goes through here as a text/plain body.
     */
    private static final RequestBody getRequestBody(String value) {
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType textMediaType = MediaType.Companion.parse("text/plain");
        // A null value is rejected before the body is built, so each field passed in must be
        // non-null, except those already turned into text such as "null" by String.valueOf.
        Intrinsics.checkNotNull(value);
        return companion.create(textMediaType, value);
    }

    // Rethrows any throwable, including checked GenericException, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is never checked and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
