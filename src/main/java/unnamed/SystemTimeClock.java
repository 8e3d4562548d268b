/*
 * Clock reporting wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed;

public class SystemTimeClock implements Clock {
    @Override // unnamed.Clock
    public long now() {
        return System.currentTimeMillis();
    }
}
