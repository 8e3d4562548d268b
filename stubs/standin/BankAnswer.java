/*
 * Part of the stand-in server (not the bank's): the payments bank's answer envelopes. The app reads
 * its bank answers in two forms, the older {"code", "messageText", "errorCode"} (APBResponse) and the
 * newer {"meta": {"status", "code", "description"}} (MetaResponse, CommonResponseDTO); an answer in
 * both forms at once reads the same in either.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BankAnswer {

    private BankAnswer() {
    }

    /** code 0 is success; any other code is a failure with message (errorCode is the code). */
    static JsonObject of(int code, String errorCode, String message, JsonElement data) {
        JsonObject answer = ApbRetailers.meta(code, errorCode, message, data);
        answer.addProperty("code", code);
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("messageText", message);
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        return of(0, "000", "Success", data);
    }

    static JsonObject failure(String errorCode, String message) {
        return of(1, errorCode, message, null);
    }
}
