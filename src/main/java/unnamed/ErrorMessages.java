package unnamed;

import android.content.Context;

/**
 * The text shown for a failed web service call: the app's own text for the codes it knows (no
 * internet, session expired, invalid response), else the message of the failure, else a generic
 * text with the code.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getErrorMessage(Context context, int statusCode, String message) {
        switch (statusCode) {
            case ErrorCodes.NO_INTERNET:
                return context.getString(R.string.no_internet_msg);
            case 401:
                return context.getString(R.string.session_expired_msg);
            case ErrorCodes.INVALID_RESPONSE:
                return context.getString(R.string.invalid_response);
            default:
                if (message != null && !message.trim().isEmpty()) {
                    return message;
                }
                return context.getString(R.string.request_failed_msg, String.valueOf(statusCode));
        }
    }

    /** The same text, for the plans screens. */
    public static String getPlansErrorMessage(Context context, int statusCode, String message) {
        return getErrorMessage(context, statusCode, message);
    }

    /** The same text, for the postpaid forms. */
    public static String getMessage(Context context, int statusCode, String message) {
        return getErrorMessage(context, statusCode, message);
    }
}
