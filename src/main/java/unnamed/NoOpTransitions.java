/*
 * Provides a shared do-nothing instance whose a method always returns false and ignores its
 * arguments. It also provides a factory that returns that same instance for every data source and
 * first-resource flag. Both static getters hand out singletons through unchecked casts.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoOpTransitions<R> implements z87<R> {
  static final NoOpTransitions<?> EMPTY_DECODER = new NoOpTransitions();
  private static final a97<?> EMPTY_FACTORY = new NoOpTransitions.NoOpTransitionFactory();

  public static <R> z87<R> emptyDecoder() {
    return (z87)EMPTY_DECODER;
  }

  public static <R> a97<R> emptyFactory() {
    return (a97)EMPTY_FACTORY;
  }

  @Override
  public boolean a(R model, z87.a viewAdapter) {
    return false;
  }

  public static class NoOpTransitionFactory<R> implements a97<R> {
    public NoOpTransitionFactory() {
    }

    @Override
    public z87<R> a(DataSource dataSource, boolean isFirstResource) {
      return NoOpTransitions.emptyDecoder();
    }
  }
}
