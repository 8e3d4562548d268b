/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: what the
 * phone has at process start and Robolectric doesn't: the device's ANDROID_ID (a random one, as a
 * new phone has), its GPS reporting the host's position (HostLocation.start), its camera app
 * (HostCameraApp), its public directories inside its external storage, and the content
 * providers that the app's manifest declares (Picasso's, androidx.startup's ...), which the phone's
 * ActivityThread creates before Application.onCreate. It is Robolectric's own Instrumentation
 * shadow with these steps added, and Robolectric runs it in every run (robolectric.properties).
 * Robolectric keeps the classes of the last run, and that run's late work (a request answered after
 * it ended) could open the app's preference singletons on its own application's "eCaf_prefs" (with
 * its agent logged in): as in a new process, they hold this application's store and no wrapper.
 * So with Dexter's permission requester: a request the last run left open would refuse every new one.
 */
package standin;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) {
        SharedPreferences store = app.getSharedPreferences("eCaf_prefs", Context.MODE_PRIVATE);
        ReflectionHelpers.setField(unnamed.AppPreferences.getInstance(), "store", store);
        ReflectionHelpers.setField(unnamed.PrefsHelper.getInstance(), "store", store);
        for (Class<?> singleton : new Class<?>[] {unnamed.LocationPreferences.class, com.android.postpaid_jk.other.MySharedPrefs.class,
                com.android.postpaid_jk.utils.other.utils.MySharedPrefs.class, com.karumi.dexter.Dexter.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    String.format("%016x", new SecureRandom().nextLong()));
        }
        try {
            ProviderInfo[] declared = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(declared == null ? new ProviderInfo[0] : declared));
            providers.sort(Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name, true, app.getClassLoader())
                        .getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
                for (String authority : info.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("a provider of the manifest can't be created", e);
        }
        // the phone's public directories (Download ...) lie in its external storage, as FileProvider's external-path expects
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        HostLocation.start(app);
        HostCameraApp.install(app);
        app.onCreate();
    }
}
