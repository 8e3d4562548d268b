/*
 * Callback that gets either a string response or a network error.
 */
package unnamed;

import com.androidnetworking.error.ANError;

public interface ResponseListener3 {
    void onResponse(String response);

    void onError(ANError anError);
}
