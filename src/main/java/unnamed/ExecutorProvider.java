/*
 * Dagger factory that yields the Executor from ExecutorFactory3.createExecutor, failing with the
 * Preconditions message if that returns null; get calls it anew each time, and instance returns
 * one shared factory created on first use of the holder class.
 */
package unnamed;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProvider implements Factory<Executor> {

   public static ExecutorProvider instance() {
      return ExecutorProvider.SingletonHolder.instance;
   }

   public static Executor provideExecutor() {
      return Preconditions.checkNotNull(ExecutorFactory3.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Executor get() {
      return provideExecutor();
   }

   private static final class SingletonHolder {
      private static final ExecutorProvider instance = new ExecutorProvider();
   }
}
