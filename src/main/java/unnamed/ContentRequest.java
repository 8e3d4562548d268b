/*
 * A request that carries a body. The constructor wraps non-null content in a PayloadEncoder built
 * on the client's factory and names it "data" when the parser has wrapper keys. Null content means
 * no body. Error responses become IOExceptions through zzgf.c with the client's factory.
 * setParameter calls a, which calls withParam, which calls super.setParameter, so every path
 * returns this request typed as ContentRequest. getClient and getRequest both return the
 * RequestContext.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.k0;
import com.google.android.gms.internal.firebase_ml.zzgf;
import com.google.android.gms.internal.firebase_ml.zzjf;

import java.io.IOException;

public class ContentRequest<T> extends ExceptionFactory<T> {

    private final Object content;

    protected ContentRequest(RequestContext client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        // Requires client.getParser() to be a WrapperKeyParser, otherwise the cast throws
        // ClassCastException.
        super(client, method, uriTemplate, content != null ? new PayloadEncoder(client.getFactory(), content).named(((WrapperKeyParser) client.getParser()).getWrapperKeys().isEmpty() ? null : "data") : null, responseClass);
        this.content = content;
    }

    @Override
    protected final IOException createException(k0 response) {
        return zzgf.c(((RequestContext) getClient()).getFactory(), response);
    }

    public ContentRequest<T> withParam(String fieldName, Object value) {
        return (ContentRequest<T>) super.setParameter(fieldName, value);
    }

    @Override
    public zzjf a(String fieldName, Object field) {
        return withParam(fieldName, field);
    }

    public RequestContext getRequest() {
        return (RequestContext) super.getClient();
    }

    @Override
    public ExceptionFactory setParameter(String fieldName, Object field) {
        return (ContentRequest<T>) a(fieldName, field);
    }

    @Override
    public RequestState getClient() {
        return getRequest();
    }
}
