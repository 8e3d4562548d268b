/*
 * Stand-in for the payments bank's retailer profile services (uat.retailhub.example, the static
 * data at staging.example/ret150, the retailer record at uat.retailer-services.example), not those
 * services: the retailer's record (name, shop, account, PAN, GST and the distributor it belongs to, records
 * profile.json and mcash.json), which of the retailer's profile details the bank has verified already (so they can
 * no longer be edited), the natures of business to pick from, and the retailer's documents with
 * their status (records profile.json), for the retailer of the request's session; a document
 * uploaded (multipart: the request's "data" JSON names the document, its files follow) is under
 * review from then on, with the names of the files uploaded. The retailer's mPIN: regenerated (a
 * new one texted to the retailer, BankSms) or changed from the current one. A profile detail that
 * the bank has not verified (PAN, GST, income, nature of business, shop address) is updated with the
 * retailer's mPIN and consent. The certificate of a retailer whose training is complete: a picture
 * (PNG, Base64) of a QR code that carries the retailer's name, agent id and the products trained in;
 * mailed (only answered) to the address asked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class RetailerProfileRoutes {

    private RetailerProfileRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "uat.retailhub.example", "/ret/api/v1/retailers/myprofile/update/status", RetailerProfileRoutes::editable);
        server.route("GET", "staging.example", "/ret150/api/v4/getStaticData", RetailerProfileRoutes::staticData);
        server.route("GET", "uat.retailhub.example", "/ret150/api/v1/retailer/documents", RetailerProfileRoutes::documents);
        server.route("GET", "uat.retailer-services.example", "/ret150/api/v2/retailer/id", RetailerProfileRoutes::retailer);
        server.route("POST", "uat.retailhub.example", "/ret150/api/v1/retailer/documents/upload", RetailerProfileRoutes::upload);
        server.route("POST", "uat.retailhub.example", "/ret150/resetMpinRet.action", RetailerProfileRoutes::regenerateMpin);
        server.route("POST", "uat.retailhub.example", "/ret150/updateRetMPIN.action", RetailerProfileRoutes::changeMpin);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/update-retailer-details", RetailerProfileRoutes::updateDetails);
        server.route("POST", "uat.retailhub.example", "/ret150/downloadRetCert.action", RetailerProfileRoutes::certificate);
        server.route("POST", "uat.retailhub.example", "/ret150/emailRetCert.action", RetailerProfileRoutes::mailCertificate);
    }

    /** The certificate's text, or null for a retailer whose training is not complete. */
    private static String certified(ApbRetailers.Retailer retailer) {
        if (!retailer.record.has("trainingComplete") || !retailer.record.get("trainingComplete").getAsBoolean()) {
            return null;
        }
        StringBuilder trained = new StringBuilder();
        for (JsonElement course : retailer.array("training")) {
            if ("Y".equals(StandInServer.text(course.getAsJsonObject(), "trainingFlag"))) {
                trained.append(trained.length() == 0 ? "" : ", ").append(StandInServer.text(course.getAsJsonObject(), "productName"));
            }
        }
        return "Certified BC agent " + retailer.text("name") + " (" + retailer.text("agentId") + "), trained in " + trained;
    }

    private static Response certificate(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        String text = retailer == null ? null : certified(retailer);
        if (text == null) {
            return Response.json(200, retailer == null ? ApbRetailers.noSession() : BankAnswer.failure("CERT_404", "Complete your training to get the certificate"));
        }
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(400, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    picture.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "png", png);
            JsonObject answer = BankAnswer.ok(null);
            answer.addProperty("attachment", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
            return Response.json(200, answer);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static Response mailCertificate(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String address = StandInServer.text(request.json(), "mode");
        return Response.json(200, certified(retailer) == null ? BankAnswer.failure("CERT_404", "Complete your training to get the certificate")
                : !address.contains("@") ? BankAnswer.failure("MAIL_400", "Enter a valid e-mail address")
                : BankAnswer.of(0, "000", "Certificate mailed to " + address, new JsonObject()));
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    /** A new 4-digit mPIN for the retailer of the session, texted to the retailer's number. */
    private static Response regenerateMpin(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        // A date of birth sent (ddMMyyyy, the forget-mPIN screen) must be the one on record (yyyy-MM-dd).
        String dob = StandInServer.text(ApbCipher.form(request), "dob");
        if (!dob.isEmpty() && !retailer.text("dateOfBirth").equals(dob.replaceAll("(\\d\\d)(\\d\\d)(\\d{4})", "$3-$2-$1"))) {
            return Response.json(200, BankAnswer.failure("22224", "The date of birth does not match the retailer's"));
        }
        String mpin;
        do {
            mpin = String.format("%04d", RANDOM.nextInt(10000));
        } while (mpin.equals(retailer.text("mpin")));
        retailer.record.addProperty("mpin", mpin);
        BankSms.send(retailer.mobile, "Your new mPIN is " + mpin + ". Change it in My profile.");
        return Response.json(200, BankAnswer.of(0, "0", "mPIN reset; the new mPIN is sent by SMS", null));
    }

    /** The retailer's mPIN changed from the current one (oldMpin) to newMpin (4 digits). */
    private static Response changeMpin(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject form = ApbCipher.form(request);
        if (!retailer.text("mpin").equals(StandInServer.text(form, "oldMpin"))) {
            return Response.json(200, BankAnswer.failure("22222", "The current mPIN is incorrect"));
        }
        String mpin = StandInServer.text(form, "newMpin");
        if (!mpin.matches("\\d{4}")) {
            return Response.json(200, BankAnswer.failure("22223", "The mPIN must be 4 digits"));
        }
        retailer.record.addProperty("mpin", mpin);
        return Response.json(200, BankAnswer.of(0, "0", "mPIN changed", null));
    }

    /** The detail of each field of an update's profileData, as records profile.json "verified" names it (the other fields: shop address). */
    private static final Map<String, String> DETAILS = Map.of("PAN", "pan", "gst", "gst", "incomeAgri", "income",
            "incomeOther", "income", "nob", "nob", "nobID", "nob");

    /** A profile update (update-retailer-details): the retailer's mPIN and consent, and only details not verified yet. */
    private static Response updateDetails(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject profile = profile(request);
        if (retailer == null || profile == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        JsonObject data = body.has("profileData") ? body.getAsJsonObject("profileData") : new JsonObject();
        if (!retailer.text("mpin").equals(StandInServer.text(body, "mpin"))) {
            return Response.json(200, BankAnswer.failure("99105", "Incorrect mPIN"));
        }
        if (!data.has("consentFlag") || !data.get("consentFlag").getAsBoolean()) {
            return Response.json(200, BankAnswer.failure("PRF_400", "The retailer's consent is needed"));
        }
        StringBuilder updated = new StringBuilder();
        for (String field : data.keySet()) {
            if (field.equals("consentFlag")) {
                continue;
            }
            String detail = DETAILS.getOrDefault(field, "shop");
            if (profile.getAsJsonObject("verified").has(detail) && profile.getAsJsonObject("verified").get(detail).getAsBoolean()) {
                return Response.json(200, BankAnswer.failure("PRF_409", "The " + detail + " details are verified and can't be changed"));
            }
            profile.add(field.equals("PAN") ? "pan" : field, data.get(field));
            updated.append(updated.length() == 0 ? "" : ", ").append(field).append(' ').append(StandInServer.text(data, field));
        }
        return Response.json(200, BankAnswer.of(0, "0", "Updated: " + updated, null));
    }

    /** Documents uploaded in this run: retailer's mobile and document id -> the names of its files. */
    private static final Map<String, JsonArray> UPLOADED = new ConcurrentHashMap<>();

    private static Response upload(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        String type = String.valueOf(request.header("Content-Type"));
        if (retailer == null || !type.contains("boundary=")) {
            return Response.json(200, retailer == null ? ApbRetailers.noSession() : BankAnswer.failure("DOC_400", "No document sent"));
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        JsonObject data = null;
        JsonArray files = new JsonArray();
        for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                if (part.length() - end - 6 > 0) {
                    files.add(file.group(1));
                }
            } else if (headers.contains("name=\"data\"")) {
                data = com.google.gson.JsonParser.parseString(part.substring(end + 4).trim()).getAsJsonObject();
            }
        }
        String document = StandInServer.text(data, "docType");
        JsonObject profile = profile(request);
        boolean known = false;
        for (JsonElement doc : profile.getAsJsonArray("documents")) {
            known |= document.equals(StandInServer.text(doc.getAsJsonObject(), "docID"));
        }
        if (!known || files.isEmpty()) {
            return Response.json(200, BankAnswer.failure("DOC_400", files.isEmpty() ? "No file sent for " + document : "No document " + document));
        }
        UPLOADED.put(retailer.mobile + "/" + document, files);
        return Response.json(200, BankAnswer.ok(null));
    }

    private static Response retailer(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject accounts = StandInServer.records("mcash").getAsJsonObject("retailers");
        JsonObject profile = profile(request);
        if (profile == null || !accounts.has(retailer.mobile)) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", retailer.mobile);
        JsonObject name = new JsonObject();
        name.addProperty("first", retailer.text("name"));
        data.add("name", name);
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", StandInServer.text(profile, "shopName"));
        JsonArray lines = profile.getAsJsonArray("shopAddress");
        for (int i = 0; i < lines.size(); i++) {
            shop.add("line" + (i + 1), lines.get(i));
        }
        JsonObject addresses = new JsonObject();
        addresses.add("shop", shop);
        data.add("addresses", addresses);
        data.addProperty("ifsc", StandInServer.text(profile, "ifsc"));
        JsonObject pan = new JsonObject();
        pan.addProperty("id", StandInServer.text(profile, "pan"));
        JsonObject identities = new JsonObject();
        identities.add("pan", pan);
        if (profile.has("gst")) {
            JsonObject gst = new JsonObject();
            gst.addProperty("id", StandInServer.text(profile, "gst"));
            identities.add("gst", gst);
        }
        data.add("identities", identities);
        JsonObject account = new JsonObject();
        account.addProperty("number", retailer.text("accountNumber"));
        JsonObject ret = new JsonObject();
        ret.add("ret", account);
        data.add("accounts", ret);
        JsonObject parent = new JsonObject();
        parent.addProperty("natlId", StandInServer.text(accounts.getAsJsonObject(retailer.mobile), "distributorNumber"));
        parent.addProperty("name", StandInServer.text(profile, "distributorName"));
        data.add("parent", parent);
        return Response.json(200, ApbRetailers.meta(0, "0", "Success", data));
    }

    /** Retailer mobile -> the retailer's profile as the updates left it (first taken from the records). */
    private static final Map<String, JsonObject> PROFILES = new ConcurrentHashMap<>();

    private static JsonObject profile(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject all = StandInServer.records("profile").getAsJsonObject("retailers");
        return retailer == null || !all.has(retailer.mobile) ? null : PROFILES.computeIfAbsent(retailer.mobile, all::getAsJsonObject);
    }

    private static Response editable(Request request) throws IOException {
        JsonObject profile = profile(request);
        if (profile == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        for (String detail : profile.getAsJsonObject("verified").keySet()) {
            data.addProperty(detail + "Editable", !profile.getAsJsonObject("verified").get(detail).getAsBoolean());
        }
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response staticData(Request request) throws IOException {
        JsonArray natures = new JsonArray();
        for (JsonElement nature : StandInServer.records("profile").getAsJsonArray("natureOfBusinesses")) {
            JsonObject item = new JsonObject();
            item.add("natureOfBusiness", nature);
            natures.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("natureOfBusinesses", natures);
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response documents(Request request) throws IOException {
        JsonObject profile = profile(request);
        if (profile == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        for (JsonElement doc : profile.getAsJsonArray("documents")) {
            JsonArray files = UPLOADED.get(ApbRetailers.bySession(request).mobile + "/" + StandInServer.text(doc.getAsJsonObject(), "docID"));
            if (files != null) {
                doc.getAsJsonObject().addProperty("status", "UNDER_REVIEW");
                doc.getAsJsonObject().addProperty("uploadStatus", "Under review");
                doc.getAsJsonObject().addProperty("docStatusCode", 3);
                doc.getAsJsonObject().add("documentNames", files);
            }
        }
        data.add("retDocList", profile.get("documents"));
        return Response.json(200, BankAnswer.ok(data));
    }
}
