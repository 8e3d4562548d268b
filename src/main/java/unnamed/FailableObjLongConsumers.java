/*
 * Static access to commons-lang's FailableObjLongConsumer NOP instance, which does nothing when it
 * accepts a value, plus an accept method with an empty body.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableObjLongConsumer;

public final class FailableObjLongConsumers<T, E extends Throwable> {

    static {
        FailableObjLongConsumer consumer = FailableObjLongConsumer.NOP;
    }

    public static <T, E extends Throwable> FailableObjLongConsumer<T, E> nop() {
        return FailableObjLongConsumer.NOP;
    }

    public static void accept(final Object instance, final long value) throws Throwable {
    }
}
