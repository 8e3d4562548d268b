package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements SupplierFactory<Executor> {

   public static ExecutorProvider instance() {
      return ExecutorProvider.SingletonHolder.instance;
   }

   public static Executor provideExecutor() {
      return Preconditions2.checkNotNullFromProvides(ExecutorFactory3.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Executor get() {
      return provideExecutor();
   }

   /**
    * Holder idiom: the JVM's class-initialization rules create the instance lazily, on the first
    * instance() call, and thread-safely.
    */
   private static final class SingletonHolder {
      private static final ExecutorProvider instance = new ExecutorProvider();
   }
}
