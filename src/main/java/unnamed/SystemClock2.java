/*
 * Firebase installations Clock reading wall-clock milliseconds straight from
 * System.currentTimeMillis.
 */
package unnamed;

import com.google.firebase.installations.time.Clock;

public class SystemClock2 implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
