package unnamed;

public interface Subscribable<T> {
    /**
     * Takes a subscriber for values of T or any subtype.
     */
    void subscribe(Subscriber2<? super T> subscriber);
}
