/*
 * Builds a multipart POST for Volley. File parts and text fields collect in a
 * MultipartEntityBuilder, buildMultipartEntity turns them into one entity and registers its
 * Content-Type header, and getBody and getBodyContentType then read that entity.
 * buildMultipartEntity must therefore run after every part is added and before the request is
 * sent; the nested builder does this in build(). The response is handled by APBGsonRequest using
 * the given class and listener.
 */
package com.zalmevex.apblib.network.volley;

import android.webkit.MimeTypeMap;

import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class APBMultipartRequest<T> extends APBGsonRequest<T> {
    private static final String LOG_TAG = "EXAMPLE_MULTIPART_REQUEST";
    /**
     * Accumulates parts until buildMultipartEntity runs; parts added afterwards are not in the
     * entity unless it is built again.
     */
    MultipartEntityBuilder mMultipartBuilder = MultipartEntityBuilder.create();
    private HttpEntity mMultipartEntity;

    public APBMultipartRequest(String url,
                               Class<T> clazz, BaseVolleyResponseListener<T> resListener, boolean isAuthNeeded) {
        // The body argument is null because getBody supplies the multipart bytes instead.
        super(com.android.volley.Request.Method.POST, url, null, clazz, resListener, isAuthNeeded);
    }

    public void addPart(String name, File file) {
        // A null or missing file is skipped without error, so the request is sent without that
        // part.
        if (file == null || !file.exists())
            return;
        String mimeType = getFileMimeType(file);
        // Falls back to application/octet-stream when no MIME type is known for the extension.
        ContentType contentType = mimeType != null ? ContentType.create(mimeType) : ContentType.DEFAULT_BINARY;
        mMultipartBuilder.addBinaryBody(name, file, contentType, file.getName());
    }

    public void buildMultipartEntity() {
        mMultipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        mMultipartEntity = mMultipartBuilder.build();
        HashMap<String, String> headerMap = new HashMap<>();
        // The entity's Content-Type carries the generated boundary, e.g. multipart/form-data;
        // boundary=..., which the server needs to split the parts.
        headerMap.put(mMultipartEntity.getContentType().getName(), mMultipartEntity.getContentType().getValue());
        addHeaders(headerMap);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // On IOException the error is logged and the request fails instead of sending a partial
        // body.
        try {
            mMultipartEntity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            throw new AuthFailureError("IOException writing multipart body", e);
        }
        return bos.toByteArray();
    }

    /**
     * Looks up the MIME type from the file's extension, e.g. /dir/photo.jpg gives jpg and then
     * image/jpeg; returns null when the extension is unknown.
     */
    public String getFileMimeType(File file) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    @Override
    public void addHeaders(HashMap<String, String> headerMap) {
        super.addHeaders(headerMap);
    }

    public void addTextBody(String key, String val) {
        mMultipartBuilder.addTextBody(key, val);
    }

    @Override
    public String getBodyContentType() {
        return mMultipartEntity.getContentType().getValue();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    static class APBMultiPartRequestBuilder {
        APBMultipartRequest mAPBMultipartRequest;

        public APBMultiPartRequestBuilder(String url,
                                          Class clazz, BaseVolleyResponseListener resListener, boolean isAuthNeeded) {
            mAPBMultipartRequest = new APBMultipartRequest(url, clazz, resListener, isAuthNeeded);

        }

        /**
         * Builds the entity before handing out the request, so the returned request is ready to
         * queue.
         */
        public APBMultipartRequest build() {
            mAPBMultipartRequest.buildMultipartEntity();
            return mAPBMultipartRequest;
        }

        public APBMultiPartRequestBuilder addPart(String partName, File file) {
            mAPBMultipartRequest.addPart(partName, file);
            return this;
        }
    }
}
