/*
 * Runnable that, when run, passes one event's value to one handler's dispatch method, leaving the
 * timing to whoever runs it.
 */
package unnamed;

final class DispatchRunnable implements Runnable {
   private final EventHandler handler;
   private final Event event;

   @Override
   public final void run() {
      this.handler.dispatch(this.event.value);
   }

   DispatchRunnable(EventHandler handler, Event event) {
      this.handler = handler;
      this.event = event;
   }
}
