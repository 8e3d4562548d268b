/*
 * Client for a location API built on a generic API base class, returning LocationTask results for
 * last-location lookup, update requests and update removal. Registration and removal both identify
 * the listener by the caller's LocationCallbackBase paired with that class's simple name. Nested
 * callbacks complete a TaskCompletionSource from location results. FlushCallback also runs a
 * Completion hook when availability is reported, and ListenerTask carries an active flag for
 * registered listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.internal.e;
import com.google.android.gms.common.api.internal.g;
import com.google.android.gms.common.api.internal.h;
import com.google.android.gms.internal.location.zzac;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class FusedLocationClient extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.a.d.d_2> {
    public LocationTask<Location> getLastLocation() {
        return g(h.a().b((client, taskSource) -> taskSource.c(client.getLastLocation(this.p()))).a());
    }

    public LocationTask<Void> removeUpdates(LocationCallbackBase locationCallback) {
        return TaskHelper.toVoidTask(j(e.b(locationCallback, LocationCallbackBase.class.getSimpleName())));
    }

    public LocationTask<Void> requestLocationUpdates(LocationRequest locationRequest, LocationCallbackBase locationCallback, Looper looper) {
        // The request is wrapped with a null first argument, and no Completion hook is supplied.
        return requestUpdatesInternal(zzbc.h1(null, locationRequest), locationCallback, looper, null);
    }

    private final LocationTask<Void> requestUpdatesInternal(zzbc zzbcRequest, LocationCallbackBase callback, Looper looper, Completion completion) {
        // The callback is wrapped together with a value derived from the given looper and tagged
        // with the callback class's simple name, the same tag removeUpdates uses.
        com.google.android.gms.common.api.internal.d holder = e.a(callback, LooperUtils.fromLooper(looper), LocationCallbackBase.class.getSimpleName());
        FusedLocationClient fusedLocationClient = this;
        ListenerTask listenerTask;
        // This single ApiCallExecutor is used as the unregister call below and is also captured by
        // the remote call, which passes it to FinishCallback.
        ListenerTask unregisterTask = listenerTask = new ApiCallExecutor(this, holder);
        // Runs against the connected client. It builds a FlushCallback that completes taskSource
        // and chains a FinishCallback, applies Y0 to the request with this client's p() value, and
        // then requests updates through the holder.
        RemoteCall remoteCall = (RemoteCall<LocationApiClient2, TaskCompletionSource>) (client, taskSource) -> {
            FlushCallback flushCallback = new FlushCallback(taskSource, new FinishCallback(fusedLocationClient, listenerTask, callback, completion));
            zzbcRequest.Y0(fusedLocationClient.p());
            client.requestLocationUpdates(zzbcRequest, holder, flushCallback);
        };
        return this.i(g.a().b(remoteCall).c(unregisterTask).d(holder).a());
    }

    public FusedLocationClient(Context context) {
        // Both constructors use the same API and StatusExceptionConverter; this one passes a plain
        // Context, the other passes an Activity to the base class.
        super(context, LocationServices.API, null, new StatusExceptionConverter());
    }

    final LocationCallback createCallback(TaskCompletionSource<Boolean> taskSource) {
        return new LocationStatusCallback(this, taskSource);
    }

    public FusedLocationClient(Activity activity) {
        super(activity, LocationServices.API, null, new StatusExceptionConverter());
    }

    private static class VoidResultCallback extends FusedLocationCallbackStub {
        /**
         * Completed from each location result through TaskHelper.setResultOrException, using the
         * value read from the result.
         */
        private final TaskCompletionSource<Void> resultHolder;

        public VoidResultCallback(TaskCompletionSource<Void> taskSource) {
            this.resultHolder = taskSource;
        }

        @Override
        public final void onLocationResult(zzac locationResult) {
            TaskHelper.setResultOrException(locationResult.G(), this.resultHolder);
        }
    }

    interface Completion {
        void onComplete();
    }

    private static final class FlushCallback extends VoidResultCallback {
        private final Completion completion;

        public FlushCallback(TaskCompletionSource<Void> taskSource, Completion completion) {
            super(taskSource);
            this.completion = completion;
        }

        @Override
        public final void onLocationAvailability() {
            this.completion.onComplete();
        }
    }

    /**
     * Starts active, and deactivate sets the flag to false, so isActive tells subclasses whether
     * deactivation has happened since construction.
     */
    abstract static class ListenerTask implements RemoteCall<LocationApiClient2, TaskCompletionSource<Boolean>> {
        private boolean active;

        protected ListenerTask() {
            this.active = true;
        }

        final void deactivate(boolean active) {
            this.active = false;
        }

        protected final boolean isActive() {
            return this.active;
        }
    }
}
