/*
 * Stand-in for the operator's eDSL feasibility service (eDSL at services.example:8083, the URLs that
 * RecommendationApi names), not that service. It keeps the pincodes, RSUs (remote subscriber units),
 * their buildings and network elements, and the plans, of the starting records
 * (stubs/standin/records/feasibility.json), and answers the broadband feasibility
 * screens (validatePincode, getNearestRsu, fetchBuildingAndNEByRsu, networkElements, and
 * the broadband plans of check/fetchPlans1) from them and from what each request carries (its
 * pincode check also answers the simplified KYC form's, through KycRoutes). The
 * resource answers come in the eDSL envelope ("status": code "success", or another code with a
 * message; "result"), the plans in the cart envelope ("status" 200, "message", "data").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class FeasibilityRoutes {

    private static final String HOST = "services.example";
    private static final String EDSL = "/eDSL/edsl/";
    /** How far (metres) a network element may stand from the address it serves. */
    private static final double REACH_METRES = 300;

    /** The state and cities of each pincode served. */
    private static final Map<String, Pincode> PINCODES = new ConcurrentHashMap<>();
    /** The connection types that a pincode allows, where they are laid out. */
    private static final Map<String, String[]> PLAN_TYPES = new ConcurrentHashMap<>();
    /** The broadband plans on offer, in the records' order. */
    private static final List<JsonObject> PLANS = new CopyOnWriteArrayList<>();
    /** The one-time activation charge of a new connection. */
    private static volatile int activation;
    /** The RSUs, by name (upper case). */
    private static final Map<String, Rsu> RSUS = new ConcurrentHashMap<>();

    private FeasibilityRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        JsonObject plant = StandInServer.records("feasibility");
        for (JsonElement element : plant.has("pincodes") ? plant.getAsJsonArray("pincodes") : new JsonArray()) {
            JsonObject pincode = element.getAsJsonObject();
            List<String> cities = new ArrayList<>();
            pincode.getAsJsonArray("cities").forEach(city -> cities.add(city.getAsString()));
            pincodeServed(text(pincode, "pincode"), text(pincode, "state"), cities.toArray(new String[0]));
        }
        for (JsonElement element : plant.has("rsus") ? plant.getAsJsonArray("rsus") : new JsonArray()) {
            JsonObject rsu = element.getAsJsonObject();
            String name = text(rsu, "rsu");
            rsuBuilt(name, text(rsu, "city"), text(rsu, "pincode"), rsu.get("latitude").getAsDouble(), rsu.get("longitude").getAsDouble());
            for (JsonElement b : rsu.getAsJsonArray("buildings")) {
                JsonObject building = b.getAsJsonObject();
                buildingServed(name, text(building, "id"), text(building, "name"), text(building, "locality"),
                        text(building, "address"), building.get("latitude").getAsDouble(), building.get("longitude").getAsDouble());
            }
            for (JsonElement e : rsu.getAsJsonArray("networkElements")) {
                JsonObject ne = e.getAsJsonObject();
                networkElementInstalled(name, text(ne, "name"), text(ne, "technology"), ne.get("speed").getAsInt(),
                        text(ne, "address"), ne.get("latitude").getAsDouble(), ne.get("longitude").getAsDouble());
            }
        }
        for (JsonElement element : plant.has("plans") ? plant.getAsJsonArray("plans") : new JsonArray()) {
            JsonObject plan = element.getAsJsonObject();
            planOffered(text(plan, "planCode"), text(plan, "description"), plan.get("speed").getAsInt(),
                    plan.get("quota").getAsInt(), plan.get("rental").getAsInt());
        }
        activation = plant.has("activationCharge") ? plant.get("activationCharge").getAsInt() : 0;
        server.route("POST", HOST, EDSL + "common/validatePincode", FeasibilityRoutes::validatePincode);
        // the cart's add-connection sheet asks the same check at api.example (PinCodeService)
        server.route("POST", "api.example", EDSL + "common/validatePincode", FeasibilityRoutes::validatePincode);
        server.route("POST", HOST, EDSL + "resource/v1/getNearestRsu", FeasibilityRoutes::nearestRsu);
        server.route("POST", HOST, EDSL + "resource/v1/fetchBuildingAndNEByRsu", FeasibilityRoutes::buildingsAndNes);
        server.route("POST", HOST, EDSL + "resource/networkElements/v1", FeasibilityRoutes::networkElements);
        server.route("POST", HOST, "/eDSL/check/fetchPlans1", FeasibilityRoutes::plans);
    }

    /** A pincode served in these cities of a state. */
    public static void pincodeServed(String pincode, String state, String... cities) {
        PINCODES.put(pincode, new Pincode(state, cities));
    }

    /** The broadband connection types (TELEMEDIA_POSTPAID, TELEMEDIA_PREPAID) that a served pincode allows. */
    public static void pincodeAllows(String pincode, String... planTypes) {
        PLAN_TYPES.put(pincode, planTypes);
    }

    /** An RSU of a city and pincode, standing at latitude, longitude. */
    public static void rsuBuilt(String rsu, String city, String pincode, double latitude, double longitude) {
        RSUS.put(rsu.toUpperCase(), new Rsu(rsu, city, pincode, latitude, longitude));
    }

    /** A building that an RSU serves: its id, name, locality and address, and where it stands. */
    private static void buildingServed(String rsu, String id, String name, String locality, String address,
                                      double latitude, double longitude) {
        Rsu unit = RSUS.get(rsu.toUpperCase());
        JsonObject building = new JsonObject();
        building.addProperty("id", id);
        building.addProperty("building", name);
        building.addProperty("locality", locality);
        building.addProperty("addressString", address);
        building.addProperty("city", unit.city);
        building.addProperty("rsu", unit.name);
        unit.buildings.add(new Place(building, latitude, longitude));
    }

    /** A network element (a DSL cabinet or fibre node) on an RSU: name, technology, top speed (Mbps). */
    private static void networkElementInstalled(String rsu, String name, String technology, int speed,
                                               String address, double latitude, double longitude) {
        Rsu unit = RSUS.get(rsu.toUpperCase());
        JsonObject element = new JsonObject();
        element.addProperty("neName", name);
        element.addProperty("neDisplayName", name);
        element.addProperty("circuitId", name);
        element.addProperty("technology", technology);
        element.addProperty("speed", String.valueOf(speed));
        element.addProperty("speedAsInteger", speed);
        element.addProperty("address", address);
        element.addProperty("city", unit.city);
        element.addProperty("latitude", latitude);
        element.addProperty("longitude", longitude);
        element.addProperty("rsu", unit.name);
        unit.elements.add(new Place(element, latitude, longitude));
    }

    /** A monthly broadband plan: its code, description, speed (Mbps), data (GB) and monthly rental. */
    private static void planOffered(String planCode, String description, int speed, int quota, int rental) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planCode", planCode);
        plan.addProperty("planDescription", description);
        plan.addProperty("billPlanSpeed", String.valueOf(speed * 1024));
        plan.addProperty("billPlanQuota", String.valueOf(quota));
        plan.addProperty("postFupSpeed", "512");
        plan.addProperty("billPlanRental", (double) rental);
        plan.addProperty("rentalType", "MONTHLY");
        plan.addProperty("arpRentalMonth", "0");
        plan.addProperty("crmID", planCode);
        plan.addProperty("crmName", description);
        plan.addProperty("totalArpAmount", (double) rental);
        plan.addProperty("discountPercentage", "0");
        plan.addProperty("totalNrcAmount", "0");
        plan.addProperty("schemeId", "");
        plan.addProperty("totalAmountWithGst", Math.round(rental * 118.0) / 100.0);
        plan.addProperty("perMonthCharge", String.valueOf(rental));
        plan.addProperty("actualPlanCharges", (double) rental);
        PLANS.add(plan);
    }

    /** The plans that the network element's speed (myDslPlanRequest.speed, Mbps) can carry. */
    private static Response plans(Request request) {
        JsonObject params = request.json();
        JsonObject dsl = params.has("myDslPlanRequest") && params.get("myDslPlanRequest").isJsonObject()
                ? params.getAsJsonObject("myDslPlanRequest") : new JsonObject();
        String speed = text(dsl, "speed");
        JsonObject answer = new JsonObject();
        if (speed == null || !speed.trim().matches("\\d+")) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "No speed for the network element");
            return Response.json(200, answer);
        }
        int kbps = Integer.parseInt(speed.trim()) * 1024;
        JsonArray list = new JsonArray();
        for (JsonObject plan : PLANS) {
            if (Integer.parseInt(plan.get("billPlanSpeed").getAsString()) <= kbps) {
                JsonObject offered = plan.deepCopy();
                offered.addProperty("activationCost", String.valueOf((double) activation));
                offered.addProperty("arpActivationCost", String.valueOf((double) activation));
                list.add(offered);
            }
        }
        JsonObject data = new JsonObject();
        data.add("broadBandPlans", list);
        data.addProperty("activationCost", String.valueOf((double) activation));
        data.addProperty("arpActivationCost", String.valueOf((double) activation));
        answer.addProperty("status", 200);
        answer.addProperty("message", list.size() == 0 ? "No plans for this speed" : "Plans fetched");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The state and cities of the pincode asked about (plain, or ciphered as the KYC form's eDSL client sends it). */
    static Response validatePincode(Request request) {
        JsonObject params = request.cipherJson();
        String pincode = text(params, "pincode");
        Pincode served = pincode == null ? null : PINCODES.get(pincode);
        if (served == null) {
            return failure("PINCODE_NOT_FOUND", "Pincode " + pincode + " is not serviceable");
        }
        JsonArray cities = new JsonArray();
        for (String city : served.cities) {
            JsonObject entry = new JsonObject();
            entry.addProperty("city", city);
            entry.addProperty("feasible", true);
            cities.add(entry);
        }
        JsonObject byState = new JsonObject();
        byState.add(served.state, cities);
        JsonObject result = new JsonObject();
        result.add("validatePincode", byState);
        result.addProperty("servicable", true);
        result.addProperty("outstation", false);
        result.addProperty("homesAllowed", true);
        if (PLAN_TYPES.containsKey(pincode)) {
            JsonArray allowed = new JsonArray();
            for (String type : PLAN_TYPES.get(pincode)) {
                allowed.add(type);
            }
            result.add("planAllowed", allowed);
        }
        return success(result);
    }

    /** The RSU of the city and pincode nearest to the coordinates, with its network elements in reach. */
    private static Response nearestRsu(Request request) {
        JsonObject params = request.json();
        double latitude = number(params, "latitude");
        double longitude = number(params, "longitude");
        String city = text(params, "city");
        String pincode = text(params, "pincode");
        Rsu nearest = null;
        for (Rsu unit : RSUS.values()) {
            if ((city == null || unit.city.equalsIgnoreCase(city)) && (pincode == null || unit.pincode.equals(pincode))
                    && (nearest == null || metres(unit.latitude, unit.longitude, latitude, longitude)
                    < metres(nearest.latitude, nearest.longitude, latitude, longitude))) {
                nearest = unit;
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("latitude", latitude);
        address.addProperty("longitude", longitude);
        address.addProperty("city", city);
        address.addProperty("pinCode", pincode);
        JsonObject result = new JsonObject();
        result.add("addressList", address);
        result.add("networkElementList", nearest == null ? new JsonArray() : inReach(nearest, latitude, longitude));
        return success(result);
    }

    /** The buildings and network elements of the RSU named (in the city named), as the flags ask. */
    private static Response buildingsAndNes(Request request) {
        JsonObject params = request.json();
        String name = text(params, "rsu");
        String city = text(params, "city");
        Rsu unit = name == null ? null : RSUS.get(name.trim().toUpperCase());
        JsonArray buildings = new JsonArray();
        JsonArray elements = new JsonArray();
        if (unit != null && (city == null || unit.city.equalsIgnoreCase(city))) {
            if (flag(params, "addressesForRsu")) {
                unit.buildings.forEach(place -> buildings.add(place.json.deepCopy()));
            }
            if (flag(params, "networkElementsForRsu")) {
                unit.elements.forEach(place -> elements.add(place.json.deepCopy()));
            }
        }
        JsonObject result = new JsonObject();
        result.add("buildingList", buildings);
        result.add("networkElementList", elements);
        return success(result);
    }

    /** The network elements in reach of the building (addressId) asked about, nearest first. */
    private static Response networkElements(Request request) {
        JsonObject params = request.json();
        String id = text(params, "addressId");
        for (Rsu unit : RSUS.values()) {
            for (Place building : unit.buildings) {
                if (building.json.get("id").getAsString().equals(id)) {
                    JsonObject address = new JsonObject();
                    address.addProperty("id", id);
                    address.addProperty("addressString", building.json.get("addressString").getAsString());
                    address.addProperty("originalAddressString", text(params, "address"));
                    address.addProperty("latitude", building.latitude);
                    address.addProperty("longitude", building.longitude);
                    address.addProperty("city", unit.city);
                    address.addProperty("pinCode", unit.pincode);
                    JsonObject result = new JsonObject();
                    result.add("address", address);
                    result.add("networkElementList", inReach(unit, building.latitude, building.longitude));
                    return success(result);
                }
            }
        }
        return failure("ADDRESS_NOT_FOUND", "No building " + id);
    }

    /** The RSU's network elements within reach of a point, nearest first, with their distance. */
    private static JsonArray inReach(Rsu unit, double latitude, double longitude) {
        List<Place> near = new ArrayList<>();
        for (Place element : unit.elements) {
            if (metres(element.latitude, element.longitude, latitude, longitude) <= REACH_METRES) {
                near.add(element);
            }
        }
        near.sort(Comparator.comparingDouble(place -> metres(place.latitude, place.longitude, latitude, longitude)));
        JsonArray list = new JsonArray();
        for (Place element : near) {
            JsonObject copy = element.json.deepCopy();
            copy.addProperty("distance", String.valueOf(Math.round(metres(element.latitude, element.longitude, latitude, longitude))));
            list.add(copy);
        }
        return list;
    }

    /** Distance on the earth's surface (haversine), in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Response success(JsonObject result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", "success");
        status.addProperty("message", "Success");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    private static Response failure(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return Response.json(200, answer);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static boolean flag(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static final class Pincode {
        final String state;
        final String[] cities;

        Pincode(String state, String[] cities) {
            this.state = state;
            this.cities = cities;
        }
    }

    private static final class Rsu {
        final String name;
        final String city;
        final String pincode;
        final double latitude;
        final double longitude;
        final List<Place> buildings = new CopyOnWriteArrayList<>();
        final List<Place> elements = new CopyOnWriteArrayList<>();

        Rsu(String name, String city, String pincode, double latitude, double longitude) {
            this.name = name;
            this.city = city;
            this.pincode = pincode;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final class Place {
        final JsonObject json;
        final double latitude;
        final double longitude;

        Place(JsonObject json, double latitude, double longitude) {
            this.json = json;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
