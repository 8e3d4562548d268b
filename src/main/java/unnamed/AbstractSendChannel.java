package unnamed;


import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.b;

/**
 * Base for queued channel nodes; reports a successful offer as its offer result.
 */
public abstract class AbstractSendChannel<E> extends b implements SendChannel<E> {

   @Override
   public Symbol offerResult() {
      // Always reports success; a subclass needing another outcome must override this.
      return QueueSentinels.OFFER_SUCCESS;
   }

   public Function1<Throwable, KotlinUnit> onUndeliveredElement(E element) {
      return null;
   }

   public abstract void resumeWithClosed(Waiter<?> remove);

}
