/*
 * Asynchronous access to an installation ID and its token, with optional forced token refresh.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsClient {
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
    Task<String> getId();
}
