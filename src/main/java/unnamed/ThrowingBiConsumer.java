package unnamed;

/** BiConsumer that throws */
public interface ThrowingBiConsumer<T1, T2> {
  /**
   * Unlike BiConsumer, accept may throw any checked exception to the caller.
   */
  void accept(T1 t1, T2 t2) throws Exception;
}
