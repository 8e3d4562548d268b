/*
 * OkHttp interceptor that rebuilds each request with headers built by RequestIdGenerator from the
 * body text and a fresh random UUID, then applies the headers given to the constructor. The UUID
 * is also stored in RequestIdGenerator's shared header map under the hash code of the request URL.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;

public final class HeaderInjectInterceptor extends RequestInterceptor {
   /**
    * Optional extra headers; null means only generated headers are added.
    */
   private final Map<String, String> headers;

   public HeaderInjectInterceptor(Map<String, String> headers) {
      this.headers = headers;
   }

   @Override
   public Request interceptRequest(Request oldRequest) throws IOException {
      Intrinsics.checkNotNullParameter(oldRequest, "oldRequest");
      Request.Builder requestBuilder = oldRequest.newBuilder();
      // A new UUID for every request, used in the generated headers and in the shared map.
      String cdrState = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(cdrState, "randomUUID().toString()");
      String requestBodyString = AppUtilsKt.requestBodyToString(oldRequest.body());
      // The key is the URL string's hashCode written as a decimal string.
      RequestIdGenerator.getHeaders().put(String.valueOf(oldRequest.url().toString().hashCode()), cdrState);

      for (Map.Entry<String, String> entry : RequestIdGenerator.buildHeaders(requestBodyString, cdrState).entrySet()) {
         String name = entry.getKey();
         String value = entry.getValue();
         // OkHttp rejects null header values, so a missing value is sent as an empty string.
         if (value == null) {
            value = "";
         }

         // addHeader keeps any header of the same name already on the request.
         requestBuilder.addHeader(name, value);
      }

      Map<String, String> extraHeaders = this.headers;
      if (extraHeaders != null) {
         Iterable<Map.Entry<String, String>> entries = extraHeaders.entrySet();
         if (entries != null) {
            for (Map.Entry<String, String> entry : entries) {
               // header() replaces every value of that name, so these extra headers win over
               // generated or original ones with the same name.
               requestBuilder.header(entry.getKey(), entry.getValue());
            }
         }
      }

      return requestBuilder.build();
   }
}
