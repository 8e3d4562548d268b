package unnamed;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Keeps the calls a handler has sent and not yet heard back from, by the key they were sent under.
 */
public abstract class BaseApiHandler {

    private final Map<String, Call> callsInFlight = new HashMap<>();

    protected void enqueue(Call call, String key) {
        callsInFlight.put(key, call);
    }

    protected void onCallFinished(String key) {
        callsInFlight.remove(key);
    }
}
