/*
 * Stand-in for the operator's agent login service (api.telecom.example:9443/cms), not that service:
 * it keeps the agents of its records (records/cms.json: login, roles, store) and any that a test
 * adds, their sessions and the OTPs that it sends (to an outbox a test can read), and answers the
 * app's login calls from what each request carries. Answers are plain or enciphered as the app
 * reads them (UrlDecryptionUtils: the token and the logout answers are plain, the others ciphered).
 * It also keeps each agent's profile (records/agent-profiles.json: state and fields), which the
 * agent's self-KYC submission (submitProfile) puts under review.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CmsRoutes {

    private static final String HOST = "api.telecom.example";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An agent account: OLM id, password, mobile number and the roles (LOBs) it may sell. */
    public static final class Agent {
        final String olmId;
        final String password;
        final String mobile;
        final JsonArray roles = new JsonArray();
        /** The agent's store as store validation answers it (StoreIdBean); none: no store. */
        JsonObject store;
        String agentType = "RETAILER";
        String sfoCode;
        volatile String jwt;

        Agent(String olmId, String password, String mobile) {
            this.olmId = olmId;
            this.password = password;
            this.mobile = mobile;
        }

        /** Lets the agent sell a line of business; profile "Legacy" is the old journey. */
        public Agent role(long id, String roleName, String displayName, String profile) {
            JsonObject role = new JsonObject();
            role.addProperty("id", id);
            role.addProperty("roleName", roleName);
            role.addProperty("displayName", displayName);
            role.addProperty("profile", profile);
            roles.add(role);
            return this;
        }

        /** The agent is signed in with the given session token (as a login would have left it). */
        public Agent signedIn(String jwt) {
            this.jwt = jwt;
            return this;
        }
    }

    private static final Map<String, Agent> AGENTS = new ConcurrentHashMap<>();
    /** OTP token → {mobile, OTP} of each OTP sent and not used yet. */
    private static final Map<String, String[]> OTPS = new ConcurrentHashMap<>();
    /** The text messages sent: {mobile, text}. */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();

    private CmsRoutes() {
    }

    public static Agent addAgent(String olmId, String password, String mobile) {
        Agent agent = new Agent(olmId, password, mobile);
        AGENTS.put(olmId.toLowerCase(), agent);
        return agent;
    }

    /** Each agent's profile (starting records: records/agent-profiles.json), by OLM id in lower case. */
    private static final Map<String, JsonObject> PROFILES = new ConcurrentHashMap<>();

    /** The agent's profile record, as the profile service keeps it. */
    public static JsonObject profileOf(String olmId) {
        return PROFILES.computeIfAbsent(olmId.toLowerCase(), key -> new JsonObject());
    }

    static void register(StandInServer server) throws java.io.IOException {
        JsonObject records = StandInServer.records("cms");
        if (records.has("agents")) {
            for (com.google.gson.JsonElement element : records.getAsJsonArray("agents")) {
                JsonObject record = element.getAsJsonObject();
                Agent agent = addAgent(text(record, "olmId"), text(record, "password"), text(record, "mobile"));
                agent.roles.addAll(record.getAsJsonArray("roles"));
                agent.store = record.has("store") ? record.getAsJsonObject("store") : null;
                agent.agentType = text(record, "agentType");
                agent.sfoCode = text(record, "postpaidSfoCode");
            }
        }
        server.route("POST", HOST, "/cms/getToken_v1", CmsRoutes::token);
        server.route("POST", HOST, "/cms/otp/sendOtp/v1", CmsRoutes::sendOtp);
        server.route("POST", HOST, "/cms/otp/verifyOtp/v1", CmsRoutes::verifyOtp);
        server.route("GET", HOST, "/cms/v1/fetchRoles", CmsRoutes::roles);
        server.route("GET", HOST, "/cms/v1/agent/fetchProfile", CmsRoutes::profile);
        server.route("POST", HOST, "/cms/client/validate/store/v1", CmsRoutes::store);
        server.route("GET", HOST, "/cms/client/validate/store", CmsRoutes::store);
        server.route("POST", HOST, "/cms/client/invalidateToken", CmsRoutes::logout);
        server.route("POST", HOST, "/cms/v1/agent/submitProfile", CmsRoutes::submitProfile);
        PROFILES.clear();
        for (Map.Entry<String, com.google.gson.JsonElement> profile : StandInServer.records("agent-profiles").entrySet()) {
            PROFILES.put(profile.getKey().toLowerCase(), profile.getValue().getAsJsonObject());
        }
    }

    private static Response token(Request request) {
        JsonObject body = request.json();
        Agent agent = AGENTS.get(text(body, "client_id").toLowerCase());
        if (agent == null || !agent.password.equals(text(body, "client_secret"))) {
            return Response.json(200, StandInServer.envelope("INVALID_CREDENTIALS", "Invalid OLM id or password"));
        }
        return Response.json(200, session(agent, Boolean.parseBoolean(text(body, "isForced"))));
    }

    private static Response sendOtp(Request request) {
        String mobile = text(request.cipherJson(), "msisdn");
        if (agentWithMobile(mobile) == null) {
            return Response.ciphered(StandInServer.envelope("INVALID_MSISDN", "Mobile number is not registered"));
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String otpToken = UUID.randomUUID().toString();
        OTPS.put(otpToken, new String[]{mobile, otp});
        SMS_OUTBOX.add(new String[]{mobile, "Your login OTP is " + otp});
        JsonObject answer = success();
        answer.addProperty("result", otpToken);
        return Response.ciphered(answer);
    }

    private static Response verifyOtp(Request request) {
        JsonObject body = request.cipherJson();
        String[] sent = OTPS.get(text(body, "otpToken"));
        if (sent == null || !sent[0].equals(text(body, "msisdn")) || !sent[1].equals(text(body, "otp"))) {
            return Response.ciphered(StandInServer.envelope("INVALID_OTP", "Invalid OTP"));
        }
        OTPS.remove(text(body, "otpToken"));
        JsonObject parameters = body.has("parameters") ? body.getAsJsonObject("parameters") : new JsonObject();
        return Response.ciphered(session(agentWithMobile(sent[0]), Boolean.parseBoolean(text(parameters, "isForced"))));
    }

    private static Agent agentWithMobile(String mobile) {
        for (Agent agent : AGENTS.values()) {
            if (agent.mobile.equals(mobile)) {
                return agent;
            }
        }
        return null;
    }

    /** A new session, unless the agent has one and the login isn't forced. */
    private static JsonObject session(Agent agent, boolean forced) {
        if (agent.jwt != null && !forced) {
            return StandInServer.envelope("ALREADY_LOGGED_IN", "You are logged in on another device. Log in here?");
        }
        agent.jwt = UUID.randomUUID().toString();
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("expires_in", "3600");
        JsonObject jwt = new JsonObject();
        jwt.addProperty("code", "200");
        jwt.addProperty("token", agent.jwt);
        JsonObject result = new JsonObject();
        result.add("token", token);
        result.add("jwtTokenResponse", jwt);
        result.addProperty("agentType", agent.agentType);
        result.addProperty("postpaidSfoCode", agent.sfoCode);
        result.add("roles", agent.roles);
        JsonObject answer = success();
        answer.add("result", result);
        return answer;
    }

    private static Response roles(Request request) {
        Agent agent = signedIn(request);
        if (agent == null) {
            return Response.status(401, "UNAUTHORIZED", "Session expired, please log in again");
        }
        JsonObject answer = success();
        answer.add("result", agent.roles);
        return Response.ciphered(answer);
    }

    /** The store that the session's agent works at (StoreIdBean), or why there is none. */
    private static Response store(Request request) {
        Agent agent = signedIn(request);
        if (agent == null) {
            return Response.status(401, "UNAUTHORIZED", "Session expired, please log in again");
        }
        if (agent.store == null) {
            return Response.ciphered(StandInServer.envelope("STORE_NOT_MAPPED", "No store is mapped to " + agent.olmId));
        }
        JsonObject answer = success();
        answer.add("result", agent.store);
        return Response.ciphered(answer);
    }

    /** Ends the session of the request's token (the logout). */
    private static Response logout(Request request) {
        Agent agent = signedIn(request);
        if (agent == null) {
            return Response.status(401, "UNAUTHORIZED", "Session expired, please log in again");
        }
        agent.jwt = null;
        return Response.json(200, success());
    }

    /** The agent of the request's session (x-access-token), or null. */
    static Agent signedIn(Request request) {
        String jwt = request.header("x-access-token");
        for (Agent agent : AGENTS.values()) {
            if (jwt != null && jwt.equals(agent.jwt)) {
                return agent;
            }
        }
        return null;
    }

    /** The agent of an OLM id, or null (the silent login's partner sessions name agents by it). */
    static Agent agent(String olmId) {
        return AGENTS.get(olmId.toLowerCase());
    }

    /** The profile of the session's agent: its record, with a message that names its status. */
    private static Response profile(Request request) {
        Agent agent = signedIn(request);
        if (agent == null) {
            return Response.status(401, "UNAUTHORIZED", "Session expired, please log in again");
        }
        JsonObject profile = profileOf(agent.olmId).deepCopy();
        profile.addProperty("agentId", agent.olmId);
        JsonObject answer = success();
        String status = text(profile, "agentProfileStatus");
        if (!status.isEmpty()) {
            answer.getAsJsonObject("status").addProperty("message", "Your profile is " + status.toLowerCase().replace('_', ' '));
        }
        answer.add("result", profile);
        // the app deciphers this answer
        return Response.ciphered(answer);
    }

    /**
     * The agent's self-KYC: the name and proof type, with the live photo and both sides of the
     * proof uploaded under the same interaction id (EcafCommonsRoutes); the profile goes for review.
     */
    private static Response submitProfile(Request request) {
        Agent agent = signedIn(request);
        if (agent == null) {
            return Response.status(401, "UNAUTHORIZED", "Session expired, please log in again");
        }
        JsonObject body = request.cipherJson();
        String interactionId = text(body, "interactionId");
        JsonObject answer = success();
        JsonObject status = answer.getAsJsonObject("status");
        if (text(body, "agentName").trim().isEmpty() || text(body, "poiType").isEmpty()) {
            status.addProperty("code", "400");
            status.addProperty("message", "Agent name and proof of identity type are required");
        } else if (!ImageRoutes.images(interactionId).keySet().containsAll(java.util.Arrays.asList("user_image", "poi_front_image", "poi_back_image"))) {
            status.addProperty("code", "400");
            status.addProperty("message", "Upload the live photo and both sides of the proof of identity first");
        } else {
            JsonObject profile = profileOf(agent.olmId);
            profile.addProperty("agentName", text(body, "agentName").trim());
            profile.addProperty("poiType", text(body, "poiType"));
            profile.addProperty("interactionId", interactionId);
            profile.addProperty("agentProfileStatus", "UNDER_REVIEW");
            profile.remove("rejectionReason");
            status.addProperty("message", "Profile of " + agent.olmId + " submitted for verification");
        }
        return Response.ciphered(answer);
    }

    private static JsonObject success() {
        return StandInServer.envelope("200", "Success");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
