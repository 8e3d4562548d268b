/*
 * Extends BaseFunction with an invoke that takes three arguments and returns R.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends BaseFunction<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
