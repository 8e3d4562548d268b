/*
 * Wraps whichever thread calls it in a new ThreadSession.
 */
package unnamed;

public final class Schedulers2 {
  public static final AppSession mainThreadScheduler() {
    Thread thread = Thread.currentThread();
    return new ThreadSession(thread);
  }
}
