package unnamed;

import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.exceptionHandler.HttpConnectionError;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs one HTTP request per call over HttpURLConnection. Keeps the response headers and signature
 * of the last request.
 */
final class HttpWebServiceClient extends BaseWebServiceClient {

    private HashMap<String, String> responseHeaders;
    private String signature;

    /**
     * This private method will take json request and will execute the service
     * request and will return string in case of success otherwise exception
     * will throw
     *
     * @param urlString     REST call URL
     * @param jsonRequest   Request body
     * @param postParams    Form parameters, sent instead of the request body when present
     * @param headerParams  Header parameters
     * @param methodType    REST call MethodType
     * @return String Server sent JSON response
     * @throws HttpConnectionError Thrown when the request fails
     */
    private String executeRequest(String urlString, String jsonRequest, HashMap<String, String> postParams,
                                  HashMap<String, String> headerParams, WebServiceConnector.MethodType methodType)
            throws HttpConnectionError {
        // A body is written only for POST, and form parameters win over the JSON body. Status 200,
        // 400 and 417 return the body. Any other status, and any failure, ends in
        // HttpConnectionError.
        long webServicecallStartTime = System.currentTimeMillis();
        String jsonResponse = "";
        HttpURLConnection httpConnection = null;
        try {

            URL url = new URL(urlString);
            httpConnection = (HttpURLConnection) url.openConnection();
            // Sixty seconds each for connecting and for reading.
            httpConnection.setReadTimeout(60000);
            httpConnection.setConnectTimeout(60000);
            httpConnection.setRequestMethod(methodType.getLabel());
            if (headerParams != null) {
                super.setHeaders(httpConnection, headerParams);
            }
            httpConnection.setUseCaches(false);
            httpConnection.setDoInput(true);

            // Check if api request is Post, then
            // write the request parameters to connection
            if (methodType.getLabel().equalsIgnoreCase("post")) {
                httpConnection.setDoOutput(true);
                DataOutputStream outputStream = new DataOutputStream(
                        httpConnection.getOutputStream());
                if (postParams != null) {
                    outputStream.writeBytes(encodeParams(postParams));
                } else if (jsonRequest != null) {
                    outputStream.write(jsonRequest.getBytes("UTF-8"));
                }
                outputStream.flush();
                outputStream.close();
            }

            int statusCode = httpConnection.getResponseCode();
            Logger5.debug("statusCode: " + statusCode);

            // apiResponse records the status and the URL without its query. A failure building it
            // does not stop the request.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                try {
                    apiResponse = new ApiResponse(statusCode, stripQuery(urlString));
                } catch (Exception ignored) {
                }
            }

            // Converting header to HashMap
            HashMap<String, String> corrHeader = new HashMap<>();
            // Only the last value of a repeated header is kept. The status line appears with a
            // null key, which HashMap accepts.
            for (Map.Entry<String, List<String>> header : httpConnection.getHeaderFields().entrySet()) {
                corrHeader.put(header.getKey(),
                        header.getValue().get(header.getValue().size() - 1));
            }
            responseHeaders = corrHeader;

            // Set header signature
            signature = httpConnection.getHeaderField("signature");

            // Reading response data from server
            InputStream inStream;
            // Error bodies come from the error stream, so 400 and 417 responses still return their
            // text.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getErrorStream();
            } else {
                inStream = httpConnection.getInputStream();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
            StringBuffer response = new StringBuffer();
            String line;
            // Lines are joined without separators.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            jsonResponse = response.toString();
            Logger5.debug("jsonResponse: " + jsonResponse);

            if (statusCode != HttpURLConnection.HTTP_OK &&
                    statusCode != HttpURLConnection.HTTP_BAD_REQUEST &&
                    statusCode != 417) {
                throw new HttpConnectionError(statusCode, jsonResponse);
            }
        } catch (Exception e) {
            //Throwing exception
            if (e instanceof HttpConnectionError) {
                // The error thrown above for an unexpected status is caught here too. It is
                // replaced with one whose message is formatted from its code.
                throw new HttpConnectionError((((HttpConnectionError) e).getErrorCode()),
                        ValidationHelper.getInstance().formatHttpError((((HttpConnectionError) e).getErrorCode()) + ""));
            } else {
                throw new HttpConnectionError(ExceptionMessages.getMessage(e));
            }
        } finally {
            if (httpConnection != null) {
                //Closing httpConnection to Server
                httpConnection.disconnect();
            }
        }
        return jsonResponse;
    }

    /**
     * This method will take HashMap as parameter and convert it to the url
     * string
     *
     * @param params Parameter data
     * @return String Encoded HTTP parameter string
     * @throws UnsupportedEncodingException Throws UnsupportedEncodingException
     */
    private String encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException {
        // Entries are removed as they are written, so the caller's map is empty afterwards. Order
        // follows HashMap iteration, not insertion.
        boolean firstParam = true;
        StringBuilder encodedParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();
        while (itr.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry param = itr.next();
            if (firstParam)
                firstParam = false;
            else
                encodedParams.append("&");

            // Encoding params
            // and removing them from the map
            encodedParams.append(URLEncoder.encode("" + param.getKey(), "UTF-8"));
            encodedParams.append("=");
            encodedParams.append(URLEncoder.encode("" + param.getValue(), "UTF-8"));
            itr.remove();
        }


        return encodedParams.toString();
    }

    /**
     * Drops the query but keeps the scheme, authority, path and fragment.
     */
    private String stripQuery(String urlString) throws URISyntaxException {
        URI uri = new URI(urlString);
        uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
        return uri.toString();
    }

    public String request(String urlString, String jsonRequest, HashMap<String, String> postParam, HashMap<String, String> headerParams, WebServiceConnector.MethodType methodType) throws HttpConnectionError {
        return executeRequest(urlString, jsonRequest, postParam, headerParams, methodType);
    }


    /**
     * Null until a request has read its headers. Each later request replaces it.
     */
    String getSignature() {
        return signature;
    }

    public HashMap<String, String> getResponseHeaders() {
        return responseHeaders;
    }
}
