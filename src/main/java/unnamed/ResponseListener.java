/*
 * Network callback: an error, or the raw response plus parsed value.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface ResponseListener<T> {
    void onError(ANError aNError);

    void onResponse(Response response, T t);
}
