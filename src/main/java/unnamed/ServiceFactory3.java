/*
 * Supplies the primary and fallback ClockSource, creating a new one on each call.
 */
package unnamed;

public abstract class ServiceFactory3 {

  static ClockSource createPrimary() {
    return new SystemClock2();
  }

  static ClockSource createFallback() {
    return new FallbackClock();
  }
}
