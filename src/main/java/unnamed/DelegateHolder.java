/*
 * Wraps one Delegate reference in a holder whose field is public and final.
 */
package unnamed;

final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
