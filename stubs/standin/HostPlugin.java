/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: a Robolectric
 * lifecycle plugin (registered in stubs/META-INF/services) that starts the stand-in server before
 * each run's application starts, so that the app's servers answer in every run, the start included.
 * A phone starts each run in a new process; Robolectric keeps the classes of the last one, so the
 * preference singletons over the app's "eCaf_prefs" store are emptied, as in a new process, before
 * they open the new application's store.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

public final class HostPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            StandInServer.start();
            for (Class<?> singleton : new Class<?>[] {unnamed.PrefsHelper.class, unnamed.LocationPreferences.class,
                    com.android.postpaid_jk.other.MySharedPrefs.class,
                    com.android.postpaid_jk.utils.other.utils.MySharedPrefs.class}) {
                ReflectionHelpers.setStaticField(singleton, "instance", null);
            }
            ReflectionHelpers.setField(unnamed.AppPreferences.getInstance(), "store", null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
