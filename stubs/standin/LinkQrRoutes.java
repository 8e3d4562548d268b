/*
 * Stand-in for the payments bank's QR link service (sit-api.example/ret/scanqr/v1), not that
 * service: the bank's QR stickers (records qr.json) and the retailer each is linked to. A scanned
 * QR is validated for the retailer of the request's session: a QR that is no sticker of the bank,
 * or a sticker linked to another retailer, is refused; otherwise the answer carries a one-time link
 * token and whether the retailer has a QR linked already ("Y": this one replaces it). The token
 * links the sticker to the retailer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class LinkQrRoutes {

    private static final String HOST = "sit-api.example";
    /** Sticker QR text -> the retailer's mobile it is linked to, as the records have them and links made since. */
    private static final Map<String, String> LINKED = new ConcurrentHashMap<>();
    /** Link token -> {retailer's mobile, sticker QR text}. */
    private static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

    private LinkQrRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret/scanqr/v1/validateqr", LinkQrRoutes::validate);
        server.route("POST", HOST, "/ret/scanqr/v1/linkqr", LinkQrRoutes::link);
    }

    /** The stickers' links ("" for none), from the records the first time. */
    private static synchronized Map<String, String> stickers() throws IOException {
        if (LINKED.isEmpty()) {
            for (JsonElement sticker : StandInServer.records("qr").getAsJsonArray("stickers")) {
                JsonElement to = sticker.getAsJsonObject().get("linkedTo");
                LINKED.put(StandInServer.text(sticker.getAsJsonObject(), "qrString"), to == null || to.isJsonNull() ? "" : to.getAsString());
            }
        }
        return LINKED;
    }

    private static Response validate(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String qr = StandInServer.text(request.json(), "qrString");
        String linkedTo = stickers().get(qr);
        if (linkedTo == null) {
            return Response.json(200, ApbRetailers.meta(1, "QR_404", "This QR is not a QR of the bank", null));
        }
        if (!linkedTo.isEmpty() && !linkedTo.equals(retailer.mobile)) {
            return Response.json(200, ApbRetailers.meta(1, "QR_409", "This QR is linked to another retailer", null));
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, new String[] {retailer.mobile, qr});
        JsonObject data = new JsonObject();
        data.addProperty("linkToken", token);
        data.addProperty("relinkFlag", LINKED.containsValue(retailer.mobile) ? "Y" : "N");
        return Response.json(200, ApbRetailers.meta(0, "0", "Success", data));
    }

    private static Response link(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String[] pending = TOKENS.remove(StandInServer.text(request.json(), "linkToken"));
        if (pending == null || !pending[0].equals(retailer.mobile)) {
            return Response.json(200, ApbRetailers.meta(1, "QR_400", "Scan the QR again", null));
        }
        stickers().replaceAll((qr, to) -> to.equals(retailer.mobile) ? "" : to);
        LINKED.put(pending[1], retailer.mobile);
        return Response.json(200, ApbRetailers.meta(0, "0", "QR linked", null));
    }
}
