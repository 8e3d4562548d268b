/*
 * Priority task with a fixed priority of 5 that, when dispatched, runs the owner fragment's
 * delegate and ignores the dispatcher.
 */
package unnamed;

final class ProxyPriorityTask implements PriorityTask {
   final DelegatingFragment owner;

   ProxyPriorityTask(DelegatingFragment owner) {
      this.owner = owner;
   }

   @Override
   public final int getPriority() {
      return 5;
   }

   @Override
   public final void dispatch(TaskDispatcher dispatcher) {
      DelegatingFragment.getDelegate(this.owner).execute();
   }
}
