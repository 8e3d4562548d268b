/*
 * Stand-in for the operator's partner login (login.example:9443/cms/api/v1/silentLogin and
 * silentLogin/b2c), not that service: a partner app (safo, konnect, the work app ...) hands the app
 * its signed-in user and that user's partner token, enciphered with the app's native cipher (its
 * stand-in, NativeCipher); when records/login.json holds that partner session, the agent of that
 * OLM id (CmsRoutes) gets a new session, answered as the app reads it (plain JSON, the
 * ResponseGlobalBean envelope: error.errorCode "Success", the tokens, the agent's roles and the
 * session's B2B portal URL when the record has one). The b2c
 * login refuses a second session unless it is forced, as the agent login does.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class SilentLoginRoutes {

    private static final String HOST = "login.example";

    /** Partner sessions: app id, user (OLM id) and the partner's token. */
    private static JsonArray partnerSessions = new JsonArray();

    private SilentLoginRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        JsonObject records = StandInServer.records("login");
        partnerSessions = records.has("partnerSessions") ? records.getAsJsonArray("partnerSessions") : new JsonArray();
        server.route("POST", HOST, "/cms/api/v1/silentLogin", request -> login(request, true));
        server.route("POST", HOST, "/cms/api/v1/silentLogin/b2c", request -> login(request, false));
    }

    private static Response login(Request request, boolean alwaysForced) {
        JsonObject body = request.cipherJson();
        JsonObject partner = JsonParser.parseString(new String(NativeCipher.apply(
                Base64.getMimeDecoder().decode(StandInServer.text(body, "ecafRequest"))), StandardCharsets.UTF_8)).getAsJsonObject();
        String appId = StandInServer.text(partner, "appId");
        String userId = StandInServer.text(partner, "userId");
        String token = StandInServer.text(partner, "token");
        JsonObject known = null;
        for (JsonElement element : partnerSessions) {
            JsonObject session = element.getAsJsonObject();
            if (appId.equalsIgnoreCase(StandInServer.text(session, "appId"))
                    && userId.equalsIgnoreCase(StandInServer.text(session, "userId"))
                    && !token.isEmpty() && token.equals(StandInServer.text(session, "token"))) {
                known = session;
            }
        }
        CmsRoutes.Agent agent = known != null ? CmsRoutes.agent(userId) : null;
        if (agent == null) {
            return Response.json(200, envelope("INVALID_PARTNER_SESSION", "The " + appId + " session of " + userId + " is not valid"));
        }
        if (!alwaysForced && agent.jwt != null && !Boolean.parseBoolean(StandInServer.text(body, "isForced"))) {
            return Response.json(200, envelope("ALREADY_LOGGED_IN", "You are logged in on another device. Log in here?"));
        }
        agent.jwt = UUID.randomUUID().toString();
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", UUID.randomUUID().toString());
        tokens.addProperty("expires_in", "3600");
        JsonObject jwt = new JsonObject();
        jwt.addProperty("code", "200");
        jwt.addProperty("token", agent.jwt);
        JsonObject result = new JsonObject();
        result.add("token", tokens);
        result.add("jwtTokenResponse", jwt);
        result.addProperty("agentType", agent.agentType);
        result.addProperty("postpaidSfoCode", agent.sfoCode);
        result.add("roles", agent.roles);
        if (known.has("b2bUrl")) {
            // the partner's enterprise (B2B) portal for this session, which a B2B journey opens
            result.addProperty("b2bUrl", StandInServer.text(known, "b2bUrl"));
        }
        JsonObject answer = envelope("Success", "Success");
        answer.add("result", result);
        return Response.json(200, answer);
    }

    /** An answer whose error part carries the code and message (the v2 inbox's too, CafInboxRoutes). */
    static JsonObject envelope(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
