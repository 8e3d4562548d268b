package unnamed;

import android.app.Application;

import com.cyvobex.utility.LogoutManager;

/**
 * The task-list component's logout manager: the application itself (see LogoutManagerProvider2).
 */
public final class LogoutManagerFactory {
    private LogoutManagerFactory() {
    }

    public static LogoutManager create(Application application) {
        return dagger.internal.Preconditions.checkNotNull(
                new LogoutManagerProvider2().asLogoutManager(application));
    }
}
