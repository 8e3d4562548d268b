/*
 * Each call fetches the current thread's ThreadLocalRandom, so an instance keeps no state of its
 * own.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

/**
 * Backed by a JDK ThreadLocalRandom, supporting nextInt ranges.
 */
public final class ThreadLocalRandomProvider extends JavaRandomAdapter {

    @Override
    public int nextInt(int from, int until) {
        // until is exclusive and must be greater than from, or ThreadLocalRandom throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random javaRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
