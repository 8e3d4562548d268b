/*
 * Returns the Application cast to LogoutManager. A null argument is rejected first, and an
 * application that does not implement it throws ClassCastException.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.cyvobex.utility.LogoutManager;

public final class LogoutManagerProvider2 {

    public final LogoutManager asLogoutManager(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return (LogoutManager) application;
    }
}
