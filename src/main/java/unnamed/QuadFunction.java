package unnamed;

/**
 * A function of four arguments returning R.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends Callback3<R> {
    R invoke2(P1 p1, P2 p2, P3 p3, P4 p4);
}
