/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: a Robolectric
 * lifecycle plugin (registered in stubs/META-INF/services) that starts the stand-in server before
 * each run's application starts, so that the app's servers answer in every run, the start included.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class HostPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            StandInServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
