/*
 * Stand-in for the payments bank's retailer login service (the login at
 * uat.retailer-services.example/ret150; sign-up, forgotten password and logout at
 * uat.retailhub.example/ret150), not that service: it checks the retailer's mobile number and
 * password (ApbRetailers) from the enciphered form that the app sends (ApbCipher) and opens a
 * session, answering in the bank's signed envelope that LoginUserTask reads; a retailer of the bank
 * without a password signs up, and one with a password sets a new one, with an OTP that the bank
 * texts to the retailer's number (BankSms).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbLoginRoutes {

    private static final String HOST = "uat.retailer-services.example";
    private static final String BANK = "uat.retailhub.example";
    /** Mobile number -> token of the OTP last texted for setting its password. */
    private static final Map<String, String> PASSWORD_OTPS = new ConcurrentHashMap<>();

    private ApbLoginRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/loginRetailerUser.action", ApbLoginRoutes::login);
        server.route("POST", BANK, "/ret150/signupUser.action", request -> passwordOtp(request, true));
        server.route("POST", BANK, "/ret150/forgotPassword.action", request -> passwordOtp(request, false));
        server.route("POST", BANK, "/ret150/encSignupUserConfirm.action", request -> setPassword(request, true));
        server.route("POST", BANK, "/ret150/encForgotPasswordConfirm.action", request -> setPassword(request, false));
        server.route("POST", BANK, "/ret150/appLogOut.action", ApbLoginRoutes::logout);
    }

    private static Response login(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.byMobile(StandInServer.text(form, "customerId"));
        JsonObject answer = new JsonObject();
        if (retailer == null || !retailer.password.equals(StandInServer.text(form, "password"))) {
            answer.addProperty("code", 1);
            answer.addProperty("errorCode", "1001");
            answer.addProperty("messageText", "Invalid mobile number or password");
            return ApbCipher.signed(answer);
        }
        answer.addProperty("code", 0);
        answer.addProperty("messageText", "Login successful");
        answer.addProperty("token", ApbRetailers.openSession(retailer));
        answer.addProperty("accountNumber", retailer.text("accountNumber"));
        answer.addProperty("Name", retailer.text("name"));
        answer.addProperty("currentBal", retailer.balanceText());
        answer.addProperty("actorType", "RET");
        answer.addProperty("agentId", retailer.text("agentId"));
        answer.addProperty("pinCode", retailer.text("pinCode"));
        answer.addProperty("isTrainingComplete", retailer.record.get("trainingComplete").getAsBoolean());
        answer.addProperty("trainingDayLeft", retailer.record.get("trainingDayLeft").getAsInt());
        return ApbCipher.signed(answer);
    }

    /** The APBResponse form: {"code", "errorCode", "messageText"}. */
    private static JsonObject result(int code, String errorCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("messageText", message);
        return answer;
    }

    /** Texts an OTP for a sign-up (a retailer of the bank without a password) or a new password (one with). */
    private static Response passwordOtp(Request request, boolean signUp) {
        JsonObject body = request.json();
        String mobile = StandInServer.text(body, "customerId");
        ApbRetailers.Retailer retailer = ApbRetailers.byMobile(mobile);
        if (retailer == null) {
            return Response.json(200, result(1, "999977", "This number is not registered with the bank"));
        }
        if (signUp != retailer.password.isEmpty()) {
            return Response.json(200, result(1, "1002", signUp ? "You are already registered. Please login."
                    : "You have not signed up yet. Please sign up first."));
        }
        PASSWORD_OTPS.put(mobile, BankSms.sendOtp(mobile, "%s is the OTP to set your bank login password. Do not share it."));
        return Response.json(200, result(0, "0", "OTP sent"));
    }

    /** Sets the password that the retailer typed twice, against the OTP texted to its number. */
    private static Response setPassword(Request request, boolean signUp) {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        ApbRetailers.Retailer retailer = ApbRetailers.byMobile(mobile);
        if (retailer == null || !BankSms.check(PASSWORD_OTPS.get(mobile), mobile, StandInServer.text(form, "otp"))) {
            return Response.json(200, result(1, "4444", "Incorrect OTP"));
        }
        String password = StandInServer.text(form, "password");
        if (password.isEmpty() || !password.equals(StandInServer.text(form, "confirmPassword"))) {
            return Response.json(200, result(1, "1003", "The passwords do not match"));
        }
        PASSWORD_OTPS.remove(mobile);
        retailer.password = password;
        JsonObject answer = result(0, "0", signUp ? "You have signed up. Please login with your new password."
                : "Your password has been changed. Please login with your new password.");
        answer.addProperty("actorType", "RET");
        return Response.json(200, answer);
    }

    /** Ends the session of the request's token (if any). */
    private static Response logout(Request request) {
        ApbRetailers.closeSession(request);
        return Response.json(200, result(0, "0", "You have been logged out"));
    }
}
