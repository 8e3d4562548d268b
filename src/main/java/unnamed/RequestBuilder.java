package unnamed;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Builders of the postpaid module's upload requests. A multipart form is built on Fast Android
 * Networking's multipart builder: files and text fields of the form, headers, the priority and the
 * OkHttp client that sends it.
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    /** A multipart POST to one URL. */
    public static final class Multipart {

        private final ANRequest.MultiPartBuilder builder;

        Multipart(String url) {
            builder = AndroidNetworking.upload(url);
        }

        /** Adds a file part under the given field name. */
        public Multipart addMultipart(String key, File file) {
            builder.addMultipartFile(key, file);
            return this;
        }

        /** Adds a text field of the form. */
        public Multipart addParameter(String key, String value) {
            builder.addMultipartParameter(key, value);
            return this;
        }

        public Multipart addHeaders(Map<String, String> headers) {
            builder.addHeaders(headers);
            return this;
        }

        public Multipart addHeader(String key, String value) {
            builder.addHeaders(key, value);
            return this;
        }

        public Multipart setPriority(Priority priority) {
            builder.setPriority(priority);
            return this;
        }

        public Multipart setClient(OkHttpClient client) {
            builder.setOkHttpClient(client);
            return this;
        }

        public ANRequest build() {
            return builder.build();
        }
    }
}
