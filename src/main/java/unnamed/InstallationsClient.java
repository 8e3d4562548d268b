package unnamed;

import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsClient {
    /**
     * With forceRefresh true, a new token is fetched rather than the cached one.
     */
    LocationTask<InstallationTokenResult> getToken(boolean forceRefresh);
    LocationTask<String> getId();
}
