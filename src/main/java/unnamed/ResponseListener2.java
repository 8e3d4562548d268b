package unnamed;

import com.androidnetworking.error.ANError;

/**
 * Callback pair for a request: one typed response or one ANError.
 */
public interface ResponseListener2<T> {

   void onResponse(T response);

   void onError(ANError error);

}
