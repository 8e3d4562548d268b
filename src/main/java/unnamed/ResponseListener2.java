/*
 * Parsed network request listener with a typed response and error callback.
 */
package unnamed;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

public interface ResponseListener2<T> extends ParsedRequestListener<T> {

   void onResponse(T response);

   void onError(ANError error);

}
