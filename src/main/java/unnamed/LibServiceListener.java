package unnamed;

/**
 * Callback of the Retrofit path of com.library.applicationcontroller (TncResponseCallback,
 * HeaderResponseCallback): success with the status code and the parsed data, or failure with the
 * status code, its message, the request's response type, any parsed data and the cause.
 */
public interface LibServiceListener {

    void onLibServiceSuccess(int statusCode, Object response);

    void onLibServiceFailed(int statusCode, String message, Object request, Object response, Throwable throwable);
}
