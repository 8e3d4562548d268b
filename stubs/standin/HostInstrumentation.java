/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: what the
 * phone's ActivityThread does at process start and Robolectric doesn't, creating the content
 * providers that the app's manifest declares (Picasso's, androidx.startup's ...) before
 * Application.onCreate, as the phone does. It is Robolectric's own Instrumentation shadow with this
 * one step added, and Robolectric runs it in every run (robolectric.properties).
 */
package standin;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;

@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) {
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
        app.onCreate();
    }
}
