/*
 * Sends an HTTPS GET and returns its status code and body as an HttpResponse. The query parameters
 * given at construction are joined and appended to the base URL, headers collected through
 * addHeader are set on the connection, and the body is read as UTF-8 text. Read and connect
 * timeouts are both 10 seconds. Whether the request succeeds or throws, the stream is closed and
 * the connection is disconnected.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
   private final String baseUrl;
   /**
    * Filled by addHeader; only headers added before execute are sent.
    */
   private final Map<String, String> headers;
   private final Map<String, String> queryParams;

   public HttpGetRequest(String baseUrl, Map<String, String> queryParams) {
      this.baseUrl = baseUrl;
      this.queryParams = queryParams;
      this.headers = new HashMap<>();
   }

   /**
    * Joins entries as key=value with & between them, in the map's iteration order, appending keys
    * and values as given. A null value becomes empty, so {a=1, b=null} gives a=1&b=, and an empty
    * map gives an empty string.
    */
   private String buildQuery(Map<String, String> params) {
      StringBuilder query = new StringBuilder();
      Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
      if(!iterator.hasNext()) {
         return "";
      }

      Map.Entry<String, String> entry = iterator.next();
      StringBuilder pair = new StringBuilder();
      pair.append(entry.getKey());
      pair.append("=");
      pair.append(entry.getValue() != null?entry.getValue():"");
      query.append(pair.toString());

      while(iterator.hasNext()) {
         entry = iterator.next();
         pair = new StringBuilder();
         pair.append("&");
         pair.append(entry.getKey());
         pair.append("=");
         pair.append(entry.getValue() != null?entry.getValue():"");
         query.append(pair.toString());
      }

      return query.toString();
   }

   private String readStream(InputStream stream) throws IOException {
      Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
      // Reads in chunks of up to 8192 chars until read returns -1; the stream is closed by
      // execute, not here.
      char[] buffer = new char[8192];
      StringBuilder builder = new StringBuilder();

      while(true) {
         int read = reader.read(buffer);
         if(read == -1) {
            return builder.toString();
         }

         builder.append(buffer, 0, read);
      }
   }

   public HttpResponse execute() throws IOException {
      String body = null;
      InputStream stream = null;
      HttpsURLConnection connection = null;
      int responseCode;
      try {
         String url = this.appendQuery(this.baseUrl, this.queryParams);
         Logger.getLogger().i("GET Request URL: " + url);
         // The URL must use https, since the connection is cast to HttpsURLConnection.
         connection = (HttpsURLConnection)(new URL(url)).openConnection();
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("GET");
         Iterator<Map.Entry<String, String>> headerIterator = this.headers.entrySet().iterator();

         while(headerIterator.hasNext()) {
            Map.Entry<String, String> header = headerIterator.next();
            connection.addRequestProperty(header.getKey(), header.getValue());
         }

         connection.connect();
         responseCode = connection.getResponseCode();
         // getInputStream throws for status 400 or above, so such responses surface as an
         // IOException rather than a HttpResponse.
         stream = connection.getInputStream();
         if(stream != null) {
            body = this.readStream(stream);
         }
      } catch (Throwable e) {
         if(stream != null) {
            stream.close();
         }

         if(connection != null) {
            connection.disconnect();
         }

         throw e;
      }

      if(stream != null) {
         stream.close();
      }

      connection.disconnect();
      return new HttpResponse(responseCode, body);
   }

   /**
    * Returns this so calls can be chained; a repeated name replaces the earlier value.
    */
   public HttpGetRequest addHeader(String name, String value) {
      this.headers.put(name, value);
      return this;
   }

   /**
    * A non-empty query goes after ?, or after & when the URL already has a query, so base?x=2 with
    * a=1 becomes base?x=2&a=1. A URL ending in & gets the query with no extra separator.
    */
   private String appendQuery(String url, Map<String, String> params) {
      String query = this.buildQuery(params);
      String result = url;
      if(!query.isEmpty()) {
         if(url.contains("?")) {
            if(url.endsWith("&")) {
               url = url + query;
            } else {
               url = url + "&" + query;
            }
         } else {
            url = url + "?" + query;
         }

         result = url;
      }

      return result;
   }
}
