/*
 * Sends the token-invalidation request on a background thread, then clears the local session and
 * shows login on the main thread. doInBackground catches and only logs every failure, so
 * onPostExecute runs whether or not the server answered.
 */
package com.zalmevex.agilelab.eactivation.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AppUtils2;
import unnamed.LocationPreferences;
import unnamed.Log2;
import unnamed.UrlEndpoints;

/**
 * Logs the agent out: invalidates the session's token on the server (its answer does not matter),
 * then clears the session and credentials (AppUtils2.logout) and opens the login screen.
 */
public class LogoutTask extends AsyncTask<Void, Void, Void> {

    /**
     * The activity is used both to read preferences in the background and to log out and navigate
     * afterwards.
     */
    private final Activity activity;

    public LogoutTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The token can be null; the request is then sent without the access header.
            String token = LocationPreferences.getInstance(activity, "eCaf_prefs", 0).getString("jwt_token");
            // These timeouts limit how long a silent server can hold up the logout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            Request.Builder request = new Request.Builder()
                    .url(UrlEndpoints.baseUrl + "/client/invalidateToken")
                    .post(RequestBody.create("{}", MediaType.parse("application/json; charset=utf-8")));
            if (token != null) {
                request.header("x-access-token", token);
            }
            // Try-with-resources closes the response; only its status code is used, for the log.
            try (Response response = client.newCall(request.build()).execute()) {
                Log2.debug2("AndroidUtils", "Logout >> invalidateToken: " + response.code());
            }
        } catch (Exception e) {
            Log2.debug2("AndroidUtils", "Logout >> invalidateToken failed: " + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The session and credentials are cleared before the login screen is opened.
        AppUtils2.logout(activity);
        AppUtils2.openLogin(activity);
    }
}
