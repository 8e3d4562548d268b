/*
 * Converts network responses into domain results: on success it returns data, otherwise it throws
 * GenericException with a server-supplied message or, last, a fixed fallback text. Every throw
 * inside the try blocks, including GenericException, reaches the catch and is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import com.cyvobex.networking.helpers.GenericException;
import com.cyvobex.numberpicker.data.ImageUploadResponse;
import com.cyvobex.numberpicker.data.ImageUploadResult;
import com.cyvobex.numberpicker.data.P2pValidityTransferData;
import com.cyvobex.numberpicker.data.P2pValidityTransferResponse;
import com.cyvobex.numberpicker.domain.models.NumberInfo;
import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo;
import com.cyvobex.utility.BaseEslErrorResponse;
import com.cyvobex.utility.Status;

import kotlin.text.StringsKt;

public final class ResponseMappers {
    public static final ImageUploadResult toImageUploadResult(ImageUploadResponse imageUploadResponse) {
        try {
            Intrinsics.checkNotNullParameter(imageUploadResponse, "<this>");
            Status status = imageUploadResponse.getStatus();
            // Success needs a non-null status whose code equals "200" exactly, compared
            // case-sensitively. A null code or "201" goes to the error path below.
            if (status != null && StringsKt.equals(status.getCode(), "200", false)) {
                ImageUploadResult result = imageUploadResponse.getResult();
                if (result != null) {
                    return result;
                }
                // A 200 status without a result is still an error. The exception text is the
                // status message, else the error description, else the fallback.
                String message = status.getMessage();
                if (message == null) {
                    BaseEslErrorResponse errorResponse = imageUploadResponse.getErrorResponse();
                    String description = errorResponse != null ? errorResponse.getDescription() : null;
                    message = description != null ? description : "Something went wrong. Please try again.";
                }
                throw new GenericException(message);
            }
            Status status2 = imageUploadResponse.getStatus();
            String message2 = status2 != null ? status2.getMessage() : null;
            if (message2 == null) {
                BaseEslErrorResponse errorResponse = imageUploadResponse.getErrorResponse();
                String description = errorResponse != null ? errorResponse.getDescription() : null;
                message2 = description != null ? description : "Something went wrong. Please try again.";
            }
            throw new GenericException(message2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final P2pValidityTransferData toP2pValidityTransferData(P2pValidityTransferResponse p2pValidityTransferResponse) {
        try {
            Intrinsics.checkNotNullParameter(p2pValidityTransferResponse, "<this>");
            // Only the numeric HTTP code is checked; on 200 the success payload is returned as is,
            // with no further checks.
            if (p2pValidityTransferResponse.getHttpStatusCode() == 200) {
                return p2pValidityTransferResponse.getSuccessResponse();
            }
            String message;
            BaseEslErrorResponse errorResponse = p2pValidityTransferResponse.getErrorResponse();
            // Code 4206 with a description or an exception message is a soft failure. Instead of
            // throwing, it returns transfer data with four empty fields plus the message, and the
            // description is preferred over the exception message.
            if ((errorResponse != null && errorResponse.getCode() == 4206) && (p2pValidityTransferResponse.getErrorResponse().getDescription() != null || p2pValidityTransferResponse.getErrorResponse().getExceptionMessage() != null)) {
                if (p2pValidityTransferResponse.getErrorResponse().getDescription() != null) {
                    message = p2pValidityTransferResponse.getErrorResponse().getDescription();
                } else {
                    String exceptionMessage = p2pValidityTransferResponse.getErrorResponse().getExceptionMessage();
                    Intrinsics.checkNotNull(exceptionMessage);
                    message = exceptionMessage;
                }
                return new P2pValidityTransferData("", "", "", "", message);
            }
            // Any other failure, including 4206 with neither text, throws with the description or
            // the fallback; the exception message is not used on this path.
            String description = errorResponse != null ? errorResponse.getDescription() : null;
            if (description == null) {
                description = "Something went wrong. Please try again.";
            }
            throw new GenericException(description);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final NumberInfo toNumberInfo(PrepaidCYNInfo prepaidCYNInfo) {
        Intrinsics.checkNotNullParameter(prepaidCYNInfo, "<this>");
        // Only the resource id and due date carry over; the other NumberInfo fields get empty
        // strings, false and 0.0f.
        return new NumberInfo(prepaidCYNInfo.getResourceId(), "", false, "", "", "", 0.0f, prepaidCYNInfo.getDueDate());
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
