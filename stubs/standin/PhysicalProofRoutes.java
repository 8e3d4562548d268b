/*
 * Stand-in for the payments bank's account-proof service (co-sba "AOC", retailerportalsit.retailhub.example/qa),
 * not that service: a customer's fingerprint confirms the customer, who gets the account's details
 * (BankCustomers), and the customer's address proof, a one-page PDF letter in the language asked for
 * (EN or HI), made from the account's record.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PhysicalProofRoutes {

    private static final String HOST = "retailerportalsit.retailhub.example";
    private static final String BASE = "/qa/co-sba/blue/api/v1/customerRequests/";

    private PhysicalProofRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, BASE + "validatePhysicalProof", PhysicalProofRoutes::validate);
        server.route("POST", HOST, BASE + "customerHandleNumber/aoc", PhysicalProofRoutes::proof);
    }

    private static JsonObject customer(JsonObject body, String field) {
        return BankCustomers.byMobile(StandInServer.text(body, field));
    }

    private static Response validate(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        JsonObject customer = customer(body, "customerhandleNumber");
        if (customer == null) {
            return Response.json(200, BankAnswer.failure("CUST_404", "No account with the bank for " + StandInServer.text(body, "customerhandleNumber")));
        }
        if (StandInServer.text(body, "skey").isEmpty() || StandInServer.text(body, "hmac").isEmpty()) {
            return Response.json(200, BankAnswer.failure("SBA_4902", "Customer fingerprint is missing"));
        }
        JsonObject account = new JsonObject();
        for (String field : new String[] {"accountNumber", "name", "address1", "address2", "ifscCode", "accountOpenDate"}) {
            account.addProperty(field, StandInServer.text(customer, field));
        }
        return Response.json(200, BankAnswer.ok(account));
    }

    private static Response proof(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        JsonObject customer = customer(body, "customerhandleNumber");
        if (customer == null) {
            return Response.json(200, BankAnswer.failure("CUST_404", "No account with the bank for " + StandInServer.text(body, "customerhandleNumber")));
        }
        String title = "HI".equals(StandInServer.text(body, "languageCode")) ? "Pata praman patra" : "Address proof";
        String pdf = pdf(title, "Account " + StandInServer.text(customer, "accountNumber") + " of " + StandInServer.text(customer, "name"),
                StandInServer.text(customer, "address1"), StandInServer.text(customer, "address2"),
                "IFSC " + StandInServer.text(customer, "ifscCode") + ", opened " + StandInServer.text(customer, "accountOpenDate"));
        JsonObject file = new JsonObject();
        file.addProperty("pdfBase64", Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1)));
        return Response.json(200, BankAnswer.ok(file));
    }

    /** A one-page PDF with the lines as text, one under the other (also the earnings reports', EarningsRoutes). */
    static String pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        return pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n").toString();
    }
}
