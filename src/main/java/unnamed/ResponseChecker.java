package unnamed;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Success test of the ESL (new API) responses: the server repeats the HTTP status in the body,
 * and only 200 counts as success. A null response is no success.
 */
public final class ResponseChecker {

    private ResponseChecker() {
    }

    public static boolean isValidResponse(BaseESLResponse response) {
        return response != null && response.getHttpStatusCode() == 200;
    }

    public static boolean isSuccess(BaseESLResponse response) {
        return isValidResponse(response);
    }

    public static boolean isSuccessResponse(BaseESLResponse response) {
        return isValidResponse(response);
    }

    public static boolean isSuccessful(BaseESLResponse response) {
        return isValidResponse(response);
    }
}
