/*
 * Process-wide helper that binds and unbinds Android services, tracking each plain
 * ServiceConnection in connectionMap while its bind is in effect. A bind skips packages marked
 * stopped, stores the connection first and removes it if binding fails or throws; an unbind of a
 * stored connection unbinds it and drops the entry. InternalServiceConnection instances bypass the
 * map.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.Wrappers;

public class ServiceBinder {

    /**
     * Each plain connection maps to itself from the start of a bind until that bind fails or
     * unbindService runs.
     */
    public ConcurrentHashMap connectionMap = new ConcurrentHashMap();
    private static final Object lock = new Object();
    @Nullable
    private static volatile ServiceBinder instance;
    
    /**
     * Double-checked locking on the volatile field, so the lock is taken only while no instance
     * exists.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder serviceBinder = instance;
        Preconditions.checkNotNull(serviceBinder);
        return serviceBinder;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The caller's class name labels the request and no executor is passed, so the
        // three-argument Context.bindService is used.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, true, null);
    }

    public void unbindService(Context context, ServiceConnection serviceConnection) {
        // Unmapped or InternalServiceConnection connections are unbound directly without touching
        // the map.
        if (isPlainConnection(serviceConnection) && connectionMap.containsKey(serviceConnection)) {
            ServiceConnection storedConnection = (ServiceConnection) connectionMap.get(serviceConnection);
            try {
                // The entry is dropped whether unbinding returns or throws, and a throwable is
                // rethrown.
                unbindServiceSafely(context, storedConnection);
                connectionMap.remove(serviceConnection);
            } catch (Throwable e) {
                connectionMap.remove(serviceConnection);
                throw e;
            }
        } else {
            unbindServiceSafely(context, serviceConnection);
        }
    }
    
    private boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, boolean flag, @Nullable Executor executor) {

        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            // 2097152 is ApplicationInfo.FLAG_STOPPED; if the package is not installed,
            // NameNotFoundException is ignored and the bind is still attempted.
            try {
                // Do not bind to a stopped package
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean bound;
        if (isPlainConnection(serviceConnection)) {
            // The connection is stored before binding; if an equal key is already present, the
            // earlier entry stays and binding still goes ahead.
            ServiceConnection existingConnection = (ServiceConnection) this.connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            if (!(existingConnection == null || serviceConnection == existingConnection)) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()});
            }
            try {
                bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
                if (!bound) {
                    // remove(key, value) deletes the entry only while it still maps to this
                    // connection.
                    this.connectionMap.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable e) {
                this.connectionMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
        } else {
            bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
        }
        return bound;
    }

    private static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        // The executor overload exists only from Android Q; older versions or a null executor use
        // the three-argument bindService.
        if (!PlatformVersion.isAtLeastQ() || executor == null) {
            return context.bindService(intent, serviceConnection, flags);
        }
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    private ServiceBinder() {
    }

    private static void unbindServiceSafely(Context context, ServiceConnection serviceConnection) {
        // Unbinding a connection that is not bound throws IllegalArgumentException; this and the
        // other listed exceptions are swallowed, making it a no-op.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    private static boolean isPlainConnection(ServiceConnection serviceConnection) {
        return !(serviceConnection instanceof InternalServiceConnection);
    }

    public final boolean bindServiceWithExecutor(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        return bindServiceInternal(context, callerName, intent, serviceConnection, flags, true, executor);
    }
}
