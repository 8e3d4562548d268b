/*
 * Callback that receives either a parsed JSON array response or a networking error.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

public interface JsonArrayCallback {
    void onResponse(JSONArray response);
    void onError(ANError error);
}
