/*
 * Provides the Application itself as the LogoutManager through a Kotlin-style companion object, so
 * the app's Application class must implement LogoutManager.
 */
package unnamed;

import android.app.Application;

import com.cyvobex.utility.LogoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LogoutManagerProvider {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public final LogoutManager provideLogoutManager(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            // A null application is rejected before this point. An Application that does not
            // implement LogoutManager fails here with ClassCastException.
            return (LogoutManager) application;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
