package com.zalmevex.apblib.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.lang.reflect.ParameterizedType;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Base task for all Rx network volley request
 */
public class BaseNetworkRxTask<T> extends BaseNetworkTask<T> {
    /**
     * Default constructor
     *
     * @param method        Request method
     * @param action        Action name
     * @param payload       DTO containing data to be posted on server
     * @param responseClazz Response return type semantic type
     */
    public BaseNetworkRxTask(int method, String action,
                             Object payload, Class responseClazz) {
        // The listener starts as null. requestRx() installs an emitter-backed listener before
        // sending.
        super(method, action, payload, responseClazz, null);
    }

    /**
     * Helper to return the first generic type argument of the object's superclass
     *
     * @return Runtime generic @code Class type
     */
    protected static Class getGenericClassType(Object obj) {
        // Works only when obj's class directly extends a parameterized type, for example an
        // anonymous subclass such as new Foo<Bar>() {}. A raw superclass makes the
        // ParameterizedType cast throw ClassCastException.
        return (Class) ((ParameterizedType) obj.getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public BaseNetworkRxTask(int method, String action,
                             Object payload, Class responseClazz, boolean isToken) {
        super(method, action, payload, responseClazz, null,isToken);
    }

    private void setRxListener(final SingleEmitter<T> emitter) {
        BaseVolleyResponseListener<T> rxResponseListener = new BaseVolleyResponseListener<T>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!emitter.isDisposed()) emitter.onError(error);
            }

            @Override
            public void onResponse(T result) {
                emitter.onSuccess(result);
            }
        };
        // This replaces any listener already set on the task, so callers of requestRx() get the
        // result only through the returned Single.
        setResponseListener(rxResponseListener);
    }

    public Single<T> requestRx() {
        return Single.create(singleSource -> {
            // The listener must be installed before request(), or the response would reach the
            // previous listener instead of this emitter.
            setRxListener(singleSource);
            request();
        });
    }
}
