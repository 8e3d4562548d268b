/*
 * Stand-in for the payments bank's form service (uat.retailhub.example:5050/<context>/forms/<id>),
 * not that service: it answers the form that a screen asks for by its id, with the fields the
 * retailer fills in. The corporate cash collection (CMS) forms are here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Response;

public final class FormBuilderRoutes {

    private static final String HOST = "uat.retailhub.example";
    /** Form id → its fields: {post key, label, type ("AN" text, "N" numeric)}. */
    private static final Map<String, String[][]> CMS_FORMS = new ConcurrentHashMap<>();

    static {
        CMS_FORMS.put("1", new String[][] {
                {"clientCode", "Corporate Client Code", "AN"},
                {"depositorMobile", "Depositor Mobile Number", "N"},
                {"amount", "Amount", "N"},
        });
        CMS_FORMS.put("CashPickupFirstForm", new String[][] {
                {"pickupCode", "Pickup Code", "AN"},
                {"amount", "Amount", "N"},
        });
    }

    private FormBuilderRoutes() {
    }

    static void register(StandInServer server) {
        for (String formId : CMS_FORMS.keySet()) {
            server.route("GET", HOST, "/v3/cms/forms/" + formId, request -> form(formId));
        }
    }

    private static Response form(String formId) {
        JsonObject meta = new JsonObject();
        JsonObject body = new JsonObject();
        JsonArray fields = new JsonArray();
        String[][] spec = CMS_FORMS.get(formId);
        for (int i = 0; i < spec.length; i++) {
            JsonObject field = new JsonObject();
            field.addProperty("id", formId + "_" + (i + 1));
            field.addProperty("formId", formId);
            field.addProperty("postKey", spec[i][0]);
            field.addProperty("label", spec[i][1]);
            field.addProperty("type", spec[i][2]);
            field.addProperty("orderId", String.valueOf(i + 1));
            field.addProperty("isVisible", "true");
            field.addProperty("isEditable", "true");
            field.addProperty("isRequired", "true");
            fields.add(field);
        }
        meta.addProperty("status", 0);
        meta.addProperty("code", "000");
        meta.addProperty("description", "Success");
        body.add("meta", meta);
        body.addProperty("formId", formId);
        body.add("data", fields);
        return Response.json(200, body);
    }
}
