/*
 * A stand-in for the NSDL e-Gov eSign SDK's activity (com.nsdl.egov.esignaar), not the SDK: it takes
 * the ASP's eSign request ("msg") to the eSign service's stand-in (esign.nsdl.example, EsignRoutes),
 * which texts the Aadhaar holder an OTP; the screen shows what is signed and asks the holder's
 * consent and that OTP (views tagged "document", "status", "consent", "otp", "sign"). Signed, it
 * answers RESULT_OK with the service's EsignResp under "signedResponse", as the SDK does; a refusal
 * of the service shows under "status" and the screen stays.
 */
package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class NsdlEsignActivity extends Activity {

    private static final String SERVICE = "https://esign.nsdl.example/esign/";
    private static final String SIGNED_RESPONSE = "signedResponse";

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String request = getIntent().getStringExtra("msg");
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView document = view(screen, new TextView(this), "document");
        TextView status = view(screen, new TextView(this), "status");
        CheckBox consent = view(screen, new CheckBox(this), "consent");
        consent.setText("I consent to eSign this document with my Aadhaar OTP");
        EditText otp = view(screen, new EditText(this), "otp");
        otp.setHint("OTP");
        Button sign = view(screen, new Button(this), "sign");
        sign.setText("Sign");
        setContentView(screen);
        int start = request == null ? -1 : request.indexOf("docInfo=\"");
        document.setText(start < 0 ? "" : request.substring(start + 9, request.indexOf('"', start + 9)));
        call("otp", new JSONObject(), request, answer -> {
            token = answer.optString("token");
            status.setText("OTP sent to " + answer.optString("name") + " at " + answer.optString("mobile"));
        }, status);
        sign.setOnClickListener(v -> {
            try {
                JSONObject body = new JSONObject().put("token", token).put("otp", otp.getText().toString())
                        .put("consent", String.valueOf(consent.isChecked()));
                call("sign", body, request, answer -> {
                    setResult(RESULT_OK, new Intent().putExtra(SIGNED_RESPONSE, answer.optString(SIGNED_RESPONSE)));
                    finish();
                }, status);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static <T extends android.view.View> T view(LinearLayout screen, T view, String tag) {
        view.setTag(tag);
        screen.addView(view);
        return view;
    }

    private interface Answer {
        void take(JSONObject answer);
    }

    /** Posts body (with the request as "msg") to the service's path off the main thread; its answer, or its error under status, on the main thread. */
    private void call(String path, JSONObject body, String request, Answer then, TextView status) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject answer;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(SERVICE + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.put("msg", request).toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException | JSONException e) {
                answer = new JSONObject();
                try {
                    answer.put("error", "eSign service not reachable");
                } catch (JSONException impossible) {
                    throw new IllegalStateException(impossible);
                }
            }
            JSONObject result = answer;
            main.post(() -> {
                if (result.has("error")) {
                    status.setText(result.optString("error"));
                } else {
                    then.take(result);
                }
            });
        }, "eSign").start();
    }
}
