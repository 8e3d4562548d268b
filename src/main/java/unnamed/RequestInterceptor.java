package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor that only rewrites the outgoing request: the subclass returns the request
 * to send in place of the one the chain holds, and the chain goes on with it.
 */
public abstract class RequestInterceptor implements Interceptor {

    public abstract Request interceptRequest(Request oldRequest) throws IOException;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(interceptRequest(chain.request()));
    }
}
