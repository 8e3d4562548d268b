/*
 * Lets callers submit log events to a Google Play services API through the ClearcutLogger
 * interface. Instances come only from the static create method, because the constructor is
 * private. logEvent wraps each event in a LogEventTask and hands that task to the inherited
 * client, returning the handle it gets back.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;

public final class ClearcutLoggerClient2 extends GoogleApi<Api.ApiOptions.NoOptions> implements ClearcutLogger {
    private ClearcutLoggerClient2(Context context) {
        super(context, com.google.android.gms.clearcut.a.p, null, new StatusExceptionConverter());
    }

    @Override
    public final PendingResultHandle<Status> logEvent(zze pLogEvent) {
        LogEventTask clearcutLogTask = new LogEventTask(pLogEvent, c());
        return this.f(clearcutLogTask);
    }

    /**
     * The object is built here and returned only as the ClearcutLogger interface.
     */
    public static ClearcutLogger create(Context context) {
        ClearcutLogger loggerClient = new ClearcutLoggerClient2(context);
        return loggerClient;
    }
}
