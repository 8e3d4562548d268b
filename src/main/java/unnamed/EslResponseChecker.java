package unnamed;

import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

public class EslResponseChecker {
    // Failure Scenario
    // HTTP code equal to 200 and error object not found will be considered as a success
    // In all the other scenario will be considered as failure

    static int HTTP_STATUS_OK = 200;

    /**
     * Throws on a null response; a 200 that still carries an error object counts as failure.
     */
    public static boolean isSuccessful(BaseESLResponse baseESLResponse) {
        return baseESLResponse.getHttpStatusCode() == HTTP_STATUS_OK && DialogUtils5.isNull(baseESLResponse.getErrorResponse());
    }
}
